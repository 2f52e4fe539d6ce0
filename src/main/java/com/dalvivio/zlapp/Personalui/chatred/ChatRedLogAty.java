/*
 * Lists the current user's received or sent red packets for one chosen year. initViews builds the
 * selectable years, from the current year down to 2017, and routes title and year taps to onClick.
 * initData then asks the presenter for records by type, year and page, and the same request runs
 * again when the user switches direction in the drop-down popup or picks another year. The JSON
 * answer arrives in onMessage, which fills the header totals and refills records, the list the
 * adapter displays. recordType drives the popup highlight and header wording, while type is the
 * value sent in the request.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedPresenter;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedView;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.chatred.log.RedRecord;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatRedLogAty extends BaseAty1 implements ChatRedView {

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @BindView(R.id.iv_top_back)
    RelativeLayout ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red_type_num)
    TextView tvRedTypeNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.list_red_record)
    CustomListview listRedRecord;

    /**
     * Created anew by each showPopup call; set to null when a touch on the popup's root view
     * dismisses it.
     */
    private DropDownPopupWindow popupWindow;
    /**
     * 1 接收，2 发出
     */
    private int recordType = 1;
    /**
     * Request value kept in step with recordType by onClick: "1" for received (recordType 1) and
     * "0" for sent (recordType 2).
     */
    private String type = "1";
    /**
     * Only a starting value; initViews replaces it with the current year before any request.
     */
    private String year = "2017";
    private String avatarUrl = "";
    /**
     * Starts at 0; only the year branch of onClick sets it again, back to 0.
     */
    int page;
    private RedRecordAdapter adapter;
    /**
     * onMessage clears and refills this same list, then notifies the adapter.
     */
    private List<RedRecord.DataBean.HongbaoBean> records = new ArrayList<>();
    /**
     * Raw list of year strings, newest first, offered by the year dialog.
     */
    ArrayList yearList = new ArrayList();
    @Override
    public void initViews() {
        ButterKnife.bind(this);

        Calendar calendar = Calendar.getInstance();
        year = "" + calendar.get(Calendar.YEAR);
        type = "1";
        // Example: with the clock in 2019 this adds "2019", "2018" and "2017"; a clock set before
        // 2017 leaves the list empty.
        for (int i = calendar.get(Calendar.YEAR); i>= 2017; i--) {
            yearList.add(""+i);
        }

        topBack(ivTopBack);
        getFocus(imgAvatar);

        // Both views route to this activity's onClick, as do the popup entries later.
        llTitle.setOnClickListener(this);
        tvYear.setOnClickListener(this);

        adapter = new RedRecordAdapter(this);
        adapter.setItems(records);
        listRedRecord.setAdapter(adapter);
    }


    protected ChatRedPresenter newPresenter() {
        return new ChatRedPresenter();
    }

    /**
     * The first request uses type "1", the current year and page 0.
     */
    @Override
    public void initData() {
        ((ChatRedPresenter) presenter).sendRedPacket(type, year, page);
    }

    /**
     * The parameter receives recordType and hides the field type inside this method; 2 highlights
     * the sent entry and any other value highlights the received one.
     */
    private void showPopup(int type) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_red, null, false);
        // The popup fills the screen, so a touch outside the two entries lands on popupView and
        // dismisses it.
        popupWindow = new DropDownPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });

        TextView tvSend = (TextView) popupView.findViewById(R.id.tv_red_send);
        TextView tvReceived = (TextView) popupView.findViewById(R.id.tv_red_received);
        if (type == 2) {
            tvSend.setTextColor(getResources().getColor(R.color.blue_deep));
        } else {
            tvReceived.setTextColor(getResources().getColor(R.color.blue_deep));
        }
        tvSend.setOnClickListener(this);
        tvReceived.setOnClickListener(this);

        popupWindow.setAnimationStyle(R.style.popup_red_animation);
        // The popup drops down beneath the title text.
        popupWindow.showAsDropDown(tvTopTitle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_red_received://收到
                popupWindow.dismiss();
                recordType = 1;
                tvTopTitle.setText("收到的红包");
                // page keeps its current value here, as in the sent branch.
                type = "1";
                ((ChatRedPresenter) presenter).sendRedPacket(type, year, page);
                break;
            case R.id.tv_red_send: //发出
                recordType = 2;
                popupWindow.dismiss();
                tvTopTitle.setText("发出的红包");
                // Sent records are requested with "0" although recordType is 2.
                type = "0";
                ((ChatRedPresenter) presenter).sendRedPacket(type, year, page);
                break;
            case R.id.ll_title:
                showPopup(recordType);
                break;
            case R.id.tv_year:
                DialogShow dialogShow = new DialogShow(this);
                // The dialog gets the current year as its preselected value; a pick replaces year,
                // resets page to 0 and re-requests the current direction.
                dialogShow.showStringListDialog("请选择年限", yearList, year, new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String result) {
                        year = result;

                        page = 0;
                        ((ChatRedPresenter) presenter).sendRedPacket(type, year, page);
                    }
                });
                break;
        }
    }

    @Override
    public void onMessage(String response) {
        // A result_status of 1 is success; any other value is shown as a toast and handed to
        // UserSession.handleLogoutStatus as a string.
        RedRecord redRecord = GsonHelper.fromJson(response, RedRecord.class);
        if (redRecord.getResult_status() == 1) {
            // An empty avatar keeps whatever image is already shown.
            if (!StringUtils.isEmpty(redRecord.getData().getAvatar())) {
                avatarUrl = redRecord.getData().getAvatar();
                ImageLoader.loadProductImage(this, avatarUrl, imgAvatar, 1);
            }
            // Concatenation with an empty string turns each value into text whatever its type.
            tvName.setText(""+redRecord.getData().getRealname());
            tvMoney.setText(""+redRecord.getData().getJine());
            // The wording follows recordType at the time the response is handled, not at the time
            // of the request.
            if (recordType == 1) {
                tvRedTypeNum.setText("共收到" + redRecord.getData().getHb_count() + "个红包,合计");
            } else {
                tvRedTypeNum.setText("共发出" + redRecord.getData().getHb_count() + "个红包,合计");
            }
            // Clearing first makes each response replace the list; a null hongbao list leaves it
            // empty.
            records.clear();
            if (redRecord.getData().getHongbao() != null) {
                records.addAll(redRecord.getData().getHongbao());
            }
            adapter.notifyDataSetChanged();
            // The scroll view becomes visible only after the first successful response.
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(redRecord.getResult_str());
            UserSession.handleLogoutStatus(this, ""+redRecord.getResult_status());
        }
    }

    @Override
    public void showResult(String response) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain all nine ids required by ChatRedLogAty_ViewBinding, including
        // scrollView, which onMessage looks up directly.
        return R.layout.activity_chatred_log;
    }

    /**
     * This and the remaining overrides are left empty.
     */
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
    public void showSubmitResult(String response) {

    }

    @Override
    public void showGrabResult(String response) {

    }

    @Override
    public void showSendResult(String msg) {

    }

    @Override
    public void showFailure(String failureMessage) {

    }
}
