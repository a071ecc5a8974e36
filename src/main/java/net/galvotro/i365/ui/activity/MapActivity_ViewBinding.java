/*
 * Binds MapActivity's map view and routes clicks on the drive, walk and cycling buttons to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which drops repeat clicks in
 * quick succession. The three button views are kept in fields so unbind can detach their
 * listeners. unbind clears the target's map field and nulls target last, so a second call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import net.galvotro.i365.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  private View view2131689769;

  private View view2131689770;

  private View view2131689771;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the layout lacks the id, so a
    // missing view shows up at bind time rather than later.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view2131689769 = Utils.findRequiredView(source, R.id.drive, "method 'onViewClicked'");
    view2131689769.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131689770 = Utils.findRequiredView(source, R.id.walk, "method 'onViewClicked'");
    view2131689770.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131689771 = Utils.findRequiredView(source, R.id.cycling, "method 'onViewClicked'");
    view2131689771.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;

    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;

    this.target = null;
  }
}
