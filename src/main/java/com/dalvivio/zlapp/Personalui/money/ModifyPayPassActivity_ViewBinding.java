/*
 * Wires the views of a ModifyPayPassActivity to its fields and handlers using ButterKnife helpers.
 * The constructor finds each view by resource id inside the source view, casts it into the
 * matching target field, and, for clickable views, attaches a listener that forwards to
 * target.onClick. The delete key also forwards long clicks to target.onLongClick. Each clickable
 * view is also kept in a private field so that unbind can detach its listeners after the target's
 * fields are cleared. After construction, unbind may succeed once; a second call throws.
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

public class ModifyPayPassActivity_ViewBinding<T extends ModifyPayPassActivity> implements Unbinder {
  /**
   * Activity being bound; this binding sets it to null at the end of unbind, and the guard in
   * unbind uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these fields keeps the raw view that received a listener, so unbind can still reach it
   * after the target's typed fields have been set to null.
   */
  private View delView;
  private View zeroView;
  private View oneView;
  private View twoView;
  private View threeView;
  private View fourView;
  private View fiveView;
  private View keySexView;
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
   * Runs on the UI thread. Every lookup is required, so a layout without one of these ids makes
   * the helper throw instead of leaving a field null; the description string only feeds that error
   * message.
   */
  @UiThread
  public ModifyPayPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // These two layouts are only assigned to the target: no listener is attached, so no view is
    // saved for unbind.
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
    target.payLlt = Utils.findRequiredViewAsType(source, R.id.pay_llt, "field 'payLlt'", LinearLayout.class);
    // The delete key is the only view bound to two handlers, which is why its description string
    // names both onClick and onLongClick.
    View del = Utils.findRequiredView(source, R.id.pay_keyboard_del, "field 'del', method 'onClick', and method 'onLongClick'");
    target.del = Utils.castView(del, R.id.pay_keyboard_del, "field 'del'", ImageView.class);
    delView = del;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, which then
    // forwards to the shared target handler.
    del.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long-click path is a plain listener without debouncing; the boolean from
    // target.onLongClick is returned to Android, where true consumes the event so no click follows
    // the long press.
    del.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // All ten digit keys send their clicks to the same target.onClick, so the target has to tell
    // them apart by the view passed in.
    View zero = Utils.findRequiredView(source, R.id.pay_keyboard_zero, "field 'zero' and method 'onClick'");
    target.zero = Utils.castView(zero, R.id.pay_keyboard_zero, "field 'zero'", ImageView.class);
    zeroView = zero;
    zero.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View one = Utils.findRequiredView(source, R.id.pay_keyboard_one, "field 'one' and method 'onClick'");
    target.one = Utils.castView(one, R.id.pay_keyboard_one, "field 'one'", ImageView.class);
    oneView = one;
    one.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View two = Utils.findRequiredView(source, R.id.pay_keyboard_two, "field 'two' and method 'onClick'");
    target.two = Utils.castView(two, R.id.pay_keyboard_two, "field 'two'", ImageView.class);
    twoView = two;
    two.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View three = Utils.findRequiredView(source, R.id.pay_keyboard_three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(three, R.id.pay_keyboard_three, "field 'three'", ImageView.class);
    threeView = three;
    three.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View four = Utils.findRequiredView(source, R.id.pay_keyboard_four, "field 'four' and method 'onClick'");
    target.four = Utils.castView(four, R.id.pay_keyboard_four, "field 'four'", ImageView.class);
    fourView = four;
    four.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View five = Utils.findRequiredView(source, R.id.pay_keyboard_five, "field 'five' and method 'onClick'");
    target.five = Utils.castView(five, R.id.pay_keyboard_five, "field 'five'", ImageView.class);
    fiveView = five;
    five.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and id are used as named; the saved view goes into keySexView rather than a field
    // matching the local name.
    View sex = Utils.findRequiredView(source, R.id.pay_keyboard_sex, "field 'sex' and method 'onClick'");
    target.sex = Utils.castView(sex, R.id.pay_keyboard_sex, "field 'sex'", ImageView.class);
    keySexView = sex;
    sex.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View seven = Utils.findRequiredView(source, R.id.pay_keyboard_seven, "field 'seven' and method 'onClick'");
    target.seven = Utils.castView(seven, R.id.pay_keyboard_seven, "field 'seven'", ImageView.class);
    sevenView = seven;
    seven.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View eight = Utils.findRequiredView(source, R.id.pay_keyboard_eight, "field 'eight' and method 'onClick'");
    target.eight = Utils.castView(eight, R.id.pay_keyboard_eight, "field 'eight'", ImageView.class);
    eightView = eight;
    eight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View nine = Utils.findRequiredView(source, R.id.pay_keyboard_nine, "field 'nine' and method 'onClick'");
    target.nine = Utils.castView(nine, R.id.pay_keyboard_nine, "field 'nine'", ImageView.class);
    nineView = nine;
    nine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six boxes are TextViews rather than ImageViews, and they are also clickable, routing
    // their taps to the same target.onClick as the keys.
    View box1 = Utils.findRequiredView(source, R.id.pay_box1, "field 'box1' and method 'onClick'");
    target.box1 = Utils.castView(box1, R.id.pay_box1, "field 'box1'", TextView.class);
    box1View = box1;
    box1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View box2 = Utils.findRequiredView(source, R.id.pay_box2, "field 'box2' and method 'onClick'");
    target.box2 = Utils.castView(box2, R.id.pay_box2, "field 'box2'", TextView.class);
    box2View = box2;
    box2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View box3 = Utils.findRequiredView(source, R.id.pay_box3, "field 'box3' and method 'onClick'");
    target.box3 = Utils.castView(box3, R.id.pay_box3, "field 'box3'", TextView.class);
    box3View = box3;
    box3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View box4 = Utils.findRequiredView(source, R.id.pay_box4, "field 'box4' and method 'onClick'");
    target.box4 = Utils.castView(box4, R.id.pay_box4, "field 'box4'", TextView.class);
    box4View = box4;
    box4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View box5 = Utils.findRequiredView(source, R.id.pay_box5, "field 'box5' and method 'onClick'");
    target.box5 = Utils.castView(box5, R.id.pay_box5, "field 'box5'", TextView.class);
    box5View = box5;
    box5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View box6 = Utils.findRequiredView(source, R.id.pay_box6, "field 'box6' and method 'onClick'");
    target.box6 = Utils.castView(box6, R.id.pay_box6, "field 'box6'", TextView.class);
    box6View = box6;
    box6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws; the local copy is taken first because
    // this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field on the activity so it no longer holds the bound views.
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

    // The delete key needs both listeners removed; every other view only had a click listener.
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
    keySexView.setOnClickListener(null);
    keySexView = null;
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

    // Cleared last, so any exception thrown while detaching listeners leaves the target set.
    this.target = null;
  }
}
