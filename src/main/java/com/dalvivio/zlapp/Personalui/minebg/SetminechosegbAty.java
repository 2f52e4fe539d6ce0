/*
 * Shows background pictures grouped by category and applies the one the user taps to one of four
 * background slots, chosen by the "type" extra. initViews reads that type and wires a ListView
 * whose rows each hold a category title and a grid of thumbnails. initData then asks
 * MineBgPresenter for page 0, and the presenter hands the JSON back through onMessage, which
 * appends categories to dataList and refreshes the list. A tap sends the picture id to the server
 * for the current type, caches the full image URL in SpUtils, previews it in ivBgMine and, once
 * the preview loads, closes the activities registered as temporary.
 */
package com.dalvivio.zlapp.Personalui.minebg;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dalvivio.zlapp.Personalui.minebg.presenter.MineBgPresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.minebg.MineBgBean;
import com.dalvivio.zlapp.custom.noscro.NoScrollGridView;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetminechosegbAty extends BaseAty1 implements ResumeView{
    /**
     * Background slot chosen by the caller, 1 to 4. It stays 0 when the extra is absent; in that
     * case taps still show the preview but send and save nothing.
     */
    int mineBgType;
    /**
     * Set in onMessage from the cached "minebgimg" value, but only when that value is non-empty;
     * otherwise it keeps the empty default.
     */
    String currentBgUrl="";
    /**
     * Categories gathered from every successful list response. The list adapter is built over this
     * list, so onMessage only needs to append and notify.
     */
    ArrayList<MineBgBean.DataBean> dataList = new ArrayList<>();

    BaseListAdapter2 listAdapter;
    MineBgImageAdapter gridAdapter;

    List<String> names=new ArrayList<String>();
    List<File> files=new ArrayList<File>();
    /**
     * Page sent with the single list request in initData; nothing in this class changes it, so
     * only page 0 is requested.
     */
    int page = 0;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.lists)
    ListView listsview;
    @BindView(R.id.activity_set_chatbg)
    LinearLayout activitySetChatbg;
    @BindView(R.id.iv_bg_mine)
    ImageView ivBgMine;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_minebg;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registers this screen in the app's temporary activity group, so the finishTempActivities
        // call made after a preview loads can close it.
        Zlapp.getInstance().addTempActivity(this);

        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.base_top_text1)).setText("选择背景图");

        // getExtras() is null when the intent carries no extras; the catch then leaves mineBgType
        // at 0 instead of crashing.
        try {
            mineBgType = getIntent().getExtras().getInt("type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listAdapter = new BaseListAdapter2(SetminechosegbAty.this, dataList) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                GridViewHolder holder;
                // A row view is inflated and its title and grid are looked up only once. Later
                // binds of a recycled view read them back from the tag.
                if (convertView == null) {

                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_of_minebg, null);
                    holder = new  GridViewHolder();
                    holder.title = (TextView) convertView.findViewById(R.id.text);
                    holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.grildview);
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder) convertView.getTag();
                }

                final MineBgBean.DataBean dataBean = (MineBgBean.DataBean) items.get(position);
                holder.title.setText(dataBean.getC_name());
                // Copies the category's pictures into a fresh list, so a missing pic_list gives an
                // empty grid rather than a null. The click listener below also keeps this list for
                // its own row.
                final ArrayList<MineBgBean.DataBean.PicListBean> picList = new ArrayList<>();
                if (dataBean.getPic_list()!=null) {
                    picList.addAll(dataBean.getPic_list());
                }
                // A new grid adapter is built on every bind, because a recycled row may now show a
                // different category with different pictures.
                MineBgImageAdapter picAdapter = new MineBgImageAdapter(picList);
                holder.gridView.setAdapter(picAdapter);

                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {

                        // The full image URL is what gets cached and previewed; the grid cells
                        // themselves only show thumb_url.
                        final String imgUrl = picList.get(pos).getPic_url();

                        // Dismissed when the preview image loads or fails to load.
                        showLoading("");

                        // Each type pairs one presenter call with one SpUtils key under
                        // "tel_login": 1 is setSettingBackground with "minebgimg", 2 is
                        // setKongjianBackground with "aminebgimg", 3 is setResumeBackground with
                        // "minebgimg3", and 4 is setJobBackground with "minebgimg4". The URL is
                        // saved at once, without waiting for the server reply.
                        switch (mineBgType) {
                            case 1:
                                ((MineBgPresenter) presenter).setSettingBackground(picList.get(pos).getId());
                                SpUtils.save(new String[]{"tel_login","minebgimg",imgUrl});
                                break;
                            case 2:
                                ((MineBgPresenter) presenter).setKongjianBackground(picList.get(pos).getId());
                                SpUtils.save(new String[]{"tel_login","aminebgimg",imgUrl});
                                break;
                            case 3:
                                ((MineBgPresenter) presenter).setResumeBackground(picList.get(pos).getId());
                                SpUtils.save(new String[]{"tel_login","minebgimg3",imgUrl});
                                break;
                            case 4:
                                ((MineBgPresenter) presenter).setJobBackground(picList.get(pos).getId(),getIntent().getExtras().getInt("id",0));
                                SpUtils.save(new String[]{"tel_login","minebgimg4",imgUrl});
                                break;
                        }
                        // Loads the full image into the preview at high priority, caching both the
                        // source and the resized data on disk. The custom target decides when the
                        // loading dialog shown above goes away.
                        Glide.with(SetminechosegbAty.this).load(imgUrl).priority(Priority.HIGH).fitCenter().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(new GlideDrawableImageViewTarget(ivBgMine) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                // Waits 100 ms after the image is shown before dismissing the
                                // dialog and closing the temporary activities, so the chosen
                                // background is visible briefly before the screen closes.
                                ivBgMine.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        Zlapp.getInstance().finishTempActivities();
                                    }
                                }, 100);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // On failure only the loading dialog is dismissed. The screen
                                // stays open, and the server call and the saved URL from the
                                // switch above are not undone.
                                dismissLoading();
                            }
                        });


                    }
                });

                return convertView;
            }

            class GridViewHolder {
                TextView title;
                NoScrollGridView gridView;

            }
        };

        listsview.setAdapter(listAdapter);

    }

    @Override
    public void initData() {
        ((MineBgPresenter) presenter).listBackgrounds(page);
    }

    /**
     * Factory used by createPresenter; a subclass can override it to supply another presenter.
     */
    protected MineBgPresenter newPresenter() {
        return new MineBgPresenter();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_top_left_btn:
                finish();
                break;
        }
    }

    /**
     * The presenter calls onRefresh before each request and onLoad when it completes or fails;
     * here both do nothing.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
    }
    @Override
    public void onMessage(String message) {
        // Reads the URL cached under "minebgimg" and stores it in currentBgUrl only when it is
        // non-empty.
        if (!StringUtils.isEmpty((CharSequence) SpUtils.getString("tel_login","minebgimg",""))) {
            currentBgUrl = SpUtils.getString("tel_login", "minebgimg", "");
        }

        MineBgBean mineBgBean = GsonHelper.fromJson(message,MineBgBean.class);
        // A result_status of 1 means success, and categories are appended only then, and only when
        // data is present. Any other status shows result_str as a toast and passes the status, as
        // text, to UserSession.handleLogoutStatus.
        if (mineBgBean.getResult_status()==1) {
            if (mineBgBean.getData()!=null) {
                dataList.addAll(mineBgBean.getData());
            }
        }else {
            UiUtils.showToast(mineBgBean.getResult_str());
            UserSession.handleLogoutStatus(this,mineBgBean.getResult_status()+"");
        }

        // Runs after every response, failures included, so the list always matches dataList as it
        // stands.
        listAdapter.notifyDataSetChanged();




    }

    @Override
    public void onReset() {
        // Called by the presenter when a list or set request fails; it shows the generic network
        // error.
        UiUtils.showNetworkError();
    }
    @Override
    public void showSaved(String result) {
    }

    /**
     * Receives the raw server reply to each set call made from the tap handler; nothing is done
     * with it here.
     */
    @Override
    public void showResult(String result) {

    }

    @Override
    public void showStatus(String result) {
    }

    /**
     * Grid adapter for one category's pictures. It holds the list passed to it, and each cell
     * loads its thumbnail through ImageLoader.
     */
    private class MineBgImageAdapter extends BaseAdapter {

        private ArrayList<MineBgBean.DataBean.PicListBean> picList;
        private LayoutInflater inflater;

        @Override
        public Object getItem(int i) {
            return getPicItem(i);
        }

        public MineBgImageAdapter(ArrayList<MineBgBean.DataBean.PicListBean> picList) {
            this.picList = picList;
            inflater = LayoutInflater.from(SetminechosegbAty.this);
        }


        public int getCount() {
            return picList.size();
        }

        public MineBgBean.DataBean.PicListBean getPicItem(int i) {
            return picList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder holder = null;
            if (convertView == null) {
                holder = new ImageViewHolder();
                convertView = inflater.inflate(R.layout.item_image_bg, parent, false);
                holder.imageView = (ImageView)
                        convertView.findViewById(R.id.imageView);

                convertView.setTag(holder);

                // four square cells per row, minus 24dp of horizontal padding
                int gw = getWindowManager().getDefaultDisplay().getWidth();
                // For example, on a display 1080 px wide where 24 dp is 72 px (density 3), each
                // cell is (1080 − 72) / 4 = 252 px square. The size is set only when a cell is
                // first inflated, so recycled cells keep the size they were given.
                convertView.setLayoutParams(new AbsListView.LayoutParams((gw- DensityUtils.dp2px(getBaseContext(),24))/4,(gw- DensityUtils.dp2px(getBaseContext(),24))/4));

                RelativeLayout.LayoutParams lp = new  RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );

                // setMargins takes pixels, so this 4 px margin does not scale with density. Width
                // and height are then set to the same cell size as the outer view.
                lp.setMargins(4, 4, 4, 4);
                lp.width = (gw- DensityUtils.dp2px(getBaseContext(),24))/4;
                lp.height = (gw- DensityUtils.dp2px(getBaseContext(),24))/4;
                holder.imageView.setLayoutParams(lp);

            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }

            final MineBgBean.DataBean.PicListBean item = picList.get(position);
            ImageLoader.loadProductImage(parent.getContext(), item.getThumb_url(), holder.imageView,1);

            return convertView;
        }

        class ImageViewHolder {
            ImageView imageView;
            TextView text;
            ProgressBar progressBar;

            ImageView secondImage;
            LinearLayout container;
        }
    }

}
