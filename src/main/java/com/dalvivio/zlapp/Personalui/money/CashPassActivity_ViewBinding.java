/*
 * Connects CashPassActivity's annotated fields and click handlers to the views of its inflated
 * layout. The constructor finds each required view by id, casts it to the field's type and stores
 * it on the target. For keys and boxes it also attaches a debouncing click listener that calls
 * target.onClick, and the delete key gets a long-click listener forwarding to target.onLongClick.
 * Each view that gets a listener is also kept in a private field so unbind can remove the
 * listeners later. unbind may be called at most once; afterwards the target's view fields are null
 * and no listener refers to it.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CashPassActivity_ViewBinding<T extends CashPassActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Views that received listeners, held so unbind can detach them without another lookup.
     * keyboard and payLlt get no listener and so have no entry here.
     */
    private View delView;
    private View zeroView;
    private View oneView;
    private View twoView;
    private View threeView;
    private View fourView;
    private View fiveView;
    private View sexView;
    private View sevenView;
    private View eightView;
    private View nineView;
    private View box1View;
    private View box2View;
    private View box3View;
    private View box4View;
    private View box5View;
    private View box6View;

    /**
     * Runs on the UI thread with the activity's root view as source. A view missing from the
     * layout or of the wrong type makes the lookup throw, and the quoted description names the
     * field and methods that needed it.
     */
    @UiThread
    public CashPassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that gets a listener: it is found first, then cast into the field,
        // then wired.
        View view;
        // These two only fill fields. The toggling listener on payLlt is set in the activity's
        // initViews.
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
        target.payLlt = Utils.findRequiredViewAsType(source, R.id.pay_llt, "field 'payLlt'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_keyboard_del, "field 'del', method 'onClick', and method 'onLongClick'");
        target.del = Utils.castView(view, R.id.pay_keyboard_del, "field 'del'", ImageView.class);
        delView = view;
        // ButterKnife's debouncing listener drops a click that arrives while clicks are disabled
        // by an earlier click from any such listener, until a runnable posted to the main thread
        // re-enables them. So two very quick key presses can collapse into one digit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The result of target.onLongClick is returned as is. That method returns false, so the
        // press is not consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        // Digit keys zero to nine are wired the same way. Each forwards to target.onClick, which
        // tells them apart by comparing the view with the fields set here.
        view = Utils.findRequiredView(source, R.id.pay_keyboard_zero, "field 'zero' and method 'onClick'");
        target.zero = Utils.castView(view, R.id.pay_keyboard_zero, "field 'zero'", ImageView.class);
        zeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_one, "field 'one' and method 'onClick'");
        target.one = Utils.castView(view, R.id.pay_keyboard_one, "field 'one'", ImageView.class);
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_two, "field 'two' and method 'onClick'");
        target.two = Utils.castView(view, R.id.pay_keyboard_two, "field 'two'", ImageView.class);
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_three, "field 'three' and method 'onClick'");
        target.three = Utils.castView(view, R.id.pay_keyboard_three, "field 'three'", ImageView.class);
        threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_four, "field 'four' and method 'onClick'");
        target.four = Utils.castView(view, R.id.pay_keyboard_four, "field 'four'", ImageView.class);
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_five, "field 'five' and method 'onClick'");
        target.five = Utils.castView(view, R.id.pay_keyboard_five, "field 'five'", ImageView.class);
        fiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field and id named sex hold the key that onClick maps to KeyboardKey.sex.
        view = Utils.findRequiredView(source, R.id.pay_keyboard_sex, "field 'sex' and method 'onClick'");
        target.sex = Utils.castView(view, R.id.pay_keyboard_sex, "field 'sex'", ImageView.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_seven, "field 'seven' and method 'onClick'");
        target.seven = Utils.castView(view, R.id.pay_keyboard_seven, "field 'seven'", ImageView.class);
        sevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_eight, "field 'eight' and method 'onClick'");
        target.eight = Utils.castView(view, R.id.pay_keyboard_eight, "field 'eight'", ImageView.class);
        eightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_keyboard_nine, "field 'nine' and method 'onClick'");
        target.nine = Utils.castView(view, R.id.pay_keyboard_nine, "field 'nine'", ImageView.class);
        nineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The six password boxes also forward to onClick, where a tap only shows the keypad. Their
        // text is set by the activity's refreshBoxes.
        view = Utils.findRequiredView(source, R.id.pay_box1, "field 'box1' and method 'onClick'");
        target.box1 = Utils.castView(view, R.id.pay_box1, "field 'box1'", TextView.class);
        box1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_box2, "field 'box2' and method 'onClick'");
        target.box2 = Utils.castView(view, R.id.pay_box2, "field 'box2'", TextView.class);
        box2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_box3, "field 'box3' and method 'onClick'");
        target.box3 = Utils.castView(view, R.id.pay_box3, "field 'box3'", TextView.class);
        box3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_box4, "field 'box4' and method 'onClick'");
        target.box4 = Utils.castView(view, R.id.pay_box4, "field 'box4'", TextView.class);
        box4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_box5, "field 'box5' and method 'onClick'");
        target.box5 = Utils.castView(view, R.id.pay_box5, "field 'box5'", TextView.class);
        box5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_box6, "field 'box6' and method 'onClick'");
        target.box6 = Utils.castView(view, R.id.pay_box6, "field 'box6'", TextView.class);
        box6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target fields are nulled first. The private view copies still hold the views, so the
        // listeners can be removed in the steps below.
        target.keyboard = null;
        target.payLlt = null;
        target.del = null;
        target.zero = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.five = null;
        target.sex = null;
        target.seven = null;
        target.eight = null;
        target.nine = null;
        target.box1 = null;
        target.box2 = null;
        target.box3 = null;
        target.box4 = null;
        target.box5 = null;
        target.box6 = null;

        // Only del had a long-click listener, so only del has that listener removed.
        delView.setOnClickListener(null);
        delView.setOnLongClickListener(null);
        delView = null;
        zeroView.setOnClickListener(null);
        zeroView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        threeView.setOnClickListener(null);
        threeView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        fiveView.setOnClickListener(null);
        fiveView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        sevenView.setOnClickListener(null);
        sevenView = null;
        eightView.setOnClickListener(null);
        eightView = null;
        nineView.setOnClickListener(null);
        nineView = null;
        box1View.setOnClickListener(null);
        box1View = null;
        box2View.setOnClickListener(null);
        box2View = null;
        box3View.setOnClickListener(null);
        box3View = null;
        box4View.setOnClickListener(null);
        box4View = null;
        box5View.setOnClickListener(null);
        box5View = null;
        box6View.setOnClickListener(null);
        box6View = null;

        // Dropping the target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
