/*
 * Shows the user's group chats in a list and keeps that list current. initViews binds the views,
 * builds the row adapter over the shared groups list and asks the MessagePresenter for the groups;
 * the reply arrives in onMessage, which refills groups and refreshes the adapter. initData
 * registers a receiver for the "groupush" broadcast that requests the list again, and onDestroy
 * unregisters it. Tapping a row opens GroupCSettingActivity for that group. initData uses
 * listview, so it needs the binding done in initViews to have run first.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.messagegroup.MsgGroupBean;
import com.dalvivio.zlapp.custom.nineGridImageview.NineGridAdapter;
import com.dalvivio.zlapp.custom.nineGridImageview.LQRNineGridImageView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群聊
 */
public class MygroupCAty extends BaseAty1 implements MessageView {
    /**
     * Backing list shared by the adapter and the click handler; it is cleared and refilled in
     * place so the adapter keeps the same reference.
     */
    List<MsgGroupBean.DataBean> groups = new ArrayList<>();
    BaseListAdapter2 adapter;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @BindView(R.id.listview)
    ListView listview;
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter so the presenter type is chosen in one place; the casts
        // elsewhere in this class expect a MessagePresenter.
        return newPresenter();
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Cached row views, stored as the row's tag so recycled rows skip the id lookups.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        LQRNineGridImageView ivHead;
        @BindView(R.id.tv_tips_message)
        TextView tvTipsMessage;
        @BindView(R.id.tv_name_message)
        TextView tvNameMessage;
        @BindView(R.id.tv_time_message)
        TextView tvTimeMessage;
        @BindView(R.id.tv_content_message)
        TextView tvContentMessage;
        @BindView(R.id.llt)
        LinearLayout llt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class GroupPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the "groupush" action triggers a fresh group list request, whose
            // reply comes back through onMessage.
            if ("groupush".equals(intent.getAction())) {
                ((MessagePresenter) presenter).listGroups();
            }
        }
    }

    @Override
    public void onMessage(String result) {
        // A result_status of 1 replaces the list with the returned data, and an absent data array
        // leaves it empty; any other status shows result_str and passes the status as text to the
        // logout handling, keeping the old list.
        MsgGroupBean beans = GsonHelper.fromJson(result, MsgGroupBean.class);
        if (beans.getResult_status() == 1) {
            groups.clear();
            if (beans.getData() != null) {
                groups.addAll(beans.getData());
            }
        } else {
            UiUtils.showToast(beans.getResult_str());
            UserSession.handleLogoutStatus(this, beans.getResult_status() + "");
        }
        // Runs on both branches so the list redraws after every reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("我的群聊");
        adapter = new BaseListAdapter2(this, groups) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A new row is inflated only when the list has none to recycle; its holder is then
                // kept on the view's tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_mygroupaty_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                try {
                    MsgGroupBean.DataBean item = (MsgGroupBean.DataBean) items.get(position);
                    holder.tvNameMessage.setText(item.getG_name());
                    holder.tvTimeMessage.setText(item.getUptime());
                    holder.tvContentMessage.setText(item.getG_desc());
                    // A fresh nine-grid adapter is made for each bind, and it loads each avatar
                    // string through ImageLoader without the memory cache.
                    NineGridAdapter<String> mAdapter = new NineGridAdapter<String>() {
                        @Override
                        protected void displayImage(Context context, ImageView imageView, String s) {
                            ImageLoader.loadImageNoMemory(s,context,imageView);
                        }

                        @Override
                        protected ImageView createImageView(Context context) {
                            return super.createImageView(context);
                        }
                    };
                    holder.ivHead.setAdapter(mAdapter);
                    holder.ivHead.setImagesData(item.getAvatars());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        ((MessagePresenter) presenter).listGroups();
    }

    GroupPushReceiver receiver;

    @Override
    public void onDestroy() {
        // receiver is null if initData never ran, so the check avoids unregistering a receiver
        // that was never registered.
        if (receiver!=null){unregisterReceiver(receiver);}
        super.onDestroy();

    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("groupush");
        receiver = new GroupPushReceiver();
        registerReceiver(receiver, filter);
        // position indexes groups directly; the item's id goes as "gid" and the whole item as JSON
        // under "bean", and any exception, such as an out-of-range position, is only printed.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    MsgGroupBean.DataBean item = groups.get(position);
                    Bundle args=new Bundle();
                    args.putString("gid", item.getG_id());
                    args.putString("bean", GsonHelper.toJson(item));
                    startActivityWithExtras(GroupCSettingActivity.class, args);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    /**
     * The remaining MessageView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showList(String list) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showByKey(String list) {

    }

    @Override
    public void showDetail(String detail) {

    }

    @Override
    public void showSorted(String list) {

    }

    @Override
    public void showFiltered(String list) {

    }

    @Override
    public void showPage(String list) {

    }

    @Override
    public void showReloaded(String list) {

    }

    @Override
    public void showStatus(String result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygroupaty;
    }

    @Override
    public void onClick(View v) {

    }
}
