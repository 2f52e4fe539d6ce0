/*
 * Screen with a top bar whose left button closes it and whose right button opens a share board.
 * The board is built from ShareHelper's download link and content. initData registers a share
 * callback so that a successful share asks the presenter to loadPending. A status-1 reply arriving
 * in onMessage then sends a broadcast with action sign.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.Personalui.frament.mine.ShareHelper;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;

public class ShareActivity extends BaseAty1 implements InterviewView{

    private PopupWindow popupWindow;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Both top-bar buttons use this activity's onClick, which tells them apart by view id.
     */
    @Override
    public void initViews() {
        ((TextView)findViewById(R.id.base_top_text1)).setText(R.string.communication_tool);

        findViewById(R.id.base_top_right_btn).setOnClickListener(this);
        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The callback reaches the presenter through ShareActivity.this, because inside the
        // anonymous class 'this' refers to the callback.
        setShareCallback(new ShareCallback() {
            @Override
            public void onShareSuccess() {
                ((InterviewPresenter) ShareActivity.this.presenter).loadPending();
            }
        });
    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.base_top_left_btn:
                finish();
                break;

            case R.id.base_top_right_btn:
                    // The share board receives the download URL, this activity, and share text
                    // built from this context.
                    showShareBoard(ShareHelper.downloadUrl, this, ShareHelper.buildShareContent(this));
                break;


        }
    }

    @Override
    public void onMessage(String message) {
        MsgBean msgBean = GsonHelper.fromJson(message, MsgBean.class);
        // Only status 1 sends the broadcast. Other codes are ignored here, while MissionFragment
        // passes them to the logout check.
        if(msgBean.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.setAction("sign");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showPending(String result) {

    }

    @Override
    public void showHistory(String result) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }
}
