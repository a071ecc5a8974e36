/*
 * Looks up CreditIndexActivity's two text views by id when constructed, and nulls them in unbind.
 * A missing view fails at bind time, and calling unbind a second time throws
 * IllegalStateException.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class CreditIndexActivity_ViewBinding<T extends CreditIndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreditIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bankCreditIndex = Utils.findRequiredViewAsType(source, R.id.bank_credit_index, "field 'bankCreditIndex'", TextView.class);
    target.platformCreditIndex = Utils.findRequiredViewAsType(source, R.id.platform_credit_index, "field 'platformCreditIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, and that is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankCreditIndex = null;
    target.platformCreditIndex = null;

    this.target = null;
  }
}
