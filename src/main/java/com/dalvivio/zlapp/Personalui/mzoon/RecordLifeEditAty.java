/*
 * Edits an existing life record. initViews reads the record from MzoonDetailsHolder, puts its body
 * in the text box and parses its picture JSON into picPaths (URLs in grid order) and picBeans (id
 * and URL pairs). picPaths ends with the "0000" placeholder, which is the add tile, and grid taps,
 * drags, deletes and activity results remove it and add it back around their list changes. New
 * photos from the camera or album are compressed and uploaded through
 * ProfilePresenter.uploadAvatar, and showItem adds the returned beans and URLs. Saving maps each
 * URL in picPaths to its bean id, sends id, text and pics to updateProfile, and onMessage stores
 * the updated record and finishes with result 100.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.ProfilePresenter;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.ProfileView;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mzoon.EditrordBean;
import com.dalvivio.zlapp.bean.mzoon.deatils.MzoondetailsBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.draggrid.DragGridView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.custom.photopicker.CameraHelper;
import com.dalvivio.zlapp.custom.photopicker.intent.PhotoPreviewIntent;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the ProfileView callbacks for the ProfilePresenter built in createPresenter. showItem
 * takes a list of uploaded picture beans, and onMessage takes an updated record.
 */
public class RecordLifeEditAty extends BaseAty1 implements ProfileView {

