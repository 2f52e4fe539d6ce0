/*
 * Shows one person's résumé post on a single screen, loaded through CirclePresenter: the header,
 * intended positions, a reward list, a like list and a paged comment list. showItems fills
 * everything from the first response, and showPosts only appends further comment pages using the
 * pageEid cursor. shangList, zanList and pinglunList are the shared backing lists for the three
 * list views; local likes, rewards and comments are written into them and pointed at from
 * currBean. sendIv's click listener is swapped between a plain-comment sender and a reply sender,
 * and keyboard layout changes restore the plain one. The emoji panel, the face/keyboard icons and
 * the soft keyboard are kept in step by several listeners. resultCode (100 after a successful
 * comment) or 101 (after a deletion) is handed back to the caller on exit.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.ShareInfo;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.allcircle.state.CircleMenuItem;
import com.dalvivio.zlapp.Personalui.allcircle.weight.SocialActionPopup;
import com.dalvivio.zlapp.Personalui.money.MoneyChargeActivity;
import com.dalvivio.zlapp.Personalui.myresume.PreviewActivity;
import com.dalvivio.zlapp.Personalui.mzoon.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.PraiseListView;
import com.dalvivio.zlapp.Personalui.mzoon.weight.SraiseListView;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.currpinglin.CurrplBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.bean.mzoon.deatils.PInglunBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.custom.emoji.EmojiPanel;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CircleView so each presenter result arrives through one of the overridden callbacks
 * below. Callbacks this screen does not react to are left empty.
 */
