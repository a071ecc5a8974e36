/*
 * Connects a QRCodeDialog to its views. It finds the image view and stores it in img, then gives
 * the cancel and confirm buttons each a debouncing listener that passes the clicked view to
 * onClick. unbind clears the field and both listeners.
 */
package net.galvotro.i365.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class QRCodeDialog_ViewBinding<T extends QRCodeDialog> implements Unbinder {
  protected T target;

  private View view7f0f0158;

  private View view7f0f00b0;

  @UiThread
  public QRCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for both buttons; each button is copied to its own field before
    // the next lookup overwrites the variable.
    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view7f0f0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick can tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view7f0f00b0 = view;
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
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    view7f0f0158.setOnClickListener(null);
    view7f0f0158 = null;
    view7f0f00b0.setOnClickListener(null);
    view7f0f00b0 = null;

    this.target = null;
  }
}
