/*
 * Shows coin transaction records in a paged list with pull-to-refresh and load-more. eid serves as
 * the page cursor: each request sends it to resetPayPass, and onMessage stores the eid the server
 * returns and appends the rows. A response handled while eid is 0 first clears the list. A
 * returned eid of 0 marks the end, after which load-more completes without a request. The records
 * list is shared with CoinRecordAdapter and changed in place.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.money.CoinDetailBean;
import com.dalvivio.zlapp.bean.money.CoinRecordBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CoinTradeRecordActivity extends BaseAty1 implements MoneyView {


    private SuperRecyclerView recordView;

    /**
     * The same instance is handed to the adapter, so it is only cleared and appended to, never
     * replaced.
     */
    private List<CoinDetailBean> records = new ArrayList<>();
    private CoinRecordAdapter adapter;
    // 默认的请求页码
    int eid = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.record_of_coin_trade);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recordView = (SuperRecyclerView) findViewById(R.id.lv_trade_record_coin);
    }



    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recordView);
        adapter = new CoinRecordAdapter(this, records);
        recordView.setAdapter(adapter);

        recordView.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting the cursor makes the response clear the list before adding the first
                // page.
                eid = 0;
                ((MoneyPresenter) presenter).resetPayPass(eid + "");
            }



            @Override
            public void onLoadMore() {
                if (eid == 0) { // 0标示页码已经全部加载完毕，此时不应再加载
                    recordView.completeLoad();
                } else {
                    ((MoneyPresenter) presenter).resetPayPass(eid + "");
                }
            }
        });
        ((MoneyPresenter) presenter).resetPayPass(eid + "");
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_trade_record;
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



    @Override
    public void showResult(String msgBean) {

    }



    @Override
    public void showMessage(String msgBean) {

    }



    @Override
    public void showRecords(String msgBean) {

    }



    @Override
    public void onMessage(String s) {
        // The loading indicator is stopped first, so it ends on both success and failure.
        recordView.completeLoad();
        // The check uses the eid the request was sent with: after a refresh it is 0, so old rows
        // are dropped before the new page is added.
        if (eid == 0) {
            records.clear();
        }
        CoinRecordBean bean = GsonHelper.fromJson(s, CoinRecordBean.class);

        int status = bean.getResultStatus();
        if (status == 1) {
            // The returned cursor drives the next load-more; if it is 0, onLoadMore stops asking.
            eid = bean.getData().getEid();
            records.addAll(bean.getData().getData());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");
        }
        adapter.notifyDataSetChanged();
    }



    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }
}
