/*
 * Shows a floating chat preview in its own window: a tap on the collapsed button expands a body
 * that pages horizontally through recent messages of one conversation, with buttons to close, open
 * the full chat, or send a quick text reply. The conversation list and the current and last shown
 * sessions come from static fields of ChatSessionRegistry, which this view both reads and
 * rewrites. refresh() picks the conversation, fills names and avatars, fetches messages into the
 * list shared with the adapter, then messages the handler to redraw the pager and its page
 * counter. Dragging moves the window through the layout params given to setParams, so that call
 * must come before touch handling or resetWindowPosition. A 7000 ms delayed runnable dismisses the
 * whole window unless the body is visible.
 */
package com.dalvivio.zlapp.custom.floatingbtn.float_lib.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ChatSessionRegistry;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatIdleTimer;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatWindowManager;
import com.dalvivio.zlapp.custom.diqu.DividerItemDecoration;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.Hview.PagingScrollHelper;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ReclyaAdp;
import com.dalvivio.zlapp.custom.layout.ShadowLayout;
import com.dalvivio.zlapp.custom.textv.MarqueeTextView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.message.ImMessageHub;
import com.dalvivio.zlapp.tim.message2.TextChatMessage;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself with the paging helper so that page changes arrive in onPageChanged.
 */
public class FloatingChatView extends FrameLayout implements PagingScrollHelper.OnPageChangeListener {
    /**
     * Built by setupAdapter over the same messages list instance, so clearing and refilling that
     * list followed by notifyDataSetChanged is enough to redraw it.
     */
    ReclyaAdp adapter;

    /**
     * Position in ChatSessionRegistry.sessions of the conversation on screen; refresh resets it
     * and the send, view-chat and loadAvatar paths all index sessions with it.
     */
    int currentIndex = 0;
    FrameLayout frameLayout;
    PagingScrollHelper pagingHelper = new PagingScrollHelper();
    private TextView sendStatusText;
    private RecyclerView recyclerView;
    /**
     * Holds the fetched messages with the anchor (last) message placed last after reversal; the
     * adapter and sameMessages both read this list.
     */
    List<TIMMessage> messages = new ArrayList<>();
    /**
     * Window params supplied by setParams; drags and resetWindowPosition change x and y here and
     * push them back to the window manager.
     */
    private WindowManager.LayoutParams windowParams;
    private final WindowManager windowManager;
    /**
     * Touch point inside the view at ACTION_DOWN, kept as the offset subtracted from raw
     * coordinates while dragging.
     */
    private float downX;
    private float downY;
    /**
     * Press start and end times; their difference decides whether ACTION_UP counts as a click.
     */
    private long downTime;
    private long upTime;
    private boolean isClick;
    private boolean isPinned;
    View.OnKeyListener keyListener = null;
    ShadowLayout bodyLayout;
    /**
     * Always this view; passed to updateViewLayout as the view to move.
     */
    FloatingChatView floatView;
    private TextView numberText;
    private MarqueeTextView nameText;
    private ImageView avatarImage;
    private ImageView avatarImage2;
    private ImageView avatarImage1;
    private DividerItemDecoration dividerDecoration = null;
    /**
     * Tracks the decoration currently attached so it can be removed before the divider is added;
     * it is still null during the first setup.
     */
    private RecyclerView.ItemDecoration itemDecoration = null;

    /**
     * Delegates to the two-argument constructor, which already stores the context and performs the
     * full setup.
     */
    public FloatingChatView(Context context) {
        this(context, null);
        this.context = context;
    }

