/*
 * Lets a company upload a business licence image and an ID card image, then submit their server
 * ids. Tapping a tile sets pickTarget and opens the photo picker. onActivityResult takes the
 * camera result (request 110) or the gallery result (request 10), uploads the image, records its
 * path and calls submitIfReady. showResult handles a reply as the licence upload and
 * showEnterpriseInfo as the card upload; each stores the returned id and shows the image. The
 * submit click sends the ids through saveCompanyContact, and onMessage closes the screen on status
 * 1.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew.UppicBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.PermissionHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyRenZhengActivity extends BaseAty1 implements EnterpriseView {
  String[] permissions8 = AppConstants.requiredPermissions;
  PermissionHelper photoHelper;
  /**
   * Names the image the next pick fills: 1 for the licence, 2 for the ID card, 0 before any tile
   * is tapped. It is read when the picker result returns, so it must be set before the dialog
   * opens.
   */
  int pickTarget = 0;
  String cardPhotoPath = "";
  String licencePhotoPath = "";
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
  /**
   * The back key works only while this is true; onMessage and onReset set it back to true.
   */
  boolean backEnabled = true;
  /**
   * Server ids from the upload replies. A value of 0 means that image has not been uploaded yet.
   */
  int licenceImageId;
  int cardImageId;
  @BindView(R.id.login_ok)
  TextView loginOk;
  int state = 0;

  /**
   * 创建需要的Presenter
   */
  @Override
  protected WeakReferenceHolder createPresenter() {
    return newPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_cui_company_ren_zheng;
  }

  @Override
  public void initViews() {
    ButterKnife.bind(this);
    topBack(baseTopLeftBtn);
    baseTopText1.setText("认证企业身份");
    imgLicenceLlt.setOnClickListener(this);
    imgCardLlt.setOnClickListener(this);
  }

  protected ChangeCompanyPresenter newPresenter() {
    return new ChangeCompanyPresenter();
  }

  @Override
  public void initData() {

  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_licence_llt:
        pickTarget = 1;
        showPhotoPickDialog();
        break;
      case R.id.img_card_llt:
        pickTarget = 2;
        showPhotoPickDialog();
        break;
    }
  }

  /**
   * Enables submit once either path is non-empty, not only when both are set: it turns the button
   * blue and attaches a click listener. This runs after every activity result, and each call
   * replaces the earlier listener.
   */
  public void submitIfReady() {
    if (!StringUtils.isEmpty((CharSequence) cardPhotoPath)
        || !StringUtils.isEmpty((CharSequence) licencePhotoPath)) {
      loginOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
      loginOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // A path is set before its upload reply arrives, so the click also checks the ids; if
            // both are still 0, nothing is sent. An unset id goes out as "0": a licence id of 57
            // with no card sends zz=57 and sfz=0.
            if (licenceImageId != 0 || cardImageId != 0) {
              Map<String, String> params = new HashMap<>();
              params.put("sq_txt", "");
              params.put("sfz", String.valueOf(cardImageId));
              params.put("zz", String.valueOf(licenceImageId));
              ((ChangeCompanyPresenter) presenter).saveCompanyContact(params);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back works only on the first press event (repeat count 0) while backEnabled is true. In
    // every other case this returns false without calling super, so the activity stays.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && backEnabled) {
      return super.onKeyDown(keyCode, event);
    }
    return false;
  }

  public void uploadFile(String photoPath, final int photoTarget) {
    if (StringUtils.isEmpty((CharSequence) photoPath)) return;
    showLoading("");
    // The target passed back to onPartsReady picks the call: 1 goes to submitCompanyLicense, 2 to
    // submitCompanyAddress, and any other value sends nothing.
    ImageFileUtils.prepareUploadPart(this, 2, photoPath, ImageFileUtils.cacheDirName, photoTarget, new ImageFileUtils.UploadCallback() {
      @Override
      public void onPartsReady(Map<String, RequestBody> map, int target) {
        switch (target) {
          case 1:   // 营业执照
            ((ChangeCompanyPresenter) presenter).submitCompanyLicense(map);
            break;
          case 2:   // 身份证
            ((ChangeCompanyPresenter) presenter).submitCompanyAddress(map);
            break;
        }
      }

      @Override
      public void onSuccess(List<File> fileList) {
      }

      @Override
      public void onError(Throwable error) {

      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // 拍照完成回调
      case 110:
        if (resultCode == RESULT_OK) {
          uploadFile(photoPath, pickTarget);
          switch (pickTarget) {
            case 1:   // 营业执照
              licencePhotoPath = photoPath;
              break;
            case 2:   // 身份证
              cardPhotoPath = photoPath;
              break;
          }
        }
        break;
      // 相册选择回调
      case 10:
        if (resultCode == RESULT_OK) {
          // The picker returns its selection as a string list under "select_result". Only the
          // first entry is used, so an empty list would throw.
          ArrayList<String> uri = data.getStringArrayListExtra("select_result");
          uploadFile(uri.get(0), pickTarget);
          switch (pickTarget) {
            case 1:   // 营业执照
              licencePhotoPath = uri.get(0);
              break;
            case 2:   // 身份证
              cardPhotoPath = uri.get(0);
              break;
          }
        }
        break;
    }
    // Runs for every request code and result, cancels included, so an earlier successful pick
    // still enables submit.
    submitIfReady();
  }

  /**
   * Writes the bitmap to file as a JPEG, choosing a quality that aims near 3,000,000 bytes. It
   * first encodes at quality 100 in memory to measure the size.
   */
  public File compressBitmap(Bitmap bitmap, File file) throws IOException {
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int baosBytes = baos.toByteArray().length;
    // 按原图大小与3MB的比例计算压缩质量
    int mbt = (int) (3E06 / (double) baosBytes * 100.0);
    if (mbt > 0 && mbt < 100)
      bitmap.compress(Bitmap.CompressFormat.JPEG, mbt, fos);
    else
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    try {
      fos.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      fos.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return file;
  }

  @Override
  public void showResult(String s) {
    UppicBean resturnBean = GsonHelper.fromJson(s, UppicBean.class);
    // On success the licence id comes from the first item in data, so data must hold at least one
    // item. Any other status shows the server's result_str.
    if (resturnBean.getResult_status() == 1) {
      ImageLoader.loadImageNoMemory(licencePhotoPath, this, imgLicence);
      licenceImageId = resturnBean.getData().get(0).getId();
    } else {
      UiUtils.showToast(resturnBean.getResult_str());
    }
  }

  @Override
  public void showEnterpriseStatus(String s) {

  }

  @Override
  public void showEnterpriseInfo(String s) {
    UppicBean resturnBean = GsonHelper.fromJson(s, UppicBean.class);
    if (resturnBean.getResult_status() == 1) {
      // Same steps as showResult, but shows cardPhotoPath and keeps the card's id.
      ImageLoader.loadImageNoMemory(cardPhotoPath, this, imgCard);
      cardImageId = resturnBean.getData().get(0).getId();
    } else {
      UiUtils.showToast(resturnBean.getResult_str());
    }
  }

  /**
   * 访问网络等待的dialog
   */
  @Override
  public void onRefresh() {
    // The dialog cannot be cancelled by touch or the back key while the request runs; onLoad
    // dismisses it.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(false);
    showLoading("");
  }

  @Override
  public void onLoad() {
    dismissLoading();
  }


  @Override
  public void onMessage(String s) {
    backEnabled = true;
    try {
      JSONObject result = new JSONObject(s);
      // Status 1 means the submission succeeded and closes the screen. Otherwise the message is
      // shown and the status goes to handleLogoutStatus as a string. A missing field throws and is
      // caught below.
      if (result.optInt("result_status") == 1) {
        finish();
      } else {
        UiUtils.showToast(result.getString("result_str"));
        UserSession.handleLogoutStatus(this, result.getString("result_status"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onReset() {
    UiUtils.showNetworkError();
    backEnabled = true;
  }
}
