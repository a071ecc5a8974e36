/*
 * Connects a category cell's round image and name views to a CateAdapter.Holder, and releases them
 * in unbind. The constructor fills both fields from source. unbind nulls them and forgets the
 * holder, so a second unbind throws IllegalStateException.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;

public class CateAdapter$Holder_ViewBinding<T extends CateAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CateAdapter$Holder_ViewBinding(final T target, View source) {
    this.target = target;

    // The view with id cate_img must be a CircleImageView, or this lookup throws naming the field
    // cateImg.
    target.cateImg = Utils.findRequiredViewAsType(source, R.id.cate_img, "field 'cateImg'", CircleImageView.class);
    target.cateName = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cateImg = null;
    target.cateName = null;

    // With target null, the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
