/*
 * Runs a one-to-one chat screen. It loads conversation history into a recycler list and sends
 * text, voice, photo, file and location messages through a ChatConversationPresenter. It also
 * appends local notices for actions such as phone exchange, resume favoriting or red packets. The
 * messages list is the central shared state: IM callbacks and sendSystemMessage mutate it and then
 * notify chatAdapter, which was built over that same list. initViews must have run before
 * initData, because initData relies on messageManager, messageList, chatAdapter and chatTarget
 * created there. Server replies to InvitePresenter calls come back through the MessageView
 * callbacks at the bottom, which turn them into notices, toasts or new screens.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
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
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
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
import com.dalvivio.zlapp.companyui.frament.message.presenter.InvitePresenter;
import com.dalvivio.zlapp.companyui.frament.mine.GmCurrAty;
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
 * It passes itself to ChatConversationPresenter as the view, so IM events (history, new messages,
 * send failures, drafts) land on the TimMessageListener methods of this one instance. The
 * MessageView callbacks receive raw response strings that each handler parses for itself.
 */
public class ChatActivityC extends BaseAty1
  implements MessageView, TimMessageListener
{
  private static final int WHAT_TOAST = 193;
  /**
   * Request code checked in onActivityResult; each path in the returned "select_result" list is
   * sent as its own file message.
   */
  private static final int REQUEST_SELECT_FILE = 10;
  private static final int REQUEST_CODE_OTHER = 20;
  /**
   * Recording states handled by setRecordState: idle hides the popup, recording shows the hint,
   * cancel shows the release-to-cancel view.
   */
  public static final int STATE_IDLE = 1;
  public static final int STATE_RECORDING = 2;
  public static final int STATE_CANCEL = 3;
  /**
   * Starts idle; setRecordState only acts when the new state differs from this value.
   */
  private int recordState = STATE_IDLE;
  boolean autoScroll = true;
  OneBroadcastReceiverUtils interviewReceiver;
  public boolean statusFlag;
  long lastTimestamp = 0L;
  View rootView;
  private LinearLayout exchangeCallLayout;
  private LinearLayout sendResumeLayout;
  private LinearLayout collectJobLayout;
  private boolean canReceive = true;
  /**
   * Filled from the "identify" extra in initViews. It names the conversation peer and is also the
   * prefix of the per-peer background preference keys ("msgbgc", "msgbgc1", "msgbg").
   */
  private String peerId = "";

  /**
   * Main-thread handler shared by the recording code. It receives countdown text from onAmplitude
   * as what 11, and it also schedules volumeUpdater and countdownTask.
   */
  private Handler uiHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      super.handleMessage(message);
      switch (message.what) {
        // Posted by onAmplitude only after more than 49 s of recording, so the last seconds
        // replace the voice graphic with a countdown; onRecordingSaved and stopRecording switch
        // the two views back.
        case 11:
          // remaining seconds of the voice recording
          ChatActivityC.this.voiceLayout.setVisibility(View.GONE);
          ChatActivityC.this.volumeText.setVisibility(View.VISIBLE);
          ChatActivityC.this.volumeText.setText(message.obj.toString());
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
   * Lowered by one on each run of countdownTask, which writes the new value into volumeText.
   */
  int countdown = 10;

  /**
   * Passes the peer id as "identify" and the conversation type as "type". FLAG_ACTIVITY_NEW_TASK
   * lets a non-activity Context such as a service start the screen. initViews fixes the type to
   * C2C and reads "type" only to detect a System launch.
   */
  public static void launch(Context paramContext, String paramString, TIMConversationType paramTIMConversationType) {
    Intent intent = new Intent(paramContext, ChatActivityC.class);
    intent.putExtra("identify", paramString);
    intent.putExtra("type", paramTIMConversationType);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    paramContext.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    // Assigned before super.onCreate so the value is already in place for whatever the base class
    // does inside that call.
    this.statusBarColor = getResources().getColor(R.color.base_title_bg);
    super.onCreate(paramBundle);
  }

  @Override
  protected void onStart() {
    // A non-empty "ttt" extra makes the app close the other activities before this screen becomes
    // visible. getExtras() is non-null when started through launch, which always adds extras.
    if (!StringUtils.isEmpty(getIntent().getExtras().getString("ttt", ""))) {
      Zlapp.getInstance().finishAllExceptTopWithTransition();
    }
    super.onStart();
  }

  @Override
  protected WeakReferenceHolder createPresenter() {
    return newPresenter();
  }

  protected InvitePresenter newPresenter() {
    return new InvitePresenter();
  }

  /**
   * Registered in initData for the "redopen", "qingchu" and "ckdhnum" actions and unregistered in
   * releaseResources.
   */
  ChatActivityC.CommandReceiver commandReceiver;
  /**
   * Peer name and avatar joined by a comma, e.g. name "A" and avatar "b.png" give "A,b.png";
   * passed as CALLEXT when opening the red-packet screen.
   */
  private String callExt = "";

  /**
   * One extension bean reused for every outgoing and local message. Each send path sets msg_type
   * right before building its message, because sendSystemMessage leaves its own type in the bean.
   */
  TmkzBean msgBean;
  /**
   * Backing list of chatAdapter, ordered oldest first: history is inserted at index 0 and live
   * messages are appended at the end.
   */
  private List<BaseChatMessage> messages = new ArrayList();

  int firstVisiblePos;

  /**
   * Peer profile taken from the conversation's draft data. It is reloaded from ConversationHelper
   * when its user id is 0, and rebuilt in showPage with the remark name and avatar.
   */
  TukzBean chatTarget;
  ImageView backgroundView;
  /**
   * Decoded background image; releaseResources detaches it from backgroundView and recycles it.
   */
  Bitmap backgroundBitmap;
  String draftText;
  @Override
  public void initViews() {
    this.peerId = getIntent().getStringExtra("identify");
    try {
      // The conversation type is always C2C here, whatever "type" extra the launcher passed.
      this.conversationType = TIMConversationType.C2C;
    } catch (Exception e) {
    }

    // The presenter receives this activity as its listener, and the adapter receives the same
    // messages list the callbacks mutate, so a notify call is enough to show list changes.
    this.messageManager = new ChatConversationPresenter(this, this.peerId, this.conversationType);
    this.chatAdapter = new TmChatAdapter(this, this.messages, "msgbgc", this.peerId);
    this.messageList = ((SuperRecyclerView)findViewById(R.id.lv_message));
    this.messageList.setAdapter(this.chatAdapter);
    this.callText = ((TextView)findViewById(R.id.tv_teltxt));
    this.chatTarget = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(this.conversationType, this.peerId));
    // The "view phone" label is shown while the company still has view credits and the peer's from
    // value is not 1. requestPhoneExchange later checks this label for "查看" to decide between
    // revealing the number and requesting an exchange.
    if ((UserSession.getBeanValue("tel_login", UInfoBean.class).getCompany_view_count() > 0) && (1 != this.chatTarget.getFrom())) {
      this.callText.setText("查看电话");
    }
    // Sender fields of every outgoing message come from the "tel_login" session user; job_id comes
    // from the peer's draft bean.
    this.msgBean = new TmkzBean();
    this.msgBean.setUtype(Integer.valueOf(UserSession.getBeanValue("tel_login", UInfoBean.class).getUtype()));
    this.msgBean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
    this.msgBean.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
    this.msgBean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
    this.msgBean.setId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
    this.msgBean.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
    this.msgBean.setJob_id(this.chatTarget.getId());
    this.callExt = (this.chatTarget.getTousername() + "," + this.chatTarget.getTouxiangurl());

    this.chatLayout = ((LinearLayout)findViewById(R.id.llt_chat));

    this.backgroundView = ((ImageView)findViewById(R.id.frame_bg));
    this.topLayout = ((LinearLayout)findViewById(R.id.top_llt));
    // The top action bar is hidden when there is no peer profile or its user id is not positive;
    // showSharePopup applies the same positive-id rule before showing it again.
    if (this.chatTarget != null)
    {
      if (this.chatTarget.getTouserid() <= 0)
        this.topLayout.setVisibility(View.GONE);
    }
    else {
      this.topLayout.setVisibility(View.GONE);
    }
    this.recordPopupLayout = ((LinearLayout)findViewById(R.id.rcChat_popup));
    this.recordingHintLayout = ((LinearLayout)findViewById(R.id.voice_rcd_hint_rcding));
    this.cancelRecordLayout = ((LinearLayout)findViewById(R.id.del_re));
    this.volumeImage = ((ImageView)findViewById(R.id.volume));
    this.iconImage = ((ImageView)findViewById(R.id.imageView1));
    this.voiceLayout = ((LinearLayout)findViewById(R.id.voice_llt));
    this.volumeText = ((TextView)findViewById(R.id.vol_text));
    this.rootView = findViewById(R.id.root_layout);

    this.blueTitleView = ((TextView)findViewById(R.id.tv_title_blue));

    this.menuLeftLayout = ((LinearLayout)findViewById(R.id.iv_menu_left));
    this.menuLeftLayout.setOnClickListener(this);
    this.exchangeCallLayout = ((LinearLayout)findViewById(R.id.ll_exchangecall));
    this.exchangeCallLayout.setOnClickListener(this);
    this.sendResumeLayout = ((LinearLayout)findViewById(R.id.ll_sentresume));
    this.sendResumeLayout.setOnClickListener(this);
    this.collectJobLayout = ((LinearLayout)findViewById(R.id.ll_collectjob));
    this.collectJobLayout.setOnClickListener(this);
    try
    {
      TIMConversationType intentType = (TIMConversationType)getIntent().getSerializableExtra("type");
      // For a System launch, one second after setup a phone-exchange notice (type 106) is added
      // and exchangeTel is called, but only once the peer has a user id.
      if (TIMConversationType.System == intentType) {
        this.callText.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (ChatActivityC.this.chatTarget.getTouserid() != 0) {
              ChatActivityC.this.sendSystemMessage("您请求与" + ChatActivityC.this.chatTarget.getTousername() + "交换电话", 106);
              ((InvitePresenter)ChatActivityC.this.presenter).exchangeTel(ChatActivityC.this.chatTarget.getId(), ChatActivityC.this.chatTarget.getTouserid());
            }
          }
        }
        , 1000L);
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }

    // Opens the peer's resume detail. chatTarget is reloaded first if its user id is still 0, so a
    // profile saved after screen start is picked up.
    findViewById(R.id.ll_jianli).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramAnonymousView) {
        Bundle localBundle = new Bundle();
        if ((ChatActivityC.this.chatTarget.getTouserid() == 0) || (ChatActivityC.this.chatTarget == null))
        {
          ChatActivityC.this.chatTarget = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(ChatActivityC.this.conversationType, ChatActivityC.this.peerId));
        }
        localBundle.putInt("id", ChatActivityC.this.chatTarget.getTouserid());
        AppNavigator.openResumeDetail(BaseAty1.currentActivity, localBundle);
      }
    });
    this.messageList = ((SuperRecyclerView)findViewById(R.id.lv_message));

    showEmotionPanel(this.messageList, true, true, true, true, true, true);

    // Reacts only to real keyboard changes and does nothing while the emotion panel is open. When
    // the keyboard appears, the last row is scrolled above it by the panel height minus 50 dp,
    // e.g. 800 px panel and 150 px for 50 dp give offset -650. When it hides with no panel
    // visible, the top bar returns through showSharePopup.
    addKeyboardListener(this, new KeyboardListener() {
      @Override
      public void onKeyboardToggled(boolean paramAnonymousBoolean) {
        if (ChatActivityC.this.emotionPanelOpen) {
          return;
        }
        if (paramAnonymousBoolean) {
          ((LinearLayoutManager)ChatActivityC.this.messageList.getLayoutManager()).scrollToPositionWithOffset(ChatActivityC.this.messages.size(), -(ChatActivityC.this.emotionPanelHeight - DensityUtils.dp2px(ChatActivityC.this, 50.0F)));

          ChatActivityC.this.emotionFragment.hidePanel();
          ChatActivityC.this.topLayout.setVisibility(View.GONE);
        } else if ((!ChatActivityC.this.emotionFragment.isPanelVisible()) && (ChatActivityC.this.topLayout.getVisibility() != View.VISIBLE))
          ChatActivityC.this.showSharePopup();
      }
    });
    this.messageList.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView paramAnonymousRecyclerView, int paramAnonymousInt) {
        super.onScrollStateChanged(paramAnonymousRecyclerView, paramAnonymousInt);
      }

      @Override
      public void onScrolled(RecyclerView paramAnonymousRecyclerView, int paramAnonymousInt1, int paramAnonymousInt2) {
        super.onScrolled(paramAnonymousRecyclerView, paramAnonymousInt1, paramAnonymousInt2);
      }
    });
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    if (paramInt == KeyEvent.KEYCODE_BACK) {
      if (this.emotionFragment.handleBackPressed())
        return false;
      finish();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  /**
   * True at start so the first onResume decodes any stored background. It is cleared after each
   * load and set again only when a new image path arrives.
   */
  boolean needBgReload = true;
  @Override
  protected void onResume() {
    super.onResume();
    try {
      // canViewPhone is cleared by showPage when the server says the number may not be shown,
      // which keeps the label at "交换电话" even with credits left.
      if ((UserSession.getBeanValue("tel_login", UInfoBean.class).getCompany_view_count() > 0) && (this.canViewPhone) && (1 != this.chatTarget.getFrom()))
        this.callText.setText("查看电话");
      ((NotificationManager)Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    } catch (Exception localException1) {
    }
    try {
      // The presenter is reattached on every resume with this view, peer and type, and the
      // conversation is registered in ChatSessionRegistry under the current activity.
      this.messageManager.attachView(this, this.peerId, this.conversationType);
      ChatSessionRegistry.register(currentActivity, new ConversationItem2(this.messageManager.getConversation()));

      Zlapp.getInstance().finishActivitiesUntilChat();
    } catch (Exception localException2) {
    }
    try {
      String str2;
      // "msgbgimg" under "tel_login" carries a one-shot background instruction: "0000" clears the
      // per-peer background, any other non-empty value is an image file path. Both branches reset
      // it to "" so it is applied only once.
      String str = SpUtils.getString("tel_login", "msgbgimg");
      if ("0000".equals(str)) {
        this.needBgReload = false;
        this.backgroundView.setImageBitmap(null);
        this.chatAdapter.notifyDataSetChanged();
        SpUtils.putString("tel_login", "msgbgimg", "");
        // Clearing empties both per-peer keys: "msgbgc" holds the Base64 image and "msgbgc1" holds
        // the source path.
        ImageFileUtils.putLoginPrefString(this.peerId + "msgbgc", "");
        ImageFileUtils.putLoginPrefString(this.peerId + "msgbgc1", "");
        try {
          str2 = ImageFileUtils.getLoginPrefString(this.peerId + "msgbgc", false);
          this.backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(str2, (BitmapFactory.Options) null);

          if (this.backgroundBitmap != null) {
            this.backgroundView.setImageBitmap(this.backgroundBitmap);
            this.chatAdapter.notifyDataSetChanged();
          }
        } catch (Exception localException3) {
        }
      }
      else {
        // A new image path is encoded to Base64 and stored under peerId+"msgbgc", then decoded for
        // display, and the path is saved under peerId+"msgbgc1".
        if ((str != null) && (!StringUtils.isEmpty(str))) {
          ImageFileUtils.putLoginPrefString(this.peerId +"msgbgc", ImageFileUtils.fileToBase64(str, false));
          this.backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(this.peerId +"msgbgc", false), (BitmapFactory.Options) null);
          ImageFileUtils.putLoginPrefString(this.peerId +"msgbgc1", str);
          SpUtils.putString("tel_login", "msgbgimg", "");
          this.needBgReload = true;
        }
        // Fewer than two bytes stored under "msgbgc1" means no per-peer image was chosen, so no
        // decode is attempted.
        if (ImageFileUtils.getLoginPrefBytes(this.peerId +"msgbgc1").length < 2) {
          this.needBgReload = false;
        }
        // Reset before decoding so later resumes reuse the shown image instead of decoding the
        // Base64 string again.
        if (this.needBgReload) {
          this.needBgReload = false;
          str2 = ImageFileUtils.getLoginPrefString(this.peerId +"msgbgc", false);
          if ((str2 != null) && (!StringUtils.isEmpty(str2))) {
            try {
              this.backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(str2, (BitmapFactory.Options) null);
              if (this.backgroundBitmap != null) {
                this.backgroundView.setImageBitmap(this.backgroundBitmap);
                this.chatAdapter.notifyDataSetChanged();
              }
            } catch (Exception localException4) {
            }
          }
        }
      }
      ((InvitePresenter)this.presenter).showXiaoxiRemark(this.chatTarget.getTouserid());
    }
    catch (Exception localException5) {
    }
    try {
      ((TextView)findViewById(R.id.basetitle)).setText(this.chatTarget.getTousername());
    } catch (Exception localException6) {
    }
  }

  @Override
  public void onNewMessage(TIMMessage paramTIMMessage) {
    if (paramTIMMessage == null) {
      this.chatAdapter.notifyDataSetChanged();
      return;
    }
    // The listener receives messages for every conversation, so only those whose peer equals
    // peerId continue.
    if (!paramTIMMessage.getConversation().getPeer().equals(this.peerId)) {
      return;
    }

    // Marks the conversation read both through the presenter and directly on the SDK conversation,
    // so the arrival does not count as unread.
    this.messageManager.readMessages();

    new TIMConversationExt(paramTIMMessage.getConversation()).setReadMessage(null, null);
    BaseChatMessage localBaseChatMessage = MessageConverter.convert(paramTIMMessage);
    if (localBaseChatMessage != null) {
      // Converted CustomMessageItem values are not added to the list.
      if ((localBaseChatMessage instanceof CustomMessageItem)) {
        CustomMessageItem localCustomMessageItem = (CustomMessageItem)localBaseChatMessage;
        CustomMessageItem.MessageStatus localMessageStatus = localCustomMessageItem.getStatus();
        localMessageStatus.ordinal();
      }
      else {
        // The show-time decision compares against the current last message, or null when the list
        // is empty, the same rule linkToPrevious applies.
        if (this.messages.size() == 0)
          localBaseChatMessage.updateShowTime(null);
        else {
          localBaseChatMessage.updateShowTime(this.messages.get(this.messages.size() - 1).getMessage());
        }
        ConversationHelper.updateDraft(localBaseChatMessage);
        TmkzBean localtmkzBean = ConversationHelper.extractCustomBean(localBaseChatMessage);
        // Type 15 messages are held by setPayCallback instead of being shown, and they trigger
        // neither vibration nor sound.
        if (15 != localtmkzBean.getMsg_type()) {
          this.messages.add(localBaseChatMessage);
          this.chatAdapter.notifyDataSetChanged();
          this.layoutManager.scrollToPositionWithOffset(this.messages.size(), 0);
          this.messageList.refreshComplete();
        } else {
          setPayCallback(localBaseChatMessage);
        }
        if (localtmkzBean.getMsg_type() != 15) {
          try {
            // Only messages from the other side produce a 50 ms vibration and the notification
            // sound.
            if (!localBaseChatMessage.isSelf()) {
              ((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(50L);
              RingtonePlayer.initSounds(this);
            }
          } catch (Exception e) {
          }
        }
      }
    }
  }
  /**
   * Type 15 message waiting for the greeting data; set by setPayCallback and cleared once it has
   * been shown.
   */
  BaseChatMessage currentMessage;
  /**
   * Completes a two-part handshake, called with a type 15 message from onNewMessage and with null
   * from showStatus once greetingBean is known. Whichever call comes second finds both parts ready
   * and proceeds. It then shows the held message, adds the resume-link (102) and greeting (103)
   * notices and sends the greeting text. Clearing currentMessage at the end makes it run once per
   * held message.
   */
  public void setPayCallback(BaseChatMessage message) {
    if (message != null) {
      currentMessage = message;
    }

    if ((this.greetingBean == null) || (this.greetingBean.getDefault_txt() == null))
      return;
    if (currentMessage == null)
      return;
    this.messages.add(currentMessage);
    sendSystemMessage("点击查看" + this.chatTarget.getTousername() + "的简历", 102);
    sendSystemMessage("招呼用语", 103);

    String str = "你好！在么？工作找的怎么样了？";
    if ((this.greetingBean != null) && (this.greetingBean.getDefault_txt() != null)) {
      str = this.greetingBean.getDefault_txt();
    }
    // sendSystemMessage just left msg_type at 103, so it is reset to 0 before the greeting is sent
    // as a plain text message.
    this.msgBean.setMsg_type(0);
    this.pendingMessage = new TextChatMessage(str, this.msgBean);
    this.messageManager.sendMessage(this.pendingMessage, this.msgBean);
    this.pendingMessage = null;
    this.chatAdapter.notifyDataSetChanged();
    this.layoutManager.scrollToPositionWithOffset(this.messages.size(), 0);
    this.messageList.refreshComplete();
    currentMessage = null;
  }

  /**
   * Holds a message only between its construction and the hand-off to the presenter or the list;
   * each path sets it back to null.
   */
  BaseChatMessage pendingMessage;
  @Override
  public void onMessageReceived(TIMMessage paramTIMMessage) {
    if (paramTIMMessage == null) {
      this.chatAdapter.notifyDataSetChanged();
      return;
    }
    BaseChatMessage localBaseChatMessage = MessageConverter.convert(paramTIMMessage);
    if ((localBaseChatMessage instanceof LocationChatMessage))
    {
      trimCacheDir("zlapploc", 0);
    }
  }

  @Override
  public void onHistoryLoaded(List<TIMMessage> paramList) {
    if (paramList.size() > 0) {
      for (int i = 0; i < paramList.size(); i++) {
        BaseChatMessage localBaseChatMessage = MessageConverter.convert(paramList.get(i));
        if (localBaseChatMessage == null) continue;
        if (i != paramList.size() - 1) {
          localBaseChatMessage.updateShowTime(paramList.get(i + 1));
          this.messages.add(0, localBaseChatMessage);
        }
        else {
          localBaseChatMessage.updateShowTime(null);
          this.messages.add(0, localBaseChatMessage);
        }
      }
    }
    // A greeting is requested when the conversation is empty or the last message is at least 30
    // whole days old. Timestamps are seconds, hence ×1000. E.g. 30.5 days gives j = 30 and 31 > 30
    // triggers; 29.9 days gives j = 29 and does not.
    if (this.messages.size() < 1) {
      ((InvitePresenter)this.presenter).sayHi(this.chatTarget.getTouserid());
    } else {
      Date date = new Date();
      Date lastDate = new Date(this.messages.get(this.messages.size() - 1).getMessage().timestamp() * 1000L);
      int j = (int)Math.abs((date.getTime() - lastDate.getTime()) / 86400000L);
      if (j + 1 > 30) {
        ((InvitePresenter)this.presenter).sayHi(this.chatTarget.getTouserid());
      }
    }
    this.chatAdapter.notifyDataSetChanged();
    this.layoutManager.scrollToPositionWithOffset(this.messages.size(), 0);
    this.messageList.refreshComplete();
  }

  @Override
  public void onMoreHistoryLoaded(List<TIMMessage> paramList) {
    if (paramList.size() > 0) {
      for (int i = 0; i < paramList.size(); i++) {
        BaseChatMessage localBaseChatMessage = MessageConverter.convert(paramList.get(i));
        if (localBaseChatMessage == null) continue;
        if (i != paramList.size() - 1) {
          localBaseChatMessage.updateShowTime(paramList.get(i + 1));
          this.messages.add(0, localBaseChatMessage);
        }
        else {
          localBaseChatMessage.updateShowTime(null);
          this.messages.add(0, localBaseChatMessage);
        }
      }
    }
    this.chatAdapter.notifyDataSetChanged();
    this.layoutManager.scrollToPositionWithOffset(paramList.size() + 1, 0);
    this.messageList.refreshComplete();
  }

  @Override
  public void onMessageUpdated(TIMMessageLocator paramTIMMessageLocator) {
    for (BaseChatMessage localBaseChatMessage : this.messages) {
      TIMMessageExt localTIMMessageExt = new TIMMessageExt(localBaseChatMessage.getMessage());
      if (localTIMMessageExt.checkEquals(paramTIMMessageLocator)) {
        this.chatAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onMessagesCleared() {
    this.messages.clear();
    this.chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void onMessageAdded(TIMMessage paramTIMMessage) {
    onNewMessage(paramTIMMessage);
  }

  @Override
  public void onSendFailed(int paramInt, String paramString, TIMMessage paramTIMMessage) {
    long l = paramTIMMessage.getMsgUniqueId();
    for (BaseChatMessage localBaseChatMessage : this.messages) {
      if (localBaseChatMessage.getMessage().getMsgUniqueId() == l) {
        if (paramInt != 80001) {
          UiUtils.showToast("发送消息失败");
          this.chatAdapter.notifyDataSetChanged();
        } else {
          UiUtils.showToast("发送消息失败，" + getString(R.string.chat_content_bad) + "请修改后发送");

          this.chatAdapter.notifyDataSetChanged();
        }
      }
    }
    this.chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void onDraftChanged(String paramString)
  {
    if (this.emotionFragment != null) {
      // The "[草稿]" marker is removed before the text is put back in the input, e.g. "[草稿]hi"
      // becomes "hi"; replace drops every occurrence.
      if (paramString.startsWith("[草稿]"))
        paramString = paramString.replace("[草稿]", "");
      this.emotionFragment.setInputText(paramString);
    }
  }

  @Override
  public void onToast(String paramString) {
    UiUtils.showToast(paramString);
  }

  /**
   * Gives a message about to be appended its show-time decision against the current last message,
   * or null for an empty list.
   */
  public void linkToPrevious(BaseChatMessage paramBaseChatMessage) {
    if (this.messages.size() == 0)
      paramBaseChatMessage.updateShowTime(null);
    else
      paramBaseChatMessage.updateShowTime(this.messages.get(this.messages.size() - 1).getMessage());
  }

  @Override
  public void initData() {
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("redopen");
    localIntentFilter.addAction("qingchu");
    localIntentFilter.addAction("ckdhnum");

    this.commandReceiver = new ChatActivityC.CommandReceiver();

    // The subscriber ignores the emitted value; the work is the loadImageNoMemory call made inside
    // emit on the io scheduler.
    Observable.create(new Observable.OnSubscribe()
    {
      @Override
      public void call(Object subscriber) {
        emit((Subscriber) subscriber);
      }

      public void emit(Subscriber<? super Object> paramAnonymousSubscriber) {
        try {
          if (SpUtils.getString(null, "msgbgimg") != null) {
            ImageLoader.loadImageNoMemory(SpUtils.getString(null, "msgbgimg"), ChatActivityC.this, ChatActivityC.this.backgroundView);
          }
        }
        catch (Exception localException) {
        }
        paramAnonymousSubscriber.onNext(1);
      }
    })
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>()
    {
      @Override
      public void call(Object value) {
      }
    });
    registerAppReceiver(this.commandReceiver, localIntentFilter);
    // The new manager is installed through LayoutHelper and then read back from messageList, so
    // layoutManager must be assigned after setupLayoutManager.
    LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);

    localLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    localLinearLayoutManager.scrollToPositionWithOffset(0, this.messages.size());
    LayoutHelper.setupLayoutManager(localLinearLayoutManager, this.messageList);
    ((SimpleItemAnimator)this.messageList.getItemAnimator()).setSupportsChangeAnimations(false);
    this.layoutManager = ((LinearLayoutManager)this.messageList.getLayoutManager());
    // Starts the IM event flow into the TimMessageListener callbacks; releaseResources calls
    // stopListening.
    this.messageManager.startListening();

    // Only pull-down refresh loads data, and it fetches older messages.
    this.messageList.setLoadMoreEnabled(false);

    this.messageList.setLoadingListener(new SuperRecyclerView.LoadingListener()
    {
      @Override
      public void onRefresh() {
        ChatActivityC.this.firstVisiblePos = ChatActivityC.this.layoutManager.findFirstVisibleItemPosition();

        // Uses the oldest shown message as the anchor for the older page, or null when the list is
        // empty.
        ChatActivityC.this.messageManager.loadMessages(ChatActivityC.this.messages.size() > 0 ? ChatActivityC.this.messages.get(0).getMessage() : null, true);
      }
      @Override
      public void onLoadMore()
      {
      }
    });
    this.layoutManager.scrollToPositionWithOffset(this.messages.size(), 0);
    // Runs after the first layout pass: if the row at position messages.size() is laid out, it is
    // pinned to the bottom edge, e.g. list 1600 px and row 200 px give offset 1400.
    this.messageList.post(new Runnable()
    {
      @Override
      public void run() {
        View localView = ChatActivityC.this.layoutManager.findViewByPosition(ChatActivityC.this.messages.size());
        if (localView != null)
          ChatActivityC.this.layoutManager.scrollToPositionWithOffset(ChatActivityC.this.messages.size(), ChatActivityC.this.messageList.getMeasuredHeight() - localView.getMeasuredHeight());
      }
    });
    this.emotionFragment.setPanelListener(new EmotionMainFragment.EmotionPanelListener()
    {
      @Override
      public void onPanelToggled() {
        // Flips emotionPanelOpen, which makes the keyboard listener ignore changes while the panel
        // is shown.
        if (ChatActivityC.this.emotionPanelOpen) {
          ChatActivityC.this.emotionPanelOpen = false;
        } else {
          ChatActivityC.this.emotionPanelOpen = true;
        }
      }

      @Override
      public void onPanelHeightChanged(int paramAnonymousInt) {
        // Stores the panel height used in every bottom-scroll offset; before this is called it is
        // 0, giving an offset of +50 dp.
        ChatActivityC.this.emotionPanelHeight = paramAnonymousInt;
        ((LinearLayoutManager)ChatActivityC.this.messageList.getLayoutManager())
                .scrollToPositionWithOffset(ChatActivityC.this.messages.size(), -(ChatActivityC.this.emotionPanelHeight - DensityUtils.dp2px(ChatActivityC.this, 50.0F)));
      }

      @Override
      public void onPanelOpened() {
        ((LinearLayoutManager)ChatActivityC.this.messageList.getLayoutManager())
                .scrollToPositionWithOffset(ChatActivityC.this.messages.size(), -(ChatActivityC.this.emotionPanelHeight - DensityUtils.dp2px(ChatActivityC.this, 50.0F)));
      }

      @Override
      public void onInputFocused() {
        ((LinearLayoutManager)ChatActivityC.this.messageList.getLayoutManager())
                .scrollToPositionWithOffset(ChatActivityC.this.messages.size(), -(ChatActivityC.this.emotionPanelHeight - DensityUtils.dp2px(ChatActivityC.this, 50.0F)));

        ChatActivityC.this.topLayout.setVisibility(View.GONE);
      }

      @Override
      public void onVoiceTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent, int paramAnonymousInt)
      {
        String[] arrayOfString = { "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

        ChatActivityC.this.setPermissionRationale(arrayOfString, "为了您可以正常使用录音设备，\n请点击\"设置\"-\"权限\"-打开 \"存储空间\"与\"录音机\" 权限。\n最后点击两次后退按钮，即可返回。");
        ChatActivityC.this.setPermissionCallback(ChatActivityC.this.recordPermissionCallback);
        ChatActivityC.this.checkPermissions();
        if (ChatActivityC.this.hasRecordPermission) {
          float f2 = paramAnonymousMotionEvent.getX();
          float f3 = paramAnonymousMotionEvent.getY();
          switch (paramAnonymousMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
              AudioPlayer.getInstance().stop();
              ChatActivityC.this.voiceRecorder.start();
              ChatActivityC.this.uiHandler.postDelayed(ChatActivityC.this.volumeUpdater, 0L);
              ChatActivityC.this.setRecordState(STATE_RECORDING);
              break;
            case MotionEvent.ACTION_UP:
              ChatActivityC.this.uiHandler.removeCallbacks(ChatActivityC.this.volumeUpdater);
              if (ChatActivityC.this.recordState == STATE_CANCEL) {
                ChatActivityC.this.voiceRecorder.cancel();
                ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
              } else if (ChatActivityC.this.recordState == STATE_RECORDING) {
                ChatActivityC.this.voiceRecorder.stopRecording();
                ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
              } else {
                ChatActivityC.this.voiceRecorder.stopRecording();
                ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
              }
              ChatActivityC.this.stopRecording();
              ChatActivityC.this.isRecordFinished = true;
              break;
            case MotionEvent.ACTION_MOVE:
              // isRecording is set by setRecordState(STATE_RECORDING) and cleared by
              // stopRecording, so moves outside a recording change nothing.
              if (ChatActivityC.this.isRecording) {
                if (ChatActivityC.this.isOutsideBounds(f2, f3, paramAnonymousInt)) {
                  ChatActivityC.this.recordPopupLayout.setVisibility(View.VISIBLE);
                  ChatActivityC.this.recordingHintLayout.setVisibility(View.GONE);
                  ChatActivityC.this.cancelRecordLayout.setVisibility(View.VISIBLE);
                  ChatActivityC.this.setRecordState(STATE_CANCEL);
                } else {
                  ChatActivityC.this.recordPopupLayout.setVisibility(View.VISIBLE);
                  ChatActivityC.this.recordingHintLayout.setVisibility(View.VISIBLE);
                  ChatActivityC.this.cancelRecordLayout.setVisibility(View.GONE);
                  ChatActivityC.this.setRecordState(STATE_RECORDING);
                }
              }
              ChatActivityC.this.isRecordFinished = true;
              break;
            case MotionEvent.ACTION_CANCEL:
              ChatActivityC.this.uiHandler.removeCallbacks(ChatActivityC.this.volumeUpdater);
              if (ChatActivityC.this.recordState == STATE_CANCEL) {
                ChatActivityC.this.voiceRecorder.cancel();
                ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
              } else if (ChatActivityC.this.recordState == STATE_RECORDING) {
                ChatActivityC.this.voiceRecorder.stopRecording();
                ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
              } else {
                ChatActivityC.this.voiceRecorder.stopRecording();
                ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
              }
              ChatActivityC.this.stopRecording();
              ChatActivityC.this.isRecordFinished = true;
              break;
            default:
              break;
            }
          }
      }
      @Override
      public void onPanelClosed() {
        // Shows the top bar again after the panel closes, only for a peer with a positive user id.
        if ((ChatActivityC.this.chatTarget.getTouserid() > 0) && (ChatActivityC.this.topLayout.getVisibility() != View.VISIBLE))
          ChatActivityC.this.showSharePopup();
      }

      @Override
      public void onSendText(String paramAnonymousString) {
        try {
          // msg_type is reset to 0 because a preceding system notice may have left another type in
          // the shared msgBean.
          ChatActivityC.this.msgBean.setMsg_type(0);
          ChatActivityC.this.pendingMessage = new TextChatMessage(paramAnonymousString, ChatActivityC.this.msgBean);
          ChatActivityC.this.messageManager.sendMessage(ChatActivityC.this.pendingMessage, ChatActivityC.this.msgBean);
          ChatActivityC.this.pendingMessage = null;
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }

      @Override
      public void onAlbumClick()
      {
        String[] arrayOfString = AppConstants.requiredPermissions;

        ChatActivityC.this.setPermissionRationale(arrayOfString, "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。");

        // The picker opens only when the permission callback reports success, with the arguments
        // 9, true and 1.
        ChatActivityC.this.setPermissionCallback(new BaseAty1.PermissionResultListener()
        {
          @Override
          public void onPermissionResult(boolean paramAnonymousBoolean) {
            if (paramAnonymousBoolean)
              ChatActivityC.this.openPhotoPickerWith(9, true, 1);
          }
        });
        ChatActivityC.this.checkPermissions();
      }

      @Override
      public void onCameraClick()
      {
        String[] arrayOfString = { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

        ChatActivityC.this.setPermissionRationale(arrayOfString, "为了您可以正常使用应用，\n请点击\"设置\"-\"权限\"-打开 \"相机和读取照片\" 权限。\n最后点击两次后退按钮，即可返回。");

        // On success takePhoto runs; onActivityResult's case 110 sends the base class's photoPath
        // as a file message.
        ChatActivityC.this.setPermissionCallback(new BaseAty1.PermissionResultListener()
        {
          @Override
          public void onPermissionResult(boolean paramAnonymousBoolean) {
            if (paramAnonymousBoolean)
              ChatActivityC.this.takePhoto();
          }
        });
        ChatActivityC.this.checkPermissions();
      }

      @Override
      public void onFileClick()
      {
      }

      @Override
      public void onSendRedPacketClick() {
        Bundle localBundle = new Bundle();
        // The red-packet screen receives the peer's name and avatar, user id and job id.
        // onActivityResult treats result code 101 from any request as a finished red packet and
        // adds notice 110 with the returned title.
        localBundle.putString("CALLEXT", ChatActivityC.this.callExt);
        localBundle.putString("uid", String.valueOf(ChatActivityC.this.chatTarget.getTouserid()));
        localBundle.putString("jobid", String.valueOf(ChatActivityC.this.chatTarget.getId()));

        ChatActivityC.this.startActivityWithBundleForResult(ChatRedAty.class, localBundle, 101);
      }

      @Override
      public void onLocationClick()
      {
        String[] arrayOfString = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };

        // Above API 28 the background-location permission is added to the request.
        if (Build.VERSION.SDK_INT > 28) {
          ArrayList localArrayList = new ArrayList(Arrays.asList(arrayOfString));
          localArrayList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
          arrayOfString = (String[])localArrayList.toArray(new String[localArrayList.size()]);
        }

        final Bundle localBundle = new Bundle();
        LocationBean localLocationBean = new LocationBean();
        // The area picker starts from an empty LocationBean; request 109's result is turned into a
        // location message in onActivityResult. A refused permission finishes this screen.
        localLocationBean.setIsnull(true);
        localBundle.putSerializable("area", localLocationBean);
        ChatActivityC.this.setPermissionRationale(arrayOfString, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"定位\" 权限。\n最后点击两次后退按钮，即可返回。");

        ChatActivityC.this.setPermissionCallback(new BaseAty1.PermissionResultListener()
        {
          @Override
          public void onPermissionResult(boolean paramAnonymousBoolean) {
            if (paramAnonymousBoolean)
              AppNavigator.openReleaseArea(BaseAty1.currentActivity, localBundle, 109);
            else
              ChatActivityC.this.finish();
          }
        });
        ChatActivityC.this.checkPermissions();
      }

      @Override
      public void onCardClick()
      {
      }
    });
    this.voiceRecorder.setRecordListener(new AudioRecorder.RecordListener() {
      @Override
      public void onAmplitude(double paramAnonymousDouble, long paramAnonymousLong) {
        // paramAnonymousLong is elapsed recording time in ms; remaining whole seconds of a 60 s
        // limit are shown after 49 s, e.g. 52300 ms gives "7". Past 59 s recording is stopped.
        String str = String.valueOf((60000L - paramAnonymousLong) / 1000L);

        if (paramAnonymousLong > 49000L) {
          Message localMessage = new Message();
          localMessage.what = 11;
          localMessage.obj = str;
          ChatActivityC.this.uiHandler.sendMessage(localMessage);
        }
        if (paramAnonymousLong > 59000L) {
          ChatActivityC.this.voiceRecorder.stopRecording();
          ChatActivityC.this.recordPopupLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onRecordingSaved(String paramAnonymousString, long paramAnonymousLong) {
        // Restores the voice graphic in place of the countdown whether or not a file was produced.
        ChatActivityC.this.voiceLayout.setVisibility(View.VISIBLE);
        ChatActivityC.this.volumeText.setVisibility(View.GONE);
        if ((paramAnonymousString == null) || (StringUtils.isEmpty(paramAnonymousString)))
          return;
        // Clips of more than one second are sent with whole seconds, e.g. 3700 ms becomes 3;
        // shorter clips are deleted and the "too short" toast is shown.
        if (paramAnonymousLong > 1000L) {
          ChatActivityC.this.msgBean.setMsg_type(0);
          ChatActivityC.this.pendingMessage = new VoiceChatMessage(paramAnonymousLong / 1000L, paramAnonymousString, ChatActivityC.this.msgBean);
          ChatActivityC.this.messageManager.sendMessage(ChatActivityC.this.pendingMessage, ChatActivityC.this.msgBean);
          ChatActivityC.this.pendingMessage = null;
        }
        else {
          File localFile = new File(paramAnonymousString);
          if (localFile.exists()) {
            localFile.delete();
          }
          UiUtils.showToast("录音时间过短");
        }
      }
    });
    getWindow().findViewById(R.id.ll_back_blue).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramAnonymousView) {
        ChatActivityC.this.finish();
      }
    });
    this.messageList.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
        // A touch on the list closes the input, except while the recording popup is up; returning
        // false keeps scrolling working.
        if (ChatActivityC.this.recordPopupLayout.getVisibility() != View.VISIBLE) {
          ChatActivityC.this.emotionFragment.hideInput(ChatActivityC.keyboardVisible);
        }
        return false;
      }
    });
    this.recordPopupLayout.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
        // Consumes all touches so nothing behind the recording popup reacts while it is shown.
        return true;
      }
    });
    this.recordPopupLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramAnonymousView) {
      }
    });
    initMessageActions();
    // A separate per-peer key, "msgbg", is decoded here at setup, apart from the "msgbgc" image
    // onResume manages.
    if (!StringUtils.isEmpty(ImageFileUtils.getLoginPrefString(this.peerId + "msgbg", false))) {
      this.backgroundBitmap = ImageFileUtils.decodeBitmapFromBase64(ImageFileUtils.getLoginPrefString(this.peerId + "msgbg", false), (BitmapFactory.Options) null);
      if (this.backgroundBitmap != null) {
        this.backgroundView.setImageBitmap(this.backgroundBitmap);
      }
    }
    IntentFilter interviewFilter = new IntentFilter();
    interviewFilter.addAction("mianshi");
    // An interview broadcast adds the "invitation sent" notice (type 107) only when its "id" extra
    // equals the peer's user id; a missing extra reads as 0.
    this.interviewReceiver = new OneBroadcastReceiverUtils(new IntentCallback() {
      @Override
      public void onIntentResult(Intent paramAnonymousIntent) {
        if (("mianshi".equals(paramAnonymousIntent.getAction())) && (ChatActivityC.this.chatTarget.getTouserid() == paramAnonymousIntent.getIntExtra("id", 0)))
          ChatActivityC.this.sendSystemMessage("您的面试邀请已发送", 107);
      }
    });
    registerAppReceiver(this.interviewReceiver, interviewFilter);
  }

  private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    // From API 33 the flagged overload is used, so the receiver is registered as not exported and
    // other apps cannot send it these actions.
    if (Build.VERSION.SDK_INT >= 33) {
      registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiver, filter);
    }
  }

  public void showSharePopup()  {
    // The flag blocks a nested call while this one is running. The method shows the top bar for a
    // known peer, resets the emotion panel, scrolls to the bottom and asks the chat layout to
    // re-measure.
    if (this.isScrollingToBottom) {
      return;
    }
    this.isScrollingToBottom = true;
    if (this.chatTarget.getTouserid() > 0) {
      this.topLayout.setVisibility(View.VISIBLE);
    }

    this.emotionFragment.resetPanel();

    ((LinearLayoutManager)this.messageList.getLayoutManager()).scrollToPositionWithOffset(this.messages.size(), 0);
    this.isScrollingToBottom = false;
    this.chatLayout.requestLayout();
  }

  private void initMessageActions() {
    // First child of the content view, used as the parent for the phone-number popup shown at the
    // bottom of the screen.
    final View localView1 = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
    this.chatAdapter.setChatListener(new ViewActionListener()
    {
      @Override
      public void onReEditClick(View paramAnonymousView, int paramAnonymousInt, final BaseChatMessage paramAnonymousBaseChatMessage) {
        // After 200 ms the sender is inserted as a mention: with the keyboard when the top bar is
        // hidden, otherwise without it.
        ChatActivityC.this.topLayout.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (ChatActivityC.this.topLayout.getVisibility() != View.VISIBLE) {
              ChatActivityC.this.emotionFragment.insertMentionWithKeyboard(paramAnonymousBaseChatMessage.getSender());
            } else {
              ChatActivityC.this.emotionFragment.insertMention(paramAnonymousBaseChatMessage.getSender());
            }
          }
        }, 200L);
      }

      @Override
      public void onVoiceClick(View paramAnonymousView, int paramAnonymousInt1, int paramAnonymousInt2, BaseChatMessage paramAnonymousBaseChatMessage, View paramAnonymousView1)
      {
        View localView = paramAnonymousView.findViewById(paramAnonymousInt1);
        localView.getBackground();
        Drawable localObject1;
        AnimationDrawable localObject2;
        // For each side the idle drawable is set and kept, then the animation list is set and cast
        // to AnimationDrawable. playVoice receives both, the running animation plus the idle
        // background. For received clips the extra view passed by the adapter is also hidden.
        if (paramAnonymousBaseChatMessage.isSelf()) {
          localView.setBackground(ChatActivityC.this.getResources().getDrawable(R.drawable.sendervoicenodeplaying));
          localObject1 = localView.getBackground();
          localView.setBackground(ChatActivityC.this.getResources().getDrawable(R.drawable.right_voice));
          localObject2 = (AnimationDrawable)localView.getBackground();
        } else {
          localView.setBackground(ChatActivityC.this.getResources().getDrawable(R.drawable.receivervoicenodeplaying));
          localObject1 = localView.getBackground();
          localView.setBackground(ChatActivityC.this.getResources().getDrawable(R.drawable.left_voice));
          localObject2 = (AnimationDrawable)localView.getBackground();
          try
          {
            paramAnonymousView1.setVisibility(View.GONE);
          }
          catch (Exception localException) {
          }
        }
        paramAnonymousBaseChatMessage.playVoice(localObject2, localView, localObject1);
        ChatActivityC.this.chatAdapter.notifyItemChanged(paramAnonymousInt2);
      }

      @Override
      public void onAgreeClick(View paramAnonymousView, int paramAnonymousInt, BaseChatMessage paramAnonymousBaseChatMessage) {
        // The message's data must be a decimal integer string for Integer.parseInt; it is passed
        // with the peer's job id to fetchFirstPage, while reject uses fetchSecondPage.
        String str = ConversationHelper.extractCustomBean(paramAnonymousBaseChatMessage).getData();
        if (!StringUtils.isEmpty(str))
          ((InvitePresenter)ChatActivityC.this.presenter).fetchFirstPage(Integer.parseInt(str), ChatActivityC.this.chatTarget.getId());
      }

      @Override
      public void onRejectClick(View paramAnonymousView, int paramAnonymousInt, BaseChatMessage paramAnonymousBaseChatMessage) {
        String str = ConversationHelper.extractCustomBean(paramAnonymousBaseChatMessage).getData();
        if (!StringUtils.isEmpty(str))
          ((InvitePresenter)ChatActivityC.this.presenter).fetchSecondPage(Integer.parseInt(str), ChatActivityC.this.chatTarget.getId());
      }

      @Override
      public void onPhoneClick(View paramAnonymousView, int paramAnonymousInt, BaseChatMessage paramAnonymousBaseChatMessage) {
        String[] arrayOfString = { "android.permission.SEND_SMS", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.CALL_PHONE" };

        String str = "";
        try
        {
          new TmkzBean();
          // Type 113 messages are the local notices built in onMessage, whose text is the phone
          // number, so the number comes from the summary. Other types keep it in data.
          if (ConversationHelper.extractCustomBean(paramAnonymousBaseChatMessage).getMsg_type() == 113)
          {
            str = paramAnonymousBaseChatMessage.getSummary();
          }
          else str = ConversationHelper.extractCustomBean(paramAnonymousBaseChatMessage).getData();
        }
        catch (Exception localException) {
        }
        if (!StringUtils.isEmpty(str)) {
          final MessageActionPopup localMessageActionPopup = new MessageActionPopup(ChatActivityC.this, str);

          ChatActivityC.this.setPermissionRationale(arrayOfString, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话,通讯录和短信\" 权限。\n最后点击两次后退按钮，即可返回。");

          // The number popup appears only after the phone, contacts and SMS permissions are
          // granted; brightenWindowSlightly runs when it opens and brightenWindow when it is
          // dismissed.
          ChatActivityC.this.setPermissionCallback(new BaseAty1.PermissionResultListener()
          {
            @Override
            public void onPermissionResult(boolean paramAnonymousBoolean) {
              if (paramAnonymousBoolean) {
                localMessageActionPopup.showAtLocation(localView1, Gravity.BOTTOM, 0, 0);
                localMessageActionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                  @Override
                  public void onDismiss() {
                    ChatActivityC.this.brightenWindow();
                  }
                });
                ChatActivityC.this.brightenWindowSlightly();
              }
            }
          });
          ChatActivityC.this.checkPermissions();
        }
      }

      @Override
      public void onVoiceLongClick(View paramAnonymousView, int paramAnonymousInt1, final BaseChatMessage paramAnonymousBaseChatMessage, int paramAnonymousInt2) {
        // The action dialog has no extra entry here; "删除" deletes the message and "撤回" revokes it.
        MessageActionDialog.getInstance().show(ChatActivityC.this, "", paramAnonymousBaseChatMessage, ChatActivityC.this.contentGroup, paramAnonymousView, new MessageActionCallback()
        {
          @Override
          public void onAction(String paramAnonymousString, int paramAnonymousInt)
          {
            if ("删除".equals(paramAnonymousString)) {
              ChatActivityC.this.deleteMessage(paramAnonymousBaseChatMessage);
            } else {
              if ("撤回".equals(paramAnonymousString))
                ChatActivityC.this.revokeMessage(paramAnonymousBaseChatMessage);
            }
          }
        }
        , paramAnonymousInt2);
      }

      @Override
      public void onLocationLongClick(View paramAnonymousView, View paramAnonymousView1, int paramAnonymousInt1, final BaseChatMessage paramAnonymousBaseChatMessage, int paramAnonymousInt2)
      {
        MessageActionDialog.getInstance().showAnchored(ChatActivityC.this, "", paramAnonymousBaseChatMessage, ChatActivityC.this.contentGroup, paramAnonymousView, paramAnonymousView1, new MessageActionCallback() {
          @Override
          public void onAction(String paramAnonymousString, int paramAnonymousInt) {
            if ("删除".equals(paramAnonymousString)) {
              ChatActivityC.this.deleteMessage(paramAnonymousBaseChatMessage);
            } else {
              if ("撤回".equals(paramAnonymousString))
                ChatActivityC.this.revokeMessage(paramAnonymousBaseChatMessage);
            }
          }
        }, paramAnonymousInt2);
      }

      @Override
      public void onImageClick(View paramAnonymousView, int paramAnonymousInt) {
        try {
          if (ChatActivityC.this.messages.size() == 0)
            return;
          TIMMessage tmpTIMMessage = ChatActivityC.this.messages.get(paramAnonymousInt).getMessage();
          TIMImageElem localTIMImageElem = (TIMImageElem)tmpTIMMessage.getElement(0);
          String str1 = ChatImageUtils.getImagePath(localTIMImageElem.getImageList().get(0).getUuid());
          String str2 = ChatImageUtils.getImagePath(localTIMImageElem.getImageList().get(0).getUuid());
          if (tmpTIMMessage.isSelf()) {
            switch (tmpTIMMessage.status()) {
              case Sending:
                str1 = localTIMImageElem.getPath();
                str2 = localTIMImageElem.getPath();
                break;
              case SendSucc:
                if (ChatImageUtils.hasCache(localTIMImageElem.getImageList().get(0).getUuid())) {
                  str1 = ChatImageUtils.getImagePath(localTIMImageElem.getImageList().get(0).getUuid());
                  str2 = ChatImageUtils.getImagePath(localTIMImageElem.getImageList().get(0).getUuid());
                } else {
                  str1 = localTIMImageElem.getPath();
                  str2 = localTIMImageElem.getPath();
                }
                break;
              default:
                break;
            }
          }
          else {
            str1 = ChatImageUtils.getImagePath(localTIMImageElem.getImageList().get(0).getUuid());
            str2 = ChatImageUtils.getImagePath(localTIMImageElem.getImageList().get(0).getUuid());
          }
          ArrayList localArrayList1 = new ArrayList();
          ArrayList localArrayList2 = new ArrayList();
          localArrayList2.add(str1);

          localArrayList1.add(str2);
          Intent localIntent = new Intent(ChatActivityC.this, ScannImageActivity.class);
          ArrayList localArrayList3 = new ArrayList();
          ArrayList localArrayList4 = new ArrayList();
          ArrayList localArrayList5 = new ArrayList();
          ArrayList localArrayList6 = new ArrayList();
          int[] arrayOfInt = new int[2];
          paramAnonymousView.getLocationOnScreen(arrayOfInt);
          localArrayList3.add(Integer.valueOf(arrayOfInt[0]));
          localArrayList4.add(Integer.valueOf(arrayOfInt[1]));
          localArrayList5.add(Integer.valueOf(paramAnonymousView.getHeight()));
          localArrayList6.add(Integer.valueOf(paramAnonymousView.getWidth()));

          localIntent.putStringArrayListExtra("images1", localArrayList1);
          localIntent.putStringArrayListExtra("images", localArrayList2);
          localIntent.putIntegerArrayListExtra("left", localArrayList3);
          localIntent.putIntegerArrayListExtra("top", localArrayList4);
          localIntent.putIntegerArrayListExtra("height", localArrayList5);
          localIntent.putIntegerArrayListExtra("width", localArrayList6);

          localIntent.putExtra("position", 0);
          if (localArrayList2.size() > 0) {
            ChatActivityC.this.startActivity(localIntent);
            ChatActivityC.this.overridePendingTransition(0, 0);
          }
        } catch (Exception localException)
        {
          System.out.println(localException.toString());
        }
      }

      @Override
      public void onImageLongClick(View paramAnonymousView, int paramAnonymousInt1, final BaseChatMessage paramAnonymousBaseChatMessage, int paramAnonymousInt2) {
        // Adds "保存" to the dialog, which calls refresh on the message.
        MessageActionDialog.getInstance().show(ChatActivityC.this, "保存", paramAnonymousBaseChatMessage, ChatActivityC.this.contentGroup, paramAnonymousView, new MessageActionCallback()
        {
          @Override
          public void onAction(String paramAnonymousString, int paramAnonymousInt) {
            if ("删除".equals(paramAnonymousString)) {
              ChatActivityC.this.deleteMessage(paramAnonymousBaseChatMessage);
            } else if ("撤回".equals(paramAnonymousString)) {
              ChatActivityC.this.revokeMessage(paramAnonymousBaseChatMessage);
            }
            else if ("保存".equals(paramAnonymousString))
              paramAnonymousBaseChatMessage.refresh();
          }
        }
        , paramAnonymousInt2);
      }

      @Override
      public void onItemClick(View paramAnonymousView, int paramAnonymousInt) {
        Bundle localBundle = new Bundle();
        localBundle.putInt("id", ChatActivityC.this.chatTarget.getTouserid());
        AppNavigator.openResumeDetail(BaseAty1.currentActivity, localBundle);
      }

      @Override
      public void onTextLongClick(View paramAnonymousView, int paramAnonymousInt1, final BaseChatMessage paramAnonymousBaseChatMessage, int paramAnonymousInt2) {
        // Adds "复制", which puts the message summary on the clipboard through
        // android.text.ClipboardManager.
        MessageActionDialog.getInstance().show(ChatActivityC.this, "复制", paramAnonymousBaseChatMessage, ChatActivityC.this.contentGroup, paramAnonymousView, new MessageActionCallback()
        {
          @Override
          public void onAction(String paramAnonymousString, int paramAnonymousInt) {
            if ("删除".equals(paramAnonymousString)) {
              ChatActivityC.this.deleteMessage(paramAnonymousBaseChatMessage);
            } else if ("撤回".equals(paramAnonymousString)) {
              ChatActivityC.this.revokeMessage(paramAnonymousBaseChatMessage);
            }
            else if ("复制".equals(paramAnonymousString)) {
              ClipboardManager localClipboardManager = (ClipboardManager)ChatActivityC.this.getSystemService(CLIPBOARD_SERVICE);
              localClipboardManager.setText(paramAnonymousBaseChatMessage.getSummary());
            }
          }
        }
        , paramAnonymousInt2);
      }

      @Override
      public void onOppositeRedPacketClick(View paramAnonymousView, int paramAnonymousInt, BaseChatMessage paramAnonymousBaseChatMessage) {
        // The red-packet key in data goes to submitInvite for the peer's packet and to
        // submitInviteAgain for one's own; an empty key does nothing.
        String str = ConversationHelper.extractCustomBean(paramAnonymousBaseChatMessage).getData();
        if (!StringUtils.isEmpty(str))
          ((InvitePresenter)ChatActivityC.this.presenter).submitInvite(str);
      }

      @Override
      public void onSelfRedPacketClick(View paramAnonymousView, int paramAnonymousInt, BaseChatMessage paramAnonymousBaseChatMessage)
      {
        String str = ConversationHelper.extractCustomBean(paramAnonymousBaseChatMessage).getData();
        if (!StringUtils.isEmpty(str))
          ((InvitePresenter)ChatActivityC.this.presenter).submitInviteAgain(str);
      }

      @Override
      public void onBuyResumeClick(View paramAnonymousView) {
        ChatActivityC.this.startActivityPlain(GmCurrAty.class);
      }

      @Override
      public void onImageLoaded(View paramAnonymousView, int paramAnonymousInt) {
      }

      @Override
      public void onViewClick(View paramAnonymousView) {
      }
    });
  }

  public void deleteMessage(BaseChatMessage paramBaseChatMessage)
  {
    TIMMessageExt localTIMMessageExt = new TIMMessageExt(paramBaseChatMessage.getMessage());
    localTIMMessageExt.remove();
    this.messages.remove(paramBaseChatMessage);
    this.chatAdapter.notifyDataSetChanged();
  }

  public void deleteRawMessage(TIMMessage paramTIMMessage)
  {
    TIMMessageExt localTIMMessageExt = new TIMMessageExt(paramTIMMessage);
    localTIMMessageExt.remove();
    this.messages.remove(paramTIMMessage);
    this.chatAdapter.notifyDataSetChanged();
  }

  /**
   * Revocation is asynchronous: failure shows "撤回失败", and success only refreshes, leaving the list
   * as it is.
   */
  public void revokeMessage(final BaseChatMessage paramBaseChatMessage) {
    TIMConversationExt localTIMConversationExt = new TIMConversationExt(paramBaseChatMessage.getMessage().getConversation());
    localTIMConversationExt.revokeMessage(paramBaseChatMessage.getMessage(), new TIMCallBack() {
      @Override
      public void onError(int paramAnonymousInt, String paramAnonymousString) {
        UiUtils.showToast("撤回失败");
      }

      @Override
      public void onSuccess() {
        try {
          ChatActivityC.this.chatAdapter.notifyDataSetChanged(); } catch (Exception localException) {
        }
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();
    try {
      AudioPlayer.getInstance().stop();
      if (this.emotionFragment.getInputText().length() > 0) {
        this.messageManager.saveDraft(this.emotionFragment.getInputText());
      } else {
        this.messageManager.saveDraft(null);
      }
      this.messageManager.readMessages();
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    if (isFinishing())
      releaseResources();
  }

  /**
   * Reschedules itself every second until stopRecording removes it.
   */
  private Runnable countdownTask = new Runnable() {
    @Override
    public void run() {
      ChatActivityC.this.countdown -= 1;
      ChatActivityC.this.volumeText.setText(""+ChatActivityC.this.countdown);
      ChatActivityC.this.uiHandler.postDelayed(ChatActivityC.this.countdownTask, 1000L);
    }
  };

  private ImageView iconImage;

  /**
   * Returns all recording UI to idle; the volume loop is removed separately by the touch handler
   * before this is called.
   */
  private void stopRecording()  {
    this.uiHandler.removeCallbacks(this.countdownTask);
    this.voiceLayout.setVisibility(View.VISIBLE);
    this.volumeText.setVisibility(View.GONE);
    setRecordState(STATE_IDLE);
    this.isRecording = false;
  }

  private boolean isRecording;
  private TextView blueTitleView;
  private TextView volumeText;
  private TextView callText;
  /**
   * 设置录音状态并更新UI
   */
  private void setRecordState(int paramInt) {
    // A repeated call with the same state does nothing, so each MOVE event re-asserting the
    // recording state does not redo the UI. isRecording is set here and cleared only by
    // stopRecording.
    if (this.recordState != paramInt) {
      this.recordState = paramInt;
      switch (paramInt) {
        case STATE_IDLE:
          this.recordPopupLayout.setVisibility(View.GONE);
          this.recordingHintLayout.setVisibility(View.GONE);
          this.cancelRecordLayout.setVisibility(View.GONE);
          this.emotionFragment.setVoiceButtonText("按住 说话");
          break;
        case STATE_RECORDING:
          this.recordPopupLayout.setVisibility(View.VISIBLE);
          this.recordingHintLayout.setVisibility(View.VISIBLE);
          this.cancelRecordLayout.setVisibility(View.GONE);
          this.emotionFragment.setVoiceButtonText("松开 结束");
          isRecording = true;
          break;
        case STATE_CANCEL:
          this.recordPopupLayout.setVisibility(View.VISIBLE);
          this.recordingHintLayout.setVisibility(View.GONE);
          this.cancelRecordLayout.setVisibility(View.VISIBLE);
          this.emotionFragment.setVoiceButtonText("松开 取消");
      }
    }
  }

  private LinearLayout menuLeftLayout;

  private LinearLayout topLayout;

  @Override
  public void onClick(View paramView) {
    try {
      // Dispatches the top-bar buttons: settings with the peer's name, id, avatar and user id;
      // favorite resume; phone exchange; and the send-invitation screen. Any exception is printed.
      switch (paramView.getId()) {
        case R.id.iv_menu_left:
          this.settingIntent = new Intent(this, MessageSettingActivity.class);
          this.settingIntent.putExtra("userhxname", this.chatTarget.getTousername());
          this.settingIntent.putExtra("userhxid", this.peerId);
          this.settingIntent.putExtra("userhximg", this.chatTarget.getTouxiangurl());
          this.settingIntent.putExtra("touserid", this.chatTarget.getTouserid());
          startActivitySafe(this.settingIntent);
          break;
        case R.id.ll_collectjob:
          ((InvitePresenter)this.presenter).favoriteResume(this.chatTarget.getTouserid());
          break;
        case R.id.ll_exchangecall:
          requestPhoneExchange();
          break;
        case R.id.ll_sentresume:
          Bundle localBundle = new Bundle();
          localBundle.putInt("uid", this.chatTarget.getTouserid());
          localBundle.putString("name", this.chatTarget.getTousername());
          startActivityWithExtras(SendInvitedAty.class, localBundle);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private Intent settingIntent;
  /**
   * With view credits, a label containing "查看" and a peer whose from value is not 1, the peer's
   * number is requested. Otherwise a peer with a user id gets an exchange request plus notice 106.
   * Without a user id the toast says an exchange needs a reply first.
   */
  public void requestPhoneExchange() {
    if ((UserSession.getBeanValue("tel_login", UInfoBean.class).getCompany_view_count() > 0) && (this.callText.getText().toString().contains("查看")) && (1 != this.chatTarget.getFrom()))
    {
      if ((this.chatTarget.getTouserid() == 0) || (this.chatTarget == null)) {
        this.chatTarget = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(this.conversationType, this.peerId));
      }

      ((InvitePresenter)this.presenter).viewResumePhone("" + this.chatTarget.getTouserid());
    }
    else if (this.chatTarget.getTouserid() != 0) {
      sendSystemMessage("您请求与" + this.chatTarget.getTousername() + "交换电话", 106);
      ((InvitePresenter)this.presenter).exchangeTel(this.chatTarget.getId(), this.chatTarget.getTouserid());
    }
    else {
      UiUtils.showToast("对方回复您之后才能交换电话");
    }
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if (SpUtils.getString(null, "msgbgimg") != null) {
      ImageLoader.loadImageSource(SpUtils.getString(null, "msgbgimg"), this, this.backgroundView);
    }
    if ((RESULT_OK == paramInt2) && (paramInt1 == 109)) {
      try {
        this.msgBean.setMsg_type(0);
        LocationBean localLocationBean = (LocationBean)paramIntent.getExtras().getSerializable("area");
        LocationBeanmsg localLocationBeanmsg = new LocationBeanmsg();
        localLocationBeanmsg.setLatitude(localLocationBean.getLatitude());
        localLocationBeanmsg.setLongitude(localLocationBean.getLongitude());
        localLocationBeanmsg.setSubTitle(localLocationBean.getAddStr());
        localLocationBeanmsg.setTitle(localLocationBean.getLocName());
        this.msgBean.setData(GsonHelper.getGson().toJson(localLocationBeanmsg));
        this.pendingMessage = new LocationChatMessage(this.msgBean, localLocationBean.getImgpath(), localLocationBeanmsg);

        this.messageManager.sendMessage(this.pendingMessage, this.msgBean);
        this.pendingMessage = null;
      } catch (Exception localException) {
      }
    }
    if (paramInt2 == 101) {
      sendSystemMessage(paramIntent.getStringExtra("title"), 110);
    }
    switch (paramInt1) {
      case REQUEST_SELECT_FILE:
        if (paramInt2 == RESULT_OK) {
          ArrayList<String> localArrayList = paramIntent.getStringArrayListExtra("select_result");
          for (String path : localArrayList) {
            this.msgBean.setMsg_type(0);
            this.pendingMessage = new FileChatMessage(path, true, this.msgBean);
            this.messageManager.sendMessage(this.pendingMessage, this.msgBean);
            this.pendingMessage = null;
          }
        }
        break;
      case 110:
        if (RESULT_OK != paramInt2) break;

        this.msgBean.setMsg_type(0);
        this.pendingMessage = new FileChatMessage(photoPath, true, this.msgBean);
        this.messageManager.sendMessage(this.pendingMessage, this.msgBean);
        this.pendingMessage = null;
    }
  }
  @Override
  protected void onDestroy() {
    releaseResources();
    super.onDestroy();
  }

  /**
   * Runs once; actionFlag makes the calls from onPause and onDestroy safe to repeat. The interview
   * receiver is unregistered in its own try so a failure there does not skip the rest. The bitmap
   * is detached from its view before recycle so the view never draws a recycled bitmap.
   */
  private void releaseResources() {
    if (this.actionFlag) {
      return;
    }
    try
    {
      if (this.interviewReceiver != null) {
        unregisterReceiver(this.interviewReceiver);
      }
    }
    catch (Exception localException2)
    {
    }
    try
    {
      this.messageManager.readMessages();
      this.messageManager.stopListening();
      if (this.commandReceiver != null) {
        unregisterReceiver(this.commandReceiver);
      }
      this.messageManager = null;
      Zlapp.getInstance().removeTopActivity();
      if (this.backgroundBitmap != null) {
        this.backgroundView.setImageBitmap(null);
        this.backgroundBitmap.recycle();
        this.backgroundBitmap = null;
      }
    }
    catch (Exception localException3)
    {
      localException3.printStackTrace();
    }
    this.actionFlag = true;
  }

  private TIMConversationType conversationType;
  private ChatConversationPresenter messageManager;
  private LinearLayout recordPopupLayout;
  private LinearLayout recordingHintLayout;
  private LinearLayout cancelRecordLayout;
  private ImageView volumeImage;
  LinearLayoutManager layoutManager;
  private SuperRecyclerView messageList;
  private LinearLayout voiceLayout;
  private LinearLayout chatLayout;
  private TmChatAdapter chatAdapter;
  AudioRecorder voiceRecorder = new AudioRecorder();
  /**
   * Changed only by recordPermissionCallback, which checkPermissions calls with the grant result.
   */
  boolean hasRecordPermission = false;
  BaseAty1.PermissionResultListener recordPermissionCallback = new BaseAty1.PermissionResultListener() {
    @Override
    public void onPermissionResult(boolean paramAnonymousBoolean) {
      ChatActivityC.this.hasRecordPermission = paramAnonymousBoolean;
    }
  };

  /**
   * Polls the recorder's normalized amplitude every 200 ms for the volume icon from touch-down
   * until the touch handler removes it.
   */
  private Runnable volumeUpdater = new Runnable() {
    @Override
    public void run() {
      double amplitude = ChatActivityC.this.voiceRecorder.getNormalizedAmplitude();
      ChatActivityC.this.showVolumeLevel(ChatActivityC.this.volumeImage, amplitude);
      ChatActivityC.this.uiHandler.postDelayed(ChatActivityC.this.volumeUpdater, 200L);
    }
  };

  /**
   * Adds a notice locally: the text message is imported into the conversation store instead of
   * being sent through the presenter, then appended with its show time. msg_type stays set to
   * paramInt afterwards, which is why the send paths reset it.
   */
  public void sendSystemMessage(String paramString, int paramInt) {
    this.msgBean.setMsg_type(paramInt);
    this.pendingMessage = new TextChatMessage(paramString, this.msgBean);
    ConversationHelper.importMessage(this.messageManager.getConversation(), this.pendingMessage.getMessage());
    linkToPrevious(this.pendingMessage);
    this.messages.add(this.pendingMessage);
    // Only the new last row is reported, as inserted. It is already in messages when this is called.
    this.chatAdapter.notifyItemInserted(this.messages.size() - 1);
    this.messageList.smoothScrollToPosition(this.messages.size());
    this.pendingMessage = null;
  }

  @Override
  public void showList(String paramString) {
    // Status 1 adds the "resume favorited" notice (type 104); otherwise result_str is shown. A
    // malformed response is ignored.
    try {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.optInt("result_status") == 1) {
        sendSystemMessage("收藏简历成功", 104);
      }
      else
        UiUtils.showToast(localJSONObject.getString("result_str"));
    }
    catch (JSONException localJSONException)
    {
    }
  }

  @Override
  public void onRefresh()
  {
    showLoading("");
  }

  @Override
  public void onLoad()
  {
    dismissLoading();
  }

  @Override
  public void onMessage(String paramString) {
    CktelBean bean = GsonHelper.fromJson(paramString, CktelBean.class);
    if (bean.getResult_status() == 1) {
      UInfoBean localUInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
      if (localUInfoBean.getCompany_view_count() == 0) {
        this.callText.setText("交换电话");
      }
      localUInfoBean.setCompany_view_count(bean.getData().getView_count());

      UserSession.setTelLogin(GsonHelper.getGson().toJson(localUInfoBean));
      sendSystemMessage(bean.getData().getUtel(), 113);

      this.chatAdapter.notifyDataSetChanged();
    } else {
      UiUtils.showToast(bean.getResult_str());
    }
  }

  @Override
  public void onReset() {
    UiUtils.showNetworkError();
  }
  @Override
  public void showResult(String paramString) {
  }

  @Override
  public void showDetail(String paramString) {
    try {
      JSONObject localJSONObject = new JSONObject(paramString);
      // Status 1 adds the "resume delivered" notice (type 105); otherwise result_str is shown.
      if (localJSONObject.optInt("result_status") == 1)
        sendSystemMessage("投递简历成功", 105);
      else
        UiUtils.showToast(localJSONObject.getString("result_str"));
    }
    catch (JSONException localJSONException)
    {
    }
  }

  @Override
  public void showSorted(String paramString) {
    MsgBean localMsgBean = GsonHelper.fromJson(paramString, MsgBean.class);
    // Agreement adds notice 107 and refusal in showFiltered adds 108, both naming the peer.
    if (localMsgBean.getResult_status() == 1)
      sendSystemMessage("您同意和" + this.chatTarget.getTousername() + "交换电话", 107);
    else
      UiUtils.showToast(localMsgBean.getResult_str());
  }

  @Override
  public void showFiltered(String paramString)
  {
    MsgBean localMsgBean = GsonHelper.fromJson(paramString, MsgBean.class);
    if (localMsgBean.getResult_status() == 1)
      sendSystemMessage("您拒绝和" + this.chatTarget.getTousername() + "交换电话", 108);
    else
      UiUtils.showToast(localMsgBean.getResult_str());
  }

  @Override
  public void showStatus(String paramString) {
    SayhiBean localSayhiBean = GsonHelper.fromJson(paramString, SayhiBean.class);
    // On success the greeting data is stored and setPayCallback(null) is called, which finishes
    // the greeting only if a type 15 message is already held.
    if (localSayhiBean.getResult_status() == 1) {
      this.greetingBean = localSayhiBean.getData();
      setPayCallback((BaseChatMessage) null);
    }
  }

  SayBean greetingBean = null;
  @Override
  public void showByKey(String paramString) {
    RedShowBean localRedShowBean = GsonHelper.fromJson(paramString, RedShowBean.class);
    // With data present, h_status 0 opens ChatOpenRedAty, 2 opens ChatRedDeatilHAty and any other
    // value ChatRedDeatilAty. On failure the status is also passed to handleLogoutStatus.
    if (localRedShowBean.getResult_status() == 1) {
      Bundle localBundle = new Bundle();
      if (localRedShowBean.getData() != null) {
        localBundle.putSerializable("bean", localRedShowBean.getData());
      }
      if (localRedShowBean.getData() == null) return;
      if (localRedShowBean.getData().getH_status() == 0)
        startActivityWithExtras(ChatOpenRedAty.class, localBundle);
      else if (2 == localRedShowBean.getData().getH_status())
        startActivityWithExtras(ChatRedDeatilHAty.class, localBundle);
      else
        startActivityWithExtras(ChatRedDeatilAty.class, localBundle);
    }
    else {
      UiUtils.showToast(localRedShowBean.getResult_str());
      UserSession.handleLogoutStatus(this, "" + localRedShowBean.getResult_status());
    }
  }

  @Override
  public void showReloaded(String paramString)
  {
    RedShowBean localRedShowBean = GsonHelper.fromJson(paramString, RedShowBean.class);
    if (localRedShowBean.getResult_status() == 1) {
      Bundle localBundle = new Bundle();
      if (localRedShowBean.getData() != null) {
        localBundle.putSerializable("bean", localRedShowBean.getData());
      }
      if (localRedShowBean.getData() == null) return;
      // Here h_status 1 or 2 opens ChatRedDeatilHAty and any other value ChatRedDeatilmeAty;
      // failure is handled as in showByKey.
      if ((2 == localRedShowBean.getData().getH_status()) || (1 == localRedShowBean.getData().getH_status()))
        startActivityWithExtras(ChatRedDeatilHAty.class, localBundle);
      else
        startActivityWithExtras(ChatRedDeatilmeAty.class, localBundle);
    }
    else
    {
      UiUtils.showToast(localRedShowBean.getResult_str());
      UserSession.handleLogoutStatus(this, "" + localRedShowBean.getResult_status());
    }
  }

  boolean isRecordFinished = true;
  boolean canViewPhone = true;
  @Override
  public void showPage(String paramString) {
    // is_show 0 clears canViewPhone so onResume keeps the exchange label. The peer name becomes
    // the remark when it is longer than one character, e.g. remark "A" falls back to realname, and
    // isbz records which one was used. The result is merged back into the draft profile.
    ChatBzBean localChatBzBean = GsonHelper.fromJson(paramString, ChatBzBean.class);
    if (localChatBzBean.getResult_status() == 1)
      try {
        if (localChatBzBean.getData().getIs_show() == 0) {
          this.canViewPhone = false;
          this.callText.setText("交换电话");
        }
        this.chatTarget = ConversationHelper.getDraftBean(ConversationHelper.getConversation2(this.conversationType, this.peerId));

        if ((localChatBzBean.getData().getBeizhu() != null) && (localChatBzBean.getData().getBeizhu().length() > 1)) {
          this.chatTarget.setTousername(localChatBzBean.getData().getBeizhu());
          this.chatTarget.setIsbz(true);
        } else {
          this.chatTarget.setTousername(localChatBzBean.getData().getRealname());
          this.chatTarget.setIsbz(false);
        }

        this.chatTarget.setTouxiangurl(localChatBzBean.getData().getAvatar());

        ((TextView)findViewById(R.id.basetitle)).setText(this.chatTarget.getTousername());
        ConversationHelper.mergeDraftProfile(this.chatTarget, TIMConversationType.C2C, this.peerId);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
  }

  boolean emotionPanelOpen = false;
  /**
   * Read by every bottom-scroll offset: -(height - 50 dp).
   */
  private int emotionPanelHeight;
  int pendingCount = 0;

  boolean isScrollingToBottom = false;

  /**
   * Static, so the last keyboard state seen is shared by every listener; a callback fires only
   * when a new measurement differs from it.
   */
  static boolean keyboardVisible;

  public void onExtraHook()
  {
  }

  /**
   * On each global layout the visible frame height is divided by the decor height. Below 0.8 the
   * keyboard counts as shown, e.g. 1200 / 2000 = 0.6 is shown and 1900 / 2000 = 0.95 is hidden.
   * The listener stays attached to the decor view's observer.
   */
  public static void addKeyboardListener(Activity activity, final KeyboardListener listener) {
    final View decorView = activity.getWindow().getDecorView();
    ViewTreeObserver observer = decorView.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int heightDiff = r.bottom - r.top;
        int screenHeight = decorView.getHeight();
        // 键盘弹出时，可见高度会减少超过 20%
        boolean isKeyboardVisible = (heightDiff / (double)screenHeight) < 0.8d;
        if (isKeyboardVisible != keyboardVisible) {
          listener.onKeyboardToggled(isKeyboardVisible);
        }
        keyboardVisible = isKeyboardVisible;
      }
    });
  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_cui_chat_old1;
  }

  /**
   * "redopen" adds the "red packet received" notice (type 111). "qingchu" empties only the shown
   * list, leaving stored messages as they are. "ckdhnum" just refreshes the rows.
   */
  class CommandReceiver extends BroadcastReceiver {
    CommandReceiver() {
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
      if ("redopen".equals(paramIntent.getAction())) {
        ChatActivityC.this.msgBean.setMsg_type(111);
        ChatActivityC.this.sendSystemMessage("您已领取" + ChatActivityC.this.chatTarget.getTousername() + "的红包", 111);
      }
      if ("qingchu".equals(paramIntent.getAction())) {
        ChatActivityC.this.messages.clear();
        ChatActivityC.this.chatAdapter.notifyDataSetChanged();
      }
      if ("ckdhnum".equals(paramIntent.getAction()))
        ChatActivityC.this.chatAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Implemented inline in initViews; addKeyboardListener calls it only when the measured keyboard
   * state changes.
   */
  public static abstract interface KeyboardListener
  {
    public abstract void onKeyboardToggled(boolean paramBoolean);
  }
}
