/*
 * Shows a paged list of entries fetched through CurrencyPresenter under a title bar, and sends
 * each tap to an ad target, a chat or a detail page. initData builds the adapter over dataList,
 * sends the first loadFiltered request with eid 0, and wires the refresh, load-more, over-scroll,
 * removal and click listeners. The presenter answers through the show and on callbacks. These
 * parse the JSON reply, update eid and nowJobId, change dataList, notify the adapter and stop the
 * list's loading state. eid is the paging cursor that requests and replies share, and nowJobId
 * decides what a tap on a plain entry opens.
 */
package com.dalvivio.zlapp.companyui.frament.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.ListScrollHelper;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CurrBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurRecyclertopAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists entries through CurrencyPresenter and pages them with eid as the cursor. The
 * presenter calls back into the show and on methods here; dataList is the one list the adapter
 * renders, so every change to it must be followed by a notify call.
 */
public class NearbyCurrFragment extends BaseAty1 implements CurrencyView {

    /**
     * Built in initData over dataList itself, so changes made to dataList reach the screen once
     * notifyDataSetChanged is called.
     */
    private CurRecyclertopAdapter adapter;
    private List<DataBean> dataList = new ArrayList<>();
    /**
     * Paging cursor. It is sent as the last loadFiltered argument and replaced by the eid of each
     * successful reply. On a request, 0 means start from the top; in a reply, 0 means there is no
     * further page. For example, a reply with eid 37 makes the next load-more send "37", and a
     * later reply with eid 0 makes load-more stop with a toast.
     */
    int eid = 0;
    private HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * Taken from now_job_id of each successful reply. When it is nonzero, a tap on a plain entry
     * opens a chat carrying this value instead of the resume detail.
     */
    int nowJobId = 0;

