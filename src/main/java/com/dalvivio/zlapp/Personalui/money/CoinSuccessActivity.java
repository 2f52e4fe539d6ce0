/*
 * Shows the coin count passed in the num extra and closes itself after a five-second countdown. A
 * background thread started in onResume posts message 0 once a second; the handler on the main
 * thread decrements countdown, updates the text and finishes at zero. onPause interrupts the
 * thread and removes queued ticks, so the countdown halts while hidden and continues from its
 * current value with a new thread on resume. Every presenter callback is left empty here.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;

public class CoinSuccessActivity extends BaseAty1 implements MoneyView {


    private TextView currentText, countdownText;

    /**
     * Seconds left; five ticks bring it from 5 to 0, which finishes the screen.
     */
    private int countdown = 5;

    /**
     * Kept so onPause can interrupt the thread started by onResume.
     */
    private Thread ticker;

    /**
     * Created on the activity's construction thread, so ticks posted from the background thread
     * are handled on the main thread where the views can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                countdown--;
                countdownText.setText(countdown + "");
                if (countdown == 0) {
                    // 倒数结束，关闭当前界面
                    finish();
                }
            }
        }
    };



    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }



    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.coin_charge_success);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        currentText = (TextView) findViewById(R.id.tv_current);
        countdownText = (TextView) findViewById(R.id.tv_countdown);

        Intent intent = new Intent();
        // A broadcast with action sign goes out once, while the views are set up and before the
        // countdown starts.
        intent.setAction("sign");
        sendBroadcast(intent);
    }



    @Override
    public void initData() {
        String num = getIntent().getStringExtra("num");
        currentText.setText(
                "当前" + AppConstants.chatName + "币" + num + "个");
        countdownText.setText(countdown + "");
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_success;
    }



    @Override
    public void onRefresh() {

    }


    
    @Override
    public void onReset() {

    }



    @Override
    public void showResult(String msgBean) {

    }



    @Override
    public void showMessage(String msgBean) {

    }



    @Override
    public void showRecords(String msgBean) {

    }



    @Override
    public void onMessage(String s) {

    }



    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }



    @Override
    public void onLoad() {

    }



    /**
     * Starts a thread that posts a tick every second until the screen pauses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ticker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // Sleeping before each post makes the first tick arrive one second after
                        // resume; an interrupt during the sleep raises InterruptedException and
                        // ends the loop.
                        Thread.sleep(1000);
                        handler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        ticker.start();
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (ticker != null) {
            ticker.interrupt();
            ticker = null;
        }
        // Ticks already queued are dropped, so none decrement the count after the pause.
        handler.removeMessages(0);
    }
}
