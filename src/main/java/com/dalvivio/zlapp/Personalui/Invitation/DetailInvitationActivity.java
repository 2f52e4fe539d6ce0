/*
 * Shows one interview invitation and lets the user call the contact or accept the invitation and
 * put it in the system calendar. initData reads the id extra and asks the presenter for the
 * details. onMessage fills the views, keeps the interview's start time, end time and location in
 * fields, and picks which controls to show from the status code. Tapping agree sets the event
 * title and description, then runs the calendar permission check; showResult later builds the
 * calendar event from those fields. The permission rationale and callback are shared state, and
 * each action replaces them before it calls checkPermissions.
 */
package com.dalvivio.zlapp.Personalui.Invitation;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationPresenter;
import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationView;
import com.dalvivio.zlapp.Personalui.frament.job.SoftwareLocationAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.invitation.InvitationDetailBean;
import com.dalvivio.zlapp.bean.invitation.JobInfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.CalendarReminderHelper;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailInvitationActivity extends BaseAty1 implements InvitationView {


    private LinearLayout callLayout, addTipLayout, cancelLayout, otherInfoLayout;
    private TextView jobNameText, payRangeText, locationText, experienceText, educationText, realNameText, dutyText, contentText, cancelReasonText;
    private CheckBox calendarCheckBox;
    private TextView interviewTimeText, interviewLocationText, telText, callText, tipText, agreeText, stateText;
    private ImageView avatarImage;

    /**
     * Id of the invitation, taken from the "id" extra (0 when the extra is missing); it is sent as
     * a string both to load the details and to change the status.
     */
    private int interviewId;
    /**
     * Read from the saved "get_seting" settings in onMessage and passed unchanged to the calendar
     * helper as the reminder value.
     */
    private int reminderTime;
    /**
     * The title and description are set only when agree is tapped, while location and times are
     * set in onMessage; showResult reads all of them, so both steps must have run first.
     */
    private String eventTitle;
    private String eventLocation;
    private String eventDescription;
    /**
     * Epoch milliseconds parsed from the interview time; endTime is derived from it.
     */
    private long startTime;
    private long endTime;

    /**
     * The presenter is created through newPresenter, which returns a new InvitationPresenter;
     * the casts to InvitationPresenter elsewhere in this class depend on that.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_invitation;
    }

    private void useCalendarPermission() {
        // The rationale and callback set here are the calendar ones; tapping the phone number
        // replaces both with call-permission ones, and tapping agree sets the calendar pair again
        // before its check.
        setPermissionRationale(new String[]{Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR},
                "为了您可以正常使用日历，\n请点击\"设置\"-\"权限\"-打开 \"日历\" 权限。\n最后点击两次后退按钮，即可返回。");
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean allGranted) {
                if(allGranted){
                    // Granting the permission does nothing on its own unless the checkbox is
                    // ticked; when it is ticked, the presenter is asked to set this interview's
                    // status to "2".
                    if(calendarCheckBox.isChecked()){
                        ((InvitationPresenter) presenter).changeInterviewStatus(interviewId+"","2");
                    }
                }else {
                    UiUtils.showToast("请开启日历权限");
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Registers the calendar pair from the start, so a check made before any tap uses the
        // calendar rationale.
        useCalendarPermission();
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.detail_of_interview);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        jobNameText = (TextView) findViewById(R.id.tv_name_of_job_resume);
        payRangeText = (TextView) findViewById(R.id.tv_arrange_of_pay_resume);
        locationText = (TextView) findViewById(R.id.tv_location_resume);
        experienceText = (TextView) findViewById(R.id.tv_exp_resume);
        educationText = (TextView) findViewById(R.id.tv_edu_resume);
        avatarImage = (ImageView) findViewById(R.id.iv_headimg_resume);
        realNameText = (TextView) findViewById(R.id.tv_name_resume);
        dutyText = (TextView) findViewById(R.id.tv_duty_resume);

        contentText = (TextView) findViewById(R.id.tv_tip_of_interview1);

        cancelReasonText = (TextView) findViewById(R.id.tv_quxiao_interview);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_quxiao_interview);

        otherInfoLayout = (LinearLayout) findViewById(R.id.ll_qitaof_interview);

        callLayout = (LinearLayout) findViewById(R.id.ll_call_interview);
        addTipLayout = (LinearLayout) findViewById(R.id.ll_addtip_interview);
        interviewTimeText = (TextView) findViewById(R.id.tv_time_of_interview);
        interviewLocationText = (TextView) findViewById(R.id.tv_location_of_interview);
        telText = (TextView) findViewById(R.id.tv_tel_of_interview);
        findViewById(R.id.tv_call_of_interview).setOnClickListener(this);
        callText = (TextView) findViewById(R.id.tv_call_of_interview);
        tipText = (TextView) findViewById(R.id.tv_tip_of_interview);
        // This checkbox decides whether a granted calendar permission goes on to accept the
        // interview.
        calendarCheckBox = (CheckBox) findViewById(R.id.cb_permission_interview);
        agreeText = (TextView) findViewById(R.id.tv_agree_interview);
        agreeText.setOnClickListener(this);
        stateText = (TextView) findViewById(R.id.tv_state_interview);

    }

    /**
     * Starts the calendar's launch activity by explicit component, choosing the package by the SDK
     * level string parsed as an integer; if no such activity exists, the exception is caught and
     * nothing happens.
     */
    private void openCalendar() {
        try {

            Intent i = new Intent();
            ComponentName cn;
            if (Integer.parseInt(Build.VERSION.SDK) >= 8)
                cn = new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity");
            else
                cn = new ComponentName("com.google.android.calendar", "com.android.calendar.LaunchActivity");

            i.setComponent(cn);
            startActivity(i);

        } catch (ActivityNotFoundException anfe) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is absent, and the request is still sent with "0".
        interviewId = getIntent().getIntExtra("id", 0);
        ((InvitationPresenter) presenter).getInterviewInfo(interviewId+"");
    }

    protected InvitationPresenter newPresenter() {
        return new InvitationPresenter();
    }

    /**
     * Handles a JSON reply that carries result_status and result_str; status 1 means success.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if(json.optInt("result_status")==1){
                // When queryCalendarId returns -1 the event insert is skipped, but the toast, the
                // broadcast, the calendar launch and finish still run.
                if (-1 != CalendarReminderHelper.queryCalendarId(this)) {
                    CalendarReminderHelper.addEventWithReminder(this, startTime, endTime, eventTitle, eventLocation, eventDescription, reminderTime);
                }
                UiUtils.showToast("已将事件添加至系统日历");
                // Broadcasts the plain action "agree" so that other screens can react to the
                // acceptance.
                sendBroadcast(new Intent("agree"));
                openCalendar();
                finish();
            }else {
                UiUtils.showToast(json.getString("result_str"));
                // On failure the status is passed as text to the logout handler; getString throws
                // if a key is missing, and the catch below only logs it.
                UserSession.handleLogoutStatus(this,json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCancelResult(String result) {

    }

    @Override
    public void showDeleteResult(String result) {

    }

    // interview duration in hours
    private final static int LINE_TIME=2;
    /**
     * Kept in a field so the dial dialog's callback can build the tel: URI after onMessage has
     * stored the number.
     */
    private String telephone;
    @Override
    public void onMessage(String result) {
        // Parses the detail reply; only a result status of 1 fills the page, and any other status
        // shows the server message.
        InvitationDetailBean bean = GsonHelper.fromJson(result, InvitationDetailBean.class);
        if(bean.getResultStatus()==1){
            final JobInfoBean jobInfo = bean.getData();
            final JobInfoBean.JobInfoBean1 info = jobInfo.getJob_info();
            jobNameText.setText(info.getJob_name());
            // For example, paylow 8 and payhight 12 display as "￥8K-12K".
            payRangeText.setText("￥"+info.getPaylow()+"K-"+info.getPayhight()+"K");
            locationText.setText(info.getDiqu());
            BubbleLayoutHelper.setTextOrHide(info.getNianxian(),experienceText);
            BubbleLayoutHelper.setTextOrHide(info.getXueli(),educationText);
            ImageLoader.loadImageTransformed(this,info.getAvatar(),R.mipmap.app_icon,R.mipmap.app_icon,avatarImage,1);
            realNameText.setText(info.getRealname());
            dutyText.setText(info.getZhiwei()+"  |  "+info.getNick_name());


            String m_time = jobInfo.getM_time();
            try {
                // m_time must match "yyyy/MM/dd HH:mm:ss"; if parsing fails, startTime keeps its
                // earlier value, which is 0 on the first load.
                startTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(m_time).getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Integer.parseInt throws if the saved setting is not a whole number.
            reminderTime = Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getTimer_b());
            // 2 * 60 * 60 * 1000 = 7,200,000 ms, which fits in an int before it is added to the
            // long start, so the calendar event lasts two hours.
            endTime = startTime + LINE_TIME * 60 * 60 * 1000;
            eventLocation = jobInfo.getJob_add();
            interviewTimeText.setText(jobInfo.getM_time());
            interviewLocationText.setText(jobInfo.getJob_add());
            // The listener captures this reply's beans and passes the nick name, address and
            // coordinates to the location screen.
            interviewLocationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nick", info.getNick_name());
                    bundle.putString("ads", jobInfo.getJob_add());
                    bundle.putString("lat", info.getLat());
                    bundle.putString("lng", info.getLng());
                    startActivityWithExtras(SoftwareLocationAty.class, bundle);
                }
            });

            // The "other info" block is hidden when the content is null or empty; otherwise the
            // content is shown in it.
            if(jobInfo.getContent()==null||StringUtils.isEmpty(jobInfo.getContent())){
                otherInfoLayout.setVisibility(View.GONE);
            }else {
                contentText.setText(jobInfo.getContent());
            }

            telephone = jobInfo.getS_tel();
            callLayout.setVisibility(View.GONE);
            if(telephone==null){
                callLayout.setVisibility(View.GONE);
            }
            // The number text is always set, but the dial prompt is attached only when the number
            // is non-empty.
            if(telephone!=null&&!StringUtils.isEmpty(telephone)){
                telText.setOnClickListener(this);
            }
            telText.setText(jobInfo.getS_tel());
            // Status 1 shows the confirm controls, 2 shows the call row and number, 3 and 20 show
            // the cancel reason, and 5 and 10 show the ended badge with the number; any other code
            // leaves the layout defaults.
            switch (jobInfo.getZhuangtai()) {
                case 1://未确认
                    stateText.setText(R.string.confirm_now);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setBackgroundResource(R.drawable.state_of_interview_needconfirm);
                    tipText.setVisibility(View.VISIBLE);
                    addTipLayout.setVisibility(View.VISIBLE);
                    agreeText.setVisibility(View.VISIBLE);
                    break;
                case 2://已确认
                    stateText.setText(R.string.interview_agree);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setBackgroundResource(R.drawable.state_of_interview_agree);
                    callText.setVisibility(View.VISIBLE);
                    telText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 20:
                    stateText.setText(R.string.interview_cancled);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setBackgroundResource(R.drawable.state_of_interview_cancle);
                    cancelLayout.setVisibility(View.VISIBLE);
                    cancelReasonText.setText(jobInfo.getCancel_txt());
                    callLayout.setVisibility(View.GONE);
                    break;
                case 5:
                case 10:
                    stateText.setText(R.string.interview_end);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setBackgroundResource(R.drawable.state_of_interview_end);

                    telText.setVisibility(View.VISIBLE);
                    break;
            }
            // The scroll view is made visible only on a successful load, so the page stays hidden
            // until data arrive.
            findViewById(R.id.scroolview).setVisibility(View.VISIBLE);
        }else {
            UiUtils.showToast(bean.getResultStr());
            UserSession.handleLogoutStatus(this,bean.getResultStatus()+"");
        }
    }

    @Override
    public void onReset() {
        // Called on a request failure and shows the shared network-error message.
        UiUtils.showNetworkError();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            // Builds the confirm dialog first, then replaces the permission pair with the
            // call-phone one; the dialog appears only if that permission is granted.
            case R.id.tv_tel_of_interview:
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否拨打电话？");
                dialog.setButton(Dialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                + telephone));

                        // ACTION_DIAL opens the dialer with the stored number already filled in;
                        // it does not place the call.
                        startActivitySafe(intent);
                    }
                });
                dialog.setButton(Dialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                setPermissionRationale(new String[]{Manifest.permission.CALL_PHONE},
                        "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean allGranted) {
                        if (allGranted) {
                            dialog.show();
                        }
                    }
                });
                // Checks whichever rationale and callback were registered last, which here is the
                // call-phone pair.
                checkPermissions();
                break;
            case R.id.tv_agree_interview:
                // The title and description are filled in before the permission check, so they are
                // ready for the calendar event in showResult.
                eventTitle = "面试";
                eventDescription = "请前往" + AppConstants.appName+"APP中查看详情";
                // Puts back the calendar pair, since a tap on the phone number may have replaced
                // it.
                useCalendarPermission();
                checkPermissions();
                break;
        }
    }
}
