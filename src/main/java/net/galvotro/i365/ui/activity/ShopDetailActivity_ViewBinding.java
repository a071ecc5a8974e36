/*
 * Connects a ShopDetailActivity to its layout using ButterKnife. The constructor looks up each
 * required view in source by id, stores it in the target's field, and wires the pay button and
 * back layout to onViewClicked. Those two views are also kept in private fields so unbind can
 * detach their listeners later. unbind empties every bound field and may run only once per
 * binding.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.zhy.autolayout.AutoFrameLayout;

import net.galvotro.i365.R;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the pay button so unbind can remove its click listener.
   */
  private View view2131690100;

  /**
   * Keeps the back layout so unbind can remove its click listener.
   */
  private View view2131689836;

  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted text names the field in that error.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", RollPagerView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopTabs = Utils.findRequiredViewAsType(source, R.id.shop_tabs, "field 'shopTabs'", TabLayout.class);
    target.shopPager = Utils.findRequiredViewAsType(source, R.id.shop_pager, "field 'shopPager'", ViewPager.class);
    // This view serves both as a field and as a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.bt_gopay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.bt_gopay, "field 'goPay'", TextView.class);
    view2131690100 = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.back_layout, "field 'layout'", AutoFrameLayout.class);
    view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.shop_introduction, "field 'description'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopImg = null;
    target.shopName = null;
    target.shopTabs = null;
    target.shopPager = null;
    target.goPay = null;
    target.layout = null;
    target.description = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131690100.setOnClickListener(null);
    view2131690100 = null;
    view2131689836.setOnClickListener(null);
    view2131689836 = null;

    this.target = null;
  }
}
