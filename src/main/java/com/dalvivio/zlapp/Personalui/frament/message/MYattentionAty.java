/*
 * Shows a paged list of followed entries below summary rows for notices, collections and views.
 * initViews binds the views, wires the summary rows to NoticeActivity and CollectedActivity, and
 * sends the first listFollows request with eid 0. It also sets header and footer pulls that reuse
 * the same params map. showResult parses a JSON reply into dataList and advances the eid cursor,
 * onMessage parses another reply into the summary counters and badges, and onLoad ends the loading
 * and pull indicators. dataList is shared by the adapter built in initViews and by the item click
 * listener set in initData, which opens a chat for the tapped row.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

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
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.Myatter.MyAtterBean;
import com.dalvivio.zlapp.bean.message.MessageBeans;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MYattentionAty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_tips_notice)
    TextView tvTipsNotice;
    @BindView(R.id.tv_time_notice)
    TextView tvTimeNotice;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_tips_collection)
    TextView tvTipsCollection;
    @BindView(R.id.tv_time_notice1)
    TextView tvTimeNotice1;
    @BindView(R.id.tv_collection_count)
    TextView tvCollectionCount;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_tips_scan)
    TextView tvTipsScan;
    @BindView(R.id.tv_time_notice2)
    TextView tvTimeNotice2;
    @BindView(R.id.tv_scann_count)
    TextView tvScannCount;
    @BindView(R.id.ll_scann)
    LinearLayout llScann;
    @BindView(R.id.clv_message)
    CustomListview clvMessage;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.PullToRefreshView)
    PullToRefreshView pullToRefreshView;
    /**
     * Both summary-row click listeners reuse this field, and each click overwrites it with a fresh
     * Intent before starting it.
     */
    Intent collectedIntent;
    BaseListAdapter2 adapter;
    /**
     * Paging cursor for the follow list. 0 requests the first page, and after each successful
     * reply it holds the eid the server returned, to be used for the next page.
     */
    int eid = 0;
    /**
     * Shared request map. Only the "eid" entry is ever set, and it is overwritten before every
     * listFollows call.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * Backing list handed to the adapter and also read by the item click listener, so both see the
     * same row at a given position.
     */
    List<MyAtterBean.DataBeanX.DataBean> dataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_myattention;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // newPresenter is protected, so a subclass may override it. The casts to MessagePresenter2
        // elsewhere in this class require any override to still return that type.
        return newPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void showResult(String string) {
        // The pull indicators are stopped before the reply is parsed, so they end even when the
        // reply reports an error.
        finishRefreshAll(pullToRefreshView);
        MyAtterBean myAtterBean = GsonHelper.fromJson(string, MyAtterBean.class);
        // At this point eid still holds the cursor that was sent with this request. A first-page
        // reply (eid 0) therefore replaces the list, while a later page appends to it. For
        // example, a header pull sends 0, so the list is cleared and refilled; eid then becomes
        // the returned value, say 20, and the next footer pull sends 20.
        if (eid == 0) {
            dataList.clear();
        }
        if (myAtterBean.getResult_status() == 1) {
            if (myAtterBean.getData().getData() != null)
                dataList.addAll(myAtterBean.getData().getData());
            // The server's eid becomes the cursor for the next footer pull. A returned 0 makes
            // later footer pulls stop at once.
            eid = myAtterBean.getData().getEid();
        } else {
            // Any status other than 1 is passed as text to handleLogoutStatus, and its message is
            // shown as a toast. The list keeps its rows, unless it was already cleared because eid
            // was 0.
            UserSession.handleLogoutStatus(this, "" + myAtterBean.getResult_status());
            UiUtils.showToast(myAtterBean.getResult_str());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // The @BindView fields stay null until this call, so binding must come before every use
        // below.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("我的关注");
        ((MessagePresenter2) presenter).listXiaoxiPage();
        llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MYattentionAty.this, NoticeActivity.class));

            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectedIntent = new Intent(MYattentionAty.this, CollectedActivity.class);
                // The "num" extra carries whatever text the count view from onMessage shows at
                // click time. "state" is "collected" here and "scanned" for the views row below.
                collectedIntent.putExtra("state", "collected");
                collectedIntent.putExtra("num", tvCollectionCount.getText().toString());
                startActivity(collectedIntent);
            }
        });
        llScann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectedIntent = new Intent(MYattentionAty.this, CollectedActivity.class);
                collectedIntent.putExtra("num", tvScannCount.getText().toString());
                collectedIntent.putExtra("state", "scanned");
                startActivity(collectedIntent);
            }
        });


        // The first request goes out with eid 0, which also makes showResult clear the list. The
        // loading shown next is dismissed in onLoad.
        params.put("eid", eid + "");
        showLoading("");
        ((MessagePresenter2) presenter).listFollows(params);

        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // With eid 0 there is no next-page cursor, so the footer indicator is ended
                // without sending a request.
                if (eid == 0) {
                    pullToRefreshView.onFooterRefreshComplete();
                } else {
                    params.put("eid", eid + "");
                    ((MessagePresenter2) presenter).listFollows(params);
                }
            }
        });

        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Resetting eid to 0 both requests the first page and makes showResult replace the
                // list rather than append to it.
                eid = 0;
                params.put("eid", eid + "");
                ((MessagePresenter2) presenter).listFollows(params);
            }
        });


        adapter = new BaseListAdapter2<MyAtterBean.DataBeanX.DataBean>(MYattentionAty.this, dataList) {
            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                ViewHolder vh = null;
                // Each row is inflated once and its ViewHolder stored as the view's tag, and
                // recycled views reuse that holder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    vh = new ViewHolder(convertView);
                    convertView.setTag(vh);
                } else {
                    vh = (ViewHolder) convertView.getTag();
                }
                // An exception while filling the row, such as one from a null zhaopin_info, hides
                // the row with GONE instead of failing the list. Setting VISIBLE first undoes that
                // hiding for a recycled view.
                try {
                    convertView.setVisibility(View.VISIBLE);
                    MyAtterBean.DataBeanX.DataBean dataBean = items.get(position);
                    vh.tvNameResume.setText(dataBean.getZhaopin_info().getRealname());
                    // Joins zhiwei and c_name with "  |  ", so the values A and B show as "A  |
                    // B".
                    vh.tvDutyResume.setText(dataBean.getZhaopin_info().getZhiwei() + "  |  " + dataBean.getZhaopin_info().getC_name());

                    ImageLoader.loadProductImage(context, dataBean.getZhaopin_info().getAvatar(), vh.ivHeadimgResume, 1);
                } catch (Exception e) {
                    convertView.setVisibility(View.GONE);
                }
                return convertView;


            }
        };
        clvMessage.setAdapter(adapter);


    }

    /**
     * Holds one row's views. The constructor fills the fields from the inflated row through
     * ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.iv_headimg_resume)
        ImageView ivHeadimgResume;
        @BindView(R.id.iv_headimg_resume1)
        ImageView iv_headimg_resume1;
        @BindView(R.id.tv_name_resume)
        TextView tvNameResume;
        @BindView(R.id.tv_duty_resume)
        TextView tvDutyResume;
        @BindView(R.id.re_llt)
        LinearLayout reLlt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void initData() {
        clvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position indexes dataList directly. An out-of-range index or a null
                // zhaopin_info is caught, and its stack trace is only printed.
                try {
                    Bundle bundle = new Bundle();
                    // The chat is opened with the row's uid and its now_job_id, stored under the
                    // keys "uid" and "jid".
                    bundle.putInt("uid", dataList.get(position).getUid());
                    bundle.putInt("jid", dataList.get(position).getZhaopin_info().getNow_job_id());
                    AppNavigator.openChat(currentActivity, bundle, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onLoad() {
        // Ends both the loading state started in initViews and any active pull indicator.
        dismissLoading();
        finishRefreshAll(pullToRefreshView);
    }

    @Override
    public void onMessage(String string) {
        MessageBeans messageBeans = GsonHelper.fromJson(string, MessageBeans.class);
        // Only status 1 fills the summary. Any other status shows its message and is passed to
        // handleLogoutStatus.
        if (messageBeans.getResult_status() == 1) {
            UInfoBean userBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
            // The notice count is written only when it is positive. Otherwise the view keeps its
            // earlier text.
            if (messageBeans.getData().getGbook_count() > 0) {
                tvTipsNotice.setText(messageBeans.getData().getGbook_count() + "");
            }
            tvTimeNotice.setText(DateUtils.formatChatTimestamp(String.valueOf(messageBeans.getData().getLast_g_time())));
            tvNoticeTitle.setText(messageBeans.getData().getGonggao().getTitle() + "");
            // The same badge rule applies to collections and views: a positive unclicked count is
            // shown as text, so 3 shows "3", while 0 or less hides the badge.
            if (messageBeans.getData().getFav_no_click() > 0) {
                tvTipsCollection.setText(messageBeans.getData().getFav_no_click() + "");
                tvTipsCollection.setVisibility(View.VISIBLE);
            } else {
                tvTipsCollection.setVisibility(View.GONE);
            }
            // These totals are read back later by the summary-row click listeners as the "num"
            // extra.
            tvCollectionCount.setText(messageBeans.getData().getIs_fav_count() + "");
            tvTimeNotice1.setText(DateUtils.formatChatTimestamp(String.valueOf(messageBeans.getData().getLast_fav_time())));
            tvTimeNotice2.setText(DateUtils.formatChatTimestamp(String.valueOf(messageBeans.getData().getLast_view_time())));
            if (messageBeans.getData().getView_no_click() > 0) {
                tvTipsScan.setText(messageBeans.getData().getView_no_click() + "");
                tvTipsScan.setVisibility(View.VISIBLE);
            } else {
                tvTipsScan.setVisibility(View.GONE);
            }
            tvScannCount.setText(messageBeans.getData().getIs_view_count() + "");
        } else {
            UiUtils.showToast(messageBeans.getResult_str());
            UserSession.handleLogoutStatus(MYattentionAty.this, "" + messageBeans.getResult_status());

        }
    }

    @Override
    public void showList(String string) {

    }

    @Override
    public void showDetail(String string) {

    }
}
