/*
 * Binds CateActivity's title text, search button and category list from the source layout.
 * Debounced clicks on the button go to the activity's no-argument onViewClicked. The button is
 * also kept in view2131690109 so unbind can remove its listener before clearing the activity's
 * fields and target; a second unbind throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class CateActivity_ViewBinding<T extends CateActivity> implements Unbinder {
  protected T target;

  private View view2131690109;

  @UiThread
  public CateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, matching the activity's handler, which serves only this button.
        target.onViewClicked();
      }
    });
    target.cateList = Utils.findRequiredViewAsType(source, R.id.cate_list, "field 'cateList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btRight = null;
    target.cateList = null;

    view2131690109.setOnClickListener(null);
    view2131690109 = null;

    this.target = null;
  }
}
