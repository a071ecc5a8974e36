/*
 * Binds RealNameActivity's annotated fields to views in the source layout, and routes clicks on
 * the three photo slots and the confirm button to onViewClicked. The required lookups throw when a
 * view is missing or has the wrong type, so a layout without one of these ids fails at bind time.
 * The clickable views are kept in fields so unbind can detach their listeners. unbind then clears
 * the target's fields and may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131689881;

  private View view2131689882;

  private View view2131689689;

  private View view2131689648;

  @UiThread
  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextInputEditText.class);
    target.idCode = Utils.findRequiredViewAsType(source, R.id.id_code, "field 'idCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_front, "field 'idCardFront' and method 'onViewClicked'");
    target.idCardFront = Utils.castView(view, R.id.id_card_front, "field 'idCardFront'", ImageView.class);
    view2131689881 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap opens the dialog or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_reverse, "field 'idCardReverse' and method 'onViewClicked'");
    target.idCardReverse = Utils.castView(view, R.id.id_card_reverse, "field 'idCardReverse'", ImageView.class);
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_with_person, "field 'idCardWithPerson' and method 'onViewClicked'");
    target.idCardWithPerson = Utils.castView(view, R.id.id_card_with_person, "field 'idCardWithPerson'", ImageView.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm button is bound as a TextView, matching the activity's btConfirm field.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.realName = null;
    target.idCode = null;
    target.idCardFront = null;
    target.idCardReverse = null;
    target.idCardWithPerson = null;
    target.btConfirm = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // callbacks.
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
