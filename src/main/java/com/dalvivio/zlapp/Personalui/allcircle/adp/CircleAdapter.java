/*
 * Drives a RecyclerView feed whose position 0 is a header and whose later positions show
 * items[position - 1]. getItemViewType returns each item's k_type, and onCreateViewHolder builds
 * the matching holder subclass. onBindViewHolder fills either the header or a row. The header
 * comes from the "tel_login" session bean and from the counters and URLs given through the
 * setters. A row is an ad when ad_type is nonzero and otherwise a post whose body depends on
 * k_type. Taps leave through the CircleActionListener callback, the inherited listener, the
 * PositionListener, or intents and AppNavigator calls that open other screens.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.Personalui.allcircle.ImagePagerActivity;
import com.dalvivio.zlapp.Personalui.allcircle.MessagelistAty;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.allcircle.state.CircleMenuItem;
import com.dalvivio.zlapp.Personalui.allcircle.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.ExpandTextView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.MultiImageView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.PraiseListView1;
import com.dalvivio.zlapp.Personalui.allcircle.weight.SocialActionPopup;
import com.dalvivio.zlapp.Personalui.allcircle.weight.SraiseListView;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperAty;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperAty;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperMeAty;
import com.dalvivio.zlapp.Personalui.chatperpson.ChatperMeAty;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.TgmessageAty;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.GalleryAdapter2;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.ShangListBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper2;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.textv.TimeTextView;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.BubbleLayoutHelper;
import com.dalvivio.zlapp.untils.CountdownTimerView;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * None of the setters notifies the RecyclerView, so new counters, URLs or a job id appear only
 * after the affected rows are bound again. items and listener are not declared here and come from
 * BaseRecycleViewAdapter.
 */
public class CircleAdapter extends BaseRecycleViewAdapter {

    /**
     * Chosen outside the k_type values 0 to 5 that onCreateViewHolder and onBindViewHolder handle,
     * so the header never shares a view type with a feed row of a known type.
     */
    public static final int TYPE_HEADER = -2;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;

    private Context context;
    /**
     * 点赞、取消点赞、评论回调
     */
    private CircleActionListener callback;
    /**
     * Drives the header's new-message banner. The banner's enter animation sets it back to 0 when
     * it starts, so one count is announced once and a later rebind of the header hides the banner.
     */
    int newMsgCount;
    int lastPosition = -1;
    /**
     * Sent as "jid" when a profile is opened from k_type 1 and 3 rows. It is also sent from k_type
     * 0 and 5 rows when the user's utype is not "1". It stays 0 until setJobId is called.
     */
    int jobId = 0;
    /**
     * An empty value leaves bgImg with its current drawable; a non-empty one is loaded into it on
     * each header bind.
     */
    String backgroundUrl = "";
    /**
     * Loaded into msgimg only while unreadMsgCount is above 0 and the URL is non-empty; otherwise
     * msgimg keeps its previous image.
     */
    String messageImageUrl = "";
    /**
     * The unread bar shows only while this is above 0. Tapping the bar sets it back to 0, so the
     * next header bind hides the bar.
     */
    int unreadMsgCount = 0;
    /**
     * Gets the item index when the close image of an ad_type 200 row is tapped; with no listener
     * set, the tap does nothing.
     */
    PositionListener adListener;
    CountdownTimerView adHelper;

    /**
     * Should be set before rows can be tapped. The unread bar, comment long-press, image
     * long-press, the shang dialog result and delete all call it without checking for null. Other
     * paths skip the call when it is null.
     */
    public void setListener(CircleActionListener callback) {
        this.callback = callback;
    }

