/*
 * Shows a management screen for one account passed in by the caller: a header with logo, name and
 * follower counts, and a three-column grid of function cells. initViews builds the grid from six
 * fixed codes, reads the account from the intent extra "bean" into the static zlhData, and asks
 * the presenter to fetch its details by id. The presenter answers through onPicResult, which
 * overwrites zlhData, fills the header, stores the unread message count and redraws the grid so
 * the message cell can show a badge. Cell clicks map the same codes to other screens, and the
 * settings screen receives zlhData.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.sc.ZlhScManageAty;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.zlh.ZlhGlBean;
import com.dalvivio.zlapp.bean.zlh.ZlhpdataBean;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直聊号管理
 */
public class ZlhGlAty extends BaseAty1 implements SucaiView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.base_title)
    RelativeLayout baseTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.scollview)
    NestedScrollView scollview;
    @BindView(R.id.tv_newgz)
    TextView tvNewgz;
    @BindView(R.id.tv_allgz)
    TextView tvAllgz;
    BaseListAdapter2 adapter;
    /**
     * Cell side in pixels, computed in initViews and computed again in getView if it is still
     * zero.
     */
    int itemWidth = 0;
    /**
     * Unread message count from the last successful fetch; getView reads it to decide whether the
     * message cell shows its badge.
     */
    int unreadCount = 0;
    /**
     * Static, so it outlives this instance: it is first set from the intent extra, then replaced
     * by the fetched mp_box, and handed on to the settings screen.
     */
    public static ZlhpdataBean zlhData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhglaty;
    }

    @Override
    public void initData() {

    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // initViews casts the presenter field to SettingPresenter to call fetchMp, so this must
        // keep returning that type.
        return newPresenter();
    }

    @Override
    public void showResult(String jsonString) {

    }

    @Override
    public void onPicResult(String jsonString) {
        // A result_status of 1 marks success; any other value only shows result_str as a toast and
        // leaves the header and the scroll view's visibility unchanged.
        ZlhGlBean data = GsonHelper.fromJson(jsonString, ZlhGlBean.class);
        if (1 == data.getResult_status()) {
            zlhData = data.getData().getMp_box();
            tvAllgz.setText(String.valueOf(data.getData().getGuanzhu()));
            tvNewgz.setText(String.valueOf(data.getData().getNew_guanzhu()));
            ImageLoader.loadProductThumb(currentActivity, data.getData().getMp_box().getMp_logo(), ivImg, 0);
            tvTitle.setText(data.getData().getMp_box().getMp_name());
            unreadCount = data.getData().getXiaoxi();
            // Makes getView run again, so the message cell picks up the new unreadCount.
            adapter.notifyDataSetChanged();
            scollview.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(data.getResult_str());
        }
    }

    @Override
    public void onVouchResult(String jsonString) {

    }

    @Override
    public void onMessage(String jsonString) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTitle.setBackgroundColor(getResources().getColor(R.color.zlhglbg_gray));
        baseTopText1.setText("直聊号管理");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        topBack(baseTopLeftBtn);
        // Codes 1 to 5 pick a cell's icon, label and click target; code 6 matches no case, so its
        // cell keeps its content hidden and only completes the second row of three.
        List listItem = new ArrayList();
        listItem.add(1);
        listItem.add(2);
        listItem.add(3);
        listItem.add(4);
        listItem.add(5);
        listItem.add(6);
        // Integer division of the width left after a 2dp gap; e.g. with Zlapp.instance at 1080 and
        // 2dp at 6px, (1080 - 6) / 3 = 358 px per square cell.
        itemWidth = (Zlapp.instance - DensityUtils.dpToPx(getBaseContext(), 2.0F)) / 3;
        adapter = new BaseListAdapter2(this, listItem) {

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                if (view == null) {
                    // Inflating without a parent drops the layout's own size, so square
                    // AbsListView params of itemWidth are set right after.
                    view = LayoutInflater.from(context).inflate(R.layout.item_fo_zlhglaty, null);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                    if (itemWidth == 0) {
                        itemWidth = (Zlapp.instance - DensityUtils.dpToPx(getBaseContext(), 2.0F)) / 3;
                    }
                    view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Hides content and badge first because a recycled view may still show another
                // position's state; each case then shows only what it needs.
                viewHolder.itemLlt.setVisibility(View.GONE);
                viewHolder.num.setVisibility(View.GONE);
                switch ((int) items.get(i)) {
                    case 1:
                        viewHolder.img.setImageResource(R.mipmap.app_pubsend);
                        viewHolder.text.setText("群发");
                        viewHolder.itemLlt.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        viewHolder.img.setImageResource(R.mipmap.app_pubmate);
                        viewHolder.text.setText("素材");
                        viewHolder.itemLlt.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // The badge appears only for a positive count; zero leaves it hidden.
                        if (unreadCount > 0) {
                            viewHolder.num.setText(String.valueOf(unreadCount));
                            viewHolder.num.setVisibility(View.VISIBLE);
                        }
                        viewHolder.img.setImageResource(R.mipmap.app_pubchat);
                        viewHolder.text.setText("消息");
                        viewHolder.itemLlt.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        viewHolder.img.setImageResource(R.mipmap.app_pubstat);
                        viewHolder.text.setText("统计");
                        viewHolder.itemLlt.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        viewHolder.img.setImageResource(R.mipmap.app_pubset);
                        viewHolder.text.setText("设置");
                        viewHolder.itemLlt.setVisibility(View.VISIBLE);
                        break;
                }
                return view;
            }
        };
        gridview.setAdapter(adapter);
        // Must run after the adapter exists and before fetchMp, whose id it supplies; the caller
        // has to put a serializable ZlhpdataBean under "bean".
        zlhData = (ZlhpdataBean) getIntent().getExtras().getSerializable("bean");
        ((SettingPresenter) presenter).fetchMp(zlhData.getId());
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Looks up the same code that getView used for this position, so cell order and
                // click targets stay in step.
                switch ((int) listItem.get(i)) {
                    case 1:
                        startActivityPlain(ZlhQfAty.class);
                        break;
                    case 2:
                        startActivityPlain(ZlhScManageAty.class);
                        break;
                    case 3:

                        break;
                    case 4:
                        startActivityPlain(ZlhCountAty.class);
                        break;
                    case 5:
                        // Settings gets the current zlhData, which after a successful fetch is the
                        // server's mp_box rather than the original extra.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", zlhData);
                        startActivityWithExtras(ZlhsetAty.class, bundle);
                        break;
                }
            }
        });
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Presenter callbacks: a request start shows the loading dialog, its end dismisses it, and
     * onReset shows a network error.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Holds one cell's views; ButterKnife binds them on construction, and the holder is stored as
     * the cell view's tag so recycled views skip the lookups.
     */
    class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.item_llt)
        ConstraintLayout itemLlt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
