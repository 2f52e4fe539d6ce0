/*
 * Shows the user's money transactions page by page through MoneyPresenter.checkPayPass, which
 * takes the page cursor as text. The reply lists groups with timeStr, logSum and logList.
 * onMessage flattens each log into a MoneyDetailBean1 that repeats its group's fields, so
 * MoneyRecordAdapter can draw group headers from a single list. pageIndex 0 means the first page,
 * and after each successful reply it holds the eid the server returned for the next request.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.money.MoneyDetailBean1;
import com.dalvivio.zlapp.bean.money.MoneyListsBean;
import com.dalvivio.zlapp.bean.money.MoneyRecordBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

//零钱交易记录
public class MoneyTradeRecordActivity extends BaseAty1 implements MoneyView {
    private SuperRecyclerView recordView;
    private MoneyRecordAdapter adapter;
    /**
     * Cursor for the next request; onMessage reads it before replacing it with eid, so a value of
     * 0 at reply time means the list is rebuilt.
     */
    int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_trade_record;
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.record_of_money_trade);
        recordView = findViewById(R.id.lv_trade_record_money);
    }

    private List<MoneyListsBean> groupList = new ArrayList<>();
    /**
     * Filled in onMessage and given to the adapter once in initData; it is cleared and appended in
     * place, never replaced.
     */
    private List<MoneyDetailBean1> detailList = new ArrayList<>();

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recordView);
        adapter = new MoneyRecordAdapter(this, detailList);
        recordView.setAdapter(adapter);
        recordView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((MoneyPresenter) presenter).checkPayPass(String.valueOf(pageIndex));
            }

            @Override
            public void onLoad() {
                // Loading more with cursor 0 would request the first page again, so load-more is
                // stopped while no cursor is set.
                if (pageIndex == 0) {
                    recordView.stopLoading();
                    return;
                }
                ((MoneyPresenter) presenter).checkPayPass(String.valueOf(pageIndex));
            }
        });
        ((MoneyPresenter) presenter).checkPayPass(String.valueOf(pageIndex));
    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showRecords(String msg) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String msg) {
        recordView.stopLoading();
        // First page or refresh: old rows are dropped before new ones are added.
        if (pageIndex == 0) {
            groupList.clear();
            detailList.clear();
        }
        MoneyRecordBean bean = GsonHelper.fromJson(msg, MoneyRecordBean.class);
        if (bean.getResultStatus() == 1) {
            pageIndex = bean.getData().getEid();
            // For group A with two logs and group B with one, three rows are added: two carrying
            // A's timeStr and logSum, then one carrying B's.
            for (int i = 0; i < bean.getData().getData().size(); i++) {
                for (int j = 0; j < bean.getData().getData().get(i).getLogList().size(); j++) {
                    detailList.add(new MoneyDetailBean1(bean.getData().getData().get(i).getTimeStr()
                            , bean.getData().getData().get(i).getLogSum()
                            , bean.getData().getData().get(i).getLogList().get(j).getId()
                            , bean.getData().getData().get(i).getLogList().get(j).getBz()
                            , bean.getData().getData().get(i).getLogList().get(j).getJine()
                            , bean.getData().getData().get(i).getLogList().get(j).getFx()
                            , bean.getData().getData().get(i).getLogList().get(j).getIntime()));
                }
            }

        } else {
            UiUtils.showToast(bean.getResultStr());
            UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");
        }
        // Called in both branches so a cleared list shows as empty even when the request failed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // Stops the pull or load spinner before showing the network error.
        recordView.stopLoading();
        UiUtils.showNetworkError();
    }
}
