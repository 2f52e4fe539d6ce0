/*
 * Connects the pay-password view's layout children to fields on a target view and sends their taps
 * to that target. The constructor looks up each child by id under the source view, casts it to the
 * field's widget type, stores it on the target, keeps its own reference to it, and attaches a
 * click listener that calls target.onClick. The delete key also gets a long-click listener that
 * calls target.onLongClick. unbind undoes all of this, and a second call to it throws.
 */
package com.dalvivio.zlapp.custom.keunum;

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

public class PayPasswordView_ViewBinding<T extends PayPasswordView> implements Unbinder {
  /**
   * Holds the bound view until unbind sets it to null, and unbind checks for that null to reject a
   * repeated call.
   */
  protected T target;

  /**
   * The binder keeps its own view references, apart from the target's fields, so unbind can still
   * detach listeners from them.
   */
  private View delKeyView;

  private View zeroKeyView;

  private View oneKeyView;

  private View twoKeyView;

  private View threeKeyView;

  private View fourKeyView;

  private View fiveKeyView;

  private View sexKeyView;

  private View sevenKeyView;

  private View eightKeyView;

  private View nineKeyView;

  private View box1View;

  private View box2View;

  private View box3View;

  private View box4View;

  private View box5View;

  private View box6View;

  private View textView;

  private View sureView;

  private View cancelView;

  /**
   * Needs every id below to exist under source. A missing id makes findRequiredView throw, and a
   * widget of the wrong class makes castView throw, so the binding fails while the view is being
   * set up rather than later on a null field.
   */
  @UiThread
  public PayPasswordView_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused for each clickable child in turn: it is looked up, cast, stored and
    // given listeners before the next lookup replaces it.
    View view;
    // keyboard and payLlt are only assigned to fields; no listeners are attached to either of
    // them.
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
    target.payLlt = Utils.findRequiredViewAsType(source, R.id.pay_llt, "field 'payLlt'", LinearLayout.class);
    // The description string appears only in the exception message when the id is missing. It
    // names both the field and the handler methods bound to this view.
    view = Utils.findRequiredView(source, R.id.pay_keyboard_del, "field 'del', method 'onClick', and method 'onLongClick'");
    target.del = Utils.castView(view, R.id.pay_keyboard_del, "field 'del'", ImageView.class);
    delKeyView = view;
    // DebouncingOnClickListener from ButterKnife drops rapid repeat taps, so a burst of presses on
    // a key reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The target's return value passes straight through; when it is true, Android treats the long
    // press as consumed and skips the normal click that would otherwise follow.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    // Every digit key, box and button below shares the single handler target.onClick, so that
    // method must tell the views apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.pay_keyboard_zero, "field 'zero' and method 'onClick'");
    target.zero = Utils.castView(view, R.id.pay_keyboard_zero, "field 'zero'", ImageView.class);
    zeroKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_one, "field 'one' and method 'onClick'");
    target.one = Utils.castView(view, R.id.pay_keyboard_one, "field 'one'", ImageView.class);
    oneKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_two, "field 'two' and method 'onClick'");
    target.two = Utils.castView(view, R.id.pay_keyboard_two, "field 'two'", ImageView.class);
    twoKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(view, R.id.pay_keyboard_three, "field 'three'", ImageView.class);
    threeKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_four, "field 'four' and method 'onClick'");
    target.four = Utils.castView(view, R.id.pay_keyboard_four, "field 'four'", ImageView.class);
    fourKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_five, "field 'five' and method 'onClick'");
    target.five = Utils.castView(view, R.id.pay_keyboard_five, "field 'five'", ImageView.class);
    fiveKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field sex is bound to R.id.pay_keyboard_sex, and it comes between five and seven in this
    // binding order.
    view = Utils.findRequiredView(source, R.id.pay_keyboard_sex, "field 'sex' and method 'onClick'");
    target.sex = Utils.castView(view, R.id.pay_keyboard_sex, "field 'sex'", ImageView.class);
    sexKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_seven, "field 'seven' and method 'onClick'");
    target.seven = Utils.castView(view, R.id.pay_keyboard_seven, "field 'seven'", ImageView.class);
    sevenKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_eight, "field 'eight' and method 'onClick'");
    target.eight = Utils.castView(view, R.id.pay_keyboard_eight, "field 'eight'", ImageView.class);
    eightKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_keyboard_nine, "field 'nine' and method 'onClick'");
    target.nine = Utils.castView(view, R.id.pay_keyboard_nine, "field 'nine'", ImageView.class);
    nineKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six boxes are TextViews rather than ImageViews and, like the keys, forward their taps to
    // the same onClick.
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
    // The text view is clickable too and reaches onClick through the same debounced path.
    view = Utils.findRequiredView(source, R.id.pay_text, "field 'text' and method 'onClick'");
    target.text = Utils.castView(view, R.id.pay_text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sure is cast to TextView, while cancel below is cast to ImageView, so the layout must use
    // those exact widget classes for these ids.
    view = Utils.findRequiredView(source, R.id.pay_sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.pay_sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.pay_cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run on a bound instance; it clears the target's fields first and then detaches the
   * listeners, so the target no longer holds these views and the views no longer call back into
   * the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields set in the constructor are nulled, so after this the target's widget fields hold
    // null.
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
    target.text = null;
    target.sure = null;
    target.cancel = null;

    // The delete key alone had two listeners attached, so both are removed here. Leaving the
    // long-click listener in place would keep a path from the view back to the target.
    delKeyView.setOnClickListener(null);
    delKeyView.setOnLongClickListener(null);
    delKeyView = null;
    // The remaining views each had a single click listener, which is cleared before the reference
    // is dropped.
    zeroKeyView.setOnClickListener(null);
    zeroKeyView = null;
    oneKeyView.setOnClickListener(null);
    oneKeyView = null;
    twoKeyView.setOnClickListener(null);
    twoKeyView = null;
    threeKeyView.setOnClickListener(null);
    threeKeyView = null;
    fourKeyView.setOnClickListener(null);
    fourKeyView = null;
    fiveKeyView.setOnClickListener(null);
    fiveKeyView = null;
    sexKeyView.setOnClickListener(null);
    sexKeyView = null;
    sevenKeyView.setOnClickListener(null);
    sevenKeyView = null;
    eightKeyView.setOnClickListener(null);
    eightKeyView = null;
    nineKeyView.setOnClickListener(null);
    nineKeyView = null;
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
    textView.setOnClickListener(null);
    textView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // This line runs last, so that a failure partway through leaves target set and the check on a
    // later unbind still sees it as bound.
    this.target = null;
  }
}
