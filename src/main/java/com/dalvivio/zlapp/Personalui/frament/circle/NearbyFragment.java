/*
 * Shows a paged job list in a SuperRecyclerView, with pull-to-refresh, load-more, and close and
 * click handling for each row. initData builds the list and asks the JobPresenter for the first
 * page with cursor 0. The presenter answers through the JobView callbacks, which parse the JSON
 * reply, store data.eid as the next cursor and fill jobs before notifying the adapter. A cursor of
 * 0 marks a fresh load: the append handlers clear the list first, and load-more refuses to run.
 * Row clicks branch on ad_type to open a web page, a job detail, a template screen or a one-to-one
 * chat.
 */
package com.dalvivio.zlapp.Personalui.frament.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.ListScrollHelper;
import com.dalvivio.zlapp.Personalui.frament.job.JobTopAdapter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyFragment extends BaseAty1 implements JobView {

    @BindView(R.id.clv_job)
    SuperRecyclerView xRecyclerView;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    String keyword = "";
    /**
     * Rows for jobAdapter, which receives this same list object in setupList; it is only cleared,
     * appended to or trimmed in place, never reassigned.
     */
    private List<JoblistBean> jobs = new ArrayList<>();
    private JobTopAdapter jobAdapter;
    /**
     * Paging cursor sent with each createJob call; 0 asks for the first page, and after a
     * successful reply it holds that reply's data.eid. Example: a first reply with eid 35 makes
     * the next load-more send 35; a later reply with eid 0 sets it back to 0, after which
     * load-more only shows a toast.
     */
    int cursor = 0;
    private HashMap<String, Integer> indexMap = new HashMap<>();
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atyjoblist;
    }

    @Override
    public void initViews() {
        // Binding must run before topBack and setText, since it fills the @BindView fields those
        // two calls use.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("附近");

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        setupList();
    }

    @Override
    public void onRefresh() {
    }


    protected JobPresenter newPresenter() {
        return new JobPresenter();
    }

    @Override
    public void onLoad() {
        dismissLoading();

    }

    @Override
    public void onMessage(String msg) {
        // Only a result_status other than 1 is acted on: result_str is toasted and the status
        // string goes to handleLogoutStatus; a reply that is not valid JSON is only printed.
        try {
            JSONObject job = new JSONObject(msg);
            if (job.optInt("result_status") != 1) {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(this, job.getString("result_status"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // finishLoading still runs on a network failure so the pending refresh or load-more is
        // closed.
        UiUtils.showNetworkError();
        xRecyclerView.finishLoading();
    }

    /**
     * Unlike showMessage and showDetail, this handler clears the rows on every successful reply,
     * whatever the cursor, so each page replaces the last.
     */
    @Override
    public void showResult(String msg) {
        dismissLoading();

        try {
            JSONObject job = new JSONObject(msg);
            if (job.optInt("result_status") == 1) {
                //解析得到的值
                jobs.clear();
                // getString throws JSONException when data or eid is missing, which skips the rest
                // of this block; finishLoading below still runs because it sits outside the try.
                if (job.getJSONObject("data").getString("eid") != null) {
                    cursor = job.getJSONObject("data").getInt("eid");
                }
                if (job.getJSONObject("data").getString("data") != null) {
                    List<JoblistBean> bean2 = new ArrayList<>();
                    // data.data holds JSON array text that GsonHelper turns into JoblistBean rows.
                    bean2 = GsonHelper.fromJsonArray(job.getJSONObject("data").getString("data"),JoblistBean.class);
                    jobs.addAll(bean2);
                }
                jobAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(this, job.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xRecyclerView.finishLoading();
    }

    @Override
    public void showStatus(String msg) {

    }

    @Override
    public void showJobTypes(String msg) {

    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        // This check sees the cursor of the request being answered, before the reply's eid
        // overwrites it, so a first page or a refresh replaces the rows and scrolls to the top,
        // while later pages append.
        if (cursor == 0) {
            jobs.clear();
            xRecyclerView.smoothScrollToPosition(0);
        }
        try {
            JSONObject job = new JSONObject(msg);
            if (job.optInt("result_status") == 1) {
                if (job.getJSONObject("data").getString("eid")!=null){
                    cursor = job.getJSONObject("data").getInt("eid");
                }
                // Parsing is skipped when data.data is empty or reads as the text "null", so a
                // reply with no rows still updates the cursor but adds nothing.
                if (job.getJSONObject("data").optString("data").length() > 0 && job.getJSONObject("data").getString("data") != null && !"null".equals(job.getJSONObject("data").optString("data"))) {
                    List<JoblistBean> bean2 = new ArrayList<>();
                    bean2 = GsonHelper.fromJsonArray(job.getJSONObject("data").getString("data"),JoblistBean.class);
                    jobs.addAll(bean2);
                }
                jobAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(this, job.getString("result_status"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Notifying again outside the try lets the adapter see the clear above even when the reply
        // fails to parse.
        jobAdapter.notifyDataSetChanged();
        xRecyclerView.finishLoading();
    }

    /**
     * Same paging rules as showMessage, but the adapter is notified only once, after the try.
     */
    @Override
    public void showDetail(String msg) {
        dismissLoading();
        if (cursor == 0) {
            jobs.clear();
            xRecyclerView.smoothScrollToPosition(0);
        }
        try {
            JSONObject job = new JSONObject(msg);
            if (job.optInt("result_status") == 1) {
                if (job.getJSONObject("data").getString("eid")!=null){
                    cursor = job.getJSONObject("data").getInt("eid");
                }
                if (job.getJSONObject("data").optString("data").length() > 0 && job.getJSONObject("data").getString("data") != null && !"null".equals(job.getJSONObject("data").optString("data"))) {
                    List<JoblistBean> bean2 = new ArrayList<>();
                    bean2 = GsonHelper.fromJsonArray(job.getJSONObject("data").getString("data"),JoblistBean.class);
                    jobs.addAll(bean2);
                }

            } else {
                UiUtils.showToast(job.getString("result_str"));
                UserSession.handleLogoutStatus(this, job.getString("result_status"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jobAdapter.notifyDataSetChanged();
        xRecyclerView.finishLoading();
    }

    @Override
    public void showHistory(String msg) {

    }


    protected void setupList() {
        // The list is configured and jobAdapter assigned before the first request, because the
        // reply handlers write into jobs and notify jobAdapter.
        LayoutHelper.setupSuperLinearList(this, xRecyclerView);
        jobAdapter = new JobTopAdapter(this, jobs);

        xRecyclerView.setAdapter(jobAdapter);

        // Starts from the first page; the reply handlers treat cursor 0 as a fresh load.
        cursor = 0;
        showLoading("");
        ((JobPresenter) presenter).createJob("1", "-1", "1", cursor);
        //滑动加载
        xRecyclerView.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float deltaX, float deltaY) {
                // cursor is read at each over-scroll, so the helper gets the page value current at
                // that moment.
                ListScrollHelper.checkLoadMoreAtEnd(deltaY, jobs, xRecyclerView, cursor);
            }
        });
        xRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
                // Resetting to 0 makes showMessage and showDetail clear the rows and scroll to the
                // top when the reply arrives.
                cursor = 0;
                ((JobPresenter) presenter).createJob("1", "-1", "1", cursor);
            }

            @Override
            public void onLoadMore() {//加载
                // 0 here means the last reply carried eid 0, or no page has set a cursor yet, so
                // no request is sent and the spinner is closed at once.
                if (cursor == 0) {
                    UiUtils.showToast("暂无其他数据");
                    xRecyclerView.finishLoading();
                    return;
                }else {
                ((JobPresenter) presenter).createJob("1", "-1", "1", cursor);}
            }
        });
        jobAdapter.setCloseListener(new PositionListener() {
            @Override
            public void onPositionChanged(int i) {
//点击每一个关闭按钮操作
                jobs.remove(i);
                jobAdapter.notifyDataSetChanged();
            }
        });

        jobAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int index) {
                // ad_type above 0 marks an ad row: 200 is a promotion whose first ad entry's
                // type_id picks the target, and any other positive value opens the first ad's
                // jump_url when the ad list is non-empty.
                if (jobs.get(index).getAd_type() > 0) {
                    final JoblistBean bean = jobs.get(index);
                    Intent toDetail = new Intent();
                    Bundle extras = new Bundle();
                    if (jobs.get(index).getAd_type() != 200) {//非推广
                        if (jobs.get(index).getAd() != null && jobs.get(index).getAd().size() > 0) {
                            AppNavigator.openWebPage(currentActivity, jobs.get(index).getAd().get(0).getJump_url());
                        }
                    } else {//推广
                        //广告类型（1：查看职位；2：网页链接；3：模板；）
                        try {
                            // Any exception, such as an empty ad list, is swallowed, so a
                            // malformed promotion row does nothing on click.
                            switch (jobs.get(index).getAd().get(0).getType_id()){
                                case 1:
                                    // Users whose utype is "2" get no action for job-type
                                    // promotions; all others open the job detail with the ad's
                                    // job_id.
                                    if ("2".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                                        return;
                                    } else {
                                        extras.putInt("id", bean.getAd().get(0).getJob_id());
                                        AppNavigator.openJobDetail(currentActivity, extras);
                                    }
                                    break;
                                case 2:
                                    AppNavigator.openWebPage(currentActivity, bean.getAd().get(0).getUrl());
                                    break;
                                case 3:
                                    extras.putSerializable("bean", bean.getAd().get(0).getMuban());
                                    startActivityWithExtras(TgzjmbylAty1.class, extras);
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    //未完善简历
                    if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype()) && !UserSession.isJobInfoComplete()) {
                        // utype "1" with incomplete job info opens the job detail for the row's id
                        // instead of a chat; every other user starts a C2C chat built from the
                        // row's name, avatar, id, uid and hx_id.
                        Bundle extras = new Bundle();
                        extras.putInt("id", jobs.get(index).getId());
                        AppNavigator.openJobDetail(currentActivity, extras);
                    } else {
                        ConversationHelper.openChat(new TukzBean(jobs.get(index).getRealname(),jobs.get(index).getAvatar(),jobs.get(index).getId(),jobs.get(index).getUid()), TIMConversationType.C2C, jobs.get(index).getHx_id(), NearbyFragment.this);
                    }
                }

            }
        });
    }


}
