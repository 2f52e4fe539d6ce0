/*
 * Drives the settings screen of the group chat whose id comes in the intent. Group details are
 * first drawn from a JSON copy cached in UserSession under the group id. They are then refreshed
 * through MessagePresenter2.getGroupInfo, whose answer arrives in onMessage, is cached again and
 * is drawn by showGroupInfo. That method fills the member grid and the name, notice and nickname
 * rows, and it wires the handlers that open the editors. The editors' results come back through
 * onActivityResult, which sends the changes to the presenter and, for some of them, a "groupush"
 * broadcast.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.frament.message.SetChatbgActivity;
import com.dalvivio.zlapp.Personalui.frament.message.group.GroupNoticeAty;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.messagegroup.MsgGInforBean;
import com.dalvivio.zlapp.bean.messagegroup.MsgGroupBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.custom.NestedGrideView;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.custom.popuwindow.TwoButtonPopup;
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
 * Implements MessageView2 so the presenter can hand back its answers: onMessage for group info,
 * showDetail for the quit result and onLoad to hide the loading indicator. Every use casts
 * presenter to MessagePresenter2, which holds because createPresenter returns newPresenter().
 */
public class GroupCSettingActivity extends BaseAty1 implements MessageView2 {


    @BindView(R.id.activity_message_setting)
    LinearLayout activityMessageSetting;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    /**
     * Read from the intent extra "gid"; when it is null, initData skips all setup, so the adapter
     * and the grid handlers are never created.
     */
    String gid;
    @BindView(R.id.gridview)
    NestedGrideView gridview;
    /**
     * Created only in initData; showGroupInfo ends with notifyDataSetChanged on it, so the adapter
     * must exist before any group info is drawn.
     */
    BaseListAdapter2 adapter;
    private TextView deleteTipText;
    @BindView(R.id.tuichu)
    TextView tuichu;
    @BindView(R.id.scroolview)
    MyScrollView scroolview;
    @BindView(R.id.text_qungonggao)
    TextView textQungonggao;
    @BindView(R.id.text_qunname)
    TextView textQunname;
    @BindView(R.id.sv_shown_chatsetting)
    SwitchView svShownChatsetting;
    @BindView(R.id.sv_top_chatsetting)
    SwitchView svSoundToggle;
    @BindView(R.id.text_nicheng)
    TextView textNicheng;
    @BindView(R.id.llt_all)
    LinearLayout lltAll;
    /**
     * Created lazily by createDeletePopup on the first clear-history click and reused afterwards;
     * deleteTipText and clearButton point into its view.
     */
    private PopupWindow deletePopup;
    @BindView(R.id.ll_setbg_chatsetting)
    LinearLayout llSetbgChatsetting;
    @BindView(R.id.llt_qungonggao)
    LinearLayout lltQungonggao;
    @BindView(R.id.ll_clear_chatsetting)
    LinearLayout llClearChatsetting;
    @BindView(R.id.llt_qunname)
    LinearLayout lltQunname;
    @BindView(R.id.llt_mynick)
    LinearLayout lltMynick;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        // Registering as a chat activity lets finishChatActivities in showDetail close this screen
        // as well once the group has been left.
        Zlapp.getInstance().addChatActivity(this);
        baseTopText1.setText("聊天信息");
        topBack(baseTopLeftBtn);
        // These three rows route to onClick below; the nickname switch, the grid and the other
        // rows get their own listeners in initData and showGroupInfo.
        findViewById(R.id.ll_clear_chatsetting).setOnClickListener(this);
        findViewById(R.id.sv_top_chatsetting).setOnClickListener(this);
        findViewById(R.id.ll_setbg_chatsetting).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 0 shows each member's real name in the grid; any other value shows the group nickname and
     * falls back to the real name when the nickname is empty. It is set from the intent bean,
     * again by every successful showGroupInfo, and by the switch.
     */
    int showNick = 0;

    /**
     * Stays null until cached or fetched info is parsed; the invite, remove and exit handlers read
     * getData().getQuanxian() from it or pass it on.
     */
    MsgGInforBean groupInfo = null;

    /**
     * Grid items: at most 24 members followed by placeholder entries with uid -1 and, for the
     * owner, uid -2. The item click handler indexes this list with the grid position.
     */
    List<MsgGInforBean.DataBean.UsersBean> users = new ArrayList<>();

