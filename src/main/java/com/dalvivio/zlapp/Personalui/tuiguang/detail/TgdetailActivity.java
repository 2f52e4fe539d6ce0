/*
 * Shows one ad's detail screen: an ad id from the launching intent is passed to the presenter, and
 * the JSON that comes back to showResult fills the title, images, status, targeting, cost and a
 * trend chart. The status switch, the edit entry, the menu (edit or delete) and the 7/30/90-day
 * tabs all call back into the presenter with the ad's id. Results of those calls return through
 * showList, showDetail and onMessage; success in the first two sends a "tgresuch" broadcast. A
 * registered TgResultReceiver reloads the detail on that broadcast, so the screen redraws itself
 * after changes. The parsed detail is kept in the static tgDetail, which every click listener
 * reads.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.GalleryAdapter;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgcreatAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.tgbean.TgDetailBean;
import com.dalvivio.zlapp.bean.tgbean.TgtggtjBean;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.custom.popuwindow.TwoButtonPopup;
import com.dalvivio.zlapp.custom.widget.ScoreTrend;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TgdetailActivity extends BaseAty1<MessageView2, TuiGuangPresenter> implements MessageView2 {

    /**
     * Ad id read from the intent extras in initViews; reused by the receiver so every reload asks
     * for the same ad.
     */
    int tgId;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.tv_title_blue)
    TextView tvTitleBlue;
    @BindView(R.id.iv_menu_charge)
    LinearLayout ivMenuCharge;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.sv_top_chatsetting)
    SwitchView svTopChatsetting;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_oneimg)
    ImageView ivOneimg;
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;
    @BindView(R.id.llt_more)
    LinearLayout lltMore;
    @BindView(R.id.tv_tfrq)
    TextView tvTfrq;
    @BindView(R.id.llt_tfrq)
    LinearLayout lltTfrq;
    @BindView(R.id.tv_tfdq)
    TextView tvTfdq;
    @BindView(R.id.tv_tfsd)
    TextView tvTfsd;
    @BindView(R.id.tv_tfys)
    TextView tvTfys;
    @BindView(R.id.tv_tffy)
    TextView tvTffy;
    @BindView(R.id.tv_zslx)
    TextView tvZslx;
    @BindView(R.id.tv_zxzl)
    TextView tvZxzl;
    @BindView(R.id.tv_zxf)
    TextView tvZxf;
    @BindView(R.id.tv_wtg)
    TextView tvWtg;
    @BindView(R.id.llt_7t)
    LinearLayout llt7t;
    @BindView(R.id.llt_30t)
    LinearLayout llt30t;
    @BindView(R.id.llt_90t)
    LinearLayout llt90t;
    @BindView(R.id.line_7t)
    TextView line7t;
    @BindView(R.id.line_30t)
    TextView line30t;
    @BindView(R.id.line_90t)
    TextView line90t;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;
    @BindView(R.id.scoretrend)
    ScoreTrend scoretrend;
    @BindView(R.id.tv_mrys)
    TextView tvMrys;
    /**
     * Registered in initData; set to null once unregistered so onDestroy does not unregister it a
     * second time.
     */
    TgResultReceiver receiver;
    /**
     * Static and replaced on each showResult; listeners read it at click time, so after a reload
     * they act on the newest data. Cleared in onDestroy.
     */
    public static TgDetailBean tgDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgdeatilsaty;
    }

    @Override
    protected TuiGuangPresenter createPresenter() {
        // Delegates to newPresenter, so a new TuiGuangPresenter is built for each activity.
        return newPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showResult(String message) {


        // A result_status of 1 means success; any other value takes the toast-and-session branch
        // at the end.
        tgDetail = GsonHelper.fromJson(message, TgDetailBean.class);
        if (tgDetail.getResult_status() == 1) {

            tvTitle.setText(tgDetail.getData().getTitle());
            // The description view is made visible only when info is non-empty; otherwise its
            // visibility is left as it was.
            if (tgDetail.getData().getInfo().length() > 0) {

                tvDetail.setText(TgdetailActivity.tgDetail.getData().getInfo());
                tvDetail.setVisibility(View.VISIBLE);
            }
            // Ad type 1 shows just the first picture in a single ImageView; any other type hides
            // it and lists every picture URL in a horizontal gallery.
            if (1 == tgDetail.getData().getAd_type()) {
                ivOneimg.setVisibility(View.VISIBLE);
                lltMore.setVisibility(View.GONE);
                ImageLoader.loadImageSource(tgDetail.getData().getPic_array().get(0).getUrl(), this, ivOneimg);
            } else {

                ivOneimg.setVisibility(View.GONE);
                lltMore.setVisibility(View.VISIBLE);

                ArrayList<String> datalist = new ArrayList<>();
                for (int i = 0; i < tgDetail.getData().getPic_array().size(); i++) {
                    datalist.add(tgDetail.getData().getPic_array().get(i).getUrl());
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                //设置方向为横向
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                idRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);

                final GalleryAdapter adapter = new GalleryAdapter(this, datalist, R.layout.item_of_activity_recycler_tgmore);
                idRecyclerviewHorizontal.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            int addstatus = tgDetail.getData().getAd_status();//-1：创建中 0:审核中 1：审核未通过 2：已暂停 其他：投放中
            // Both extras are hidden before the switch so a reload after a status change does not
            // leave the reason text or the switch showing from the previous state.
            tvWtg.setVisibility(View.GONE);
            svTopChatsetting.setVisibility(View.GONE);
            switch (addstatus) {

                case -1:
                    tvStatus.setText("创建中");
                    tvStatus.setTextColor(getResources().getColor(R.color.black99));

                    break;
                case 0:
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(getResources().getColor(R.color.black99));


                    break;
                case 1:
                    //未通过
                    tvStatus.setText("未通过");
                    tvStatus.setTextColor(getResources().getColor(R.color.red));

                    tvWtg.setVisibility(View.VISIBLE);
                    tvWtg.setText(tgDetail.getData().getSh_txt());
                    break;
                case 2:

                    tvStatus.setText("已暂停");
                    // Paused and running ads are the only states that show the switch, set off and
                    // on to match.
                    svTopChatsetting.setVisibility(View.VISIBLE);
                    svTopChatsetting.setOpened(false);
                    tvStatus.setTextColor(getResources().getColor(R.color.orange));


                    break;
                default:

                    svTopChatsetting.setVisibility(View.VISIBLE);
                    svTopChatsetting.setOpened(true);
                    tvStatus.setText("投放中");
                    tvStatus.setTextColor(getResources().getColor(R.color.base_title_bg));
                    break;
            }

            // Audience is compared as an exact string: "1" is companies, "2" is job seekers, "1,2"
            // is both; any other text, such as "2,1", hides the whole audience row.
            switch (tgDetail.getData().getAd_utype()) {

                case "1":
                    tvTfrq.setText("企业");

                    break;
                case "2":
                    tvTfrq.setText("求职者");

                    break;
                case "1,2":
                    tvTfrq.setText("求职者和企业");

                    break;
                default:
                    lltTfrq.setVisibility(View.GONE);
                    break;

            }


            tvTfdq.setText(tgDetail.getData().getAdd_txt());
            tvTfsd.setText(tgDetail.getData().getTime_txt());
            // The daily budget is truncated, not rounded: 12.8 is shown as "12元".
            tvTfys.setText(new Double(tgDetail.getData().getPrice_day()).intValue() + "元");
            tvTffy.setText(tgDetail.getData().getWeizhi_price_str());

            String tplx = "";
            // Display type 1 is a job posting, 2 a URL, 3 a self-built template; any other id
            // leaves the label empty.
            switch (tgDetail.getData().getType_id()) {
                case 1:
                    tplx = "招聘职位";
                    break;
                case 2:
                    tplx = "URL";
                    break;
                case 3:
                    tplx = "自建模板";
                    break;
            }
            tvZslx.setText(tplx);
            tvZxzl.setText(tgDetail.getData().getShow_count() + "次");
            tvZxf.setText(tgDetail.getData().getShow_price() + "元");
            tvMrys.setText("今日展现" + tgDetail.getData().getDay_show_count() + "次");
            // Opens the statistics screen, passing this ad's id under "wzid" with iswzid false.
            tvMrys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("wzid", tgDetail.getData().getId());
                    bundle.putBoolean("iswzid", false);
                    startActivityWithExtras(TgggtjActivity.class, bundle);
                }
            });
            scrollView.setVisibility(View.VISIBLE);
            //开关切换投放状态
            svTopChatsetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (svTopChatsetting.isOpened()) {
                        tvStatus.setText("投放中");
                        tvStatus.setTextColor(getResources().getColor(R.color.base_title_bg));

                        presenter.loadByRange(tgDetail.getData().getId(), 1);

                    } else {
                        presenter.loadByRange(tgDetail.getData().getId(), 0);
                        tvStatus.setText("已暂停");
                        tvStatus.setTextColor(getResources().getColor(R.color.orange));
                    }
                }
            });
            ivMenuCharge.setOnClickListener(view -> {

                showMorePopup(view);
            });
            // Opens the create screen in edit mode with the ad's wz_id rather than its id, the
            // same bundle the menu's edit action builds.
            tvXiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", tgDetail.getData().getWz_id());
                    bundle.putBoolean("isxiugai", true);
                    AppNavigator.startActivity(TgdetailActivity.this, TgcreatAty.class, bundle);
                }
            });

            // Draws the trend from the statistics embedded in the detail; the tabs below replace
            // it via onMessage.
            drawTongjiTrend(tgDetail.getData().getAd_tongji());
            llt7t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab whose underline is INVISIBLE is the selected one; clicking it again
                    // returns early so no duplicate request is sent.
                    if (line7t.getVisibility() == View.INVISIBLE) {
                        return;
                    }
                    // Marks this tab as selected and the other two as not, then asks for 7 days of
                    // stats for this ad.
                    line7t.setVisibility(View.INVISIBLE);
                    line30t.setVisibility(View.VISIBLE);
                    line90t.setVisibility(View.VISIBLE);

                    Map<String, Integer> parms = new HashMap<>();

                    parms.put("id", tgDetail.getData().getId());
                    parms.put("day", 7);
                    presenter.loadDailyStats(parms);
                }
            });
            llt30t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (line30t.getVisibility() == View.INVISIBLE) {
                        return;
                    }
                    // Same pattern as the 7-day tab, with a 30-day window.
                    line30t.setVisibility(View.INVISIBLE);
                    line7t.setVisibility(View.VISIBLE);
                    line90t.setVisibility(View.VISIBLE);

                    Map<String, Integer> parms = new HashMap<>();

                    parms.put("id", tgDetail.getData().getId());
                    parms.put("day", 30);
                    presenter.loadDailyStats(parms);
                }
            });
            llt90t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (line90t.getVisibility() == View.INVISIBLE) {
                        return;
                    }
                    // Same pattern again, with a 90-day window.
                    line90t.setVisibility(View.INVISIBLE);
                    line30t.setVisibility(View.VISIBLE);
                    line7t.setVisibility(View.VISIBLE);
                    Map<String, Integer> parms = new HashMap<>();

                    parms.put("id", tgDetail.getData().getId());
                    parms.put("day", 90);
                    presenter.loadDailyStats(parms);
                }
            });

        } else {
            // On failure the server's message is shown and the status, as a string, is handed to
            // the session helper.
            UiUtils.showToast(tgDetail.getResult_str());
            UserSession.handleLogoutStatus(this, tgDetail.getResult_status() + "");

        }


    }

    /**
     * 修改广告菜单
     */
    private void showMorePopup(View view) {


        TwoButtonPopup mPopWindow;

        // The second, red menu entry gets the delete label only when del_show is 0; otherwise it
        // is created with an empty label.
        if (tgDetail.getData().getDel_show() == 0) {
            mPopWindow = new TwoButtonPopup(this, "修改广告", "删除广告",
                    R.color.black, R.color.red
                    , R.color.black);
        } else {
            mPopWindow = new TwoButtonPopup(this, "修改广告", "",
                    R.color.black, R.color.red
                    , R.color.black);
        }

        // Dims the window while the popup is open; the dismiss listener restores it, so the two
        // calls must stay paired.
        brightenWindowSlightly();
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                brightenWindow();
            }
        });

        mPopWindow.setListener(new TwoButtonPopup.TwoButtonCallback() {
            @Override
            public void onCameraClick() {

                // This action opens the create screen in edit mode for the ad's wz_id.
                Bundle bundle = new Bundle();
                bundle.putInt("id", tgDetail.getData().getWz_id());
                bundle.putBoolean("isxiugai", true);
                AppNavigator.startActivity(TgdetailActivity.this, TgcreatAty.class, bundle);


            }

            @Override
            public void onAlbumClick() {
                // The receiver is unregistered before the call, so this instance no longer reloads
                // on "tgresuch"; showList finishes the screen when the call succeeds.
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
                receiver = null;
                presenter.loadByCode(tgDetail.getData().getId());
            }
        });
        // rootView comes from the base activity and anchors the popup at the bottom of the screen.
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 统计轨迹
     *
     * @param ad_tongji
     */
    public void drawTongjiTrend(TgtggtjBean.DataBean.TongjiBeanX ad_tongji) {


        try {


            // The chart is scaled by the largest value first, then fed one value per point plus
            // three axis labels.
            scoretrend.setMaxScore(ad_tongji.getMax_price());
            Double jushutu[] = new Double[ad_tongji.getTongji().size()];
            // Axis labels are the first, middle and last dates; with 7 points the indices are 0,
            // 7/2 = 3 and 6, and with a single point all three are 0.
            String dateTu[] = new String[]{ad_tongji.getTongji().get(0).getTime_str(),
                    ad_tongji.getTongji().get(new Double(ad_tongji.getTongji().size() / 2).intValue()).getTime_str(),
                    ad_tongji.getTongji().get(ad_tongji.getTongji().size() - 1).getTime_str()
            };
            // Each point's sum_price goes in order into the value array, which has one slot per
            // entry.
            for (int i = 0; i < ad_tongji.getTongji().size(); i++) {
                jushutu[i] = ad_tongji.getTongji().get(i).getSum_price();
            }


            scoretrend.setTrendData(jushutu, dateTu);

        } catch (Exception e) {

        }


    }

    @Override
    public void showList(String message) {

        // On success this result broadcasts "tgresuch" so listening screens refresh, then closes
        // this screen.
        MsgBean bean = GsonHelper.fromJson(message, MsgBean.class);
        if (bean.getResult_status() == 1) {

            Intent intent = new Intent();
            intent.setAction("tgresuch");
            sendBroadcast(intent);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void showDetail(String message) {
        // Unlike showList, success here broadcasts but keeps the screen open; this screen's own
        // receiver then reloads the detail.
        MsgBean mgBean = GsonHelper.fromJson(message, MsgBean.class);

        if (mgBean.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.setAction("tgresuch");
            sendBroadcast(intent);

        } else {
            UiUtils.showToast(mgBean.getResult_str());
        }
    }

    @Override
    public void initViews() {
        // Views must be bound before topBack and the first request, since both use the bound
        // fields.
        ButterKnife.bind(this);
        topBack(llBackBlue);
        tvTitleBlue.setText("广告详情");
        // getExtras() must be non-null; getInt returns 0 if "id" is absent, and that 0 would be
        // sent as the id.
        tgId = getIntent().getExtras().getInt("id");
        presenter.loadByIndex(tgId);


    }

    @Override
    public void initData() {

        // Registers for the "tgresuch" action that showList and showDetail broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("tgresuch");
        receiver = new TgResultReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {

        // Clears the static detail so it does not outlive this screen or leak into the next one
        // opened.
        tgDetail = null;
        // Skipped when the delete action already unregistered and cleared the receiver;
        // unregistering twice would throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void onRefresh() {
        // Shows a loading indicator with an empty message; onLoad dismisses it.
        showLoading("");

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String s) {
        //我的广告统计触发
        TgtggtjBean mbean = GsonHelper.fromJson(s, TgtggtjBean.class);
        if (mbean.getResult_status() == 1) {

            // A success reply with null statistics leaves the current chart unchanged.
            if (mbean.getData().getTongji() != null) {
                drawTongjiTrend(mbean.getData().getTongji());
            }
        } else {

            // On failure the status goes to the session helper before the message is shown, the
            // reverse of the order in showResult.
            UserSession.handleLogoutStatus(this, mbean.getResult_status() + "");
            UiUtils.showToast(mbean.getResult_str());
        }

    }

    @Override
    public void onReset() {
        // Shows the shared network-error message for any request that reports a reset.
        UiUtils.showNetworkError();
    }


    /**
     * An inner class so it can reach presenter and tgId; any "tgresuch" broadcast reloads this
     * ad's detail through the same call initViews makes.
     */
    class TgResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("tgresuch".equals(action)) {

                presenter.loadByIndex(tgId);
            }
        }
    }
}
