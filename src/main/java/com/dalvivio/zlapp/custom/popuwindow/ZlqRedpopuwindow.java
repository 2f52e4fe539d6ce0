/*
 * Shows a popup for a circle ad entry that lets the user claim an amount through the API. The
 * constructor inflates the layout, loads the ad image, and wires the close icon, the share text,
 * the clickable hint and the claim area rl_look. A claim runs on an IO thread, and its JSON result
 * is applied on the main thread. On success, status becomes "1" and the amount is revealed. The
 * callback receives status on dismissal, and receives "2" from the share text.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.money.MoneyActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.bean.circle.CircleRedBean;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ZlqRedpopuwindow extends PopupWindow {

    Context context;
    /**
     * Stays empty until a claim succeeds and then becomes "1". The dismiss listener reads it,
     * which lets the callback tell a successful claim from a popup closed without one.
     */
    String status = "";
    REDViewHolder holder;
    View rootView;

    public ZlqRedpopuwindow(Context context, final AllCircleBean.DataBeanX.CIRCLEDataBean ad, final DialogShow.ResultCallback callback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View root = inflater.inflate(R.layout.dialog_zlqredimg, null);
        setContentView(root);
        holder = new REDViewHolder(root);

        ImageView closeImage = (ImageView) root.findViewById(R.id.img_close);
        final LinearLayout rlLook = (LinearLayout) root.findViewById(R.id.rl_look);
        // Only the part of the first string that matches the second string becomes clickable.
        // Tapping it closes the popup and opens MoneyActivity. The LinkMovementMethod set on the
        // next line is what lets span clicks reach this listener.
        holder.okText.setText(AppUtils.makeClickableSpan("已存入您的零钱，点击查看", "点击查看", "#ee8032", new AppUtils.OnSpanClickListener() {
            @Override
            public void onClick2() {
                dismiss();
                context.startActivity(new Intent(context, MoneyActivity.class));
            }
        }));
        holder.okText.setMovementMethod(LinkMovementMethod.getInstance());
        // Reports "2" without dismissing, so the dismiss listener will still report status later.
        holder.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult2("2");
                }
            }
        });
        // Runs on any dismissal, including the close icon, the span click and a claim error, and
        // passes status as it stands at that moment.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onResult2(status);
                }
            }
        });
        root.findViewById(R.id.rl_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the session token and the first ad entry's hash_str. An empty ad list
                // throws here, outside the try below. subscribeOn and observeOn keep the request
                // off the main thread and run the view updates on it.
                ServiceLocator.getInstance().create(ZlappApiService.class)
                        .claimKongjianHongbao(UserSession.getToken(),ad.getAd().get(0).getHash_str())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors can only come from a claim made before any success,
                                // because success disables further claims, so the callback here
                                // receives the empty status.
                                dismiss();

                            }

                            @Override
                            public void onNext(Object o) {
                                // The emitted item is cast to String, and any other type would
                                // throw ClassCastException.
                                handleResult((String) o);

                            }

                            public void handleResult(String s){
                                CircleRedBean redBean = GsonHelper.fromJson(s, CircleRedBean.class);
                                // A result_status of 1 means success. status is set before the
                                // views change, and a returned amount of "0" still counts as a
                                // success but also shows a toast.
                                if (redBean.getResult_status()==1){
                                    status = "1";
                                    root.findViewById(R.id.image).setVisibility(View.GONE);
                                    rlLook.setBackgroundResource(R.mipmap.app_redbagmoment2);
                                    holder.llShow.setVisibility(View.VISIBLE);
                                    holder.moneyText.setText(redBean.getData().getHb_jine());
                                    if("0".equals(holder.moneyText.getText().toString())){
                                        UiUtils.showToast("您未抢到红包");
                                    }
                                    // Replacing the handler with an empty one means later taps on
                                    // rl_look send no second claim.
                                    root.findViewById(R.id.rl_look).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                }else {
                                    // For any other result_status, the server's message is shown
                                    // as a toast and the popup stays open, so the user can tap
                                    // again.
                                    UiUtils.showToast( redBean.getResult_str());
                                }
                            }
                        });
            }
        });
        // Also reads the first ad entry, so an empty list or a failed load is only printed here
        // and the popup is still built.
        try {
            ImageLoader.loadImageSource(ad.getAd().get(0).getHb_img(), context, (ImageView) root.findViewById(R.id.img_open));
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeImage.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dismiss();
                                          }
                                      }
        );
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        // Unlike the other popups, outside-touchable is off here, so outside touches are not
        // delivered to this window.
        setOutsideTouchable(false);
        setTouchable(true);

        // Both branches return false, so the interceptor consumes nothing and every event gets the
        // window's default handling.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                return false;
            }
        });


    }


    static
    class REDViewHolder {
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

        /**
         * Binds the six annotated fields from view. rlLook and imgClose are the same views the
         * constructor also looks up with findViewById.
         */
        REDViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
