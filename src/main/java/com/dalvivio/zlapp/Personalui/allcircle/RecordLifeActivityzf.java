/*
 * Lets the user edit and send again a circle post passed in as the serialized "bean" extra. The
 * post is either a linked article card or a grid of pictures. Send is gated by pendingDismiss. In
 * link mode, the text, title and URL go to the presenter's submitForm, together with a locally
 * saved copy of the link picture. In picture mode, the post's pictures are downloaded to local
 * files and edited in a drag grid whose "0000" entry is the add tile; on send they are turned into
 * multipart parts and passed to uploadImage. Presenter replies come back through the MessageView
 * callbacks, mainly onMessage, which sets the result and finishes. Background tasks report to the
 * UI thread through the two Handler fields.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.draggrid.DragGridView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.custom.photopicker.CameraHelper;
import com.dalvivio.zlapp.custom.photopicker.intent.PhotoPreviewIntent;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.StringImageAdapter;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordLifeActivityzf extends BaseAty1 implements MessageView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.gridview_imgs)
    DragGridView gridviewImgs;
    @BindView(R.id.activity_feedback)
    RelativeLayout activityFeedback;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.llt_wenzhang)
    LinearLayout lltWenzhang;
    @BindView(R.id.tv_tsmsg)
    TextView tvTsmsg;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    @BindView(R.id.llt_txt)
    TextView lltTxt;
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;

    /**
     * Copied from the app constants when the activity is built; the picture picker below checks
     * its own camera and storage permission array instead.
     */
    String[] permissions2 = AppConstants.requiredPermissions;
    /**
     * Created only in picture mode, so camera calls through it only happen after the grid branch
     * of initViews has run.
     */
    CameraHelper photoPicker;
    private EmojiPanel emojiManager;
    /**
     * Local file path of the saved link picture; it stays empty until the save task succeeds, and
     * send only attaches it when it is a local path.
     */
    String picPath = "";//文章
    /**
     * Grid model: picture paths plus at most one "0000" add-tile entry, normally kept at the end
     * while fewer than 10 entries exist.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Local copies made by the download task; onDestroy deletes each of them.
     */
    ArrayList<String> originalImagePaths = new ArrayList<String>();
    StringImageAdapter gridAdapter;
    /**
     * Built only when send is pressed; showReloaded hands it back with the result, and onMessage
     * only uses resultCode.
     */
    Intent resultIntent;
    /**
     * Set to 100 for a link post or 107 for a picture post at send time; both later setResult
     * calls read it.
     */
    int resultCode = 0;
    /**
     * Static, so the last keyboard state survives across instances of this activity; the layout
     * listener only reacts when the computed state differs from it.
     */
    static boolean keyboardVisible2;

    /**
     * Read from the launching intent in initViews; every branch there dereferences its log info,
     * so the extra must be present.
     */
    AllCircleBean.DataBeanX.CIRCLEDataBean circleBean = null;

    /**
     * Each call returns a fresh MessagePresenter, which the send handler later casts the base
     * presenter back to.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getWindow().getAttributes().alpha < 1.0f) {
                brightenWindow();//窗口处于变暗状态时恢复亮度
            }

            View view = getWindow().peekDecorView();
            if (view != null) {
                setKeyboardMode(view, MODE_HIDE);
            }
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("是否放弃此次编辑？");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UserSession.setCircleMsg(etContent.getText().toString());
                    finish();
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // A size above 1 means at least one real picture besides the add tile; a visible link
            // card also counts as content worth confirming. With only text, the text is stored as
            // a draft and the screen closes without asking.
            if ((imagePaths.size() > 1) || lltWenzhang.getVisibility() == View.VISIBLE) {
                dialog.show();
            } else {
                UserSession.setCircleMsg(etContent.getText().toString());
                finish();
            }
        }
        return false;
    }

    @Override
    public void showByKey(final String data) {
        MsgBean bean = GsonHelper.fromJson(data, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("转发成功");
        } else {
            UiUtils.showToast("转发失败");
        }
    }

    @Override
    public void showReloaded(final String data) {
        MsgBean bean = GsonHelper.fromJson(data, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("转发成功");
            setResult(resultCode, resultIntent);
            finish();
        } else {
            UiUtils.showToast("转发失败");
        }
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String data) {

    }

    @Override
    public void showDetail(String data) {

    }

    @Override
    public void showSorted(String data) {

    }

    @Override
    public void showFiltered(String data) {

    }

    @Override
    public void showStatus(String data) {

    }

    @Override
    public void showPage(String data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordlifeaty;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View view = getWindow().peekDecorView();
        if (view != null) {
            llEmoji.setVisibility(View.INVISIBLE);
            ivKeybordRight.setVisibility(View.GONE);
            hideKeyboardFor(etContent);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        circleBean = (AllCircleBean.DataBeanX.CIRCLEDataBean) getIntent().getExtras().getSerializable("bean");
        baseTopLeftBtn.setOnClickListener(v -> confirmDiscard(v));
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
            }
        });
        // Starts with send disabled; later steps switch it on when text, a link or pictures are
        // present.
        pendingDismiss = false;
        baseTopText1.setText("记录生活");
        baseTopText2.setText("发送");
        try {
            // Restores any saved draft text and moves the cursor to its end; a failure while
            // reading the draft is only logged.
            if (!StringUtils.isEmpty(UserSession.getCircleMsg())) {
                etContent.setText(UserSession.getCircleMsg());
                etContent.setSelection(etContent.getText().toString().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post body is set after the draft restore and replaces whatever the draft put in the
        // field.
        etContent.setText(circleBean.getLog_info().getN_body());
        etContent.setSelection(etContent.getText().toString().length());
        if (etContent.getText().toString().length() > 0) {
            pendingDismiss = true;
        }

        // Send only acts when pendingDismiss is true. It clears the saved draft and then follows
        // the mode shown on screen: a visible link card means a link post, otherwise a picture
        // post.
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingDismiss) {
                    UserSession.setCircleMsg("");
                    resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", etContent.getText().toString());
                    if (lltWenzhang.getVisibility() == View.VISIBLE) {
                        // Link post: the result code is 100 and the bundle carries type 1, an
                        // empty list and the link bean. The screen finishes right after calling
                        // submitForm, so the submit reply may arrive after the activity has
                        // closed.
                        resultCode = 100;
                        ArrayList<String> list = new ArrayList<>();
                        Map<String, String> params = new LinkedHashMap<>();
                        Map<String, RequestBody> files = new LinkedHashMap<>();
                        bundle.putInt("type", 1);
                        params.put("txt", etContent.getText().toString());
                        params.put("title", circleBean.getLog_info().getKongjian_link().getTitle());
                        params.put("url", circleBean.getLog_info().getKongjian_link().getZ_url());
                        // The picture is attached only when picPath is a local file path. An empty
                        // path, a one-character value or an http URL sends no image part.
                        if (picPath.length() > 1 && !picPath.startsWith("http")) {
                            File f = new File(picPath);
                            RequestBody body = RequestBody.create(MediaType.parse("image/png"), f);
                            // The map key carries the file name inside the part name. For example
                            // it becomes img";filename="p1.png, which yields a form part named img
                            // with the file name p1.png.
                            if (body != null)
                                files.put("img\";filename=\"p" + 1 + ".png", body);
                        }
                        bundle.putStringArrayList("list", list);
                        bundle.putSerializable("link", circleBean.getLog_info().getKongjian_link());
                        resultIntent.putExtras(bundle);
                        ((MessagePresenter) presenter).submitForm(params, files);
                        setResult(resultCode, resultIntent);
                        finish();
                    } else {
                        // Picture post: the result code is 107 and the bundle carries the current
                        // grid list. The screen stays open until onMessage receives the upload
                        // reply.
                        resultCode = 107;
                        bundle.putStringArrayList("list", imagePaths);
                        resultIntent.putExtras(bundle);
                        final String msg = etContent.getText().toString();
                        ArrayList<File> files = new ArrayList<>();
                        LinkedHashMap<String, RequestBody> fileMap = new LinkedHashMap<>();
                        // The paths are converted asynchronously; the upload starts only from
                        // onPartsReady, and the success and error callbacks do nothing.
                        if (imagePaths != null) {
                            ImageFileUtils.prepareUploadParts(RecordLifeActivityzf.this, imagePaths, ImageFileUtils.cacheDirName, new ImageFileUtils.UploadCallback() {
                                @Override
                                public void onSuccess(final List<File> files) {
                                }

                                // Sends the text together with the prepared multipart parts; the
                                // reply comes back through onMessage.
                                @Override
                                public void onPartsReady(final Map<String, RequestBody> parts, final int fileCount) {
                                    ((MessagePresenter) presenter).uploadImage(msg, parts);
                                }

                                @Override
                                public void onError(final Throwable e) {
                                }
                            });
                        } else {
                            ((MessagePresenter) presenter).uploadImage(msg, fileMap);
                        }
                    }
                }
            }
        });

        // Link mode: show the article card, hide the grid and hint text, and open the article list
        // when the card is tapped. The link picture is then saved to a file on a worker thread.
        if (circleBean.getLog_info().getKongjian_link() != null) {
            pendingDismiss = true;
            lltWenzhang.setVisibility(View.VISIBLE);
            tvTsmsg.setVisibility(View.GONE);
            tvText.setText(circleBean.getLog_info().getKongjian_link().getTitle());
            ImageLoader.loadImageSource(circleBean.getLog_info().getKongjian_link().getDefaultpic(), this, ivImg);
            lltWenzhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openArticleList(currentActivity, circleBean.getLog_info().getKongjian_link().getWz_id());
                }
            });
            showLoading("");
            gridviewImgs.setVisibility(View.GONE);
            // Both outcomes post what=1 to refreshHandler, which only dismisses the loading view.
            // A failure also posts 102 so the "save failed" toast shows, and picPath then stays
            // empty, so no image is attached.
            ImageSaveTask saveTask = new ImageSaveTask(this, circleBean.getLog_info().getKongjian_link().getDefaultpic(), new ImageSaveTask.SaveCallback() {
                @Override
                public void onFileSaved(final File file) {
                    picPath = file.getPath();
                    refreshHandler.sendEmptyMessage(1);
                }

                @Override
                public void onFailed() {
                    resultHandler.sendEmptyMessage(102);
                    refreshHandler.sendEmptyMessage(1);
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {

                }
            });
            // The task runs on a plain thread, so its results reach the UI only through the
            // Handler messages above.
            new Thread(saveTask).start();
        } else {
            lltWenzhang.setVisibility(View.GONE);
            gridviewImgs.setVisibility(View.VISIBLE);
            // Picture mode starts with just the add tile, so the grid is usable before any
            // download finishes.
            photoPicker = new CameraHelper(this);
            if (imagePaths.size() < 10)
                imagePaths.add("0000");

            refreshImageGrid();

            // 获取图片
            String mString = circleBean.getLog_info().getPics_str();
            List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = null;
            if (mString != null && !StringUtils.isEmpty(mString)) {
                // Strips one leading and one trailing double quote so a JSON array stored as a
                // quoted string can be parsed. For example "\"[{...}]\"" becomes "[{...}]".
                mString = mString.startsWith("\"") ? mString.substring(1, mString.length()) : mString;
                mString = mString.endsWith("\"") ? mString.substring(0, mString.length() - 1) : mString;
                picList = GsonHelper.fromJsonArray(mString, MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);
                // An empty or unparsable list leaves the grid with only the add tile and never
                // starts the download.
                if (picList != null && picList.size() > 0) {
                    pendingDismiss = true;
                    ImageDownloadTask downloadTask = new ImageDownloadTask(this, picList, new ImageDownloadTask.DownloadCallback() {
                        @Override
                        public void onSuccess(final ArrayList<String> paths) {
                            // Mutates imagePaths in place rather than replacing it, then adds the
                            // add tile back while the count is under 10. For example 3 downloaded
                            // files become [p1,p2,p3,"0000"].
                            imagePaths.clear();
                            imagePaths.addAll(paths);
                            originalImagePaths.clear();
                            originalImagePaths.addAll(paths);
                            if (imagePaths.size() < 10)
                                imagePaths.add("0000");
                            // what=0 makes refreshHandler notify the grid and dismiss the loading
                            // view; a failure posts the same message, so loading always ends.
                            refreshHandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onFailure() {
                            refreshHandler.sendEmptyMessage(0);
                        }
                    });
                    showLoading("");
                    new Thread(downloadTask).start();
                }
            }


            gridviewImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    hideKeyboardFor(etContent);
                    editTextBodyLl.setVisibility(View.GONE);
                    llEmoji.setVisibility(View.INVISIBLE);
                    editTextBodyLl.animate().translationY(0).setDuration(0).start();
                    if ("0000".equals(imagePaths.get(position))) {
                        // The rationale text is shown when camera or storage access is denied;
                        // only a result where every permission is granted opens the popup.
                        String permission[] = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        setPermissionRationale(permission, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                        setPermissionCallback(new PermissionResultListener() {
                            @Override
                            public void onPermissionResult(boolean allPermissionGrant) {
                                if (allPermissionGrant) {
                                    showSharePopup();
                                } else {
                                    UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                                }
                            }
                        });
                        if (imagePaths.size() < 10)
                            checkPermissions();
                    } else {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(RecordLifeActivityzf.this);
                        intent.setCurrentItem(position);
                        // The add tile is removed before the preview so the preview gets only real
                        // paths. onActivityResult case 99 puts the tile back.
                        if (imagePaths.contains("0000")) {
                            imagePaths.remove("0000");
                        }
                        intent.setPhotoPaths(imagePaths);
                        startActivityForResult(intent, 99);
                    }
                }
            });

            // Configures the drag grid; 300 is passed as the drag response time in milliseconds.
            gridviewImgs.setDP(60.0f);
            gridviewImgs.setDragResponseMS(300);
            gridviewImgs.setOnChangeListener(new DragGridView.DragGridListener() {
                @Override
                public void onItemMoved(int posFrom, int posTo) {
                    if (posTo != imagePaths.size() - 1) {
                        String pathFrom = imagePaths.get(posFrom);
                        int direction = posFrom < posTo ? 1 : -1;
                        if (direction != 0) {
                            while (posFrom != posTo) {
                                int pos1 = posFrom;
                                int pos2 = posFrom + direction;
                                Collections.swap(imagePaths, pos1, pos2);
                                posFrom = pos2;
                            }
                        }
                        imagePaths.set(posTo, pathFrom);
                    } else {
                        int direction = posFrom < posTo ? 1 : -1;
                        if (direction != 0) {
                            while (posFrom != posTo) {
                                int pos1 = posFrom;
                                int pos2 = posFrom + direction;
                                Collections.swap(imagePaths, pos1, pos2);
                                posFrom = pos2;
                            }
                        }
                    }
                    gridAdapter.notifyDataSetChanged();

                }

                @Override
                public void onItemRemoved(int pos) {
                    llt.setVisibility(View.GONE);
                    if (pos == -1) return;
                    imagePaths.remove(pos);
                    if (imagePaths.contains("0000")) {
                        imagePaths.remove("0000");
                    }
                    if (imagePaths.size() < 1 && etContent.getText().length() == 0) {
                        pendingDismiss = false;
                    } else {
                        pendingDismiss = true;
                    }
                    if (imagePaths.size() < 10)
                        imagePaths.add("0000");
                    gridAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDragHover(int position) {
                    if (position == -1) return;
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_zonedel03x), null, null);
                    lltTxt.setText("拖动到此处删除");
                    llt.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDragStart() {
                    llEmoji.setVisibility(View.INVISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    hideKeyboardFor(etContent);
                }

                @Override
                public void onDeleteHover(boolean isOn) {
                    if (isOn) {
                        lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_zonedel13x), null, null);
                        lltTxt.setText("松手即可删除");
                    } else {
                        lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_zonedel03x), null, null);
                        lltTxt.setText("拖动到此处删除");
                    }

                }
            });
        }


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables send and whitens its label when there is text or more than one entry,
                // because the add tile alone counts as one. For example [A,"0000"] has size 2 and
                // enables send even with empty text.
                if (s.length() > 0 || imagePaths.size() > 1) {
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    pendingDismiss = false;
                }
            }
        });
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from the keyboard to the emoji panel. The panel is shown 200 ms later
                // by a post, after the keyboard hide request has been made.
                setKeyboardMode(etContent, MODE_HIDE);
                hideKeyboardFor(etContent);
                ivFace.setVisibility(View.GONE);
                ivKeybordRight.setVisibility(View.VISIBLE);
                ivKeybordRight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llEmoji.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        ivKeybordRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llEmoji.setVisibility(View.INVISIBLE);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                getFocus(etContent);
                setKeyboardMode(etContent, MODE_SHOW);
            }
        });
        // Code 193 matches the case in resultHandler that forwards messages back to this panel.
        // The panel height comes from the screen utilities rather than the layout.
        emojiManager = new EmojiPanel(this, this, 193, resultHandler, etContent);
        int screenh = ScreenUtils.getEmojiPanelHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenh);
        llEmoji.setLayoutParams(params);
        listenKeyboardVisibility(this);
    }

    /**
     * Top-left button handler. It works like the back key, but only pictures beyond the add tile
     * trigger the confirmation; a visible link card alone closes the screen directly, after
     * storing the draft text.
     */
    private void confirmDiscard(View v) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("是否放弃此次编辑？");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserSession.setCircleMsg(etContent.getText().toString());
                finish();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (imagePaths.size() > 1) {
            dialog.show();
        } else {
            UserSession.setCircleMsg(etContent.getText().toString());
            finish();
        }
    }

    /**
     * Created on the activity's thread, so posts from worker threads run on the UI thread. 101 and
     * 102 show the save result toasts, and 193 is forwarded to the emoji panel.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 101:
                    UiUtils.showToast("保存成功");
                    break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;
                case 193:
                    emojiManager.handleMessage(msg);

                    break;
                default:
                    break;
            }
        }
    };

    public void listenKeyboardVisibility(Activity activity) {
        // On each layout pass, treats the keyboard as shown when the visible window frame is under
        // 80% of the decor view height. For example a decor height of 2000 px with a visible frame
        // of 1400 px gives a ratio of 0.7, so the keyboard counts as shown.
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                Rect whole = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                activityFeedback.getWindowVisibleDisplayFrame(whole);
                int visibleHeight = r.bottom - r.top;
                int rootViewHeight = decorView.getHeight();
                double visibleRatio = (double) visibleHeight / rootViewHeight;
                boolean visibility = visibleRatio < 0.8;
                // Acts only on a change: when the keyboard appears, the text bar is shown with the
                // face icon. When it hides while the face icon is visible, meaning the emoji panel
                // is not in use, the text bar and panel are hidden.
                if (visibility != keyboardVisible2) {
                    if (visibility) {
                        editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        llEmoji.setVisibility(View.INVISIBLE);
                        editTextBodyLl.setVisibility(View.VISIBLE);
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                    } else {
                        hideKeyboardFor(etContent);
                        if (ivFace.getVisibility() == View.VISIBLE) {
                            editTextBodyLl.setVisibility(View.GONE);
                            llEmoji.setVisibility(View.INVISIBLE);
                            editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        }
                    }
                }
                keyboardVisible2 = visibility;
            }
        });
    }

    /**
     * Handles the two background task results: what=0 refreshes the grid, and every message
     * dismisses the loading view.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                gridAdapter.notifyDataSetChanged();
            }
            dismissLoading();
        }
    };

    @Override
    protected void onDestroy() {
        try {
            if (originalImagePaths.size() > 0) {
                for (String path : originalImagePaths) {
                    deleteFile(path);
                }
            }
            trimCacheDir(ImageFileUtils.secondaryCacheDirName, 0);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the add tile back when it is missing, for example after a flow that removed it
        // before starting another activity.
        if (imagePaths != null || imagePaths.size() == 0) {
            if (!imagePaths.contains("0000"))
                imagePaths.add("0000");
        }
    }

    /**
     * Opens the camera or album popup at the bottom of the content view and dims the background
     * until it is dismissed.
     */
    public void showSharePopup() {
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        View view = rootView.getChildAt(0);

        final CameraAlbumPopup dialog = new CameraAlbumPopup(this);
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        brightenWindowSlightly();//弹出dialog，背景变暗
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                brightenWindow();//显示对话框消失，背景变亮
            }
        });
        dialog.setListener(new CameraAlbumPopup.CameraAlbumCallback() {
            @Override
            public void onCameraClick() {
                try {
                    // The capture intent can fail with IOException, which shows a no-camera toast
                    // instead of starting request 1.
                    Intent intent = photoPicker.createCaptureIntent();
                    startActivityForResultSafe(intent, 1);
                } catch (IOException e) {
                    UiUtils.showToastResId(R.string.msg_no_camera);
                    e.printStackTrace();
                }
            }

            @Override
            public void onAlbumClick() {
                // Removes the add tile first so the count covers only real pictures; the album may
                // then return up to 9 minus that count. For example 4 pictures allow 5 more.
                if (imagePaths.contains("0000")) {
                    imagePaths.remove("0000");
                }
                pickPhotos(9 - imagePaths.size(), false);
            }
        });
    }

    @Override
    public void initData() {
        // Hands the scroll view to the grid; this runs after initViews has bound it.
        gridviewImgs.setScoll(scrollView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> list = new ArrayList<>();
                    // A missing capture path adds nothing and only drops the add tile.
                    if (photoPicker.getCurrentPhotoPath() != null) {
                        photoPicker.scanCapturedPhoto();
                        list.add(photoPicker.getCurrentPhotoPath());
                        addImages(list, 0);
                    } else {
                        if (imagePaths.contains("0000")) {
                            imagePaths.remove("0000");
                        }
                    }
                    break;
                case 10:

                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    addImages(paths, 1);
                    break;
                case 99:

                    ArrayList<String> paths2 = data.getStringArrayListExtra("preview_result");
                    // The preview's list replaces the grid only when its size differs, for example
                    // after pictures were deleted there. The add tile is then restored only while
                    // under 10 entries, the grid is rebuilt, and the send state is recomputed.
                    if (paths2 != null && paths2.size() != imagePaths.size()) {
                        imagePaths = paths2;
                    }
                    if (paths2.size() >= 10) {
                        if (imagePaths.contains("0000")) {
                            imagePaths.remove("0000");
                        }
                    } else {
                        imagePaths.add("0000");
                    }
                    refreshImageGrid();
                    if (etContent.getText().length() > 0 || imagePaths.size() > 1) {
                        baseTopText2.setTextColor(getResources().getColor(R.color.white));
                        pendingDismiss = true;
                    } else {
                        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                        pendingDismiss = false;
                    }
                    break;
            }
        }
    }

    /**
     * Appends new paths and recomputes the send state. Type 1, from the album, strips any add tile
     * from the incoming list; type 0, from the camera, removes the current tile before appending.
     * In both branches 9 or more new paths drop the tile, and one tile is always appended at the
     * end. For example camera P on [A,"0000"] gives [A], then [A,P], then [A,P,"0000"].
     */
    private void addImages(ArrayList<String> paths, int type) {
        if (type == 1) {
            if (paths.contains("0000")) {
                paths.remove("0000");
            }
            if (paths.size() >= 9) {
                if (imagePaths.contains("0000")) {
                    imagePaths.remove("0000");
                }
            }
            imagePaths.addAll(paths);
            imagePaths.add("0000");
            refreshImageGrid();
        } else {
            if (imagePaths.contains("0000")) {
                imagePaths.remove("0000");
            }
            imagePaths.addAll(paths);
            if (paths.size() >= 9) {
                if (imagePaths.contains("0000")) {
                    imagePaths.remove("0000");
                }
            }
            imagePaths.add("0000");
            refreshImageGrid();
        }

        if (etContent.getText().length() > 0 || imagePaths.size() > 1) {
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
            pendingDismiss = true;
        } else {
            baseTopText2.setTextColor(getResources().getColor(R.color.black1));
            pendingDismiss = false;
        }
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(final String data) {
        MsgBean bean = GsonHelper.fromJson(data, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("发布成功");
            setResult(resultCode);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    @Override
    public void onClick(final View v) {

    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * List adapter that shows the add icon for "0000" entries and loads any other entry as an
     * image path.
     */
    private class PhotoGridAdapter extends BaseAdapter {
        private ArrayList<String> paths;

        public PhotoGridAdapter(ArrayList<String> list) {
            this.paths = list;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        public String getItemPath(int position) {
            return paths.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getItemPath(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            if (convertView == null) {
                // Square tiles are sized to a quarter of the screen width minus 32 dp. For example
                // a 1080 px wide screen at 3x density gives (1080 - 96) / 4 = 246 px per side.
                convertView = LayoutInflater.from(RecordLifeActivityzf.this).inflate(R.layout.item_recordlife, null);
                holder = new ViewHolder2();
                holder.addImageView = (ImageView) convertView.findViewById(R.id.img_list_item);
                holder.photoView = (ImageView) convertView.findViewById(R.id.img_list_item1);
                //得到手机屏幕的宽度
                int w = getWindowManager().getDefaultDisplay().getWidth();

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                params.width = (w - DensityUtils.dp2px(getBaseContext(), 32)) / 4;
                params.height = (w - DensityUtils.dp2px(getBaseContext(), 32)) / 4;
                holder.photoView.setLayoutParams(params);
                holder.addImageView.setLayoutParams(params);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            String path = paths.get(position);
            if (path.equals("0000")) {
                holder.photoView.setVisibility(View.GONE);
                holder.addImageView.setVisibility(View.VISIBLE);
                holder.addImageView.setImageResource(R.mipmap.feedback_addimg);
            } else {
                ImageLoader.loadImageSource(path, RecordLifeActivityzf.this, holder.photoView);
                holder.addImageView.setVisibility(View.GONE);
                holder.photoView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class ViewHolder2 {
            private TextView titleView;
            private ImageView photoView, addImageView;
        }
    }

    /**
     * Rebuilds the adapter around imagePaths each time. Its delete callback removes the tapped
     * entry and rebuilds the grid again. setDraglast is false only at exactly 10 entries and true
     * otherwise.
     */
    public void refreshImageGrid() {
        gridAdapter = new StringImageAdapter(imagePaths, this, new StringImageAdapter.StringDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                imagePaths.remove(position);
                refreshImageGrid();
            }
        });
        if (imagePaths.size() == 10) {
            gridviewImgs.setDraglast(false);
        } else {
            gridviewImgs.setDraglast(true);
        }
        gridviewImgs.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

}