    @Override
    public void initData() {
        Zlapp.getInstance().addChatActivity(this);
        Intent intent = getIntent();
        gid = intent.getStringExtra("gid");
        // Defaults to 0 when the extra is missing; it is passed on to the one-to-one chat and to
        // the all-members screen.
        jid = intent.getIntExtra("jid", 0);
        if (gid != null) {
            Gson gson = new Gson();

            // The "bean" extra holds a JSON MsgGroupBean.DataBean that supplies the switch state
            // and the initial nickname mode before the full group info arrives.
            MsgGroupBean.DataBean b = gson.fromJson(intent.getStringExtra("bean"), MsgGroupBean.DataBean.class);

            // zhiding 1 opens the switch bound to sv_top_chatsetting; any other value closes it.
            if (b.getZhiding() == 1) {
                svSoundToggle.setOpened(true);
            } else {
                svSoundToggle.setOpened(false);
            }
            showNick = b.getIs_show_nick();
            adapter = new BaseListAdapter2(this, users) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder2 holder;
                    // New cells are made square at one fifth of the display width, with the avatar
                    // at two fifteenths. For a 1080-pixel display that is 1080/5 = 216 px per cell
                    // and (1080/15)*2 = 144 px per avatar, with integer division truncating.
                    // Recycled cells keep these sizes.
                    if (convertView == null) {
                        holder = new ViewHolder2();
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_for_groupseting, parent, false);
                        holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                        holder.vipView = (ImageView) convertView.findViewById(R.id.iv_vip);
                        holder.nameView = (TextView) convertView.findViewById(R.id.text);
                        convertView.setTag(holder);
                        int width = getWindowManager().getDefaultDisplay().getWidth();
                        convertView.setLayoutParams(new AbsListView.LayoutParams(width / 5, width / 5));
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.width = (width / 15) * 2;
                        layoutParams.height = (width / 15) * 2;
                        holder.imageView.setLayoutParams(layoutParams);
                    } else {
                        holder = (ViewHolder2) convertView.getTag();
                    }
                    // Cleared first because a recycled cell keeps its old text and the placeholder
                    // cells never set a name.
                    holder.nameView.setText("");
                    MsgGInforBean.DataBean.UsersBean bean = (MsgGInforBean.DataBean.UsersBean) items.get(position);

                    // utype 2 shows the vip badge; otherwise the badge is hidden explicitly so
                    // that a recycled cell does not keep it.
                    if (bean.getUtype() == 2) {
                        holder.vipView.setVisibility(View.VISIBLE);
                    } else {
                        holder.vipView.setVisibility(View.GONE);
                    }
                    // Negative uids are the placeholders added in showGroupInfo: -1 draws the add
                    // icon and -2 the remove icon, and neither loads an avatar or sets a name.
                    if (bean.getUid() == -1) {
                        holder.imageView.setImageResource(R.mipmap.app_teamadd);
                    } else if (bean.getUid() == -2) {
                        holder.imageView.setImageResource(R.mipmap.app_teamout);
                    } else {
                        String imgurl = bean.getAvatar();
                        ImageLoader.loadProductImage(parent.getContext(), imgurl, holder.imageView, 1);
                        // Example: with showNick 1 and an empty nick_name, the real name is shown.
                        if (showNick == 0) {
                            holder.nameView.setText(bean.getRealname());
                        } else {
                            if (com.dalvivio.zlapp.untils.StringUtils.isEmpty(bean.getNick_name())) {
                                holder.nameView.setText(bean.getRealname());
                            } else {
                                holder.nameView.setText(bean.getNick_name());
                            }
                        }
                    }
                    return convertView;
                }

