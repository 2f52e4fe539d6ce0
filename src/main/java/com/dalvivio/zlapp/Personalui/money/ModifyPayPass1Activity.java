/*
 * Collects a six-digit payment password on a custom keypad and drives it through a numeric step
 * field. An entry at step 1110 goes to the presenter for checking, then a new password is typed at
 * 1111 and repeated at 1112. Taps pass through onClick and handleKey into inputDigits.
 * refreshBoxes mirrors that list into six boxes and, at six digits, hands the joined string to the
 * PasswordListener built in initData, which picks a MoneyPresenter call from step and payMode. The
 * presenter's answers arrive in showResult, showMessage or showRecords, which clear the digits and
 * set step.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.DialogInterface;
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
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.keunum.KeyboardKey;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements MoneyView so the presenter can report back; the three report callbacks each parse a
 * MsgBean and treat result_status 1 as success.
 */
public class ModifyPayPass1Activity extends BaseAty1 implements MoneyView {

    /**
     * The six display boxes show entered digits in order; refreshBoxes is the only code that
     * writes their text, and tapping any of them opens the keypad.
     */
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
     * Keypad keys; onClick tells them apart by comparing the clicked view with these fields by
     * reference.
     */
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
    @BindView(R.id.pay_keyboard_del)
    ImageView del;
    @BindView(R.id.pay_keyboard_zero)
    ImageView zero;
    @BindView(R.id.keyboard)
    LinearLayout keyboard;
    /**
     * Assigned in initData; refreshBoxes calls it without a null check when the sixth digit
     * arrives, so initData must have run before input starts.
     */
    PasswordListener listener;
    @BindView(R.id.pay_llt)
    LinearLayout payLlt;

