/*
 * Lets the user pick people from a paged list and invite them into a group in one request.
 * initViews reads the group id and group info from the launching intent and wires the confirm
 * button. initData requests the first page through listFollows, sets up header and footer paging,
 * builds the list, and handles taps. showResult merges each page into members, with lastEid as the
 * paging cursor, while selectedMembers and each item's isselect flag hold the selection. On a
 * success status, onMessage adds the selected people to the group info and hands it back to the
 * caller with result code 101.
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
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//邀请人 aty   传入群主信息  gid   传递回去  新用户
public class GroupYqAty extends BaseAty1 implements MessageView2
{

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.pull_llt)
    PullToRefreshView pullToRefreshView;

    BaseListAdapter2 inviteAdapter;
    /**
     * Read from the "bean" extra. onMessage appends the newly invited users to its users list
     * and sends it back, so it must be non-null with a users list.
     */
    MsgGInforBean groupInfo = null;
    /**
     * Request parameters for every listFollows call: g_id is set once in initViews, and eid is
     * rewritten from lastEid before each page request.
     */
    HashMap<String, String> params = new HashMap<>();
    String groupId = "";
    /**
     * Paging cursor. While it is 0, the next showResult replaces the list. Otherwise it holds the
     * eid the server returned with the last page, and a footer pull sends it back to get the
     * following page.
     */
    int lastEid = 0;
    List<MyAtterBean.DataBeanX.DataBean> members = new ArrayList<>();
    /**
     * Ticked items in tap order, each also held in members. The click listener caps additions at
     * 60, and showResult empties this list whenever a first page loads.
     */
    List<MyAtterBean.DataBeanX.DataBean> selectedMembers = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is cast to MessagePresenter2 wherever it is used, so newPresenter must
        // keep returning that type.
        return newPresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupyqaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        // The launching intent must carry extras. "gid" falls back to "0" when it is absent.
        groupInfo = (MsgGInforBean) getIntent().getExtras().getSerializable("bean");
        groupId = getIntent().getExtras().getString("gid", "0");
        // Without a real group id the method stops here: params stays empty, and the confirm
        // button gets neither its black label nor its click listener.
        if (groupId.equals("0")) {
            return;
        }
        params.put("g_id", groupId);
        params.put("eid", lastEid + "");
        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
        baseTopText2.setText("确定");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedMembers.size() > 0) {
                    showLoading("");
                    // Builds a comma-separated uid list. For example, uids 7, 12 and 30 give
                    // "7,12,30,", and the trailing comma is then cut to give "7,12,30". With
                    // nothing selected the tap does nothing.
                    String ids = "";
                    for (MyAtterBean.DataBeanX.DataBean b : selectedMembers) {
                        ids = ids + b.getUid() + ",";
                    }
                    if (ids.endsWith(",")) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    ((MessagePresenter2) presenter).listGroupAdds(groupId, ids);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first request uses whatever params initViews filled, normally eid 0, so showResult
        // treats its reply as a fresh list.
        showLoading("");
        ((MessagePresenter2) presenter).listFollows(params);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // lastEid is 0 before any page has arrived, or when the server returned eid 0. In
                // both cases the footer spinner is stopped at once and no request is sent.
                if (lastEid == 0) {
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
                // Resetting to 0 makes showResult clear members before adding the fresh
                // first page.
                lastEid = 0;
                params.put("eid", lastEid + "");
                ((MessagePresenter2) presenter).listFollows(params);
            }
        });
        inviteAdapter = new BaseListAdapter2(this, members) {
            @SuppressWarnings("unchecked")
            @Override
            public View getView(final int i, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_myatter_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();
                try {
                    // Rows are recycled, so a row hidden by an earlier failed bind is made visible
                    // again before it is filled.
                    convertView.setVisibility(android.view.View.VISIBLE);
                    MyAtterBean.DataBeanX.DataBean msgInfo = (MyAtterBean.DataBeanX.DataBean) items.get(i);
                    holder.iv_headimg_resume1.setVisibility(View.VISIBLE);
                    // Items with is_yq 2 get the off icon, and the click listener never toggles
                    // them. Other items show the on or plain icon from isselect, which keeps ticks
                    // correct when rows are rebound after scrolling.
                    if (msgInfo.getIs_yq() == 2) {
                        holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockoff);
                    } else {
                        if (msgInfo.isselect())
                            holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockon);
                        else
                            holder.iv_headimg_resume1.setImageResource(R.mipmap.app_clockn);
                    }
                    holder.tvNameResume.setText(msgInfo.getZhaopin_info().getRealname());
                    holder.tvDutyResume.setText(msgInfo.getZhaopin_info().getZhiwei() + "  |  " + msgInfo.getZhaopin_info().getC_name());
                    ImageLoader.loadProductImage(context, msgInfo.getZhaopin_info().getAvatar(), holder.ivHeadimgResume, 1);
                } catch (Exception e) {
                    // Any failure while binding, such as a null zhaopin_info, hides the row
                    // instead of leaving it half filled.
                    convertView.setVisibility(android.view.View.GONE);
                }
                return convertView;
            }
        };
        listview.setAdapter(inviteAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyAtterBean.DataBeanX.DataBean bean = members.get(position);
                // the limit only applies to adding, deselecting is always allowed
                if (selectedMembers.size() >= 60 && !bean.isselect()) {
                    UiUtils.showToast("一次不能超过60个邀请人员");
                    return;
                }
                // An is_yq 2 item is never toggled, but the button label below is still refreshed.
                // A toggle updates the bean flag, the selection list and the visible row's icon
                // without redrawing the whole list.
                if (bean.getIs_yq() != 2) {
                    if (bean.isselect()) {
                        bean.setIsselect(false);
                        selectedMembers.remove(bean);
                        setItemSelected(position, false);
                    } else {
                        setItemSelected(position, true);
                        bean.setIsselect(true);
                        selectedMembers.add(bean);
                    }
                }
                // The label shows the count: three picks give "确定(3)" in white, and no picks
                // return it to plain "确定" in black1.
                if (selectedMembers.size() > 0) {
                    baseTopText2.setText("确定(" + selectedMembers.size() + ")");
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.black1));
                    baseTopText2.setText("确定");
                }
            }
        });
    }

    /**
     * 设置item是否被选择
     *
     * @param position
     * @param isSeleted
     */
    public void setItemSelected(int position, boolean isSeleted) {
        // Converts an adapter position to an index among the on-screen rows. With rows 10 to 17
        // visible, position 12 is child 2. An off-screen position gives null and is skipped, and
        // its icon comes from isselect when the row is next bound.
        int firstPosition = listview.getFirstVisiblePosition();
        int lastPosition = listview.getLastVisiblePosition();
        View view = listview.getChildAt(position - firstPosition);
        if (view != null) {
            ImageView checkBox = (ImageView) view.findViewById(R.id.iv_headimg_resume1);
            if (isSeleted) {
                checkBox.setImageResource(R.mipmap.app_clockon);
            } else {
                checkBox.setImageResource(R.mipmap.app_clockn);
            }
        }
    }

    /**
     * Holds one list row's views, filled by ButterKnife.bind through
     * GroupYqAty$ViewHolder_ViewBinding and kept as the row's tag so recycled rows skip the
     * lookups.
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

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // onRefresh shows nothing, so callers show the spinner themselves before each request.
        // This hides it.
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showResult(String s) {
        finishRefreshAll(pullToRefreshView);
        MyAtterBean bean = GsonHelper.fromJson(s, MyAtterBean.class);
        // Zero means a first page, either the initial load or a header pull. The old list and all
        // selections are dropped and the button is reset. Selected beans leave with the list, so
        // their isselect flags do not carry over.
        if (lastEid == 0) {
            members.clear();
            selectedMembers.clear();
            baseTopText2.setTextColor(getResources().getColor(R.color.black1));
            baseTopText2.setText("确定");
        }
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null)
                members.addAll(bean.getData().getData());
            // Example: a first page returns 20 rows and eid 20, so lastEid becomes 20, and the
            // next footer pull sends eid=20 and appends its rows. A returned eid of 0 stops
            // further footer loads.
            lastEid = bean.getData().getEid();
        } else {
            // On a failure status no rows are added and lastEid stays as it was. The status goes
            // to logout handling and the server message is shown.
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
            UiUtils.showToast(bean.getResult_str());
        }
        inviteAdapter.notifyDataSetChanged();
    }

    @Override
    public void showList(String s) {

    }

    @Override
    public void showDetail(String s) {

    }

    @Override
    public void onMessage(String s) {
        //邀请成功
        MsgBean bean = GsonHelper.fromJson(s, MsgBean.class);
        // Each selected person becomes a group user with rules 0 and is appended to groupInfo's
        // users. This lets the caller show the new members without reloading, so groupInfo must
        // have come in through the "bean" extra.
        if (bean.getResult_status() == 1) {
            for (MyAtterBean.DataBeanX.DataBean user : selectedMembers) {
                MsgGInforBean.DataBean.UsersBean userBean = new MsgGInforBean.DataBean.UsersBean();
                userBean.setUid(user.getUid());
                userBean.setAvatar(user.getZhaopin_info().getAvatar());
                userBean.setHx_id(user.getZhaopin_info().getHx_id());
                userBean.setNick_name(user.getZhaopin_info().getNick_name());
                userBean.setRealname(user.getZhaopin_info().getRealname());
                userBean.setRules(0);
                groupInfo.getData().getUsers().add(userBean);
            }
            //修改
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", groupInfo);
            intent.putExtras(bundle);
            // The caller receives the updated group info under "bean" with result code 101, and
            // then this screen closes.
            setResult(101, intent);
            finish();
        } else {
            // On failure the screen stays open and the selection is kept, so the confirm button
            // can be pressed again.
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }
}