    /**
     * These views are injected by ButterKnife.bind at the start of initViews and are null before
     * that call.
     */
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.llt_txt)
    TextView lltTxt;
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_tsmsg)
    TextView tvTsmsg;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    @BindView(R.id.llt_wenzhang)
    LinearLayout lltWenzhang;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.gridview_imgs)
    DragGridView gridviewImgs;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.activity_feedback)
    RelativeLayout activityFeedback;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;

    /**
     * Rebuilt from scratch by refreshGrid each time it runs. Other handlers only call
     * notifyDataSetChanged on the current instance.
     */
    StringImageAdapter adapter;

    private EmojiPanel emojiPanel;
    CameraHelper cameraHelper;
    String emptyText = "";
    /**
     * Picture URLs or local paths in display order. While there are fewer than 10 entries, the
     * "0000" placeholder is kept as the last element so the grid shows an add tile; with 9 photos
     * it holds 10 entries.
     */
    ArrayList<String> picPaths = new ArrayList<String>();
    /**
     * Id and URL pairs for pictures that exist on the server, from the record's pics_str or from
     * upload replies. On save they turn each URL in picPaths into an id.
     */
    ArrayList<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picBeans = new ArrayList<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean>();
    int saveStatus = 0;
    /**
     * Record being edited, read from MzoonDetailsHolder in initViews.
     */
    MzoondetailsBean mzoonDetails = null;

    /**
     * The presenter doubles as the holder the base activity keeps.
     */
    protected WeakReferenceHolder createHolder() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the loading indicator. onLoad dismisses it, and onReset dismisses it through onLoad.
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
     * Parses the updated record. Status 1 publishes it through MzoonDetailsHolder.details so the
     * caller can read it after result code 100; any other status shows the server text and passes
     * the status code, as a string, to the logout check.
     */
    @Override
    public void onMessage(String msg) {
        MzoondetailsBean bean = GsonHelper.fromJson(msg, MzoondetailsBean.class);
        if (bean.getResult_status() == 1) {
            MzoonDetailsHolder.details = bean;
            setResult(100);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + bean.getResult_status());
        }
    }

    @Override
    public void onReset() {
        onLoad();
    }

    /**
     * Handles an upload reply. The returned beans are added to picBeans first, so a later save can
     * map their URLs back to ids. Their URLs then go to handleSelectedImages with the same type
     * value, which is 0 for a camera shot and 1 for album picks in uploadImages.
     */
    @Override
    public void showItem(String msg, int type) {
        EditrordBean bean = GsonHelper.fromJson(msg, EditrordBean.class);
        if (bean.getResult_status() == 1) {
            picBeans.addAll(bean.getData());
            ArrayList<String> s = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                s.add(bean.getData().get(i).getUrl());
            }
            handleSelectedImages(s, type);
        } else {
            UiUtils.showToast(bean.getResult_str());
        }

    }

    /**
     * 返回键：有图片时提示是否放弃编辑，否则保存文字并退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes a dimmed popup state and hides the keyboard. It then asks for
        // confirmation only when there are pictures or lltWenzhang is visible. Either exit path
        // stores the current text as the session draft.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getWindow().getAttributes().alpha < 1) brightenWindow();
            View view = getWindow().peekDecorView();
            if (view != null) setKeyboardMode(view, MODE_HIDE);
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setMessage("是否放弃此次编辑？");
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UserSession.setCircleMsg(etContent.getText().toString());
                    finish();

                }
            });
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            // A size of 1 or less means picPaths holds only the add tile or nothing. lltWenzhang
            // is set to GONE in initViews, so in practice the picture count decides.
            if (picPaths.size() <= 1 && lltWenzhang.getVisibility() != View.VISIBLE) {
                UserSession.setCircleMsg(etContent.getText().toString());
                finish();
            } else {
                confirmDialog.show();
            }
        }
        // Returns false for every key, the back key included.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordeditaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The getData calls below use this record without a null check, so the holder must be
        // filled before this activity starts.
        mzoonDetails = MzoonDetailsHolder.getDetails();
        baseTopLeftBtn.setOnClickListener(v -> showDiscardDialog(v));

        setBackListener(new BackListener() {
            @Override
            public void GOback() {

            }
        });

        // pendingDismiss acts as the save gate. It is true when the text box is non-empty or at
        // least one picture is present.
        pendingDismiss = false;
        baseTopText1.setText("记录生活");
        baseTopText2.setText("保存");
        try {
            // Restores a draft left in the session by an earlier discard. Failures are only
            // logged.
            if (!StringUtils.isEmpty(UserSession.getCircleMsg())) {
                etContent.setText(UserSession.getCircleMsg());
                etContent.setSelection(etContent.getText().toString().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The record's own body is then written over any draft restored above, and the cursor
        // moves to its end.
        etContent.setText(mzoonDetails.getData().getN_body());
        etContent.setSelection(etContent.getText().toString().length());
        if (etContent.getText().toString().length() > 0)//检测输入框是否为空
            pendingDismiss = true;
        baseTopText2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // With nothing to save the button does nothing. Any exception thrown while
                    // building or sending the request is swallowed.
                    if (pendingDismiss) {
                        UserSession.setCircleMsg("");
                        saveStatus = 100;
                        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                        params.put("id", String.valueOf(MzoonDetailsHolder.details.getData().getId()));
                        params.put("txt", String.valueOf(etContent.getText()));
                        // The add tile is dropped so it is not looked up as a picture URL. It is
                        // not added back here.
                        if (picPaths.contains("0000")) picPaths.remove("0000");
                        String ids = "";
                        // Builds ids in grid order, so a drag reorder changes the saved order. For
                        // example, picPaths [u1, u2] with beans {3:u1, 5:u2} gives "3,5," and then
                        // "3,5". A path with no matching bean is skipped.
                        for (int i = 0; i < picPaths.size(); i++) {
                            for (MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean picsStrBean : picBeans) {
                                if (picPaths.get(i).equals(picsStrBean.getUrl())) {
                                    ids += picsStrBean.getId() + ",";
                                    break;
                                }
                            }
                        }
                        // The trailing separator is cut. If no picture matched, ids stays empty.
                        if (ids.endsWith(",")) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        params.put("pics", ids);
                        ((ProfilePresenter) presenter).updateProfile(params);

                    }
                } catch (Exception e) {
                }
            }
        });
        lltWenzhang.setVisibility(View.GONE);
        gridviewImgs.setVisibility(View.VISIBLE);

        cameraHelper = new CameraHelper(this);

        // pics_str can arrive wrapped in one pair of double quotes. One leading and one trailing
        // quote are stripped, so "\"[...]\"" becomes "[...]" before it is parsed as a JSON array
        // of PicsStrBean.
        String picsStr = mzoonDetails.getData().getPics_str();
        if (picsStr != null && !StringUtils.isEmpty(picsStr)) {
            if (picsStr.startsWith("\"")) {
                picsStr = picsStr.substring(1, picsStr.length());
            }
            if (picsStr.endsWith("\"")) {
                picsStr = picsStr.substring(0, picsStr.length() - 1);
            }
            List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> pics = GsonHelper.fromJsonArray(picsStr, MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);
            for (int i = 0; i < pics.size(); i++) {
                picPaths.add(pics.get(i).getUrl());
            }
            picBeans.addAll(pics);
            if (pics != null && pics.size() > 0) {
                pendingDismiss = true;
            }
        }
        // Adds the add tile unless the record already fills all 10 slots.
        if (picPaths.size() < 10) {
            picPaths.add("0000");
        }
        refreshGrid();
        // Any tap first closes the keyboard and the input bar.
        gridviewImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboardFor(etContent);
                editTextBodyLl.setVisibility(View.GONE);
                llEmoji.setVisibility(View.INVISIBLE);
                editTextBodyLl.animate().translationY(0).setDuration(0).start();

                // Tapping the add tile installs a permission rationale and callback. The camera
                // and album popup opens only after every permission in
                // AppConstants.requiredPermissions is granted.
                if ("0000".equals(picPaths.get(position))) {
                    final String[] permissions = AppConstants.requiredPermissions;
                    setPermissionRationale(permissions, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                    setPermissionCallback(new PermissionResultListener() {
                        @Override
                        public void onPermissionResult(boolean hasAllPermissions) {
                            if (hasAllPermissions) {
                                showCameraAlbumPopup();
                            } else {
                                UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                            }
                        }
                    });
                    // The permission check, and so the popup, runs only while fewer than 10
                    // entries exist.
                    if (picPaths.size() < 10) {
                        checkPermissions();
                    }
                } else {


                    // The add tile is always last, so removing it before the preview leaves the
                    // tapped position pointing at the same photo. The preview result comes back as
                    // request 99.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(RecordLifeEditAty.this);
                    intent.setCurrentPosition(position);
                    if (picPaths.contains("0000")) {
                        picPaths.remove("0000");
                    }
                    intent.setImagePaths(picPaths);
                    startActivityForResult(intent, 99);
                }
            }
        });
        // Configures the grid with 60 for setDP and a 300 ms drag response time.
        gridviewImgs.setDP(60);
        gridviewImgs.setDragResponseMS(300);
        // Moves the dragged entry from index from to index to by swapping with each neighbour in
        // turn. For example, [a,b,c,0000] with from 0 and to 2 becomes [b,a,c,0000] and then
        // [b,c,a,0000].
        gridviewImgs.setOnChangeListener(new DragGridView.DragGridListener() {

            @Override
            public void onChange(int from, int to) {
                // When the target is not the last index, the saved item is also written at to,
                // which the swaps have already placed there.
                if (to != picPaths.size() - 1) {
                    String temp = picPaths.get(from);
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(picPaths, i, i + 1);
                        }
                    } else if (from > to) {
                        for (int i = from; i > to; i--) {
                            Collections.swap(picPaths, i, i - 1);
                        }
                    }
                    picPaths.set(to, temp);
                } else {
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(picPaths, i, i + 1);
                        }
                    } else if (from > to) {
                        for (int i = from; i > to; i--) {
                            Collections.swap(picPaths, i, i - 1);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete(int position) {
                llt.setVisibility(View.GONE);
                if (position != -1) {
                    removePicBean(picPaths.get(position));
                    picPaths.remove(position);
                    if (picPaths.contains("0000")) {
                        picPaths.remove("0000");
                    }
                    // The add tile has been removed at this point, so a size below 1 means no
                    // pictures are left.
                    if (picPaths.size() < 1 && etContent.getText().length() == 0) {
                        pendingDismiss = false;
                    } else {
                        pendingDismiss = true;
                    }
                    if (picPaths.size() < 10) {
                        picPaths.add("0000");
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEnterDeleteZone(int position) {
                if (position != -1) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.app_zonedel03x);
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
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

            // Switches the delete zone between the armed look ("release to delete") and the idle
            // look as the dragged item enters or leaves it.
            @Override
            public void onDeleteZoneChange(boolean enterZone) {
                if (enterZone) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.app_zonedel13x);
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    lltTxt.setText("松手即可删除");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.app_zonedel03x);
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    lltTxt.setText("拖动到此处删除");
                }
            }

        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than one entry means at least one picture besides the add tile. Either
                // condition enables saving and turns the save label white.
                if (s.length() > 0 || picPaths.size() > 1) {
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    pendingDismiss = false;
                }
            }
        });

        // Swaps the keyboard for the emoji panel. The panel is made visible 200 ms after the
        // keyboard is hidden, and the keyboard icon replaces the face icon.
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
        // Reverses the face button: it hides the emoji panel, restores the face icon, focuses the
        // text box and shows the keyboard.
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

        // The value 193 given here is the message code messageHandler routes back to
        // emojiPanel.handleMessage.
        emojiPanel = new EmojiPanel(this, this, 193, messageHandler, etContent);
        int height = ScreenUtils.getPanelHeight();
        // The emoji panel takes the height given by ScreenUtils.getPanelHeight().
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        llEmoji.setLayoutParams(params);
        addKeyboardListener(this);

    }

    /**
     * Title-bar back action. Unlike the back key, it looks only at the picture count. With
     * pictures it asks before discarding; otherwise it saves the text as the draft and finishes.
     */
    private void showDiscardDialog(View v) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setMessage("是否放弃此次编辑？");
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserSession.setCircleMsg(etContent.getText().toString());
                finish();
            }
        });
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (picPaths.size() > 1) {
            confirmDialog.show();
        } else {
            UserSession.setCircleMsg(etContent.getText().toString());
            finish();
        }
    }


    /**
     * 监听键盘事件
     */
    public void addKeyboardListener(Activity act) {
        // Detects the soft keyboard from layout changes. The visible window frame is compared with
        // the decor view height, and the UI changes only when the detected state differs from
        // keyboardShown.
        final View decorView = act.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                final Rect re = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                activityFeedback.getWindowVisibleDisplayFrame(re);
                // The keyboard counts as shown when less than 80% of the height is visible. For
                // example, a visible frame of 1200 in a 2000 decor gives 0.6 < 0.8, so it is
                // shown; 1900/2000 = 0.95 is not.
                boolean isKeyboardShown = ((double) (r.bottom - r.top) / decorView.getHeight()) < 0.8;
                if (isKeyboardShown != keyboardShown) {
                    if (isKeyboardShown) {
                        editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        llEmoji.setVisibility(View.INVISIBLE);
                        editTextBodyLl.setVisibility(View.VISIBLE);
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                    } else {
                        // When the keyboard closes while the face icon is showing, meaning the
                        // emoji panel was not requested, the input bar and panel are hidden as
                        // well.
                        hideKeyboardFor(etContent);
                        if (ivFace.getVisibility() == View.VISIBLE) {
                            editTextBodyLl.setVisibility(View.GONE);
                            llEmoji.setVisibility(View.INVISIBLE);
                            editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        }
                    }
                }
                keyboardShown = isKeyboardShown;
            }
        });

    }

    /**
     * Last keyboard state seen by the layout listener. It is static, so every instance of this
     * activity shares it.
     */
    static boolean keyboardShown;
    /**
     * Message 0 refreshes the grid. Every message dismisses the loading indicator.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
            }
            dismissLoading();
        }
    };


    /**
     * Routes emoji panel messages (193) back to the panel. Codes 101 and 102 show the save-success
     * and save-failure toasts.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 193:
                    emojiPanel.handleMessage(msg);
                    break;
                case 101:
                    UiUtils.showToast("保存成功");
                    break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        try {
            // Trims the cache directory that uploadImages compresses into. Errors are ignored, so
            // super.onDestroy still runs.
            trimCacheDir(ImageFileUtils.secondaryCacheDirName, 0);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Adds the add tile back when picPaths lacks it, for example after onAlbumClick removed it
     * before the picker opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((picPaths != null || picPaths.size() == 0) && !picPaths.contains("0000")) {

            picPaths.add("0000");
        }
    }

    /**
     * Shows the camera or album popup at the bottom of the content root and changes the window
     * brightness while it is open. Dismissing the popup calls brightenWindow.
     */
    public void showCameraAlbumPopup() {
        ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
        View v = parent.getChildAt(0);
        CameraAlbumPopup popup = new CameraAlbumPopup(this);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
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
                try {
                    // The camera result arrives as request 1. If no capture intent can be made, a
                    // no-camera toast is shown.
                    Intent intent = cameraHelper.createCaptureIntent();
                    startActivityForResultSafe(intent, 1);
                } catch (IOException e) {
                    UiUtils.showToastResId(R.string.msg_no_camera);
                    e.printStackTrace();
                }
            }

            @Override
            public void onAlbumClick() {
                // Asks for as many photos as free slots remain. For example, 4 photos plus the add
                // tile become 4 entries once the tile is removed, so up to 5 can be picked.
                if (picPaths.contains("0000")) {
                    picPaths.remove("0000");
                }
                pickPhotos(9 - picPaths.size(), false);
            }
        });
    }

    @Override
    public void initData() {
        // Connects the drag grid to the scroll view so dragging can work inside it.
        gridviewImgs.setScoll(scrollView);
    }

    /**
     * Handles three results, and only when the result code is OK: camera capture (1), album
     * selection (10) and photo preview (99).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A capture is uploaded with type 0. When there is no capture path, only the add
                // tile is removed.
                case 1:
                    ArrayList<String> cameraPaths = new ArrayList<String>();
                    if (cameraHelper.getCapturePath() != null) {
                        cameraHelper.resetCapturePath();
                        cameraPaths.add(cameraHelper.getCapturePath());
                        uploadImages(cameraPaths, 0);
                    } else {
                        if (picPaths.contains("0000")) {
                            picPaths.remove("0000");
                        }
                    }
                    break;
                // Album picks come back under "select_result" and are uploaded with type 1.
                case 10:
                    ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
                    uploadImages(selectedPaths, 1);
                    break;
                case 99:
                    ArrayList<String> previews = data.getStringArrayListExtra("preview_result");
                    // The preview returns its possibly shortened list under "preview_result". It
                    // replaces picPaths only when its size differs.
                    if (previews != null && previews.size() != picPaths.size()) {
                        picPaths = previews;
                    }
                    // Adds the add tile back unless 10 or more entries came back, then rebuilds
                    // the grid and recomputes the save gate the same way the text watcher does.
                    if (previews.size() >= 10) {
                        if (picPaths.contains("0000")) {
                            picPaths.remove("0000");
                        }
                    } else {
                        picPaths.add("0000");
                    }
                    refreshGrid();
                    if (etContent.getText().length() > 0 || picPaths.size() > 1) {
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
     * Compresses the images into the secondary cache directory. Each file becomes a PNG request
     * body, and the lot is sent through uploadAvatar with restype passed unchanged. If compression
     * fails, the original files are sent instead.
     */
    private void uploadImages(final ArrayList<String> paths, final int restype) {
        if (paths.contains("0000")) {
            paths.remove("0000");
        }
        showLoading("");
        final Map<String, RequestBody> params = new HashMap<>();
        ImageFileUtils.compressImages(currentActivity, paths, ImageFileUtils.secondaryCacheDirName, new ImageFileUtils.UploadCallback() {

            @Override
            public void onSuccess(List<File> files) {
                for (int i = 0; i < files.size(); i++) {
                    // Each map key holds the part name files[] followed by a filename attribute of
                    // p plus the index and .png. For example, the second file gets filename
                    // p1.png.
                    String unique = "p" + i;
                    params.put("files[]\";filename=\"" + unique + ".png",
                            RequestBody.create(MediaType.parse("image/png"), files.get(i)));
                }
                ((ProfilePresenter) presenter).uploadAvatar(restype, params);
            }

            @Override
            public void onPartsReady(Map<String, RequestBody> files, int n) {

            }

            // Falls back to the uncompressed source paths, using the same keys and order.
            @Override
            public void onError(Throwable e) { //压缩失败
                for (int i = 0; i < paths.size(); i++) {
                    String unique = "p" + i;
                    params.put("files[]\";filename=\"" + unique + ".png",
                            RequestBody.create(MediaType.parse("image/png"), new File(paths.get(i))));
                }
                ((ProfilePresenter) presenter).uploadAvatar(restype, params);
            }
        });
    }

    /**
     * Appends uploaded URLs after the existing pictures. The add tile is taken off both lists
     * first and added back as the last entry, and the grid is rebuilt. The tag value (1 for album,
     * otherwise camera) changes only where the size check sits.
     */
    private void handleSelectedImages(ArrayList<String> selecteds, int tag) {

        if (selecteds.contains("0000")) {
            selecteds.remove("0000");
        }
        if (picPaths.contains("0000")) {
            picPaths.remove("0000");
        }
        if (tag == 1) {
            if (selecteds.size() >= 9) {
                if (picPaths.contains("0000")) {
                    picPaths.remove("0000");
                }
            }
            picPaths.addAll(selecteds);
            picPaths.add("0000");
            refreshGrid();
        } else {
            picPaths.addAll(selecteds);
            if (selecteds.size() >= 9) {
                if (picPaths.contains("0000")) {
                    picPaths.remove("0000");
                }
            }
            picPaths.add("0000");
            refreshGrid();
        }
        // Recomputes the save gate and the save label colour the same way the text watcher does.
        if (etContent.getText().length() > 0 || picPaths.size() > 1) {
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
            pendingDismiss = true;
        } else {
            baseTopText2.setTextColor(getResources().getColor(R.color.black1));
            pendingDismiss = false;
        }
    }

    /**
     * 删除网络url图片，信息同步
     */
    public void removePicBean(String path) {
        // Removes the first bean whose URL equals path. Paths without a bean, such as local files,
        // leave picBeans unchanged.
        for (MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean picsStrBean : picBeans) {
            if (path.equals(picsStrBean.getUrl())) {
                picBeans.remove(picsStrBean);
                // Leaving the loop right after removal avoids continuing a for-each over a list it
                // just changed, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Rebuilds the adapter over the same picPaths list, so later changes to the list show after
     * notifyDataSetChanged. The adapter's delete button removes the bean and path and then
     * rebuilds again.
     */
    public void refreshGrid() {
        adapter = new StringImageAdapter(picPaths, this, new StringImageAdapter.StringDeleteListener() {
            @Override
            public void onItemDelete(int pos) {
                removePicBean(picPaths.get(pos));
                picPaths.remove(pos);
                refreshGrid();
            }
        });
        // Exactly 10 entries passes false to setDraglast; any other size passes true.
        if (picPaths.size() == 10) {
            gridviewImgs.setDraglast(false);
        } else {
            gridviewImgs.setDraglast(true);
        }
        gridviewImgs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Supplies the presenter that the save click and uploadImages cast and call.
     */
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }
}
