/*
 * Shows the details of one interview on the company side and lets the user cancel it with a reason
 * or dial the candidate. initViews binds the views and wires click listeners. initData reads the
 * interview id from the Intent and asks the InterviewPresenter for the details. The presenter
 * answers through the InterviewView callbacks: onRefresh and onLoad show and hide loading,
 * onMessage fills the screen from the detail JSON, showResult handles the cancel reply, and
 * onReset reports a network failure. interviewId is shared by initData and submitCancel, and the
 * text of tvReason is the reason that submitCancel sends.
 */
package com.dalvivio.zlapp.companyui.interview;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.interview.InterviewDetailBean;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewPresenter;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class InterviewDetailActivity extends  BaseAty1 implements InterviewView {


    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.tv_name)
    TextView tvUserName;

    @BindView(R.id.img_sex)
    ImageView  imgSex;

    @BindView(R.id.tv_work_study)
    TextView tvUserStudy;

    @BindView(R.id.tv_job_type)
    TextView tvJobType;

    @BindView(R.id.tvJob)
    TextView tvJob;

    @BindView(R.id.tv_jpb_name)
    TextView tvJpbName;

    @BindView(R.id.tv_interview_time)
    TextView tvInterviewTime;

    @BindView(R.id.tv_interview_area)
    TextView tvInterviewArea;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;

    @BindView(R.id.tv_cal_phone)
    TextView tvCalPhone;

    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.tv_work_ever)
    TextView tvWorkEver;


    @BindView(R.id.tv_school)
    TextView tvSchool;

    @BindView(R.id.base_top_text1)
    TextView basetitle;

    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;

    @BindView(R.id.ll_layout_reason)
    LinearLayout llLayoutReason;

    @BindView(R.id.tv_work_year)
    TextView tvUserYear;

    @BindView(R.id.cengren_llt)
    LinearLayout cengrenLlt;

    @BindView(R.id.view)
    View  view;

    @BindView(R.id.biye_llt)
    LinearLayout biyeLlt;

    @BindView(R.id.linerlyout)
    LinearLayout linerlyout;

    @BindView(R.id.call_llt)
    LinearLayout callLlt;

    @BindView(R.id.tv_work_age)
    TextView tvWorkAge;


    private DialogShow  dialogShow5;

    private String interviewId;
    private InterviewDetailBean detailBean;

    /**
     * initData and submitCancel cast the returned presenter to InterviewPresenter, so any override
     * of newPresenter must still return that type.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, so a subclass overriding that method changes the presenter
        // used here.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initViews() {
        // The @BindView fields are null until binding runs, so this must come before any field is
        // used below.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("面试详情");
        topBack(base_top_left_btn);
        // Used only by the rl_cancel click to show the cancel-reason picker.
        dialogShow5 = new DialogShow(this);
        // These clicks go to onClick. tvUserTel gets this listener later, in onMessage, and only
        // when a phone number is present.
        rlCancel.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvCalPhone.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An absent "id" extra falls back to 0, so "0" is requested. For example, an extra of 42
        // becomes "42".
        interviewId = "" + getIntent().getIntExtra("id", 0);
        ((InterviewPresenter) presenter).getInterviewInfo(interviewId);
    }

    /**
     * A subclass can override this factory to supply a different InterviewPresenter.
     */
    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_interview_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty result is ignored, so a previously chosen reason stays. A chosen reason is
            // put into tvReason, which is what submitCancel later sends.
            case R.id.rl_cancel:
                //取消面试原因
                dialogShow5.showReasonDialog(new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String result) {
                        if (!StringUtils.isEmpty(result)) {
                            tvReason.setText("" + result);
                            llReason.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;

            // Validation of the reason happens inside submitCancel.
            case R.id.btn_cancel:
                //提交取消面试
                submitCancel();
                break;
            // This case is reached only after onMessage has registered this listener on tvUserTel.
            case R.id.tv_user_tel:
                final  ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("温馨提示");
                confirmDialog.setMessage("是否拨打电话？");
                confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The number is read from the label at click time. ACTION_DIAL opens the
                        // dialer with the number filled in but does not place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +tvUserTel.getText().toString()));
                        startActivity(intent);
                    }
                });
                confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // This is the only permission requested before the confirm dialog may be shown.
                String[] mPermissionList = new String[]{ // 必选权限
                        Manifest.permission.CALL_PHONE,

                };

                // 设置自定义权限申请理由提示
                this.setPermissionRationale(mPermissionList, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。");
                // The callback is set before checkPermissions runs. The dialog shows only when the
                // permission is granted; on denial nothing appears.
                this.setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean success) {
                        if (success) {
                            confirmDialog.show();
                        }
                    }
                });
                // Starts the permission check, and the result comes back through the callback set
                // above.
                this.checkPermissions();
                break;
        }
    }

    //提交取消面试
    private void submitCancel() {
        // The text is trimmed, so a whitespace-only reason counts as empty and only triggers the
        // toast. The text may come from the picker or from the server's cancel_txt.
        if (StringUtils.isEmpty(tvReason.getText().toString().trim())) {
            UiUtils.showToast("请选择取消面试的理由");
        } else {
            ((InterviewPresenter) presenter).cancelInterview(interviewId, tvReason.getText().toString().trim());
        }

    }


    @Override
    public void loadInterviewDetail(String interviewId) {

    }

    @Override
    public void submitInterview(String interviewId) {

    }

    /**
     * Handles the reply to cancelInterview. Status 1 broadcasts the action "agree" and closes the
     * screen. Any other status, including a missing one (optInt gives 0), shows result_str and
     * passes the status as text to handleLogoutStatus. If either key is absent, getString throws,
     * and the catch only prints the error.
     */
    @Override
    public void showResult(String json) {
        try {
            JSONObject mObj = new JSONObject(json);
            int status = mObj.optInt("result_status");
            if (status == 1) {
                Intent intent = new Intent("agree");
                sendBroadcast(intent);
                finish();
            }  else {
                UiUtils.showToast(mObj.getString("result_str"));
                UserSession.handleLogoutStatus(this, mObj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when a request starts and shows the loading indicator with an empty message.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    /**
     * Called when a request ends and hides the indicator that onRefresh showed.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Parses the detail JSON and fills every section. The container linerlyout is made visible
     * only on success.
     */
    @Override
    public void onMessage(String json) {
        final InterviewDetailBean result = GsonHelper.fromJson(json, InterviewDetailBean.class);
        // Any status other than 1 goes to the error branch at the end.
        if (result.getResult_status() == 1){
            // The avatar is loaded only for a non-empty path; otherwise the layout's default image
            // stays.
            if (!StringUtils.isEmpty(result.getData().getResume_info().getAvatar())) {
                ImageLoader.loadProductImage(this, result.getData().getResume_info().getAvatar(), imgAvatar, 1);
            }
            tvUserName.setText(result.getData().getResume_info().getRealname());
            // A usex of 2 shows app_sex1 and 1 shows app_sex0. Any other value leaves the image
            // unchanged.
            if (result.getData().getResume_info().getUsex() == 2) {
                imgSex.setImageResource(R.mipmap.app_sex1);
            } else if (result.getData().getResume_info().getUsex() == 1){
                imgSex.setImageResource(R.mipmap.app_sex0);
            }
            tvUserYear.setText("" + result.getData().getResume_info().getNianxian());
            tvUserStudy.setText(""+result.getData().getResume_info().getXueli());
            // An age of 25 shows "25岁". A zero or negative age hides the label entirely.
            if(result.getData().getResume_info().getAge()>0){
                tvWorkAge.setText(result.getData().getResume_info().getAge()+"岁");
                tvWorkAge.setVisibility(View.VISIBLE);
            }else{
                tvWorkAge.setVisibility(View.GONE);
            }
            if (result.getData().getGongzuo() != null) {
                // Joins position and company with " | ". If one side is empty, the separator is
                // left at an end and is removed. For example, "Engineer" + " | " + "" gives
                // "Engineer | ", which becomes "Engineer", and two empty parts give "". replace
                // removes every " | ", not only the one at the end.
                String work = result.getData().getGongzuo().getZhiwei() + " | " + result.getData().getGongzuo().getGongsi();
                if (work.startsWith(" | ") || work.endsWith(" | ")) {
                    work = work.replace(" | ", "");
                }
                tvWorkEver.setText(work);
            }  else {
                // INVISIBLE keeps the row's space in the layout, while the divider is removed with
                // GONE. The divider is hidden if either the work or the school section is missing.
                cengrenLlt.setVisibility(View.INVISIBLE);
                view.setVisibility(View.GONE);
            }

            // The same joining and trimming as the work line, applied to school name and major.
            if (result.getData().getSchool() != null) {
                String school = result.getData().getSchool().getSchool() + " | " + result.getData().getSchool().getZhuanye();
                if (school.startsWith(" | ") || school.endsWith(" | ")) {
                    school = school.replace(" | ", "");
                }
                tvSchool.setText(school);
            }  else {
                biyeLlt.setVisibility(View.INVISIBLE);
                view.setVisibility(View.GONE);
            }
            // Without job info the job-name label keeps its layout text.
            if (result.getData().getJob_info() != null) {
                tvJpbName.setText("" +result.getData().getJob_info().getJob_name());
            }
            tvInterviewTime.setText(""+result.getData().getM_time());
            tvInterviewArea.setText(""+result.getData().getJob_add());
            // A cancel reason from the server is shown, and the picker row is hidden so the reason
            // can no longer be changed here.
            if (!StringUtils.isEmpty(result.getData().getCancel_txt())) {
                llReason.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
                tvReason.setText(""+result.getData().getCancel_txt());
            }
            // Only status 2 shows the cancel button and the reason section; every other status
            // hides both.
            if (result.getData().getZhuangtai() == 2) {
                btnCancel.setVisibility(View.VISIBLE);
                llLayoutReason.setVisibility(View.VISIBLE);
            } else {
                llLayoutReason.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
            }
            // The call button is hidden before the switch, and no case below makes it visible.
            tvCalPhone.setVisibility(View.GONE);
            // Maps the status code to a label and a badge. Codes without a case, for example 4,
            // keep the layout's label and get no phone handling. In each case a non-empty u_tel is
            // shown and made clickable. When u_tel is empty, status 1 shows a placeholder text,
            // and every other listed status hides the whole call row.
            switch (result.getData().getZhuangtai()) {
                case 1:
                    tvJobType.setText("等待确认");
                    tvJobType.setBackgroundResource(R.drawable.circle_text_wait);
                    //待确认
                    if (!StringUtils.isEmpty(result.getData().getU_tel())) {
                        tvUserTel.setText(result.getData().getU_tel());
                        tvUserTel.setOnClickListener(this);
                    } else {
                        tvUserTel.setText("对方确认后即可查看");
                        tvCalPhone.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tvJobType.setText("同意");
                    tvJobType.setBackgroundResource(R.drawable.circle_text_agree);
                    btnCancel.setVisibility(View.VISIBLE); ;
                    if (!StringUtils.isEmpty(result.getData().getU_tel())) {
                        tvUserTel.setText(result.getData().getU_tel());
                        tvUserTel.setOnClickListener(this);
                    } else {
                        callLlt.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvJobType.setText("取消");
                    tvJobType.setBackgroundResource(R.drawable.circle_text_cancel);

                    if (!StringUtils.isEmpty(result.getData().getU_tel())) {
                        tvUserTel.setText(result.getData().getU_tel());
                        tvUserTel.setOnClickListener(this);
                    } else {
                        callLlt.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tvJobType.setText("完成");
                    tvJobType.setBackgroundResource(R.drawable.circle_text_end);
                    if (!StringUtils.isEmpty(result.getData().getU_tel())) {
                        tvUserTel.setText(result.getData().getU_tel());
                        tvUserTel.setOnClickListener(this);
                    } else {
                        callLlt.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    tvJobType.setText("超时");
                    tvJobType.setBackgroundResource(R.drawable.circle_text_end);
                    if (!StringUtils.isEmpty(result.getData().getU_tel())) {
                        tvUserTel.setText(result.getData().getU_tel());
                        tvUserTel.setOnClickListener(this);
                    } else {
                        callLlt.setVisibility(View.GONE);
                    }
                    break;
                case 20:
                    tvJobType.setText("企业取消");
                    tvJobType.setBackgroundResource(R.drawable.circle_text_end);
                    if (!StringUtils.isEmpty(result.getData().getU_tel())) {
                        tvUserTel.setText(result.getData().getU_tel());
                        tvUserTel.setOnClickListener(this);
                    } else {
                        callLlt.setVisibility(View.GONE);
                    }
                    break;
            }
            // The content container is revealed only after all fields are filled, so a failed load
            // leaves it in its layout state.
            findViewById(R.id.linerlyout).setVisibility(View.VISIBLE);

        } else {
            // The status is passed as text, for example 0 becomes "0", for handleLogoutStatus to
            // check.
            UiUtils.showToast(result.getResult_str());
            UserSession.handleLogoutStatus(this, result.getResult_status() + "");
        }
    }

    /**
     * Called when the request fails at the network level, as opposed to an error status in the
     * reply.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }
}
