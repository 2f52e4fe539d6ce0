/*
 * Runs a one-to-one chat screen on top of the Tencent IM SDK, keeping the conversation's messages
 * in the `messages` list that TmChatAdapter draws. ChatConversationPresenter loads history and
 * pushes live events into the TimMessageListener callbacks, which convert each TIMMessage into a
 * BaseChatMessage and prepend or append it. Outgoing text, voice, image and location messages all
 * reuse the shared `ownMessageBean`, while `sendMessage(String,int)` inserts typed local notices
 * without sending them. Server calls go through WantPartPresenter, and their replies come back in
 * the PartJobView callbacks, which either post such notices or open follow-up screens. initData
 * relies on fields that initViews creates (chatPresenter, chatAdapter, messageList, popupLayout,
 * targetUser), so it must run after initViews.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.ClipboardManager;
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
import com.dalvivio.zlapp.Personalui.frament.message.MessageSettingActivity;
import com.dalvivio.zlapp.Personalui.frament.message.adapter.TmChatAdapter;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil.CktelBean;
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
import com.dalvivio.zlapp.companyui.frament.message.SendInvitedAty;
import com.dalvivio.zlapp.companyui.frament.mine.GmCurrAty;
import com.dalvivio.zlapp.custom.dialog.MessageActionCallback;
import com.dalvivio.zlapp.custom.dialog.MessageActionDialog;
import com.dalvivio.zlapp.custom.emoji.emotin.fragment.EmotionMainFragment;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ChatSessionRegistry;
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
import com.dalvivio.zlapp.untils.IntentCallback;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.OneBroadcastReceiverUtils;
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

import rx.Subscriber;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the PartJobView for WantPartPresenter replies and the TimMessageListener for chat
 * events, so server results and IM events both end up changing the same `messages` list.
 */
public class ChatActivityCJ  extends BaseAty1 implements PartJobView,TimMessageListener {

    public static final int VOICE_STATE_IDLE = 1;         // 正常状态/停止状态
    public static final int VOICE_STATE_RECORDING = 2;    // 录音中
    public static final int VOICE_STATE_CANCEL = 3;       // 录音中，但手指上划，将取消录音

    View rootView9;
    /*** 点击跳到消息设置页面 */
    private LinearLayout leftMenuLayout;
    private LinearLayout voiceLayout;
    private LinearLayout topLayout;
    private LinearLayout popupLayout;// 录音显示VIEW
    private LinearLayout recordingHintLayout;// 录音提示
    private LinearLayout deleteLayout;// 删除提示
    private LinearLayout chatLayout;
    private ImageView recordIcon;
    private ImageView volumeImage;
    private TextView volumeText;
    private TextView titleView;
    private TextView telButtonText;

    private LinearLayout exchangeCallLayout;
    private LinearLayout sendResumeLayout;
    private LinearLayout collectJobLayout;

    /**
     * Current recording UI state, one of the three VOICE_STATE constants; setVoiceState only
     * redraws when the value actually changes, so repeated ACTION_MOVE events with the same state
     * cost nothing.
     */
    private int voiceState = VOICE_STATE_IDLE;

    private SuperRecyclerView messageList;
    ImageView backgroundView;
    private ChatConversationPresenter chatPresenter;

    /**
     * Peer id from the "identify" extra; it filters incoming messages in onNewMessage and prefixes
     * the per-chat background preference keys, e.g. "abc" + "msgbgc".
     */
    private String chatIdentifier = "";

    private TIMConversationType conversationType;
    /**
     * Profile of the other party, read from the conversation draft; a touserid of 0 or less hides
     * the top action bar, and showRedPacket replaces the whole object with a fresh draft read.
     */
    TukzBean targetUser;
    /**
     * One mutable bean attached to every outgoing message. Each send path calls setMsg_type right
     * before sending, because the type set by the previous send would otherwise carry over to the
     * next message.
     */
    TmkzBean ownMessageBean;
    OneBroadcastReceiverUtils broadcastHelper;
    private TmChatAdapter chatAdapter;
    LinearLayoutManager layoutManager;
    Bitmap backgroundBitmap;
    /**
     * Holds a type-15 message until a greeting arrives; setPayCallback appends it and then clears
     * it back to null.
     */
    BaseChatMessage currentMessage;

    // 表情面板高度
    private int keyboardHeight;

    String cachedKey;

    private String callExt = "";
    private TimMessageHelper messageHelper = new TimMessageHelper();
    private Intent settingIntent;
    /**
     * Ordered oldest first: history is inserted at index 0 and live messages are appended, so
     * index 0 is the anchor for loading older pages and the last index is the newest message.
     */
    private List<BaseChatMessage> messages = new ArrayList<>();
    public boolean reservedFlag;

    ChatActivityCJ.ChatReceiver chatReceiver;

    private static final int MSG_RESERVED_193 = 193;
    private static final int REQUEST_RESERVED_20 = 20;
    /**
     * bgLoaded tells onResume whether the stored per-chat background should be decoded and shown;
     * it is reset to false after each attempt.
     */
    boolean bgLoaded = true,voiceReady=true;

    /**
     * Flipped by onEmotionPanelToggled; while true, the keyboard listener ignores keyboard changes
     * so the panel's own scrolling is not overridden.
     */
    boolean emotionPanelOpen=false;

    int firstVisiblePosition=0;

    long lastTime = 0L;
    private boolean firstLoad = true;

    /**
     * Written only by permissionCallback; onVoiceTouch reads it right after checkPermissions, so
     * an event is handled only if a granted result has already been delivered by then.
     */
    boolean permissionGranted = false;

