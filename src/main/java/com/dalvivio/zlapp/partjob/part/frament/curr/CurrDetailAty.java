/*
 * Shows one part-time resume, loaded by the id in the launching intent, and lets the user follow
 * its owner, reveal and dial the phone number, favorite it and open a chat. initViews binds the
 * views and asks PartJobPresenter for the resume, and the presenter answers through the
 * PartJobView callbacks. onMessage fills the header, profile, weekly availability grid and the
 * follow, phone and favorite controls, while showJobClassList, showJobDetail, showFavoriteJobs and
 * showResult handle the later actions. userId, followStatus and phoneNumber are set in onMessage,
 * changed by those callbacks and read by the click handlers. Every callback that checks a result
 * status and gets something other than 1 shows the server message and passes the status to
 * UserSession.handleLogoutStatus.
 */
package com.dalvivio.zlapp.partjob.part.frament.curr;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.currdeatil.CktelBean;
import com.dalvivio.zlapp.bean.FPART.currlist.CurrDetailBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.ParttimeallBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.NestedGrideView;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;

/**
 * 课程详情
 */

public class CurrDetailAty extends BaseAty1 implements PartJobView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.send_guanzhu)
    TextView sendGuanzhu;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.shengao_tv)
    TextView shengaoTv;
    @BindView(R.id.jobyear_tv)
    TextView jobyearTv;
    @BindView(R.id.biye_tv)
    TextView biyeTv;
    @BindView(R.id.jobquyu_tv)
    TextView jobquyuTv;
    @BindView(R.id.jieshao_tv)
    TextView jieshaoTv;
    @BindView(R.id.list_experience)
    NestedGrideView listExperience;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;

    @BindView(R.id.ll_talking)
    LinearLayout llTalking;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;


    @BindView(R.id.jobquyu_llt)
    LinearLayout jobquyuLlt;
    @BindView(R.id.shengao_llt)
    LinearLayout shengaoLlt;
    @BindView(R.id.jobyear_llt)
    LinearLayout jobyearLlt;
    @BindView(R.id.biye_llt)
    LinearLayout biyeLlt;
    @BindView(R.id.jieshao_llt)
    LinearLayout jieshaoLlt;


    @BindView(R.id.srcool)
    ScrollView srcool;
    @BindView(R.id.text_talking)
    TextView textTalking;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_collection)
    TextView textCollection;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @BindView(R.id.re_llt)
    RelativeLayout reLlt;
    /**
     * Both are zero until onMessage succeeds; the follow button ignores clicks while userId is 0,
     * and followStatus 1 means already followed.
     */
    private int userId, followStatus;

    @BindView(R.id.llt_zoon)
    LinearLayout lltZoon;
    @BindView(R.id.llt_stop)
    LinearLayout lltStop;
    /**
     * An empty string means the number has not been revealed yet, so the phone button requests it
     * instead of offering to dial.
     */
    String phoneNumber = "";


    @Override
    public void onClick(View v) {
    }

    /**
     * The presenter built here is later cast to PartJobPresenter for every request, so
     * createPresenter must keep returning that type.
     */
    protected WeakReferenceHolder initPresenter() {
         return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wpart_currdetailaty;
    }

    /**
     * Called by the presenter around requests; onRefresh shows the loading indicator and onLoad
     * dismisses it.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {

        // The resume response; only result_status 1 fills the screen, and any other status goes to
        // the error branch at the end.
        final CurrDetailBean detail = GsonHelper.fromJson(msg, CurrDetailBean.class);
        if (detail.getResult_status() == 1) {
            baseTopRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Opens a one-to-one chat with the resume owner, keyed by the owner's hx_id, and
            // passes the owner's name, avatar and ids along for display.
            llTalking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TukzBean bean = new TukzBean(detail.getData().getYx_u_info().getRealname(), detail.getData().getYx_u_info().getAvatar(),
                            detail.getData().getYx_u_info().getId(),detail.getData().getUid());
                    ConversationHelper.openChat(bean, TIMConversationType.C2C, detail.getData().getYx_u_info().getHx_id(), CurrDetailAty.this);
                }
            });
            baseTopText1.setText(detail.getData().getClass_name());
            phoneNumber = detail.getData().getUtel();

            // Null, empty or "0" all count as not yet revealed; any other value marks the phone
            // button as already viewed, so a click goes straight to the dial popup.
            if (phoneNumber == null || StringUtils.isEmpty(phoneNumber) || phoneNumber.equals("0")) {
                phoneNumber = "";
            } else {
                Drawable DrawableLeft = getResources().getDrawable(R.mipmap.app_phoneview1);

                textPhone.setCompoundDrawablesWithIntrinsicBounds(DrawableLeft, null, null, null);
                textPhone.setTextColor(Color.RED);
                textPhone.setText("已查看");
            }
            // When is_fav is 0, a click switches the icon at once and sends the favorite request;
            // showResult later only reports the outcome. Otherwise the icon starts in the
            // favorited state and a click only shows a toast.
            if (detail.getData().getIs_fav() == 0) {
                llCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable DrawableLeft = getResources().getDrawable(R.mipmap.app_jobfav1);

                        textCollection.setCompoundDrawablesWithIntrinsicBounds(DrawableLeft, null, null, null);
                        textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                        ((PartJobPresenter) presenter).addJzResumeFavorite(String.valueOf(detail.getData().getId()));
                    }
                });

            } else {
                Drawable DrawableLeft = getResources().getDrawable(R.mipmap.app_jobfav1);

                textCollection.setCompoundDrawablesWithIntrinsicBounds(DrawableLeft, null, null, null);
                textCollection.setTextColor(getResources().getColor(R.color.base_title_bg));
                llCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtils.showToast("已经收藏");
                    }
                });
            }

            // An empty avatar URL skips loading and leaves whatever image the layout already has.
            if (!StringUtils.isEmpty(detail.getData().getYx_u_info().getAvatar())) {
                ImageLoader.loadProductImageTransform(CurrDetailAty.this, detail.getData().getYx_u_info().getAvatar(), imgAvatar, R.mipmap.app_icon, 1);
            }

            tvName.setText(detail.getData().getYx_u_info().getRealname());

            // Only values 1 and 2 set an icon; any other value leaves the image unchanged.
            if (detail.getData().getYx_u_info().getUsex() == 1) {
                imgSex.setImageResource(R.mipmap.app_sex0);
            } else if (detail.getData().getYx_u_info().getUsex() == 2) {
                imgSex.setImageResource(R.mipmap.app_sex1);
            }

            jobquyuTv.setText(detail.getData().getAdd_str());
            shengaoTv.setText(detail.getData().getYx_u_info().getShengao() + "cm");
            jobyearTv.setText(detail.getData().getJz_jingyan() + "年");
            biyeTv.setText(detail.getData().getYx_u_info().getBy_school());
            jieshaoTv.setText(detail.getData().getYx_info());

            classTv.setText(detail.getData().getClass_name());

            // jz_time is a comma-separated list of slot codes, so "a1,c7" gives two selected
            // entries with no index yet.
            String[] stringList = detail.getData().getJz_time().split(",");
            final ArrayList<ParttimeallBean> allselect_list = new ArrayList<>();
            for (int i = 0; i < stringList.length; i++) {
                allselect_list.add(new ParttimeallBean(-1, false, true, stringList[i]));
            }


            // Weekly schedule grid: header row, then morning / noon / afternoon rows of seven slots each
            final ArrayList<ParttimeallBean> allList = new ArrayList<>();

            allList.add(new ParttimeallBean(-1, false, false, "周"));
            allList.add(new ParttimeallBean(-1, false, false, "一"));
            allList.add(new ParttimeallBean(-1, false, false, "二"));
            allList.add(new ParttimeallBean(-1, false, false, "三"));
            allList.add(new ParttimeallBean(-1, false, false, "四"));
            allList.add(new ParttimeallBean(-1, false, false, "五"));
            allList.add(new ParttimeallBean(-1, false, false, "六"));
            allList.add(new ParttimeallBean(-1, false, false, "日"));
            allList.add(new ParttimeallBean(-1, false, false, "上午"));
            // Slot indices 1 to 7 carry codes a1 to a7, 8 to 14 carry b1 to b7, and 15 to 21 carry
            // c1 to c7; for example i = 10 yields "b3". With the header cells this makes 32 cells
            // in rows of eight.
            for (int i = 1; i < 8; i++) {
                allList.add(new ParttimeallBean(i, true, false, "a" + i));
            }
            allList.add(new ParttimeallBean(-1, false, false, "中午"));
            for (int i = 8; i < 15; i++) {
                allList.add(new ParttimeallBean(i, true, false, "b" + (i - 7)));
            }
            allList.add(new ParttimeallBean(-1, false, false, "下午"));
            for (int i = 15; i < 22; i++) {
                allList.add(new ParttimeallBean(i, true, false, "c" + (i - 14)));
            }
            // Each selected code is matched by text against every cell; a match marks that cell
            // selected and copies its index back. "b3", for example, selects the cell with index
            // 10. Codes that match no cell change nothing.
            if (allselect_list.size() > 0) {
                for (int i = 0; i < allselect_list.size(); i++) {
                    for (int m = 0; m < allList.size(); m++) {
                        if (allselect_list.get(i).getText().equals(allList.get(m).getText())) {
                            allList.get(m).setIselect(true);
                            allselect_list.get(i).setIndex(allList.get(m).getIndex());
                        }
                    }
                }
            }
            // Renders the grid: cells with index -1 show their text as a label, and slot cells
            // show a check image when selected or a white background when not.
            listExperience.setAdapter(new BaseListAdapter2<ParttimeallBean>(CurrDetailAty.this, allList) {
                ItemHolder holder = null;

                @Override
                public View getView(int position, View view, ViewGroup viewGroup) {
                    if (view == null) {
                        view = LayoutInflater.from(context).inflate(R.layout.item_popuwindow_parttime, null);
                        holder = new ItemHolder();
                        holder.label = (TextView) view.findViewById(R.id.tempValue);
                        holder.icon = (ImageView) view.findViewById(R.id.image);
                        holder.container = (LinearLayout) view.findViewById(R.id.item_llt);
                        view.setTag(holder);
                        // Cells are square with a side of one eighth of the screen width minus 28
                        // dp. On a 1080 px screen at density 3, that is (1080 − 84) / 8 = 124 px
                        // after integer division.
                        int screenWdith = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
                        view.setLayoutParams(new AbsListView.LayoutParams((screenWdith - DensityUtils.dip2px(context, 28)) / 8, ((screenWdith - DensityUtils.dip2px(context, 28)) / 8)));
                    } else {
                        holder = (ItemHolder) view.getTag();
                    }
                    // Both are hidden first because a reused cell may have shown the other kind.
                    holder.label.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.GONE);
                    ParttimeallBean posideTemp = items.get(position);
                    if (posideTemp.getIndex() == -1) {
                        holder.label.setVisibility(View.VISIBLE);
                        holder.label.setText(posideTemp.getText());
                    } else {
                        holder.icon.setVisibility(View.VISIBLE);
                        if (posideTemp.iselect()) {
                            holder.icon.setBackgroundResource(R.mipmap.app_ok);
                        } else {
                            holder.icon.setBackgroundResource(R.color.white);
                        }
                    }
                    return view;
                }

                class ItemHolder {
                    TextView label;
                    ImageView icon;
                    LinearLayout container;
                }


            });
            userId = detail.getData().getYx_u_info().getId();
            // Kept in a field so that the follow button and the follow callbacks share one state.
            followStatus = detail.getData().getIs_guanzhu();
            if (followStatus == 1) {
                sendGuanzhu.setText("✓  已关注");
            } else {
                sendGuanzhu.setText("+  关注");
            }

            // With no number yet, a click asks the presenter to reveal it, and showFavoriteJobs
            // opens the popup when the number arrives; with a number already known, the popup
            // opens directly.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(phoneNumber)) {
                        ((PartJobPresenter) presenter).viewJzResumePhone(userId);
                    } else {
                        showSharePopup();
                    }
                }
            });

            // The content container is made visible only after a successful load.
            reLlt.setVisibility(View.VISIBLE);
        } else {

            // Failure path: the server message is shown and the status is handed to the logout
            // handler, which decides whether the session must end.
            UiUtils.showToast(detail.getResult_str());
            UserSession.handleLogoutStatus(this,detail.getResult_status()+"");

        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);


        // A missing or 0 id means no request is sent and the screen is never filled.
        Bundle extra = getIntent().getExtras();
        Integer typeTemp = extra.getInt("id", 0);
        topBack(baseTopLeftBtn);
        if (typeTemp != 0) {
            ((PartJobPresenter) presenter).showJzResume(String.valueOf(typeTemp));
        }

    }


    /**
     * Shows a popup anchored on the phone button with the current number. Its action opens a
     * confirmation dialog whose positive button starts ACTION_DIAL with a tel: URI, which opens
     * the dialer with the number filled in rather than placing the call.
     */
    public void showSharePopup() {
        ChatPopupHelper.showResumeDetailPopup(llPhone, this, "立即拨打", "", phoneNumber, new ChatPopupHelper.ActionCallback() {
            @Override
            public void onAction() {
                ConfirmDialog dialog = new ConfirmDialog(CurrDetailAty.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否拨打电话？");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });


    }

    @Override
    public void initData() {
        // Toggles following based on followStatus and shows loading before each request;
        // showJobClassList treats success as followed and showJobDetail treats success as
        // unfollowed.
        sendGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId == 0) {
                    return;
                }
                if (followStatus == 1) {
                    showLoading("");
                    ((PartJobPresenter) presenter).unfollowJzResume(userId);
                } else {
                    showLoading("");
                    ((PartJobPresenter) presenter).followJzResume(userId);
                }
            }
        });


    }

    protected PartJobPresenter createPresenter() {
        return new PartJobPresenter();
    }

    /**
     * Follow result: on success followStatus becomes 1, so the next click of the button sends an
     * unfollow.
     */
    @Override
    public void showJobClassList(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("关注成功");
            followStatus = 1;
            sendGuanzhu.setText("✓  已关注");
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }
    }

    /**
     * This and the other empty callbacks are required by PartJobView; this screen does nothing
     * with those results.
     */
    @Override
    public void showApplicationList(String message) {

    }

    /**
     * Unfollow result: on success followStatus returns to 0 and the button offers following again.
     */
    @Override
    public void showJobDetail(String message) {
        MsgBean bean = GsonHelper.fromJson(message, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("已取消关注");
            followStatus = 0;
            sendGuanzhu.setText("+  关注");
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }
    }

    /**
     * Phone reveal result: on success it stores the number, opens the dial popup at once and marks
     * the button as viewed. Later clicks then skip the request as long as the number is not empty.
     */
    @Override
    public void showFavoriteJobs(String message) {
        CktelBean bean = GsonHelper.fromJson(message, CktelBean.class);
        if (bean.getResult_status() == 1) {
            phoneNumber = bean.getData().getUtel();
            showSharePopup();
            Drawable DrawableLeft = getResources().getDrawable(R.mipmap.app_phoneview1);
            textPhone.setCompoundDrawablesWithIntrinsicBounds(DrawableLeft, null, null, null);
            textPhone.setTextColor(Color.RED);
            textPhone.setText("已查看");

        } else {

            UiUtils.showToast(bean.getResult_str());
            // Unlike the other callbacks, this passes currentActivity from the base class rather
            // than this to the logout handler.
            UserSession.handleLogoutStatus(currentActivity,bean.getResult_status()+"");
        }
    }

    @Override
    public void showFavoriteRemoved(String message) {

    }

    @Override
    public void showSubmitResult(String message) {

    }

    @Override
    public void showChatResult(String message) {

    }

    @Override
    public void showRedPacket(String message) {

    }

    /**
     * Favorite result: success only shows a toast, because the icon was already switched when the
     * user clicked.
     */
    @Override
    public void showResult(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("收藏成功");
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }
    }
}
