/*
 * Shows per-day advertising statistics for one article: total spend, total count and a list of
 * daily bars. initViews() reads the article id and key mode from the intent and builds the list
 * adapter. initData() first asks the presenter for the last 30 days. Later, a year and month
 * picked in the date picker trigger a month query through showSharePopup(). Both paths reuse one
 * params map and call the presenter. onMessage() parses the JSON reply, refreshes the totals,
 * stores the price range that getView() uses to size each bar, and reloads the list.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.tgbean.TgtggtjBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.wheel.BirthPickerPopup;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TgggtjActivity extends BaseAty1 implements MessageView2 {

    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.tv_title_blue)
    TextView tvTitleBlue;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.iv_menu_charge)
    LinearLayout ivMenuCharge;
    @BindView(R.id.tv_ytj)
    TextView tvYtj;
    @BindView(R.id.tv_zxtg)
    TextView tvZxtg;
    @BindView(R.id.tv_xfmoney)
    TextView tvXfmoney;
    @BindView(R.id.customlist)
    CustomListview customlist;
    @BindView(R.id.scroolview)
    ScrollView scroolview;

    /**
     * Year and month of the next month query, starting at the current date and replaced by the
     * picker's choice.
     */
    int year;
    int month;
    BaseListAdapter2 adapter;
    ArrayList<TgtggtjBean.DataBean.TongjiBeanX.TongjiBean> tongjiList;

    int barMaxWidth;
    /**
     * Range of daily spend taken from the last reply. getView() compares the two to decide between
     * proportional and default bar widths.
     */
    private double minPrice, maxPrice;

    int wzId;//文章id

    /**
     * Year and month parsed from the server's tongji_date, passed to the date picker.
     */
    int dataYear;
    int dataMonth;

    /**
     * Request parameters shared by both queries. Keys stay in the map between calls, which is why
     * the month query removes "day".
     */
    Map<String, Integer> params = new LinkedHashMap<>();

    int queryMode = 0;//查询模式：0表示查询时间控件选定的月份，1表示查询最近30日

    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgggtjaty;
    }

    @Override
    public void initViews() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        topBack(llBackBlue);
        tvTitleBlue.setText("广告统计");
        // getExtras() is dereferenced directly, so the starting intent must carry extras holding
        // "wzid" and "iswzid".
        wzId = getIntent().getExtras().getInt("wzid");
        baserightImg.setImageResource(R.mipmap.app_addatecho);
        // Picks the request key for the article id: "wz_id" when true, "id" when false.
        pendingDismiss=getIntent().getExtras().getBoolean("iswzid");

        year = DateUtils.currentYearInt();
        month = DateUtils.currentMonthInt();
        params = new HashMap<>();

        tongjiList = new ArrayList<>();

        // With integer division, a value of 1080 gives (1056 / 5) * 3 = 211 * 3 = 633.
        barMaxWidth = (Zlapp.instance - 24) / 5 * 3;

        adapter = new BaseListAdapter2(this, tongjiList) {
            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                // Rows are recycled: the ViewHolder is created once per inflated view and fetched
                // again through its tag.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_of_tgggtjaty, null);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                final TgtggtjBean.DataBean.TongjiBeanX.TongjiBean myArticle = (TgtggtjBean.DataBean.TongjiBeanX.TongjiBean) items.get(i);

                // Background and layout params are reset on every call, because a recycled row may
                // still carry the highlight or width of an earlier item.
                viewHolder.lltBg.setBackgroundColor(context.getResources().getColor(R.color.gray_tg));

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT); //线性布局参数
                viewHolder.lltBg.setLayoutParams(linearParams);

                // Highlights the row whose date string equals today's short date.
                if (DateUtils.currentShortDate().equals(myArticle.getTime_str())) {
                    viewHolder.lltBg.setBackgroundColor(context.getResources().getColor(R.color.orangered));
                }

                viewHolder.tvTime.setText(myArticle.getTime_str());
                viewHolder.tvDetail.setText(myArticle.getSum_count() + "次/" + myArticle.getSum_price() + "元");

                // Measures the detail text with no size limit to get its natural width, which sets
                // the bar's minimum width.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                viewHolder.tvDetail.measure(w, h);
                int width = viewHolder.tvDetail.getMeasuredWidth();

                // Base width is text plus 48. It is raised to at least half of Zlapp.instance, and
                // set to instance - 60 when it reaches instance or more.
                int baseWidth = width + 48;

                if (baseWidth < Zlapp.instance / 2) {
                    baseWidth = Zlapp.instance / 2;
                }
                if (baseWidth >= Zlapp.instance) {
                    baseWidth = Zlapp.instance - 60;
                }

                // Space left for the proportional part of the bar. For example, instance 1080 and
                // text width 200 give base 540 (raised from 248) and movable 1080 - 540 - 100 =
                // 440.
                int movableWidth = (Zlapp.instance - baseWidth) - 100;

                // When maxPrice equals minPrice, every day has the same spend, so a uniform
                // half-extension is used instead of proportions.
                if (maxPrice != minPrice) {   //有效数据

                    // Dividing by maxPrice + 1 avoids division by zero and keeps the extension
                    // under movableWidth. With movable 440, max 99 and sum 50, a = 4.4, b = 220,
                    // and the width is 760.
                    double a = movableWidth * 1.0 / (maxPrice + 1);
                    double b = a * myArticle.getSum_price();
                    linearParams =new LinearLayout.LayoutParams((int) (baseWidth+b), ViewGroup.LayoutParams.MATCH_PARENT); //创建布局参数
                    viewHolder.lltBg.setLayoutParams(linearParams);

                } else {  //默认数据
                    // Example: base 540 and movable 440 give 540 + 220 = 760.
                    linearParams =new LinearLayout.LayoutParams(baseWidth + movableWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT); //创建布局参数
                    viewHolder.lltBg.setLayoutParams(linearParams);

                }
                return view;
            }
        };
        customlist.setAdapter(adapter);

    }

    /**
     * 加载选定年月的统计数据
     */
    public void showSharePopup() {

        try {
            // Uses the same id key chosen in initViews, so month queries and the 30-day query send
            // the same key.
            if (pendingDismiss){
                params.put("wz_id", wzId);
            }else {
                params.put("id", wzId);
            }
            // Removes the "day" left by initData so this request asks for the chosen month only.
            // queryMode stays 0, so the reply keeps the server's order.
            if (params.containsKey("day")) {
                params.remove("day");
            }
            params.put("month", month);
            params.put("year", year);

            showLoading("");
            ((TuiGuangPresenter) presenter).loadDailyStats(params);
        } catch (Exception e) {
        }
    }

    /**
     * 加载最近30日数据
     */
    @Override
    public void initData() {
        // The first load asks for the last 30 days.
        if (pendingDismiss){
            params.put("wz_id", wzId);
        }else {
            params.put("id", wzId);
        }
        params.put("day", 30);

        showLoading("");
        // Marks this request so onMessage reverses the returned list, then switches back to month
        // mode.
        queryMode = 1;
        ((TuiGuangPresenter) presenter).loadDailyStats(params);
    }


    /**
     * 创建Presenter
     */
    protected TuiGuangPresenter createPresenter() {
        return new TuiGuangPresenter();
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMessage(String message) {
        // The reply must parse into a TgtggtjBean. Only result_status 1 counts as success.
        TgtggtjBean tgtggtjBean = GsonHelper.fromJson(message, TgtggtjBean.class);
        if (1 == tgtggtjBean.getResult_status()) {
            String tongji_date = tgtggtjBean.getData().getTongji_date();
            // tongji_date is split on "/". The first part must parse as the year and the second as
            // the month, or parseInt throws.
            dataYear = Integer.parseInt(tongji_date.split("/")[0]);
            dataMonth = Integer.parseInt(tongji_date.split("/")[1]);

            // The picker listener is attached only after a successful reply, so the picker never
            // opens before dataYear and dataMonth are set.
            ivMenuCharge.setOnClickListener(view -> {showDatePicker(view);});

            tvXfmoney.setText(String.valueOf(tgtggtjBean.getData().getTongji().getSum_price()));
            tvZxtg.setText(String.valueOf(tgtggtjBean.getData().getTongji().getSum_count()));

            tongjiList.clear();
            // The price range is stored before notifyDataSetChanged, because getView reads it
            // while laying out each row.
            maxPrice = tgtggtjBean.getData().getTongji().getMax_price();
            minPrice = tgtggtjBean.getData().getTongji().getMin_price();
            // When the reply has no daily list, tongjiList stays cleared and the list shows empty
            // while the totals still update.
            if (tgtggtjBean.getData().getTongji().getTongji() != null) {
                if (1 == queryMode) {  //查询最近30日
                    tongjiList.addAll(tgtggtjBean.getData().getTongji().getTongji());
                    // The 30-day reply is reversed for display. Resetting queryMode means later
                    // month replies are shown in their received order.
                    Collections.reverse(tongjiList);
                    queryMode = 0;

                } else {      //查询选定时间日期
                    tongjiList.addAll(tgtggtjBean.getData().getTongji().getTongji());
                }

            }
            adapter.notifyDataSetChanged();
        } else {
            // On failure, the status is handed on as text for the session check, and the server's
            // message is shown.
            UserSession.handleLogoutStatus(TgggtjActivity.this, "" + tgtggtjBean.getResult_status());
            UiUtils.showToast(tgtggtjBean.getResult_str());
        }
    }

    /** 选择年月-日期选择器 */
    private void showDatePicker(View view) {
        // Opens the picker with the current query month and the reply's year and month. The
        // callback passes the choice to onDateSelected.
        BirthPickerPopup birthPickerPopup = new BirthPickerPopup(this, year, month, 2, dataYear, dataMonth, (year, month) -> {onDateSelected(year,month);});
        birthPickerPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        brightenWindowSlightly();
    }

    /**
     * Receives the choice as strings. Both must be numeric, or parseInt throws before the header
     * is changed.
     */
    private void onDateSelected(String year, String month) {
        brightenWindow();
        this.year = Integer.parseInt(year);
        this.month = Integer.parseInt(month);

        // The header is updated before the reload, so it shows the chosen month while loading.
        tvYtj.setText(year + "年" + month + "月的统计");
        showSharePopup();
    }

    @Override
    public void showDetail(String detail) {

    }

    @Override
    public void showList(String message) {

    }

    /**
     * Called by the presenter when a request fails; only shows a network error toast.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Caches the three views of a list row so recycled rows skip the id lookups.
     */
    static class ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.llt_bg)
        LinearLayout lltBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showResult(String result) {

    }
}
