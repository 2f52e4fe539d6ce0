/*
 * Wraps one TIM SDK message and draws it into a recycled chat row held by a BaseViewHolder,
 * choosing the self (right) or opposite (left) layout by the message's sender flag. A bind pass
 * starts with hideAllViews, which hides every reusable child and caches those views into fields.
 * The type-specific binders then make visible only what their message needs: bindContent for text
 * and custom payloads, plus bindImage, bindVoice and bindLocation. bindContent branches on the
 * msg_type of the custom bean that ConversationHelper extracts from the message. bindImage,
 * bindVoice, bindLocation and the plain-text branch of bindContent show a revoke notice instead of
 * content once the message is revoked, and voice playback shares the global AudioPlayer's playing
 * uuid and stop listener.
 */
package com.dalvivio.zlapp.tim.message2;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Invitation.DetailInvitationActivity;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.frament.message.CommonMsgActivity;
import com.dalvivio.zlapp.Personalui.frament.message.area.MapdetailsAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.message.LocationBeanmsg;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.textv.TextviewTouchConsume.LinkTouchMovement;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.utils.AudioPlayer;
import com.dalvivio.zlapp.tim.utils.ChatImageUtils;
import com.dalvivio.zlapp.tim.utils.TimeUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the SDK message plus the views of its latest bind. The same object can later be bound to a
 * different recycled holder, so the view fields describe only the most recent bind, and callbacks
 * that read them afterwards act on that row.
 */
public abstract class BaseChatMessage implements Serializable{
    // tag
    protected final String tag = "Message";
    // 腾讯云TIMMessage实例化
    TIMMessage message;
    // 是否显示时间
    private boolean showTime;
    // extra信息
    private String extraInfo;

    // 相关自定义view
    RelativeLayout selfRelativeLayout;
    /**
     * This and the view fields below are assigned by hideAllViews from the current holder; bind
     * methods and click callbacks read them afterwards.
     */
    LinearLayout oppositeLayout;
    TextView extraMsgText;

    LinearLayout oppositeChatLayout;
    LinearLayout selfChatLayout;

    LinearLayout contentLayout;

    LinearLayout remindLayout;

    TextView remindText;

    ImageView oppositeHeadView;
    TextView oppositeContentText;

    ImageView oppositeContentImage;

    LinearLayout oppositeVoiceLayout;
    LinearLayout selfVoiceLayout;
    LinearLayout oppositeVoiceContainer;
    LinearLayout selfVoiceContainer;
    TextView oppositeVoiceTime;
    TextView selfVoiceTime;

    TextView oppositeVoiceMsg;

    TextView timeText;