public class CurrpinglunAty extends BaseAty1 implements CircleView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.snsBtn)
    LinearLayout snsBtn;

    @BindView(R.id.tv_work_age)
    TextView tvWorkAge;
    @BindView(R.id.tv_work_study)
    TextView tvWorkStudy;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.btn_reward)
    ImageButton btnReward;
    @BindView(R.id.btn_dis)
    ImageButton btnDis;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.btn_like)
    ImageButton btnLike;
    @BindView(R.id.btn_num)
    TextView btnNum;
    @BindView(R.id.delTv)
    TextView delTv;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.sendIv)
    TextView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;
    @BindView(R.id.PullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.sraiseListView)
    SraiseListView sraiseListView;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.customlist)
    CustomListview customlist;
    @BindView(R.id.lltBody)
    LinearLayout lltBody;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordRight;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.llt)
    LinearLayout llt;

    /**
     * Id of the résumé owner whose post is loaded. It comes from the Intent extra "id" and falls
     * back to the logged-in user's uid.
     */
    int userId;


    /**
     * Last parsed response. Every click handler reads the post id and lists from it. It stays null
     * until the first response, and the send listeners check for that.
     */
    CurrplBean currBean;

    /**
     * Created in setupKeyboardListener and lazily recreated in applyReplyTarget if null.
     * onGlobalLayout uses it to scroll toward the comment target.
     */
    LinearLayoutManager layoutManager;
    //评论板块的变量

    ShareInfo pendingComment;

    /**
     * Extra pixels added by computeReplyOffset only when the target is a reply (height 2). No code
     * in this class assigns it, so it keeps the int default.
     */
    private int replyOffsetExtra;
    /**
     * Last keyboard height measured in onGlobalLayout. Comparing against it lets repeated layout
     * passes with an unchanged keyboard return early.
     */
    private int keyboardHeight;

    /**
     * Root view height and input bar height, cached on each keyboard change so computeReplyOffset
     * can use them later.
     */
    private int rootHeight;
    private int editBodyHeight;

    /**
     * Height of the list child measured in applyReplyTarget. It keeps its old value when no child
     * is found.
     */
    private int childHeight;



    /**
     * The base class receives whatever newPresenter builds. Every call site here casts presenter
     * to CirclePresenter, so an override of newPresenter must still return one.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }


    /**
     * Comment page cursor taken from the response's eid. A value of 0 makes the footer refresh
     * finish without requesting another page.
     */
    int pageEid = 0;

    /**
     * These list objects live for the whole activity. Responses append into them, and when a
     * response lacks a list the bean is pointed at the same instance, so local edits show up both
     * in the views and in currBean.
     */
    List<ShangListBean> shangList = new ArrayList<>();//打赏列表
    List<ZanListBean> zanList = new ArrayList<>();//赞列表
    List<PinglunListBean> pinglunList = new ArrayList<>();//评论

    /**
     * Handles a further comment page. It appends the page to pinglunList rather than replacing it;
     * for example, 10 loaded comments plus a page of 10 gives 20. It then moves pageEid to the
     * next cursor.
     */
    @Override
    public void showPosts(String result) {
        // Stops the pull-up indicator before any check, so it resets even when the response
        // reports an error.
        pullToRefreshView.onFooterRefreshComplete();
        CurrplBean pageBean = GsonHelper.fromJson(result, CurrplBean.class);
        // Any status other than 1 is treated as a failure. handleLogoutStatus receives the status
        // as a string so it can react to session errors.
        if (pageBean.getResult_status() != 1) {
            UiUtils.showToast(pageBean.getResult_str());
            UserSession.handleLogoutStatus(this, pageBean.getResult_status() + "");
            return;
        }
        // Only a successful page replaces currBean here. showItems, by contrast, assigns currBean
        // before checking the status.
        currBean = pageBean;

        if (currBean != null && currBean.getData().getPinglun_page_list().getPinglun_data() != null) {

            pageEid = currBean.getData().getPinglun_page_list().getEid();
            pinglunList.addAll(currBean.getData().getPinglun_page_list().getPinglun_data());
            commentList.setDatas(pinglunList);
            // The comment view is only ever switched to visible here, never hidden, because an
            // appended page cannot shrink the list.
            if (pinglunList.size() > 0) {
                commentList.setVisibility(View.VISIBLE);
            }
        }


    }



    /**
     * Result handed to setResult on back or when the top-left button is pressed. It is 0 until
     * showEditResult sets it to 100 after a comment posts successfully.
     */
    int resultCode=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is assigned before super.onCreate, so the value is already in
        // place while the base onCreate runs.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currpinglundetailaty;
    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field below is dereferenced right after
        // it.
        ButterKnife.bind(this);

        // The top-left button and the hardware back path (setBackListener) both return resultCode,
        // so the caller sees the same result either way.
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(resultCode);

                finish();
            }
        });

        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                // 子类重写该方法实现按下回退键的处理
                setResult(resultCode);

                finish();

            }
        });


        // The loader is dismissed through hideLoading, which calls dismissLoading.
        showLoading("");


        // getExtras() returns null when the Intent has no extras, and the resulting exception is
        // caught so the logged-in uid is used instead. The getInt default covers extras that exist
        // but lack "id".
        try {
            userId = getIntent().getExtras().getInt("id", UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        } catch (Exception e) {
            userId = UserSession.getBeanValue("tel_login", UInfoBean.class).getUid();

        }

        ((CirclePresenter) presenter).loadHotPosts(userId);
        // The footer is reset once before the listener is attached, so the view starts in its idle
        // state.
        pullToRefreshView.setAddall(2);
        pullToRefreshView.onFooterRefreshComplete();
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {

                // A pageEid of 0 means there is no next page, so the spinner is closed at once
                // instead of waiting for a response that was never requested.
                if (pageEid == 0) {
                    pullToRefreshView.onFooterRefreshComplete();

                } else {
                    ((CirclePresenter) presenter).loadSubscribedPosts(userId, pageEid);
                }
            }
        });
        // Touching the scroll area closes the emoji panel, puts the face icon back and hides the
        // keyboard. Exceptions are printed and swallowed so a touch never crashes the screen.
        scrollView.setOntouch(new OnTouchScrollView.OnScrollTouchListener() {
            @Override
            public void onScrollTouch() {
                try {
                    llEmoji.setVisibility(View.GONE);
                    ivFace.setVisibility(View.VISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    setKeyboardMode(circleEt, MODE_HIDE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });





        // Switches into emoji mode. The keyboard is hidden and the keyboard icon replaces the face
        // icon. The panel itself is made visible 200 ms later through postDelayed, not in the same
        // pass as the hide calls.
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setKeyboardMode(circleEt, MODE_HIDE);
                hideKeyboardFor(circleEt);
                ivFace.setVisibility(View.GONE);
                ivKeybordRight.setVisibility(View.VISIBLE);

                ivKeybordRight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llEmoji.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Lifting a finger on the input closes the emoji panel if it is open. Returning false lets
        // EditText still handle the touch, so the cursor and keyboard behave normally.
        circleEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //点击编辑框其他，隐藏表情选择界面
                    if (llEmoji.getVisibility() == View.VISIBLE) {
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                        llEmoji.setVisibility(View.GONE);

                    }
                }
                return false;
            }
        });

        // The reverse of the face icon: the emoji panel is closed, the input is focused and the
        // keyboard is requested in show mode.
        ivKeybordRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llEmoji.setVisibility(View.GONE);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                getFocus(circleEt);
                setKeyboardMode(circleEt, MODE_SHOW);
            }
        });


        // 193 is the message code the handler below routes back to emojiHelper.handleMessage. The
        // handler field is initialised at construction, so it is never null here.
        emojiHelper = new EmojiPanel(this, this, 193, handler, circleEt);


        // When the keyboard appears, the emoji panel and keyboard icon are closed so the two never
        // show together. When it disappears, hideKeyboardFor is called on the input.
        addKeyboardListener(this,new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean shown) {
                if (shown) {
                    ivFace.setVisibility(View.VISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    llEmoji.setVisibility(View.GONE);

                } else {

                    hideKeyboardFor(circleEt);
                }
            }
        });
    }

    /**
     * Set to 1 while the action popup is showing and back to 0 on dismiss. While it is 1, comment
     * taps are ignored and showEditResult returns before resetting the keyboard and send listener.
     */
    int replyMode = 0;
    /**
     * Default top-level comment sender, kept in a field so onGlobalLayout can put it back on
     * sendIv whenever the keyboard closes.
     */
    private View.OnClickListener commentListener;
    @Override
    public void initData() {
        circleEt.setHint("评论");
        // Posts a top-level comment; the second argument, -1, means there is no reply target uid.
        // It returns early while currBean is still null or the text is empty.
        sendIv.setOnClickListener(commentListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currBean == null) {
                    return;
                }
                if (StringUtils.isEmpty(circleEt.getText().toString())) {
                    UiUtils.showToast("评论不能为空");
                    return;
                }


                showLoading("");
                hideKeyboardFor(circleEt);
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                llEmoji.setVisibility(View.GONE);

                ((CirclePresenter) presenter).addResumeComment(currBean.getData().getResume_info().getId(), -1, circleEt.getText().toString(), 0);
            }
        });


        // Must run after binding, because the layout listener it adds reads scrollView and
        // editTextBodyLl.
        setupKeyboardListener();

        // When the popup opens, focus is moved to the title text (which is made focusable for
        // that) and cleared from the input, and the emoji panel and keyboard are closed.
        setPopupCallback(new PopupCallback() {
            @Override
            public void onPopupShow() {
                replyMode = 1;
                baseTopText1.setFocusable(true);
                baseTopText1.setFocusableInTouchMode(true);
                circleEt.clearFocus();
                ivFace.setVisibility(View.VISIBLE);
                ivKeybordRight.setVisibility(View.GONE);
                llEmoji.setVisibility(View.GONE);
                hideKeyboardFor(circleEt);

            }

            @Override
            public void onPopupDismiss() {
                replyMode = 0;
            }
        });

    }


    /**
     * Left empty; clicks are handled by the per-view listeners attached in initViews and
     * showItems.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }


    /**
     * Returns the concrete presenter that createPresenter hands to the base class.
     */
    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void onLoad() {

    }

    /**
     * The presenter's end-of-loading signal closes the dialog opened with showLoading.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
    }


    @Override
    public void onDeleteStatus(String payload, int commentId) {

    }

    /**
     * Handles the full post response. It fills the header, the intended-position list, and the
     * reward, like and comment lists, then wires every action button and the action popup. Only on
     * a status of 1 does it continue past the error check and finally make llt visible.
     */
    @Override
    public void showItems(String result) {
        pullToRefreshView.onFooterRefreshComplete();
        // currBean is replaced before the status check, so even a failed response becomes the
        // current bean.
        currBean = GsonHelper.fromJson(result, CurrplBean.class);


        if (currBean.getResult_status() != 1) {
            UiUtils.showToast(currBean.getResult_str());
            UserSession.handleLogoutStatus(this, currBean.getResult_status() + "");
            return;
        }
        // Tapping the body opens PreviewActivity when the post id equals the logged-in uid.
        // Otherwise it opens the résumé detail for that id, passed as the "id" extra.
        lltBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                bundle.putInt("id", currBean.getData().getResume_info().getId());
                if (currBean.getData().getResume_info().getId() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                    startActivityPlain(PreviewActivity.class);
                } else {
                    AppNavigator.openResumeDetail(currentActivity, bundle);
                }

            }
        });

        if (currBean != null) {
            String name = currBean.getData().getResume_info().getRealname();
            String headImg = currBean.getData().getResume_info().getAvatar();
            baseTopText1.setText(name);
            String posttime = currBean.getData().getResume_info().getUptime();
            // A list that came back from the server is appended into the local list. When it is
            // missing, the bean is pointed at the local list instead, so later local additions are
            // visible through the bean.
            if(currBean.getData().getResume_info().getShang_list()!=null){
                shangList.addAll(currBean.getData().getResume_info().getShang_list());
            }else {
                currBean.getData().getResume_info().setShang_list(shangList);
            }
            if(currBean.getData().getResume_info().getZan_list()!=null){
                zanList.addAll(currBean.getData().getResume_info().getZan_list());
            }else {
                currBean.getData().getResume_info().setZan_list(zanList);
            }

            // Comments follow the same pattern, and pageEid is taken from this first page so the
            // footer refresh can continue from it.
            if(currBean.getData().getPinglun_page_list().getPinglun_data()!=null){
                pageEid=currBean.getData().getPinglun_page_list().getEid();
                pinglunList.addAll(currBean.getData().getPinglun_page_list().getPinglun_data());
            }else {
                currBean.getData().getPinglun_page_list().setPinglun_data(pinglunList);
            }


            // Each flag is true when its backing list is non-null, and it picks the populate
            // branch or the hide branch for that view further down.
            boolean sraiseListViewTag = false;
            boolean praiseListViewTag = false;
            boolean commentListTag = false;


            if (shangList != null) {
                sraiseListViewTag = true;
            }
            if (zanList != null) {
                praiseListViewTag = true;
            }
            if (pinglunList != null) {
                commentListTag = true;
            }


            //头像
            ImageLoader.loadProductImage(this, headImg, headIv,1);
            //姓名
            nameTv.setText(name);
            //时间
            timeTv.setText(posttime);
            BubbleLayoutHelper.setTextOrHide(currBean.getData().getResume_info().getNianxian(), tvWorkYear);
            BubbleLayoutHelper.setTextOrHide(currBean.getData().getResume_info().getXueli(), tvWorkStudy);
            // The age gets the "岁" suffix appended before the call; for example, an age of 25
            // shows as "25岁".
            BubbleLayoutHelper.setTextOrHide(currBean.getData().getResume_info().getAge()+"岁", tvWorkAge);
            if(currBean.getData().getResume_info().getYixiang()!=null){
                // Rows reuse convertView, with the ViewHolder2 stored in the view tag. Pay is
                // shown as "<paylow>k-<payhight>k", so paylow 8 and payhight 12 give "8k-12k".
                BaseListAdapter2 baseListAdapter2 = new BaseListAdapter2<CurrplBean.DataBean.ResumeInfoBean.YixiangBean>(currentActivity, currBean.getData().getResume_info().getYixiang()) {
                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        ViewHolder2 holder;
                        if (view == null) {
                            view = LayoutInflater.from(context).inflate(R.layout.item_of_circleyx, null);
                            holder = new ViewHolder2(view);
                            view.setTag(holder);

                        } else {
                            holder = (ViewHolder2) view.getTag();
                        }

                        CurrplBean.DataBean.ResumeInfoBean.YixiangBean yixiangBean = items.get(i);
                        holder.tvMoney.setText(yixiangBean.getPaylow()+"k-"+yixiangBean.getPayhight()+"k");
                        // Concatenating with "" turns the area value into a String for setText.
                        holder.tvArea.setText(""+yixiangBean.getAdd_str());
                        holder.tvJob.setText(yixiangBean.getZhiwei());

                        return view;
                    }

                    class ViewHolder2 {
                        TextView tvArea, tvMoney,tvJob;

                        public ViewHolder2(View view) {
                            tvArea = (TextView) view.findViewById(R.id.tv_work_area);
                            tvMoney = (TextView) view.findViewById(R.id.tv_to_money);
                            tvJob = (TextView) view.findViewById(R.id.tv_to_job);
                        }
                    }


                };
                customlist.setAdapter(baseListAdapter2);
                baseListAdapter2.notifyDataSetChanged();

            }


            // Tapping the avatar opens a chat with the post owner, passing "uid" and a "jid"
            // parsed from the session. Any exception, such as a non-numeric jid from parseInt, is
            // swallowed, so the tap then does nothing.
            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    try {
                        bundle.putInt("uid", currBean.getData().getResume_info().getId());
                        bundle.putInt("jid", Integer.parseInt(UserSession.getJid()));

                        AppNavigator.openChat(currentActivity, bundle, currBean.getData().getResume_info().getId());
                    } catch (Exception e) {

                    }
                }
            });


            //打赏
            if (sraiseListViewTag) {
                sraiseListView.setOnItemClickListener(new SraiseListView.OnSraiseItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                    }
                });
                // The reward view gets its data regardless, but is only switched to visible when
                // the list is non-empty.
                sraiseListView.setDatas(shangList);
                if (shangList.size() > 0) {
                    sraiseListView.setVisibility(View.VISIBLE);
                }
            } else {
                sraiseListView.setVisibility(View.GONE);
            }


            //赞
            if (praiseListViewTag) {
                praiseListView.setOnItemClickListener(new PraiseListView.OnPraiseItemClickListener() {
                    //点击赞
                    @Override
                    public void onItemClick(int postion) {
                        final String name = zanList.get(postion).getRealname();
                        final String uid = zanList.get(postion).getUid() + "";
                    }
                });
                // The like list is bound the same way and becomes visible only when it has
                // entries.
                praiseListView.setDatas(zanList);
                if (zanList.size() > 0) {
                    praiseListView.setVisibility(View.VISIBLE);
                }
            } else {
                praiseListView.setVisibility(View.GONE);
            }

            if (commentListTag) {
                // Starts a reply to the tapped comment. Taps are ignored while the popup is up,
                // and the user's own comments are refused with a toast.
                commentList.setOnItemClickListener(new CommentListView.CommentItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        if (replyMode == 1) {
                            return;
                        }


                        final PinglunListBean atSomeOneCircle = pinglunList.get(postion);

                        if (UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() == atSomeOneCircle.getUid()) {
                            UiUtils.showToast("不能回复自己");
                        } else {
                            // The hint names the reply target, and focus plus the soft keyboard
                            // bring the input up immediately.
                            circleEt.setHint("回复:" + atSomeOneCircle.getRealname());
                            circleEt.requestFocus();
                            ScreenUtils.showSoftInput(circleEt.getContext(), circleEt);


                            // Records the reply target. height 2 makes computeReplyOffset add the
                            // reply extra, and width 0 is the scroll index used by onGlobalLayout.
                            pendingComment = new ShareInfo();
                            //进入赋值作为全局变量
                            pendingComment.quality = postion;
                            pendingComment.text = "";
                            pendingComment.width = 0;
                            pendingComment.height = 2;

                            ScreenUtils.showSoftInput(circleEt.getContext(), circleEt);
                            applyReplyTarget(pendingComment);


                            // Replaces the send listener with one that passes the target comment
                            // author's uid as the second argument. It stays in place until the
                            // keyboard closes and onGlobalLayout restores commentListener, or
                            // until showEditResult installs a new sender.
                            sendIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (StringUtils.isEmpty(circleEt.getText().toString())) {
                                        UiUtils.showToast("评论不能为空");
                                        return;
                                    }

                                    showLoading("");
                                    hideKeyboardFor(circleEt);
                                    ivFace.setVisibility(View.VISIBLE);
                                    ivKeybordRight.setVisibility(View.GONE);
                                    llEmoji.setVisibility(View.GONE);

                                    ((CirclePresenter) presenter).addResumeComment(currBean.getData().getResume_info().getId(), atSomeOneCircle.getUid(), circleEt.getText().toString(), 0);
                                }
                            });


                        }
                    }
                });
                // A long press hands the comment, its position, the view and the backing list to
                // showCommentMenu.
                commentList.setOnItemLongClickListener(new CommentListView.CommentItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, int postion) {
                        showCommentMenu(view, pinglunList.get(postion), postion, 1, commentList, pinglunList);
                    }
                });
                commentList.setDatas(pinglunList);
                if (pinglunList.size() > 0) {
                    commentList.setVisibility(View.VISIBLE);
                }
            } else {
                commentList.setVisibility(View.GONE);
            }

            // The comment input area is shown only once a successful response has been bound.
            digCommentBody.setVisibility(View.VISIBLE);

            // The popup is local, but the button and popup listeners below capture it. Its first
            // item's text mirrors whether the current user has liked the post.
            final SocialActionPopup actionPopup = new SocialActionPopup(this);
            btnShare.setVisibility(View.GONE);
            //评论
            btnDis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performAction("评论", 1);
                }
            });
            btnReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performAction("打赏", 2);
                }
            });
            // The like count is set to the list size or "0", and the next line turns zero into an
            // empty label; 0 likes show "", 3 show "3". performAction relies on "" meaning zero
            // when it increments.
            if (zanList != null) {
                btnNum.setText(String.valueOf(zanList.size()));
            } else {
                btnNum.setText("0");
            }
            btnNum.setText(Integer.parseInt(btnNum.getText().toString()) == 0 ? "" : btnNum.getText().toString());
            // A non-empty getCurUserFavortId result for the logged-in uid means the user has
            // already liked. The popup item, icon and both tap targets are then set to cancel
            // ("取消"); otherwise they are set to like ("赞").
            if (!TextUtils.isEmpty(currBean.getData().getResume_info().getCurUserFavortId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() + ""))) {
                actionPopup.getItems().get(0).text = "取消";
                btnLike.setImageResource(R.mipmap.app_zonelikel1);
                //取消赞
                btnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        performAction("取消", 0);
                    }
                });
                btnNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        performAction("取消", 0);
                    }
                });
            } else {
                actionPopup.getItems().get(0).text = "赞";
                btnLike.setImageResource(R.mipmap.app_zonelikel0);
                //赞
                btnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        performAction("赞", 0);
                    }
                });
                btnNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        performAction("赞", 0);
                    }
                });
            }
            actionPopup.update();
            // Mirrors performAction for indexes 0 to 2, but its like branch updates the popup item
            // text instead of the like icon and count label.
            actionPopup.setListener(new SocialActionPopup.OnActionSelectedListener() {
                @Override
                public void onActionSelected(CircleMenuItem item, int actionIndex) {


                    InfoBean loginBean = UserSession.getBeanValue("tel_login", InfoBean.class);

                    switch (actionIndex) {
                        case 0:
                            // A user whose type is "1" and whose job info is incomplete gets the
                            // complete-résumé dialog instead of any action.
                            if ("1".equals(loginBean.getUtype()) && !UserSession.isJobInfoComplete()) {
                                showCompleteResumeDialog();
                                return;
                            }
                            // The like is added locally from the cached login bean before
                            // likeResume is called, so the list updates without waiting for the
                            // server.
                            if (item.text.equals("赞")) {
                                ZanListBean zanListBean = new ZanListBean();
                                zanListBean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                                zanListBean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                                zanListBean.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                                zanList.add(zanListBean);

                                currBean.getData().getResume_info().setZan_list(zanList);

                                praiseListView.setDatas(zanList);
                                ((CirclePresenter) presenter).likeResume(currBean.getData().getResume_info().getId());

                            } else {

                                // Unliking removes entries whose real name and uid both match the
                                // logged-in user, and then calls unlikeResume.
                                for (int i = 0; i < zanList.size(); i++) {

                                    if (UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(zanList.get(i).getRealname()) && zanList.get(i).getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                        zanList.remove(i);

                                    }

                                }

                                praiseListView.setDatas(zanList);
                                CurrplBean.DataBean kkk=currBean.getData();
                                kkk.getResume_info().setZan_list(zanList);
                                currBean.setData(kkk);
                                ((CirclePresenter) presenter).unlikeResume(currBean.getData().getResume_info().getId());
                            }
                            // The label is derived again from getCurUserFavortId after the list
                            // change, so the popup shows the opposite action on the next open.
                            if (!TextUtils.isEmpty(currBean.getData().getResume_info().getCurUserFavortId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() + ""))) {
                                actionPopup.getItems().get(0).text = "取消";

                            } else {
                                actionPopup.getItems().get(0).text = "赞";

                            }

                            actionPopup.update();
                            praiseListView.setVisibility(View.VISIBLE);
                            // The like list is hidden once its last entry is removed and shown
                            // while any remain.
                            if (zanList.size() > 0) {
                                praiseListView.setVisibility(View.VISIBLE);
                            } else {
                                praiseListView.setVisibility(View.GONE);
                            }

                            break;
                        case 1:
                            if ("1".equals(loginBean.getUtype()) && !UserSession.isJobInfoComplete()) {
                                showCompleteResumeDialog();

                                return;
                            }
                            circleEt.setHint("评论");
                            circleEt.requestFocus();
                            ScreenUtils.showSoftInput(circleEt.getContext(), circleEt);


                            // Sets up a plain comment target: quality -1 means no comment is being
                            // replied to, and height 1 skips the reply extra.
                            pendingComment = new ShareInfo();
                            //进入赋值作为全局变量
                            pendingComment.quality = -1;
                            pendingComment.text = "";
                            pendingComment.width = actionIndex;
                            pendingComment.height = 1;

                            applyReplyTarget(pendingComment);


                            // A new plain-comment sender is installed; like the default one, it
                            // passes -1 as the reply target uid.
                            sendIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (StringUtils.isEmpty(circleEt.getText().toString())) {
                                        UiUtils.showToast("评论不能为空");
                                        return;
                                    }

                                    showLoading("");
                                    hideKeyboardFor(circleEt);
                                    ivFace.setVisibility(View.VISIBLE);
                                    ivKeybordRight.setVisibility(View.GONE);
                                    llEmoji.setVisibility(View.GONE);


                                    ((CirclePresenter) presenter).addResumeComment(currBean.getData().getResume_info().getId(), -1, circleEt.getText().toString(), 0);
                                }
                            });
                            break;
                        case 2:
                            if ("1".equals(loginBean.getUtype()) && !UserSession.isJobInfoComplete()) {
                                showCompleteResumeDialog();

                                return;
                            }
                            // The post owner cannot reward their own post.
                            if (currBean.getData().getResume_info().getId() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                UiUtils.showToast("不能给自己打赏");
                                return;
                            }
                            // The amount from the reward dialog is parsed with Double.valueOf and
                            // compared with the cached balance. If it is larger, the recharge
                            // dialog opens, and its result "1" opens MoneyChargeActivity.
                            // Otherwise the amount is sent through dislikePost.
                            dialogShow.showShangDialog(currBean.getData().getResume_info().getAvatar(), new DialogShow.ResultCallback() {
                                @Override
                                public void onResult2(String result) {
                                    if (Double.valueOf(result) > UserSession.getBeanValue("tel_login", UInfoBean.class).getJine()) {
                                        dialogShow.showRechargeDialog(result, new DialogShow.ResultCallback() {
                                            @Override
                                            public void onResult2(String result2) {
                                                if (result2.equals("1")) {
                                                    startActivityPlain(MoneyChargeActivity.class);
                                                }
                                            }
                                        });
                                    } else {
                                        showLoading("");
                                        ((CirclePresenter) presenter).dislikePost(currBean.getData().getResume_info().getId(), result, 0);
                                    }
                                }
                            });
                            break;
                    }

                }
            });
            // The more button anchors the action popup to itself.
            snsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionPopup.showAnchoredTo(view);
                }
            });


        }
        findViewById(R.id.llt).setVisibility(View.VISIBLE);


    }

    //打赏
    @Override
    public void showPostResult(String payload, int jobId) {
        MsgBean msgBean = GsonHelper.fromJson(payload, MsgBean.class);
        //处理登录状态
        if (msgBean.getResult_status() != 1) {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
            return;
        }

        UiUtils.showToast("打赏成功！");

        if(currBean.getData().getResume_info().getShang_list()==null){
            currBean.getData().getResume_info(). setShang_list(new ArrayList<ShangListBean>());
        }

        ShangListBean shangListBean = new ShangListBean();
        shangListBean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
        shangListBean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
        shangListBean.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        shangList.add(shangListBean);

        currBean.getData().getResume_info().setShang_list(shangList);


        sraiseListView.setDatas(shangList);

        // Visibility follows the list size after the append.
        if (shangList.size() > 0) {
            sraiseListView.setVisibility(View.VISIBLE);
        }else {
            sraiseListView.setVisibility(View.GONE);
        }


    }

    /**
     * Handler() binds to the thread that creates it, which here is the thread constructing the
     * activity. Codes 101 and 102 show toasts, and 193 is forwarded to the emoji panel, matching
     * the code passed to EmojiPanel.
     */
    private Handler handler=new Handler(){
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

                case 193:
                    emojiHelper.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Created in initViews. The handler forwards emoji messages to it.
     */
    private EmojiPanel emojiHelper;

    /**
     * Touches that no child view consumed close the keyboard and the emoji panel. The event is
     * still passed on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            hideKeyboardFor(circleEt);
            ivFace.setVisibility(View.VISIBLE);
            ivKeybordRight.setVisibility(View.GONE);
            //点击编辑框其他，隐藏表情选择界面
            llEmoji.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    /**
     * The emoji panel and keyboard are closed when the activity pauses. Exceptions are printed
     * rather than thrown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            llEmoji.setVisibility(View.GONE);
            ivFace.setVisibility(View.VISIBLE);
            ivKeybordRight.setVisibility(View.GONE);
            setKeyboardMode(circleEt, MODE_HIDE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Handles the comment response. On success it sets resultCode to 100, inserts the new comment
     * at index 0 so it appears first, and points the bean at pinglunList. It then clears the input
     * and, unless the popup is open, hides the keyboard and installs a fresh default sender.
     */
    @Override
    public void showEditResult(String payload, int commentId) {
        PInglunBean pInglunBean=GsonHelper.fromJson(payload,PInglunBean.class);
        if(pInglunBean.getResult_status()==1){

            // resultCode is set before the null-data check, so a success with no comment body
            // still reports 100 to the caller.
            resultCode=100;

            if(pInglunBean.getData()==null){
                return;
            }

            pinglunList.add(0, pInglunBean.getData());

            if (currBean.getData().getPinglun_page_list().getPinglun_data() == null) {
                currBean.getData().getPinglun_page_list().setPinglun_data(new ArrayList<PinglunListBean>());
            }
            currBean.getData().getPinglun_page_list().setPinglun_data(pinglunList);

            commentList.setDatas(pinglunList);


            if (pinglunList.size() > 0) {
                commentList.setVisibility(View.VISIBLE);
            } else {
                commentList.setVisibility(View.GONE);
            }

            commentList.notifyDataSetChanged();

            circleEt.setText("");
            circleEt.setHint("评论");
            // While the popup is showing, the method stops here, leaving the keyboard and the
            // current send listener as they are.
            if (replyMode == 1) {
                return;
            }

            ScreenUtils.hideSoftInput(circleEt.getContext(), circleEt);

            // This sender differs from commentListener in that it also applies the job-info
            // completeness check before posting.
            sendIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (currBean == null) {
                        return;
                    }
                    if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype()) && !UserSession.isJobInfoComplete()) {
                        showCompleteResumeDialog();
                        return;
                    }
                    if (StringUtils.isEmpty(circleEt.getText().toString())) {
                        UiUtils.showToast("评论不能为空");
                        return;
                    }


                    showLoading("");
                    hideKeyboardFor(circleEt);
                    ivFace.setVisibility(View.VISIBLE);
                    ivKeybordRight.setVisibility(View.GONE);
                    llEmoji.setVisibility(View.GONE);

                    ((CirclePresenter) presenter).addResumeComment(currBean.getData().getResume_info().getId(), -1, circleEt.getText().toString(), 0);
                }
            });



        }else {
            // Any non-1 status shows the server message and lets handleLogoutStatus react to the
            // code.
            UiUtils.showToast(pInglunBean.getResult_str());
            UserSession.handleLogoutStatus(this,pInglunBean.getResult_status()+"");
        }



    }

    @Override
    public void onPraiseCountUpdated(String payload) {

    }

    @Override
    public void onLikeResult(String payload) {
    }

    @Override
    public void onCancelLikeResult(String payload) {
    }

    @Override
    public void onDetailLoaded(String payload) {
    }


    /**
     * On a successful delete, the screen closes with result 101 and the deleted comment's id in
     * the "id" extra. On failure it does nothing.
     */
    @Override
    public void onCommentDeleted(String payload, int commentId) {
        MsgBean msgBean = GsonHelper.fromJson(payload, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            UiUtils.showToast("删除成功");

            Intent intent = new Intent();
            intent.putExtra("id", commentId);
            setResult(101, intent);

            finish();

        }
    }

    @Override
    public void onReportResult(String payload) {

    }

    @Override
    public void onShareResult(String payload) {

    }

    @Override
    public void onBlockResult(String payload) {

    }

    @Override
    public void onUnzanResult(String payload) {

    }



    /**
     * Computes the scroll offset for the comment target as the space left above the keyboard and
     * input bar. For example, root 1920, child 200, keyboard 800, input bar 120 and 48dp as 144px
     * give 1920-200-800-120-144 = 656. Replies (height 2) add replyOffsetExtra, and a null target
     * gives 0.
     */
    private int computeReplyOffset(ShareInfo pending) {
        if (pending == null) {
            return 0;
        }

        // Space left above the keyboard and input bar for the target item
        int offset = rootHeight - childHeight - keyboardHeight - editBodyHeight - DensityUtils.dp2px(this, 48.0F);
        if(pending.height == 2){
            offset += replyOffsetExtra;
        }
        return offset;
    }

    /**
     * Measures the view at the target's index relative to the first visible item and caches its
     * height for computeReplyOffset. A null target does nothing, and a missing child leaves
     * childHeight as it was.
     */
    private void applyReplyTarget(ShareInfo pending) {
        if (pending == null) {
            return;
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(CurrpinglunAty.this);
        }

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View childView = layoutManager.getChildAt(pending.width - firstVisibleItemPosition);
        if (childView != null) {
            childHeight = childView.getHeight();
        }

        if(pending.height == 2){
        }
    }


    /**
     * Detects keyboard changes from layout passes, because the visible window frame shrinks when
     * the keyboard opens. A change opens the scroll path or resets the input to a plain comment.
     */
    private void setupKeyboardListener() {
        layoutManager = new LinearLayoutManager(CurrpinglunAty.this);

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                scrollView.getWindowVisibleDisplayFrame(rect);

                final int statusBarHeight = getStatusBarHeightRes();
                final int screenHeight = scrollView.getRootView().getHeight();

                // rect.top is forced to the status bar height so the subtraction below measures
                // only the space below the status bar.
                if (rect.top != statusBarHeight) {
                    rect.top = statusBarHeight;
                }

                // For example, a 1920 screen with top 72 and bottom 1100 gives 1920-(1100-72) =
                // 892, so the keyboard is treated as open. With bottom 1920 it gives 72, below
                // 150, so it is treated as closed.
                int keyboardHeight = screenHeight - (rect.bottom - rect.top);
                // Layout passes fire often, so work is done only when the measured height actually
                // changes.
                if (keyboardHeight == CurrpinglunAty.this.keyboardHeight) {
                    return;
                }

                CurrpinglunAty.this.keyboardHeight = keyboardHeight;
                rootHeight = screenHeight;
                editBodyHeight = editTextBodyLl.getHeight();

                // Below 150px the keyboard counts as closed. The hint goes back to "评论", and
                // commentListener replaces any reply sender. pendingComment itself is not cleared.
                if (keyboardHeight < 150) {
                    hideKeyboardFor(circleEt);
                    circleEt.setHint("评论");
                    sendIv.setOnClickListener(commentListener);
                } else {
                    // With the keyboard open and a target set, the layout manager scrolls to the
                    // target index plus one, using computeReplyOffset as the offset.
                    if (layoutManager != null && pendingComment != null) {
                        layoutManager.scrollToPositionWithOffset(pendingComment.width + 1, computeReplyOffset(pendingComment));
                    }
                }
            }
        });


    }





    /**
     * Runs a post action chosen by index: 0 likes or unlikes depending on the label ("赞" likes,
     * anything else unlikes), 1 opens a plain comment, and 2 starts a reward. Each index first
     * applies the job-info completeness check for user type "1".
     */
    public void performAction(String action,int position) {
        InfoBean loginBean= UserSession.getBeanValue("tel_login",InfoBean.class);
        switch (position) {
            case 0:
                if("1".equals(loginBean.getUtype()) && !UserSession.isJobInfoComplete()){
                    showCompleteResumeDialog();

                    return;
                }



                    if (action.equals("赞")) {
                        ZanListBean zanListBean = new ZanListBean();
                        zanListBean.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                        zanListBean.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                        zanListBean.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                        zanList.add(zanListBean);

                        currBean.getData().getResume_info().setZan_list(zanList);

                        praiseListView.setDatas(zanList);
                        ((CirclePresenter) presenter).likeResume(currBean.getData().getResume_info().getId());

                    } else {
                        for (int i = 0; i < zanList.size(); i++) {

                            if (UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(zanList.get(i).getRealname()) && zanList.get(i).getUid() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                zanList.remove(i);

                            }

                        }

                        praiseListView.setDatas(zanList);
                        CurrplBean.DataBean kkk=currBean.getData();
                        kkk.getResume_info().setZan_list(zanList);
                        currBean.setData(kkk);
                        ((CirclePresenter) presenter).unlikeResume(currBean.getData().getResume_info().getId());
                    }
                // The like state is read again from the bean after the list change. A like gives
                // the filled icon, a count incremented from the label and tap targets rebound to
                // cancel. An unlike gives the plain icon, a decremented count and tap targets
                // rebound to like.
                if (!TextUtils.isEmpty(currBean.getData().getResume_info().getCurUserFavortId(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() + ""))) {
                    btnLike.setImageResource(R.mipmap.app_zonelikel1);
                    try {

                        // An empty label counts as zero, so "" becomes "1" and "3" becomes "4".
                        // Parse failures are swallowed and leave the label unchanged.
                        btnNum.setText("".equals(btnNum.getText().toString()) ? "1" : String.valueOf(Integer.parseInt(btnNum.getText().toString()) + 1));
                    } catch (Exception e) {

                    }
                    //取消赞
                    btnLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            performAction("取消", 0);
                        }
                    });
                    btnNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            performAction("取消", 0);
                        }
                    });
                }
                //赞
                else {
                    btnLike.setImageResource(R.mipmap.app_zonelikel0);
                    try {
                        // The count is decremented, and a result of 0 is shown as an empty label;
                        // "1" becomes "" and "3" becomes "2". A non-numeric label throws inside
                        // the try and is left as is.
                        btnNum.setText(Integer.parseInt(btnNum.getText().toString()) - 1 == 0 ? "" : "" + (Integer.parseInt(btnNum.getText().toString()) - 1));
                    } catch (Exception e) {

                    }
                    btnLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            performAction("赞", 0);
                        }
                    });
                    btnNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            performAction("赞", 0);
                        }
                    });
                }



                praiseListView.setVisibility(View.VISIBLE);
                // After the toggle, the like list is visible only while it still has entries.
                if (zanList.size() > 0) {
                    praiseListView.setVisibility(View.VISIBLE);
                } else {
                    praiseListView.setVisibility(View.GONE);
                }

                break;
            case 1:
                if("1".equals(loginBean.getUtype()) && !UserSession.isJobInfoComplete()){
                    showCompleteResumeDialog();

                    return;
                }



                circleEt.setHint("评论");
                circleEt.requestFocus();
                ScreenUtils.showSoftInput(circleEt.getContext(), circleEt);


                // position is 1 on this path, so width becomes the same scroll index the popup's
                // comment action uses, and height 1 marks a plain comment.
                pendingComment = new ShareInfo();
                //进入赋值作为全局变量
                pendingComment.quality = -1;
                pendingComment.text = "";
                pendingComment.width = position;
                pendingComment.height = 1;

                applyReplyTarget(pendingComment);


                // Installs a sender that posts a top-level comment with -1 as the reply target
                // uid, replacing any reply sender still attached.
                sendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtils.isEmpty(circleEt.getText().toString())) {
                            UiUtils.showToast("评论不能为空");
                            return;
                        }

                        showLoading("");
                        hideKeyboardFor(circleEt);
                        ivFace.setVisibility(View.VISIBLE);
                        ivKeybordRight.setVisibility(View.GONE);
                        llEmoji.setVisibility(View.GONE);


                        ((CirclePresenter) presenter).addResumeComment(currBean.getData().getResume_info().getId(), -1, circleEt.getText().toString(), 0);
                    }
                });

                break;
            case 2:
                if("1".equals(loginBean.getUtype()) && !UserSession.isJobInfoComplete()){
                    showCompleteResumeDialog();

                    return;
                }


                // Rewards are refused when the post id equals the logged-in uid.
                if (currBean.getData().getResume_info().getId() == UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                    UiUtils.showToast("不能给自己打赏");
                    return;
                }
                dialogShow.showShangDialog(currBean.getData().getResume_info().getAvatar(), new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String result) {
                        // The amount is checked against the cached balance. If it is larger, the
                        // recharge dialog opens, and its "1" result leads to MoneyChargeActivity.
                        // Otherwise the amount is sent through dislikePost with the loader shown.
                        if (Double.valueOf(result) > UserSession.getBeanValue("tel_login", UInfoBean.class).getJine()) {
                            dialogShow.showRechargeDialog(result, new DialogShow.ResultCallback() {
                                @Override
                                public void onResult2(String result2) {
                                    if (result2.equals("1")) {
                                        startActivityPlain(MoneyChargeActivity.class);
                                    }
                                }
                            });
                        } else {
                            showLoading("");
                            ((CirclePresenter) presenter).dislikePost(currBean.getData().getResume_info().getId(), result, 0);
                        }
                    }
                });
                break;

        }
    }

}
