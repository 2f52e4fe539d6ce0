/*
 * Collects a six-digit payment password on a custom on-screen keypad and runs one of four flows,
 * chosen by the "paypass" intent extra: set, modify, forget or the NECESSARY mode. Key taps go
 * through handleKey into inputList. refreshPassBoxes copies that list into six boxes and, once six
 * digits are in, hands the joined string to the KeyboardListener. The listener uses the step field
 * to treat the string as the old password, the new one or its repeat. Requests go to a
 * MoneyPresenter, and the MoneyView callbacks parse each JSON reply, then either finish the screen
 * or clear the input and reset step for another try.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.keunum.KeyboardKey;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

public class ModifyPayPassActivity extends BaseAty1 implements MoneyView{


    @BindView(R.id.pay_llt)
    LinearLayout payLlt;
    @BindView(R.id.keyboard)
    LinearLayout keyboard;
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
    @BindView(R.id.pay_keyboard_sex)
    ImageView sex;
    @BindView(R.id.pay_keyboard_zero)
    ImageView zero;
    @BindView(R.id.pay_keyboard_del)
    ImageView del;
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
    @BindView(R.id.pay_keyboard_seven)
    ImageView seven;
    @BindView(R.id.pay_keyboard_eight)
    ImageView eight;
    @BindView(R.id.pay_keyboard_nine)
    ImageView nine;



    /**
     * Holds the flow mode read from the intent. It decides the starting step and which presenter
     * call the repeated new password triggers.
     */
    private int payPassMode;

    private TextView titleView;
    private TextView tipView;
    /**
     * Holds the digits typed so far, one string per key, in order. Its size stays between 0 and 6
     * because handleKey refuses a seventh digit.
     */
    private ArrayList<String> inputList = new ArrayList<>();
    /**
     * Tracks which entry is expected next: SET_ORIGINAL_INPUT, SET_FIST_INPUT or SET_SECOND_INPUT.
     * If the extra matches no mode it stays 0, and a full six-digit entry then matches no branch.
     */
    private int step;
    /**
     * Created in initData and called from refreshPassBoxes once the sixth digit arrives.
     */
    KeyboardListener listener;
    /**
     * Stays null in the set and forget flows. The "same as old" check therefore never matches
     * there, because equals(null) is false.
     */
    private String oldPass;
    private String newPass;
    /**
     * Filled either from the forget-flow intent extra or from the data of a successful showResult
     * reply. It is sent as "hash_str" by buildParams.
     */
    private String hashStr;



    /**
     * Hands the base class a presenter through newPresenter, so a subclass can supply a different
     * MoneyPresenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {

        return newPresenter();

    }

    @Override
    public void initViews() {
       ButterKnife.bind(this);
        titleView = this.<TextView>findViewById(R.id.tv_title_blue);
        tipView = this.<TextView>findViewById(R.id.tv_tip_pass);
        // Tapping the password row toggles the keypad between visible and gone.
        payLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboard.getVisibility() == View.VISIBLE) {
                    keyboard.setVisibility(View.GONE);
                } else {
                    keyboard.setVisibility(View.VISIBLE);
                }
            }
        });

        Intent intent = getIntent();
        // The default 0 matches none of the cases below, which leaves step and both texts unset.
        payPassMode = intent.getIntExtra("paypass", 0);
        switch (payPassMode) {
            case SET_PAY_PASS_STATUS:
                step = SET_FIST_INPUT;
                titleView.setText(R.string.set_paypass);
                tipView.setText(R.string.input_new_pass);
                break;
            case MODIFY_PAY_PASS_STATUS:
                step = SET_ORIGINAL_INPUT;
                titleView.setText(R.string.modify_pay_pass);
                tipView.setText(R.string.old_pass_vertification);
                break;
            case FORGET_PAY_PASS_STATUS:
                step = SET_FIST_INPUT;
                // Only the forget flow receives the hash string up front. The other flows get it
                // from a successful showResult reply.
                hashStr = intent.getStringExtra("viertification");
                titleView.setText(R.string.forget_pay_pass);
                tipView.setText(R.string.input_new_pass);
                break;
            case NECESSARY_PAY_PASS_STATUS:
                step = SET_ORIGINAL_INPUT;
                titleView.setText(R.string.into_cash);
                tipView.setText(R.string.place_input_paypass);
                break;
        }

        // The back control asks for confirmation first. The message appends the current title
        // text, so it names whichever flow is on screen.
        findViewById(R.id.ll_back_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog=new ConfirmDialog(ModifyPayPassActivity.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否放弃"+titleView.getText());
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });


    }

    @Override
    public void initData() {
        listener = new KeyboardListener() {

            @Override
            public void onHideKeyboard() {
                keyboard.setVisibility(View.GONE);
            }

            @Override
            public void onPasswordInput(String value) {
                // The branches run in order: old password, then the new password (step 1111), then
                // its repeat (step 1112).
                if (step == SET_ORIGINAL_INPUT) {
                    oldPass = value;
                    ((MoneyPresenter) presenter).loadBankCard(value);
                } else if (step == SET_FIST_INPUT) {
                    newPass = value;
                    // Rejects a new password equal to the old one. The handler then clears the
                    // boxes so the user types again at the same step.
                    if (newPass.equals(oldPass)) {
                        UiUtils.showToast("新密码不能和旧密码相同");
                        handler.sendEmptyMessage(0);
                    } else {
                        // Moves from 1111 to 1112, so the next six digits are compared with
                        // newPass.
                        step++;
                        handler.sendEmptyMessage(0);
                        keyboard.setVisibility(View.VISIBLE);
                        tipView.setText(R.string.input_new_pass_again);
                    }
                } else if (step == SET_SECOND_INPUT) {
                    // On a match, step goes back to SET_ORIGINAL_INPUT before the request is sent.
                    // The reply callbacks set it to SET_FIST_INPUT if the request fails. In the
                    // NECESSARY mode no case matches, so nothing is submitted.
                    if (value.equals(newPass)) {
                        step = SET_ORIGINAL_INPUT;
                        switch (payPassMode){
                            case SET_PAY_PASS_STATUS:
                                ((MoneyPresenter) presenter).checkOrderStatus(newPass);
                                break;
                            case MODIFY_PAY_PASS_STATUS:
                            case FORGET_PAY_PASS_STATUS:
                                HashMap<String, String> params = buildParams();
                                ((MoneyPresenter) presenter).submitForm(params);
                                break;
                        }
                    } else {
                        // On a mismatch the first new password is kept in newPass but will be
                        // replaced, because the flow restarts at the first new-password entry with
                        // empty boxes.
                        step = SET_FIST_INPUT;
                        tipView.setText(R.string.input_new_pass);
                        inputList.clear();
                        refreshPassBoxes();
                        keyboard.setVisibility(View.VISIBLE);
                        UiUtils.showToast("两次输入密码不一致，请重新输入");
                    }
                }
            }
        };

    }


    protected MoneyPresenter newPresenter() {

        return new MoneyPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pass;
    }

    /**
     * Builds the form for the modify and forget submission. It pairs the stored hash string with
     * the confirmed new password under the keys "hash_str" and "new_pass".
     */
    public HashMap<String,String> buildParams(){
        HashMap<String,String> map= new HashMap<>();
        map.put("hash_str",hashStr);
        map.put("new_pass",newPass);
        return map;
    }

    /**
     * Parses the reply as a MsgBean. Status 1 counts as success and stores the reply data as
     * hashStr. The set flow also records in shared preferences that a payment password exists. Any
     * other status clears the entry, shows the server text, and passes the status as a string to
     * the session logout check.
     */
    @Override
    public void showResult(String result) {
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        int status=bean.getResult_status();
        if(status==RESULT_SUCCESS_STATUS){
            hashStr = (String) bean.getData();
            if (payPassMode == SET_PAY_PASS_STATUS) {
                SpUtils.putBoolean(this, "personinfo", "ishavesetpaypass", true);
            }
            inputList.clear();
            refreshPassBoxes();
            keyboard.setVisibility(View.VISIBLE);
            // This sets the first new-password step and its tip, so after success the next six
            // digits are taken as the new password.
            step = SET_FIST_INPUT;
            titleView.setText(R.string.modify_pay_pass);
            tipView.setText(R.string.input_new_pass);
        }else {
            inputList.clear();
            refreshPassBoxes();
            keyboard.setVisibility(View.VISIBLE);
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(ModifyPayPassActivity.this,status+"");
        }
    }



    /**
     * On status 1 this shows a success toast, saves the "ishavesetpaypass" flag and closes the
     * screen. Any other status restarts new-password entry from the first input and empties the
     * boxes.
     */
    @Override
    public void showMessage(String message) {
        MsgBean bean=GsonHelper.fromJson(message,MsgBean.class);
        int status=bean.getResult_status();
        switch (status){
            case RESULT_SUCCESS_STATUS:
                UiUtils.showToast("密码设置成功");
                SpUtils.putBoolean(this, "personinfo", "ishavesetpaypass", true);
                finish();
                break;
            default:
                step = SET_FIST_INPUT;
                tipView.setText(R.string.input_new_pass);
                inputList.clear();
                refreshPassBoxes();
                keyboard.setVisibility(View.VISIBLE);
                UiUtils.showToast(bean.getResult_str());
                UserSession.handleLogoutStatus(ModifyPayPassActivity.this,status+"");
                break;
        }
    }


    /**
     * On status 1 this reports that the password was changed and closes the screen. Otherwise it
     * resets to the first new-password entry, the same way showMessage does.
     */
    @Override
    public void showRecords(String result) {
        MsgBean bean=GsonHelper.fromJson(result,MsgBean.class);
        int status=bean.getResult_status();
        if(status==RESULT_SUCCESS_STATUS){
            UiUtils.showToast("支付密码修改成功");
            finish();
        }else{
            step = SET_FIST_INPUT;
            tipView.setText(R.string.input_new_pass);
            inputList.clear();
            refreshPassBoxes();
            keyboard.setVisibility(View.VISIBLE);
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(ModifyPayPassActivity.this,status+"");
        }
    }

    /**
     * Shows the loading indicator while a request is running, and onLoad hides it again.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Touches that no child view consumed reach the activity and hide the keypad. The null check
     * covers any call that arrives before the views are bound.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard != null) {
            keyboard.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);

    }

    // Modes passed in the "paypass" intent extra
    private static final int SET_PAY_PASS_STATUS = 1113;
    private static final int MODIFY_PAY_PASS_STATUS = 1114;
    private static final int FORGET_PAY_PASS_STATUS = 1115;
    private static final int NECESSARY_PAY_PASS_STATUS = 1117;

    // Input steps: old password, new password, new password repeated
    private static final int SET_ORIGINAL_INPUT = 1110;
    private static final int SET_FIST_INPUT = 1111;
    private static final int SET_SECOND_INPUT = 1112;

    private static final int RESULT_SUCCESS_STATUS = 1;


    /**
     * Callback from the digit boxes to the flow logic. onPasswordInput receives the six joined
     * digits.
     */
    public interface KeyboardListener {
        void onHideKeyboard();

        void onPasswordInput(String value);
    }

    /**
     * Shows a network error for failed requests.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * ButterKnife sends every key and box click here. Each key view maps to its KeyboardKey, and a
     * tap on any box only shows the keypad again.
     */
    @Override
    @OnClick({R.id.pay_keyboard_del, R.id.pay_keyboard_zero, R.id.pay_keyboard_one,R.id.pay_keyboard_two
    ,R.id.pay_keyboard_three,R.id.pay_keyboard_four,R.id.pay_keyboard_five,
            R.id.pay_keyboard_sex,R.id.pay_keyboard_seven,R.id.pay_keyboard_eight,
            R.id.pay_keyboard_nine, R.id.pay_box1, R.id.pay_box2, R.id.pay_box3, R.id.pay_box4,
            R.id.pay_box5, R.id.pay_box6})
    public void onClick(View view) {
        if (view == zero) {//0
            handleKey(KeyboardKey.zero);
        } else if (view == one) {
            handleKey(KeyboardKey.one);
        } else if (view == two) {//2
            handleKey(KeyboardKey.two);
        } else if (view == three) {
            handleKey(KeyboardKey.three);
        } else if (view == four) {
            handleKey(KeyboardKey.four);
        } else if (view == five) {//5
            handleKey(KeyboardKey.five);
        } else if (view == sex) {
            handleKey(KeyboardKey.sex);
        } else if (view == seven) {//7
            handleKey(KeyboardKey.seven);
        } else if (view == eight) {
            handleKey(KeyboardKey.eight);
        } else if (view == nine) {
            handleKey(KeyboardKey.nine);
        } else if (view == del) {
            handleKey(KeyboardKey.del);
        } else if (view == box1 || view == box2 || view == box3 || view == box4 || view == box5 || view == box6) {
            keyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A long press on delete clears all digits. Returning false leaves the long click unconsumed,
     * so a normal click may also arrive, and delete then finds nothing left to remove.
     */
    @OnLongClick(R.id.pay_keyboard_del)
    public boolean onLongClick(View view){
        handleKey(KeyboardKey.longdel);
        return false;
    }

    /**
     * Sorts the key by action. An add appends only while fewer than six digits are held, so a
     * seventh tap is ignored. A delete removes the last digit if there is one, and a long click
     * clears the list. Each change that happens redraws the boxes.
     */
    private void handleKey(KeyboardKey key){

        if (key.getAction() == KeyboardKey.KeyAction.add) {
            if (inputList.size() < 6) {
                inputList.add(key.getValue());
                refreshPassBoxes();
            }
        } else if (key.getAction() == KeyboardKey.KeyAction.delete) {
            if (inputList.size() > 0) {
                inputList.remove(inputList.size() - 1);
                refreshPassBoxes();
            }
        } else if (key.getAction() == KeyboardKey.KeyAction.longClick) {
            inputList.clear();
            refreshPassBoxes();
        }
    }


    // Clears the entered digits after a short pause
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    inputList.clear();
                    refreshPassBoxes();
                    break;
            }
        }
    };

    /**
     * Shows the first n digits in the first n boxes and blanks the rest, so with three digits
     * boxes 1 to 3 are filled and 4 to 6 are empty.
     */
    private void refreshPassBoxes() {
        if (inputList.size() == 0) {
            box1.setText("");
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (inputList.size() == 1) {
            box1.setText(inputList.get(0));
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (inputList.size() == 2) {
            box1.setText(inputList.get(0));
            box2.setText(inputList.get(1));
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (inputList.size() == 3) {
            box1.setText(inputList.get(0));
            box2.setText(inputList.get(1));
            box3.setText(inputList.get(2));
            box4.setText("");
            box5.setText("");
            box6.setText("");
        } else if (inputList.size() == 4) {
            box1.setText(inputList.get(0));
            box2.setText(inputList.get(1));
            box3.setText(inputList.get(2));
            box4.setText(inputList.get(3));
            box5.setText("");
            box6.setText("");
        } else if (inputList.size() == 5) {
            box1.setText(inputList.get(0));
            box2.setText(inputList.get(1));
            box3.setText(inputList.get(2));
            box4.setText(inputList.get(3));
            box5.setText(inputList.get(4));
            box6.setText("");
        } else if (inputList.size() == 6) {
            box1.setText(inputList.get(0));
            box2.setText(inputList.get(1));
            box3.setText(inputList.get(2));
            box4.setText(inputList.get(3));
            box5.setText(inputList.get(4));
            box6.setText(inputList.get(5));
            // With six digits, for example ["1","2","3","4","5","6"], the loop builds "123456" and
            // passes it to the listener. This is the only point where a finished entry reaches the
            // flow logic.
            String requestKey = "";
            for (int i = 0; i < inputList.size(); i++) {
                requestKey += inputList.get(i);
            }
            listener.onPasswordInput(requestKey);

        }
    }


    @Override
    public void onMessage(String response) {

    }
}