    ImageView selfHeadView;
    TextView selfContentText;
    ImageView selfContentImage;
    /**
     * Animation on the voice row's play icon; bindVoice and playVoice both replace it, and stop
     * listeners read the field when they fire, so a later bind can change which animation they
     * stop.
     */
    AnimationDrawable voiceAnimation;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        // Every self-versus-opposite layout choice in this class goes through this SDK flag.
        return message.isSelf();
    }

    /**
     * 获取撤回状态的文字描述
     */
    String getRevokeText(boolean isSummary) {
        // Returns null whenever the message is not revoked, so callers use it only inside a
        // HasRevoked check. Own messages get "您撤回了一条消息", with the " 重新编辑" suffix only in the
        // non-summary form within five minutes of sending; bindContent turns that suffix into a
        // re-edit link. Other senders' revokes quote the realname from the custom bean.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            if (isSelf()) {
                if (isSummary) {
                    return "您撤回了一条消息";
                }
                // timestamp() is in seconds, so it is scaled to milliseconds before comparing with
                // the clock: a message sent 240 seconds ago gives 240000 < 300000 and gets the
                // suffix, one sent 301 seconds ago does not.
                return System.currentTimeMillis() - message.timestamp()*1000 < 5 * 60 * 1000 ?
                        "您撤回了一条消息 重新编辑" : "您撤回了一条消息";
            } else {
                return "\"" + ConversationHelper.extractCustomBean(this).getRealname() + "\"撤回了一条消息";
            }
        }
        return null;
    }

    /**
     * 删除消息
     */
    public void removeMessage() {
        // Removal goes through the SDK's TIMMessageExt wrapper around this message.
        TIMMessageExt ext = new TIMMessageExt(message);
        ext.remove();
    }

    /**
     * 是否显示时间
     */
    public boolean isShowTime() {
        return showTime;
    }

    /**
     * 更新显示时间,当与上条消息间隔超过5分钟，需要显示时间
     *
     * @param lastMessage 消息的上一条消息
     */
    public void updateShowTime(TIMMessage lastMessage) {
        // A null predecessor means this is the first message, which then shows its time.
        if (lastMessage == null) {
            showTime = true;
        } else {
            // Both timestamps are in seconds and the gap must exceed 300: messages at 10:00:00 and
            // 10:05:00 differ by exactly 300, so the time stays hidden; one second later it shows.
            showTime = message.timestamp() - lastMessage.timestamp() > 5 * 60;
        }
    }

    /**
     * 获取消息时间
     *
     * @return 时间戳，毫秒
     */
    public long getTimeMillis() {
        // Converts the SDK's seconds to milliseconds; returns 0 when no message is set.
        if (message != null) {
            return message.timestamp() * 1000;
        }
        return 0;
    }

    /**
     * 消息发送失败
     */
    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public String getSender() {
        // Turns a null sender into an empty string so callers can compare without null checks.
        if (message.getSender() == null) {
            return "";
        }
        return message.getSender();
    }

    /**
     * 刷新消息，界面展示时才会调用
     */
    public abstract void refresh();

    /**
     * 清除消息点击事件
     */
    protected void clearClickListener(BaseViewHolder holder) {
        // Goes through getBubbleView, which also updates the time row and failure icon as a side
        // effect, before clearing the bubble's click handler.
        getBubbleView(holder).setOnClickListener(null);
    }

    /**
     * 获取消息扩展字段
     */
    public String getExtra() {
        return extraInfo;
    }

    public void setExtra(String extra) {
        extraInfo = extra;
    }

    /**
     * 获取消息气泡view
     */
    public View getBubbleView(BaseViewHolder holder) {
        // Besides returning the bubble container, this sets the time row's visibility from
        // showTime and its text from the seconds timestamp, so updateShowTime must run first for
        // the flag to be current.
        holder.getView(R.id.tv_time).setVisibility(showTime?View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_time, TimeUtils
                .formatTime(message.timestamp()));
        if (message.isSelf()) {
            // The failure icon depends on the raw status of getMsg() being 3, separate from
            // isSendFail, and is touched only for own messages.
            holder.getView(R.id.iv_msgfail).setVisibility(3==message.getMsg().status() ? View.VISIBLE : View.GONE);
            // right_self is the own-message bubble, left_oppsite the other party's.
            return holder.getView(R.id.right_self);
        } else {
            return holder.getView(R.id.left_oppsite);
        }

    }

    /**
     * 隐藏所有被复用到的view
     */
    public void hideAllViews(BaseViewHolder holder) {
        // Resets a recycled row. Every content area is set to GONE and the view references are
        // cached, so each bind method turns on only what its message type needs and nothing from
        // the row's previous message stays visible.
        selfRelativeLayout = ((RelativeLayout)holder.getView(R.id.rl_self));
        selfRelativeLayout.setVisibility(View.GONE);
        oppositeLayout = (LinearLayout) holder.getView(R.id.ll_oppsite);
        oppositeLayout.setVisibility(View.GONE);

        // Location rows for both sides are hidden here; bindLocation re-shows the side that
        // applies.
        holder.getView(R.id.item_oppsite_loc_llt).setVisibility(View.GONE);
        holder.getView(R.id.tv_oppsite_loctitle).setVisibility(View.GONE);
        holder.getView(R.id.tv_oppsite_locads).setVisibility(View.GONE);
        holder.getView(R.id.iv_oppsite_self).setVisibility(View.GONE);

        holder.getView(R.id.item_self_loc_llt).setVisibility(View.GONE);
        holder.getView(R.id.tv_self_loctitle).setVisibility(View.GONE);
        holder.getView(R.id.tv_self_locads).setVisibility(View.GONE);

        // Text bubble wrappers; bindContent also changes their layout params by message length.
        oppositeChatLayout = (LinearLayout) holder.getView(R.id.iv_item_chat_to_llt);
        selfChatLayout = (LinearLayout) holder.getView(R.id.iv_item_chat_drom_llt);
        oppositeChatLayout.setVisibility(View.GONE);
        selfChatLayout.setVisibility(View.GONE);

        // Red-packet note row and the two red-packet cards, re-shown by msg_types 14/111, 13 and
        // 110.
        holder.getView(R.id.chatred_tran1_llt).setVisibility(View.GONE);

        holder.getView(R.id.iv_content_hongbao_o).setVisibility(View.GONE);
        holder.getView(R.id.iv_content_hongbao_s).setVisibility(View.GONE);

        // Reminder rows: chatremind_tran1_llt1 carries the greeting of msg_type 102, while
        // chatremind_tran1_llt11 with chatremind_tran111 carries the keyword warnings of plain
        // text.
        holder.getView(R.id.chatremind_tran1_llt1).setVisibility(View.GONE);
        holder.getView(R.id.chatremind_tran1_llt11).setVisibility(View.GONE);
        holder.getView(R.id.chatremind_tran111).setVisibility(View.GONE);

        // extraMsgText is the status line shared by revoke notices and many custom msg_types.
        extraMsgText = (TextView) holder.getView(R.id.tv_extra_msg);
        remindText = (TextView) holder.getView(R.id.chatremind_tran1);
        remindLayout = (LinearLayout) holder.getView(R.id.chatremind_tran1_llt);

        remindLayout.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        extraMsgText.setVisibility(View.GONE);

        oppositeHeadView = (ImageView) holder.getView(R.id.iv_head_oppsite);
        oppositeContentText = (TextView) holder.getView(R.id.tv_content_oppsite);

        oppositeContentImage = (ImageView) holder.getView(R.id.iv_content_oppsite);

        oppositeHeadView.setVisibility(View.GONE);
        oppositeContentText.setVisibility(View.GONE);
        oppositeContentImage.setVisibility(View.GONE);

        contentLayout = (LinearLayout) holder.getView(R.id.llt_llt);

        oppositeVoiceLayout = (LinearLayout) holder.getView(R.id.bll_voice_oppsite);
        oppositeVoiceTime = (TextView) holder.getView(R.id.tv_voice_time_oppsite);
        oppositeVoiceContainer = (LinearLayout) holder.getView(R.id.ll_voice_oppsite);

        oppositeVoiceLayout.setVisibility(View.GONE);
        oppositeVoiceTime.setVisibility(View.GONE);
        oppositeVoiceContainer.setVisibility(View.GONE);

        // Unread marker for received voice clips; bindVoice decides whether it stays visible.
        oppositeVoiceMsg = (TextView) holder.getView(R.id.tv_voice_msg_o);
        oppositeVoiceMsg.setVisibility(View.GONE);

        // Hidden here too; getBubbleView shows it again when showTime is true.
        timeText = (TextView) holder.getView(R.id.tv_time);
        timeText.setVisibility(View.GONE);

        selfHeadView = (ImageView) holder.getView(R.id.iv_head_self);
        selfHeadView.setVisibility(View.GONE);

        selfContentText = (TextView) holder.getView(R.id.tv_content_self);
        selfContentImage = (ImageView) holder.getView(R.id.iv_content_self);

        selfVoiceLayout = (LinearLayout) holder.getView(R.id.bll_voice_self);
        selfVoiceTime = (TextView) holder.getView(R.id.tv_voice_time_self);
        selfVoiceContainer = (LinearLayout) holder.getView(R.id.ll_voice_self);

        selfContentText.setVisibility(View.GONE);
        selfContentImage.setVisibility(View.GONE);

        selfVoiceLayout.setVisibility(View.GONE);
        selfVoiceTime.setVisibility(View.GONE);
        selfVoiceContainer.setVisibility(View.GONE);
    }

    /**
     * 获取消息的类型
     */
    public MessageType getMessageType(){
        // Classifies only messages with more than one element, using the type of element 0; a
        // message with zero or one element returns UNmsg whatever it holds. A text element
        // followed by a custom element maps to Text, while a lone image element maps to UNmsg, and
        // any element type not listed also falls through to UNmsg.
        if(this.message.getElementCount()>1){
            switch (message.getElement(0).getType()){
                case Text:
                    return MessageType.Text;
                case Face:
                    return MessageType.Face;
                case Image:
                    return MessageType.Image;
                case Sound:
                    return MessageType.Sound;
                case Video:
                    return MessageType.Video;
                case File:
                    return MessageType.File;
                case Location:
                    return MessageType.Location;
                case Custom:
                    return MessageType.Custom;
                case GroupTips:
                    return MessageType.GroupTips;
                case GroupSystem:
                    return MessageType.GroupSystem;
                case ProfileTips:
                    return MessageType.ProfileTips;
                case UGC:
                    return MessageType.UGC;
                case Invalid:
                    return MessageType.Invalid;
                case SNSTips:
                    return MessageType.SNSTips;
            }
        }
        return MessageType.UNmsg;
    }

    public void loadAvatar(Context context){

        // The conversation's draft bean supplies the other party's avatar URL and the ids placed
        // in the click bundle.
        final TukzBean bean=ConversationHelper.getDraftBean( message.getConversation());
        if (isSelf()){
                // The own avatar comes from the UInfoBean cached under "tel_login", with app_icon
                // as both placeholder and error image.
                ImageLoader.loadImageTransformed(context,UserSession.getBeanValue("tel_login",UInfoBean.class).getAvatar(),R.mipmap.app_icon, R.mipmap.app_icon,selfHeadView,1);
                selfHeadView.setVisibility(View.VISIBLE);
                selfHeadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The own avatar opens the chat screen through AppNavigator with an empty
                        // bundle and the code -1234.
                        AppNavigator.openChat(context,new Bundle(),-1234);
                    }
                });
        }else {
            ImageLoader.loadImageTransformed(context,bean.getTouxiangurl(),R.mipmap.app_icon, R.mipmap.app_icon,oppositeHeadView,1);
            oppositeHeadView.setVisibility(View.VISIBLE);
            oppositeHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bundle carries uid from touserid and jid from the bean id, with code -1;
                    // any exception while building it or navigating is caught and ignored, so the
                    // tap then does nothing.
                    Bundle b=new Bundle();
                    try {
                        //用户id
                        b.putInt("uid", bean.getTouserid());
                        b.putInt("jid", bean.getId());
                        AppNavigator.openChat(context,b,-1);
                    }catch (Exception e){}
                }
            });

        }
    }

    /*得到tim对象拼接后的字符串*/
    public static String joinText(List<TIMElem> elems){
        // Every element is cast to TIMTextElem, so the list must hold only text elements or a
        // ClassCastException is thrown. Texts are joined in order with no separator: "Hi" and "
        // there" give "Hi there", and an empty list gives "".
        SpannableStringBuilder msg = new SpannableStringBuilder();
        for (int i= 0;i<elems.size();i++){
            TIMTextElem textElem = (TIMTextElem) elems.get(i);
            msg.append(textElem.getText());
        }
        return msg.toString();
    }

    public TmkzBean  getExtraBean(){
        // The result is whatever ConversationHelper.extractCustomBean parses from this message;
        // bindContent and bindLocation read it without a null check.
        TmkzBean cuBean=new TmkzBean();
        cuBean=ConversationHelper.extractCustomBean(this);
        return cuBean;
    }

    /**
     * Renders text and custom messages by msg_type. hideAllViews must already have run on this
     * holder, because the cached views are made visible here; msg_type -1 returns at once and
     * leaves the row fully hidden.
     */
    public void bindContent(BaseViewHolder holder, final Context context,final ViewActionListener listener, final int position){

        // Logged-in user's InfoBean; a utype of "1" selects the clickable or recruiter-styled span
        // in msg_types 5, 15 and 102.
        final InfoBean infoBean=UserSession.getBeanValue("tel_login", InfoBean.class);

        final TmkzBean customBean=getExtraBean();
        // The conversation's draft bean supplies the other party's name and avatar for msg_types 3
        // and 4.
        final TukzBean tukzBean=ConversationHelper.getDraftBean(message.getConversation());

        final int msg_type = customBean.getMsg_type();
        if(-1 == msg_type)
        return;
        // Custom elements carry the metadata, so only the remaining elements form the visible text
        // passed to joinText.
        final List<TIMElem> elemList = new ArrayList<>();
        for (int i=0;i < message.getElementCount();i++){
            if(message.getElement(i).getType() !=TIMElemType.Custom)
            elemList.add(message.getElement(i)); /*发信息人发送的内容*/
        }
        final String msgText = joinText(elemList);

        // Tapping either text bubble shows the whole joined text through UserSession.showBigText;
        // these listeners are set before the switch, so every msg_type gets them even when the
        // bubble stays hidden.
        holder.getView(R.id.tv_content_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSession.showBigText(context,msgText);
            }
        });
        holder.getView(R.id.tv_content_oppsite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSession.showBigText(context,msgText);
            }
        });


        /*根据信息内容来限制气泡的长度*/
        LinearLayout.LayoutParams layoutParams = null;
        // A single-character message gets a fixed 50dp width, so "好" still has a readable bubble,
        // while longer text wraps. The same params go to both wrappers because only one of them
        // becomes visible.
        if(msgText.length()==1){
          layoutParams =  new LinearLayout.LayoutParams(DensityUtils.dpToPx(context,50),LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
          layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        selfChatLayout.setLayoutParams(layoutParams);
        oppositeChatLayout.setLayoutParams(layoutParams);

        // Each case makes visible only the views its msg_type needs; unlisted values hit default
        // and leave the row as hideAllViews left it.
        switch (msg_type){
            case 0:
                // Revoked plain text replaces the bubble with the status line; the keyword
                // warnings below run for revoked and live text alike.
                if(message.status() == TIMMessageStatus.HasRevoked){ /*撤回的内容*/
                    String summary = getRevokeText(false);
                    if(isSelf()){
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(summary);
                        // The span covers the four characters of "重新编辑": in "您撤回了一条消息 重新编辑" it
                        // runs from index 9 to 13, and a tap passes this message to onReEditClick.
                        if(summary.contains("重新编辑")) {
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View textView) {
                                    listener.onReEditClick(textView,R.id.tv_content_oppsite,BaseChatMessage.this);
                                }
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.phone_blue));
                                    ds.setUnderlineText(false);
                                }
                            }, summary.indexOf("重新编辑"),summary.indexOf("重新编辑") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        extraMsgText.setVisibility(View.VISIBLE);
                        // LinkMovementMethod is what delivers taps to a ClickableSpan; without it
                        // the span would only be coloured.
                        extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                        extraMsgText.setText(spannableStringBuilder);

                    } else {
                        extraMsgText.setVisibility(View.VISIBLE);
                        extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                        extraMsgText.setText(summary);
                    }

                }else {
                    if (isSelf()){
                        selfRelativeLayout.setVisibility(View.VISIBLE);
                        selfContentText.setVisibility(View.VISIBLE);
                        selfChatLayout.setVisibility(View.VISIBLE);
                        // The text goes through PhoneLinkifier.linkify, and LinkTouchMovement is
                        // set so any spans it adds can receive touches.
                        selfContentText.setText(PhoneLinkifier.linkify(context,msgText));
                        selfContentText.setMovementMethod(new LinkTouchMovement());
                    }else {
                        oppositeLayout.setVisibility(View.VISIBLE);
                        oppositeChatLayout.setVisibility(View.VISIBLE);
                        oppositeContentText.setVisibility(View.VISIBLE);
                        oppositeContentText.setText(PhoneLinkifier.linkify(context,msgText));
                        oppositeContentText.setMovementMethod(new LinkTouchMovement());
                    }
                }
                /*提示*/
                if (msgText.contains("押金")){/*交押金提示*/
                     holder.getView(R.id.chatremind_tran1_llt11).setVisibility(View.VISIBLE);
                     holder.getView(R.id.chatremind_tran111).setVisibility(View.VISIBLE);
                     holder.setText(R.id.chatremind_tran111,"系统提示：凡是交押金的都是骗子,请勿上当受骗!");
                }else if (msgText.contains("工资") || msgText.contains("薪水")){/*系统提示*/
                    holder.getView(R.id.chatremind_tran1_llt11).setVisibility(View.VISIBLE);
                    holder.getView(R.id.chatremind_tran111).setVisibility(View.VISIBLE);
                    holder.setText(R.id.chatremind_tran111,"系统提示：大胆的把你的期望工资告诉对方，谈钱不伤感情！不要太过含蓄，让Ta知道你的心里底线!");
                }else if(msgText.contains("钱") || msgText.contains("转账") || msgText.contains("Money")|| msgText.contains("高额回报")){
                    holder.getView(R.id.chatremind_tran1_llt11).setVisibility(View.VISIBLE);
                    holder.getView(R.id.chatremind_tran111).setVisibility(View.VISIBLE);
                    holder.setText(R.id.chatremind_tran111,"系统提示：核实对方身份注意有关钱财问题！");
                }
            break;
            case 1: /*同意和被请求联系方式*/
                // Builds the exchange request from the sender's realname. "同意" and "拒绝" become two
                // separate two-character spans, each located by indexOf in the final string,
                // calling onAgreeClick or onRejectClick with this message.
                String titletext = customBean.getRealname()+"想和您交换联系方式，您是同意还是拒绝?";
                SpannableStringBuilder style=new SpannableStringBuilder(titletext);
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        listener.onAgreeClick(textView,R.id.tv_content_oppsite,BaseChatMessage.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.phone_blue));
                        ds.setUnderlineText(false);
                    }
                }, titletext.indexOf("同意"), titletext.indexOf("同意") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        listener.onRejectClick(textView,R.id.tv_content_oppsite,BaseChatMessage.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.phone_blue));
                        ds.setUnderlineText(false);
                    }
                }, titletext.indexOf("拒绝"), titletext.indexOf("拒绝") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The request can appear on either side; both sides use LinkTouchMovement so the
                // spans receive taps.
                if (isSelf()){
                    selfRelativeLayout.setVisibility(View.VISIBLE);
                    selfContentText.setVisibility(View.VISIBLE);
                    selfChatLayout.setVisibility(View.VISIBLE);
                    selfContentText.setMovementMethod(new LinkTouchMovement());
                    selfContentText.setText(style);
                }else {
                    oppositeLayout.setVisibility(View.VISIBLE);
                    oppositeContentText.setVisibility(View.VISIBLE);
                    oppositeChatLayout.setVisibility(View.VISIBLE);
                    oppositeContentText.setMovementMethod(new LinkTouchMovement());
                    oppositeContentText.setText(style);
                }
                break;
            case 2:{
                extraMsgText.setVisibility(View.VISIBLE);
                // The span runs from just after the full-width colon to the end, covering only the
                // number: the colon in "TA的电话号码：" sits at index 7, so the number starts at 8.
                final String customermsg = "TA的电话号码："+customBean.getData();
                 final SpannableStringBuilder phoneStyle=new SpannableStringBuilder(customermsg);
                 phoneStyle.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        listener.onPhoneClick(textView,R.id.tv_content_oppsite,BaseChatMessage.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.phone_blue));
                        ds.setUnderlineText(false);
                    }
                }, customermsg.indexOf("：") + 1, customermsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(phoneStyle);
                // A long-press also reports onPhoneClick; returning false leaves the long-press
                // unconsumed.
                extraMsgText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        listener.onPhoneClick(view,R.id.tv_content_oppsite,BaseChatMessage.this);
                        return false;
                    }
                });
            }break;
            case 3:/*拒绝交换电话*/{
                extraMsgText.setVisibility(View.VISIBLE);
                // The name comes from the conversation draft bean, not from the custom bean.
                extraMsgText.setText(tukzBean.getTousername()+"拒绝和您交换电话");
            }break;
            case 4:/*投递简历*/{
                // The resume card is drawn on the opposite side with its avatar hidden. The
                // sender's avatar from the draft bean goes into iv_jianli instead, and a tap
                // reports the row position through onItemClick.
                oppositeLayout.setVisibility(View.VISIBLE);
                oppositeContentText.setVisibility(View.VISIBLE);
                oppositeHeadView.setVisibility(View.GONE);
                ImageView imageview = (ImageView) holder.getView(R.id.iv_jianli);
                ImageLoader.loadImageTransformed(context,tukzBean.getTouxiangurl(),R.mipmap.app_icon, R.mipmap.app_icon,imageview,1);
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setText(tukzBean.getTousername()+"向您投递了简历");
                holder.getView(R.id.iv_item_jianli_to_llt).setVisibility(View.VISIBLE);
                // The joined text fills the card's first line and the custom data its second.
                holder.setText(R.id.tv_jianli_oppsite,msgText);
                holder.setText(R.id.tv_jianli_oppsite1,customBean.getData());
                holder.getView(R.id.iv_item_jianli_to_llt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view,position);
                    }
                });
            }break;
            case 5: /*发送职位*/{
                extraMsgText.setVisibility(View.VISIBLE);

                // For utype "1" the last six characters become a link; for a 20-character text
                // that is index 14 to 20. A tap parses the custom data as an integer id and opens
                // DetailInvitationActivity only when the data is non-empty; non-numeric data
                // throws NumberFormatException.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msgText);
                if("1".equals(infoBean.getUtype())){/*招聘者身份*/
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            Intent intent = new Intent(context, DetailInvitationActivity.class);
                            Bundle bundle = new Bundle();
                            if (!StringUtils.isEmpty(customBean.getData())) {
                                bundle.putInt("id", Integer.parseInt(customBean.getData()));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.phone_blue));
                            ds.setUnderlineText(false);
                        }
                    }, msgText.length()-6, msgText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(spannableStringBuilder);
            }break;
            // These msg_types show the joined text as a status line.
            case 6:
            case 7:
            case 8:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109: {
                 extraMsgText.setVisibility(View.VISIBLE);
                  extraMsgText.setText(msgText);
            }break;
            // These show the custom bean's data instead of the message text.
            case 9:
            case 10:
            case 11:
            case 12:{
                    extraMsgText.setVisibility(View.VISIBLE);
                    extraMsgText.setText(customBean.getData());}
                   break;
            // Received red packet on the opposite side: the button reads "领取红包" while the custom
            // data is empty and "查看红包" once it holds a value.
            case 13:{/*收到红包*/
                oppositeLayout.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_content_hongbao_o).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_content_hongbao_o,msgText+"");
                if (StringUtils.isEmpty(customBean.getData())) {
                    holder.setText(R.id.tv_content_hongbao_s1, "领取红包");
                } else {
                    holder.setText(R.id.tv_content_hongbao_s1, "查看红包");
                }
            }break;
            // Both codes put the text in the red-packet note row.
            case 14:
            case 111:{
                holder.getView(R.id.chatred_tran1_llt).setVisibility(View.VISIBLE);
                holder.setText(R.id.chatred_tran1,msgText);
            }break;
            case 15:{
                // For utype "1" the first occurrence of the custom data inside the text is styled
                // as a link: with text "岗位：厨师" and data "厨师" the span runs from 3 to 5. Its
                // onClick is empty, so the span only changes colour.
                SpannableStringBuilder dataStyle = new SpannableStringBuilder(msgText);
                if("1".equals(infoBean.getUtype())){
                    dataStyle.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.phone_blue));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View textView) {
                        }
                    }, msgText.indexOf(customBean.getData()), msgText.indexOf(customBean.getData()) + customBean.getData().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (isSelf()){
                    selfRelativeLayout.setVisibility(View.VISIBLE);
                    selfContentText.setVisibility(View.VISIBLE);
                    selfChatLayout.setVisibility(View.VISIBLE);
                    selfContentText.setText(dataStyle);
                    selfContentText.setMovementMethod(new LinkTouchMovement());
                }else {
                    oppositeLayout.setVisibility(View.VISIBLE);
                    oppositeChatLayout.setVisibility(View.VISIBLE);
                    oppositeContentText.setVisibility(View.VISIBLE);
                    oppositeContentText.setText(dataStyle);
                    oppositeContentText.setMovementMethod(new LinkTouchMovement());
                }
            }break;
            case 102:{/*打招呼语*/
                  holder.getView(R.id.chatremind_tran1_llt1).setVisibility(View.VISIBLE);
                  // Recruiters get a link from index 3 to the end in phone_blue, others a link on
                  // the first four characters in base_title_bg; both report the row position
                  // through onItemClick.
                  SpannableStringBuilder styleer=new SpannableStringBuilder(msgText);
                  if("1".equals(infoBean.getUtype())) {/*招聘者*/
                      styleer.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(View textView) {
                              listener.onItemClick(textView, position);
                          }

                          @Override
                          public void updateDrawState(TextPaint ds) {
                              super.updateDrawState(ds);
                              ds.setColor(context.getResources().getColor(R.color.phone_blue));
                              ds.setUnderlineText(false);
                          }
                      },3, msgText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  }else {/*求职者*/
                      styleer.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(View textView) {
                              listener.onItemClick(textView, position);
                          }

                          @Override
                          public void updateDrawState(TextPaint ds) {
                              super.updateDrawState(ds);
                              ds.setColor(context.getResources().getColor(R.color.base_title_bg));
                              ds.setUnderlineText(false);
                          }
                      },0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  }
                  ((TextView) holder.getView(R.id.chatremind_tran11)).setMovementMethod(LinkMovementMethod.getInstance());
                  holder.setText(R.id.chatremind_tran11,styleer);
            }break;
            case 103: { /*消息提示：您可以编辑打招呼语*/
                remindText.setVisibility(View.VISIBLE);
                remindLayout.setVisibility(View.VISIBLE);

                // "编辑" sits at index 3 of this fixed string, so the span covers 3 to 5 and opens
                // CommonMsgActivity.
                String tst = "您可以编辑打招呼语，方便聊天使用";
                SpannableStringBuilder styler = new SpannableStringBuilder(tst);
                styler.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommonMsgActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.phone_blue));
                        ds.setUnderlineText(false);
                    }
                }, tst.indexOf("编辑"), tst.indexOf("编辑") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                remindText.setMovementMethod(LinkMovementMethod.getInstance());
                remindText.setText(styler);
            }break;
            case 110:{/*发出红包*/
                // A sent red packet is drawn in the self layout without consulting isSelf.
                holder.getView(R.id.iv_content_hongbao_s).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_content_hongbao_s,msgText);
                selfRelativeLayout.setVisibility(View.VISIBLE);
            }break;
            case 112:
                // Same bubbles as plain text but with no linkify call or movement method, so the
                // text carries no tappable spans.
                if (isSelf()){
                    selfRelativeLayout.setVisibility(View.VISIBLE);
                    selfContentText.setVisibility(View.VISIBLE);
                    selfChatLayout.setVisibility(View.VISIBLE);
                    selfContentText.setText(msgText);
                }else {
                    oppositeLayout.setVisibility(View.VISIBLE);
                    oppositeChatLayout.setVisibility(View.VISIBLE);
                    oppositeContentText.setVisibility(View.VISIBLE);
                    oppositeContentText.setText(msgText);
                }
                break;
            case 113:{
                 // Phone row with the same span rule as msg_type 2, but the number comes from the
                 // joined text instead of the custom data.
                 holder.getView(R.id.chatremind_tran1_lltckdh).setVisibility(View.VISIBLE);

                 final String customermsg = "TA的电话号码："+msgText;
                 final SpannableStringBuilder numberStyle=new SpannableStringBuilder(customermsg);
                 numberStyle.setSpan(new ClickableSpan() {
                     @Override
                     public void onClick(View textView) {
                         listener.onPhoneClick(textView,R.id.chatremind_tran1_lltckdh,BaseChatMessage.this);
                     }

                     @Override
                     public void updateDrawState(TextPaint ds) {
                         super.updateDrawState(ds);
                         ds.setColor(context.getResources().getColor(R.color.phone_blue));
                         ds.setUnderlineText(false);
                     }
                 }, customermsg.indexOf("：") + 1, customermsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 ((TextView) holder.getView(R.id.chatremind_tranckdh)).setVisibility(View.VISIBLE);
                 ((TextView) holder.getView(R.id.chatremind_tranckdh)).setMovementMethod(LinkMovementMethod.getInstance());
                 ((TextView) holder.getView(R.id.chatremind_tranckdh)).setText(numberStyle);
                 ((TextView) holder.getView(R.id.chatremind_tranckdh)).setOnLongClickListener(new View.OnLongClickListener() {
                     @Override
                     public boolean onLongClick(View view) {
                         listener.onPhoneClick(view,R.id.tv_content_oppsite,BaseChatMessage.this);
                         return false;
                     }
                 });
                 // The remaining resume count comes from the cached UInfoBean, and below 50 a
                 // purchase link is appended. With 3 left, "剩余简历份数：3份    购买简历" is 17 characters
                 // long, so the span covers 12 to 17 (the last space plus "购买简历") and calls
                 // onBuyResumeClick.
                 int  com_view_num = UserSession.getBeanValue("tel_login",UInfoBean.class).getCompany_view_count();
                 if (com_view_num < 50){
                     String cmsg1 = "剩余简历份数："+com_view_num+"份    购买简历";
                     SpannableStringBuilder style1=new SpannableStringBuilder(cmsg1);
                     style1.setSpan(new ClickableSpan() {
                         @Override
                         public void onClick(View textView) {
                             listener.onBuyResumeClick(textView);
                         }

                         @Override
                         public void updateDrawState(TextPaint ds) {
                             super.updateDrawState(ds);
                             ds.setColor(context.getResources().getColor(R.color.phone_blue));
                             ds.setUnderlineText(false);
                         }
                     }, cmsg1.length() - 5, cmsg1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                     ((TextView) holder.getView(R.id.chatremind_tranckdh_num)).setMovementMethod(LinkMovementMethod.getInstance());
                     holder.setText(R.id.chatremind_tranckdh_num, style1);
                 }else {
                     // At 50 or more the count is shown as plain text with no link.
                     String cmsg1 = "剩余简历份数："+com_view_num+"份";
                     ((TextView) holder.getView(R.id.chatremind_tranckdh_num)).setText(cmsg1+"");
                 }
            }break;
            default:
                break;
        }
    }

    /**
     * 绑定图片
     */
    public void bindImage(BaseViewHolder holder,Context context,final ViewActionListener listener,int position) {

        // Element 0 is cast to TIMImageElem before any other check, so image messages must carry
        // their image first.
        final TIMImageElem e = (TIMImageElem) message.getElement(0);   /*消息发送原图*/

        // A revoked image shows only the short summary notice on either side, never the re-edit
        // link.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            String summary = getRevokeText(true);
            if (isSelf()) {
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(summary);

            } else {
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(summary);
            }
        } else if (isSelf()) {
            selfRelativeLayout.setVisibility(View.VISIBLE);
            // The old bitmap is cleared first, so a recycled row shows nothing rather than an
            // earlier picture until loading finishes; statuses other than Sending and SendSucc
            // leave it empty.
            selfContentImage.setImageBitmap(null);
            selfContentImage.setVisibility(View.VISIBLE);
            switch (message.status()) {
                case Sending: /*发送*/
                    // While sending, the picture is read from its local path, with its size taken
                    // from the file's bounds.
                    loadLocalImage(selfContentImage, e.getPath(), context);
                    break;
                case SendSucc: /*成功*/
                    List<TIMImage> imgsd = e.getImageList();

                    // Only the Original entry of the image list is used. It sizes the view through
                    // ImageLoader.buildLayoutParams with a 180dp value, then loads from the local
                    // copy if ChatImageUtils reports it downloaded, or downloads it first.
                    for (final TIMImage img : imgsd) {
                        if (img.getType() == TIMImageType.Original) {
                           final String imageFileName = img.getUuid();

                            selfContentImage.setLayoutParams(ImageLoader.buildLayoutParams((int) img.getWidth(),(int) img.getHeight(),DensityUtils.dpToPx(context,180)));
                            if (ChatImageUtils.isDownloaded(imageFileName)) {
                                loadImage(selfContentImage, imageFileName, context, img);
                            } else {
                                // onSuccess reads the selfContentImage field at callback time, so
                                // the image goes into whichever view the latest hideAllViews
                                // cached, and onImageLoaded reports the row position to the
                                // listener; errors are only logged.
                                img.getImage(ChatImageUtils.getImagePath(imageFileName),new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.e(tag, "getImage failed. code: " + code + " errmsg: " + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        loadImage(selfContentImage, imageFileName, context, img);
                                        listener.onImageLoaded(selfContentImage,position);
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        } else {
            oppositeLayout.setVisibility(View.VISIBLE);
            oppositeContentImage.setVisibility(View.VISIBLE);
            oppositeContentImage.setImageBitmap(null);
            // For received images, Sending and SendSucc share one path that fetches and shows the
            // Original entry just as for own images.
            switch (message.status()) {
                case Sending: /*发送*/
                case SendSucc: /*成功*/
                    List<TIMImage> imgs = e.getImageList();
                    for (final TIMImage img : imgs) {
                        if (img.getType() == TIMImageType.Original) {
                            final String imageFileName = img.getUuid();
                            oppositeContentImage.setLayoutParams(ImageLoader.buildLayoutParams((int) img.getWidth(),(int) img.getHeight(),DensityUtils.dpToPx(context,180)));
                            if (ChatImageUtils.isDownloaded(imageFileName)) {
                                loadImage(oppositeContentImage, imageFileName, context, img);
                            } else {
                                // Both bitmap and drawable are cleared while the download is
                                // pending.
                                oppositeContentImage.setImageBitmap(null);
                                oppositeContentImage.setImageDrawable(null);
                                img.getImage(ChatImageUtils.getImagePath(imageFileName),new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.e(tag, "getImage failed. code: " + code + " errmsg: " + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        loadImage(oppositeContentImage, imageFileName, context, img);
                                        listener.onImageLoaded(oppositeContentImage,position);
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imageView 图片view
     * @param name      文件名
     */
    private void loadImage(ImageView imageView, String name, Context context,TIMImage mItem) {
        // Sizes the view again from the TIMImage dimensions, then loads the cropped file from
        // ChatImageUtils.getImagePath.
        imageView.setLayoutParams(ImageLoader.buildLayoutParams((int) mItem.getWidth(),(int) mItem.getHeight(),DensityUtils.dpToPx(context,180)));
        ImageLoader.loadImageCrop(ChatImageUtils.getImagePath(name), context, imageView);

    }

    private void loadLocalImage(ImageView imageView, String name, Context context) {
        // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and outHeight
        // without allocating a bitmap; if the file cannot be decoded both are -1, and
        // buildLayoutParams receives those values.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(name, options);
        imageView.setLayoutParams(ImageLoader.buildLayoutParams(options.outWidth, options.outHeight, DensityUtils.dpToPx(context,180)));
        ImageLoader.loadImageCrop(name, context, imageView);

    }

    private void loadOriginalImage(ImageView imageView, String name, Context context,TIMImage mItem) {
        // Loads uncropped from the cache path, unlike loadImage, which crops from the image path.
        ImageLoader.loadImageBare(ChatImageUtils.getCachePath(name), context, imageView);
    }

    private void loadFileImage(ImageView imageView, String name, Context context) {
        // Here name is a full file path, passed straight to the loader.
        ImageLoader.loadImageBare(name, context, imageView);
    }


    /*发送语音*/
    public void bindVoice(final BaseViewHolder holder,final Context context,final ViewActionListener listener,final int position) {

        // The bubble width grows with clip length, and the play icon animates only when this clip
        // is the one AudioPlayer is playing.
        final Context mContext = context;

        if (message.status() == TIMMessageStatus.HasRevoked) {
            String summary = getRevokeText(true);
            if (isSelf()) {
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(summary);
            } else {
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(summary);

            }
        } else {
            // Stops any animation left from an earlier bind of this message and rewinds it to the
            // first frame before a new one is taken from the row.
            if (voiceAnimation != null) {
                voiceAnimation.stop();
                voiceAnimation.selectDrawable(0);
                voiceAnimation = null;
            }

            // Maps seconds to extra width in dp. Lengths above 59 become 60; under 20 seconds each
            // second adds 5, and from 20 on each second adds 1 past 100. So 4s gives 20, 19s gives
            // 95, 20s gives 100, 45s gives 125, and 75s is clamped to 60 and gives 140; the bubble
            // is this value plus 50dp wide.
            long duration = ((TIMSoundElem) message.getElement(0)).getDuration();
            /*语音长度限制*/
            if (duration > 59) { /*不要超过一分种*/
                duration = 60;
            }

            if (duration < 20) {
                duration = duration * 5;
            } else {
                duration = ((duration - 20) * 1) + 100;
            }

            // The play icon is 14dp wide by 24dp high on both sides.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, mContext.getResources()
                    .getDisplayMetrics());
            int px2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources()
                    .getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(px2, px);
            holder.getView(R.id.iv_play_self).setLayoutParams(layoutParams);
            holder.getView(R.id.iv_play_oppsite).setLayoutParams(layoutParams);
            final LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context,duration+50), LinearLayout.LayoutParams.MATCH_PARENT);
            final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);

            if (isSelf()) {
                selfRelativeLayout.setVisibility(View.VISIBLE);
                // The label shows the unclamped duration, so a 75-second clip reads 75" while its
                // bubble uses the 60-second width.
                selfVoiceTime.setText(String.valueOf(((TIMSoundElem) message.getElement(0)).getDuration()) + "\"");
                selfVoiceLayout.setLayoutParams(layoutParams1);
                selfVoiceContainer.setVisibility(View.VISIBLE);
                // The row position is stored as the bubble's tag for whoever handles its clicks.
                selfVoiceLayout.setTag(position);
                selfVoiceTime.setVisibility(View.VISIBLE);
                selfVoiceLayout.setVisibility(View.VISIBLE);
                selfVoiceTime.setVisibility(View.VISIBLE);
                selfVoiceLayout.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_play_self).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.right_voice));
                // The right_voice background must be an AnimationDrawable for this cast to
                // succeed; frame 0 is the idle frame shown before the playback check.
                voiceAnimation = (AnimationDrawable) holder.getView(R.id.iv_play_self).getBackground();
                voiceAnimation.selectDrawable(0);
                /*播放语音*/
                if (AudioPlayer.playingUuid.equals(elem.getUuid()) &&
                        AudioPlayer.getInstance().getPlayer().isPlaying()) {
                    // Runs only when the shared player's uuid matches this clip and it is still
                    // playing; the stop listener then swaps in the static icon and clears
                    // playingUuid.
                    voiceAnimation.start();
                    // 设置停止播放时动画停止
                    AudioPlayer.getInstance().setOnPlayStopListener(new AudioPlayer.OnPlayStopListener() {
                        @Override
                        public void onStop() {
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                                holder.getView(R.id.iv_play_self).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sendervoicenodeplaying));
                            }
                            AudioPlayer.playingUuid = "";
                        }
                    });
                } else {
                    // Otherwise the animation is dropped and the static sender icon shown, leaving
                    // voiceAnimation null so later stop callbacks skip it.
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                        holder.getView(R.id.iv_play_self).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sendervoicenodeplaying));
                        voiceAnimation = null;
                    }
                }
            } else {
                oppositeLayout.setVisibility(View.VISIBLE);
                oppositeVoiceTime.setText(String.valueOf(((TIMSoundElem) message.getElement(0)).getDuration()) + "\"");
                oppositeVoiceLayout.setLayoutParams(layoutParams1);
                oppositeVoiceContainer.setVisibility(View.VISIBLE);
                // A custom int above 0 marks the clip as played and hides the unread marker;
                // playVoice sets it to 1.
                TIMMessageExt ext = new TIMMessageExt(message);
                oppositeVoiceMsg.setVisibility(View.VISIBLE);
                if (ext.getCustomInt() > 0) {
                    oppositeVoiceMsg.setVisibility(View.GONE);
                }
                oppositeVoiceLayout.setTag(position);
                oppositeVoiceTime.setVisibility(View.VISIBLE);
                oppositeVoiceLayout.setVisibility(View.VISIBLE);
                oppositeVoiceTime.setVisibility(View.VISIBLE);
                oppositeVoiceLayout.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_play_oppsite).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.left_voice));
                voiceAnimation = (AnimationDrawable) holder.getView(R.id.iv_play_oppsite).getBackground();
                voiceAnimation.selectDrawable(0);

                if (AudioPlayer.playingUuid.equals(elem.getUuid()) &&
                        AudioPlayer.getInstance().getPlayer().isPlaying()) {

                    voiceAnimation.start();
                    // Unlike the self side, this stop listener leaves playingUuid unchanged.
                    AudioPlayer.getInstance().setOnPlayStopListener(new AudioPlayer.OnPlayStopListener() {
                        @Override
                        public void onStop() {
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                                holder.getView(R.id.iv_play_oppsite).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.receivervoicenodeplaying));
                            }
                        }
                    });
                } else {
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                        holder.getView(R.id.iv_play_oppsite).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.receivervoicenodeplaying));
                        voiceAnimation = null;
                    }
                }
            }
        }
    }

    /**
     * Toggles playback for this clip. The caller passes the animation to run, the view it lives on
     * and the idle drawable to restore. The clip is marked played first; then either the current
     * playback is stopped, or the sound is downloaded to a new audio file and played.
     */
    public void playVoice(AnimationDrawable voiceAnimation1 ,final View view, final Drawable drawable){
        voiceAnimation = voiceAnimation1;

        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        // 标记语音已读
        TIMMessageExt ext = new TIMMessageExt(message);
        // Sets the custom int that bindVoice reads to hide the unread marker, even if playback
        // later fails.
        ext.setCustomInt(1);
        // A new audio file is created on every call, before it is known whether playback starts.
        final File file = ChatImageUtils.createMediaFile(ChatImageUtils.MediaType2.AUDIO);

        // Tapping the clip that is already playing stops it, restores the idle drawable and clears
        // the stop listener, instead of restarting it.
        if (AudioPlayer.playingUuid.equals(elem.getUuid())) {
            AudioPlayer.getInstance().stop();
            if (voiceAnimation != null) {
                voiceAnimation.stop();
                view.setBackground(drawable);

            }
            AudioPlayer.getInstance().setOnPlayStopListener(null);
        } else {
            try {
                // getSoundToFile writes the clip to the file; the clip is played and playingUuid
                // set only on success, so a failed download leaves the previous uuid in place.
                elem.getSoundToFile(file.getAbsolutePath(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        if(voiceAnimation!=null){
                            voiceAnimation.stop();
                            view.setBackground(drawable);
                        }
                    }

                    @Override
                    public void onSuccess() {

                        try {
                            FileInputStream fis = new FileInputStream(file);
                            // If opening or playing the file throws, the player is stopped and the
                            // idle drawable restored.
                            AudioPlayer.getInstance().play(fis);
                            AudioPlayer.playingUuid = elem.getUuid();
                            if(voiceAnimation!=null){
                                voiceAnimation.start();
                            }
                            AudioPlayer.getInstance().setOnPlayStopListener(new AudioPlayer.OnPlayStopListener() {
                                @Override
                                public void onStop() {
                                    if (null != voiceAnimation) {
                                        voiceAnimation.stop();
                                        view.setBackground(drawable);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            AudioPlayer.getInstance().stop();
                            if(voiceAnimation!=null){
                                voiceAnimation.stop();
                                view.setBackground(drawable);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }
    ///////////////////////////////////////////专用坐标/////////////////////////////////////////////////////////////
    public void bindLocation(final BaseViewHolder holder, final Context context, final ViewActionListener listener, final int position) {

        // Revoked location messages show the short notice and return before any location data is
        // parsed.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            String summary = getRevokeText(true);
            if (isSelf()) {
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(summary);
            } else {
                extraMsgText.setVisibility(View.VISIBLE);
                extraMsgText.setMovementMethod(LinkMovementMethod.getInstance());
                extraMsgText.setText(summary);
            }
            return;
        }
        // The custom bean's data holds the JSON parsed into LocationBeanmsg, the source of the
        // title and address lines.
        final TmkzBean customBean=getExtraBean();
        ConversationHelper.getDraftBean(message.getConversation());

        TIMImageElem loact = null;
        // The first image element is the map snapshot; without one the method returns and the row
        // stays hidden.
        for (int  i=0;i<message.getElementCount(); i++ ){
            if(message.getElement(i).getType() == TIMElemType.Image){
                loact = ((TIMImageElem) message.getElement(i));
                break;
            }
        }
        if(loact == null){ return;}
        final LocationBeanmsg bean = GsonHelper.fromJson(customBean.getData(),LocationBeanmsg.class);
        final TIMImageElem timLocElem = loact; /*消息*/
            /*坐标点内容*/
        if (isSelf()) {
            selfRelativeLayout.setVisibility(View.VISIBLE);
            switch (message.status()) {
                // While sending, the snapshot comes from its local path. After sending, the
                // Original entry is loaded from the cache path, and is downloaded first when
                // ChatImageUtils.isThumbCached reports it absent.
                case Sending: /*发送*/
                    loadFileImage((ImageView) holder.getView(R.id.iv_loc_self),timLocElem.getPath(),context);
                    break;
                case SendSucc: /*成功*/
                    List<TIMImage> img = timLocElem.getImageList();
                    for (final TIMImage timImage : img) {
                        if (timImage.getType() == TIMImageType.Original) { /*原图*/
                            final String imageFile = timImage.getUuid();
                            if (ChatImageUtils.isThumbCached(imageFile)) {
                                loadOriginalImage((ImageView) holder.getView(R.id.iv_loc_self),imageFile,context,timImage);
                            } else {
                                timImage.getImage(ChatImageUtils.getCachePath(imageFile),new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.e(tag, "getImage failed. code: " + code + " errmsg: " + desc);
                                    }
                                    @Override
                                    public void onSuccess() {
                                        loadOriginalImage((ImageView) holder.getView(R.id.iv_loc_self),imageFile,context,timImage);
                                    }
                                });
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Title and address lines come from the parsed bean.
            holder.setText(R.id.tv_self_loctitle,bean.getTitle());
            holder.setText(R.id.tv_self_locads,bean.getSubTitle());
            holder.getView(R.id.item_self_loc_llt).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_self_loctitle).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_self_locads).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_loc_self).setVisibility(View.VISIBLE);
            // A tap opens MapdetailsAty with the bean as a Serializable extra under "bean", and
            // does nothing when parsing gave null.
            holder.getView(R.id.item_self_loc_llt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,MapdetailsAty.class);
                    Bundle bundle=new Bundle();
                    if(bean!=null){
                        bundle.putSerializable("bean",bean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            holder.getView(R.id.item_oppsite_loc_llt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,MapdetailsAty.class);
                    Bundle bundle=new Bundle();
                    if(bean!=null){
                        bundle.putSerializable("bean",bean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

            oppositeLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_oppsite_loctitle,bean.getTitle());
            holder.setText(R.id.tv_oppsite_locads,bean.getSubTitle());
            holder.getView(R.id.item_oppsite_loc_llt).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_oppsite_loctitle).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_oppsite_locads).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_oppsite_self).setVisibility(View.VISIBLE);
            switch (message.status()) {
                case Sending: /*发送*/
                case SendSucc: /*成功*/
                    List<TIMImage> img = timLocElem.getImageList();
                    for (final TIMImage timImage : img) {
                        // For received snapshots the Thumb entry is tried first, and the
                        // original's name is its uuid with every "2_" replaced by "1_", so "2_ab"
                        // becomes "1_ab". A cached original is shown and the whole method returns;
                        // otherwise a cached thumbnail is shown, or it is downloaded and then
                        // shown.
                        if (timImage.getType() == TIMImageType.Thumb) {
                            final String thumb = timImage.getUuid();
                            /*原图*/
                            final String orchinal = timImage.getUuid().replace("2_","1_");
                            if (ChatImageUtils.isThumbCached(orchinal)) {
                                loadOriginalImage((ImageView) holder.getView(R.id.iv_oppsite_self),orchinal,context,timImage);
                                return;
                            } else {/*缩略图*/
                                if (ChatImageUtils.isThumbCached(thumb)) {
                                    loadOriginalImage((ImageView) holder.getView(R.id.iv_oppsite_self),thumb,context,timImage);
                                }else {
                                    timImage.getImage(ChatImageUtils.getCachePath(thumb),new TIMCallBack() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            Log.e(tag, "getImage failed. code: " + code + " errmsg: " + desc);
                                        }
                                        @Override
                                        public void onSuccess() {
                                            // After a thumbnail download, the image goes to the
                                            // other party's location view id.
                                            loadOriginalImage((ImageView) holder.getView(R.id.iv_oppsite_self),thumb,context,timImage);
                                            // Once the thumbnail is in, the original replaces it
                                            // if it is already cached.
                                            if (ChatImageUtils.isThumbCached(orchinal)) { /*原图*/
                                                loadOriginalImage((ImageView) holder.getView(R.id.iv_oppsite_self),orchinal,context,timImage);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        // The Original entry is handled in the same loop: it is shown from cache,
                        // or downloaded after which the method returns. With both entries present,
                        // whichever load finishes later decides the picture.
                        if (timImage.getType() == TIMImageType.Original) {
                            final String imageFileName = timImage.getUuid();
                            if (ChatImageUtils.isThumbCached(imageFileName)) {
                                loadOriginalImage((ImageView) holder.getView(R.id.iv_oppsite_self),imageFileName,context,timImage);
                            } else {
                                timImage.getImage(ChatImageUtils.getCachePath(imageFileName),new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.e(tag, "getImage failed. code: " + code + " errmsg: " + desc);
                                    }
                                    @Override
                                    public void onSuccess() {
                                        loadOriginalImage((ImageView) holder.getView(R.id.iv_oppsite_self),imageFileName,context,timImage);
                                    }
                                });
                                return;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /*目录下文件数超过num时删除其中的文件*/
    public void setFileDelete(String filepath, int num){
        // Counts every entry of the directory under the app root, subdirectories included, and
        // when the count exceeds num deletes every regular file in it, not just the surplus. With
        // num 100, 101 entries clear all files, while 100 entries keep them; exceptions are
        // ignored.
        try {
            File rootFile = ImageFileUtils.getAppRootDir();
            File sdfileimg = new File(rootFile, filepath);
            // 判断目录是否存在
            if (sdfileimg.exists()) {
                if (sdfileimg.isDirectory()) {
                    File[] files = sdfileimg.listFiles();
                    if (files != null && files.length > num) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].isFile()) {
                                deleteFile(files[i].getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){

        }
    }

    // 删除单个文件
    public boolean deleteFile(String filePath) {
        // Deletes only an existing regular file and returns File.delete's result; a missing path
        // or a directory returns false.
        final File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    private void clearViews(BaseViewHolder holder) {
    }

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 获取消息类型名称文字
     *
     * @return 消息类型描述
     */
    public abstract String getTypeName();

    /**
     * 绑定view
     */
    public abstract void bindView(BaseViewHolder holder, Context context,ViewActionListener listner, int position);

    /**
     * Default of no reminder; subclasses in this package can override it.
     */
    boolean shouldShowRemind(BaseViewHolder holder) { return false; }
}
