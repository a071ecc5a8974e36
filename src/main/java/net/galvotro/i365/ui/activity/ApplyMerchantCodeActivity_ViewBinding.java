/*
 * Binds the phone and email fields of ApplyMerchantCodeActivity and routes clicks on the confirm
 * button to its no-argument onViewClicked. The button has no field in the activity and is kept
 * only here, so unbind can detach its listener. unbind clears both fields, the listener and the
 * target, and throws if called twice.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ApplyMerchantCodeActivity_ViewBinding<T extends ApplyMerchantCodeActivity> implements Unbinder {
  protected T target;

  private View view2131689648;

  @UiThread
  public ApplyMerchantCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // The button is only found, never cast, because it has a click method but no field.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.email = null;

    // Removing the listener drops the target it captured.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
