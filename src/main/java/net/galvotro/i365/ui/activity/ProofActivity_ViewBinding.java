/*
 * Connects ProofActivity to its layout. The constructor finds and casts the submit button and the
 * grid, and sends button clicks to click. unbind clears both fields and the listener, then
 * releases the activity.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ProofActivity_ViewBinding<T extends ProofActivity> implements Unbinder {
  protected T target;

  /**
   * The submit view is kept so unbind can remove the listener set on it.
   */
  private View view2131689662;

  @UiThread
  public ProofActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, for the error raised when bt_submit is
    // missing.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'submit' and method 'click'");
    target.submit = Utils.castView(view, R.id.bt_submit, "field 'submit'", Button.class);
    view2131689662 = view;
    // A debouncing listener ignores clicks that come in quick succession, so one tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit = null;
    target.mGridView = null;

    view2131689662.setOnClickListener(null);
    view2131689662 = null;

    // Cleared last, after the fields and the listener; any later unbind then throws above.
    this.target = null;
  }
}
