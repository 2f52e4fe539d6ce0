/*
 * Edits a position name and submits it through the presenter. initData wires the listeners and
 * prefills the editor from the "name" extra. afterTextChanged keeps pendingDismiss, the counter
 * and the clear icon in step with the text. A tap on the top-right text calls getJobTitle only
 * when the text is non-empty and differs from the original. showResult then returns the name as
 * the "name" result on status 1, or shows the server message and clears the input. onRefresh and
 * onLoad show and hide the loading indicator, and onReset finishes.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.untils.GsonHelper;

public class ReleaseNameActivity extends BaseAty1 implements PositionView {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_et_del)
    ImageView ivEtDel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * The name this screen started with, used by submitOrClose to skip an unchanged submission. It
     * is "" when the bundle lacks "name" and stays null when there are no extras, so any non-empty
     * text then counts as changed.
     */
    String originalName;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_release_name;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registers this screen with the app-wide instance.
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("职位名称");
        // The watcher is attached before setText(originalName) below, so the prefilled name
        // updates the counter, the clear icon and pendingDismiss.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the count, for example "5/24" for a five-character name.
                tvNum.setText(s.length() + "/" + "24");
                if (s.length() > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    pendingDismiss = true;
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    ivEtDel.setVisibility(View.VISIBLE);
                } else {
                    pendingDismiss = false;
                    tvNum.setVisibility(View.GONE);
                    ivEtDel.setVisibility(View.GONE);
                    baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                }
            }
        });
        // Both views are handled by onClick below, which tells them apart by id.
        ivEtDel.setOnClickListener(this);
        baseTopText2.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            originalName = bundle.getString("name", "");
            etInput.setText(originalName);
            // Places the cursor after the prefilled name.
            etInput.setSelection(etInput.getText().toString().length());
        }
    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_del:
                // Clearing runs afterTextChanged with length 0, which hides the icon and counter
                // and clears pendingDismiss.
                etInput.setText("");
                break;
            case R.id.base_top_text2:
                submitOrClose();
                break;
        }
    }

    private void submitOrClose() {
        // If the original is "Engineer" and the text is unchanged, the screen finishes with no
        // request. An empty editor also finishes.
        if (pendingDismiss && !etInput.getText().toString().equals(originalName)) {
            ((PositionPresenter) presenter).getJobTitle(etInput.getText().toString());
        } else {
            finish();
        }
    }

    @Override
    public void showPositionDetail(String json) {

    }

    @Override
    public void showResult(String json) {
        MsgBean msgBean = GsonHelper.fromJson(json, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            Intent intent = new Intent();
            // Returns the text still in the editor, the same value that was sent to getJobTitle.
            intent.putExtra("name", etInput.getText().toString());
            setResult(RESULT_OK, intent);
            exitActivity();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setMessage(msgBean.getResult_str());
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "重新填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing the input after dismissal also resets pendingDismiss, so the next
                    // tap just finishes unless the user types again.
                    etInput.setText("");
                }
            });
            confirmDialog.show();
        }

    }

    @Override
    public void showPositionError(String msg) {

    }

    @Override
    public void showPositionTip(String json) {

    }


    @Override
    public void onMessage(String json) {

    }

    @Override
    public void onRefresh() {
        // Called by the presenter around a request, paired with onLoad, which hides the indicator.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        // onReset closes the screen without setting a result.
        finish();
    }
}
