/*
 * Runs a one-to-one chat screen. It shows message history, takes new and updated messages through
 * the TimMessageListener callbacks, and sends text, voice, photo, file and location messages
 * through ChatConversationPresenter. It also writes local notice messages into the conversation
 * without sending them. The `messages` list backs TmChatAdapter: history is inserted at the front,
 * new items are appended, and each insertion links the item's time divider to its neighbour before
 * the adapter is notified and the list scrolls to the end. initData depends on chatPresenter,
 * chatAdapter and messageList, which initViews creates. Server replies from WantPartPresenter come
 * back through the PartJobView show* methods, and most of them append a notice or open a follow-up
 * screen.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.chatred.ChatOpenRedAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilHAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilmeAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobOtherlistAty;
import com.dalvivio.zlapp.Personalui.frament.message.MessageSettingActivity;
import com.dalvivio.zlapp.Personalui.frament.message.adapter.TmChatAdapter;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.bean.chatperson.ChatBzBean;
import com.dalvivio.zlapp.bean.chatred.show.RedShowBean;
import com.dalvivio.zlapp.bean.message.LocationBeanmsg;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.sayhi.SayBean;
import com.dalvivio.zlapp.bean.sayhi.SayhiBean;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.emoji.emotin.fragment.EmotionMainFragment;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ChatSessionRegistry;
import com.dalvivio.zlapp.custom.dialog.MessageActionCallback;
import com.dalvivio.zlapp.custom.dialog.MessageActionDialog;
import com.dalvivio.zlapp.custom.popuwindow.MessageActionPopup;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.tim.message2.ConversationItem2;
import com.dalvivio.zlapp.tim.message2.CustomMessageItem;
import com.dalvivio.zlapp.tim.message2.FileChatMessage;
import com.dalvivio.zlapp.tim.message2.LocationChatMessage;
import com.dalvivio.zlapp.tim.message2.MessageConverter;
import com.dalvivio.zlapp.tim.message2.TextChatMessage;
import com.dalvivio.zlapp.tim.message2.VoiceChatMessage;
import com.dalvivio.zlapp.tim.presenter.ChatConversationPresenter;
import com.dalvivio.zlapp.tim.utils.AudioPlayer;
import com.dalvivio.zlapp.tim.utils.ChatImageUtils;
import com.dalvivio.zlapp.tim.utils.TimMessageHelper;
import com.dalvivio.zlapp.tim.listener.TimMessageListener;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AudioRecorder;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.RingtonePlayer;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 即时通信页面
 */
public class ChatActivityW extends BaseAty1 implements PartJobView, TimMessageListener {
    /**
     * Request code for a multi-select result; onActivityResult reads the "select_result" path list
     * and sends each path as a FileChatMessage.
     */
    private static final int REQUEST_SELECT_FILE = 10;
    private static final int REQUEST_OTHER = 20;
    private LinearLayout recordingHintLayout, cancelRecordLayout, voiceLayout,chatLayout;
    private ImageView volumeImage, micImage;
    /**
     * Set to true only when setVoiceState enters STATE_RECORDING and cleared in
     * stopVoiceRecording; ACTION_MOVE switches between the recording and cancel hints only while
     * this is true.
     */
    private boolean recordingActive;
    private TextView titleText, subtitleText;
    private SuperRecyclerView messageList;
    private LinearLayout topLayout;
    private LinearLayout menuLeftLayout;
    private LinearLayout exchangeCallLayout;
    private LinearLayout sendResumeLayout;
    private LinearLayout collectJobLayout;
    /**
     * Set to C2C in initViews and passed unchanged to the presenter and to every conversation
     * lookup.
     */
    private TIMConversationType conversationType;
    private ChatConversationPresenter chatPresenter;
    private TmChatAdapter chatAdapter;
    private ChatActionReceiver actionReceiver;
    private TextView volumeText;
    /**
     * Peer profile read from the conversation draft. It supplies the peer user id, the job id, the
     * display name and the avatar, and showRedPacket replaces it after a remark refresh.
     */
    TukzBean chatTarget;
    /**
     * Custom payload attached to every outgoing message and filled with the logged-in user's
     * identity in initViews. The same object is reused for every send, so each sender sets
     * msg_type first; otherwise the type left by the last sendCustomMessage would leak into the
     * next message.
     */
    TmkzBean outgoingMsg;
    LinearLayoutManager layoutManager;
    /**
     * Holds an incoming type-15 message until the greeting data in sayhiBean is present;
     * setPayCallback flushes it and then clears it.
     */
    BaseChatMessage pendingMessage;
    /**
     * Scratch slot for the message being built; each sender assigns it, hands it to the presenter
     * or the list, and sets it back to null.
     */
    BaseChatMessage currentMsg;
    /**
     * Index of the first visible row, captured when a pull-down starts loading older messages.
     */
    int firstVisiblePos;
    private LinearLayout recordPopupLayout;
    /**
     * Becomes true once showSubmitResult receives a successful greeting reply.
     */
    public boolean greeted;
    private Intent settingIntent;
    /**
     * Last keyboard height reported by the emotion panel. Scroll calls use it to keep the newest
     * message just above the keyboard, less 50dp.
     */
    private int keyboardHeight;
    /**
     * Adapter backing list, ordered oldest first. History batches go in at index 0 and live
     * messages at the end, so messages.size() is the scroll target for "bottom".
     */
    private List<BaseChatMessage> messages = new ArrayList<>();
    private TimMessageHelper messageHelper = new TimMessageHelper();
    long lastTime = 0L;
    private boolean isFirst = true;
    int loadCount = 0;

