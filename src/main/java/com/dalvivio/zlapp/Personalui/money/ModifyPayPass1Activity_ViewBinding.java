/*
 * Wires the views of a payment-password screen to a ModifyPayPass1Activity. The constructor looks
 * up each view by id inside source and stores it in one of the target's fields. It also attaches
 * listeners that forward taps on the del key, on ten other keyboard keys and on six box text views
 * to target.onClick, and long presses on del to target.onLongClick. The binding keeps its own
 * reference to every view that received a listener, so that unbind can later detach those
 * listeners, clear the target's fields and then clear itself.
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

/**
 * Butter Knife's Unbinder contract: the activity holds this object and calls unbind once, when its
 * views are going away.
 */
public class ModifyPayPass1Activity_ViewBinding<T extends ModifyPayPass1Activity> implements Unbinder {
  /**
   * Held so that unbind can clear the target's fields. It becomes null once unbind has run, which
   * is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept apart from target.del because unbind clears the target's fields first and still needs
   * these views afterwards to remove their listeners.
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

  @UiThread
  public ModifyPayPass1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets a listener: it is first found as a plain View so a listener
    // can be set, then cast and stored in the target.
    View view;
    // keyboard and payLlt only get fields and no listeners, so no View copies of them are kept for
    // unbind.
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
    target.payLlt = Utils.findRequiredViewAsType(source, R.id.pay_llt, "field 'payLlt'", LinearLayout.class);
    // del is the only view that gets two listeners, one for click and one for long-click.
    view = Utils.findRequiredView(source, R.id.pay_keyboard_del, "field 'del', method 'onClick', and method 'onLongClick'");
    target.del = Utils.castView(view, R.id.pay_keyboard_del, "field 'del'", ImageView.class);
    delView = view;
    // DebouncingOnClickListener drops a click that arrives on any debounced view before the
    // previous one has been re-enabled on the next main-thread frame, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The boolean from target.onLongClick tells Android whether the long press was consumed. When
    // it is true, no click follows from that same press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    // Every remaining key and box routes to the same target.onClick, so that method has to tell
    // them apart from v.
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
    // The six boxes are bound as TextView rather than ImageView, yet they also forward taps to the
    // shared onClick.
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
    // The field is copied to a local so the null check and the field clearing below act on the
    // same reference.
    T target = this.target;
    // A second call lands here, because the last step of a first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding views after it has been unbound.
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

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so leaving them on the views would keep the activity reachable from the view tree.
    delView.setOnClickListener(null);
    // Only del received a long-click listener, so only del needs this second removal.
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

    // Cleared last so that a repeat call throws at the check above instead of failing on the view
    // fields that are already null.
    this.target = null;
  }
}
