/*
 * Binds EggActivity's title text, right button and WebView by id, and sends clicks on the right
 * button to onViewClicked. unbind nulls the three fields, detaches the listener and then clears
 * target, so a second call throws IllegalStateException.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class EggActivity_ViewBinding<T extends EggActivity> implements Unbinder {
  protected T target;

  private View view2131690109;

  @UiThread
  public EggActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right button is looked up once and serves both as the btRight field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btRight = null;
    target.web = null;

    // Without removing the listener, the button would still reference the activity after
    // unbinding.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;

    this.target = null;
  }
}
