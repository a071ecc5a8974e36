/*
 * Binds EditShopInfoActivity's save button and input field, and routes the button's clicks to
 * onViewClicked. unbind clears both fields and the listener, and throws IllegalStateException if
 * called again.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class EditShopInfoActivity_ViewBinding<T extends EditShopInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131690109;

  @UiThread
  public EditShopInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the btRight field and the click handler, so the button is found
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.editInfo = null;

    view2131690109.setOnClickListener(null);
    view2131690109 = null;

    this.target = null;
  }
}
