/*
 * Shows the detail screen built from the activity_zoon_record_detail layout. In initViews it binds
 * the header, the bottom comment bar and the record body views with ButterKnife, sets the title
 * text, and wires the back button. Taps on the comment input and on the popup icon are routed to
 * this activity's onClick. As a MessageView, it works with a MessagePresenter that is created
 * through newPresenter.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.custom.BounceScrollView;
import com.dalvivio.zlapp.custom.CommentListView2;
import com.dalvivio.zlapp.custom.NestedGrideView;

import java.util.ArrayList;
import java.util.List;

public class ZoonRecordDetailActivity extends BaseAty1 implements MessageView {

    private PopupWindow morePopupWindow;
    private PopupWindow popupWindow;
    private String recordId;
    @BindView(R.id.base_top_text1)
    TextView  baseTopText1;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.activity_zoon_record_detail)
    LinearLayout activityZoonRecordDetail;
    @BindView(R.id.et_comment_input)
    TextView     etCommentInput;


    @BindView(R.id.btn_send)
    Button           btnSend;
    @BindView(R.id.rl_bottom)
    RelativeLayout   rlBottom;

    @BindView(R.id.img_avatar)
    ImageView          imgAvatar;
    @BindView(R.id.tv_name)
    TextView           tvName;
    @BindView(R.id.tv_message)
    TextView           tvMessage;
    @BindView(R.id.img_log)
    NestedGrideView    imgLog;
    @BindView(R.id.tv_time)
    TextView           tvTime;
    @BindView(R.id.img_popup)
    ImageView          imgPopup;
    @BindView(R.id.gride_zan)
    NestedGrideView    grideZan;
    @BindView(R.id.ll_zan)
    LinearLayout       llZan;
    @BindView(R.id.gride_shang)
    NestedGrideView    grideShang;
    @BindView(R.id.ll_shang)
    LinearLayout       llShang;
    @BindView(R.id.list_ping)
    CommentListView2        listPing;
    @BindView(R.id.line_one)
    View               lineOne;
    @BindView(R.id.line_two)
    View               lineTwo;
    @BindView(R.id.scrollView)
    BounceScrollView   scrollView;

    private ArrayList<String>   zanImages;
    private ArrayList<String>   shangImages;
    private ImageSmallAdapter   zanAdapter;
    private ImageSmallAdapter   shangAdapter;
    private List<PinglunListBean> comments;

    /**
     * The presenter comes from newPresenter, so a subclass that overrides that method also
     * changes the presenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the id of every @BindView field, because ButterKnife.bind in
        // initViews requires each one.
        return R.layout.activity_zoon_record_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Binding has to come first, because every following line reads a bound field and would
        // hit null otherwise.
        ButterKnife.bind(this);
        baseTopText1.setText("详情");
        topBack(baseTopLeftBtn);
        // The activity itself is the click listener, so taps on the input field and on the popup
        // icon both arrive in the same onClick, which receives the tapped view.
        etCommentInput.setOnClickListener(this);

        getIntent().getExtras();

        getFocus(imgAvatar);
        imgPopup.setOnClickListener(this);

    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Returns a new instance on each call, so createPresenter gets a fresh presenter every time it
     * runs.
     */
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showList(String s) {

    }

    @Override
    public void showDetail(String s) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void showSorted(String s) {

    }

    @Override
    public void showFiltered(String s) {

    }

    @Override
    public void showStatus(String s) {

    }

    @Override
    public void showByKey(String s) {

    }

    @Override
    public void showReloaded(String s) {

    }

    @Override
    public void showPage(String s) {

    }
}
