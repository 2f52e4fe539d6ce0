/*
 * Shows a group's members in a list, and tapping a member opens a chat with them. initData takes
 * the group bean, a group id and a job id from the launching intent. initViews copies the bean's
 * users into the users list, which the adapter draws, and sets up the tap handler. Presenter
 * results come back through the MessageView2 callbacks. showResult updates the lastEid paging
 * cursor and refreshes the list. On success, onMessage removes the members in removedUsers from
 * the group bean and returns the bean to the caller.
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
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑成员
 */
public class GroupCCAllAty extends BaseAty1 implements MessageView2 {
    

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Created in initViews over users; showResult calls it, so results must not arrive before
     * initViews has run.
     */
    BaseListAdapter2 adapter;
    /**
     * Group data from the 'bean' extra; initViews reads its users, and onMessage edits it and
     * sends it back to the caller.
     */
    MsgGInforBean groupInfo = null;
    HashMap<String, String> params = new HashMap<>();
    String groupId = "";
    /**
     * Job id from the 'jid' extra (0 when absent), put in the bundle with each member uid when a
     * chat is opened.
     */
    int jobId;
    /**
     * Paging cursor. While it is 0, showResult empties users first; a successful response with
     * non-null data stores its eid here.
     */
    int lastEid = 0;
    List<MsgGInforBean.DataBean.UsersBean> users = new ArrayList<MsgGInforBean.DataBean.UsersBean>();
    /**
     * Members to drop from groupInfo once onMessage sees success; it is cleared afterwards so the
     * same removals are not applied twice.
     */
    List<MsgGInforBean.DataBean.UsersBean> removedUsers = new ArrayList<MsgGInforBean.DataBean.UsersBean>();
    /**
     * 0 shows real names; any other value shows the nickname, falling back to the real name when
     * the nickname is empty.
     */
    int nameMode = 0;


    @Override
    protected WeakReferenceHolder createPresenter() {
        // Supplies a MessagePresenter2, whose responses arrive through the MessageView2 callbacks
        // in this class.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupdelaty;
    }


    @Override
    public void onClick(View arg0) {
        
    }

    @Override
    public void showResult(String response) {
        MyAtterBean bean = GsonHelper.fromJson(response, MyAtterBean.class);
        // 清理数据源
        if (lastEid == 0) {
            users.clear();
        }
        // Status 1 is success; any other status goes to the logout check, and its message is shown
        // as a toast.
        if (bean.getResult_status() == 1) {
            if (null != bean.getData().getData()) {
                lastEid = bean.getData().getEid();
            }
        } else {
            UserSession.handleLogoutStatus(GroupCCAllAty.this, bean.getResult_status() + "");
            UiUtils.showToast(bean.getResult_str());
        }
        // 刷新列表
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds one row's views; it is stored as the row view's tag so recycled rows skip the view
     * lookups.
     */
    static class ViewHolder {
        @BindView(R.id.iv_headimg_resume1)
        ImageView iv_headimg_resume1;

        @BindView(R.id.iv_headimg_resume)
        ImageView ivHeadimgResume;


        @BindView(R.id.tv_name_resume)
        TextView tvNameResume;

        @BindView(R.id.re_llt)
        LinearLayout reLlt;

        @BindView(R.id.tv_duty_resume)
        TextView tvDutyResume;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);

        // Requires the intent to carry extras with a serializable 'bean'; 'gid' defaults to "0"
        // when absent.
        groupInfo = (MsgGInforBean) getIntent().getExtras().getSerializable("bean");
        groupId = getIntent().getExtras().getString("gid", "0");
        jobId = getIntent().getExtras().getInt("jid", 0);
        if (groupId.equals("0")) {
            return;
        }
    }

    @Override
    public void initViews() {
        // Needs groupInfo from initData, so initData must run before this.
        users.addAll(groupInfo.getData().getUsers());

        adapter = new BaseListAdapter2(this, users) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                View v = convertView;

                // When there is no recycled view, a row is inflated and a new holder is attached
                // as its tag; otherwise the tagged holder is reused.
                if (v == null) {
                    LayoutInflater li = LayoutInflater.from(context);
                    v = li.inflate(R.layout.activity_myallgroup_item, null);
                    holder = new ViewHolder(v);
                    v.setTag(holder);
                } else {
                    holder = (ViewHolder) v.getTag();
                }

                // Any exception while filling the row hides the row instead of propagating.
                // Visibility is reset to visible first because a recycled view may have been
                // hidden earlier.
                try {
                    v.setVisibility(View.VISIBLE);
                    MsgGInforBean.DataBean.UsersBean bean = (MsgGInforBean.DataBean.UsersBean) items.get(position);

                    // utype 2 shows the second image view; any other value removes it from the
                    // layout.
                    if (bean.getUtype()==2) {
                        holder.iv_headimg_resume1.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_headimg_resume1.setVisibility(View.GONE);
                    }

                    if (nameMode == 0) {
                        holder.tvNameResume.setText(bean.getRealname());

                    } else {
                        if (StringUtils.isEmpty(bean .getNick_name()))
                            holder.tvNameResume.setText(bean .getRealname());
                        else
                            holder.tvNameResume.setText(bean.getNick_name());
                    }
                    // The duty line is hidden for every row in this list.
                    holder.tvDutyResume.setVisibility(View.GONE);
                    ImageLoader.loadProductImage(context, bean.getAvatar(), holder.ivHeadimgResume, 1);


                } catch (Exception e) {
                    v.setVisibility(View.GONE);
                }
                return v;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into users.
                MsgGInforBean.DataBean.UsersBean bean = users.get(position);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", bean.getUid());
                    bundle.putInt("jid", jobId);
                    // The chat is opened for the member's uid, with uid and job id also passed in
                    // the bundle; any exception is only logged.
                    AppNavigator.openChat(GroupCCAllAty.this, bundle, bean.getUid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the iv_headimg_resume1 image of the row at an adapter position to the on or off icon,
     * but only if that row is currently on screen.
     */
    public void updateCheckIcon(int position, boolean isChecked) {
        int visiblePosition = listview.getFirstVisiblePosition();
        int visibleLast = listview.getLastVisiblePosition();
        // 在第一个和最后一个可见位置直接的方可
        View view = listview.getChildAt(position - visiblePosition);
        // getChildAt takes an index among the visible children. With first visible position 5 and
        // position 7, the child index is 2. An off-screen position gives an out-of-range index,
        // getChildAt returns null, and nothing changes.
        if (view != null) {
            ImageView img = (ImageView) view
                    .findViewById(R.id.iv_headimg_resume1);
            if (isChecked) {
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
    public void onLoad() {
        // Ends the loading indicator once a presenter request finishes or fails.
        dismissLoading();
    }

    @Override
    public void onMessage(String response) {
        MsgBean bean = GsonHelper.fromJson(response, MsgBean.class);
        if (bean.getResult_status() == 1) {
            // Applies the pending removals to groupInfo itself, so the bean returned below
            // reflects them.
            groupInfo.getData().getUsers().removeAll(removedUsers);
            removedUsers.clear();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", groupInfo);
            intent.putExtras(bundle);
            // The caller receives result code 101 with the edited group under the 'bean' key; this
            // screen then closes.
            setResult(101, intent);
            finish();

        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(GroupCCAllAty.this, bean.getResult_status() + "");
        }
    }



    @Override
    public void showList(String response) {

    }

    @Override
    public void showDetail(String response) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }
}
