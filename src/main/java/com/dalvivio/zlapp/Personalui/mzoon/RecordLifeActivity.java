/*
 * Provides a screen for composing a "record life" post from text, emoji and up to nine photos, and
 * returns them to the caller. imagePaths is shared state: real image paths followed by a "0000"
 * entry that the grid shows as the add tile. Many handlers remove and re-append that entry to keep
 * it last. A tap on the add tile goes through a permission check to a camera/album popup; the
 * results come back through onActivityResult, are merged by addImages, and refreshGrid then
 * rebuilds the adapter. pendingDismiss gates the send button and is recomputed whenever text or
 * images change, and leaving saves the text as a draft in UserSession.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.draggrid.DragGridView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.custom.photopicker.CameraHelper;
import com.dalvivio.zlapp.custom.photopicker.intent.PhotoPreviewIntent;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 描述： 记录生活
 */
public class RecordLifeActivity extends BaseAty1 implements MessageView {

    /**
     * Built near the end of initViews with message code 193 and the activity's handler; the
     * handler forwards code 193 messages back to it.
     */
    private EmojiPanel emojiKeyboard;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gridview_imgs)
    DragGridView gridviewImgs;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    @BindView(R.id.activity_feedback)
    RelativeLayout activityFeedback;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * Recreated on every refreshGrid call; onExchange and onDelete notify whichever instance is
     * current at that moment.
     */
    StringImageAdapter adapter;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.tv_tsmsg)
    TextView tvTsmsg;
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.llt_txt)
    TextView lltTxt;

    /**
     * Created in initViews; it supplies the capture intent for request 1 and the photo path read
     * back in onActivityResult.
     */
    CameraHelper cameraHelper;
    String[] permissions6 = AppConstants.requiredPermissions;
    /**
     * Paths in display order, normally ending with the "0000" entry; size() counts that entry, so
     * size() > 1 means at least one real image while the entry is present.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Stays 0 until the send button sets it to 100; onMessage passes on whatever value it holds
     * then.
     */
    int resultCode = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A window alpha below 1 is reset through brightenWindow before the dialog appears or
            // the screen closes.
            if (getWindow().getAttributes().alpha < 1f) {
                brightenWindow();
            }
            // peekDecorView returns null when no decor view exists yet, so the keyboard is hidden
            // only once the window has one.
            View currentFocus = getWindow().peekDecorView();
            if (currentFocus != null) {
                setKeyboardMode(currentFocus, MODE_HIDE);
            }
            final ConfirmDialog dialog = new ConfirmDialog(this);//取消编辑提交
            dialog.setTitle("温馨提示");
            dialog.setMessage("是否放弃此次编辑？");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming still saves the current text as a draft, so the next launch
                    // restores it in initViews.
                    UserSession.setCircleMsg(etContent.getText().toString());
                    RecordLifeActivity.this.finish();
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // size() > 1 means an image exists besides the add entry, and only then is the user
            // asked. Otherwise the text alone is kept as a draft with no prompt. Example: one
            // photo plus "0000" gives size 2, so the dialog shows.
            if (imagePaths.size() > 1) {
                dialog.show();
            } else {
                UserSession.setCircleMsg(etContent.getText().toString());
                RecordLifeActivity.this.finish();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself close the emoji panel and the soft keyboard.
        View currentFocus = getWindow().peekDecorView();
        if (currentFocus != null) {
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

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // The top-left button runs the same discard logic as the back key.
        baseTopLeftBtn.setOnClickListener((View view) -> {
            confirmDiscard(view);
        });
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
            }
        });
        // pendingDismiss is the send-enabled flag: it starts false and turns true when a saved
        // draft is restored.
        pendingDismiss = false;
        baseTopText1.setText("记录生活");
        baseTopText2.setText("发送");
        try {
            // A non-blank draft from an earlier exit is put back with the cursor at its end; any
            // exception while reading it is only logged, and the field stays empty.
            if (!StringUtils.isBlank(UserSession.getCircleMsg())) {
                etContent.setText(UserSession.getCircleMsg());
                etContent.setSelection(etContent.getText().toString().length());
                pendingDismiss = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cameraHelper = new CameraHelper(this);
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送动态
                if (pendingDismiss) {
                    // Sending clears the saved draft and returns result code 100 with "list" and
                    // "text" extras. "list" is imagePaths as it stands, so it can include the
                    // "0000" entry.
                    UserSession.setCircleMsg("");
                    resultCode = 100;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", imagePaths);
                    bundle.putString("text", etContent.getText().toString());
                    intent.putExtras(bundle);
                    setResult(resultCode, intent);
                    RecordLifeActivity.this.finish();
                }
            }
        });
        // Seeds the list with only the add entry, so a fresh screen shows a single tile.
        imagePaths.add("0000");
        refreshGrid();

        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: empty text with imagePaths ["0000"] (size 1) turns the send label
                // black1 and disables sending; one typed character or one real image turns it
                // white and enables it.
                if (s.length() > 0 || imagePaths.size() > 1) {
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    pendingDismiss = false;
                }
            }
        });

        gridviewImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every grid tap first closes the keyboard and emoji panel, hides the input bar
                // and resets its translation.
                hideKeyboardFor(etContent);
                editTextBodyLl.setVisibility(View.GONE);
                llEmoji.setVisibility(View.INVISIBLE);
                editTextBodyLl.animate().translationY(0).setDuration(0).start();
                // For the add tile, the rationale and the callback are set before
                // checkPermissions, so the callback decides whether the camera/album popup
                // appears.
                if ("0000".equals(imagePaths.get(position))) {
                    String[] strings = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    setPermissionRationale(strings, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                    setPermissionCallback(new PermissionResultListener() {
                        @Override
                        public void onPermissionResult(boolean granted) {
                            if (granted) {
                                showSharePopup();
                            } else {
                                UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                            }
                        }
                    });

                    // Ten entries would be nine images plus the add entry; at that size the
                    // permission check and popup are skipped.
                    if (imagePaths.size() < 10) {
                        // 获取权限
                        checkPermissions();
                    }
                } else {
                    // Tapping a real image opens the preview at that index with request 99. The
                    // add entry is removed first so the preview sees only image paths;
                    // onActivityResult case 99 or onResume puts it back.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(RecordLifeActivity.this);
                    intent.setCurrentItem(position);
                    if (imagePaths.contains("0000")) {
                        imagePaths.remove("0000");
                    }
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, 99);
                }
            }
        });

        gridviewImgs.setDP(60);
        gridviewImgs.setDragResponseMS(300);//长按多少毫秒后可以拖动

        gridviewImgs.setOnChangeListener(new DragGridView.DragGridListener() {
            @Override
            public void onExchange(int from, int to) {

                // Moves the dragged path from index from to index to by adjacent swaps, shifting
                // the items between them. Example: ["a","b","c","d"] with from 0 and to 2 swaps
                // (0,1) and (1,2), giving ["b","c","a","d"]. When to is not the last index, the
                // saved value is also written at to; when it is, only the swaps run.
                if (to != imagePaths.size() - 1) {
                    String str = imagePaths.get(from);
                    if (from < to) {
                        for (int i = from; i < to; i++)
                            Collections.swap(imagePaths, i, i + 1);
                    } else {
                        if (from > to) {
                            for (int j = from; j > to; j--)
                                Collections.swap(imagePaths, j, j - 1);
                        }
                    }
                    imagePaths.set(to, str);
                } else {
                    if (from < to) {
                        for (int i = from; i < to; i++)
                            Collections.swap(imagePaths, i, i + 1);
                    } else {
                        if (from > to) {
                            for (int j = from; j > to; j--)
                                Collections.swap(imagePaths, j, j - 1);
                        }
                    }
                }
                // Only notifies the current adapter instead of rebuilding it through refreshGrid.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete(int position) {
                // Dropping a tile always hides the delete zone, even when position is -1 and
                // nothing is removed.
                llt.setVisibility(View.GONE);
                if (position != -1) {
                    imagePaths.remove(position);

                    // The add entry is taken out first so the check below counts only real images;
                    // it is appended again below if there is room.
                    if (imagePaths.contains("0000")) {
                        imagePaths.remove("0000");
                    }

                    // With the placeholder removed, size() counts real images only; zero real
                    // images with no text disables sending here.
                    if (imagePaths.size() < 1 && etContent.getText().length() == 0) {
                        pendingDismiss = false;
                    } else {
                        pendingDismiss = true;
                    }
                    // With fewer than ten entries after the removal, the add entry returns as the
                    // last item.
                    if (imagePaths.size() < 10) {
                        imagePaths.add("0000");
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDragStart(int position) {
                // A valid drag start shows the delete zone with its default icon and hint text.
                if (position != -1) {
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.app_zonedel03x), null, null);
                    lltTxt.setText("拖动到此处删除");
                    llt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGridTouch() {
                //点击了GRIDVIEW的控件，
                llEmoji.setVisibility(View.INVISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                hideKeyboardFor(etContent);
            }

            @Override
            public void onDeleteAreaChanged(boolean inDeleteArea) {
                // The delete zone switches icon and text while the dragged tile is over it, and
                // switches back when the tile leaves.
                if (inDeleteArea) {
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.app_zonedel13x), null, null);
                    lltTxt.setText("松手即可删除");

                } else {
                    lltTxt.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.app_zonedel03x), null, null);
                    lltTxt.setText("拖动到此处删除");

                }
            }
        });

        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening emoji hides the keyboard and swaps the face icon for the keyboard icon.
                // The panel appears only after 200 ms, not at once.
                setKeyboardMode(etContent, MODE_HIDE);
                hideKeyboardFor(etContent);
                ivFace.setVisibility(View.GONE);
                ivKeybordRight.setVisibility(View.VISIBLE);

                ivKeybordRight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llEmoji.setVisibility(View.VISIBLE);
                    }
                }, 200L);
            }
        });

        ivKeybordRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning to typing hides the panel, restores the face icon, focuses etContent
                // and shows the keyboard.
                llEmoji.setVisibility(View.INVISIBLE);

                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                getFocus(etContent);
                setKeyboardMode(etContent, MODE_SHOW);
            }
        });

        // 193 is the message code that the handler routes back to this panel.
        emojiKeyboard = new EmojiPanel(this, this, 193, handler, etContent);
        // Sizes the emoji panel to the height stored under "soft_input_height" in the
        // "EmotionKeyboard" preferences, or 787 pixels when nothing is stored.
        SharedPreferences sharedPreferences = getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE);//获取表情高度，重组高度
        int height = sharedPreferences.getInt("soft_input_height", 787);//获取软件盘高度

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        llEmoji.setLayoutParams(params);
        // Installs the layout listener that tracks keyboard visibility for this activity.
        registerKeyboardListener(this);
    }

    /**
     * Mirrors the back-key handling in onKeyDown: a confirm dialog when images exist, otherwise an
     * immediate draft save and finish. The view argument is not used.
     */
    private void confirmDiscard(View view) {
        final ConfirmDialog dialog = new ConfirmDialog(this);//取消编辑提交
        dialog.setTitle("温馨提示");
        dialog.setMessage("是否放弃此次编辑？");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserSession.setCircleMsg(etContent.getText().toString());
                RecordLifeActivity.this.finish();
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
            RecordLifeActivity.this.finish();
        }
    }

    /**
     * Static, so the last detected keyboard state carries over across instances of this activity;
     * the listener acts only when a new state differs from it.
     */
    static boolean keyboardShown;

    /**
     * The listener runs on every global layout pass of the decor view and turns a height ratio
     * into an open or closed keyboard state.
     */
    public void registerKeyboardListener(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                Rect r1 = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                activityFeedback.getWindowVisibleDisplayFrame(r1);
                //获取可视高度和窗口高度
                int screenHeight = r.bottom - r.top;
                int screenHeight1 = decorView.getHeight();
                //获取屏幕高度和当前可视高度之比
                double d = (double) screenHeight / (double) screenHeight1;
                //得到一个[0,1]之间的比率，可以根据这个比率来做一些合适的操作
                boolean isOpen;
                if (d < 0.8) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }
                //如果状态有更新才通知
                if (isOpen != keyboardShown) {
                    // When the keyboard opens, the input bar is shown with the face icon, and the
                    // emoji panel is hidden.
                    if (isOpen) {//显示了
                        editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        llEmoji.setVisibility(View.INVISIBLE);
                        editTextBodyLl.setVisibility(View.VISIBLE);
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                    } else {//隐藏了
                        // When the keyboard closes, the input bar is hidden only while the face
                        // icon is visible, that is when the emoji panel is not in use; otherwise
                        // the bar stays for the panel.
                        hideKeyboardFor(etContent);
                        if (ivFace.getVisibility() == View.VISIBLE) {
                            editTextBodyLl.setVisibility(View.GONE);
                            llEmoji.setVisibility(View.INVISIBLE);
                            editTextBodyLl.animate().translationY(0).setDuration(0).start();
                        }

                    }
                }
                // Saved after every pass, so the next layout compares against the latest state.
                keyboardShown = isOpen;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-adds the add entry when it is missing on return to the screen. Example: a cancelled
        // preview makes onActivityResult return early, so this is where the entry comes back.
        if (imagePaths != null || imagePaths.size() != 0) {
            if (!imagePaths.contains("0000")) {
                imagePaths.add("0000");
            }
        }
    }

    public void showSharePopup() {
        // Anchors the popup to the first child of the content view at the bottom. It calls
        // brightenWindowSlightly while the popup shows and brightenWindow on dismiss.
        final View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        CameraAlbumPopup popup = new CameraAlbumPopup(this);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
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
                    // The camera uses request code 1; an IOException while building the capture
                    // intent shows the no-camera message instead.
                    Intent intent = cameraHelper.createCaptureIntent();
                    startActivityForResultSafe(intent, 1);
                } catch (IOException e) {
                    UiUtils.showToastResId(R.string.msg_no_camera);
                    e.printStackTrace();
                }
            }

            @Override
            public void onAlbumClick() {
                // The add entry is removed so selectCount counts real images only: with 3 images,
                // 9 - 3 = 6 more may be picked. addImages or onResume adds it back.
                if (imagePaths.contains("0000")) {
                    imagePaths.remove("0000");
                }
                int selectCount = 9 - imagePaths.size();
                pickPhotos(selectCount, false);
            }
        });
    }

    @Override
    public void initData() {
        gridviewImgs.setScoll(scrollView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                ArrayList<String> resultList = new ArrayList<>();
                // When a photo path exists, the capture is finished and that path is merged
                // through addImages in mode 0; without a path, the add entry is only removed.
                if (cameraHelper.getCurrentPhotoPath() != null) {
                    cameraHelper.onCaptureResult();
                    resultList.add(cameraHelper.getCurrentPhotoPath());//拍完照的图片
                    addImages(resultList, 0);
                } else if (imagePaths.contains("0000")) {
                    imagePaths.remove("0000");
                }
                break;
            case 10:
                // Album picks arrive under "select_result" for request 10 and merge through
                // addImages in mode 1.
                addImages(data.getStringArrayListExtra("select_result"), 1);
                break;

            case 99:
                // The preview returns the remaining paths. The list is replaced only when the
                // count differs, for example after deletions in the preview.
                ArrayList<String> cropPaths = data.getStringArrayListExtra("preview_result");
                if (cropPaths != null && cropPaths.size() != imagePaths.size()) {
                    imagePaths = cropPaths;
                }
                // Nine or more entries leave no room, so no add entry is kept; otherwise one is
                // appended, since it was removed before the preview started. The grid is then
                // rebuilt and the send state recomputed.
                if (imagePaths.size() >= 9) {
                    if (imagePaths.contains("0000")) {
                        imagePaths.remove("0000");
                    }
                } else {
                    imagePaths.add("0000");
                }
                refreshGrid();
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

    /**
     * Merges new paths and re-appends the add entry. Mode 1 drops any "0000" in the incoming list
     * and removes the existing entry only when nine or more arrive. Any other mode removes the
     * existing entry first, then appends. Example (mode 0): ["a","0000"] plus ["b"] becomes
     * ["a","b","0000"].
     */
    private void addImages(ArrayList<String> paths, int i) {
        if (i == 1) {
            if (paths.contains("0000")) {
                paths.remove("0000");
            }
            if (paths.size() >= 9 && imagePaths.contains("0000")) {
                imagePaths.remove("0000");
            }
            imagePaths.addAll(paths);
            imagePaths.add("0000");
            refreshGrid();
        } else {
            if (imagePaths.contains("0000")) {
                imagePaths.remove("0000");
            }
            imagePaths.addAll(paths);
            if (paths.size() >= 9 && imagePaths.contains("0000")) {
                imagePaths.remove("0000");
            }
            imagePaths.add("0000");
            refreshGrid();
        }
        // Same send-state rule as the text watcher, applied after the images change.
        if (etContent.getText().length() > 0 || imagePaths.size() > 1) {
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
            pendingDismiss = true;
        } else {
            baseTopText2.setTextColor(getResources().getColor(R.color.black1));
            pendingDismiss = false;
        }
    }

    /**
     * Builds a fresh adapter over imagePaths on each call; its delete callback removes that path
     * and rebuilds again.
     */
    public void refreshGrid() {
        adapter = new StringImageAdapter(imagePaths, this, new StringImageAdapter.StringDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                imagePaths.remove(position);
                refreshGrid();
            }
        });
        // A list of exactly ten entries passes false to setDraglast; any other size passes true.
        if (imagePaths.size() == 10) {
            gridviewImgs.setDraglast(false);
        } else {
            gridviewImgs.setDraglast(true);
        }
        gridviewImgs.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the activity. Codes 101 and 102 show save success and failure toasts, 193 goes to
     * the emoji panel, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    UiUtils.showToast("保存成功");
                    break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;

                case 193:
                    emojiKeyboard.handleMessage(msg);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Supplies the presenter returned to the base class by createPresenter.
     */
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onRefresh() {
        // onRefresh and onLoad show and hide the base class's loading indicator.
        showLoading("");
    }


    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        // Parses the server reply into MsgBean. Status 1 shows success, sets the result to
        // resultCode and closes the screen. Any other status shows result_str and passes the
        // status, as a string, to handleLogoutStatus.
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("发布成功");
            setResult(resultCode);
            RecordLifeActivity.this.finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(RecordLifeActivity.this, bean.getResult_status() + "");
        }
    }

    /**
     * These MessageView and click callbacks, down to showPage, have empty bodies here.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void showList(String datas) {

    }

    @Override
    public void showResult(String datas) {

    }

    @Override
    public void showDetail(String datas) {

    }

    @Override
    public void showSorted(String datas) {

    }


    @Override
    public void showFiltered(String datas) {

    }

    @Override
    public void showStatus(String datas) {

    }

    @Override
    public void showByKey(String datas) {

    }

    @Override
    public void showReloaded(String datas) {

    }

    @Override
    public void showPage(String datas) {

    }
}
