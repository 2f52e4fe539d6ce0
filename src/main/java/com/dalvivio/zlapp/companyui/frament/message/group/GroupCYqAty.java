/*
 * Lets the user pick people from a paged list of follows and invite them into a group. initViews
 * reads the group info and group id from the launching intent and wires the confirm text. initData
 * asks the presenter for the first page and sets up paging, the list adapter and tap handling.
 * Presenter callbacks deliver JSON: showResult fills dataList page by page using the eid cursor,
 * and onMessage handles the reply to the invite. Taps toggle entries in selectedList, capped at
 * 60; on a successful invite the chosen people are appended to the group's users and the updated
 * group info is returned to the caller as the activity result.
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
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.Myatter.MyAtterBean;
import com.dalvivio.zlapp.bean.messagegroup.MsgGInforBean;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请入群
 */
public class GroupCYqAty extends BaseAty1 implements MessageView2 {
    //返回

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pull_llt)
    PullToRefreshView pullToRefreshView;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    /**
     * Created in initData, so it is null until then; showResult calls notifyDataSetChanged on it.
     */
    BaseListAdapter2 adapter;
    /**
     * Group info passed in under the "bean" extra. It is updated in place on a successful invite
     * and sent back as the result.
     */
    MsgGInforBean groupInfo = null;
    /**
     * Query parameters for listFollows: g_id stays fixed, and eid is rewritten before each page
     * request.
     */
    HashMap<String, String> requestParams = new HashMap();
    String groupId = "";
    /**
     * Paging cursor: 0 asks for the first page, and each successful showResult replaces it with
     * the eid the server returns for the next page.
     */
    int eid = 0;
    List<MyAtterBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * People picked for inviting. It holds the same objects as dataList, and those objects also
     * carry an isselect flag that must stay in step with this list.
     */
    List<MyAtterBean.DataBeanX.DataBean> selectedList = new ArrayList<>();

    /**
     * The presenter is created through newPresenter, which always returns a new
     * MessagePresenter2; the casts to MessagePresenter2 below rely on that.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onReset() {
    }

    /**
     * Only hides the loading indicator; the list itself is filled by showResult.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onMessage(String msg) {
        // Handles the reply to listGroupAdds; a result_status of 1 means the invite succeeded.
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            // Each selected person becomes a group user built from their zhaopin_info, so the
            // caller sees the new members without reloading.
            for (MyAtterBean.DataBeanX.DataBean data : selectedList) {
                MsgGInforBean.DataBean.UsersBean user = new MsgGInforBean.DataBean.UsersBean();
                user.setUid(data.getUid());
                user.setAvatar(data.getZhaopin_info().getAvatar());
                user.setHx_id(data.getZhaopin_info().getHx_id());
                user.setNick_name(data.getZhaopin_info().getNick_name());
                user.setRealname(data.getZhaopin_info().getRealname());
                user.setRules(0);
                groupInfo.getData().getUsers().add(user);
            }
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("bean", groupInfo);
            intent.putExtras(b);
            // Result code 101, with the updated group info under "bean", tells the launching
            // screen that the member list changed.
            setResult(101, intent);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + bean.getResult_status());
        }
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void showResult(String msg) {
        // Ends the pull-to-refresh state before parsing, whether or not the reply succeeds.
        finishRefreshAll(pullToRefreshView);
        MyAtterBean bean = GsonHelper.fromJson(msg, MyAtterBean.class);
        // eid 0 marks the first page, either the initial load or a header refresh, so only then are
        // the old list and selection discarded before appending.
        if (eid == 0) {
            dataList.clear();
            selectedList.clear();
            baseTopText2.setTextColor(getResources().getColor(R.color.black1));
            baseTopText2.setText("确定");
        }
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null) {
                dataList.addAll(bean.getData().getData());
            }
            // The returned eid becomes the cursor for the next footer refresh. The reset above
            // reads eid before this update, so it refers to the page just requested.
            eid = bean.getData().getEid();
        } else {
            UserSession.handleLogoutStatus(this, "" + bean.getResult_status());
            UiUtils.showToast(bean.getResult_str());
        }
        // Called even on failure, so a first page that was cleared shows as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupyqaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        // The launching intent must carry a MsgGInforBean under "bean"; if the intent has no
        // extras, this line throws.
        groupInfo = (MsgGInforBean) this.getIntent().getExtras().getSerializable("bean");
        baseTopText1.setText(groupInfo.getData().getG_name() + "");
        // A missing gid defaults to "0". In that case the method returns before g_id and eid are
        // set and before the confirm text gets a click listener, so no invite can be sent.
        groupId = getIntent().getExtras().getString("gid", "0");
        if (groupId.equals("0")) {
            return;
        }
        requestParams.put("g_id", groupId);
        requestParams.put("eid", eid + "");
        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
        baseTopText2.setText("确定");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no one is selected. Example: selected uids 5 and 9 build
                // "5,9,", and the trailing comma is cut to give "5,9".
                if (selectedList.size() > 0) {
                    showLoading("");
                    String uids = "";
                    for (MyAtterBean.DataBeanX.DataBean data : selectedList) {
                        uids += data.getUid() + ",";
                    }
                    if (uids.endsWith(",")) {
                        uids = uids.substring(0, uids.length() - 1);
                    }
                    ((MessagePresenter2) presenter).listGroupAdds(groupId, uids);
                }
            }
        });
    }

    @Override
    public void initData() {
        showLoading("");
        ((MessagePresenter2) presenter).listFollows(requestParams);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // An eid of 0 here means there is no next-page cursor, so the footer spinner is
                // stopped without sending a request.
                if (eid == 0) {
                    pullToRefreshView.onFooterRefreshComplete();
                    return;
                }
                requestParams.put("eid", eid + "");
                ((MessagePresenter2) presenter).listFollows(requestParams);
            }
        });

        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Header refresh restarts from the first page; showResult then clears the list and
                // the selection because eid is 0.
                eid = 0;
                requestParams.put("eid", eid + "");
                ((MessagePresenter2) presenter).listFollows(requestParams);
            }
        });

        adapter = new BaseListAdapter2(this, dataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GroupCYqAty.ViewHolder holder;
                // Rows are recycled: a new row is inflated and given a ViewHolder only when there
                // is no convertView to reuse.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    holder = new GroupCYqAty.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (GroupCYqAty.ViewHolder) convertView.getTag();
                }
                // Any exception while filling the row, such as a null zhaopin_info, hides the row
                // instead of breaking the list.
                try {
                    // Reset to visible because a recycled row may have been hidden by an earlier
                    // failure.
                    convertView.setVisibility(View.VISIBLE);
                    MyAtterBean.DataBeanX.DataBean bean = (MyAtterBean.DataBeanX.DataBean) items.get(position);
                    holder.iv_headimg_resume1.setVisibility(View.VISIBLE);
                    // is_yq 2 shows the off icon; the tap handler ignores such rows, so they can
                    // never be selected.
                    if (bean.getIs_yq() == 2) {
                        holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockoff);
                    } else {
                        if (bean.isselect()) {
                            holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockon);
                        } else {
                            holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockn);
                        }
                    }
                    holder.tvNameResume.setText(bean.getZhaopin_info().getRealname());
                    holder.tvDutyResume.setText(bean.getZhaopin_info().getNianxian() + "  |  " + bean.getZhaopin_info().getXueli());
                    ImageLoader.loadProductImage(context, bean.getZhaopin_info().getAvatar(), holder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    convertView.setVisibility(View.GONE);
                }
                return convertView;
            }
        };

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Taps index dataList directly, since the adapter is built on the same list.
                final MyAtterBean.DataBeanX.DataBean bean = dataList.get(pos);
                // Caps a single invite at 60 people; this check runs before any toggle below.
                if (selectedList.size() >= 60) {
                    UiUtils.showToast("一次不能超过60个邀请人员");
                    return;
                }
                if (bean.getIs_yq() != 2) {
                    if (bean.isselect()) {
                        bean.setIsselect(false);
                        selectedList.remove(bean);
                        // Only the on-screen icon is changed here, rather than redrawing the whole
                        // list. The isselect flag keeps the icon right when getView redraws the
                        // row later.
                        updateItemIcon(pos, false);
                    } else {
                        updateItemIcon(pos, true);
                        bean.setIsselect(true);
                        selectedList.add(bean);
                    }
                }
                // The confirm text shows the count, for example "确定(3)" in white for three picks,
                // and goes back to plain "确定" in black1 at zero.
                if (selectedList.size() > 0) {
                    baseTopText2.setText("确定(" + selectedList.size() + ")");
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    baseTopText2.setText("确定");
                }
            }
        });


    }

    /**
     * Changes the selection icon of one visible row in place. getChildAt takes an index among the
     * visible rows, so position 12 with first visible position 10 maps to child 2. A row that is
     * off screen gives null and is left alone; it is drawn from its isselect flag when it scrolls
     * back into view.
     */
    public void updateItemIcon(int pos, boolean select) {
        int first = listview.getFirstVisiblePosition();
        int last = listview.getLastVisiblePosition();
        View view = listview.getChildAt(pos - first);
        if (view != null) {
            final ImageView imgchoose = (ImageView) view.findViewById(R.id.iv_headimg_resume1);
            //确定选中之后,改变对应的图标
            if (select) {
                imgchoose.setImageResource(R.mipmap.app_clockon);
            } else {
                imgchoose.setImageResource(R.mipmap.app_clockn);
            }
        }
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    /**
     * Keeps one row's views so that recycled rows skip repeated lookups; ButterKnife fills it from
     * the row view.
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
