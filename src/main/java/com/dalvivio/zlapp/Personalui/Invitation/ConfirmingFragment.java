/*
 * Shows the interviews awaiting confirmation as a paged list and lets the user confirm one. Pages
 * are requested through InvitationPresenter.listQrInterviews, and the replies arrive in onMessage,
 * which flattens them into detailList for InvitationAdapter and passes two counts to the host
 * activity. Confirming a row parses its time and requests calendar permission; if granted,
 * changeInterviewStatus is called with status "2". On success, showResult adds a calendar event
 * and broadcasts "agree", which makes AgreeReceiver reload from the first page. The receiver is
 * registered in initData and unregistered in onDestroy.
 */
package com.dalvivio.zlapp.Personalui.Invitation;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationPresenter;
import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.invitation.DetailBean;
import com.dalvivio.zlapp.bean.invitation.DetailBean1;
import com.dalvivio.zlapp.bean.invitation.DetailBean2;
import com.dalvivio.zlapp.bean.invitation.InvitationBean;
import com.dalvivio.zlapp.bean.invitation.InvitationConfigBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.CalendarReminderHelper;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//面试
public class ConfirmingFragment extends BaseFragment implements InvitationView {
    private SuperRecyclerView recyclerView;
    /**
     * Paging cursor sent to the server. 0 requests the first page, and after each reply it takes
     * the server's eid value.
     */
    private int pageIndex = 0;
    /**
     * The list handed to the adapter in initData; onMessage, showResult and AgreeReceiver clear or
     * refill it before notifying the adapter.
     */
    private List<DetailBean1> detailList = new ArrayList<>();
    private InvitationAdapter adapter;
    /**
     * The host activity, set in onAttach; onMessage reports both counts through it.
     */
    private OnCountChangeListener listener;
    private View rootView;
    private String statusText;
    private ConfirmingFragment.AgreeReceiver receiver;
    /**
     * startTime, endTime and reminderTimer are filled in onConfirm and read later when showResult
     * creates the calendar event.
     */
    private long startTime;
    private long endTime;
    private int reminderTimer;
    private String interviewType = "面试";
    private String jobAddress = "";
    private String description = "请前往" + AppConstants.appName + "APP中查看详情";
    /**
     * Kept so the permission callback can send the status change for the row that was confirmed.
     */
    private int interviewId;

