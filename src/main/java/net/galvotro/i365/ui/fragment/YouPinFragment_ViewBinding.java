/*
 * Binds the three view fields of YouPinFragment from its inflated layout and later clears them.
 * The constructor looks up each view by id and throws if a required view is missing or has the
 * wrong type; unbind() sets the fields back to null and drops its target.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.galvotro.i365.R;

public class YouPinFragment_ViewBinding<T extends YouPinFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YouPinFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_youpin, "field 'mWebView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.refreshLayout = null;
    target.view = null;

    this.target = null;
  }
}
