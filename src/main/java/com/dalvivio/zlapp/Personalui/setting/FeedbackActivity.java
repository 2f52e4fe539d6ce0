/*
 * Collects a feedback text and up to six images and uploads them through
 * SettingPresenter.uploadFile. imagePaths holds the chosen file paths followed by a "0000" marker
 * entry that stands for the add slot. Tapping the marker offers gallery or camera, and tapping a
 * real image offers removal. Camera and gallery results go through a crop step, and the cropped
 * file is placed before the marker. Presenter replies arrive as JSON through the SucaiView
 * callbacks, and a successful onMessage closes the screen.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.adapter.ThumbnailListAdapter;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.HorizontalListView;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.PermissionHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseAty1 implements View.OnClickListener, SucaiView {

    /**
     * File paths in display order. The "0000" marker is kept as the last entry: it is added first,
     * never removed by the delete dialog, and put back at the end after each crop.
     */
    List<String> imagePaths;
    ThumbnailListAdapter imageAdapter;

    PermissionHelper permissionChecker;
    /**
     * Checked before opening the gallery or the camera. If any of these is missing, that request
     * is refused.
     */
    String[] permissions = AppConstants.requiredPermissions;
    protected LoadingDialog loadingDialog2;

    private RecyclerView recyclerView;
    HorizontalListView imageListView;

    private EditText contentEdit;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * 适配view
     *
     */
    @Override
    public void initViews() {
        imagePaths = new ArrayList<>();
        permissionChecker = new PermissionHelper(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title_blue);
        tv_title.setText(R.string.feedback);
        contentEdit = (EditText) findViewById(R.id.et_content_feedback);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.btn_commit_feedback).setOnClickListener(this);
        imageListView = (HorizontalListView) findViewById(R.id.horizon_listview);
        // The marker goes in before the adapter is created, so the list starts with only the add
        // slot.
        imagePaths.add("0000");
        imageAdapter = new ThumbnailListAdapter(this, imagePaths);
        imageListView.setAdapter(imageAdapter);
        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The marker entry opens the source picker, and any other entry opens the remove
                // dialog for that position.
                if ("0000".equals(imagePaths.get(position))) {
                    final ConfirmDialog dialog = new ConfirmDialog(FeedbackActivity.this, 4);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    View vs = getLayoutInflater().inflate(R.layout.activity_imagedigo1, null);
                    vs.findViewById(R.id.cancel_img).setOnClickListener(new View.OnClickListener() {//取消
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    vs.findViewById(R.id.del_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            // If any permission is missing, a request is made with code 100 and
                            // this tap opens nothing.
                            if (permissionChecker.anyPermissionDenied(permissions)) {
                                requestPermissions(permissions);
                                return;
                            }
                            openGalleryForImage();
                        }
                    });
                    vs.findViewById(R.id.set_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            if (permissionChecker.anyPermissionDenied(permissions)) {
                                requestPermissions(permissions);
                                return;
                            }
                            takePhoto();
                        }
                    });

                    dialog.setView(vs);
                    // The limit counts the marker. Six images plus the marker make 7 entries, so a
                    // seventh image is refused with a toast.
                    if (imagePaths.size() < 7) {
                        dialog.show();
                    } else {
                        UiUtils.showToast("最多上传6张图片");
                    }
                } else {
                    final ConfirmDialog dialog = new ConfirmDialog(FeedbackActivity.this, 4);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    View vs = getLayoutInflater().inflate(R.layout.activity_imagedigo2, null);
                    vs.findViewById(R.id.cancel_img).setOnClickListener(new View.OnClickListener() {//取消
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    vs.findViewById(R.id.del_img).setOnClickListener(new View.OnClickListener() {//删除
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The marker never reaches this branch, so removing at position only
                            // ever drops a real image.
                            imagePaths.remove(position);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.setView(vs);
                    dialog.show();
                }
            }
        });
    }

    /**
     * @return MVP
     */
    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.btn_commit_feedback:         //提交
                String content = contentEdit.getText().toString().trim();
                // A size below 2 means only the marker is present, so a submission needs either
                // text or at least one image.
                if (StringUtils.isEmpty(content) && imagePaths.size() < 2) {
                    UiUtils.showToast("请输入反馈内容或添加反馈图片");
                    return;
                }
                Map<String, RequestBody> maps = new HashMap<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (!"0000".equals(imagePaths.get(i))) {
                        // The key carries a filename into the part's Content-Disposition: the
                        // quote closes the name files[] and adds filename p<i>.png. Here i is the
                        // entry's index, so the first image becomes p0.png, and the marker is
                        // skipped.
                        maps.put("files[]\";filename=\"p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), new File(imagePaths.get(i))));
                    }
                }
                ((SettingPresenter) presenter).uploadFile(maps, content);
                break;
            default:
                break;
        }
    }

    //请求权限
    private void requestPermissions(String... requestPermissions) {
        ActivityCompat.requestPermissions(this, requestPermissions, 100);
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Loading
     *
     * @param msg
     */
    @Override
    public void showLoading(String msg) {
        if (this.loadingDialog2 == null) {
            this.loadingDialog2 = new LoadingDialog(FeedbackActivity.this);
        }

        if (msg == null || msg.length() == 0) {
            this.loadingDialog2.setMessage("正在加载");
        } else {
            this.loadingDialog2.setMessage(msg);
        }

        if (!this.loadingDialog2.isShowing()) {
            if (com.bumptech.glide.util.Util.isOnMainThread()) {
                this.loadingDialog2.show();
            }
        }
    }

    /**
     * Closing the loading box
     */
    @Override
    public void dismissLoading() {
        // The null check covers dismissLoading being called before showLoading ever created the
        // dialog.
        if (this.loadingDialog2 != null) {
            this.loadingDialog2.dismiss();
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") == 1) {
                UiUtils.showToast("您的反馈提交成功");
                finish();
            } else {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") == 1) {
                UiUtils.showToast(json.getString("result_str"));
            } else {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPicResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") != 1) {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVouchResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") != 1) {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 110 (camera) and 120 (gallery pick) each start the crop step. Code 130 is the crop
        // result, whose file path is read from cropOutputPath.
        switch (requestCode) {
            case 110:         //拍照返回
                if (resultCode == RESULT_OK) {
                    cropCapturedPhoto();
                }
                break;
            case 120:           //选图返回
                if (resultCode == RESULT_OK) {
                    cropPickedImage(data);
                }
                break;
            case 130:         //裁剪返回
                if (resultCode == RESULT_OK) {
                    List<String> list = new ArrayList<>();
                    list.add(cropOutputPath);
                    // The marker is taken out so the new path can go in before it, and then the
                    // marker is added back at the end. For example, [a, 0000] becomes [a, b,
                    // 0000].
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if ("0000".equals(imagePaths.get(i))) {
                            imagePaths.remove(i);
                        }
                    }
                    imagePaths.addAll(list);
                    imagePaths.add("0000");
                    // A new adapter is set on the list rather than only notifying the old one, so
                    // the list is bound again to imagePaths.
                    imageAdapter = new ThumbnailListAdapter(this, imagePaths);
                    imageListView.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    imageListView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // With more than three entries the list scrolls to the last one, the add slot. For
        // example, three images plus the marker give size 4 and selection 3.
        if (hasFocus && imagePaths.size() > 3) {
            imageListView.setSelection(imagePaths.size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {

    }
}
