/*
 * Shows the user's promotion page: two money amounts at the top and a list of ad positions, each
 * row showing a title, status counts and two buttons. initViews binds the views, asks the
 * presenter to load data, builds an inline adapter over adWeizhiList and registers a receiver for
 * the "tgresuch" action that triggers the same load again. onMessage parses the JSON reply into a
 * TgPageBean. On success it saves the raw text to the session, sets both amounts and refills the
 * list in place before notifying the adapter. On failure it shows the server's message and passes
 * the status code to the session's logout handling. onDestroy unregisters the receiver that
 * initViews registered.
 */
package com.dalvivio.zlapp.Personalui.tuiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgzwlbDetailaty;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgcreatAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgPageBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class TgmessageAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_kymoney)
    TextView tvKymoney;
    @BindView(R.id.tv_xfmoney)
    TextView tvXfmoney;
    @BindView(R.id.tv_czmoney)
    TextView tvCzmoney;
    @BindView(R.id.customlist)
    CustomListview customlist;
    /**
     * Built in initViews over adWeizhiList, so it must exist before onMessage calls
     * notifyDataSetChanged.
     */
    BaseListAdapter2 adapter;
    RefreshReceiver refreshReceiver;
    /**
     * This exact list is handed to the adapter, and onMessage only clears and refills it, never
     * replacing it.
     */
    List<TgPageBean.DataBean.AdWeizhiListBean> adWeizhiList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, which returns a TuiGuangPresenter; the casts to that type
        // elsewhere in this class rely on it.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgmessageaty;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every line below uses the bound fields.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("推广");
        ((TuiGuangPresenter) presenter).loadData();
        tvCzmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the top-up screen with request code 1.
                startActivityForResultByClass(TgczmoneyAty.class, 1);
            }
        });
        adapter = new BaseListAdapter2(this, adWeizhiList) {
            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                if (convertView == null) {
                    // Inflated with a null parent, so the row gets no layout params from the list.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_tgmessageaty, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();

                }
                TgPageBean.DataBean.AdWeizhiListBean weizhiDataBean = (TgPageBean.DataBean.AdWeizhiListBean) items.get(i);
                viewHolder.tvTitle.setText(weizhiDataBean.getWeizhi_name());
                List<TgPageBean.DataBean.AdWeizhiListBean.WeizhiDataBean> weizhiData = weizhiDataBean.getWeizhi_data();

                // Each status string picks one of three text views; any other status is skipped.
                // For ad_num 5 with status "投放中", tvTfz gets "投放中 5", with "5" passed as the
                // keyword and "#13b7f6" as the colour.
                for (TgPageBean.DataBean.AdWeizhiListBean.WeizhiDataBean weizhiDataBean1 : weizhiData) {
                    if ("投放中".equals(weizhiDataBean1.getAd_status())) {
                        viewHolder.tvTfz.setText(AppUtils.colorKeyword(weizhiDataBean1.getAd_status() + " " + weizhiDataBean1.getAd_num(), String.valueOf(weizhiDataBean1.getAd_num()), "#13b7f6"));

                    } else if ("已暂停".equals(weizhiDataBean1.getAd_status())) {
                        viewHolder.tvYzt.setText(AppUtils.colorKeyword(weizhiDataBean1.getAd_status() + " " + weizhiDataBean1.getAd_num(), String.valueOf(weizhiDataBean1.getAd_num()), "#13b7f6"));

                    } else if ("未通过".equals(weizhiDataBean1.getAd_status())) {
                        viewHolder.tvWtg.setText(AppUtils.colorKeyword(weizhiDataBean1.getAd_status() + " " + weizhiDataBean1.getAd_num(), String.valueOf(weizhiDataBean1.getAd_num()), "#13b7f6"));

                    }
                }

                // Clear listeners left over from a recycled row; only known positions get real ones below
                viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                viewHolder.tvAddtg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // Only ids 1, 2 and 3 get working buttons; any other id keeps the empty listeners
                // set just above.
                switch (weizhiDataBean.getId()) {
                    case 1: {
                        // The detail screen receives the position as "wzid", while the create
                        // screen below receives it as "id" with "isxiugai" false.
                        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("wzid", 1);
                                AppNavigator.startActivity(context, TgzwlbDetailaty.class, bundle);
                            }
                        });
                        viewHolder.tvAddtg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", weizhiDataBean.getId());
                                bundle.putBoolean("isxiugai", false);
                                AppNavigator.startActivity(context, TgcreatAty.class, bundle);

                            }
                        });

                        break;
                    }
                    case 2: {
                        viewHolder.tvAddtg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", weizhiDataBean.getId());
                                bundle.putBoolean("isxiugai", false);
                                AppNavigator.startActivity(context, TgcreatAty.class, bundle);

                            }
                        });
                        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("wzid", 2);
                                AppNavigator.startActivity(context, TgzwlbDetailaty.class, bundle);
                            }
                        });
                        break;
                    }
                    case 3: {
                        viewHolder.tvAddtg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", weizhiDataBean.getId());
                                bundle.putBoolean("isxiugai", false);
                                AppNavigator.startActivity(context, TgcreatAty.class, bundle);

                            }
                        });
                        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Bundle bundle = new Bundle();
                                bundle.putInt("wzid", 3);
                                AppNavigator.startActivity(context, TgzwlbDetailaty.class, bundle);
                            }
                        });
                        break;
                    }

                }


                return convertView;
            }
        };
        customlist.setAdapter(adapter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tgresuch");
        refreshReceiver = new RefreshReceiver();
        // Registered here and unregistered in onDestroy; the receiver is an inner class, so it can
        // reach the presenter.
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // The null check covers teardown when initViews never ran and no receiver was registered.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    /**
     * Overriding this changes which presenter createPresenter supplies.
     */
    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // onRefresh shows the loading indicator and onLoad hides it, so the two are meant to
        // bracket one request.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void onMessage(String message) {
        // The parsed bean is used with no null check, so the message must be valid JSON for
        // TgPageBean.
        TgPageBean tgPageBean = GsonHelper.fromJson(message, TgPageBean.class);
        // A result_status of 1 means success; any other value is treated as an error.
        if (tgPageBean.getResult_status() == 1) {
            // Stores the raw JSON string, not the parsed bean.
            UserSession.setTgmMsg(message);
            // Clearing before addAll makes each reload replace the rows instead of appending
            // duplicates.
            adWeizhiList.clear();
            // tvKymoney shows ad_jine and tvXfmoney shows today_price; tvCzmoney keeps its layout
            // text and acts only as the top-up button.
            tvKymoney.setText(String.valueOf(tgPageBean.getData().getAd_jine()));
            tvXfmoney.setText(String.valueOf(tgPageBean.getData().getToday_price()));

            adWeizhiList.addAll(tgPageBean.getData().getAd_weizhi_list());
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(tgPageBean.getResult_str());
            // The status is passed as a string so the session can decide whether it means the user
            // must log in again.
            UserSession.handleLogoutStatus(this, String.valueOf(tgPageBean.getResult_status()));
        }
    }

    @Override
    public void onReset() {
        // Called when a request fails; it only shows the network error message and leaves the list
        // and amounts as they were.
        UiUtils.showNetworkError();
    }

    /**
     * There is one holder per inflated row, stored as that view's tag so recycled rows skip the
     * view lookups.
     */
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_addtg)
        TextView tvAddtg;
        @BindView(R.id.tv_tfz)
        TextView tvTfz;
        @BindView(R.id.tv_yzt)
        TextView tvYzt;
        @BindView(R.id.tv_wtg)
        TextView tvWtg;
        @BindView(R.id.tv_detail)
        LinearLayout tvDetail;

        ViewHolder(View view) {
            // Fills the fields below through TgmessageAty$ViewHolder_ViewBinding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    // Reloads the page data when a "tgresuch" broadcast arrives
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter only lists "tgresuch", but the action is still checked before the reload.
            if ("tgresuch".equals(action)) {
                ((TuiGuangPresenter) presenter).loadData();
            }
        }
    }
}
