/*
 * Shows a job and candidate summary for an interview invitation, lets the user pick a time, write
 * a note and opt into an SMS notice, then submits the invitation through the presenter. initViews
 * reads the job, candidate name, user id and balance bean from the intent extras, fills the views
 * and wires the listeners. initData registers a receiver that updates the balance bean when
 * broadcasts arrive, so the balance checks at submit time see the latest values. A layout listener
 * and the scroll callback share scrollGuard and keyboardShown to hide the keyboard when the user
 * scrolls. The presenter reports back through onRefresh, onLoad, onMessage and onReset, and a
 * successful send broadcasts "mianshi" and closes the temporary activities.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.Beans.ExchangeActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.sendinvite.list.SendBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.companyui.frament.message.presenter.InterviewMessagePresenter;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.custom.widget.DateTimePicker;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 面试邀请发送详情页
 */

public class SendDetailAty extends BaseAty1 implements InterviewView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_name_of_job_resume)
    TextView tvNameOfJobResume;
    @BindView(R.id.tv_arrange_of_pay_resume)
    TextView tvArrangeOfPayResume;
    @BindView(R.id.cb_select_resume)
    CheckBox cbSelectResume;
    @BindView(R.id.tv_location_resume)
    TextView tvLocationResume;
    @BindView(R.id.lltext)
    LinearLayout lltext;
    @BindView(R.id.tv_exp_resume)
    TextView tvExpResume;
    @BindView(R.id.tv_edu_resume)
    TextView tvEduResume;
    @BindView(R.id.tv_location_resume1)
    TextView tvLocationResume1;
    @BindView(R.id.lltext1)
    LinearLayout lltext1;
    @BindView(R.id.iv_headimg_resume)
    ImageView ivHeadimgResume;
    @BindView(R.id.tv_name_resume)
    TextView tvNameResume;
    @BindView(R.id.tv_duty_resume)
    TextView tvDutyResume;
    @BindView(R.id.tv_time_of_interview)
    TextView tvTimeOfInterview;
    @BindView(R.id.tv_location_of_interview)
    TextView tvLocationOfInterview;
    @BindView(R.id.ll_call_interview)
    LinearLayout llCallInterview;
    @BindView(R.id.ll_qitaof_interview)
    LinearLayout llQitaofInterview;
    @BindView(R.id.et_content_experience)
    EditText etContentExperience;
    @BindView(R.id.tv_count_experience)
    TextView tvCountExperience;
    @BindView(R.id.llt_content_experience)
    LinearLayout lltContentExperience;
    @BindView(R.id.cb_permission_interview)
    CheckBox cbPermissionInterview;
    @BindView(R.id.ll_addtip_interview)
    LinearLayout llAddtipInterview;
    @BindView(R.id.tv_agree_interview)
    TextView tvAgreeInterview;
    @BindView(R.id.text_msg)
    TextView textMsg;
    /**
     * Candidate id from the "uid" extra (0 if absent); it is sent as "uid" on submit and as "id"
     * in the success broadcast.
     */
    int userId;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    /**
     * Rebuilt on every tap of the time field, so its range is computed from the moment of that
     * tap.
     */
    private DateTimePicker timePicker;//时间选择器
    PayReceiver payReceiver;
    SendBean.DataBean.JobListBean jobBean;
    /**
     * Holds the SMS cost and the current balance; PayReceiver changes its data after startup, so
     * both balance checks compare against the latest broadcast values.
     */
    SendBean sendBean = null;
    String userName = "";
    int sendState;
    /**
     * Set to true after each layout pass; the first scroll event after that is ignored, and only a
     * second one hides the keyboard.
     */
    boolean scrollGuard = true;
    /**
     * Static, so the value is shared by every instance of this activity within the process.
     */
    static boolean keyboardShown = false;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_senddetail;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registers this screen so that finishTempActivities in onMessage closes it together with
        // the other registered screens.
        Zlapp.getInstance().addTempActivity(this);
        userId = getIntent().getExtras().getInt("uid", 0);
        jobBean = (SendBean.DataBean.JobListBean) getIntent().getExtras().getSerializable("jobid");
        userName = getIntent().getExtras().getString("name", "");
        // Must be non-null whenever jobBean is, because the job block below reads its SMS cost and
        // balance; getExtras() itself must also be non-null.
        sendBean = (SendBean) getIntent().getExtras().getSerializable("bean");
        topBack(baseTopLeftBtn);
        baseTopText1.setText("发送面试邀请");
        if (jobBean != null) {
            textMsg.setText(userName + "您好，诚邀您来" + jobBean.getNick_name() + "参加以下职位面试");
            tvNameOfJobResume.setText(jobBean.getJob_name());
            // Example: paylow 8 and payhight 12 give "¥8K-12K", with "8K-12K" passed as the part
            // to highlight.
            tvArrangeOfPayResume.setText(AppUtils.highlightRegexRed("\u00A5" + jobBean.getPaylow() + "K-" + jobBean.getPayhight() + "K", jobBean.getPaylow() + "K-" + jobBean.getPayhight() + "K"));
            tvLocationResume.setText(jobBean.getDiqu());
            tvExpResume.setText(jobBean.getNianxian());
            tvEduResume.setText(jobBean.getXueli());
            tvNameResume.setText(jobBean.getRealname());
            tvDutyResume.setText(jobBean.getZhiwei() + " | " + jobBean.getNick_name());
            ImageLoader.loadProductImage(SendDetailAty.this, jobBean.getAvatar(), ivHeadimgResume, 1);
            tvLocationOfInterview.setText(jobBean.getAdd_str());
            // The label shows the SMS cost from sendBean; the checkbox alone decides nothing,
            // because the submit handler checks the balance again.
            cbPermissionInterview.setText(" 免费发送短信通知给" + userName + "（消耗" + sendBean.getData().getSms_zld_num() + AppConstants.chatName + "豆）");
            cbPermissionInterview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking the box does anything; the dialog is built every time but
                    // shown only when the SMS cost exceeds the balance, so with enough balance the
                    // box simply stays checked.
                    if (isChecked) {
                        ConfirmDialog dialog = new ConfirmDialog(SendDetailAty.this);
                        dialog.setTitle("温馨提示");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                                Bundle bundle = new Bundle();
                                // Passes the value from the saved "tel_login" session and the
                                // current balance to the exchange screen; a later "setpaybean"
                                // broadcast updates the balance here.
                                bundle.putInt("zlbnum", UserSession.getBeanValue("tel_login", UInfoBean.class).getZlb());
                                bundle.putInt("zldnum", sendBean.getData().getZld_num());
                                startActivityWithExtras(ExchangeActivity.class, bundle);
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                                // Unchecking here fires onCheckedChanged again with isChecked
                                // false, which does nothing.
                                cbPermissionInterview.setChecked(false);
                            }
                        });
                        if (sendBean.getData().getSms_zld_num() > sendBean.getData().getZld_num()) {
                            dialog.setMessage(AppConstants.chatName + "豆余额不足，当前余额：" + sendBean.getData().getZld_num());
                            dialog.show();
                        }
                    }
                }
            });
        }
        final View activityRootView = getWindow().getDecorView();
        View content = findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = createLayoutListener(activityRootView, content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Runs on each scroll while the keyboard is flagged as shown: the first event after a
        // layout pass only clears scrollGuard, and the next one hides the keyboard and resets both
        // flags.
        scrollView.setOnScrollChanged((l, t, oldl, oldt)->{
            if (keyboardShown) {
                if (scrollGuard) {
                    scrollGuard = false;
                } else {
                    keyboardShown = false;
                    hideKeyboardFor(etContentExperience);
                    scrollGuard = true;
                }
            }
        });
        etContentExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is a counter only; the 150 is not enforced here, so longer text still goes
                // into the "content" field.
                tvCountExperience.setText(s.length()+"/150");
            }
        });

        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        View temp = vg.getChildAt(0);
        tvTimeOfInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //默认是当前时间+两个小时
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // 7200000 ms is two hours; the field is filled with this default only when it is
                // empty, so the picker opens on it.
                String defaulttime = format.format(System.currentTimeMillis() + 7200000);
                if (StringUtils.isNullOrEmpty(tvTimeOfInterview.getText().toString())) {
                    tvTimeOfInterview.setText(defaulttime);
                }
                // 12 * 60 * 1000 * 1000 is 720,000,000 ms (200 hours) and fits in an int before it
                // is added to the long time; it is passed to the picker along with defaulttime and
                // the current field text.
                String daoqitime = format.format(System.currentTimeMillis() + 12 * 60 * 1000 * 1000);
                timePicker = new DateTimePicker(SendDetailAty.this, new DateTimePicker.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        tvTimeOfInterview.setText(time);
                    }

                }, defaulttime, daoqitime, tvTimeOfInterview.getText().toString());
                timePicker.setShowTime(true);
                timePicker.setLoop(true);
                timePicker.show(tvTimeOfInterview.getText().toString());
            }
        });
        tvAgreeInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time is the only required field; an empty note is sent as an empty
                // "content".
                if (StringUtils.isNullOrEmpty(tvTimeOfInterview.getText().toString())) {
                    UiUtils.showToast("请选择时间");
                    return;
                }
                Map<String, String> data = new HashMap<String, String>();
                data.put("uid", "" + userId);
                data.put("jid", "" + jobBean.getId());
                data.put("content", etContentExperience.getText().toString());
                data.put("m_time", tvTimeOfInterview.getText().toString());
                // send_sms is "1" only when the box is checked and the SMS cost does not exceed
                // the balance. Example: cost 5 and balance 3 uncheck the box and send "0"; cost 3
                // and balance 5 send "1".
                if (cbPermissionInterview.isChecked()) {
                    if (sendBean.getData().getSms_zld_num() > sendBean.getData().getZld_num()) {
                        cbPermissionInterview.setChecked(false);
                        data.put("send_sms", "0");
                    } else {
                        data.put("send_sms", "1");
                    }
                } else {
                    data.put("send_sms", "0");
                }
                ((InterviewMessagePresenter) presenter).addInterview(data);
            }
        });
    }

    /**
     * Returns a listener that, on every global layout, compares the visible window frame with the
     * screen height, scrolls the note box into view if its bottom lies below the visible area, and
     * resets the scroll flags.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final View activityRootView, final View content) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = activityRootView.getContext().getResources().getDisplayMetrics().heightPixels;
                // Pixels of screen below the visible frame; for example, a screen height of 1920
                // and r.bottom 1100 give 820.
                int heightDiff = screenHeight - (r.bottom);

                int[] location = new int[2];
                findViewById(R.id.llt_content_experience).getLocationInWindow(location);
                // Bottom edge of the note box in window coordinates; if it lies below r.bottom
                // (for example 1300 against 1100), the scroll view moves by the difference, here
                // 200 px.
                int viewY = location[1] + findViewById(R.id.llt_content_experience).getHeight();
                // True when the hidden part is under 80% of the screen; with 820 of 1920 the ratio
                // is about 0.43, so the result is true.
                boolean isShown = heightDiff / (double)screenHeight < 0.8;


                // 弹出
                if(viewY > r.bottom)
                    scrollView.smoothScrollBy(0, viewY - r.bottom);
                // Both flags are rewritten on every layout pass, so any layout change restarts the
                // one-event grace period.
                scrollGuard = true;
                keyboardShown = isShown;
            }
        };
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadInterviewDetail(String respose) {

    }

    @Override
    public void submitInterview(String values) {

    }

    @Override
    public void showResult(String response) {

    }


    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; the "setpaypass" and "setpaybean" actions
        // carry "pass" and "num" extras into sendBean.
        payReceiver = new PayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("setpaypass");
        filter.addAction("setpaybean");
        this.registerReceiver(payReceiver, filter);
    }

    /**
     * Runs on the main thread for each matching broadcast and writes straight into sendBean's
     * data, which both balance checks read; it assumes sendBean is set and that the intent has
     * extras.
     */
    class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("setpaypass".equals(intent.getAction())) {
                sendBean.getData().setSet_pass(intent.getExtras().getBoolean("pass"));
            }
            if ("setpaybean".equals(intent.getAction())) {
                sendBean.getData().setZld_num(intent.getExtras().getInt("num"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initData never ran.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        super.onDestroy();
    }

    /**
     * Also the factory behind createPresenter; the submit handler casts presenter to this type.
     */
    protected InterviewMessagePresenter newPresenter() {
        return new InterviewMessagePresenter();
    }

    @Override
    public void onRefresh() {
        // Shows the loading indicator with empty text while the presenter request runs.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
        // Status 1 means success: the code broadcasts "mianshi" with the candidate id, then closes
        // all registered temporary screens, including this one. Any other status shows result_str
        // and passes the status as a string to the session logout handling.
        MsgBean msgBean = GsonHelper.fromJson(message, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.putExtra("id", userId);
            intent.setAction("mianshi");
            sendBroadcast(intent);
            Zlapp.getInstance().finishTempActivities();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(SendDetailAty.this, msgBean.getResult_status()+"");
        }
    }

    @Override
    public void onReset() {
        // Called on network failure; only a generic error is shown, and the form keeps what the
        // user entered.
        UiUtils.showNetworkError();
    }
}