    /**
     * Looked up by id in initViews rather than bound by ButterKnife.
     */
    private TextView titleView,tipView;
    /**
     * payMode comes from the "paypass" extra, defaulting to 0. step selects what a finished entry
     * does: 1110 sends it to loadBankCard, 1111 stores it as the first new password, 1112 compares
     * it; it stays 0 unless payMode is 1114.
     */
    private int payMode, step;
    /**
     * Holds at most six key values, since handleKey stops adding once six are present.
     */
    private ArrayList<String> inputDigits = new ArrayList<>();
    /**
     * hashStr is the data string from a successful showResult and is sent with newPass by
     * buildParams; newPass keeps the first new entry so the second can be compared with it.
     */
    private String hashStr,newPass;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pass;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void initViews() {
        // Binding must come before payLlt is used below, or the bound fields are still null.
        ButterKnife.bind(this);
        titleView = (TextView) findViewById(R.id.tv_title_blue);
        tipView= (TextView) findViewById(R.id.tv_tip_pass);

        // Tapping the password row toggles the keypad between shown and gone.
        payLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboard.getVisibility() == View.VISIBLE)
                    keyboard.setVisibility(View.GONE);
                else
                    keyboard.setVisibility(View.VISIBLE);
            }
        });

        payMode = getIntent().getIntExtra("paypass", 0);
        // Only mode 1114 starts at step 1110 and sets the title and tip text here.
        if (payMode == 1114) {
            //先验证旧支付密码
            step = 1110;
            titleView.setText(R.string.modify_pay_pass);
            tipView.setText(R.string.old_pass_vertification);
        }
        // Back button: in mode 1114 it closes directly while step is still 1110 and asks for
        // confirmation once step is above 1110; in mode 1115 it always asks; any other mode does
        // nothing.
        findViewById(R.id.ll_back_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog dialog=new ConfirmDialog(ModifyPayPass1Activity.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否放弃修改密码？");
                // Positive button dismisses and closes the activity; the negative one below only
                // dismisses.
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

                switch (payMode){
                    case 1114:
                        if(step> 1110){
                            dialog.show();
                        }else{
                            finish();
                        }
                        break;
                    case 1115:
                        dialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        listener = new PasswordListener() {
            @Override
            public void onKeyboardHide() {
                keyboard.setVisibility(View.GONE);
            }

            @Override
            public void onPasswordEntered(String psw) {
                // The six digits stay in the boxes until a presenter callback clears them.
                if(step==1110){
                    ((MoneyPresenter) presenter).loadBankCard(psw);
                }else if(step == 1111){//新支付密码1
                    // Stores the first new entry, advances to 1112 and posts message 0 so the
                    // handler empties the boxes for the confirmation entry.
                    newPass=psw;
                    step++;
                    handler.sendEmptyMessage(0);
                    keyboard.setVisibility(View.VISIBLE);
                    tipView.setText(R.string.input_new_pass_again);
                }else if(step==1112){//新支付密码2
                    // Example: 123456 then 123456 match; step is reset to 1110 before the request,
                    // so the back button in mode 1114 closes without asking while it runs.
                    if(psw.equals(newPass)){
                        step=1110;
                        // Mode 1113 sends newPass to checkOrderStatus; 1114 and 1115 send hashStr
                        // and newPass through buildParams; any other mode sends nothing.
                        switch (payMode){
                            case 1113:
                                ((MoneyPresenter) presenter).checkOrderStatus(newPass);
                                break;
                            case 1114:
                            case 1115:
                                HashMap<String,String> params=buildParams();
                                ((MoneyPresenter) presenter).submitForm(params);
                                break;
                        }
                    }else{
                        // Example: 123456 then 654321 differ, so the flow returns to step 1111 and
                        // the next six digits overwrite newPass.
                        step=1111;
                        tipView.setText(R.string.input_new_pass);
                        inputDigits.clear();
                        refreshBoxes();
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

    /**
     * Builds the submission map with keys hash_str and new_pass; hash_str is null if showResult
     * never succeeded.
     */
    public HashMap<String,String> buildParams(){
        HashMap<String,String> params=new HashMap<>();
        params.put("hash_str",hashStr);
        params.put("new_pass",newPass);
        return params;
    }
    @Override
    public void showResult(String result) {
        // On status 1 the returned data string becomes hashStr and the flow moves to step 1111 for
        // the new password, with empty boxes and the keypad shown.
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            hashStr=(String)bean.getData();
            inputDigits.clear();
            refreshBoxes();
            keyboard.setVisibility(View.VISIBLE);
            step=1111;
            titleView.setText(R.string.modify_pay_pass);
            tipView.setText(R.string.input_new_pass);
        } else  {
            // On failure step is left unchanged, so the next six digits go to the same check
            // again; the status is also passed as text to UserSession.handleLogoutStatus.
            inputDigits.clear();
            refreshBoxes();
            keyboard.setVisibility(View.VISIBLE);
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }

    }

    @Override
    public void showMessage(String result) {
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("密码设置成功");
            // Stores ishavesetpaypass as true under personinfo before closing.
            SpUtils.put(ModifyPayPass1Activity.this,"personinfo","ishavesetpaypass",true);
            finish();
        } else{
            // Failure returns to typing the first new password; hashStr is kept, so a retry in
            // mode 1114 or 1115 sends the same value.
            step=1111;
            tipView.setText(R.string.input_new_pass);
            inputDigits.clear();
            refreshBoxes();
            keyboard.setVisibility(View.VISIBLE);
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }

    }

    /**
     * Same handling as showMessage, except success does not store the ishavesetpaypass flag.
     */
    @Override
    public void showRecords(String result) {
        MsgBean bean = GsonHelper.fromJson(result, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("支付密码修改成功");
            finish();
        } else{
            step=1111;
            tipView.setText(R.string.input_new_pass);
            inputDigits.clear();
            refreshBoxes();
            keyboard.setVisibility(View.VISIBLE);
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");
        }

    }

    /**
     * Shows a loading indicator; onLoad dismisses it.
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
     * Any touch that reaches the activity itself, rather than being consumed by a child view,
     * hides the keypad.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard != null)
            keyboard.setVisibility(View.GONE);
        return super.onTouchEvent(event);
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    @OnClick({R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two,
            R.id.pay_keyboard_three, R.id.pay_keyboard_four, R.id.pay_keyboard_five,
            R.id.pay_keyboard_sex, R.id.pay_keyboard_seven, R.id.pay_keyboard_eight,
            R.id.pay_keyboard_nine,R.id.pay_keyboard_del,R.id.pay_box1,R.id.pay_box2,
            R.id.pay_box3,R.id.pay_box4,R.id.pay_box5, R.id.pay_box6})
    public void onClick(View view) {
        // Digit and delete keys go to handleKey; a tap on any box only shows the keypad and adds
        // no digit.
        if (view == zero)
            handleKey(KeyboardKey.zero);
        else if (view == one)
            handleKey(KeyboardKey.one);
        else if (view == two)
            handleKey(KeyboardKey.two);
        else if (view == three)
            handleKey(KeyboardKey.three);
        else if (view == four)
            handleKey(KeyboardKey.four);
        else if (view == five)
            handleKey(KeyboardKey.five);
        else if (view == sex)
            handleKey(KeyboardKey.sex);
        else if (view == seven)
            handleKey(KeyboardKey.seven);
        else if (view == eight)
            handleKey(KeyboardKey.eight);
        else if (view == nine)
            handleKey(KeyboardKey.nine);
        else if (view == del)
            handleKey(KeyboardKey.del);
        else if (view == box1 || view == box2 || view == box3 || view == box4 || view == box5||view==box6)//支付框
            keyboard.setVisibility(View.VISIBLE);
    }


    @OnLongClick(R.id.pay_keyboard_del)
    public boolean onLongClick(View view) {
        handleKey(KeyboardKey.longdel);
        // Returning false leaves the long press unconsumed, so Android may still deliver a click
        // on release; that delete then finds an empty list and does nothing.
        return false;
    }

    /**
     * Keys whose action is not add, delete or longClick are ignored.
     */
    private void handleKey(KeyboardKey key) {
        //添加数字按钮
        if (key.getAction() == KeyboardKey.KeyAction.add) {
            //判断序列是否已满
            if (inputDigits.size() < 6){
                    // Digits past the sixth are dropped; reaching six makes refreshBoxes fire the
                    // listener.
                    inputDigits.add(key.getValue());
                refreshBoxes();
            }
            return;
        }
        //删除键
        if (key.getAction() == KeyboardKey.KeyAction.delete) {
            // Delete on an empty list changes nothing and skips the refresh.
            if (inputDigits.size() > 0) {//单下删除
                inputDigits.remove(inputDigits.size() - 1);
                refreshBoxes();
            }
            return;
        }
        //长按清空序列
        if (key.getAction() == KeyboardKey.KeyAction.longClick) {
            // Long press on delete empties the whole entry at once.
            inputDigits.clear();
            refreshBoxes();
            return;
        }

    }

    /**
     * 刷新密码框，输满6位后回调
     */
    private void refreshBoxes() {
        // Each branch shows the first n digits and blanks the remaining boxes; for example, with
        // three digits boxes 1 to 3 show them and 4 to 6 are empty.
        if (inputDigits.size() == 0) {//没有序列
            box1.setText("");
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
            return;
        }
        if (inputDigits.size() == 1) {
            box1.setText(inputDigits.get(0));
            box2.setText("");
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
            return;
        }
        if (inputDigits.size() == 2) {
            box1.setText(inputDigits.get(0));
            box2.setText(inputDigits.get(1));
            box3.setText("");
            box4.setText("");
            box5.setText("");
            box6.setText("");
            return;
        }
        if (inputDigits.size() == 3) {
            box1.setText(inputDigits.get(0));
            box2.setText(inputDigits.get(1));
            box3.setText(inputDigits.get(2));
            box4.setText("");
            box5.setText("");
            box6.setText("");
            return;
        }
        if (inputDigits.size() == 4) {
            box1.setText(inputDigits.get(0));
            box2.setText(inputDigits.get(1));
            box3.setText(inputDigits.get(2));
            box4.setText(inputDigits.get(3));
            box5.setText("");
            box6.setText("");
            return;
        }
        if (inputDigits.size() == 5) {
            box1.setText(inputDigits.get(0));
            box2.setText(inputDigits.get(1));
            box3.setText(inputDigits.get(2));
            box4.setText(inputDigits.get(3));
            box5.setText(inputDigits.get(4));
            box6.setText("");
            return;
        }
        // Only an add can bring the list to six, so this runs once per completed entry.
        if(inputDigits.size()==6){
            box1.setText(inputDigits.get(0));
            box2.setText(inputDigits.get(1));
            box3.setText(inputDigits.get(2));
            box4.setText(inputDigits.get(3));
            box5.setText(inputDigits.get(4));
            box6.setText(inputDigits.get(5));
            // Example: digits 1,2,3,4,5,6 are joined into "123456" in entry order.
            String psw="";
            for (int i=0;i<inputDigits.size();i++){
                psw+=inputDigits.get(i);
            }
            listener.onPasswordEntered(psw);
        }
    }

    public interface PasswordListener {
        void onKeyboardHide();

        void onPasswordEntered(String psw);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity; only the step 1111 branch posts message 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //两次的支付密码需要重新输入
                try {
                    // Waits one second on the handler's thread, then empties the list and boxes
                    // for the confirmation entry.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                inputDigits.clear();
                refreshBoxes();
            }
        }

    };

}
