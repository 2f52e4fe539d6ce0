/*
 * Shows a screen with three summary rows (notices, collected, scanned) above a pull-to-refresh
 * list of followed entries. initViews binds the views and calls listXiaoxiPage and listFollows,
 * sending the list request with eid 0. It also installs header and footer refresh handlers that
 * reuse the shared requestParams map. showResult merges each page into attentionList and stores
 * the next paging cursor in lastEid, and onMessage fills the summary rows. Tapping a summary row
 * opens NoticeActivity or CollectedCActivity, and tapping a list row opens a resume detail by id.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.NoticeActivity;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.Myatter.MyAtterBean;
import com.dalvivio.zlapp.bean.message.MessageBeans;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MYattentionCAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_tips_collection)
    TextView tvTipsCollection;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_collection_count)
    TextView tvCollectionCount;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_tips_scan)
    TextView tvTipsScan;
    @BindView(R.id.tv_time_notice1)
    TextView tvTimeNotice1;
    @BindView(R.id.tv_scann_count)
    TextView tvScannCount;
    @BindView(R.id.ll_scann)
    LinearLayout llScann;
    @BindView(R.id.tv_time_notice)
    TextView tvTimeNotice;
    @BindView(R.id.tv_time_notice2)
    TextView tvTimeNotice2;
    @BindView(R.id.clv_message)
    CustomListview clvMessage;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.PullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.tv_tips_notice)
    TextView tvTipsNotice;
    BaseListAdapter2 attentionAdapter;
    // paging cursor returned by the server; 0 requests the first page
    int lastEid = 0;
    /**
     * Both summary-row click listeners reuse this field; each click replaces it with a new Intent
     * before starting it.
     */
    Intent pendingIntent;
    /**
     * The initial, header and footer requests share this map; only the eid entry is written, so
     * each request overwrites the previous cursor.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    /**
     * The adapter reads this list directly: showResult changes it in place and then notifies the
     * adapter, and item clicks index into it by position.
     */
    List<MyAtterBean.DataBeanX.DataBean> attentionList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is built by newPresenter, so a subclass that overrides that method
        // changes which presenter the screen uses.
        return newPresenter();
    }

    @Override
    public void showList(String result_str) {

    }

    @Override
    public void showResult(String result_str) {
        // Stops any header or footer spinner first, whether or not the response succeeds.
        finishRefreshAll(pullToRefreshView);
        MyAtterBean bean = GsonHelper.fromJson(result_str, MyAtterBean.class);
        // A cursor of 0 marks a first-page or header-refresh response, so old rows are dropped
        // before appending. The clearing happens even when the status is not 1, which leaves the
        // list empty.
        if (lastEid == 0) {
            attentionList.clear();
        }
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null) {
                attentionList.addAll(bean.getData().getData());
            }
            // Example: a first page returning eid 37 sets lastEid to 37, so the next footer pull
            // sends eid=37 and its rows are appended. If a page returns eid 0, the footer handler
            // stops requesting.
            lastEid = bean.getData().getEid();
        } else {
            /*强制退出*/
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            UiUtils.showToast(bean.getResult_str());
        }
        // Runs on both branches, so a list that was only cleared is redrawn too.
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(String data) {

    }



    @Override
    public void initViews() {
        // Must come before any use of the bound fields below, or they would still be null.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("我的关注");
        ((MessagePresenter2) presenter).listXiaoxiPage();
        llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity((new Intent(MYattentionCAty.this, NoticeActivity.class)));
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MYattentionCAty.this, CollectedCActivity.class);
                pendingIntent.putExtra("state", "collected");
                // Passes the count text currently shown, which is whatever onMessage last wrote or
                // the layout's initial text.
                pendingIntent.putExtra("num", tvCollectionCount.getText().toString());
                startActivity(pendingIntent);
            }
        });
        llScann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIntent = new Intent(MYattentionCAty.this, CollectedCActivity.class);
                pendingIntent.putExtra("num", tvScannCount.getText().toString());
                pendingIntent.putExtra("state", "scanned");
                startActivity(pendingIntent);
            }
        });
        // The first request carries eid 0, so its response replaces the list rather than
        // appending.
        requestParams.put("eid", lastEid + "");
        showLoading("");
        ((MessagePresenter2) presenter).listFollows(requestParams);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // With cursor 0 there is no next page to ask for, so the footer spinner is simply
                // closed.
                if (lastEid == 0) {
                    pullToRefreshView.onFooterRefreshComplete();
                } else {
                    requestParams.put("eid", lastEid + "");
                    ((MessagePresenter2) presenter).listFollows(requestParams);
                }
            }
        });
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Resetting to 0 makes showResult clear the list when this response arrives.
                lastEid = 0;
                requestParams.put("eid", lastEid + "");
                ((MessagePresenter2) presenter).listFollows(requestParams);
            }
        });
        attentionAdapter = new BaseListAdapter2(this, attentionList) {
            @Override
            public View getView(int i, View view, ViewGroup parent) {
                ViewHolder holder = null;
                // Rows are recycled through the view tag: a new row is inflated and its holder
                // stored only when no old view is passed in.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                try {
                    // The catch below may have hidden this recycled row earlier, so it is made
                    // visible before it is filled.
                    view.setVisibility(View.VISIBLE);
                    MyAtterBean.DataBeanX.DataBean bean = (MyAtterBean.DataBeanX.DataBean) items.get(i);
                    holder.tvNameResume.setText(bean.getZhaopin_info().getRealname());
                    // Joins education and years with a spaced bar, e.g. values A and B give "A  |
                    // B".
                    holder.tvDutyResume.setText(bean.getZhaopin_info().getXueli() + "  |  " + bean.getZhaopin_info().getNianxian());
                    ImageLoader.loadProductImage(context, bean.getZhaopin_info().getAvatar(), holder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    // Any failure while filling, such as a null zhaopin_info, hides the row
                    // instead of ending the list drawing.
                    view.setVisibility(View.GONE);
                }
                return view;
            }
        };
        clvMessage.setAdapter(attentionAdapter);
    }

    @Override
    public void initData() {
        clvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Bundle bundle = new Bundle();
                    // The position indexes attentionList directly, so the list view must add no
                    // header rows. A failure here is only printed.
                    bundle.putInt("id", attentionList.get(position).getZhaopin_info().getId());
                    AppNavigator.openResumeDetail(currentActivity, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myattention;
    }

    static class ViewHolder {
        @BindView(R.id.iv_headimg_resume)
        ImageView ivHeadimgResume;
        @BindView(R.id.tv_duty_resume)
        TextView tvDutyResume;
        @BindView(R.id.tv_name_resume)
        TextView tvNameResume;
        @BindView(R.id.re_llt)
        LinearLayout reLlt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declared to return MessagePresenter2, which matches the casts on presenter throughout this
     * class.
     */
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onLoad() {
        // Hides the loading indicator shown before the first list request and stops both refresh
        // spinners.
        dismissLoading();
        finishRefreshAll(pullToRefreshView);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String result_str) {
        MessageBeans beans = GsonHelper.fromJson(result_str, MessageBeans.class);
        // Status 1 fills the summary rows. Any other value shows the server message and passes the
        // status to the logout handling.
        if (beans.getResult_status() == 1) {
            UInfoBean bean = UserSession.getBeanValue("tel_login", UInfoBean.class);
            // The notice badge is written only for a positive count; otherwise it keeps its
            // previous text.
            if (beans.getData().getGbook_count() > 0) {
                tvTipsNotice.setText(beans.getData().getGbook_count() + "");
            }
            // Each timestamp is passed in its decimal string form to the chat-time formatter.
            tvTimeNotice.setText(DateUtils.formatChatTimestamp(String.valueOf(beans.getData().getLast_g_time())));
            tvNoticeTitle.setText(beans.getData().getGonggao().getTitle() + "");
            // The collected and scanned badges are shown only when their unclicked count is
            // positive, and are hidden otherwise.
            if (beans.getData().getFav_no_click() > 0) {
                tvTipsCollection.setText(beans.getData().getFav_no_click() + "");
                tvTipsCollection.setVisibility(View.VISIBLE);
            } else {
                tvTipsCollection.setVisibility(View.GONE);
            }
            tvCollectionCount.setText(beans.getData().getIs_fav_count() + "");
            tvTimeNotice1.setText(DateUtils.formatChatTimestamp(String.valueOf(beans.getData().getLast_fav_time())));
            tvTimeNotice2.setText(DateUtils.formatChatTimestamp(String.valueOf(beans.getData().getLast_view_time())));
            if (beans.getData().getView_no_click() > 0) {
                tvTipsScan.setText(beans.getData().getView_no_click() + "");
                tvTipsScan.setVisibility(View.VISIBLE);
            } else {
                tvTipsScan.setVisibility(View.GONE);
            }
            tvScannCount.setText(beans.getData().getIs_view_count() + "");
        } else {
            UiUtils.showToast(beans.getResult_str());
            /*强制退出*/
            UserSession.handleLogoutStatus(this, beans.getResult_status() + "");
        }
    }
}
