package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.presenter.MessagePresenter;
import com.dalvivio.zlapp.Personalui.frament.presenter.MessageView;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.frament.message.adapter.TMConversationListAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.group.MygroupAty;
import com.dalvivio.zlapp.Personalui.myresume.EditResumeActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.bean.message.MessageBeans;
import com.dalvivio.zlapp.bean.messagegroup.MsgGroupBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.tim.message2.ConversationGroupItem;
import com.dalvivio.zlapp.tim.message2.ConversationInfo;
import com.dalvivio.zlapp.tim.message2.ConversationItem;
import com.dalvivio.zlapp.tim.message2.ConversationItem2;
import com.dalvivio.zlapp.tim.message2.MessageConverter;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.presenter.ConversationLoader;
import com.dalvivio.zlapp.tim.state.ConnectionState;
import com.dalvivio.zlapp.tim.listener.ConversationListener;
import com.dalvivio.zlapp.tim.listener.GroupCacheListener;
import com.dalvivio.zlapp.tim.listener.FriendRequestListener;
import com.dalvivio.zlapp.tim.utils.ActiveChat;
import com.dalvivio.zlapp.tim.utils.ChatNotificationManager;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.AppLogger;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.RingtonePlayer;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ChatSessionRegistry;
import com.dalvivio.zlapp.network.ThreadPool;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class MessageFragmentW extends BaseFragment implements MessageView, ConversationListener, GroupCacheListener, FriendRequestListener {

    private ConversationInfo conversationInfo;
    ConversationItem selectedItem = null;
    private ConversationGroupItem groupItem;
    private List<String> peerIds;

    private ConversationLoader loader;
    ExecutorService executor;
    private View rootView;
    private LinearLayout deleteBar;
    private TextView deleteText;
    LinearLayout container;
    private ListView listView;
    private TMConversationListAdapter adapter;
    private List<ConversationItem> conversations = new LinkedList<>();
    private MessageFragmentW.MessageReceiver receiver;
    private LoadStateListener countListener;
    private int badgeCount = 0;
    private int unreadTotal = 0;

    private LinearLayout selectAllLayout;
    private CheckBox selectAllCheck;
    View headerView;
    boolean activityCreated;
    boolean needRefresh;

    private ImageView avatarView;
    private LinearLayout bottomBar;
    private Intent intent;

    @Override
    protected WeakReferenceHolder createPresenter() {

        return createMessagePresenter();
    }

    protected MessagePresenter createMessagePresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showResult(String json) {
        MsgGroupBean msgGroupBean = GsonHelper.fromJson(json, MsgGroupBean.class);
        int status = msgGroupBean.getResult_status();

    }

    @Override
    public void onConversationsLoaded(List<TIMConversation> list) {
        conversations.clear();
        peerIds = new ArrayList<>();
        for (TIMConversation c : list) {
            switch (c.getType()) {
                case Group:
                case C2C:
                    if ("admin".equals(c.getPeer()) || c.getPeer().contains("@")) {
                        continue;
                    }
                    ConversationItem2 item2 = new ConversationItem2(c);

                    try {
                        List<TIMMessage> msgs = new TIMConversationExt(c).getLastMsgs(1);
                        if (msgs.size() > 0) {
                            item2.setLastMessage(MessageConverter.convert(msgs.get(0)));
                        }
                    } catch (Exception e) {

                    }
                    conversations.add(item2);
                    peerIds.add(c.getPeer());
                    continue;
                case Invalid:
                default:
                    continue;
            }
        }
        refreshList();
    }


    @Override
    public void onNewMessage(TIMMessage msg) {

        if (msg == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (msg.getConversation().getType() == TIMConversationType.System) {
            return;
        }
        if ("admin".equals(msg.getConversation().getPeer())) {
            if (presenter != null) {
                ((MessagePresenter) presenter).loadSettings();
            }
            return;

        }

        ConversationItem2 item2 = new ConversationItem2(msg.getConversation());

        AppLogger.warn("new msg", MessageConverter.convert(msg).getSummary());
        Iterator<ConversationItem> it = conversations.iterator();

        while (it.hasNext()) {
            ConversationItem next = it.next();
            if (item2.equals(next)) {
                item2 = (ConversationItem2) next;
                it.remove();
                break;
            }
        }

        ConversationHelper.updateDraft(MessageConverter.convert(msg));
        item2.setLastMessage(MessageConverter.convert(msg));

        if (item2 != null) {
            if (Zlapp.getInstance().isTopChatActivity() && ActiveChat.conversation != null
                    && item2.getConversation().getPeer().equals(ActiveChat.conversation.getPeer())) {
                item2.markAsRead();
            } else {

                if (!msg.isSelf())
                    ChatSessionRegistry.add(getActivity(),item2);
                if (!msg.isSelf() && !AppConstants.permissionsGranted)
                    RingtonePlayer.playDefaultRingtone(getActivity());
            }

        }
        conversations.add(item2);
        refreshList();
    }

    @Override
    public void onMessageUpdated(TIMMessage msg) {
        if (msg == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (msg.getConversation().getType() == TIMConversationType.System) {

            return;
        }
        if ("admin".equals(msg.getConversation().getPeer())) {

            return;
        }

        ConversationItem2 item2 = new ConversationItem2(msg.getConversation());
        Iterator<ConversationItem> it = conversations.iterator();

        while (it.hasNext()) {
            ConversationItem next = it.next();
            if (item2.equals(next)) {
                item2 = (ConversationItem2) next;
                it.remove();
                break;
            }
        }
        if ("gonggao".equals(msg.getConversation().getPeer()) || "chakan".equals(msg.getConversation().getPeer()) || "shoucang".equals(msg.getConversation().getPeer())) {

        }

        item2.setLastMessage(MessageConverter.convert(msg));
        conversations.add(item2);
        refreshList();
    }

    @Override
    public void onConversationRemoved(String identifier) {
        Iterator<ConversationItem> conversationItemIterator = conversations.iterator();
        while (conversationItemIterator.hasNext()) {
            ConversationItem item = conversationItemIterator.next();
            if (item.getPeer() != null && item.getPeer().equals(identifier)) {
                conversationItemIterator.remove();
                adapter.notifyDataSetChanged();

                return;
            }
        }
    }


    @Override
    public void onGroupInfoUpdated(TIMGroupCacheInfo info) {
        for (ConversationItem item : conversations) {
            if (item.getPeer() != null && item.getPeer().equals(info.getGroupInfo().getGroupId())) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }


    @Override
    public void onGroupPendingList(List<TIMGroupPendencyItem> timGroupPendencyItems) {

    }

    @Override
    public void onFriendPendingList(List<TIMFriendFutureItem> timFriendFutureItems) {

    }

    @Override
    public void onGroupPendingItem(TIMGroupPendencyItem timGroupPendencyItem, long l) {

    }

    @Override
    public void onFriendPendingItem(TIMFriendFutureItem timFriendFutureItem, long l) {

    }

    @Override
    public void onPageRefresh() {
        refreshList();
    }

    @Override
    public void refreshList() {
        List<ConversationItem> sortList = ConversationHelper.sortConversations(conversations);

        if (sortList.size() != 0) {
            conversations.clear();
        }
        conversations.addAll(sortList);
        adapter.notifyDataSetChanged();
        if (countListener != null) countListener.onProgress(computeUnreadCount());
    }

    /**
     * 重载所有会话
     */
    public void reloadConversations() {
        if (isReady) {
            loadConversations(loader);
        } else {
            if (activityCreated && conversations.size() == 0) {
                if (ConnectionState.getInstance().getState() == 2) {
                    loadConversations(loader);
                } else {
                    adapter.notifyDataSetChanged();
                    if (countListener != null) {
                        countListener.onProgress(computeUnreadCount());
                    }
                }
            } else {
                adapter.notifyDataSetChanged();
                if (countListener != null) {
                    countListener.onProgress(computeUnreadCount());
                }
            }
        }

    }

    private int computeUnreadCount() {
        int unreadCount = 0;
        for (ConversationItem conversationItem : conversations) {
            unreadCount += conversationItem.getUnreadNum();
        }
        UserSession.setMsgNum("" + (unreadCount + unreadTotal));
        return unreadCount + unreadTotal;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoadStateListener) {
            countListener = (LoadStateListener) context;
        } else {
            throw new IllegalStateException(
                    "Activity must implment OnGetMovieNamesListener!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);

            selectAllLayout = (LinearLayout) rootView.findViewById(R.id.tv_all);
            deleteText = (TextView) rootView.findViewById(R.id.tv_del);
            deleteBar = (LinearLayout) rootView.findViewById(R.id.llt_del);
            bottomBar = (LinearLayout) rootView.findViewById(R.id.bottom_llt);
            selectAllCheck = (CheckBox) rootView.findViewById(R.id.check_select);
            listView = (ListView) rootView.findViewById(R.id.clv_message);
            listView.setFocusable(false);
            LayoutInflater lf = LayoutInflater.from(getActivity());

            headerView = lf.inflate(R.layout.item_of_msgtop, null);
            LinearLayout linearLayout = (LinearLayout) headerView.findViewById(R.id.llt_first);
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            TukzBean tukzBean;
            headerView.findViewById(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.startActivity(getActivity(), MYattentionAtyW.class);
                }
            });
            headerView.findViewById(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.startActivity(getActivity(), MygroupAty.class);
                }
            });

            headerView.findViewById(R.id.ll_notice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.startActivity(getActivity(), NoticeActivityW.class);
                }
            });
            try {
                ConversationItem2 conversationItem2 = new ConversationItem2(ConversationHelper.getConversation2(TIMConversationType.C2C, "gonggao"));
                String content = conversationItem2.getLastMessageSummary(true);
                if (content.length() > 0 && content.startsWith("{")) {
                    tukzBean = GsonHelper.fromJson(content, TukzBean.class);
                } else {
                    tukzBean=null;
                }
                TextView tv_tips_notice = (TextView) headerView.findViewById(R.id.tv_tips_notice);
                TextView tv_time_notice = (TextView) headerView.findViewById(R.id.tv_time_notice);
                TextView tv_contentntice = (TextView) headerView.findViewById(R.id.tv_notice_title);
                try {
                    if (tukzBean.getTousername().length() > 0 && Integer.parseInt(tukzBean.getTousername()) > 0) {
                        tv_tips_notice.setVisibility(View.VISIBLE);
                        tv_tips_notice.setText(tukzBean.getTousername());
                    }
                } catch (Exception ec) {
                    tv_tips_notice.setVisibility(View.GONE);
                }

                if (!"0".equals(tukzBean.getTouxiangurl())) {
                    tv_time_notice.setText(DateUtils.formatTime(tukzBean.getTouxiangurl()));
                }
                tv_contentntice.setText(tukzBean.getDraft());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            listView.addHeaderView(linearLayout);//添加头部导航栏
            if (adapter == null)
                adapter = new TMConversationListAdapter(getActivity(), conversations, R.layout.item_of_message);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                    try {
                                                        if (bottomBar.getVisibility() == View.VISIBLE) {
                                                            ConversationItem conversationItem = conversations.get(position - 1);
                                                            if (conversationItem.isSelected()) {
                                                                conversationItem.setSelected(false);
                                                                selectAllCheck.setChecked(false);
                                                            } else {
                                                                if (conversationItem.getPeer().equals("gonggao") || conversationItem.getPeer().equals("shoucang") || conversationItem.getPeer().equals("chakan")) {
                                                                    conversationItem.setSelected(false);
                                                                } else {
                                                                    conversationItem.setSelected(true);
                                                                    selectAll(conversations, selectAllCheck);
                                                                }
                                                            }
                                                            adapter.notifyDataSetChanged();

                                                        } else {
                                                            // position 0 is the header view
                                                            if (position > 0) {
                                                                selectedItem = conversations.get(position - 1);
                                                                conversations.get(position - 1).navigateToChat(getActivity());
                                                                boolean isGroup = conversations.get(position - 1) instanceof ConversationGroupItem;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

            );
            loader = new ConversationLoader(this);
            isReady = true;
            loadConversations(loader);

        }
        adapter.notifyDataSetChanged();
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isReady) {
            loadConversations(loader);
        }
    }

    public void loadConversations(ConversationLoader loader) {

        if (rootView != null && loader != null && getUserVisibleHint()) {

            if (ConnectionState.getInstance().getState() == 0) {
                return;

            }

            isReady = false;
            loader.load();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            selectedItem = null;
            if (activityCreated) {
                reloadConversations();
            }

            ChatNotificationManager.getInstance().cancelNotification();

            UInfoBean sp_UInfoBean;
            sp_UInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);

            String url = "";

            if (sp_UInfoBean != null) {
                if (sp_UInfoBean.getAvatar() != null) {
                    url = sp_UInfoBean.getAvatar();
                }
            }
            if (url != null && !StringUtils.isEmpty((CharSequence) url)) {
                ImageLoader.loadProductImageTransform(getActivity(), url, avatarView, R.mipmap.app_icon, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestRefresh() {
        needRefresh = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        avatarView = (ImageView) rootView.findViewById(R.id.iv_head_message);
        setupBackButton(needRefresh, rootView, countListener, avatarView);

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navigate(EditResumeActivity.class);


            }
        });
        if (presenter != null)
            ((MessagePresenter) presenter).loadSettings();


        deleteBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countListener != null) {
                    countListener.onLoadStateChanged(true);
                }
                //显示管理界面
                adapter.setSelectMode(true);

                setSelectionMode(false);
                adapter.notifyDataSetChanged();
                bottomBar.setVisibility(View.VISIBLE);
                deleteBar.setVisibility(View.GONE);
                rootView.findViewById(R.id.llt_deln).setVisibility(View.VISIBLE);
                selectAllCheck.setChecked(false);
            }
        });
        rootView.findViewById(R.id.llt_deln).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countListener != null) {
                    countListener.onLoadStateChanged(false);
                }
                //退出消息管理界面
                adapter.setSelectMode(false);
                setSelectionMode(false);
                adapter.notifyDataSetChanged();
                bottomBar.setVisibility(View.GONE);
                deleteBar.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.llt_deln).setVisibility(View.GONE);
                selectAllCheck.setChecked(false);
            }
        });

        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllCheck.isChecked()) {
                    selectAllCheck.setChecked(false);
                    setSelectionMode(false);
                    adapter.notifyDataSetChanged();
                } else {  //全选
                    selectAllCheck.setChecked(true);
                    setSelectionMode(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countListener != null) {
                    countListener.onLoadStateChanged(false);
                }
                List<ConversationItem> deletedItems = new LinkedList<ConversationItem>();
                //这里删除数项
                try {
                    for (ConversationItem item : conversations) {
                        if (item.getPeer().equals("gonggao") || item.getPeer().equals("shoucang") || item.getPeer().equals("chakan")) {
                            continue;
                        }

                        if (item.isSelected()) {
                            if (loader.deleteConversation(item.getType(), item.getPeer())) {
                                try {
                                    ChatSessionRegistry.remove(getActivity(), (ConversationItem2) item);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                deletedItems.add(item);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                selectAllCheck.setChecked(false);
                conversations.removeAll(deletedItems);
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
                bottomBar.setVisibility(View.GONE);
                deleteBar.setVisibility(View.VISIBLE);
                if (countListener != null) {
                    countListener.onProgress(computeUnreadCount());
                }
                rootView.findViewById(R.id.llt_deln).setVisibility(View.GONE);
            }
        });

    }

    public void setSelectionMode(boolean mode) {
        for (ConversationItem item : conversations) {
            if (item.getPeer().equals("gonggao") || item.getPeer().equals("shoucang") || item.getPeer().equals("chakan")) {
                item.setSelected(false);
            } else {
                item.setSelected(mode);
            }
        }
    }

    /**
     * Ticks the select-all box once every conversation that can be deleted is selected; the notice,
     * collection and viewer entries never count.
     */
    private void selectAll(List<ConversationItem> items, CheckBox check) {
        for (ConversationItem item : items) {
            if (!item.isSelected() && !item.getPeer().equals("gonggao") && !item.getPeer().equals("shoucang") && !item.getPeer().equals("chakan")) {
                return;
            }
        }
        check.setChecked(true);
    }


    @Override
    protected void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("groupush");
        filter.addAction("mess");
        filter.addAction("read");
        filter.addAction("retencentimrefush");
        filter.addAction("retencentim");
        filter.addAction("pagerefresh");
        filter.addAction("imgfush");
        receiver = new MessageFragmentW.MessageReceiver();// 创建BroadcastReceiver
        getActivity().registerReceiver(receiver, filter);

        registerForContextMenu(listView);
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                try {
                    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                    if (conversations.get(info.position - 1).getPeer().equals("gonggao") || conversations.get(info.position - 1).getPeer().equals("shoucang") || conversations.get(info.position - 1).getPeer().equals("chakan")) {
                        return;
                    } else {
                        menu.add("删除");
                    }
                } catch (Exception e) {
                }
            }
        });

        // 加载左边button的图片
        final UInfoBean sp_UInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
        if (com.bumptech.glide.util.Util.isOnMainThread())
            avatarView.post(new Runnable() {
                @Override
                public void run() {
                    String url = "";


                    if (sp_UInfoBean != null) url = sp_UInfoBean.getAvatar();
                    ImageLoader.loadProductImageTransform(getActivity(), url, avatarView, R.mipmap.app_icon, 1);
                }
            });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) getActivity().unregisterReceiver(receiver);

        try {
            loader.release();
            loader = null;
            executor = new ThreadPool(0, false);
            executor = null;
        } catch (Exception ex) {

        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info.position - 1 < 0) return false;

        final ConversationItem2 selected = (ConversationItem2) conversations.get(info.position - 1);
        selected.markAsRead();//set as read
        final ConfirmDialog exit = new ConfirmDialog(getActivity());
        exit.setTitle("温馨提示:");
        exit.setMessage("删除后，将清空该聊天的消息记录");
        exit.setButton(AlertDialog.BUTTON_POSITIVE, "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selected != null) {
                    if (loader.deleteConversation(selected.getType(), selected.getPeer())) {
                        conversations.remove(selected);
                        ChatSessionRegistry.remove(getActivity(), selected);
                        adapter.notifyDataSetChanged();
                    }
                }
                dialog.dismiss();
            }
        });

        exit.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        exit.show();


        return true;
    }

    @Override
    public void onMessage(String json) {
        MessageBeans messageBeans = GsonHelper.fromJson(json, MessageBeans.class);
        if (messageBeans.getResult_status() == 1) {
            unreadTotal = 0;
            UInfoBean sp_UInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
            String url = sp_UInfoBean != null ? sp_UInfoBean.getAvatar() : "";
            ImageLoader.loadProductImageTransform(getActivity(), url, avatarView, R.mipmap.app_icon, 1);

            TukzBean tukzBeanLwn = new TukzBean();
            TukzBean tukzBeanNo = new TukzBean();
            TukzBean tukzBeanYes = new TukzBean();
            if (messageBeans.getData().getLast_gonggao_num() > 0) {
                tukzBeanLwn.setTousername(messageBeans.getData().getLast_gonggao_num() + "");
            }
            tukzBeanLwn.setTouxiangurl(messageBeans.getData().getLast_g_time() + "");
            tukzBeanLwn.setDraft(messageBeans.getData().getGonggao().getTitle());
            try {
                TextView textViewNumLwn = (TextView) headerView.findViewById(R.id.tv_tips_notice);
                TextView textViewTimeLwn = (TextView) headerView.findViewById(R.id.tv_time_notice);
                TextView textViewDrLwn = (TextView) headerView.findViewById(R.id.tv_notice_title);
                try {

                    if (tukzBeanLwn.getTousername().length() > 0 && Integer.parseInt(tukzBeanLwn.getTousername()) > 0) {
                        textViewNumLwn.setVisibility(View.VISIBLE);
                    } else {
                        textViewNumLwn.setVisibility(View.GONE);
                    }
                } catch (Exception ec) {
                    textViewNumLwn.setVisibility(View.GONE);
                }
                textViewNumLwn.setText(tukzBeanLwn.getTousername());

                if (!"0".equals(tukzBeanLwn.getTouxiangurl())) {
                    textViewTimeLwn.setText(DateUtils.formatTime(tukzBeanLwn.getTouxiangurl()));
                }
                textViewDrLwn.setText(tukzBeanLwn.getDraft());
            } catch (Exception ex) {

            }
            if (messageBeans.getData().getFav_no_click() > 0) {
                tukzBeanNo.setTousername(messageBeans.getData().getFav_no_click() + "");
            } else {
                tukzBeanNo.setTousername("0");
            }
            tukzBeanNo.setId(messageBeans.getData().getIs_fav_count());
            tukzBeanNo.setTouxiangurl(messageBeans.getData().getLast_fav_time() + "");


            if (messageBeans.getData().getView_no_click() > 0) {
                tukzBeanYes.setTousername(messageBeans.getData().getView_no_click() + "");
            } else {
                tukzBeanYes.setTousername("0");
            }
            tukzBeanYes.setId(messageBeans.getData().getIs_view_count());
            tukzBeanYes.setTouxiangurl(messageBeans.getData().getLast_view_time() + "");
            unreadTotal = messageBeans.getData().getLast_gonggao_num() + messageBeans.getData().getFav_no_click() + messageBeans.getData().getView_no_click();
            try {
                ConversationHelper.saveDraftAndMessage("gonggao", TIMConversationType.C2C, tukzBeanLwn, null, "", false);
                ConversationHelper.saveDraftAndMessage("shoucang", TIMConversationType.C2C, tukzBeanNo, null, "", false);
                ConversationHelper.saveDraftAndMessage("chakan", TIMConversationType.C2C, tukzBeanYes, null, "", false);
                loadConversations(loader);
            } catch (Exception e) {

            }


        } else {
            UiUtils.showToast(messageBeans.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), messageBeans.getResult_status() + "");
        }
        if (countListener != null) {
            countListener.onProgress(computeUnreadCount());
        }
    }

    @Override
    public void showUploadResult(String json) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("groupush".equals(intent.getAction())) {
                ((MessagePresenter) presenter).getGroupList();
            }
            if ("pagerefresh".equals(intent.getAction())) {
                ((MessagePresenter) presenter).loadSettings();
            }
            if ("mess".equals(intent.getAction())) {
                isReady = true;
                loadConversations(loader);

            }

            if ("read".equals(intent.getAction())) {
                ((MessagePresenter) presenter).loadSettings();
            }

            if ("retencentim".equals(intent.getAction())) {
                isReady = true;
                loadConversations(loader);
                if (presenter != null) {
                    ((MessagePresenter) presenter).loadSettings();
                }

            }
            if ("retencentimrefush".equals(intent.getAction())) {
                refreshList();
            }

            if ("imgfush".equals(intent.getAction())) {
                final UInfoBean sp_UInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
                String url = "";
                if (sp_UInfoBean != null) {
                    if (sp_UInfoBean.getAvatar() != null) {
                        url = sp_UInfoBean.getAvatar();
                    }
                }
                if (url != null && !StringUtils.isEmpty((CharSequence) url)) {
                    ImageLoader.loadProductImageTransform(getActivity(), url, avatarView, R.mipmap.app_icon, 1);
                }
            }
        }

    }


}
