/*
 * Lets the user edit and send a post built from an entry passed in the intent extra "bean", with
 * text, an emoji panel, and either a draggable grid of pictures or a card for the entry's linked
 * article. initViews chooses the mode from whether the entry has a link. In link mode the
 * article's default picture is saved to a local file on a background thread. In grid mode the
 * entry's existing pictures are downloaded into imageList, where the string "0000" marks the
 * add-picture cell at the end. Background tasks report back through refreshHandler, and the send
 * button hands multipart data to MessagePresenter, whose answers arrive in onMessage or showByKey,
 * which set the activity result and finish.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dalvivio.zlapp.Personalui.allcircle.ImageDownloadTask;
import com.dalvivio.zlapp.Personalui.allcircle.ImageSaveTask;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.draggrid.DragGridView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.custom.photopicker.CameraHelper;
import com.dalvivio.zlapp.custom.photopicker.intent.PhotoPreviewIntent;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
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

/**
 * Describe:发布
 */
public class RecordLifeActivityzfk extends BaseAty1 implements
        MessageView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tsmsg)
    TextView tvTsmsg;
    @BindView(R.id.tv_text)
    TextView tvText;//文章标题
    @BindView(R.id.gridview_imgs)
    DragGridView gridviewImgs;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    String[] defaultStrings = AppConstants.requiredPermissions;
    /**
     * Local path of the article picture saved in link mode; the send handler attaches it only when
     * it is longer than one character and does not start with "http".
     */
    String imagePath = "";

    /**
     * Created only in grid mode; the camera entry of the picker popup and request code 1 in
     * onActivityResult both go through it.
     */
    CameraHelper photoHelper;
    /**
     * Picture paths shown in the grid, usually followed by the "0000" placeholder that renders as
     * the add button; its size decides the picker limit, whether send is enabled and whether
     * leaving asks for confirmation.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Rebuilt from scratch by refreshImageGrid each time, so other code that calls
     * notifyDataSetChanged always refreshes the latest instance bound to imageList.
     */
    StringImageAdapter adapter;

    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    /**
     * Built near the end of initViews with message code 193, which emojiHandler routes back to it.
     */
    private EmojiPanel emojiManager;
    @BindView(R.id.llt_wenzhang)
    LinearLayout lltWenzhang;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.activity_feedback)
    RelativeLayout activityFeedback;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.llt_txt)
    TextView lltTxt;

    /**
     * The send handler casts the inherited presenter field to this same MessagePresenter type
     * before submitting.
     */
    protected com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter
            createPresenter() {
        return new com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter();
    }

    /**
     * Hands the base class a fresh presenter from createPresenter as its holder.
     */
    protected WeakReferenceHolder createHolder() {
        return createPresenter();
    }

    /**
     * The presenter's refresh and load callbacks open and close the loading indicator that
     * initViews also uses while pictures download.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showList(String jsonStr) {

    }

    @Override
    public void showResult(String jsonStr) {

    }

    /**
     * Result for a plain post: status 1 shows a success toast, returns resultCode (100 once send
     * was pressed) and closes the screen. Any other status shows the server text and passes the
     * status, as a string, to UserSession's logout check.
     */
    @Override
    public void onMessage(String jsonStr) {
        MsgBean status = GsonHelper.fromJson(jsonStr, MsgBean.class);
        if (status.getResult_status() == 1) {
            UiUtils.showToast("发布成功");
            setResult(resultCode);
            finish();
        } else {
            UiUtils.showToast(status.getResult_str());
            UserSession.handleLogoutStatus(RecordLifeActivityzfk.this,
                    status.getResult_status() + "");
        }
    }

    /**
     * Result for a forward: on status 1 the activity returns resultCode together with
     * resultIntent, which holds the bundle the send handler filled. A failure only shows a toast
     * and keeps the screen open.
     */
    @Override
    public void showByKey(String jsonStr) {
        if (GsonHelper.fromJson(jsonStr, MsgBean.class).getResult_status() == 1) {
            UiUtils.showToast("转发成功");
            setResult(resultCode, resultIntent);
            finish();
        } else {
            UiUtils.showToast("转发失败");
        }
    }

    @Override
    public void showDetail(String jsonStr) {

    }

    @Override
    public void showSorted(String jsonStr) {

    }

    @Override
    public void showFiltered(String jsonStr) {

    }

    @Override
    public void showStatus(String jsonStr) {

    }

    @Override
    public void showReloaded(String jsonStr) {

    }

    @Override
    public void showPage(String jsonStr) {

    }

    //上个页面传过来的bean
    MzoonBean.DataBean.KongjianLogBean logBean = null;

    /**
     * Built during activity construction, so it runs on the main thread; the download and save
     * threads post here instead of touching views. What 0, sent by the picture download, refreshes
     * the grid, and every message closes the loading indicator.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            }
            dismissLoading();
        }

    };

    /**
     * Stays 0 until the send button sets it to 100, so finishing without sending returns 0.
     */
    int resultCode = 0;

    @Override
    public void onClick(View v) {

    }

    /**
     * Back key handling: restores a dimmed window, hides the keyboard, then asks before discarding
     * when there is a real picture or an article card. Confirming and the no-dialog path both
     * store the current text as the circle draft before finishing. All keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A popup lowers the window alpha below 1 while it is shown; this restores it if back
            // arrives first.
            if (getWindow().getAttributes().alpha < 1) {
                brightenWindow();
            }
            View view = getWindow().peekDecorView();
            if (view != null) {
                setKeyboardMode(view, MODE_HIDE);
            }
            ConfirmDialog dialog5 = new ConfirmDialog(this);
            dialog5.setTitle("温馨提示");
            dialog5.setMessage("是否放弃此次编辑？");
            dialog5.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                    (dialog, which) -> {
                        dialog.dismiss();
                        UserSession.setCircleMsg(etContent.getText().toString());
                        finish();
                    });
            dialog5.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    (dialog, which) -> dialog.dismiss());
            // More than one entry means at least one picture besides the placeholder, e.g.
            // ["a.jpg", "0000"] has size 2 and asks for confirmation.
            if (imageList.size() > 1 || lltWenzhang.getVisibility() == View.VISIBLE) {
                dialog5.show();
            } else {
                UserSession.setCircleMsg(etContent.getText().toString());
                finish();
            }

        }
        return false;
    }

    /**
     * Filled with the send bundle (text, type and picture list) and returned by showByKey.
     */
    Intent resultIntent = new Intent();

    /**
     * Touches that reach the activity close the emoji panel and keyboard and swap the keyboard
     * icon away.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View v = getWindow().peekDecorView();
        if (null != v) {
            llEmoji.setVisibility(View.INVISIBLE);
            ivKeybordRight.setVisibility(View.GONE);
            hideKeyboardFor(etContent);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordlifeaty;
    }

    /**
     * Removes the downloaded copies listed in originalImages and trims the secondary image cache.
     * Any exception is swallowed so super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (originalImages.size() > 0) {
                for (String filePath : originalImages) {
                    deleteFile(filePath);
                }
            }
            // trimCacheDir is passed the secondary cache directory name from ImageFileUtils with 0
            // as its second argument.
            trimCacheDir(ImageFileUtils.secondaryCacheDirName, 0);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Views are bound here and again at the start of initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Reads the entry, restores any draft text, wires the send button, then sets up either the
     * article card or the picture grid, followed by the text watcher, the emoji toggles and the
     * keyboard listener.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // getExtras() and the "bean" extra are used without null checks, so the caller must always
        // supply a serializable entry under that key.
        logBean = (MzoonBean.DataBean.KongjianLogBean) this.getIntent().
                getExtras().getSerializable("bean");
        // The title bar's left button asks for confirmation through confirmExit.
        baseTopLeftBtn.setOnClickListener(v -> confirmExit(v));
        setBackListener(() -> {
        });
        // Send starts disabled; the draft, the entry's text, a link or downloaded pictures switch
        // it on below.
        pendingDismiss = false;
        baseTopText1.setText("记录生活");
        baseTopText2.setText("发送");
        try {
            // Draft text saved in UserSession on an earlier exit is restored with the cursor
            // placed at its end.
            if (!StringUtils.isEmpty(UserSession.getCircleMsg())) {
                etContent.setText(UserSession.getCircleMsg());
                etContent.setSelection(etContent.getText().toString().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The entry's body text is written next, replacing whatever draft was set just above.
        etContent.setText(logBean.getLog_info().getN_body());

        etContent.setSelection(etContent.getText().toString().length());
        // Any non-empty text enables sending.
        if (etContent.getText().toString().length() > 0) {
            pendingDismiss = true;
        }
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                // Send does nothing while pendingDismiss is false. Otherwise it clears the stored
                // draft and marks the result code 100 before building the request.
                if (pendingDismiss) {
                    UserSession.setCircleMsg("");
                    resultCode = 100;
                    Bundle bundle = new Bundle();
                    bundle.putString("text", etContent.getText().toString());
                    // A visible article card means link mode: the form carries the text, the
                    // link's title and its URL, and the bundle type is 1 with an empty picture
                    // list.
                    if (lltWenzhang.getVisibility() == View.VISIBLE) {
                        ArrayList<String> list = new ArrayList<>();
                        Map<String, String> params = new LinkedHashMap<>();
                        Map<String, RequestBody> files = new LinkedHashMap<>();
                        bundle.putInt("type", 1);
                        params.put("txt", etContent.getText().toString());
                        params.put("title", logBean.getLog_info().getKongjian_link().getTitle());
                        params.put("url", logBean.getLog_info().getKongjian_link().getZ_url());
                        // The picture is attached only once it is a local file, saved by
                        // ImageSaveTask. If it is still a remote "http" path or empty, the form
                        // goes without an image part.
                        if (imagePath.length() > 1 && !imagePath.startsWith("http")) {//分享
                            RequestBody file = RequestBody.create(MediaType.parse("image/png"), new File(imagePath));
                            if (file != null)
                                files.put("img\";filename=\"p1.png", file);
                        }
                        // Link mode never sends grid pictures, so the result bundle gets an empty
                        // list.
                        bundle.putStringArrayList("list", list);
                        ((com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter) presenter).submitForm(params, files);
                    } else {
                        // Grid mode: the bundle returns the current picture list, and
                        // ImageFileUtils turns imageList into request parts under its cache
                        // directory. The presenter upload starts only from onPartsReady; onError
                        // and onSuccess are left empty.
                        bundle.putStringArrayList("list", imageList);
                        String notes = etContent.getText().toString();
                        ArrayList<String> list = new ArrayList<>();
                        Map<String, RequestBody> headers = new LinkedHashMap<>();
                        if (imageList != null) {//其他
                            ImageFileUtils.prepareUploadParts(RecordLifeActivityzfk.this,
                                    imageList, ImageFileUtils.cacheDirName,
                                    new ImageFileUtils.UploadCallback() {
                                        @Override
                                        public void onPartsReady(Map<String, RequestBody> parts, int totalSize) {
                                            ((com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter) presenter).uploadAttachment(notes, parts);
                                        }

                                        @Override
                                        public void onError(Throwable t) {

                                        }

                                        @Override
                                        public void onSuccess(List<File> compressed) {

                                        }
                                    });
                        } else {
                            ((com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter) presenter).uploadAttachment(notes, headers);
                        }
                    }
                    // The bundle is stored before the presenter answers, so showByKey can return
                    // it with the result.
                    resultIntent.putExtras(bundle);
                }
            }
        });
        lltWenzhang.setVisibility(View.VISIBLE);
        // Link mode: shows the card with the link's title and picture, and opening it calls
        // AppNavigator with the link's wz_id. The grid and its hint are hidden.
        if (logBean.getLog_info().getKongjian_link() != null) {
            pendingDismiss = true;
            lltWenzhang.setVisibility(View.VISIBLE);
            tvText.setText(logBean.getLog_info().getKongjian_link().getTitle());
            ImageLoader.loadImageSource(logBean.getLog_info().getKongjian_link().getDefaultpic(), this, ivImg);
            lltWenzhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openArticleList(BaseAty1.currentActivity, logBean.getLog_info().getKongjian_link().getWz_id());
                }
            });
            // The loading indicator stays up until ImageSaveTask reports to refreshHandler.
            showLoading("");
            gridviewImgs.setVisibility(View.GONE);
            tvTsmsg.setVisibility(View.GONE);
            // Saving runs on its own thread. Both success and failure send what 1, which closes
            // loading without refreshing the grid; success also records the saved path in
            // imagePath first.
            ImageSaveTask saveTask = new ImageSaveTask(this,
                    logBean.getLog_info().getKongjian_link().getDefaultpic(),
                    new ImageSaveTask.SaveCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                        }

                        @Override
                        public void onFileSaved(File sourceFile) {
                            imagePath = sourceFile.getPath();
                            refreshHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onFailed() {
                            refreshHandler.sendEmptyMessage(1);
                        }
                    });
            new Thread(saveTask).start();
        } else {
            // Grid mode: the grid starts with just the add placeholder, and the entry's existing
            // pictures load afterwards.
            lltWenzhang.setVisibility(View.GONE);
            gridviewImgs.setVisibility(View.VISIBLE);
            photoHelper = new CameraHelper(this);
            // The placeholder is added only below ten entries, keeping the grid to nine pictures
            // plus the add cell.
            if (imageList.size() < 10)
                imageList.add("0000");
            refreshImageGrid();
            //加载附件
            String str = logBean.getLog_info().getPics_str();
            // pics_str may arrive wrapped in one pair of double quotes, which are trimmed before
            // it is parsed as a JSON array of picture beans.
            if (str != null && !StringUtils.isEmpty(str)) {
                if (str.startsWith("\"")) {
                    str = str.substring(1, str.length());
                }
                if (str.endsWith("\"")) {
                    str = str.substring(0, str.length() - 1);
                }
                // A null or empty parse result leaves the grid with only the placeholder and
                // starts no download.
                List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> imgs = GsonHelper.fromJsonArray(str, MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);
                if (imgs != null && imgs.size() > 0) {
                    pendingDismiss = true;

                    ImageDownloadTask downloadTask = new ImageDownloadTask(this, imgs,
                            new ImageDownloadTask.DownloadCallback() {
                                @Override
                                public void onSuccess(ArrayList<String> filePaths) {
                                    // On success the downloaded local paths replace the whole list
                                    // and are also recorded in originalImages, so onDestroy can
                                    // delete them. The placeholder goes back at the end if fewer
                                    // than ten entries remain.
                                    imageList.clear();
                                    imageList.addAll(filePaths);
                                    originalImages.clear();
                                    originalImages.addAll(filePaths);
                                    if (imageList.size() < 10)
                                        imageList.add("0000");
                                    // The download callback runs on the worker thread, so the grid
                                    // refresh is posted as what 0 to the main-thread handler;
                                    // failure posts the same message just to close loading.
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
            // A tap first closes the keyboard, the text bar and the emoji panel. Tapping the
            // placeholder opens the camera/album popup after a permission check; tapping a picture
            // opens the preview.
            gridviewImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressWarnings("ResultOfMethodCallIgnored")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideKeyboardFor(etContent);
                    editTextBodyLl.setVisibility(View.GONE);
                    llEmoji.setVisibility(View.INVISIBLE);
                    editTextBodyLl.animate().translationY(0).setDuration(0).start();
                    // Camera and storage permissions are requested with a rationale; granted shows
                    // the popup, denied shows a toast.
                    if ("0000".equals(imageList.get(position))) {
                        String[] permission = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        setPermissionRationale(permission, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                        setPermissionCallback(new PermissionCallback() {

                            @Override
                            public void onPermissionResult(boolean granted) {
                                // 权限回调处理
                                if (granted) {
                                    showSharePopup();
                                } else {
                                    UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                                }
                            }
                        });

                        // With ten entries the permission check, and so the popup, is skipped.
                        if (imageList.size() < 10) {
                            checkPermissions();
                        }
                    } else {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(RecordLifeActivityzfk.this);
                        intent.setPosition(position);
                        // The placeholder is removed before previewing so the preview only sees
                        // real pictures. Request code 99 later brings back the edited list.
                        if (imageList.contains("0000"))
                            imageList.remove("0000");
                        intent.setImageList(imageList);
                        startActivityForResult(intent, 99);
                    }
                }
            });

            // Sets the grid's drag options: 60, and a 300 ms press before a drag starts.
            gridviewImgs.setDP(60);
            gridviewImgs.setDragResponseMS(300);
            // onDrag moves the dragged path from index from to index to with adjacent swaps,
            // shifting the paths between them by one. For example [A,B,C,D] with from 0 and to 2
            // becomes [B,A,C,D], then [B,C,A,D].
            gridviewImgs.setOnChangeListener(new DragGridView.DragGridListener() {
                @Override
                public void onDrag(int from, int to) {
                    if (to != imageList.size() - 1) {
                        final String temp = imageList.get(from);
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(imageList, i, i + 1);
                            }
                        } else if (from > to) {
                            for (int i = from; i > to; i--) {
                                Collections.swap(imageList, i, i - 1);
                            }
                        }
                        // When to is not the last index, the dragged path is also written directly
                        // at to after the swaps.
                        imageList.set(to, temp);
                    } else {
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(imageList, i, i + 1);
                            }
                        } else if (from > to) {
                            for (int i = from; i > to; i--) {
                                Collections.swap(imageList, i, i - 1);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onDrop(int positon) {
                    llt.setVisibility(View.GONE);
                    //拖到删除栏松手时删除该图片
                    if (positon != -1) {
                        imageList.remove(positon);
                        if (imageList.contains("0000"))
                            imageList.remove("0000");
                        if (imageList.size() < 1 && etContent.getText().length() == 0) {
                            pendingDismiss = false;
                        } else {
                            pendingDismiss = true;
                        }
                        if (imageList.size() < 10)
                            imageList.add("0000");
                        adapter.notifyDataSetChanged();
                    }
                }

                // The delete bar appears only while a real position is being dragged; -1 means no
                // item.
                @Override
                public void onDragOver(int position) {
                    //拖动时显示删除栏
                    if (position != -1) {
                        lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_zonedel03x), null, null);
                        lltTxt.setText("拖动到此处删除");
                        llt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDragStart() {
                    llEmoji.setVisibility(View.INVISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    hideKeyboardFor(etContent);
                }

                // Swaps the delete bar's icon and text depending on whether the drag is over it.
                @Override
                public void onDeleteZone(boolean inDeleteZone) {
                    //当处于删除区域时改变按钮样式
                    if (inDeleteZone) {
                        lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_zonedel13x), null, null);
                        lltTxt.setText("松手即可删除");
                    } else {
                        lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_zonedel03x), null, null);
                        lltTxt.setText("拖动到此处删除");
                    }
                }

            });
        }
        // Send turns white and enabled when there is text or at least one picture besides the
        // placeholder, and black and disabled otherwise. The same test appears in addImages and in
        // the preview result.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 || imageList.size() > 1) {
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    pendingDismiss = false;
                }
            }
        });

        // Switches from keyboard to emoji panel. The panel appears after a 200 ms delay, so the
        // keyboard hides first and the two are not on screen together.
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Reverses the emoji toggle: hides the panel, focuses the text field and shows the
        // keyboard.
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
        // 193 is the message code the panel sends through emojiHandler, which passes it back to
        // this panel.
        emojiManager = new EmojiPanel(this, this, 193, emojiHandler, etContent);
        // The emoji panel is sized to the keyboard height, so switching between them keeps the
        // text bar in the same place.
        int height = ScreenUtils.getKeyboardHeight();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        llEmoji.setLayoutParams(params2);

        // 监听软键盘显示/隐藏
        addKeyboardListener(this);
    }

    /**
     * Title-bar exit: same dialog as the back key, but it asks only when a picture besides the
     * placeholder exists and ignores the article card. Every path stores the text as the draft
     * before finishing.
     */
    private void confirmExit(View v) {
        ConfirmDialog dialog5 = new ConfirmDialog(this);
        dialog5.setTitle("温馨提示");
        dialog5.setMessage("是否放弃此次编辑？");
        dialog5.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    UserSession.setCircleMsg(etContent.getText().toString());
                    finish();
                });
        dialog5.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                (dialog, which) -> dialog.dismiss());

        if (imageList.size() > 1) {
            dialog5.show();
        } else {
            UserSession.setCircleMsg(etContent.getText().toString());
            finish();
        }
    }

    /**
     * Grid adapter that draws the placeholder path "0000" as the add-picture icon and every other
     * path through ImageLoader.
     */
    private class ImageGridAdapter extends BaseAdapter {
        private ArrayList<String> paths;

        public ImageGridAdapter(ArrayList<String> paths) {
            this.paths = paths;
        }

        @Override
        public Object getItem(int position) {
            return getPath(position);
        }


        @Override
        public int getCount() {
            return paths.size();
        }

        public String getPath(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles rows through ViewHolder2. Square cell sizes are set only when a row is first
         * inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = LayoutInflater.from(RecordLifeActivityzfk.this).inflate(R.layout.item_recordlife, null);
                viewHolder.addImage = (ImageView) convertView.findViewById(R.id.img_list_item);
                viewHolder.photoImage = (ImageView) convertView.findViewById(R.id.img_list_item1);
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Four cells share the screen width minus 32 dp. For example, on a 1080 px screen
                // where 32 dp is 96 px, each cell is (1080 - 96) / 4 = 246 px square.
                lp.width = (screenWidth - DensityUtils.dpToPx(getBaseContext(), 32)) / 4;
                lp.height = (screenWidth - DensityUtils.dpToPx(getBaseContext(), 32)) / 4;
                viewHolder.photoImage.setLayoutParams(lp);
                viewHolder.addImage.setLayoutParams(lp);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            String path = paths.get(position);
            // The two image views are toggled so a recycled row never shows both the add icon and
            // a picture.
            if (path.equals("0000")) {
                viewHolder.photoImage.setVisibility(View.GONE);
                viewHolder.addImage.setVisibility(View.VISIBLE);
                viewHolder.addImage.setImageResource(R.mipmap.feedback_addimg);
            } else {
                ImageLoader.loadImageSource(path, RecordLifeActivityzfk.this, viewHolder.photoImage);
                viewHolder.addImage.setVisibility(View.GONE);
                viewHolder.photoImage.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder2 {
            private ImageView photoImage;
            private ImageView addImage;
            private TextView titleView;
        }
    }

    /**
     * Static, so the last known keyboard state is shared by every instance of this activity and
     * survives after it closes.
     */
    static boolean keyboardVisible5 = false;

    /**
     * 添加打开或关闭软键盘的监听
     */
    public void addKeyboardListener(Activity activity) {
        // Infers keyboard visibility on each global layout pass and reacts only when it changes
        // from the last known state.
        final View decorView = activity.getWindow().getDecorView();//获取当前界面的根容器 decorView
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {//监听视图树中全局布局情况改变 整个视图的可见尺寸<80%  表示显示软键盘
                Rect r = new Rect();
                Rect r2 = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                activityFeedback.getWindowVisibleDisplayFrame(r2);
                int visibleHeight = r.bottom - r.top;
                int height = decorView.getHeight();
                // The keyboard counts as shown when the visible frame is under 80% of the decor
                // height. For example, 1200 of 2000 px is 0.6, so shown; 1900 of 2000 px is 0.95,
                // so hidden.
                boolean visible = (double) visibleHeight / height < 0.8;
                // On showing, the text bar is revealed and reset with the face icon. On hiding,
                // the bar is collapsed only if the face icon is visible, meaning the emoji panel
                // was not chosen.
                if (visible != keyboardVisible5) {
                    if (visible) {
                        editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        llEmoji.setVisibility(View.INVISIBLE);
                        editTextBodyLl.setVisibility(View.VISIBLE);
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                    } else {//如果软键盘消失了
                        hideKeyboardFor(etContent);
                        if (ivFace.getVisibility() == View.VISIBLE) {
                            editTextBodyLl.setVisibility(View.GONE);
                            llEmoji.setVisibility(View.INVISIBLE);
                            editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        }
                    }
                }
                keyboardVisible5 = visible;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the placeholder is put back at the end if it is missing, e.g. after the
        // preview or album pick removed it.
        if (imageList != null || imageList.size() == 0) {
            if (!imageList.contains("0000"))
                imageList.add("0000");
        }
    }

    /**
     * Adds newly picked or captured pictures, keeps the placeholder last and recomputes the send
     * state. index 1 is the album and 0 the camera.
     */
    private void addImages(ArrayList<String> images, int index) {
        //得到新图片后重新展示
        // 1：相册选择 0：拍照

        if (index == 1) {
            // Album results come back after onAlbumClick already removed the placeholder from
            // imageList. Only the incoming list is cleaned before the paths are appended and a new
            // placeholder added.
            if (images.contains("0000")) {
                images.remove("0000");
            }
            if (images.size() >= 9) {
                if (imageList.contains("0000"))
                    imageList.remove("0000");

            }
            imageList.addAll(images);
            imageList.add("0000");
            refreshImageGrid();
        } else {
            // Camera path: the old placeholder is removed before the photo is appended, so the new
            // one ends up last.
            if (imageList.contains("0000"))
                imageList.remove("0000");
            imageList.addAll(images);
            if (images.size() >= 9) {
                if (imageList.contains("0000"))
                    imageList.remove("0000");

            }
            imageList.add("0000");
            refreshImageGrid();
        }
        // Same send rule as the text watcher, applied now that the picture count has changed.
        if (etContent.getText().length() > 0 || imageList.size() > 1) {
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
            pendingDismiss = true;
        } else {
            baseTopText2.setTextColor(getResources().getColor(R.color.black1));
            pendingDismiss = false;

        }

    }

    /**
     * Creates a new adapter over imageList each time. Its per-item delete removes that index and
     * rebuilds the grid again.
     */
    public void refreshImageGrid() {
        adapter = new StringImageAdapter(imageList, this,
                new StringImageAdapter.StringDeleteListener() {
                    @Override
                    public void onItemDelete(int paramInt) {
                        imageList.remove(paramInt);
                        refreshImageGrid();
                    }
                });

        // Ten entries means a full grid, so setDraglast(false) is passed to the grid; below that
        // it is true.
        if (imageList.size() == 10) {   //最多添加9张图片
            gridviewImgs.setDraglast(false);
        } else {
            gridviewImgs.setDraglast(true);
        }
        gridviewImgs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the camera/album popup at the bottom of the content view, dimming the window until it
     * is dismissed.
     */
    public void showSharePopup() {
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        View view = rootView.getChildAt(0);
        CameraAlbumPopup popupWindow = new CameraAlbumPopup(this);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 设置背景变暗
        brightenWindowSlightly();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                brightenWindow();
            }
        });

        popupWindow.setListener(new CameraAlbumPopup.CameraAlbumCallback() {

            @Override
            public void onCameraClick() {
                Intent intent;
                try {
                    intent = photoHelper.createCaptureIntent();
                    startActivityForResultSafe(intent, 1);
                } catch (
                        IOException e) {
                    UiUtils.showToastResId(R.string.msg_no_camera);
                    e.printStackTrace();
                }
            }

            @Override
            public void onAlbumClick() {
                if (imageList.contains("0000"))
                    imageList.remove("0000");
                // The placeholder is removed first so the limit counts only pictures. For example,
                // 3 pictures give 9 - 3 = 6 more allowed.
                pickPhotos(9 - imageList.size(), false);
            }
        });
    }

    @Override
    public void initData() {
        // Links the grid to the page scroll view.
        gridviewImgs.setScoll(scrollView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: code 1 is the camera, 10 the album's "select_result" list,
        // and 99 the preview's "preview_result" list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> addpaths = new ArrayList<>();
                    // When there is no capture path, no picture is added and the placeholder is
                    // removed.
                    if (photoHelper.getCapturePath() != null) {
                        photoHelper.clearCapturePath();
                        addpaths.add(photoHelper.getCapturePath());
                        addImages(addpaths, 0);
                    } else {
                        if (imageList.contains("0000")) {
                            imageList.remove("0000");
                        }
                    }
                    break;
                case 10:
                    addImages(data.getStringArrayListExtra("select_result"), 1);
                    break;
                case 99:
                    ArrayList<String> list = data.getStringArrayListExtra(
                            "preview_result");
                    // The preview's list replaces imageList only when its size differs, e.g. after
                    // a picture was deleted in the preview.
                    if (list != null && list.size() != imageList.size()) {
                        imageList = list;
                    }
                    // The placeholder is added back below ten entries; at ten or more any existing
                    // one is removed.
                    if (list.size() >= 10) {
                        if (imageList.contains("0000")) {
                            imageList.remove("0000");
                        }
                    } else {
                        imageList.add("0000");
                    }
                    refreshImageGrid();
                    // Recomputes whether send is enabled after the preview changed the pictures.
                    if (etContent.getText().length() > 0 || imageList.size() > 1) {
                        baseTopText2.setTextColor(getResources().getColor(R.color.white));
                        pendingDismiss = true;
                    } else {
                        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                        pendingDismiss = false;
                    }
                    break;
                default:
                    break;
            }

        }
    }

    // 下载到本地的图片，退出页面时删除
    ArrayList<String> originalImages = new ArrayList<>();
    //*************表情******************
    private Handler emojiHandler = new Handler() {
        // Runs on the main thread. 193 forwards emoji messages to the panel, and 101 and 102 show
        // save success or failure toasts.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 193:
                    emojiManager.handleMessage(msg);
                    break;
                case 101:
                    UiUtils.showToast("保存成功");
                    break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;
                default:
                    break;
            }
        }
    };
}
