/*
 * Chat settings screen for one C2C conversation, keyed by the "userhxid" extra. initData reads
 * that conversation's draft bean to fill the user id, name, record id and the pin and blacklist
 * switches, then shows the name and avatar from intent extras; onResume reads the bean again for
 * the pin state and name. A pin change is written straight back with
 * ConversationHelper.mergeDraftState. A blacklist change goes through MessagePresenter2 and is
 * stored locally only when the reply reaches showList or showDetail. Clearing history and
 * blacklisting share one popup, built on first use, whose buttons are bound again each time.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

public class MessageSettingActivity extends BaseAty1 implements MessageView2 {
    ImageView avatarImage;
    /**
     * From the "touserid" extra, 0 when absent; passed to the report screen and used for
     * blacklisting when userId is still 0.
     */
    int toUserId;
    SwitchView topSwitch, blacklistSwitch;

    Button clearButton;
    /**
     * Null until showPopup runs once; after that the same window and its two buttons serve both
     * confirmations.
     */
    private PopupWindow popupWindow;
    private TextView popupContent, twoText;
    private String userName;
    private String userHxId;
    private String avatarUrl = "";
    /**
     * Draft bean of the conversation, or null. Each write fetches it again, so a change merges
     * onto the stored state and not onto an old copy.
     */
    TukzBean conversation;
    /**
     * Set only from the draft bean, so it stays 0 when no bean exists.
     */
    int userId = 0;
    /**
     * The draft bean's id, sent as "jid" when the avatar row is tapped.
     */
    int recordId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The swallowed exception covers a missing bean: getTouserid on null throws, and the pin
        // switch and name then keep their values. When the bean exists, its name replaces both
        // userName and the title text, even if the "userhxname" extra set them. The blacklist
        // switch is not refreshed here.
        try {
            conversation = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId));
            userId = conversation.getTouserid();
            userName = conversation.getTousername();
            recordId = conversation.getId();
            if (conversation.isIstop()) {
                topSwitch.setOpened(true);
            } else {
                topSwitch.setOpened(false);
            }
            twoText.setText(userName);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                popupWindow.dismiss();
                break;
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.ll_shortmsg_chatsetting:
                startActivitySafe(new Intent(this, CommonMsgActivity.class));
                break;
            case R.id.ll_report_chatsetting:
                Intent intent = new Intent(this, ComplainActivity.class);
                intent.putExtra("touserid", toUserId);
                startActivity(intent);
                break;
            case R.id.sv_top_chatsetting:
                conversation = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId));
                // The switch's state after the tap is copied into the bean's pin flag; with no
                // bean nothing is stored and the switch still shows the new state.
                if (topSwitch.isOpened()) {
                    if (conversation != null) {
                        conversation.setIstop(true);
                        ConversationHelper.mergeDraftState(conversation, TIMConversationType.C2C, userHxId);
                    }
                } else {
                    if (conversation != null) {
                        conversation.setIstop(false);
                        ConversationHelper.mergeDraftState(conversation, TIMConversationType.C2C, userHxId);
                    }
                }
                break;
            case R.id.sv_blacklist_chatsetting:
                try {
                    // Turning blacklist on asks for confirmation first; turning it off calls
                    // removeXiaoxiBlacklist straight away. The server reply lands in showList or
                    // showDetail.
                    if (blacklistSwitch.isOpened()) {
                        showPopup(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // userId comes from the draft bean and stays 0 when no bean was
                                // found; the "touserid" extra is used then.
                                blacklistSwitch.setOpened(true);
                                ((MessagePresenter2) presenter).addXiaoxiBlacklist(userId != 0 ? userId : toUserId);
                                // Only the bean field is refreshed here; the blacklist flag itself
                                // is set in showList once the server confirms.
                                conversation = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId));
                                popupWindow.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel turns the switch back off, so it shows the state that was
                                // actually stored.
                                blacklistSwitch.setOpened(false);
                                popupWindow.dismiss();
                            }
                        });

                        // Text and button label are set after showing, because the one popup also
                        // serves the clear-history prompt with other wording.
                        popupWindow.showAtLocation((View) getWindow().findViewById(R.id.ll_back_blue), Gravity.NO_GRAVITY, 0, 0);
                        popupContent.setText("加入黑名单，您将不再收到对方的消息，并且您也不能向对方发送消息");
                        clearButton.setText("确定");
                    } else {
                        ((MessagePresenter2) presenter).removeXiaoxiBlacklist(userId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_clear_chatsetting:
                showPopup(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletes only the local messages of this conversation. On success it
                        // broadcasts the "qingchu" action so any receiver for it can refresh, and
                        // shows a toast. onError does nothing, and the popup closes without
                        // waiting for either result.
                        TIMConversationExt conversationExt = new TIMConversationExt(ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId));
                        conversationExt.deleteLocalMessage(new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent();
                                intent.setAction("qingchu");
                                sendBroadcast(intent);
                                UiUtils.showToast("已清空聊天记录");
                            }
                        });
                        popupWindow.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAtLocation((View) getWindow().findViewById(R.id.ll_back_blue), Gravity.NO_GRAVITY, 0, 0);
                // userName holds either the bean's name or the "userhxname" extra, whichever was
                // set last.
                popupContent.setText("确定要删除和" + userName + "的聊天记录吗？");
                clearButton.setText("清空");
                break;
            case R.id.ll_setbg_chatsetting:
                Bundle bundle = new Bundle();
                InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                // The background key is userHxId plus a suffix chosen by user type: "1" gives
                // "msgbg1" and "2" gives "msgbgc1". Any other type opens SetChatbgActivity with no
                // "id" in the bundle.
                String utype = infoBean.getUtype();
                if ("1".equals(utype)) {
                    bundle.putString("id", userHxId + "msgbg1");
                } else if ("2".equals(utype)) {
                    bundle.putString("id", userHxId + "msgbgc1");
                }

                startActivityWithExtras(SetChatbgActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    // Builds the confirmation popup on first use; later calls dismiss it and rebind its buttons
    private void showPopup(View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            clearButton.setOnClickListener(positiveListener);
            popupWindow.getContentView().findViewById(R.id.iv_close).setOnClickListener(negativeListener);
        } else {
            initPopup(positiveListener, negativeListener);
        }
    }

    /**
     * The popup needs both listeners at creation; popupContent and clearButton are kept so callers
     * can set the text and label for each use.
     */
    private void initPopup(View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        View view = getLayoutInflater().inflate(R.layout.tip_del_chat_record, null, false);
        // -1 is MATCH_PARENT, so the popup fills the window; true makes it focusable so it takes
        // touches before the screen behind it.
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupContent = (TextView) view.findViewById(R.id.tv_content);
        clearButton = (Button) view.findViewById(R.id.btn_clear);
        view.findViewById(R.id.btn_clear).setOnClickListener(positiveListener);
        view.findViewById(R.id.iv_close).setOnClickListener(negativeListener);
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void initViews() {
        Zlapp.getInstance().addTempActivity(this);
        TextView tv_title_blue = (TextView) findViewById(R.id.tv_title_blue);
        tv_title_blue.setText(R.string.chat_setting);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.ll_shortmsg_chatsetting).setOnClickListener(this);
        findViewById(R.id.ll_clear_chatsetting).setOnClickListener(this);
        findViewById(R.id.ll_report_chatsetting).setOnClickListener(this);
        // The same id is found again below and stored in topSwitch, which onResume and initData
        // then set.
        findViewById(R.id.sv_top_chatsetting).setOnClickListener(this);
        this.topSwitch = (SwitchView) findViewById(R.id.sv_top_chatsetting);
        blacklistSwitch = (SwitchView) findViewById(R.id.sv_blacklist_chatsetting);
        findViewById(R.id.sv_blacklist_chatsetting).setOnClickListener(this);
        findViewById(R.id.ll_setbg_chatsetting).setOnClickListener(this);

        twoText = (TextView) findViewById(R.id.two_text);


        avatarImage = (ImageView) findViewById(R.id.two_img);


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // userHxId keys every ConversationHelper lookup in this class, so it must be set before
        // any of them run.
        userHxId=intent.getStringExtra("userhxid");
        // When no draft bean exists, the exception is swallowed: userId and recordId stay 0, and
        // the switches keep their layout state.
        try {
            TIMConversation timConversation=ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId);
            conversation = ConversationHelper.getDraftBean(timConversation);
            userId = conversation.getTouserid();
            userName = conversation.getTousername();
            recordId = conversation.getId();
            if (conversation.isIstop()) {
                topSwitch.setOpened(true);
            } else {
                topSwitch.setOpened(false);
            }
            twoText.setText(userName);
            if (conversation.isBlacklist()){
                blacklistSwitch.setOpened(true);
            }else{

                blacklistSwitch.setOpened(false);
            }
        } catch (Exception e) {

        }
        // These extras overwrite the name taken from the bean, and the avatar comes only from the
        // intent.
        userName = intent.getStringExtra("userhxname");
        toUserId = intent.getIntExtra("touserid", 0);
        avatarUrl = intent.getStringExtra("userhximg");
        twoText.setText(userName);
        ImageLoader.loadProductImage(this, avatarUrl, avatarImage, 1);

        findViewById(R.id.two_img_llt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no draft bean, uid and jid are both 0 here; iid is always 1.
                Bundle bundle = new Bundle();
                bundle.putInt("uid", userId);
                bundle.putInt("jid", recordId);
                bundle.putInt("iid", 1);
                AppNavigator.openChat(currentActivity, bundle, -1);
            }
        });
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void showList(String out) {
        // Reply to addXiaoxiBlacklist: status 1 marks the conversation blacklisted locally.
        MsgBean msgBean = GsonHelper.fromJson(out, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            // The bean is fetched again so the flag merges onto current stored state; with no bean
            // the server result is not stored locally.
            conversation = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId));
            if (conversation != null) {
                conversation.setBlacklist(true);
                ConversationHelper.mergeDraftState(conversation, TIMConversationType.C2C, userHxId);
            }

        }
    }

    @Override
    public void showDetail(String out) {
        // Reply to removeXiaoxiBlacklist: status 1 clears the local blacklist flag.
        MsgBean msgBean = GsonHelper.fromJson(out, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            // Same merge as showList, but the flag is cleared.
            conversation = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(TIMConversationType.C2C, userHxId));
            if (conversation != null) {
                conversation.setBlacklist(false);
                ConversationHelper.mergeDraftState(conversation, TIMConversationType.C2C, userHxId);
            }

        }
    }

    @Override
    public void showResult(String out) {

    }

    @Override
    public void onMessage(String out) {

    }
}
