/*
 * Shows the picture posts of a space log feed full screen, one log entry per ViewPager page, with
 * a bottom bar for likes, comments, saving and deleting. initViews reads the serialized feed and
 * the starting indices from the Intent and keeps only the entries that carry pictures. initData
 * attaches the adapter, binds the bar for the starting entry, and binds it again on every page
 * selection. Likes, comments and deletes go through the CirclePresenter, whose callbacks update
 * picLogList, the bar and the resultCode field that the caller receives when the screen closes.
 * Saving a picture runs on a worker thread and reports back through a main-thread handler.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.ZanListBean;
import com.dalvivio.zlapp.bean.mzoon.deatils.PInglunBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.picView.FixMultiViewPager;
import com.dalvivio.zlapp.custom.popuwindow.TwoButtonPopup;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册查看大图
 */
public class MzoonGralyAty extends BaseAty1 implements CircleView {
    /**
     * Adapter over picLogList. It is built in initViews, attached in initData, and notified
     * whenever entries are removed from picLogList.
     */
    GralyAdapter adapter;
    /**
     * Index of the picture inside the starting entry, from the Intent extra "index" (default 0).
     * It feeds the first title counter and the first picUrl.
     */
    int index;
    /**
     * Starts as the Intent's index into the full log list. initViews rewrites it to the index of
     * the same entry in picLogList, and it is the page shown first.
     */
    int position;
    /**
     * Page index last bound to the bar. onPageSelected compares the newly selected page against it
     * to tell a forward swipe from a backward one. showReplies, showEditResult and
     * onActivityResult use it to decide whether the visible counts need refreshing.
     */
    int currentPosition;
    @BindView(R.id.vp_img)
    FixMultiViewPager vpImg;
    @BindView(R.id.activity_img_look)
    RelativeLayout activityImgLook;
    @BindView(R.id.graly_body)
    TextView gralyBody;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    LinearLayout baseTopText2;
    @BindView(R.id.digBtn)
    TextView digBtn;
    @BindView(R.id.digBtn1)
    TextView digBtn1;
    @BindView(R.id.commentBtn)
    TextView commentBtn;
    @BindView(R.id.commentBtn1)
    TextView commentBtn1;
    /**
     * Serialized feed received through the Intent extra "bean"; its kongjian_log list is the
     * source of logList.
     */
    MzoonBean bean;
    @BindView(R.id.item_graly_bottom)
    LinearLayout itemGralyBottom;
    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.title_item_llt111)
    LinearLayout titleitemllt111;
    @BindView(R.id.item_graly_bottom2)
    LinearLayout itemGralyBottom2;
    /**
     * All logs of the feed. They are copied in only when the feed's result_status is 1.
     */
    private List<MzoonBean.DataBean.KongjianLogBean> logList=new ArrayList<>();
    /**
     * Subset of logList whose pics_str is non-empty, kept in the same order. Each ViewPager page
     * is one entry of this list, and the page and entry indices used across the class refer to it.
     */
    private List<MzoonBean.DataBean.KongjianLogBean> picLogList=new ArrayList<>();
    /**
     * URL of the picture currently shown, read by the save actions when tapped. It is set in
     * initViews, on each adapter picture change and on each page selection; while it is empty,
     * save does nothing.
     */
    String picUrl="";

    /**
     * The presenter is the CirclePresenter made by newPresenter. Every call that casts presenter
     * to CirclePresenter depends on this.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }
    /**
     * Receives the save outcome from the thread WallpaperSaver runs on. It is created with the
     * Activity on the main thread, so the toast is shown there. Code 101 means saved, 102 means
     * failed, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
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
        };
    };


    @Override
    public void initViews() {
        try {
            // Views are bound before anything else so the fields are ready when initData runs.
            // onCreate binds them as well.
            ButterKnife.bind(this);
            Zlapp.getInstance().addTempActivity(this);
            // A missing extra makes bean null, and a wrongly typed one fails the cast. Either way
            // an exception is thrown here or at the next use of bean, and the catch below finishes
            // the Activity.
            bean = (MzoonBean) getIntent().getSerializableExtra("bean");
            position = getIntent().getIntExtra("position",0);
             index = getIntent().getIntExtra("index", 0);

            // Only a feed with result_status 1 contributes logs. Any other status leaves both
            // lists empty, and initData then finishes the screen.
            if (bean.getResult_status() == 1) {
                logList.addAll(bean.getData().getKongjian_log());
            }
            if (logList != null) {
                // Builds picLogList and remaps position in one pass. Example: logs A (no
                // pictures), B and C (both with pictures) and position 2. A is skipped. B is added
                // at 0 and does not match. C is added at 1 and matches the log at logList index 2,
                // so position becomes 1.
                for (int i = 0; i < logList.size(); i++) {
                    // This local shadows the bean field only inside the loop.
                    MzoonBean.DataBean.KongjianLogBean bean = logList.get(i);
                    // Entries whose pics_str is null or empty are skipped. getLog_info itself must
                    // be non-null, or the catch finishes the screen.
                    if (!(bean.getLog_info().getPics_str() == null
                            || StringUtils.isEmpty(bean.getLog_info().getPics_str()))) {
                        picLogList.add(bean);
                        // Matches on the log_info id of the entry the caller opened. If that entry
                        // has no pictures nothing matches, and position keeps its logList value.
                        if (logList.get(position).getLog_info().getId() == bean.getLog_info().getId()) {
                            // picLogList.size() - 1 is the index the matching entry has just
                            // received.
                            position = picLogList.size() - 1;
                            // picUrl starts as the index-th picture of the opened entry, so save
                            // works before any swipe. An index at or past that entry's picture
                            // count throws, and the screen finishes.
                            picUrl = GsonHelper.fromJsonArray(bean.getLog_info().getPics_str(), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean
                                    .class).get(index).getUrl();
                        }
                    }
                }
            }
            // The starting page also serves as the first previous page that onPageSelected
            // compares against.
            currentPosition=position;

        }catch (Exception e){
            // Any failure while reading the Intent or parsing pictures closes the screen.
            // Execution still continues to the adapter creation below.
            finish();
        }
        // The adapter receives both the page and the picture index to start on.
        adapter = new GralyAdapter(this, picLogList, position, index);

    }

    @Override
    public void initData() {
        // With no picture entries there is nothing to page through. The else branch finishes and
        // returns before any listener is set.
        if (picLogList != null && !picLogList.isEmpty()) {
            vpImg.setAdapter(adapter);
            // picList here belongs to the starting entry, and the adapter callback below keeps a
            // reference to it.
            final List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(picLogList.get(position).getLog_info().getPics_str
                    (), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean
                    .class);
            // The title is the date part of intime, the text before its first space, plus a
            // picture counter for multi-picture entries only. Example: 3 pictures with index 1
            // give the date, a newline and "2/3". A single picture gives the date alone.
            if (picList.size() > 1) {
                baseTopText1.setText(picLogList.get(position).getIntime().split(" ")[0] + "\n" + (index+1)
                        + "/" + picList.size());
            } else {
                baseTopText1.setText(picLogList.get(position).getIntime().split(" ")[0]);
            }
            // Callbacks from the adapter for taps and for picture changes within an entry.
            adapter.setListener(new GralyAdapter.GralyPageListener() {
                @Override
                public void onImageTap() {
                    // A tap toggles the bottom bar and the title bar together, keyed on the bottom
                    // bar's visibility.
                    if (itemGralyBottom.getVisibility() == View.VISIBLE) {
                        itemGralyBottom.setVisibility(View.GONE);
                        titleitemllt111.setVisibility(View.GONE);
                    } else {
                        itemGralyBottom.setVisibility(View.VISIBLE);
                        titleitemllt111.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageChanged(int position, int current, int total) {
                    // When current and total are both 0 the title is left as it is; any other pair
                    // rewrites it. The picUrl lookup below runs in either case.
                    if (current == 0 && total == 0) {

                    } else {
                        // position here is the callback's entry index and shadows the field.
                        MzoonBean.DataBean.KongjianLogBean bean = picLogList.get(position);
                        // The size test reads the starting entry's picList captured above, while
                        // the counter uses total as reported. Example: current 0 and total 4 give
                        // the date, a newline and "1/4".
                        if (picList.size() > 1) {
                            baseTopText1.setText(bean.getIntime().split(" ")[0] + "\n" + (current + 1)
                                    + "/" + total);
                        } else {
                            // The single-picture case writes the date followed by a newline.
                            baseTopText1.setText(bean.getIntime().split(" ")[0] + "\n");
                        }

                    }
                    // picUrl follows the picture the adapter reports, taken at index current from
                    // the reported entry's own picture list.
                    List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(picLogList.get(position).getLog_info()
                            .getPics_str(), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean
                            .class);
                    picUrl=picList.get(current).getUrl();
                }
            });
        }else{
            finish();
            return;
        }
        // The blue back area and the base back listener both return resultCode before finishing.
        // Deletes and presenter callbacks recorded in that field therefore reach the opener.
        llBackBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(resultCode);
                finish();
            }
        });

        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });
        // Rebinds the whole bottom bar to the entry of the newly selected page. The listeners set
        // here replace those of the previous page, and their closures capture that page's bean.
        vpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any exception while binding is printed, and the rest of the binding, including
                // the currentPosition update, is skipped.
                try {
                 // Final, so the click listeners below capture this entry and not whatever page is
                 // selected later.
                 final MzoonBean.DataBean.KongjianLogBean bean = picLogList.get(position);
                    List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(bean.getLog_info()
                            .getPics_str(), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean
                            .class);

                    if (bean == null) {
                        return;
                    } else {
                        // A null or empty n_body hides the caption rather than showing an empty
                        // line.
                        if (bean.getLog_info().getN_body()==null||StringUtils.isEmpty(bean.getLog_info().getN_body())) {
                            gralyBody.setVisibility(View.GONE);
                        } else {
                            gralyBody.setText(bean.getLog_info().getN_body());
                            gralyBody.setVisibility(View.VISIBLE);
                        }
                    }
                    // After a page change, picUrl takes the picture the page lands on: the first
                    // one when paging forward, the last one when paging backward, and the entry
                    // index when the page stays the same.
                    picUrl=picList.get(currentPosition < position ? 0 : currentPosition > position ? picList.size() - 1 : index).getUrl();
                    // The more button offers delete only when the entry's owner uid equals the uid
                    // of the "tel_login" session user. Everyone else gets save alone.
                    baseTopText2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bean.getLog_info().getUid()==UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                // The second label is the delete action, delivered through
                                // onAlbumClick.
                                TwoButtonPopup popup = new TwoButtonPopup(MzoonGralyAty.this,"保存图片","删除");
                                popup.showAtLocation(baseTopText1, Gravity.BOTTOM, 0, 0);
                                // The popup's dismiss listener calls brightenWindow, pairing with
                                // the call made here when the popup opens.
                                brightenWindowSlightly();
                                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        brightenWindow();
                                    }
                                });
                                popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                                    @Override
                                    public void onCameraClick() {
                                        // picUrl is read at tap time, so it names the picture
                                        // showing at that moment. An empty value makes the tap do
                                        // nothing.
                                        if (!StringUtils.isEmpty(picUrl)) {
                                            // The saver gets the application context and runs on
                                            // its own thread. Its callbacks only post codes to
                                            // handler, because the toast must be shown on the main
                                            // thread.
                                            WallpaperSaver saver = new WallpaperSaver(MzoonGralyAty.this.getApplicationContext(), picUrl
                                                    , new WallpaperSaver.SaveCallback() {
                                                @Override
                                                public void onFileReady(File file) {
                                                    // A ready file and a ready bitmap both count as
                                                    // saved (101).
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onBitmapReady(Bitmap bitmap) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    handler.sendEmptyMessage(102);
                                                }
                                            });
                                            new Thread(saver).start();
                                        }
                                    }

                                    @Override
                                    public void onAlbumClick() {
                                        // Delete asks for confirmation first; only the positive
                                        // button sends the request.
                                        ConfirmDialog confirmDialog=new ConfirmDialog(MzoonGralyAty.this);
                                        confirmDialog.setTitle("温馨提示");
                                        confirmDialog.setMessage("是否删除此条日志？");
                                        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // The loading indicator stays up until hideLoading
                                                // is called. The id sent is the entry's own id, the
                                                // same id showReplies removes from picLogList.
                                                MzoonGralyAty.this.showLoading("");
                                                ((CirclePresenter) presenter).loadReplies(bean.getId());
                                            }
                                        });
                                        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();
                                    }
                                });

                            }else {
                                // For other users' entries the second label is empty, and
                                // onAlbumClick below does nothing.
                                TwoButtonPopup popup = new TwoButtonPopup(MzoonGralyAty.this,"保存图片","");
                                popup.showAtLocation(baseTopText1, Gravity.BOTTOM, 0, 0);
                                brightenWindowSlightly();
                                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        brightenWindow();
                                    }
                                });
                                popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                                    @Override
                                    public void onCameraClick() {
                                        if (!StringUtils.isEmpty(picUrl)) {
                                            WallpaperSaver saver = new WallpaperSaver(MzoonGralyAty.this.getApplicationContext(), picUrl
                                                    , new WallpaperSaver.SaveCallback() {
                                                @Override
                                                public void onFileReady(File file) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onBitmapReady(Bitmap bitmap) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    handler.sendEmptyMessage(102);

                                                }
                                            });
                                            new Thread(saver).start();
                                        }
                                    }

                                    @Override
                                    public void onAlbumClick() {
                                    }
                                });

                            }
                        }
                    });
                    /**
                     * 点赞监听事件
                     */
                    String pageFavortId = bean.getLog_info().getCurUserFavortId(""+UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                    // The like button's text holds the like state: "赞" means not yet liked and
                    // "取消" means liked. A tap flips the text, updates the local zan_list and the
                    // shown count at once, and sends the request without waiting for its reply.
                    digBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if("赞".equals(digBtn.getText().toString())){
                                // The local like entry copies avatar, realname and uid from the
                                // session, so zan_list grows with the shown count.
                                ZanListBean bean1=new ZanListBean();
                                bean1.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                                bean1.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                                bean1.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                                // A null zan_list is created on the first like.
                                if(bean.getLog_info().getZan_list()==null){
                                    bean.getLog_info().setZan_list(new ArrayList<ZanListBean>());
                                }
                                bean.getLog_info().getZan_list().add(bean1);
                                ((CirclePresenter) presenter).likeKongjianRecord(bean.getLog_info().getUid(),bean.getLog_info().getId());
                                String digBtn1Text=digBtn1.getText().toString();
                                // The count text must be numeric. It is incremented from the
                                // displayed value rather than recomputed from zan_list.
                                digBtn1.setText(""+ (Integer.parseInt(digBtn1Text)+1));
                                digBtn.setText("取消");
                            }else{
                                // Unlike removes zan_list entries that match the session user on
                                // both realname and uid.
                                if(bean.getLog_info().getZan_list()!=null){
                                    for (int i=0;i<bean.getLog_info().getZan_list().size();i++){
                                        if(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(bean.getLog_info().getZan_list().get(i).getRealname())&&bean.getLog_info().getZan_list().get(i).getUid()==UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()){
                                            bean.getLog_info().getZan_list().remove(i);
                                        }
                                    }
                                }
                                ((CirclePresenter) presenter).unlikeKongjianRecord(bean.getLog_info().getUid(),bean.getLog_info().getId());
                                String digBtn1Text=digBtn1.getText().toString();
                                // The shown count does not drop below 0; a "0" stays "0".
                                if(Integer.parseInt(digBtn1Text)>0){
                                    digBtn1.setText(""+ (Integer.parseInt(digBtn1Text)-1));
                                }else{
                                    digBtn1.setText("0");
                                }
                                digBtn.setText("赞");
                            }

                        }
                    });
                    // The initial text comes from getCurUserFavortId called with the session uid
                    // as a string. Any non-empty result means the user has already liked the
                    // entry.
                    if (!TextUtils.isEmpty(pageFavortId)) {
                        digBtn.setText("取消");
                    } else {
                        digBtn.setText("赞");
                    }
                    // Comments open SendPinglunAty with request code 11, passing the entry's
                    // log_info, its id and its owner uid. An entry whose time_day is "刚刚" opens
                    // nothing.
                    commentBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",bean.getLog_info());
                            bundle.putInt("id",bean.getLog_info().getId());
                            bundle.putInt("getUid",bean.getLog_info().getUid());
                            if(!(bean.getTime_day().equals("刚刚"))) {
                                MzoonGralyAty.this.startActivityWithBundleForResult(SendPinglunAty.class, bundle,11);
                            }
                        }
                    });
                    // The bottom area opens MzoonDeatilAty1 with request code 12 and the whole
                    // entry. The reply to code 12 brings back refreshed lists.
                    itemGralyBottom2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",bean);
                            bundle.putInt("id",bean.getId());
                            if(!(bean.getTime_day().equals("刚刚"))) {
                                MzoonGralyAty.this.startActivityWithBundleForResult(MzoonDeatilAty1.class, bundle,12);
                            }
                        }
                    });

                    // Counts are shown from the list sizes, with a null list shown as 0.
                    if (bean.getLog_info().getZan_list() != null) {
                        digBtn1.setText("" + bean.getLog_info().getZan_list().size());
                    } else {
                        digBtn1.setText("0");
                    }
                    if (bean.getLog_info().getPinglun_list() != null) {
                        commentBtn1.setText("" + bean.getLog_info().getPinglun_list().size());
                    } else {
                        commentBtn1.setText("0");
                    }
                    // Title counter after a swipe: forward starts at "1/n" and backward at "n/n",
                    // matching the picUrl choice above. A page that has not changed keeps its
                    // title. Example: 3 pictures and a backward swipe give "3/3".
                    if(currentPosition < position){
                        baseTopText1.setText(bean.getIntime().split(" ")[0] + "\n1/"+picList.size());
                    }else if(currentPosition>position){
                        baseTopText1.setText(bean.getIntime().split(" ")[0] + "\n"+picList.size()+"/"+picList.size());
                    }
                    // Recorded last, so the next selection compares against this page.
                    currentPosition= position;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the starting page. The bar is then bound directly for the starting entry, with
        // the steps onPageSelected also takes, whether or not that call fires for this page.
        vpImg.setCurrentItem(position);
        final MzoonBean.DataBean.KongjianLogBean bean = picLogList.get(position);
        if (bean == null) {
            return;
        }
        List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(bean.getLog_info()
                .getPics_str(), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean
                .class);
        // Unlike onPageSelected, this sets the caption without changing its visibility.
        gralyBody.setText(bean.getLog_info().getN_body());

        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ownership rule as onPageSelected, applied to the starting entry. The
                // session uid is read again on each tap.
                if(bean.getLog_info().getUid()==UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                    TwoButtonPopup popup = new TwoButtonPopup(MzoonGralyAty.this,"保存图片","删除");
                    popup.showAtLocation(baseTopText1, Gravity.BOTTOM, 0, 0);
                    brightenWindowSlightly();
                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            brightenWindow();
                        }
                    });
                    popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                        @Override
                        public void onCameraClick() {
                            // After swipes, picUrl holds the picture showing at tap time, not the
                            // one chosen in initViews.
                            if (!StringUtils.isEmpty(picUrl)) {
                                WallpaperSaver saver = new WallpaperSaver(MzoonGralyAty.this.getApplicationContext(), picUrl
                                        , new WallpaperSaver.SaveCallback() {
                                    @Override
                                    public void onFileReady(File file) {
                                        handler.sendEmptyMessage(101);
                                    }

                                    @Override
                                    public void onBitmapReady(Bitmap bitmap) {
                                        handler.sendEmptyMessage(101);
                                    }

                                    @Override
                                    public void onFailure() {
                                        handler.sendEmptyMessage(102);
                                    }
                                });
                                new Thread(saver).start();
                            }
                        }

                        @Override
                        public void onAlbumClick() {
                            ConfirmDialog confirmDialog=new ConfirmDialog(MzoonGralyAty.this);
                            confirmDialog.setTitle("温馨提示");
                            confirmDialog.setMessage("是否删除此条日志？");
                            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The loading shown here is closed through hideLoading.
                                    MzoonGralyAty.this.showLoading("");
                                    ((CirclePresenter) presenter).loadReplies(bean.getId());
                                }
                            });
                            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        }
                    });

                }else {
                    TwoButtonPopup popup = new TwoButtonPopup(MzoonGralyAty.this,"保存图片","");
                    popup.showAtLocation(baseTopText1, Gravity.BOTTOM, 0, 0);
                    brightenWindowSlightly();
                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            brightenWindow();
                        }
                    });
                    popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                        @Override
                        public void onCameraClick() {
                            if (!StringUtils.isEmpty(picUrl)) {
                                WallpaperSaver saver = new WallpaperSaver(MzoonGralyAty.this.getApplicationContext(), picUrl
                                        , new WallpaperSaver.SaveCallback() {
                                    @Override
                                    public void onFileReady(File file) {
                                        handler.sendEmptyMessage(101);
                                    }

                                    @Override
                                    public void onBitmapReady(Bitmap bitmap) {
                                        handler.sendEmptyMessage(101);
                                    }

                                    @Override
                                    public void onFailure() {
                                        handler.sendEmptyMessage(102);

                                    }
                                });
                                new Thread(saver).start();
                            }
                        }

                        @Override
                        public void onAlbumClick() {
                        }
                    });

                }
            }
        });
        /**
         * 点赞监听事件
         */
        String pageFavortId = bean.getLog_info().getCurUserFavortId(""+UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        digBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Like handling for the starting entry. onPageSelected replaces this listener once
                // a page is selected.
                if("赞".equals(digBtn.getText().toString())){
                    ZanListBean bean1=new ZanListBean();
                    bean1.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                    bean1.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                    bean1.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                    if(bean.getLog_info().getZan_list()==null){
                        bean.getLog_info().setZan_list(new ArrayList<ZanListBean>());
                          }
                    bean.getLog_info().getZan_list().add(bean1);
                    ((CirclePresenter) presenter).likeKongjianRecord(bean.getLog_info().getUid(),bean.getLog_info().getId());
                    String digBtn1Text=digBtn1.getText().toString();
                    digBtn1.setText(""+ (Integer.parseInt(digBtn1Text)+1));
                    digBtn.setText("取消");
                }else{
                    if(bean.getLog_info().getZan_list()!=null){
                         for (int i=0;i<bean.getLog_info().getZan_list().size();i++){
                                    if(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(bean.getLog_info().getZan_list().get(i).getRealname())&&bean.getLog_info().getZan_list().get(i).getUid()==UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()){
                                        bean.getLog_info().getZan_list().remove(i);
                                    }
                                }
                             }
                    ((CirclePresenter) presenter).unlikeKongjianRecord(bean.getLog_info().getUid(),bean.getLog_info().getId());
                    String digBtn1Text=digBtn1.getText().toString();
                    // Decrementing is guarded at 0, so a count already shown as 0 is rewritten as
                    // "0".
                    if(Integer.parseInt(digBtn1Text)>0){
                        digBtn1.setText(""+ (Integer.parseInt(digBtn1Text)-1));
                    }else{
                        digBtn1.setText("0");
                    }
                    digBtn.setText("赞");
                }

            }
        });
        // Same liked test as in onPageSelected, applied to the starting entry.
        if (!TextUtils.isEmpty(pageFavortId)) {
            digBtn.setText("取消");
        } else {
            digBtn.setText("赞");
        }
        commentBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",bean.getLog_info());
                bundle.putInt("id",bean.getLog_info().getId());
                bundle.putInt("getUid",bean.getLog_info().getUid());
                // A time_day of "刚刚" blocks both the comment screen and the detail screen.
                if(!(bean.getTime_day().equals("刚刚"))) {
                    MzoonGralyAty.this.startActivityWithBundleForResult(SendPinglunAty.class, bundle,11);
                }
            }
        });
        itemGralyBottom2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",bean);
                bundle.putInt("id",bean.getId());
                if(!(bean.getTime_day().equals("刚刚"))) {
                    MzoonGralyAty.this.startActivityWithBundleForResult(MzoonDeatilAty1.class, bundle,12);
                }
            }
        });

        // Initial counts for the starting entry; later pages set their own counts in
        // onPageSelected.
        if (bean.getLog_info().getZan_list() != null) {
            digBtn1.setText("" + bean.getLog_info().getZan_list().size());
        } else {
            digBtn1.setText("0");
        }
        if (bean.getLog_info().getPinglun_list() != null) {
            commentBtn1.setText("" + bean.getLog_info().getPinglun_list().size());
        } else {
            commentBtn1.setText("0");
        }


    }

    /**
     * What back and finish report to the caller. It starts at -1, the value of Activity.RESULT_OK,
     * becomes 101 after a delete and 103 after most presenter callbacks. Later events overwrite
     * earlier ones, so the last one wins.
     */
    int resultCode = -1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both removal codes are recorded as 101 for the caller.
        if (resultCode == 101) {
            this.resultCode = 101;
            for(int i=0;i<picLogList.size();i++){
                if(data.getIntExtra("id",-1)==picLogList.get(i).getId()){
                    picLogList.remove(i);
                    adapter.notifyDataSetChanged();
                }
            }

        }
        if (resultCode == 102) {
            this.resultCode = 101;
            for(int i=0;i<picLogList.size();i++){
                if(data.getIntExtra("id",-1)==picLogList.get(i).getId()){
                    picLogList.remove(i);
                    adapter.notifyDataSetChanged();
                }
                // Checked inside the loop: once the list is empty, the screen closes with the
                // recorded code.
                if(picLogList.size()==0){
                    setResult(this.resultCode);
                    finish();
                }
            }

        } if (resultCode == RESULT_OK) {
            // Runs for RESULT_OK replies only. requestCode tells the comment screen (11) apart
            // from the detail screen (12).
            switch (requestCode) {
                //回复
                case 11:
                    // The comment text and id come back in the extras. The entry whose id matches
                    // gets the comment sent through editPost, whose last argument is that entry's
                    // index in picLogList.
                    if(data.getExtras()!=null){
                        String pinglunBody=data.getExtras().getString("text","");
                        int logInfoId=data.getExtras().getInt("id",-1);
                        for(int i=0;i<picLogList.size();i++){
                            if(logInfoId== picLogList.get(i).getId()){
                                ((CirclePresenter) presenter).editPost(picLogList.get(i).getLog_info().getUid(), picLogList.get(i).getLog_info().getId(), -1,
                                        pinglunBody, i);
                                break;
                            }
                        }
                    }
                    break;
                case 12:
                    if(data.getExtras()!=null){
                        // Request 12 gets the entry back serialized; a null entry ends the
                        // handling.
                        MzoonBean.DataBean.KongjianLogBean serializable= (MzoonBean.DataBean.KongjianLogBean) data.getExtras().getSerializable("bean");
                        if(serializable==null){
                            return;
                        }
                        for(int i=0;i<picLogList.size();i++){
                            if(serializable.getId()==picLogList.get(i).getId()){
                                // The zan, pinglun and shang lists are copied into the local
                                // entry, which stays the same object the pages and listeners hold.
                                picLogList.get(i).getLog_info().setZan_list(serializable.getLog_info().getZan_list());
                                picLogList.get(i).getLog_info().setPinglun_list(serializable.getLog_info().getPinglun_list());
                                picLogList.get(i).getLog_info().setShang_list(serializable.getLog_info().getShang_list());
                                // The visible counts and the like text are refreshed only when the
                                // updated entry is the page on screen.
                                if(currentPosition==i){
                                    if (picLogList.get(i).getLog_info().getZan_list() != null) {
                                        digBtn1.setText("" + picLogList.get(i).getLog_info().getZan_list().size());
                                    } else {
                                        digBtn1.setText("0");
                                    }
                                    if (picLogList.get(i).getLog_info().getPinglun_list() != null) {
                                        commentBtn1.setText("" + picLogList.get(i).getLog_info().getPinglun_list().size());
                                    } else {
                                        commentBtn1.setText("0");
                                    }
                                    if (!TextUtils.isEmpty(picLogList.get(i).getLog_info().getCurUserFavortId(""+UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()))) {
                                        digBtn.setText("取消");
                                    } else {
                                        digBtn.setText("赞");
                                    }
                                }
                            }
                        }
                      }
                    break;
                default:
                    break;
            }
            }

    }

    /**
     * Overriding this changes the presenter that createPresenter returns, but the result must
     * still be a CirclePresenter.
     */
    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void onRewardResult(String result) {
        // The reward, result, comment-posted, failure, empty, refresh and detail-updated callbacks
        // only set 103, the code the opener receives when the screen closes.
        this.resultCode = 103;
    }

    @Override
    public void hideLoading() {
        // Dismisses the loading indicator shown by the delete confirmation.
        this.dismissLoading();
    }

    @Override
    public void showResult(String result) {
        this.resultCode = 103;
    }

    @Override
    public void onListResult(String result, int pos) {
    }

    @Override
    public void onCommentPosted(String result) {
        this.resultCode = 103;
    }

    @Override
    public void onFailure(String result) {
        this.resultCode = 103;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views right after the base onCreate; initViews binds them as well.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEmptyResult(String result) {
        this.resultCode = 103;
    }



    /**
     * Status, load and save results change nothing on this screen.
     */
    @Override
    public void onStatusResult(String result, int type) {
    }

    @Override
    public void onLoadResult(String result) {
    }

    @Override
    public void onSaveResult(String result) {
    }



    @Override
    public void onRefreshResult(String result) {
        this.resultCode = 103;
    }

    /**
     * Delete result. On result_status 1 the log with this id is removed, and the bar is rebound to
     * whatever entry now sits at currentPosition, which moves back to the last entry when it falls
     * past the end of the shorter list.
     */
    @Override
    public void showReplies(String result,  int id) {
        // The reply is read as MsgBean. Any result_status other than 1 leaves the list and the bar
        // untouched.
        MsgBean msgBean=GsonHelper.fromJson(result,MsgBean.class);
        if(msgBean.getResult_status()==1){
            this.resultCode = 101;
            // Only the first entry with this id is handled; the method returns once it has rebound
            // the bar.
            for(int i=0;i<picLogList.size();i++){
                if(id== picLogList.get(i).getId()){
                    picLogList.remove(i);
                    adapter.notifyDataSetChanged();
                    if (picLogList.isEmpty()) {
                        setResult(this.resultCode);
                        finish();
                        return;
                    }
                    // Example: 3 entries with currentPosition 2. Deleting the last leaves 2
                    // entries, so currentPosition becomes 1. A smaller currentPosition is kept and
                    // then names whichever entry moved into that slot.
                    if (currentPosition >= picLogList.size()) {
                        currentPosition = picLogList.size() - 1;
                    }
                    final MzoonBean.DataBean.KongjianLogBean bean = picLogList.get(currentPosition);
                    if (bean == null) {
                        return;
                    }
                    List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> picList = GsonHelper.fromJsonArray(bean.getLog_info()
                            .getPics_str(), MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean
                            .class);
                    // Sets the caption text without changing its visibility.
                    gralyBody.setText(bean.getLog_info().getN_body());

                    // The more, like, comment and detail listeners are rebound to the entry now at
                    // currentPosition, replacing those that captured the deleted entry.
                    baseTopText2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bean.getLog_info().getUid()==UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()) {
                                TwoButtonPopup popup = new TwoButtonPopup(MzoonGralyAty.this,"保存图片","删除");
                                popup.showAtLocation(baseTopText1, Gravity.BOTTOM, 0, 0);
                                brightenWindowSlightly();
                                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        brightenWindow();
                                    }
                                });
                                popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                                    @Override
                                    public void onCameraClick() {
                                        if (!StringUtils.isEmpty(picUrl)) {
                                            WallpaperSaver saver = new WallpaperSaver(MzoonGralyAty.this.getApplicationContext(), picUrl
                                                    , new WallpaperSaver.SaveCallback() {
                                                @Override
                                                public void onFileReady(File file) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onBitmapReady(Bitmap bitmap) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    handler.sendEmptyMessage(102);
                                                }
                                            });
                                            new Thread(saver).start();
                                        }
                                    }

                                    @Override
                                    public void onAlbumClick() {
                                        ConfirmDialog confirmDialog=new ConfirmDialog(MzoonGralyAty.this);
                                        confirmDialog.setTitle("温馨提示");
                                        confirmDialog.setMessage("是否删除此条日志？");
                                        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                MzoonGralyAty.this.showLoading("");
                                                ((CirclePresenter) presenter).loadReplies(bean.getId());
                                            }
                                        });
                                        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();
                                    }
                                });

                            }else {
                                TwoButtonPopup popup = new TwoButtonPopup(MzoonGralyAty.this,"保存图片","");
                                popup.showAtLocation(baseTopText1, Gravity.BOTTOM, 0, 0);
                                brightenWindowSlightly();
                                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        brightenWindow();
                                    }
                                });
                                popup.setListener(new TwoButtonPopup.TwoButtonCallback() {
                                    @Override
                                    public void onCameraClick() {
                                        if (!StringUtils.isEmpty(picUrl)) {
                                            WallpaperSaver saver = new WallpaperSaver(MzoonGralyAty.this.getApplicationContext(), picUrl
                                                    , new WallpaperSaver.SaveCallback() {
                                                @Override
                                                public void onFileReady(File file) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onBitmapReady(Bitmap bitmap) {
                                                    handler.sendEmptyMessage(101);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    handler.sendEmptyMessage(102);

                                                }
                                            });
                                            new Thread(saver).start();
                                        }
                                    }

                                    @Override
                                    public void onAlbumClick() {
                                    }
                                });

                            }
                        }
                    });
                    /**
                     * 点赞监听事件
                     */
                    String pageFavortId = bean.getLog_info().getCurUserFavortId(""+UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                    // The like state for the newly shown entry comes from its own zan data, via
                    // the liked test below.
                    digBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if("赞".equals(digBtn.getText().toString())){
                                ZanListBean bean1=new ZanListBean();
                                bean1.setAvatar(UserSession.getBeanValue("tel_login", UInfoBean.class).getAvatar());
                                bean1.setRealname(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname());
                                bean1.setUid(UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
                                if(bean.getLog_info().getZan_list()==null){
                                    bean.getLog_info().setZan_list(new ArrayList<ZanListBean>());
                                }
                                bean.getLog_info().getZan_list().add(bean1);
                                ((CirclePresenter) presenter).likeKongjianRecord(bean.getLog_info().getUid(),bean.getLog_info().getId());
                                String digBtn1Text=digBtn1.getText().toString();
                                digBtn1.setText(""+ (Integer.parseInt(digBtn1Text)+1));
                                digBtn.setText("取消");
                            }else{
                                if(bean.getLog_info().getZan_list()!=null){
                                    for (int i=0;i<bean.getLog_info().getZan_list().size();i++){
                                        if(UserSession.getBeanValue("tel_login", UInfoBean.class).getRealname().equals(bean.getLog_info().getZan_list().get(i).getRealname())&&bean.getLog_info().getZan_list().get(i).getUid()==UserSession.getBeanValue("tel_login", UInfoBean.class).getUid()){
                                            bean.getLog_info().getZan_list().remove(i);
                                        }
                                    }
                                }
                                ((CirclePresenter) presenter).unlikeKongjianRecord(bean.getLog_info().getUid(),bean.getLog_info().getId());
                                String digBtn1Text=digBtn1.getText().toString();
                                if(Integer.parseInt(digBtn1Text)>0){
                                    digBtn1.setText(""+ (Integer.parseInt(digBtn1Text)-1));
                                }else{
                                    digBtn1.setText("0");
                                }
                                digBtn.setText("赞");
                            }

                        }
                    });
                    if (!TextUtils.isEmpty(pageFavortId)) {
                        digBtn.setText("取消");
                    } else {
                        digBtn.setText("赞");
                    }
                    // The comment screen's reply for this entry is handled under request code 11
                    // in onActivityResult.
                    commentBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",bean.getLog_info());
                            bundle.putInt("id",bean.getLog_info().getId());
                            bundle.putInt("getUid",bean.getLog_info().getUid());
                            if(!(bean.getTime_day().equals("刚刚"))) {
                                MzoonGralyAty.this.startActivityWithBundleForResult(SendPinglunAty.class, bundle,11);
                            }
                        }
                    });
                    itemGralyBottom2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",bean);
                            bundle.putInt("id",bean.getId());
                            if(!(bean.getTime_day().equals("刚刚"))) {
                                MzoonGralyAty.this.startActivityWithBundleForResult(MzoonDeatilAty1.class, bundle,12);
                            }
                        }
                    });

                    // Counts are refreshed for the newly shown entry, since the old ones belonged
                    // to the deleted one.
                    if (bean.getLog_info().getZan_list() != null) {
                        digBtn1.setText("" + bean.getLog_info().getZan_list().size());
                    } else {
                        digBtn1.setText("0");
                    }
                    if (bean.getLog_info().getPinglun_list() != null) {
                        commentBtn1.setText("" + bean.getLog_info().getPinglun_list().size());
                    } else {
                        commentBtn1.setText("0");
                    }
                    return;
                }
            }

        }
    }

    @Override
    public void onDetailLoaded(String result) {
    }

    @Override
    public void onDetailUpdated(String result) {
        this.resultCode = 103;
    }

    @Override
    public void showEditResult(String result, int opType) {
        // Result of editPost. opType is the picLogList index passed with the request from
        // onActivityResult, not an operation code.
        PInglunBean bean= GsonHelper.fromJson(result,PInglunBean.class);
        if(bean.getResult_status()==1){
            // A successful reply without data adds nothing.
            if(bean.getData()==null){
                return;
            }
                // The parsed comment is appended to that entry's pinglun_list, which is created
                // first if it is null.
                if(picLogList.get(opType).getLog_info().getPinglun_list()==null){
                    picLogList.get(opType).getLog_info().setPinglun_list(new ArrayList<>());
                }
            picLogList.get(opType).getLog_info().getPinglun_list().add(bean.getData());
                // The shown count grows by one only when that entry is on screen, keeping it in
                // step with the appended list.
                if(currentPosition==opType){
                    String commentBtn1Text=commentBtn1.getText().toString();
                    commentBtn1.setText(""+ (Integer.parseInt(commentBtn1Text)+1));
                }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mzoon_gralyk;
    }

    /**
     * Left empty; the view listeners set in initData and showReplies handle clicks.
     */
    @Override
    public void onClick(View v) {
        
    }

    /**
     * Network errors and retries change nothing on this screen.
     */
    @Override
    public void onNetworkError() {
        
    }

    @Override
    public void onRetry() {
        
    }
}
