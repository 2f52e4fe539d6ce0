/*
 * Shows the flower shop list and runs the send-flower flow through a MessagePresenter. initViews
 * attaches a FlowerStoreAdapter over dataList and reads sid from the intent; presenter replies
 * come back through the MessageView callbacks. A tap on a row's send button reaches onSendFlower,
 * which opens a send dialog. onFlowerSent then fills params and either sends at once or opens a
 * pay password dialog whose input goes to markRead. showDetail adds hash_str to the same params
 * and sends, and showSorted reports the send result.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.money.ForgetPayPassActivity;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerStoreBean;
import com.dalvivio.zlapp.custom.keunum.PayPasswordView;
import com.dalvivio.zlapp.custom.keunum.ViewDialog;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlowerStoreActivity extends BaseAty1 implements MessageView, FlowerStoreAdapter.OnSendFlowerListener, DialogShow.ResultCallback, DialogShow.FlowerSendCallback {

    @BindView(R.id.base_top_left_btn)
    LinearLayout ivTopBack;
    @BindView(R.id.base_top_text1)
    TextView tvTopTitle;
    @BindView(R.id.base_top_text2)
    TextView tvTopRight;
    @BindView(R.id.list_flower)
    ListView listFlower;

    private FlowerStoreAdapter adapter;
    /**
     * dataList is handed to the adapter with setItems. onMessage clears and refills it, then calls
     * notifyDataSetChanged.
     */
    private List<FlowerStoreBean.DataBean> dataList = new ArrayList<>();
    /**
     * Read from the intent extras in initViews and put into params as sid on every send.
     */
    String sid = "";
    /**
     * One map shared across steps: onFlowerSent clears it and puts fid and sid, and showDetail
     * adds hash_str before the same map is sent.
     */
    HashMap<String, String> params = new HashMap<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding must come first, because the following lines use the bound header views.
        ButterKnife.bind(this);
        tvTopTitle.setText("花店");
        topBack(ivTopBack);
        tvTopRight.setText("送花记录");
        tvTopRight.setBackgroundResource(R.color.blue_deep);
        // The click is handled by this activity's onClick.
        tvTopRight.setOnClickListener(this);

        ((MessagePresenter) presenter).loadUnread();

        adapter = new FlowerStoreAdapter(this, this);
        adapter.setItems(dataList);
        listFlower.setAdapter(adapter);

        // getExtras() must not be null here, so this activity has to be started with an extras
        // bundle carrying sid.
        sid = getIntent().getExtras().getString("sid");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower_store;
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }


    @Override
    public void onClick(View v) {
        // Only the header's right text is handled; it opens FlowersRecordActivity.
        switch (v.getId()) {
            case R.id.base_top_text2:
                startActivityByClass(FlowersRecordActivity.class);
                break;
        }
    }

    /**
     * Held as fields so the password listener, togglePayDialog and showDetail can dismiss the
     * dialog or clear the typed password.
     */
    ViewDialog payDialog;
    PayPasswordView payPasswordView;

    @Override
    public void onSendFlower(Drawable imgFlower, FlowerStoreBean.DataBean item) {
        // dialogShow is inherited, and the dialog gets this activity as its callback.
        dialogShow.showSendFlowerDialog(imgFlower, item, this);
    }

    @Override
    public void onFlowerSent(int price, int fid) {
        // Clearing first removes a hash_str left over from an earlier send.
        params.clear();
        params.put("fid", "" + fid);
        params.put("sid", sid);

        // togglePayDialog dismisses and drops a dialog still held, then builds a fresh one for
        // show().
        if (price > 0) {
            // A positive price needs the pay password first; for example, price 5 opens the
            // dialog. A price of 0 or less goes to the else branch, which sends fid and sid at
            // once.
            togglePayDialog();
            payDialog.show();
        } else {
            ((MessagePresenter) presenter).sendMessage(params);
        }

    }

    /**
     * Any earlier dialog is dismissed and dropped before a new one is built, so at most one pay
     * dialog is held.
     */
    private void togglePayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        showPayDialog();
    }

    private void showPayDialog() {

        // Each call builds a new password view. Its listener reads the payDialog field, which is
        // assigned just below, before show() can run.
        payPasswordView = new PayPasswordView("", this, new PayPasswordView.PayPasswordListener() {
            @Override
            public void onForgetPassword() {
                // The dialog is dismissed and dropped before leaving for the forgotten-password
                // screen.
                payDialog.dismiss();
                payDialog = null;
                startActivityPlain(ForgetPayPassActivity.class);
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
                payDialog = null;
            }

            @Override
            public void onInputFinish(String password) {
                // Input shorter than 6 characters shows a toast and keeps the dialog open; 6 or
                // more characters go to markRead.
                if (password.length() < 6) {
                    Toast.makeText(FlowerStoreActivity.this, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((MessagePresenter) presenter).markRead(password);
            }
        });
        payDialog = new ViewDialog(this, payPasswordView.getView());
    }

    @Override
    public void onMessage(String json) {
        FlowerStoreBean statusBean = GsonHelper.fromJson(json, FlowerStoreBean.class);
        // Status 1 replaces the whole list with the returned data, and null data keeps the old
        // list. Any other status shows the server text and lets UserSession act on the status
        // code.
        if (statusBean.getResult_status() == 1) {
            if (statusBean.getData() != null) {
                dataList.clear();
                dataList.addAll(statusBean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            UiUtils.showToast(statusBean.getResult_str());
            UserSession.handleLogoutStatus(this, statusBean.getResult_status() + "");
        }
    }

    @Override
    public void showDetail(String json) {
        MsgBean statusBean = GsonHelper.fromJson(json, MsgBean.class);
        if (statusBean.getResult_status() == 1) {
            String data = (String) statusBean.getData();
            // The returned string joins the fid and sid already placed in params by onFlowerSent.
            params.put("hash_str", data);
            // The dialog may already be gone, so it is checked before dismissing.
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog = null;
                payPasswordView = null;
            }

            ((MessagePresenter) presenter).sendMessage(params);
        } else {
            // On failure the typed password is cleared so it can be entered again, while the
            // dialog stays open.
            if (payPasswordView != null) {
                payPasswordView.clearPassword();
            }
            UiUtils.showToast(statusBean.getResult_str());
            UserSession.handleLogoutStatus(this, statusBean.getResult_status() + "");
        }
    }

    @Override
    public void showSorted(String json) {
        MsgBean statusBean = GsonHelper.fromJson(json, MsgBean.class);
        if (statusBean.getResult_status() == 1) {
            UiUtils.showToast("已送出");
            // Sets result code 100 for the calling activity before closing.
            setResult(100);
            finish();
        } else {
            UiUtils.showToast(statusBean.getResult_str());
            UserSession.handleLogoutStatus(this, statusBean.getResult_status() + "");
        }
    }

    /**
     * This and the remaining MessageView and base callbacks are empty on this screen.
     */
    @Override
    public void showStatus(String json) {

    }

    @Override
    public void showResult(String json) {

    }

    @Override
    public void showReloaded(String json) {

    }

    @Override
    public void showFiltered(String json) {

    }

    @Override
    public void showPage(String json) {

    }

    @Override
    public void showList(String json) {

    }

    @Override
    public void showByKey(String json) {
    }

    @Override
    public void onResult2(String json) {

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
}
