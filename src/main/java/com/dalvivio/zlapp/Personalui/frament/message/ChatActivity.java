/*
 * Runs a one-to-one chat screen. It reads the peer id from the launch intent, builds a
 * ChatConversationPresenter (chatManager) for a C2C conversation, and shows the shared
 * messageItems list through TmChatAdapter. Input from the emotion/input fragment (text, held-down
 * voice recording, photos, location, red packets) becomes message objects that are handed to
 * chatManager.sendMessage. TimMessageListener callbacks prepend history to messageItems, append
 * new messages, or redraw the list. Server replies from MessagePresenter arrive in the MessageView
 * show* methods, and most of them append local notice messages through sendLocalMessage. initViews
 * creates chatManager and the adapter before initData registers the receiver and starts listening.
 * releaseResources runs at most once, guarded by actionFlag.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.chatred.ChatOpenRedAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilHAty;
import com.dalvivio.zlapp.Personalui.chatred.ChatRedDeatilmeAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobOtherlistAty;
import com.dalvivio.zlapp.Personalui.frament.message.adapter.TmChatAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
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
import com.dalvivio.zlapp.custom.dialog.MessageActionCallback;
import com.dalvivio.zlapp.custom.dialog.MessageActionDialog;
import com.dalvivio.zlapp.custom.emoji.emotin.fragment.EmotionMainFragment;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ChatSessionRegistry;
import com.dalvivio.zlapp.custom.popuwindow.MessageActionPopup;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.listener.ViewActionListener;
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
import com.dalvivio.zlapp.tim.listener.TimMessageListener;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AudioRecorder;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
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
import com.tencent.imsdk.TIMConversation;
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
 * Activity 聊天页面
 * 自定义消息以文本发送
 */

public class ChatActivity extends BaseAty1 implements MessageView, TimMessageListener {
    /**
     * Last keyboard-open state computed by the global layout listener in setKeyboardListener. The
     * listener only fires when the new state differs from this value. It is static, so every
     * instance shares it. The message list's touch listener also passes it to hideBottomPanel.
     */
    static boolean keyboardShown;
    /**
     * Outgoing custom payload reused for every send. Each send path sets msg_type, and sometimes
     * data, before it builds a message. Fields that are not overwritten keep their value from the
     * previous send.
     */
    TmkzBean senderInfo;
    /**
     * Request code matched in onActivityResult. Each returned file path is sent as its own
     * FileChatMessage.
     */
    private static final int REQUEST_PICK_FILES = 10;
    private static final int REQUEST_CAPTURE = 20;
    /**
     * Peer identifier taken from the "identify" extra. It keys the conversation, filters incoming
     * messages in onNewMessage, and prefixes the per-chat background preference keys ("msgbg" and
     * "msgbg1").
     */
    private String peerIdentify = "";
    /**
     * Built in initViews as the target's name and avatar URL joined by a comma, for example
     * "name,url". It is passed as CALLEXT to the red-packet screen.
     */
    private String callExtra = "";
    /**
     * The list the adapter renders, oldest first. History is inserted at index 0 and new messages
     * are appended. The adapter holds this same list, so every change must be followed by a notify
     * call.
     */
    private List<BaseChatMessage> messageItems = new ArrayList<>();
    private SuperRecyclerView messageList;
    LinearLayoutManager layoutManager;
    int firstVisiblePosition;
    private TmChatAdapter chatAdapter;
    /**
     * Always set to C2C in initViews, whatever "type" extra the launching intent carried.
     */
    private TIMConversationType conversationType;

    private Intent settingIntent;

    private ChatConversationPresenter chatManager;

    private ChatMessageReceiver messageReceiver;

    private LinearLayout recordPopupView;
    private LinearLayout recordCancelView;
    private LinearLayout recordHintView;
    private LinearLayout voiceLayout;      // 倒计时和状态提示
    private TextView volumeText;                 // 倒计时文字

    private ImageView volumeView;                // 音量图标
    private boolean isRecording;                 // 是否正在录音
    /**
     * One of STATE_IDLE, STATE_RECORDING or STATE_CANCEL, changed only through setRecordState.
     * ACTION_UP reads it to choose between discarding and keeping the recording.
     */
    private int recordState = STATE_IDLE;        // 当前状态标志位
    // 主线程Handler
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by the recorder listener once recording passes 49 seconds. msg.obj carries
                // the remaining seconds as a string, and it replaces the volume icon with that
                // number.
                case 11:
                    voiceLayout.setVisibility(View.GONE);
                    volumeText.setVisibility(View.VISIBLE);
                    volumeText.setText(msg.obj.toString());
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
    /**
     * Chat target's profile, read from the conversation draft. Its getId is used as the job id and
     * getTouserid as the peer's user id, and it supplies the title name and the avatar. showPage
     * replaces it.
     */
    TukzBean targetUser;

    /**
     * 录音状态枚举
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_CANCEL = 3;

    ImageView frameBgView;               // 背景
    private LinearLayout chatLayout;               // 顶层布局
    private LinearLayout leftMenuView;
    private LinearLayout exchangeCallBtn;
    private LinearLayout sendResumeBtn;
    private LinearLayout collectJobBtn;
    private LinearLayout topBar;               // 顶部栏

    /**
     * Holds the message currently being built for sending. Every path assigns it, sends or imports
     * it, then resets it to null.
     */
    BaseChatMessage pendingSend;

    // 倒计时秒数
    int countdownSeconds = 10;

    /**
     * Re-posts itself every 1000 ms, decrementing countdownSeconds each time, until
     * resetVoiceState removes it from uiHandler.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            volumeText.setText("" + countdownSeconds);
            uiHandler.postDelayed(countdownTask, 1000);
        }
    };

    /**
     * One recorder is reused for every press. ACTION_DOWN starts it, and ACTION_UP or
     * ACTION_CANCEL stops or cancels it. The listener registered in initData receives its
     * amplitude and saved-file callbacks.
     */
    AudioRecorder voiceRecorder = new AudioRecorder();

    /**
     * Guard read and written by showSharePopup. It is set and cleared within one synchronous call,
     * so it only blocks re-entry from inside that call.
     */
    boolean isScrolling = false;
    /**
     * Recomputed on each onResume from the stored background keys. It is cleared right after it is
     * used, so the next resume starts from false unless a stored path says otherwise.
     */
    boolean hasBackground = true;
    /**
     * Decoded chat background currently shown in frameBgView. releaseResources recycles it after
     * detaching it from the view.
     */
    Bitmap backgroundBitmap = null;
    /**
     * Toggled by onToggleKeyboardLock. While it is true, keyboard open and close changes are
     * ignored entirely.
     */
    boolean isKeyboardLocked = false;
    int counter = 0;

