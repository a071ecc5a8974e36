/*
 * Connects MyGoldBeanIndexActivity's annotated fields to views found under the source view, and
 * sends clicks on its two buttons to its onViewClicked. The constructor looks up each view once
 * and casts it to its declared widget type; unbind later undoes all of it. Unbind may run only
 * once: a second call finds target null and throws.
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

public class MyGoldBeanIndexActivity_ViewBinding<T extends MyGoldBeanIndexActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btRight so unbind can still detach the listener after it has cleared
   * the activity's fields.
   */
  private View btRightView;

  private View btView;

  @UiThread
  public MyGoldBeanIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks
    // bt_right, so a missing id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    btRightView = view;
    // The debouncing listener drops a click that lands before the previous click has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainIndex = Utils.findRequiredViewAsType(source, R.id.main_index, "field 'mainIndex'", TextView.class);
    target.leftIndex = Utils.findRequiredViewAsType(source, R.id.left_index, "field 'leftIndex'", TextView.class);
    target.rightIndex = Utils.findRequiredViewAsType(source, R.id.right_index, "field 'rightIndex'", TextView.class);
    target.recordName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'recordName'", TextView.class);
    target.indexList = Utils.findRequiredViewAsType(source, R.id.index_list, "field 'indexList'", RecordScrollView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    btView = view;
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
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.mainIndex = null;
    target.leftIndex = null;
    target.rightIndex = null;
    target.recordName = null;
    target.indexList = null;
    target.scroll = null;
    target.bt = null;

    // Removing the listeners breaks the link from the views back to the activity, which the
    // anonymous listener classes hold.
    btRightView.setOnClickListener(null);
    btRightView = null;
    btView.setOnClickListener(null);
    btView = null;

    this.target = null;
  }
}
