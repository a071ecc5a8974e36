/*
 * Binds SuccessGoldBeanActivity's cashValue TextView and routes the bt_finish button to its
 * onViewClicked, which takes no argument. unbind clears cashValue, removes the button's listener
 * and drops the target. After that the target is null, so a second unbind throws
 * IllegalStateException.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class SuccessGoldBeanActivity_ViewBinding<T extends SuccessGoldBeanActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from this button.
   */
  private View view2131689650;

  @UiThread
  public SuccessGoldBeanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cashValue = Utils.findRequiredViewAsType(source, R.id.cash_value, "field 'cashValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashValue = null;

    // Without this, a later tap on the button would still reach an unbound activity.
    view2131689650.setOnClickListener(null);
    view2131689650 = null;

    this.target = null;
  }
}