    // 录音时定时刷新音量图标
    private Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            double amplitude = voiceRecorder.getNormalizedAmplitude();
            showVolumeLevel(volumeView, amplitude);
            uiHandler.postDelayed(volumeTask, 200);
        }
    };

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newChatPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its setup.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        // getExtras() must be non-null here, and startChat always adds extras. A non-empty "ttt"
        // extra makes the app finish every activity except the top one.
        if (!StringUtils.isEmpty((CharSequence) getIntent().getExtras().getString("ttt", ""))) {
            Zlapp.getInstance().finishAllExceptTopWithTransition();
        }

        super.onStart();
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen. The "type" extra is
     * written, but initViews always uses C2C.
     */
    public static void startChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {

        // 获取会话标识
        peerIdentify = getIntent().getStringExtra("identify");
        try {
            // 获取会话类型
            conversationType = TIMConversationType.C2C;
        } catch (Exception e) {}

        // 初始化聊天管理
        chatManager = new ChatConversationPresenter(this, peerIdentify, conversationType);
        // 初始化Adapter
        chatAdapter = new TmChatAdapter(this, messageItems, "msgbg", peerIdentify);

        // 初始化消息列表
        messageList = findViewById(R.id.lv_message);
        messageList.setAdapter(chatAdapter);

        // 聊天对象信息
        targetUser = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(conversationType, peerIdentify));

        // 我的发送信息
        senderInfo = new TmkzBean();
        // Every field comes from the logged-in user bean stored under "tel_login". Integer.valueOf
        // throws NumberFormatException if utype is not numeric.
        senderInfo.setUtype(Integer.valueOf(UserSession.getBeanValue("tel_login", UInfoBean.class)
                .getUtype()));
        senderInfo.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
        senderInfo.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
        senderInfo.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
        senderInfo.setId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        senderInfo.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
        // The job id sent with each message is the target profile's id.
        senderInfo.setJob_id(targetUser.getId());
        callExtra = targetUser.getTousername() + "," + targetUser.getTouxiangurl();

        chatLayout = findViewById(R.id.llt_chat);
        frameBgView = findViewById(R.id.frame_bg);
        topBar = findViewById(R.id.top_llt);
        // 初始化隐藏布局
        recordPopupView = findViewById(R.id.rcChat_popup);          // 录音弹窗
        recordHintView = findViewById(R.id.voice_rcd_hint_rcding);     // 录音提示布局
        recordCancelView = findViewById(R.id.del_re);                    // 取消提示布局
        volumeView = findViewById(R.id.volume);                      // 音量图标
        voiceLayout = findViewById(R.id.voice_llt);                         // 状态布局
        volumeText = findViewById(R.id.vol_text);

        leftMenuView = findViewById(R.id.iv_menu_left);
        leftMenuView.setOnClickListener(this);
        exchangeCallBtn = findViewById(R.id.ll_exchangecall);
        exchangeCallBtn.setOnClickListener(this);
        sendResumeBtn = findViewById(R.id.ll_sentresume);
        sendResumeBtn.setOnClickListener(this);
        collectJobBtn = findViewById(R.id.ll_collectjob);
        collectJobBtn.setOnClickListener(this);
        // Opens the job detail screen only when the target's job id is non-zero.
        findViewById(R.id.ll_zhiwei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", targetUser.getId());
                if(targetUser.getId()!=0){
                    AppNavigator.openJobDetail(currentActivity, bundle);
                }
            }
        });
        showEmotionPanel(messageList, true, true, true, true, true, true);
        // While the lock is off, opening the keyboard scrolls to the end, hides the top bar and
        // notifies the fragment. Closing it restores the layout through showSharePopup, but only
        // when no emotion panel is showing and the top bar is hidden.
        setKeyboardListener(this, new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isKeyboardOpen) {
                if (isKeyboardLocked) {
                    return;
                }
                if (isKeyboardOpen) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                    // The offset is minus the keyboard height less 50 dp. For example, an 800 px
                    // keyboard at density 3 gives -(800 - 150) = -650 px for position
                    // messageItems.size().
                    layoutManager.scrollToPositionWithOffset(messageItems.size(), -(keyboardHeight - DensityUtils.dp2px(ChatActivity.this, 50)));
                    topBar.setVisibility(View.GONE);
                    emotionFragment.onKeyboardShown();
                } else {
                    if (!emotionFragment.isEmotionPanelShown()) {
                        if (topBar.getVisibility() != View.VISIBLE) {
                            showSharePopup();
                        }
                    }
                }

            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(emotionFragment.handleBackPressed()){
                return false;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the top bar again, tells the fragment the keyboard is hidden, scrolls to the end with
     * no offset, and re-lays out chatLayout.
     */
    public void showSharePopup() {
        if (isScrolling) {
            return;
        }
        isScrolling = true;
        topBar.setVisibility(View.VISIBLE);
        emotionFragment.onKeyboardHidden();
        layoutManager.scrollToPositionWithOffset(messageItems.size(), 0);
        isScrolling = false;

        chatLayout.requestLayout();

    }

    /**
     * Called from setKeyboardListener only when the computed open state flips.
     */
    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean isKeyboardOpen);
    }

    /**
     * Set to true by showStatus when a greeting configuration arrives.
     */
    public boolean sayHiSent;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clears every notification of the app each time the chat comes to the foreground.
            // Failures are ignored.
            NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();//使用这个方法，可以删除所有的通知
        } catch (Exception e) {
        }
        try {
            // Re-attaches the view on every resume, binds the current conversation to
            // ChatSessionRegistry, and finishes activities back to the chat. A failure is only
            // printed.
            chatManager.attachView(this, peerIdentify, conversationType);
            ChatSessionRegistry.bindConversation(currentActivity, new ConversationItem2(chatManager.getConversation()));
            Zlapp.getInstance().finishActivitiesUntilChat();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
            }
        }
        try {
            try {
                // The global "msgbgimg" value acts as a one-time command. "0000" resets this
                // chat's background, and any other non-empty value is the path of a newly chosen
                // image. Both branches write it back to "" so the command runs once.
                String msgbg = SpUtils.getString("tel_login", "msgbgimg");
                // Reset branch: clears both per-peer keys, then tries to decode the just-cleared
                // "msgbg" key. The view gets a bitmap only if that decode returns non-null.
                if ("0000".equals(msgbg)) {
                    hasBackground = false;
                    frameBgView.setImageBitmap(null);
                    chatAdapter.notifyDataSetChanged();
                    SpUtils.putValues(new String[]{"tel_login", "msgbgimg", ""});
                    ImageFileUtils.putLoginPrefString(peerIdentify + "msgbg", "");
                    ImageFileUtils.putLoginPrefString(peerIdentify + "msgbg1", "");

                    try {
                        backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(peerIdentify + "msgbg", false), (BitmapFactory.Options) null);
                        //此处处理背景图,恢复默认背景
                        if (backgroundBitmap != null) {
                            frameBgView.setImageBitmap(backgroundBitmap);
                            chatAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // New-image branch: stores the file as Base64 under peer+"msgbg" and its path
                    // under peer+"msgbg1", then clears the one-time command.
                    if (msgbg != null && !StringUtils.isEmpty((CharSequence) msgbg)) {
                        ImageFileUtils.putLoginPrefString(peerIdentify + "msgbg", ImageFileUtils.fileToBase64(msgbg, false));
                        SpUtils.putValues(new String[]{"tel_login", "msgbgimg", ""});
                        ImageFileUtils.putLoginPrefString(peerIdentify + "msgbg1", msgbg);
                        hasBackground = true;
                    }
                    // A stored path shorter than 2 bytes, such as an empty string with length 0,
                    // means this chat has no background.
                    if (ImageFileUtils.getLoginPrefBytes(peerIdentify + "msgbg1").length < 2) {
                        hasBackground = false;
                    }
                    //选择背景完成操作
                    if (hasBackground) {
                        // Cleared before decoding so the flag never carries over into the next
                        // onResume.
                        hasBackground = false;
                        String s = ImageFileUtils.getLoginPrefString(peerIdentify + "msgbg", false);
                        if (s != null && !StringUtils.isEmpty((CharSequence) s)) {
                            try {
                                backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(s, (BitmapFactory.Options) null);
                                if (backgroundBitmap != null) {
                                    frameBgView.setImageBitmap(backgroundBitmap);
                                    chatAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                ((MessagePresenter) presenter).showXiaoxiRemark(targetUser.getTouserid());
            } catch (Exception e) {
            }
            ((TextView) findViewById(R.id.basetitle)).setText(targetUser.getTousername());
        } catch (Exception e) {
        }
    }

    /**
     * Last keyboard height reported by the emotion fragment. It stays 0 until the first report,
     * and then the scroll offset -(0 - 50 dp) becomes positive.
     */
    private int keyboardHeight;

    @Override
    public void initData() {
        IntentFilter filter2 = new IntentFilter();
        // "redopen" and "qingchu" are handled by ChatMessageReceiver. From API 33, registration
        // needs an export flag, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
        // app.
        filter2.addAction("redopen");
        filter2.addAction("qingchu");
        messageReceiver = new ChatMessageReceiver();
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(messageReceiver, filter2, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, filter2);
        }
        // 初始化消息列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // This manager is installed by LayoutHelper.applySuperLayout. The later getLayoutManager
        // read assumes that helper put it on messageList.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.scrollToPositionWithOffset(0, messageItems.size());
        LayoutHelper.applySuperLayout(manager, messageList);
        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Assigned before startListening, because the history callbacks scroll with layoutManager.
        layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
        // 设置会话监听
        chatManager.startListening();
        messageList.setLoadMoreEnabled(false);
        // Pull-to-refresh asks for messages older than the first shown item, or passes null when
        // the list is empty.
        messageList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onPullRefresh() {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                chatManager.loadMessages(messageItems.size() > 0 ? messageItems.get(0).getMessage() : null, true);
            }

            @Override
            public void onPullLoadMore() {
            }
        });

        // Scrolls to the end at once. The posted runnable runs after layout, when heights are
        // known, and aligns the last item's bottom with the list bottom. For example, a 1600 px
        // list and a 200 px item give offset 1400.
        layoutManager.scrollToPositionWithOffset(messageItems.size(), 0);
        messageList.post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(messageItems.size());
                if (view != null) {
                    int offset = messageList.getMeasuredHeight() - view.getMeasuredHeight();
                    layoutManager.scrollToPositionWithOffset(messageItems.size(), offset);
                }
            }
        });
        // 初始化表情面板
        emotionFragment.setEmotionPanelListener(new EmotionMainFragment.EmotionPanelListener() {

            @Override
            public void onLocationClick() {
                //定位
                // 兼容6.0动态权限
                String[] PERMISSIONS_ALL = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };

                // Background location is added when SDK_INT is 29 or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    List<String> permissions = new ArrayList<>(Arrays.asList(PERMISSIONS_ALL));
                    permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    PERMISSIONS_ALL = permissions.toArray(new String[permissions.size()]);
                }


                final Bundle mBundle = new Bundle();
                LocationBean bean = new LocationBean();
                bean.setIsnull(true);
                mBundle.putSerializable("area", bean);
                // The rationale and callback are set before checkPermissions. If permission is
                // granted, the area picker opens with request code 109, which onActivityResult
                // turns into a location message. If it is denied, the whole chat closes.
                setPermissionRationale(PERMISSIONS_ALL, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            AppNavigator.openReleaseArea(currentActivity, mBundle, 109);
                        } else {
                            finish();
                        }
                    }
                });
                //检查权限
                checkPermissions();
            }

            @Override
            public void onToggleKeyboardLock() {
                if (isKeyboardLocked == true) {
                    isKeyboardLocked = false;
                } else {
                    isKeyboardLocked = true;
                }
            }

            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
                // Stores the new height and scrolls to the end using the same keyboard-minus-50-dp
                // offset as the keyboard listener.
                ChatActivity.this.keyboardHeight = keyboardHeight;
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(messageItems.size(), -(ChatActivity.this.keyboardHeight - DensityUtils.dp2px(ChatActivity.this, 50)));
            }

            @Override
            public void onPanelShown() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(messageItems.size(), -(keyboardHeight - DensityUtils.dp2px(ChatActivity.this, 50)));

            }

            @Override
            public void onPanelExpanded() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(messageItems.size(), -(keyboardHeight - DensityUtils.dp2px(ChatActivity.this, 50)));
                topBar.setVisibility(View.GONE);
            }

            @Override
            public void onVoiceTouch(View v, MotionEvent event, int requestCode) {

                String[] noPermRC = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                setPermissionRationale(noPermRC, "为了您可以正常使用录音设备，\n请点击\"设置\"-\"权限\"-打开 \"存储空间\"与\"录音机\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(permissionCallback2);
                checkPermissions();

                if (hasRecordPermission) {
                    float x = event.getX();
                    float y = event.getY();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Stops any voice message that is playing, starts the recorder, begins
                            // volume polling, and enters STATE_RECORDING, which also sets
                            // isRecording.
                            AudioPlayer.getInstance().stop();
                            voiceRecorder.start();
                            uiHandler.postDelayed(volumeTask, 0);
                            setRecordState(STATE_RECORDING);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Moves only matter after recording has started. isOutsideBounds
                            // chooses between the cancel hint and the recording hint.
                            if (isRecording) {

                                boolean outSide = isOutsideBounds(x, y, requestCode);   // 判断是否需要取消
                                if (outSide) {
                                    recordPopupView.setVisibility(View.VISIBLE);
                                    recordHintView.setVisibility(View.GONE);
                                    recordCancelView.setVisibility(View.VISIBLE);
                                    setRecordState(STATE_CANCEL);
                                } else {
                                    recordPopupView.setVisibility(View.VISIBLE);
                                    recordHintView.setVisibility(View.VISIBLE);
                                    recordCancelView.setVisibility(View.GONE);
                                    setRecordState(STATE_RECORDING);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Volume polling stops first. In STATE_CANCEL the recording is
                            // discarded with cancel, and in any other state it is stopped with
                            // stopRecording. resetVoiceState then returns the UI to idle.
                            uiHandler.removeCallbacks(volumeTask);
                            if (recordState == STATE_CANCEL) {
                                voiceRecorder.cancel();
                                recordPopupView.setVisibility(View.GONE);
                            } else if (recordState == STATE_RECORDING) {
                                voiceRecorder.stopRecording();
                                recordPopupView.setVisibility(View.GONE);
                            } else {
                                voiceRecorder.stopRecording();
                                recordPopupView.setVisibility(View.GONE);
                            }
                            resetVoiceState();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onInputCollapsed() {
                // Restores the top bar only when it is hidden, so repeated collapses do not
                // trigger extra scrolls.
                if (topBar.getVisibility() != View.VISIBLE) {
                    showSharePopup();
                }
            }

            @Override
            public void onInputTextChanged() {
            }

            @Override
            public void onSendText(String content) {

                // msg_type 0 marks a plain message. It is set each time because other paths leave
                // different values in the shared senderInfo.
                senderInfo.setMsg_type(0);
                pendingSend = new TextChatMessage(content, senderInfo);

                chatManager.sendMessage(pendingSend, senderInfo);
                pendingSend = null;
            }

            @Override
            public void onPickPhoto() {
                // 兼容6.0动态权限
                String[] perms = AppConstants.requiredPermissions;
                setPermissionRationale(perms, "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            // Shows the photo picker once the permissions in
                            // AppConstants.requiredPermissions are granted. Nothing happens on
                            // denial.
                            openPhotoPickerWith(9, true, 1);
                        }
                    }
                });
                //检查权限
                checkPermissions();
            }

            @Override
            public void onTakePhoto() {
                // 兼容6.0动态权限
                String[] noPermC = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                setPermissionRationale(noPermC, "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            // The camera is used only after CAMERA and the storage permissions are
                            // granted.
                            takePhoto();
                        }
                    }
                });
                //检查权限
                checkPermissions();
            }

            @Override
            public void onRedPacket() {
                // Opens the red-packet screen with request code 101. The peer user id and job id
                // are passed as strings together with callExtra.
                Bundle b = new Bundle();
                b.putString("CALLEXT", callExtra);
                b.putString("uid", String.valueOf(targetUser.getTouserid()));
                b.putString("jobid", String.valueOf(targetUser.getId()));
                startActivityWithBundleForResult(ChatRedAty.class, b, 101);
            }

            @Override
            public void onMoreClick() {

            }
        });

        // 注册录音监听
        voiceRecorder.setRecordListener(new AudioRecorder.RecordListener() {
            @Override
            public void onAmplitude(double amplitude, long recordTime) {
                // After 49 s, the remaining time is shown through uiHandler message 11. For
                // example, recordTime 52000 gives (59000 - 52000) / 1000 = 7, and integer division
                // turns 50500 into 8. Past 59 s the recording is stopped and the popup hidden.
                if (recordTime > 49 * 1000) {
                    Message message = new Message();
                    message.what = 11;
                    message.obj = String.valueOf((59 * 1000 - recordTime) / 1000);
                    uiHandler.sendMessage(message);
                }
                if (recordTime > 59 * 1000) {
                    voiceRecorder.stopRecording();
                    recordPopupView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRecordingSaved(String filePath, long duration) {
                // Restores the volume icon in place of the countdown text. A recording is sent
                // only when the path is non-empty and longer than 1000 ms. Seconds are truncated,
                // so 2500 ms is sent as 2.
                voiceLayout.setVisibility(View.VISIBLE);
                volumeText.setVisibility(View.GONE);
                if (filePath != null && !StringUtils.isEmpty((CharSequence) filePath)) {
                    if (duration > 1000) {
                        senderInfo.setMsg_type(0);
                        pendingSend = new VoiceChatMessage(duration / 1000, filePath, senderInfo);
                        chatManager.sendMessage(pendingSend, senderInfo);
                        pendingSend = null;
                    } else {
                        // Recordings of 1000 ms or less are deleted from disk instead of being
                        // sent.
                        File file = new File(filePath);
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
        // Touching the list collapses the bottom panels unless the recording popup is visible. It
        // returns false so the list still scrolls.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (recordPopupView.getVisibility() != View.VISIBLE) {
                    emotionFragment.hideBottomPanel(keyboardShown);
                }
                return false;
            }
        });
        // 录音弹窗拦截触摸事件
        recordPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        recordPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setAdapterListener();
//判断是否有背景
        if (!StringUtils.isEmpty((CharSequence) ImageFileUtils.getLoginPrefString(peerIdentify + "msgbg", false))) {
            backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(peerIdentify + "msgbg", false), (BitmapFactory.Options) null);
            //此处处理背景图,恢复默认背景
            if (backgroundBitmap != null) {
                frameBgView.setImageBitmap(backgroundBitmap);
            }
        }

    }

    /**
     * Factory used by createPresenter. The presenter casts throughout this class expect a
     * MessagePresenter.
     */
    protected MessagePresenter newChatPresenter() {
        return new MessagePresenter();
    }

    private void setAdapterListener() {
        // rootView is the first child of the content frame and anchors the phone popup. mRidRoot
        // is the content frame itself, which the message action dialogs use.
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final ViewGroup mRidRoot = findViewById(android.R.id.content);
        chatAdapter.setChatListener(new ViewActionListener() {
            @Override
            public void onVoiceClick(View view, int index, int position, BaseChatMessage item, View viewById) {
                // Sets the "playing" node drawable first and keeps it as drawable, then installs
                // the animated voice background. Both go to playVoice. The cast throws if that
                // resource is not an AnimationDrawable.
                View itemView = view.findViewById(index);
                Drawable drawable = itemView.getBackground();
                AnimationDrawable animationDrawable;
                if (item.isSelf()) {
                    itemView.setBackground(getResources().getDrawable(R.drawable.sendervoicenodeplaying));
                    drawable = itemView.getBackground();
                    itemView.setBackground(getResources().getDrawable(R.drawable.right_voice));
                    animationDrawable = (AnimationDrawable) itemView.getBackground();
                } else {
                    itemView.setBackground(getResources().getDrawable(R.drawable.receivervoicenodeplaying));
                    drawable = itemView.getBackground();
                    itemView.setBackground(getResources().getDrawable(R.drawable.left_voice));
                    animationDrawable = (AnimationDrawable) itemView.getBackground();
                    try {
                        // For received voice messages, the extra view passed by the adapter is
                        // hidden. A failure is only printed.
                        viewById.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                item.playVoice(animationDrawable, itemView, drawable);
                // Payload 1 asks for a partial rebind of just this row, and change animations are
                // off.
                chatAdapter.notifyItemChanged(position, 1);
            }

            @Override
            public void onAgreeClick(View view, int position, BaseChatMessage item) {
                // The custom payload's data must be numeric. Integer.parseInt throws on other
                // text, and an empty value sends nothing.
                String data = ConversationHelper.extractCustomBean(item).getData();
                if (!StringUtils.isEmpty((CharSequence) data)) {
                    ((MessagePresenter) presenter).loadSorted(Integer.parseInt(data), targetUser.getId());
                }
            }

            @Override
            public void onRejectClick(View view, int position, BaseChatMessage item) {
                String data = ConversationHelper.extractCustomBean(item).getData();
                if (!StringUtils.isEmpty((CharSequence) data)) {
                    ((MessagePresenter) presenter).loadFiltered(Integer.parseInt(data), targetUser.getId());
                }
            }

            @Override
            public void onOppositeRedPacketClick(View view, int position, BaseChatMessage basemsg) {
                String data = ConversationHelper.extractCustomBean(basemsg).getData();
                if (!StringUtils.isEmpty((CharSequence) data)) {
                    ((MessagePresenter) presenter).loadByKey(data);
                }
            }

            @Override
            public void onSelfRedPacketClick(View view, int position, BaseChatMessage basemsg) {
                String data = ConversationHelper.extractCustomBean(basemsg).getData();
                if (!StringUtils.isEmpty((CharSequence) data)) {
                    ((MessagePresenter) presenter).reloadByKey(data);
                }
            }

            @Override
            public void onLocationLongClick(View view, View viewById, int position, BaseChatMessage item, int transPointY) {
                // Passes an empty extra option, so only delete and revoke reach this callback.
                MessageActionDialog.getInstance().showWithAnchor(ChatActivity.this, "", item, mRidRoot, view, viewById, new MessageActionCallback() {
                    @Override
                    public void onAction(String content, int whos) {
                        if ("删除".equals(content)) {
                            deleteMessage(item);
                        } else if ("撤回".equals(content)) {
                            revokeMessage2(item);
                        }
                    }
                }, transPointY);
            }

            @Override
            public void onPhoneClick(View view, int position, BaseChatMessage item) {
                String[] perms = new String[]{
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.CALL_PHONE};

                // The phone number comes from the custom payload. With empty data, no popup and no
                // permission prompt appear.
                String data = ConversationHelper.extractCustomBean(item).getData();

                // 拨打电话
                if (!StringUtils.isEmpty((CharSequence) data)) {
                    MessageActionPopup actionPopup = new MessageActionPopup(ChatActivity.this, data);
                    setPermissionRationale(perms, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话,通讯录和短信\" 权限。\n最后点击两次后退按钮，即可返回。");
                    setPermissionCallback(new PermissionResultListener() {
                        @Override
                        public void onPermissionResult(boolean granted) {
                            if (granted) {
                                // Shows the popup at the bottom and dims the window. The dismiss
                                // listener restores the brightness.
                                actionPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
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
                    //检查权限
                    checkPermissions();
                }
            }

            @Override
            public void onImageLongClick(View view, int position, BaseChatMessage item, int transPointY) {
                // Adds a "保存" option. Choosing it calls item.refresh() on the message.
                MessageActionDialog.getInstance().show(ChatActivity.this, "保存", item, mRidRoot, view, new MessageActionCallback() {
                    @Override
                    public void onAction(String content, int whos) {
                        if ("删除".equals(content)) {
                            deleteMessage(item);
                        } else if ("撤回".equals(content)) {
                            revokeMessage2(item);
                        } else if ("保存".equals(content)) {
                            // 保存到本地
                            item.refresh();
                        }
                    }
                }, transPointY);
            }

            @Override
            public void onReEditClick(View view, int position, BaseChatMessage item) {
                // Waits 200 ms before filling the input. A hidden top bar means the input is
                // already open, so the text is placed there. Otherwise the input is opened with
                // the message summary.
                topBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (topBar.getVisibility() != View.VISIBLE) {
                            emotionFragment.openInputWithText(item.getSummary());
                        } else {
                            emotionFragment.fillInputText(item.getSummary());
                        }
                    }
                }, 200);
            }

            @Override
            public void onBuyResumeClick(View view) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Opens the other-jobs list for the peer's user id, with idd fixed at 0.
                Bundle b = new Bundle();
                b.putInt("hrid", targetUser.getTouserid());
                b.putInt("idd", 0);
                startActivityWithExtras(JobOtherlistAty.class,b);

            }

            @Override
            public void onTextLongClick(View view, int position, BaseChatMessage item, int transPointY) {
                MessageActionDialog.getInstance().show(ChatActivity.this, "复制", item, mRidRoot, view, new MessageActionCallback() {
                    @Override
                    public void onAction(String content, int whos) {
                        if ("删除".equals(content)) {
                            deleteMessage(item);
                        } else if ("撤回".equals(content)) {
                            revokeMessage2(item);
                        } else if ("复制".equals(content)) {
                            ClipboardManager cmb = (ClipboardManager) ChatActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(item.getSummary());
                        }
                    }
                }, transPointY);
            }

            @Override
            public void onImageLoaded(View view, int position) {

            }


            @Override
            public void onImageClick(View view, int position) {

                // Assumes element 0 is an image. Other element types, a wrong position, or an
                // empty image list throw and are caught by the catch, which prints the error.
                try {
                    if (messageItems.size() == 0) {
                        return;
                    }
                    TIMMessage msg = messageItems.get(position).getMessage();
                    TIMImageElem imgElem = (TIMImageElem) msg.getElement(0);
                    String thumbPath = ChatImageUtils.getImagePath(imgElem.getImageList().get(0).getUuid());
                    String origPath = ChatImageUtils.getImagePath(imgElem.getImageList().get(0).getUuid());

                    // Own messages that are still sending use the local file path. Own sent
                    // messages use the cache file when it exists and the local path otherwise.
                    // Received messages always use the cache path by UUID. Both lists get the same
                    // path.
                    if (msg.isSelf()) {
                        switch (msg.status()) {
                            case Sending:

                                thumbPath = imgElem.getPath();
                                origPath = imgElem.getPath();
                                break;
                            case SendSucc:
                                if (ChatImageUtils.isCacheFileExist(imgElem.getImageList().get(0).getUuid())) {
                                    thumbPath = ChatImageUtils.getImagePath(imgElem.getImageList().get(0).getUuid());
                                    origPath = ChatImageUtils.getImagePath(imgElem.getImageList().get(0).getUuid());
                                } else {
                                    thumbPath = imgElem.getPath();
                                    origPath = imgElem.getPath();
                                }

                                break;
                        }
                    } else {

                        thumbPath = ChatImageUtils.getImagePath(imgElem.getImageList().get(0).getUuid());
                        origPath = ChatImageUtils.getImagePath(imgElem.getImageList().get(0).getUuid());
                    }
                    ArrayList<String> images1 = new ArrayList<>();
                    ArrayList<String> images = new ArrayList<>();
                    images.add(origPath);
                    images1.add(thumbPath);

                    Intent intent = new Intent(ChatActivity.this, ScannImageActivity.class);
                    ArrayList<Integer> left = new ArrayList<Integer>();
                    ArrayList<Integer> top = new ArrayList<Integer>();
                    ArrayList<Integer> h = new ArrayList<Integer>();
                    ArrayList<Integer> w = new ArrayList<Integer>();
                    //view是被点击图片
                    int[] location1 = new int[2];
                    // The clicked view's on-screen position and size go to the viewer, together
                    // with the path lists, so it can animate from the thumbnail.
                    // overridePendingTransition(0, 0) turns off the default transition.
                    view.getLocationOnScreen(location1);
                    left.add(location1[0]);//得到view在整个屏幕的X坐标
                    top.add(location1[1]);//得到view在整个屏幕的Y坐标
                    h.add(view.getHeight());
                    w.add(view.getWidth());
                    intent.putStringArrayListExtra("images1", images1);
                    intent.putStringArrayListExtra("images", images);
                    intent.putIntegerArrayListExtra("left", left);
                    intent.putIntegerArrayListExtra("top", top);
                    intent.putIntegerArrayListExtra("height", h);
                    intent.putIntegerArrayListExtra("width", w);
                    //0是当前选中第一张
                    intent.putExtra("position", 0);
                    if (images.size() > 0) {
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }

                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }

            @Override
            public void onVoiceLongClick(View view, int position, BaseChatMessage item, int transPointY) {
                // Voice messages offer no extra option, only delete and revoke.
                MessageActionDialog.getInstance().show(ChatActivity.this, "", item, mRidRoot, view, new MessageActionCallback() {
                    @Override
                    public void onAction(String content, int whos) {
                        if ("删除".equals(content)) {
                            deleteMessage(item);
                        } else if ("撤回".equals(content)) {
                            revokeMessage2(item);
                        }
                    }
                }, transPointY);
            }

            @Override
            public void onViewClick(View v) {
            }
        });
    }

    /**
     * Deletes the message from the SDK's local store, then removes it from the list by equality
     * and redraws the whole list.
     */
    public void deleteMessage(BaseChatMessage msg) {
        //删除消息
        new TIMMessageExt(msg.getMessage()).remove();
        // 数据删除
        messageItems.remove(msg);
        // 更新消息
        chatAdapter.notifyDataSetChanged();
    }


    /**
     * Asks the SDK to revoke the message. On failure it shows a toast, and on success the list is
     * only redrawn, with no item removed here.
     */
    public void revokeMessage2(final BaseChatMessage msg) {
        //撤回消息
        TIMConversation conversation = msg.getMessage().getConversation();
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.revokeMessage(msg.getMessage(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                UiUtils.showToast("撤回失败");
            }

            @Override
            public void onSuccess() {
                try {
                    // 消息撤回成功，刷新列表
                    chatAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Each pause stops playback, marks the conversation read, and saves the input as a draft,
        // or null when it is empty. Resources are released here only when the activity is
        // finishing.
        super.onPause();
        try {
            AudioPlayer.getInstance().stop();
            chatManager.readMessages();
            if (emotionFragment.getInputText().length() > 0) {
                chatManager.saveDraft(emotionFragment.getInputText());
            } else {
                chatManager.saveDraft(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinishing()) {
            releaseResources();
        }
    }

    /**
     * 重置当前录音状态
     */
    private void resetVoiceState() {
        // Removes the countdown, restores the volume icon, returns to STATE_IDLE and clears
        // isRecording. Only STATE_RECORDING sets that flag again.
        uiHandler.removeCallbacks(countdownTask);
        voiceLayout.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.GONE);
        setRecordState(STATE_IDLE);
        isRecording = false;
    }

    /**
     * 设置当前录音进行状态
     */
    private void setRecordState(int newState) {
        // Does nothing when the state is unchanged, so repeated ACTION_MOVE events do not redraw
        // the popup or reset the button text.
        if (recordState != newState) {
            recordState = newState;

            switch (newState) {
                case STATE_IDLE:
                    recordPopupView.setVisibility(View.GONE);
                    recordHintView.setVisibility(View.GONE);
                    recordCancelView.setVisibility(View.GONE);
                    emotionFragment.setVoiceButtonText("按住 说话");
                    break;
                case STATE_RECORDING:
                    recordPopupView.setVisibility(View.VISIBLE);
                    recordHintView.setVisibility(View.VISIBLE);
                    recordCancelView.setVisibility(View.GONE);
                    emotionFragment.setVoiceButtonText("松开 结束");
                    isRecording = true;
                    break;
                case STATE_CANCEL:
                    recordPopupView.setVisibility(View.VISIBLE);
                    recordHintView.setVisibility(View.GONE);
                    recordCancelView.setVisibility(View.VISIBLE);
                    emotionFragment.setVoiceButtonText("松开 取消");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the menu and the three action buttons. Each server action goes through
        // MessagePresenter, and its reply comes back through a MessageView method.
        switch (v.getId()) {
            case R.id.iv_menu_left:
                settingIntent = new Intent(this, MessageSettingActivity.class);
                settingIntent.putExtra("userhxname", targetUser.getTousername());
                settingIntent.putExtra("userhxid", peerIdentify);
                settingIntent.putExtra("userhximg", targetUser.getTouxiangurl());
                settingIntent.putExtra("touserid", targetUser.getTouserid());
                startActivity(settingIntent);
                break;
            case R.id.ll_exchangecall:
                // On confirm, a resume delivery is requested first, then a phone exchange. The
                // exchange is skipped when the peer user id is 0.
                dialogShow.showConfirmDialog(this, null, "投递简历后即可查看电话。", "确定",
                        null, new DialogShow.ResultCallback() {
                            @Override
                            public void onResult2(String data) {
                                ((MessagePresenter) presenter).deliverResume(targetUser.getId());
                                if (targetUser.getTouserid() != 0) {
                                    ((MessagePresenter) presenter).exchangeTel(targetUser.getTouserid(), targetUser.getId());
                                }
                            }
                        });
                break;
            case R.id.ll_collectjob:
                ((MessagePresenter) presenter).favoriteJob(targetUser.getId());
                break;
            case R.id.ll_sentresume:
                ((MessagePresenter) presenter).deliverResume(targetUser.getId());
                break;
        }
    }

    /**
     * A msg_type 15 message held back until the greeting configuration (sayBean) is available.
     */
    BaseChatMessage pendingMessage;

    /**
     * Called with a type-15 item from onNewMessage, or with null from showStatus. A non-null item
     * is stored first. Nothing is sent unless sayBean has default_txt, an item is pending, and
     * xiangguan is set. Then the item is listed, the local notices 102 and 103 are added, and
     * default_txt is sent as text.
     */
    public void setPayCallback(BaseChatMessage msg) {
        if (msg != null) {
            pendingMessage = msg;
        }
        if (sayBean != null && sayBean.getDefault_txt() != null) {
            if (pendingMessage == null) {
                return;
            }
            try {
                if (sayBean == null || sayBean.getXiangguan() == null) {
                    return;
                }
                messageItems.add(pendingMessage);
                sendLocalMessage("职位：" + sayBean.getXiangguan(), 102);
            } catch (Exception e) {
                // If anything above throws, the job notice is added with an empty job name and the
                // flow goes on.
                sendLocalMessage("职位：", 102);
            }
            sendLocalMessage("招呼用语", 103);
        } else {
            return;
        }
        // The guard above already ensured default_txt is non-null, so message always takes that
        // value here.
        String message = "";
        if (sayBean != null && sayBean.getDefault_txt() != null) {
            message = sayBean.getDefault_txt();
        } else {
            sendLocalMessage("您好，在吗？我想了解下这个职位", 0);
        }
        //发出自定义文本到服务器
        senderInfo.setMsg_type(0);
        pendingSend = new TextChatMessage(message, senderInfo);

        chatManager.sendMessage(pendingSend, senderInfo);
        pendingSend = null;
        chatAdapter.notifyDataSetChanged();
        // Scrolls to the end, ends the refresh indicator, and clears the pending item so it cannot
        // be added twice.
        layoutManager.scrollToPositionWithOffset(messageItems.size(), 0);
        messageList.refreshComplete();
        pendingMessage = null;
    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // A null message only redraws the list. Messages whose conversation peer differs from
        // peerIdentify are ignored.
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        if (!message.getConversation().getPeer().equals(peerIdentify)) {
            return;
        }
        // Marks the conversation read both through the presenter and directly on the SDK
        // conversation before converting the message.
        chatManager.readMessages();
        TIMConversation timConversation = message.getConversation();
        TIMConversationExt conExt = new TIMConversationExt(timConversation);
        conExt.setReadMessage(null, null);
        BaseChatMessage item = MessageConverter.convert(message);
        if (item != null) {
            if (item instanceof CustomMessageItem) {
                CustomMessageItem.MessageStatus status = ((CustomMessageItem) item).getStatus();
                switch (status) {

                }
            } else {
                // The show time is decided against the last listed message, or against null when
                // the list is empty.
                if (messageItems.size() == 0) {
                    item.updateShowTime(null);
                } else {
                    item.updateShowTime(messageItems.get(messageItems.size() - 1).getMessage());
                }
                ConversationHelper.updateDraft(item);
                TmkzBean customBean1 = ConversationHelper.extractCustomBean(item);
                // Type-15 items are not listed directly but passed to setPayCallback. Every other
                // item is appended, and the list scrolls to the end.
                if (15 != customBean1.getMsg_type()) {
                    messageItems.add(item);
                    chatAdapter.notifyDataSetChanged();
                    layoutManager.scrollToPositionWithOffset(messageItems.size(), 0);
                    messageList.refreshComplete();
                } else {
                    setPayCallback(item);
                }
                if (customBean1.getMsg_type() != 15) {
                    try {
                        // Incoming messages that are not type 15 vibrate for 50 ms and play the
                        // notification sound. Own messages do neither.
                        if (!item.isSelf()) {
                            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
                            RingtonePlayer.initSounds(this);
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }

    }

    @Override
    public void onMessageReceived(TIMMessage message) {
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        BaseChatMessage item = MessageConverter.convert(message);
        // Only location messages matter here, and they trigger trimCacheDir on "zlapploc" with 0.
        if (item instanceof LocationChatMessage) {

            trimCacheDir("zlapploc", 0);
        }

    }

    @Override
    public void onHistoryLoaded(List<TIMMessage> messages) {
        if (messages.size() > 0) {
            // Each converted item is inserted at index 0, so the first element of messages ends up
            // last. The batch is treated as newest first. Each item's show time compares against
            // the next, older entry, and the last one gets null. For example, [m3, m2, m1] becomes
            // m1, m2, m3.
            for (int i = 0; i < messages.size(); i++) {
                BaseChatMessage item = MessageConverter.convert(messages.get(i));
                if (item == null) continue;
                if (i != messages.size() - 1) {
                    item.updateShowTime(messages.get(i + 1));
                    messageItems.add(0, item);
                } else {
                    item.updateShowTime(null);
                    messageItems.add(0, item);
                }
            }
        }
        // An empty chat requests a greeting. Otherwise the newest message's age is counted in
        // whole days, plus one.
        if (messageItems.size() < 1) {
            ((MessagePresenter) presenter).sayHi(targetUser.getId());
        } else {
            // 最后一条消息距今超过30天，则获取服务端信息
            Date today = new Date();
            Date lastMessageDate = new Date(messageItems.get(messageItems.size() - 1).getMessage().timestamp() * 1000);
            // 计算差距
            long diffInMilliseconds = Math.abs(today.getTime() - lastMessageDate.getTime());

            // 将毫秒转换为天
            int differenceInDays = (int) (diffInMilliseconds / (1000 * 60 * 60 * 24));
            // For example, 30 days and 5 hours gives 30 + 1 = 31, which is over 30, so a greeting
            // is requested. A message 29 days old gives 30 and requests none.
            differenceInDays = differenceInDays + 1;

            if (differenceInDays > 30) {
                ((MessagePresenter) presenter).sayHi(targetUser.getId());
            }
        }
        chatAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(messageItems.size(), 0);
        messageList.refreshComplete();
    }

    @Override
    public void onMoreHistoryLoaded(List<TIMMessage> messages) {
        if (messages.size() > 0) {
            // Prepends older messages in the same newest-first order as onHistoryLoaded.
            for (int i = 0; i < messages.size(); i++) {
                BaseChatMessage item = MessageConverter.convert(messages.get(i));
                if (item == null) continue;
                if (i != messages.size() - 1) {
                    item.updateShowTime(messages.get(i + 1));
                    messageItems.add(0, item);
                } else {
                    item.updateShowTime(null);
                    messageItems.add(0, item);
                }
            }
        }
        chatAdapter.notifyDataSetChanged();
        // Scrolls to position messages.size() + 1. For example, 20 prepended messages put position
        // 21 at the top.
        layoutManager.scrollToPositionWithOffset(messages.size() + 1, 0);
        messageList.refreshComplete();
    }

    @Override
    public void onMessageUpdated(TIMMessageLocator locator) {
        // Redraws the whole list once for every item whose SDK message matches the locator.
        for (BaseChatMessage item : messageItems) {
            if (new TIMMessageExt(item.getMessage()).checkEquals(locator)) {
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMessagesCleared() {
        messageItems.clear();
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageAdded(TIMMessage message) {
        // Locally added messages go through the same filtering and display path as received ones.
        onNewMessage(message);
    }

    @Override
    public void onSendFailed(int code, String desc, TIMMessage message) {
        // Matches on the SDK unique id and shows one toast per matching item. Code 80001 adds the
        // chat_content_bad string to the text. The list is redrawn once more whether or not
        // anything matched.
        long id = message.getMsgUniqueId();
        for (BaseChatMessage item : messageItems) {
            if (item.getMessage().getMsgUniqueId() == id) {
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

    @Override
    public void onDraftChanged(String draft) {
        if (emotionFragment != null) {
            // replace removes every occurrence of the draft marker, not only the leading one.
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

    public void setShowTime(BaseChatMessage msg) {
        // Same show-time rule as onNewMessage. The caller must do this before appending, because
        // it reads the current last item.
        if (messageItems.size() == 0) {
            msg.updateShowTime(null);
        } else {
            msg.updateShowTime(messageItems.get(messageItems.size() - 1).getMessage());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Reads the global "msgbgimg" preference and loads it into the background view whenever it
        // is non-null, on every activity result.
        if (SpUtils.getString(null, "msgbgimg") != null) {
            ImageLoader.loadImageSource(SpUtils.getString(null, "msgbgimg"), ChatActivity.this, frameBgView);
        }
        //位置返回的内容
        if (RESULT_OK == resultCode && requestCode == 109) {
            // Location result from request 109. The chosen place is serialized to JSON into
            // senderInfo's data before the message is built. A missing extra or bean throws and is
            // ignored.
            try {
                senderInfo.setMsg_type(0);
                LocationBean bea = (LocationBean) data.getExtras().getSerializable("area");
                final LocationBeanmsg locationBeanmsg = new LocationBeanmsg();
                locationBeanmsg.setLatitude(bea.getLatitude());
                locationBeanmsg.setLongitude(bea.getLongitude());
                locationBeanmsg.setSubTitle(bea.getAddStr());
                locationBeanmsg.setTitle(bea.getLocName());
                senderInfo.setData(GsonHelper.getGson().toJson(locationBeanmsg));
                pendingSend = new LocationChatMessage(senderInfo, bea.getImgpath(), locationBeanmsg);
                chatManager.sendMessage(pendingSend, senderInfo);
                pendingSend = null;
            } catch (Exception e) {
            }
        }

        // Matches result code 101 from any request. It posts the returned "title" as a local
        // type-110 notice.
        if (resultCode == 101) {
            String message = data.getStringExtra("title");
            sendLocalMessage(message, 110);
        }

        switch (requestCode) {
            case 110:
                if (resultCode == RESULT_OK) {
                    // Request 110 sends the file at photoPath, which the base class holds.
                    senderInfo.setMsg_type(0);
                    pendingSend = new FileChatMessage(photoPath, true, senderInfo);
                    chatManager.sendMessage(pendingSend, senderInfo);
                    pendingSend = null;
                }
                break;
            case REQUEST_PICK_FILES:
                if (resultCode == RESULT_OK) {
                    // 现在默认是返回list，所以用string list
                    ArrayList<String> select_results = data.getStringArrayListExtra("select_result");
                    // Each selected path is sent separately, with msg_type reset to 0 for every
                    // file.
                    for (int i = 0; i < select_results.size(); i++) {
                        senderInfo.setMsg_type(0);
                        pendingSend = new FileChatMessage(select_results.get(i), true, senderInfo);
                        chatManager.sendMessage(pendingSend, senderInfo);
                        pendingSend = null;
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 释放资源
        releaseResources();
        // releaseResources may already have run from onPause. The actionFlag check makes this
        // second call a no-op.
        super.onDestroy();
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // actionFlag is set at the end, so a later call returns immediately.
        if (actionFlag) {
            return;
        }

        try {
            // Marks messages read and stops listening before chatManager is dropped. Any exception
            // is printed, and actionFlag is still set.
            chatManager.readMessages();
            chatManager.stopListening();
            // 取消广播监听：防止内存泄漏
            if (messageReceiver != null) {
                unregisterReceiver(messageReceiver);
            }

            // 释放引用：防止内存泄漏
            this.chatManager = null;
            Zlapp.getInstance().removeTopActivity();
            if (backgroundBitmap != null) {
                // The bitmap is detached from the view before recycle so the view never draws a
                // recycled bitmap.
                frameBgView.setImageBitmap(null);
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionFlag = true;
    }

    /**
     * Builds a text message with msg_type set to xxx and imports it into the local conversation
     * through ConversationHelper instead of chatManager.sendMessage. Only type 2 also copies the
     * text into the payload data. The message is appended with its show time, announced as one
     * inserted row, then scrolled to smoothly.
     */
    public void sendLocalMessage(String sendmessage, int xxx) {
        senderInfo.setMsg_type(xxx);
        if (2 == xxx) {
            senderInfo.setData(sendmessage);
        }
        pendingSend = new TextChatMessage(sendmessage, senderInfo);
        ConversationHelper.importMessage(chatManager.getConversation(), pendingSend.getMessage());

        setShowTime(pendingSend);
        messageItems.add(pendingSend);
        // This notifies the insertion of the newly added last item.
        chatAdapter.notifyItemInserted(messageItems.size() - 1);
        messageList.smoothScrollToPosition(messageItems.size());
        pendingSend = null;
    }

    /**
     * Updated only by permissionCallback2. onVoiceTouch records only while it is true.
     */
    boolean hasRecordPermission = false;

    /**
     * Permission callback used for recording. It just stores the result for the next touch event.
     */
    PermissionResultListener permissionCallback2 = new PermissionResultListener() {
        @Override
        public void onPermissionResult(boolean granted) {
            hasRecordPermission = granted;
        }
    };


    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRefresh() {
        // The presenter's refresh and load signals show and hide a loading indicator. A reset
        // shows the network error.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {
        // On result_status 1, the returned data is posted 100 ms later as a local type-2 notice,
        // which also puts the text into the payload data.
        final MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendLocalMessage(String.valueOf(bean.getData()), 2);
                }
            }, 100);
        }
    }

    @Override
    public void showList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A favourite success adds local notice 104. A failure shows result_str, and
            // unparsable JSON is ignored.
            if (jsonObject.optInt("result_status") == 1) {
                //收藏成功
                sendLocalMessage("收藏职位成功", 104);

            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
            }
        } catch (JSONException e) {
        }

    }


    @Override
    public void showDetail(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A resume delivery success adds local notice 105. Otherwise it behaves like showList.
            if (jsonObject.optInt("result_status") == 1) {
                //投递成功
                sendLocalMessage("投递简历成功", 105);

            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
            }
        } catch (JSONException e) {
        }

    }

    @Override
    public void showSorted(String result) {
        final MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        // Success adds local notice 107 naming the target. Failure shows the server's result_str.
        if (bean.getResult_status() == 1) {
            //发出
            sendLocalMessage("您同意和" + targetUser.getTousername() + "交换电话", 107);
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void showFiltered(String result) {
        final MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        // Success adds local notice 108, the rejection counterpart of 107.
        if (bean.getResult_status() == 1) {
            //发出
            sendLocalMessage("您拒绝和" + targetUser.getTousername() + "交换电话", 108);
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    /**
     * Greeting configuration, set by showStatus. It stays null until then, and setPayCallback
     * returns early while it is null.
     */
    SayBean sayBean = null;

    @Override
    public void showStatus(String result) {
        final SayhiBean bean = GsonHelper.fromJson(result, SayhiBean.class);
        // On success it stores the greeting data and calls setPayCallback with null, which
        // releases any type-15 message held in pendingMessage.
        if (bean.getResult_status() == 1) {
            sayBean = bean.getData();
            sayHiSent = true;
            setPayCallback((BaseChatMessage) null);
        }
    }

    @Override
    public void showByKey(String result) {
        final RedShowBean bean = GsonHelper.fromJson(result, RedShowBean.class);
        if (bean.getResult_status() == 1) {
            Bundle b = new Bundle();
            if (bean.getData() != null) {
                b.putSerializable("bean", bean.getData());

            }
            // h_status 0 opens the open-packet screen and 2 opens the H detail screen. Other
            // values open the plain detail screen. Nothing opens when getData() is null.
            if (bean.getData() == null) return;
            if(bean.getData().getH_status()==0){
                startActivityWithExtras(ChatOpenRedAty.class, b);
            }else {
                if (2 == bean.getData().getH_status()) {
                    startActivityWithExtras(ChatRedDeatilHAty.class, b);
                } else {
                    startActivityWithExtras(ChatRedDeatilAty.class, b);
                }
            }
        } else {
            // Failure shows result_str and passes the status code to handleLogoutStatus.
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(ChatActivity.this, "" + bean.getResult_status());
        }
    }

    @Override
    public void showReloaded(String result) {
        final RedShowBean bean = GsonHelper.fromJson(result, RedShowBean.class);
        if (bean.getResult_status() == 1) {
            Bundle b = new Bundle();
            if (bean.getData() != null) {
                b.putSerializable("bean", bean.getData());

            }
            if (bean.getData() == null) return;
            // h_status 1 or 2 opens the H detail screen. Any other value opens the detail screen
            // for own packets. A null data object opens nothing.
            if (2 == bean.getData().getH_status() || 1 == bean.getData().getH_status()) {
                startActivityWithExtras(ChatRedDeatilHAty.class, b);
            } else {
                startActivityWithExtras(ChatRedDeatilmeAty.class, b);
            }
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(ChatActivity.this, "" + bean.getResult_status());
        }
    }


    @Override
    public void showPage(String result) {
        final ChatBzBean bean = GsonHelper.fromJson(result, ChatBzBean.class);
        if (bean.getResult_status() == 1) {
            try {
                // Reloads the draft profile before applying the server data. A remark longer than
                // one character becomes the display name and sets isbz. Otherwise the real name is
                // used, so a one-character remark falls back to it. The result is merged back into
                // the stored draft.
                targetUser = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(conversationType, peerIdentify));
                if (bean.getData().getBeizhu() != null && bean.getData().getBeizhu().length() > 1) {
                    targetUser.setTousername(bean.getData().getBeizhu());
                    targetUser.setIsbz(true);
                } else {
                    targetUser.setTousername(bean.getData().getRealname());
                    targetUser.setIsbz(false);
                }

                targetUser.setTouxiangurl(bean.getData().getAvatar());

                ((TextView) findViewById(R.id.basetitle)).setText(targetUser.getTousername());
                ConversationHelper.mergeDraftProfile(targetUser, TIMConversationType.C2C, peerIdentify);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setKeyboardListener(Activity activity, KeyboardStateListener listener) {
        // Checked on every global layout of the decor view. When the visible frame is under 80% of
        // the decor height, the keyboard counts as open. For example, 1500 of 2000 is 0.75, which
        // is open, while 1700 of 2000 is 0.85, which is closed. The callback fires only when this
        // differs from the static keyboardShown.
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                double visible = visibleHeight;
                double total = height;
                // 可见区域小于80%视为键盘弹出
                boolean isOpen;
                if (visible / total < 0.8) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }
                if (isOpen != ChatActivity.keyboardShown) {
                    listener.onKeyboardStateChanged(isOpen);
                }
                ChatActivity.keyboardShown = isOpen;
            }
        });
    }

    public void onExtraAction() {
    }

    /**
     * Runs on the main thread. "redopen" appends local notice 111 naming the target. "qingchu"
     * empties the displayed list without touching the SDK store.
     */
    class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("redopen".equals(intent.getAction())) {
                sendLocalMessage("您已领取" + targetUser.getTousername() + "的红包", 111);
            }
            if ("qingchu".equals(intent.getAction())) {
                messageItems.clear();
                chatAdapter.notifyDataSetChanged();
            }
        }
    }
}
