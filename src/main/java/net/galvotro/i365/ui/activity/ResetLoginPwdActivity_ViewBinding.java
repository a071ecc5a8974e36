/*
 * Connects ResetLoginPwdActivity's fields to views under a given root and later removes those
 * links. The constructor looks up both password fields and the confirm button, stores them in the
 * target's fields, and routes debounced button clicks to onViewClicked. unbind reverses each step
 * and may run only once, after construction.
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

public class ResetLoginPwdActivity_ViewBinding<T extends ResetLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131689648;

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.pwdVerify = Utils.findRequiredViewAsType(source, R.id.pwd_verify, "field 'pwdVerify'", TextInputEditText.class);
    // One lookup serves both the field and the click listener, so the button is located only once.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onViewClicked'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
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
    // A second unbind throws here instead of touching bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pwd = null;
    target.pwdVerify = null;
    target.bt_confirm = null;

    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
