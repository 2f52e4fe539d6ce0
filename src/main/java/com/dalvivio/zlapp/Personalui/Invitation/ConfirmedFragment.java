/*
 * Shows a paged list of DetailBean1 rows in a SuperRecyclerView, fetched through
 * InvitationPresenter.listInterviews with a cursor kept in pageId. Pull-to-refresh and the "agree"
 * broadcast reset the cursor to 0 and reload. Load-more sends the cursor from the last successful
 * response. onMessage parses each response, flattens its date groups into rows, sends counts to
 * the host activity through CountListener, and stores the next cursor. The host must implement
 * CountListener, and the receiver registered in initData is unregistered in onDestroy.
 */
package com.dalvivio.zlapp.Personalui.Invitation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationPresenter;
import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationView;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.invitation.DetailBean1;
import com.dalvivio.zlapp.bean.invitation.InvitationBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.NetworkTips;
import com.dalvivio.zlapp.untils.RecyclerViewHelper;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedFragment extends LazyFrament implements InvitationView {
    private View rootView;
    private InvitationAdapter adapter;
    private SuperRecyclerView recyclerView;
    /**
     * Cursor sent with the next listInterviews call. 0 means start from the first page, and each
     * successful response replaces it with its eid.
     */
    private int pageId = 0;
    /**
     * Backing list shared with the adapter. It is only cleared or appended to in place, followed
     * by an adapter notify.
     */
    private List<DetailBean1> items = new ArrayList<>();
    /**
     * Set in onAttach from the host activity; onMessage calls it without a null check.
     */
    private CountListener countListener;
    private AgreeReceiver agreeReceiver;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement CountListener, instead of later
        // inside onMessage.
        if (!(context instanceof CountListener)) {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
        countListener = (CountListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads rootView, so rootView has to be assigned before initView runs.
        rootView = inflater.inflate(getLayoutId(), container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void loadLazyData() {
        try {
            // post queues setRefreshing to run later on the UI thread instead of during this call.
            // If the call fails, for example because recyclerView is not yet set, the exception is
            // caught and printed.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.lv_interview);
        RecyclerViewHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new InvitationAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        // Both refresh and load-more use listInterviews with the current pageId as a string. For
        // example, a cursor of 12 is sent as "12".
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 顶部刷新
                pageId = 0;
                ((InvitationPresenter) presenter).listInterviews(String.valueOf(pageId));

            }

            @Override
            public void onLoadMore() {
                // 底部刷新
                if (pageId == 0) {
                    // A cursor of 0 means there is nothing to continue from (no response yet, or
                    // the last one returned eid 0), so loading stops without a request.
                    recyclerView.stopLoading();
                } else {
                    ((InvitationPresenter) presenter).listInterviews(String.valueOf(pageId));
                }

            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                Bundle bundle = new Bundle();
                // position indexes items, the same list the adapter was built on, so the id comes
                // from the clicked row.
                bundle.putInt("id", items.get(position).getId());
                navigate(DetailInvitationActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        agreeReceiver = new AgreeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("agree");
        // Registered on the activity for action "agree" only; onDestroy unregisters it through the
        // same activity.
        getActivity().registerReceiver(agreeReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected InvitationPresenter newPresenter() {
        return new InvitationPresenter();
    }

    /**
     * Left empty: the list's loading state is cleared in onMessage and onReset instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String response) {
        recyclerView.stopLoading();
        // pageId still holds the cursor this response was requested with, so 0 means a refresh:
        // old rows and the tyms count are cleared before parsing.
        if (pageId == 0) {
            items.clear();
            countListener.setTymsCount("0");
        }

        InvitationBean bean = GsonHelper.fromJson(response, InvitationBean.class);
        // Result status 1 is treated as success; any other value shows resultStr and is passed to
        // UserSession.handleLogoutStatus as a string.
        if (bean.getResultStatus() == 1) {
            // A successful response with no data leaves the list empty, or unchanged when paging,
            // and notifies the adapter before returning.
            if (bean.getData() == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            countListener.setMsqrCount("" + bean.getData().getMsqrCount());
            countListener.setTymsCount("" + bean.getData().getTymsCount());
            // The eid becomes the cursor for the next load-more. For example, eid 0 makes the next
            // onLoadMore stop without a request.
            pageId = bean.getData().getEid();
            // Flattens each date group into one row per entry in its mianshi_list, each row
            // carrying the group's date string. For example, groups with 3 and 1 entries add 4
            // rows.
            for (int i = 0; i < bean.getData().getData().size(); i++) {
                for (int j = 0; j < bean.getData().getData().get(i).getMianshi_list().size(); j++) {
                    DetailBean1 detailBean1 = new DetailBean1(
                            bean.getData().getData().get(i).getDate_str(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getmDate(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getId(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getUid(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getRealname(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getUAvatar(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getUTel(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getCid(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getCNickname(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getSid(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getSAvatar(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getSTel(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getJobId(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getJobName(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getJobAdd(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getMTime(),
                            bean.getData().getData().get(i).getMianshi_list().get(j).getZhuangtai());
                    items.add(detailBean1);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(getActivity(), "" + bean.getResultStatus());

        }
        // Runs after both branches, so after a failed refresh the list shows as already cleared
        // above.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showResult(String response) {

    }

    @Override
    public void showCancelResult(String response) {

    }

    @Override
    public void showDeleteResult(String response) {

    }

    @Override
    public void onReset() {
        // Ends the list's refresh or load-more state before showing the network error.
        recyclerView.stopLoading();
        NetworkTips.showNetworkError();
    }

    /**
     * Implemented by the host activity, which receives both counts as strings from onMessage.
     */
    public interface CountListener {
        void setTymsCount(String tymsCount);

        void setMsqrCount(String msqrCount);
    }

    class AgreeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "agree" broadcast restarts the list from the first page, dropping all loaded
            // rows before the new request.
            if ("agree".equals(intent.getAction())) {
                // Reload from the first page
                pageId = 0;
                // Clearing and notifying before the request empties the list at once instead of
                // waiting for the response.
                items.clear();
                adapter.notifyDataSetChanged();
                ((InvitationPresenter) presenter).listInterviews(String.valueOf(pageId));
            }
        }

    }

    @Override
    public void onDestroy() {
        // Null only if initData never ran, in which case there is nothing to unregister.
        if (agreeReceiver != null) {
            getActivity().unregisterReceiver(agreeReceiver);
        }
        super.onDestroy();
    }
}
