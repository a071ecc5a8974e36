/*
 * Binds an IndexPagerAdapter.Holder to the two halves of a pager page. Each of the first and
 * second tiles has an ImageView, a value TextView, a title TextView and the RelativeLayout that
 * wraps them. The constructor assigns all eight fields by resource id from the source view, and
 * unbind clears the eight fields and then the target.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class IndexPagerAdapter$Holder_ViewBinding<T extends IndexPagerAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexPagerAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
    target.firstValue = Utils.findRequiredViewAsType(source, R.id.first_value, "field 'firstValue'", TextView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'firstTitle'", TextView.class);
    // The wrapping RelativeLayouts are looked up as well so the adapter can attach click listeners
    // to whole tiles.
    target.firstIndex = Utils.findRequiredViewAsType(source, R.id.first_index, "field 'firstIndex'", RelativeLayout.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.second_img, "field 'secondImg'", ImageView.class);
    target.secondValue = Utils.findRequiredViewAsType(source, R.id.second_value, "field 'secondValue'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
    target.secondIndex = Utils.findRequiredViewAsType(source, R.id.second_index, "field 'secondIndex'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstImg = null;
    target.firstValue = null;
    target.firstTitle = null;
    target.firstIndex = null;
    target.secondImg = null;
    target.secondValue = null;
    target.secondTitle = null;
    target.secondIndex = null;

    this.target = null;
  }
}
