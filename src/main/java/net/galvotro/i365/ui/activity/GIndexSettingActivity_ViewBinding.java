/*
 * Binds a GIndexSettingActivity to its layout. The constructor fills the activity's btRight, tip
 * and index fields from views found by id. It then routes clicks on seven views, including
 * bt_submit and text1 to text4, to onViewClicked(View), where the activity tells them apart by
 * view id. The clickable views are also held here so unbind can detach their listeners. unbind
 * clears the fields and listeners once and throws on any later call.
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

public class GIndexSettingActivity_ViewBinding<T extends GIndexSettingActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is what the guard at the start of unbind checks.
   */
  protected T target;

  /**
   * This view field and the six below exist only so unbind can reach each clicked view again and
   * remove its listener.
   */
  private View view2131690109;

  private View view2131689724;

  private View view2131689725;

  private View view2131689726;

  private View view2131689727;

  private View view2131689728;

  private View view2131689662;

  @UiThread
  public GIndexSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the IllegalStateException thrown when bt_right is missing
    // from the layout, so a broken layout is reported at bind time.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131690109 = view;
    // The debouncing listener drops clicks that follow each other too quickly, so one tap cannot
    // open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_index, "field 'index' and method 'onViewClicked'");
    target.index = Utils.castView(view, R.id.edit_index, "field 'index'", TextView.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views and bt_submit get click listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "method 'onViewClicked'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "method 'onViewClicked'");
    view2131689728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131689662 = view;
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
    // Calling unbind a second time fails here instead of dereferencing views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.tip = null;
    target.index = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;

    // Clearing target last marks the binding as released for the guard above.
    this.target = null;
  }
}
