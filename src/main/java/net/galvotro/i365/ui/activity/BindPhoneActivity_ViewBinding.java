/*
 * Connects BindPhoneActivity's annotated fields to views in the given layout root and routes
 * clicks on the code, next and refresh buttons to onViewClicked. The constructor finds each view
 * by id, casts it and assigns it into the target. unbind reverses this by clearing those fields
 * and removing the three click listeners, and it may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  protected T target;

  /**
   * These three fields keep the bt_code, bt_next and bt_refresh views so unbind can remove their
   * click listeners.
   */
  private View view2131689661;

  private View view2131689670;

  private View view2131689956;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is absent or has
    // another type, so a layout mismatch shows up at bind time.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'img_head'", CircleImageView.class);
    target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", TextInputEditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    // bt_code is both a field and a click target, so its view is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'bt_code' and method 'onViewClicked'");
    target.bt_code = Utils.castView(view, R.id.bt_code, "field 'bt_code'", TextView.class);
    view2131689661 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", TextView.class);
    view2131689670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCodeLayout = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'imageCodeLayout'", FrameLayout.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    target.code_verify = Utils.findRequiredViewAsType(source, R.id.code_verify, "field 'code_verify'", TextInputEditText.class);
    // bt_refresh has no field on the activity and is bound only for its click.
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
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.img_head = null;
    target.sms_code = null;
    target.user_phone = null;
    target.bt_code = null;
    target.bt_next = null;
    target.imageCodeLayout = null;
    target.img_code = null;
    target.code_verify = null;

    // Removing each listener drops its captured reference to the activity.
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689670.setOnClickListener(null);
    view2131689670 = null;
    view2131689956.setOnClickListener(null);
    view2131689956 = null;
  }
}
