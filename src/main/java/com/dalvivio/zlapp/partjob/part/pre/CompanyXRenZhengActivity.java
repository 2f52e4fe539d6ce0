/*
 * Lets a company upload a licence image and an identity-card image, then submit their server ids
 * for verification. A tap on either image row sets pickTarget and opens the photo picker.
 * onActivityResult takes the chosen gallery or camera path, starts uploadImage, stores the path
 * and calls updateSubmitButton to arm the submit button. showResult and showEnterpriseInfo parse
 * upload replies: the first displays the licence and keeps its id, the second does the same for
 * the card. The submit sends both ids through ChangeCompanyPresenter, and onMessage leaves the
 * screen on success.
 */
package com.dalvivio.zlapp.partjob.part.pre;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew.UppicBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyXRenZhengActivity extends BaseAty1 implements EnterpriseView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.img_licence)
    ImageView imgLicence;
    @BindView(R.id.img_licence_llt)
    LinearLayout imgLicenceLlt;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.img_card_llt)
    LinearLayout imgCardLlt;
    @BindView(R.id.activity_company_ren_zheng)
    LinearLayout activityCompanyRenZheng;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.login_ok)
    TextView loginOk;

    // 1 = licence image, 2 = card image
    int pickTarget = 0;

    /**
     * Server ids returned for the uploaded images; 0 means no successful upload yet, and the
     * submit click sends nothing while both are 0.
     */
    int cardImageId;
    int licenceImageId;

    /**
     * Local paths of the picked images, set in onActivityResult and read when an upload reply
     * arrives so the picture can be drawn; empty means nothing picked.
     */
    String cardImagePath = "";
    String licenceImagePath = "";
    /**
     * Taken from the intent extra "type": 1 shows the skip button and, after a successful submit,
     * opens the main screen instead of only finishing; a failed read leaves 0.
     */
    int entryType = 0;
    /**
     * Gates the back key in onKeyDown; the reply handlers onMessage and onReset set it back to
     * true.
     */
    boolean submitEnabled = true;
    int retryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_ren_zheng;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("认证企业身份");
        imgLicenceLlt.setOnClickListener(this);
        imgCardLlt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        try {
            // getExtras() returns null when the intent carries no extras, so this line can throw;
            // the empty catch then leaves entryType at 0.
            entryType = getIntent().getExtras().getInt("type", 0);
        }catch (Exception e){}
        if(1 == entryType){//显示右上角的 "跳过" 按钮
            baseTopText2.setText("跳过");
            baseTopText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipping opens the main screen and then calls finishAllActivities on the
                    // application object, the same exit used after a successful submit when
                    // entryType is not 0.
                    CompanyXRenZhengActivity.this.startActivityPlain(MainActivity_new.class);
                    Zlapp.getInstance().finishAllActivities();
                }
            });
        }
    }


    protected ChangeCompanyPresenter newPresenter() {

        return new ChangeCompanyPresenter();
    }

    @Override
    public void onClick(View v) {
        // Records which image the next picker result belongs to before the dialog opens;
        // onActivityResult reads pickTarget to route both the upload and the stored path.
        switch (v.getId()) {
            case R.id.img_card_llt:
                pickTarget = 2;
                showPhotoPickDialog();
                break;
            case R.id.img_licence_llt:
                pickTarget = 1;
                showPhotoPickDialog();
                break;
        }
    }

    /**
     * Turns the submit button blue and attaches its click handler once at least one image path is
     * set; since it runs after every activity result, the listener is replaced each time, and with
     * no path the button keeps its earlier state.
     */
    public void updateSubmitButton() {

        if (!StringUtils.isNullOrEmpty(cardImagePath) || !StringUtils.isNullOrEmpty(licenceImagePath)) {


            loginOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
            loginOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A path alone is not enough: the click sends only once an upload reply
                        // has stored a non-zero id. For example, with only the licence uploaded as
                        // id 57, the map holds sfz "0" and zz "57", and sq_txt is always empty.
                        if (licenceImageId != 0 || cardImageId != 0) {
                            Map<String, String> map = new HashMap<String, String>();

                            map.put("sq_txt","");
                            map.put("sfz",String.valueOf(cardImageId));
                            map.put("zz",String.valueOf(licenceImageId));
                            ((ChangeCompanyPresenter) presenter).updateCompanyCode(map);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reaches the default handling only on the first press (no key repeat) while
        // submitEnabled is true; every other key event is swallowed by returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && submitEnabled) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Builds multipart parts from the image file through ImageFileUtils and hands them to the
     * presenter according to target: 1 calls uploadCompanyDocument, 2 calls
     * uploadCompanyAttachment, any other value calls nothing. An empty path returns before the
     * loading dialog appears.
     */
    public void uploadImage(String imgPath, int target) {
        if (StringUtils.isNullOrEmpty(imgPath)) {
            return;
        }
        showLoading("");
        ImageFileUtils.prepareUploadPart(this, 2, imgPath, ImageFileUtils.cacheDirName, target, new ImageFileUtils.UploadCallback() {
            @Override
            public void onPartsReady(Map<String, RequestBody> parts, int target) {
                switch (target) {
                    case 1:
                        ((ChangeCompanyPresenter) presenter).uploadCompanyDocument(parts);
                        break;
                    case 2:
                        ((ChangeCompanyPresenter) presenter).uploadCompanyAttachment(parts);
                        break;
                }
            }

            @Override
            public void onSuccess(List<File> compressedFiles) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the gallery picker, whose paths come in the "select_result" list and only
        // the first is used; request 110 is the camera, whose file is in photoPath. The upload
        // starts first and the path is stored right after, under the target chosen in onClick.
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    uploadImage(paths.get(0), pickTarget);
                    switch (pickTarget) {
                        case 1:
                            licenceImagePath = paths.get(0);
                            break;
                        case 2:
                            cardImagePath = paths.get(0);
                            break;
                    }
                }
                break;
            case 110:
                if (resultCode == RESULT_OK) {
                    uploadImage(photoPath, pickTarget);
                    switch (pickTarget) {
                        case 1:
                            licenceImagePath = photoPath;
                            break;
                        case 2:
                            cardImagePath = photoPath;
                            break;
                    }
                }
                break;
        }
        // Runs for every request code and result, including a cancelled pick, so the button
        // follows the current paths.
        updateSubmitButton();
    }

    @Override
    public void showResult(String result) {
        // Licence reply: on result_status 1 the first data entry's id becomes licenceImageId and
        // the picked licence image is drawn; otherwise the server message is shown and the id
        // stays unchanged.
        UppicBean uppicBean = GsonHelper.fromJson(result, UppicBean.class);
        if (uppicBean.getResult_status() == 1) {
            ImageLoader.loadImageNoMemory(licenceImagePath, CompanyXRenZhengActivity.this, imgLicence);
            licenceImageId = uppicBean.getData().get(0).getId();
        } else {
            UiUtils.showToast(uppicBean.getResult_str());
        }
    }

    @Override
    public void showEnterpriseInfo(String result) {
        // Card counterpart of showResult, filling cardImageId and imgCard from cardImagePath.
        UppicBean uppicBean = GsonHelper.fromJson(result, UppicBean.class);
        if (uppicBean.getResult_status() == 1) {
            ImageLoader.loadImageNoMemory(cardImagePath, CompanyXRenZhengActivity.this, imgCard);
            cardImageId = uppicBean.getData().get(0).getId();
        } else {
            UiUtils.showToast(uppicBean.getResult_str());
        }
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        // Submit reply. On result_status 1, entryType 0 just finishes back to the caller, while
        // other entry types open the main screen and finish all activities. Another status shows
        // result_str and passes the status to UserSession for logout handling; malformed JSON is
        // only logged.
        submitEnabled = true;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                if(entryType == 0){
                    finish();
                }else{
                    startActivityPlain(MainActivity_new.class);
                    Zlapp.getInstance().finishAllActivities();
                }
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // A failed request shows the network error and re-enables the back key.
        UiUtils.showNetworkError();
        submitEnabled = true;
    }

    @Override
    public void showEnterpriseStatus(String result) {

    }
}