                class ViewHolder2 {
                    ImageView imageView;
                    ImageView vipView;
                    TextView nameView;
                }
            };
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The positions match the adapter's cells because the grid is built from
                    // users.
                    MsgGInforBean.DataBean.UsersBean bean = users.get(position);
                    try {
                        // Both placeholders open their screens with request code 1 and the current
                        // groupInfo, and the remove screen opens only when quanxian is 1. A real
                        // member opens a chat only when utype is 1; taps on other types do
                        // nothing, and exceptions are printed and swallowed.
                        if (bean.getUid() == -1) {//邀请
                            Bundle bundle = new Bundle();
                            bundle.putString("gid", gid);
                            bundle.putSerializable("bean", groupInfo);
                            startActivityWithBundleForResult(GroupCYqAty.class, bundle, 1);
                        } else if (bean.getUid() == -2) {//踢人
                            Bundle bundle = new Bundle();
                            bundle.putString("gid", gid);
                            bundle.putSerializable("bean", groupInfo);
                            if (groupInfo.getData().getQuanxian() == 1) {
                                startActivityWithBundleForResult(GroupCDelAty.class, bundle, 1);
                            }
                        } else if (bean.getUtype() == 1) {
                            Bundle bundle = new Bundle();
                            try {
                                bundle.putInt("uid", bean.getUid());
                                bundle.putInt("jid", jid);
                                // The bundle carries the member uid and jid; a failure while
                                // opening the chat is printed and does not reach the outer
                                // handler.
                                AppNavigator.openChat(BaseAty1.currentActivity, bundle, bean.getUid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tuichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The owner (quanxian 1) only gets a toast. Others see a confirmation popup
                    // shown at the bottom of the title view, with brightenWindowSlightly called
                    // after showing and brightenWindow on dismiss; the second callback is empty.
                    TwoButtonPopup twoButtonPopup = new TwoButtonPopup(GroupCSettingActivity.this, "退出后将不会接受此群消息", "确定", 1);
                    if (groupInfo.getData().getQuanxian() == 1) {
                        UiUtils.showToast("群主不能退群");
                    } else {
                        twoButtonPopup.showAtLocation((View) getWindow().findViewById(R.id.base_top_text1), Gravity.BOTTOM, 0, 0);
                        brightenWindowSlightly();
                        twoButtonPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                brightenWindow();
                            }
                        });
                        twoButtonPopup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                            @Override
                            public void onAlbumClick() {
                                // Confirming the exit calls quitGroup. Its answer arrives in
                                // showDetail, which broadcasts the change and closes the chat
                                // screens.
                                showLoading("");
                                ((MessagePresenter2) presenter).quitGroup(gid);
                            }

                            @Override
                            public void onCameraClick() {
                            }
                        });
                    }
                }
            });
            // Without a cached copy, the loader is shown until onLoad dismisses it. With a cached
            // copy, the info is drawn at once without a loader, and a fetch still runs so that
            // onMessage can redraw and overwrite the cache.
            if (com.dalvivio.zlapp.untils.StringUtils.isEmpty(UserSession.getGseting(gid))) {
                showLoading("");
                ((MessagePresenter2) presenter).getGroupInfo(gid);
            }else {
                groupInfo = GsonHelper.fromJson(UserSession.getGseting(gid), MsgGInforBean.class);
                // Cached JSON whose result_status is not 1 is not drawn and waits for the fetch.
                if (groupInfo.getResult_status() == 1) {
                    showGroupInfo(groupInfo);
                }
                ((MessagePresenter2) presenter).getGroupInfo(gid);
            }

        }

    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_chatsetting:
                // The first click creates the popup with these listeners. Later clicks dismiss the
                // existing popup and show it again, and the listeners passed then are unused
                // because the popup is only created once. Confirm shows a toast and dismisses.
                showDeletePopup(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiUtils.showToast("已清空聊天记录");
                        deletePopup.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletePopup.dismiss();
                    }
                });
                // The texts are set after showing, once createDeletePopup has filled deleteTipText
                // and clearButton; exceptions from showing are printed and swallowed.
                try {
                    deletePopup.showAtLocation((View) getWindow().findViewById(R.id.base_top_text1), Gravity.NO_GRAVITY, 0, 0);
                    deleteTipText.setText("确定要删除当前的聊天记录吗？");
                    clearButton.setText("清空");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // These cases repeat the actions of the confirm and close listeners passed to
            // showDeletePopup.
            case R.id.btn_clear:
                UiUtils.showToast("已清空聊天记录");
                deletePopup.dismiss();
                break;
            case R.id.iv_close:
                deletePopup.dismiss();
                break;
            case R.id.ll_setbg_chatsetting://设置背景
                Bundle bundle = new Bundle();
                bundle.putString("type", "g");
                // The background is stored under the group id with the suffix "msgbggc1", and type
                // "g" marks it as a group.
                bundle.putString("id", gid + "msgbggc1");
                startActivityWithExtras(SetChatbgActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    Button clearButton;

    /**
     * 清空聊天记录浮层：已存在则关闭，否则创建
     */
    private void showDeletePopup(View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        // Dismissing keeps the field set, so the caller's showAtLocation shows the same popup
        // again.
        if (deletePopup != null) {
            deletePopup.dismiss();
        } else {
            createDeletePopup(confirmListener, closeListener);
        }
    }

    /**
     * 创建删除确认浮层
     */
    private void createDeletePopup(View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        View tipView = getLayoutInflater().inflate(R.layout.tip_del_chat_record, null, false);
        // The popup fills the window and is created focusable by the last argument; the text view
        // and button are kept for onClick to relabel.
        deletePopup = new PopupWindow(tipView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        deleteTipText = (TextView) tipView.findViewById(R.id.tv_content);
        clearButton = (Button) tipView.findViewById(R.id.btn_clear);
        tipView.findViewById(R.id.btn_clear).setOnClickListener(confirmListener);
        tipView.findViewById(R.id.iv_close).setOnClickListener(closeListener);
    }

    private String pendingText;

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showDetail(String result) {
        // On success it sends the "groupush" broadcast and then finishes the registered chat
        // activities, this one included. Otherwise the status is passed as a string to
        // handleLogoutStatus and the server's result_str is shown as a toast.
        MsgBean b = GsonHelper.fromJson(result, MsgBean.class);
        if (b.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.setAction("groupush");
            sendBroadcast(intent);
            Zlapp.getInstance().finishChatActivities();

        } else {
            UserSession.handleLogoutStatus(this, b.getResult_status() + "");
            UiUtils.showToast(b.getResult_str());
        }
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    public void showGroupInfo(MsgGInforBean bean) {
        if (bean.getResult_status() == 1) {
            // The count uses the full member list before truncation or placeholders, so 30 members
            // give "聊天信息(30)" while the grid shows 24 members plus placeholders.
            baseTopText1.setText("聊天信息(" + bean.getData().getUsers().size() + ")");
            textQunname.setText(bean.getData().getG_name());
            textQungonggao.setText(bean.getData().getG_desc());
            textNicheng.setText(bean.getData().getMy_nick_name());
            // Stores the server's nickname mode for getView, and the switch shows 1 as on.
            showNick = bean.getData().getIs_show_nick();
            if (bean.getData().getIs_show_nick() == 1) {
                svShownChatsetting.setOpened(true);
            } else {
                svShownChatsetting.setOpened(false);
            }
            // Handlers are set again on every call and capture this call's bean, so later taps use
            // the newest data. The switch handler reads the state at click time, sends is_show "1"
            // or "0" through setShowNick, updates showNick and redraws so that the names change at
            // once.
            svShownChatsetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (svShownChatsetting.isOpened()) {
                        svShownChatsetting.setOpened(true);
                        HashMap map = new HashMap<>();
                        map.put("g_id", gid + "");
                        map.put("is_show", "1");
                        ((MessagePresenter2) presenter).setShowNick(map);
                        showNick = 1;
                    } else {
                        svShownChatsetting.setOpened(false);
                        HashMap map = new HashMap<>();
                        map.put("g_id", gid + "");
                        map.put("is_show", "0");
                        showNick = 0;
                        ((MessagePresenter2) presenter).setShowNick(map);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            lltQungonggao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    startActivityWithBundleForResult(GroupNoticeAty.class, bundle, 1);
                }
            });
            // Cleared before refilling so that repeated calls, such as cache then network, do not
            // duplicate entries. Example: an owner in a group of 30 gets 24 members plus uid -1
            // and -2, which is 26 cells, and the all row shows. A non-owner in a group of 10 gets
            // 11 cells and no all row.
            if (bean.getData().getUsers() != null) {
                users.clear();
                if (bean.getData().getUsers().size() > 24) {
                    users.addAll(bean.getData().getUsers().subList(0, 24));
                    lltAll.setVisibility(View.VISIBLE);
                    lltAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gid", gid);
                            bundle.putInt("jid", jid);
                            bundle.putSerializable("bean", bean);
                            startActivityWithBundleForResult(GroupCCAllAty.class, bundle, 1);
                        }
                    });
                } else {
                    users.addAll(bean.getData().getUsers());
                    lltAll.setVisibility(View.GONE);
                }
                // The invite placeholder is always appended; the remove placeholder is appended
                // only when quanxian is 1.
                MsgGInforBean.DataBean.UsersBean ub = new MsgGInforBean.DataBean.UsersBean();
                ub.setUid(-1);
                users.add(ub);
                if (bean.getData().getQuanxian() == 1) {
                    MsgGInforBean.DataBean.UsersBean ub2 = new MsgGInforBean.DataBean.UsersBean();
                    ub2.setUid(-2);

                    users.add(ub2);
                }
            }
            // Opens the nickname editor limited to 16 characters with type1 5, matching the
            // resultCode 5 branch of onActivityResult, which reads the extra name11.
            lltMynick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GroupCSettingActivity.this, NameActivity.class);
                    intent.putExtra("name", textNicheng.getText().toString());
                    intent.putExtra("type", "5");
                    intent.putExtra("str", "我在本群的昵称");
                    intent.putExtra("hiht", "请填写你在本群的昵称");
                    intent.putExtra("num", 16);
                    intent.putExtra("type1", 5);
                    startActivityForResultSafe(intent, 1);
                }
            });
            // Only the owner gets the group-name editor, with type1 4; others only see a toast.
            lltQunname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getData().getQuanxian() == 1) {
                        Intent intent = new Intent(GroupCSettingActivity.this, NameActivity.class);
                        intent.putExtra("name", textQunname.getText().toString());
                        intent.putExtra("type", "4");
                        intent.putExtra("str", "群名称");
                        intent.putExtra("hiht", "请填写群名称");
                        intent.putExtra("num", 16);
                        intent.putExtra("type1", 4);
                        startActivityForResultSafe(intent, 1);
                    } else {
                        UiUtils.showToast("只有群主才有权限修改");
                    }
                }
            });
            // The settings content is made visible only after info with status 1 has been drawn.
            scroolview.setVisibility(View.VISIBLE);
        }

        // Runs even when the status is not 1, redrawing the grid from the current users list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String json) {
        // Answer to getGroupInfo. groupInfo is replaced in either case, but only a successful
        // answer is drawn and cached, overwriting the copy that initData read.
        groupInfo = GsonHelper.fromJson(json, MsgGInforBean.class);

        if (groupInfo.getResult_status() == 1) {
            showGroupInfo(groupInfo);
            UserSession.setGseting(gid,json);
        } else {
            UserSession.handleLogoutStatus(GroupCSettingActivity.this, groupInfo.getResult_status() + "");
            UiUtils.showToast(groupInfo.getResult_str());
        }
    }

    int jid;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 100 carries an updated bean from the notice screen. The new description is
        // written to the text view before editGroup is called, so editGroup sends it along with the
        // current name.
        if (resultCode == 100) {
            groupInfo = (MsgGInforBean) data.getExtras().getSerializable("bean");
            textQungonggao.setText(groupInfo.getData().getG_desc());
            ((MessagePresenter2) presenter).editGroup(gid, textQunname.getText().toString(), textQungonggao.getText().toString());
            showGroupInfo(groupInfo);
        }
        // Result 101 returns an updated bean that is drawn at once and broadcast as "groupush",
        // then fetched again so the grid and the cache follow the server.
        if (resultCode == 101) {
            groupInfo = (MsgGInforBean) data.getExtras().getSerializable("bean");
            showGroupInfo(groupInfo);
            Intent intent = new Intent();
            intent.setAction("groupush");
            sendBroadcast(intent);
            ((MessagePresenter2) presenter).getGroupInfo(gid);
        }
        // Nickname result: a missing name11 is ignored, and an empty one is replaced by the real
        // name stored in the "tel_login" bean. The name is then shown and sent through
        // setGroupNick, with no broadcast.
        if (resultCode == 5) {
            if (data.getStringExtra("name11") != null) {
                String name = data.getStringExtra("name11");
                if (com.dalvivio.zlapp.untils.StringUtils.isEmpty(name)) {
                    name = UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname();
                }
                textNicheng.setText(name);
                ((MessagePresenter2) presenter).setGroupNick(gid, name);
            }
        }
        // Result 4 is the group-name editor, which is opened only for the owner. The name is
        // written to the text view first, so editGroup sends the new name together with the current
        // notice.
        if (resultCode == 4) {
            if (data.getStringExtra("name11") != null) {
                textQunname.setText(data.getStringExtra("name11"));
                ((MessagePresenter2) presenter).editGroup(gid, textQunname.getText().toString(), textQungonggao.getText().toString());
                Intent intent = new Intent();
                intent.setAction("groupush");
                sendBroadcast(intent);
            }
        }


    }
}
