/*
 * Shows and edits a company's basic profile. On start the presenter is asked for the company
 * record, and showEnterpriseInfo fills the labels and the ids kept in fields (industry, scale,
 * financing stage). Each row opens its own editor: sub-activities for industry, introduction,
 * website and short name, a bottom wheel for scale, a drop-down list for financing stage, and a
 * gallery or camera flow for the logo. Most edits send a partial update at once through
 * submitPartialInfo. The finish button needs an industry and a scale, sends the full map through
 * editCompanyInfoNew, and showResult closes the screen on a status of 1.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.bean.COMPANYBEAN.company.base.ComBaseInfoBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.fastper.CompanyIndustryActivity;
import com.dalvivio.zlapp.companyui.fastper.CompanyNicknameActivity;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CompanyBaseActivity extends BaseAty1 implements EnterpriseView {

    /**
     * Bottom wheel for company scale, rebuilt on every tap of the scale row; a pick sets tvSize
     * and guimoId.
     */
    EducationPopup guimoWheel;
    /**
     * showRongziPopup creates this list popup anew and showSharePopup sets it back to null, so a
     * non-null value means a popup may be open.
     */
    DropDownPopupWindow rongziPopup;        // 融资

    @BindView(R.id.tv_full_name)
    TextView tvFullName;        // 公司全称
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;      // 公司简称
    @BindView(R.id.tv_industry)
    TextView tvIndustry;        // 所属行业
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;  // 所属行业
    @BindView(R.id.tv_size)
    TextView tvSize;            // 公司规模
    @BindView(R.id.rl_scale)
    RelativeLayout rlScale;     // 公司规模
    @BindView(R.id.img_logo)
    ImageView imgLogo;          // logo
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;      // logo
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;    // 公司简介
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce; // 公司简介
    @BindView(R.id.tv_web)
    TextView tvWeb;             // 公司网址
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;       // 公司网址
    @BindView(R.id.activity_company_base)
    LinearLayout activityCompanyBase;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.rlt_simple_name)
    RelativeLayout rltSimpleName;

    /**
     * Last record parsed by showEnterpriseInfo; its values are copied out once, and the screen
     * then works from the fields below.
     */
    private ComBaseInfoBean baseInfo;
    private int guimoId = 0;
    /**
     * An empty string means no industry is chosen. That blocks the finish button and leaves
     * hangye_id out of partial updates.
     */
    private String hangyeId = "";
    private String hangyeTypeId = "";
    private File imageFile;
    /**
     * Permission set checked before the logo picker opens.
     */
    String[] permissions7 = AppConstants.requiredPermissions;

    /**
     * Results are routed by request code alone, so these codes must stay distinct from each other
     * and from the literal 101, 10 and 110 used in onActivityResult.
     */
    private static final int REQUEST_INDUSTRY = 100;
    private static final int REQUEST_INTRODUCE = 200;
    private static final int REQUEST_WEB = 300;

    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_ok)
    RadioButton rbOk;
    @BindView(R.id.rb_group)
    RadioGroup rbGroup;
    @BindView(R.id.llt_rz)
    LinearLayout lltRz;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.scollview)
    ScrollView scollview;
    /**
     * Sent as rongzi in every update and defaults to "1". Ids up to 1 are treated like the first
     * list entry: the yes/no radio row shows and the text label hides.
     */
    String rongziId = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_base;
    }
    /**
     * The casts throughout this class expect this presenter to be an EnterprisePresenter.
     */
    protected WeakReferenceHolder initPresenter() {
        return createPresenter();
    }

    // 融资
    private void showRongziPopup(View anchorView) {
        View view = getLayoutInflater().inflate(
                R.layout.item_of_rzlayout, null, false);
        // A fresh full-size popup is built on each call, so the old one must already be dismissed
        // or dropped.
        rongziPopup = new DropDownPopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // A touch that reaches the popup's root view closes the popup.
        view.setOnTouchListener(this::onPopupTouch);

        //准备数据

        ListView view1 = (ListView) view.findViewById(R.id.listview);

        List<Stringbean> rongziList = new ArrayList<>();

        // Options come from the cached settings as "id:name" pairs joined by ";". For example,
        // "1:A;2:B" gives two entries with ids "1" and "2".
        String[] s = UserSession.getBeanValue("get_seting", SetingAllBean.class).getRongzi_status().split(";");
        for (int i = 0; i < s.length; i++) {
            // An entry without a colon throws ArrayIndexOutOfBoundsException at index 1 and is
            // skipped, so one bad entry does not stop the rest of the list.
            try {
                String id = s[i].split(":")[0];
                String name = s[i].split(":")[1];

                rongziList.add(new Stringbean(id, name));

            } catch (Exception e) {

            }
        }

        view1.setAdapter(new BaseListAdapter2<Stringbean>(this, rongziList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv;
                // The row's TextView is stored as the view tag, so a recycled row reuses it
                // without another lookup.
                if (convertView == null) {

                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_of_onetextviewm, null);
                    tv = (TextView) convertView
                            .findViewById(R.id.tv_profession_edubg);
                    convertView.setTag(tv);
                } else {
                    tv = (TextView) convertView.getTag();
                }
                tv.setText(items.get(position).getText());
                return convertView;
            }
        });

        view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The first entry keeps the radio row and hides the label. Any other entry swaps
                // them, so the chosen name shows in tvRz.
                if (position == 0) {
                    lltRz.setVisibility(View.VISIBLE);
                    tvRz.setVisibility(View.GONE);
                } else {
                    lltRz.setVisibility(View.GONE);
                    tvRz.setVisibility(View.VISIBLE);
                }

                // The id and label are set before closing, because the dismiss listener runs
                // inside showSharePopup and reads tvRz's visibility set just above.
                rongziId = rongziList.get(position).getId();
                tvRz.setText(rongziList.get(position).getText());
                showSharePopup();

            }
        });

        // If the popup closes with the label hidden (first entry picked, or closed without a
        // pick), "no" is checked again. Otherwise rbOk would stay checked, and tapping it again
        // would not fire the change listener that opens this list.
        rongziPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                if (tvRz.getVisibility() == View.GONE) {
                    rbNo.setChecked(true);
                    rbOk.setChecked(false);
                }
            }
        });

        rongziPopup.showAsDropDown(anchorView);
    }


    /**
     * Returns false so the touch is not consumed.
     */
    private boolean onPopupTouch(View v, MotionEvent e) {

        showSharePopup();

        return false;

    }

    /**
     * Errors during dismiss are printed and ignored.
     */
    public void showSharePopup() {
        try {
            if (rongziPopup != null && rongziPopup.isShowing()) {
                rongziPopup.dismiss();
            }
            // The reference is cleared even when the popup was not showing, so no stale window is
            // kept.
            rongziPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("公司基本信息");
        topBack(baseTopLeftBtn);
        // The top-right text acts as the finish button and is handled by the base_top_text2 case
        // in onClick.
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(this);

        rlIndustry.setOnClickListener(this);
        rlIntroduce.setOnClickListener(this);
        rlLogo.setOnClickListener(this);
        rlScale.setOnClickListener(this);
        rlWeb.setOnClickListener(this);

        // The short name is edited with request code 101 and flag xg=1. Its result only updates
        // the label and is not submitted here.
        rltSimpleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("xg", 1);
                bundle.putString("nickName", "" + tvSimpleName.getText().toString());
                startActivityWithBundleForResult(CompanyNicknameActivity.class, bundle, 101);
            }
        });

        // Only a change to rbOk opens the list, anchored under the radio group. A change to rbNo
        // does nothing.
        rbGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        if (checkedId == rbOk.getId()) {

                            showRongziPopup(rbGroup);

                        }

                    }
                });

        // Once a stage is shown as text, tapping the label reopens the list under it.
        tvRz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRongziPopup(tvRz);
            }
        });
    }


    /**
     * Requests the company record from the presenter.
     */
    @Override
    public void initData() {
        ((EnterprisePresenter) presenter).getCompanyInfo();
    }

    protected EnterprisePresenter createPresenter() {
        return new EnterprisePresenter();
    }

    /**
     * Sends whatever fields are set so far. Industry goes only when hangyeId is non-empty, scale
     * and website only when their labels have text, and rongzi always, so the map is never empty.
     * For example, picking a scale with no industry or site set sends {guimo_id, rongzi}.
     */
    public void submitPartialInfo() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty((CharSequence) hangyeId)) {

            queryMap.put("hangye_id", hangyeId);
            queryMap.put("hangye_type_id", hangyeTypeId);
        }
        if (!StringUtils.isEmpty((CharSequence) tvSize.getText().toString())) {
            queryMap.put("guimo_id", "" + guimoId);
        }
        if (!StringUtils.isEmpty((CharSequence) tvWeb.getText().toString())) {
            queryMap.put("c_web", tvWeb.getText().toString());
        }

        queryMap.put("rongzi", rongziId);

        if (queryMap.size() > 0)
            ((EnterprisePresenter) presenter)
                    .editCompanyInfo(queryMap);
    }

    @Override
    public void onClick(View view) {
        // The content frame's first child anchors the scale wheel at the bottom of the screen.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Map<String, String> queryMap;
        switch (view.getId()) {
            // The finish map carries hangye_id, guimo_id and rongzi, plus c_web when set; unlike
            // partial updates, it has no hangye_type_id.
            case R.id.base_top_text2:

                if (StringUtils.isEmpty((CharSequence) hangyeId)) {

                    UiUtils.showToast("请选择公司所属行业");
                    return;
                }
                if (StringUtils.isEmpty((CharSequence) tvSize.getText().toString())) {
                    UiUtils.showToast("请选择公司规模");
                    return;
                }

                queryMap = new HashMap<>();
                queryMap.put("hangye_id", hangyeId);
                queryMap.put("guimo_id", "" + guimoId);

                queryMap.put("rongzi", rongziId);
                if (!StringUtils.isEmpty((CharSequence) tvWeb.getText().toString())) {
                    queryMap.put("c_web", tvWeb.getText().toString());
                }

                ((EnterprisePresenter) presenter).editCompanyInfoNew(queryMap);

                break;
            // The current ids are passed so the picker can start from them. The reply comes back
            // under REQUEST_INDUSTRY.
            case R.id.rl_industry:
                Bundle bundle = new Bundle();
                bundle.putString("hangyeId", hangyeId);
                bundle.putString("shangyeId", hangyeTypeId);
                startActivityWithBundleForResult(CompanyIndustryActivity.class, bundle, REQUEST_INDUSTRY);
                break;
            case R.id.rl_introduce:
                Bundle bundle1 = new Bundle();
                bundle1.putString("jianjie", tvIntroduction.getText().toString());
                startActivityWithBundleForResult(CompanyJianjieActivity.class, bundle1, REQUEST_INTRODUCE);
                break;
            case R.id.rl_logo:
                // The rationale and callback are both set before checkPermissions is called, so
                // they are in place when it runs.
                setPermissionRationale(permissions7, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean hasAcceptPermission) {
                        if (hasAcceptPermission) {
                            openImagePicker();
                        } else {
                            //权限申请失败
                            UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                        }
                    }
                });
                // 具体权限请配置在AppConstants类中。
                checkPermissions();

                break;
            case R.id.rl_scale:

                // The wheel gets a title, the current label text and the scale options from the
                // cached settings. A pick updates the label and id and submits at once.
                guimoWheel = new EducationPopup(this, "公司规模", tvSize.getText().toString(), UserSession.getBeanValue("get_seting", SetingAllBean.class).getGuimo_str(), new EducationPopup.OnEducationSelectedListener() {
                    @Override
                    public void onSelected(String item, String id) {
                        brightenWindow();
                        tvSize.setText(item);
                        // The option id must be numeric, or Integer.parseInt throws
                        // NumberFormatException.
                        guimoId = Integer.parseInt(id);

                        submitPartialInfo();

                    }
                });
                guimoWheel.showAtLocation(
                        contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                        , 0, 0);
                brightenWindowSlightly();

                break;
            case R.id.rl_web:
                Bundle bundle2 = new Bundle();
                bundle2.putString("web", tvWeb.getText().toString());
                startActivityWithBundleForResult(CompanyWebActivity.class, bundle2, REQUEST_WEB);
                break;
            default:
                break;
        }
    }

    public void openImagePicker() {
        showPhotoPickDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editor results are used only on RESULT_OK. Every case except the short name also calls
        // submitPartialInfo, so the change is sent at once.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INDUSTRY:
                    // The industry picker returns its sub id as "sid", stored as hangyeTypeId, and
                    // its display name as "hangye".
                    hangyeTypeId = data.getStringExtra("sid");
                    hangyeId = data.getStringExtra("hangyeId");
                    tvIndustry.setText(data.getStringExtra("hangye"));

                    submitPartialInfo();

                    break;
                case REQUEST_INTRODUCE:
                    tvIntroduction.setText("" + data.getStringExtra("jian"));

                    submitPartialInfo();

                    break;
                case REQUEST_WEB:
                    tvWeb.setText("" + data.getStringExtra("web"));

                    submitPartialInfo();

                    break;

                case 101:
                    tvSimpleName.setText("" + data.getStringExtra("nickname"));
                    break;

                default:
                    break;
            }
        }
        // Photo results are checked outside the switch. Code 10 returns chosen paths under
        // select_result, and only the first is uploaded; code 110 is the camera.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                uploadImage(photos.get(0), 1);
            }
        } else if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                //拍照图片存在 photoPath 字段中
                uploadImage(photoPath, 1);
            }
        }
    }

    /**
     * Empty paths are skipped. Otherwise loading is shown and ImageFileUtils builds multipart
     * parts from the file; only onPartsReady acts, handing the parts to uploadLogo.
     */
    public void uploadImage(String path, int type) {
        if (StringUtils.isEmpty((CharSequence) path)) {
            return;
        }
        showLoading("");
        ImageFileUtils.prepareUploadPart(this, 1, path, ImageFileUtils.cacheDirName, type, new ImageFileUtils.UploadCallback() {
            @Override
            public void onSuccess(List<File> files) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onPartsReady(Map<String, RequestBody> parts, int uploadType) {
                ((EnterprisePresenter) presenter).uploadLogo(parts);
            }
        });
    }

    /**
     * On a status of 1, the reply's data is passed to the image loader as the logo address. Any
     * other status shows its message and goes through the session's logout-status handling.
     */
    @Override
    public void showEnterpriseStatus(String str) {

        MsgBean msgBean = GsonHelper.fromJson(str, MsgBean.class);

        if (msgBean.getResult_status() == 1) {
            ImageLoader.loadProductImage(this, String.valueOf(msgBean.getData()), imgLogo, 1);
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + msgBean.getResult_status());
        }
    }

    /**
     * On a status of 1, this fills every label, copies the ids into fields and resets the
     * financing controls, then makes the scroll view visible last.
     */
    @Override
    public void showEnterpriseInfo(String str) {

        baseInfo = GsonHelper.fromJson(str, ComBaseInfoBean.class);

        if (baseInfo.getResultStatus() == 1) {

            tvFullName.setText("" + baseInfo.getData().getCName());
            tvSimpleName.setText("" + baseInfo.getData().getNickName());
            // A missing id arrives as 0 and is kept as an empty string, so the industry check on
            // submit still asks for a choice.
            int loadedHangyeId = baseInfo.getData().getHangyeId();
            hangyeId = loadedHangyeId == 0 ? "" : "" + loadedHangyeId;
            hangyeTypeId = baseInfo.getData().getHangye_type_id();

            // The industry label prefers the sub-type name and falls back to the top-level name
            // when the sub-type is empty.
            if (StringUtils.isEmpty((CharSequence) baseInfo.getData().getHangye_type())) {
                tvIndustry.setText("" + baseInfo.getData().getHangye());

            } else {
                tvIndustry.setText("" + baseInfo.getData().getHangye_type());

            }
            guimoId = baseInfo.getData().getGuimoId();
            tvSize.setText("" + baseInfo.getData().getGuimo());
            tvIntroduction.setText("" + baseInfo.getData().getCInfo());

            // An empty site leaves the label blank with a hint, which keeps c_web out of both
            // submit maps.
            if (StringUtils.isEmpty((CharSequence) baseInfo.getData().getCWeb())) {
                tvWeb.setHint("选填");

            } else {
                tvWeb.setText("" + baseInfo.getData().getCWeb());
            }

            // Ids up to 1 show the yes/no radio row; higher ids show the stage name as text
            // instead.
            if (baseInfo.getData().getRongzi_id() <= 1) {
                lltRz.setVisibility(View.VISIBLE);
                tvRz.setVisibility(View.GONE);
            } else {
                lltRz.setVisibility(View.GONE);
                tvRz.setVisibility(View.VISIBLE);
            }

            // "No" is checked in both cases, so a later tap on rbOk counts as a change and opens
            // the list.
            rbNo.setChecked(true);
            rbOk.setChecked(false);

            rongziId = "" + baseInfo.getData().getRongzi_id();
            tvRz.setText(baseInfo.getData().getRongzi());

            // An empty logo address leaves the current image in place.
            if (!StringUtils.isEmpty((CharSequence) baseInfo.getData().getCLogo())) {
                ImageLoader.loadProductImage(this, baseInfo.getData().getCLogo(), imgLogo, 1);
            }
            scollview.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(baseInfo.getResultStr());
            UserSession.handleLogoutStatus(this, "" + baseInfo.getResultStatus());
        }
    }

    @Override
    public void onMessage(String str) {

    }

    /**
     * Presenter callbacks for the loading indicator: onRefresh shows it and onLoad hides it.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * A status of 1 closes the screen. Other statuses show the message and go through
     * logout-status handling.
     */
    @Override
    public void showResult(String str) {

        MsgBean msgBean = GsonHelper.fromJson(str, MsgBean.class);

        if (msgBean.getResult_status() == 1) {

            finish();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + msgBean.getResult_status());
        }

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

}
