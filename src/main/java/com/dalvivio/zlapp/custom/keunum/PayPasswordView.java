package com.dalvivio.zlapp.custom.keunum;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Six-digit pay-password panel with its own keypad: each key press fills the next box (shown as a
 * dot), delete removes the last digit and a long press on delete clears all. The sixth digit, or
 * the sure button, hands the password to the listener; the text link asks for a forgotten
 * password and the close button cancels. The panel is shown by putting getView() in a dialog.
 * Listeners name the password hook in several ways; each name is a hook of the interface here.
 */
public class PayPasswordView {

    public interface PayPasswordListener {
        void onForgetPassword();

        void onCancel();

        default void onPasswordEntered(String password) {
            onPasswordComplete(password);
        }

        default void onPasswordComplete(String password) {
            onInputFinish(password);
        }

        default void onInputFinish(String password) {
            onPasswordInput(password);
        }

        default void onPasswordInput(String password) {
        }
    }

    private static final int LENGTH = 6;

    LinearLayout keyboard;
    LinearLayout payLlt;
    ImageView del;
    ImageView zero;
    ImageView one;
    ImageView two;
    ImageView three;
    ImageView four;
    ImageView five;
    ImageView sex;
    ImageView seven;
    ImageView eight;
    ImageView nine;
    TextView box1;
    TextView box2;
    TextView box3;
    TextView box4;
    TextView box5;
    TextView box6;
    TextView text;
    TextView sure;
    ImageView cancel;

    private final View view;
    private final PayPasswordListener listener;
    private final List<String> digits = new ArrayList<>();

    public PayPasswordView(String title, Activity activity, PayPasswordListener listener) {
        this.listener = listener;
        this.view = LayoutInflater.from(activity).inflate(R.layout.view_pay_password, null);
        ButterKnife.bind(this, view);
        if (title != null && title.length() > 0) {
            text.setText(title);
        }
    }

    public static PayPasswordView create(String title, Activity activity, PayPasswordListener listener) {
        return new PayPasswordView(title, activity, listener);
    }

    public View getView() {
        return view;
    }

    public View getContentView() {
        return view;
    }

    public void clearInput() {
        digits.clear();
        refreshBoxes();
    }

    public void clearPassword() {
        clearInput();
    }

    public void onClick(View v) {
        if (v == cancel) {
            listener.onCancel();
        } else if (v == text) {
            listener.onForgetPassword();
        } else if (v == sure) {
            listener.onPasswordEntered(password());
        } else if (v == box1 || v == box2 || v == box3 || v == box4 || v == box5 || v == box6) {
            keyboard.setVisibility(View.VISIBLE);
        } else if (v == del) {
            press(KeyboardKey.del);
        } else {
            ImageView[] keys = {zero, one, two, three, four, five, sex, seven, eight, nine};
            for (int i = 0; i < keys.length; i++) {
                if (v == keys[i]) {
                    press(KeyboardKey.values()[i]);
                }
            }
        }
    }

    public boolean onLongClick(View v) {
        press(KeyboardKey.longdel);
        return true;
    }

    private void press(KeyboardKey key) {
        switch (key.getAction()) {
            case add:
                if (digits.size() < LENGTH) {
                    digits.add(key.getValue());
                    refreshBoxes();
                    if (digits.size() == LENGTH) {
                        listener.onPasswordEntered(password());
                    }
                }
                break;
            case delete:
                if (!digits.isEmpty()) {
                    digits.remove(digits.size() - 1);
                    refreshBoxes();
                }
                break;
            case longClick:
                clearInput();
                break;
        }
    }

    private String password() {
        StringBuilder builder = new StringBuilder();
        for (String digit : digits) {
            builder.append(digit);
        }
        return builder.toString();
    }

    private void refreshBoxes() {
        TextView[] boxes = {box1, box2, box3, box4, box5, box6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < digits.size() ? "●" : "");
        }
    }
}
