/*
 * Screen listing delivery records page by page through DeliveryPresenter. Replies arrive as JSON
 * text in onMessage. It appends the parsed DeliveryBean items to the list shared with
 * DeliveryAdapter and keeps data.eid as the cursor for the next page. An empty cursor marks a
 * first-page request, whose reply replaces the list instead of extending it. Pull-to-refresh
 * clears the cursor, load-more reuses it, tapping a row opens that job's detail, and failures
 * arrive in onReset.
 */
package com.dalvivio.zlapp.Personalui.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.delivery.presenter.DeliveryPresenter;
import com.dalvivio.zlapp.Personalui.delivery.presenter.DeliveryView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.delivery.DeliveryBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的投递
 */
public class DeliveryAty extends BaseAty1 implements DeliveryView {
    private SuperRecyclerView recyclerView;
    private DeliveryAdapter adapter;
    /**
     * Paging cursor taken from the last reply's data.eid. While it is empty, the next reply starts
     * a new list.
     */
    private String lastEid = "";
    /**
     * The same list instance is handed to the adapter, so rows change by adding to or clearing
     * this list and then calling notifyDataSetChanged.
     */
    private List<DeliveryBean> deliveries = new ArrayList<>();
    private View rootView3;
    private LinearLayout footerLayout;
    private LinearLayout emptyLayout;

    /**
     * The presenter comes from newPresenter, which only builds a DeliveryPresenter; the casts to
     * DeliveryPresenter below depend on that.
     */
    @Override protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override public void initViews() {
        ((TextView)findViewById(R.id.tv_title_blue)).setText("投递(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        // Shown in place of the list when a reply leaves no deliveries.
        emptyLayout =  (LinearLayout)findViewById(R.id.ll_empty_collection);
    }

    @Override public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new DeliveryAdapter(this, deliveries);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                // Clearing the cursor before the request makes onMessage drop the old rows when
                // the reply arrives.
                lastEid = "";
                ((DeliveryPresenter) presenter).loadDelivery(lastEid);
            }

            @Override public void onLoad() {
                ((DeliveryPresenter) presenter).loadDelivery(lastEid);
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, Object viewModel, int pos) {
                Bundle bundle = new Bundle();
                // pos indexes deliveries directly, which works because the adapter wraps that same
                // list. The job id is passed to the detail screen under the key "id".
                bundle.putInt("id",deliveries.get(pos).getJob_box().getId());
                AppNavigator.openJobDetail(currentActivity, bundle);
            }
        });
        // The loading dialog is opened here, not in onRefresh, which is empty. onLoad dismisses
        // it.
        showLoading("");
        ((DeliveryPresenter) presenter).loadDelivery(lastEid);
    }

    protected DeliveryPresenter newPresenter() {
        return new DeliveryPresenter();
    }

    /**
     * Dismisses the dialog opened in initData. Refreshes and page loads never open one.
     */
    @Override public void onLoad() {
        dismissLoading();
    }

    @Override public void onMessage(String result) {
        // Ends the recycler's refresh or load-more indicator before parsing, so it stops even if
        // parsing fails.
        recyclerView.completeLoad();
        // Checked before lastEid is updated below, so it reflects the request that produced this
        // reply.
        if (StringUtils.isEmpty((CharSequence) lastEid)){
            deliveries.clear();
        }
        try {
            JSONObject json1 = new JSONObject(result);
            // Status 1 means success. If the data object or its eid is missing, getJSONObject or
            // getString throws a JSONException, which is caught below. The list then stays as it
            // was, or stays cleared on a first page.
            if (json1.optInt("result_status") == 1) {
                if (json1.getJSONObject("data").getString("eid") != null) {
                    lastEid = json1.getJSONObject("data").getString("eid");
                }
                // Items are added only when data.data is non-empty and not the text "null". A
                // reply whose data.data is "null" moves the cursor but adds no rows.
                if (json1.getJSONObject("data").optString("data").length() > 0 &&
                    json1.getJSONObject("data").getString("data") != null && !"null".equals(json1
                    .getJSONObject("data").optString("data"))) {
                    List<DeliveryBean> beans = new ArrayList<DeliveryBean>();
                    beans = GsonHelper.fromJsonArray(json1.getJSONObject("data")
                        .getString("data"), DeliveryBean.class);
                    deliveries.addAll(beans);
                }
            } else {
                // Any other status shows the server's result_str and passes the status to
                // UserSession.handleLogoutStatus.
                UiUtils.showToast(json1.getString("result_str"));
                UserSession.handleLogoutStatus(this, json1.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the list is still empty after a reply, the recycler is hidden and the empty layout is
        // shown.
        if (deliveries.size()>0) {
            adapter.notifyDataSetChanged();
        }else{
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure the recycler indicator is stopped and a network error message is shown. The list
     * and the cursor stay unchanged.
     */
    @Override public void onReset() {
        recyclerView.completeLoad();
        UiUtils.showNetworkError();
    }

    @Override public void onRefresh() {
    }

    @Override public int getLayoutId() {
        return R.layout.activity_deliveryaty;
    }

    /**
     * Only the back button is handled, and it closes the screen.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }
}
