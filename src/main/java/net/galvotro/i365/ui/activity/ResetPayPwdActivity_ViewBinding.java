/*
 * Connects ResetPayPwdActivity's two password fields and confirm button to views under a root and
 * routes debounced clicks to onViewClicked. unbind clears those fields and the listener and may
 * run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ResetPayPwdActivity_ViewBinding<T extends ResetPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its click listener.
   */
  private View view2131689648;

  @UiThread
  public ResetPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.pwdVerify = Utils.findRequiredViewAsType(source, R.id.pwd_verify, "field 'pwdVerify'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onViewClicked'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    // The listener set next calls back through the captured target, so unbind must clear it to
    // drop that reference.
    view2131689648 = view;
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
    // Repeated unbind calls fail here rather than act on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pwd = null;
    target.pwdVerify = null;
    target.bt_confirm = null;

    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
