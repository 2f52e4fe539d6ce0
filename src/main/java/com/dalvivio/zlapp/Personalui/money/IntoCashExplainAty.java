/*
 * Shows a withdrawal help guide as a series of images the user steps through with back and next
 * buttons. ButterKnife binds the three image views in initViews, and the list of eight image
 * addresses is built there. index tracks which image cashImg shows, and both buttons keep it
 * inside the list before loading through ImageLoader.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现说明
 */

public class IntoCashExplainAty extends BaseAty1  implements MoneyView {


    @BindView(R.id.cash_img)
    ImageView cashImg;
    @BindView(R.id.cash_back)
    ImageView cashBack;
    @BindView(R.id.cash_next)
    ImageView cashNext;

    /**
     * Filled in initViews; list order is page order.
     */
    List<String> images = new ArrayList<>();

    String imageUrl = "http://www.sample-app.example/images/tixian/tixian01.jpg";

    /**
     * Position in images of the picture shown in cashImg; stays between 0 and images.size() - 1.
     */
    int index = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Must run before the code below touches cashImg, cashBack or cashNext, because bind is
        // what assigns them.
        ButterKnife.bind(this);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText("提现说明");


        // i runs from 1 to 8, giving eight addresses that differ only in the digit after
        // "tixian0".
        for (int i = 1; i < 9; i++) {
            images.add("http://www.sample-app.example/images/tixian/tixian0"+i+".jpg");
        }

        cashImg.getWidth();
        ImageLoader.loadImageScaledHeight(this,images.get(index),cashImg);

        cashBack.setOnClickListener(v->showPrevImage(v));
        cashNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last image next does nothing, so index never passes images.size() - 1.
                if (index < images.size() - 1) {
                    index++;
                    ImageLoader.loadImageScaledHeight(IntoCashExplainAty.this,images.get(index),cashImg);
                }
            }
        });
    }

    private void showPrevImage(View v) {
        // At the first image back does nothing, so index never drops below 0.
        if (index > 0) {
            index--;
            ImageLoader.loadImageScaledHeight(IntoCashExplainAty.this,images.get(index),cashImg);
        }
    }


    protected MoneyPresenter newPresenter(){
        return new MoneyPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_blue:
                finish();
                break;
        }

    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showRecords(String s) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_into_cash_help;
    }

    @Override
    public void initData() {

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
