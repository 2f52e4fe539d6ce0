/*
 * Shows a paged list of communion entries, each linking to a job detail page. initViews binds the
 * title and the list, then initData wires the adapter and pull-to-refresh and requests the first
 * page through CommunionPresenter. The presenter feeds each JSON response to onMessage, which
 * appends rows. Finishing or failing calls onLoad, and failing also calls onReset. The eid field
 * works as the page cursor between requests.
 */
package com.dalvivio.zlapp.Personalui.communion;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.communion.presenter.CommunionPresenter;
import com.dalvivio.zlapp.Personalui.communion.presenter.CommunionView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.communion.CommunioAtyBean;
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

/*
*
* 我的交流
* */
public class CommunionAty extends BaseAty1 implements CommunionView {

    private SuperRecyclerView recyclerView;
    private CommunionAdapter adapter;
    private LinearLayout footerLayout;
    private LinearLayout emptyLayout;
    private View rootView2;
    /**
     * Page cursor sent to loadCommunions. An empty value asks for the first page and makes
     * onMessage clear the list; each successful response overwrites it.
     */
    private String eid = "";
    /**
     * The adapter is built on this same list instance, so additions here followed by
     * notifyDataSetChanged show up in the rows.
     */
    private List<CommunioAtyBean> communionList = new ArrayList<>();
    /**
     * newPresenter is protected, so a subclass can supply a different presenter here.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onMessage(String result) {
        recyclerView.completeLoad();

        // A first-page response replaces the old rows instead of appending to them.
        if (StringUtils.isEmpty(eid)) {
            communionList.clear();

        }

        JSONObject parseObject;
        try {
            parseObject = new JSONObject(result);
            // A status of 1 means success; any other status shows result_str and passes the status
            // to UserSession.handleLogoutStatus.
            if (parseObject.optInt("result_status") == 1) {

                if (parseObject.getJSONObject("data").getString("eid") != null) {
                    eid = parseObject.getJSONObject("data").getString("eid");
                }
                // Rows are appended only when data.data is non-empty and not the literal text
                // "null". For example, {"result_status":1,"data":{"eid":"12","data":[...]}} sets
                // eid to "12" and adds the parsed items.
                if (parseObject.getJSONObject("data").optString("data").length() > 0 && parseObject.getJSONObject("data").getString("data") != null && !"null".equals(parseObject.getJSONObject("data").optString("data"))) {
                    List<CommunioAtyBean> datalist = new ArrayList<>();
                    datalist = GsonHelper.parseList(parseObject.getJSONObject("data").getString("data"), CommunioAtyBean.class);
                    communionList.addAll(datalist);
                }
            } else {
                UiUtils.showToast(parseObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, parseObject.getString("result_status"));
            }

        } catch (JSONException e) {
            // A parse failure is only printed; control still reaches the size check below, so an
            // unparsable first page shows the empty layout.
            e.printStackTrace();
        }

        // An empty list hides the recycler and shows emptyLayout instead.
        if (communionList.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Called by the presenter before every request; this screen does nothing at that point.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Called on request failure after onLoad: it stops the list's load indicator and shows the
     * network error.
     */
    @Override
    public void onReset() {
        recyclerView.completeLoad();
        UiUtils.showNetworkError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_communionaty;
    }

    /**
     * The title expects a "num" string in the launching intent's extras; getExtras() must not be
     * null.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("交流(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {

        // The list is configured before the adapter and loading listener are attached.
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new CommunionAdapter(CommunionAty.this, communionList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the next onMessage replace the list.
                eid = "";
                ((CommunionPresenter) presenter).loadCommunions(eid);
            }

            @Override
            public void onLoadMore() {
                // "0" means there are no more pages to load
                if (eid.equals("0")) {
                    recyclerView.completeLoad();
                } else {
                    ((CommunionPresenter) presenter).loadCommunions(eid);
                }
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int pos) {
                Bundle bundle = new Bundle();

                // pos indexes communionList directly, which works because the adapter renders that
                // same list in order.
                bundle.putInt("id", communionList.get(pos).getJob_id());
                AppNavigator.openJobDetail(BaseAty1.currentActivity, bundle);

            }
        });
        // The loading dialog opened here is closed by onLoad on both completion and error.
        showLoading("");
        ((CommunionPresenter) presenter).loadCommunions(eid);


    }
    protected CommunionPresenter newPresenter() {
        return new CommunionPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;

        }
    }


}
