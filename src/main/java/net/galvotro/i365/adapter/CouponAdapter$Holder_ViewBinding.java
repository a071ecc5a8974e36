/*
 * Connects a coupon row's background image, end time, use button, and used mark to a
 * CouponAdapter.Holder, and releases them in unbind. Both bg and usedMark must be ImageViews, and
 * endTime and btUse TextViews. unbind nulls the four fields and target, so a second call throws
 * IllegalStateException.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class CouponAdapter$Holder_ViewBinding<T extends CouponAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$Holder_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, naming the field.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.btUse = Utils.findRequiredViewAsType(source, R.id.bt_use, "field 'btUse'", TextView.class);
    target.usedMark = Utils.findRequiredViewAsType(source, R.id.used_mark, "field 'usedMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg = null;
    target.endTime = null;
    target.btUse = null;
    target.usedMark = null;

    // Once target is null, the guard at the top of unbind rejects later calls.
    this.target = null;
  }
}
