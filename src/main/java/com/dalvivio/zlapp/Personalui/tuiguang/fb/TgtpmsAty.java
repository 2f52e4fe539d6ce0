/*
 * Lets the user choose a single-image or three-image style for the paths passed in the "imglist"
 * extra, replace images through a camera/album popup and a crop, and then return comma-joined
 * image ids to the caller. initViews sets the starting mode from the list size and wires the style
 * buttons and the next button. The next step shows the chosen style and installs the done handler.
 * Crop results arrive in onActivityResult and update imageList, the state that every step shares.
 * The done handler either returns existing ids at once or uploads local files through
 * TuiGuangPresenter, whose reply reaches onMessage and ends the screen with a result.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgdetailActivity;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgtpmssuBean;
import com.dalvivio.zlapp.custom.popuwindow.CameraAlbumPopup;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//上传图片和图片描述
public class TgtpmsAty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.item_one)
    LinearLayout itemOne;
    @BindView(R.id.rlt_one)
    RelativeLayout rltOne;
    @BindView(R.id.item_more)
    LinearLayout itemMore;
    @BindView(R.id.rlt_more)
    RelativeLayout rltMore;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.llt_ms)
    LinearLayout lltMs;
    @BindView(R.id.llt_ys)
    LinearLayout lltYs;
    @BindView(R.id.iv_oneimg)
    ImageView ivOneimg;
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;
    @BindView(R.id.llt_more)
    LinearLayout lltMore;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Stays 0 until a list size of 1 or 3, or a style tap, sets it. The next button ignores clicks
     * while it is 0, and onActivityResult crops only when it is 1 or 3.
     */
    int mode;//1:单图样式   3:多图样式
    /**
     * In three-image style the entry "0000" marks an empty slot. It is removed before counting or
     * uploading and added back while fewer than three real images remain.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Holds the value of the tapped gallery item, which may be the "0000" slot, so that a crop
     * result can take its place.
     */
    String selectedImage = "";//It's used when we want to replace only da selected image with a new one.
    GalleryAdapter galleryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgtpmsaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("图片描述");
        // Later steps call size() on this list, so the caller has to supply the "imglist" extra.
        imageList = getIntent().getStringArrayListExtra("imglist");

        // Only sizes 1 and 3 preselect a style. Any other size leaves mode at 0 until the user
        // taps a style.
        if (imageList.size() == 1) {
            mode = 1;
            itemOne.setVisibility(View.VISIBLE);
            itemMore.setVisibility(View.GONE);
            tvNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue_3));
        } else if (imageList.size() == 3) {
            mode = 3;
            itemOne.setVisibility(View.GONE);
            itemMore.setVisibility(View.VISIBLE);
            tvNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue_3));
        }

        rltOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;
                itemOne.setVisibility(View.VISIBLE);
                itemMore.setVisibility(View.GONE);
                tvNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue_3));
            }
        });

        rltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 3;
                itemOne.setVisibility(View.GONE);
                itemMore.setVisibility(View.VISIBLE);
                tvNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue_3));
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A style must be chosen before the preview step opens.
                if (mode == 0) return;
                lltMs.setVisibility(View.GONE);
                lltYs.setVisibility(View.VISIBLE);
                // The read is wrapped so that missing extras leave the text view unchanged instead
                // of stopping the step.
                try {
                    tvText.setText(getIntent().getExtras().getString("text"));
                } catch (Exception e) {
                }

                if (1 == mode) {
                    // A list of any other size is cleared, so the single style starts empty and
                    // waits for a picked image.
                    if (1 == imageList.size()) {
                        String imagePath = imageList.get(0);
                        ImageLoader.loadImageSource(imagePath, TgtpmsAty.this, ivOneimg);
                    } else {
                        imageList.clear();
                    }
                    baseTopText1.setText("单图样式");
                    setupDoneButton();
                    ivOneimg.setVisibility(View.VISIBLE);
                    lltMore.setVisibility(View.GONE);
                    // Tapping the image starts the permission check, and on success the
                    // camera/album popup.
                    ivOneimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSharePopup();
                        }
                    });
                } else if (3 == mode) {
                    baseTopText1.setText("多图样式");
                    ivOneimg.setVisibility(View.GONE);
                    lltMore.setVisibility(View.VISIBLE);
                    setupDoneButton();
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_horizontal);
                    //设置布局管理器
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TgtpmsAty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // Exactly three existing images are kept as they are. Otherwise the gallery
                    // starts with only the empty slot, e.g. a list of two paths becomes ["0000"].
                    if (3 != imageList.size()) {
                        imageList.clear();
                        imageList.add("0000");
                    }
                    // Later edits to imageList, in onActivityResult and in the done handler, are
                    // followed by notifyDataSetChanged on this adapter.
                    galleryAdapter = new GalleryAdapter(TgtpmsAty.this, imageList, R.layout.item_of_activity_recycler_tgmore);
                    recyclerView.setAdapter(galleryAdapter);
                    galleryAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object o, int position) {
                            // Remembered so that the next crop result replaces this entry.
                            selectedImage = (String) o;
                            showSharePopup();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 110 result crops without the intent data, while a 120 result passes the returned data
        // to the crop. In single style the sized variants get 800 and 320; three-image style uses
        // the crop without sizes.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                if (1 == mode) {
                    cropCapturedPhotoSize(800, 320);
                } else if (3 == mode) {
                    cropCapturedPhoto();
                }
            }
        } else if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                if (1 == mode) {
                    cropPickedImageSize(data, 800, 320);
                } else if (3 == mode) {
                    cropPickedImage(data);
                }

            }
        } else if (requestCode == 130) {
            // A 130 result means the cropped file is at cropOutputPath.
            if (resultCode == RESULT_OK) {
                if (1 == mode) {
                    // Single style holds at most the latest crop.
                    imageList.clear();
                    imageList.add(cropOutputPath);
                    ImageLoader.loadImageSource(cropOutputPath, TgtpmsAty.this, ivOneimg);
                } else if (3 == mode) {
                    // Worked case: the list is [a, "0000"] and a was tapped. Removing the slot
                    // gives [a], removing a gives [], and adding crop c gives [c]. Since 1 < 3 the
                    // slot is appended again, giving [c, "0000"], so a replaced image moves to the
                    // end.
                    if (imageList.contains("0000"))
                        imageList.remove("0000");
                    if (imageList.contains(selectedImage)) {
                        imageList.remove(selectedImage);
                    }
                    imageList.add(cropOutputPath);
                    if (imageList.size() < 3) {
                        imageList.add("0000");
                    }
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        }
    }



    /**
     * The rationale and the callback are set before checkPermissions so that the check can use
     * them. The popup opens only when permission is granted; otherwise a toast is shown.
     */
    public void showSharePopup() {
        setPermissionRationale(AppConstants.requiredPermissions, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
        setPermissionCallback(new BaseAty1.PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    showPopupWindow();
                } else {
                    UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                }
            }
        });
        checkPermissions();
    }

    public void showPopupWindow() {
        // The first child of the content frame is the anchor for showing the popup at the bottom
        // of the screen.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        CameraAlbumPopup popup = new CameraAlbumPopup(TgtpmsAty.this);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Window brightness is changed while the popup shows, and brightenWindow is called again
        // when it is dismissed.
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
                takePhoto();
            }

            @Override
            public void onAlbumClick() {
                openGalleryForImage();
            }
        });
    }

    /**
     * Installed on the top-right text only during the next step, so completing is possible only
     * after a style is shown.
     */
    public void setupDoneButton() {
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证个数 如果不等于3 则提示
                if (imageList.contains("0000"))
                    imageList.remove("0000");
                // Three-image style needs exactly three real images. On failure the slot removed
                // just above is put back, so the gallery keeps its add entry.
                if (3 == mode && 3 != imageList.size()) {
                    UiUtils.showToast("请上传三张图片");
                    imageList.add("0000");
                    galleryAdapter.notifyDataSetChanged();
                    return;
                }

                // An empty list does nothing.
                if (imageList.size() > 0) {
                    Map<String, RequestBody> map = new LinkedHashMap<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        // When detail data is present, entries starting with "http" are skipped,
                        // so only local paths are turned into file parts.
                        if (TgdetailActivity.tgDetail != null && imageList.get(i).startsWith("http")) {
                            continue;
                        }
                        // The key builds a filename from the list index, e.g. index 2 gives
                        // files[]";filename="p2.png. Skipped entries leave gaps such as p0 and p2.
                        map.put("files[]\";filename=\"p" + i + ".png", RequestBody.create(MediaType.parse("image/png"),
                                new File(imageList.get(i))));
                    }
                    // When nothing is left to upload, every id in the detail's pic_array is joined
                    // with no request, not just the ids still in imageList. For example, ids 5 and
                    // 9 give "5,9,", which becomes "5,9" after trimming.
                    if (TgdetailActivity.tgDetail != null && TgdetailActivity.tgDetail.getData().getPic_array() != null&&map.size()==0) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("imglist", imageList);
                        String ids = "";
                        for(int i=0;i<TgdetailActivity.tgDetail.getData().getPic_array().size();i++){
                            ids=ids+TgdetailActivity.tgDetail.getData().getPic_array().get(i).getId()+",";
                        }
                        ids=ids.endsWith(",")?ids.substring(0,ids.length()-1):ids;
                        intent.putExtra("imgid", ids);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ((TuiGuangPresenter) presenter).uploadFiles(map);
                    }
                }
            }
        });
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createTuiGuangPresenter();
    }

    protected TuiGuangPresenter createTuiGuangPresenter() {
        return new TuiGuangPresenter();
    }

    /**
     * Presenter callbacks: show a loading indicator, hide it, and report a network error.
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
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String list) {

    }

    @Override
    public void showDetail(String detail) {

    }

    @Override
    public void onMessage(String message) {
        // Result status 1 means success; any other status shows the server's result_str as a
        // toast.
        TgtpmssuBean bean = GsonHelper.fromJson(message, TgtpmssuBean.class);
        if (bean.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("imglist", imageList);

            String ids = "";
            // Ids of the uploaded files come first. Then come ids of detail pictures whose url is
            // still in imageList, in pic_array order. For example, uploaded 12 and kept 7 give
            // "12,7".
            for(int i=0;i<bean.getData().size();i++){
                ids=ids+bean.getData().get(i).getId()+",";
            }
            if (TgdetailActivity.tgDetail != null && TgdetailActivity.tgDetail.getData().getPic_array() != null) {
                for (int i = 0; i < TgdetailActivity.tgDetail.getData().getPic_array().size(); i++) {
                    for(int j=0;j<imageList.size();j++){
                        if(imageList.get(j).equals(TgdetailActivity.tgDetail.getData().getPic_array().get(i).getUrl())){
                            ids = ids + TgdetailActivity.tgDetail.getData().getPic_array().get(i).getId() + ",";
                        }
                    }
                }
            }
            // Drops the trailing comma left by the loops; an empty string stays empty.
            ids=ids.endsWith(",")?ids.substring(0,ids.length()-1):ids;
            intent.putExtra("imgid", ids);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }
}
