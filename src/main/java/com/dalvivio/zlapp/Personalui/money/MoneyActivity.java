/*
 * Shows the user's balance and a list of balance-change records, and opens the help,
 * password-management, record, charge and cash-out screens. initViews wires the clicks and an
 * adapter over the records list, and initData fills the balance from the cached login bean in the
 * session. Each time the screen resumes, it asks its MoneyPresenter to loadPayPassState. The JSON
 * string handed to onMessage updates the balance, stores the pay-password flag in preferences and
 * fills the records list once. onRefresh, onLoad and onReset show or hide the loading indicator.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.money.CashBean;
import com.dalvivio.zlapp.bean.money.CashDetailBean;
import com.dalvivio.zlapp.companyui.WEbActivity1;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *零钱页面
 */

public class MoneyActivity extends BaseAty1 implements MoneyView{

    /**
     * Shows the balance formatted with two decimals.
     */
    private TextView restMoneyText;
    private ListView listView;
    /**
     * Last known balance, set from the session bean in initData and from the server data in
     * onMessage; the cash-out button passes it on as the extra "num".
     */
    private double money;

    /**
     * Delegates to newPresenter, which is protected, so a subclass can supply its own presenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }
    @Override
    public void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_blue);
        tvTitle.setText(R.string.little_money);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.iv_help_money_charge).setOnClickListener(this);
        findViewById(R.id.iv_menu_charge).setOnClickListener(this);
        findViewById(R.id.iv_list_money_charge).setOnClickListener(this);
        restMoneyText = (TextView) findViewById(R.id.tv_rest_money_left_charge);
        findViewById(R.id.tv_charge_money_charge).setOnClickListener(this);
        findViewById(R.id.tv_into_cash_charge).setOnClickListener(this);

        // The adapter is built over the records list itself, so adding to records and calling
        // notifyDataSetChanged refreshes the ListView.
        adapter = new BaseListAdapter2(MoneyActivity.this,records) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder2 holder;
                // Inflates a row only when no recycled view is offered; otherwise it reuses the
                // holder stored in the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_exchange_record, null, false);
                    holder = new ViewHolder2(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }
                // Items are cast to DataBean, so the list given to the adapter must hold only
                // those beans.
                CashDetailBean.JineLogBean.DataBean dataBean = (CashDetailBean.JineLogBean.DataBean) items.get(position);
                holder.titleText.setText(dataBean.getBz());
                holder.timeText.setText(dataBean.getIntime());
                String sign = null;
                // fx 0 marks money going out and 1 money coming in, shown as a leading "-" or "+".
                switch (dataBean.getFx()){
                    case 0:
                        sign = "-";
                        break;
                    case 1:
                        sign = "+";
                        break;
                    default:
                        break;
                }

                // Formats with at least one integer digit and exactly two decimals, e.g. fx 1 with
                // 1234.5 gives "+1234.50" and fx 0 with 0.5 gives "-0.50".
                DecimalFormat df = new DecimalFormat("##################0.00");
                holder.amountText.setText(sign+df.format(dataBean.getJine()));
                return convertView;
            }

            class ViewHolder2 {
                TextView titleText;
                TextView timeText;
                TextView amountText;

                public ViewHolder2(View root) {
                    titleText = (TextView) root.findViewById(R.id.tv_title_exchange);
                    timeText = (TextView) root.findViewById(R.id.tv_time_exchange);
                    amountText = (TextView) root.findViewById(R.id.tv_spent_exchange);
                }
            }
        };
        listView = (ListView) findViewById(R.id.cusetlist);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Reads the cached login bean stored under "tel_login".
        UInfoBean uInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
        if (uInfoBean != null){
            money = uInfoBean.getJine();
        }else {
            // Without a cached bean, money stays 0 and the balance text is left as the layout set
            // it.
            return;
        }

        // Same two-decimal format as the rows, e.g. 12.3 becomes "12.30" and 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("##################0.00");
        String number = df.format(money)+"";
        number.substring(0, number.indexOf("."));
        number.substring(number.indexOf("."));
        restMoneyText.setText(number);
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Set from the server's set_pass flag in onMessage and also written to preferences there.
     */
    private boolean hasPayPass = false;