    /**
     * Filled by NearbyCurrFragment_ViewBinding when ButterKnife.bind runs in initViews; it is null
     * before that.
     */
    @BindView(R.id.clv_job)
    SuperRecyclerView xRecyclerView;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    /**
     * initData casts the presenter returned here to CurrencyPresenter, so newPresenter must keep
     * returning that type.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding comes first because topBack and setText below use the bound fields.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("\u9644\u8fd1");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_atyjoblist;
    }

    protected CurrencyPresenter newPresenter() {

        return new CurrencyPresenter();
    }

    @Override
    public void onLoad() {
        // Hides the indicator that initData shows before the first request.
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        // optInt gives 0 when result_status is missing, so such a reply also counts as a failure.
        // In that case result_str is shown and the status string goes to
        // UserSession.handleLogoutStatus. A reply that is not JSON, or that lacks result_str, only
        // prints a stack trace.
        try {
            JSONObject obja = new JSONObject(msg);
            if (obja.optInt("result_status") != 1) {
                UiUtils.showToast(obja.getString("result_str"));
                UserSession.handleLogoutStatus(this,obja.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReset() {
        // Called when a request fails. stopLoading ends the refresh or load-more state so the list
        // can be pulled again.
        UiUtils.showNetworkError();
        xRecyclerView.stopLoading();
    }

    @Override
    public void showPosition(String msg) {

    }

    @Override
    public void showAll(String msg) {

    }

    @Override
    public void showOffset(String msg) {

    }

    @Override
    public void showLimit(String msg) {

    }

    @Override
    public void showResult(String msg) {
        // Unlike showCode and showList, this replaces the whole list on success whatever eid was
        // sent, then reads the new cursor and entries. getInt on now_job_id throws when that key
        // is missing, which skips the rest of the block.
        try {
            JSONObject obja = new JSONObject(msg);
            if (obja.optInt("result_status") == 1) {
                nowJobId = obja.getJSONObject("data").getInt("now_job_id");
                dataList.clear();
                // getString throws when the key is missing rather than returning null, so a reply
                // without eid or data goes to the catch, and the list is redrawn after it.
                if (obja.getJSONObject("data").getString("eid") != null) {
                    eid = obja.getJSONObject("data").getInt("eid");
                }
                if (obja.getJSONObject("data").getString("data") != null) {
                    List<DataBean> listtop = new ArrayList<>();
                    listtop = GsonHelper.fromJsonArray(obja.getJSONObject("data").getString("data"), DataBean.class);
                    dataList.addAll(listtop);
                }
                adapter.notifyDataSetChanged();

            } else {
                UiUtils.showToast(obja.getString("result_str"));
                UserSession.handleLogoutStatus(this,obja.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        // Runs after the success branch, the failure branch and the parse-error path alike, so the
        // pull or load-more indicator is turned off in every case.
        xRecyclerView.stopLoading();
    }

    @Override
    public void showTag(String msg) {

    }

    @Override
    public void showCode(String msg) {
        // eid still holds the cursor this request was sent with, because outside a refresh only a
        // reply changes it. A value of 0 means a first page or a refresh, so the old entries are
        // dropped and the list scrolls to the top; a nonzero value keeps them and the new page is
        // appended.
        if (eid == 0) {
            dataList.clear();
            xRecyclerView.smoothScrollToPosition(0);
        }
        try {
            JSONObject object = new JSONObject(msg);
            if (object.optInt("result_status") == 1) {
                nowJobId = object.getJSONObject("data").getInt("now_job_id");
                GsonHelper.fromJson(msg, CurrBean.class).getData().getYixiang();
                if (object.getJSONObject("data").getString("eid") != null) {
                    eid = object.getJSONObject("data").getInt("eid");
                }
                // optString gives an empty string for a missing key and the text "null" for a JSON
                // null, so only a present, non-null data value is parsed. Checking it first also
                // keeps getString from throwing on a missing key. For example, "data":null adds no
                // entries, yet eid and nowJobId are still updated.
                if (object.getJSONObject("data").optString("data").length() > 0 && object.getJSONObject("data").getString("data") != null && !"null".equals(object.getJSONObject("data").optString("data"))) {
                    List<DataBean> listtop = new ArrayList<>();
                    listtop = GsonHelper.fromJsonArray(object.getJSONObject("data").getString("data"), DataBean.class);
                    dataList.addAll(listtop);
                }

                adapter.notifyDataSetChanged();

            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this,object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        xRecyclerView.stopLoading();

    }

    @Override
    public void showList(String msg) {
        // Follows the same clear-or-append rule and data checks as showCode, but without the
        // CurrBean parse.
        if (eid == 0) {
            dataList.clear();
            xRecyclerView.smoothScrollToPosition(0);
        }
        try {
            JSONObject object = new JSONObject(msg);
            if (object.optInt("result_status") == 1) {
                nowJobId = object.getJSONObject("data").getInt("now_job_id");

                if (object.getJSONObject("data").getString("eid") != null) {
                    eid = object.getJSONObject("data").getInt("eid");
                }
                if (object.getJSONObject("data").optString("data").length() > 0 && object.getJSONObject("data").getString("data") != null && !"null".equals(object.getJSONObject("data").optString("data"))) {
                    List<DataBean> listtop = new ArrayList<>();
                    listtop = GsonHelper.fromJsonArray(object.getJSONObject("data").getString("data"), DataBean.class);
                    dataList.addAll(listtop);
                }

            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this,object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This single notify covers success, a failure status and a parse error.
        adapter.notifyDataSetChanged();
        xRecyclerView.stopLoading();

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initData() {
        // The adapter and listeners are set up before the first request, so the reply callbacks
        // find an adapter to notify.
        LayoutHelper.setupSuperLinearList(this, xRecyclerView);
        adapter = new CurRecyclertopAdapter(this, dataList);
        xRecyclerView.setAdapter(adapter);

        // Starting at 0 makes the first reply clear the list, and load-more then continues from
        // the cursor that reply returns.
        eid = 0;
        showLoading("");
        ((CurrencyPresenter) presenter).loadFiltered("1","-1", "1", String.valueOf(eid));
        xRecyclerView.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float MovedX, float MovedY) {
                // Hands the vertical over-scroll distance, the list and the current cursor to
                // ListScrollHelper.checkLoadMoreAtEnd.
                ListScrollHelper.checkLoadMoreAtEnd(MovedY, dataList, xRecyclerView, eid);

            }
        });
        xRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 before the request makes the reply replace the list instead of
                // appending to it.
                eid = 0;
                ((CurrencyPresenter) presenter).loadFiltered("1","-1", "1", String.valueOf(eid));
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 after a reply means no further page, so load-more shows a toast
                // and ends instead of requesting the first page again.
                if (eid == 0) {
                    UiUtils.showToast("\u6682\u65e0\u5176\u4ed6\u6570\u636e");
                    xRecyclerView.stopLoading();
                    return;
                }
                ((CurrencyPresenter) presenter).loadFiltered("1","-1", "1", String.valueOf(eid));
            }
        });
        adapter.setPositionListener(new PositionListener() {
            @Override
            public void onPositionChanged(int pos) {
                // The adapter reports the index to drop. The full notify redraws every row, since
                // later positions shift down by one.
                dataList.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemData, int position) {
                // Entries with a positive ad_type open the target of their first getAd() element;
                // other entries open a chat or a resume. ad_type values other than 2 and 200 do
                // nothing on a tap.
                if (dataList.get(position).getAd_type() > 0) {
                    DataBean bean = dataList.get(position);
                    Intent intentCompanyDetail = new Intent();
                    Bundle bundleCompanyDetail = new Bundle();
                    switch (dataList.get(position).getAd_type()) {
                        case 2:
                            String jump_url = dataList.get(position).getAd().get(0).getJump_url();
                            // Links containing web/web_sign.ashx open through openBmWebPage, and
                            // any other link opens through openWebPage.
                            if (jump_url.contains("web/web_sign.ashx")) {
                                AppNavigator.openBmWebPage(currentActivity,jump_url);
                            } else {
                                AppNavigator.openWebPage(currentActivity,jump_url);
                            }
                            break;
                        case 200:
                            // Any exception while reading the ad, such as one from an empty
                            // getAd() list, ends the tap with nothing opened.
                            try {
                                switch (bean.getAd().get(0).getType_id()) {
                                    case 1:
                                        // When the stored tel_login InfoBean has utype "2", the
                                        // job detail is not opened.
                                        if ("2".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) return;
                                        bundleCompanyDetail.putInt("id", bean.getAd().get(0).getJob_id());
                                        AppNavigator.openJobDetail(currentActivity,bundleCompanyDetail);
                                        break;
                                    case 2:
                                        AppNavigator.openWebPage(currentActivity,bean.getAd().get(0).getUrl());
                                        break;
                                    case 3:
                                        // Type 3 passes the ad's muban object to TgzjmbylAty1 as
                                        // the serializable "bean" extra.
                                        bundleCompanyDetail.putSerializable("bean", bean.getAd().get(0).getMuban());
                                        startActivityWithExtras(TgzjmbylAty1.class, bundleCompanyDetail);
                                        break;
                                }
                            } catch (Exception e) {}
                            break;
                    }
                } else {
                    // A nonzero nowJobId opens a one-to-one chat built from the entry's realname,
                    // avatar, id and hx_id together with nowJobId. A nowJobId of 0 opens the
                    // resume detail for the entry's id instead.
                    if (nowJobId != 0 ) {
                        ConversationHelper.openChat(new TukzBean(dataList.get(position).getRealname(),dataList.get(position).getAvatar(),nowJobId, dataList.get(position).getId()),TIMConversationType.C2C, dataList.get(position).getHx_id(), NearbyCurrFragment.this);
                        return;
                    }
                    Bundle bundleResumeDetail = new Bundle();
                    bundleResumeDetail.putInt("id", dataList.get(position).getId());
                    AppNavigator.openResumeDetail(currentActivity,bundleResumeDetail);
                }
            }
        });
    }
}
