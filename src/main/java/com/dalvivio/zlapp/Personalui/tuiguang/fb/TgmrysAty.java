/*
 * Lets the user edit a daily ad budget while showing the current promotion balance. initViews cuts
 * a passed-in amount down to whole units and prefills the edit field. It then wires the title-bar
 * confirm action and reads the balance from the session's JSON string, while the recharge link
 * opens a separate top-up screen. onResume focuses the field and opens the keyboard each time the
 * screen returns to the foreground. The presenter and view callbacks do nothing here.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TgczmoneyAty;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgPageBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LimitInputWatcher;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * Edits the daily budget and returns it under "str" with result code RESULT_OK.
 */
public class TgmrysAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.tv_czmoney)
    TextView tvCzmoney;
    @BindView(R.id.etv_edit)
    EditText etvEdit;
    @BindView(R.id.tv_tgye)
    TextView tvTgye;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // requestFocus below runs at once and the keyboard is requested 200 ms later, so the
        // keyboard opens for a field that already has focus.
        etvEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                setKeyboardMode(etvEdit, MODE_SHOW);
            }
        }, 200);
        etvEdit.requestFocus();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("每日预算");
        baseTopText2.setText("完成");
        tvCzmoney.setOnClickListener(view -> {
            toRecharge(view);
        });
        etvEdit.addTextChangedListener(new LimitInputWatcher(2, etvEdit, 1000));

        Bundle bundle = getIntent().getExtras();
        // The extras must contain a non-null "str"; a string of zero or one character leaves the
        // field empty.
        String myes = bundle.getString("str");

        if (myes.length() > 1) {
            if (myes.contains("元")) {
                // Only the digits before any decimal point are kept: "12.50元" becomes "12.50" and
                // then "12".
                myes = myes.replace("元", "");
            }
            try {
                if (myes.contains(".")) {
                    myes = myes.substring(0, myes.indexOf("."));
                }
            } catch (Exception e) {

            }
            etvEdit.setText(myes);
            // Puts the cursor after the prefilled amount so that typing adds to the end.
            etvEdit.setSelection(myes.length());
        }

        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text length is checked: two or more characters are returned as typed,
                // while an empty field or a single digit shows the range toast and keeps the
                // screen open.
                if (etvEdit.getText().toString().length() > 1) {
                    Intent intent = new Intent();
                    intent.putExtra("str", etvEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    TgmrysAty.this.finish();
                } else {
                    UiUtils.showToast("每日预算金额为10元-1000元之间");
                }
            }
        });

        String s = UserSession.getTgmMsg();
        // A session string of one character or fewer shows a balance of 0 and is not parsed.
        if (s.length() > 1) {
            TgPageBean tgPageBean = GsonHelper.fromJson(s, TgPageBean.class);
            tvTgye.setText(String.valueOf(tgPageBean.getData().getAd_jine()));
        } else {
            tvTgye.setText("0");
        }
    }


    private void toRecharge(View view) {
        startActivityPlain(TgczmoneyAty.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgmrysaty;
    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }


    @Override
    public void showResult(String message) {

    }

    @Override
    public void showList(String message) {
    }

    @Override
    public void showDetail(String message) {
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View view) {

    }
}
