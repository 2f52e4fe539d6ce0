/*
 * Edits one product's name, introduction, web address and picture, and submits them through an
 * EnterprisePresenter. When the launching intent carries a non-empty id, the existing product is
 * requested and onMessage fills the fields and the comma-joined picture ids. Tapping the picture
 * area checks permissions, opens a camera/album popup, crops the chosen image and uploads it,
 * after which showEnterpriseInfo stores the returned picture id. The finish button validates the
 * inputs and sends them, and showResult closes the screen with RESULT_OK on success. productId and
 * picIds are the state shared between these callbacks and the submit step.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.product.info.PicListBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.product.info.ProductIconBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.product.info.ProductInfoModel;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ProductIntroduceActivity extends BaseAty1 implements EnterpriseView {
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter so a subclass can swap the presenter; the casts to
        // EnterprisePresenter elsewhere in this class rely on the returned object being one, which
        // the return type of newPresenter guarantees.
        return newPresenter();
    }

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.num_name)
    TextView numName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.num_introduce)
    TextView numIntroduce;
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    @BindView(R.id.num_web)
    TextView numWeb;
    @BindView(R.id.edit_web)
    EditText editWeb;
    @BindView(R.id.edit_clear)
    ImageView editClear;
    @BindView(R.id.activity_product_introduce)
    LinearLayout activityProductIntroduce;
    @BindView(R.id.edit_web_clear)
    ImageView editWebClear;
    @BindView(R.id.llt_product)
    RelativeLayout lltProduct;
    private ProductInfoModel productInfo;
    /**
     * "0" marks a product that does not exist yet; initViews replaces it with the intent's id, and
     * submitProduct restores it when it is empty.
     */
    private String productId = "0";
    /**
     * Comma-separated picture ids sent as pic_list, set either by joining the loaded product's
     * pictures or by the single id returned after an upload.
     */
    private String picIds = "";//图片ids
    private static final int MAX_COUNT = 100;

    @Override
    public void initViews() {
        // Binding must come before anything below touches the view fields.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("产品详情");
        topBack(baseTopLeftBtn);
        baseTopText2.setText("完成");

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stays in create mode with productId "0", and nothing is
        // loaded.
        if (null != extras) {
            productId = extras.getString("id");
            if (!StringUtils.isEmpty(productId)) {
                loadProductInfo();
            }
        }

        // The load request is sent before these listeners are attached, but text written into the
        // fields later by onMessage still passes through these watchers.
        editName.addTextChangedListener(nameWatcher);
        editClear.setOnClickListener(this);
        editWebClear.setOnClickListener(this);
        editIntroduce.addTextChangedListener(introduceWatcher);
        editWeb.addTextChangedListener(webWatcher);
        lltProduct.setOnClickListener(this);
        baseTopText2.setOnClickListener(this);
    }

    private void loadProductInfo() {
        ((EnterprisePresenter) presenter).getProductInfo(productId);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_product_introduce;
    }

    protected EnterprisePresenter newPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_text2:
                submitProduct();
                break;
            case R.id.edit_clear:
                editName.setText("");
                break;
            case R.id.edit_web_clear:
                editWeb.setText("");
                break;
            case R.id.llt_product:
                // The rationale text and the callback are registered before checkPermissions runs;
                // with permission granted the camera/album popup opens, otherwise a toast says
                // some functions are unavailable.
                setPermissionRationale(AppConstants.requiredPermissions, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            showPhotoPopup();
                        } else {
                            UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                        }
                    }
                });
                checkPermissions();
                break;
            default:
                break;
        }
    }

    private File photoFile;

    public void showPhotoPopup() {
        // The popup is anchored to the first child of the content frame, which is the activity's
        // own root layout, and is shown at the bottom; brightenWindowSlightly on show is paired
        // with brightenWindow in the dismiss listener.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        CameraAlbumPopup popup = new CameraAlbumPopup(this);
        popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        brightenWindowSlightly();

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                brightenWindow();
            }
        });

        popup.setListener(new CameraAlbumPopup.CameraAlbumCallback() {
            @Override
            public void onCameraClick() {
                takePhoto();
            }

            @Override
            public void onAlbumClick() {
                openGalleryForImage();
            }
        });
    }

    private void submitProduct() {
        // Validation runs in order: a picture is required only when creating (productId "0"), then
        // a name, then an introduction, and the first failure shows its toast and sends nothing.
        // For example, editing product 7 with no picture ids passes the picture check and goes on
        // to the name check.
        if (StringUtils.isEmpty(productId)) {
            productId = "0";
        }

        if (productId.equals("0") && StringUtils.isEmpty(picIds)) {
            UiUtils.showToast("请上传产品图片");
        } else if (StringUtils.isEmpty(editName.getText().toString().trim())) {
            UiUtils.showToast("请填写产品名称");
        } else if (StringUtils.isEmpty(editIntroduce.getText().toString().trim())) {
            UiUtils.showToast("请填写产品介绍");
        } else {
            Map<String, String> map = new HashMap<>();
            // Name and introduction are trimmed before sending, the web address is sent as typed,
            // and p_web and pic_list are left out of the map when they are empty.
            map.put("id", productId);
            map.put("p_name", editName.getText().toString().trim());
            map.put("p_info", editIntroduce.getText().toString().trim());
            if (!StringUtils.isEmpty(editWeb.getText().toString())) {
                map.put("p_web", editWeb.getText().toString());
            }
            if (!StringUtils.isEmpty(picIds)) {
                map.put("pic_list", picIds);
            }
            ((EnterprisePresenter) presenter).editProduct(map);
        }
    }

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This only shows the count; the 50 in "n/50" is display text, and nothing here stops
            // longer input. The clear button is made INVISIBLE rather than GONE, so it keeps its
            // layout space.
            numName.setText(editable.length() + "/50");
            if (editable.length() > 0) {
                editClear.setVisibility(View.VISIBLE);
            } else {
                editClear.setVisibility(View.INVISIBLE);
            }
        }
    };

    private TextWatcher introduceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Counter only; the introduction has no clear button.
            numIntroduce.setText(editable.length() + "/1000");
        }
    };

    private TextWatcher webWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same pattern as the name watcher, with a limit label of 100.
            numWeb.setText(editable.length() + "/100");
            if (editable.length() > 0) {
                editWebClear.setVisibility(View.VISIBLE);
            } else {
                editWebClear.setVisibility(View.INVISIBLE);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 leads to cropCapturedPhoto, 120 to cropPickedImage with the returned intent, and 130
        // turns the file at cropOutputPath into multipart parts; any result other than RESULT_OK
        // stops the chain at that step.
        switch (requestCode) {
            case 110:
                if (resultCode == RESULT_OK) {
                    cropCapturedPhoto();
                }
                break;
            case 120:
                if (resultCode == RESULT_OK) {
                    cropPickedImage(data);
                }
                break;
            case 130:
                if (resultCode == RESULT_OK) {
                    ImageFileUtils.prepareUploadPart(this, 2, cropOutputPath, ImageFileUtils.cacheDirName, 1, new ImageFileUtils.UploadCallback() {
                        @Override
                        public void onSuccess(List<File> files) {

                        }

                        // Only this callback acts here: the prepared multipart map is handed to
                        // uploadProductPic.
                        @Override
                        public void onPartsReady(Map<String, RequestBody> maps, int flag) {
                            ((EnterprisePresenter) presenter).uploadProductPic(maps);
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showResult(String result) {
        // Status 1 returns RESULT_OK with an empty intent to the caller and closes the screen; any
        // other status shows the server message and passes the status, as a string, to
        // handleLogoutStatus.
        MsgBean info = GsonHelper.fromJson(result, MsgBean.class);
        if (info.getResult_status() == 1) {
            setResult(RESULT_OK, new Intent());
            exitActivity();
        } else {
            UiUtils.showToast(info.getResult_str());
            UserSession.handleLogoutStatus(this, info.getResult_status() + "");
        }
    }

    @Override
    public void showEnterpriseStatus(String result) {

    }

    @Override
    public void showEnterpriseInfo(String result) {
        // On status 1 the returned picture replaces the preview and picIds becomes that single id,
        // dropping any ids joined in onMessage: with "12,15" loaded and id 31 returned, pic_list
        // is sent as "31".
        ProductIconBean info = GsonHelper.fromJson(result, ProductIconBean.class);
        if (info.getResult_status() == 1) {
            if (!StringUtils.isEmpty(info.getData().getThumb())) {
                ImageLoader.loadProductImage(this, info.getData().getThumb(), imgProduct, 1);
            }
            picIds = info.getData().getId() + "";
        } else {
            UiUtils.showToast(info.getResult_str());
            UserSession.handleLogoutStatus(this, info.getResult_status() + "");
        }
    }

    /**
     * 网络请求回调
     */
    @Override
    public void onRefresh() {
        // onRefresh shows the loading indicator and onLoad below dismisses it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        // Fills the form from a loaded product; each text field is written only when the server
        // value is non-empty, so a blank value leaves the field as it was.
        ProductInfoModel info = GsonHelper.fromJson(result, ProductInfoModel.class);
        if (info.getResult_status() == 1) {
            if (!StringUtils.isEmpty(info.getData().getP_name())) {
                editName.setText(info.getData().getP_name() + "");
                numName.setText(info.getData().getP_name().length() + "/50");
            }
            if (info.getData().getPic_list() != null) {
                List<PicListBean> stringList = info.getData().getPic_list();
                // Joins the picture ids with commas and no trailing comma: ids 12, 15, 18 give
                // "12,15,18", and an empty list gives an empty string.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < stringList.size(); i++) {
                    if (i < stringList.size() - 1) {
                        sb.append(stringList.get(i).getId() + ",");
                    } else {
                        sb.append(stringList.get(i).getId());
                    }
                }
                picIds = sb.toString();
            }
            if (!StringUtils.isEmpty(info.getData().getP_info())) {
                editIntroduce.setText(info.getData().getP_info() + "");
                numIntroduce.setText(info.getData().getP_info().length() + "/1000");
            }
            if (!StringUtils.isEmpty(info.getData().getP_web())) {
                editWeb.setText(info.getData().getP_web() + "");
                numWeb.setText(info.getData().getP_web().length() + "/100");
            }
            if (info.getData().getPic_list() != null && !info.getData().getPic_list().isEmpty()) {
                // Shows the first picture; the joined ids from above are kept for saving.
                if (!StringUtils.isEmpty(info.getData().getPic_list().get(0).getThumb())) {
                    ImageLoader.loadProductImage(this, info.getData().getPic_list().get(0).getThumb(), imgProduct, 1);
                }
            }
        } else {
            UiUtils.showToast(info.getResult_str());
            UserSession.handleLogoutStatus(this, info.getResult_status() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

}
