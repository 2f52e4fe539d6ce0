/*
 * Builds the app's pop-up dialogs and popup windows: each method inflates its own layout, wires
 * click handlers and shows the result, and choices go back to the caller through small callback
 * interfaces. Most dialogs use the CustomDialog style and are centred by initCenterDialog; the
 * avatar dialog goes through setupDialogWindow, and two methods use a full-screen PopupWindow. The
 * pay-password, red-envelope and common-message flows send their request on an io thread, then
 * parse the String reply into MsgBean on the main thread. The prop-exchange and red-envelope
 * dialogs keep their state in instance fields, so one DialogShow should run only one of each at a
 * time.
 */
package com.dalvivio.zlapp.untils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.money.MoneyActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.bean.COMPANYBEAN.delivery.JobListBean;
import com.dalvivio.zlapp.bean.FPART.mine.deli.DeliBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerStoreBean;
import com.dalvivio.zlapp.bean.prop.DaojuListBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.textv.TextviewTouchConsume;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DialogShow {
    /**
     * Holder of the red-envelope dialog opened most recently; it stays null until
     * showRedEnvelopeDialog runs, and updateRedBagButtons always acts on it.
     */
    REDViewHolder redViewHolder;
    /**
     * Shared by showCommonMsgPopup and showAddPicGroupPopup: each call overwrites it with a new
     * popup, and their close handlers dismiss whatever it holds and then set it to null.
     */
    PopupWindow popupWindow;
    /**
     * Created again on every showShangDialog call and fixed to exactly two fraction digits, so
     * random amounts render like 0.37.
     */
    private NumberFormat numberFormat;
    private RadioGroup propNumGroup;
    private TextView propNumText;
    private TextView propDayText;
    /**
     * Dou costs for 1, 3, 5 and 10 days of the prop, in that order; for example, pay_zld 2 gives
     * 2, 6, 10, 20. Index i labels button i of the dou amount group.
     */
    private ArrayList<Integer> douAmounts;
    /**
     * Coin costs for the same four day counts, computed from pay_zlb and used to label the coin
     * amount group.
     */
    private ArrayList<Integer> coinAmounts;
    /**
     * Currency chosen in the prop dialog: 1 means coins, 2 means dou. With any other value the OK
     * handler leaves dayNum at 0.
     */
    int payType;
    /**
     * 1 tells the caller to recharge and 2 to exchange; it is recomputed after every currency or
     * amount change and passed to onPropExchanged as type.
     */
    int actionType;
    private RadioGroup coinNumGroup;
    private TextView typePromptText;
    private TextView numPromptText;
    private TextView chargePromptText;
    /**
     * Amount picked in the prop dialog. Listeners read it back by parsing the checked radio
     * button's text, so the button labels must stay plain integers.
     */
    int selectedAmount;
    private TextView okButton;
    private LinearLayout propInfoLayout;
    private Dialog dialog;
    /**
     * Reported to the envelope callback when the dialog is dismissed: "1" after a successful
     * claim, otherwise the empty string set when the dialog opens.
     */
    String redResult = "";
    private Context context;
    /**
     * Pixel size of the default display, measured once when the object is built.
     */
    private final int screenWidth;
    private final int screenHeight;

    /**
     * Needs an Activity rather than a plain Context because the display is measured through its
     * window manager. The same activity then serves as the Context for every instance dialog.
     */
    public DialogShow(Activity context) {
        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Asks for a new wallet pay password twice and sends it when the input passes the local
     * checks. callback gets 1 when the server answers result_status 1, and 0 on a server rejection
     * or a network error. Only success closes the dialog, so after a failure the user can correct
     * the input and retry.
     */
    public void showPayPassDialog(final PayPassCallback callback) {

        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_setpaypass, null);
        // Each call builds its own local Dialog, separate from the dialog field, and the handlers
        // below close that local one.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);

        DialogShow.initCenterDialog(dialog, inflate1);

        final EditText pass_onet = (EditText) inflate1.findViewById(R.id.paypass_one);
        final EditText pass_twot = (EditText) inflate1.findViewById(R.id.paypass_two);
        TextView ok_btn = (TextView) inflate1.findViewById(R.id.btn_ok);

        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: both fields filled, then equal, then at least 6
                // characters. The first failure shows a toast and returns. The code checks only
                // length here, not which characters were typed.
                if (StringUtils.isEmpty(pass_onet.getText().toString()) || StringUtils.isEmpty(pass_twot.getText().toString())) {
                    UiUtils.showToast("请输入密码");
                    return;
                }
                if (!pass_onet.getText().toString().equals(pass_twot.getText().toString())) {
                    UiUtils.showToast("俩次密码不一致");
                    return;
                }
                // The two entries are already known to be equal at this point, so testing either
                // length gives the same outcome.
                if (pass_onet.getText().toString().length() < 6 || pass_twot.getText().toString().length() < 6) {
                    UiUtils.showToast("请输入6数字位密码");
                    return;
                }
                // The request runs on Schedulers.io() and the results come back on
                // AndroidSchedulers.mainThread(). The result handler touches views and dismisses the
                // dialog, so it depends on that second scheduler being the UI thread.
                ServiceLocator.getInstance().create(ZlappApiService.class)
                        .setQianbaoPass(UserSession.getToken(), pass_onet.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport error also reports 0, so the caller cannot tell it
                                // apart from a server rejection.
                                callback.onPayPassSet(0);
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResponse((String) o);
                            }

                            public void handleResponse(String s) {
                                // result_status 1 is the only success value; any other status
                                // shows the server's result_str as a toast.
                                MsgBean msgBean = GsonHelper.fromJson(s, MsgBean.class);
                                if (msgBean.getResult_status() == 1) {
                                    callback.onPayPassSet(1);
                                    UiUtils.showToast("设置成功");
                                    dialog.dismiss();
                                } else {
                                    UiUtils.showToast(msgBean.getResult_str());
                                    callback.onPayPassSet(0);
                                }

                            }
                        });

            }
        });
        // show() comes last so that every handler is in place before the user can touch the
        // dialog.
        dialog.show();
    }

    /**
     * Lets the user spend dou or coins on a prop for 1, 3, 5 or 10 days, or sends them to recharge
     * when the balance falls short. Daily prices come from bean (pay_zld for dou, pay_zlb for
     * coins). Every change of currency or amount recomputes selectedAmount, actionType and the
     * prompts in the shared fields. The OK button reports actionType, payType, the prop id and the
     * day count. All of these fields are reset at the start of each call.
     */
    public void showPropExchangeDialog(final int douNum, final int coinNum, final DaojuListBean bean, final PropExchangeCallback callback) {
        //type 1:充值 2:兑换
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_prop_exchange, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        DialogShow.initCenterDialog(dialog, inflate1);
        ImageView close = inflate1.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RadioButton rb_dou = inflate1.findViewById(R.id.rb_dou);
        RadioButton rb_bi = inflate1.findViewById(R.id.rb_bi);
        RadioButton rb_first = inflate1.findViewById(R.id.rb_first);
        RadioButton rb_bi_first = inflate1.findViewById(R.id.rb_bi_first);
        RadioGroup rb_group = inflate1.findViewById(R.id.rb_group);
        // Stored in fields rather than locals so the listeners registered below can update the
        // same views.
        propNumGroup = inflate1.findViewById(R.id.rb_num_prop);
        coinNumGroup = inflate1.findViewById(R.id.rb_num_bi_prop);
        propNumText = inflate1.findViewById(R.id.tv_num_prop);
        propDayText = inflate1.findViewById(R.id.tv_day_prop);
        typePromptText = inflate1.findViewById(R.id.tv_type_prompt);
        numPromptText = inflate1.findViewById(R.id.tv_num_prompt);
        chargePromptText = inflate1.findViewById(R.id.tv_chongzhi_prompt);
        propInfoLayout = inflate1.findViewById(R.id.ll_prop_info);
        okButton = inflate1.findViewById(R.id.btn_ok);

        propNumText.setText("已有" + AppConstants.chatName + "豆" + douNum + "个");
        propDayText.setText(bean.getPay_zld() + AppConstants.chatName + "豆/天");
        // rb_dou is checked before the currency listener is attached, so no listener fires. The
        // dou branch below is therefore the one that runs on open.
        rb_dou.setChecked(true);
        douAmounts = new ArrayList<>();
        douAmounts.add(bean.getPay_zld() * 1);
        douAmounts.add(bean.getPay_zld() * 3);
        douAmounts.add(bean.getPay_zld() * 5);
        douAmounts.add(bean.getPay_zld() * 10);
        coinAmounts = new ArrayList<>();
        coinAmounts.add(bean.getPay_zlb() * 1);
        coinAmounts.add(bean.getPay_zlb() * 3);
        coinAmounts.add(bean.getPay_zlb() * 5);
        coinAmounts.add(bean.getPay_zlb() * 10);
        actionType = 0;
        payType = 0;
        selectedAmount = 0;
        // Labels come from the four-entry lists by index. Each amount group must hold only
        // RadioButtons and at most four children; a fifth child would make get throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < propNumGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) propNumGroup.getChildAt(i);
            radioButton.setText(douAmounts.get(i).toString());
        }
        for (int i = 0; i < coinNumGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) coinNumGroup.getChildAt(i);
            radioButton.setText(coinAmounts.get(i).toString());
        }
        // A first guess only: the dou branch that follows sets actionType and the button text
        // again.
        if (douNum == 0 || coinNum == 0) {
            okButton.setText("充值");
            actionType = 1;
        } else {
            actionType = 2;
            okButton.setText("兑换");
        }
        if (rb_dou.isChecked()) {
            payType = 2;
            // Opens on the 1-day amount. For example, pay_zld 2 and douNum 5 give selectedAmount 2
            // and a prompt of 1 day; since 5 is not below 2, the button offers the exchange.
            selectedAmount = douAmounts.get(0);
            propNumGroup.setVisibility(View.VISIBLE);
            coinNumGroup.setVisibility(View.GONE);

            // Each amount is the price times 1, 3, 5 or 10, so this integer division gives exactly
            // that day count; for example, 6 dou at 2 per day reads 3 days. A zero price would
            // throw ArithmeticException here.
            numPromptText.setText("您已选择" + selectedAmount + "" + AppConstants.chatName + "豆,可使用道具" + selectedAmount / bean.getPay_zld() + "天");
            typePromptText.setText("请选择要兑换的" + AppConstants.chatName + "豆");
            propNumText.setText("已有" + AppConstants.chatName + "豆" + douNum + "个");
            propDayText.setText(bean.getPay_zld() + AppConstants.chatName + "豆/天");
            // A shortfall hides the prop info, shows the recharge prompt and switches the button
            // to recharge; enough balance reverses all three.
            if (douNum == 0 || douNum < selectedAmount) {
                okButton.setText("充值");
                actionType = 1;
                propInfoLayout.setVisibility(View.GONE);
                chargePromptText.setVisibility(View.VISIBLE);
                chargePromptText.setText("您的" + AppConstants.chatName+ "豆余额不足,请充值");

            } else {
                actionType = 2;
                okButton.setText("兑换");
                propInfoLayout.setVisibility(View.VISIBLE);
                chargePromptText.setVisibility(View.GONE);
            }
        } else if (rb_bi.isChecked()) {
            selectedAmount = coinAmounts.get(0);
            payType = 1;
            propNumGroup.setVisibility(View.GONE);
            coinNumGroup.setVisibility(View.VISIBLE);
            numPromptText.setText("您已选择" + selectedAmount + "" + AppConstants.chatName + "币,可使用道具" + selectedAmount / bean.getPay_zlb() + "天");
            typePromptText.setText("请选择要兑换的" + AppConstants.chatName + "币");
            propNumText.setText("已有" + AppConstants.chatName + "币" + coinNum + "个");
            propDayText.setText(bean.getPay_zlb() + AppConstants.chatName + "币/天");
            if (coinNum == 0 || coinNum < selectedAmount) {
                okButton.setText("充值");
                actionType = 1;
                propInfoLayout.setVisibility(View.GONE);
                chargePromptText.setVisibility(View.VISIBLE);
                chargePromptText.setText("您的" + AppConstants.chatName + "币余额不足,请充值");
            } else {
                actionType = 2;
                okButton.setText("兑换");
                propInfoLayout.setVisibility(View.VISIBLE);
                chargePromptText.setVisibility(View.GONE);
            }
        }

        // The first button of each amount group is checked before the group listeners are
        // attached, so no recalculation runs; selectedAmount already holds the matching 1-day dou
        // amount.
        rb_first.setChecked(true);
        rb_bi_first.setChecked(true);
        // Switching currency reads the checked button of that currency's amount group, so an
        // amount picked there earlier is kept. It then repeats the balance check with the other
        // balance and price.
        rb_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bi) {
                    payType = 1;
                    typePromptText.setText("请选择要兑换的" + AppConstants.chatName + "币");
                    propNumText.setText("已有" + AppConstants.chatName + "币" + coinNum + "个");
                    propDayText.setText(bean.getPay_zlb() + AppConstants.chatName + "币/天");
                    for (int i = 0; i < coinNumGroup.getChildCount(); i++) {
                        RadioButton radioButton = (RadioButton) coinNumGroup.getChildAt(i);

                        if (radioButton.isChecked()) {
                            // Parses the label written from coinAmounts; a non-numeric label would
                            // throw NumberFormatException.
                            selectedAmount = Integer.parseInt(radioButton.getText().toString());
                            numPromptText.setText("您已选择" + selectedAmount + AppConstants.chatName + "币,可使用道具" + selectedAmount / bean.getPay_zlb() + "天");
                            break;
                        }
                    }
                    // Both branches show the amount group of the selected currency.
                    if (coinNum == 0 || coinNum < selectedAmount) {
                        okButton.setText("充值");
                        actionType = 1;
                        coinNumGroup.setVisibility(View.VISIBLE);
                        propNumGroup.setVisibility(View.GONE);

                        // While coins fall short, the prop info stays visible only for amounts
                        // above the 1-day price. Example: price 2 and amount 6 shows it, amount 2
                        // hides it.
                        if (selectedAmount > coinAmounts.get(0)) {
                            propInfoLayout.setVisibility(View.VISIBLE);
                        } else {
                            propInfoLayout.setVisibility(View.GONE);
                        }

                        chargePromptText.setVisibility(View.VISIBLE);
                        chargePromptText.setText("您的" + AppConstants.chatName + "币余额不足,请充值");
                    } else {
                        actionType = 2;
                        okButton.setText("兑换");
                        coinNumGroup.setVisibility(View.VISIBLE);
                        propNumGroup.setVisibility(View.GONE);
                        propInfoLayout.setVisibility(View.VISIBLE);
                        chargePromptText.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rb_dou) {
                    payType = 2;
                    typePromptText.setText("请选择要兑换的" + AppConstants.chatName + "豆");
                    propNumText.setText("已有" + AppConstants.chatName + "豆" + douNum + "个");
                    propDayText.setText(bean.getPay_zld() + AppConstants.chatName + "豆/天");
                    for (int i = 0; i < propNumGroup.getChildCount(); i++) {
                        RadioButton radioButton = (RadioButton) propNumGroup.getChildAt(i);
                        if (radioButton.isChecked()) {
                            selectedAmount = Integer.parseInt(radioButton.getText().toString());
                            numPromptText.setText("您已选择" + selectedAmount + AppConstants.chatName + "豆,可使用道具" + selectedAmount / bean.getPay_zld() + "天");
                            break;
                        }
                    }

                    // The dou side uses the same rule as coins: a zero balance or one below the
                    // amount means recharge.
                    if (douNum == 0 || douNum < selectedAmount) {

                        okButton.setText("充值");
                        actionType = 1;
                        propNumGroup.setVisibility(View.VISIBLE);
                        coinNumGroup.setVisibility(View.GONE);
                        if (selectedAmount > douAmounts.get(0)) {
                            propInfoLayout.setVisibility(View.VISIBLE);
                        } else {
                            propInfoLayout.setVisibility(View.GONE);
                        }
                        chargePromptText.setVisibility(View.VISIBLE);
                        chargePromptText.setText("您的" + AppConstants.chatName + "豆余额不足,请充值");
                    } else {
                        okButton.setText("兑换");
                        actionType = 2;
                        propNumGroup.setVisibility(View.VISIBLE);
                        coinNumGroup.setVisibility(View.GONE);
                        propInfoLayout.setVisibility(View.VISIBLE);
                        chargePromptText.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Runs on every check change in the dou group: the loop finds the checked button and
        // recomputes amount, days and action. Here the test is selectedAmount > douNum, so a
        // balance equal to the amount allows the exchange; for example, douNum 6 and amount 6
        // gives actionType 2. The prop info layout's visibility is left as it was.
        propNumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) propNumGroup.getChildAt(i);
                    if (radioButton.isChecked()) {
                        selectedAmount = Integer.parseInt(radioButton.getText().toString());
                        numPromptText.setText("您已选择" + selectedAmount + AppConstants.chatName + "豆,可使用道具" + selectedAmount / bean.getPay_zld() + "天");

                        if (selectedAmount > douNum) {
                            actionType = 1;
                            okButton.setText("充值");
                            chargePromptText.setText("您的" + AppConstants.chatName + "豆余额不足,请充值");
                            chargePromptText.setVisibility(View.VISIBLE);
                        } else {
                            actionType = 2;
                            okButton.setText("兑换");
                            chargePromptText.setVisibility(View.GONE);
                        }
                    }
                }


            }
        });
        // The coin version of the dou listener above, with the same strict comparison against
        // coinNum and the same untouched prop info layout.
        coinNumGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) coinNumGroup.getChildAt(i);
                    if (radioButton.isChecked()) {
                        selectedAmount = Integer.parseInt(radioButton.getText().toString());
                        numPromptText.setText("您已选择" + selectedAmount + AppConstants.chatName + "币,可使用道具" + selectedAmount / bean.getPay_zlb() + "天");
                        if (selectedAmount > coinNum) {
                            actionType = 1;
                            okButton.setText("充值");
                            chargePromptText.setText("您的" + AppConstants.chatName + "币余额不足,请充值");
                            chargePromptText.setVisibility(View.VISIBLE);

                        } else {
                            chargePromptText.setVisibility(View.GONE);
                            actionType = 2;
                            okButton.setText("兑换");
                        }
                    }
                }
            }
        });
        // Closes the dialog, then turns the amount into whole days using the per-day price of the
        // chosen currency; for example, 10 coins at pay_zlb 2 gives 5 days. The callback decides
        // what actionType 1 (recharge) or 2 (exchange) leads to.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                int dayNum = 0;
                switch (payType) {
                    case 1:

                        dayNum = selectedAmount / bean.getPay_zlb();
                        break;
                    case 2:
                        dayNum = selectedAmount / bean.getPay_zld();
                        break;
                }
                // bean.getId() identifies the prop; dayNum stays 0 if payType is neither 1 nor 2.
                callback.onPropExchanged(actionType, payType, bean.getId(), dayNum);

            }
        });

        dialog.show();
    }

    /**
     * Shows the image at url in a centred dialog; the close icon is the only view here given a
     * handler that dismisses it.
     */
    public void showImageLookDialog(String url) {

        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_img_look, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        ImageView image = (ImageView) inflate1.findViewById(R.id.img_open);
        ImageLoader.loadImageSource(url, context, image);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Swaps the envelope dialog's share text for the stored-to-wallet text. Any exception is
     * caught and printed, including the one raised when no envelope dialog has opened yet and the
     * holder is null.
     */
    public void updateRedBagButtons() {
        try {
            redViewHolder.shareText.setVisibility(View.GONE);
            redViewHolder.okText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //hongbao
    public void showRedEnvelopeDialog(final AllCircleBean.DataBeanX.CIRCLEDataBean bean, final ResultCallback resultCallback) {
        // Shows a red envelope ad from the first entry of bean.getAd(), which must therefore be
        // non-empty. Tapping rl_look claims it using that entry's hash_str. The callback receives
        // "2" when share is tapped, and on every dismissal it receives redResult.
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_zlqredimg, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        DialogShow.initCenterDialog(dialog, inflate1);
        // Cleared on each open so that a successful claim in an earlier dialog is not reported for
        // this one.
        redResult = "";
        // Replaces the holder field, so updateRedBagButtons always targets the newest envelope
        // dialog.
        redViewHolder = new REDViewHolder(inflate1);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        LinearLayout rl_look = (LinearLayout) inflate1.findViewById(R.id.rl_look);

        // Only the trailing phrase becomes the tappable span. Tapping it dismisses the dialog,
        // which fires the dismiss listener, and then opens MoneyActivity.
        redViewHolder.okText.setText(AppUtils.makeClickableSpan("已存入您的零钱，点击查看",
                "点击查看", "#ee8032", new AppUtils.OnSpanClickListener() {
                    @Override
                    public void onClick2() {
                        dialog.dismiss();
                        context.startActivity(new Intent(context, MoneyActivity.class));
                    }
                }));
        // The span only receives taps once LinkMovementMethod is set on the text view.
        redViewHolder.okText.setMovementMethod(LinkMovementMethod.getInstance());
        redViewHolder.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultCallback != null) {
                    resultCallback.onResult2("2");
                }

            }
        });
        // Fires on every way the dialog closes: the close icon, the money link or a network error.
        // The caller therefore hears the final redResult once per dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (resultCallback != null) {
                    resultCallback.onResult2(redResult);
                }
            }
        });
        // Each tap sends a separate claim request carrying the first ad's hash_str.
        inflate1.findViewById(R.id.rl_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceLocator.getInstance().create(ZlappApiService.class)
                        .claimKongjianHongbao(UserSession.getToken(), bean.getAd().get(0).getHash_str())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error closes the dialog, so the dismiss listener
                                // reports whatever redResult holds, normally the empty string.
                                dialog.dismiss();
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResponse((String) o);
                            }

                            // Only a response with result_status 1 counts as a claim. The amount
                            // shown is the fixed text "0.02", not a value from the response.
                            public void handleResponse(String s) {
                                MsgBean msgBean = GsonHelper.fromJson(s, MsgBean.class);
                                if (msgBean.getResult_status() != 1) {
                                    UiUtils.showToast(msgBean.getResult_str());
                                    return;
                                }
                                // Set before the views change, so a dismiss that follows reports
                                // "1" to the callback.
                                redResult = "1";
                                inflate1.findViewById(R.id.image).setVisibility(View.GONE);
                                // The claimed state swaps the background and reveals llShow with
                                // the amount text.
                                rl_look.setBackgroundResource(R.mipmap.app_redbagmoment2);
                                redViewHolder.llShow.setVisibility(View.VISIBLE);
                                redViewHolder.moneyText.setText("0.02");
                            }
                        });
            }
        });


        // Loaded after the handlers are wired but before show(), from the same first ad entry used
        // for the claim.
        ImageLoader.loadImageSource(bean.getAd().get(0).getHb_img(), context, (ImageView) inflate1.findViewById(R.id.img_open));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 使得Dialog在底部,宽度填满

     * @param view Dialog的布局
     * @return dialog
     */
    private Dialog createBottomDialog(View view) {
        // Builds a bottom-anchored dialog that fills the width with no side padding, sets view as
        // its content and shows it at once. The caller therefore receives a dialog that is already
        // visible, and touches outside it do not close it.
        Dialog dialog = new Dialog(context, R.style.bottom_dialog);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are read, changed and written back with setAttributes; changing lp
        // without writing it back would not resize the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 居中的dialog对话框,两边空隙一样
     */
    private static void initCenterDialog(Dialog dialog, View inflate1) {
        // Centres the window with 60 px of padding on each side (raw pixels, not dp), wrap-content
        // size and the dialogBottom animation, then sets inflate1 as content. It does not show the
        // dialog; callers wire their handlers first and call show() themselves.
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogBottom);
        window.getDecorView().setPadding(60, 0, 60, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.setContentView(inflate1);
    }

    /**
     * 设置dialog的样式
     */
    private void setupDialogWindow(Dialog dialog, View view, WindowManager.LayoutParams lp, int gravity, int leftPadding, int rightPadding) {
        // Follows the same steps as initCenterDialog, but gravity, side padding and size come from
        // the caller; only width and height are copied from lp, and its other fields are ignored.
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(R.style.dialogBottom);
        window.getDecorView().setPadding(leftPadding, 0, rightPadding, 0);
        WindowManager.LayoutParams lp2 = window.getAttributes();
        lp2.width = lp.width;
        lp2.height = lp.height;
        window.setAttributes(lp2);
        dialog.setContentView(view);
    }

    /**
     * Offers three preset reasons and a free-text pane. Checking any preset reports that button's
     * text and closes the dialog at once. btn_other swaps in the text pane, btn_back swaps it out
     * again, and btn_ok reports the trimmed text, which can be empty.
     */
    public void showReasonDialog(final ResultCallback callback) {
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.popup_reson_default, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        dialog.setContentView(inflate1);
        LinearLayout ll_left = inflate1.findViewById(R.id.ll_left);
        LinearLayout ll_right = inflate1.findViewById(R.id.ll_right);
        RadioGroup rg_reason = inflate1.findViewById(R.id.rg_reason);
        RadioButton rb_sorry = (RadioButton) inflate1.findViewById(R.id.rb_sorry);
        RadioButton rb_close = (RadioButton) inflate1.findViewById(R.id.rb_close);
        RadioButton rb_time = (RadioButton) inflate1.findViewById(R.id.rb_time);
        TextView btn_other = (TextView) inflate1.findViewById(R.id.btn_reason_into);
        TextView btn_back = (TextView) inflate1.findViewById(R.id.btn_back_reason);
        TextView btn_ok = (TextView) inflate1.findViewById(R.id.btn_reason_sure);
        EditText et_reason = (EditText) inflate1.findViewById(R.id.et_reason);
        et_reason.setFocusable(true);
        et_reason.setFocusableInTouchMode(true);
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Posted to the view's queue so the keyboard request runs after the current setup finishes
        // rather than in the middle of it.
        et_reason.post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(et_reason, InputMethodManager.SHOW_FORCED);
            }
        });
        final TextView reason_num = (TextView) inflate1.findViewById(R.id.tv_num_reason);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the full length against a fixed 100, for example "12/100"; this method
                // sets no length filter on the field.
                reason_num.setText(editable.length() + "/" + 100);
            }
        });
        rg_reason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group listener checks each preset in turn, so the reported text belongs to
                // whichever button is now checked.
                if (rb_sorry.isChecked()) {
                    callback.onResult2(rb_sorry.getText().toString());
                } else if (rb_close.isChecked()) {
                    callback.onResult2(rb_close.getText().toString());
                } else if (rb_time.isChecked()) {
                    callback.onResult2(rb_time.getText().toString());
                }
                dialog.dismiss();
            }
        });
        btn_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_left.setVisibility(View.GONE);
                ll_right.setVisibility(View.VISIBLE);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_left.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.GONE);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed but not checked for emptiness, unlike showEditTextDialog, so an empty
                // string can reach the callback.
                callback.onResult2(et_reason.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Lists jobs and marks the one whose id equals ppositon. Tapping a row closes the dialog and
     * passes data.get(position) to the callback, so row positions must match indices in data.
     */
    public void showJobListDialog(String prompt, final List<JobListBean> data, int ppositon, final JobListCallback callback) {
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_delivery, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_prompt = (TextView) inflate1.findViewById(R.id.tv_prompt);
        tv_prompt.setText(prompt);
        ListView listView = (ListView) inflate1.findViewById(R.id.list_job_name);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        // ppositon is compared with each bean's id, not with a list position.
        listView.setAdapter(new JobListAdapter(context, data, ppositon));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dialog.dismiss();
                callback.onJobListSelected(data.get(position));
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills rows of item_cui_dialog_delivery, reusing convertView through a holder stored in its
     * tag. The check mark is VISIBLE on the row whose id equals ppositon and INVISIBLE elsewhere,
     * so every row keeps the same layout space.
     */
    public class JobListAdapter extends BaseListAdapter2 {
        int ppositon;

        public JobListAdapter(Context context, List<? extends Object> itemList, int ppositon) {
            super(context, itemList);
            this.ppositon = ppositon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JobListViewHolder jobListViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_cui_dialog_delivery, null);
                jobListViewHolder = new JobListViewHolder();
                jobListViewHolder.tv_job_name = (TextView) convertView.findViewById(R.id.tv_job_name);
                jobListViewHolder.radio_btn = (ImageView) convertView.findViewById(R.id.radio_btn);
                convertView.setTag(jobListViewHolder);

            } else {
                // A recycled row still shows its previous item's data until the lines below
                // overwrite it.
                jobListViewHolder = (JobListViewHolder) convertView.getTag();
            }
            JobListBean jobListBean = (JobListBean) items.get(position);
            jobListViewHolder.tv_job_name.setText(jobListBean.getJobName());
            // Both branches set visibility, because a recycled row may still carry the mark from
            // the item it showed before.
            if (ppositon == jobListBean.getId()) {
                jobListViewHolder.radio_btn.setVisibility(View.VISIBLE);
            } else {
                jobListViewHolder.radio_btn.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        class JobListViewHolder {
            TextView tv_job_name;
            ImageView radio_btn;
        }
    }

    /**
     * Same row logic as JobListAdapter, but for DeliBean job entries, showing job_name and
     * matching the id against ppositon.
     */
    public class DeliveryJobAdapter extends BaseListAdapter2 {
        int ppositon;

        public DeliveryJobAdapter(Context context, List<? extends Object> itemList, int ppositon) {
            super(context, itemList);
            this.ppositon = ppositon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeliveryJobViewHolder deliveryJobViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_cui_dialog_delivery, null);
                deliveryJobViewHolder = new DeliveryJobViewHolder();
                deliveryJobViewHolder.tv_job_name = (TextView) convertView.findViewById(R.id.tv_job_name);
                deliveryJobViewHolder.radio_btn = (ImageView) convertView.findViewById(R.id.radio_btn);
                convertView.setTag(deliveryJobViewHolder);

            } else {
                deliveryJobViewHolder = (DeliveryJobViewHolder) convertView.getTag();
            }

            // The cast requires every item to be a DeliBean job entry; any other type throws
            // ClassCastException.
            DeliBean.DataBeanX.JobListBean jobListBean1 = (DeliBean.DataBeanX.JobListBean) items.get(position);
            deliveryJobViewHolder.tv_job_name.setText(jobListBean1.getJob_name());
            if (ppositon == jobListBean1.getId()) {
                deliveryJobViewHolder.radio_btn.setVisibility(View.VISIBLE);
            } else {
                deliveryJobViewHolder.radio_btn.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        class DeliveryJobViewHolder {
            TextView tv_job_name;
            ImageView radio_btn;
        }
    }

    public interface JobListCallback {
        void onJobListSelected(JobListBean jobListBean);
    }

    /**
     * Same flow as showJobListDialog, using DeliveryJobAdapter and reporting the DeliBean job
     * entry the user taps.
     */
    public void showDeliveryJobDialog(String prompt, final List<DeliBean.DataBeanX.JobListBean> data, int ppositon, final DeliveryJobCallback callback) {
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_delivery, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_prompt = (TextView) inflate1.findViewById(R.id.tv_prompt);
        tv_prompt.setText(prompt);
        ListView listView = (ListView) inflate1.findViewById(R.id.list_job_name);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        listView.setAdapter(new DeliveryJobAdapter(context, data, ppositon));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dialog.dismiss();
                callback.onDeliveryJobSelected(data.get(position));
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface DeliveryJobCallback {
        void onDeliveryJobSelected(DeliBean.DataBeanX.JobListBean jobListBean);
    }

    /**
     * Asks the user to confirm unbinding name, with the name coloured in the question. Confirming
     * reports name and closes the dialog; the close icon closes it without a callback.
     */
    public void showUnbindDialog(final String name, final ResultCallback callback) {
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_unbind, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_unbind_name = inflate1.findViewById(R.id.tv_unbind_name);
        tv_unbind_name.setText(AppUtils.colorKeyword("您确定要解绑 " + name + " 吗?", name, "#13b7f6"));
        TextView tv_prompt_msg = inflate1.findViewById(R.id.tv_prompt_msg);
        // The message is two string resources with name between them.
        tv_prompt_msg.setText(context.getResources().getString(R.string.heart_prompt) + name + context.getResources().getString(R.string.unbind_user));
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        TextView btn_unbind = (TextView) inflate1.findViewById(R.id.btn_unbind);
        btn_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult2(name);
                // cancel also dismisses the dialog, the same as the close path.
                dialog.cancel();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //填写原因的dialog
    public void showEditTextDialog(String hint, String after, final ResultCallback callback, int size) {
        // Collects up to size characters of text. OK reports the trimmed text only when it is
        // non-empty and closes the dialog in both cases. Touches outside the dialog do not close
        // it.
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_et_view, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        EditText et_prompt_msg = (EditText) inflate1.findViewById(R.id.et_prompt_msg);
        et_prompt_msg.setFocusable(true);
        et_prompt_msg.setFocusableInTouchMode(true);
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        et_prompt_msg.post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(et_prompt_msg, InputMethodManager.SHOW_FORCED);
            }
        });
        // LengthFilter caps both typed and pasted input at size characters, which keeps the
        // counter at or below size; for example, size 20 shows "0/20" up to "20/20".
        et_prompt_msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
        final TextView tv_count_num = (TextView) inflate1.findViewById(R.id.tv_count_num);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        et_prompt_msg.setHint(hint);
        tv_count_num.setText("0/" + size);

        et_prompt_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_count_num.setText(editable.length() + "/" + size);
            }
        });
        Button btn_toast_ok = (Button) inflate1.findViewById(R.id.btn_toast_ok);
        btn_toast_ok.setText(after);
        btn_toast_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input trims to empty, so it closes the dialog without a
                // callback.
                if (!AppUtils.isNullOrEmpty(et_prompt_msg.getText().toString().trim())) {
                    callback.onResult2(et_prompt_msg.getText().toString().trim());
                }
                dialog.cancel();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    //通知的dialog
    public void showMsgDialog(final String msg, String after, final ResultCallback callback) {

        // Shows msg and a button labelled with after. The button closes the dialog and echoes msg
        // back to the callback; the close icon closes it without a callback.
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_msg_view, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_prompty_msg = (TextView) inflate1.findViewById(R.id.tv_prompty_msg);
        tv_prompty_msg.setText(msg);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        Button btn_toast_ok = (Button) inflate1.findViewById(R.id.btn_toast_ok);
        btn_toast_ok.setText(after);
        btn_toast_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs, so the callback may safely open
                // another dialog.
                dialog.cancel();
                callback.onResult2(msg);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    //通知部分变色的dialog

    public void showMsgDialogWithStyle(final String msg, String keyword, String after, final ResultCallback callback) {

        // Same as showMsgDialog, except that AppUtils.setHighlightedText renders msg with keyword
        // highlighted; the callback still receives the plain msg.
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_msg_view, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_prompty_msg = (TextView) inflate1.findViewById(R.id.tv_prompty_msg);
        AppUtils.setHighlightedText(tv_prompty_msg, msg, keyword);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        Button btn_toast_ok = (Button) inflate1.findViewById(R.id.btn_toast_ok);
        btn_toast_ok.setText(after);
        btn_toast_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callback.onResult2(msg);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Lists strings and marks the one equal to ppositon; tapping a row closes the dialog and
     * reports that row's string.
     */
    public void showStringListDialog(String prompt, final List<String> data, String ppositon, final ResultCallback callback) {
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_cui_delivery, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_prompt = (TextView) inflate1.findViewById(R.id.tv_prompt);
        tv_prompt.setText(prompt);
        ListView listView = (ListView) inflate1.findViewById(R.id.list_job_name);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        listView.setAdapter(new StringListAdapter(context, data, ppositon));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dialog.dismiss();
                callback.onResult2(data.get(position));
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Row adapter for plain strings: it reuses rows through a tag holder and marks rows by text
     * equality with ppositon.
     */
    public class StringListAdapter extends BaseListAdapter2 {

        String ppositon;

        public StringListAdapter(Context context, List<? extends Object> itemList, String ppositon) {
            super(context, itemList);
            this.ppositon = ppositon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StringListViewHolder stringListViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_cui_dialog_delivery, null);
                stringListViewHolder = new StringListViewHolder();
                stringListViewHolder.tv_job_name = (TextView) convertView.findViewById(R.id.tv_job_name);
                stringListViewHolder.radio_btn = (ImageView) convertView.findViewById(R.id.radio_btn);
                convertView.setTag(stringListViewHolder);

            } else {
                stringListViewHolder = (StringListViewHolder) convertView.getTag();
            }
            String job_name = (String) items.get(position);
            stringListViewHolder.tv_job_name.setText(job_name);
            // Calls equals on ppositon, so a null ppositon throws here; matching is by text, so
            // every duplicate of the selected string is marked.
            if (ppositon.equals(job_name)) {
                stringListViewHolder.radio_btn.setVisibility(View.VISIBLE);
            } else {
                stringListViewHolder.radio_btn.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        class StringListViewHolder {
            TextView tv_job_name;
            ImageView radio_btn;
        }
    }

    /**
     * Shows a fixed offer of one flower, priced by the first entry of bean.getFl(), which must
     * therefore exist. Send closes the dialog and reports that entry's price and id.
     */
    public void showSendFlowerDialog(final Drawable drawable, final FlowerStoreBean.DataBean bean, final FlowerSendCallback callback) {
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_send_flower, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        ImageView img_flower = (ImageView) inflate1.findViewById(R.id.img_flower);
        TextView tv_flower_desc = (TextView) inflate1.findViewById(R.id.tv_flower_desc);
        TextView tv_flower = (TextView) inflate1.findViewById(R.id.tv_flower);
        TextView tv_flower_symbolize = (TextView) inflate1.findViewById(R.id.tv_flower_symbolize);
        TextView tv_num = (TextView) inflate1.findViewById(R.id.tv_num);
        TextView tv_money = (TextView) inflate1.findViewById(R.id.tv_money);
        TextView tv_send = (TextView) inflate1.findViewById(R.id.tv_send);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_flower.setImageDrawable(drawable);

        tv_flower_desc.setText(bean.getFlower_name() + "花语：" + bean.getFlower_desc());
        tv_flower.setText("1朵" + bean.getFlower_name());
        tv_flower_symbolize.setText(bean.getFl().get(0).getDesc());
        // The total is one flower times jine; for example, jine 5 shows a total of 5 coins.
        tv_money.setText("共花费" + 1 * bean.getFl().get(0).getJine() + AppConstants.chatName + "币");

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reports the same price that the dialog displayed, together with the first
                // entry's id.
                callback.onFlowerSent(1 * bean.getFl().get(0).getJine(), bean.getFl().get(0).getId());
            }
        });
        dialog.show();
    }

    public interface FlowerSendCallback {
        void onFlowerSent(int price, int fid);
    }

    /**
     * Proposes a random tip taken from Math.random() and formatted with two decimals, and
     * tv_change draws a new one. Because of rounding, values from 0.995 up show as 1.00. Shang
     * closes the dialog and reports the shown text, which follows the device locale and may use a
     * comma as the decimal separator.
     */
    public void showShangDialog(String head_img, final ResultCallback callback) {

        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_shang, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        ImageView img_avatar = (ImageView) inflate1.findViewById(R.id.img_avatar);
        ImageLoader.loadProductImage(context, head_img, img_avatar, 1);
        TextView tv_money = (TextView) inflate1.findViewById(R.id.tv_money);
        TextView tv_change = (TextView) inflate1.findViewById(R.id.tv_change);
        TextView tv_shang = (TextView) inflate1.findViewById(R.id.tv_shang);
        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // The empty-string prefix turns the formatted number into the text that the callback later
        // reads back.
        tv_money.setText("" + numberFormat.format(Math.random()));
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_money.setText("" + numberFormat.format(Math.random()));
            }
        });
        tv_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onResult2(tv_money.getText().toString());
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

