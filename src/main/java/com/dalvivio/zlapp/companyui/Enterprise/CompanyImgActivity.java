/*
 * Shows the company's image gallery in a three-column grid and lets the user add pictures up to a
 * limit taken from the server reply. initData asks the presenter for the picture list, and
 * showEnterpriseInfo rebuilds the shared images list from the reply. It always appends a
 * placeholder entry whose url and thumb are "0000", which the grid draws as an add tile. Tapping
 * that tile checks camera permissions and opens a photo source popup; chosen or captured photos
 * come back through onActivityResult, become multipart parts and go to addCompanyPic. A status-1
 * reply in showResult then reloads the list, and tapping a real picture opens ImgLookActivity with
 * all picture urls, ids and the tile's screen bounds.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Constants;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.company.img.CompanyImgBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.company.img.ImgDataBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.untils.DensityUtils;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 公司形象
 */

public class CompanyImgActivity extends BaseAty1 implements EnterpriseView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.gv_setchosebg)
    GridView gvSetchosebg;
    @BindView(R.id.activity_bind_user)
    RelativeLayout activityBindUser;
    /**
     * Holds the same ArrayList instance as images, so list changes made by the activity show up
     * after notifyDataSetChanged.
     */
    ImageGridAdapter adapter;
    /**
     * Real pictures followed by exactly one placeholder at the end; keeping the placeholder last
     * lets a real picture's grid position equal its index among the real pictures.
     */
    ArrayList<ImgDataBean> images = new ArrayList<>();
    /**
     * Upper limit on pictures; starts at 1 and is replaced by xingxiang_max on each status-1 list
     * reply.
     */
    int maxCount = 1;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_companyimg;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("公司形象展示");
        topBack(baseTopLeftBtn);
        // Seeds the placeholder so the add tile is shown before the first list reply arrives.
        ImgDataBean imgDataBean = new ImgDataBean();
        imgDataBean.setId(0);
        imgDataBean.setUrl("0000");
        imgDataBean.setThumb("0000");
        images.add(imgDataBean);
        adapter = new ImageGridAdapter(images);
        gvSetchosebg.setAdapter(adapter);
        gvSetchosebg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder is recognised here by its url, while the adapter checks its
                // thumb; both are set to "0000".
                if ("0000".equals(images.get(i).getUrl())) {
                    String[] permissions = Constants.CAMERA_PERMISSIONS;
                    setPermissionRationale(permissions, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                    // The callback is registered before checkPermissions runs, so the permission
                    // result reaches it.
                    setPermissionCallback(new PermissionResultListener() {
                        @Override
                        public void onPermissionResult(boolean allowed) {
                            if (allowed) {
                                // Free slots are the limit minus the real pictures. For example,
                                // maxCount 6 with 4 pictures plus the placeholder (size 5) gives 6
                                // - (5 - 1) = 2.
                                showPhotoSourcePopup(maxCount - (images.size() - 1), false);
                            } else
                                UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                        }
                    });
                    // The permission check only starts when at least one slot is free; at the
                    // limit a toast naming the limit is shown instead.
                    if (maxCount - (images.size() - 1) > 0)
                        checkPermissions();
                    else
                        UiUtils.showToast("最多可上传" + maxCount + "张照片");
                } else {
                    Intent intent = new Intent(CompanyImgActivity.this, ImgLookActivity.class);
                    ArrayList<String> urlss = new ArrayList<String>();
                    ArrayList<String> imgd = new ArrayList<String>();
                    // Skips the placeholder; since it is last, position i still points at the same
                    // picture in urlss and imgd.
                    for (ImgDataBean imgUrl : images) {
                        if (!"0000".equals(imgUrl.getUrl())) {
                            urlss.add(imgUrl.getUrl());
                            imgd.add(imgUrl.getId() + "");
                        }
                    }
                    // 位置信息
                    int[] location = new int[2];
                    // The tapped tile's screen position and size are passed so the viewer knows
                    // where that tile sits on screen.
                    view.getLocationOnScreen(location);
                    intent.putExtra("left", location[0]);
                    intent.putExtra("top", location[1]);
                    intent.putExtra("height", view.getHeight());
                    intent.putExtra("width", view.getWidth());
                    intent.putStringArrayListExtra("images", urlss);
                    intent.putStringArrayListExtra("imageid", imgd);
                    intent.putExtra("position", i);
                    // Request code 1 has no case below; a reload after this screen happens only if
                    // it returns result code 100.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    @Override
    public void initData() {
        ((EnterprisePresenter) presenter).getCompanyPicList();
    }

    protected EnterprisePresenter newPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public void onMessage(String result) {

    }

    /**
     * Status 1 triggers a fresh list request so the grid picks up changes. Any other status shows
     * the server message and hands the status to UserSession.handleLogoutStatus.
     */
    @Override
    public void showResult(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            ((EnterprisePresenter) presenter).getCompanyPicList();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    @Override
    public void showEnterpriseInfo(String result) {
        // Cleared first, so a failed reply leaves only the placeholder; maxCount keeps its
        // previous value in that case.
        images.clear();
        CompanyImgBean companyImgBean = GsonHelper.fromJson(result, CompanyImgBean.class);
        if (companyImgBean.getResult_status() == 1) {
            maxCount = companyImgBean.getData().getC_info().getXingxiang_max();
            // A null pic_list leaves the list empty apart from the placeholder added below.
            if (companyImgBean.getData().getPic_list() != null) {
                images.clear();
                images.addAll(companyImgBean.getData().getPic_list());
            }
        } else {
            UiUtils.showToast(companyImgBean.getResult_str());
            UserSession.handleLogoutStatus(this, companyImgBean.getResult_status() + "");
        }
        // Appended on every path, even at the limit; tapping it then only shows the limit toast.
        ImgDataBean imgDataBean = new ImgDataBean();
        imgDataBean.setId(0);
        imgDataBean.setUrl("0000");
        imgDataBean.setThumb("0000");
        images.add(imgDataBean);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showEnterpriseStatus(String result) {

    }

    @Override
    public void onClick(View v) {

    }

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

    /**
     * 上传图片
     */
    public void uploadImage(String pathName, int type) {
        // An empty path returns before showLoading, so no loading indicator is started.
        if (StringUtils.isEmpty(pathName)) {
            return;
        }

        showLoading("");
        // The parts handed back in onPartsReady go straight to addCompanyPic; onSuccess and
        // onError do nothing here.
        ImageFileUtils.prepareUploadPart(this, 2, pathName, ImageFileUtils.cacheDirName,
            type, new ImageFileUtils.UploadCallback() {
                @Override
                public void onPartsReady(Map<String, RequestBody> partMap, int resultCode) {
                    ((EnterprisePresenter) presenter).addCompanyPic(partMap);
                }

                @Override
                public void onSuccess(List<File> files) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Result code 100 reloads the list whatever the request code, before the switch
            // handles codes 10 and 110.
            if (resultCode == 100) {
                ((EnterprisePresenter) presenter).getCompanyPicList();
            }
            switch (requestCode) {
                case 10: {
                    if (resultCode == RESULT_OK) {
                        // Paths picked in the photo selector arrive under "select_result".
                        final ArrayList<String> photoList = data.getStringArrayListExtra("select_result");
                        File destFolder = ImageFileUtils.getAppRootDir();
                        String dirName = ImageFileUtils.cacheDirName;
                        File imageCacheDir = new File(destFolder, dirName);
                        // Creates the cache folder under the app root when it is missing; mkdir
                        // creates only that last level.
                        if (!imageCacheDir.exists()) {
                            if (!imageCacheDir.isDirectory()) {
                                imageCacheDir.mkdir();
                            }

                        }

                        // This map is filled only by onSuccess or onError; onPartsReady sends the
                        // helper's own map instead.
                        final Map<String, RequestBody> params = new HashMap<>();
                        // remove(Object) drops only the first "0000" entry from the selection.
                        if (photoList.contains("0000")) {
                            photoList.remove("0000");
                        }
                        ImageFileUtils.prepareUploadParts(currentActivity, photoList, ImageFileUtils.cacheDirName,
                            new ImageFileUtils.UploadCallback() {
                                @Override
                                public void onPartsReady(Map<String, RequestBody> partMap, int resultCode) {
                                    // the helper hands over the finished parts here
                                    ((EnterprisePresenter) presenter).addCompanyPic(partMap);
                                }

                                @Override
                                public void onSuccess(List<File> files) {
                                    for (int i = 0; i < files.size(); i++) {
                                        // The key embeds a filename in the part header, so the
                                        // files go under the files[] field named p0.png, p1.png
                                        // and so on, in list order.
                                        params.put("files[]\";filename=\"p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), files.get(i)));

                                    }
                                    ((EnterprisePresenter) presenter).addCompanyPic(params);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On error the originally selected paths are sent as they are,
                                    // named the same way by index.
                                    for (int i = 0; i < photoList.size(); i++) {
                                        params.put("files[]\";filename=\"p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), new File(photoList.get(i))));

                                    }
                                    ((EnterprisePresenter) presenter).addCompanyPic(params);
                                }
                            });


                    }
                    break;
                }
                case 110: {
                    if (resultCode == RESULT_OK) {
                        // Captured photos use photoPath, inherited from BaseAty1, and pass type 1
                        // through to prepareUploadPart.
                        uploadImage(photoPath, 1);
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Draws each entry as one grid cell, showing either the picture's thumbnail or the add image.
     */
    private class ImageGridAdapter extends BaseAdapter {
        private ArrayList<ImgDataBean> images;
        private LayoutInflater inflater;

        public ImageGridAdapter(ArrayList<ImgDataBean> images) {
            this.images = images;
            inflater = LayoutInflater.from(CompanyImgActivity.this);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return getImage(position);
        }

        public ImgDataBean getImage(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder2;
            // Only a newly inflated cell computes sizes and builds its holder; recycled cells
            // reuse the holder stored in the tag.
            if (convertView == null) {
                holder2 = new ViewHolder2();
                convertView = LayoutInflater.from(CompanyImgActivity.this).inflate(R.layout.horizontal_list_item1, null);
                holder2.photoView = (ImageView) convertView.findViewById(R.id.img_list_item);
                holder2.addView = (ImageView) convertView.findViewById(R.id.img_list_item1);

                // A cell is a third of the screen width less 6dp, minus 5 px in width. For
                // example, on a 1080 px screen where dp2px gives 18 for 6, (1080 - 18) / 3 = 354,
                // so the cell is 349 x 354.
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                    (screenWidth - DensityUtils.dp2px(getBaseContext(), 6)) / 3 - 5,
                    (screenWidth - DensityUtils.dp2px(getBaseContext(), 6)) / 3);
                convertView.setLayoutParams(param);
                LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
                // Both image views get the full third as width and height, plus an 8 px margin on
                // every side.
                paramss.width = (screenWidth - DensityUtils.dp2px(getBaseContext(), 6)) / 3;
                paramss.height = (screenWidth - DensityUtils.dp2px(getBaseContext(), 6)) / 3;
                paramss.setMargins(8, 8, 8, 8);
                holder2.photoView.setLayoutParams(paramss);
                holder2.addView.setLayoutParams(paramss);
                convertView.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            ImgDataBean item = images.get(position);
            // Both visibilities are set on every call because a recycled cell may last have shown
            // the other kind of entry.
            if ("0000".equals(item.getThumb())) {
                holder2.photoView.setVisibility(View.GONE);
                holder2.addView.setVisibility(View.VISIBLE);
            } else {
                holder2.addView.setVisibility(View.GONE);
                holder2.photoView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSource(item.getThumb(), CompanyImgActivity.this, holder2.photoView);
            }

            return convertView;
        }

        /**
         * Caches a cell's views so recycled cells skip findViewById.
         */
        class ViewHolder2 {
            private TextView label;
            private ImageView photoView;
            private ImageView addView;

        }
    }
}
