/*
 * Screen that shows a paged pull-to-refresh list of articles loaded through MessagePresenter2. A
 * pull refresh resets the cursor eid to 0 and asks for the first page; load-more resends the eid
 * that the last response returned. showDetail parses each response as a Zpbdbean, replaces the
 * list when eid is 0 and appends otherwise, then stores the next eid. Tapping a row opens that
 * article's z_url in a web page.
 */
package com.dalvivio.zlapp.companyui.frament.explore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.zhaopinbaodian.Zpbdbean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ZpBdActivity extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.lv_delivert)
    SuperRecyclerView lvDelivery;

    /**
     * The same list instance is handed to the adapter, so changes here followed by
     * notifyDataSetChanged update the rows.
     */
    private List<Zpbdbean.DataBeanX.DataBean> dataList = new ArrayList<>();

    ZpbdAdapter adapter;
    /**
     * Paging cursor: 0 before any page has loaded, and load-more treats 0 as nothing more to
     * fetch; otherwise it is the value sent to get the next page.
     */
    private int eid = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("招聘宝典");
        LayoutHelper.setupSuperLinearList(this,lvDelivery);
        adapter=new ZpbdAdapter(this,dataList);
        lvDelivery.setAdapter(adapter);
        lvDelivery.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onPullRefresh() {
                eid=0;
                ((MessagePresenter2) presenter).getZhaopinBaodian(eid);
            }

            @Override
            public void onLoadMore() {
                // Example: the first page returns eid 40, so load-more requests 40. If that page
                // returns eid 0, the next load-more only ends the spinner and sends no request.
                if(eid==0){
                    lvDelivery.completeRefresh();
                    return;
                }
                ((MessagePresenter2) presenter).getZhaopinBaodian(eid);
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // The position indexes dataList directly, the list passed to the adapter.
                AppNavigator.openWebPage(currentActivity, dataList.get(position).getZ_url());
            }
        });
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        // Posted to the list's message queue, so it runs after initViews and initData return
        // rather than during setup.
        lvDelivery.post(new Runnable() {
            @Override
            public void run() {
                lvDelivery.setRefreshing(true);
            }
        });
    }

    /**
     * Protected, so a subclass can override it to return another MessagePresenter2.
     */
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        // Ends a pending load-more spinner and shows the network error message; the list and eid
        // are left unchanged.
        lvDelivery.completeLoad();
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void showResult(String json) {

    }

    @Override
    public void showList(String json) {

    }

    @Override
    public void showDetail(String json) {
        lvDelivery.completeRefresh();
        // eid still holds the value sent with the request, so 0 marks a refresh whose page
        // replaces the old rows.
        if(eid==0){
            dataList.clear();
        }
        Zpbdbean zd=GsonHelper.fromJson(json,Zpbdbean.class);
        // A status other than 1 keeps the cursor as it was. It shows the server's message and
        // passes the status code to UserSession.
        if(1==zd.getResult_status()){
            eid=zd.getData().getEid();
            dataList.addAll(zd.getData().getData());
        }else {
            UiUtils.showToast(zd.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, String.valueOf(zd.getResult_status()));
        }
        // Runs in both branches, so a refresh that fails after the clear shows an empty list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_noticeaty;
    }
}
