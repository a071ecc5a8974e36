/*
 * Connects SettingActivity to its layout. Four text views are assigned to the activity's fields.
 * Eight clickable views each get a debouncing listener that calls onViewClicked(View) with the
 * clicked view, and the activity switches on its id. unbind must run at most once; it clears the
 * four fields, removes all eight listeners and drops the target.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One field per click view, kept only so unbind can remove its listener; none of these views is
   * assigned to the activity.
   */
  private View view2131689895;
  private View view2131689896;
  private View view2131689897;
  private View view2131689898;
  private View view2131689899;
  private View view2131689901;
  private View view2131689903;
  private View view2131689905;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the view is missing or has another type.
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    target.serviceQQ = Utils.findRequiredViewAsType(source, R.id.service_qq, "field 'serviceQQ'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    // The clicked view is passed through unchanged, so the id switch in onViewClicked picks the
    // action for all eight buttons.
    view = Utils.findRequiredView(source, R.id.bt_card, "method 'onViewClicked'");
    view2131689895 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_real_name, "method 'onViewClicked'");
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_pwd, "method 'onViewClicked'");
    view2131689897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_pwd, "method 'onViewClicked'");
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_service, "method 'onViewClicked'");
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_service_qq, "method 'onViewClicked'");
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
    view2131689903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    view2131689905 = view;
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
    // After the first unbind target is null, so a repeat call throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.servicePhone = null;
    target.serviceQQ = null;
    target.versionName = null;
    target.realName = null;

    // Listeners are cleared before the references are nulled; after this the activity's handlers
    // no longer run for these views.
    view2131689895.setOnClickListener(null);
    view2131689895 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689897.setOnClickListener(null);
    view2131689897 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;

    this.target = null;
  }
}
