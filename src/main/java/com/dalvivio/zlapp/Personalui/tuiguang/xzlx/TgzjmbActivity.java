/*
 * Builds a self-made template for a promotion entry from a main picture, a text description and an
 * optional second picture, then submits it with type_id "3" through
 * TuiGuangPresenter.submitReport. Existing values are prefilled from TgdetailActivity.tgDetail;
 * pictures picked on the device replace them in onActivityResult, and the text comes back from
 * TgzjmbmsActivity. On submit, a main picture that does not start with "http" is uploaded first
 * and showResult stores its ids as pic1; a local second picture is uploaded next, and showList
 * stores pic2 and submits. onMessage handles the final reply.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgdetailActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgGgsucessAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.tgbean.TgDetailBean;
import com.dalvivio.zlapp.bean.tgbean.TgtpmssuBean;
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

public class TgzjmbActivity extends BaseAty1 implements MessageView2{

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.iv_mbtp)
    ImageView ivMbtp;
    @BindView(R.id.llt_mbtp)
    LinearLayout lltMbtp;
    @BindView(R.id.tv_ggms)
    TextView tvGgms;
    @BindView(R.id.llt_ggms)
    LinearLayout lltGgms;
    @BindView(R.id.iv_bctp)
    ImageView ivBctp;
    @BindView(R.id.llt_bctp)
    LinearLayout lltBctp;
    @BindView(R.id.tv_next)
    TextView tvNext;

    int ggId;
    int pickType; //选择图片类别 1 模板主图  2 ivBctp 图片

    /**
     * Template from the cached detail; when it is null, submit always takes the main-picture
     * upload path.
     */
    TgDetailBean.DataBean.MubanBean mubanBean;

    /**
     * Each holds either a server URL from the template or a path picked on the device; the "http"
     * prefix is what tells them apart on submit.
     */
    String mainPicUrl = "";
    String bctpUrl = "";
    /**
     * Comma-separated id lists sent as "pic1" and "pic2".
     */
    String pic1Ids = "";
    String pic2Ids ="";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgzjmbaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        topBack(baseTopLeftBtn);
        ggId = getIntent().getExtras().getInt("ggid", 0);
        baseTopText1.setText("自建模板");
        baseTopText2.setText("预览");
        baseTopText2.setOnClickListener(view -> showPreview(view));
        // Opens the description editor with the current text under request code 201; the edited
        // text is read back in onActivityResult.
        lltGgms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("str",tvGgms.getText().toString());
                startActivityWithBundleForResult(TgzjmbmsActivity.class,bundle,201);
            }
        });
        // pickType is set before choosePhoto so onActivityResult knows which picture the pick
        // replaces.
        lltMbtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickType = 1; //设置模板主图
                choosePhoto();
            }
        });
        lltBctp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickType = 2;
                choosePhoto();
            }
        });
        // Shows the first entry of each template picture list. An empty list or a missing field
        // throws here, and the catch skips the remaining prefill steps, so the later values stay
        // "".
        try {
            if (TgdetailActivity.tgDetail != null){
                mubanBean = TgdetailActivity.tgDetail.getData().getMuban();
                if (mubanBean != null){
                    tvGgms.setText(mubanBean.getTxt());
                    mainPicUrl = mubanBean.getPic1_list().get(0).getUrlX();
                    ImageLoader.loadImageSource(mainPicUrl, this, ivMbtp);
                    bctpUrl = mubanBean.getPic2_list().get(0).getUrlX();
                    ImageLoader.loadImageSource(bctpUrl, this, ivBctp);
                }
            }
        }catch (Exception e){
        }
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit requires a main picture and non-empty description text.
                if (mainPicUrl.length() < 1){
                    UiUtils.showToast("请上传模板主图");
                    return;
                }
                if (tvGgms.getText().toString().length() < 1){
                    UiUtils.showToast("请填写详细内容");
                    return;
                }
                // The main picture is still the template's server URL, so the template's pic1 ids
                // are reused without an upload.
                if (mubanBean != null && mainPicUrl.startsWith("http")){
                    pic1Ids = mubanBean.getPic1();
                    // No second picture: the report goes out with id, type_id, pic1 and text,
                    // without pic2.
                    if (bctpUrl.length() < 1){
                        Map<String,String> map2 = new HashMap<>();
                        if (mubanBean != null && bctpUrl.startsWith("http")){
                            pic2Ids = mubanBean.getPic2();
                            map2.put("pic2",pic2Ids);
                        }
                        map2.put("id",String.valueOf(ggId));
                        map2.put("type_id","3");
                        map2.put("pic1",pic1Ids);
                        map2.put("txt",tvGgms.getText().toString());
                        ((TuiGuangPresenter) presenter).submitReport(map2);
                    }else {
                        // Second picture also from the template: both template id lists are
                        // submitted. Otherwise the local second picture is uploaded as type 1, and
                        // showList finishes the submit.
                        if (mubanBean != null && bctpUrl.startsWith("http")){
                            pic1Ids = mubanBean.getPic1();
                            pic2Ids = mubanBean.getPic2();
                            Map<String,String> map1 = new HashMap<>();
                            map1.put("id",String.valueOf(ggId));
                            map1.put("type_id","3");
                            map1.put("pic1",pic1Ids);
                            map1.put("txt",tvGgms.getText().toString());
                            map1.put("pic2",pic2Ids);
                            ((TuiGuangPresenter) presenter).submitReport(map1);
                        }else {
                            pic1Ids = mubanBean.getPic1();
                            uploadImage(bctpUrl, 1);
                        }
                    }
                    // Returning here keeps this branch from also uploading the main picture.
                    return;
                }else {
                    // Main picture picked on the device, or no template: it is uploaded as type 2,
                    // and the flow continues in showResult.
                    uploadImage(mainPicUrl, 2);
                }
            }
        });
    }

    /**
     * Reads a reply holding a list of uploaded ids and takes them as pic1Ids, then submits or
     * uploads the second picture by the same rules as the submit click. Example: ids 12 and 15
     * build "12,15,", and the trailing comma is cut to give "12,15"; an empty list leaves "".
     */
    @Override
    public void showResult(String content) {
        TgtpmssuBean tgtpBean = GsonHelper.fromJson(content, TgtpmssuBean.class);
        if (tgtpBean.getResult_status() ==1){
            String ids = "";
            for (int i = 0; i < tgtpBean.getData().size(); i++) {
                ids += tgtpBean.getData().get(i).getId() + ",";
            }
            pic1Ids = ids.endsWith(",") ?
                    ids.substring(0, ids.length() - 1) :  ids;
            if (bctpUrl.length() < 1){
                Map<String,String> map2 = new HashMap<>();
                if (mubanBean != null && bctpUrl.startsWith("http")){
                    pic2Ids = mubanBean.getPic2();
                    map2.put("pic2",pic2Ids);
                }
                map2.put("id",String.valueOf(ggId));
                map2.put("type_id","3");
                map2.put("pic1",pic1Ids);
                map2.put("txt",tvGgms.getText().toString());
                ((TuiGuangPresenter) presenter).submitReport(map2);
            }else {
                if (mubanBean != null && bctpUrl.startsWith("http")){
                    pic2Ids = mubanBean.getPic2();
                    Map<String,String> map3 = new HashMap<>();
                    map3.put("id",String.valueOf(ggId));
                    map3.put("type_id","3");
                    map3.put("pic1",pic1Ids);
                    map3.put("txt",tvGgms.getText().toString());
                    map3.put("pic2",pic2Ids);
                    ((TuiGuangPresenter) presenter).submitReport(map3);
                }else {
                    uploadImage(bctpUrl, 1);
                }
            }
        }else {
            UiUtils.showToast(tgtpBean.getResult_str());
        }
    }

    /**
     * Same id joining as showResult, but the ids become pic2Ids and the report is submitted with
     * both lists and the current text. A status other than 1 only shows result_str.
     */
    @Override
    public void showList(String content) {
        TgtpmssuBean tgtpBean = GsonHelper.fromJson(content, TgtpmssuBean.class);
        if (tgtpBean.getResult_status() ==1){
            String ids = "";
            for (int i = 0; i < tgtpBean.getData().size(); i++) {
                ids += tgtpBean.getData().get(i).getId() + ",";
            }
            pic2Ids = ids.endsWith(",") ?
                    ids.substring(0, ids.length() - 1) :  ids;
            Map<String,String> map = new HashMap<>();
            map.put("id",String.valueOf(ggId));
            map.put("type_id","3");
            map.put("pic1",pic1Ids);
            map.put("txt",tvGgms.getText().toString());
            map.put("pic2",pic2Ids);
            ((TuiGuangPresenter) presenter).submitReport(map);
        }else {
            UiUtils.showToast(tgtpBean.getResult_str());
        }
    }

    @Override
    public void showDetail(String content) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    /**
     * onLoad shows and onRefresh hides the loading indicator; onReset shows the network error
     * message.
     */
    @Override
    public void onLoad() {
        showLoading("");
    }

    @Override
    public void onRefresh() {
        dismissLoading();
    }

    /**
     * Status 1 broadcasts "tgresuch" and opens TgGgsucessAty; any other status goes to
     * UserSession.handleLogoutStatus and result_str is shown.
     */
    @Override
    public void onMessage(String content) {
        MsgBean msgBean = GsonHelper.fromJson(content, MsgBean.class);
        if (msgBean.getResult_status() == 1){
            Intent intent = new Intent();
            intent.setAction("tgresuch");
            sendBroadcast(intent);
           startActivityPlain(TgGgsucessAty.class);
        } else {
            UserSession.handleLogoutStatus(this,""+msgBean.getResult_status());
            UiUtils.showToast( msgBean.getResult_str());
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * Preview needs a main picture or description text. It passes the main picture, the text and
     * the second picture to TgzjmbylAty under "mbztstr", "txt" and "bctpstr", and these may still
     * be local paths.
     */
    private void showPreview(View view){
        if (mainPicUrl.length() < 1 && tvGgms.getText().toString().length() < 1){
            UiUtils.showToast("请上传模板主图 或 请填写详细内容");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("mbztstr", mainPicUrl);
        bundle.putString("txt", tvGgms.getText().toString());
        bundle.putString("bctpstr", bctpUrl);
        startActivityWithExtras(TgzjmbylAty.class, bundle);
    }

    /**
     * An empty path returns before the loading indicator is shown. Otherwise ImageFileUtils builds
     * multipart parts for the file and hands them back with the same uploadType: 1 goes to
     * uploadAttachments, 2 to uploadImages. onSuccess and onError are empty.
     */
    public void uploadImage(String url, int uploadType) {
        if (StringUtils.isEmpty(url))
            return;
        showLoading("");
        ImageFileUtils.prepareUploadPart(this, 1, url, ImageFileUtils.secondaryCacheDirName, uploadType, new ImageFileUtils.UploadCallback() {
            @Override
            public void onPartsReady(Map<String, RequestBody> photos1, int uploadType) {

                switch (uploadType){
                    case 1:
                        ((TuiGuangPresenter) presenter).uploadAttachments(photos1);
                        break;
                    case 2:
                        ((TuiGuangPresenter) presenter).uploadImages(photos1);
                        break;
                }
            }

            @Override
            public void onSuccess(List<File> file) {

            }

            @Override
            public void onError(Throwable ex) {
            }
        });
    }

    /**
     * Registers the permission rationale text and the result callback, then calls
     * checkPermissions. When permission is granted, pickPhotos opens the picker; when it is
     * denied, a toast says some features are unavailable.
     */
    public void choosePhoto() {
        setPermissionRationale(
                AppConstants.requiredPermissions,
                "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n" +
                        "最后点击两次后退按钮，即可返回。"
        );
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean flag) {
                if (flag) {
                    pickPhotos(1,true);
                } else {
                    UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                }
            }
        });
        checkPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used; a cancelled pick or edit changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 10 carries the selected paths under "select_result". The first one
                // replaces the picture chosen by pickType and is loaded into its ImageView; a null
                // intent or an empty list is ignored.
                case 10:
                    try {
                        if (data == null) return;
                        ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                        if (1 == pickType){
                            mainPicUrl =  stringArrayListExtra.get(0);
                            ImageLoader.loadImageSource(mainPicUrl, this, ivMbtp);
                        }else if (2 == pickType){
                            bctpUrl =  stringArrayListExtra.get(0);
                            ImageLoader.loadImageSource(bctpUrl, this, ivBctp);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Request 201 returns the edited description under "etInfo".
                case 201:
                    try {
                        tvGgms.setText(data.getStringExtra("etInfo"));
                    }catch (Exception e){}
                    break;
            }

        }
    }
}
