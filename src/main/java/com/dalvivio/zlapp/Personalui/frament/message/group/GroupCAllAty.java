/*
 * Shows the members of one chat group, taken from a serialized group bean passed in the intent
 * extras, and opens a chat when a member is tapped. initViews reads the bean and group id from the
 * extras. initData then copies the bean's users into the shared users list, builds an adapter over
 * that same list and wires the item clicks, so it depends on initViews having run first. A
 * successful server message removes the entries in removedUsers from the bean and hands the bean
 * back to the caller with result code 101.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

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

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.Myatter.MyAtterBean;
import com.dalvivio.zlapp.bean.messagegroup.MsgGInforBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupCAllAty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.listview)
    ListView listview;
    BaseListAdapter2 adapter;
    /**
     * Set from the "bean" extra in initViews. initData dereferences it without a check, so an
     * intent with no "bean" extra fails there.
     */
    MsgGInforBean groupInfo = null;
    HashMap<String, String> userMap = new HashMap<String, String>();
    /**
     * Falls back to "0" when the intent carries no "gid" extra.
     */
    String groupId = "";
    /**
     * Stays 0 until a successful showResult response with data sets it; while it is 0, every
     * showResult call empties users first.
     */
    int eid = 0;
    /**
     * Backing list for the adapter and also the list the click listener indexes, so list positions
     * and indexes here always match.
     */
    List<MsgGInforBean.DataBean.UsersBean> users=new ArrayList<>();
    /**
     * Its entries are removed from the group bean's own user list after a successful onMessage,
     * then it is emptied.
     */
    List<MsgGInforBean.DataBean.UsersBean> removedUsers=new ArrayList<>();
    // 0: always show the real name; otherwise prefer the nick name when set
    int nickNameMode = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_groupdelaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createMemberPresenter();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showList(String message) {

    }

    @Override
    public void showDetail(String message) {

    }

    @Override
    public void showResult(String message) {
        // The list is cleared before the status is checked, so even a failed response empties it
        // while eid is 0.
        MyAtterBean bean = GsonHelper.fromJson(message, MyAtterBean.class);
        if(eid==0){
            users.clear();
        }
        switch (bean.getResult_status()) {
            case 1:
                if (bean.getData().getData() != null) {
                    eid = bean.getData().getEid();
                }
                break;
            default:
                // Any status other than 1 is first passed as text to the logout handling and then
                // shown as a toast.
                UserSession.handleLogoutStatus(this, "" + bean.getResult_status());
                UiUtils.showToast(bean.getResult_str());
        }

        // Runs on both branches so the list redraws after a clear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
       groupInfo = (MsgGInforBean) getIntent().getExtras().getSerializable("bean");
        groupId = getIntent().getExtras().getString("gid","0");
        if(groupId.equals("0")){
            return;
        }
    }

    @Override
    public void initData() {
        // Copies the members rather than sharing the bean's list, so the adapter's list and
        // groupInfo's user list change independently.
        users.addAll(groupInfo.getData().getUsers());
        showSharePopup();
        adapter = new BaseListAdapter2(GroupCAllAty.this, users) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a new row is inflated and tagged with its holder only once,
                // and later calls reuse the holder from the tag.
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_myallgroup_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Any failure while binding hides this row instead of crashing the list.
                try {
                    // Reset to visible because a recycled row may have been hidden by an earlier
                    // failed bind.
                    convertView.setVisibility(View.VISIBLE);
                    final MsgGInforBean.DataBean.UsersBean bean = (MsgGInforBean.DataBean.UsersBean) items.get(position);
                    // Both branches set the second icon's visibility so a recycled row never keeps
                    // the previous member's state; only utype 2 shows it.
                    if (bean.getUtype()==2) {
                        viewHolder.iv_headimg_resume1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_headimg_resume1.setVisibility(View.GONE);
                    }

                    //显示名称
                    if (nickNameMode == 0) {
                        viewHolder.tvNameResume.setText(bean.getRealname());
                    } else {
                        // An empty nick name falls back to the real name, e.g. nick "" with real
                        // name "Li" shows "Li".
                        if (StringUtils.isEmpty((CharSequence) bean.getNick_name())) {
                            viewHolder.tvNameResume.setText(bean.getRealname());
                        } else {
                            viewHolder.tvNameResume.setText(bean.getNick_name());
                        }
                    }
                    //不显示部门
                    viewHolder.tvDutyResume.setVisibility(View.GONE);
                    ImageLoader.loadProductImage(context, bean.getAvatar(), viewHolder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    convertView.setVisibility(View.GONE);
                }
                return convertView;
            }
        };

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    // Indexes users directly, which is the adapter's list, so the tapped row and
                    // the member match.
                    final MsgGInforBean.DataBean.UsersBean entBean = users.get(position);
                    // Compares with the logged-in user's uid. Tapping yourself opens chat with an
                    // empty bundle and -1234; a utype 2 member opens chat with that uid, jid 0 and
                    // -1; any other member does nothing. Failures, such as a missing stored login
                    // bean, are only printed.
                    if (UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()==entBean.getUid()) {
                        AppNavigator.openChat(currentActivity, new Bundle(),-1234);
                    } else {
                        if (entBean.getUtype()==2) {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("uid",  entBean.getUid());
                            mBundle.putInt("jid", 0);
                            AppNavigator.openChat(currentActivity, mBundle, -1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds one row's views, bound once when the row is inflated and then kept on the row's tag.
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

    protected MessagePresenter2 createMemberPresenter() {
        return new MessagePresenter2();
    }

    /**
     * Converts an adapter position to a child index by subtracting the first visible position,
     * e.g. first visible 5 and position 7 gives child 2. Rows scrolled off screen return null and
     * are left unchanged.
     */
    public void setItemIcon(int position, boolean isSelect) {
        int firstVisibleItem = listview.getFirstVisiblePosition();
        int lastVisibleItem = listview.getLastVisiblePosition();
        View itemView = listview.getChildAt(position - firstVisibleItem);
        if (itemView != null) {
            ImageView iv_headImage = (ImageView) itemView.findViewById(R.id.iv_headimg_resume1);
            if (isSelect) {
                iv_headImage.setImageResource(R.mipmap.app_clockon);
            } else {
                iv_headImage.setImageResource(R.mipmap.app_clockn);
            }
        }
    }

    /**
     * removeAll relies on the member beans' equals to find the entries in removedUsers.
     */
    @Override
    public void onMessage(String message) {
        MsgBean bean = GsonHelper.fromJson(message, MsgBean.class);
        switch (bean.getResult_status()) {
            case 1:
                groupInfo.getData().getUsers().removeAll(removedUsers);
                removedUsers.clear();
                Intent intent=new Intent();
                // The updated bean goes back under the same "bean" key it arrived with, and the
                // activity closes after setting result 101.
                Bundle bundle=new Bundle();bundle.putSerializable("bean",groupInfo);
                intent.putExtras(bundle);
                setResult(101,intent);
                finish();
                break;
            default:
                UiUtils.showToast(bean.getResult_str());
                // On failure the toast comes before the logout handling, the reverse of the order
                // in showResult.
                UserSession.handleLogoutStatus(this, "" + bean.getResult_status());
                break;
        }

    }

    public void showSharePopup() {

    }
}
