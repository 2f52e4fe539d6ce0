/*
 * Shows the user's group chats, each row with the group name, update time, description and a
 * nine-grid of member avatars. initViews builds the adapter and then calls listGroups, and
 * onMessage replaces the list with the parsed reply. initData registers a receiver for the
 * "groupush" broadcast that calls listGroups again, and onDestroy unregisters it. Tapping a row
 * opens the group settings screen with the group id and the group as JSON text.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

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
import com.dalvivio.zlapp.custom.nineGridImageview.LQRNineGridImageView;
import com.dalvivio.zlapp.custom.nineGridImageview.NineGridAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MygroupAty extends BaseAty1 implements MessageView
{

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @BindView(R.id.listview)
    ListView listview;

    BaseListAdapter2 groupAdapter;
    /**
     * Created and registered in initData. onDestroy unregisters it only if it exists.
     */
    GroupPushReceiver pushReceiver;
    /**
     * Rows shown by groupAdapter, also read by position in the click listener. onMessage refills
     * this same list in place.
     */
    List<MsgGroupBean.DataBean> groups = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygroupaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("我的群聊");
        groupAdapter = new BaseListAdapter2(this, groups) {
            @SuppressWarnings("unchecked")
            @Override
            public View getView(final int i, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_mygroupaty_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();
                try {
                    MsgGroupBean.DataBean msgInfo = (MsgGroupBean.DataBean) items.get(i);
                    holder.tvNameMessage.setText(msgInfo.getG_name());//gname
                    holder.tvTimeMessage.setText(msgInfo.getUptime());
                    holder.tvContentMessage.setText(msgInfo.getG_desc());
                    // A new grid adapter is made on every bind and loads each avatar string with
                    // loadImageNoMemory. Avatars are passed to the grid only when the list is
                    // non-null.
                    NineGridAdapter<String> nineGridAdapter = new NineGridAdapter<String>() {
                        @Override
                        protected void displayImage(Context context, ImageView imageView, String item) {
                            ImageLoader.loadImageNoMemory(item, context, imageView);
                        }

                        @Override
                        protected ImageView createImageView(Context context) {
                            return super.createImageView(context);
                        }
                    };
                    holder.ivHead.setAdapter(nineGridAdapter);
                    if(msgInfo.getAvatars()!=null)
                        holder.ivHead.setImagesData(msgInfo.getAvatars());
                } catch (Exception e) {
                    // A failed bind is only logged. The row is returned as it is, so fields not
                    // yet set keep the values of the row it was recycled from.
                    e.printStackTrace();
                }
                return convertView;
            }
        };
        // The load starts after the adapter is set, so onMessage always has an adapter to
        // notify.
        listview.setAdapter(groupAdapter);
        ((MessagePresenter) presenter).listGroups();
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before initData registered the receiver.
        // Unregistering happens before super.onDestroy.
        if (null != pushReceiver)
            unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        // Only this action passes the filter.
        filter.addAction("groupush");
        pushReceiver = new GroupPushReceiver();
        // Registered on this activity, so a "groupush" broadcast triggers a reload only while it
        // stays registered.
        registerReceiver(pushReceiver, filter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Any failure in building the extras or starting the screen is logged, and no
                    // screen opens.
                    MsgGroupBean.DataBean bean = groups.get(position);
                    Bundle bundle = new Bundle();
                    // The settings screen gets "gid" as a string and "bean" as the group's JSON
                    // text rather than a serialized object.
                    bundle.putString("gid", bean.getG_id());
                    bundle.putString("bean", GsonHelper.toJson(bean));
                    startActivityWithExtras(com.dalvivio.zlapp.companyui.frament.message.group.GroupCSettingActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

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

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showList(String s) {

    }

    @Override
    public void onRefresh() {
        // onRefresh shows a spinner and onLoad hides it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showDetail(String s) {

    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void onMessage(String s) {
        //加载我的群成功
        MsgGroupBean bean = GsonHelper.fromJson(s, MsgGroupBean.class);
        // A success status replaces the whole list, even with empty data. A failure keeps the
        // current rows, shows the message and passes the status to logout handling. The adapter is
        // notified in both cases.
        if (bean.getResult_status() == 1) {
            groups.clear();
            if (bean.getData() != null)
                groups.addAll(bean.getData());
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSorted(String s) {

    }

    @Override
    public void showFiltered(String s) {

    }

    @Override
    public void showStatus(String s) {

    }

    @Override
    public void showByKey(String s) {

    }

    @Override
    public void showReloaded(String s) {

    }

    @Override
    public void showPage(String s) {

    }

    /**
     * An inner class so it can reach presenter. Each broadcast reloads the full list through
     * listGroups.
     */
    class GroupPushReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter in initData already admits only "groupush". This check repeats it before
            // the list is requested again.
            if ("groupush".equals(action)) {
                ((MessagePresenter) presenter).listGroups();
            }
        }
    }
}
