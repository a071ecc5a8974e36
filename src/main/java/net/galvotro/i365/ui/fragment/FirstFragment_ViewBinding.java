/*
 * Connects FirstFragment's layout to the fragment. The constructor looks up each required view
 * under the given root and assigns the seven view fields. It also attaches click listeners: fab,
 * location, search, scan, more and bt_yp clicks go to onViewClicked, and the upgrade, share,
 * guarantee and shop buttons go to onBtClicked. unbind runs once, nulling the fragment's view
 * fields and detaching every listener. The fragment's delayed refresh callbacks test btRefresh for
 * null to notice that this has happened.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import net.galvotro.i365.R;

public class FirstFragment_ViewBinding<T extends FirstFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value tells unbind that the bindings were
   * already released.
   */
  protected T target;

  /**
   * There is one reference per clickable view, kept only so unbind can remove its listener; eight
   * of the ten have no field on the fragment.
   */
  private View fabView;

  private View locationView;

  private View btSearchView;

  private View btScanView;

  private View btMoreView;

  private View btYpView;

  private View btUpgradeView;

  private View btShareView;

  private View btGuaranteeView;

  private View btShopView;

  @UiThread
  public FirstFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.banners = Utils.findRequiredViewAsType(view, R.id.banners, "field 'banners'", RollPagerView.class);
    // view2 is reused for each clickable view: it is looked up once, cast into the fragment's
    // field where there is one, remembered for unbind, and then given a listener.
    View view2 = Utils.findRequiredView(view, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view2, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view2;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, so a quick double tap calls the handler only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view2, R.id.location, "field 'location'", TextView.class);
    locationView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.announcement = Utils.findRequiredViewAsType(view, R.id.announcement, "field 'announcement'", VerticalViewPager.class);
    target.shopList = Utils.findRequiredViewAsType(view, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.btRefresh = Utils.findRequiredViewAsType(view, R.id.bt_refresh, "field 'btRefresh'", TwinklingRefreshLayout.class);
    view2 = Utils.findRequiredView(view, R.id.bt_search, "method 'onViewClicked'");
    btSearchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.bt_scan, "method 'onViewClicked'");
    btScanView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.bt_more, "method 'onViewClicked'");
    btMoreView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.bt_yp, "method 'onViewClicked'");
    btYpView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four account buttons call onBtClicked, which checks the login token and user info before
    // choosing a screen.
    view2 = Utils.findRequiredView(view, R.id.bt_upgrade, "method 'onBtClicked'");
    btUpgradeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.bt_share, "method 'onBtClicked'");
    btShareView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.bt_guarantee, "method 'onBtClicked'");
    btGuaranteeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.bt_shop, "method 'onBtClicked'");
    btShopView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banners = null;
    target.fab = null;
    target.location = null;
    target.announcement = null;
    target.shopList = null;
    target.scroll = null;
    // btRefresh becoming null here is what the fragment's delayed load-more and refresh runnables
    // check before touching the layout.
    target.btRefresh = null;

    // Each listener is detached before its reference is dropped, so no view keeps calling into the
    // released fragment.
    fabView.setOnClickListener(null);
    fabView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btScanView.setOnClickListener(null);
    btScanView = null;
    btMoreView.setOnClickListener(null);
    btMoreView = null;
    btYpView.setOnClickListener(null);
    btYpView = null;
    btUpgradeView.setOnClickListener(null);
    btUpgradeView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btGuaranteeView.setOnClickListener(null);
    btGuaranteeView = null;
    btShopView.setOnClickListener(null);
    btShopView = null;

    this.target = null;
  }
}
