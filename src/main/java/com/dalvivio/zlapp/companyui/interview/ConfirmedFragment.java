/*
 * Shows the agreed-interview list as a lazily loaded tab that pages with an integer cursor. When
 * the tab first becomes visible, loadLazyData puts the list into its refreshing state. A refresh
 * resets page to 0 and asks the presenter for the first batch. onMessage flattens the reply into
 * rows, stores the next cursor in page, and pushes both counts up to the host activity through
 * CountListener. A broadcast with action "agree" re-requests the first page; the receiver
 * registered in initData is unregistered in onDestroy.
 */
package com.dalvivio.zlapp.companyui.interview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.interview.InterviewBean;
import com.dalvivio.zlapp.bean.invitation.DetailBean1;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewPresenter;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedFragment extends LazyFrament implements InterviewView {

    private View rootView;
    private SuperRecyclerView recyclerView;
    /**
     * Paging cursor sent to getInterviewQrList. 0 means first page, and after each successful
     * reply it holds the eid the server returned, so onMessage also uses it to tell whether a
     * reply is a refresh.
     */
    private int page = 0;

    /**
     * Rows handed to the adapter at construction; the click handler indexes this list by adapter
     * position, so changes to it are followed by notifyDataSetChanged.
     */
    private List<DetailBean1> beans=new ArrayList<>();
    private InterviewAdapter adapter;
    /**
     * Host activity, set in onAttach; receives both tab counts from every successful reply.
     */
    private CountListener listener;
    private AgreeReceiver agreeReceiver;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected InterviewPresenter newPresenter() {
        return  new InterviewPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CountListener, otherwise attaching fails at once with
        // IllegalStateException instead of failing later in onMessage.
        if (!(context instanceof ConfirmedFragment.CountListener)) {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
        listener = (ConfirmedFragment.CountListener) context;
    }

    public interface CountListener {
        void setFirstCount(String count);

        void setSecondCount(String count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interview;
    }

//重写父类方法.切换视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment's own inflated view is what gets returned; the superclass result is
        // discarded, and initView finds the list inside rootView.
        rootView = inflater.inflate(getLayoutId(), container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

//加载tab2布局
//布局显示
    @Override
    protected void loadLazyData() {

        try {
            // Posted to the view's queue rather than called directly, so the refreshing state is
            // set once the view is attached; any exception, such as recyclerView still being null,
            // is only printed.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(true);
                }
            });
        }catch (Exception e){
e.printStackTrace();
        }

    }

//离开tab2布局
//布局消失
    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

//初始化视图
    @Override
    protected void initView() {
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.lv_interview);
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new InterviewAdapter(getActivity(),beans);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor first makes onMessage treat the reply as a first page,
                // dropping old rows and zeroing the second count.
                page = 0;
                ((InterviewPresenter) presenter).getInterviewQrList(String.valueOf(page));
            }

            @Override
            public void onLoad() {
                // page is 0 both before any reply and when the last reply returned eid 0, so
                // load-more then only stops the spinner and sends no request.
                if(page==0){
                    recyclerView.stopRefreshing();
                }else {
                    ((InterviewPresenter) presenter).getInterviewQrList(String.valueOf(page));
                }
            }
        });

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object viewModel, int position) {
                Bundle bundle = new Bundle();
                // Only the row's id is passed to the detail screen, under the key "id".
                bundle.putInt("id", beans.get(position).getId());
                navigate(InterviewDetailActivity.class, bundle);
            }

        });

    }

//初始化数据
    @Override
    protected void initData() {
        agreeReceiver=new AgreeReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("agree");
        // Registered on the activity, so onDestroy must unregister it; it keeps listening while
        // this tab is hidden.
        getActivity().registerReceiver(agreeReceiver,intentFilter);
    }

    class AgreeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("agree".equals(intent.getAction())) {
                // Takes the refresh path without clearing rows here; onMessage clears them because
                // page is 0.
                page=0;
                ((InterviewPresenter) presenter).getInterviewQrList(String.valueOf(page));
            }
        }
    }

    @Override
    public void loadInterviewDetail(String eid) {

    }

    @Override
    public void submitInterview(String id) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onMessage(String response) {
        recyclerView.stopRefreshing();
        // A first-page reply replaces the list: old rows are dropped before parsing, so a failed
        // refresh leaves the list empty.
        if (page==0){
            beans.clear();
            listener.setSecondCount(0+"");
        }
        InterviewBean bean= GsonHelper.fromJson(response,InterviewBean.class);
        // Status 1 is success; any other status shows result_str and passes the status, as text,
        // to handleLogoutStatus.
        if (bean.getResult_status()==1){
            if (bean.getData()==null){
                adapter.notifyDataSetChanged();
                return;
            }else {
                // Both counts come with each reply, so this tab's reply also refreshes the pending
                // tab's label.
                listener.setFirstCount(bean.getData().getMsqr_count()+"");
                listener.setSecondCount(bean.getData().getTyms_count()+"");
                // The next load-more sends this eid as its page.
                page=(bean.getData().getEid());
                // Flattens date groups into one row per interview, each row copying its group's
                // date_str. Groups of 2 and 1 interviews give 3 rows, with the first two sharing a
                // date, which the adapter uses to show one header per date.
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    for (int j=0;j<bean.getData().getData().get(i).getMianshi_list().size();j++){
                        beans.add(new DetailBean1(
                                bean.getData().getData().get(i).getDate_str(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getM_date(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getId(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getUid(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getRealname(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getU_avatar(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getU_tel(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getCid(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getC_nickname(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getSid(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getS_avatar(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getS_tel(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getJob_id(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getJob_name(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getJob_add(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getM_time(),
                                bean.getData().getData().get(i).getMianshi_list().get(j).getZhuangtai()
                        ));
                    }

                }
                adapter.notifyDataSetChanged();
        }
        }
        else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(),bean.getResult_status()+"");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // On network failure the spinner stops, and the current rows and cursor are kept.
        recyclerView.stopRefreshing();
        UiUtils.showNetworkError();
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Guarded because initData may not have run before destruction.
        if (agreeReceiver != null) {
            getActivity().unregisterReceiver(agreeReceiver);
        }
        super.onDestroy();
    }

}
