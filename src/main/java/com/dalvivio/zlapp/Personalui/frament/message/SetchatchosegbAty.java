/*
 * Screen for choosing a chat background, stored under key "msgbgimgg" in "tel_login" preferences
 * when type is "g" and under "msgbgimg" otherwise. initViews reads the extras and the stored file
 * name, and initData scans the local "zlappbg" folder before asking the presenter for the server
 * list. showDetail rebuilds the grid data: a "0000" placeholder first, then each server
 * background, pointed at its local file when a file of the same name exists. Tapping a tile saves
 * its pic_url and closes the temporary activities; tiles not yet on disk are fetched with
 * BgImageLoader on a new thread first, and its callbacks reach the grid through the Handler.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.chatgb.ChosebgBean;
import com.dalvivio.zlapp.bean.chatgb.DataBean;
import com.dalvivio.zlapp.bean.chatgb.DataBean1;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetchatchosegbAty extends BaseAty1 implements MessageView2 {

    GridView              gridView;
    BgGridAdapter         adapter;
    ArrayList<DataBean1> dataList = new ArrayList<DataBean1>();
    /**
     * "g" selects the "msgbgimgg" preference key, and any other value selects "msgbgimg".
     */
    String                   type = "";
    /**
     * Only the file name after the last "/" of the stored value, compared with local file names.
     */
    String picName = "";
    String id = "";

    /**
     * Last stored background value, read at the start of each showDetail and kept as "" when the
     * preference returns null.
     */
    String selectedBg = "";

    protected WeakReferenceHolder initPresenter() {
        return createPresenter();
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showDetail(String result) {
        if (type.equals("g")) {
            if (SpUtils.getValue("tel_login", "msgbgimgg") != null) {
                selectedBg = SpUtils.getValue("tel_login", "msgbgimgg");
            }
        } else {
            if (SpUtils.getValue("tel_login", "msgbgimg") != null) {
                selectedBg = SpUtils.getValue("tel_login", "msgbgimg");
            }
        }
        final ChosebgBean resp = GsonHelper.fromJson(result, ChosebgBean.class);
        if (resp.getResult_status() == 1) {
            dataList.clear();
            // The placeholder gets 1 as its first constructor argument only when there is neither
            // a stored background nor a known picName.
            if ("".equals(selectedBg) && "".equals(picName)) {
                dataList.add(new DataBean1(1, 0, 0, 0, "0000", 0, "0000"));
            } else {
                dataList.add(new DataBean1(0, 0, 0, 0, "0000", 0, "0000"));
            }
            for (DataBean databean : resp.getData()) {
                // For example, a pic_url ending in "/bg/a1.jpg" gives "a1.jpg", which is matched
                // against the names of files in "zlappbg".
                String[] s = databean.getPic_url().split("/");
                String fileName = s[s.length - 1];
                // On a match the entry is marked downloaded and its pic_url replaced by the local
                // path, so a tap stores that path without downloading. If it is also the stored
                // picName, this entry is flagged instead of the placeholder.
                if (localNames.size() > 0) {
                    DataBean1 bgEntity = new DataBean1(0, 0, 0, databean.getId(), databean.getIcon_url(), databean.getImg_type(), databean.getPic_url());
                    for (int i = 0; i < localNames.size(); i++) {
                        if (localNames.get(i).equals(fileName)) {
                            bgEntity.setIsdown(1);
                            bgEntity.setPic_url(localFiles.get(i).getAbsolutePath());

                            if (picName.equals(fileName)) {
                                bgEntity.setIselect(1);
                                dataList.get(0).setIselect(0);
                            }
                        }
                    }
                    dataList.add(bgEntity);
                } else {
                    dataList.add(new DataBean1(0, 0, 0, databean.getId(), databean.getIcon_url(), databean.getImg_type(), databean.getPic_url()));
                }
            }
        } else {
            UiUtils.showToast(resp.getResult_str());
            UserSession.handleLogoutStatus(this, resp.getResult_status() + "");
        }
        // Runs on both branches; after a failed response dataList is left untouched, so the
        // earlier entries stay on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_chatchosebg;
    }

    @Override
    public void initViews() {
        // Registering as a temporary activity lets finishTempActivities close this screen once a
        // background is chosen.
        Zlapp.getInstance().addTempActivity(this);
        type = getIntent().getExtras().getString("type", "");
        id = getIntent().getExtras().getString("id", "");
        // Only the file name after the last "/" is kept, so it can be compared with local file
        // names. A null value throws inside the try, and picName falls back to "".
        picName = ImageFileUtils.getLoginPrefString(id, false);
        try {
            String[] s = picName.split("/");
            picName = s[s.length - 1];
        } catch (Exception e) {
            picName = "";
        }

        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText("选择背景图");
        gridView = (GridView) findViewById(R.id.gv_setchosebg);
        adapter = new BgGridAdapter(dataList);
        gridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The local folder is scanned before the list request, so showDetail has the names to
        // match against.
        loadLocalNames(localNames);
        ((MessagePresenter2) presenter).listBackgrounds(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * Created during construction on the main thread, so messages sent from the download thread
     * are handled there, where the adapter may be refreshed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * By the time onFileReady or onBitmapReady runs, BgImageLoader has already set pic_url to the
     * local path, so the preference stores a file path. onFailed clears isdown and isjiazai, which
     * hides the spinner and leaves the tile tappable for another download.
     */
    private void downloadBackground(final DataBean1 bgEntity) {
        BgImageLoader bgImageLoader = new BgImageLoader(getApplicationContext(), bgEntity, new BgImageLoader.DownloadCallback() {
            @Override
            public void onFileReady(File file) {

                bgEntity.setIselect(0);
                bgEntity.setIsjiazai(1);

                if (type.equals("g")) {
                    SpUtils.putValue("tel_login", "msgbgimgg", bgEntity.getPic_url());
                } else {
                    SpUtils.putValue("tel_login", "msgbgimg", bgEntity.getPic_url());
                }

                handler.sendEmptyMessage(0);
                Zlapp.getInstance().finishTempActivities();
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                bgEntity.setIselect(0);
                bgEntity.setIsjiazai(1);
                if (type.equals("g")) {
                    SpUtils.putValue("tel_login", "msgbgimgg", bgEntity.getPic_url());
                } else {
                    SpUtils.putValue("tel_login", "msgbgimg", bgEntity.getPic_url());
                }

                handler.sendEmptyMessage(0);
                Zlapp.getInstance().finishTempActivities();
            }

            @Override
            public void onFailed() {
                bgEntity.setIsdown(0);
                bgEntity.setIsjiazai(0);
                handler.sendEmptyMessage(0);
            }
        });
        // Each tap starts its own thread, since BgImageLoader blocks on Glide's get().
        new Thread(bgImageLoader).start();
    }


    protected MessagePresenter2 createPresenter() {
        return new MessagePresenter2();
    }


    /**
     * localNames and localFiles are parallel lists: index i of one names the file at index i of
     * the other.
     */
    List<String> localNames = new ArrayList<>();
    List<File> localFiles = new ArrayList<>();

    /**
     * Adds each entry of the "zlappbg" folder, name and file in the same order; a missing or empty
     * folder adds nothing.
     */
    public void loadLocalNames(List<String> localNames) {
        localNames.clear();
        File rootPath = ImageFileUtils.getAppRootDir();
        File bgDir = new File(rootPath, "zlappbg");
        if (bgDir.isDirectory()) {
            File[] childs = bgDir.listFiles();
            if (childs != null && childs.length != 0) {
                for (int i = 0; i < childs.length; i++) {
                    localNames.add(childs[i].getName());
                    localFiles.add(childs[i]);
                }
            }
        }
    }


    /**
     * Shares the activity's dataList instance, so changes made in showDetail appear after
     * notifyDataSetChanged.
     */
    private class BgGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<DataBean1> dataList;

        @Override
        public Object getItem(int arg0) {
            return getDataItem(arg0);
        }

        public BgGridAdapter(ArrayList<DataBean1> data) {
            dataList = data;
            inflater = LayoutInflater.from(SetchatchosegbAty.this);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        public DataBean1 getDataItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.item_image_bg, parent, false);
                viewHolder.image = (ImageView) view
                        .findViewById(R.id.imageView);
                viewHolder.progress = (ProgressBar) view.findViewById(R.id.pv_of_probar);
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.lv_of_llt);
                viewHolder.selectMark = (ImageView) view.findViewById(R.id.iv_of_img);
                view.setTag(viewHolder);
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕宽度

                // Tiles are a third of the screen width minus 6dp. For example, a screen width of
                // 1080 with 6dp = 18px gives (1080 - 18) / 3 = 354, so the cell is 349 wide and
                // 354 high and the image is 354 square.
                view.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dpToPx(getBaseContext(), 6.0F)) / 3 - 5, (screenWidth - DensityUtils.dpToPx(getBaseContext(), 6.0F)) / 3));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.width = (screenWidth - DensityUtils.dpToPx(getBaseContext(), 6.0F)) / 3;
                params.height = (screenWidth - DensityUtils.dpToPx(getBaseContext(), 6.0F)) / 3;
                viewHolder.image.setLayoutParams(params);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Every visibility is reset on each bind, because recycled views keep the state of the
            // tile they showed before.
            viewHolder.layout.setVisibility(View.VISIBLE);
            viewHolder.progress.setVisibility(View.GONE);
            viewHolder.selectMark.setVisibility(View.GONE);
            final DataBean1 bgEntity = dataList.get(position);
            String picUrl = dataList.get(position).getIcon_url();

            // A tile not yet on disk shows a spinner, then either stores the "0000" placeholder
            // directly or starts a download. A downloaded tile stores its local path at once.
            if (bgEntity.getIsdown() == 0) {
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgEntity.setIsjiazai(1);
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setIselect(0);
                        }
                        // Every selection flag, this tile's included, is cleared on tap, so the
                        // spinner from isjiazai is the only marker left until the screen closes.
                        bgEntity.setIselect(0);
                        adapter.notifyDataSetChanged();


                        if (bgEntity.getPic_url().equals("0000")) {
                            if (type.equals("g")) {
                                SpUtils.putValue("tel_login", "msgbgimgg", bgEntity.getPic_url());
                            } else {
                                SpUtils.putValue("tel_login", "msgbgimg", bgEntity.getPic_url());
                            }
                            handler.sendEmptyMessage(0);
                            Zlapp.getInstance().finishTempActivities();
                        } else {
                            downloadBackground(bgEntity);
                        }
                    }
                });

            } else {
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setIselect(0);
                        }
                        bgEntity.setIsjiazai(1);
                        bgEntity.setIselect(0);
                        if (type.equals("g")) {
                            SpUtils.putValue("tel_login", "msgbgimgg", bgEntity.getPic_url());
                        } else {
                            SpUtils.putValue("tel_login", "msgbgimg", bgEntity.getPic_url());
                        }

                        handler.sendEmptyMessage(0);
                        Zlapp.getInstance().finishTempActivities();
                    }
                });
            }

            // The selection mark follows iselect, and the spinner check below can still show the
            // progress bar after this hides it.
            if (bgEntity.getIselect() == 1) {
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.selectMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectMark.setVisibility(View.GONE);
                viewHolder.progress.setVisibility(View.GONE);
            }

            if (1 == bgEntity.getIsjiazai()) {
                viewHolder.progress.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progress.setVisibility(View.GONE);
            }

            // The placeholder tile shows the base background colour instead of loading an icon.
            if ("0000".equals(picUrl)) {
                viewHolder.image.setImageResource(R.color.base_backgroud);
            } else {
                ImageLoader.loadProductImage(parent.getContext(), picUrl, viewHolder.image, 1);
            }

            return view;
        }

        /**
         * Cached as the view's tag so reused tiles skip the findViewById lookups.
         */
        class ViewHolder {
            ImageView image;
            ProgressBar progress;
            LinearLayout layout;
            ImageView selectMark;
        }
    }
}
