/*
 * Shows a paged list of people, each row with name, height, school, sex icon and avatar, under
 * notice, collection and scan summary tiles. initViews binds views, wires tile clicks and
 * pull-to-refresh, builds the adapter and sends the first listFollows request with eid 0.
 * showResult loads each reply into attentionList and moves the cursor lastEid, so a header refresh
 * (cursor 0) replaces the list and a footer refresh appends to it. onMessage fills the tiles, and
 * initData opens a chat screen for a tapped row.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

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
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperAty;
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
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.NoticeActivityW;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MYattentionAtyJ extends BaseAty1 implements MessageView2 {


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
     * showResult calls notifyDataSetChanged on this after every reply, so it must be built in
     * initViews before the first reply is handled.
     */
    BaseListAdapter2 adapter;


    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    Intent launchIntent;


    /**
     * Paging cursor: 0 means start over. Each successful reply stores its eid here; for example, a
     * reply with eid 57 makes the next footer refresh send eid=57, while a reply with eid 0 makes
     * footer refresh stop without a request.
     */
    int lastEid = 0;
    /**
     * Shared by every listFollows call; only the eid key is written, and it is overwritten before
     * each call.
     */
    HashMap<String, String> params = new HashMap<>();
    List<MyAtterBean.DataBeanX.DataBean> attentionList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Every call in this class casts presenter to MessagePresenter2, so the object returned
        // here must be of that type.
        return newPresenter();
    }

    /**
     * onReset, onClick and onRefresh do nothing here; clicks and pull-to-refresh go through the
     * listeners set in initViews.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * showList and showDetail ignore their argument; this screen fills its list only in
     * showResult.
     */
    @Override
    public void showList(String rt) {
    }

    @Override
    public void showDetail(String rt) {
    }

    @Override
    public void showResult(String rt) {
        // Stops both spinners before parsing, so they end even if the lines below throw.
        finishRefreshAll(pullToRefreshView);
        MyAtterBean myAtterBean = GsonHelper.fromJson(rt, MyAtterBean.class);
        // A cursor of 0 means a first load or a header refresh, so the reply replaces the list.
        // The clear runs before the status check, so a failed first page leaves the list empty.
        if (lastEid == 0) { attentionList.clear(); }

        // On status 1, rows are appended when present, and the cursor moves even for a page with
        // no rows.
        if (myAtterBean.getResult_status() == 1) {
            if(myAtterBean.getData().getData()!=null){
                attentionList.addAll(myAtterBean.getData().getData());
            }
            lastEid = myAtterBean.getData().getEid();
        } else {
            // On any other status the cursor is left unchanged.
            UserSession.handleLogoutStatus(this, myAtterBean.getResult_status() + "");
            UiUtils.showToast(myAtterBean.getResult_str());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myattention;
    }

    @Override
    public void initViews() {
        // Must run first: every view field used below is null until bound.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("我的关注");
        ((MessagePresenter2) presenter).listXiaoxiPage();
        llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MYattentionAtyJ.this, NoticeActivityW.class));
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tiles open CollectedCActivityJ and differ only in the state extra and in
                // which count text they pass as num.
                launchIntent = new Intent(MYattentionAtyJ.this, CollectedCActivityJ.class);
                launchIntent.putExtra("state", "collected");
                launchIntent.putExtra("num", tvCollectionCount.getText().toString());
                startActivity(launchIntent);
            }
        });
        llScann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchIntent = new Intent(MYattentionAtyJ.this, CollectedCActivityJ.class);
                launchIntent.putExtra("num", tvScannCount.getText().toString());
                launchIntent.putExtra("state", "scanned");
                startActivity(launchIntent);
            }
        });

        // lastEid is still 0 here, so this asks for the first page; onLoad dismisses the loading
        // dialog.
        params.put("eid", lastEid + "");
        showLoading("");
        ((MessagePresenter2) presenter).listFollows(params);

        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // With a cursor of 0 there is nothing to continue from, so only the spinner is
                // stopped.
                if(lastEid==0){
                    pullToRefreshView.onFooterRefreshComplete();
                    return;
                }

                params.put("eid", lastEid + "");
                ((MessagePresenter2) presenter).listFollows(params);
            }
        });

        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                lastEid = 0;
                params.put("eid", lastEid + "");
                ((MessagePresenter2) presenter).listFollows(params);
            }
        });
        adapter = new BaseListAdapter2(this, attentionList) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                // A recycled row keeps its ViewHolder in the tag, so views are looked up once per
                // inflated row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Any exception while filling a row, such as a null zhaopin_info, hides that row
                // instead of crashing the list. VISIBLE is set first so that a recycled row hidden
                // earlier shows again.
                try {
                    convertView.setVisibility(View.VISIBLE);
                    MyAtterBean.DataBeanX.DataBean dataBean = (MyAtterBean.DataBeanX.DataBean) items.get(position);

                    holder.tvNameResume.setText(dataBean.getZhaopin_info().getRealname());
                    // For example, shengao 170 and by_school "A" give "170cm  |  A".
                    holder.tvDutyResume.setText(dataBean.getZhaopin_info().getShengao() + "cm  |  " + dataBean.getZhaopin_info().getBy_school());

                    // usex 2 gets app_sex1; any other value, 0 included, gets app_sex0.
                    if (dataBean.getZhaopin_info().getUsex() == 2) {
                        holder.tvNameResume.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_sex1), null);
                    } else {
                        holder.tvNameResume.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_sex0), null);
                    }
                    ImageLoader.loadProductImage(context, dataBean.getZhaopin_info().getAvatar(), holder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    convertView.setVisibility(View.GONE);
                }
                return convertView;
            }
        };

        clvMessage.setAdapter(adapter);
    }

    @Override
    public void onLoad() {
        dismissLoading();
        finishRefreshAll(pullToRefreshView);
    }

    @Override
    public void onMessage(String msg) {
        MessageBeans messageBeans = GsonHelper.fromJson(msg, MessageBeans.class);
        if (messageBeans.getResult_status() == 1) {
            UInfoBean uInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
            // The notice tip is only set for a positive count; at zero it keeps its previous text,
            // unlike the collection and scan tips, which are hidden.
            if (messageBeans.getData().getGbook_count() > 0) {
                tvTipsNotice.setText(messageBeans.getData().getGbook_count() + "");
            }
            tvTimeNotice.setText(DateUtils.formatChatTimestamp(String.valueOf(messageBeans.getData().getLast_g_time())));
            tvNoticeTitle.setText(messageBeans.getData().getGonggao().getTitle() + "");

            if (messageBeans.getData().getFav_no_click() > 0) {
                tvTipsCollection.setText(messageBeans.getData().getFav_no_click() + "");
                tvTipsCollection.setVisibility(View.VISIBLE);
            } else {
                tvTipsCollection.setVisibility(View.GONE);
            }
            // The collection tile's click handler passes this text as num.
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
            UserSession.handleLogoutStatus(this, messageBeans.getResult_status() + "");
        }

    }

    @Override
    public void initData() {
        //进入聊天界面
        clvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception, such as a position outside attentionList or a null zhaopin_info,
                // is only printed and no screen opens.
                try {
                    Bundle bundle = new Bundle();
                    launchIntent = new Intent(MYattentionAtyJ.this, ChatperAty.class);
                    bundle.putInt("uid", attentionList.get(position).getUid());
                    bundle.putInt("jid", attentionList.get(position).getZhaopin_info().getNow_job_id());
                    launchIntent.putExtras(bundle);
                    startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An override must still return a MessagePresenter2, because of the casts in this class.
     */
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }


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
