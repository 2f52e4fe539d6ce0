/*
 * Screen showing flowers received by a user: two single-row image grids, a total count and a list
 * of senders, under a header bar whose colour fades in as the page scrolls. initViews resolves the
 * target user from the intent extras, falling back to the logged-in user. It builds adapters over
 * the shared topFlowers, bottomFlowers and senderList lists and calls the presenter's
 * deleteMessage with that id. onMessage parses a JSON reply and refills those lists and the
 * counters. Returning from FlowerStoreActivity sets resultCode to 103 and repeats the request, and
 * resultCode is passed to setResult when leaving.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到鲜花页面
 */

public class FlowerActivity extends BaseAty1 implements MessageView, GradationScrollView.ScrollViewListener {
    @BindView(R.id.tv_num_flower)
    TextView tvNumFlower;
    @BindView(R.id.tv_num_person)
    TextView tvNumPerson;
    @BindView(R.id.list_flower)
    CustomListview listFlower;
    @BindView(R.id.iv_top_back)
    LinearLayout ivTopBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topPanel)
    RelativeLayout topPanel;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.iv_flower_bg)
    ImageView ivFlowerBg;
    @BindView(R.id.activity_flower)
    RelativeLayout activityFlower;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.gridview2)
    GridView gridview2;
    /**
     * Id of the user whose flowers are shown. It is also passed as "sid" to the store screen.
     */
    private String targetUserId = "";
    private FlowerAdapter listAdapter;
    private List<FlowerBean.DataBean.FListBean> senderList = new ArrayList<>();
    /**
     * Total shown in the header. It is seeded from the "fnum" extra and only recalculated from
     * f_list when it is 0 or after a return from the store (resultCode 103).
     */
    int flowerCount = 0;
    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque. It stays 0
     * until the first layout pass sets it.
     */
    private int scrollThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        showLoading("");

    }

    @Override
    public void onMessage(String data) {
        FlowerBean flowerBean = GsonHelper.fromJson(data, FlowerBean.class);
        if (flowerBean.getResult_status() == 1) {
            if (flowerBean.getData().getFlowers() != null) {
                List<FlowerBean.DataBean.FlowersBean> flowers = flowerBean.getData().getFlowers();
                // Both grid lists are cleared before refilling, so each reply replaces the earlier
                // grid contents rather than appending to them.
                bottomFlowers.clear();
                topFlowers.clear();

                // Flowers are split into a top grid and a bottom grid, each one row wide. With 3
                // columns and 5 flowers the bottom gets flowers[4] and flowers[3]
                // and the top gets flowers[0..2]; with 10 flowers the bottom gets flowers[9..7]
                // and the top flowers[6..4].
                if (flowers.size() > firstGridColumns) {
                    // More flowers than fit in both rows: only the last secondGridColumns go to
                    // the bottom, and the firstGridColumns before them go to the top. Both are in
                    // reverse list order, and earlier flowers are not shown.
                    if (flowers.size() - firstGridColumns > secondGridColumns) {
                        for (int i = 1; i < secondGridColumns + 1; i++) {
                            bottomFlowers.add(flowers.get(flowers.size() - i));
                        }
                        // The index starts at secondGridColumns + 1, so the top grid takes the
                        // flowers just before those placed in the bottom grid.
                        for (int i = secondGridColumns + 1; i < secondGridColumns + firstGridColumns + 1; i++) {
                            topFlowers.add(flowers.get(flowers.size() - i));
                        }
                        topGridAdapter.notifyDataSetChanged();
                        bottomGridAdapter.notifyDataSetChanged();
                    } else {
                        // The overflow fits in one bottom row. The bottom walks back from the end,
                        // and the top takes the first firstGridColumns in list order. For 6
                        // flowers and 3 columns, the bottom gets flowers[5], [4] and [3].
                        for (int i = 1; i <= flowers.size() - firstGridColumns; i++) {
                            bottomFlowers.add(flowers.get(flowers.size() - i));
                        }
                        for (int i = 0; i < firstGridColumns; i++) {
                            topFlowers.add(flowers.get(i));
                        }
                        topGridAdapter.notifyDataSetChanged();
                        bottomGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    // At most one row: every flower goes to the top grid and the bottom list stays
                    // empty.
                    topFlowers.addAll(flowers);
                    topGridAdapter.notifyDataSetChanged();
                }
            }

            if (flowerBean.getData().getF_list() != null) {
                // The total is the sum of each sender's num, e.g. 2 + 3 gives 5. Otherwise the
                // count from the intent extra is kept even when f_list differs.
                if (flowerCount == 0 || resultCode == 103) {
                    flowerCount = 0;
                    for (int i = 0; i < flowerBean.getData().getF_list().size(); i++) {
                        flowerCount += flowerBean.getData().getF_list().get(i).getNum();
                    }
                }
                // The sender list is replaced, and the label shows the number of senders
                // (entries), not the number of flowers.
                senderList.clear();
                senderList.addAll(flowerBean.getData().getF_list());
                listAdapter.notifyDataSetChanged();
                tvNumPerson.setText("送花的人[" + senderList.size() + "]");
            }
            // Runs whenever status is 1, so the count text is updated even when f_list is null.
            tvNumFlower.setText("共收到" + flowerCount + "朵鲜花");
        } else {
            UiUtils.showToast(flowerBean.getResult_str());
            UserSession.handleLogoutStatus(this, flowerBean.getResult_status() + "");
        }


    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showResult(String data) {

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
    public void showByKey(String data) {

    }

    @Override
    public void showReloaded(String data) {

    }

    @Override
    public void showPage(String data) {

    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    /**
     * 0 until onActivityResult sets 103. Both back paths send it to the caller through setResult.
     */
    int resultCode = 0;
    List<FlowerBean.DataBean.FlowersBean> topFlowers = new ArrayList<>();
    List<FlowerBean.DataBean.FlowersBean> bottomFlowers = new ArrayList<>();
    /**
     * Column counts for the two grids, set in initViews. They are divisors for the cell widths in
     * both adapters, so they must be at least 1 before getView runs.
     */
    int firstGridColumns;
    int secondGridColumns;
    BaseListAdapter2 topGridAdapter;
    BaseListAdapter2 bottomGridAdapter;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(resultCode);
                finish();
            }
        });
        // A second back path with the same result handling as the top back button.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });
        title.setText("收到的鲜花");
        title.setTextColor(getResources().getColor(R.color.white));
        scrollView.setScrollViewListener(this);
        // The header image takes focus at start, so focus begins on it rather than on the list or
        // grids further down.
        ivFlowerBg.setFocusable(true);
        ivFlowerBg.setFocusableInTouchMode(true);
        ivFlowerBg.requestFocus();
        setupScrollListener();
        listAdapter = new FlowerAdapter(this);
        listAdapter.setItems(senderList);
        listFlower.setAdapter(listAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave flowerCount at 0, which makes onMessage compute it from f_list.
            flowerCount = bundle.getInt("fnum", 0);
        }
        // A non-empty "kid" extra selects that user. Without it, the logged-in user's uid is used.
        if (bundle != null && !StringUtils.isEmpty(bundle.getString("kid"))) {
            llSend.setVisibility(View.VISIBLE);
            targetUserId = bundle.getString("kid", "");
        } else {
            llSend.setVisibility(View.GONE);
            targetUserId = UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() + "";
        }
        // This comparison sets the final visibility of the send bar and overrides the branch
        // above. The bar shows only when the target differs from the logged-in user, whether or
        // not the id came from the extras.
        if (targetUserId.equals("" + UserSession.getBeanValue("tel_login", UInfoBean.class).getUid())) {
            llSend.setVisibility(View.GONE);
        } else {
            llSend.setVisibility(View.VISIBLE);
        }

        btnSend.setOnClickListener(this);
        ((MessagePresenter) presenter).deleteMessage(targetUserId);

        //每行显示的鲜花数
        firstGridColumns = Zlapp.instance / 120;
        // firstGridColumns, just computed by integer division of Zlapp.instance by 120, is also
        // given to the second grid, so both rows hold the same number of flowers.
        gridview.setNumColumns(firstGridColumns);
        secondGridColumns = firstGridColumns;
        gridview2.setNumColumns(secondGridColumns);
        // Cells are sized once, when a view is inflated; recycled views keep that size and only
        // load the image for the new position. The cell width is display width / firstGridColumns,
        // e.g. 1080 / 3 = 360 px, with a fixed 100dp height.
        topGridAdapter = new BaseListAdapter2(this, topFlowers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageViewHolder holder;
                if (convertView == null) {
                    holder = new ImageViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_image_bg, parent, false);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                    convertView.setTag(holder);
                    //设置布局 将显示定照片的ImageView大小固定
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() / (firstGridColumns),
                            DensityUtils.dip2px(getBaseContext(), 100));
                    convertView.setLayoutParams(params);
                    //鲜花图片Params
                    RelativeLayout.LayoutParams imgFlowerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The image width is (width - 6dp) / columns. With 1080 px, 3 columns and 6dp
                    // = 18 px, that is 354 px, slightly narrower than the 360 px cell.
                    imgFlowerParams.width = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dip2px(getBaseContext(), 6)) / (firstGridColumns);
                    imgFlowerParams.height = DensityUtils.dip2px(getBaseContext(), 100);
                    holder.imageView.setLayoutParams(imgFlowerParams);
                } else {
                    holder = (ImageViewHolder) convertView.getTag();
                }
                ImageLoader.loadImageSource(topFlowers.get(position).getF_pic(), parent.getContext(), holder.imageView);
                return convertView;
            }

            class ImageViewHolder {
                ImageView imageView;
            }
        };
        // Works like the top adapter, but reads bottomFlowers and gives the image the full cell
        // width (width / secondGridColumns) without the 6dp reduction.
        bottomGridAdapter = new BaseListAdapter2(this, bottomFlowers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageViewHolder holder;
                if (convertView == null) {
                    holder = new ImageViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_image_bg, parent, false);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                    convertView.setTag(holder);
                    //设置布局 将显示定照片的ImageView大小固定
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() / secondGridColumns,
                            DensityUtils.dip2px(getBaseContext(), 100));
                    convertView.setLayoutParams(params);
                    //鲜花图片Params
                    RelativeLayout.LayoutParams imgFlowerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imgFlowerParams.width = getWindowManager().getDefaultDisplay().getWidth() / secondGridColumns;
                    imgFlowerParams.height = DensityUtils.dip2px(getBaseContext(), 100);
                    holder.imageView.setLayoutParams(imgFlowerParams);
                } else {
                    holder = (ImageViewHolder) convertView.getTag();
                }
                ImageLoader.loadImageSource(bottomFlowers.get(position).getF_pic(), parent.getContext(), holder.imageView);
                return convertView;
            }

            class ImageViewHolder {
                ImageView imageView;
            }
        };
        gridview.setAdapter(topGridAdapter);
        gridview2.setAdapter(bottomGridAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                Bundle bundle = new Bundle();
                bundle.putString("sid", targetUserId);
                // Request code 1. Any result coming back runs onActivityResult, which repeats the
                // data request.
                startActivityWithBundleForResult(FlowerStoreActivity.class, bundle, 1);
                break;
        }
    }

    //启动时先获取顶部标题栏的高度，滚动到其2倍高度时颜色过渡完成
    private void setupScrollListener() {
        // The height is read in a global layout callback because it is 0 before layout. The
        // listener removes itself, so the threshold is computed once.
        topPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topPanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scrollThreshold = topPanel.getHeight() * 2;
                // Registers the scroll listener again now that scrollThreshold is known. It was
                // also registered in initViews, so scrolls before layout see a threshold of 0.
                scrollView.setScrollViewListener(FlowerActivity.this);
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        float alpha;
        int height = scrollThreshold;
        // Float arithmetic: with a threshold of 200 px and y = 100, alpha is 127.5 and the header
        // gets alpha 127. A threshold of 0 raises no exception, and any y > 0 then falls to the
        // fully opaque branch.
        alpha = 255f * y / height;
        if (y <= 0) {
            // At or above the top, the header uses the tou_ming colour resource instead of an argb
            // value.
            topPanel.setBackgroundResource(R.color.tou_ming);
        } else if (y > 0 && y <= height) {
            topPanel.setBackgroundColor(Color.argb((int) alpha, 19, 183, 246));
        } else {
            topPanel.setBackgroundColor(Color.argb(255, 19, 183, 246));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for any request or result code, so leaving now reports 103 to this screen's caller,
        // and onMessage recomputes the flower total.
        this.resultCode = 103;
        ((MessagePresenter) presenter).deleteMessage(targetUserId);
    }
}
