/*
 * Shows search results for a keyword passed in under "search", in one of two modes picked by
 * UserSession.getUtype2(). With "2", resumes are parsed into dataBeans by showCode and shown
 * through CurRecyclertopAdapter. With "1", jobs are parsed into jobList by showList and shown
 * through JobTopAdapter. Both modes share the lastEid paging cursor: a refresh resets it to 0 and
 * replaces the list, load-more sends the last eid the server returned and appends. Tapping an
 * entry opens an ad target, a detail page or a chat, depending on the entry and the logged-in user
 * type.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.job.JobTopAdapter;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean;
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.bean.job.SearchJobBeannew;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrsearchresultAty extends BaseAty1 implements CurrencyView {

    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.et_search_job)
    TextView etSearch;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds whichever adapter initViews picked; its LoadingListener drives all paging requests.
     */
    @BindView(R.id.clv_job)
    SuperRecyclerView xRecyclerView;

    /**
     * Left empty; list refreshes go through the LoadingListener attached in initViews, not through
     * this method.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_currsearchatyresult;
    }


    private CurRecyclertopAdapter curRecyclerAdapter;
    /**
     * Only created in mode "1"; in mode "2" curRecyclerAdapter is used instead, so each mode
     * touches only its own adapter.
     */
    private JobTopAdapter jobAdapter;
    /**
     * Request parameters for both presenter calls; the only key put here is "eid".
     */
    private HashMap<String, Integer> searchParams = new HashMap<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private List<DataBean> dataBeans = new ArrayList<>();
    // Paging cursor sent to the server as "eid"; 0 requests the first page
    int lastEid = 0;
    /**
     * Taken from data.now_job_id on each successful resume response; a non-zero value lets a tap
     * on a visible resume open a chat tied to this job.
     */
    int nowJobId = 0;


    @Override
    public void showCode(String result) {
        // Ends the list's refreshing state first, whatever the response turns out to be.
        xRecyclerView.completeRefresh();
        // A cursor of 0 means this response is a first page, so earlier results are dropped before
        // the new ones are appended. This clearing happens even if parsing below fails.
        if (lastEid == 0) {
            dataBeans.clear();
        }
        try {
            JSONObject jo = new JSONObject(result);
            // Only result_status 1 counts as success; optInt yields 0 when the key is missing,
            // which takes the error branch.
            int status_code = jo.optInt("result_status");
            if (status_code == 1) {
                JSONObject job = jo.getJSONObject("data");
                nowJobId = job.getInt("now_job_id");
                SearchJobBeannew bean = GsonHelper.fromJson(result,
                        SearchJobBeannew.class);
                bean.getData().getYixiang();

                List<DataBean> dataBeanList1 = new ArrayList<>();
                // The nested data value is parsed as an array only when it is a non-empty string
                // other than the literal "null"; otherwise the page adds nothing.
                if (job.optString("data").length() > 0 && job.getString("data") != null && !"null".equals(job.optString("data"))) {
                    dataBeanList1 = GsonHelper.fromJsonArray(job.getString("data"), DataBean.class);
                    dataBeans.addAll(dataBeanList1);
                }
                // A first page with no entries while the search box has text shows a no-results
                // toast that quotes the keyword.
                if (lastEid == 0 && dataBeanList1.size() == 0 && !StringUtils.isEmpty((CharSequence) etSearch.getText().toString())) {
                    UiUtils.showToast("没有" + etSearch.getText().toString() + "的搜索结果");
                }
                // The server's eid becomes the next cursor. For example, a first page returning
                // eid 57 makes the next load-more send eid 57; if a page returns eid 0, the next
                // load-more stops at the check in onLoadMore.
                if (job.getString("eid") != null) {
                    lastEid = job.getInt("eid");
                }

                curRecyclerAdapter.notifyDataSetChanged();
            } else {
                // On failure the server message is shown and the raw status is passed to the
                // session helper, which decides whether it means the user must log in again.
                UiUtils.showToast(jo.getString("result_str"));
                UserSession.handleLogoutStatus(CurrsearchresultAty.this, jo.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        curRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPosition(String result) {

    }

    @Override
    public void showAll(String result) {

    }

    @Override
    public void showOffset(String result) {

    }

    @Override
    public void showLimit(String result) {

    }

    private List<JoblistBean> jobList = new ArrayList<>();

    @Override
    public void showList(String result) {
        xRecyclerView.completeRefresh();

        // Same first-page rule as showCode, applied to jobList.
        if (lastEid == 0) {
            jobList.clear();
        }
        try {
            JSONObject jo = new JSONObject(result);
            int status_code = jo.optInt("result_status");
            if (status_code == 1) {
                List<JoblistBean> dataBeanList1 = new ArrayList<>();
                // Same guard as in showCode: only a non-empty nested data string that is not
                // "null" is parsed as a job array.
                if (jo.getJSONObject("data").optString("data").length() > 0 && jo.getJSONObject("data").getString("data") != null && !"null".equals(jo.getJSONObject("data").optString("data"))) {
                    dataBeanList1 = GsonHelper.fromJsonArray(jo.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobList.addAll(dataBeanList1);
                }
                // Tests the whole jobList rather than the page; on a first page the list was just
                // cleared, so both counts are the same.
                if (lastEid == 0 && jobList.size() == 0 && !StringUtils.isEmpty((CharSequence) etSearch.getText().toString())) {
                    UiUtils.showToast("没有" + etSearch.getText().toString() + "的搜索结果");
                }
                // Stores the next paging cursor from data.eid, as in showCode.
                if (jo.getJSONObject("data").getString("eid") != null) {
                    lastEid = jo.getJSONObject("data").getInt("eid");
                }
                jobAdapter.notifyDataSetChanged();

            } else {
                UiUtils.showToast(jo.getString("result_str"));
                UserSession.handleLogoutStatus(CurrsearchresultAty.this, jo.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jobAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTag(String result) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registers this screen as a temporary activity so the cancel button can close it together
        // with the others through finishTempActivities.
        Zlapp.getInstance().addTempActivity(CurrsearchresultAty.this);
        LayoutHelper.setupSuperLinearList(CurrsearchresultAty.this, xRecyclerView);
        // Mode "2" lists resumes; mode "1" lists jobs. Any other value attaches no adapter.
        if (UserSession.getUtype2().equals("2")) {
            curRecyclerAdapter = new CurRecyclertopAdapter(this, dataBeans);
            xRecyclerView.setAdapter(curRecyclerAdapter);
            curRecyclerAdapter.setPositionListener(new PositionListener() {
                @Override
                public void onPositionChanged(int pos) {
                    // The adapter reports a closed entry by position; removing it from the backing
                    // list and notifying is what makes it disappear.
                    dataBeans.remove(pos);
                    curRecyclerAdapter.notifyDataSetChanged();
                }
            });
            curRecyclerAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, Object resultBean, int position) {
                    // An ad_type above 0 marks an advertising entry rather than a resume.
                    if (dataBeans.get(position).getAd_type() > 0) {
                        DataBean plandetail = dataBeans.get(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Only ad_type 200 is handled in resume mode; other ad types do nothing
                        // when tapped. The first ad's type_id picks the target: 1 a resume detail
                        // by job_id, 2 a web page, 3 the template preview screen with the muban
                        // bean.
                        if (dataBeans.get(position).getAd_type() == 200) {
                            try {
                                // Any exception in this block, for example an empty ad list making
                                // get(0) throw, is caught below and ignored, so the tap does
                                // nothing.
                                switch (plandetail.getAd().get(0).getType_id()) {
                                    case 1:
                                        InfoBean userBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                        // Users whose stored login type is "1" do not get the
                                        // resume detail from this ad.
                                        if ("1".equals(userBean.getUtype())) {
                                            return;
                                        }
                                        bundle.putInt("id", plandetail.getAd().get(0).getJob_id());
                                        AppNavigator.openResumeDetail(currentActivity, bundle);
                                        break;
                                    case 2:
                                        AppNavigator.openWebPage(currentActivity, plandetail.getAd().get(0).getUrl());
                                        break;
                                    case 3:
                                        bundle.putSerializable("bean", plandetail.getAd().get(0).getMuban());
                                        startActivityWithExtras(TgzjmbylAty1.class, bundle);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {

                            }
                        }


                    } else {
                        // is_show 0 opens the resume detail instead of a chat.
                        if (dataBeans.get(position).getIs_show() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeans.get(position).getId());
                            AppNavigator.openResumeDetail(currentActivity, bundle);
                        } else if (nowJobId != 0) {
                            ConversationHelper.openChat(new TukzBean(dataBeans.get(position).getRealname(), dataBeans.get(position).getAvatar(), nowJobId, dataBeans.get(position).getId()),
                                    TIMConversationType.C2C, dataBeans.get(position).getHx_id(), CurrsearchresultAty.this);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeans.get(position).getId());
                            AppNavigator.openResumeDetail(currentActivity, bundle);
                        }
                    }
                }
            });
        } else if (UserSession.getUtype2().equals("1")) {
            jobAdapter = new JobTopAdapter(this, jobList);
            xRecyclerView.setAdapter(jobAdapter);
            // Job mode mirrors the resume mode: closing an entry removes it from jobList.
            jobAdapter.setCloseListener(new PositionListener() {
                @Override
                public void onPositionChanged(int pos) {
                    jobList.remove(pos);
                    jobAdapter.notifyDataSetChanged();
                }
            });

            jobAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, Object resultBean, int position) {
                    if (jobList.get(position).getAd_type() > 0) {
                        JoblistBean plandetail = jobList.get(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Same type_id dispatch as in resume mode, except type 1 opens a job
                        // detail and is blocked for stored user type "2".
                        if (jobList.get(position).getAd_type() == 200) {
                            try {
                                switch (plandetail.getAd().get(0).getType_id()) {
                                    case 1:
                                        InfoBean userBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                        if ("2".equals(userBean.getUtype())) {
                                            return;
                                        }
                                        bundle.putInt("id", plandetail.getAd().get(0).getJob_id());
                                        AppNavigator.openJobDetail(currentActivity, bundle);
                                        break;
                                    case 2:
                                        AppNavigator.openWebPage(currentActivity, plandetail.getAd().get(0).getUrl());
                                        break;
                                    case 3:
                                        bundle.putSerializable("bean", plandetail.getAd().get(0).getMuban());
                                        startActivityWithExtras(TgzjmbylAty1.class, bundle);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {

                            }
                        } else if (jobList.get(position).getAd() != null && jobList.get(position).getAd().size() > 0) {//此处为无对应跳转类型，直接跳转URL地址
                            AppNavigator.openWebPage(currentActivity, jobList.get(position).getAd().get(0).getJump_url());
                        }

                    } else {
                        // Job seekers (stored type "1") whose job info is incomplete get the job
                        // detail; everyone else goes straight to a chat keyed by the job id and
                        // the poster's uid.
                        InfoBean userBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                        if ("1".equals(userBean.getUtype()) && !UserSession.isJobInfoComplete()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", jobList.get(position).getId());
                            AppNavigator.openJobDetail(currentActivity, bundle);
                        } else {
                            ConversationHelper.openChat(new TukzBean(jobList.get(position).getRealname(), jobList.get(position).getAvatar(), jobList.get(position).getId(), jobList.get(position).getUid()),
                                    TIMConversationType.C2C, jobList.get(position).getHx_id(), CurrsearchresultAty.this);
                        }
                    }
                }
            });


        }


        xRecyclerView
                .setLoadingListener(new SuperRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {

                        // A refresh always restarts paging from the first page.
                        lastEid = 0;
                        // The eid key is removed and then put again; the map ends up holding only
                        // the reset cursor of 0.
                        if (searchParams.containsKey("eid")) {
                            searchParams.remove("eid");
                        }
                        searchParams.put("eid", lastEid);

                        // The user type decides which presenter request runs, matching the adapter
                        // chosen above.
                        if (UserSession.getUtype2().equals("2")) {
                            ((CurrencyPresenter) presenter).loadWithParams(etSearch.getText().toString(), searchParams);
                        } else if (UserSession.getUtype2().equals("1")) {
                            ((CurrencyPresenter) presenter).submitWithParams(etSearch.getText().toString(), searchParams);
                        }
                    }

                    @Override
                    public void onLoadMore() {
                        // A cursor of 0 means no next page was reported, so load-more ends the
                        // loading state with a no-more-data toast and sends nothing.
                        if (lastEid == 0) {
                            UiUtils.showToast("暂无其他数据");
                            xRecyclerView.completeRefresh();
                            return;
                        }

                        // Overwrites eid with the cursor from the last response, so the server
                        // returns the page after it.
                        searchParams.put("eid", lastEid);
                        if (UserSession.getUtype2().equals("2")) {
                            ((CurrencyPresenter) presenter).loadWithParams(etSearch.getText().toString(), searchParams);
                        } else if (UserSession.getUtype2().equals("1")) {
                            ((CurrencyPresenter) presenter).submitWithParams(etSearch.getText().toString(), searchParams);
                        }
                    }
                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar color is assigned before super.onCreate, so it is already set when the
        // base class's onCreate runs.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The keyword comes from the launching intent's "search" extra and is shown in the search
        // box, where the paging requests read it.
        String search = bundle.getString("search");
        etSearch.setText(search);
        if (xRecyclerView != null) {
            // Posted to the list view so that the loading dialog and refreshing state are applied
            // after the view is attached, not during setup.
            xRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    xRecyclerView.setRefreshing(true);
                }
            });
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes every registered temporary activity as well as this one.
                Zlapp.getInstance().finishTempActivities();
                finish();

            }
        });
        llBackBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns the current keyword to the caller as a RESULT_OK result and closes
                // without a transition animation.
                Bundle bundle = new Bundle();
                bundle.putString("search", etSearch.getText().toString());
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                CurrsearchresultAty.this.finish();
                CurrsearchresultAty.this.overridePendingTransition(0, 0);

            }
        });

        // The system back path sets the same result as the back button but does not call finish
        // itself.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                Bundle bundle = new Bundle();
                bundle.putString("search", etSearch.getText().toString());
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                CurrsearchresultAty.this.overridePendingTransition(0, 0);
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("search", etSearch.getText().toString());
                // Tapping the search bar opens the search editor with the current text, expecting
                // a result under request code 101.
                startActivityWithBundleForResult(CurrsearchAty2.class, bundle, 101);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result is accepted regardless of request code. Its "search" text replaces
        // the keyword and the list scrolls to the top and enters refreshing again. Errors here,
        // such as a null data intent, are caught and ignored.
        if (resultCode == RESULT_OK) {
            try {
                etSearch.setText(data.getStringExtra("search"));
                if (xRecyclerView != null) {
                    xRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            showLoading("");

                            xRecyclerView.smoothScrollToPosition(0);
                            xRecyclerView.setRefreshing(true);
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Creates the presenter whose loadWithParams and submitWithParams the paging listener calls.
     */
    protected CurrencyPresenter newPresenter() {
        return new CurrencyPresenter();
    }


    @Override
    public void onLoad() {
        // Hides the loading dialog shown by initData and onActivityResult.
        dismissLoading();
    }

    @Override
    public void onReset() {
        // Reports a network error to the user.
        UiUtils.showNetworkError();
    }
}
