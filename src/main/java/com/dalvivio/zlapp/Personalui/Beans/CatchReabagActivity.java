/*
 * Runs a daily red-packet draw. The screen loads how many draws remain and a hash string, and
 * tapping the draw button sends that hash through the presenter and opens a result popup.
 * onMessage stores the count and hash and updates the tip line. showResult fills the popup with
 * the amount won or a miss message, shows it and asks for the schedule again. canRequest blocks
 * repeat taps until a result or a network failure arrives, and leaving with no draws left
 * broadcasts "sign".
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.hongbao.RedbagBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * 红包
 */

public class CatchReabagActivity extends BaseAty1 implements InterviewView {
    /**
     * Created by initPopup on the first draw tap. showResult writes into the popup's text views,
     * which stay null until that tap.
     */
    private PopupWindow popupWindow;
    private TextView unitText, demicalText, msgText;
    /**
     * Token from the last successful onMessage reply, sent unchanged with the next draw request.
     */
    private String hashStr;
    private TextView tipRedbagText;
    /**
     * Draws left today. Zero blocks the draw tap, and leaving the screen then broadcasts "sign".
     */
    private int num;
    private double hbJine;
    /**
     * Cleared on a draw tap and set again in showResult and onReset, so a second tap before any
     * reply gets a toast instead of a new request.
     */
    boolean canRequest = true;
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Builds the presenter through newPresenter(), which only returns a new
        // InterviewPresenter.
        return newPresenter();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_reabag;
    }

    @Override
    public void initViews() {

        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_tip_redbag1).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title_blue);
        tvTitle.setText(R.string.catch_redbag);
        tipRedbagText = (TextView) findViewById(R.id.tv_tip_redbag);
        tipRedbagText.setOnClickListener(this);

    }

    @Override
    public void initData() {
        //获取红包次数
        ((InterviewPresenter) presenter).loadSchedule();
    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public void showResult(String data) {
        canRequest = true;
        RedbagBean resultBean = GsonHelper.fromJson(data, RedbagBean.class);
        if (resultBean.getResultStatus() == 1) {
            num = resultBean.getData().getNum();
            hbJine = resultBean.getData().getHbJine();
            // An amount of zero counts as a miss: the unit label is hidden and a consolation text
            // is shown. Otherwise the amount is printed by string concatenation, so 0.5 shows as
            // "0.5".
            if (hbJine == 0) {
                unitText.setVisibility(View.GONE);
                demicalText.setText("只差一点 ！");
                msgText.setText("很遗憾，红包与您擦肩而过，再接再厉");
            } else {
                unitText.setVisibility(View.VISIBLE);
                demicalText.setText(hbJine+"");
                msgText.setText("恭喜您抢到一个现金红包，红包已存入零钱账户");
            }

            // This makes the same schedule call as initData, so the count and token can be loaded
            // again after each draw.
            popupWindow.showAtLocation(tipRedbagText, Gravity.NO_GRAVITY, 0, 0);
            //重新获取数据
            ((InterviewPresenter) presenter).loadSchedule();
        } else {
            Toast.makeText(this, resultBean.getResultStr(), Toast.LENGTH_SHORT).show();
            // This passes the status code, as onMessage() does.
            UserSession.handleLogoutStatus(CatchReabagActivity.this, resultBean.getResultStatus() + "");
        }
    }

    @Override
    public void showHistory(String data) {

    }

    @Override
    public void showPending(String data) {

    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String s) {
        RedbagBean resultBean = GsonHelper.fromJson(s, RedbagBean.class);
        if (resultBean.getResultStatus() == 1) {
            num = resultBean.getData().getNum();
            hashStr = resultBean.getData().getHashStr();
            // For example, num 3 shows 今日您还可以抢3次红包.
            tipRedbagText.setText("今日您还可以抢"+num+"次红包");
        } else {
            Toast.makeText(this, resultBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(CatchReabagActivity.this, resultBean.getResultStatus() + "");
        }
    }

    @Override
    public void onReset() {
        // A failed request re-enables the draw tap so the user can try again.
        canRequest = true;
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                // finish() only schedules the close, so the broadcast below still goes out from
                // this call.
                if (num == 0){
                    Intent intent = new Intent();
                    intent.setAction("sign");
                    sendBroadcast(intent);
                }
                break;
            case R.id.tv_tip_redbag1:
                if(num!=0){
                    if(canRequest){
                        canRequest= false;
                        ((InterviewPresenter) presenter).searchByName(hashStr);
                        // On the first tap this creates the popup. On later taps it dismisses the
                        // one already shown, and showResult shows it again with new text.
                        togglePopup();
                    }else {
                        Toast.makeText(this, "点击过于频繁", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(this, "今日机会已经用完，明日再战！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_close:
                popupWindow.dismiss();
                break;
        }
    }

    private void togglePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            initPopup();
        }
    }

    private void initPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.tip_catch_redbag, null, false);
        // The popup fills the window and takes focus. Its close icon reports back to this
        // activity's onClick.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        demicalText = (TextView) contentView.findViewById(R.id.tv_demical);
        msgText = (TextView) contentView.findViewById(R.id.tv_msg_redbag);
        unitText = (TextView) contentView.findViewById(R.id.tv_unit);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes the screen. When no draws remain it sends the same "sign"
        // broadcast as the back arrow.
        finish();
        if (num == 0){
            Intent intent = new Intent();
            intent.setAction("sign");
            sendBroadcast(intent);
        }
        return super.onKeyDown(keyCode,event);
    }
}