    BaseAty1.PermissionCallback permissionCallback = new BaseAty1.PermissionCallback() {
        @Override
        public void onPermissionResult(boolean granted) {
            permissionGranted = granted;
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the chat from a non-Activity context such as a
     * service or the application. The "type" extra is stored, but initViews ignores it and always
     * uses C2C.
     */
    public static void startChat(Context context, String identify, TIMConversationType conversationType) {
        Intent intent = new Intent(context, ChatActivityCJ.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", conversationType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Returns the WantPartPresenter from createPresenter; every `(WantPartPresenter) presenter`
     * cast in this class depends on this.
     */
    protected WeakReferenceHolder initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set when BaseAty1.onCreate runs.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onStart() {
        // A non-empty "ttt" extra makes the app close its other activities, keeping the top one,
        // before this screen starts.
        String ttt=getIntent().getExtras().getString("ttt","");
        if(!StringUtils.isEmpty(ttt)) {
            Zlapp.getInstance().finishAllExceptTopWithTransition();
        }
        super.onStart();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_chat_old1;
    }

    @Override
    public void initViews() {
        chatIdentifier = getIntent().getStringExtra("identify");
        try {
            // The conversation type is fixed to C2C here regardless of the intent; the presenter
            // and the draft lookups below both use this value.
            conversationType = TIMConversationType.C2C;
        }catch (Exception e){
        }
        chatPresenter = new ChatConversationPresenter(this, chatIdentifier, conversationType);

        // The adapter draws the same `messages` list instance, so every add, remove or clear below
        // must be followed by a notify call, or the RecyclerView falls out of sync.
        chatAdapter = new TmChatAdapter(ChatActivityCJ.this, messages, "msgbgc", chatIdentifier);
        messageList = findViewById(R.id.lv_message);
        messageList.setAdapter(chatAdapter);

        telButtonText=findViewById(R.id.tv_teltxt);
        // The draft bean of the conversation supplies the other party's user id, name, avatar and
        // job id used throughout the screen.
        targetUser = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(conversationType, chatIdentifier));
        // A positive company_view_count switches the phone button label to "查看电话"; onResume
        // repeats this check unless showRedPacket has cleared showTelButton.
        if(UserSession.getBeanValue("tel_login", UInfoBean.class).getCompany_view_count()>0) {
            telButtonText.setText("查看电话");
        }
        // Fills the outgoing-message bean from the stored "tel_login" user info: type, real name,
        // sender IM id, avatar and uid.
        ownMessageBean=new TmkzBean();
        ownMessageBean.setUtype(UserSession.getBeanValue("tel_login", UInfoBean.class).getUtype());
        ownMessageBean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
        ownMessageBean.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());

        ownMessageBean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());

        ownMessageBean.setId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        ownMessageBean.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());


        // Links outgoing messages to the other party's job id and builds callExt for the
        // red-packet screen; both read targetUser, so the draft bean must exist by this point.
        ownMessageBean.setJob_id(targetUser.getId());
        callExt=targetUser.getTousername()+","+targetUser.getTouxiangurl();

        chatLayout = findViewById(R.id.llt_chat);
        backgroundView = findViewById(R.id.frame_bg);
        topLayout = findViewById(R.id.top_llt);


        // With no valid target user id there is nobody to exchange calls or resumes with, so the
        // top action bar is hidden.
        if(targetUser==null||targetUser.getTouserid()<=0){
            topLayout.setVisibility(View.GONE);
        }
        popupLayout = findViewById(R.id.rcChat_popup);
        recordingHintLayout = findViewById(R.id.voice_rcd_hint_rcding);
        deleteLayout = findViewById(R.id.del_re);
        volumeImage = findViewById(R.id.volume);
        recordIcon = findViewById(R.id.imageView1);
        voiceLayout = findViewById(R.id.voice_llt);
        volumeText = findViewById(R.id.vol_text);
        rootView9= findViewById(R.id.root_layout);

        titleView = findViewById(R.id.tv_title_blue);

        leftMenuLayout = findViewById(R.id.iv_menu_left);
        leftMenuLayout.setOnClickListener(this);

        exchangeCallLayout = findViewById(R.id.ll_exchangecall);
        exchangeCallLayout.setOnClickListener(this);
        sendResumeLayout = findViewById(R.id.ll_sentresume);
        sendResumeLayout.setOnClickListener(this);
        collectJobLayout = findViewById(R.id.ll_collectjob);
        collectJobLayout.setOnClickListener(this);
        // Opens the other party's resume, re-reading the draft bean first when the cached user id
        // is 0.
        findViewById(R.id.ll_jianli).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                if(targetUser.getTouserid()==0||targetUser==null){
                    targetUser = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(conversationType, chatIdentifier));

                }
                bundle.putInt("id", targetUser.getTouserid());
                AppNavigator.openResumeDetail(currentActivity,bundle);
            }
        });


        messageList = findViewById(R.id.lv_message);



        // Sets up the input panel on the message list, passing the six flags as they stand.
        showEmotionPanel(messageList, true, true, true, true, true, true);
        // When the keyboard appears, the last row is scrolled to offset -(keyboardHeight - 50dp),
        // e.g. -(800 - 150) = -650 px at density 3, so it sits above the keyboard. The emoji panel
        // and the top bar are hidden at the same time. When the keyboard closes with neither panel
        // nor top bar showing, showSharePopup brings the bar back.
        watchKeyboard(this, new ChatActivityCJ.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean showing) {
                if (emotionPanelOpen) {
                    return;
                }
                if (showing) {
                    ((LinearLayoutManager) messageList.getLayoutManager()).scrollToPositionWithOffset(messages.size(), -(keyboardHeight - DensityUtils.dpToPx(ChatActivityCJ.this, 50f)));
                    emotionFragment.hidePanel();
                    topLayout.setVisibility(View.GONE);
                } else {
                    if (!emotionFragment.isPanelVisible() && topLayout.getVisibility() != View.VISIBLE) {
                        showSharePopup();
                    }
                }

            }
        });

        // Both overrides only call super, so scrolling causes no extra work here.
        messageList.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

            });




    }

    /**
     * Static, so the last keyboard state is shared by every instance and by each listener that
     * watchKeyboard installs.
     */
    static boolean keyboardShown;

    public interface KeyboardListener {

        void onKeyboardChanged(boolean showing);
    }

    /**
     * Registers a global-layout listener on the window's decor view. On each layout pass it
     * compares the visible frame height with the decor height and treats a ratio below 0.8 as
     * keyboard shown, e.g. 1400 / 2000 = 0.7. The callback fires only when that result differs
     * from `keyboardShown`.
     */
    public static void watchKeyboard(Activity activity, final ChatActivityCJ.KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // 获取当前窗口实际的可见区域
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int heightDiff = r.bottom - r.top;

                int height = decorView.getHeight();

                boolean isShowing = ((double) heightDiff / (double) height) < 0.80D;
                if (isShowing != keyboardShown) {
                    listener.onKeyboardChanged(isShowing);
                }

                keyboardShown = isShowing;
            }

        });
    }
   public void onChatReadyPlaceholder(){



    }

    /**
     * With the input panel open, the back key returns false without finishing; otherwise the
     * activity finishes. onBackPressed is empty, so this is the only back handling in the class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emotionFragment.isPanelShowing()) {
                return false;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    boolean initialized=true;

    /**
     * On every return to the screen, this refreshes the phone label, cancels all notifications,
     * reattaches the chat presenter, registers the session, reapplies the background and requests
     * the remark. Each step sits in its own try block, so one failure does not skip the later
     * ones.
     */
    @Override
    protected void onResume() {

        super.onResume();
        try {
            if (UserSession.getBeanValue("tel_login", UInfoBean.class).getCompany_view_count() > 0&&showTelButton) {
                telButtonText.setText("查看电话");
            }
            NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {

        }


        try {
            // Reattaches the presenter to this activity and registers the conversation with
            // ChatSessionRegistry before other activities are finished down to the chat.
            chatPresenter.attachView(this, chatIdentifier, conversationType);
            ChatSessionRegistry.register(currentActivity, new ConversationItem2(chatPresenter.getConversation()));
            Zlapp.getInstance().finishActivitiesUntilChat();
        }catch (Exception e){

        }
        try {
            String bgimg = SpUtils.getValue("tel_login", "msgbgimg");
            // The literal "0000" under "msgbgimg" is handled as a reset: the view's bitmap is
            // cleared, the shared value is emptied and both per-chat keys (id+"msgbgc" and
            // id+"msgbgc1") are set to "".
            if ("0000".equals(bgimg)) {
                bgLoaded = false;
                backgroundView.setImageBitmap(null);
                chatAdapter.notifyDataSetChanged();
                SpUtils.putValues("tel_login", "msgbgimg", "");
                ImageFileUtils.putLoginPrefString(chatIdentifier+"msgbgc", "");
                ImageFileUtils.putLoginPrefString(chatIdentifier+"msgbgc1", "");

                try {
                    backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(chatIdentifier+"msgbgc", false),null);
                    if (backgroundBitmap != null) {
                        backgroundView.setImageBitmap(backgroundBitmap);
                        chatAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }


            } else {
                // A non-empty path chosen elsewhere is converted to Base64 and stored under
                // id+"msgbgc", and the path itself is kept under id+"msgbgc1". The shared
                // "msgbgimg" value is then emptied so the same selection is imported only once.
                if (bgimg != null &&!StringUtils.isEmpty( bgimg)) {
                    ImageFileUtils.putLoginPrefString(chatIdentifier+"msgbgc", ImageFileUtils.fileToBase64(bgimg, false));
                    backgroundBitmap= ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(chatIdentifier+"msgbgc", false), null);
                    ImageFileUtils.putLoginPrefString(chatIdentifier + "msgbgc1", bgimg);
                    SpUtils.putValues("tel_login", "msgbgimg", "");
                    bgLoaded = true;
                }
                // A stored id+"msgbgc1" value shorter than 2 bytes counts as having no custom
                // background, which turns off the decode below.
                if(  ImageFileUtils.getLoginPrefBytes(chatIdentifier + "msgbgc1").length<2){
                    bgLoaded = false;
                }
                // bgLoaded is cleared before decoding, so the bitmap is decoded again only after a
                // new selection sets the flag back to true.
                if (bgLoaded) {
                    bgLoaded = false;
                    String strbg = ImageFileUtils.getLoginPrefString(chatIdentifier+"msgbgc", false);
                    if (strbg != null &&!StringUtils.isEmpty(strbg)) {
                        try {
                            backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(strbg, null);
                            if (backgroundBitmap != null) {
                                backgroundView.setImageBitmap(backgroundBitmap);
                                chatAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }

                    }
                }


            }

            // Asks the server for the other party's details by user id. Any failure here, for
            // example a missing targetUser, is swallowed together with the background steps above.
            WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
            presenter.showRemark(targetUser.getTouserid());

        } catch (Exception e) {

        }
        try {
            // Shows the other party's name in the title; the name may later be replaced by a
            // remark in showRedPacket.
            TextView tv_title = (TextView) findViewById(R.id.basetitle);
            tv_title.setText(targetUser.getTousername());
        } catch (Exception e) {
        }

    }

    /**
     * Handles a live message. A null message just redraws the list, and messages from other peers
     * are ignored. For this peer, the conversation is marked read, the message is converted, and
     * non-custom messages are timestamp-linked to the current last entry. Type-15 messages go to
     * setPayCallback and are not listed yet. Any other type is appended and scrolled into view,
     * and an incoming one also vibrates for 50 ms and initialises sounds.
     */
    @Override
    public void onNewMessage(TIMMessage message) {
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        if (!message.getConversation().getPeer().equals(chatIdentifier)) {
            return;
        }
        chatPresenter.readMessages();
        TIMConversationExt conExt = new TIMConversationExt(message.getConversation());
        conExt.setReadMessage(null, null);
        BaseChatMessage msg = MessageConverter.convert(message);
        if (msg == null) {
            return;
        }
        if (msg instanceof CustomMessageItem) {
            CustomMessageItem customMsg = (CustomMessageItem) msg;
            CustomMessageItem.MessageStatus status = customMsg.getStatus();
            switch (status) {

            }
        } else {
            // updateShowTime compares with the previous last message, or with null when the list
            // is empty, so the first message has no predecessor.
            if (messages.size() == 0) {
                msg.updateShowTime(null);
            } else {
                msg.updateShowTime(messages.get(messages.size() - 1).getMessage());
            }

            // The conversation draft is updated from every non-custom message that reaches this
            // point, including type-15 messages that are not listed.
            ConversationHelper.updateDraft(msg);
            TmkzBean bean=ConversationHelper.extractCustomBean(msg);
            if(15!=bean.getMsg_type()) {
                messages.add(msg);

                chatAdapter.notifyDataSetChanged();

                layoutManager.scrollToPositionWithOffset(messages.size(), 0);

                messageList.scrollToBottom();
            }else{
                setPayCallback(msg);
            }
            if(bean.getMsg_type()!=15) {
                try {
                    if (!msg.isSelf()) {
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(50);
                        RingtonePlayer.initSounds(this);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
    SayBean greetingBean =null;
    /**
     * Pairs a held type-15 message with a fetched greeting, and runs when both are present,
     * whichever arrives first. If the message comes first, it waits in currentMessage until
     * showSubmitResult calls this with null. If the greeting comes first, the null call returns
     * early and the later type-15 message triggers the sequence. The sequence appends the held
     * message, posts local notices of types 102 and 103, then sends the greeting text as a real
     * type-0 message. greetingBean is not cleared, so each later type-15 message repeats this
     * sequence.
     */
    public void setPayCallback(BaseChatMessage lastMessage) {

        if (lastMessage != null) {
            currentMessage = lastMessage;
        }
        if (greetingBean != null && greetingBean.getDefault_txt() != null) {
            if(currentMessage==null){
                return;
            }
            messages.add(currentMessage);
            sendMessage("点击查看" + targetUser.getTousername() + "的简历", 102);
            sendMessage("招呼用语", 103);
            String txt = "你好！在么？工作找的怎么样了？";
            if (greetingBean != null && greetingBean.getDefault_txt() != null) {
                txt = greetingBean.getDefault_txt();
            }
            // The type is reset to 0 before the real send, because the two local notices just set
            // it to 103.
            ownMessageBean.setMsg_type(0);
            pendingMessage = new TextChatMessage(txt, ownMessageBean);
            chatPresenter.sendMessage(pendingMessage, ownMessageBean);
            pendingMessage = null;


            chatAdapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset   (messages.size(), 0);
            messageList.scrollToBottom();
            currentMessage=null;
        }
    }


    /**
     * Redraws on null; for a location message, it trims the "zlapploc" cache directory, passing 0.
     */
    @Override
    public void onMessageReceived(TIMMessage message) {
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }

        if (MessageConverter.convert(message) instanceof LocationChatMessage) {
            trimCacheDir("zlapploc", 0);
        }

    }

    /**
     * Each message from the result is inserted at index 0, so [a,b,c] ends up as [c,b,a] in front
     * of any existing rows. Message i is timestamp-linked to result[i+1], which is the row placed
     * just above it; the final one gets null. After loading, a greeting is requested when the list
     * is empty or its newest message is more than 30 days old.
     */
    @Override
    public void onHistoryLoaded(List<TIMMessage> result) {
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                BaseChatMessage msg = MessageConverter.convert(result.get(i));
                if (msg == null) continue;
                if (i != result.size() - 1) {
                    msg.updateShowTime(result.get(i + 1));
                    messages.add(0, msg);
                } else {
                    msg.updateShowTime(null);
                    messages.add(0, msg);
                }

            }
        }
        if (messages.size() < 1) {
            WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
            presenter.sayHi(targetUser.getTouserid());
        } else {
            Date date = new Date();
            Date dateb = new Date(messages.get(messages.size() - 1).getMessage().timestamp() * 1000);
            // Whole elapsed days plus one: 30.5 days gives 30 + 1 = 31, which triggers the
            // greeting, while 29.9 days gives 29 + 1 = 30, which does not. SDK timestamps are
            // seconds, hence the * 1000.
            int interval = (int) Math.abs((date.getTime() - dateb.getTime()) / (1000 * 3600 * 24)) + 1;
            if (interval > 30) {
                WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
                presenter.sayHi(targetUser.getTouserid());
            }
        }
        chatAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(messages.size(), 0);
        messageList.scrollToBottom();
    }

    /**
     * Prepends an older page the same way as onHistoryLoaded, then positions the list just past
     * the inserted block so the row that was on top stays near the top instead of jumping to the
     * oldest message.
     */
    @Override
    public void onMoreHistoryLoaded(List<TIMMessage> result) {
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                BaseChatMessage msg = MessageConverter.convert(result.get(i));
                if (msg == null) continue;
                if (i != result.size() - 1) {
                    msg.updateShowTime(result.get(i + 1));
                    messages.add(0, msg);
                } else {
                    msg.updateShowTime(null);
                    messages.add(0, msg);
                }

            }
        }
        chatAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(result.size() + 1, 0);
    }

    /**
     * Compares each listed message against the locator and redraws the list on a match; the list
     * contents themselves are not changed.
     */
    @Override
    public void onMessageUpdated(TIMMessageLocator locator) {
        TIMMessageExt msgExt = null;
        for (BaseChatMessage msg : messages) {
            msgExt = new TIMMessageExt(msg.getMessage());
            if (msgExt.checkEquals(locator)) {

                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMessagesCleared() {
        messages.clear();
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageAdded(TIMMessage message) {
        onNewMessage(message);
    }

    /**
     * Matches the failed message by its SDK unique id and shows a toast; code 80001 adds the
     * chat_content_bad string to the text. The list is redrawn so the row can show its new send
     * status.
     */
    @Override
    public void onSendFailed(int code, String desc, TIMMessage msg) {
        long id = msg.getMsgUniqueId();
        for (BaseChatMessage m : messages) {
            if (m.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    UiUtils.showToast("发送消息失败，" + getString(R.string.chat_content_bad) + "请修改后发送");
                    chatAdapter.notifyDataSetChanged();
                } else {
                    UiUtils.showToast("发送消息失败");
                    chatAdapter.notifyDataSetChanged();
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every "[草稿]" marker from the saved draft before placing the rest into the input box;
     * nothing happens when the panel fragment is null.
     */
    @Override
    public void onDraftChanged(String draft) {
        if (emotionFragment != null) {
            if (draft.startsWith("[草稿]")) {
                draft = draft.replace("[草稿]", "");
            }
            emotionFragment.setInputText(draft);
        }
    }

    @Override
    public void onToast(String text) {
        UiUtils.showToast(text);
    }

    /**
     * Links a new message's time display to the current last message, or to null when the list is
     * empty, in the same way onNewMessage does.
     */
    public void linkPreviousMessage(BaseChatMessage msg) {
        if (messages.size() == 0) {
            msg.updateShowTime(null);
        } else {
            msg.updateShowTime(messages.get(messages.size() - 1).getMessage());
        }
    }


    /**
     * Registers broadcast receivers, configures the layout manager and pull-to-refresh, wires the
     * input panel and recorder callbacks, installs adapter click handlers and loads the per-chat
     * background. chatPresenter.startListening is called here, so conversation callbacks can start
     * arriving once this method has run.
     */
    @Override
    public void initData() {

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("redopen");
        filter1.addAction("qingchu");
        filter1.addAction("ckdhnum");
        chatReceiver = new ChatActivityCJ.ChatReceiver();
        // Loads the shared "msgbgimg" image on an io thread; the subscriber on the main thread
        // ignores the emitted value. An exception during loading is swallowed, and onNext still
        // fires.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                loadBackground((Subscriber) o);
            }

            public void loadBackground(Subscriber<? super Object> subscriber) {
                try {
                    if (SpUtils.getValue(null, "msgbgimg") != null)
                        ImageLoader.loadImageNoMemory(SpUtils.getValue(null, "msgbgimg"), ChatActivityCJ.this, backgroundView);


                } catch (Exception e) {

                }
                subscriber.onNext(1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o1) {

            }
        });

        // chatReceiver handles "redopen", "qingchu" and "ckdhnum"; it is unregistered in
        // releaseResources.
        registerReceiver(chatReceiver, filter1);

        layoutManager = new LinearLayoutManager(ChatActivityCJ.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        layoutManager.scrollToPositionWithOffset(0, messages.size());
        // After LayoutHelper applies the new manager, the field is re-read from messageList, so
        // `layoutManager` refers to the manager the list actually uses.
        LayoutHelper.applySuperLayout(layoutManager, messageList);

        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = (LinearLayoutManager) messageList.getLayoutManager();

        chatPresenter.startListening();
        // Load-more at the bottom is off; pull-to-refresh loads older messages using the oldest
        // listed message as the anchor, or null when the list is empty.
        messageList.setLoadMoreEnabled(false);
        messageList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                firstVisiblePosition=layoutManager.findFirstVisibleItemPosition();
                chatPresenter.loadMessages(messages.size() > 0 ? messages.get(0).getMessage() : null, true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        layoutManager.scrollToPositionWithOffset(messages.size(), 0);


        // Runs after the first layout so measured heights exist. It puts the row at
        // messages.size() at offset listHeight - rowHeight, e.g. 1500 - 200 = 1300, so that row's
        // bottom lines up with the list's bottom.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                View itemView = layoutManager.findViewByPosition(messages.size());

                if (itemView!= null) {
                    layoutManager.scrollToPositionWithOffset(messages.size(), messageList.getMeasuredHeight()-itemView.getMeasuredHeight());

                }
            }
        });


        emotionFragment.setPanelListener(new EmotionMainFragment.EmotionPanelListener() {
            @Override
            public void onEmotionPanelToggled() {
                // Flips the open flag on each toggle event, so a missed event leaves it inverted
                // until the next toggle.
                if (emotionPanelOpen) {
                    emotionPanelOpen=false;
                } else {
                    emotionPanelOpen=true;
                }
            }

            @Override
            public void onPanelHeight(int height) {
                // Stores the panel height for the keyboard listener and immediately scrolls the
                // last row above the panel using the same -(height - 50dp) offset.
                keyboardHeight = height;
                ((LinearLayoutManager) messageList.getLayoutManager()).scrollToPositionWithOffset(messages.size(), -(keyboardHeight - DensityUtils.dpToPx(ChatActivityCJ.this, 50f)));

            }

            @Override
            public void onEmotionPanelOpened() {
                ((LinearLayoutManager) messageList.getLayoutManager()).scrollToPositionWithOffset(messages.size(), -(keyboardHeight - DensityUtils.dpToPx(ChatActivityCJ.this, 50f)));

            }

            @Override
            public void onEmotionPanelClosed() {
                ((LinearLayoutManager) messageList.getLayoutManager()).scrollToPositionWithOffset(messages.size(), -(keyboardHeight - DensityUtils.dpToPx(ChatActivityCJ.this, 50f)));
                // Closing the panel also hides the top bar; showSharePopup is the path that brings
                // it back.
                topLayout.setVisibility(View.GONE);
            }



            // The permission rationale and callback are set again on each touch event before
            // checking, and no recording step runs until permissionGranted is true. DOWN stops any
            // playback, starts recording and starts the 200 ms amplitude polling. MOVE switches
            // between recording and cancel depending on isOutsideBounds, and UP or CANCEL ends the
            // recording.
            @Override
            public void onVoiceTouch(View v, MotionEvent event, int maxSec) {
                final String rationale = "为了您可以正常使用录音设备，\n请点击\"设置\"-\"权限\"-打开 \"存储空间\"与\"录音机\" 权限。\n最后点击两次后退按钮，即可返回。";
                setPermissionRationale(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, rationale);
                setPermissionCallback(permissionCallback);
                checkPermissions();
                if (permissionGranted) {
                    int action = event.getAction();
                    float y = event.getY();
                    float x = event.getX();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {

                            AudioPlayer.getInstance().stop();
                            recorder.start();

                            // A 0 ms delay runs the first amplitude update on the next loop pass;
                            // amplitudeTask then reschedules itself every 200 ms.
                            uiHandler.postDelayed(amplitudeTask, 0);

                            setVoiceState(VOICE_STATE_RECORDING);
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            // recordingActive is set only when setVoiceState enters RECORDING, so
                            // MOVE events before a recording has started change nothing.
                            if (recordingActive) {
                                if (isOutsideBounds(x, y, maxSec)) {
                                    popupLayout.setVisibility(View.VISIBLE);
                                    recordingHintLayout.setVisibility(View.GONE);
                                    deleteLayout.setVisibility(View.VISIBLE);
                                    setVoiceState(VOICE_STATE_CANCEL);
                                } else {
                                    popupLayout.setVisibility(View.VISIBLE);
                                    recordingHintLayout.setVisibility(View.VISIBLE);
                                    deleteLayout.setVisibility(View.GONE);
                                    setVoiceState(VOICE_STATE_RECORDING);
                                }
                            }
                            voiceReady = true;
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP: {
                            // Polling is stopped before the recorder is finished. A finger
                            // released in the cancel state discards the recording, and any other
                            // state stops and saves it, which leads to onRecordingSaved.
                            uiHandler.removeCallbacks(amplitudeTask);
                            if (voiceState == VOICE_STATE_CANCEL) {
                                recorder.cancel();
                                popupLayout.setVisibility(View.GONE);
                            } else if (voiceState == VOICE_STATE_RECORDING) {
                                recorder.stopRecording();
                                popupLayout.setVisibility(View.GONE);
                            } else {
                                recorder.stopRecording();
                                popupLayout.setVisibility(View.GONE);
                            }
                            // 恢复状态
                            resetVoiceState();
                            voiceReady = true;
                            break;
                        }
                    }
                }
            }

            @Override
            public void onShowTopRequested() {

                // The top bar is offered only for a real target user (id above 0) and only when it
                // is not already visible.
                if (targetUser.getTouserid() > 0) {
                    if (topLayout.getVisibility() != View.VISIBLE) {
                        showSharePopup();
                    }
                }
            }

            @Override
            public void onFileSelect() {

            }

            @Override
            public void onSendText(String text) {
                // Plain text goes out as type 0 through the presenter, which also sends
                // ownMessageBean; pendingMessage is cleared right after.
                ownMessageBean.setMsg_type(0);
                pendingMessage = new TextChatMessage(text, ownMessageBean);
                chatPresenter.sendMessage(pendingMessage, ownMessageBean);
                pendingMessage = null;
            }

            @Override
            public void onPickPhoto() {
                // Once the permissions in AppConstants.requiredPermissions are granted, the photo
                // picker opens with the arguments (9, true, 1).
                final String rationale1 = "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。";
                setPermissionRationale(AppConstants.requiredPermissions, rationale1);
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if(granted) {
                            openPhotoPickerWith(9, true, 1);
                        }
                    }
                });
                checkPermissions();
            }

            @Override
            public void onTakePhoto() {
                final String rationale = "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。";
                setPermissionRationale(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, rationale);
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if(granted) {
                          takePhoto();
                        }
                    }
                });
                checkPermissions();


            }
            @Override
            public void onCallRequest() {


            }

            // Opens ChatRedAty with request code 101, passing callExt, the target user id and the
            // job id as strings.
            @Override
            public void onRedPacket() {
                Bundle bundle = new Bundle();
                bundle.putString("CALLEXT", callExt);
                bundle.putString("uid", String.valueOf(targetUser.getTouserid()));
                bundle.putString("jobid", String.valueOf(targetUser.getId()));

                startActivityWithBundleForResult(ChatRedAty.class, bundle, 101);
            }

            // Requests fine and coarse location, adding background location on API 29 and above.
            // When granted, it opens the area picker with request code 109 and an empty
            // LocationBean marked isnull; the result is handled in onActivityResult. A refusal
            // finishes the chat screen.
            @Override
            public void onLocationPick() {
                String[] perms;

                perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                // The background-location permission is added when the API level is 29 or
                // higher.
                if (Build.VERSION.SDK_INT >= 29) {
                    List<String> list = new ArrayList<>(Arrays.asList(perms));
                    list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    perms = list.toArray(new String[list.size()]);
                }

                final Bundle bundle = new Bundle();
                LocationBean bean = new LocationBean();
                bean.setIsnull(true);
                bundle.putSerializable("area", bean);

                final String rationale3 = "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。";
                setPermissionRationale(perms, rationale3);
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            AppNavigator.openReleaseArea(currentActivity, bundle, 109);
                        } else {
                            finish();
                        }
                    }
                });
                checkPermissions();
            }


        });
        // Reports the time left from a 60 s limit: at 52300 ms elapsed, (60000 - 52300) / 1000 = 7
        // by integer division. From 49 s onward, each tick posts message 11 so the seconds replace
        // the volume view. Past 59 s, the recording is stopped automatically.
        recorder.setRecordListener(new AudioRecorder.RecordListener() {
            @Override
            public void onAmplitude(double amplitude, long elapsedMs) {

                long cp=((60000 - elapsedMs)/1000);
                String str1 = cp + "";
                if (elapsedMs > 49000) {
                    Message message = new Message();
                    message.what = 11;
                    message.obj = str1;
                    uiHandler.sendMessage(message);

                }
                if (elapsedMs>59000) {
                    recorder.stopRecording();
                    popupLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onRecordingSaved(String path, long fileSizeBytes) {
                voiceLayout.setVisibility(View.VISIBLE);
                volumeText.setVisibility(View.GONE);

                if (path != null && !StringUtils.isEmpty( path)) {
                    if (fileSizeBytes > 1000) {

                        ownMessageBean.setMsg_type(0);
                        pendingMessage = new VoiceChatMessage(fileSizeBytes / 1000, path, ownMessageBean);
                        chatPresenter.sendMessage(pendingMessage, ownMessageBean);
                        pendingMessage = null;
                    } else {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        UiUtils.showToast("录音时间过短");
                    }
                }
            }
        });




        getWindow().findViewById(R.id.ll_back_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Touching the list collapses the input panel unless the recording popup is showing;
        // returning false lets the list still scroll.
        messageList.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(popupLayout.getVisibility()!=View.VISIBLE) {
                    emotionFragment.collapsePanel(keyboardShown);
                }
                return false;
            }
        });

        // The recording overlay consumes every touch so that nothing underneath reacts while it is
        // shown.
        popupLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }


        });
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        initAdapterListener();
        // A background stored under id+"msgbg", a different key from the ones onResume writes, is
        // decoded once at setup.
        if (!StringUtils.isEmpty(ImageFileUtils.getLoginPrefString(chatIdentifier+"msgbg", false))) {
            backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(chatIdentifier+"msgbg", false), null);
            if (backgroundBitmap != null) {
                backgroundView.setImageBitmap(backgroundBitmap);
            }

        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("mianshi");
        // On a "mianshi" broadcast whose "id" extra (default 0) matches the target user, a local
        // type-107 notice is posted.
        broadcastHelper = new OneBroadcastReceiverUtils(new IntentCallback() {
            @Override
            public void onIntentResult(Intent intent) {
                if ("mianshi".equals(intent.getAction())) {
                    if(targetUser.getTouserid()==intent.getIntExtra("id",0)) {
                        sendMessage("您的面试邀请已发送", 107);
                    }
                }
            }
        });
        registerReceiver(broadcastHelper, filter);

    }


    /**
     * scrollingToBottom blocks nested calls that the layout work triggers while the flag is set.
     * The method shows the top bar for a real target user, resets the panel, scrolls the last row
     * flush to the bottom and requests a new layout of the chat area.
     */
    public void showSharePopup() {
        if(scrollingToBottom){
            return;
        }
        scrollingToBottom = true;
        if(targetUser.getTouserid()>0) {
            topLayout.setVisibility(View.VISIBLE);
        }
        emotionFragment.resetPanel();
        ((LinearLayoutManager) messageList.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);
        scrollingToBottom = false;
        chatLayout.requestLayout();
    }

    protected WantPartPresenter createPresenter() {
        return new WantPartPresenter();
    }



    private void initAdapterListener() {
        // The first child of the content frame is the anchor for the phone popup shown from
        // onPhoneClick.
        final View rootContent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        chatAdapter.setChatListener(new ViewActionListener() {

            @Override
            public void onReEditClick(View view, int position, final BaseChatMessage message) {
                // Waits 200 ms so the layout has settled; with the top bar hidden, the text is
                // inserted and the input is shown, otherwise it is only inserted.
                topLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (topLayout.getVisibility() != View.VISIBLE) {
                            emotionFragment.insertTextAndShow(message.getSummary());
                        } else {
                            emotionFragment.insertText(message.getSummary());
                        }
                    }
                }, 200L);
            }

            @Override
            public void onImageLoaded(View view, int position) {

            }

            @Override
            public void onBuyResumeClick(View view) {
                startActivityPlain(GmCurrAty.class);
            }

            @Override
            public void onViewClick(View view) {

            }

            // The row background is set twice: first to the "playing" drawable so it can be
            // captured as drawable_delay, then to the animation list so it can be cast to
            // AnimationDrawable. playVoice receives both. For received messages the extra view is
            // hidden, and the row at pos1 is redrawn.
            @Override
            public void onVoiceClick(View view, final int pos, final int pos1, final BaseChatMessage message, View extraView) {

                View rl = view.findViewById(pos);
                Drawable drawable = rl.getBackground();
                //播放动画
                Drawable drawable_delay = null;

                AnimationDrawable animationDrawable = null;
                if (message.isSelf()) {
                    rl.setBackground(getResources().getDrawable(R.drawable.sendervoicenodeplaying));
                    drawable_delay = rl.getBackground();
                    rl.setBackground(getResources().getDrawable(R.drawable.right_voice));
                    animationDrawable = (AnimationDrawable) rl.getBackground();
                } else {
                    rl.setBackground(getResources().getDrawable(R.drawable.receivervoicenodeplaying));
                    drawable_delay = rl.getBackground();
                    rl.setBackground(getResources().getDrawable(R.drawable.left_voice));
                    animationDrawable = (AnimationDrawable) rl.getBackground();
                    try {
                        extraView.setVisibility(View.GONE);
                    }catch (Exception e){}
                }
                message.playVoice(animationDrawable, rl, drawable_delay);

                chatAdapter.notifyItemChanged(pos1);


            }

            @Override
            public void onAgreeClick(View view, final int position, final BaseChatMessage message) {
                // The custom message's data must be a decimal integer string, since it is parsed
                // with Integer.parseInt; an empty string skips the request.
                String id = ConversationHelper.extractCustomBean(message).getData();
                WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
                if(!StringUtils.isEmpty(id)) {
                    presenter.fetchRangeWithFlag(Integer.parseInt(id),targetUser.getId());
                }
            }

            @Override
            public void onRejectClick(View view, final int position, final BaseChatMessage message) {
                String id = ConversationHelper.extractCustomBean(message).getData();
                WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
                if(!StringUtils.isEmpty(id)) {
                    presenter.fetchRangeWithStatus(Integer.parseInt(id),targetUser.getId() );
                }
            }

            // For type 113 the number comes from getTypeName, and for other types from the custom
            // data; a failure leaves it empty, and nothing is shown. The popup opens only after
            // the phone, contacts and SMS permissions are granted, and the window brightness
            // helpers are called on show and on dismiss.
            @Override
            public void onPhoneClick(View view, int position, final BaseChatMessage message) {

                final String[] allPermissions3 = new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};
                String tel="";
                try {
                    TmkzBean bean = new TmkzBean();
                    if (ConversationHelper.extractCustomBean(message).getMsg_type()==113) {

                        tel=message.getTypeName();


                    } else {


                        tel=ConversationHelper.extractCustomBean(message).getData();
                    }
                } catch (Exception e) {

                }
                if (!StringUtils.isEmpty(tel) ){
                    final String phoneNum = tel;
                    final   MessageActionPopup addPopup = new MessageActionPopup(ChatActivityCJ.this,phoneNum);

                        final String rationale3 = "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话,通讯录和短信\" 权限。\n最后点击两次后退按钮，即可返回。";
                        setPermissionRationale(allPermissions3, rationale3);
                        setPermissionCallback(new BaseAty1.PermissionCallback(){

                            @Override
                            public void onPermissionResult(boolean granted) {
                                if(granted){

                                    addPopup.showAtLocation(rootContent, Gravity.BOTTOM, 0, 0);
                                    addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
            public void onVoiceLongClick(View view, int position, final BaseChatMessage message, final int gn) {
                MessageActionDialog diagl=MessageActionDialog.getInstance();
                // Dialog actions are matched by their exact text, "删除" and "撤回"; the empty second
                // argument adds no extra action for voice messages.
                diagl.show(ChatActivityCJ.this, "",message,contentGroup,view,new MessageActionCallback() {
                    @Override
                    public void onAction(String action, int type) {
                        if ("删除".equals(action)) {
                            deleteChatMessage(message);
                        } else if ("撤回".equals(action)) {
                            revokeMessage4(message);
                        }
                    }
                },gn);
            }

            @Override
            public void onLocationLongClick(View view, View anchor, int position, final BaseChatMessage message, final int gn) {
                MessageActionDialog diagl=MessageActionDialog.getInstance();


                diagl.show(ChatActivityCJ.this, "",message,contentGroup,view,anchor,new MessageActionCallback() {
                    @Override
                    public void onAction(String action, int type) {
                        if ("删除".equals(action)) {
                            deleteChatMessage(message);
                        } else if ("撤回".equals(action)) {
                            revokeMessage4(message);
                        }
                    }
                },gn);
            }

            // Chooses the image path. An own message still sending uses the element's original
            // path, and a sent one uses the UUID cache if present, else the original path.
            // Received messages use the UUID-based local path. The on-screen position and size of
            // the tapped view go to the viewer as single-item lists, with the default transition
            // turned off. Element 0 must be a TIMImageElem; any exception is only printed.
            @Override
            public void onImageClick(View view, int position) {
                try {

                    if (messages.size() == 0) {
                        return;
                    }
                    String chat_img_path_url = "";
                    TIMMessage msg = messages.get(position).getMessage();
                    TIMImageElem imgElement = (TIMImageElem)msg.getElement(0);
                    chat_img_path_url = ChatImageUtils.getLocalPath(imgElement.getImageList().get(0).getUuid());
                    String chat_img_path_url12 = ChatImageUtils.getLocalPath(imgElement.getImageList().get(0).getUuid());
                    if(msg.isSelf()){

                        switch (msg.status()) {
                            case Sending:
                                chat_img_path_url = imgElement.getPath();
                                chat_img_path_url12 = imgElement.getPath();
                                break;
                            case SendSucc:
                                if (ChatImageUtils.isCached(imgElement.getImageList().get(0).getUuid())) {
                                    chat_img_path_url = ChatImageUtils.getLocalPath(imgElement.getImageList().get(0).getUuid());
                                    chat_img_path_url12 = ChatImageUtils.getLocalPath(imgElement.getImageList().get(0).getUuid());

                                } else {
                                    chat_img_path_url = imgElement.getPath();
                                    chat_img_path_url12 = imgElement.getPath();
                                }
                                break;
                            default:
                                break;
                        }
                    }else{
                        chat_img_path_url = ChatImageUtils.getLocalPath(imgElement.getImageList().get(0).getUuid());
                        chat_img_path_url12 = ChatImageUtils.getLocalPath(imgElement.getImageList().get(0).getUuid());


                    }

                    ArrayList<String> list12 = new ArrayList<String>();
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(chat_img_path_url);
                    list12.add(chat_img_path_url12);
                    Intent intent = new Intent(ChatActivityCJ.this, ScannImageActivity.class);
                    ArrayList<Integer> startX1 = new ArrayList<>();
                    ArrayList<Integer> startY1 = new ArrayList<>();
                    ArrayList<Integer> hEnd1 = new ArrayList<>();
                    ArrayList<Integer> wEnd1 = new ArrayList<>();
                    int[] position1 = new int[2];
                    view.getLocationOnScreen(position1);
                    startX1.add(position1[0]);
                    startY1.add(position1[1]);
                    hEnd1.add(view.getHeight());
                    wEnd1.add(view.getWidth());
                    intent.putStringArrayListExtra("images1", list12);
                    intent.putStringArrayListExtra("images", list);
                    intent.putIntegerArrayListExtra("left", startX1);
                    intent.putIntegerArrayListExtra("top", startY1);
                    intent.putIntegerArrayListExtra("height", hEnd1);
                    intent.putIntegerArrayListExtra("width", wEnd1);
                    intent.putExtra("position", 0);
                    if(list.size()>0) {
                        ChatActivityCJ.this.startActivity(intent);
                        ChatActivityCJ.this.overridePendingTransition(0, 0);
                    }

                } catch (Exception e) {
                    System.out.println(e.toString());
                }

            }

            @Override
            public void onImageLongClick(View view, final int pos, final BaseChatMessage message, final int gn) {
                MessageActionDialog diagl=MessageActionDialog.getInstance();
                // Image dialogs add "保存", which calls refresh on the message; delete and revoke
                // work as for the other message types.
                diagl.show(ChatActivityCJ.this, "保存",message,contentGroup,view,new MessageActionCallback() {
                    @Override
                    public void onAction(String action, int type) {
                        if ("删除".equals(action)) {
                            deleteChatMessage(message);
                        } else if ("撤回".equals(action)) {
                            revokeMessage4(message);
                        } else if ("保存".equals(action)) {
                            message.refresh();
                        }
                    }
                },gn);
            }

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", targetUser.getTouserid());
                AppNavigator.openCurriculumDetail(currentActivity, bundle);
            }

            @Override
            public void onTextLongClick(View view, int position, final BaseChatMessage message, final int gn) {
                MessageActionDialog diagl=MessageActionDialog.getInstance();
                // Text dialogs add "复制", which copies getTypeName onto the clipboard using the
                // text-only ClipboardManager API.
                diagl.show(ChatActivityCJ.this, "复制",message,contentGroup,view,new MessageActionCallback() {
                    @Override
                    public void onAction(String action, int type) {
                        if ("删除".equals(action)) {
                            deleteChatMessage(message);
                        } else if ("撤回".equals(action)) {
                            revokeMessage4(message);
                        } else if ("复制".equals(action)) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(message.getTypeName());
                        }
                    }
                },gn);

            }

            // Passes the red packet id from the custom data to the presenter; an empty id sends
            // nothing. The own-packet handler below does the same with fetchByTitle.
            @Override
            public void onOppositeRedPacketClick(View view, final int position, final BaseChatMessage message) {
                String id = ConversationHelper.extractCustomBean(message).getData();
                WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
                if(!StringUtils.isEmpty(id)) {
                    presenter.fetchByAddress(id );
                }
            }

            @Override
            public void onSelfRedPacketClick(View view, final int position, final BaseChatMessage message) {
                String id = ConversationHelper.extractCustomBean(message).getData();
                WantPartPresenter presenter = (WantPartPresenter) ChatActivityCJ.this.presenter;
                if(!StringUtils.isEmpty(id)) {
                    presenter.fetchByTitle(id );
                }
            }


        });

    }

    /**
     * Removes the message from the SDK's local store first, then from the list, and redraws the
     * list.
     */
    public void deleteChatMessage(BaseChatMessage msg) {
        TIMMessageExt ext = new TIMMessageExt(msg.getMessage());

        ext.remove();
        messages.remove(msg);
        chatAdapter.notifyDataSetChanged();

    }

    public void removeRawMessage(TIMMessage msg) {
        TIMMessageExt ext = new TIMMessageExt(msg);
        ext.remove();
        messages.remove(msg);
        chatAdapter.notifyDataSetChanged();

    }

    /**
     * Asks the SDK to revoke the message; on success the list is only redrawn, and on error a
     * toast is shown.
     */
    public void revokeMessage4(BaseChatMessage msg) {
        TIMConversationExt conversationExt = new TIMConversationExt(msg.getMessage().getConversation());

        conversationExt.revokeMessage(msg.getMessage(), new TIMCallBack() {

            @Override
            public void onError(int i, String s) {
                UiUtils.showToast("撤回失败");
            }

            @Override
            public void onSuccess() {
            try{
                chatAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
            }
        });
    }

    private static final int REQUEST_SELECT_RESULT = 10;

    /**
     * Stops playback, saves the input text as a draft (null when empty) and marks the conversation
     * read. When the activity is finishing, resources are released here, before onDestroy;
     * actionFlag makes the second call a no-op.
     */
    @Override
    protected void onPause() {

        super.onPause();
        try {
            AudioPlayer.getInstance().stop();
            if(emotionFragment.getInputText().length()>0){
                chatPresenter.saveDraft(emotionFragment.getInputText());
            }else{
                chatPresenter.saveDraft(null);
            }

            chatPresenter.readMessages();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinishing()) {
            releaseResources();
        }
    }

    private boolean recordingActive;

    /**
     * Stops the countdown task, brings the volume view back and returns to idle; recordingActive
     * is cleared so later MOVE events are ignored.
     */
    private void resetVoiceState() {
        uiHandler.removeCallbacks(countdownTask);
        voiceLayout.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.GONE);
        setVoiceState(VOICE_STATE_IDLE);
        recordingActive = false;
    }

    /**
     * Each state sets the overlay visibility and the input hint; only RECORDING sets
     * recordingActive, which resetVoiceState clears again.
     */
    private void setVoiceState(int state) {
        if (voiceState != state) {
            this.voiceState = state;
            switch (voiceState) {
                case VOICE_STATE_IDLE:
                    popupLayout.setVisibility(View.GONE);
                    recordingHintLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    emotionFragment.setHintText("按住 说话");
                    break;
                case VOICE_STATE_RECORDING:
                    popupLayout.setVisibility(View.VISIBLE);
                    recordingHintLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                    emotionFragment.setHintText("松开 结束");
                    recordingActive = true;
                    break;
                case VOICE_STATE_CANCEL:
                    popupLayout.setVisibility(View.VISIBLE);
                    recordingHintLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    emotionFragment.setHintText("松开 取消");
                    break;
            }
        }
    }
    boolean showTelButton=true;
    /**
     * Handles the menu, exchange-call, send-resume and collect buttons registered in initViews;
     * any exception, for example from a missing targetUser, is printed and ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.iv_menu_left:
                    settingIntent = new Intent(ChatActivityCJ.this, MessageSettingActivity.class);
                    settingIntent.putExtra("userhxname", targetUser.getTousername());
                    settingIntent.putExtra("userhxid", chatIdentifier);
                    settingIntent.putExtra("userhximg", targetUser.getTouxiangurl());
                    settingIntent.putExtra("touserid", targetUser.getTouserid());
                    startActivitySafe(settingIntent);
                    break;
                case R.id.ll_exchangecall:
                    requestContactExchange();
                    break;
                case R.id.ll_sentresume:
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", targetUser.getTouserid());
                    bundle.putString("name", targetUser.getTousername());
                    startActivityWithExtras(SendInvitedAty.class, bundle);
                    break;
                case R.id.ll_collectjob: {
                    WantPartPresenter presentercj = (WantPartPresenter) ChatActivityCJ.this.presenter;
                    presentercj.addJzResumeFavorite(targetUser.getTouserid());

                    break;
                }





            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestContactExchange(){

        WantPartPresenter presentercj = (WantPartPresenter) ChatActivityCJ.this.presenter;
        presentercj.viewJzResumePhone(targetUser.getTouserid()+"");


    }

    /**
     * The shared background image is reloaded after any returning activity. Request 109 with
     * RESULT_OK sends the picked location, serialised into ownMessageBean's data as JSON. A
     * resultCode of 101 (checked on the result code, not the request code) posts the returned
     * "title" as a type-110 notice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SpUtils.getValue(null, "msgbgimg") != null) {
            ImageLoader.loadImageSource(SpUtils.getValue(null, "msgbgimg"), ChatActivityCJ.this, backgroundView);
        }
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 109) {
                try {
                    ownMessageBean.setMsg_type(0);
                    Bundle bundle = data.getExtras();
                    LocationBean bean = (LocationBean) bundle.getSerializable("area");
                    LocationBeanmsg bean2 = new LocationBeanmsg();
                    bean2.setLatitude(bean.getLatitude());
                    bean2.setLongitude(bean.getLongitude());
                    bean2.setSubTitle(bean.getAddStr());
                    bean2.setTitle(bean.getLocName());
                    ownMessageBean.setData(GsonHelper.getGson().toJson(bean2));
                    pendingMessage = new LocationChatMessage(ownMessageBean, bean.getImgpath(), bean2);
                    chatPresenter.sendMessage(pendingMessage, ownMessageBean);
                    pendingMessage = null;

                } catch (Exception e) {
                }

            }
        }
        if(resultCode==101){
            sendMessage(data.getStringExtra("title"),110);
        }


        // Request 10 sends each selected image as its own type-0 file message. Request 110 sends
        // the file at photoPath; both require RESULT_OK.
        switch (requestCode) {
            case REQUEST_SELECT_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    for (String p : images) {
                        ownMessageBean.setMsg_type(0);
                        pendingMessage = new FileChatMessage(p, true, ownMessageBean);
                        chatPresenter.sendMessage(pendingMessage, ownMessageBean);
                        pendingMessage = null;
                    }
                }
                break;
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    ownMessageBean.setMsg_type(0);
                    pendingMessage = new FileChatMessage(photoPath, true, ownMessageBean);
                    chatPresenter.sendMessage(pendingMessage, ownMessageBean);
                    pendingMessage = null;
                }
                break;

    }
}

    @Override
    protected void onDestroy() {
        releaseResources();

        super.onDestroy();
    }

    /**
     * Runs at most once because of actionFlag, whether reached from onPause or onDestroy. It
     * unregisters both receivers, marks the conversation read, stops listening and drops the
     * presenter. The bitmap is recycled only after the view has let go of it.
     */
    private void releaseResources() {
        if (actionFlag) {
            return;
        }
        try {
            if (broadcastHelper != null)
                unregisterReceiver(broadcastHelper);
        } catch (Exception e) {

        }
        try {

            chatPresenter.readMessages();
            chatPresenter.stopListening();
            if (chatReceiver != null)
                unregisterReceiver(chatReceiver);
            chatPresenter = null;

            Zlapp.getInstance().removeTopActivity();

            // The bitmap is detached from backgroundView before it is recycled, so backgroundView
            // is never drawn with it again.
            if (backgroundBitmap != null) {
                backgroundView.setImageBitmap(null);
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionFlag = true;
    }



    BaseChatMessage pendingMessage;

    /**
     * Builds a text message from the first argument with type mtype, imports it into the local
     * conversation without sending it, and links its time to the previous row. Only the new last
     * row is reported to the adapter, after which the list scrolls down.
     */
    public void sendMessage(String type, int mtype) {
        ownMessageBean.setMsg_type(mtype);
        pendingMessage = new TextChatMessage(type, ownMessageBean);
        ConversationHelper.importMessage(chatPresenter.getConversation(), pendingMessage.getMessage());
        linkPreviousMessage(pendingMessage);
        messages.add(pendingMessage);
        // Only the new last row is reported, as inserted, so the whole list is not rebound.
        chatAdapter.notifyItemInserted(messages.size() - 1);
        messageList.smoothScrollToPosition(messages.size());
        pendingMessage = null;

    }

    /**
     * A result_status of 1 posts a local type-104 notice; otherwise the server's result_str is
     * shown. JSON that cannot be parsed is ignored.
     */
    @Override
    public void showJobClassList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                sendMessage("收藏简历成功", 104);
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * onRefresh shows the loading indicator, and onLoad below hides it.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * On success, the returned phone number is posted as a local type-113 notice; onPhoneClick
     * reads the number from such messages through getTypeName.
     */
    @Override
    public void onMessage(String msg) {

        CktelBean tmkz = GsonHelper.fromJson(msg, CktelBean.class);
        if (tmkz.getResult_status() == 1) {
            sendMessage(tmkz.getData().getUtel(), 113);
            chatAdapter.notifyDataSetChanged();

        } else {
            UiUtils.showToast(tmkz.getResult_str());
        }

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * Same pattern as showJobClassList, posting a type-105 notice on success.
     */
    @Override
    public void showJobDetail(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                sendMessage("投递简历成功", 105);
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * On success, a type-107 notice with the other party's name is posted; on failure, the server
     * message is shown.
     */
    @Override
    public void showFavoriteJobs(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);

        if (msgBean.getResult_status() == 1) {
            sendMessage("您同意和"+targetUser.getTousername()+"交换电话",107);

        } else {
            UiUtils.showToast(msgBean.getResult_str());
        }
    }



    /**
     * On success, a type-108 notice with the other party's name is posted; on failure, the server
     * message is shown.
     */
    @Override
    public void showFavoriteRemoved(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            sendMessage("您拒绝和"+targetUser.getTousername()+"交换电话",108);
        } else {
            UiUtils.showToast(msgBean.getResult_str());
        }
    }

    /**
     * Stores the greeting and calls setPayCallback(null), which completes the greeting sequence
     * only if a type-15 message is already being held.
     */
    @Override
    public void showSubmitResult(String result) {
        SayhiBean tmkz = GsonHelper.fromJson(result, SayhiBean.class);
        if (tmkz.getResult_status() == 1) {
            greetingBean = tmkz.getData();
            setPayCallback((BaseChatMessage) null);
        }
    }

    /**
     * An is_show of 0 relabels the phone button as "交换电话" and sets showTelButton to false so
     * onResume stops overwriting the label. The target user is re-read from the draft. A remark
     * longer than one character becomes the display name with isbz set, otherwise the real name is
     * used. The avatar and title are then updated and the result is merged back into the draft.
     */
    @Override
    public void showRedPacket(String result) {

        ChatBzBean tmkz = GsonHelper.fromJson(result, ChatBzBean.class);
       if(tmkz.getResult_status()==1){

            try{
               if(tmkz.getData().getIs_show()==0) {
                   showTelButton=false;
                   telButtonText.setText("交换电话");
               }
                targetUser = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(conversationType, chatIdentifier));

                    if (tmkz.getData().getBeizhu() != null && tmkz.getData().getBeizhu().length() > 1) {

                        targetUser.setTousername(tmkz.getData().getBeizhu());
                        targetUser.setIsbz(true);
                    } else {

                        targetUser.setTousername(tmkz.getData().getRealname());
                    targetUser.setIsbz(false);
                }
                targetUser.setTouxiangurl(tmkz.getData().getAvatar());
                TextView tv_title = (TextView) findViewById(R.id.basetitle);
                tv_title.setText(targetUser.getTousername());
                ConversationHelper.mergeDraftProfile(targetUser, TIMConversationType.C2C, chatIdentifier);
            } catch (Exception e) {
                   e.printStackTrace();
            }

        }

    }

    /**
     * With status 1 and data present, h_status 0 opens ChatOpenRedAty, 2 opens ChatRedDeatilHAty
     * and any other value opens ChatRedDeatilAty. Other statuses show a toast and go to
     * handleLogoutStatus.
     */
    @Override
    public void showChatResult(String result) {
        RedShowBean tmkz = GsonHelper.fromJson(result, RedShowBean.class);
        if (tmkz.getResult_status() == 1) {
            Bundle bundle = new Bundle();
            if (tmkz.getData() != null)

                bundle.putSerializable("bean", tmkz.getData());
            if (tmkz.getData() == null) return;

            if (tmkz.getData().getH_status()==0) {

                startActivityWithExtras(ChatOpenRedAty.class, bundle);
            }else{
                if(2==tmkz.getData().getH_status()) {
                    startActivityWithExtras(ChatRedDeatilHAty.class, bundle);
                }else{
                    startActivityWithExtras(ChatRedDeatilAty.class, bundle);
                }
            }
        } else {
            UiUtils.showToast(tmkz.getResult_str());
            UserSession.handleLogoutStatus(this,tmkz.getResult_status()+"");
        }
    }

    /**
     * With status 1 and data present, h_status 1 or 2 opens ChatRedDeatilHAty and anything else
     * opens ChatRedDeatilmeAty; other statuses are handled as in showChatResult.
     */
    @Override
    public void showApplicationList(String result) {
        RedShowBean tmkz = GsonHelper.fromJson(result, RedShowBean.class);
        if (tmkz.getResult_status() == 1) {
            Bundle bundle = new Bundle();
            if (tmkz.getData() != null)

                bundle.putSerializable("bean", tmkz.getData());
            if (tmkz.getData() == null) return;
            if (2 == tmkz.getData().getH_status()||1 == tmkz.getData().getH_status()) {

                startActivityWithExtras(ChatRedDeatilHAty.class, bundle);

            } else {

                startActivityWithExtras(ChatRedDeatilmeAty.class, bundle);
            }
        } else {
            UiUtils.showToast(tmkz.getResult_str());
            UserSession.handleLogoutStatus(this,tmkz.getResult_status()+"");
        }
    }

    @Override
    public void showResult(String result) {

    }

    /**
     * Left empty; the back key is handled in onKeyDown, and the title bar's back view calls
     * finish.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * "redopen" posts a type-111 notice, "qingchu" empties the list and "ckdhnum" only redraws it;
     * one intent can match at most one of these.
     */
    class ChatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("redopen".equals(intent.getAction())) {
                ownMessageBean.setMsg_type(111);
                sendMessage("您已领取"+targetUser.getTousername()+"的红包", 111);


            }
            if ("qingchu".equals(intent.getAction())) {
                messages.clear();
                chatAdapter.notifyDataSetChanged();
            }
            if ("ckdhnum".equals(intent.getAction())) {

                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts at 10; countdownTask counts it down by one per second and shows it, and
     * resetVoiceState cancels the task.
     */
    int countdown=10;

    private Runnable countdownTask = new Runnable() {


        @Override
        public void run() {
            countdown--;
            volumeText.setText(countdown+""); //更新介面
            uiHandler.postDelayed(countdownTask, 1000); //設定delay的時間
        }
    };



    /**
     * 语音录音
     */
    AudioRecorder recorder = new AudioRecorder();

    int unusedCount = 0;
    boolean scrollingToBottom = false;

    /**
     * The Handler is bound to the looper of the thread that creates the activity. Message 11 swaps
     * the volume view for the seconds-left text; 101 and 102 show the save-result toasts.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 录音剩余秒数倒计时
                case 11:
                    voiceLayout.setVisibility(View.GONE);
                    volumeText.setVisibility(View.VISIBLE);
                    volumeText.setText(msg.obj.toString());
                    break;
                case MSG_RESERVED_193:



                    break;
               case 101:
                   UiUtils.showToast("保存成功");
                   break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;
            }
        }
    };
    /**
     * Reads the recorder's normalised amplitude, updates the volume image and reposts itself every
     * 200 ms until the touch handler removes it.
     */
    private Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            double amplitude = recorder.getNormalizedAmplitude();
            showVolumeLevel(volumeImage, amplitude); //更新圖片
            uiHandler.postDelayed(amplitudeTask, 200); //設定delay的時間
        }
    };

}