    private Context context;
    int pendingIndex = 0;
    int selectedPosition = 0;
    /**
     * Inflates the layout, wires the pager and buttons in order, then ends with refresh().
     * setupAdapter needs recyclerView, so it must stay after the findViewById that sets it.
     */
    public FloatingChatView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_littlemonk_layout, this);
        sendStatusText=findViewById(R.id.tc_sendstatus);
        floatView = this;
        nameText=findViewById(R.id.tv_name);
        numberText = findViewById(R.id.tv_num);
        bodyLayout = findViewById(R.id.llt_hf);
        bodyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes clicks on the body so they do not reach the floating button
            }
        });
        recyclerView = findViewById(R.id.ultraviewpager);
        // Horizontal list so the paging helper can snap one message per page.
        layoutManager=new LinearLayoutManager(FloatingChatView.this.context, OrientationHelper.HORIZONTAL, false);
        dividerDecoration = new DividerItemDecoration(FloatingChatView.this.context, 0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(dividerDecoration);
        itemDecoration=dividerDecoration;
        // Attaching, initializing and setting the listener on the paging helper have to happen
        // before refresh so page counts and callbacks work on the first load.
        pagingHelper.attachToRecyclerView(recyclerView);
        pagingHelper.initLayout();
        pagingHelper.setOnPageChangeListener(FloatingChatView.this);
        frameLayout = findViewById(R.id.framellt);
        setupAdapter();
        avatarImage = (ImageView)
                findViewById(R.id.float_id);
        avatarImage1 = (ImageView)
                findViewById(R.id.float_id1);
        avatarImage2 = (ImageView)
                findViewById(R.id.float_id2);
        inputEdit = (EditText)
                findViewById(R.id.circleEt);

        // Starts with only the main avatar; refresh shows the second and third avatars when there
        // are enough sessions, and the input panel stays hidden until the reply button opens it.
        avatarImage1.setVisibility(GONE);
        avatarImage2.setVisibility(GONE);
        findViewById(R.id.editTextBodyLl).setVisibility(GONE);

        // Close collapses the body, closes the chat in the registry and clears any typed draft;
        // errors are only logged.
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    collapse();
                    ChatSessionRegistry.closeChat(context);
                    inputEdit.setText("");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });

        // Toggles the reply panel; opening it hides the menu, focuses the input and forces the
        // soft keyboard. inputMethodManager is set later in the constructor, but only used once a
        // click happens.
        findViewById(R.id.sendIv1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (findViewById(R.id.editTextBodyLl).getVisibility() == VISIBLE) {
                        findViewById(R.id.editTextBodyLl).setVisibility(GONE);
                    } else {
                        findViewById(R.id.editTextBodyLl).setVisibility(VISIBLE);
                        findViewById(R.id.llt_menu).setVisibility(GONE);
                        inputEdit.setFocusableInTouchMode(true);
                        inputEdit.requestFocus();
                        inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);

                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Collapses, then opens the full chat for the session at currentIndex; an out-of-range
        // index throws and is caught here.
        findViewById(R.id.tv_chakan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    collapse();
                    ChatSessionRegistry.sessions.get(currentIndex).navigateToChat(context);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        // Shows the sending status and hides both panels before sending the text of circleEt, the
        // same view held in inputEdit.
        findViewById(R.id.sendIv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    sendStatusText.setText("正在发送中...");
                    sendStatusText.setVisibility(VISIBLE);

                    findViewById(R.id.editTextBodyLl).setVisibility(GONE);
                    findViewById(R.id.llt_menu).setVisibility(GONE);

                    sendTextMessage(((EditText) findViewById(R.id.circleEt)).getText().toString());
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Gaining focus moves a low window up, so the keyboard has room below the input.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    resetWindowPosition();
                }
            }
        });

        inputMethodManager = (InputMethodManager)
                FloatingChatView.this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        refresh();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d("dispatchKeyEvent", "dispatchKeyEvent " + event.getKeyCode());
        // A back key on any action except ACTION_UP dismisses the floating window, and the event
        // is still passed on to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                FloatWindowManager.getInstance().dismiss(context);
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Only stores the listener in keyListener; it is not handed on to the base view.
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        this.keyListener = l;
    }

    /**
     * Shows a one-based counter against the helper's page count, e.g. index 0 with 3 pages reads
     * "1/3"; with one message or none the counter is hidden.
     */
    @Override
    public void onPageChanged(int index) {
        if (messages.size() > 1) {
            numberText.setVisibility(VISIBLE);
            numberText.setText((index + 1) + "/" + pagingHelper.getPageCount());
        } else {
            numberText.setVisibility(GONE);
        }
    }

    public void setDragFlagViewVisibility(int value) {
    }
    public void setDragFlagViewText(int value) {
    }
    public void setLlt(int value) {
    }
    /**
     * Moves the window up only when y is beyond 800 px, e.g. y 900 becomes 500 while y 700 stays;
     * a null windowParams or a detached view ends in the logged exception.
     */
    public void resetWindowPosition() {
        try {
            if (windowParams.y > 800) {
                windowParams.y = 500;
                windowManager.updateViewLayout(floatView, windowParams);
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Creates a new adapter each call, but always over the shared messages list.
     */
    public void setupAdapter() {
        adapter = new ReclyaAdp(context, messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the window pauses the idle timer; every other action resumes it.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            FloatIdleTimer.pause();
        } else {
            FloatIdleTimer.resume();
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                // Movement past 5 px on either axis counts as a drag: the auto-hide is cancelled
                // and the window follows the finger.
                if (Math.abs(downX - x) > 5 || Math.abs(downY - y) > 5) {
                    handler.removeCallbacks(hideRunnable);
                    // Subtracting the down offset keeps the grabbed point under the finger, e.g.
                    // raw (300, 600) with down (40, 50) places the window at x 260, y 550.
                    windowParams.x = (int) (rawX - downX);
                    windowParams.y = (int) (rawY - downY);
                    windowManager.updateViewLayout(this, windowParams);
                    return false;

                }
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // a short press counts as a click, a longer one as a drag
                if (upTime - downTime > 150) {
                    isClick = false;
                } else {
                    isClick = true;
                }
                // Every release restarts the 7000 ms auto-hide countdown.
                handler.postDelayed(hideRunnable, 7000);

                break;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && isClick) {
            // removeCallbacksAndMessages(null) also drops queued list updates sent by refresh, not
            // only the hide runnable.
            handler.removeCallbacks(hideRunnable);
            handler.removeCallbacksAndMessages(null);
            // When expanded, a click collapses, rearms auto-hide and refreshes after 400 ms;
            // refresh then sees the body state after the collapse.
            if (bodyLayout.getVisibility() == VISIBLE) {
                collapse();
                handler.postDelayed(hideRunnable, 7000);
                bodyLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 400);
            } else {
                // When collapsed, a click expands with a scale-in animation, shows the menu
                // instead of the reply panel and makes the first session active.
                Animation a = AnimationUtils.loadAnimation(context, R.anim.scale_in1rt);
                bodyLayout.clearAnimation();
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bodyLayout.clearAnimation();
                        bodyLayout.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                if (bodyLayout.getVisibility() != VISIBLE) {
                    bodyLayout.setAnimation(a);
                }
                bodyLayout.setVisibility(VISIBLE);
                findViewById(R.id.editTextBodyLl).setVisibility(GONE);
                findViewById(R.id.llt_menu).setVisibility(VISIBLE);
                try {
                    // With no sessions, get(0) throws and the active session becomes null.
                    ChatSessionRegistry.activeSession = ChatSessionRegistry.sessions.get(0);
                } catch (Exception ex) {
                    ChatSessionRegistry.activeSession = null;
                }

            }
        }
        return true;
    }

    public void setParams(WindowManager.LayoutParams wmParams) {


        this.windowParams = wmParams;
    }

    /**
     * Builds the sender profile from the stored "tel_login" user bean, sets the job id from the
     * current conversation's draft bean, wraps the text into a message and attaches offline push
     * settings before sending.
     */
    public void sendTextMessage(String msg) {

        // Indexes sessions with currentIndex; when it is out of range the exception reaches the
        // catch of the send button.
        TukzBean tagbean = ConversationHelper.getDraftBean(ChatSessionRegistry.sessions.get(currentIndex).getConversation());

        TmkzBean tobean = new TmkzBean();
        tobean.setUtype(Integer.valueOf(UserSession.getBeanValue("tel_login", UInfoBean.class).getUtype()));
        tobean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
        tobean.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
        tobean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
        tobean.setId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        tobean.setFrom_id(UserSession.getBeanValue("tel_login", UInfoBean.class).getShenfen_info().getYtx_id());
        tobean.setJob_id(tagbean.getId());

        TIMMessage timMessage = new TextChatMessage(msg, tobean).getMessage();
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // Push extension carries the sender bean as JSON, encoded with the platform default
        // charset (UTF-8 on Android).
        settings.setExt(GsonHelper.getGson().toJson(tobean).getBytes());
        TIMMessageOfflinePushSettings.IOSSettings iosSettings = settings.getIosSettings();

        // Badge is turned off for iOS pushes and Android pushes use the custom notify mode.
        iosSettings.setBadgeEnabled(false);
        settings.setIosSettings(iosSettings);

        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();

        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);


        settings.setAndroidSettings(androidSettings);
        timMessage.setOfflinePushSettings(settings);

// Sends only when the session has a conversation; the failure callback shows a toast and leaves
// the panels hidden.
if(ChatSessionRegistry.sessions.get(currentIndex).getConversation()!=null){
    ChatSessionRegistry.sessions.get(currentIndex).getConversation().sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
        @Override
        public void onError(int i, String s) {
            UiUtils.showToast("发送失败");
        }

        @Override
        public void onSuccess(TIMMessage timMessage) {
            // On success, the status reads sent, the keyboard is hidden and the input is cleared;
            // after 1000 ms the hub is notified with a null message and the chat is closed.
            sendStatusText.setText("发送成功");

            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            inputEdit.setText("");
            sendStatusText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImMessageHub.getInstance().notifyMessage((TIMMessage) null);
                    ChatSessionRegistry.closeChat(context);
                }
            }, 1000);
        }
    });}
        // Runs right after sendMessage is called, so the hub gets the new message before the send
        // result, and also when the conversation is null.
        ImMessageHub.getInstance().notifyMessage(timMessage);
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the view.
     * Any message redraws the adapter and then the counter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            adapter.notifyDataSetChanged();
            // Posting defers the counter until after the adapter change is processed; this counter
            // divides by messages.size(), while onPageChanged uses the helper's page count.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {

                    if (messages.size() > 1) {
                        numberText.setVisibility(VISIBLE);
                        numberText.setText((pagingHelper.getPageIndex() + 1) + "/" + messages.size());
                    } else {
                        numberText.setVisibility(GONE);
                    }
                }
            });

        }
    };
    // dismisses the floating window when the chat body is not shown
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks visibility when it runs, so expanding the body before the 7000 ms delay runs
            // out keeps the window.
            if (bodyLayout.getVisibility() != VISIBLE) {
                FloatWindowManager.getInstance().dismiss(context);
            }
        }
    };
    LinearLayoutManager layoutManager;
    EditText inputEdit;

    /**
     * Cancels the auto-dismiss and also drops pending list-update messages.
     */
    public void cancelHide() {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    InputMethodManager inputMethodManager;

    /**
     * Scrolls back to the first page, plays the scale-out animation and sets the body to GONE when
     * it ends; when already GONE no animation is set and the listener never runs. Also pauses the
     * idle timer, clears the active session and hides the keyboard.
     */
    public void collapse() {
        try {
            pagingHelper.scrollToPosition(0);

            Animation a = AnimationUtils.loadAnimation(context, R.anim.scale_outrt);
            bodyLayout.clearAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bodyLayout.clearAnimation();
                    bodyLayout.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if (bodyLayout.getVisibility() != GONE) {
                bodyLayout.setAnimation(a);
            }
            FloatIdleTimer.pause();
            ChatSessionRegistry.activeSession = null;
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    public void loadAvatar(int viewItem) {
        try {
            // maps the stacked avatar slot to a session index, skipping the current one
            int itemIndex;
            // With currentIndex 1, slot 1 shows session 0 and slot 2 session 2; with currentIndex
            // 2 or more, slots show sessions 0 and 1; with currentIndex 0, slot 1 is session 1 and
            // slot 2 session 2.
            if (currentIndex == 1) {
                itemIndex = viewItem == 1 ? 0 : viewItem == 2 ? 2 : viewItem;
            } else if (currentIndex >= 2) {
                itemIndex = viewItem == 1 ? 0 : viewItem == 2 ? 1 : viewItem;
            } else {
                itemIndex = viewItem;
            }
            if (ChatSessionRegistry.sessions.get(itemIndex) != null) {
                String remark = ChatSessionRegistry.sessions.get(itemIndex).getLastMessageSummary(true);
                TukzBean fbean = null;
                // Summary is parsed only when it starts with "{"; otherwise fbean stays null, the
                // next getTouxiangurl call throws and the catch hides that avatar slot.
                if (remark.length() > 0 && remark.startsWith("{")) {
                    fbean = GsonHelper.fromJson(remark, TukzBean.class);
                }

                switch (viewItem) {
                    case 1:
                        if (fbean.getTouxiangurl() != null) {
                            ImageLoader.loadProductImageTarget(context, fbean.getTouxiangurl(), new GlideDrawableImageViewTarget(avatarImage1) {

                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                                    super.onResourceReady(resource, glideAnimation);
                                }

                            });
                        }
                        // The slot is shown even without an avatar URL, keeping whatever image the
                        // view had.
                        avatarImage1.setVisibility(VISIBLE);
                        break;
                    case 2:
                        if (fbean.getTouxiangurl() != null) {
                            ImageLoader.loadProductImageTarget(context, fbean.getTouxiangurl(), new GlideDrawableImageViewTarget(avatarImage2) {

                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                                    super.onResourceReady(resource, glideAnimation);
                                }

                            });
                        }
                        avatarImage2.setVisibility(VISIBLE);
                        break;
                }
            }
        } catch (Exception ex) {
            // Any failure, such as an index past the end of sessions, hides only the slot asked
            // for.
            ex.printStackTrace();
            switch (viewItem) {
                case 1:
                    avatarImage1.setVisibility(GONE);
                    break;
                case 2:
                    avatarImage2.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Recomputes currentIndex, resets timers and panels, updates registry bookmarks, fills the
     * header, then fetches messages asynchronously; every stage logs its own failures.
     */
    public void refresh() {

        try {
            // Starts from the first session, hides the status and cancels the hide runnable and
            // queued list updates.
            currentIndex = 0;
            sendStatusText.setVisibility(GONE);
            handler.removeCallbacks(hideRunnable);
            handler.removeCallbacksAndMessages(null);

            // While expanded, the index follows the active session found by equals; when no match
            // exists it stays 0.
            if (bodyLayout.getVisibility() == VISIBLE && ChatSessionRegistry.activeSession != null) {
                for (int i = 0; i < ChatSessionRegistry.sessions.size(); i++) {
                    if (ChatSessionRegistry.sessions.get(i).equals(ChatSessionRegistry.activeSession)) {
                        currentIndex = i;

                        break;
                    }
                }
            } else {
                // While collapsed, the reply panel is hidden and the 7000 ms auto-dismiss is
                // armed.
                findViewById(R.id.editTextBodyLl).setVisibility(GONE);
                currentIndex = 0;
                handler.postDelayed(hideRunnable, 7000);
            }
            // Keeps the menu hidden while the reply panel is open and shows it otherwise.
            if (findViewById(R.id.editTextBodyLl).getVisibility() == VISIBLE) {
                findViewById(R.id.llt_menu).setVisibility(GONE);
            } else {
                findViewById(R.id.editTextBodyLl).setVisibility(GONE);
                findViewById(R.id.llt_menu).setVisibility(VISIBLE);
            }

            try {
                // An expanded body with no active session adopts the session at currentIndex.
                if (bodyLayout.getVisibility() == VISIBLE && ChatSessionRegistry.activeSession == null) {
                    ChatSessionRegistry.activeSession = ChatSessionRegistry.sessions.get(currentIndex);
                }
                // When the shown session differs from the last one, the draft is cleared so text
                // typed for one conversation is not left in the box for another.
                if (ChatSessionRegistry.lastSession == null ||
                        !ChatSessionRegistry.lastSession.equals(ChatSessionRegistry.sessions.get(currentIndex))) {
                    ChatSessionRegistry.lastSession = ChatSessionRegistry.sessions.get(currentIndex);
                    inputEdit.setText("");
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }
            // No sessions left means nothing to show, so the window is dismissed.
            if (ChatSessionRegistry.sessions.size() == 0) {
                FloatWindowManager.getInstance().dismiss(context);
            } else {

                if (ChatSessionRegistry.sessions.get(currentIndex) != null) {
                    String remark = ChatSessionRegistry.sessions.get(currentIndex).getLastMessageSummary(true);
                    TukzBean fbean = null;
                    // fbean stays null for a non-JSON summary; the getTousername call below then
                    // throws and the outer catch ends the refresh.
                    if (remark.length() > 0 && remark.startsWith("{")) {
                        fbean = GsonHelper.fromJson(remark, TukzBean.class);
                    }
                    avatarImage1.setVisibility(GONE);
                    avatarImage2.setVisibility(GONE);

                    // Two sessions show one extra avatar; three or more show two.
                    if (ChatSessionRegistry.sessions.size() >= 2) {
                        loadAvatar(1);
                    }

                    if (ChatSessionRegistry.sessions.size() >= 3) {
                        loadAvatar(2);
                    }

                    // Names longer than 7 characters scroll as a marquee, e.g. 9 characters scroll
                    // while 5 stay centered and still.
                    nameText.setmPaused(true);
                    nameText.setText(fbean.getTousername());
                    nameText.setGravity(Gravity.CENTER_HORIZONTAL);
                    nameText.stopScroll();
                    if(fbean.getTousername().length()>7){
                        nameText.setGravity(Gravity.CENTER_VERTICAL);
                        nameText.startScroll();
                    }

                    // Touching the input resumes the idle timer; returning false leaves the touch
                    // to the EditText.
                    inputEdit.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            FloatIdleTimer.resume();
                            return false;
                        }
                    });

                    if (fbean.getTouxiangurl() != null) {


                        ImageLoader.loadProductImageTarget(context, fbean.getTouxiangurl(), new GlideDrawableImageViewTarget(avatarImage) {

                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                            }

                        });
                    }
                    try {
                        TIMConversationExt con = new TIMConversationExt(ChatSessionRegistry.sessions.get(currentIndex).getConversation());
                        // Loads and caches the last message when the session has none, because it
                        // is the anchor of the fetch.
                        if (ChatSessionRegistry.sessions.get(currentIndex).getLastMessage() == null) {
                            ChatSessionRegistry.sessions.get(currentIndex).setLastMessage(ChatSessionRegistry.sessions.get(currentIndex).loadLastMessage());
                        }

                        // Asks for up to 100 messages relative to the anchor; errors are ignored
                        // and leave the list as it was.
                        con.getMessageForward(100, ChatSessionRegistry.sessions.get(currentIndex).getLastMessage().getMessage(), new TIMValueCallBack<List<TIMMessage>>() {
                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSuccess(List<TIMMessage> timMessages) {

                                // skip reloading when the same conversation already shows these messages
                                try {
                                    // Skips the rebuild when the first shown message belongs to
                                    // the active peer and the list holds exactly the fetched
                                    // messages plus the anchor message. This avoids resetting the
                                    // pager for the same data.
                                    if (ChatSessionRegistry.activeSession != null && messages.size() > 0 &&
                                            messages.get(0).getConversation().getPeer().equals(ChatSessionRegistry.activeSession.getConversation().getPeer()) && sameMessages(timMessages, ChatSessionRegistry.sessions.get(currentIndex).getLastMessage().getMessage())) {
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Rebuilds as anchor then fetched, then reverses: anchor A
                                    // with fetched [m1, m2] gives [A, m1, m2] and then [m2, m1,
                                    // A].
                                    messages.clear();
                                    messages.add(ChatSessionRegistry.sessions.get(currentIndex).getLastMessage().getMessage());
                                    messages.addAll(timMessages);
                                    Collections.reverse(messages);

                                    // The list redraw is left to the handler instead of being done
                                    // in this callback.
                                    handler.sendEmptyMessage(0);

                                } catch (Exception e) {
                                    // Any failure while rebuilding dismisses the whole window.
                                    FloatWindowManager.getInstance().dismiss(context);
                                }

                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // true when the shown list is the fetched list reversed, followed by the anchor
    private boolean sameMessages(List<TIMMessage> fetched, TIMMessage anchor) {
        // Compares by message id and order: messages [m2, m1, A] with fetched [m1, m2] and anchor
        // A pass the size check (3 - 1 = 2), the last-item check and both index pairs, so this
        // returns true.
        if (messages.size() - 1 != fetched.size()) return false;
        if (!messages.get(messages.size() - 1).getMsgId().equals(anchor.getMsgId())) return false;
        for (int i = 0; i < fetched.size(); i++) {
            if (!messages.get(fetched.size() - 1 - i).getMsgId().equals(fetched.get(i).getMsgId())) return false;
        }
        return true;
    }

    /**
     * Posted so the body already has layout params when they are changed; the cast assumes the
     * body's parent is a RelativeLayout.
     */
    public void adjustBodyWidth() {
        post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bodyLayout.getLayoutParams();
                // Width is Zlapp.instance minus 100 dp in pixels, e.g. 1080 minus 300 at density 3
                // gives 780, placed 4 dp right of framellt.
                layoutParams.width = Zlapp.instance - DensityUtils.dp2px(context, 100);
                layoutParams.leftMargin = DensityUtils.dp2px(context, 4);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.framellt);
                bodyLayout.setLayoutParams(layoutParams);
            }
        });

    }


}
