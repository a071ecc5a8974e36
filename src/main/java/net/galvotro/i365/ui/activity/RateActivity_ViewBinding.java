/*
 * Attaches RateActivity's right button, shop image, rating bar and comment field, and sends button
 * clicks to onViewClicked. unbind nulls the four fields, takes the click listener off and releases
 * the activity.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class RateActivity_ViewBinding<T extends RateActivity> implements Unbinder {
  protected T target;

  /**
   * The right button is kept so unbind can take its click listener off.
   */
  private View view2131690109;

  @UiThread
  public RateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, for the error raised when bt_right is
    // missing.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131690109 = view;
    // Debounced, so rapid repeated taps do not each start a submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.rateScore = Utils.findRequiredViewAsType(source, R.id.rate_score, "field 'rateScore'", RatingBar.class);
    target.rateContent = Utils.findRequiredViewAsType(source, R.id.rate_content, "field 'rateContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.shopImg = null;
    target.rateScore = null;
    target.rateContent = null;

    // The anonymous listener captures target, so it is removed too, not only the fields.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;

    this.target = null;
  }
}
