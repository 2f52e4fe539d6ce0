/*
 * Shows a full-width bottom popup of actions for one phone number: dial, SMS, add to contacts,
 * copy and cancel. The constructor inflates the layout, finds the views, configures the window and
 * shows the number. It then attaches one click handler per button, and each handler captures the
 * number that was passed in. Every action closes the popup. Dial, SMS and add-contact then start
 * an outside activity through the stored context, while copy writes the number to the clipboard.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

public class MessageActionPopup extends PopupWindow {


    //拨打电话
    TextView callButton;
    //发送短信
    TextView smsButton;
    //添加到通讯录
    TextView addContactButton;
    //复制号码
    TextView copyButton;
    //取消按钮
    TextView cancelButton;

    TextView phoneText;
    Context context;
    View contentView;
    CallPhoneListener listener;

    public MessageActionPopup(Context ctx, final String phone) {
        super(ctx);
        this.context = ctx;
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popuwindow_callphone, null);
        setContentView(contentView);


        // Must run after setContentView has filled contentView and before the number is shown and
        // the handlers are attached, because both of those steps use the views found here.
        bindViews();
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A ColorDrawable created without a color is fully transparent, so the layout's own
        // background shows through.
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);

        phoneText.setText(phone);
        bindActions(phone);


        // Consuming ACTION_OUTSIDE here keeps outside taps from reaching the window's default
        // outside-touch handling. Every other event returns false and is processed normally.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * Each id must exist in popuwindow_callphone. findViewById returns null for a missing id, and
     * the later setText or setOnClickListener call would then throw.
     */
    private void bindViews() {
        callButton = (TextView) contentView.findViewById(R.id.call);
        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);
        smsButton = (TextView) contentView.findViewById(R.id.sms);
        addContactButton = (TextView) contentView.findViewById(R.id.addtongxunlu);
        copyButton = (TextView) contentView.findViewById(R.id.copy);
        phoneText = (TextView) contentView.findViewById(R.id.phone);
    }

    private void onCancel(View v) {
        dismiss();
    }

    private void bindActions(final String phone) {

        cancelButton.setOnClickListener(this::onCancel);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // NEW_TASK is added because the context may not be an Activity, and starting an
                // activity from a non-Activity context fails without it.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The smsto: URI addresses the message to the number, and the empty sms_body extra
                // makes the message text start blank.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("sms_body", "");
                context.startActivity(intent);

            }
        });
        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Sends an ACTION_INSERT intent that carries the number in the "phone" extra.
                Intent intent = new Intent(Intent.ACTION_INSERT,
                        Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra("phone", phone);
                context.startActivity(intent);

            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older android.text ClipboardManager. Its setText replaces the clipboard
                // contents with the plain number, and the popup closes only after the copy is
                // done.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(phone);
                dismiss();

            }
        });

    }

    public void setListener(CallPhoneListener listener) {
        this.listener = listener;
    }

    public interface CallPhoneListener {

        void onDismiss();

        void onConfirm();

    }


}
