/*
 * Binds SetLoginPwdActivity's two password inputs and its confirm view from the source layout.
 * Clicks on the confirm view reach the activity's no-argument onViewClicked through a debouncing
 * listener. unbind reverses all of this and can run only once per binding.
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

public class SetLoginPwdActivity_ViewBinding<T extends SetLoginPwdActivity> implements Unbinder {
  protected T target;

  private View view2131689648;

  @UiThread
  public SetLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.pwdVerify = Utils.findRequiredViewAsType(source, R.id.pwd_verify, "field 'pwdVerify'", TextInputEditText.class);
    // The confirm view is looked up once, cast to TextView for tv_confirm, and kept in
    // view2131689648 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.bt_confirm, "field 'tv_confirm'", TextView.class);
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
    // After the first unbind target is null, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pwd = null;
    target.pwdVerify = null;
    target.tv_confirm = null;

    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