//充值的dailog

    public void showRechargeDialog(String balance, final ResultCallback callback) {

        // Tells the user the wallet balance cannot cover the payment. The recharge button closes
        // the dialog and reports "1"; the close icon closes it without a callback.
        View inflate1 = LayoutInflater.from(context).inflate(
                R.layout.dialog_recharge, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        initCenterDialog(dialog, inflate1);
        TextView tv_num_prompt = (TextView) inflate1.findViewById(R.id.tv_num_prompt);
        TextView tv_recharge = (TextView) inflate1.findViewById(R.id.tv_recharge);
        // balance is inserted as given, with no formatting.
        tv_num_prompt.setText("钱包余额本次可使用为" + balance + "元,不足支付,请前往支付.");
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onResult2("1");
            }
        });

        ImageView img_close = (ImageView) inflate1.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Static confirm dialog built on ConfirmDialog. An empty title gets a default heading, and an
     * empty cancelStr gets a default cancel label. Only the positive button calls back, with
     * okStr. Any exception while building or showing the dialog is caught silently, so the caller
     * gets no signal.
     */
    public static void showConfirmDialog(Context context,String title,final String message,final String okStr,final String cancelStr,final ResultCallback callback){
        try {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            if(TextUtils.isEmpty(title)){
                title = "温馨提示";
            }
            confirmDialog.setTitle(title);
            confirmDialog.setMessage(message);
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, okStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    callback.onResult2(okStr);
                }
            });
            // Both branches install a listener that only dismisses; they differ only in the label.
            if(TextUtils.isEmpty(cancelStr)){
                confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }else{
                confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }

            confirmDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows title and HTML content whose links are rebuilt by buildLinkText. Cancel reports
     * cancleTag to backCallback before dismissing; OK dismisses first and then reports okTag to
     * okCallback. Exceptions during setup are printed, but the click handlers run outside this
     * try.
     */
    public static void showPrivacyDialog(Context context, String title, String content, final String okTag, final String cancleTag, final ResultCallback backCallback, final ResultCallback okCallback) {
        try {
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            if (TextUtils.isEmpty(title)) {
                title = "温馨提示";
            }

            View inflate = LayoutInflater.from(context).inflate(R.layout.item_of_yinsitips, null);
            initCenterDialog(dialog, inflate);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_detail =inflate.findViewById(R.id.tv_detail);
            TextView tv_ok = inflate.findViewById(R.id.tv_ok);
            TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);

            tv_title.setText(title);
            // Links inside content become spans that open through AppNavigator instead of the
            // default URL handling.
            tv_detail.setText(buildLinkText(content));
            tv_detail.setMovementMethod(new TextviewTouchConsume.LinkTouchMovement());
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backCallback.onResult2(cancleTag);
                    dialog.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    okCallback.onResult2(okTag);

                }
            });

            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses str as HTML and copies it into an editable builder. Every URLSpan is swapped for one
     * that opens the link through AppNavigator and draws it without underline. The spans are
     * collected into an array before any are replaced, so the swaps do not disturb the loop.
     */
    private static SpannableStringBuilder buildLinkText(String str) {
        SpannableStringBuilder buildLabel;
        Spanned fromHtml = Html.fromHtml(str);
        buildLabel = new SpannableStringBuilder(fromHtml);
        URLSpan[] urlSpans = buildLabel.getSpans(0, fromHtml.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            replaceUrlSpan(buildLabel, span);
        }
        return buildLabel;
    }

    private static void replaceUrlSpan(SpannableStringBuilder builder, final URLSpan span) {
        // Start, end and flags are read before removeSpan, because a removed span no longer
        // reports its position, leaving nothing to place the new span on.
        final int start = builder.getSpanStart(span);
        final int end = builder.getSpanEnd(span);
        final int flags = builder.getSpanFlags(span);
        builder.removeSpan(span);
        CusomURLSpan span1 = new CusomURLSpan(span.getURL()) {
            @Override
            public void onClick(View widget) {
                // Opens the original span's URL, captured from the enclosing method.
                AppNavigator.openWebPage(widget.getContext(), span.getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after the parent has set the link colour, so only the underline is turned
                // off.
                ds.setUnderlineText(false);
            }
        };
        // Reusing the old range and flags keeps the link on exactly the same characters.
        builder.setSpan(span1, start, end, flags);
    }

    /**
     * t is 1 when the password was set and 0 on any failure.
     */
    public interface PayPassCallback {
        void onPayPassSet(int t);
    }

    /**
     * type is actionType (1 recharge, 2 exchange), payType is 1 for coins or 2 for dou, pid is the
     * prop id, and dayNum is whole days.
     */
    public interface PropExchangeCallback {
        void onPropExchanged(int type, int payType, int pid, int dayNum);
    }

    /**
     * A single string result whose meaning depends on the dialog: "1", "2", a reason, a name, an
     * amount or a tag.
     */
    public interface ResultCallback {
        void onResult2(String s);
    }

    /**
     * Its fields are filled by ButterKnife.bind through DialogShow$REDViewHolder_ViewBinding, so
     * they must stay non-private and keep ids that match the envelope layout.
     */
    static class REDViewHolder {
        @BindView(R.id.money_text)
        TextView moneyText;
        @BindView(R.id.share_text)
        TextView shareText;
        @BindView(R.id.ok_text)
        TextView okText;
        @BindView(R.id.ll_show)
        LinearLayout llShow;
        @BindView(R.id.rl_look)
        LinearLayout rlLook;
        @BindView(R.id.img_close)
        ImageView imgClose;

        REDViewHolder(View view) {
            // Binding fails with an exception if the view lacks any of the six ids.
            ButterKnife.bind(this, view);
        }
    }

    public void showCommonMsgPopup(Context context, final ResultCallback callback, View parent) {
        @SuppressLint("InflateParams") final View popupView = LayoutInflater.from(context).inflate(R.layout.tip_chat_addcommonmsg, null, false);
        // Full-screen and focusable: the popup covers the parent window and takes key input for
        // the EditText.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        final EditText et_message = (EditText) popupView.findViewById(R.id.et_message);
        final TextView tv_count = (TextView) popupView.findViewById(R.id.tv_count);
        popupView.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = et_message.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    UiUtils.showToast("输入的内容为空");
                    return;
                }
                // Sends the trimmed text; on result_status 1 the callback gets "1" but the popup
                // stays open, and request errors are ignored.
                new TokenApiService().editXiaoxiHi(0, msg)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                handleResponse((String) o);
                            }

                            public void handleResponse(String s) {
                                MsgBean msgBean = GsonHelper.fromJson(s, MsgBean.class);

                                if (msgBean.getResult_status() == 1) {
                                    callback.onResult2("1");
                                } else {
                                    UiUtils.showToast(msgBean.getResult_str());
                                }
                            }
                        });
            }
        });
        popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the field rather than a local, so a newer popup from either popup method
                // is the one closed. A null field ends in the empty catch.
                try {
                    et_message.setText("");
                    popupWindow.dismiss();
                    popupWindow = null;
                } catch (Exception e) {
                }
            }
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the trimmed text, so leading and trailing spaces do not count; "/50" is
                // display text only.
                String trim = et_message.getText().toString().trim();
                tv_count.setText(trim.length()+"/50");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Full-screen, top-anchored dialog showing the logged-in user's avatar. tv_ghtx closes it and
     * reports "1", one row opens a fixed web page, and next closes it.
     */
    public void showAvatarDialog(Context mContext, final ResultCallback callback) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_showhtx, null);
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions with zero padding makes the dialog fill the screen.
        setupDialogWindow(dialog, view, lp, Gravity.TOP, 0, 0);
        TextView iv_cancel = (TextView) view.findViewById(R.id.next);
        ImageView iv_show = (ImageView) view.findViewById(R.id.head_img);
        TextView tv_ghtx = (TextView) view.findViewById(R.id.tv_ghtx);

        try {
            // Any failure reading the stored login bean or loading the image is ignored, and the
            // image stays unset.
            UInfoBean tel_login = UserSession.getBeanValue("tel_login", UInfoBean.class);
            ImageLoader.loadProductImage(mContext, tel_login.getAvatar(), iv_show, 0);
        } catch (Exception e) {
        }

        tv_ghtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onResult2("1");
            }
        });
        view.findViewById(R.id.llt_haowen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openWebPage(mContext, "http://www.sample-app.example/web/haowen.html");
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Popup for naming a picture group. btn_qx clears the input and closes the popup. The positive
     * button's colour tracks whether the trimmed input is empty, and a tap reports the untrimmed
     * text, clears it and closes the popup.
     */
    public void showAddPicGroupPopup(final Context mContext, final ResultCallback callback, View parent) {
        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_addpicgroup, null, false);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final EditText et_message = (EditText) popupView.findViewById(R.id.et_message);
        final TextView tv_positive = (TextView) popupView.findViewById(R.id.btn_positive);

        popupView.findViewById(R.id.btn_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    et_message.setText("");
                    popupWindow.dismiss();
                    popupWindow = null;
                } catch (Exception e) {

                }

            }
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Black signals non-empty trimmed input and black1 signals empty; the positive
                // button's click handler reads this colour back.
                if (et_message.getText().toString().trim().length() > 0) {
                    tv_positive.setTextColor(mContext.getResources().getColor(R.color.black));

                } else {
                    tv_positive.setTextColor(mContext.getResources().getColor(R.color.black1));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only acts while the button shows the enabled (black) color
                if (ColorStateList.valueOf(mContext.getResources().getColor(R.color.black)) == tv_positive.getTextColors()) {
                    try {
                        // The callback is optional here; the input is cleared and the popup closed
                        // even when it is null.
                        if (callback != null)
                            callback.onResult2(et_message.getText().toString());
                        et_message.setText("");
                        popupWindow.dismiss();
                        popupWindow = null;
                    } catch (Exception e) {

                    }

                }
            }
        });
        // The second call overwrites the first value, so the popup ends up with
        // SOFT_INPUT_ADJUST_RESIZE.
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // NO_GRAVITY at 0,0, together with match-parent size, places the popup over the whole
        // window of parent.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }
}