    @Override
    public void showRecords(String records) {

    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money;
    }

    BaseListAdapter2 adapter;

    /**
     * Starts empty and is filled only on the first successful response.
     */
    List<CashDetailBean.JineLogBean.DataBean> records = new ArrayList<>();

    /**
     * Runs every time the screen becomes visible, so the balance is reloaded after returning from
     * the charge or cash-out screens; the cast relies on createPresenter returning a
     * MoneyPresenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MoneyPresenter presenter = (MoneyPresenter) this.presenter;
        presenter.loadPayPassState();
    }

    @Override
    public void onClick(View v) {
        // The bundle is used only by the help case.
        Bundle b = new Bundle();
        switch (v.getId()){
            case R.id.ll_back_blue://返回
                finish();
                break;
            case R.id.iv_help_money_charge://帮助
                // The help page opens in WEbActivity1, with its address and title passed as the
                // extras "url" and "title".
                b.putString("url","http://www.app-site.example/web/infor.html");
                b.putString("title","零钱使用帮助");
                startActivityWithExtras(WEbActivity1.class,b);
                break;
            case R.id.iv_menu_charge://设置
                startActivity(new Intent(this,PayPassManageActivity.class));

                break;
            case R.id.iv_list_money_charge://零钱明细
                startActivity(new Intent(this,MoneyTradeRecordActivity.class));
                break;
            case R.id.tv_charge_money_charge://充值
                startActivity(new Intent(this,MoneyChargeActivity.class));
                break;
            case R.id.tv_into_cash_charge://提现
                // The cash-out screen gets the current balance as a double extra named "num".
                Intent intent = new Intent(this, IntoCashActivity.class);
                intent.putExtra("num",money);
                startActivitySafe(intent);

                break;

        }
    }
    @Override
    public void onRefresh() {
        // pendingDismiss keeps a second refresh from stacking another loading indicator while one
        // is already shown.
        if (!pendingDismiss){
            pendingDismiss = true;
            showLoading("");
        }
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String data) {
        // A status of 1 means success; any other status goes to the error branch.
        CashBean cashBean = GsonHelper.fromJson(data, CashBean.class);
        if (cashBean.getResultStatus() == 1){
            CashDetailBean cash = cashBean.getData();

            money = cash.getJine();
            DecimalFormat df = new DecimalFormat("##################0.00");
            String number = df.format(money)+"";
            number.substring(0, number.indexOf("."));
            number.substring(number.indexOf("."));
            restMoneyText.setText(number);

            hasPayPass = cash.isSet_pass();
            // Persists the flag in the "personinfo" preferences under "ishavesetpaypass".
            SpUtils.put(this,"personinfo","ishavesetpaypass",hasPayPass);
            // Records are added only while the list is empty, so responses after each resume do
            // not duplicate entries; later changes show up only once the activity is recreated.
            if (records.size() == 0){
                // Either the log or its data can be null, and in that case nothing is added.
                if (cashBean.getData().getJine_log() != null ) {
                    if (cashBean.getData().getJine_log().getData() != null){
                        records.addAll(cashBean.getData().getJine_log().getData());
                    }
                }
                adapter.notifyDataSetChanged();
            }

        }else {
            // On failure, shows the server's result string and passes the status as a string to
            // handleLogoutStatus.
            UiUtils.showToast(cashBean.getResultStr());
            UserSession.handleLogoutStatus(this,cashBean.getResultStatus()+"");
        }
    }

    @Override
    public void onReset() {
        // Hides the loading indicator through UiUtils rather than the activity's own
        // dismissLoading used by onLoad.
        UiUtils.dismissLoading();
    }
}
