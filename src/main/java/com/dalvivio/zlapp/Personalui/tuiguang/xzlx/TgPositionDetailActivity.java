/*
 * Shows the details of one job position and lets the user share, edit or delete it. initViews
 * binds the views, hides the top and bottom bars and wires the click listeners. initData then
 * reads the "id" extra and asks PositionPresenter.showJob for the data. onMessage parses the
 * preview JSON into previewInfo, fills the views and updates shareUrl and avatarUrl, which onClick
 * later uses for sharing. resultCode starts at 0 and becomes 100 after a successful showResult or
 * a return from the editor. Both back paths hand resultCode to setResult before finishing.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.job.SoftwareLocationAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.detail.PositionPreviewInfoBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Positionmanage.ReleasePositionActivity;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.umeng.socialize.media.UMWeb;

/**
 * The class is the presenter's PositionView. Only onMessage, showResult, onLoad and onReset do any
 * work; the other view callbacks are empty.
 */
public class TgPositionDetailActivity extends BaseAty1 implements PositionView {
    private String positionId;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.rl_look)
    RelativeLayout rlLook;
    @BindView(R.id.tv_save_num)
    TextView tvSaveNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_money)
    TextView tvJobMoney;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.tv_work_study)
    TextView tvWorkStudy;
    @BindView(R.id.fl_lable_job_detail)
    FlowLayout wlJobEvent;
    @BindView(R.id.tv_work_city)
    TextView tvWorkCity;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.tv_web_company)
    TextView tvWebCompany;
    @BindView(R.id.ll_editor_job)
    LinearLayout llEditorJob;
    @BindView(R.id.ll_delete_job)
    TextView llDeleteJob;
    @BindView(R.id.img_boss)
    ImageView imgBoss;
    @BindView(R.id.tv_boss_name)
    TextView tvBossName;
    @BindView(R.id.rl_boss)
    RelativeLayout rlBoss;
    @BindView(R.id.tv_job_department)
    TextView tvJobDepartment;
    @BindView(R.id.wl_welfare)
    FlowLayout wlWelfare;
    @BindView(R.id.tv_job_describe)
    TextView tvJobDescribe;
    @BindView(R.id.tv_job_require)
    TextView tvJobRequire;
    @BindView(R.id.tv_plan_interview)
    TextView tvPlanInterview;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_department)
    TextView tvCompanyDepartment;
    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.fulidaiyu)
    LinearLayout fulidaiyu;
    @BindView(R.id.zhiweimiaoshu)
    LinearLayout zhiweimiaoshu;
    @BindView(R.id.xiangguanyaoqiu)
    LinearLayout xiangguanyaoqiu;
    @BindView(R.id.mianshianpai)
    LinearLayout mianshianpai;
    @BindView(R.id.tv_count_job_detail1)
    TextView tvCountJobDetail1;
    @BindView(R.id.top_llt)
    LinearLayout topLlt;
    @BindView(R.id.bottom_llt)
    LinearLayout bottomLlt;

    /**
     * Assigned by every onMessage call, whatever its result status, so it stays null only until
     * the first response is parsed.
     */
    private PositionPreviewInfoBean previewInfo;

    /**
     * Built once in initViews with 4dp margins on every side. The same instance is passed to every
     * tag view that addTags adds.
     */
    private ViewGroup.MarginLayoutParams marginParams;
    /**
     * Returned to the caller by both back paths. It is 0 until a successful showResult or any
     * onActivityResult sets it to 100.
     */
    private int resultCode = 0;

    /**
     * shareUrl and avatarUrl keep these starting values until onMessage replaces them. onClick
     * reads both on every click.
     */
    String shareUrl = "http";
    String avatarUrl = "http";

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter. The rest of the class casts presenter to PositionPresenter,
        // so any override must still return that type.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_position_detail;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field used below is null until
        // TgPositionDetailActivity_ViewBinding assigns it.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        // Both bars stay hidden; nothing in this class shows them again.
        topLlt.setVisibility(View.GONE);
        bottomLlt.setVisibility(View.GONE);
        baseTopText1.setText("职位详情");
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(resultCode);
                finish();
            }
        });
        // Gives the system back action the same result-then-finish behaviour as the left title
        // button, so the caller sees resultCode either way.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams = new ViewGroup.MarginLayoutParams(params);
        // addTags relies on these params, so tags can only be added after initViews has run.
        marginParams.setMargins(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4));
        // Each of these three views uses the activity as its listener, and onClick dispatches on
        // the view id.
        llEditorJob.setOnClickListener(this);
        llDeleteJob.setOnClickListener(this);
        baseTopRightBtn.setOnClickListener(this);
    }

    /**
     * Adds one styled TextView per comma-separated item. "Java,SQL,Git" gives three tags. Java's
     * split drops trailing empty pieces, so "a,b," gives two tags, but "a,,b" gives three, one of
     * them empty. The caller must clear the layout first, or the tags pile up.
     */
    private void addTags(String str, FlowLayout prentLayout) {
        String tags[] = str.split(",");
        for (int j = 0; j < tags.length; j++) {
            TextView small = new TextView(this);
            small.setText(tags[j]);
            small.setTextSize(12);
            small.setPadding(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 4));
            small.setBackgroundResource(R.drawable.bg_blue_small);
            small.setTextColor(getResources().getColor(R.color.white));
            prentLayout.addView(small, marginParams);
        }
    }


    @Override
    public void initData() {
        positionId = getIntent().getStringExtra("id");
        // Without an id, no request is made and no loading indicator is shown.
        if (!StringUtils.isEmpty(positionId)) {
            showLoading("");
            ((PositionPresenter) presenter).showJob(positionId);
        }
    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void onClick(View v) {
        // The share payload is rebuilt on every click, even for edit and delete, using whatever
        // shareUrl, avatarUrl and title text are current.
        UMWeb shareWebMedia = new UMWeb(shareUrl);
        shareWebMedia.b(AppConstants.appTitle + tvCompanyName.getText().toString() + "招聘" + baseTopText1.getText().toString() + "，钱多，离家近！待遇好的惊呆了！");
        shareWebMedia.setThumb(ShareUtils.createMedia(avatarUrl, currentActivity));
        shareWebMedia.a("3秒找到好工作！" + "\n" + AppConstants.appName + "拉近距离！");
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        switch (v.getId()) {
            case R.id.base_top_right_btn:
                showShareBoard(shareUrl, this, shareWebMedia);
                break;
            case R.id.ll_editor_job:
                // Ignores edit taps until the first preview response has been parsed.
                if (previewInfo == null) return;
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a String whatever type getId returns.
                bundle.putString("id", previewInfo.getData().getId() + "");
                // Request code 1 is not checked: onActivityResult reacts the same way to any
                // returning activity.
                startActivityWithBundleForResult(ReleasePositionActivity.class, bundle, 1);
                break;
            case R.id.ll_delete_job:
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否删除此职位？");
                // Only the positive button sends the delete request. Its outcome is handled by
                // showResult, which finishes the screen with 100 on success.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((PositionPresenter) presenter).deleteJob(positionId);
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is built in any case but shown only when an id was received.
                if (!StringUtils.isEmpty(positionId))
                    dialog.show();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showResult(String result) {
        // Status 1 sets resultCode to 100 and closes the screen at once. Any other status shows
        // result_str and passes the status, as a string, to UserSession.handleLogoutStatus.
        MsgBean fu = GsonHelper.fromJson(result, MsgBean.class);

        if (fu.getResult_status() == 1) {
            resultCode = 100;
            setResult(resultCode);
            finish();
        } else {
            UiUtils.showToast(fu.getResult_str());
            UserSession.handleLogoutStatus(this, fu.getResult_status() + "");
        }
    }

    @Override
    public void onLoad() {
        // Dismisses the indicator that initData opened with showLoading.
        dismissLoading();
    }

    @Override
    public void showPositionDetail(String result) {

    }

    @Override
    public void showPositionTip(String result) {

    }

    @Override
    public void onMessage(String result) {//获取预览信息
        previewInfo = GsonHelper.fromJson(result, PositionPreviewInfoBean.class);
        // Views are filled only on status 1. Otherwise the same toast and logout check as
        // showResult run, and all_llt keeps its visibility.
        if (previewInfo.getResult_status() == 1) {
            shareUrl = previewInfo.getData().getShare_url();
            baseTopText1.setText(previewInfo.getData().getJob_name());
            tvJobName.setText(previewInfo.getData().getJob_name());
            // For paylow 8 and payhight 12 this shows "¥8k-12k".
            tvJobMoney.setText("¥" + previewInfo.getData().getPaylow() + "k-" + previewInfo.getData().getPayhight() + "k");
            tvWorkYear.setText(previewInfo.getData().getNianxian());
            tvWorkStudy.setText(previewInfo.getData().getXueli());
            wlJobEvent.removeAllViews();
            if (!StringUtils.isEmpty(previewInfo.getData().getSkills_arr()))
                addTags(previewInfo.getData().getSkills_arr(), wlJobEvent);
            tvWorkCity.setText(previewInfo.getData().getArea_str());
            // A show_company of 1 shows tvWebCompany; any other value hides it.
            if (previewInfo.getData().getShow_company() == 1) {
                tvWebCompany.setVisibility(View.VISIBLE);
            } else {
                tvWebCompany.setVisibility(View.GONE);
            }
            // The count excludes this position itself: a job_count of 5 shows "其他4个职位".
            tvJobNum.setText("其他" + (previewInfo.getData().getJob_count() - 1) + "个职位");
            if (!StringUtils.isEmpty(previewInfo.getData().getAvatar())) {
                ImageLoader.loadProductImage(this, previewInfo.getData().getAvatar(), imgBoss, 1);
            }
            // avatarUrl is updated even when the avatar is empty and no image was loaded. onClick
            // passes it to ShareUtils.createMedia.
            avatarUrl = previewInfo.getData().getAvatar();
            tvBossName.setText(previewInfo.getData().getRealname() + "");
            tvJobDepartment.setText(previewInfo.getData().getZhiwei() + " | " + previewInfo.getData().getNick_name());
            tvCompanyName.setText(previewInfo.getData().getC_name() + "");
            tvCompanyDepartment.setText(previewInfo.getData().getHangye() + "");
            tvCompanyNum.setText(previewInfo.getData().getGuimo() + "");
            tvCompanyAddress.setText(previewInfo.getData().getAdd_str());
            // The listener reads previewInfo when it is clicked, not when it is set, so after a
            // reload it uses the newest data.
            tvCompanyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nick", previewInfo.getData().getNick_name());
                    bundle.putString("ads", previewInfo.getData().getAdd_str());
                    bundle.putString("lat", previewInfo.getData().getBd_lat());
                    bundle.putString("lng", previewInfo.getData().getBd_lng());
                    startActivityWithExtras(SoftwareLocationAty.class, bundle);
                }
            });
            tvCountJobDetail1.setText(previewInfo.getData().getArea_str());
            // These optional sections are only ever made visible here, and each only when its
            // string is non-empty. Nothing in this class hides them again after a later reload.
            if (!StringUtils.isEmpty(previewInfo.getData().getFuli_arr()))
                fulidaiyu.setVisibility(View.VISIBLE);
            wlWelfare.removeAllViews();
            // Like the skills tags, this only runs when the welfare string is not empty.
            if (!StringUtils.isEmpty(previewInfo.getData().getFuli_arr()))
                addTags(previewInfo.getData().getFuli_arr(), wlWelfare);
            if (!StringUtils.isEmpty(previewInfo.getData().getMiaoshu()))
                zhiweimiaoshu.setVisibility(View.VISIBLE);
            tvJobDescribe.setText(previewInfo.getData().getMiaoshu());
            if (!StringUtils.isEmpty(previewInfo.getData().getXiangguan()))
                xiangguanyaoqiu.setVisibility(View.VISIBLE);
            tvJobRequire.setText(previewInfo.getData().getXiangguan());
            if (!StringUtils.isEmpty(previewInfo.getData().getMianshi()))
                mianshianpai.setVisibility(View.VISIBLE);
            tvPlanInterview.setText(previewInfo.getData().getMianshi());
            // The whole content area appears only after a successful response has filled it.
            findViewById(R.id.all_llt).setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(previewInfo.getResult_str());
            UserSession.handleLogoutStatus(this, previewInfo.getResult_status() + "");
        }

    }

    @Override
    public void showPositionError(String result) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the editor marks the result as changed and reloads the same position,
        // whatever the request code or result code.
        this.resultCode = 100;
        ((PositionPresenter) presenter).showJob(positionId);
    }

    @Override
    public void onReset() {
        // Shows the shared network-error message.
        UiUtils.showNetworkError();
    }


}
