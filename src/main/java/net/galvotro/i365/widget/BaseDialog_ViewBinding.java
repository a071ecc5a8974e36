/*
 * Binds BaseDialog's title and content TextViews and routes both buttons to onClick, which tells
 * them apart by id. Each view found is cleared and each listener set is removed again in unbind.
 * After that the target is null, so another unbind throws IllegalStateException.
 */
package net.galvotro.i365.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class BaseDialog_ViewBinding<T extends BaseDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the cancel listener.
   */
  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public BaseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    viewCancel = view;
    // Debounced: a tap that follows another too quickly is dropped, so a fast double tap does not
    // run toCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;

    // The listeners go before the fields are dropped, so no tap can reach a dialog whose fields
    // are null.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
