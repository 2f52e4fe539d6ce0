/*
 * Edits an article made of an ordered list of content blocks; it either starts empty or, when the
 * extras carry type 2, loads the blocks from a serialized list bean. The blocks live in contents,
 * which is shared with RichEditorAdapter; row callbacks, the add area and activity results all
 * change that list and then call notifyDataSetChanged. Images go through uploadImage and the
 * presenter's uploadAttachment and come back as a URL in showResult, while text comes back from
 * ZlhaddDetailAty under REQUEST_TEXT. In both cases pendingDismiss and insertPosition must be set
 * before the pick or launch so the result becomes a new block instead of an edit of the selected
 * one. Submitting joins every block's HTML and sends it with the JSON of the list, and onMessage
 * closes the screen on success.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.creat.ZlhSrAty;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.touch.SimpleItemTouchHelperCallback_new;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.editor.AddEditorBean;
import com.dalvivio.zlapp.bean.zlh.editor.EContent;
import com.dalvivio.zlapp.bean.zlh.editor.EContent_NewBean;
import com.dalvivio.zlapp.bean.zlh.editor.NewsListBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhAddpicBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 图文素材编辑器界面
 */
public class ZlhNscEditorAty extends BaseAty1 implements SucaiView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.iv_richeditor_bg)
    ImageView ivArtBGImg;
    @BindView(R.id.tv_richeditor_title)
    TextView tvArtTitle;
    @BindView(R.id.rv_itemlist)
    RecyclerView rvItemList;
    @BindView(R.id.tv_richeditor_changebg)
    TextView tvRicheditorChangebg;

    @BindView(R.id.iv_additem_add)
    ImageView ivAddItem;
    @BindView(R.id.iv_additem_img)
    LinearLayout ivAddImg;
    @BindView(R.id.iv_additem_txt)
    LinearLayout ivAddTxt;
    @BindView(R.id.ll_additem_addarea)
    LinearLayout llAdditemAddarea;
    @BindView(R.id.llt_item_addview)
    LinearLayout lltItemAddview;

    private static final int REQUEST_COVER = 1001;  //封面
    private static final int REQUEST_TITLE = 1003;  //标题
    private static final int REQUEST_TEXT = 1005;  //输入内容

    /**
     * The same list instance is handed to RichEditorAdapter and serialized into body_json on
     * submit, so every change here must be followed by a notify call for the rows to match.
     */
    private List<EContent_NewBean> contents;       //编辑器内容
    private RichEditorAdapter adapter;          //编辑器适配器
    private LinearLayoutManager layoutManager;
    private static final int ANIMATION_DURATION = 300;

    /**
     * Distance a row travels in a swap animation; 0 means not yet measured, and the first swap
     * sets it to the first row's height plus 10 and then keeps that value.
     */
    private float itemOffset = 0;

    /**
     * Index where the next uploaded image or returned text block is inserted while pendingDismiss
     * is true; the add area uses 0, which puts the new block at the top.
     */
    int insertPosition; //增加的item位置
    int articleId; //素材ID
    /**
     * Read from the 'type' extra with default 1; the value 2 also loads the existing article, and
     * on submit it sends the id to submitFilter instead of calling addTuwen.
     */
    int editType;    //1.新建2.编辑

    private String articleTitle; //新闻标题
    /**
     * Cover image URL, taken from the loaded article or from the cover picker result; submit
     * refuses to run while it is empty.
     */
    String defaultPic;   //封面

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * On result_status 1 it takes the first image URL of the first data entry. If pendingDismiss
     * is set, that URL becomes a new type 2 block at insertPosition; otherwise it replaces the
     * picture of the block at the adapter's selected position. Any other status only shows
     * result_str. Clearing pendingDismiss afterwards makes the next picture result an edit unless
     * a caller sets the flag again.
     */
    @Override
    public void showResult(String str) {
        ZlhAddpicBean bean = GsonHelper.fromJson(str, ZlhAddpicBean.class);
        if (1 == bean.getResult_status()) {
            //保存成功返回上传的信息，并展示
            String img_url = bean.getData().get(0).getInfo_data().get(0).getImg_url();
            if (pendingDismiss) {
                EContent_NewBean eContent = new EContent_NewBean();
                eContent.setType(2);
                eContent.setPicUrl(img_url);
                contents.add(insertPosition, eContent);
                //有内容后隐藏添加区域
                lltItemAddview.setVisibility(View.GONE);
            } else {
                contents.get(adapter.getSelectedPosition()).setPicUrl(img_url);
            }
            pendingDismiss = false;
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhnsceditoraty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("新建图文素材");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // Vertical scrolling is turned off, so the list never scrolls on its own; the move
        // animations depend on this, because they fetch child views by index as if the child index
        // equals the list position.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvItemList.setLayoutManager(layoutManager);
        rvItemList.setItemAnimator(new DefaultItemAnimator());

        contents = new ArrayList<>();
        try {
            Bundle bundle = getIntent().getExtras();
            editType = bundle.getInt("type", 1);
            // Edit mode fills the title, cover and blocks from the 'bean' extra; the empty-state
            // add view is hidden only if the stored JSON produced at least one block.
            if (2 == editType) {
                NewsListBean newsBean = (NewsListBean) bundle.getSerializable("bean");
                articleId = newsBean.getId();
                tvArtTitle.setText(newsBean.getTitle());
                defaultPic = newsBean.getDefault_pic();
                ImageLoader.loadImageSource(defaultPic, this, ivArtBGImg);
                String bodyJason = newsBean.getTxt_json();
                if (!StringUtils.isEmpty(bodyJason)) {
                    List<EContent_NewBean> oldContent = GsonHelper.fromJsonArray(bodyJason, EContent_NewBean.class);
                    contents.addAll(oldContent);
                }
                if (contents.size() > 0) {
                    lltItemAddview.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
        adapter = new RichEditorAdapter(this, contents);
        rvItemList.setAdapter(adapter);
        adapter.setOnItemClickListener(new RichEditorAdapter.OnItemClickListener() {
            // Leaves pendingDismiss and insertPosition untouched, so after any handled result the
            // picked image replaces the picture of the block at adapter.getSelectedPosition() in
            // showResult.
            @Override
            public void onItemClick(View v, int position) {
                pickPhotos(1, false);
            }

            @Override
            public void onItemAdd(View v, int position) {
                moveItemUp(position);
            }

            @Override
            public void onItemDelete(View v, int position) {
                removeItem(position);
            }
        });
        adapter.setOnCompleteListener(new RichEditorAdapter.OnCompleteListener() {
            @Override
            public void onComplete() {
            }
        });
        adapter.setOnItemActionListener(new RichEditorAdapter.OnItemActionListener() {
            @Override
            public void onAction(String action, final int position) {
                EContent eContent = new EContent();
                // Set before the pick or launch so that the coming result is inserted at this
                // row's position instead of editing the selected block.
                pendingDismiss = true;
                insertPosition = position;
                switch (action) {
                    case "img":
                        //插入图片
                        eContent.setType("img");
                        pickPhotos(1, false);
                        break;
                    case "video":
                        //插入视频
                        eContent.setType("video");
                        break;
                    case "txt":
                        //插入文字
                        eContent.setType("txt");
                        Bundle b = new Bundle();
                        b.putSerializable("eContent", eContent);
                        AppNavigator.startActivityForResult3(currentActivity, ZlhaddDetailAty.class,
                                b, REQUEST_TEXT);
                        break;
                    default:
                        break;
                }
            }
        });
        //注册监听
        SimpleItemTouchHelperCallback_new callback =
                new SimpleItemTouchHelperCallback_new(adapter, rvItemList);
        // Drag and swipe handling comes from SimpleItemTouchHelperCallback_new, which receives
        // both the adapter and the list view.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvItemList);
        // Checks the title, then the cover, then the content, and stops at the first gap with a
        // toast. For example, a title and cover with two blocks whose HTML is '<p>a</p>' and
        // '<p>b</p>' send the body '<p>a</p><p>b</p>' plus the whole list as body_json.
        findViewById(R.id.ll_editor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                Map<String, String> map = new HashMap<>();
                if (StringUtils.isEmpty(tvArtTitle.getText().toString())) {
                    UiUtils.showToast("请输入标题");
                    return;
                } else if (StringUtils.isEmpty(defaultPic)) {
                    UiUtils.showToast("请选择封面");
                    return;
                }
                map.put("title", tvArtTitle.getText().toString());
                map.put("defaultpic", defaultPic);
                String html = "";
                for (int i = 0; i < contents.size(); i++) {
                    html += contents.get(i).getHtml();
                }
                if (StringUtils.isEmpty(html)) {
                    UiUtils.showToast("请添加内容");
                    return;
                } else {
                    map.put("body", html);
                }
                String bodyjson = GsonHelper.toJson(contents);
                map.put("body_json", bodyjson);
                // Only edit mode sends the id, and it does so through submitFilter; a new article
                // goes to addTuwen without an id.
                if (2 == editType) {
                    map.put("id", String.valueOf(articleId));
                    ((SettingPresenter) presenter).submitFilter(map);
                } else {
                    ((SettingPresenter) presenter).addTuwen(map);
                }
            }
        });
        // Builds the same joined HTML as submit but without any checks, and passes it with the
        // current title to ZlhPreviewAty under 'html' and 'title'.
        findViewById(R.id.ll_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("title", tvArtTitle.getText().toString());
                String html = "";
                new ArrayList<>();
                for (int i = 0; i < contents.size(); i++) {
                    html += contents.get(i).getHtml();
                }
                b.putString("html", html);
                startActivityWithExtras(ZlhPreviewAty.class, b);
            }
        });
        // Toggles the add area open or closed, depending on its current visibility.
        ivAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llAdditemAddarea.getVisibility() == View.VISIBLE) {
                    hideAddArea();
                } else {
                    showAddArea();
                }
            }
        });
        // Image from the add area: pendingDismiss together with insertPosition 0 makes the
        // uploaded image a new first block.
        ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddArea();
                insertPosition = 0;
                pendingDismiss = true;
                pickPhotos(1, false);
            }
        });
        // Same flow as the image entry, but for text: the block returned under REQUEST_TEXT is
        // inserted at the top. The flags are set after the launch call, but the result still
        // arrives later in onActivityResult.
        ivAddTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddArea();
                Bundle bd = new Bundle();
                EContent eContent = new EContent();
                eContent.setType("txt");
                bd.putSerializable("eContent", eContent);
                AppNavigator.startActivityForResult3(currentActivity, ZlhaddDetailAty.class,
                        bd, REQUEST_TEXT);
                insertPosition = 0;
                pendingDismiss = true;
            }
        });
    }

    private void showAddArea() {
        llAdditemAddarea.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the area also makes the add button visible again.
     */
    private void hideAddArea() {
        llAdditemAddarea.setVisibility(View.GONE);
        ivAddItem.setVisibility(View.VISIBLE);
    }

    /**
     * 功能：移除item
     * 参数：pos- position位置（每个item都会变）
     */
    private void removeItem(int pos) {
        //移除当前图片
        contents.remove(pos);
        // When the last block is removed, the empty-state add view comes back, undoing the hide
        // done on the first insert.
        adapter.notifyDataSetChanged();
        if (contents.size() == 0) {
            lltItemAddview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能：与下一个item交换位置
     * 参数：position-当前position
     */
    private void moveItemDown(final int position) {
        if (itemOffset == 0) {
            itemOffset = adapter.getFirstItemHeight(layoutManager) + 10;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutManager.getChildAt(position),
                "TranslationY", new float[]{0, itemOffset});
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value == itemOffset) {
                    Collections.swap(contents, position, position + 1);     //集合---交换
                    adapter.notifyDataSetChanged();
                    rvItemList.setAdapter(adapter);
                }
            }

        });

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutManager.getChildAt(position + 1),
                "TranslationY", new float[]{0, -itemOffset});
        animator2.setDuration(ANIMATION_DURATION);
        animator2.start();
    }

    /**
     * 功能：与上一个item交换位置
     * 参数：position-当前position
     */
    private void moveItemUp(final int position) {
        // The offset is measured once from the first row, and every later swap moves rows by that
        // same value. For a first row 90 px tall, the offset becomes 100.
        if (itemOffset == 0) {
            itemOffset = adapter.getFirstItemHeight(layoutManager) + 10;
        }
        // The row at position slides up by the offset while the row at position - 1 slides down by
        // the same amount; position must be at least 1, because getChildAt(position - 1) is used.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutManager.getChildAt(position),
                "TranslationY", new float[]{0, -itemOffset});
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The swap happens only on the frame where the value equals the end value
                // -itemOffset. For example, moving row 2 with offset 100 animates row 2 from 0 to
                // -100 and row 1 from 0 to 100; at -100, blocks 2 and 1 trade places and
                // setAdapter redraws the rows in their new order.
                if (value == -itemOffset) {
                    Collections.swap(contents, position, position - 1);
                    adapter.notifyDataSetChanged();
                    rvItemList.setAdapter(adapter);
                }
            }

        });

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutManager.getChildAt(position - 1),
                "TranslationY", new float[]{0, itemOffset});
        animator2.setDuration(ANIMATION_DURATION);
        animator2.start();
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Opens the cover picker; the chosen URL comes back as 'url' under REQUEST_COVER.
     */
    public void onChangeBG(View view) {
        startActivityForResultByClass(ZlhAddCoverAty.class, REQUEST_COVER);
    }

    /**
     * Passes type 5 and the current title to ZlhSrAty; the edited title comes back as 'title'
     * under REQUEST_TITLE.
     */
    public void onSetTitle(View view) {
        Bundle b = new Bundle();
        b.putInt("type", 5);
        b.putString("str", tvArtTitle.getText().toString());
        startActivityWithBundleForResult(ZlhSrAty.class, b, REQUEST_TITLE);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, so cancelled screens leave the editor unchanged.
        if (requestCode == REQUEST_TITLE && resultCode == RESULT_OK) {
            //返回标题
            articleTitle = data.getStringExtra("title");
            tvArtTitle.setText(articleTitle);
        } else if (requestCode == REQUEST_COVER && resultCode == RESULT_OK) {
            defaultPic = data.getStringExtra("url");
            ImageLoader.loadImageSource(defaultPic, this, ivArtBGImg);
        } else if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK) {
            // The returned block is inserted as it is, or is only used as a source of text when an
            // existing block is edited.
            EContent_NewBean econtent = (EContent_NewBean) data.getSerializableExtra("eContent");
            if (pendingDismiss) {
                // A new text block goes to insertPosition, as set by the add area or a row action.
                contents.add(insertPosition, econtent);
                //有内容后隐藏添加区域
                lltItemAddview.setVisibility(View.GONE);
            } else {
                // Editing an existing text block copies only its text and HTML text onto the
                // selected block, so that block object stays in place.
                contents.get(adapter.getSelectedPosition()).setText(econtent.getText());
                contents.get(adapter.getSelectedPosition()).setHtmlText(econtent.getHtmlText());
            }
            pendingDismiss = false;
            adapter.notifyDataSetChanged();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // Request 10 carries a list under 'select_result', and only its first path is
            // uploaded; request 110 uploads the path held in photoPath.
            ArrayList<String> mSList = data.getStringArrayListExtra("select_result");
            //上传图片
            uploadImage(mSList.get(0));
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            //上传图片
            uploadImage(photoPath);
        }
    }

    /**
     * 功能：上传图片
     * 参数：filePath-图片路径
     */
    private void uploadImage(String filePath) {
        // The cache subdirectory is created before the empty-path check, so it exists even when
        // nothing is uploaded.
        ImageFileUtils.createSubDir(ImageFileUtils.cacheDirName);
        final Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        // Of the three callbacks, only onPartsReady acts: it sends the prepared multipart parts to
        // uploadAttachment with the first argument "0".
        ImageFileUtils.prepareUploadPart(this, 1, filePath,
                ImageFileUtils.cacheDirName, 1, new ImageFileUtils.UploadCallback() {
                    @Override
                    public void onSuccess(List<File> file) {

                    }

                    @Override
                    public void onPartsReady(Map<String, RequestBody> partsMap, int width) {
                        ((SettingPresenter) presenter).uploadAttachment("0", partsMap);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    @Override
    public void onPicResult(String result) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    /**
     * Every call site casts presenter to SettingPresenter, so this method must keep returning that
     * type.
     */
    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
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
     * Parses a save reply. On status 1 it shows a toast that depends on editType, returns the
     * saved data to the caller as the 'bean' extra with RESULT_OK, and closes the screen.
     * Otherwise it shows result_str and keeps the editor open with its blocks intact.
     */
    @Override
    public void onMessage(String message) {
        AddEditorBean bean = GsonHelper.fromJson(message, AddEditorBean.class);
        if (1 == bean.getResult_status()) {
            //保存成功返回上传的信息，并展示
            if (2 == editType) {
                UiUtils.showToast("修改成功");
            } else {
                UiUtils.showToast("创建成功");
            }
            Intent intent = new Intent();
            intent.putExtra("bean", bean.getData());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * A network failure only shows the shared network error message; the blocks and flags stay as
     * they were.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }
}
