/*
 * Connects HonorActivity's annotated fields and click method to its layout. The constructor finds
 * each required view in source and assigns it to the target. A debouncing listener on the honor
 * view forwards clicks to target.onClick. unbind nulls every field, detaches that listener, and
 * throws if called again.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import net.galvotro.i365.R;

public class HonorActivity_ViewBinding<T extends HonorActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the honor view only so unbind can remove its click listener.
   */
  private View view2131689739;

  @UiThread
  public HonorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in the error message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", AutoLinearLayout.class);
    target.mHonorName = Utils.findRequiredViewAsType(source, R.id.honor_name, "field 'mHonorName'", TextView.class);
    target.mGlobal = Utils.findRequiredViewAsType(source, R.id.img_global, "field 'mGlobal'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The honor view is bound only for its click and is not stored in any target field.
    view = Utils.findRequiredView(source, R.id.honor, "method 'onClick'");
    view2131689739 = view;
    // Debouncing drops rapid repeat taps so a double tap does not open two promotion screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mHonorName = null;
    target.mGlobal = null;
    target.mTab = null;
    target.mViewPager = null;

    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    // Clearing target makes a second unbind hit the IllegalStateException above.
    this.target = null;
  }
}
