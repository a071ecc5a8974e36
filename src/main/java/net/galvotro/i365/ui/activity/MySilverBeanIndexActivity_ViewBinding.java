/*
 * Copies views found in a layout onto the fields of a MySilverBeanIndexActivity and routes clicks
 * on the right button to its onViewClicked. unbind reverses this by clearing each field and
 * detaching the listener. It must follow the constructor and may run only once, because a second
 * call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;
import net.galvotro.i365.widget.RecordScrollView;

public class MySilverBeanIndexActivity_ViewBinding<T extends MySilverBeanIndexActivity> implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btRightView;

  @UiThread
  public MySilverBeanIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is absent from the source
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    btRightView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainIndex = Utils.findRequiredViewAsType(source, R.id.main_index, "field 'mainIndex'", TextView.class);
    target.leftIndex = Utils.findRequiredViewAsType(source, R.id.left_index, "field 'leftIndex'", TextView.class);
    target.rightIndex = Utils.findRequiredViewAsType(source, R.id.right_index, "field 'rightIndex'", TextView.class);
    target.recordName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'recordName'", TextView.class);
    target.indexList = Utils.findRequiredViewAsType(source, R.id.index_list, "field 'indexList'", RecordScrollView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.mainIndex = null;
    target.leftIndex = null;
    target.rightIndex = null;
    target.recordName = null;
    target.indexList = null;
    target.scroll = null;
    target.bt = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    btRightView.setOnClickListener(null);
    btRightView = null;

    this.target = null;
  }
}
