/*
 * Shows a paged feed of circle posts in a SuperRecyclerView and lets the user like, comment on,
 * reply to and delete posts, and send a numeric amount to a post, all inline. A CirclePresenter
 * does the network work and answers through the CircleView callbacks with raw JSON strings, which
 * this activity parses with GsonHelper and applies to circleList and the adapter. Paging is driven
 * by the shared cursor field. An empty cursor makes the next listZlq call a first-page load: its
 * response clears the list and is cached per circleType, and that cache, together with the
 * in-memory CircleListState saved in onPause, lets refreshItems redraw the list before the network
 * answers. A bottom input panel with an emoji pager is shared by all posts; replyTarget records
 * which post or comment it is answering, and the keyboard measurements scroll that row to sit just
 * above the keyboard. onActivityResult applies the outcome of the detail and editor screens, using
 * pendingPosition to find the affected row.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.adp.CircleAdapter;
import com.dalvivio.zlapp.Personalui.allcircle.adp.OnCircleActionListener;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.allcircle.state.CircleListState;
import com.dalvivio.zlapp.Personalui.allcircle.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.frament.job.CurrpinglunAty;
import com.dalvivio.zlapp.Personalui.frament.job.JobpinglunDeatilAty;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageListener;
import com.dalvivio.zlapp.Personalui.frament.mine.MineStatusRelay;
import com.dalvivio.zlapp.Personalui.frament.mine.ShareHelper;
import com.dalvivio.zlapp.Personalui.money.MoneyChargeActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonDeatilAty1;
import com.dalvivio.zlapp.Personalui.mzoon.RecordLifeActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.ImageDownloadTask;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean.DataBeanX;
import com.dalvivio.zlapp.bean.allciecle.PInglunBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper2;
import com.dalvivio.zlapp.custom.popuwindow.MessageActionPopup;
import com.dalvivio.zlapp.custom.popuwindow.ZlqRedpopuwindow;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import rx.Subscriber;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AllcircleAty_new extends BaseAty1 implements CircleView, MineMessageListener {

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.editTextBodyLl)
    LinearLayout edittextbody;
    @BindView(R.id.sendIv)
    TextView sendIv;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn1)
    LinearLayout baseTopRightBtn1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.tv_job_main)
    TextView tvJobMain;
    @BindView(R.id.tv_job_main1)
    TextView tvJobMain1;
    @BindView(R.id.tv_message_main)
    TextView tvMessageMain;
    @BindView(R.id.tv_message_main_msg)
    TextView tvMessageMainMsg;
    @BindView(R.id.tv_mine_main)
    TextView tvMineMain;
    @BindView(R.id.iv_fload)
    ImageView ivFload;
    @BindView(R.id.ll_navigation_main)
    LinearLayout llNavigationMain;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;

    private CircleAdapter adapter;
    /**
     * Set to true each time the ad popup opens; the first share result ("2") from that popup calls
     * preload and clears it, so further share taps in the same popup do not preload again.
     */
    boolean adShown = true;
    /**
     * Backing list handed to adapter.setItems; pages are appended to it, a first-page response
     * clears it, and locally created posts are inserted at index 0.
     */
    List<DataBeanX.CIRCLEDataBean> circleList = new ArrayList<>();
    /**
     * Paging position sent to listZlq. It is set to the response's tm after each page, and reset
     * to empty wherever a reload from the top is wanted (refresh, title tap, deletions), which
     * makes showSearchResults treat the next response as page one.
     */
    String cursor = "";
    /**
     * Replaced by the server's page_size on each page; notifyItemsChanged and
     * CircleListState.loadMoreIfNeeded use it to size the last page.
     */
    int pageSize = 30;
    /**
     * 1 while a popup announced through setPopupCallback is open; onComment and onCircleAction
     * return at once in that state so a tap behind the popup does not open the input panel or
     * another screen.
     */
    int replyMode = 0;
    /**
     * Measurements feeding computeScrollOffset: rootHeight is the root view height, keyboardHeight
     * the part of it hidden by the keyboard, inputPanelHeight the panel height (plus a 200 dp
     * margin when set by adjustForKeyboard), childHeight the height of the row being answered.
     */
    private int rootHeight, keyboardHeight, inputPanelHeight, childHeight;
    /**
     * Overwritten in initViews with 240 dp in pixels; onScrolled splits it into thirds to fade the
     * toolbar in.
     */
    int scrollThreshold = 600;

    /**
     * Key for the cached first-page JSON in UserSession, chosen in initViews from utype2 values 1
     * to 4; for any other value it stays empty.
     */
    String circleType = "";
    /**
     * Row position, as reported by the adapter, of the post opened in MzoonDeatilAty1; the item
     * index used in onActivityResult is one less. -1 means no post is pending, and every result
     * branch resets it to -1 after use.
     */
    int pendingPosition = -1;
    /**
     * JSON array text of the pictures for a locally inserted post, built in onActivityResult and
     * stored with setPics_str.
     */
    String picsJson = "";
    ArrayList<String> picList = new ArrayList<>();
    private EmojiPanel emojiHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Describes what the input panel answers: quality is the comment index inside the post's
     * comment list, text the user name shown in the hint, width the post position, and height the
     * kind of target, where 2 means a reply to a comment.
     */
    ShareInfo replyTarget;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private AllnumReceiver numReceiver;
    /**
     * Distance in pixels from the bottom of the tapped comment to the bottom of its row, computed
     * by measureReplyTarget and added by computeScrollOffset for replies.
     */
    private int commentOffset;//内置评论列表需要滚动的距离
    /**
     * Created on the main thread, so messages sent here from the image download thread show their
     * toasts on the UI thread; what 193 is the code given to EmojiPanel, and each what value
     * matches only one of the two switches.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    UiUtils.showToast("保存成功");
                    break;
                case 102:
                    UiUtils.showToast("保存失败");
                    break;
                default:
                    break;
            }
            switch (msg.what) {
                case 193:
                    emojiHelper.handleMessage(msg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the "aAllnum" broadcast registered in initData: it zeroes the adapter's unread
     * count and reloads the feed from the first page through refreshListener. Any exception thrown
     * while doing this is caught and ignored.
     */
    class AllnumReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("aAllnum".equals(action)) {
                try {
                    if (adapter!=null){
                        adapter.setUnreadMsgCount(0);
                        adapter.notifyDataSetChanged();
                        if (recyclerView!=null){
                            recyclerView.setRefreshing(true);
                        }
                        refreshListener.onRefresh();

                    }
                }catch (Exception ex){

                }
            }
        }
    }

    /**
     * Posted five seconds after the floating button is hidden during an upward scroll; it is
     * removed before being posted again so that only one delayed hide is pending.
     */
    Runnable hideFloatRunnable = new Runnable() {
        @Override
        public void run() {
            ivFload.setVisibility(View.GONE);
        }
    };

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar starts fully transparent; the scroll listener in initData fades it in as the
        // first row scrolls away.
        findViewById(R.id.toolbarMine).setBackgroundColor(getResources().getColor(R.color.transparent));//标题栏背景透明
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A background image URL kept in preferences is pushed to the adapter on every resume;
        // onDestroy and a successful onMessage clear that entry.
        if (!StringUtils.isEmpty(SpUtils.getString("tel_login", "aminebgimg", ""))) {
            adapter.setBackgroundUrl(SpUtils.getString("tel_login", "aminebgimg", ""));
            adapter.notifyDataSetChanged();
        }
        try {
            // Unread badge: a count of 0 or less hides it, 1 to 99 shows the number, anything
            // larger shows "99+" (150 becomes "99+", 7 stays "7"). A value that does not parse as
            // an integer throws, is caught, and leaves the badge as it was.
            int count = Integer.parseInt(UserSession.getMsgNum());
            if (count > 0) {
                tvMessageMainMsg.setVisibility(View.VISIBLE);
                if (count > 99) {
                    tvMessageMainMsg.setText("99+");
                } else {
                    tvMessageMainMsg.setText(String.valueOf(count));
                }
            } else {
                tvMessageMainMsg.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void showDetail(String bean) {
        MsgBean data = GsonHelper.fromJson(bean, MsgBean.class);
        // On success the list is reloaded from the first page, and trimCacheDir runs on the
        // secondary image cache directory first.
        if (data.getResult_status() == 1) {
            cursor = "";
            trimCacheDir(ImageFileUtils.secondaryCacheDirName, 1);
            ((CirclePresenter) presenter).listZlq(cursor);
        }
    }

    @Override
    public void showSearchResults(String bean) {
        //刷新;清除数据;
        if (StringUtils.isEmpty(cursor)) {
            circleList.clear();
            UserSession.setCircle(circleType, bean);
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
        AllCircleBean data = GsonHelper.fromJson(bean, AllCircleBean.class);
        if (data.getResult_status() == 1) {
            // The new-post count is applied before the page check, so it is updated even when the
            // page holds no items.
            adapter.setNewMsgCount(data.getData().getNew_zlq_count());
            if (data.getData().getData() != null) {
                pageSize = data.getData().getPage_size();
                circleList.addAll(data.getData().getData());
                // The server's tm becomes the next cursor; an empty value tells the load-more
                // listener that no page follows.
                cursor = data.getData().getTm();
                if (data.getData().getBackground_img() != null) {
                    adapter.setBackgroundUrl(data.getData().getBackground_img());
                    // Kept in CircleListState so that refreshItems can restore the background
                    // together with the saved rows.
                    CircleListState.getInstance().lastTime = data.getData().getBackground_img();
                }
                adapter.setUnreadMsgCount(data.getData().getXiaoxi_count());
                adapter.setMessageImageUrl(data.getData().getXiaoxi_avatar());
            }
        } else {
            UiUtils.showToast(data.getResult_str());
            // Any status other than 1 goes to handleLogoutStatus as a string code, which decides
            // whether the session must end.
            UserSession.handleLogoutStatus(this, data.getResult_status() + "");
        }

        // The load-more listener is attached only once the list holds more than 30 rows: a single
        // 30-row page is not enough, a second page (60 rows) is. The trailing 1 is the number of
        // remaining items at which SuperRecyclerView asks for more.
        if (circleList.size() > 30) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                    // An empty cursor means there is no next page, so the spinner is stopped.
                    // Skipped while a pull-to-refresh is already running, so that two page
                    // requests never share the same cursor.
                    if (StringUtils.isEmpty(cursor)) {
                        recyclerView.hideMoreProgress();
                    } else if (!recyclerView.getSwipeToRefresh().isRefreshing()) {
                        recyclerView.setRefreshing(true);
                        ((CirclePresenter) presenter).listZlq(cursor);
                    }
                }
            }, 1);
        }
        // The adapter is given the whole list again and fully redrawn, since the first page may
        // have replaced every row.
        adapter.setItems(circleList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String bean) {
        MsgBean data = GsonHelper.fromJson(bean, MsgBean.class);
        if (data.getResult_status() == 1) {
            // Success removes the stored background URL so onResume no longer re-applies it.
            SpUtils.clearPrefs("tel_login", "aminebgimg", "");
        } else {
            UiUtils.showToast(data.getResult_str());
        }
    }

    /**
     * These CircleView callbacks have empty bodies, so the presenter's results for replies,
     * comments, deletes, follows, likes, shares, reports and blocks change nothing on this screen.
     */
    @Override
    public void onReplyDone(String bean, int position) {

    }

    @Override
    public void onReplyResult(String bean) {

    }

    @Override
    public void onCommentDone(String bean, int position) {

    }

    @Override
    public void onDeleteDone(String bean) {

    }

    @Override
    public void onFollowDone(String bean) {

    }

    @Override
    public void onLikeDone(String bean) {

    }

    @Override
    public void onShareDone(String bean) {

    }

    @Override
    public void onReportDone(String bean) {

    }

    @Override
    public void onBlockDone(String bean) {

    }

    @Override
    protected void onDestroy() {
        // Removes this activity as the MineStatusRelay listener set in initViews, so the relay no
        // longer calls into a destroyed screen.
        MineStatusRelay.setListener(null);
        // The receiver is only registered in initData, so the null check covers a destroy that
        // happens before initData ran.
        if (numReceiver!=null){
            unregisterReceiver(numReceiver);
        }
        SpUtils.clearPrefs("tel_login", "aminebgimg", "");
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allcircleaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Converts 240 dp to pixels for the current screen, for example 720 px at a density of 3.
        scrollThreshold = DensityUtils.dpToPx(this, 240);
        // utype2 must be numeric or parseInt throws. Each of the four cases picks the cache key
        // for circleType, hides one of the two job tabs, hides the bottom bar and wires the tabs
        // to openCircleMenu codes specific to that type.
        switch (Integer.parseInt(UserSession.getUtype2())) {
            case 1:
                circleType = "circle";
                tvJobMain1.setVisibility(View.GONE);

                //底部
                llNavigationMain.setVisibility(View.GONE);
                tvJobMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 4);
                    }
                });
                tvMessageMain.setOnClickListener(view -> openMessage(view));
                tvMineMain.setOnClickListener(view -> openMine(view));

                break;
            case 2:
                circleType = "circle1";
                tvJobMain.setVisibility(View.GONE);

                //底部
                llNavigationMain.setVisibility(View.GONE);
                tvJobMain1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 1);
                    }
                });
                tvMessageMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 2);
                    }
                });
                tvMineMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 3);
                    }
                });
                break;

            case 3:
                circleType = "circleju";
                tvJobMain1.setVisibility(View.GONE);

                //底部
                llNavigationMain.setVisibility(View.GONE);
                tvJobMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 10);

                    }
                });
                tvMessageMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 11);
                    }
                });
                tvMineMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 12);
                    }
                });
                break;
            case 4:
                circleType = "circlej";
                tvJobMain.setVisibility(View.GONE);

                //底部
                llNavigationMain.setVisibility(View.GONE);
                tvJobMain1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 7);
                    }
                });
                tvMessageMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 8);
                    }
                });
                tvMineMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openCircleMenu(AllcircleAty_new.this, 9);
                    }
                });
                break;


        }
        baseTopLeftBtn.setOnClickListener(view -> goBack(view));
        baseTopRightBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the back button, this sends "showone_zd" and closes with no exit
                // animation.
                sendBroadcastAction("showone_zd");
                finish();
                overridePendingTransition(0, 0);
            }
        });
        baseTopText1.setText(AppConstants.chatName + "圈");
        baseTopText1.setOnClickListener(view -> scrollToTop(view));
        MineStatusRelay.setListener(this);
        // When the base class reports it is ready, the input panel is closed so the screen opens
        // with the feed only.
        setReadyCallback(new ReadyCallback() {
            @Override
            public void onReady() {
                setInputState(View.GONE, replyTarget);
            }
        });
        circleEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text field while the emoji pager is open closes the pager and
                // restores the face icon; returning false lets the EditText still handle the touch
                // and raise the keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (llEmoji.getVisibility() == View.VISIBLE) {
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                        llEmoji.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });

        //发布说说按钮
        imgShare.setImageResource(R.mipmap.app_circlefabtn);
        baseTopRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users whose utype is "1" must have complete job information before posting;
                // others go straight to the editor. Request code 1 is answered in onActivityResult
                // with result 100 or 107.
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (UserSession.isJobInfoComplete()) {//基本信息是否完善
                        startActivityForResultByClass(RecordLifeActivity.class, 1);
                    } else {
                        showCompleteResumeDialog();
                    }
                } else {
                    startActivityForResultByClass(RecordLifeActivity.class, 1);
                }
            }
        });
        // Starts the layout listener that detects keyboard height changes and keeps the answered
        // row above the keyboard.
        observeKeyboard();
        setPopupCallback(new PopupCallback() {
            @Override
            public void onPopupShow() {
                // While a popup is showing, replyMode 1 blocks comment and navigation taps, the
                // input panel is closed and the list is realigned.
                replyMode = 1;
                setInputState(View.GONE, replyTarget);
                adjustForKeyboard(circleEt);
            }

            @Override
            public void onPopupDismiss() {
                replyMode = 0;
            }
        });
        PhoneLinkifier.setPhoneClickListener(new PhoneLinkifier.PhoneClickListener() {
            @Override
            public void onPhoneClick(String s, Context context) {
                // The flag makes onComment and onCircleAction ignore taps while the permission
                // flow for a tapped phone number is in progress.
                isPermissionDialogShowing = true;
                ViewGroup cl = ((ViewGroup) AllcircleAty_new.this.findViewById(android.R.id.content));
                final View contentChild = cl.getChildAt(0);
                try {
                    final View decorView = ((Activity) context).getWindow().peekDecorView();
                    if (decorView != null) {
                        setKeyboardMode(decorView, MODE_HIDE);
                    }
                    // All four permissions are requested; only when they are granted is the action
                    // popup for the number shown at the bottom of the content view, with the
                    // window dimmed until it is dismissed.
                    final String[] array1 = {"android.permission.SEND_SMS", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.CALL_PHONE"};
                    if (!StringUtils.isEmpty(s)) {
                        final MessageActionPopup actionPopup = new MessageActionPopup(context, s);
                        setPermissionRationale(array1, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话,通讯录和短信\" 权限。\n最后点击两次后退按钮，即可返回。");
                        // The callback is set before checkPermissions so that the result of that
                        // check reaches it.
                        setPermissionCallback(new PermissionResultListener() {
                            @Override
                            public void onPermissionResult(boolean isIt) {
                                if (isIt) {
                                    if (decorView != null) {
                                        setKeyboardMode(decorView, MODE_HIDE);
                                    }
                                    actionPopup.showAtLocation(contentChild, Gravity.BOTTOM, 0, 0);//在页面底部显示
                                    actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        //设置popupwindow关闭时的动作
                                        @Override
                                        public void onDismiss() {
                                            // Dismissing the popup goes through popupCallback,
                                            // which sets replyMode back to 0 and so unblocks taps
                                            // on the list.
                                            if (popupCallback != null) {
                                                popupCallback.onPopupDismiss();
                                            }
                                            restoreWindowAlpha(context);
                                        }
                                    });
                                    dimWindow(context);//设置pop背景
                                }
                            }
                        });

                        // The keyboard is hidden before, during and after the permission check,
                        // because a dialog shown here can bring it back.
                        checkPermissions();
                        if (decorView != null) {
                            setKeyboardMode(decorView, MODE_HIDE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示表情界面
                setKeyboardMode(circleEt, MODE_HIDE);
                ivFace.setVisibility(View.GONE);
                ivKeybordRight.setVisibility(View.VISIBLE);
                ivKeybordRight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llEmoji.setVisibility(View.VISIBLE);
                        adjustForKeyboard(llEmoji);
                    }
                }, 100);
            }
        });
        ivKeybordRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llEmoji.setVisibility(View.GONE);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                //显示键盘
                getFocus(circleEt);
                setKeyboardMode(circleEt, MODE_SHOW);
            }
        });
        // 193 is the message code EmojiPanel uses with this handler; handleMessage forwards that
        // code back to the panel.
        emojiHelper = new EmojiPanel(this, this, 193, handler, circleEt);
        addKeyboardListener(this, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible) {
                // When the keyboard appears the emoji pager is closed; when it disappears the list
                // is realigned for the panel alone.
                if (visible) {
                    ivFace.setVisibility(View.VISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    llEmoji.setVisibility(View.GONE);
                } else {
                    adjustForKeyboard(circleEt);
                }
            }
        });
    }

    private void openMessage(View view) {
        AppNavigator.openCircleMenu(AllcircleAty_new.this, 5);
    }

    private void openMine(View view) {
        AppNavigator.openCircleMenu(AllcircleAty_new.this, 6);
    }

    /**
     * Sends "showone" so another screen can react before this activity finishes.
     */
    private void goBack(View view) {
        sendBroadcastAction("showone");
        finish();
    }

    private void scrollToTop(View view) {
        // Only when the list is not already at the top: it resets the cursor, jumps to row 0 and
        // reloads page one with the spinner shown.
        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            cursor = "";
            layoutManager.scrollToPositionWithOffset(0, 0);
            recyclerView.setRefreshing(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child consumed close the emoji pager and realign the list. Exceptions
        // are printed so the event still reaches super.
        try {
            adjustForKeyboard(circleEt);
            ivKeybordRight.setVisibility(View.GONE);
            llEmoji.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Saves the rows, scroll position and cursor in the CircleListState singleton;
            // refreshItems uses them to restore this screen the next time it is created.
            CircleListState.getInstance().saveListState(
                    circleList,
                    recyclerView,
                    layoutManager,
                    cursor
            );
            llEmoji.setVisibility(View.GONE);
            ivKeybordRight.setVisibility(View.GONE);
            setKeyboardMode(circleEt, MODE_HIDE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initData() {
        numReceiver = new AllcircleAty_new.AllnumReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver stays registered until onDestroy unregisters it.
        filter.addAction("aAllnum");
        registerReceiver(numReceiver, filter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DivItemDecoration(2, true));
        // The load-more progress view is stretched to the full list width.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input panel is open, the first touch on the list only closes it;
                // returning true stops that touch from scrolling or tapping a row.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    setInputState(View.GONE, replyTarget);
                    return true;
                }
                return false;
            }
        });
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setRefreshing(true);
                // An empty cursor makes the presenter fetch page one and makes showSearchResults
                // replace the list and refresh the cache.
                cursor = "";
                ((CirclePresenter) presenter).listZlq(cursor);
            }
        };
        recyclerView.setRefreshListener(refreshListener);
        adapter = new CircleAdapter(this);
        // 传递点击事件
        adapter.setPositionListener(new PositionListener() {
            @Override
            public void onPositionChanged(int position) {//删除某一行
                // Removes the row the adapter reports and redraws the whole list.
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setListener(new CircleAdapter.CircleActionListener() {
            @Override
            public void onMessageRead() {
                try {
                    // Rewrites the cached first-page JSON with an unread count of 0, so a later
                    // restore from cache does not show the badge again. A missing or unreadable
                    // cache throws, and the exception is printed.
                    String cirStr = UserSession.getCircle(circleType);
                    AllCircleBean data = GsonHelper.fromJson(cirStr, AllCircleBean.class);
                    data.getData().setXiaoxi_count(0);
                    Gson gson = new Gson();
                    String circleStr = gson.toJson(data);
                    UserSession.setCircle(circleType, circleStr);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCommentLongClick(View view, final PinglunListBean pbean, int position, final String msg, int parentIndex, final DataBeanX.CIRCLEDataBean bean, final boolean isAuthor) {
                // Long-pressing a comment offers copy, which puts the text on the clipboard, and
                // delete; isAuthor is passed to the popup helper along with both callbacks.
                ChatPopupHelper2.showChatPopupWithCancel(view, currentActivity, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(msg);
                    }
                }, new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {//删除评论
                        showLoading("");
                        Observable call = null;
                        TokenApiService aInstance = new TokenApiService();
                        // The delete endpoint depends on the post's k_type: 1 and 2 have their own
                        // endpoints, while 0 and any other value use the kongjian endpoint.
                        switch (bean.getK_type()) {
                            case 0:
                                call = aInstance.deleteKongjianComment(pbean.getId());
                                break;
                            case 1:
                                call = aInstance.deleteResumeComment(pbean.getId());
                                break;
                            case 2:
                                call = aInstance.deleteJobComment(pbean.getId());
                                break;
                            default:
                                call = aInstance.deleteKongjianComment(pbean.getId());
                                break;
                        }
                        if (call == null) {
                            return;
                        }
                        call.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoading();
                                        // On a failed request the loading dialog is closed and
                                        // onReset is called, whose body is empty here.
                                        onReset();
                                    }

                                    @Override
                                    public void onNext(Object s) {
                                        onCommentDeleted((String) s);
                                    }

                                    public void onCommentDeleted(String bean) {
                                        MsgBean data = GsonHelper.fromJson(bean, MsgBean.class);
                                        // On success the comment at position is removed from the
                                        // post at parentIndex and the post's pl count is reduced
                                        // by one, so 5 becomes 4.
                                        if (data.getResult_status() == 1) {
                                            DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(parentIndex);
                                            post.getLog_info().getPinglun_list().remove(position);
                                            post.getLog_info().setPl(post.getLog_info().getPl() - 1);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            UiUtils.showToast(data.getResult_str());
                                        }
                                    }
                                });
                    }
                }, isAuthor);
            }

            @Override
            public void onPraise(int parentIndex, int itemType, int position) {

                // Same gate as the post button: utype "1" users with incomplete job information
                // get the completion dialog and nothing is sent.
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {//基本信息是否完善
                        showCompleteResumeDialog();
                        return;
                    }
                }

                // The post is found by position, while the presenter receives parentIndex and
                // itemType. k_type 0 and 5 share one presenter call, 1 and 2 have their own, and
                // any other value sends nothing but still changes the list locally.
                DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(position);
                switch (post.getK_type()) {
                    case 0:
                        ((CirclePresenter) presenter).likeKongjianRecord(parentIndex, itemType);
                        break;
                    case 1:
                        ((CirclePresenter) presenter).likeResume(itemType);
                        break;
                    case 2:
                        ((CirclePresenter) presenter).likeJob(itemType);
                        break;
                    case 5:
                        ((CirclePresenter) presenter).likeKongjianRecord(parentIndex, itemType);
                        break;
                }
                //改变用的对象
                ZanListBean zbean = new ZanListBean();
                zbean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                zbean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                zbean.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                if (post.getLog_info().getZan_list() == null) {
                    post.getLog_info().setZan_list(new ArrayList<>());
                }
                post.getLog_info().getZan_list().add(zbean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelPraise(int parentIndex, int itemType, int position) {
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {//基本信息是否完善
                        showCompleteResumeDialog();
                        return;
                    }
                }

                DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(position);
                // The post's k_type picks the unlike call, with 0 and 5 sharing the kongjian call.
                switch (post.getK_type()) {
                    case 0:
                        ((CirclePresenter) presenter).unlikeKongjianRecord(parentIndex, itemType);
                        break;
                    case 1:
                        ((CirclePresenter) presenter).unlikeJob(itemType);
                        break;
                    case 2:
                        ((CirclePresenter) presenter).unlikeResume(itemType);
                        break;
                    case 5:
                        ((CirclePresenter) presenter).unlikeKongjianRecord(parentIndex, itemType);
                        break;
                }
                //改变用的对象
                if (post.getLog_info().getZan_list() != null) {
                    for (int i = 0; i < post.getLog_info().getZan_list().size(); i++) {
                        if (UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(post.getLog_info().getZan_list().get(i).getRealname())
                                && post.getLog_info().getZan_list().get(i).getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                            post.getLog_info().getZan_list().remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onTextSubmit(int parentIndex, int itemType, String text, int position) {
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {//基本信息是否完善
                        showCompleteResumeDialog();
                        return;
                    }
                }

                DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(position);
                // The user cannot send an amount to their own post, compared by uid.
                if (post.getLog_info().getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                    UiUtils.showToast("不能给自己打赏");
                    return;
                } else if (Double.valueOf(text) > UserSession.getBeanValue("tel_login", UInfoBean.class).getJine()) {
                    dialogShow.showRechargeDialog(text, new DialogShow.ResultCallback() {
                        @Override
                        public void onResult2(String result) {
                            if (result.equals("1")) {
                                startActivityPlain(MoneyChargeActivity.class);
                            }
                        }
                    });
                } else {
                    showLoading("");
                    // The presenter call depends on k_type, with 0 and 5 sharing one; the answer
                    // arrives in showPostResult with the post's position.
                    switch (post.getK_type()) {
                        case 1:
                            ((CirclePresenter) presenter).dislikePost(itemType, text, position);
                            break;
                        case 2:
                            ((CirclePresenter) presenter).replyToPost(itemType, text, position);
                            break;
                        case 0:
                        case 5:
                            ((CirclePresenter) presenter).publishPostAndNotify(parentIndex, itemType, text, position);
                            break;
                    }
                }
            }

            @Override
            public void onImageLongClick(View view, final String imgUrl) {
                ChatPopupHelper2.showChatPopup(view, AllcircleAty_new.this, "保存", new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        //启动下载线程，实现文件的下载的保存
                        ImageDownloadTask idt = new ImageDownloadTask(AllcircleAty_new.this, imgUrl, new ImageDownloadTask.ImageLoadCallback() {
                            @Override
                            public void onFileLoaded(File file) {
                                handler.sendEmptyMessage(101);
                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                handler.sendEmptyMessage(101);
                            }

                            @Override
                            public void onFailure() {
                                handler.sendEmptyMessage(102);
                            }

                        });
                        new Thread(idt).start();
                    }
                });
            }

            @Override
            public void onComment(int deleteType, int parentIndex, int itemType, String userName, int position, int type, int lengthType) {
                try {
                    if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                        if (!UserSession.isJobInfoComplete()) {//基本信息是否完善
                            showCompleteResumeDialog();
                            return;
                        }
                    }

                    // Ignored while a popup or the phone permission flow is open. Otherwise
                    // replyTarget is rebuilt from the tapped item before the panel opens, because
                    // setInputState measures the row from it.
                    if (replyMode == 1 || isPermissionDialogShowing) return;
                    replyTarget = new ShareInfo();
                    replyTarget.quality = lengthType;
                    replyTarget.text = userName;
                    replyTarget.width = position;
                    replyTarget.height = type;

                    setInputState(View.VISIBLE, replyTarget);
                    DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(position);
                    if (type == 2) {
                        circleEt.setHint("回复:" + userName);
                    } else {
                        circleEt.setHint("评论");
                    }
                    // Replaces whatever send listener the button had with one bound to this post
                    // and target; k_type picks the presenter call, with 0 and 5 sharing editPost,
                    // and the answer arrives in showEditResult.
                    sendIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (StringUtils.isEmpty(circleEt.getText().toString())) {
                                UiUtils.showToast("评论不能为空");
                            } else {
                                showLoading("");
                                switch (post.getK_type()) {
                                    case 1:
                                        ((CirclePresenter) presenter).addResumeComment(parentIndex, itemType, circleEt.getText().toString(), position);
                                        break;
                                    case 2:
                                        ((CirclePresenter) presenter).addJobComment(parentIndex, itemType, circleEt.getText().toString(), position);
                                        break;
                                    case 0:
                                    case 5:
                                        ((CirclePresenter) presenter).editPost(deleteType, parentIndex, itemType, circleEt.getText().toString(), position);
                                        break;
                                }
                            }
                        }
                    });

                } catch (Exception ex) {
                    // Any exception while preparing the reply, such as a bad position, ends with
                    // this toast instead of opening the panel.
                    UiUtils.showToast("评论失败");
                }
            }

            @Override
            public void onItemClick2(int position, DataBeanX.CIRCLEDataBean bean) {
                // k_type 1 and 2 open their own comment screens by id; 0 and 5 open
                // MzoonDeatilAty1 for a result with request code 101.
                switch (bean.getK_type()) {
                    case 1:
                        Bundle bbb = new Bundle();
                        bbb.putInt("id", bean.getLog_info().getId());
                        startActivityWithExtras(CurrpinglunAty.class, bbb);
                        break;
                    case 2:
                        Bundle b = new Bundle();
                        b.putInt("id", bean.getLog_info().getId());
                        startActivityWithExtras(JobpinglunDeatilAty.class, b);
                        break;
                    case 0:
                    case 5:
                        Bundle bb = new Bundle();
                        bb.putSerializable("bean", bean);
                        pendingPosition = position;

                        // Posts marked "刚刚" are the ones inserted locally by onActivityResult,
                        // which are built without an id, so no detail screen is opened for them.
                        if (!bean.getLog_info().getIntime().equals("刚刚")) {
                            bb.putInt("id", bean.getLog_info().getId());
                            startActivityWithBundleForResult(MzoonDeatilAty1.class, bb, 101);//跳转到详情
                        }
                        setInputState(View.GONE, replyTarget);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemDelete(int position, DataBeanX.CIRCLEDataBean bean) {
                Bundle bb = new Bundle();
                bb.putSerializable("bean", bean);
                // Opens RecordLifeActivityzf with the post, using request code 1; its result is
                // handled by the 100 and 107 branches of onActivityResult.
                startActivityWithBundleForResult(RecordLifeActivityzf.class, bb, 1);
            }
        });
        recyclerView.setAdapter(adapter);

        // Second listener, of a different type, for taps on a row's own content.
        adapter.setListener(new OnCircleActionListener() {
            @Override
            public void onCircleAction(int position, int type, int id, DataBeanX.CIRCLEDataBean bean) {
                if (replyMode == 1 || isPermissionDialogShowing) return;
                Bundle b = new Bundle();
                switch (type) {
                    case 1:
                        b.putInt("id", id);
                        AppNavigator.openResumeDetail(currentActivity, b);
                        break;
                    case 2:
                        b.putInt("id", id);
                        AppNavigator.openJobDetail(currentActivity, b);
                        break;
                    case 100:
                        adShown = true;
                        ZlqRedpopuwindow pop = new ZlqRedpopuwindow(AllcircleAty_new.this, bean, new DialogShow.ResultCallback() {
                            @Override
                            public void onResult2(String result) {
                                // An empty result or "1" restores the window brightness. "1" also
                                // resets the first ad's timer to its total seconds in the live
                                // list and marks hash_str "1" in the cached JSON at the same
                                // index, so a restore from cache keeps that state; any failure
                                // there is printed.
                                if ("".equals(result) || "1".equals(result)) {
                                    brightenWindow();// 背景变亮
                                }
                                if ("1".equals(result)) {
                                    try {
                                        DataBeanX.CIRCLEDataBean ad = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(position);
                                        ad.getAd().get(0).setTimer_sec(
                                                ad.getAd().get(0).getTotal_sec()
                                        );
                                        AllCircleBean data = GsonHelper.fromJson(UserSession.getCircle(circleType), AllCircleBean.class);
                                        data.getData().getData().get(position).getAd().get(0).setHash_str("1");
                                        Gson gson = new Gson();
                                        String circleStr = gson.toJson(data);
                                        UserSession.setCircle(circleType, circleStr);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                if ("2".equals(result)) {
                                    if (adShown) {
                                        adShown = false;
                                        ((CirclePresenter) presenter).preload();
                                    }
                                    // Share result: the share board is opened with ShareHelper's
                                    // content, and on success the dialog's buttons are refreshed.
                                    setShareCallback(new ShareCallback() {
                                        @Override
                                        public void onShareSuccess() {
                                            dialogShow.updateRedBagButtons();
                                        }
                                    });
                                    com.umeng.socialize.media.UMWeb title = ShareHelper.buildShareContent(AllcircleAty_new.this);
                                    showShareBoard(ShareHelper.downloadUrl, AllcircleAty_new.this, title);
                                }
                            }
                        });
                        View cl = ((ViewGroup) AllcircleAty_new.this.findViewById(android.R.id.content)).getChildAt(0);
                        // The popup is shown only when the first ad's timer_sec is 0; otherwise
                        // the popup object is built but never shown.
                        if (0 == bean.getAd().get(0).getTimer_sec()) {
                            pop.showAtLocation(cl, Gravity.CENTER, 0, 0);//在页面中间显示
                            brightenWindowSlightly();
                        }
                        break;
                    case 0:
                    case 5:
                        b.putSerializable("bean", bean);
                        pendingPosition = position;

                        if (!bean.getLog_info().getIntime().equals("刚刚")) {
                            b.putInt("id", bean.getLog_info().getId());
                            startActivityWithBundleForResult(MzoonDeatilAty1.class, b, 101);//跳转到详情
                        }
                        setInputState(View.GONE, replyTarget);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean canExpand(int position) {
                return false;
            }
        });
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Default send handler: it keeps the job-information gate and rejects blank text,
                // and otherwise only closes the panel. onComment replaces it with a handler that
                // actually sends.
                if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (!UserSession.isJobInfoComplete()) {//基本信息是否完善
                        showCompleteResumeDialog();
                        return;
                    }
                }


                if (presenter != null && TextUtils.isEmpty(circleEt.getText().toString().trim())) {
                    UiUtils.showToast("评论不能为空");
                    return;
                }
                setInputState(View.GONE, replyTarget);
            }
        });
        // With no cached JSON for this type, a refresh is posted to the swipe layout, so it runs
        // after the current setup pass, with the spinner shown; otherwise refreshItems shows
        // cached or saved rows first.
        if (StringUtils.isEmpty(UserSession.getCircle(circleType))) {
            recyclerView.getSwipeToRefresh().post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(true);
                    refreshListener.onRefresh();
                }
            });
        } else {
            refreshItems();
        }
        ivFload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Realigns for the keyboard, jumps to the top and shows the button again.
                adjustForKeyboard(circleEt);
                layoutManager.scrollToPositionWithOffset(0, 0);
                AnimUtils.show(ivFload);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int last = lm.findFirstVisibleItemPosition();
                // Called on every scroll event; CircleListState decides from the layout manager,
                // page size, list size and cursor whether to ask the presenter for another page.
                CircleListState.getInstance().loadMoreIfNeeded(
                        lm,
                        pageSize,
                        circleList,
                        AllcircleAty_new.this.recyclerView,
                        cursor,
                        (CirclePresenter) presenter
                );
                // last actually holds the first visible position. Toolbar fade, while row 0 is
                // visible: distance is how far its top has scrolled up. With a threshold of 720
                // px, up to 240 gives alpha 0, 360 gives 360/480 = 0.75 and alpha 191, and beyond
                // 480 the bar is opaque.
                if (last == 0) {
                    View view = lm.findViewByPosition(0);
                    int height = view.getHeight();
                    int top = view.getTop();
                    int distance = height * 0 - top;
                    if (distance <= scrollThreshold / 3) {
                        baseTopText1.setTextColor(Color.argb(0, 255, 255, 255));
                        findViewById(R.id.toolbarMine).setBackgroundColor(Color.argb(0, 144, 151, 166));
                    } else if (distance <= scrollThreshold / 3 * 2) {
                        float fraction = (float) distance / (float) (scrollThreshold / 3 * 2);
                        int alpha = (int) (fraction * 255);
                        baseTopText1.setTextColor(Color.argb(alpha, 255, 255, 255));
                        findViewById(R.id.toolbarMine).setBackgroundColor(Color.argb(alpha, 19, 183, 246));
                    } else {
                        baseTopText1.setTextColor(Color.argb(255, 255, 255, 255));
                        findViewById(R.id.toolbarMine).setBackgroundColor(Color.argb(255, 19, 183, 246));
                    }
                } else {
                    baseTopText1.setTextColor(Color.argb(255, 255, 255, 255));
                    findViewById(R.id.toolbarMine).setBackgroundColor(Color.argb(255, 19, 183, 246));
                }
                // Moving by more than 5 px toward the top, with the panel closed: past row 5 the
                // floating button is hidden and scheduled to go GONE after five seconds, otherwise
                // it is shown, and the bottom bar slides in. Moving the other way by more than 5
                // px shows the button and slides the bar out.
                if (dy < -5) {
                    if (edittextbody.getVisibility() == View.GONE) {
                        if (last > 5) {
                            if (ivFload.getVisibility() == View.VISIBLE) {
                                ivFload.removeCallbacks(hideFloatRunnable);
                            }
                            AnimUtils.hide(ivFload);
                            ivFload.postDelayed(hideFloatRunnable, 5000);//设置延迟时间，此处是5秒
                        } else {
                            AnimUtils.show(ivFload);
                        }
                        AnimUtils.slideIn(llNavigationMain);
                    }
                } else if (dy > 5) {
                    AnimUtils.show(ivFload);
                    AnimUtils.slideOut(llNavigationMain);
                }
            }
        });
    }

    /**
     * 尝试恢复旧的数据
     */
    public void refreshItems() {
        try {
            // Restores from memory only when CircleListState still holds rows after checkExpired
            // and the saved first visible position is past 0; in that case the scroll position and
            // cursor are restored and no refresh is started.
            CircleListState.getInstance().checkExpired();
            if (CircleListState.getInstance().items.size() > 0 && CircleListState.getInstance().firstVisiblePosition > 0) {
                circleList.addAll(CircleListState.getInstance().items);
                adapter.setItems(circleList);
                adapter.notifyDataSetChanged();
                if (CircleListState.getInstance().lastTime != null && CircleListState.getInstance().lastTime.length() > 0) {
                    adapter.setBackgroundUrl(CircleListState.getInstance().lastTime);
                }
                CircleListState.getInstance().restoreScroll(layoutManager);
                cursor = CircleListState.getInstance().key;
                recyclerView.setupMoreListener(new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                        if (StringUtils.isEmpty(cursor)) {
                            recyclerView.hideMoreProgress();
                        } else {
                            if (!recyclerView.getSwipeToRefresh().isRefreshing()) {
                                recyclerView.setRefreshing(true);
                                ((CirclePresenter) presenter).listZlq(cursor);
                            }
                        }
                    }
                }, 1);
            } else {
                // Otherwise the cached first-page JSON is drawn, and a refresh is always posted
                // afterwards so the rows are replaced by fresh data.
                AllCircleBean data = GsonHelper.fromJson(UserSession.getCircle(circleType), AllCircleBean.class);
                if (data.getResult_status() == 1) {
                    pageSize = data.getData().getPage_size();
                    if (data.getData().getData() != null)
                        circleList.addAll(data.getData().getData());
                    cursor = data.getData().getTm();
                    if (data.getData().getBackground_img() != null) {
                        adapter.setBackgroundUrl(data.getData().getBackground_img());
                        CircleListState.getInstance().lastTime = data.getData().getBackground_img();
                    }
                    adapter.setUnreadMsgCount(data.getData().getXiaoxi_count());
                    adapter.setMessageImageUrl(data.getData().getXiaoxi_avatar());
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.getSwipeToRefresh().post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setRefreshing(true);
                            refreshListener.onRefresh();
                        }
                    });
                }

                // Here the load-more listener is attached from 30 rows upward, which includes a
                // single full page.
                if (circleList.size() >= 30) {
                    recyclerView.setupMoreListener(new OnMoreListener() {
                        @Override
                        public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                            if (StringUtils.isEmpty(cursor)) {
                                recyclerView.hideMoreProgress();
                            } else {
                                if (!recyclerView.getSwipeToRefresh().isRefreshing()) {
                                    recyclerView.setRefreshing(true);
                                    ((CirclePresenter) presenter).listZlq(cursor);
                                }
                            }
                        }
                    }, 1);
                }
                adapter.setItems(circleList);
                adapter.notifyDataSetChanged();
                recyclerView.getSwipeToRefresh().post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                });
            }
        } catch (Exception ex) {
            // Any failure, such as cached JSON that cannot be parsed, clears the cache for this
            // type so the next start loads from the network.
            UserSession.setCircle(circleType, "");
        }
    }

    public void setInputState(int visible, ShareInfo info) {
        // info may be null only when hiding: the VISIBLE branch reads info.height. The target is
        // measured before the keyboard appears, so that later scroll adjustments use the row's
        // real size.
        replyTarget = info;
        if (visible == View.VISIBLE) {
            AnimUtils.show(ivFload);
            llNavigationMain.setVisibility(View.GONE);
        }
        edittextbody.setVisibility(visible);
        measureReplyTarget(info);
        if (visible == View.VISIBLE) {
            if (info.height == 2) {
                circleEt.setHint("回复:" + info.text);
            } else {
                circleEt.setHint("评论");
            }

            circleEt.setFocusableInTouchMode(true);
            circleEt.requestFocus();
            ScreenUtils.showKeyboard(circleEt.getContext(), circleEt);
        } else if (View.GONE == visible) {
            // Closing the panel discards any unsent text and removes focusability, so a later tap
            // on the field does not reopen the keyboard until the panel is shown again.
            circleEt.setText("");
            circleEt.setHint("评论");
            circleEt.setFocusableInTouchMode(false);
            ScreenUtils.hideKeyboard(circleEt.getContext(), circleEt);

        }
    }

    private void measureReplyTarget(ShareInfo info) {
        if (info == null)
            return;
        //firstVisible是当前显示的第一个item
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // The row's adapter position is width + 1; subtracting the first visible position gives
        // its index among the attached children. For example, width 4 with first visible 3 gives
        // child 2.
        View childAt = layoutManager.getChildAt(info.width + 1 - firstVisible);
        if (childAt != null) {
            childHeight = childAt.getHeight();
        }

        // For a reply to a comment, the loop climbs from the comment view to the row and adds at
        // each level the space below the child inside its parent. For example, a comment with
        // bottom 300 in a 400 px list gives 100, and that list with bottom 500 in a 560 px row
        // adds 60, for a total of 160.
        if (2 == info.height && childAt != null) {
            try {

                CommentListView commentList = childAt.findViewById(R.id.commentList);
                if (commentList != null) {
                    View v = commentList.getChildAt(info.quality);
                    if (v != null) {
                        commentOffset = 0;
                        do {
                            int b = v.getBottom();
                            v = (View) v.getParent();
                            if (v != null) {
                                commentOffset += v.getHeight() - b;
                            }
                        } while (v != null && v != childAt);
                        return;
                    }
                }
            } catch (Exception e) {
                // 屏蔽此异常
            }
        }
    }

    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int i = 0;
        // Result 102 from any request removes the first k_type 0 post with the returned bean's id,
        // then reloads from page one.
        if (resultCode == 102) {
            if (data.getExtras() != null && data.getExtras().get("bean") != null) {
                DataBeanX.CIRCLEDataBean bean = (DataBeanX.CIRCLEDataBean) data.getExtras().getSerializable("bean");
                for (i = 0; i < circleList.size(); i++) {
                    DataBeanX.CIRCLEDataBean d = circleList.get(i);
                    if (d.getK_type() == 0 && d.getId() == bean.getId()) {
                        circleList.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            cursor = "";
            ((CirclePresenter) presenter).listZlq(cursor);
            return;
        }
        if (requestCode == 101 && resultCode == 101) {
            if (pendingPosition == -1) {
                return;
            }
            // pendingPosition is one past the item index, so a row at position 3 removes item 2.
            // Result 101 from the detail screen removes the post from the list and from the cache.
            adapter.getItems().remove(pendingPosition - 1);
            AllCircleBean old = GsonHelper.fromJson(UserSession.getCircle(circleType), AllCircleBean.class);
            // The cached JSON for this circle type holds only the first page (or nothing), so a
            // post within it is removed there too, that a restore from cache does not bring it
            // back; a post loaded past the first page is not in the cache.
            if (old != null && pendingPosition - 1 < old.getData().getData().size()) {
                old.getData().getData().remove(pendingPosition - 1);
                UserSession.setCircle(circleType, GsonHelper.getGson().toJson(old));
            }
            adapter.notifyDataSetChanged();
            pendingPosition = -1;
        }
        // Result 104 moves the pending post to the top and marks it "刚刚".
        if (resultCode == 104) {
            if (pendingPosition == -1) {
                return;
            }
            final DataBeanX.CIRCLEDataBean bean = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(pendingPosition - 1);
            bean.setIntime("刚刚");
            adapter.getItems().remove(pendingPosition - 1);
            adapter.getItems().add(0, bean);
            adapter.notifyDataSetChanged();
            pendingPosition = -1;
        }
        // Result 100 from the detail screen replaces the pending post with the edited bean it
        // returns.
        if (requestCode == 101 && resultCode == 100) {
            if (pendingPosition == -1) {
                return;
            }
            if ((DataBeanX.CIRCLEDataBean) data.getExtras().getSerializable("bean") != null) {
                DataBeanX.CIRCLEDataBean bean = (DataBeanX.CIRCLEDataBean) data.getExtras().getSerializable("bean");
                adapter.getItems().set(pendingPosition - 1, bean);
                adapter.notifyDataSetChanged();
            }
            pendingPosition = -1;
        }
        // Result 100 from the editor: a local post is built from the returned text, pictures or
        // link and the logged-in user, inserted at index 0 and drawn before the server call; the
        // whole Observable runs on the main thread.
        if (requestCode == 1 && resultCode == 100&&data.getExtras() != null) {
            // The new post is built and inserted on the main thread, where the list reads the
            // adapter's items; notifyDataSetChanged follows once onNext fires.
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    subscribe((Subscriber)o);
                }

                public void subscribe(Subscriber<? super Object> subscriber) {
                    final String text = data.getExtras().getString("text", "");

                    Map<String, RequestBody> params = new LinkedHashMap();

                    picList = data.getExtras().getStringArrayList("list");
                    final AllCircleBean.DataBeanX.CIRCLEDataBean bean = new AllCircleBean.DataBeanX.CIRCLEDataBean();
                    bean.setIntime("刚刚");

                    AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean health = new AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean();
                    health.setIntime("刚刚");
                    health.setN_body(text);
                    UInfoBean uinfo = UserSession.getBeanValue("tel_login", UInfoBean.class);
                    if (uinfo != null) {
                        health.setRealname(uinfo.getRealname());
                        health.setAvatar(uinfo.getAvatar());
                        health.setUid(uinfo.getUid());
                    }
                    // type 1 makes a k_type 5 post with the returned link; other types make a
                    // k_type 0 post with pictures.
                    if (1 == data.getExtras().getInt("type", 0)) {
                        //表示空间
                        bean.setK_type(5);
                        try {
                            health.setKongjian_link((AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.KongjianLinkBean) data.getExtras().getSerializable("link"));
                        } catch (Exception ex) {

                        }
                    } else {
                        if (picList != null) {
                            picsJson = "";
                            picsJson = picsJson + "[";
                            //创建保存图片的文件夹
                            File appDir = new File(ImageFileUtils.getAppRootDir(), ImageFileUtils.secondaryCacheDirName);
                            if (!appDir.exists() && !appDir.isDirectory()) {
                                appDir.mkdirs();
                            }
                            // Entries equal to "0000" are skipped, and every other path is used as
                            // both thumb and url. For example ["a.jpg","0000","b.jpg"] gives
                            // [{"thumb":"a.jpg","url":"a.jpg"},{"thumb":"b.jpg","url":"b.jpg"}].
                            for (int i = 0; i < picList.size(); i++) {
                                if ("0000".equals(picList.get(i)))
                                    continue;

                                if (!"[".equals(picsJson))
                                    picsJson = picsJson + ",";
                                picsJson = picsJson + "{\"thumb\":" + "\"" + picList.get(i) + "\"" + ",\"url\":" + "\"" + picList.get(i) + "\"}";
                            }
                            picsJson = picsJson + "]";
                        }
                        bean.setK_type(0);
                    }
                    health.setPics_str(picsJson);
                    bean.setLog_info(health);
                    circleList.add(0, bean);
                    adapter.setItems(circleList);
                    subscriber.onNext(1);
                    // The else binds to the nearest if, so pictures are first turned into
                    // multipart parts and then sent with addKongjianRecord, a non-type-1 post
                    // without pictures is sent with the empty map, and a type-1 post makes no
                    // presenter call here.
                    if (1 != data.getExtras().getInt("type", 0))
                        if (picList != null)
                            ImageFileUtils.prepareUploadParts(AllcircleAty_new.this, picList, ImageFileUtils.secondaryCacheDirName,
                                    new ImageFileUtils.UploadCallback() {
                                        @Override
                                        public void onSuccess(List<File> list) {
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                        }

                                        @Override
                                        public void onPartsReady(Map<String, RequestBody> p, int count) {
                                            ((CirclePresenter) presenter).addKongjianRecord(text, p);
                                        }
                                    });
                        else
                            ((CirclePresenter) presenter).addKongjianRecord(text, params);
                }
            })
               .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @java.lang.Override
                        public void call(Object o) {
                            adapter.notifyDataSetChanged();
                        }
                    });


        }
        // Result 107 inserts the local post in the same way as result 100 but sends nothing to the
        // presenter.
        if (requestCode == 1 && resultCode == 107&&data.getExtras() != null) {
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    subscribe((Subscriber)o);
                }

                public void subscribe(Subscriber<? super Object> subscriber) {
                    final String text = data.getExtras().getString("text", "");

                    Map<String, RequestBody> params = new LinkedHashMap();

                    picList = data.getExtras().getStringArrayList("list");
                    final AllCircleBean.DataBeanX.CIRCLEDataBean bean = new AllCircleBean.DataBeanX.CIRCLEDataBean();
                    bean.setIntime("刚刚");

                    AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean health = new AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean();
                    health.setIntime("刚刚");
                    health.setN_body(text);
                    UInfoBean uinfo = UserSession.getBeanValue("tel_login", UInfoBean.class);
                    if (uinfo != null) {
                        health.setRealname(uinfo.getRealname());
                        health.setAvatar(uinfo.getAvatar());
                        health.setUid(uinfo.getUid());
                    }
                    if (1 == data.getExtras().getInt("type", 0)) {
                        //表示空间
                        bean.setK_type(5);
                        try {
                            health.setKongjian_link((AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.KongjianLinkBean) data.getExtras().getSerializable("link"));
                        } catch (Exception ex) {

                        }
                    } else {
                        if (picList != null) {
                            picsJson = "";
                            picsJson = picsJson + "[";
                            //创建保存图片的文件夹
                            File appDir = new File(ImageFileUtils.getAppRootDir(), ImageFileUtils.secondaryCacheDirName);
                            if (!appDir.exists() && !appDir.isDirectory()) {
                                appDir.mkdirs();
                            }
                            for (int i = 0; i < picList.size(); i++) {
                                if ("0000".equals(picList.get(i)))
                                    continue;

                                if (!"[".equals(picsJson))
                                    picsJson = picsJson + ",";
                                picsJson = picsJson + "{\"thumb\":" + "\"" + picList.get(i) + "\"" + ",\"url\":" + "\"" + picList.get(i) + "\"}";
                            }
                            picsJson = picsJson + "]";
                        }
                        bean.setK_type(0);
                    }
                    health.setPics_str(picsJson);
                    bean.setLog_info(health);
                    circleList.add(0, bean);
                    adapter.setItems(circleList);
                    subscriber.onNext(1);
                }
            })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @java.lang.Override
                        public void call(Object o) {
                            adapter.notifyDataSetChanged();
                        }
                    });


        }
    }

    private void observeKeyboard() {
        // Runs on every global layout pass. Keyboard height is the root height minus the visible
        // frame, with the frame's top forced to the status bar height; for example 1920 - (1100 -
        // 60) = 880.
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeightRes();//获取状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();

                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                // Equal heights return early, so work is done only when the keyboard height
                // changes.
                if (keyboardH == keyboardHeight) {
                    //有变化时才处理
                    return;
                }
                keyboardHeight = keyboardH;
                rootHeight = screenH;
                inputPanelHeight = edittextbody.getHeight();
                // Below 60 px the keyboard counts as closed and the panel is hidden. Above 60 px
                // the answered row is scrolled above the keyboard, while exactly 60 only updates
                // the fields.
                if (keyboardHeight < 60) {
                    setInputState(View.GONE, replyTarget);
                } else if (keyboardHeight > 60) {
                    if (layoutManager != null && replyTarget != null && edittextbody.getVisibility() == View.VISIBLE) {
                        layoutManager.scrollToPositionWithOffset(replyTarget.width + 1, computeScrollOffset(replyTarget) + keyboardHeight);
                    }
                }
            }
        });
    }

    /**
     * Same measurement as observeKeyboard but applied unconditionally; the panel height gets an
     * extra 200 dp so the row clears the emoji pager as well.
     */
    private void adjustForKeyboard(View view) {
        Rect r = new Rect();
        bodyLayout.getWindowVisibleDisplayFrame(r);
        int statusBarH = getStatusBarHeightRes();//获取状态栏高度
        int screenH = bodyLayout.getRootView().getHeight();
        if (r.top != statusBarH) {
            r.top = statusBarH;
        }
        keyboardHeight = screenH - (r.bottom - r.top);
        rootHeight = screenH;
        inputPanelHeight = edittextbody.getHeight() + DensityUtils.dpToPx(this, 200);
        if (layoutManager != null && replyTarget != null && edittextbody.getVisibility() == View.VISIBLE) {
            layoutManager.scrollToPositionWithOffset(replyTarget.width + 1, computeScrollOffset(replyTarget) + keyboardHeight);
        }
    }

    private int computeScrollOffset(ShareInfo info) {
        if (info == null)
            return 0;
        //软键盘弹起后要置顶的项的偏移量
        int scrollOffset = this.rootHeight - this.childHeight - this.keyboardHeight - this.inputPanelHeight;
        if (info.height == 2) {//2为点到评论列表
            // For a reply, commentOffset moves the row down so that the tapped comment, rather
            // than the row's bottom edge, lines up with the top of the panel.
            scrollOffset += this.commentOffset;
        }
        return scrollOffset;
    }

    @Override
    public void showPostResult(String bean, int parentPosition) {
        MsgBean data = GsonHelper.fromJson(bean, MsgBean.class);
        if (data.getResult_status() == 1) {
            UiUtils.showToast("打赏成功！");
            // On success the logged-in user is appended to the post's shang list at parentPosition
            // and the row is redrawn; on failure the status goes to handleLogoutStatus.
            DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(parentPosition);

            if (post.getLog_info().getShang_list() == null) {
                post.getLog_info().setShang_list(new ArrayList<>());
            }
            ShangListBean shangListBean = new ShangListBean();
            shangListBean.setAvatar(UserSession.getBeanValue("tel_login",UInfoBean.class).getAvatar());
            shangListBean.setRealname(UserSession.getBeanValue("tel_login",UInfoBean.class).getRealname());
            shangListBean.setUid(UserSession.getBeanValue("tel_login",UInfoBean.class).getUid());
            if (post.getLog_info().getShang_list() == null) {
                post.getLog_info().setZan_list(new ArrayList<>());
            }
            post.getLog_info().getShang_list().add(shangListBean);
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(data.getResult_str());
            UserSession.handleLogoutStatus(this, data.getResult_status() + "");
        }
    }

    @Override
    public void showEditResult(String bean, int parentPosition) {
        PInglunBean data = GsonHelper.fromJson(bean, PInglunBean.class);
        if (data.getResult_status() == 1) {
            circleEt.setText("");
            circleEt.setHint("评论");
            setInputState(View.GONE, replyTarget);
            DataBeanX.CIRCLEDataBean post = (DataBeanX.CIRCLEDataBean) adapter.getItems().get(parentPosition);

            if (post.getLog_info().getPinglun_list() == null) {
                post.getLog_info().setPinglun_list(new ArrayList<>());
            }
            // The new comment is inserted at the head of the post's comment list and pl grows by
            // one; the row is then scrolled to the top, at adapter position parentPosition + 1.
            post.getLog_info().getPinglun_list().add(0, data.getData());
            post.getLog_info().setPl(post.getLog_info().getPl() + 1);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(parentPosition + 1, 0);
        } else {
            UiUtils.showToast(data.getResult_str());
            UserSession.handleLogoutStatus(this, data.getResult_status() + "");
        }
    }

    @Override
    public void onMessage2(String bean) {
        // Reloads the background URL from preferences into the adapter.
        adapter.setBackgroundUrl(SpUtils.getString("tel_login", "aminebgimg", ""));
        adapter.notifyDataSetChanged();
    }

    /***
     * 直接定向到更新的地方
     */
    public void notifyItemsChanged() {
        recyclerView.getRecyclerView().setItemAnimator(null);
        // Size of the last page: 75 rows with pageSize 30 give 15, and 60 rows give 0, which
        // becomes 30. Up to pageSize rows the whole list is redrawn; otherwise
        // notifyItemRangeChanged starts at size - count, with the full size as its second
        // argument.
        int count = circleList.size() % pageSize;
        count = count == 0 ? pageSize : count;
        if (circleList.size() < pageSize + 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(circleList.size() - count, circleList.size());
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void onReset() {
    }
}
