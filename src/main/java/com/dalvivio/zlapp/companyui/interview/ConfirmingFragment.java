/*
 * Shows the pending-interview list with a string cursor and loads it as soon as initData runs, not
 * lazily. initView only finds the list. initData registers the "agree" receiver, wires the adapter
 * and loading listener, then requests the first batch with an empty cursor. onMessage clears the
 * list on a first-page reply, flattens the nested reply into rows, saves the next cursor in
 * lastId, and reports both counts to the host through CountListener. The receiver is unregistered
 * in onDestroy.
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
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.interview.InterviewBean;
import com.dalvivio.zlapp.bean.invitation.DetailBean1;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewPresenter;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ConfirmingFragment extends BaseFragment implements InterviewView {
    private View rootView;
    /**
     * An empty string means first page; otherwise it holds, as text, the eid from the last
     * successful reply.
     */
    private String lastId = "";
    private SuperRecyclerView recyclerView;
    private List<DetailBean1> beans = new ArrayList<>();
    private InterviewAdapter adapter;
    private AgreeReceiver agreeReceiver;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void loadInterviewDetail(String eid) {
    }

    @Override
    public void submitInterview(String id) {
    }

    @Override
    public void onMessage(String response) {
        recyclerView.stopRefreshing();
        // An empty cursor marks a first-page reply: the first count is zeroed and old rows are
        // dropped before parsing, so a failed refresh leaves the list empty.
        if (StringUtils.isEmpty((CharSequence) lastId)){
            listener.setFirstCount(0+"");
            beans.clear();
        }
        InterviewBean bean = GsonHelper.fromJson(response, InterviewBean.class);
        // Status 1 is success; any other status shows result_str and passes the status, as text,
        // to handleLogoutStatus.
        if (bean.getResult_status() == 1) {
            if (bean.getData() == null) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                // Both counts are reported, so this tab's reply also updates the agreed tab's
                // label. The cursor saved next is never empty, even for eid 0, which becomes "0",
                // so only a refresh or the broadcast restarts from the first page.
                listener.setFirstCount(bean.getData().getMsqr_count() + "");
                listener.setSecondCount(bean.getData().getTyms_count() + "");
                // The cursor is stored as a string because `getInterviewList` takes one.
                lastId = "" + (bean.getData().getEid());

                // One row per interview in each date group, each copying its group's date_str;
                // groups of 1 and 2 interviews give 3 rows, with the last two sharing a date.
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    for (int j = 0; j < bean.getData().getData().get(i).getMianshi_list().size(); j++) {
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
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), bean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // Network failure only stops the spinner; the current rows and cursor are kept.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CountListener, else attaching throws IllegalStateException.
        if (!(context instanceof ConfirmingFragment.CountListener)) {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
        listener = (ConfirmingFragment.CountListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_need_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass onCreateView is not called; initView looks the list up in this rootView.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    protected void initView() {
        // Only looks up the view; initData configures it, so initData relies on this having run
        // first.
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.lv_resume_confirm);
    }


    @Override
    protected void initData() {
        agreeReceiver=new ConfirmingFragment.AgreeReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("agree");
        // Registered on the activity, so onDestroy must unregister it; it stays live while the
        // page is off screen.
        getActivity().registerReceiver(agreeReceiver,intentFilter);

        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new InterviewAdapter(getActivity(), beans);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes onMessage treat the reply as a first page.
                lastId = "";
                ((InterviewPresenter) presenter).getInterviewList(lastId);
            }

            // Load-more sends whatever cursor the last reply stored.
            @Override
            public void onLoad() {
                ((InterviewPresenter) presenter).getInterviewList(lastId);
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object viewModel, int position) {
                Bundle bundle = new Bundle();
                // Only the row's id goes to the detail screen, under the key "id".
                bundle.putInt("id", beans.get(position).getId());
                navigate(InterviewDetailActivity.class, bundle);
            }

        });
        ((InterviewPresenter) presenter).getInterviewList(lastId);
    }

    class AgreeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("agree".equals(intent.getAction())) {
                // Unlike a pull refresh, rows are cleared and the list is redrawn at once, before
                // the new first page arrives.
                lastId="";
                beans.clear();
                adapter.notifyDataSetChanged();
                ((InterviewPresenter) presenter).getInterviewList(lastId);
            }
        }

    }

    public interface CountListener {
        void setFirstCount(String count);

        void setSecondCount(String count);
    }

    @Override
    public void onDestroy() {
        // Null when initData never ran.
        if (agreeReceiver != null) {
            getActivity().unregisterReceiver(agreeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Set in onAttach and used by onMessage; null until the fragment is attached.
     */
    private CountListener listener;
}
