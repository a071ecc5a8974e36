/*
 * Binds SupervisorPromotionActivity's stars field to the RatingBar with id stars in source, and
 * unbind clears it. Construction fails if that view is missing or is not a RatingBar. A second
 * unbind throws because the target is already null.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class SupervisorPromotionActivity_ViewBinding<T extends SupervisorPromotionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SupervisorPromotionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.stars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'stars'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stars = null;

    this.target = null;
  }
}
