/*
 * Shows a paged list of announcements fetched through MessagePresenter2 and opens each one as a
 * web page when tapped. Each request carries lastEid as a cursor: 0 asks for the first page, and
 * each successful reply in onMessage replaces it with the data.eid value the server returns.
 * onMessage clears the list only when the cursor was 0, so a refresh replaces the items and a
 * load-more appends them. A tap also records the item id in shared preferences before navigating.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.message.GonggaoBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.lv_delivert)
    SuperRecyclerView lvDelivery;

    private List<GonggaoBean> dataList = new ArrayList<>();
    MsgNoticAdapter adapter;
    /**
     * Paging cursor sent with each request; 0 means first page, and it also makes onLoad stop
     * without fetching.
     */
    private int lastEid = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("公告");
        LayoutHelper.setupSuperLinearList(this, lvDelivery);
        adapter = new MsgNoticAdapter(this, dataList);
        lvDelivery.setAdapter(adapter);
        lvDelivery.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes onMessage clear the old items before adding the new page.
                lastEid = 0;
                ((MessagePresenter2) presenter).getXiaoxiNotice(String.valueOf(lastEid));
            }

            @Override
            public void onLoad() {
                // With no cursor yet, or after a reply whose eid was 0, there is nothing further
                // to fetch, so the spinner is stopped right away.
                if (lastEid == 0) {
                    lvDelivery.finishLoading();
                    return;
                }
                ((MessagePresenter2) presenter).getXiaoxiNotice(String.valueOf(lastEid));
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {

                // Builds a comma-separated id list under the "read" key: the first tap stores just
                // the id and later taps append, so tapping ids 5 then 9 leaves "5,9"; the same id
                // can be appended more than once.
                if(SpUtils.getValue((String)null,"read")==null){
                    SpUtils.putValue(null, "read", dataList.get(position).getId()+"");//存id
                }else{
                    SpUtils.putValue(null, "read", SpUtils.getValue((String)null,"read")+","+dataList.get(position).getId());//存id
                }

                AppNavigator.openWebPage(currentActivity, dataList.get(position).getUrl());
            }
        });
    }

    @Override
    public void initData() {
        ((MessagePresenter2) presenter).getXiaoxiNotice(String.valueOf(lastEid));//获取公告消息
    }

    @Override
    public void onClick(View view) {

    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void showResult(String message) {

    }

    @Override
    public void showList(String message) {

    }

    @Override
    public void showDetail(String message) {

    }

    /**
     * Handles each reply to getXiaoxiNotice. Trace: a refresh sends "0" and the reply has eid 37,
     * so the list is cleared and filled; the next load-more sends "37", and since lastEid is no
     * longer 0 here its items are appended.
     */
    @Override
    public void onMessage(String message) {
        lvDelivery.finishLoading();
        // Tested before lastEid is overwritten below, so it reflects the cursor the request was
        // sent with.
        if (lastEid == 0) {
            dataList.clear();
        }
        try {
            JSONObject jsonObj = new JSONObject(message);
            int status = jsonObj.optInt("result_status");
            if (status == 1) {
                Intent intent = new Intent();
                intent.setAction("pagerefresh");
                sendBroadcast(intent);
                // The cursor is updated before the items are parsed, so it has already moved even
                // if the parsing below throws.
                lastEid = jsonObj.getJSONObject("data").getInt("eid");
                dataList.addAll(GsonHelper.parseList(jsonObj.getJSONObject("data").getString("data"), GonggaoBean.class));
            } else {
                UiUtils.showToast(jsonObj.getString("result_str"));
                // A non-success status is passed to UserSession as a string so it can act on
                // logout codes.
                UserSession.handleLogoutStatus(this, jsonObj.getString("result_status"));
            }
        } catch (JSONException e) {
            // A malformed reply leaves the list as it was, or empty after a refresh, and the
            // adapter is still notified below.
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        lvDelivery.finishLoading();
        UiUtils.showNetworkError();
    }

    /**
     * Left empty; list refresh and paging go through the listener set in initViews.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_noticeaty;
    }
}
