/*
 * Shows one job posting's details on the company side and lets the company share, edit or delete
 * it. initViews binds the views and wires the toolbar fade and the click handlers. initData reads
 * the intent extras and asks the PositionPresenter for the position. The JSON handed to onMessage
 * fills the screen and keeps the parsed bean in previewInfo, which the edit and address clicks
 * read later. The fields resultCode, shareUrl, avatarUrl and descExpanded carry state between
 * callbacks, and every way back out passes resultCode to setResult so the caller can tell whether
 * the position was edited or deleted.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.Personalui.frament.job.SoftwareLocationAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.detail.PositionPreviewInfoBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.companyui.delivery.DeliveryAty;
import com.dalvivio.zlapp.companyui.frament.message.CollectedCActivity;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.umeng.socialize.media.UMWeb;

public class PositionDetailActivity extends BaseAty1 implements PositionView {
    @BindView(R.id.tv_count_job_detail)
    TextView tvCountJobDetail;
    @BindView(R.id.tv_name_hr_detail)
    TextView tvNameHrDetail;
    @BindView(R.id.tv_job_company_addr_detail)
    TextView tvJobCompanyAddrDetail;
    @BindView(R.id.tv_job_content_detail)
    TextView tvJobContentDetail;
    @BindView(R.id.tv_job_require_detail)
    TextView tvJobRequireDetail;
    @BindView(R.id.llt_job_content_detail)
    LinearLayout lltJobContentDetail;
    @BindView(R.id.tv_job_metting_detail)
    TextView tvJobMettingDetail;
    @BindView(R.id.llt_chakan)
    LinearLayout lltChakan;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.llt_shoucang)
    LinearLayout lltShoucang;
    @BindView(R.id.tv_save_num)
    TextView tvSaveNum;
    @BindView(R.id.llt_gnzx)
    LinearLayout lltGnzx;
    @BindView(R.id.top_llt)
    LinearLayout topLlt;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.send_guanzhu)
    TextView sendGuanzhu;
    @BindView(R.id.toolbarMine)
    RelativeLayout toolbarMine;
    @BindView(R.id.llt_toudi)
    LinearLayout lltToudi;
    @BindView(R.id.tv_exp_resume)
    TextView tvExpResume;
    @BindView(R.id.tv_arrange_of_pay_resume)
    TextView tvArrangeOfPayResume;
    @BindView(R.id.tv_name_of_job_resume)
    TextView tvNameOfJobResume;
    @BindView(R.id.tv_company_industy_detail)
    TextView tvCompanyIndustyDetail;
    @BindView(R.id.tv_count_job_detail1)
    TextView tvCountJobDetail1;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.main_img)
    View mainImg;
    @BindView(R.id.iv_bgtitle)
    KenBurnsView ivBgtitle;

    @BindView(R.id.tv_name_of_job_resume1)
    LinearLayout tvNameOfJobResume1;
    @BindView(R.id.tv_othermore)
    LinearLayout tvOthermore;
    @BindView(R.id.text_job_content_pinglun)
    TextView textJobContentPinglun;
    @BindView(R.id.list_job_content_pinglun)
    CustomListview listJobContentPinglun;
    @BindView(R.id.text_job_content_pinglun1)
    TextView textJobContentPinglun1;
    @BindView(R.id.llt_job_content_pinglun)
    LinearLayout lltJobContentPinglun;
    @BindView(R.id.llt_zoon)
    LinearLayout lltZoon;
    @BindView(R.id.customotherlist)
    CustomListview customotherlist;
    @BindView(R.id.llt_job_require_detail)
    LinearLayout lltJobRequireDetail;
    @BindView(R.id.llt_job_metting_detail)
    LinearLayout lltJobMettingDetail;
    @BindView(R.id.iv_head_hr_detail)
    ImageView ivHeadHrDetail;
    @BindView(R.id.tv_duty_hr_detail)
    TextView tvDutyHrDetail;
    @BindView(R.id.tv_company_guimo_detail)
    TextView tvCompanyGuimoDetail;
    @BindView(R.id.llt_company_industy_detail)
    LinearLayout lltCompanyIndustyDetail;
    @BindView(R.id.tv_company_name_detail)
    TextView tvCompanyNameDetail;
    @BindView(R.id.tv_name_of_job_resume1_txt)
    TextView tvNameOfJobResume1Txt;
    @BindView(R.id.fl_lable_job_detail)
    FlowLayout flLableJobDetail;
    @BindView(R.id.tv_company_rongzi_detail)
    TextView tvCompanyRongziDetail;
    @BindView(R.id.llt_rz)
    LinearLayout lltRz;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.llt_lable_job)
    LinearLayout lltLableJob;
    @BindView(R.id.fl_welfer_detail)
    FlowLayout flWelferDetail;
    @BindView(R.id.llt_fulidaiyu)
    LinearLayout lltFulidaiyu;
    @BindView(R.id.iv_jianjie)
    ImageView ivJianjie;
    @BindView(R.id.iv_jianjie_llt)
    LinearLayout ivJianjieLlt;
    @BindView(R.id.llt_stop)
    LinearLayout lltStop;
    @BindView(R.id.llt_other)
    LinearLayout lltOther;
    @BindView(R.id.ll_delete_job)
    LinearLayout llDeleteJob;
    @BindView(R.id.ll_editor_job)
    LinearLayout llEditorJob;

    @BindView(R.id.Hmenu_RecyclerView)
    RecyclerView HmenuRecyclerView;

    /**
     * Taken from the "id" extra and used by showJob, deleteJob and the background click. That
     * click runs Integer.parseInt on it, so the id must be a numeric string there.
     */
    private String positionId;
    /**
     * Null until onMessage parses a response, so the edit click checks it before use; the address
     * click reads it when tapped and so sees the latest load.
     */
    private PositionPreviewInfoBean previewInfo;
    /**
     * Built once in initViews with 4dp on every side and passed to both tag helpers, so those
     * helpers must not run before initViews.
     */
    private ViewGroup.MarginLayoutParams marginParams;
    /**
     * Stays 0 unless the user came back from editing (set to 100 in onActivityResult) or a delete
     * succeeded (101 in showResult); both back handlers send it with setResult.
     */
    private int resultCode = 0;
    /**
     * Replaced in onMessage by the response's share URL; a share tapped before the data loads uses
     * this initial value.
     */
    String shareUrl = "http";
    /**
     * Used as the share thumbnail; onMessage sets it from the response avatar even when that
     * avatar is empty.
     */
    String avatarUrl = "http";


    @Override
    protected WeakReferenceHolder createPresenter() {
        // Presenter creation goes through newPresenter(), which always returns a new
        // PositionPresenter; the casts to PositionPresenter elsewhere in this class depend on
        // that.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a background image path is stored under "tel_login"/"minebgimg4", it is loaded into
        // the header with the current drawable as placeholder, so it replaces the background from
        // the response whenever the screen resumes.
        if (!StringUtils.isEmpty(SpUtils.getString("tel_login", "minebgimg4", ""))) {
            ImageLoader.loadImageWithDrawable(SpUtils.getString("tel_login", "minebgimg4", ""), this, ivBgtitle.getDrawable(), ivBgtitle);
            SpUtils.removeValues(new String[]{"tel_login", "minebgimg3", ""});
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the stored background path so it is not applied the next time this screen opens.
        SpUtils.removeValues(new String[]{"tel_login", "minebgimg4", ""});
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_position_detail_new;
    }

    @Override
    public void initViews() {
        // Must run first, since every @BindView field is null until bound.
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // One third of 190dp in pixels; for example, if dpToPx returns 570 the threshold is 190px.
        // The scroll listener fades the toolbar between one and two times this value.
        scrollThreshold = DensityUtils.dpToPx(currentActivity, 190) / 3;
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("");
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back 0, 100 or 101 so the opening screen knows whether to refresh its
                // list.
                setResult(resultCode);
                finish();
            }
        });

        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams = new ViewGroup.MarginLayoutParams(lp);
        marginParams.setMargins(DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this, 4),
                DensityUtils.dpToPx(this, 4), DensityUtils.dpToPx(this, 4));

        // These three views go through this activity's onClick(View), which tells them apart by
        // view id.
        llEditorJob.setOnClickListener(this);
        llDeleteJob.setOnClickListener(this);
        baseTopRightBtn.setOnClickListener(this);


        sendGuanzhu.setText("点我换背景");
        lltGnzx.setVisibility(View.GONE);
        // The starting look matches the first scroll branch: light icons, transparent title text
        // and a transparent toolbar over the header image.
        imgBack.setImageResource(R.mipmap.app_backc);
        imgShare.setImageResource(R.mipmap.app_farec);
        baseTopText1.setTextColor(Color.argb(0, 255, 255, 255));
        toolbarMine.setBackgroundColor(Color.argb(0, 144, 151, 166));
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= scrollThreshold) {//滑动距离小于等于scrollThreshold，设置标题头透明度为：0
                    imgBack.setImageResource(R.mipmap.app_backc);
                    imgShare.setImageResource(R.mipmap.app_farec);
                    baseTopText1.setTextColor(Color.argb(0, 255, 255, 255));
                    toolbarMine.setBackgroundColor(Color.argb(0, 144, 151, 166));
                } else if (scrollY > scrollThreshold && scrollY <= scrollThreshold * 2) {//滑动距离在scrollThreshold与其两倍之间时按比例渐变
                    float s = (float) scrollY / (scrollThreshold * 2);
                    float s1 = s * 255;
                    imgBack.setImageResource(R.mipmap.app_backcb);
                    imgShare.setImageResource(R.mipmap.app_farecb);
                    baseTopText1.setTextColor(Color.argb((int) s1, 0, 0, 0));
                    toolbarMine.setBackgroundColor(Color.argb((int) s1, 255, 255, 255));
                } else if (scrollY > scrollThreshold * 2) {
                    imgBack.setImageResource(R.mipmap.app_backcb);
                    imgShare.setImageResource(R.mipmap.app_farecb);
                    baseTopText1.setTextColor(Color.argb(255, 0, 0, 0));
                    toolbarMine.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }

            }

        });

        lltChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared list screen in "scanned" mode and passes the browse count as
                // currently shown.
                Intent saveintent = new Intent(currentActivity, CollectedCActivity.class);
                saveintent.putExtra("num", tvBrowseNum.getText().toString());
                saveintent.putExtra("state", "scanned");
                startActivity(saveintent);
            }
        });
        lltShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target screen in "collected" mode, with the saved count as shown.
                Intent intent = new Intent(currentActivity, CollectedCActivity.class);
                intent.putExtra("state", "collected");
                intent.putExtra("num", tvSaveNum.getText().toString());
                currentActivity.startActivity(intent);
            }
        });
        lltToudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the delivery list, passing the send count text from the stats row.
                Bundle extra = new Bundle();
                extra.putString("num", tvSendNum.getText().toString());
                startActivityWithExtras(DeliveryAty.class, extra);
            }
        });
    }


    /**
     * 将逗号分隔的标签以纯文本形式加入流式布局
     */
    private void addTextTags(String tags, FlowLayout flowLayout) {
        // Every comma-separated piece becomes one plain 14sp TextView with no background. An empty
        // string still gives one empty tag, so callers check for emptiness first.
        String[] split = tags.split(",");
        for (int i = 0; i < split.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(split[i]);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.base_title_bg));
            flowLayout.addView(tv, marginParams);
        }
    }

    /**
     * Styled variant with 12sp text, 8dp/4dp padding and a rounded white background. String.split
     * drops trailing empty pieces, so "a,b," gives two tags, but "a,,b" gives an empty tag in the
     * middle.
     */
    private void addStyledTags(String tags, FlowLayout flowLayout) {
        String[] split = tags.split(",");//标签，格式示例：1,2,3,4,5,6
        for (int i = 0; i < split.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(split[i]);
            tv.setTextSize(12);
            tv.setPadding(DensityUtils.dpToPx(this, 8), DensityUtils.dpToPx(this, 4),
                    DensityUtils.dpToPx(this, 8), DensityUtils.dpToPx(this, 4));
            tv.setBackgroundResource(R.drawable.border_white_r15);
            tv.setTextColor(getResources().getColor(R.color.black));
            flowLayout.addView(tv, marginParams);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Null when the extra is missing; in that case the emptiness check below skips loading,
        // and the screen stays as the layout leaves it.
        positionId = intent.getStringExtra("id");
        int type = 0;
        try {
            // Defaults to 0 when absent. Type 1 hides the whole stats row; any other value fills
            // it from the four count extras the caller passed.
            type = intent.getIntExtra("type", 0);
        } catch (Exception ex) {

        }

        if (1 == type) {
            topLlt.setVisibility(View.GONE);

        } else {
            tvBrowseNum.setText(intent.getStringExtra("browse_num"));
            tvSaveNum.setText(intent.getStringExtra("save_num"));
            tvShareNum.setText(intent.getStringExtra("share_num"));
            tvSendNum.setText(intent.getStringExtra("send_num"));
        }


        // Loading starts only with a usable id, because the request, the background click and
        // later the delete all need it.
        if (!StringUtils.isEmpty(positionId)) {
            showLoading("");
            ivBgtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    bundle.putInt("id", Integer.parseInt(positionId));
                    AppNavigator.openMineBackground(currentActivity, bundle);
                }
            });
            ((PositionPresenter) presenter).showJob(positionId);
        }
    }

    protected PositionPresenter newPresenter() {

        return new PositionPresenter();
    }

    @Override
    public void onClick(View v) {
        // The share object is built on every click, including delete and edit, from the current
        // shareUrl, avatarUrl, company name and title text, so its text reflects whatever
        // onMessage last set.
        UMWeb media = new UMWeb(shareUrl);
        media.b(AppConstants.appTitle + tvCompanyNameDetail.getText().toString() + "招聘" + baseTopText1.getText().toString() + "，钱多，离家近！待遇好的惊呆了！");
        media.setThumb(ShareUtils.createMedia(avatarUrl, currentActivity));
        media.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");

        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        View root = contentView.getChildAt(0);

        int i = v.getId();
        if (i == R.id.base_top_right_btn) {
            showShareBoard(shareUrl, this, media);

        } else if (i == R.id.ll_delete_job) {
            ConfirmDialog dialog = new ConfirmDialog(PositionDetailActivity.this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("是否删除此职位？");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //点击确认 按钮触发的事件
                    ((PositionPresenter) presenter).deleteJob(positionId);    //调删除职位接口
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //点击取消按钮触发的事件
                }
            });
            if (!StringUtils.isEmpty(positionId)) {//由于是和职位id关联，故需判断此id是否存在
                dialog.show();
            }
        } else if (i == R.id.ll_editor_job) {
            // Editing needs the loaded data; the id sent to the edit screen comes from the
            // response rather than from positionId.
            if (previewInfo == null || previewInfo.getData() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", previewInfo.getData().getId() + "");
            // Request code 1 is not checked on return; onActivityResult reloads for any result.
            startActivityWithBundleForResult(ReleasePositionActivity.class, bundle, 1);

        }
    }

    @Override
    public void showPositionDetail(String detailResp) {
    }

    @Override
    public void showPositionTip(String tipResp) {

    }

    @Override
    public void showPositionError(String extraResp) {
    }

    @Override
    public void showResult(String result) {
        // A status of 1 means the delete succeeded: 101 is set as the result and the screen
        // closes. Any other status shows the server message and passes the status code as a string
        // to the logout handling.
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            resultCode = 101;
            setResult(resultCode);
            finish();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + msgBean.getResult_status());
        }
    }

    @Override
    public void onLoad() {
        // Closes the loading dialog opened in initData.
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
        // A status of 1 fills every section. Any other status shows the message and hands the
        // status to the logout handling, and the scroll view and the edit/delete buttons are not
        // made visible.
        previewInfo = GsonHelper.fromJson(message, PositionPreviewInfoBean.class);
        if (previewInfo.getResult_status() == 1) {

            shareUrl = previewInfo.getData().getShare_url();
            baseTopText1.setText(previewInfo.getData().getJob_name());
            tvNameOfJobResume.setText(previewInfo.getData().getJob_name());
            // For example, paylow 8 and payhight 12 display as "¥8k-12k".
            tvArrangeOfPayResume.setText("¥" + previewInfo.getData().getPaylow() + "k" +
                    "-" + previewInfo.getData().getPayhight() + "k");
            String exp = previewInfo.getData().getNianxian() + "/" + previewInfo.getData().getXueli();
            // When one of the two parts is empty the string has a leading or trailing slash. For
            // example, "3年" and "" give "3年/", and the replace turns that into "3年". The replace
            // removes every slash in the string.
            if (exp.startsWith("/") || exp.endsWith("/")) {
                exp = exp.replace("/", "");
            }
            tvExpResume.setText(exp);
            if (!StringUtils.isEmpty(previewInfo.getData().getRongzi())) {
                tvCompanyRongziDetail.setText(previewInfo.getData().getRongzi());
            } else {
                lltRz.setVisibility(View.GONE);


            }

            // Cleared first because onActivityResult reloads after an edit, and without this the
            // skill tags would be added twice.
            flLableJobDetail.removeAllViews();
            if (!StringUtils.isEmpty(previewInfo.getData().getSkills_arr())) {
                addStyledTags(previewInfo.getData().getSkills_arr(), flLableJobDetail);
                lltLableJob.setVisibility(View.VISIBLE);
            } else {
                lltLableJob.setVisibility(View.GONE);
            }

            // A show_company value of 1 shows the company block; any other value hides it.
            if (previewInfo.getData().getShow_company() == 1) {
                tvNameOfJobResume1.setVisibility(View.VISIBLE);

            } else {

                tvNameOfJobResume1.setVisibility(View.GONE);

            }

            // With job_count 4 the label reads "其他3个职位"; with 1 or less it is hidden, although its
            // text is still set.
            if(previewInfo.getData().getJob_count()<=1){
                tvCountJobDetail.setVisibility(View.GONE);
            }
            tvCountJobDetail.setText("其他"+(previewInfo.getData().getJob_count()-1)+"个职位");

            if (!StringUtils.isEmpty(previewInfo.getData().getAvatar())) {
                ImageLoader.loadProductImage(this, previewInfo.getData().getAvatar(), ivHeadHrDetail, 1);

            }
            avatarUrl = previewInfo.getData().getAvatar();
            tvNameHrDetail.setText("" + previewInfo.getData().getRealname());
            tvDutyHrDetail.setText(previewInfo.getData().getZhiwei() + " | " + previewInfo.getData().getNick_name());

            tvCompanyNameDetail.setText("" + previewInfo.getData().getC_name());

            if(StringUtils.isEmpty(previewInfo.getData().getHangye())){
                lltCompanyIndustyDetail.setVisibility(View.GONE);
            }
            tvCompanyIndustyDetail.setText("" + previewInfo.getData().getHangye());
            tvCompanyGuimoDetail.setText("" + previewInfo.getData().getGuimo());
            tvJobCompanyAddrDetail.setText(previewInfo.getData().getAdd_str());
            // Passes the nickname, address and the bd_lat/bd_lng strings from the latest response
            // to the location screen.
            tvJobCompanyAddrDetail.setOnClickListener(new View.OnClickListener() {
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
            // The response background may later be replaced by a locally stored one in onResume.
            ImageLoader.loadImageSource(previewInfo.getData().getBackground_img(), currentActivity, ivBgtitle);


            // The listener removes itself before doing anything, so it runs once, on the first
            // draw after this load. By then the description set further down has been laid out, so
            // getLineCount reflects the new text and the expand toggle appears only when it is
            // longer than 3 lines.
            tvJobContentDetail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvJobContentDetail.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (tvJobContentDetail.getLineCount() > 3) {
                        ivJianjieLlt.setVisibility(View.VISIBLE);
                    } else {
                        ivJianjieLlt.setVisibility(View.GONE);
                    }

                    return true;
                }
            });

            // Makes links inside the description text clickable.
            tvJobContentDetail.setMovementMethod(LinkMovementMethod.getInstance());

            ivJianjieLlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When descExpanded is true, a click lifts the line limit and sets it to
                    // false; otherwise the text is cut back to 3 lines and it becomes true. It
                    // starts as true, so the first click expands. The layout params are reset to
                    // wrap content so the height is measured again.
                    if (descExpanded) {
                        descExpanded = false;
                        ivJianjie.setBackgroundResource(R.mipmap.app_jobscompmore1);
                        tvJobContentDetail.setMaxLines(Integer.MAX_VALUE);
                        tvJobContentDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        descExpanded = true;
                        tvJobContentDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tvJobContentDetail.setMaxLines(3);
                        ivJianjie.setBackgroundResource(R.mipmap.app_jobscompmore);

                    }


                }
            });


            // Welfare tags are rebuilt only when the list is non-empty; otherwise the whole
            // section is hidden.
            if (!StringUtils.isEmpty(previewInfo.getData().getFuli_arr())) {
                lltFulidaiyu.setVisibility(View.VISIBLE);
                flWelferDetail.removeAllViews();
                addTextTags(previewInfo.getData().getFuli_arr(), flWelferDetail);

            } else {
                lltFulidaiyu.setVisibility(View.GONE);

            }
            // Each text section is made visible only when it has content, but its text is set in
            // either case.
            if (!StringUtils.isEmpty(previewInfo.getData().getMiaoshu())) {
                lltJobContentDetail.setVisibility(View.VISIBLE);
            }
            tvJobContentDetail.setText(previewInfo.getData().getMiaoshu());
            if (!StringUtils.isEmpty(previewInfo.getData().getXiangguan())) {
                lltJobRequireDetail.setVisibility(View.VISIBLE);
            }
            tvJobRequireDetail.setText(previewInfo.getData().getXiangguan());
            if (!StringUtils.isEmpty(previewInfo.getData().getMianshi())) {
                lltJobMettingDetail.setVisibility(View.VISIBLE);
            }
            tvJobMettingDetail.setText(previewInfo.getData().getMianshi());
            // The content and the edit/delete buttons appear only after a successful load, so
            // those actions always have data behind them.
            scrollview.setVisibility(View.VISIBLE);
            llDeleteJob.setVisibility(View.VISIBLE);
            llEditorJob.setVisibility(View.VISIBLE);

        } else {
            UiUtils.showToast(previewInfo.getResult_str());
            UserSession.handleLogoutStatus(this, "" + previewInfo.getResult_status());

        }
    }

    @Override
    public void onReset() {
        // Called when the request fails at network level; a generic network error is shown.
        UiUtils.showNetworkError();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Read and flipped only by the description toggle click; true means the next click expands the
     * text.
     */
    boolean descExpanded = true;
    /**
     * Set once in initViews and read by the scroll listener.
     */
    int scrollThreshold;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the edit screen, even a cancelled one, marks the result as 100 and
        // reloads the position; onMessage clears the old tags before adding new ones.
        this.resultCode = 100;//返回结果为刷新 事件；
        ((PositionPresenter) presenter).showJob(positionId);

    }

}
