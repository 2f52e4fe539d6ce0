/*
 * Shows a list of recommended jobs and ad entries under a "推荐" title, loaded page by page through
 * a JobPresenter. setupRecycler sends the first request with cursor lastEid 0 and wires the
 * refresh, load-more, close and click listeners. The response callbacks parse the JSON reply,
 * store the next cursor from data.eid and add the parsed items to jobList, the list the adapter
 * was built with. Refresh resets the cursor to 0, so the next showMessage or showDetail reply
 * empties the list first, while load-more sends the stored cursor and appends. A click opens an ad
 * target, a job detail page or a one-to-one chat.
 */
package com.dalvivio.zlapp.Personalui.frament.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.ListScrollHelper;
import com.dalvivio.zlapp.Personalui.frament.job.JobTopAdapter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.R;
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

public class RecommendFragment extends BaseAty1 implements JobView {


    /**
     * Filled by ButterKnife.bind in initViews together with the two header views and null before
     * that, so setupRecycler and every callback that touches it need initViews to have run first.
     */
    @BindView(R.id.clv_job)
    SuperRecyclerView xRecyclerView;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;


    String searchText = "";
    private JobTopAdapter jobTopAdapter;
    /**
     * Data for jobTopAdapter, which is built with this list; it is only changed in place (cleared,
     * appended to, or one item removed), each change followed by notifyDataSetChanged, and item
     * clicks index into it by adapter position.
     */
    private List<JoblistBean> jobList = new ArrayList<>();
    /**
     * Paging cursor passed to createJob: 0 means start from the top and is sent on first load and
     * on refresh. Each successful reply overwrites it with data.eid, e.g. a reply with eid 57
     * makes the next load-more pass 57, and a later reply with eid 0 ends paging.
     */
    int lastEid = 0;
    private HashMap<String, Integer> countMap = new HashMap<>();



    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, so a subclass can override that method to
        // supply a different JobPresenter.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atyjoblist;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("推荐");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        setupRecycler();
    }


    protected JobPresenter newPresenter() {
        return new JobPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Only hides the loading indicator; the list is not touched here.
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {

        try {
            JSONObject jsonObject = new JSONObject(message);
            // Only a result_status other than 1 has a visible effect; a success reply is ignored
            // and an unparsable message is only printed.
            if (jsonObject.optInt("result_status") != 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
                //处理未登录状态
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {

        // A network failure shows the error toast and ends the list's refresh or load-more state,
        // leaving jobList unchanged.
        UiUtils.showNetworkError();
        xRecyclerView.loadComplete();
    }

    @Override
    public void showHistory(String message) {

    }

    @Override
    public void showStatus(String message) {

    }


    @Override
    public void showResult(String message) {
        dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optInt("result_status") == 1) {
                // Unlike showMessage and showDetail, a success here always replaces the whole
                // list, whatever lastEid is.
                jobList.clear();
                // getJSONObject and getString throw JSONException when data or eid is missing,
                // which ends parsing here; loadComplete at the end still runs.
                if (jsonObject.getJSONObject("data").getString("eid") != null) {
                    lastEid = jsonObject.getJSONObject("data").getInt("eid");
                }
                if (jsonObject.getJSONObject("data").getString("data") != null) {
                    ArrayList<JoblistBean> JobBeans = new ArrayList<JoblistBean>();
                    JobBeans = (ArrayList<JoblistBean>) GsonHelper.fromJsonArray(jsonObject.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobList.addAll(JobBeans);
                }
                jobTopAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                //处理未登录状态
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a success, an error reply and a JSONException alike, so the list's loading
        // state ends in each of those cases.
        xRecyclerView.loadComplete();
    }


    @Override
    public void showJobTypes(String message) {

    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        // lastEid still holds the cursor that was sent, so 0 here means this reply answers a first
        // load or a refresh: the list is emptied and scrolled to the top before items arrive,
        // while a non-zero cursor means a load-more page that is appended below.
        if (lastEid == 0) {
            //刷新了list
            jobList.clear();
            xRecyclerView.smoothScrollToPosition(0);
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optInt("result_status") == 1) {
                if (jsonObject.getJSONObject("data").getString("eid") != null) {
                    lastEid = jsonObject.getJSONObject("data").getInt("eid");
                }
                // Parses only when data.data is non-empty text other than the word null, so an
                // empty page keeps the current items and only the cursor changes.
                if (jsonObject.getJSONObject("data").optString("data").length() > 0
                        && jsonObject.getJSONObject("data").getString("data") != null
                        && !("null").equals(jsonObject.getJSONObject("data").optString("data"))) {
                    ArrayList<JoblistBean> JobBeans = new ArrayList<JoblistBean>();
                    JobBeans = (ArrayList<JoblistBean>) GsonHelper.fromJsonArray(jsonObject.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobList.addAll(JobBeans);
                }
                jobTopAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                //处理未登录状态
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Notified again outside the try so the clearing above shows even when the reply was an
        // error or failed to parse.
        jobTopAdapter.notifyDataSetChanged();
        xRecyclerView.loadComplete();
    }

    /**
     * Same paging logic as showMessage, but the adapter is notified only once, after the try
     * block, so clearing and appending show on the success, error and parse-failure paths.
     */
    @Override
    public void showDetail(String message) {
        dismissLoading();
        if (lastEid == 0) {
            //刷新了list
            jobList.clear();
            xRecyclerView.smoothScrollToPosition(0);
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optInt("result_status") == 1) {
                if (jsonObject.getJSONObject("data").getString("eid") != null) {
                    lastEid = jsonObject.getJSONObject("data").getInt("eid");
                }
                if (jsonObject.getJSONObject("data").optString("data").length() > 0
                        && jsonObject.getJSONObject("data").getString("data") != null
                        && !("null").equals(jsonObject.getJSONObject("data").optString("data"))) {
                    ArrayList<JoblistBean> JobBeans = new ArrayList<JoblistBean>();
                    JobBeans = (ArrayList<JoblistBean>) GsonHelper.fromJsonArray(jsonObject.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobList.addAll(JobBeans);
                }
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                //处理未登录状态
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jobTopAdapter.notifyDataSetChanged();
        xRecyclerView.loadComplete();
    }



    protected void setupRecycler() {
        LayoutHelper.setupSuperLinearList(this,xRecyclerView);
        // The adapter is created before the first request because every response callback calls
        // notifyDataSetChanged on it.
        jobTopAdapter = new JobTopAdapter(this, jobList);
        xRecyclerView.setAdapter(jobTopAdapter);
        // Reset so the first request starts from the top and its reply clears the list.
        lastEid = 0;
        showLoading("");
        ((JobPresenter) presenter).createJob("1", "1", "-1", lastEid);
        xRecyclerView.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float dX, float dY) {
                // lastEid is read at each over-scroll event, so the helper always sees the cursor
                // from the most recent reply.
                ListScrollHelper.checkLoadMoreAtEnd(dY, jobList, xRecyclerView, lastEid);
            }
        });
        xRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With the cursor back at 0 the reply handler clears the list and scrolls to the
                // top instead of appending.
                lastEid = 0;
                ((JobPresenter) presenter).createJob("1", "1", "-1", lastEid);
            }

            @Override
            public void onLoadMore() {
                // lastEid is 0 either before any reply arrived or after a reply whose eid was 0;
                // in both cases no request is sent, and loadComplete ends the load-more state the
                // view had started.
                if (lastEid == 0) {
                    UiUtils.showToast("暂无其他数据");
                    xRecyclerView.loadComplete();
                } else {
                    ((JobPresenter) presenter).createJob("1", "1", "-1", lastEid);
                }
            }
        });

        jobTopAdapter.setCloseListener(new PositionListener() {
            @Override
            public void onPositionChanged(int pos) {
                // pos must be a valid index into jobList; the item is removed and the whole
                // adapter redrawn.
                jobList.remove(pos);
                jobTopAdapter.notifyDataSetChanged();
            }
        });
        jobTopAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // An ad_type above 0 marks an ad entry; 0 or below is an ordinary job item,
                // handled in the else branch.
                if (jobList.get(position).getAd_type() > 0) {
                    JoblistBean joblistBean = jobList.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // ad_type 200 dispatches on the first ad's type_id, while any other positive
                    // ad_type opens the first ad's jump_url when the ad list is non-empty.
                    if (jobList.get(position).getAd_type() == 200) {
                        //推广任务处理
                        try {
                            // Any exception in this switch, such as one from an empty ad list, is
                            // swallowed and the click does nothing; type_id values other than 1, 2
                            // and 3 also do nothing.
                            switch (joblistBean.getAd().get(0).getType_id()) {
                                case 1://职位
                                    boolean isJobUser=false;
                                    InfoBean infoBean=UserSession.getBeanValue("tel_login",InfoBean.class);
                                    // A user whose utype is "2" gets no navigation for a job ad;
                                    // other users open the job detail for the ad's job_id.
                                    if("2".equals(infoBean.getUtype())){
                                        isJobUser=true;
                                    }
                                    if(isJobUser)return;
                                    bundle.putInt("id", joblistBean.getAd().get(0).getJob_id());
                                    AppNavigator.openJobDetail(currentActivity, bundle);
                                    break;
                                case 2://一般网址
                                    AppNavigator.openWebPage(currentActivity, joblistBean.getAd().get(0).getUrl());
                                    break;
                                case 3://推广任务
                                    bundle.putSerializable("bean", joblistBean.getAd().get(0).getMuban());
                                    startActivityWithExtras(TgzjmbylAty1.class, bundle);
                                    break;
                            }
                        }catch (Exception e){

                        }
                    }else{
                        //内链外链处理
                        if(jobList.get(position).getAd()!=null&&jobList.get(position).getAd().size()>0){
                            AppNavigator.openWebPage(currentActivity, jobList.get(position).getAd().get(0).getJump_url());
                        }
                    }

                } else {
                    // A utype "1" user with an incomplete job profile is sent to the job detail
                    // page and never reaches the chat below.
                    if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype()) && (!UserSession.isJobInfoComplete())) {
                        //不完成职场档案，显示详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", jobList.get(position).getId());
                        AppNavigator.openJobDetail(currentActivity, bundle);
                        return;
                    }
                    // Otherwise the item's realname, avatar, id and uid become the chat info, and
                    // a C2C conversation opens with the item's hx_id.
                    TukzBean convInfo = new TukzBean(jobList.get(position).getRealname(), jobList.get(position).getAvatar(), jobList.get(position).getId(), jobList.get(position).getUid());
                    ConversationHelper.openChat(convInfo, TIMConversationType.C2C, jobList.get(position).getHx_id(), RecommendFragment.this);
                }
            }
        });

    }
}
