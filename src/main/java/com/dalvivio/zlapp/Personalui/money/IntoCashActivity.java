/*
 * Collects a withdrawal amount and checks it against the balance passed in before handing off to
 * CashPassActivity. initData reads the balance from the "num" extra and shows it with two
 * decimals. It also installs an input filter and a text watcher that together keep the field a
 * number with at most two decimals. The next button validates the amount, then forwards it parsed
 * as "num". All MoneyView callbacks are empty, so no presenter reply changes this screen.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.untils.UiUtils;

import java.text.DecimalFormat;

/**
 * 提现
 */
public class IntoCashActivity extends BaseAty1  implements MoneyView {

    private TextView tvExistCoin;
    private EditText etCountMoney;
    private ImageView ivDelCount ;

    private String inputMoney;
    /**
     * Set once in initData from the intent. It defaults to 0 when the extra is missing, in which
     * case any amount of 1 or more fails the balance check.
     */
    private double balance; // 余额

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.money_into_cash);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        tvExistCoin = (TextView) findViewById(R.id.tv_exist_coin_cash);
        etCountMoney = (EditText) findViewById(R.id.et_count_money_cash);
        findViewById(R.id.btn_next_cash).setOnClickListener(this);
        ivDelCount = (ImageView) findViewById(R.id.iv_del_count) ;
        ivDelCount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Zlapp.getInstance().bindSearchText(etCountMoney,ivDelCount) ;

        balance  = getIntent().getDoubleExtra("num",0);

        // Always two decimals and at least one integer digit, e.g. 12.5 shows "12.50" and 0 shows
        // "0.00".
        DecimalFormat df = new DecimalFormat("##################0.00");
        tvExistCoin.setText(""+df.format(balance));

        etCountMoney.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);//使输入框的键盘为数字模式且包含小数点

        etCountMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0.", so typing never leaves a bare
                // leading dot.
                if(source.equals(".")&&dest.toString().length()==0){           // 输入值只要为.(全局)
                    return "0.";
                }
                // Once the text has a dot, this measures the dot and what follows it. At 3
                // characters (the dot plus two digits) every further input is rejected, including
                // digits before the dot. For example, "12.3" accepts another digit but "12.34"
                // accepts nothing more. Returning null keeps the input as typed.
                if(dest.toString().contains(".")){   // 小数点后最多保留多少位
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if(mlength == 3){
                        return "";
                    }
                }
                return null;
            }
        }});

        //监听文本框内容变化
        etCountMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果点击后删除所有字符串后在输入
                String mString = s.toString();
                int mlength = s.toString().length() ;
                // Covers a leading dot the filter lets through, such as a pasted ".5", which
                // becomes "0.5". setText reruns this watcher, but the new text no longer starts
                // with a dot, so it stops.
                if(mString.startsWith(".")) {
                    etCountMoney.setText("0"+mString) ;
                }
                // Collapses exactly "00" to "0"; other leading-zero forms such as "05" are left as
                // they are.
                if(mlength == 2) {
                    if(mString.equals("00")) {
                        etCountMoney.setText("0") ;
                    }

                }

            }
        });

    }

    protected MoneyPresenter newPresenter(){
        return new MoneyPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_cash:
                inputMoney = etCountMoney.getText().toString().trim();
                // Checks run in order: empty, below 1, then above balance. The first failure shows
                // its toast and returns. parseDouble relies on the filter and watcher having kept
                // the text numeric.
                if (TextUtils.isEmpty(inputMoney)) {
                    UiUtils.showToast("请输入提现金额") ;
                    return;
                }
                if (Double.parseDouble(inputMoney) < 1) {
                    UiUtils.showToast("提现金额最少一元") ;
                    return;
                }
                if(Double.parseDouble(inputMoney)>balance){
                    UiUtils.showToast("余额不足");
                    return;
                }
                Intent intent = new Intent(this, CashPassActivity.class);
                // The amount travels as a double under the same "num" key this screen reads its
                // balance from.
                intent.putExtra("num", Double.parseDouble(inputMoney)) ;
                startActivitySafe(intent);
                break;
            case R.id.iv_del_count:
                etCountMoney.setText("");
                break;
            case R.id.ll_back_blue:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showMessage(String s) {

    }
    @Override
    public void showRecords(String s) {

    }
    @Override
    public void showResult(String s) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_into_cash;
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
