/*
 * Connects a NewBaseDialog to its views. The constructor finds the message text and the button in
 * the source view, stores them in the dialog's fields, and makes button clicks call the dialog's
 * click method. unbind reverses all of this and may run only once.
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

public class NewBaseDialog_ViewBinding<T extends NewBaseDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view7f0f024a;

  @UiThread
  public NewBaseDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'content'", TextView.class);
    // Fetched as a plain View first because the same view serves both the sure field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'sure' and method 'click'");
    target.sure = Utils.castView(view, R.id.bt_sure, "field 'sure'", TextView.class);
    view7f0f024a = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // normally calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.sure = null;

    // Removing the listener drops the button's reference to the dialog through the anonymous
    // listener.
    view7f0f024a.setOnClickListener(null);
    view7f0f024a = null;

    this.target = null;
  }
}