    /**
     * Voice button states: setVoiceState switches the popup and the button text between them, and
     * the touch handler reads voiceState on release to decide between cancel and stop.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_CANCEL = 3;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }
    protected WantPartPresenter newPresenter(){
        return new WantPartPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // statusBarColor is assigned before super.onCreate, so the value is already in place when
        // BaseAty1.onCreate runs.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onStart() {
        // A non-empty "ttt" extra makes the app close every other activity except the top one,
        // with a transition, before this screen starts.
        if (!StringUtils.isEmpty((CharSequence) getIntent().getExtras().getString("ttt", ""))) {
            Zlapp.getInstance().finishAllExceptTopWithTransition();
        }
        super.onStart();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * Starts the chat with the peer identifier under "identify" and the conversation type under
     * "type". FLAG_ACTIVITY_NEW_TASK lets a non-activity Context call this. initViews reads only
     * "identify" and fixes the type to C2C.
     */
    public static void startChat(Context context, String id, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivityW.class);
        intent.putExtra("identify", id);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * IM identifier of the peer. It is also the prefix of the per-peer preference keys that store
     * the chat background: "msgbg" holds the Base64 image and "msgbg1" holds the source path.
     */
    private String peerIdentify = "";
    /**
     * Holds the peer's name and avatar URL joined by a comma, and is passed as CALLEXT to the
     * red-packet screen.
     */
    private String peerInfo="";
    private int voiceState = STATE_IDLE;
    @Override
    public void initViews() {
        // Reads the peer id, builds the presenter and adapter, and fills outgoingMsg from the
        // stored "tel_login" user info. The adapter receives `messages` by reference, so later
        // list changes appear after each notify call.
        peerIdentify = getIntent().getStringExtra("identify");
        try{
            conversationType=TIMConversationType.C2C;
        }catch (Exception e){

        }

        chatPresenter = new ChatConversationPresenter(this, peerIdentify, conversationType);
        chatAdapter = new TmChatAdapter(this, messages,"msgbg",peerIdentify);
        messageList = findViewById(R.id.lv_message);
        messageList.setAdapter(chatAdapter);
        // chatTarget comes from the draft stored on the C2C conversation with this peer; its id
        // becomes the job id on every outgoing payload.
        chatTarget =  ConversationHelper.getDraftBean( ConversationHelper.getConversation2( conversationType,  peerIdentify));
        outgoingMsg =new TmkzBean();
        outgoingMsg.setUtype( UserSession.getBeanValue("tel_login", UInfoBean.class).getUtype());
        outgoingMsg.setRealname( UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
        outgoingMsg.setFrom_id( UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
        outgoingMsg.setAvatar( UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
        outgoingMsg.setId( UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        outgoingMsg.setFrom_id( UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
        outgoingMsg.setJob_id(chatTarget.getId());
        // For example, a target named Li with an avatar URL u gives "Li,u".
        peerInfo=chatTarget.getTousername()+","+chatTarget.getTouxiangurl();

        chatLayout=findViewById(R.id.llt_chat);
        bgImage=findViewById(R.id.frame_bg);
        topLayout = (LinearLayout) findViewById(R.id.top_llt);
        recordPopupLayout = (LinearLayout) findViewById(R.id.rcChat_popup);
        recordingHintLayout = (LinearLayout) findViewById(R.id.voice_rcd_hint_rcding);
        cancelRecordLayout = (LinearLayout) findViewById(R.id.del_re);
        volumeImage = (ImageView) findViewById(R.id.volume);
        micImage = (ImageView) this.findViewById(R.id.imageView1);
        voiceLayout = findViewById(R.id.voice_llt);
        volumeText = findViewById(R.id.vol_text);

        titleText = findViewById(R.id.tv_title_blue);
        menuLeftLayout=findViewById(R.id.iv_menu_left);
        menuLeftLayout.setOnClickListener(this);
        exchangeCallLayout=findViewById(R.id.ll_exchangecall);
        exchangeCallLayout.setOnClickListener(this);
        sendResumeLayout=findViewById(R.id.ll_sentresume);
        sendResumeLayout.setOnClickListener(this);
        collectJobLayout =findViewById(R.id.ll_collectjob);
        collectJobLayout.setOnClickListener(this);
        // The job tile opens CuryxListAtyW with the peer's user id under "id".
        findViewById(R.id.ll_zhiwei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("id",chatTarget.getTouserid());
                startActivityWithExtras(CuryxListAtyW.class,bundle);
            }
        });
        showEmotionPanel(messageList, true, true, true, true, true, true);
        // When the keyboard appears, the list scrolls the last message above it and the top bar
        // and emotion layout hide. When the keyboard hides, the top bar comes back through
        // showSharePopup, unless the emotion panel is showing or the bar is already visible. While
        // suppressScroll is true (set by onPanelToggle), both branches are skipped.
        listenKeyboard(this, new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardChanged(boolean visible) {
                if (suppressScroll) {
                    return;
                }
                if (visible) {
                    LinearLayoutManager layoutManager=(LinearLayoutManager) messageList.getLayoutManager();
                    // A negative offset pulls the target row up. For example, a 800px keyboard on
                    // a 3x screen (50dp = 150px) gives an offset of -(800 - 150) = -650.
                    layoutManager.scrollToPositionWithOffset(messages.size(),-(keyboardHeight-DensityUtils.dp2px(ChatActivityW.this,50)));
                    topLayout.setVisibility(View.GONE);
                    emotionFragment.hideEmotionLayout();
                } else {
                    if (!emotionFragment.isEmotionShown() && topLayout.getVisibility() != View.VISIBLE) {
                        showSharePopup();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the emotion fragment. If it consumes the press (for example to close
        // an open panel), the method returns false and the activity stays; otherwise the activity
        // finishes.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(emotionFragment.interceptBackPressed()){ return false; }
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }
    /**
     * Static, so every instance shares it. listenKeyboard compares each layout pass against it and
     * overwrites it afterwards, so listeners fire only when visibility actually changes.
     */
    static boolean keyboardShown;
    boolean autoScroll=true;
    /**
     * Restores the top bar and the input layout and scrolls to the end. scrollingToBottom stops
     * the method from re-entering itself while it is running.
     */
    public void showSharePopup() {
          if(scrollingToBottom) { return; }
        scrollingToBottom=true;
        topLayout.setVisibility(View.VISIBLE);
        emotionFragment.showInputLayout();
       layoutManager.scrollToPositionWithOffset(messages.size(),0);
         scrollingToBottom=false;
         chatLayout.requestLayout();
    }
    /**
     * 尝试取消通知
     */
    @Override
    protected void onResume() {
        // On every resume, all app notifications are cancelled, the presenter view is re-attached,
        // and the conversation is registered as current; failures in these steps are ignored.
        super.onResume();
        try {
            ((NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        } catch (Exception ex) { }
        try{
            chatPresenter.attachView(this, peerIdentify, conversationType);
            ChatSessionRegistry.attach( BaseAty1.currentActivity, new ConversationItem2(chatPresenter.getConversation()));
            Zlapp.getInstance().finishActivitiesUntilChat();
        }catch (Exception e){

        }
        try {
            // The "msgbgimg" key under "tel_login" carries a newly chosen background path, or the
            // sentinel "0000" to clear it. A new path is copied into the per-peer keys and the
            // global key is emptied, so each choice is used only once. The remark request at the
            // end of the block comes back through showRedPacket.
            String msgbgkey=SpUtils.getString("tel_login", "msgbgimg");
            if(!"0000".equals(msgbgkey)){
                if (msgbgkey != null && !StringUtils.isEmpty(msgbgkey)) {
                    ImageFileUtils.putLoginPrefString( peerIdentify + "msgbg",ImageFileUtils.fileToBase64(msgbgkey,false));  //储存base64
                    SpUtils.putStrings(new String[]{"tel_login", "msgbgimg", ""});//不开启默认图片
                    ImageFileUtils.putLoginPrefString( peerIdentify+"msgbg1",msgbgkey); //保存路径
                    hasBgImage=true;
                }
                // Fewer than 2 bytes under the path key means no background is stored for this
                // peer, so decoding is skipped.
                int a= ImageFileUtils.getLoginPrefBytes( peerIdentify+"msgbg1").length;
                if(a<2){ hasBgImage=false; }
                // hasBgImage starts as true, so the first resume with a stored path decodes it. It
                // is then reset, so later resumes decode again only after a new path arrives; for
                // example, the second resume with no new path skips the decode.
                if(hasBgImage){
                    hasBgImage=false;
                    String msgbg= ImageFileUtils.getLoginPrefString( peerIdentify+"msgbg",false);//Base64格式
                    if(msgbg!=null && !StringUtils.isEmpty(msgbg)){
                        try{
                            bgBitmap=ImageFileUtils.decodeBitmapFromBase64(msgbg,null);
                            if(bgBitmap!=null){
                                bgImage.setImageBitmap(bgBitmap);
                                chatAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){

                        }

                    }
                }
            }else{
                //背景图无需显示
                hasBgImage=false;
                // The clearing branch empties the view, the global key and both per-peer keys, so
                // initData finds nothing to draw on the next launch.
                bgImage.setImageBitmap( null);
                chatAdapter.notifyDataSetChanged();
                SpUtils.putStrings(new String[]{"tel_login", "msgbgimg", ""});//不开启默认图片
                ImageFileUtils.putLoginPrefString( peerIdentify + "msgbg","");  //储存base64
                ImageFileUtils.putLoginPrefString( peerIdentify+"msgbg1",""); //保存路径
                try{
                    bgBitmap=ImageFileUtils.decodeBitmapFromBase64( ImageFileUtils.getLoginPrefString( peerIdentify + "msgbg",false),null);
                    if(bgBitmap!=null){
                        bgImage.setImageBitmap(bgBitmap);
                        chatAdapter.notifyDataSetChanged();
                    }
                }catch (Exception  e){

                }

            }

            ((WantPartPresenter) presenter).showRemark(chatTarget.getTouserid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title shows the target's current display name, which may be a remark set by
        // showRedPacket.
        try{
            TextView tv = (TextView) this.findViewById(R.id.basetitle);
            tv.setText(chatTarget.getTousername());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null message only refreshes the adapter. Messages from other peers are ignored, and the
     * rest mark the conversation read. Custom items are not listed. Every other message gets its
     * time-divider link and a draft update; type 15 is diverted to setPayCallback, and any other
     * type is appended and scrolled into view.
     */
    @Override
    public void onNewMessage(TIMMessage msg) {
        if (msg == null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        // Only the peer identifier is compared, so any conversation with the same peer string
        // counts as this chat.
        if (!msg.getConversation().getPeer().equals(peerIdentify)) {
            //消息不是当前窗口的消息，不处理
            return;
        }
        //设置消息为已读
        chatPresenter.readMessages();
        TIMConversationExt conversationExt = new TIMConversationExt(msg.getConversation());
        conversationExt.setReadMessage(null, null);
        BaseChatMessage chatMessage = MessageConverter.convert(msg);
        if (chatMessage == null) return;
        if (chatMessage instanceof CustomMessageItem) {
            // 自定义消息不加入列表
            CustomMessageItem.MessageStatus status = ((CustomMessageItem) chatMessage).getStatus();
            switch (status) {
                default:
                    break;
            }
        } else {
            // updateShowTime takes the previous message, or null when the list is empty, so the
            // adapter can decide whether to draw a time divider above this one.
            if (messages.size() == 0) {
                chatMessage.updateShowTime(null);
            } else {
                chatMessage.updateShowTime(messages.get(messages.size() - 1).getMessage());
            }
            ConversationHelper.updateDraft(chatMessage);
            TmkzBean customBean = ConversationHelper.extractCustomBean(chatMessage);
            // msg_type 15 never enters the list directly; setPayCallback holds it until the
            // greeting data is ready.
            if (15 != customBean.getMsg_type()) {
                messages.add(chatMessage);
                chatAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(messages.size(),0);
                messageList.refreshComplete();
            } else {
                setPayCallback(chatMessage);
            }
            // Vibration (50 ms) and the sound play only for non-15 messages that came from the
            // peer, not for the user's own echoes.
            if (customBean.getMsg_type() != 15) {
                try {
                    if (!chatMessage.isSelf()) {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        //震动一下,50毫秒
                        vibrator.vibrate(50);
                        //播放声音
                        RingtonePlayer.initSounds(this);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
    /**
     * Called from onNewMessage with a type-15 message and from showSubmitResult with null, so
     * whichever arrives second triggers the flush. For example, if the message arrives first it is
     * stored; when the greeting reply later sets sayhiBean, the null call finds it and proceeds.
     * The flush appends the held message, imports notices of type 102 and 103, sends the default
     * greeting text as a real type-0 message, and clears the held message.
     */
    public void setPayCallback( BaseChatMessage msg){
        if(msg!=null){   pendingMessage=msg;      }
        if(sayhiBean!=null && sayhiBean.getDefault_txt() !=null){
            if(pendingMessage==null) {   return;  }
            try {
                if(sayhiBean==null || sayhiBean.getXiangguan()==null){ return;  }
                messages.add(pendingMessage);
                // The related job title goes into a local notice; if reading it throws, the notice
                // is imported with an empty job name.
                sendCustomMessage("职位："+sayhiBean.getXiangguan(),102);//相关职位
            }catch (Exception e){
                sendCustomMessage("职位："+"",102);//相关职位
            }
            sendCustomMessage("招呼用语",103);//招呼用语
            String sendString="";
            if(sayhiBean!=null && sayhiBean.getDefault_txt() !=null){
                sendString=sayhiBean.getDefault_txt();
            }else{
                sendCustomMessage("您好，在吗？我想了解下这个职位",0);
            }
            // msg_type must go back to 0 because the two sendCustomMessage calls above left it at
            // 103.
            outgoingMsg.setMsg_type(0);
            currentMsg = new TextChatMessage(sendString, outgoingMsg);
            chatPresenter.sendMessage(currentMsg,outgoingMsg);
            currentMsg = null;
            chatAdapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(messages.size(),0);
            messageList.refreshComplete();

            pendingMessage=null;

        }
    }
    @Override
    public void onMessageAdded(TIMMessage msg) {
        // Added messages follow exactly the same path as new incoming ones.
        onNewMessage(msg);
    }

    @Override
    public void onMessageReceived(TIMMessage message) {
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        // This callback adds nothing to the list. A location message only causes trimCacheDir to
        // run on the "zlapploc" directory.
        BaseChatMessage chatMessage = MessageConverter.convert(message);
        if (chatMessage instanceof LocationChatMessage) {
            trimCacheDir("zlapploc", 0);
        }
    }

    /**
     * The batch is newest first, and each item is inserted at index 0, so the list ends up oldest
     * first. For example, [m3, m2, m1] gives [m3], then [m2, m3], then [m1, m2, m3]; m3 links to
     * m2, and m1, the last in the batch, links to null.
     */
    @Override
    public void onHistoryLoaded(List<TIMMessage> timMessages) {
        if (timMessages.size() > 0) {
            for (int i = 0; i < timMessages.size(); i++) {
                BaseChatMessage chatMessage = MessageConverter.convert(timMessages.get(i));
                if (chatMessage == null) continue;
                if (i != timMessages.size() - 1) {
                    // The link uses the raw neighbour at i+1 even when that neighbour converted to
                    // null and was skipped.
                    chatMessage.updateShowTime(timMessages.get(i + 1));
                    this.messages.add(0, chatMessage);
                } else {
                    chatMessage.updateShowTime(null);
                    this.messages.add(0, chatMessage);
                }
            }
        }
        //没有历史记录或最后一条超过30天时从服务器拉取
        if(messages.size()<1) {
             ((WantPartPresenter) presenter).sayHi(chatTarget.getId());
        }else{
             // The age of the newest listed message is computed in whole days plus one, after
             // converting timestamp() seconds to milliseconds. For example, 30 days 5 hours gives
             // 30 + 1 = 31, which is over 30, so the greeting is requested again; 29 days 20 hours
             // gives 30 and does not. An empty list requests it immediately.
             Date nowDate=new Date();
             Date historyDate=new Date(messages.get(messages.size()-1).getMessage().timestamp()*1000);
             int day=(int) java.lang.Math.abs((nowDate.getTime() - historyDate.getTime()) / (long) 86400000)+1;
              if(day>30){
                  ((WantPartPresenter) presenter).sayHi(chatTarget.getId());
               }
        }
        // Refresh, jump to the end, and end the pull-to-refresh spinner, whether or not anything
        // was loaded.
        chatAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(messages.size(),0);
        messageList.refreshComplete();
    }


    @Override
    public void onMoreHistoryLoaded(List<TIMMessage> messages) {
        // Same newest-first front insertion as onHistoryLoaded, without the server fallback.
        if (messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                BaseChatMessage chatMessage = MessageConverter.convert(messages.get(i));
                if (chatMessage == null) continue;
                //拼接时间轴
                if (i != messages.size() - 1) {
                    chatMessage.updateShowTime(messages.get(i + 1));
                    this.messages.add(0, chatMessage);
                } else {
                    chatMessage.updateShowTime(null);
                    this.messages.add(0, chatMessage);
                }
            }
        }
        //刷新界面
        chatAdapter.notifyDataSetChanged();
        // The parameter named `messages` hides the field here, so the target is the batch size
        // plus one. For example, 20 older messages scroll to position 21, keeping the previously
        // first row near the top instead of jumping to the bottom.
        layoutManager.scrollToPositionWithOffset(messages.size()+1,0);
        messageList.refreshComplete();

    }

    @Override
    public void onMessageUpdated(TIMMessageLocator timMessageLocator) {
        // Every listed message is compared with the locator, and a match only refreshes the
        // adapter; the list items themselves are not replaced.
        for (BaseChatMessage chatMessage : messages) {
            TIMMessageExt timMessageExt = new TIMMessageExt(chatMessage.getMessage());
            if (timMessageExt.checkEquals(timMessageLocator)) {
                //数据更新
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMessagesCleared() {
        // Empties the shared list; the presenter's local store is not touched here.
        messages.clear();
        //刷新界面
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 处理消息发送失败
     * @param code
     * @param desc
     * @param msg
     */
    @Override
    public void onSendFailed(int code, String desc, TIMMessage msg) {
        // Looks up the failed message by unique id. Code 80001 gets the chat_content_bad wording;
        // any other code gets the generic failure toast. The adapter is refreshed so the row can
        // show its failed state.
        long uniqueId = msg.getMsgUniqueId();

        for (BaseChatMessage chatMessage : messages) {
            if (chatMessage.getMessage().getMsgUniqueId() == uniqueId) {
                switch (code) {
                    case 80001:
                        UiUtils.showToast("发送消息失败，"+ getString(R.string.chat_content_bad)+"请修改后发送");
                        chatAdapter.notifyDataSetChanged();
                        break;
                    default:
                        UiUtils.showToast("发送消息失败" );
                        chatAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 恢复聊天草稿
     * @param text
     */
    @Override
    public void onDraftChanged(String text) {
        // The draft marker is stripped before the text goes back into the input. For example, the
        // marker followed by "hi" restores just "hi"; replace removes every occurrence, not only a
        // leading one.
        if (emotionFragment != null) {
            String tempText=text;
            if(text.startsWith("[草稿]")){
                tempText= text.replace("[草稿]","");
            }
            emotionFragment.setInputText(tempText);
         }
    }

    @Override
    public void onToast(String toast) {
        UiUtils.showToast(toast);
    }

    /**
     * Same time-divider rule as live messages: link to the current last item, or to null when the
     * list is empty.
     */
    public void linkPreviousMessage(BaseChatMessage msg) {
        if (messages.size() == 0) {
            msg.updateShowTime(null);
        } else {
            msg.updateShowTime(messages.get(messages.size() - 1).getMessage());
        }
    }

    @Override
    public void initData() {
        // Registers for the "redopen" and "qingchu" broadcasts. From API 33, dynamic receivers
        // must declare export status, so this one is registered as not exported.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("redopen");
        intentFilter.addAction("qingchu");
        actionReceiver = new ChatActionReceiver();
        // 注册该BroadcastReceiver
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter);
        }

        // This manager is handed to LayoutHelper.applySuperLayout. The field is then read back
        // from messageList, so it always refers to the manager the list actually uses.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.scrollToPositionWithOffset( 0,messages.size());
        LayoutHelper.applySuperLayout(layoutManager, messageList);
        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);
        this.layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
        // Starts presenter callbacks; from here the TimMessageListener methods can fire and touch
        // `messages`.
        chatPresenter.startListening();
        // Only pull-down is enabled. It asks for messages before the oldest listed one, or passes
        // null when the list is empty, and the result arrives in onMoreHistoryLoaded.
        messageList.setLoadMoreEnabled(false);
        messageList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                firstVisiblePos = ChatActivityW.this.layoutManager.findFirstVisibleItemPosition();
                //查询指定消息之前的n条聊天消息
                chatPresenter.loadMessages(messages.size() > 0 ? messages.get(0).getMessage() : null, true);
            }
            @Override
            public void onLoadMore() {
            }
        });
        this.layoutManager.scrollToPositionWithOffset( messages.size(),0);
        // Posted so it runs after layout, when the last row has been measured. The offset pins
        // that row to the bottom edge; for example, a 1600px list and a 200px row put the row's
        // top at 1400.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                View itemView = ChatActivityW.this.layoutManager.findViewByPosition(ChatActivityW.this.messages.size());
                if (itemView != null) {
                    ChatActivityW.this.layoutManager.scrollToPositionWithOffset( ChatActivityW.this.messages.size(), messageList.getMeasuredHeight() -itemView.getMeasuredHeight());
                }
            }
        });
        emotionFragment.setPanelListener(new EmotionMainFragment.EmotionPanelListener() {
            @Override
            public void onLocationClick() {
                // Location needs fine and coarse permission, plus background permission from API
                // 29. When granted, the area picker opens with request code 109 and an empty
                // LocationBean, and the result is handled in onActivityResult. A denial finishes
                // the whole chat screen.
                String[] locpers= new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                };
                // The background location permission is added on API 29 and higher.
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    String[] arr = locpers;
                    List<String> temp = new ArrayList<>(Arrays.asList(arr));
                    temp.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    locpers = temp.toArray(new String[temp.size()]);
                }
                Bundle bundle = new Bundle();
                LocationBean location=new LocationBean();
                location.setIsnull(true);
                bundle.putSerializable("area",location);
                setPermissionRationale(locpers, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isGranted) {
                        if (isGranted) {
                            AppNavigator.openReleaseArea(BaseAty1.currentActivity, bundle, 109);
                        } else {
                            ChatActivityW.this.finish();
                        }
                    }
                });
                checkPermissions();
            }
            // Each toggle flips suppressScroll, so the keyboard listener ignores changes while a
            // panel switch is in progress.
            @Override
            public void onPanelToggle() {
                if (suppressScroll) {
                    suppressScroll = false;
                } else {
                    suppressScroll = true;
                }
            }
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
                // Stores the new height and immediately re-applies the offset scroll with it, so
                // the last message stays just above the keyboard.
                ChatActivityW.this.keyboardHeight=keyboardHeight;
                  LinearLayoutManager layoutManager=(LinearLayoutManager) messageList.getLayoutManager();
                  layoutManager.scrollToPositionWithOffset(messages.size(),-(ChatActivityW.this.keyboardHeight-DensityUtils.dp2px(ChatActivityW.this,50)));
            }
            @Override
            public void onPanelShown() {
                // Showing the panel re-applies the same keyboard-relative scroll.
                LinearLayoutManager layoutManager=(LinearLayoutManager) messageList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(messages.size(),-(ChatActivityW.this.keyboardHeight-DensityUtils.dp2px(ChatActivityW.this,50)));
            }
            @Override
            public void onPanelExpanded() {
                // The expanded panel also hides the top bar to give the list more room.
                LinearLayoutManager layoutManager=(LinearLayoutManager) messageList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(messages.size(),-(ChatActivityW.this.keyboardHeight-DensityUtils.dp2px(ChatActivityW.this,50)));
                topLayout.setVisibility(View.GONE);
            }
            @Override
            public void onVoiceTouch(View itemView, MotionEvent event, int position) {
                 // Every touch event re-registers the recording permissions and checks them again.
                 // recordReady keeps the last result delivered to recordPermissionListener, and
                 // the event is dropped until that result is true.
                 String[] locpers= new String[]{
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                setPermissionRationale(locpers, "为了您可以正常使用录音设备，\n请点击\"设置\"-\"权限\"-打开 \"存储空间\"与\"录音机\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(recordPermissionListener);
                checkPermissions();
                //没有授权则跳出
                if (!recordReady) {
                    return;
                }
                // Coordinates of the current event; ACTION_MOVE passes them to isOutsideBounds to
                // detect the finger sliding off the button.
                float downY = event.getY();
                float downX = event.getX();
                switch (event.getAction()) {
                    // Press stops any playing voice, starts the recorder, starts the 200 ms volume
                    // polling, and shows the recording hint.
                    case MotionEvent.ACTION_DOWN:
                        AudioPlayer.getInstance().stop();
                        voiceRecorder.start();
                        uiHandler.postDelayed(volumeUpdater,0);
                        setVoiceState(STATE_RECORDING);
                        break;
                    case MotionEvent.ACTION_MOVE:    // 滑动手指
                        if (recordingActive) {
                            if (isOutsideBounds(downX, downY, position)) {
                                recordPopupLayout.setVisibility(View.VISIBLE);
                                recordingHintLayout.setVisibility(View.GONE);
                                cancelRecordLayout.setVisibility(View.VISIBLE);
                                setVoiceState(STATE_CANCEL);
                            } else {
                                recordPopupLayout.setVisibility(View.VISIBLE);
                                recordingHintLayout.setVisibility(View.VISIBLE);
                                cancelRecordLayout.setVisibility(View.GONE);
                                setVoiceState(STATE_RECORDING);
                            }
                        }
                        break;
                    // Release stops volume polling. In the cancel state the recording is
                    // discarded; otherwise it is stopped, which leads to onRecordingSaved.
                    // stopVoiceRecording then resets the button and state.
                    case MotionEvent.ACTION_UP:
                        uiHandler.removeCallbacks(volumeUpdater);
                        // 松开手指
                        if (voiceState == STATE_CANCEL) {
                            voiceRecorder.cancel();
                            recordPopupLayout.setVisibility(View.GONE);
                         } else if (voiceState == STATE_RECORDING) {
                            voiceRecorder.stopRecording();
                            recordPopupLayout.setVisibility(View.GONE);
                         } else {
                            voiceRecorder.stopRecording();
                            recordPopupLayout.setVisibility(View.GONE);
                        }
                        stopVoiceRecording();
                        break;
                    // A system-cancelled gesture is handled the same way as a release, so the
                    // recorder never stays running.
                    case MotionEvent.ACTION_CANCEL:// 异常情况下走这个分支
                        uiHandler.removeCallbacks(volumeUpdater);
                        if (voiceState == STATE_CANCEL) {
                            voiceRecorder.cancel();
                            recordPopupLayout.setVisibility(View.GONE);
                        } else if (voiceState == STATE_RECORDING) {
                            voiceRecorder.stopRecording();
                            recordPopupLayout.setVisibility(View.GONE);
                        } else {
                            voiceRecorder.stopRecording();
                            recordPopupLayout.setVisibility(View.GONE);
                        }
                        stopVoiceRecording();
                        break;
                }
            }
            @Override
            public void onPanelHidden() {
                // Hiding the panel restores the top bar unless it is already visible.
                if (topLayout.getVisibility() != View.VISIBLE) {
                    showSharePopup();
                }
            }
            @Override
            public void onEmojiClick() {
            }
            @Override
            public void onMoreClick() {
            }
            @Override
            public void onSendText(String input) {
                 // Plain text is sent as msg_type 0 through the presenter, which owns adding it to
                 // the list.
                 outgoingMsg.setMsg_type(0);
                currentMsg = new TextChatMessage(input, outgoingMsg);
                chatPresenter.sendMessage(currentMsg,outgoingMsg);
                currentMsg = null;
            }

            @Override
            public void onAlbumClick() {
                // The photo picker opens only after the permissions in
                // AppConstants.requiredPermissions are granted; a denial does nothing.
                setPermissionRationale(AppConstants.requiredPermissions, "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isGranted) {
                        if (isGranted) {
                            openPhotoPickerWith(9, true, 1);
                        }
                    }
                });
                checkPermissions();
            }
            @Override
            public void onCameraClick() {
                // The camera opens once granted. The photo result comes back as request 110 and is
                // sent from photoPath.
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                setPermissionRationale(permissions, "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isGranted) {
                        if (isGranted) {
                            takePhoto();
                        }
                    }
                });
                checkPermissions();
            }
            @Override
            public void onRedPacketClick() {//  发红包
                // Opens the red-packet screen with the peer info, user id and job id. The notice
                // for it is triggered in onActivityResult by result code 101.
                Bundle bundle = new Bundle();
                bundle.putString("CALLEXT",peerInfo);
                bundle.putString("uid", String.valueOf(chatTarget.getTouserid()));
                bundle.putString("jobid", String.valueOf(chatTarget.getId()));
                startActivityWithBundleForResult(ChatRedAty.class, bundle, 101);
             }
        });
        voiceRecorder.setRecordListener(new AudioRecorder.RecordListener() {
            @Override
            public void onAmplitude(double amplitude, long durationMs) {
                // After 49 s, the seconds left before the 59 s limit go to uiHandler as what 11.
                // For example, 52300 ms gives (59000 - 52300) / 1000 = 6.
                if(durationMs>49000){
                    Message message = new Message();
                    message.what = 11;
                    message.obj =(String.valueOf((59000-durationMs) / 1000));
                    uiHandler.sendMessage(message);
                }
                // Past 59 s the recorder stops by itself and the popup hides, which ends the clip.
                if(durationMs > 59000) {
                    voiceRecorder.stopRecording();
                    recordPopupLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onRecordingSaved(String filePath, long durationMs) {
                // Restores the volume icon in place of the countdown text.
                voiceLayout.setVisibility(View.VISIBLE);
                volumeText.setVisibility(View.GONE);
                if (filePath != null && !StringUtils.isEmpty(filePath)) {
                    // Clips over one second are sent with their length in whole seconds; 2800 ms
                    // is sent as 2. Clips of 1000 ms or less have their file deleted and show a
                    // too-short toast.
                    if(durationMs > 1000) {
                        outgoingMsg.setMsg_type(0);
                        currentMsg = new VoiceChatMessage(durationMs / 1000, filePath, outgoingMsg);
                        chatPresenter.sendMessage(currentMsg,outgoingMsg);
                        currentMsg = null;
                    } else {
                        File file = new File(filePath);
                        if(file.exists()){ file.delete(); }
                        UiUtils.showToast("录音时间过短");
                    }
                }
            }
        });
        getWindow().findViewById(R.id.ll_back_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Touching the list collapses the input panel unless the recording popup is showing.
        // Returning false lets the list still scroll.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (recordPopupLayout.getVisibility() != View.VISIBLE) {
                    emotionFragment.collapse(keyboardShown);
                }
                return false;
            }
        });
        // The recording popup consumes every touch, so touches on it do not reach the views
        // underneath.
        recordPopupLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        recordPopupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  return;
            }
        });
        setupAdapterListener();
        // Draws any per-peer background already stored as Base64.
        if(!StringUtils.isEmpty(ImageFileUtils.getLoginPrefString( peerIdentify + "msgbg",false))) {
            bgBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(peerIdentify + "msgbg", false), null);
            if (bgBitmap != null) { bgImage.setImageBitmap(bgBitmap);  }
        }

    }
    ImageView bgImage;
    /**
     * The first child of the content root anchors the phone popup, and the content root itself
     * hosts the long-press menus.
     */
    private void setupAdapterListener() {
        final View anchorView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final ViewGroup contentRoot = (ViewGroup) findViewById(android.R.id.content);
        chatAdapter.setChatListener(new ViewActionListener() {
            @Override
            public void onViewClick(View itemView) {
            }
            @Override
            public void onImageLoaded(View itemView, int position) {
            }
            @Override
            public void onBuyResumeClick(View itemView) {
            }
            @Override
            public void onVoiceClick(View item, int what, int pos, BaseChatMessage msg, View nlGroup) {
                // `what` is the id of the voice view inside the row. The idle drawable is captured
                // by setting it and reading it back, then the animation drawable is set; playVoice
                // gets both so it can animate and then restore the idle look.
                final View rightVoice = item.findViewById(what);
                rightVoice.getBackground();
                AnimationDrawable animationDrawable = null;
                Drawable bUnreadWidget = null;
                if (msg.isSelf()) {
                    rightVoice.setBackground(getResources().getDrawable(R.drawable.sendervoicenodeplaying));
                    bUnreadWidget = rightVoice.getBackground();
                    rightVoice.setBackground(getResources().getDrawable(R.drawable.right_voice));
                    animationDrawable = (AnimationDrawable) rightVoice.getBackground();
                } else {
                    rightVoice.setBackground(getResources().getDrawable(R.drawable.receivervoicenodeplaying));
                    bUnreadWidget = rightVoice.getBackground();
                    rightVoice.setBackground(getResources().getDrawable(R.drawable.left_voice));
                    animationDrawable = (AnimationDrawable) rightVoice.getBackground();
                    //查看后，则隐藏按钮
                    try{ nlGroup.setVisibility(View.GONE);} catch (Exception e){
                        e.printStackTrace();
                    }
                }
                final Drawable background = bUnreadWidget;
                final AnimationDrawable animationDrawable1 = animationDrawable;
                msg.playVoice(animationDrawable1, rightVoice, background);
                // The payload 1 asks for a partial rebind of just this row.
                chatAdapter.notifyItemChanged(pos, 1);
            }
            @Override
            public void onAgreeClick(View view, int what, BaseChatMessage message) {
                // The custom payload's data holds the numeric key that is sent with the job id to
                // approve the request.
                String keyid = ConversationHelper.extractCustomBean(message).getData();
                  if (!StringUtils.isEmpty(keyid)) {
                      ((WantPartPresenter) presenter).fetchRangeWithFlag(Integer.parseInt(keyid),chatTarget.getId());
                  }
            }
            @Override
            public void onRejectClick(View view, int what, BaseChatMessage message) {
                // Same key extraction as agree, sent to the reject request.
                String keyid = ConversationHelper.extractCustomBean(message).getData();
                if (!StringUtils.isEmpty(keyid)) {
                    ((WantPartPresenter) presenter).fetchRangeWithStatus(Integer.parseInt(keyid),chatTarget.getId());
                }
            }
            @Override
            public void onPhoneClick(View view, int what, BaseChatMessage message) {
                String[] telpers = new String[]{
                        Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE
                };
                // The payload data is the phone number. The action popup opens at the bottom after
                // phone, contact and SMS permissions are granted; it calls brightenWindowSlightly
                // when shown and brightenWindow when dismissed.
                String phone = ConversationHelper.extractCustomBean(message).getData();
                if (!StringUtils.isEmpty(phone)) {
                      final MessageActionPopup actionPopup = new MessageActionPopup(ChatActivityW.this, phone);
                      setPermissionRationale(telpers, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话,通讯录和短信\" 权限。\n最后点击两次后退按钮，即可返回。");
                      setPermissionCallback(new PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean isGranted) {
                            if (isGranted) {
                                actionPopup.showAtLocation(anchorView,
                                        Gravity.BOTTOM, 0, 0);
                                actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        brightenWindow();
                                    }
                                });
                                brightenWindowSlightly();
                            }
                        }
                    });
                    checkPermissions();
                }
            }
            @Override
            public void onReEditClick(View view, int what, final BaseChatMessage message) {
                // Waits 200 ms, then refills the input with the message summary, using the
                // collapsed panel when the top bar is hidden and the full panel otherwise.
                topLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (topLayout.getVisibility() != View.VISIBLE) {
                            emotionFragment.openPanelCollapsed(message.getSummary());
                        } else {
                            emotionFragment.openPanel(message.getSummary());
                        }
                    }
                }, 200);
            }
            @Override
            public void onVoiceLongClick(View view, int what, final BaseChatMessage message, int position) {
                // The long-press menu dispatches on the chosen label: the delete entry removes the
                // message, the recall entry revokes it.
                MessageActionDialog.getInstance().showMenu(ChatActivityW.this, "", message, contentRoot, view, new MessageActionCallback() {
                    @Override
                    public void onAction(String text, int position) {
                        if ("删除".equals(text)) {
                             deleteMessage(message);
                        } else if ("撤回".equals(text)){
                             revokeMessage5(message);
                        }
                    }
                }, position);
            }

            @Override
            public void onLocationLongClick(View anchor, View item, int what, final BaseChatMessage message, int position) {
                MessageActionDialog.getInstance().showItemMenu(ChatActivityW.this, "", message, contentRoot, anchor, item,new MessageActionCallback() {
                    @Override
                    public void onAction(String text, int position) {
                        if ("删除".equals(text)) {
                            deleteMessage(message);
                        } else if ("撤回".equals(text)){
                             revokeMessage5(message);
                        }
                    }
                }, position);
            }

            @Override  //点击预览图片
            public void onImageClick(View view, int position) {
                try{
                    if(messages.size()==0){  return;  }
                    TIMImageElem imgElement=(TIMImageElem) messages.get(position).getMessage().getElement(0);
                    String url = ChatImageUtils.getImagePath(imgElement.getImageList().get(0).getUuid());
                    String url1 = ChatImageUtils.getImagePath(imgElement.getImageList().get(0).getUuid());
                    if((messages.get(position).getMessage()).isSelf()){
                          switch( messages.get(position).getMessage().status()){
                            case Sending:
                                url=imgElement.getPath();
                                url1=imgElement.getPath();
                                break;
                            case SendSucc:
                                if(ChatImageUtils.isImageExists(imgElement.getImageList().get(0).getUuid())){
                                    url = ChatImageUtils.getImagePath(imgElement.getImageList().get(0).getUuid());
                                    url1 = ChatImageUtils.getImagePath(imgElement.getImageList().get(0).getUuid());
                                }else{
                                    url=imgElement.getPath();
                                    url1=imgElement.getPath();
                                }
                                break;
                            default:break;
                          }
                    }else{
                      url = ChatImageUtils.getImagePath(imgElement.getImageList().get(0).getUuid());
                      url1 = ChatImageUtils.getImagePath(imgElement.getImageList().get(0).getUuid());
                    }

                    ArrayList<String> images = new ArrayList<>();
                    ArrayList<String> oriimages = new ArrayList<>();
                    images.add(url);
                    oriimages.add(url1);
                    Intent intent = new Intent(ChatActivityW.this, ScannImageActivity.class);
                    ArrayList<Integer> l = new ArrayList<>();
                    ArrayList<Integer> t = new ArrayList<>();
                    ArrayList<Integer> h = new ArrayList<>();
                    ArrayList<Integer> w = new ArrayList<>();
                    int[] locations = new int[2];
                    view.getLocationOnScreen(locations);
                    l.add(locations[0]);
                    t.add(locations[1]);
                    h.add(view.getHeight());
                    w.add(view.getWidth());
                    intent.putStringArrayListExtra("images1", oriimages);
                    intent.putStringArrayListExtra("images", images);
                    intent.putIntegerArrayListExtra("left", l);
                    intent.putIntegerArrayListExtra("top", t);
                    intent.putIntegerArrayListExtra("height", h);
                    intent.putIntegerArrayListExtra("width", w);
                    intent.putExtra("position", 0);
                    if (images.size() > 0) {
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
            @Override  //点击查看更多
            public void onItemClick(View view, int position) {
              Bundle bundle=new Bundle();
              bundle.putInt("hrid", chatTarget.getTouserid());
              bundle.putInt("idd", 0);
              ChatActivityW.this.startActivityWithExtras(JobOtherlistAty.class,bundle);
            }
            @Override //保存
            public void onImageLongClick(View view, int what, final BaseChatMessage message, int position) {
                // The image menu adds a save entry, which calls message.refresh().
                MessageActionDialog.getInstance().showMenu(ChatActivityW.this, "保存", message, contentRoot, view, new MessageActionCallback() {
                    @Override
                    public void onAction(String text, int position) {
                        if ("删除".equals(text)) {
                            deleteMessage(message);
                        } else if ("撤回".equals(text)) {
                            revokeMessage5(message);
                        }else if ("保存".equals(text)) {
                            message.refresh();
                           }
                    }
                }, position);
            }
            @Override  //复制
            public void onTextLongClick(View view, int what, final BaseChatMessage message, int position) {
                // The text menu adds a copy entry that puts the message summary on the clipboard.
                MessageActionDialog.getInstance().showMenu(ChatActivityW.this, "复制", message, contentRoot, view, new MessageActionCallback() {
                    @Override
                    public void onAction(String text, int position) {
                        if ("删除".equals(text)) {
                            deleteMessage(message);
                        } else if ("撤回".equals(text)) {
                            revokeMessage5(message);
                        }else if ("复制".equals(text)) {
                              final ClipboardManager clipboard = (ClipboardManager) ChatActivityW.this.getSystemService(Context.CLIPBOARD_SERVICE);
                              clipboard.setText(message.getSummary());
                        }
                     }
                }, position);
            }
            @Override
            public void onOppositeRedPacketClick(View view, int what, BaseChatMessage message) {
                // The payload data from the peer's red packet is passed to fetchByAddress.
                String address = ConversationHelper.extractCustomBean(message).getData();
                if (!StringUtils.isEmpty(address)) {
                     ((WantPartPresenter) presenter).fetchByAddress(address);
                }
            }
            @Override
            public void onSelfRedPacketClick(View view, int what, BaseChatMessage message) {
                // The payload data from the user's own red packet is passed to fetchByTitle.
                String freePos = ConversationHelper.extractCustomBean(message).getData();
                if (!StringUtils.isEmpty(freePos)) {
                    ((WantPartPresenter) presenter).fetchByTitle(freePos);
                }
             }

        });
    }
    /**
     * 删除消息
     * @param message
     */
    public void deleteMessage(BaseChatMessage message) {
        // Removes the message from the SDK's local store first, then from the list, so it does not
        // return with the next history load.
        TIMMessageExt mask = new TIMMessageExt(message.getMessage());
        mask.remove();
        messages.remove(message);
        chatAdapter.notifyDataSetChanged();
    }
    /**
     * 撤回消息
     * @param message
     */
    public void revokeMessage5(BaseChatMessage message) {
         // Asks the SDK to revoke the message. Success only refreshes the adapter; failure shows a
         // toast.
         TIMConversationExt tc = new TIMConversationExt(message.getMessage().getConversation());
        tc.revokeMessage(message.getMessage(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                UiUtils.showToast("撤回失败");
            }
            @Override
            public void onSuccess() {
                try {
                    chatAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops voice playback and marks the conversation read. The current input is saved as the
        // draft, or null to clear it when the input is empty. If the activity is finishing,
        // resources are released here rather than waiting for onDestroy.
        super.onPause();
        try {
            AudioPlayer.getInstance().stop();
            chatPresenter.readMessages();
            if (emotionFragment.getInputText().length() > 0) {chatPresenter.saveDraft(emotionFragment.getInputText());
            } else {chatPresenter.saveDraft(null); }
        } catch (Exception e) {
            e.printStackTrace();
         }
        if (isFinishing()) releaseResources();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    private void releaseResources() {
        // actionFlag makes this run once, even though both onPause (when finishing) and onDestroy
        // call it.
        if (actionFlag) return;
        try {
            chatPresenter.readMessages();
            chatPresenter.stopListening();
            if (actionReceiver != null) {
                // The receiver registered in initData is removed, and the presenter reference is
                // dropped after it stops listening.
                unregisterReceiver(actionReceiver);
            }
            chatPresenter = null;
            Zlapp.getInstance().removeTopActivity();
            if(bgBitmap != null) {
                // The ImageView is detached from the bitmap before recycle, so it never draws a
                // recycled bitmap.
                bgImage.setImageBitmap(null);
                bgBitmap.recycle();
                bgBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionFlag=true;
    }

    //录音
    AudioRecorder voiceRecorder = new AudioRecorder();
    /**
     * Set only by the recording permission callbacks; onVoiceTouch ignores every event while it is
     * false.
     */
    boolean recordReady = false;
    BaseAty1.PermissionCallback recordPermissionListener = new PermissionCallback() {
        @Override
        public void onPermissionResult(boolean isGranted) {
            recordReady = isGranted;
        }
    };
    BaseAty1.PermissionCallback recordPermissionRetryListener = new PermissionCallback() {
        @Override
        public void onPermissionResult(boolean isGranted) {
            recordReady = isGranted;
        }
    };

    /**
     * Main-thread handler. what 11 swaps the volume icon for the countdown text from onAmplitude;
     * 101 and 102 show save success and save failure toasts.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 11:
                    voiceLayout.setVisibility(View.GONE);
                    volumeText.setVisibility(View.VISIBLE);
                    volumeText.setText(message.obj.toString());
                    break;
                case 101:
                    UiUtils.showToast("保存成功");
                    break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;
                default:
                    break;
            }
        }
    };

    private void stopVoiceRecording() {
        // Resets the voice UI to idle and clears recordingActive, so later MOVE events are ignored
        // until the next press.
        uiHandler.removeCallbacks(countdownTicker);
        voiceLayout.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.GONE);
        setVoiceState(STATE_IDLE);
        recordingActive = false;
    }

    private void setVoiceState(int state) {
        // A repeated state is a no-op, so the stream of MOVE events does not re-apply the views.
        // Only STATE_RECORDING sets recordingActive; the cancel state leaves it true so the finger
        // can slide back.
        if (voiceState != state) {
            voiceState = state;
            switch (state) {
                case STATE_IDLE:
                    recordPopupLayout.setVisibility(View.GONE);
                    recordingHintLayout.setVisibility(View.GONE);
                    cancelRecordLayout.setVisibility(View.GONE);
                    emotionFragment.setRecordButtonText("按住 说话");
                    break;
                case STATE_RECORDING:
                    recordPopupLayout.setVisibility(View.VISIBLE);
                    recordingHintLayout.setVisibility(View.VISIBLE);
                    cancelRecordLayout.setVisibility(View.GONE);
                    emotionFragment.setRecordButtonText("松开 结束");
                    recordingActive = true;
                    break;
                case STATE_CANCEL:
                    recordPopupLayout.setVisibility(View.VISIBLE);
                    recordingHintLayout.setVisibility(View.GONE);
                    cancelRecordLayout.setVisibility(View.VISIBLE);
                    emotionFragment.setRecordButtonText("松开 取消");
                    break;
            }
        }
    }
    private Runnable countdownTicker = new Runnable() {
        @Override
        public void run() {
            // Counts down once a second and reschedules itself on uiHandler until
            // stopVoiceRecording removes it.
            countdown--;
            volumeText.setText(""+countdown);
             uiHandler.postDelayed(countdownTicker, 1000);
        }
    };

    Bitmap bgBitmap=null;
    /**
     * Start value for countdownTicker.
     */
    int countdown = 10;
    /**
     * Toggled by onPanelToggle; while true, keyboard visibility changes do not scroll or restore
     * the top bar.
     */
    boolean suppressScroll=false;
    @Override
    public void onClick(View view) {
          switch(view.getId()){
              case R.id.iv_menu_left:
                  // The settings screen gets the peer name, IM id, avatar and user id.
                  settingIntent = new Intent(this, MessageSettingActivity.class);
                  settingIntent.putExtra("userhxname", chatTarget.getTousername());
                  settingIntent.putExtra("userhxid", peerIdentify);
                  settingIntent.putExtra("userhximg", chatTarget.getTouxiangurl());
                  settingIntent.putExtra("touserid", chatTarget.getTouserid());
                  startActivity(settingIntent);
                  break;
              case R.id.ll_exchangecall://交换电话
                  // A peer user id of 0 means no one to exchange numbers with, so the request is
                  // skipped.
                  if(chatTarget.getTouserid()==0){  return; }
                  ((WantPartPresenter) presenter).exchangeContact(chatTarget.getTouserid(),chatTarget.getId());
                  break;
              case R.id.ll_collectjob://收藏职位
                  ((WantPartPresenter) presenter).fetchByGroup(chatTarget.getId());
                  break;
              case R.id.ll_sentresume://发送简历
                  ((WantPartPresenter) presenter).fetchByType(chatTarget.getId());
                  break;
          }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result first reloads the background from "msgbgimg" in the default preferences, if
        // set.
        if(SpUtils.getString(null, "msgbgimg")!=null){
            ImageLoader.loadImageSource(SpUtils.getString(null, "msgbgimg"),this,bgImage);
        }
        // Request 109 returns the picked place. Its coordinates, address and name are serialized
        // to JSON in the payload data and sent with the place's snapshot image.
        if (Activity.RESULT_OK == resultCode && requestCode == 109) { //分享位置
             try{
                 outgoingMsg.setMsg_type(0);
                 LocationBean location= (LocationBean) data.getExtras().getSerializable("area");
                 LocationBeanmsg bean=new LocationBeanmsg();
                 bean.setLatitude(location.getLatitude());
                 bean.setLongitude(location.getLongitude());
                 bean.setSubTitle(location.getAddStr());
                 bean.setTitle(location.getLocName());
                 outgoingMsg.setData(GsonHelper.getGson().toJson( bean));
                 currentMsg = new LocationChatMessage(outgoingMsg, location.getImgpath(), bean);
                 chatPresenter.sendMessage(currentMsg, outgoingMsg);
                 currentMsg = null;
             }catch (Exception e){

             }
       }

         // This checks the result code, not the request code: a 101 result from any screen imports
         // a type-110 notice with the returned title.
         if(resultCode==101){
             sendCustomMessage(data.getStringExtra("title"),110);//自定义消息提醒
         }

        switch (requestCode) {
            case REQUEST_SELECT_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    // Each selected path is sent as its own FileChatMessage, with msg_type reset
                    // to 0 each time.
                    ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
                    for (String s:selectList) {
                        outgoingMsg.setMsg_type(0);
                        currentMsg = new FileChatMessage(s, true, outgoingMsg);
                        chatPresenter.sendMessage(currentMsg,outgoingMsg);
                        currentMsg = null;
                    }
                }
                break;
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    outgoingMsg.setMsg_type(0);
                    // Request 110 sends the photo at photoPath, which is set by the base class's
                    // camera flow.
                    currentMsg = new FileChatMessage(photoPath, true, outgoingMsg);
                    chatPresenter.sendMessage(currentMsg,outgoingMsg);
                    currentMsg = null;
                }
                break;
            default:
                break;

        }
    }

    /**
     * "redopen" imports a type-111 notice naming the peer. "qingchu" empties the shown list
     * without touching the conversation store.
     */
    class ChatActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("redopen".equals(intent.getAction())) {//已领取红包
                sendCustomMessage("您已领取" + chatTarget.getTousername()+"的红包",111);//自定义消息提醒  111
             }
            if ("qingchu".equals(intent.getAction())) {
                messages.clear();
                chatAdapter.notifyDataSetChanged();
            }
        }
    }
     public void sendCustomMessage(String msgTitle,int typekz){
        // The notice is imported into the conversation's local store instead of being sent, then
        // linked, appended and scrolled to. outgoingMsg keeps msg_type = typekz afterwards, which
        // is why every real send resets it to 0.
        outgoingMsg.setMsg_type(typekz);
        currentMsg = new TextChatMessage(msgTitle, outgoingMsg);
        ConversationHelper.importMessage(chatPresenter.getConversation(), currentMsg.getMessage());
         linkPreviousMessage(currentMsg);
         messages.add(currentMsg);
         chatAdapter.notifyItemInserted(messages.size() - 1);
         messageList.smoothScrollToPosition(messages.size());
         currentMsg = null;
    }

    @Override
    public void showJobClassList(String bean) {
        try {
            JSONObject jb = new JSONObject(bean);
               int status = jb.optInt("result_status");
               if (status == 1) {
                sendCustomMessage("收藏职位成功",104);//自定义消息提醒
              } else {
                  UiUtils.showToast(jb.getString("result_str"));
              }
          } catch (JSONException e) {
        }
    }
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {  UiUtils.showNetworkError(); }
    @Override
    public void showJobDetail(String bean) {
        // Same pattern as showJobClassList: status 1 imports a type-105 notice, anything else
        // shows result_str.
        try {
            JSONObject jb = new JSONObject(bean);
            int status = jb.optInt("result_status");
            if (status == 1) {
                 sendCustomMessage("投递简历成功",105);//自定义消息提醒
             } else {
                UiUtils.showToast(jb.getString("result_str"));
            }
        } catch (JSONException e) {
         }
    }

    @Override
    public void showFavoriteJobs(String response) {
        // Success imports a type-107 agree notice naming the peer; failure shows result_str.
        MsgBean bean = GsonHelper.fromJson(response, MsgBean.class);
        if (bean.getResult_status() == 1) {
            sendCustomMessage("您同意和"+chatTarget.getTousername()+"交换电话",107);//自定义消息提醒
          } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }
    @Override
    public void showFavoriteRemoved(String response) {
        // Success imports a type-108 reject notice naming the peer; failure shows result_str.
        MsgBean bean = GsonHelper.fromJson(response, MsgBean.class);
        if (bean.getResult_status() == 1) {
            sendCustomMessage("您拒绝和"+chatTarget.getTousername()+"交换电话",108);//自定义消息提醒
         } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void showResult(String json){ }

    @Override
    public void onMessage(String json){ }

    public void updateView(){ }

    SayBean sayhiBean=null;

    @Override
      public void showSubmitResult(String json) {
        // Stores the greeting data and then calls setPayCallback with null, so a type-15 message
        // that arrived earlier is flushed now.
        SayhiBean bean = GsonHelper.fromJson(json, SayhiBean.class);
         if (bean.getResult_status() == 1) {
             sayhiBean=bean.getData();
             greeted=true;  //点过招呼
             setPayCallback((BaseChatMessage) null);
        }
    }
    @Override
    public void showChatResult(String bean) {
        RedShowBean redbean = GsonHelper.fromJson(bean, RedShowBean.class);
        if (redbean.getResult_status() == 1) {
            Bundle bundle = new Bundle();
            if (redbean.getData() != null) {
                bundle.putSerializable("bean", redbean.getData());
            }
            // H_status 0 opens the unopened view, 2 opens the H detail and anything else opens the
            // general detail. Nothing opens when getData() is null.
            if (redbean.getData() == null) return;
            if (redbean.getData().getH_status() == 0) {
                startActivityWithExtras(ChatOpenRedAty.class,bundle);
            } else  if(2==redbean.getData().getH_status()){
                startActivityWithExtras(ChatRedDeatilHAty.class,bundle);
            }else{
                startActivityWithExtras(ChatRedDeatilAty.class,bundle);
            }
        }else{
            // On failure the server message is shown, and the status is passed to
            // handleLogoutStatus so an expired session can be handled.
            UiUtils.showToast(redbean.getResult_str());
            UserSession.handleLogoutStatus(this, redbean.getResult_status() + "");
        }
    }

    @Override
    public void showApplicationList(String response) {
        RedShowBean redbean = GsonHelper.fromJson(response, RedShowBean.class);
        if (redbean.getResult_status() == 1) {
            Bundle bundle = new Bundle();
            if (redbean.getData() != null) {bundle.putSerializable("bean", redbean.getData());  }
            if (redbean.getData() == null) return;
            // H_status 1 or 2 opens the H detail view; any other value opens ChatRedDeatilmeAty.
            // Nothing opens when getData() is null.
            if(2==redbean.getData().getH_status() || 1==redbean.getData().getH_status() ){
                startActivityWithExtras(ChatRedDeatilHAty.class,bundle);
            }else {
                startActivityWithExtras(ChatRedDeatilmeAty.class,bundle);
            }
        }else{
            UiUtils.showToast(redbean.getResult_str());
            UserSession.handleLogoutStatus(this, redbean.getResult_status() + "");
        }
    }

    @Override
    public void showRedPacket(String bean) {
        ChatBzBean data = GsonHelper.fromJson(bean, ChatBzBean.class);
        if(data.getResult_status()==1){ //返回更新资料
            try{
                // Re-reads the draft bean, then prefers a remark longer than one character as the
                // display name. For example, a one-letter remark falls back to the real name and
                // sets isbz to false. The avatar, the title and the conversation draft are then
                // updated to match.
                chatTarget= ConversationHelper.getDraftBean(ConversationHelper.getConversation2(conversationType,peerIdentify));
                if(data.getData().getBeizhu()!=null && data.getData().getBeizhu().length()>1){
                    chatTarget.setTousername(data.getData().getBeizhu());
                    chatTarget.setIsbz(true);
                }else{
                    chatTarget.setTousername(data.getData().getRealname());
                    chatTarget.setIsbz(false);     //未做备注
                 }
                chatTarget.setTouxiangurl(data.getData().getAvatar());
                TextView tv = (TextView) this.findViewById(R.id.basetitle);
                tv.setText(chatTarget.getTousername());
                ConversationHelper.mergeDraftProfile(chatTarget,TIMConversationType.C2C,peerIdentify);
            }catch (Exception e){
                e.printStackTrace();
             }

        }
    }

    public static interface KeyboardVisibilityListener {
        void onKeyboardChanged(boolean visible);
    }

    /**
     * Treats the keyboard as open when the visible frame is less than 80% of the decor height. For
     * example, 1100 / 2000 = 0.55 means open and 1900 / 2000 = 0.95 means closed. The listener
     * fires only when the result differs from the shared keyboardShown flag.
     */
    public static void listenKeyboard(Activity activity, final KeyboardVisibilityListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = root.getHeight();
                double ratio = 1.0 * displayHeight / height;
                boolean visible = ratio < 0.8;

                if (visible != keyboardShown) {
                    listener.onKeyboardChanged(visible);
                }
                keyboardShown = visible;
            }
        });
    }

    boolean scrollingToBottom =false;
    /**
     * Polls the normalized amplitude every 200 ms. ACTION_DOWN starts it, and ACTION_UP or
     * ACTION_CANCEL removes it.
     */
    Runnable volumeUpdater = new Runnable() {
        @Override
        public void run() {
            double amp = voiceRecorder.getNormalizedAmplitude();
            showVolumeLevel(volumeImage, amp);
            uiHandler.postDelayed(volumeUpdater, 200);
        }
    };
    /**
     * Starts as true so the first onResume decodes a stored background; onResume then sets it back
     * to false.
     */
    boolean hasBgImage = true;
}
