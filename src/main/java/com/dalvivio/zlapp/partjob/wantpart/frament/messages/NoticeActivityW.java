/*
 * Shows a paged list of notices in a SuperRecyclerView and opens a notice's page when one is
 * tapped. Each page is requested with MessagePresenter2.getJzXiaoxiNotice, passing the eid cursor
 * as a string; onMessage parses the JSON answer, clears the list when the cursor was 0, appends
 * the items and stores the next cursor. Pull-to-refresh resets the cursor to 0, while load-more
 * stops at once when the cursor is already 0. Tapped notice ids are appended to a stored "read"
 * value.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.MsgNoticAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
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

public class NoticeActivityW extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.lv_delivert)
    SuperRecyclerView lvDelivery;
    private List<GonggaoBean> list = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page, and after a successful response it holds the eid
     * the response carried.
     */
    private int eid = 0;
    MsgNoticAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_noticeaty;
    }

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
        adapter = new MsgNoticAdapter(this, list);
        lvDelivery.setAdapter(adapter);
        lvDelivery.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting eid makes onMessage clear the list before adding the fresh first page.
                eid = 0;
                ((MessagePresenter2)presenter).getJzXiaoxiNotice(String.valueOf(eid));
            }

            @Override
            public void onLoad() {
                // eid 0 means there is no further page to load
                if (eid == 0) {
                    lvDelivery.completeLoad();
                    return;
                }
                ((MessagePresenter2)presenter).getJzXiaoxiNotice(String.valueOf(eid));
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {//点击事件打开网页

                // remember the ids of notices already read as a comma-separated list
                if (SpUtils.getValue(null,"read")==null){
                    SpUtils.putValue(new String[]{null, "read","" + list.get(position).getId()});
                }else {
                    SpUtils.putValue(new String[]{null, "read",SpUtils.getValue(null,"read") + "," + list.get(position).getId()});

                }
                AppNavigator.openWebPage(currentActivity,list.get(position).getUrl());

            }
        });



    }

    /**
     * First request goes out with eid 0, so the first response replaces the list.
     */
    @Override
    public void initData() {
        ((MessagePresenter2)presenter).getJzXiaoxiNotice(String.valueOf(eid));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {
        // Ends the loading state and shows a network error message.
        lvDelivery.completeLoad();
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String data) {

    }

    @Override
    public void showList(String data) {

    }

    @Override
    public void onMessage(String result) {
        // The loading state is ended before parsing, so it stops even when the response fails or
        // cannot be parsed.
        lvDelivery.completeLoad();
        // eid still holds the cursor the request used, so 0 means a first page and earlier rows
        // are dropped.
        if (eid == 0) {
            list.clear();
        }
        JSONObject object = null;
        try {
            object = new JSONObject(result);
            if (object.optInt("result_status") == 1) {
                eid = object.getJSONObject("data").getInt("eid");
                // The items arrive as a JSON string inside the data object, which GsonHelper turns
                // into GonggaoBean objects.
                list.addAll(GsonHelper.fromJsonArray(object.getJSONObject("data").getString("data"), GonggaoBean.class));
            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            // A malformed response is only logged; the list keeps what it held, already cleared if
            // eid was 0.
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(String data) {

    }
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }
}
