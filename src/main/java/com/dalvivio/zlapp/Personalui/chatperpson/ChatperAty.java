/*
 * Shows another user's profile and lets the signed-in user follow or unfollow them, call their
 * numbers, view their photos and open a chat. Profile JSON comes first from a per-uid cache in
 * initData, then fresh from getXiaoxiUserInfo into onMessage; both paths, and the tag editor's
 * result, fill the views through bindChatper. The utype of the InfoBean stored under "tel_login"
 * splits almost every behaviour between "1" and "2": labels, the follow calls, where taps navigate
 * and how jobIdForChat is chosen. Click listeners read shared state that bindChatper writes:
 * chatperBean, isFollowed, hxId, jobIdForChat and telNumbers. initData reads uidStr and
 * bindChatper uses telAdapter, and both are set in initViews, so initViews must run first.
 */
package com.dalvivio.zlapp.Personalui.chatperpson;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.chatperpson.presenter.ChatPersonPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.JobOtherlistAty;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.chatperson.ChatperBean;
import com.dalvivio.zlapp.bean.chatperson.ChatperDBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.search.JobDetailBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * The MessageView2 callbacks (showList, showDetail, showResult, onMessage) each get a raw JSON
 * string and parse it with GsonHelper before touching any view.
 */
public class ChatperAty extends BaseAty1 implements com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.zhiwei_llt)
    LinearLayout zhiweiLlt;
    @BindView(R.id.diqu_text)
    TextView diquText;
    @BindView(R.id.diqu_llt)
    LinearLayout diquLlt;
    @BindView(R.id.per_llt)
    LinearLayout perLlt;
    @BindView(R.id.img_llt)
    LinearLayout imgLlt;
    @BindView(R.id.kongjian_llt)
    LinearLayout kongjianLlt;
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.send_guanzhu)
    TextView send_guanzhu;
    @BindView(R.id.zhiwei)
    TextView zhiwei;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.hr_text)
    TextView hrText;
    @BindView(R.id.biaoqian)
    TextView biaoqian;
    @BindView(R.id.biaoqian_llt)
    LinearLayout biaoqianLlt;
    @BindView(R.id.note_text)
    TextView noteText;
    @BindView(R.id.note_llt)
    LinearLayout noteLlt;
    @BindView(R.id.qianming_text)
    TextView qianmingText;
    @BindView(R.id.qianming_llt)
    LinearLayout qianmingLlt;
    @BindView(R.id.dname_text)
    TextView dnameText;
    @BindView(R.id.tel_llt)
    LinearLayout telLlt;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.laiyuan_text)
    TextView laiyuanText;
    @BindView(R.id.laiyuan_llt)
    LinearLayout laiyuanLlt;
    @BindView(R.id.tel_list)
    CustomListview telList;


    /**
     * Job id from the "jid" extra, or -1 when absent. perLlt uses it to choose between the job
     * detail page and the job list, and a positive value triggers the job name request.
     */
    int jobId = -1;
    /**
     * 1 when the viewed user is followed, 0 otherwise. It is set by bindChatper, showList and
     * showDetail, and decides whether the next tap on send_guanzhu follows or unfollows.
     */
    int isFollowed = 0;

    /**
     * Read from the "iid" extra, default 0. A value of 1 turns the send button into a call to
     * finishTempActivities instead of opening a chat.
     */
    int iid = 0;
    /**
     * Job id attached to a chat. It starts as jobId. bindChatper replaces it with the profile's
     * job_id for utype "1", or when it is still not positive. For utype "2", initViews falls back
     * to UserSession.getJid. It controls sendMsg visibility and the chat and MzoonActivity extras.
     */
    int jobIdForChat = -1;
    /**
     * Null until a cached or server profile is bound. Most listeners return early while it is
     * null.
     */
    ChatperDBean chatperBean = null;
    /**
     * Rows shown by telAdapter. bindChatper clears it and refills it from the comma-separated tel
     * list.
     */
    List<String> telNumbers = new ArrayList<>();
    /**
     * Chat id from the profile's getHx_id. While it is empty the send button does nothing.
     */
    private String hxId = "";

    /**
     * Hides the loading dialog that showLoading put up.
     */
    @Override
    public void onLoad() {
        dismissLoading();

    }
    /**
     * The "uid" int extra as text, "0" when the extra is missing. It is both the cache key for
     * UserSession.getPValue/setPValue and the argument to getXiaoxiUserInfo.
     */
    String uidStr ="";

    /**
     * Side length of one photo thumbnail, (container width − 32) / 4. Four thumbnails per row,
     * each with 4px left and right margins, use up the 32px. For example, a width of 1000 gives
     * 242, and kongjianLlt is then 242 + 48 = 290 tall to fit the 24px top and bottom thumbnail
     * margins.
     */
    int imgWidth;
    @Override
    public void onReset() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_chatperaty;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 comes back from ChatperTagAty. The edited bean is shown at once, then
        // the profile is requested again so the cache and screen match the server.
        if (resultCode == 100) {
            if (data != null) {
                if ((ChatperDBean) data.getSerializableExtra("bean") != null) {
                    chatperBean = (ChatperDBean) data.getSerializableExtra("bean");
                    bindChatper(chatperBean);
                }
            }
            ((ChatPersonPresenter) presenter).getXiaoxiUserInfo(uidStr);
        }
    }

    /**
     * Fixes the ListView's height to the sum of its rows so every phone row shows without the list
     * scrolling itself. Each row is built through the adapter and measured with MeasureSpec 0
     * (UNSPECIFIED), then divider heights between rows are added. For example, three rows of 120px
     * with 2px dividers give 360 + 2 × 2 = 364.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 2, 0, 2);


        listView.setLayoutParams(params);
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is built by newPresenter, which returns a new ChatPersonPresenter that
        // the casts above rely on.
        return  newPresenter();}

    /**
     * Handles the follow response. Status 1 flips isFollowed to 1 so the next tap unfollows, and
     * restyles the button. Any other status shows the server's message and passes the status to
     * handleLogoutStatus.
     */
    @Override
    public void showList(String result) {
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("关注成功");

            isFollowed = 1;
            send_guanzhu.setText("✓  已关注");
            send_guanzhu.setTextColor(getResources().getColor(R.color.black1));
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    /**
     * Handles the job detail response. On status 1 it puts the job name into the title text,
     * replacing the "jname" extra shown while loading. Any other status leaves the text unchanged.
     */
    @Override
    public void showResult(String result) {

        JobDetailBean bean = GsonHelper.fromJson(result, JobDetailBean.class);
        if (bean.getResultStatus() == 1) {
            text.setText(bean.getData().getJobName());
        }

    }

    /**
     * Handles the unfollow response, the mirror of showList: status 1 resets isFollowed to 0 and
     * restores the "+ 关注" style.
     */
    @Override
    public void showDetail(String result) {
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("已取消关注");
            isFollowed = 0;
            send_guanzhu.setText("+  关注");
            send_guanzhu.setTextColor(getResources().getColor(R.color.base_title_bg));
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    /**
     * Binds views, registers this screen with addTempActivity, reads the intent extras and
     * installs every click listener. It also creates telAdapter, which bindChatper later relies
     * on.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("详细资料");
        try {
            // If getExtras() returns null, the exception is caught and both job ids stay at -1.
            jobId = getIntent().getExtras().getInt("jid", -1);
            jobIdForChat = jobId;
        } catch (Exception e) {
            jobId = -1;
            jobIdForChat = -1;

        }
        // Unlike the jid read, this line has no try, so the screen needs an extras Bundle to be
        // present.
        uidStr = "" + getIntent().getExtras().getInt("uid", 0);

        InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);

        // Only utype "1" and "2" install a follow listener. Any other value leaves send_guanzhu
        // without one.
        if ("1".equals(bean1.getUtype())) {
            textView3.setText("Ta的职位");
            if (jobId > 0) {
                ((ChatPersonPresenter) presenter).getJobDetail(jobId);
                try {
                    if (!StringUtils.isEmpty(getIntent().getExtras().getString("jname"))) {
                        text.setText(getIntent().getExtras().getString("jname"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                text.setText("职位");
            }
            send_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Before a profile is bound, chatperBean is null. The exception this
                        // raises is swallowed by the empty catch, so the tap does nothing.
                        if (chatperBean.getUid() <= 0) {
                            return;
                        }
                        // Follow state toggles. For utype "1", unfollowHr unfollows and followHr
                        // follows. The matching results arrive in showDetail and showList.
                        if (isFollowed == 1) {
                            showLoading("");
                            ((ChatPersonPresenter) presenter).unfollowHr(chatperBean.getUid());
                        } else {
                            showLoading("");
                            ((ChatPersonPresenter) presenter).followHr(chatperBean.getUid());
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } else if ("2".equals(bean1.getUtype())) {
            textView3.setText("Ta的简历");
            try {
                // The "zhiwei" extra supplies the label. A missing, empty or unreadable value
                // falls back to "简历".
                String str = getIntent().getExtras().getString("zhiwei");

                if (!StringUtils.isEmpty(str)) {
                    text.setText(str);
                } else {
                    text.setText("简历");
                }
            } catch (Exception e) {
                text.setText("简历");
                e.printStackTrace();
            }
            send_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (chatperBean.getUid() <= 0) {
                            return;
                        }
                        // For utype "2", unfollowResume is called when already followed and
                        // followResume otherwise.
                        if (isFollowed == 1) {
                            showLoading("");
                            ((ChatPersonPresenter) presenter).unfollowResume(chatperBean.getUid());
                        } else {
                            showLoading("");
                            ((ChatPersonPresenter) presenter).followResume(chatperBean.getUid());
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

        // The container is not laid out yet, so it is measured with unspecified specs to get a
        // width estimate. The posted Runnable uses that captured width, and onWindowFocusChanged
        // later recomputes the size from the real width.
        imgLlt.measure(0, 0);
        imgLlt.getMeasuredHeight();
        int mKickImgLltwid = imgLlt.getMeasuredWidth();
        imgLlt.post(new Runnable() {
            @Override
            public void run() {
                imgWidth = (mKickImgLltwid - 32) / 4;


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgWidth + 48);
                params.setMargins(0, DensityUtils.dip2px(ChatperAty.this, 12), 0, 0);
                kongjianLlt.setLayoutParams(params);

            }
        });


        // For utype "1" with a positive jobId, this opens that job's detail. Without one, it opens
        // the viewed user's job list keyed by "hrid". For utype "2", it opens the resume detail
        // only when getYixiang_list_str is non-empty.
        perLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatperBean == null) {
                    return;
                }

                InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
                if ("1".equals(bean1.getUtype())) {
                    Bundle bd = new Bundle();
                    if (jobId > 0) {
                        bd.putInt("id", jobId);
                        AppNavigator.openJobDetail(currentActivity, bd);
                    } else {
                        bd.putInt("hrid", chatperBean.getUid());
                        bd.putInt("idd", 0);

                        startActivityWithExtras(JobOtherlistAty.class, bd);
                    }

                } else if ("2".equals(bean1.getUtype())) {
                    Bundle bd = new Bundle();
                    bd.putInt("id", chatperBean.getUid());
                    if (!StringUtils.isEmpty(chatperBean.getYixiang_list_str())) {
                        AppNavigator.openResumeDetail(currentActivity, bd);
                    }
                }

            }
        });
        // Unlike perLlt, utype "1" here always opens the job list for the viewed user, whatever
        // jobId holds.
        zhiweiLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
                if ("1".equals(bean1.getUtype())) {
                    if (chatperBean != null) {
                        Bundle bd = new Bundle();
                        bd.putInt("hrid", chatperBean.getUid());
                        bd.putInt("idd", 0);

                        startActivityWithExtras(JobOtherlistAty.class, bd);
                    }
                } else if ("2".equals(bean1.getUtype())) {
                    if (chatperBean != null) {
                        Bundle bd = new Bundle();
                        bd.putInt("id", chatperBean.getUid());
                        if (!StringUtils.isEmpty(chatperBean.getYixiang_list_str())) {
                            AppNavigator.openResumeDetail(currentActivity, bd);
                        }
                    }
                }
            }
        });
        // Opens ChatperTagAty with request code 1. onActivityResult acts on that screen's result
        // code 100, not on the request code.
        biaoqianLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatperBean != null) {
                    Bundle bd = new Bundle();
                    bd.putSerializable("bean", chatperBean);
                    startActivityWithBundleForResult(ChatperTagAty.class, bd, 1);
                }
            }
        });
        // Same editor and request code as the tag row. Both rows pass the whole current bean.
        noteLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatperBean != null) {
                    Bundle bd = new Bundle();
                    bd.putSerializable("bean", chatperBean);
                    startActivityWithBundleForResult(ChatperTagAty.class, bd, 1);
                }
            }
        });

        // Keeps each row's TextView in the view's tag, so a recycled row skips inflating and
        // findViewById.
        telAdapter = new com.dalvivio.zlapp.adapter.BaseListAdapter2(this, telNumbers) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                TextView tv = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_chatperaty, null);
                    tv = (TextView) view.findViewById(R.id.textView4);
                    view.setTag(tv);

                } else {
                    tv = (TextView) view.getTag();
                }
                tv.setText((String) items.get(i));
                return view;
            }
        };
        telList.setAdapter(telAdapter);

        // Asks for confirmation first. ACTION_DIAL only opens the dialer with the number filled
        // in; the user still has to place the call.
        telList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                final String phone = telNumbers.get(position);

                ConfirmDialog dialog = new ConfirmDialog(ChatperAty.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否拨打电话" + phone + "？");
                dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(
                                        Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                startActivity(intent);

                            }
                        });
                dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        "取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();


                            }
                        });
                dialog.show();

            }
        });
        // A missing "iid" leaves the default 0, so the send button opens a chat.
        try {
            iid = getIntent().getExtras().getInt("iid", 0);
        } catch (Exception e) {

        }
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With iid 1 no chat is opened. finishTempActivities is called instead, and
                    // this screen registered itself for that in initViews.
                    if (iid == 1) {


                        Zlapp.getInstance().finishTempActivities();
                    } else {
                        InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
                        // All three guards depend on bindChatper having run with a real profile: a
                        // chat id, a bean and a positive uid.
                        if (StringUtils.isEmpty(hxId)) {
                            return;
                        }
                        if (chatperBean == null) {
                            return;
                        }
                        if (chatperBean.getUid() <= 0) {
                            return;
                        }
                        if ("1".equals(bean1.getUtype())) {
                            // A utype "1" user whose job info is incomplete gets the
                            // complete-resume dialog instead of a chat.
                            if (!UserSession.isJobInfoComplete()) {
                                showCompleteResumeDialog();
                                return;
                            }
                            if (jobIdForChat > 0) {

                                // Existing chat screens are finished first, then a C2C
                                // conversation opens with hxId. The TukzBean carries the viewed
                                // user's name, avatar, jobIdForChat and uid.
                                Zlapp.getInstance().finishChatActivitiesInStack();
                                ConversationHelper.openChat(new TukzBean(chatperBean.getRealname(), chatperBean.getAvatar(), jobIdForChat, chatperBean.getUid()), TIMConversationType.C2C, hxId, ChatperAty.this);

                            } else {
                                UiUtils.showToast("该企业暂停招聘");
                            }

                        } else {
                            // Both branches open the same chat and need a positive jobIdForChat.
                            // Only the toast shown without one differs by utype.
                            if (jobIdForChat > 0) {
                                Zlapp.getInstance().finishChatActivitiesInStack();
                                ConversationHelper.openChat(new TukzBean(chatperBean.getRealname(), chatperBean.getAvatar(), jobIdForChat, chatperBean.getUid()), TIMConversationType.C2C, hxId, ChatperAty.this);

                            } else {
                                UiUtils.showToast("请先发布职位才可以聊天");
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        // For utype "2", a missing job id falls back to the session's jid. Integer.parseInt needs
        // getJid to return a numeric string, and this line has no try.
        if ("2".equals(bean1.getUtype())) {
            if (jobIdForChat <= 0) {
                jobIdForChat = Integer.parseInt(UserSession.getJid());
            }
        }

    }

    /**
     * Once the window has focus the container has its real width, so kongjianLlt's height is
     * recomputed from it. For example, a width of 1080 gives (1080 − 32) / 4 = 262 and a height of
     * 310.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        imgWidth = (imgLlt.getWidth() - 32) / 4;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgWidth + 48);
        params.setMargins(0, DensityUtils.dip2px(this, 12), 0, 0);
        kongjianLlt.setLayoutParams(params);

    }


    /**
     * Fills every profile view from one ChatperDBean and refreshes the shared state the listeners
     * read. It is called for the cached profile, the server profile and the bean returned by
     * ChatperTagAty.
     */
    public void bindChatper(final ChatperDBean result) {
        ImageLoader.loadProductImage(Zlapp.getInstance(), result.getAvatar(), headImg, 1);
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The image viewer gets single-item lists: the avatar URL twice, plus the avatar's
                // on-screen left and top and its width and height. overridePendingTransition(0, 0)
                // turns off the window transition.
                String url = result.getAvatar();
                String url1 = result.getAvatar();
                ArrayList<String> images1 = new ArrayList<>();
                ArrayList<String> images = new ArrayList<>();
                images.add(url);
                images1.add(url1);
                try {
                    Intent intent = new Intent(ChatperAty.this, ScannImageActivity.class);
                    ArrayList<Integer> left = new ArrayList<>();
                    ArrayList<Integer> top = new ArrayList<>();
                    ArrayList<Integer> width = new ArrayList<>();
                    ArrayList<Integer> height = new ArrayList<>();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);

                    left.add(location[0]);
                    top.add(location[1]);
                    height.add(view.getHeight());
                    width.add(view.getWidth());
                    intent.putStringArrayListExtra("images1", images1);
                    intent.putStringArrayListExtra("images", images);
                    intent.putIntegerArrayListExtra("left", left);
                    intent.putIntegerArrayListExtra("top", top);
                    intent.putIntegerArrayListExtra("height", height);
                    intent.putIntegerArrayListExtra("width", width);
                    intent.putExtra("position", 0);
                    if (images.size() > 0) {
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
            }
        });
        InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
        // utype "1" always takes the job id from the profile. utype "2" takes it only when no
        // positive id was found earlier. For example, utype "2" with jobIdForChat 0 and job_id 12
        // ends with 12.
        if ("1".equals(bean1.getUtype()) || jobIdForChat <= 0) {
            jobIdForChat = result.getJob_id();
        }
        // Chat needs a job id, so the send button is hidden for both -1 and 0.
        if (jobIdForChat == -1 || jobIdForChat == 0) {
            sendMsg.setVisibility(View.GONE);
        } else {
            sendMsg.setVisibility(View.VISIBLE);
        }
        if (result.getIs_guanzhu() == 1) {
            isFollowed = 1;
            send_guanzhu.setText("✓  已关注");
            send_guanzhu.setTextColor(getResources().getColor(R.color.black1));
        } else {
            isFollowed = 0;
            send_guanzhu.setText("+  关注");
            send_guanzhu.setTextColor(getResources().getColor(R.color.base_title_bg));
        }
        hxId = result.getHx_id();
        // The real name always goes in nameText. dnameText shows the prefixed getBeizhu value only
        // when it is non-empty and is cleared otherwise.
        if (StringUtils.isEmpty(result.getBeizhu())) {
            nameText.setText(result.getRealname());
            dnameText.setText("");
        } else {
            nameText.setText(result.getRealname());
            dnameText.setText("名字: " + result.getBeizhu());
        }
        // Sex 2 selects the app_sex1 icon. Any other value, including unknown ones, selects
        // app_sex0.
        if (result.getUsex() == 2) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_sex1), null);
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.app_sex0), null);

        }
        hrText.setText(result.getXiangguan());
        // The tag row is made visible only when tags exist. When they don't, only the text is
        // cleared and the row's visibility is left as it was.
        if (!StringUtils.isEmpty(result.getTag_list())) {
            biaoqianLlt.setVisibility(View.VISIBLE);
            biaoqian.setText(result.getTag_list());

        } else {
            biaoqian.setText("");
        }
        // The tel list is one comma-separated string, so "a,b" becomes two rows. After notifying
        // the adapter, the list height is recalculated to show every row.
        if (!StringUtils.isEmpty(result.getTel_list())) {
            telLlt.setVisibility(View.VISIBLE);
            String[] array = result.getTel_list().split(",");
            telNumbers.clear();
            for (int i = 0; i < array.length; i++) {
                telNumbers.add(array[i]);
            }
            telAdapter.notifyDataSetChanged();
            setListViewHeight(telList);
        } else {
            telNumbers.clear();
            telAdapter.notifyDataSetChanged();

            telLlt.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(result.getBeizhu_desc())) {
            noteText.setText(result.getBeizhu_desc());
            noteLlt.setVisibility(View.VISIBLE);
        } else {
            noteLlt.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(result.getQianming())) {
            qianmingText.setText(result.getQianming());
            qianmingLlt.setVisibility(View.VISIBLE);
        } else {
            qianmingLlt.setVisibility(View.GONE);
        }
        // The same row shows the viewed user's job list for utype "1" and their
        // getYixiang_list_str for utype "2". It is hidden when that text is empty.
        if ("1".equals(bean1.getUtype())) {
            if (!StringUtils.isEmpty(result.getJob_list_str())) {
                zhiwei.setText(result.getJob_list_str());
                zhiweiLlt.setVisibility(View.VISIBLE);
            } else {
                zhiweiLlt.setVisibility(View.GONE);
            }
        } else if ("2".equals(bean1.getUtype())) {
            if (!StringUtils.isEmpty(result.getYixiang_list_str())) {
                zhiwei.setText(result.getYixiang_list_str());
                zhiweiLlt.setVisibility(View.VISIBLE);
            } else {
                zhiweiLlt.setVisibility(View.GONE);
            }
        }
        // Joins the regions with commas and drops the trailing one. For example, ["A", "B"] builds
        // "A,B," and shows "A,B".
        if (result.getDiqu() != null && result.getDiqu().size() > 0) {
            String str = "";
            for (int i = 0; i < result.getDiqu().size(); i++) {
                str = str + result.getDiqu().get(i) + ",";
            }
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            diquText.setText(str);

            diquLlt.setVisibility(View.VISIBLE);
        } else {
            diquLlt.setVisibility(View.GONE);

        }
        // With no getLaiyuan value, laiyuanText is hidden; laiyuanLlt keeps its current
        // visibility.
        if (!StringUtils.isEmpty(result.getLaiyuan())) {
            laiyuanText.setText(result.getLaiyuan());
            laiyuanLlt.setVisibility(View.VISIBLE);
        } else {

            laiyuanText.setVisibility(View.GONE);
        }

    }
    /**
     * Shows the profile cached under uidStr right away when one exists, and otherwise puts up a
     * loading dialog. In both cases it then requests a fresh profile, which arrives in onMessage.
     */
    @Override
    public void initData() {
        if (UserSession.getPValue(uidStr) != null) {
            final ChatperBean result = GsonHelper.fromJson(UserSession.getPValue(uidStr), ChatperBean.class);
            if (result.getResult_status() == 1) {
                chatperBean = result.getData();
                if (chatperBean != null) {
                    bindChatper(chatperBean);
                    // Opens MzoonActivity for the viewed uid and chat id. Here "userhxdid" is
                    // jobIdForChat for utype "1" and the viewed uid for utype "2", or empty for
                    // any other utype.
                    kongjianLlt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bd = new Bundle();
                            bd.putString("kongid", "" + result.getData().getUid());
                            InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                            bd.putString("userhxid", result.getData().getHx_id());
                            bd.putString("userhxdid", "");
                            if ("1".equals(bean.getUtype())) {
                                bd.putString("userhxdid", "" + jobIdForChat);
                            } else if ("2".equals(bean.getUtype())) {
                                bd.putString("userhxdid", "" + result.getData().getUid());
                            }
                            startActivityWithExtras(MzoonActivity.class, bd);

                        }
                    });
                    imgWidth = (imgLlt.getWidth() - 32) / 4;
                    // Clears earlier thumbnails, then adds one square image per photo. Each has
                    // 4px side margins and 24px top and bottom margins, matching the − 32 and + 48
                    // in the size formula.
                    imgLlt.removeAllViews();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgWidth + 48);
                    params.setMargins(0, DensityUtils.dip2px(ChatperAty.this, 12), 0, 0);
                    kongjianLlt.setLayoutParams(params);
                    if (chatperBean.getKongjian_pic() != null && chatperBean.getKongjian_pic().size() > 0) {
                        for (int i = 0; i < chatperBean.getKongjian_pic().size(); i++) {
                            View v = LayoutInflater.from(ChatperAty.this).inflate(R.layout.item_chatperaty_img, null);
                            ImageView imgv = (ImageView) v.findViewById(R.id.imageView2);
                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                            p.setMargins(4, 24, 4, 24);
                            imgv.setLayoutParams(p);

                            ImageLoader.loadImageCrop(chatperBean.getKongjian_pic().get(i).getThumb(), this, imgv);
                            imgLlt.addView(v);
                        }
                    }
                }

                // The scroll view appears only after a status-1 profile. A cached failure leaves
                // it as the layout declares.
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            }
        } else {
            showLoading("");
        }
        ((ChatPersonPresenter) presenter).getXiaoxiUserInfo(uidStr);

    }
    protected com.dalvivio.zlapp.Personalui.chatperpson.presenter.ChatPersonPresenter newPresenter() {
        return new com.dalvivio.zlapp.Personalui.chatperpson.presenter.ChatPersonPresenter();
    }
    /**
     * Handles the fresh profile. On status 1 it caches the raw JSON under uidStr for initData to
     * show next time, rebinds through bindChatper and rebuilds the photo row.
     */
    @Override
    public void onMessage(String result) {
        final ChatperBean bean = GsonHelper.fromJson(result, ChatperBean.class);
        if (bean.getResult_status() == 1) {

            UserSession.setPValue(uidStr, result);
            chatperBean = bean.getData();
            if (chatperBean != null) {
                bindChatper(chatperBean);
                // Unlike the listener in initData, this one sends jobIdForChat as "userhxdid" for
                // both utype "1" and "2".
                kongjianLlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bd = new Bundle();
                        bd.putString("kongid", "" + bean.getData().getUid());
                        InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
                        bd.putString("userhxid", bean.getData().getHx_id());
                        bd.putString("userhxdid", "");
                        if ("1".equals(bean1.getUtype())) {
                            bd.putString("userhxdid", "" + jobIdForChat);
                        } else if ("2".equals(bean1.getUtype())) {

                            bd.putString("userhxdid", "" + jobIdForChat);
                        }
                        startActivityWithExtras(MzoonActivity.class, bd);
                    }
                });
                // Removing the old thumbnails first keeps the cached render and the fresh one from
                // stacking. With no photos, the row is left empty and kongjianLlt keeps its
                // previous height.
                imgLlt.removeAllViews();
                if (chatperBean.getKongjian_pic() != null && chatperBean.getKongjian_pic().size() > 0) {
                    imgWidth = (imgLlt.getWidth() - 32) / 4;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgWidth + 48);
                    params.setMargins(0, DensityUtils.dip2px(ChatperAty.this, 12), 0, 0);
                    kongjianLlt.setLayoutParams(params);
                    for (int i = 0; i < chatperBean.getKongjian_pic().size(); i++) {
                        View v = LayoutInflater.from(this).inflate(R.layout.item_chatperaty_img, null);
                        ImageView imgv = (ImageView) v.findViewById(R.id.imageView2);
                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                        p.setMargins(4, 24, 4, 24);
                        imgv.setLayoutParams(p);
                        ImageLoader.loadImageNoMemory(chatperBean.getKongjian_pic().get(i).getThumb(), this, imgv);

                        imgLlt.addView(v);
                    }
                }
            }
            // This replaces the visibility bindChatper just set. Here only -1 hides the button, so
            // a jobIdForChat of 0 shows it.
            if (jobIdForChat == -1) {
                sendMsg.setVisibility(View.GONE);
            } else {
                sendMsg.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);

        } else {
            // On failure the screen shows the server's message and passes the status to
            // handleLogoutStatus. The cache and the views are left untouched.
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Created in initViews over telNumbers. bindChatper notifies it, so it must exist before any
     * profile is bound.
     */
    BaseListAdapter2 telAdapter;

}
