/*
 * Shows a header with three summary rows (notices, collected, viewed) above a paged list of
 * followed people, each row opening a chat screen when tapped. initViews binds the views, asks
 * MessagePresenter2 for the header summary and for the first listFollows page, and installs the
 * pull listeners and the list adapter; initData adds the row click handler. showResult fills the
 * list and onMessage fills the header from their JSON strings. Paging runs on the eid cursor: 0
 * asks for the first page and, once stored from a response, means no more pages remain.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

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

import com.dalvivio.zlapp.Personalui.chatperpson.ChatperAty;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.Myatter.MyAtterBean;
import com.dalvivio.zlapp.bean.message.MessageBeans;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */

public class MYattentionAtyW extends BaseAty1 implements MessageView2 {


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
     * Cursor sent as the "eid" parameter and replaced by each successful showResult; e.g. first
     * request eid 0, response eid 57, next footer pull sends 57, and a later response of 0 makes
     * the footer pull stop without a request.
     */
    int eid = 0;
    HashMap<String, String> params = new HashMap<>();
    BaseListAdapter2 adapter;
    /**
     * Rows for the followed-entry list; showResult fills it and the row click handler in initData
     * reads it by position.
     */
    List<MyAtterBean.DataBeanX.DataBean> attentionList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_myattention;
    }

    Intent intent;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, which is why initViews and the listeners can cast presenter
        // to MessagePresenter2.
        return newPresenter();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Hides the loading indicator shown in initViews and ends both header and footer refresh
        // states.
        dismissLoading();
        finishRefreshAll(pullToRefreshView);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showResult(String data) {
        // The refresh state is ended before the response is examined, so it stops whatever the
        // outcome.
        finishRefreshAll(pullToRefreshView);
        MyAtterBean bean = GsonHelper.fromJson(data, MyAtterBean.class);
        // eid still holds the cursor the request used, so 0 means a first page (initial load or
        // header pull) and old rows are dropped, even if the response then fails.
        if (eid == 0) {
            attentionList.clear();
        }
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null) {
                attentionList.addAll(bean.getData().getData());
            }
            eid = bean.getData().getEid();
        } else {
            // The cursor is left unchanged on failure, so a later pull asks for the same page
            // again.
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            UiUtils.showToast(bean.getResult_str());
        }
        // Runs on every path so the list shows the clearing as well as any new rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(String data) {
    }

    @Override
    public void showDetail(String data) {

    }

    @Override
    public void onMessage(String result) {
        MessageBeans bean = GsonHelper.fromJson(result, MessageBeans.class);
        if (bean.getResult_status() == 1) {
            UInfoBean uInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
            // Only a positive count updates the notice badge and its visibility is never changed
            // here, so with 0 it keeps its earlier text.
            if (bean.getData().getGbook_count() > 0) {
                tvTipsNotice.setText("" + bean.getData().getGbook_count());
            }
            tvTimeNotice.setText(DateUtils.formatChatTimestamp(String.valueOf(bean.getData().getLast_g_time())));
            tvNoticeTitle.setText(bean.getData().getGonggao().getTitle() + "");
            // Unread collection count is shown as a badge above 0 and hidden otherwise; the view
            // count below follows the same rule.
            if (bean.getData().getFav_no_click() > 0) {
                tvTipsCollection.setText("" + bean.getData().getFav_no_click());
                tvTipsCollection.setVisibility(View.VISIBLE);
            } else {
                tvTipsCollection.setVisibility(View.GONE);
            }
            tvCollectionCount.setText("" + bean.getData().getIs_fav_count());
            tvTimeNotice1.setText(DateUtils.formatChatTimestamp(String.valueOf(bean.getData().getLast_fav_time())));
            tvTimeNotice2.setText(DateUtils.formatChatTimestamp(String.valueOf(bean.getData().getLast_view_time())));
            if (bean.getData().getView_no_click() > 0) {
                tvTipsScan.setText("" + bean.getData().getView_no_click());
                tvTipsScan.setVisibility(View.VISIBLE);
            } else {
                tvTipsScan.setVisibility(View.GONE);
            }
            tvScannCount.setText("" + bean.getData().getIs_view_count());


        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    @Override
    public void initViews() {
        // Must come first: every view field used below is null until binding runs.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("我的关注");
        MessagePresenter2 messagePresenter2 = (MessagePresenter2) presenter;
        messagePresenter2.listXiaoxiPage();
        llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MYattentionAtyW.this, NoticeActivityW.class));
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MYattentionAtyW.this, CollectedActivityW.class);
                intent.putExtra("state", "collected");
                // Passes the count text currently shown, i.e. what onMessage last set, or the
                // layout's own text if it has not run.
                intent.putExtra("num", tvCollectionCount.getText().toString());
                startActivity(intent);
            }
        });
        llScann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MYattentionAtyW.this, CollectedActivityW.class);
                intent.putExtra("num", tvScannCount.getText().toString());
                // Same target screen as the collection row, told apart only by the "state" extra.
                intent.putExtra("state", "scanned");
                startActivity(intent);

            }
        });


        // First page request: eid is still 0 here, so showResult will replace the list.
        params.put("eid", eid + "");
        showLoading("");
        messagePresenter2.listFollows(params);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // eid 0 means there is no further page to load
                if (eid == 0) {
                    pullToRefreshView.onFooterRefreshComplete();
                    return;
                }
                params.put("eid", eid + "");
                ((MessagePresenter2) presenter).listFollows(params);

            }
        });
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Resetting the cursor makes showResult clear the list when this page arrives.
                eid = 0;
                params.put("eid", eid + "");
                ((MessagePresenter2) presenter).listFollows(params);

            }
        });


        adapter = new BaseListAdapter2(this, attentionList) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ViewHolder holder;
                // A row is inflated and tagged with its holder only when no recycled row is
                // offered; otherwise the tagged holder is reused.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                try {
                    // A recycled row may have been hidden by the catch below, so it is made
                    // visible again first.
                    view.setVisibility(View.VISIBLE);
                    MyAtterBean.DataBeanX.DataBean bean = (MyAtterBean.DataBeanX.DataBean) items.get(position);
                    holder.tvNameResume.setText(bean.getZhaopin_info().getRealname());
                    // Second line joins zhiwei and c_name, e.g. "Cook" and "Hotel" give "Cook  |
                    // Hotel".
                    holder.tvDutyResume.setText(bean.getZhaopin_info().getZhiwei() + "  |  " + bean.getZhaopin_info().getC_name());

                    ImageLoader.loadProductImage(context, bean.getZhaopin_info().getAvatar(), holder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    // Any failure while filling the row, such as a missing zhaopin_info, hides the
                    // row instead of crashing the list.
                    view.setVisibility(View.GONE);
                }
                return view;
            }
        };

        clvMessage.setAdapter(adapter);
    }


    @Override
    public void initData() {
        clvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Bundle bundle = new Bundle();
                    intent = new Intent(MYattentionAtyW.this, ChatperAty.class);
                    // position indexes attentionList directly; any exception, e.g. a missing
                    // zhaopin_info, is only logged and the tap opens nothing.
                    bundle.putInt("uid", attentionList.get(position).getUid());
                    bundle.putInt("jid", attentionList.get(position).getZhaopin_info().getNow_job_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Protected so a subclass can supply another presenter; createPresenter returns whatever this
     * gives.
     */
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    /**
     * Views of one list row, filled by ButterKnife.bind in the constructor and reused through the
     * row view's tag.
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
}
