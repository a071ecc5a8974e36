/*
 * Connects a QQDialog to its views. It finds the list in the source view and stores it in qqList,
 * then makes the cancel button call onViewClicked through a debouncing listener. unbind clears the
 * field and the listener, and may run only once.
 */
package net.galvotro.i365.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class QQDialog_ViewBinding<T extends QQDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button, which has no field on the dialog, so that unbind can remove its
   * listener.
   */
  private View view7f0f0158;

  @UiThread
  public QQDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.qqList = Utils.findRequiredViewAsType(source, R.id.qq_list, "field 'qqList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view7f0f0158 = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qqList = null;

    view7f0f0158.setOnClickListener(null);
    view7f0f0158 = null;

    this.target = null;
  }
}
