/*
 * Lets the user type a comment and returns it to the activity that opened this screen. initData
 * reads the "id" extra from the launching intent and turns the second title text into a send
 * button; tapping it, with text entered and an id present, returns the text and the id in a
 * RESULT_OK result and closes the screen.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.StringUtils;

public class SendPinglunAty extends BaseAty1 implements CircleView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @BindView(R.id.edit_name)
    EditText editName;

    /**
     * -1 stands for no id; it stays -1 when the intent has no "id" extra, and then the send button
     * does nothing.
     */
    int commentId = -1;
    int replyId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_sendpinglun;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter by overriding
        // that one method.
        return newPresenter();
    }

    public void initFocus() {
    }

    public void refresh() {

    }

    @Override
    public void initViews() {
        // Fills the @BindView fields; before this they are null, and initData also relies on
        // baseTopText2 and editName bound here.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("评论");
    }

    @Override
    public void initData() {
        baseTopText2.setText("发送");
        // Expects the launching intent to carry an extras Bundle; getInt falls back to -1 when the
        // key is absent.
        commentId = getIntent().getExtras().getInt("id", -1);
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must hold: with empty text or commentId still -1, the click is
                // ignored and the screen stays open.
                if (!StringUtils.isEmpty((CharSequence) editName.getText().toString()) && commentId != -1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", editName.getText().toString());
                    bundle.putInt("id", commentId);
                    intent.putExtras(bundle);
                    // The opener receives the Bundle keys "text" and "id" together with RESULT_OK;
                    // finish must follow so the result is handed back.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showSuccessWithDuration(String msg, int time) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showErrorWithDuration(String msg, int time) {

    }

    @Override
    public void showDialog(String msg) {

    }

    public void showLoading3(String msg) {

    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showWarningWithDuration(String msg, int time) {

    }

    @Override
    public void showContent(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetworkError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }


    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void showResult(String response) {

    }


    @Override
    public void showToastWithDuration(String message, int duration) {

    }

    public void release2() {

    }

    @Override
    public void onClick(View view) {

    }
}
