/*
 * Collects a six-digit payment password on an on-screen keypad and drives a two-step cash-out
 * through a MoneyPresenter. Keypad clicks arrive in onClick and are mapped to KeyboardKey actions
 * in setPopupCallback, which edits the shared digits list; refreshBoxes then mirrors that list
 * into six boxes. When the sixth digit lands, refreshBoxes joins the digits and passes them
 * through passwordListener to loadBankCard. A successful reply in showResult starts transferMoney
 * with the reply's data string and the amount from the launching intent, and a successful
 * onMessage opens the success screen. The listener is created in initData, so it must exist before
 * a sixth digit can be entered.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.keunum.KeyboardKey;
import com.dalvivio.zlapp.custom.keunum.KeyboardKey.KeyAction;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;

public class CashPassActivity extends BaseAty1 implements MoneyView {
    /**
     * Cash-out amount read from the "num" intent extra. It is 0 when the extra is absent and is
     * passed unchanged to transferMoney.
     */
    private double amount;
    private String phone, token;
    /**
     * Entered digits in order, one string per key, never more than six. It is the single source
     * for the box texts and for the submitted password.
     */
    private ArrayList<String> digits = new ArrayList<>();
    @BindView(R.id.keyboard)
    LinearLayout keyboard;
    @BindView(R.id.pay_keyboard_del)
    ImageView del;
    @BindView(R.id.pay_keyboard_zero)
    ImageView zero;
    @BindView(R.id.pay_keyboard_one)
    ImageView one;
    @BindView(R.id.pay_keyboard_two)
    ImageView two;
    @BindView(R.id.pay_keyboard_three)
    ImageView three;
    @BindView(R.id.pay_keyboard_four)
    ImageView four;
    @BindView(R.id.pay_keyboard_five)
    ImageView five;
    @BindView(R.id.pay_keyboard_sex)
    ImageView sex;
    @BindView(R.id.pay_keyboard_seven)
    ImageView seven;
    @BindView(R.id.pay_keyboard_eight)
    ImageView eight;
    @BindView(R.id.pay_keyboard_nine)
    ImageView nine;
    @BindView(R.id.pay_llt)
    LinearLayout payLlt;
    @BindView(R.id.pay_box1)
    TextView box1;
    @BindView(R.id.pay_box2)
    TextView box2;
    @BindView(R.id.pay_box3)
    TextView box3;
    @BindView(R.id.pay_box4)
    TextView box4;
    @BindView(R.id.pay_box5)
    TextView box5;
    @BindView(R.id.pay_box6)
    TextView box6;
    /**
     * Set in initData. refreshBoxes calls it once six digits are present, so it must be assigned
     * before then or that call throws.
     */
    PasswordListener passwordListener;
    private TextView titleView;
    private TextView tipView;
    private int mode;
    private int count;
    private int flag2;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleView = (TextView) findViewById(R.id.tv_title_blue);
        tipView = (TextView) findViewById(R.id.tv_tip_pass);
        // Tapping the password row toggles the keypad between shown and gone.
        payLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboard.getVisibility() == View.VISIBLE) {
                    keyboard.setVisibility(View.GONE);
                }else {
                    keyboard.setVisibility(View.VISIBLE);
                }
            }
        });
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.money_into_cash);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        // This lambda replaces the listener set on the line above, so tapping the back area only
        // finishes the activity.
        findViewById(R.id.ll_back_blue).setOnClickListener(v -> this.onBackClicked(v));
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void initData() {
        amount = getIntent().getDoubleExtra("num",0);
        passwordListener = new PasswordListener() {
            @Override
            public void hideKeyboard() {
                keyboard.setVisibility(View.GONE);
            }
            @Override
            public void onPasswordComplete(String password) {
                ((MoneyPresenter) presenter).loadBankCard(password);
            }
        };
    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showRecords(String records) {}

    @Override
    public void showResult(String records) {
        // A result_status of 1 means success. Any other status shows result_str and is passed as a
        // string to handleLogoutStatus, e.g. status 3 becomes "3".
        MsgBean bean = GsonHelper.fromJson(records, MsgBean.class);
        if (bean.getResult_status() == 1) {
            // Clearing the digits and boxes means any later entry starts from an empty password.
            // The data field is then cast to String and sent with amount to transferMoney; a
            // non-String value would throw ClassCastException.
            digits.clear();
            refreshBoxes();
            keyboard.setVisibility(View.VISIBLE);
            ((MoneyPresenter) presenter).transferMoney((String)bean.getData(),amount);
        } else {
            Toast.makeText(CashPassActivity.this, bean.getResult_str(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_pass;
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
    public void onMessage(String json) {
        // On status 1 the success screen is started and this one is finished, so pressing back
        // does not return to password entry. Otherwise the same toast and status handling as
        // showResult applies.
        MsgBean bean = GsonHelper.fromJson(json, MsgBean.class);
        if(bean.getResult_status()==1){
            startActivity(new Intent(this, IntoCashSuccessActivity.class));
            finish();
        }
        else {
            Toast.makeText(CashPassActivity.this, bean.getResult_str(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no child view consumed, so tapping
        // empty screen space hides the keypad. The null check covers touches that arrive before
        // the views are bound.
        if (keyboard != null) {
            keyboard.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.pay_keyboard_del, R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three
            , R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven
            , R.id.pay_keyboard_eight, R.id.pay_keyboard_nine,R.id.pay_box1,R.id.pay_box2,R.id.pay_box3,R.id.pay_box4
    ,R.id.pay_box5,R.id.pay_box6})
    public void onClick(View v) {
        // Views are compared by identity against the bound fields. Each keypad key goes to
        // setPopupCallback, while tapping any of the six boxes only reveals the keypad.
        if (v == zero) {
            setPopupCallback(KeyboardKey.zero);
        } else if (v == one) {
            setPopupCallback(KeyboardKey.one);
        } else if (v == two) {
            setPopupCallback(KeyboardKey.two);
        } else if (v == three) {
            setPopupCallback(KeyboardKey.three);
        } else if (v == four) {
            setPopupCallback(KeyboardKey.four);
        } else if (v == five) {
            setPopupCallback(KeyboardKey.five);
        } else if (v == sex) {
            setPopupCallback(KeyboardKey.sex);
        } else if (v == seven) {
            setPopupCallback(KeyboardKey.seven);
        } else if (v == eight) {
            setPopupCallback(KeyboardKey.eight);
        } else if (v == nine) {
            setPopupCallback(KeyboardKey.nine);
        } else if (v == del) {
            setPopupCallback(KeyboardKey.del);
        }else if(v==box1){
            keyboard.setVisibility(View.VISIBLE);
        }else if(v==box2){
            keyboard.setVisibility(View.VISIBLE);
        }else if(v==box3){
            keyboard.setVisibility(View.VISIBLE);

        }else if(v==box4){
            keyboard.setVisibility(View.VISIBLE);

        }else if(v==box5){
            keyboard.setVisibility(View.VISIBLE);

        }else if(v==box6){
            keyboard.setVisibility(View.VISIBLE);

        }
    }

    @OnLongClick(R.id.pay_keyboard_del)
    public boolean onLongClick(View v) {
        setPopupCallback(KeyboardKey.longdel);
        // Returning false leaves the long press unconsumed, so Android may also deliver a normal
        // click on release. That del click finds the list already empty and changes nothing.
        return false;
    }

    private void setPopupCallback(KeyboardKey key) {
        // add appends only while fewer than six digits are held, so a seventh press is ignored.
        // delete drops the last digit and does nothing on an empty list, and longClick clears
        // everything. Example: with 1,2,3 held, del leaves 1,2.
        if (key.getAction() == KeyAction.add) {
            if (digits.size() < 6) {
                digits.add(key.getValue());
                refreshBoxes();
            }
        } else if (key.getAction() == KeyAction.delete) {
            if (digits.size() > 0) {
                digits.remove(digits.size() - 1);
                refreshBoxes();
            }
        } else if (key.getAction() == KeyAction.longClick) {
            digits.clear();
            refreshBoxes();
        }
    }

    /**
     * Box n shows digits[n-1] when that many digits exist and is blank otherwise. For example,
     * with three digits, box1 to box3 show them and box4 to box6 are cleared.
     */
    private void refreshBoxes() {
        if (digits.size() == 0) {
            box1.setText("");
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (digits.size() == 1) {
            box1.setText(digits.get(0));
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (digits.size() == 2) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (digits.size() == 3) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (digits.size() == 4) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText(digits.get(3));
            box5.setText("");
            box6.setText("");
        } else if (digits.size() == 5) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText(digits.get(3));
            box5.setText(digits.get(4));
            box6.setText("");
        } else if (digits.size() == 6) {
            box1.setText(digits.get(0));
            box2.setText(digits.get(1));
            box3.setText(digits.get(2));
            box4.setText(digits.get(3));
            box5.setText(digits.get(4));
            box6.setText(digits.get(5));
            // all six digits entered: submit the password
            String pass = "";
            // Digits are joined in entry order, so keys 1,2,3,4,5,6 yield "123456". Because
            // setPopupCallback refuses a seventh digit, this runs again only after a delete
            // followed by a new sixth digit, which submits again.
            for (int i = 0; i < digits.size(); i++) {
                pass += digits.get(i);
            }
            passwordListener.onPasswordComplete(pass);
        }
    }

    /**
     * Callback pair for password entry: completion delivers the joined digits, and hideKeyboard
     * hides the keypad.
     */
    public interface PasswordListener {
        void onPasswordComplete(String pass);

        void hideKeyboard();
    }
}
