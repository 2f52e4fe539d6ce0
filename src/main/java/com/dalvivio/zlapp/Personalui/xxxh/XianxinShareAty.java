/*
 * Shows a share image and a horizontal row of five share platforms. initViews reads share_qr and
 * share_img from XianXingAty.currentBean, loads the image into ivImg and gives the adapter the
 * platform codes 1 to 5. The adapter draws each code as an icon and label. A tap builds a UMImage
 * from shareQrUrl and runs a Umeng ShareAction for the matching platform with
 * ShareUtils.shareListener as callback. The presenter callbacks are left empty.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享限号
 */
public class XianxinShareAty extends BaseAty1 implements SucaiView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_recylerview)
    RecyclerView rvRecylerview;

    /**
     * Kept static so the click handlers in the static adapter can read it. It is set in initViews,
     * which must run before any item is tapped.
     */
    static String shareQrUrl = "";

    @Override
    protected WeakReferenceHolder createPresenter() {

        return newPresenter();
    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("分享限号");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // XianXingAty.currentBean and its data must already be set when this page opens, or this
        // line throws a NullPointerException.
        shareQrUrl = XianXingAty.currentBean.getData().getShare_qr();

        // A span count of 1 with horizontal orientation puts all entries in one scrolling row.
        GridLayoutManager manager = new GridLayoutManager(currentActivity, 1);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvRecylerview.setLayoutManager(manager);
        // one entry per share platform, see bindItem
        List<Integer> sources = new ArrayList<>();
        // Codes 1 to 5 map to platforms in both switches of bindItem, and their order here is the
        // order on screen.
        sources.add(1);
        sources.add(2);
        sources.add(3);
        sources.add(4);
        sources.add(5);
        // Loads the share image URL from the same bean into ivImg with a loading indicator.
        ImageLoader.loadImageWithLoading(XianXingAty.currentBean.getData().getShare_img(), currentActivity,ivImg);
        rvRecylerview.setAdapter(new MyRecyclerViewAdapter(currentActivity, sources));

    }

    protected SettingPresenter newPresenter() {

        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onPicResult(String result) {


    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xianxingshare;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Static nested adapter that holds a context and the list of platform codes.
     */
    public static class MyRecyclerViewAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<Integer> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return onCreateItem(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

            // The cast holds because onCreateItem always returns a ShareItemHolder.
            bindItem((ShareItemHolder) vh, position);
        }

        public MyRecyclerViewAdapter(Context context, List<Integer> sources) {

            this.context = context;
            this.items = sources;
        }

        public ShareItemHolder onCreateItem(ViewGroup parent, int viewType) {

            // Inflating with the parent but false for attach lets RecyclerView add the view
            // itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_fo_xianshare_layout, parent, false);
            return new ShareItemHolder(itemView);
        }

        @Override
        public int getItemCount() {

            return items.size();
        }

        public void bindItem(final ShareItemHolder holder, final int position) {

            // The text color is reset on every bind, because recycled holders are reused for other
            // codes.
            holder.titleView.setTextColor(Color.BLACK);
            // A code outside 1 to 5 leaves the icon and title as they were.
            switch (items.get(position)) {
                case 1:
                    holder.iconView.setImageResource(R.drawable.umeng_socialize_wxcircle);
                    holder.titleView.setText("朋友圈");
                    break;
                case 2:
                    holder.iconView.setImageResource(R.drawable.umeng_socialize_wechat);
                    holder.titleView.setText("微信");
                    break;
                case 3:
                    holder.iconView.setImageResource(R.drawable.umeng_socialize_sina);
                    holder.titleView.setText("微博");
                    break;
                case 4:
                    holder.iconView.setImageResource(R.drawable.umeng_socialize_qq);
                    holder.titleView.setText("qq");
                    break;
                case 5:
                    holder.iconView.setImageResource(R.drawable.umeng_socialize_qzone);
                    holder.titleView.setText("空间");
                    break;
                default:
                    break;
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The share image is rebuilt from the current shareQrUrl on every tap.
                        UMImage shareimage = ShareUtils.createMedia(shareQrUrl, currentActivity);
                        ShareUtils.setContext(currentActivity);
                        // SMS stands for "no platform chosen"
                        SHARE_MEDIA sharePlatform = SHARE_MEDIA.SMS;

                        // Follows the same mapping as the icon switch above; for example, code 3
                        // is drawn as Weibo and shares to SINA.
                        switch (items.get(position)) {
                            case 1:

                                sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                break;
                            case 2:
                                sharePlatform = SHARE_MEDIA.WEIXIN;
                                break;
                            case 3:
                                sharePlatform = SHARE_MEDIA.SINA;
                                break;
                            case 4:
                                sharePlatform = SHARE_MEDIA.QQ;
                                break;
                            case 5:
                                sharePlatform = SHARE_MEDIA.QZONE;
                                break;
                            default:
                                break;
                        }
                        // An unknown code leaves the SMS value in place, so nothing is shared.
                        if (sharePlatform != SHARE_MEDIA.SMS) {
                            new ShareAction(currentActivity).withMedia(shareimage).setPlatform(sharePlatform).setCallback(ShareUtils.shareListener)
                                    .share();

                        }

                    } catch (Exception e) {
                        // Any exception while building or sending the share is only printed, and
                        // the tap has no other effect.
                        e.printStackTrace();
                    }


                }
            });
        }

        /**
         * A non-static inner class, so insertItem and removeItem can reach the adapter's items and
         * notify methods.
         */
        class ShareItemHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            ImageView iconView;
            LinearLayout itemLayout;

            public ShareItemHolder(View view) {

                super(view);
                titleView = (TextView) view.findViewById(R.id.text);
                iconView = (ImageView) view.findViewById(R.id.img);
                // The three lookup ids must exist in item_fo_xianshare_layout, or these fields
                // stay null and bindItem fails.
                itemLayout = (LinearLayout) view.findViewById(R.id.item_llt);
                // five items share the screen width
                view.setLayoutParams(new AbsListView.LayoutParams(Zlapp.screenWidth / 5, AbsListView.LayoutParams.MATCH_PARENT));


            }

            public void insertItem(int index, Integer value) {

                // The index is clamped to the range 0 to size. With 5 items, index 9 becomes 5 and
                // appends, and -2 becomes 0.
                if (index > items.size()) index = items.size();

                if (index < 0) index = 0;

                items.add(index, value);
                // Tells the adapter to show the new item at the clamped index.
                notifyItemInserted(index);
            }

            public Integer removeItem(int index) {

                // An index past the end returns null and leaves the list unchanged.
                if (index > items.size() - 1) return null;

                Integer value = items.remove(index);
                // Tells the adapter the removed row is gone so it can redraw.
                notifyItemRemoved(index);

                return value;
            }
        }
    }


}