    /**
     * Delegates to the protected createConfirmPresenter, so a subclass can supply a different
     * presenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return createConfirmPresenter();
    }

    /**
     * Left empty; refresh and load-more are handled by the LoadingListener set on recyclerView in
     * initData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void showCancelResult(String data) {
    }

    @Override
    public void showResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A result_status of 1 means the status change succeeded.
            if (jsonObject.optInt("result_status") == 1) {
                    // The event spans startTime to endTime and uses the reminder setting read in
                    // onConfirm.
                    CalendarReminderHelper.addEventWithReminder(
                            getActivity(),
                            startTime,
                            endTime,
                            interviewType,
                            jobAddress,
                            description,
                            reminderTimer
                    );
                UiUtils.showToast("已将事件添加至系统日历");
                //刷新
                pageIndex = 0;
                // The list is cleared here, and the "agree" broadcast is also caught by this
                // fragment's own AgreeReceiver, which reloads the first page.
                detailList.clear();
                getActivity().sendBroadcast(new Intent("agree"));
                //跳转日历
                openCalendar();

            } else {
                // On failure the server message is shown and the status is passed to
                // handleLogoutStatus. getString throws JSONException if the key is absent, and the
                // catch below handles it.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDeleteResult(String data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCountChangeListener; otherwise attaching fails at once rather
        // than later in onMessage.
        if (context instanceof OnCountChangeListener) {
            listener = (OnCountChangeListener) context;
        } else {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView looks up the list view from it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    protected void initView() {
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.lv_resume_confirm);
    }

    @Override
    protected void initData() {
        receiver = new ConfirmingFragment.AgreeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("agree");
        // Matched by unregisterReceiver in onDestroy.
        getActivity().registerReceiver(receiver, filter);
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new InvitationAdapter(getActivity(), detailList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page.
                pageIndex = 0;
                ((InvitationPresenter) presenter).listQrInterviews(String.valueOf(pageIndex));
            }

            @Override
            public void onLoad() {
                // A cursor of 0 is treated as nothing further to load, so only the spinner is
                // stopped.
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((InvitationPresenter) presenter).listQrInterviews(String.valueOf(pageIndex));
                }
            }
        });
        //同意面试
        adapter.setOnConfirmListener(new InvitationAdapter.OnConfirmListener() {
            @Override
            public void onConfirm(DetailBean1 detailBean1) {
                String dateString = detailBean1.getmDate();
                Date date = null;
                // The date must match "yyyy/MM/dd HH:mm:ss". If parsing fails, date stays null and
                // the method returns before any permission is requested.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                try {
                     date = formatter.parse(dateString);
                    startTime = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date == null) {
                    return;
                }
                //定时提醒
                reminderTimer = Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getTimer_b());
                // The event is fixed at two hours: 1000*60*60*2 = 7,200,000 ms, which fits in int
                // arithmetic before being added to the long.
                endTime = startTime + 1000 * 60 * 60 * 2;
                jobAddress = detailBean1.getJobAdd();
                interviewId = detailBean1.getId();

                String[] permissions;
                permissions = new String[]{
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                };
                String title = "为了您可以正常使用日历，\n请点击\"设置\"-\"权限\"-打开 \"日历\" 权限。\n最后点击两次后退按钮，即可返回。";
                // Permissions and callback are set before checkPermissions() so the callback that
                // runs changeInterviewStatus is already in place when the result comes back.
                setPermissions(permissions, title);
                // The status change runs only when both calendar permissions are granted.
                setPermissionCallback(new BaseFragment.PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        if (allGranted) {
                            ((InvitationPresenter) presenter).changeInterviewStatus(interviewId + "", "2");
                        } else {
                            UiUtils.showToast("请开启日历权限");
                        }

                    }
                });
                checkPermissions();

            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the id of the tapped row.
                bundle.putInt("id", detailList.get(position).getId());
                navigate(DetailInvitationActivity.class, bundle);
            }
        });
        ((InvitationPresenter) presenter).listQrInterviews(String.valueOf(pageIndex));
    }

    protected InvitationPresenter createConfirmPresenter() {
        return new InvitationPresenter();
    }

    @Override
    public void onMessage(String data) {
        // The spinner is stopped first so it ends on every reply, including the early return
        // below.
        recyclerView.finishLoading();
        // On a first-page reply the count and the rows are reset, so an empty or failed reply
        // leaves nothing stale on screen.
        if (pageIndex == 0) {
            listener.setMsqrCount("0");
            detailList.clear();
        }
        InvitationBean bean = GsonHelper.fromJson(data, InvitationBean.class);
        if (bean.getResultStatus() == 1) {
            // With no data the list stays empty and the msqr count stays at "0".
            if (bean.getData() == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            InvitationConfigBean beanData = bean.getData();
            if (pageIndex == 0) {
                detailList.clear();
            }
            listener.setMsqrCount(beanData.getMsqrCount() + "");
            listener.setTymsCount(beanData.getTymsCount() + "");
            // The server's eid becomes the cursor for the next onLoad; an eid of 0 stops further
            // loading.
            pageIndex = beanData.getEid();
            // Each date group holds a mianshi_list. Every entry becomes one DetailBean1 that
            // carries the group's date_str plus the entry's own fields. For example, two groups
            // with 3 and 1 entries append 4 rows.
            for (int i = 0; i < bean.getData().getData().size(); i++) {
                for (int i1 = 0; i1 < bean.getData().getData().get(i).getMianshi_list().size(); i1++) {
                    DetailBean1 aDetailBean = new DetailBean1(bean.getData().getData().get(i).getDate_str(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getmDate(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getId(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getUid(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getRealname(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getUAvatar(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getUTel(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getCid(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getCNickname(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getSid(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getSAvatar(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getSTel(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getJobId(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getJobName(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getJobAdd(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getMTime(),
                            bean.getData().getData().get(i).getMianshi_list().get(i1).getZhuangtai()
                    );
                    detailList.add(aDetailBean);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // On a non-1 status the server message is shown, and the status goes to
            // handleLogoutStatus.
            Toast.makeText(getActivity(), bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(getActivity(), bean.getResultStatus() + "");
        }
        // Runs on both branches so the adapter reflects any clearing done above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // Network failure: the spinner is stopped and a generic error is shown; the list is left
        // as it was.
        recyclerView.finishLoading();
        UiUtils.showNetworkError();
    }

    private void openCalendar() {
        try {
            Intent intent = new Intent();
            // Build.VERSION.SDK is parsed as a number. For API 8 and above the
            // com.android.calendar launcher is targeted.
            if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
                ComponentName name = new ComponentName("com.android.calendar",
                        "com.android.calendar.LaunchActivity");
                intent.setComponent(name);
            } else {
                ComponentName name = new ComponentName("com.google.android.calendar",
                        "com.android.calendar.LaunchActivity");
                intent.setComponent(name);
            }
            // If no such activity exists, the exception is caught and nothing happens.
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy while the activity is still reachable; receiver is
        // null only if initData never ran.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_need_confirm;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reacts to the "agree" broadcast, including the one sent by showResult.
     */
    class AgreeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("agree".equals(intent.getAction())) {
                // The list is cleared and the adapter notified at once, so old rows vanish before
                // the first page is requested again.
                pageIndex = 0;
                detailList.clear();
                adapter.notifyDataSetChanged();
                ((InvitationPresenter) presenter).listQrInterviews(String.valueOf(pageIndex));
            }

        }

    }

    /**
     * Implemented by the host activity. It receives the msqr and tyms counts as strings from
     * onMessage, and msqr is reset to "0" on each first-page load.
     */
    public interface OnCountChangeListener {
        void setMsqrCount(String msqrCount);

        void setTymsCount(String tymsCount);
    }
}
