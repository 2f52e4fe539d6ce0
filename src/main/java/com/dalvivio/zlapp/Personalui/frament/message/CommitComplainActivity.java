/*
 * Report form: the user types a complaint and attaches up to six images, and submitting sends them
 * with the target user id and kind taken from the intent. imagePaths holds the chosen file paths
 * followed by a "0000" placeholder that draws the add-picture tile. Tapping the placeholder offers
 * gallery or camera after a permission check, and tapping an image offers to delete it.
 * onActivityResult handles request codes 110, 120 and 130 by inserting the new path before the
 * placeholder. submitReport goes through presenter2, whose reply arrives in showDetail; on
 * success, the activity groups registered in initViews are finished, chosen by the "index" extra.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.HorizontalListView;
import com.dalvivio.zlapp.adapter.ThumbnailListAdapter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.PermissionHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommitComplainActivity extends BaseAty1 implements View.OnClickListener,   MessageView2 {

    private RecyclerView recyclerView;
    private EditText contentEdit;
    private TextView submitButton;
    private TextView titleText1, titleText2;
    private String complainContent;
    private String complainKind;
    private ImageView imageView;
    /**
     * This stays 0 when the intent has no "touserid" extra, and it is sent as a string in the
     * report.
     */
    private int toUserId = 0;
    /**
     * The placeholder "0000" is kept as the last entry, so the image count is always size() - 1.
     */
    List<String> imagePaths;


    ThumbnailListAdapter imageAdapter;
    PermissionHelper dialogHelper;
    HorizontalListView imageListView;
    MessagePresenter2 presenter2;
    String[] permissions = AppConstants.requiredPermissions;

    /**
     * This comes from the "index" extra. 0 finishes Zlapp's other-activities group after a
     * successful report, and any other value finishes its temp-activities group.
     */
    int index = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // This screen is added to Zlapp's activity lists, here and again further down, so the
        // finish calls in showDetail can close it together with the screens registered alongside
        // it.
        Zlapp.getInstance().pushActivity(this);
        Zlapp.getInstance().addOtherActivity(this);
        TextView baseTopText1 = (TextView) findViewById(R.id.base_top_text1);
        baseTopText1.setText("举报");

        imagePaths = new ArrayList<>();
        dialogHelper = new PermissionHelper(this);
        // Submitting uses this separately created presenter, which is given this view through
        // setReferent, not the one from createPresenter.
        presenter2 = new MessagePresenter2();
        presenter2.setReferent(this);
        imageListView = ((HorizontalListView) findViewById(R.id.horizon_listview));
        // "0000" is the placeholder entry for the add-picture tile
        imagePaths.add("0000");
        imageAdapter = new ThumbnailListAdapter(CommitComplainActivity.this, imagePaths);
        imageListView.setAdapter(imageAdapter);
        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
        contentEdit = (EditText) this.findViewById(R.id.et_content_feedback);
        submitButton = (TextView) this.findViewById(R.id.base_top_text2);
        titleText1 = (TextView) findViewById(R.id.t1);
        titleText2 = (TextView) findViewById(R.id.t2);
        submitButton.setText("提交");
        Zlapp.getInstance().addTempActivity(this);
        submitButton.setOnClickListener(this);
        toUserId = getIntent().getIntExtra("touserid", toUserId);
        complainKind = getIntent().getStringExtra("kind");
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_commit_complain);
    }

    /**
     * Sets str on textView with its first character in opaque red. str must hold at least one
     * character, or setSpan rejects the range 0..1.
     */
    public static void highlightFirstChar(TextView textView, String str, String string) {
        SpannableStringBuilder spanString = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.argb(255, 255, 0, 0));
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    @Override
    public void initData() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // complainContent is kept in step with the field, and onClick reads the field
                // again before submitting.
                complainContent = contentEdit.getText().toString();
                int length = complainContent.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                if ("0000".equals(imagePaths.get(position))) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(CommitComplainActivity.this, 4);
                    confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    View dialogView = getLayoutInflater().inflate(R.layout.activity_imagedigo1, null);
                    dialogView.findViewById(R.id.cancel_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.del_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            // If any required permission is missing, all of them are requested
                            // with code 100, and nothing is picked on this tap.
                            if (dialogHelper.anyPermissionDenied(permissions)) {
                                requestPermissions(permissions);
                                return;
                            }
                            openGalleryForImage();
                        }
                    });
                    dialogView.findViewById(R.id.set_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            if (dialogHelper.anyPermissionDenied(permissions)) {
                                requestPermissions(permissions);
                                return;
                            }
                            takePhoto();
                        }
                    });
                    confirmDialog.setView(dialogView);

                    // The size includes the placeholder, so 6 images plus the tile gives 7 and
                    // blocks a seventh image with a toast.
                    if(imagePaths.size()<7)
                        confirmDialog.show();
                    else
                        UiUtils.showToast("最多上传6张图片");
                } else {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(CommitComplainActivity.this, 4);
                    confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    View dialogView = getLayoutInflater().inflate(R.layout.activity_imagedigo2, null);
                    dialogView.findViewById(R.id.cancel_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.del_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            // position indexes imagePaths directly, since the list view shows
                            // those entries in order.
                            imagePaths.remove(position);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });

                    confirmDialog.setView(dialogView);
                    confirmDialog.show();
                }
            }
        });
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(CommitComplainActivity.this, permissions, 100);
    }

    /**
     * Copies the content behind uri into a new cache file named with the current millisecond time
     * and a .png suffix, and returns its absolute path. It returns null if the stream cannot be
     * opened or any read or write fails. Both streams are closed in finally, whatever the outcome.
     */
    private String copyToCacheFile(Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".png");
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Each read fills up to 8192 bytes, and only the n bytes actually read are written; -1
            // marks the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try { if (in != null) in.close(); } catch (IOException ignored) { }
            try { if (out != null) out.close(); } catch (IOException ignored) { }
        }
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                finish();
                break;
            case R.id.base_top_text2:  //提交
                complainContent = contentEdit.getText().toString();
                // With no text and only the placeholder (size 1), there is nothing to send, so the
                // user is told and no request is made.
                if (StringUtils.isEmpty(complainContent)&&imagePaths.size()<2){
                    UiUtils.showToast("请输入举报内容或上传图片");
                    break;
                }
                Map map = new HashMap<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    // The placeholder is skipped, and each file is named after its list index. For
                    // example, [a, b, "0000"] gives p0.png and p1.png.
                    if (!"0000".equals(imagePaths.get(i))) {
                        RequestBody requestBody = RequestBody
                                .create(MediaType.parse("image/png"), new File(imagePaths.get(i)));
                        // The key is shaped so that, used as a multipart part name, the header
                        // reads name="files[]";filename="p0.png", which gives every image the same
                        // field name.
                        map.put("files[]\";filename=\"p" + i + ".png", requestBody);
                    }
                }
                presenter2.submitReport(toUserId+"",complainKind,complainContent, map);
                break;
            default:
                break;
        }
    }

    /**
     * textColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    private void setSubmitButton(String textColor, int background, boolean isClickable) {
        submitButton.setTextColor(Color.parseColor(textColor));
        submitButton.setBackgroundResource(background);
        submitButton.setClickable(isClickable);
    }

    @Override
    public void showResult(String results) {
    }

    @Override
    public void showDetail(String results) {
        MsgBean msgBean = GsonHelper.fromJson(results, MsgBean.class);
        // A result_status of 1 means the report was accepted. Any other status shows result_str
        // and hands the status to UserSession.handleLogoutStatus, and the form stays open.
        if(msgBean.getResult_status() == 1) {
            UiUtils.showToast("举报成功");
            if(index == 0) {
                Zlapp.getInstance().finishOtherActivities();
            } else {
                Zlapp.getInstance().finishTempActivities();
            }
        }else{
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");

        }
    }
    @Override
    public void showList(String results) {

    }

    @Override
    public void onRefresh() {
        // onRefresh shows the loading indicator and onLoad dismisses it, so the two are expected
        // to bracket a request.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String message) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> pathList = new ArrayList<>();
                    // This branch adds the path held in photoPath.
                    pathList.add(photoPath);
                    // The placeholder is removed so the new path goes in at the end and the
                    // placeholder can be added back after it. For example, [a, "0000"] becomes [a,
                    // b, "0000"].
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if ("0000".equals(imagePaths.get(i))) {
                            imagePaths.remove(i);
                        }
                    }
                    imagePaths.addAll(pathList);
                    imagePaths.add("0000");
                    // A fresh adapter is built on the updated list and attached, and the list view
                    // is made visible.
                    imageAdapter = new ThumbnailListAdapter(CommitComplainActivity.this, imagePaths);
                    imageListView.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    imageListView.setVisibility(View.VISIBLE);
                }
                break;
            case 120:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> pathList = new ArrayList<>();
                    String path = data.getData().toString();
                    if (path.startsWith("file://")) {
                        path = path.replace("file://", "");
                    } else if (path.startsWith("content://")) {
                        path = copyToCacheFile(data.getData());
                        if (path == null) {
                            // If the copy failed, nothing is added and the list stays as it was.
                            break;
                        }
                    }
                    pathList.add(path);
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if ("0000".equals(imagePaths.get(i))) {
                            imagePaths.remove(i);
                        }
                    }
                    imagePaths.addAll(pathList);
                    imagePaths.add("0000");
                    imageAdapter = new ThumbnailListAdapter(CommitComplainActivity.this, imagePaths);
                    imageListView.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    imageListView.setVisibility(View.VISIBLE);
                }
                break;
            case 130:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> pathList = new ArrayList<>();
                    // This branch adds the path held in cropOutputPath, using the same placeholder
                    // handling as the other two branches.
                    pathList.add(cropOutputPath);
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if ("0000".equals(imagePaths.get(i))) {
                            imagePaths.remove(i);
                        }
                    }
                    imagePaths.addAll(pathList);
                    imagePaths.add("0000");
                    imageAdapter = new ThumbnailListAdapter(CommitComplainActivity.this, imagePaths);
                    imageListView.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    imageListView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);

        if(hasFocus) {
            // Once there are more than three entries, for example three images plus the tile, the
            // last one is selected so the add tile scrolls into view when the window gains focus.
            if (imagePaths.size() > 3) {
                imageListView.setSelection(imagePaths.size() - 1);
            }
        }
    }
}
