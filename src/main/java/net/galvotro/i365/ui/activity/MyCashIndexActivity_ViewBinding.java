/*
 * Connects a MyCashIndexActivity to its layout. It looks up the eight bound views in the source
 * view, and for bt_right and bt it also installs debouncing click listeners. These forward the
 * clicked view to onViewClicked, which tells the two apart by id. unbind nulls every field and
 * detaches both listeners, and it can run only once.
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

public class MyCashIndexActivity_ViewBinding<T extends MyCashIndexActivity> implements Unbinder {
  protected T target;

  private View view2131690109;

  private View view2131689747;

  @UiThread
  public MyCashIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once and then cast to
    // its field type, so a wrong type fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    // view2131690109 keeps bt_right so unbind can remove its listener.
    view2131690109 = view;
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
    // view2131689747 keeps the bt view for the same reason.
    view2131689747 = view;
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
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.mainIndex = null;
    target.leftIndex = null;
    target.rightIndex = null;
    target.recordName = null;
    target.indexList = null;
    target.scroll = null;
    target.bt = null;

    // Clearing the listeners means neither view can reach the activity through its anonymous
    // listener after unbinding.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;

    this.target = null;
  }
}
