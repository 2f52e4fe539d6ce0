/*
 * Lists a group chat's members from an intent bean, lets the user pick members, and sends the
 * picked uids to the presenter. initViews reads the group bean and "gid" from the extras and wires
 * the confirm text only when gid is not "0". initData fills allUsers from that bean, then sets up
 * the adapter and the row click listener; it needs groupInfo to be set already. A row tap toggles
 * the bean's select flag and its membership in selectedUsers, unless rules is 1, and updates the
 * counter on the header. On a success status, onMessage drops the selected users from the bean and
 * returns it with result code 101.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.content.Intent;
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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.Myatter.MyAtterBean;
import com.dalvivio.zlapp.bean.messagegroup.MsgGInforBean;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 群聊删除成员界面
 */

public class GroupCDelAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @BindView(R.id.listview)
    ListView listview;

    /**
     * Assigned in initData; showResult calls notifyDataSetChanged on it, so it must be set before
     * any result arrives.
     */
    BaseListAdapter2 adapter;

    /**
     * 群聊信息
     */
    MsgGInforBean groupInfo = null;

    /**
     * 请求参数
     */
    HashMap<String, String> params = new HashMap<>();

    /**
     * 群聊id
     */
    String groupId = "";

    /**
     * 群聊列表标识
     */
    int eid = 0;

    /**
     * 成员列表
     */
    List<MsgGInforBean.DataBean.UsersBean> allUsers = new ArrayList<>();

    /**
     * 选择的用户
     */
    List<MsgGInforBean.DataBean.UsersBean> selectedUsers = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Goes through newPresenter, and the confirm click casts presenter to MessagePresenter2,
        // so an override must still return that type.
        return newPresenter();
    }

    @Override
    public void showResult(String result) {
        MyAtterBean resume = GsonHelper.fromJson(result, MyAtterBean.class);
        if (eid == 0) {
            allUsers.clear();
        }
        if (resume.getResult_status() == 1) {
            if(resume.getData().getData()!=null) {
                eid = resume.getData().getEid();
            }
        } else {
            // A non-1 status goes to the logout check as a string, then the server message is
            // toasted.
            UserSession.handleLogoutStatus(this, resume.getResult_status() + "");
            UiUtils.showToast(resume.getResult_str());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupdelaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The caller must put a MsgGInforBean under "bean"; missing extras or bean throw here or
        // on the next line.
        groupInfo = (MsgGInforBean) getIntent().getExtras().getSerializable("bean");
        groupId = getIntent().getExtras().getString("gid", "0");
        baseTopText1.setText(groupInfo.getData().getG_name());
        // With the default "0", no listener is attached to the confirm text, so taps can change
        // the counter but nothing is ever sent.
        if(groupId.equals("0"))
        {
            return;
        }
        params.put("g_id", groupId);
        // eid is still its initial 0 at this point.
        params.put("eid", eid + "");
        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
        baseTopText2.setText("确定");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click with nothing selected does nothing and shows no loading.
                if(selectedUsers.size()>0) {
                    // Dismissed in onLoad.
                    showLoading("");
                    // Example: selected uids 12 and 34 build "12,34,", and the trailing comma is
                    // cut to give "12,34".
                    String ids = "";
                    Iterator iterator = selectedUsers.iterator();
                    while (iterator.hasNext()) {
                        ids += ((MsgGInforBean.DataBean.UsersBean) iterator.next()).getUid()+",";
                    }
                    if(ids.endsWith(","))
                    {
                        ids = ids.substring(0,ids.length()-1);
                    }
                    ((MessagePresenter2) presenter).listGroupBans(groupId,ids);
                }
            }
        });


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void initData() {
        topBack(baseTopLeftBtn);
        // Adds the group bean's own user objects, which is what lets onMessage remove the selected
        // ones from that bean.
        allUsers.addAll(groupInfo.getData().getUsers());
        adapter = new BaseListAdapter2(this, allUsers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Inflates and tags a holder only for a fresh row; recycled rows reuse the holder
                // kept in their tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                try {
                    convertView.setVisibility(View.VISIBLE);
                    MsgGInforBean.DataBean.UsersBean bean = (MsgGInforBean.DataBean.UsersBean) items.get(position);
                    holder.iv_headimg_resume1.setVisibility(View.VISIBLE);
                    // Rows with rules 1 always show the off icon, and the click listener never
                    // selects them.
                    if(bean.getRules()==1)
                    {
                        holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockoff);
                    }
                    else {
                        // Drawing from the bean's select flag keeps recycled rows correct after
                        // updateItemIcon changed only the visible views.
                        if (bean.isselect()) {
                            holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockon);
                        } else {
                            holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockn);
                        }
                    }
                    holder.tvNameResume.setText(bean.getRealname());
                    holder.tvDutyResume.setVisibility(View.GONE);
                    ImageLoader.loadProductImage(context, bean.getAvatar(), holder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    // Any failure while filling a row hides it instead of breaking the whole list;
                    // the view is still returned.
                    convertView.setVisibility(View.GONE);
                }
                return convertView;
            }
        };
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final MsgGInforBean.DataBean.UsersBean bean = allUsers.get(i);
                // Taps on rules 1 rows change no selection but still fall through to refresh the
                // header.
                if (bean.getRules() != 1) {
                    if (bean.isselect()) {
                        bean.setIsselect(false);
                        selectedUsers.remove(bean);
                        updateItemIcon(i, false);
                    } else {
                        updateItemIcon(i, true);
                        bean.setIsselect(true);
                        selectedUsers.add(bean);
                    }
                }
                // Example: two selected rows give "确定(2)" in white; none gives plain "确定" in
                // black1.
                if (selectedUsers.size() > 0) {
                    baseTopText2.setText("确定(" + selectedUsers.size() + ")");
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    baseTopText2.setText("确定");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /***
     * 更新item img
     */
    public void updateItemIcon(int index, boolean selected) {
        // Changes only the icon of an on-screen row, avoiding a full adapter refresh.
        int firstVisiblePosition = listview.getFirstVisiblePosition();
        int lastVisiblePosition = listview.getLastVisiblePosition();
        // Child index is position minus first visible, e.g. position 12 with first visible 10
        // gives child 2; getChildAt returns null when the row is off screen, so nothing is changed
        // and getView draws it later from the flag.
        View convertV1 = listview.getChildAt(index - firstVisiblePosition);
        if (convertV1 != null) {
            ImageView img = (ImageView) convertV1.findViewById(R.id.iv_headimg_resume1);
            if (selected) {
                img.setImageResource(R.mipmap.app_clockon);
            } else {
                img.setImageResource(R.mipmap.app_clockn);
            }
        }
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void onLoad() {
        // Ends the loading shown when the confirm text was clicked.
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        MsgBean bean = GsonHelper.fromJson(result,MsgBean.class);
        if(bean.getResult_status()==1)
        {
            // The selected beans are the same objects held in the group bean's list, so removeAll
            // drops exactly them before the bean is returned.
            groupInfo.getData().getUsers().removeAll(selectedUsers);
            selectedUsers.clear();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",groupInfo);
            intent.putExtras(bundle);
            // Result code 101 with the updated bean under "bean" lets the caller refresh its copy
            // of the group.
            setResult(101,intent);
            finish();
        }
        else{
            // On failure the selection is kept, so the user can try again.
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }
    }

    /**
     * Row view holder bound once per inflated row and kept as the row view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_headimg_resume)
        ImageView ivHeadimgResume;
        @BindView(R.id.tv_name_resume)
        TextView tvNameResume;
        @BindView(R.id.tv_duty_resume)
        TextView tvDutyResume;
        @BindView(R.id.re_llt)
        LinearLayout reLlt;
        @BindView(R.id.iv_headimg_resume1)
        ImageView iv_headimg_resume1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
