/*
 * Binds FindPayPwdActivity's views by id from a source view into the activity's fields, and routes
 * clicks on the next, code and refresh buttons to its onViewClicked through debouncing listeners.
 * Each view given a listener is also kept in a private field so unbind can detach it. unbind nulls
 * the seven bound fields, clears the three listeners and drops the target, so calling it twice
 * throws IllegalStateException.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class FindPayPwdActivity_ViewBinding<T extends FindPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold only the views given listeners; the refresh button is tracked here although
   * the activity has no field for it.
   */
  private View view2131689661;

  private View view2131689670;

  private View view2131689956;

  @UiThread
  public FindPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", TextInputEditText.class);
    // One lookup serves both the btNext field and its click listener; a missing id makes
    // findRequiredView fail with this description in the error.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", TextView.class);
    view2131689670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCodeLayout = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCodeLayout'", FrameLayout.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.code_verify, "field 'verifyCode'", TextInputEditText.class);
    // The refresh button gets only a listener, with no activity field bound.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
    view2131689956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userPhone = null;
    target.smsCode = null;
    target.btNext = null;
    target.btCode = null;
    target.imageCodeLayout = null;
    target.img_code = null;
    target.verifyCode = null;

    // Detaching listeners stops clicks from reaching the activity after unbind.
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689956.setOnClickListener(null);
    view2131689956 = null;

    this.target = null;
  }
}