    /**
     * This context starts every activity opened from the feed. The image viewer and the shang
     * dialog cast it to Activity, so it has to be an Activity for those paths.
     */
    public CircleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The id goes both to AppNavigator and into the local field; the local copy is the jobId that
     * the profile handler puts into its bundle.
     */
    public void setJobId(int jobId) {
        AppNavigator.setJobId(jobId);
        this.jobId = jobId;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        AllCircleBean.DataBeanX.CIRCLEDataBean dataBean = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(position - 1);
        return dataBean.getK_type();//返回真的类型
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_head_circle, parent, false);
            holder = new HeaderViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_adapter_circle_item, parent, false);
            // Fallback returned only when viewType matches none of the cases below; its
            // inflateBody adds nothing to the stub.
            holder = new CircleViewHolder(view, viewType) {
                @Override
                public void inflateBody(int viewType, ViewStub stub) {
                }
            };
            // These case values match the k_type cases in onBindViewHolder, which cast the holder
            // to the same subclasses. A new k_type needs a case in both switches, or its post rows
            // are left with itemLayout hidden.
            switch (viewType) {
                case 0:
                    holder = new ViewHolder0(view);
                    break;
                case 1:
                    holder = new ViewHolder1(view);
                    break;
                case 2:
                    holder = new ViewHolder2(view);
                    break;
                case 3:
                    holder = new ViewHolderju(view);
                    break;
                case 4:
                    holder = new ViewHolderjf(view);
                    break;
                case 5:
                    holder = new ViewHolder5(view);
                    break;
            }
        }
        return holder;
    }

    /**
     * Read on the next header bind, and only while unreadMsgCount is above 0.
     */
    public void setMessageImageUrl(String imageUrl) {
        this.messageImageUrl = imageUrl;
    }

    /**
     * An empty string keeps the header's current background image.
     */
    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * Only a positive count shows the unread bar.
     */
    public void setUnreadMsgCount(int count) {
        this.unreadMsgCount = count;
    }

    /**
     * Zero or less hides the new-message banner at the next header bind.
     */
    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    //类似于getView()，填充ViewHolder里面的控件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int p) {

        // A failure while binding a feed row lands in the catch at the end, which collapses that
        // row to zero height instead of letting the exception escape.
        try {
            // Recomputed from p, so the header check and the row branch agree with the type
            // onCreateViewHolder used for this holder.
            int type = getItemViewType(p);

            final HeaderViewHolder headerHolder;
            if (type == TYPE_HEADER) {
                headerHolder = (HeaderViewHolder) holder;
                // The header is filled only when a "tel_login" UInfoBean is stored; without it,
                // the header keeps whatever it showed before.
                UInfoBean uInfoBean = UserSession.getBeanValue("tel_login", UInfoBean.class);
                if (uInfoBean != null) {
                    headerHolder.headText.setText(uInfoBean.getRealname());
                    if (!StringUtils.isEmpty(backgroundUrl)) {
                        // bgImg's current drawable is passed along with the URL and the target
                        // view.
                        ImageLoader.loadImageWithDrawable(backgroundUrl, context, headerHolder.bgImg.getDrawable(), headerHolder.bgImg);
                    }

                    //背景图片
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_zoneimgback1);
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bd.setDither(true);
                    // main_img gets the fixed app_ciecleimgbg resource as its background on every
                    // header bind.
                    headerHolder.main_img.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.app_ciecleimgbg));

                    // Opens the background page through AppNavigator with "type" set to 2 in the
                    // bundle.
                    headerHolder.main_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",2);
                            AppNavigator.openMineBackground(context, bundle);
                        }
                    });

                    // app_icon is passed as the placeholder resource for the avatar load.
                    ImageLoader.loadImageWithPlaceholder(uInfoBean.getAvatar(), context, R.mipmap.app_icon, headerHolder.headImg);
                    // Tapping the user's own avatar in the header opens ChatperMeAty with no
                    // extras.
                    headerHolder.headImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The session bean is read when tapped, not when bound, so a utype
                            // change after binding is seen.
                            InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                            Intent intent;
                            // Every utype, "3" and "4" included, opens ChatperMeAty. The same split
                            // is used for other users in the headImage click handler of the feed
                            // rows.
                            if ("4".equals(bean.getUtype())||"3".equals(bean.getUtype())) {
                                intent = new Intent(context, ChatperMeAty.class);
                            } else {
                                intent = new Intent(context, ChatperMeAty.class);
                            }
                            context.startActivity(intent);
                        }
                    });
                    // Example: unreadMsgCount 3 shows the bar with "您有3条未读消息" (you have 3 unread
                    // messages), while 0 hides it.
                    if (unreadMsgCount > 0) {
                        if (!StringUtils.isEmpty(messageImageUrl)) {
                            ImageLoader.loadProductImageCustom(context, messageImageUrl, headerHolder.msgimg, 1, 0);
                        }
                        headerHolder.msg_llt.setVisibility(View.VISIBLE);
                        headerHolder.msg_num.setText("您有" + unreadMsgCount + "条未读消息");
                        headerHolder.msg_llt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The callback is told first. The bar is then hidden and the count
                                // zeroed locally, so a later rebind does not show it again.
                                callback.onMessageRead();
                                headerHolder.msg_llt.setVisibility(View.GONE);
                                headerHolder.msg_num.setText("");
                                unreadMsgCount = 0;
                                // For utype "2", "1", "3" or "4", the cached feed JSON under
                                // "circle1", "circle", "circleju" or "circlej" is parsed, its
                                // xiaoxi_count set to 0, and written back. Any other utype touches
                                // no cache. A missing entry or a parse error is dropped by the
                                // empty catch.
                                try {
                                    InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                    if ("2".equals(bean.getUtype())) {
                                        AllCircleBean bean1 = GsonHelper.fromJson(UserSession.getCircle("circle1"), AllCircleBean.class);
                                        bean1.getData().setXiaoxi_count(0);
                                        UserSession.setCircle("circle1", GsonHelper.getGson().toJson(bean1));
                                    } else if ("1".equals(bean.getUtype())) {
                                        AllCircleBean bean1 = GsonHelper.fromJson(UserSession.getCircle("circle"), AllCircleBean.class);
                                        bean1.getData().setXiaoxi_count(0);
                                        UserSession.setCircle("circle", GsonHelper.getGson().toJson(bean1));
                                    } else if ("3".equals(bean.getUtype())) {
                                        AllCircleBean bean1 = GsonHelper.fromJson(UserSession.getCircle("circleju"), AllCircleBean.class);
                                        bean1.getData().setXiaoxi_count(0);
                                        UserSession.setCircle("circleju", GsonHelper.getGson().toJson(bean1));
                                    } else if ("4".equals(bean.getUtype())) {
                                        AllCircleBean bean1 = GsonHelper.fromJson(UserSession.getCircle("circlej"), AllCircleBean.class);
                                        bean1.getData().setXiaoxi_count(0);
                                        UserSession.setCircle("circlej", GsonHelper.getGson().toJson(bean1));
                                    }


                                } catch (Exception e) {
                                }
                                headerHolder.msg_llt.setVisibility(View.GONE);
                                headerHolder.msg_num.setText("");
                                unreadMsgCount = 0;
                                // MessagelistAty opens whether or not the cache update succeeded.
                                Intent intent = new Intent(context, MessagelistAty.class);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        headerHolder.msg_llt.setVisibility(View.GONE);
                    }

                    // Example: newMsgCount 4 sets "4 条新消息" (4 new messages). The view is hidden
                    // when the enter animation starts and shown when it ends. It is hidden again
                    // 3000 ms later, with the exit animation attached.
                    if (newMsgCount > 0) {
                        headerHolder.tvCieclemsg.setText(newMsgCount + " 条新消息");
                        Animation enter = AnimUtils.createEnterAnimation(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // Zeroing the count here means one count triggers the banner once,
                                // even if the header is rebound while the banner is up.
                                newMsgCount = 0;
                                headerHolder.tvCieclemsg.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                headerHolder.tvCieclemsg.clearAnimation();
                                headerHolder.tvCieclemsg.setVisibility(View.VISIBLE);

                                // Posted to the view itself, so the delayed hide runs on the UI
                                // thread.
                                headerHolder.tvCieclemsg.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        headerHolder.tvCieclemsg.setVisibility(View.GONE);
                                        headerHolder.tvCieclemsg.setAnimation(AnimUtils.createExitAnimation());
                                    }
                                }, 3000);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // setAnimation only attaches the animation; it begins when the view is
                        // next drawn.
                        headerHolder.tvCieclemsg.setAnimation(enter);
                    } else {
                        headerHolder.tvCieclemsg.setVisibility(View.GONE);
                    }
                }
            } else {
                // position indexes items, while p stays the adapter position. Several click
                // handlers capture p and re-read the item at p - 1 when tapped.
                final int position = p - 1;
                CircleViewHolder cHolder = (CircleViewHolder) holder;
                // Every section starts hidden so a recycled holder shows nothing of its last item;
                // each branch below makes visible only what it fills.
                cHolder.itemLayout.setVisibility(View.GONE);
                cHolder.horizontalLayout.setVisibility(View.GONE);
                cHolder.horizontalBody.setVisibility(View.GONE);
                cHolder.itemSubLayout.setVisibility(View.GONE);
                cHolder.oneThreatLayout.setVisibility(View.GONE);
                // Restores WRAP_CONTENT height, undoing the zero height that a hidden ad or the
                // catch block may have set on this holder during an earlier bind.
                LinearLayout.LayoutParams itemLayutParmas1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                cHolder.itemLayout.setLayoutParams(itemLayutParmas1);
                // The item bound now. Handlers that capture it keep this instance even if items
                // changes before a tap.
                final AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(position);

                // A nonzero ad_type makes the row an ad whatever its k_type, although the k_type
                // still chose the holder subclass.
                if (itemData.getAd_type() != 0) {
                    switch (itemData.getAd_type()) {
                        // For ad_type 100 with an ad list, the first ad's hb_img is shown in
                        // itemImage. The countdown callback and click handler are then set up, and
                        // the visibility rule below is applied.
                        case 100:
                            if (itemData.getAd() != null) {
                                cHolder.itemLayout.setVisibility(View.VISIBLE);
                                cHolder.itemSubLayout.setVisibility(View.GONE);
                                cHolder.horizontalLayout.setVisibility(View.VISIBLE);
                                // index is the item index at bind time and is what onCircleAction
                                // receives, while the item itself is fetched again when tapped.
                                int index = position;
                                final CircleViewHolder finalHolder = cHolder;
                                try {
                                    // A failure loading the first ad's image is printed, and the
                                    // bind carries on.
                                    ImageLoader.loadImageSource(itemData.getAd().get(0).getHb_img(), context,
                                            cHolder.itemImage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // timer_sec is in seconds. Multiplying by 1000L gives milliseconds
                                // as a long, so a large count cannot overflow int; for example, 45
                                // gives 45000.
                                long restTime = itemData.getAd().get(0).getTimer_sec() * 1000L;

                                // When horizontalTime reports its countdown finished, the body is
                                // hidden and the row's click handler is replaced. The new handler
                                // sets the current item's first timer_sec to 0 before reporting,
                                // so a later bind computes restTime 0 and passes the first test
                                // below.
                                cHolder.horizontalTime.setonOk(new TimeTextView.OnCountdownFinishListener() {
                                    @Override
                                    public Void onCountdownFinish() {
                                        finalHolder.horizontalBody.setVisibility(View.GONE);
                                        finalHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final int adapterPosition = p - 1;
                                                AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
                                                // Resets the item now at p - 1, which is the bound
                                                // item as long as items has not changed since the
                                                // bind.
                                                itemData.getAd().get(0).setTimer_sec(0);
                                                if (listener != null) {
                                                    listener.onCircleAction(index, itemData.getAd_type(), itemData.getId(), itemData);
                                                }
                                            }
                                        });
                                        return null;
                                    }
                                });


                                // only ads without a running countdown and with a hash stay visible
                                if (0L != restTime
                                        || itemData.getAd().get(0).getHash_str() == null
                                        || StringUtils.isEmpty(itemData.getAd().get(0).getHash_str())) {
                                    cHolder.itemLayout.setVisibility(View.GONE);
                                    cHolder.itemSubLayout.setVisibility(View.GONE);
                                    cHolder.horizontalLayout.setVisibility(View.GONE);
                                }

                                // Used until the countdown finishes; it reports the action without
                                // changing timer_sec.
                                cHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final int adapterPosition = p - 1;
                                        AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
                                        if (listener != null) {
                                            listener.onCircleAction(index, itemData.getAd_type(), itemData.getId(), itemData);
                                        }
                                    }
                                });
                                // The tag is the adapter position p, one more than the item index
                                // used elsewhere in this row.
                                cHolder.horizontalLayout.setTag(p);
                            } else {
                                // An ad_type 100 item without an ad list takes no space. It stays
                                // hidden at zero height until the next bind restores WRAP_CONTENT.
                                cHolder.itemLayout.setVisibility(View.GONE);
                                LinearLayout.LayoutParams itemLayutParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        0);
                                cHolder.itemLayout.setLayoutParams(itemLayutParmas);
                            }
                            break;
                        // ad_type 200 shows oneThreatLayout from the first ad. getAd() must hold
                        // at least one entry; otherwise the exception reaches the outer catch and
                        // the row collapses.
                        case 200:
                            cHolder.itemSubLayout.setVisibility(View.GONE);
                            cHolder.horizontalLayout.setVisibility(View.GONE);
                            cHolder.horizontalBody.setVisibility(View.GONE);

                            cHolder.oneThreatLayout.setVisibility(View.VISIBLE);
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            // A null info hides detailText, so text from a recycled row does not
                            // linger.
                            if (itemData.getAd().get(0).getInfo() != null) {
                                cHolder.detailText.setText(itemData.getAd().get(0).getInfo());
                                cHolder.detailText.setVisibility(View.VISIBLE);
                            } else {
                                cHolder.detailText.setVisibility(View.GONE);
                            }
                            if (itemData.getAd().get(0).getPic_array() != null) {
                                // Exactly one picture goes to oneImage and exactly three go to the
                                // horizontal gallery. Any other count, for example two, hides
                                // both.
                                if (1 == itemData.getAd().get(0).getPic_array().size()) {
                                    cHolder.moreLayout.setVisibility(View.GONE);
                                    ImageLoader.loadImageSource(itemData.getAd().get(0).getPic_array().get(0).getUrl(), context,
                                            cHolder.oneImage);
                                    cHolder.oneImage.setVisibility(View.VISIBLE);
                                } else if (3 == itemData.getAd().get(0).getPic_array().size()) {
                                    // URLs are copied in pic_array order for GalleryAdapter2.
                                    ArrayList<String> pics = new ArrayList<>();
                                    for (int it = 0; it < itemData.getAd().get(0).getPic_array().size(); it++) {
                                        pics.add(itemData.getAd().get(0).getPic_array().get(it).getUrl());
                                    }
                                    cHolder.oneImage.setVisibility(View.GONE);
                                    cHolder.moreLayout.setVisibility(View.VISIBLE);
                                    RecyclerView rv = cHolder.horizontalRecycler;
                                    // A new layout manager and gallery adapter are built on every
                                    // bind. Nested scrolling is disabled so the inner list does
                                    // not take part in the outer feed's nested scroll.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv.setLayoutManager(linearLayoutManager);
                                    rv.setNestedScrollingEnabled(false);

                                    GalleryAdapter2 mAdapter2 = new GalleryAdapter2(context,
                                            pics, R.layout.item_of_activity_recycler_tgmore);
                                    rv.setAdapter(mAdapter2);
                                    // A gallery tap follows the ad's type_id. 1 opens job detail
                                    // with job_id as "id", 2 opens the ad url as a web page, and 3
                                    // starts TgzjmbylAty1 with muban as "bean". Any other type_id
                                    // does nothing.
                                    mAdapter2.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, Object item, int position) {
                                            Bundle bu = new Bundle();
                                            switch (itemData.getAd().get(0).getType_id()) {
                                                case 1: {
                                                    bu.putInt("id", itemData.getAd().get(0).getJob_id());
                                                    AppNavigator.openJobDetail(context, bu);
                                                }
                                                break;
                                                case 2: {
                                                    AppNavigator.openWebPage(context, itemData.getAd().get(0).getUrl());
                                                }
                                                break;
                                                case 3: {
                                                    bu.putSerializable("bean", itemData.getAd().get(0).getMuban());
                                                    AppNavigator.startActivity(context, TgzjmbylAty1.class, bu);
                                                }
                                                break;
                                            }
                                        }
                                    });
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    cHolder.oneImage.setVisibility(View.GONE);
                                    cHolder.moreLayout.setVisibility(View.GONE);
                                }
                            } else {
                                cHolder.oneImage.setVisibility(View.GONE);
                                cHolder.moreLayout.setVisibility(View.GONE);
                            }
                            // The publish text always opens TgmessageAty, independent of the ad
                            // shown.
                            cHolder.publishAdText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, TgmessageAty.class);
                                    context.startActivity(intent);
                                }
                            });
                            // Same type_id mapping as the gallery taps. For another type_id no
                            // listener is set here, so oneThreatLayout keeps the one set by this
                            // holder's previous bind, if any.
                            switch (itemData.getAd().get(0).getType_id()) {
                                case 1: {
                                    cHolder.oneThreatLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("id", itemData.getAd().get(0).getJob_id());
                                            AppNavigator.openJobDetail(context, bundle);
                                        }
                                    });
                                }
                                break;
                                case 2: {
                                    cHolder.oneThreatLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            AppNavigator.openWebPage(context, itemData.getAd().get(0).getUrl());
                                        }
                                    });
                                }
                                break;
                                case 3: {
                                    cHolder.oneThreatLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("bean", itemData.getAd().get(0).getMuban());
                                            AppNavigator.startActivity(context, TgzjmbylAty1.class, bundle);
                                        }
                                    });
                                }
                                break;
                            }
                            // The close image only hands the item index to adListener; this
                            // adapter removes nothing by itself.
                            final int index = position;
                            cHolder.closeImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (adListener != null) {
                                        adListener.onPositionChanged(index);
                                    }
                                }
                            });
                            break;
                        // Any other nonzero ad_type, for example 300, hides the row at zero
                        // height.
                        default:
                            cHolder.itemLayout.setVisibility(View.GONE);
                            LinearLayout.LayoutParams itemLayutParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    0);
                            cHolder.itemLayout.setLayoutParams(itemLayutParmas);
                    }
                } else {
                    // A post: itemSubLayout is shown, and the author avatar, name, time and the
                    // three interaction lists are filled here. The k_type switch further down
                    // fills the body.
                    cHolder.itemSubLayout.setVisibility(View.VISIBLE);
                    String realName = itemData.getLog_info().getRealname();
                    String headUrl = itemData.getLog_info().getAvatar();
                    String content = itemData.getLog_info().getN_body();
                    String dateTime1 = itemData.getIntime();
                    String dateTime_unix1 = itemData.getIntime_unix();
                    // An intime of "刚刚" (just now) is kept as is; any other value is replaced by
                    // formatRelativeTime of intime_unix. The menu button later checks timeText for
                    // this same text.
                    String dateTime = "刚刚".equals(dateTime1) ? "刚刚" : DateUtils.formatRelativeTime(dateTime_unix1);
                    List<ShangListBean> shang_list = itemData.getLog_info().getShang_list();
                    List<ZanListBean> zan_list = itemData.getLog_info().getZan_list();
                    List<PinglunListBean> pinglun_list = itemData.getLog_info().getPinglun_list();
                    // A list counts only when it is non-null and non-empty. These three flags
                    // decide which lists, separators and the surrounding body show.
                    boolean hasShang = shang_list != null && shang_list.size() > 0;
                    boolean hasZan = zan_list != null && zan_list.size() > 0;
                    boolean hasPinglun = pinglun_list != null && pinglun_list.size() > 0;
                    // Item index handed to the comment callbacks.
                    int imgPosition = position;
                    // The lambda passes p, so onContentClick looks the item up again when tapped.
                    cHolder.itemLayout.setOnClickListener(v -> onContentClick(p, v));
                    ImageLoader.loadProductImage(context, headUrl, cHolder.headImage, 1);
                    cHolder.headImage.setOnClickListener(v -> onUserClick(itemData, v));
                    cHolder.nameText.setText(realName);
                    cHolder.timeText.setText(dateTime);

                    // digCommentBody shows when at least one of the three lists has entries; each
                    // list is then shown or hidden on its own.
                    if (hasShang || hasZan || hasPinglun) {
                        if (hasShang) {
                            cHolder.sraiseList.setOnItemClickListener(new SraiseListView.OnShangItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                            cHolder.sraiseList.setDatas(shang_list);
                            cHolder.sraiseList.setVisibility(View.VISIBLE);
                        } else {
                            cHolder.sraiseList.setVisibility(View.GONE);
                        }
                        if (hasZan) {
                            cHolder.praiseList.setOnItemClickListener(new PraiseListView1.OnZanItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                            cHolder.praiseList.setDatas(zan_list);
                            cHolder.praiseList.setVisibility(View.VISIBLE);
                        } else {
                            cHolder.praiseList.setVisibility(View.GONE);
                        }
                        if (hasPinglun) {
                            final List<PinglunListBean> tezhengData = pinglun_list;
                            // SHOW_MORE sends the row's current item to onItemClick2. A tap on one
                            // of the user's own comments does nothing. Any other tap starts a
                            // reply through onComment with type 2 and the tapped comment's uid,
                            // name and index.
                            cHolder.commentList.setOnItemClickListener(new CommentListView.OnCommentClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // SHOW_MORE is the comment list's "show more" signal; any other
                                    // value is an index into this row's comments.
                                    if (CommentListView.SHOW_MORE == position) {
                                        if (callback != null) {
                                            final int adapterPosition = p - 1;
                                            AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
                                            callback.onItemClick2(imgPosition, itemData);
                                        }
                                    } else {
                                        PinglunListBean pinglunListBean = tezhengData.get(position);
                                        // The user's own comments are recognised by comparing the
                                        // session uid with the comment's uid.
                                        if (UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() == pinglunListBean.getUid()) {
                                            return;
                                        } else {
                                            if (callback != null) {
                                                // Arguments are the post author uid, the post id,
                                                // the uid and name of the comment being answered,
                                                // the item index, type 2 and the comment index. A
                                                // reply to the post itself from the menu sends type
                                                // 1, -1 and an empty name instead.
                                                callback.onComment(itemData.getLog_info().getUid(), itemData.getLog_info().getId()
                                                        , pinglunListBean.getUid(), pinglunListBean.getRealname(), imgPosition, 2, position);
                                            }
                                        }
                                    }
                                }
                            });

                            cHolder.commentList.setOnItemLongClickListener(new CommentListView.OnCommentLongClickListener() {
                                @Override
                                public void onItemLongClick(View view, int position) {
                                    // isSelf tells the callback whether the long-pressed comment
                                    // is the user's own, using the same uid comparison as the tap
                                    // handler.
                                    boolean isSelf = UserSession.getBeanValue("tel_login", UInfoBean.class).getUid() == tezhengData.get(position).getUid();
                                    callback.onCommentLongClick(view, tezhengData.get(position), position, tezhengData.get(position).getN_body(), imgPosition, itemData, isSelf);
                                }
                            });
                            // Show-more is cleared first so a recycled holder drops the last row's
                            // setting, then enabled with pl when pl is above 1. For example, pl 1
                            // leaves it off and pl 5 passes 5.
                            cHolder.commentList.setShowMore(false, 0);
                            if (itemData.getLog_info().getPl() > 1) {
                                cHolder.commentList.setShowMore(true, itemData.getLog_info().getPl());
                            }
                            cHolder.commentList.setDatas(pinglun_list);
                            cHolder.commentList.setVisibility(View.VISIBLE);
                        } else {
                            cHolder.commentList.setVisibility(View.GONE);
                        }
                        cHolder.digCommentBody.setVisibility(View.VISIBLE);
                    } else {
                        cHolder.digCommentBody.setVisibility(View.GONE);
                    }
                    // Each separator needs both neighbouring lists: digSubLayout needs shang and
                    // zan, and digLayout needs zan and comments. For example, shang plus comments
                    // without zan shows neither.
                    cHolder.digSubLayout.setVisibility(hasShang && hasZan ? View.VISIBLE : View.GONE);
                    cHolder.digLayout.setVisibility(hasZan && hasPinglun ? View.VISIBLE : View.GONE);
                    SocialActionPopup menu = cHolder.circleMenu;
                    // The session uid is passed as a string. A non-empty result switches the first
                    // menu item to "取消" (cancel), and an empty or null one to "赞" (like).
                    // FavorMenuListener picks praise or cancel from this same text, so the two
                    // strings must stay in step.
                    String curUserFavortId = itemData.getLog_info().getCurUserFavortId("" + UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                    if (!TextUtils.isEmpty(curUserFavortId)) {
                        menu.getItems().get(0).text = "取消";
                    } else {
                        menu.getItems().get(0).text = "赞";
                    }
                    menu.update();

                    // A new FavorMenuListener replaces the earlier one on every bind.
                    menu.setListener(new FavorMenuListener(position, itemData, curUserFavortId));

                    final AllCircleBean.DataBeanX.CIRCLEDataBean itemDatas = itemData;
                    final CircleViewHolder finalHolder = cHolder;
                    // Share is offered only for k_type 0 and 5. While timeText reads "刚刚", the tap
                    // shows no popup at all.
                    cHolder.snsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int ktype = itemDatas.getK_type();
                            if (ktype == 0 || ktype == 5)
                                menu.showShareButton();

                            if (!"刚刚".equals(finalHolder.timeText.getText().toString())) {
                                menu.showAnchoredTo(v);
                            }
                        }
                    });

                    // Sets uid and jid by k_type. 0 and 5 use the log_info uid, with log_info
                    // job_id as jid for utype "1" and jobId otherwise. 1 uses the log_info id as
                    // uid, with jobId and the first yixiang's zhiwei. 2 uses uid, log_info id as
                    // jid and job_name as "jname". 3 uses uid with jobId, and 4 uses uid with
                    // log_info id as jid.
                    cHolder.headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            try {
                                int ktype = itemDatas.getK_type();
                                int mUid = 0;
                                // mUid stays 0 for any other k_type or when log_info cannot be
                                // read before it is set, and a 0 uid makes the tap do nothing.
                                switch (ktype) {
                                    case 0:
                                        try {
                                            mUid = itemDatas.getLog_info().getUid();
                                            bundle.putInt("uid", mUid);
                                            InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                            if (bean.getUtype().equals("1")) {
                                                bundle.putInt("jid", itemDatas.getLog_info().getJob_id());
                                            } else {
                                                bundle.putInt("jid", jobId);
                                            }
                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                        }
                                        break;
                                    case 1:
                                        try {
                                            mUid = itemDatas.getLog_info().getId();
                                            bundle.putInt("uid", mUid);
                                            bundle.putInt("jid", jobId);
                                            bundle.putString("zhiwei", itemDatas.getLog_info().getYixiang().get(0).getZhiwei());
                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                        }
                                        break;
                                    case 4:
                                        try {
                                            mUid = itemDatas.getLog_info().getUid();
                                            bundle.putInt("uid", mUid);
                                            bundle.putInt("jid", itemDatas.getLog_info().getId());
                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                        }

                                        break;
                                     case 2:
                                        try {
                                            mUid = itemDatas.getLog_info().getUid();
                                            bundle.putInt("uid", mUid);
                                            bundle.putInt("jid", itemDatas.getLog_info().getId());
                                            bundle.putString("jname", itemDatas.getLog_info().getJob_name());
                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                        }

                                        break;
                                    case 3:
                                        try {
                                            mUid = itemDatas.getLog_info().getUid();
                                            bundle.putInt("uid", mUid);
                                            bundle.putInt("jid", jobId);
                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                        }

                                        break;
                                    case 5:
                                        try {
                                            mUid = itemDatas.getLog_info().getUid();
                                            bundle.putInt("uid", itemDatas.getLog_info().getUid());
                                            InfoBean bean1 = UserSession.getBeanValue("tel_login", InfoBean.class);
                                            if (bean1.getUtype().equals("1")) {
                                                bundle.putInt("jid", itemDatas.getLog_info().getJob_id());
                                            } else {
                                                bundle.putInt("jid", jobId);
                                            }

                                        } catch (Exception e) {
                                            System.out.println(e.toString());
                                        }
                                        break;
                                }

                                InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                // A uid other than the session user's opens ChatperAty with the
                                // bundle; the user's own uid opens ChatperMeAty with no extras.
                                if (mUid != UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                    if (mUid == 0) {
                                        return;
                                    }

                                    Intent intent;
                                    if ("4".equals(bean.getUtype())||"3".equals(bean.getUtype())) {
                                        intent = new Intent(context, ChatperAty.class);
                                    } else {
                                        intent = new Intent(context, ChatperAty.class);
                                    }
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    if (mUid == 0) {
                                        return;
                                    }

                                    Intent intent;
                                    if ("4".equals(bean.getUtype())||"3".equals(bean.getUtype())) {
                                        intent = new Intent(context, ChatperMeAty.class);
                                    } else {
                                        intent = new Intent(context, ChatperMeAty.class);
                                    }
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {
                                System.out.println(e.toString());
                            }

                        }
                    });

                    //根据KType设置样式
                    switch (itemData.getK_type()) {
                        // k_type 0 is a text post with optional pictures; the ViewHolder0 casts
                        // rely on onCreateViewHolder having built that subclass for k_type 0.
                        case 0:
                            final String body = content;

                            ((ViewHolder0) cHolder).expandText.setText("");
                            // Expand state lives on the item's log_info so it survives recycling:
                            // setExpand restores it and onExpandChanged stores every change.
                            if (!TextUtils.isEmpty(body)) {
                                ((ViewHolder0) cHolder).expandText.setExpand(itemData.getLog_info().isExpand());
                                ((ViewHolder0) cHolder).expandText.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                                    @Override
                                    public void onExpandChanged(boolean isExpanded) {
                                        itemData.getLog_info().setExpand(isExpanded);
                                    }

                                    @Override
                                    public void onExpandClick() {
                                        // Reports p and its view type with the current item at p -
                                        // 1, while the ad rows report the item index.
                                        final int adapterPosition = p - 1;
                                        AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
                                        if (listener != null) {
                                            listener.onCircleAction(p, getItemViewType(p), itemData.getLog_info().getId(), itemData);
                                        }

                                    }
                                });
                                ((ViewHolder0) cHolder).expandText.setText(PhoneLinkifier.linkify(context, body));
                                ((ViewHolder0) cHolder).expandText.setExpandStatusListener1(new ExpandTextView.CopyTextListener() {
                                    @Override
                                    public void onCopy(View v, String value) {
                                        // The copy popup puts body, the raw post text captured at
                                        // bind, on the clipboard when confirmed.
                                        ChatPopupHelper2.showChatPopup(v, context, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                                            @Override
                                            public void onConfirm() {
                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                                                clipboard.setText(body);
                                            }
                                        });
                                    }
                                });
                            }
                            ((ViewHolder0) cHolder).expandText.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
                            // pics_str may come wrapped in double quotes. One leading and one
                            // trailing quote are cut off so the rest parses as a JSON array; for
                            // example, a value of [] with a quote at each end becomes [].
                            String picsStr = itemData.getLog_info().getPics_str();
                            if (picsStr != null && !StringUtils.isEmpty(picsStr)) {

                                String jsonStr0 = picsStr;

                                if (jsonStr0.startsWith("\"")) {
                                    jsonStr0 = jsonStr0.substring(1, jsonStr0.length());
                                }

                                if (jsonStr0.endsWith("\"")) {
                                    jsonStr0 = jsonStr0.substring(0, jsonStr0.length() - 1);
                                }

                                // A null result or an empty list hides multiImages.
                                final List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(jsonStr0
                                        , MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);

                                if (picList != null) {

                                    if (picList.size() > 0) {
                                        ((ViewHolder0) cHolder).multiImages.setVisibility(View.VISIBLE);
                                        ((ViewHolder0) cHolder).multiImages.setList(picList);

                                        ((ViewHolder0) cHolder).multiImages.setOnItemlongClickListener(new MultiImageView.ImageLongClickListener() {
                                            @Override
                                            public void onItemLongClick(View imageView, int position) {
                                                // The long-pressed picture's url goes to the
                                                // callback.
                                                MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean picStrBean = picList.get(position);
                                                callback.onImageLongClick(imageView, picStrBean.getUrl());
                                            }
                                        });

                                        ((ViewHolder0) cHolder).multiImages.setOnItemClickListener(new MultiImageView.ImageClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The full and thumb URL lists are built in picture
                                                // order before the tap guard below runs.
                                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());

                                                ArrayList<String> urls = new ArrayList<>();
                                                ArrayList<String> snapshotUrls = new ArrayList<>();

                                                for (MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean picStrBean : picList) {
                                                    urls.add(picStrBean.getUrl());
                                                    snapshotUrls.add(picStrBean.getThumb());
                                                }
                                                try {
                                                    // lastClickTime is shared by all rows, so a tap
                                                    // within 300 ms of the previous image tap anywhere
                                                    // returns early. For example, a tap at 200 ms is
                                                    // dropped, while one at 350 ms opens the viewer.
                                                    if (System.currentTimeMillis() - lastClickTime < 300) {
                                                        return;
                                                    }
                                                    lastClickTime = System.currentTimeMillis();
                                                    Intent intent = new Intent(context, ScannImageActivity.class);
                                                    List<Integer> left = new ArrayList<>();
                                                    List<Integer> top = new ArrayList<>();
                                                    List<Integer> height = new ArrayList<>();
                                                    List<Integer> width = new ArrayList<>();
                                                    // Screen position and size of each shown image go
                                                    // into left, top, height and width. A single picture
                                                    // sits directly under multiImages. With more, each
                                                    // child is cast to LinearLayout and its own children
                                                    // are read as the images, row by row.
                                                    if (((ViewHolder0) cHolder).multiImages.getVisibility() == View.VISIBLE && ((ViewHolder0) cHolder).multiImages.getChildCount() > 0) {
                                                        if (urls.size() == 1) {
                                                            //size == 1
                                                            for (int i = 0; i < ((ViewHolder0) cHolder).multiImages.getChildCount(); i++) {
                                                                int[] imgLocation1 = new int[2];
                                                                ((ViewHolder0) cHolder).multiImages.getChildAt(i).getLocationOnScreen(imgLocation1);
                                                                left.add(imgLocation1[0]);
                                                                top.add(imgLocation1[1]);
                                                                height.add(((ViewHolder0) cHolder).multiImages.getChildAt(i).getHeight());
                                                                width.add(((ViewHolder0) cHolder).multiImages.getChildAt(i).getWidth());
                                                            }
                                                        } else {
                                                            //size > 1
                                                            for (int i = 0; i < ((ViewHolder0) cHolder).multiImages.getChildCount(); i++) {
                                                                for (int j = 0; j < ((LinearLayout) ((ViewHolder0) cHolder).multiImages.getChildAt(i)).getChildCount(); j++) {
                                                                    int[] imgLocation1 = new int[2];
                                                                    ((LinearLayout) ((ViewHolder0) cHolder).multiImages.getChildAt(i)).getChildAt(j).getLocationOnScreen(imgLocation1);
                                                                    left.add(imgLocation1[0]);
                                                                    top.add(imgLocation1[1]);
                                                                    height.add(((LinearLayout) ((ViewHolder0) cHolder).multiImages.getChildAt(i)).getChildAt(j).getHeight());
                                                                    width.add(((LinearLayout) ((ViewHolder0) cHolder).multiImages.getChildAt(i)).getChildAt(j).getWidth());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // images holds the full URLs and images1 the thumbs;
                                                    // position is the tapped picture's index.
                                                    intent.putStringArrayListExtra("images1", snapshotUrls);
                                                    intent.putStringArrayListExtra("images", urls);
                                                    intent.putIntegerArrayListExtra("left", (ArrayList<Integer>) left);
                                                    intent.putIntegerArrayListExtra("top", (ArrayList<Integer>) top);
                                                    intent.putIntegerArrayListExtra("height", (ArrayList<Integer>) height);
                                                    intent.putIntegerArrayListExtra("width", (ArrayList<Integer>) width);
                                                    intent.putExtra("position", position);
                                                    // Followed by a cast of context to Activity to turn
                                                    // off the transition animation; a failure anywhere
                                                    // in this try is swallowed.
                                                    context.startActivity(intent);
                                                    ((Activity) context).overridePendingTransition(0, 0);
                                                } catch (Exception e) {
                                                    //ignore
                                                }
                                            }
                                        });
                                    } else {
                                        ((ViewHolder0) cHolder).multiImages.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((ViewHolder0) cHolder).multiImages.setVisibility(View.GONE);
                                }
                            } else {
                                ((ViewHolder0) cHolder).multiImages.setVisibility(View.GONE);
                            }
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            break;
                        // k_type 1 shows nianxian and xueli as text and lists the yixiang entries
                        // below them.
                        case 1:
                            ((ViewHolder1) cHolder).workYear.setText("" + itemData.getLog_info().getNianxian());
                            ((ViewHolder1) cHolder).workStudy.setText("" + itemData.getLog_info().getXueli());
                            // Example: age 28 shows "28岁" (28 years old), while 0 or less hides
                            // workAge.
                            if (itemData.getLog_info().getAge() > 0) {
                                ((ViewHolder1) cHolder).workAge.setVisibility(View.VISIBLE);
                                ((ViewHolder1) cHolder).workAge.setText(itemData.getLog_info().getAge() + "岁");
                            } else {
                                ((ViewHolder1) cHolder).workAge.setVisibility(View.GONE);
                            }

                            // A null yixiang list leaves customList with whatever adapter an
                            // earlier bind of this holder set.
                            if (itemData.getLog_info().getYixiang() != null) {
                                // A new list adapter is built over yixiang on every bind. Its
                                // getView reuses convertView through the tagged ViewHolder and
                                // formats pay as paylow + "k-" + payhight + "k"; for example, 8
                                // and 12 give "8k-12k".
                                BaseListAdapter2 baseListAdapter2 = new BaseListAdapter2(context, itemData.getLog_info().getYixiang()) {
                                    @Override
                                    public View getView(int position, View convertView, ViewGroup parent) {
                                        ViewHolder viewHolder = null;
                                        if (convertView == null) {
                                            convertView = LayoutInflater.from(context).inflate(R.layout.item_of_circleyx, null);
                                            viewHolder = new ViewHolder(convertView);
                                            convertView.setTag(viewHolder);
                                        } else {
                                            viewHolder = (ViewHolder) convertView.getTag();
                                        }
                                        AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.YixiangBean bean = (AllCircleBean.DataBeanX.CIRCLEDataBean.LogInfoBean.YixiangBean) items.get(position);
                                        viewHolder.moneyView.setText(bean.getPaylow() + "k-" + bean.getPayhight() + "k");
                                        viewHolder.workAreaView.setText("" + bean.getAdd_str());
                                        viewHolder.jobView.setText(bean.getZhiwei());
                                        return convertView;
                                    }

                                    class ViewHolder {
                                        TextView workAreaView;
                                        TextView moneyView;
                                        TextView jobView;

                                        public ViewHolder(View itemView) {
                                            workAreaView = itemView.findViewById(R.id.tv_work_area);
                                            moneyView = itemView.findViewById(R.id.tv_to_money);
                                            jobView = itemView.findViewById(R.id.tv_to_job);
                                        }
                                    }
                                };
                                ((ViewHolder1) cHolder).customList.setAdapter(baseListAdapter2);
                                ((ViewHolder1) cHolder).customList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        final int adapterPosition = p - 1;
                                        AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
                                        if (listener != null) {
                                            listener.onCircleAction(p, getItemViewType(p), itemData.getLog_info().getId(), itemData);
                                        }
                                    }
                                });
                                baseListAdapter2.notifyDataSetChanged();
                            }
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            break;
                        // k_type 2 is a job card. Pay reads like "10k-15k" for paylow 10 and
                        // payhight 15.
                        case 2:
                            ((ViewHolder2) cHolder).jobNameText.setText("" + itemData.getLog_info().getJob_name());
                            ((ViewHolder2) cHolder).payText.setText(itemData.getLog_info().getPaylow() + "k-" + itemData.getLog_info().getPayhight() + "k");
                            BubbleLayoutHelper.setTextOrHide(itemData.getLog_info().getNianxian(), ((ViewHolder2) cHolder).expText);
                            BubbleLayoutHelper.setTextOrHide(itemData.getLog_info().getXueli(), ((ViewHolder2) cHolder).eduText);

                            ((ViewHolder2) cHolder).locationText.setText("" + itemData.getLog_info().getDiqu());
                            // msgText joins c_diqu and other_info with "·"; if either call throws,
                            // msgText is cleared instead.
                            try {

                                ((ViewHolder2) cHolder).msgText.setText(itemData.getLog_info().getC_diqu() + "·" + itemData.getOther_info());
                            } catch (Exception e) {
                                ((ViewHolder2) cHolder).msgText.setText("");
                            }
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            break;
                        // Example: nianxian 3 and shengao 170 show "3年" (3 years) and "170cm".
                        case 3:
                            ((ViewHolderju) cHolder).workYear.setText(itemData.getLog_info().getNianxian() + "年");
                            ((ViewHolderju) cHolder).workStudy.setText(itemData.getLog_info().getShengao() + "cm");
                            ((ViewHolderju) cHolder).toJobText.setText("" + itemData.getLog_info().getYx_class());
                            ((ViewHolderju) cHolder).workAreaText.setText("" + itemData.getLog_info().getAdd_str());
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            break;
                        // k_type 4 reads everything from job_info and clears msgText, so a
                        // recycled holder keeps no old text.
                        case 4:
                            ((ViewHolderjf) cHolder).jobNameText.setText(itemData.getLog_info().getJob_info().getTitle());
                            ((ViewHolderjf) cHolder).expText.setText(itemData.getLog_info().getJob_info().getW_pay());
                            ((ViewHolderjf) cHolder).eduText.setText(itemData.getLog_info().getJob_info().getClass_name());
                            ((ViewHolderjf) cHolder).locationText.setText(itemData.getLog_info().getJob_info().getAdd_str());
                            ((ViewHolderjf) cHolder).msgText.setText("");
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            break;
                        // k_type 5 is a post with a link card; the card shows only when
                        // kongjian_link exists.
                        case 5:
                            if (itemData.getLog_info().getKongjian_link() != null) {
                                ((ViewHolder5) cHolder).articleLayout.setVisibility(View.VISIBLE);
                                ((ViewHolder5) cHolder).contentText.setText(itemData.getLog_info().getKongjian_link().getTitle());
                                ImageLoader.loadImageSource(itemData.getLog_info().getKongjian_link().getDefaultpic(), context,
                                        ((ViewHolder5) cHolder).contentImage);
                                ((ViewHolder5) cHolder).articleLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A wz_id above 0 opens the article list for that id; 0 or
                                        // below opens z_url as a web page.
                                        if (itemData.getLog_info().getKongjian_link().getWz_id() > 0) {
                                            AppNavigator.openArticleList(context, itemData.getLog_info().getKongjian_link().getWz_id());
                                        } else {
                                            AppNavigator.openWebPage(context, itemData.getLog_info().getKongjian_link().getZ_url());
                                        }
                                    }
                                });
                            } else {
                                ((ViewHolder5) cHolder).articleLayout.setVisibility(View.GONE);
                            }

                            // Expand state and the copy popup work as in k_type 0, on content
                            // instead of body.
                            if (!TextUtils.isEmpty(content)) {
                                ((ViewHolder5) cHolder).expandText.setExpand(itemData.getLog_info().isExpand());
                                ((ViewHolder5) cHolder).expandText.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                                    @Override
                                    public void onExpandChanged(boolean isExpanded) {
                                        itemData.getLog_info().setExpand(isExpanded);
                                    }

                                    @Override
                                    public void onExpandClick() {
                                        final int adapterPosition = p - 1;
                                        AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
                                        if (listener != null) {
                                            listener.onCircleAction(p, getItemViewType(p), itemData.getLog_info().getId(), itemData);
                                        }

                                    }
                                });
                                ((ViewHolder5) cHolder).expandText.setText(PhoneLinkifier.linkify(context, content));
                                ((ViewHolder5) cHolder).expandText.setExpandStatusListener1(new ExpandTextView.CopyTextListener() {
                                    @Override
                                    public void onCopy(View v, String value) {
                                        ChatPopupHelper2.showChatPopup(v, context, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                                            @Override
                                            public void onConfirm() {
                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                                                // Copies content, the raw post text captured at
                                                // bind, just as k_type 0 copies body.
                                                clipboard.setText(content);
                                            }
                                        });
                                    }
                                });
                            }
                            ((ViewHolder5) cHolder).expandText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                            // Same quote trimming and parsing as the k_type 0 pictures.
                            String picsStr1 = itemData.getLog_info().getPics_str();
                            if (picsStr1 != null && !StringUtils.isEmpty(picsStr1)) {

                                String jsonStr0 = picsStr1;

                                if (jsonStr0.startsWith("\"")) {
                                    jsonStr0 = jsonStr0.substring(1, jsonStr0.length());
                                }

                                if (jsonStr0.endsWith("\"")) {
                                    jsonStr0 = jsonStr0.substring(0, jsonStr0.length() - 1);
                                }

                                final List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(jsonStr0
                                        , MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean.class);

                                if (picList != null) {

                                    if (picList.size() > 0) {
                                        ((ViewHolder5) cHolder).multiImages.setVisibility(View.VISIBLE);
                                        ((ViewHolder5) cHolder).multiImages.setList(picList);

                                        ((ViewHolder5) cHolder).multiImages.setOnItemlongClickListener(new MultiImageView.ImageLongClickListener() {
                                            @Override
                                            public void onItemLongClick(View imageView, int position) {
                                                MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean picStrBean = picList.get(position);
                                                callback.onImageLongClick(imageView, picStrBean.getUrl());
                                            }
                                        });

                                        ((ViewHolder5) cHolder).multiImages.setOnItemClickListener(new MultiImageView.ImageClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());

                                                ArrayList<String> urls = new ArrayList<>();
                                                ArrayList<String> snapshotUrls = new ArrayList<>();

                                                for (MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean picStrBean : picList) {
                                                    urls.add(picStrBean.getUrl());
                                                    snapshotUrls.add(picStrBean.getThumb());
                                                }
                                                try {
                                                    // Same 300 ms guard, sharing lastClickTime with the
                                                    // k_type 0 rows.
                                                    if (System.currentTimeMillis() - lastClickTime < 300) {
                                                        return;
                                                    }
                                                    lastClickTime = System.currentTimeMillis();
                                                    Intent intent = new Intent(context, ScannImageActivity.class);
                                                    List<Integer> left = new ArrayList<>();
                                                    List<Integer> top = new ArrayList<>();
                                                    List<Integer> height = new ArrayList<>();
                                                    List<Integer> width = new ArrayList<>();
                                                    if (((ViewHolder5) cHolder).multiImages.getVisibility() == View.VISIBLE && ((ViewHolder5) cHolder).multiImages.getChildCount() > 0) {
                                                        if (urls.size() == 1) {
                                                            //size == 1
                                                            for (int i = 0; i < ((ViewHolder5) cHolder).multiImages.getChildCount(); i++) {
                                                                int[] imgLocation1 = new int[2];
                                                                ((ViewHolder5) cHolder).multiImages.getChildAt(i).getLocationOnScreen(imgLocation1);
                                                                left.add(imgLocation1[0]);
                                                                top.add(imgLocation1[1]);
                                                                height.add(((ViewHolder5) cHolder).multiImages.getChildAt(i).getHeight());
                                                                width.add(((ViewHolder5) cHolder).multiImages.getChildAt(i).getWidth());
                                                            }
                                                        } else {
                                                            //size > 1
                                                            for (int i = 0; i < ((ViewHolder5) cHolder).multiImages.getChildCount(); i++) {
                                                                for (int j = 0; j < ((LinearLayout) ((ViewHolder5) cHolder).multiImages.getChildAt(i)).getChildCount(); j++) {
                                                                    int[] imgLocation1 = new int[2];
                                                                    ((LinearLayout) ((ViewHolder5) cHolder).multiImages.getChildAt(i)).getChildAt(j).getLocationOnScreen(imgLocation1);
                                                                    left.add(imgLocation1[0]);
                                                                    top.add(imgLocation1[1]);
                                                                    height.add(((LinearLayout) ((ViewHolder5) cHolder).multiImages.getChildAt(i)).getChildAt(j).getHeight());
                                                                    width.add(((LinearLayout) ((ViewHolder5) cHolder).multiImages.getChildAt(i)).getChildAt(j).getWidth());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    intent.putStringArrayListExtra("images1", snapshotUrls);
                                                    intent.putStringArrayListExtra("images", urls);
                                                    intent.putIntegerArrayListExtra("left", (ArrayList<Integer>) left);
                                                    intent.putIntegerArrayListExtra("top", (ArrayList<Integer>) top);
                                                    intent.putIntegerArrayListExtra("height", (ArrayList<Integer>) height);
                                                    intent.putIntegerArrayListExtra("width", (ArrayList<Integer>) width);
                                                    intent.putExtra("position", position);
                                                    context.startActivity(intent);
                                                    ((Activity) context).overridePendingTransition(0, 0);
                                                } catch (Exception e) {
                                                    //ignore
                                                }
                                            }
                                        });
                                    } else {
                                        ((ViewHolder5) cHolder).multiImages.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((ViewHolder5) cHolder).multiImages.setVisibility(View.GONE);
                                }
                            } else {
                                ((ViewHolder5) cHolder).multiImages.setVisibility(View.GONE);
                            }
                            cHolder.itemLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Collapses a row whose bind failed to zero height; the next successful bind restores
            // WRAP_CONTENT at its start.
            CircleViewHolder vh = (CircleViewHolder) holder;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            vh.itemLayout.setLayoutParams(params);
        }

    }


    /**
     * Shared by the image click handlers of every row, so the 300 ms guard spans rows.
     */
    private long lastClickTime = 0;

    /**
     * Reads items[position - 1] when tapped and reports the adapter position, its view type and
     * the log_info id. Any error inside the call, such as a null log_info, is printed and dropped.
     */
    private void onContentClick(int position, View view) {
        final int adapterPosition = position - 1;
        AllCircleBean.DataBeanX.CIRCLEDataBean itemData = (AllCircleBean.DataBeanX.CIRCLEDataBean) items.get(adapterPosition);
        if (listener != null) {
            try {
                listener.onCircleAction(position, getItemViewType(position), itemData.getLog_info().getId(), itemData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the author's uid to AppNavigator.openChat both in the bundle and as its own argument;
     * any exception, such as a null log_info, is dropped.
     */
    private void onUserClick(AllCircleBean.DataBeanX.CIRCLEDataBean itemData, View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        try {
            bundle.putInt("uid", itemData.getLog_info().getUid());
            int userId = itemData.getLog_info().getUid();
            AppNavigator.openChat(context, bundle, userId);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Only the ad_type 200 close image uses this listener.
     */
    public void setPositionListener(PositionListener adListener1) {
        this.adListener = adListener1;
    }

    @Override
    public long getItemId(int p) {
        return p;
    }

    //内部类用来实现ViewHolder用来缓存View
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field names must match those the generated binding assigns and clears. main_img is a
         * plain View because only its background and click listener are set.
         */
        @BindView(R.id.tv_cieclemsg)
        TextView tvCieclemsg;
        @BindView(R.id.bg_img)
        KenBurnsView bgImg;
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.head_text)
        TextView headText;
        @BindView(R.id.msg_num)
        TextView msg_num;
        @BindView(R.id.msg_llt)
        LinearLayout msg_llt;
        @BindView(R.id.msgimg)
        ImageView msgimg;
        @BindView(R.id.main_img)
        View main_img;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a missing id throws here, when the holder
            // is created.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * One instance is created per post bind, holding the item index, the item and its favort id.
     * lastClickTime is per instance, so the 700 ms guard starts over whenever a rebind installs a
     * new listener.
     */
    private class FavorMenuListener implements SocialActionPopup.OnActionSelectedListener {
        private String favortId;
        private int position;
        private AllCircleBean.DataBeanX.CIRCLEDataBean bean;
        private long lastClickTime = 0;

        public FavorMenuListener(int position, final AllCircleBean.DataBeanX.CIRCLEDataBean itemData, String favortId) {
            this.favortId = favortId;
            this.position = position;
            this.bean = itemData;
        }

        @Override
        public void onActionSelected(CircleMenuItem item, int action) {
            // Action 0 likes or cancels, chosen by the first item's text. Action 1 comments on the
            // post with type 1, fuid -1, an empty name and comment index -1. Action 2 opens
            // showShangDialog with the author's avatar and passes the entered text to
            // onTextSubmit. Action 3 asks for deletion, and other values do nothing.
            switch (action) {
                case 0:
                    // Example: a second tap 500 ms after the first returns early, while one after
                    // 800 ms goes through.
                    if (System.currentTimeMillis() - lastClickTime < 700) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (callback != null) {
                        // Compares against the label set in onBindViewHolder; anything other than
                        // "赞" counts as cancel.
                        if ("赞".equals(item.text.toString())) {
                            callback.onPraise(bean.getLog_info().getUid(), bean.getLog_info().getId(), position);
                        } else {
                            callback.onCancelPraise(bean.getLog_info().getUid(), bean.getLog_info().getId(), position);
                        }
                    }

                    break;
                case 1:
                    if (callback != null) {
                        callback.onComment(bean.getLog_info().getUid(), bean.getLog_info().getId(), -1,
                                "", position, 1, -1);
                    }
                    break;
                case 2:
                    DialogShow dialogShow = new DialogShow((Activity) context);
                    dialogShow.showShangDialog(bean.getLog_info().getAvatar(), new DialogShow.ResultCallback() {
                        @Override
                        public void onResult2(String v) {
                            // The dialog's text goes to onTextSubmit with the post author's uid,
                            // the post id and the item index.
                            callback.onTextSubmit(bean.getLog_info().getUid(), bean.getLog_info().getId(), v, position);
                        }
                    });
                    break;
                case 3:
                    callback.onItemDelete(position, bean);
                    break;
            }
        }
    }

    /**
     * Each position argument is the item index, that is the adapter position minus one, not the
     * adapter position.
     */
    public interface CircleActionListener {
        /**
         * Called when the comment list signals SHOW_MORE, with the row's current item.
         */
        void onItemClick2(int position, AllCircleBean.DataBeanX.CIRCLEDataBean itemData);

        void onCancelPraise(int uid, int id, int position);

        void onTextSubmit(int uid, int id, String v, int position);

        void onPraise(int uid, int id, int position);

        /**
         * type 1 comments on the post, with fuid -1, an empty fname and comment_str_position -1.
         * type 2 answers the comment at comment_str_position, written by fuid and fname.
         */
        void onComment(int uid, int id, int fuid, String fname, int position, int type, int comment_str_position);

        /**
         * Called before the header hides the unread bar, clears the cached count and opens the
         * message list.
         */
        void onMessageRead();

        /**
         * isSelf is true when the comment's uid equals the session user's uid.
         */
        void onCommentLongClick(View imageView, PinglunListBean pinglunListBean, int position,
                                String s, int imgPosition,
                                AllCircleBean.DataBeanX.CIRCLEDataBean itemData, boolean isSelf);

        void onImageLongClick(View imageView, String url);

        /**
         * Called from menu action 3 with the item index and the item.
         */
        void onItemDelete(int position, AllCircleBean.DataBeanX.CIRCLEDataBean itemData);
    }
}
