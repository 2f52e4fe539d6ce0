/*
 * Shows the recharged amount passed in the num extra and closes itself after a countdown from 5. A
 * background thread posts message 0 once a second; countdownHandler, on the main thread,
 * decrements countdown, shows it and finishes the activity when it reaches 0. onPause stops the
 * thread and drops queued ticks while countdown keeps its value, so after a resume the count
 * carries on where it stopped. The MoneyView callbacks are empty because this screen makes no
 * presenter requests.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

//充值成功倒计时页面
public class MoneySuccessActivity extends BaseAty1 implements MoneyView {
    private TextView currentView;
    private TextView countdownView;
    /**
     * Seconds left; changed only on the main thread by countdownHandler.
     */
    private int countdown = 5;
    private Thread countdownThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_success;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.money_charge_success);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        currentView = findViewById(R.id.tv_current);
        countdownView = findViewById(R.id.tv_countdown);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String amount = intent.getStringExtra("num");
        if (amount != null) {
            currentView.setText(amount + "元");
        } else {
            // A launch without the num extra shows zero.
            currentView.setText("0.0元");
        }
        countdownView.setText(countdown+"元");
    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    /**
     * Starts a new ticking thread on every resume, and the thread only stops when interrupted.
     * The thread is interrupted on pause, so only one thread ticks at a time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Interrupting during sleep throws InterruptedException and ends the loop;
                        // an interrupt arriving between sleeps sets the flag, so the next sleep
                        // throws at once.
                        Thread.sleep(1000);
                        countdownHandler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countdownThread != null) {
            countdownThread.interrupt();
            countdownThread = null;
        }
        // A tick posted just before the interrupt could still be queued; removing it keeps a
        // paused screen from counting down.
        countdownHandler.removeMessages(0);
    }

    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                countdown--;
                countdownView.setText(countdown+"");
                // Reaching 0 after five ticks closes the screen.
                if (countdown == 0)
                    finish();
            }
        }
    };

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showRecords(String msg) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onReset() {

    }
}
