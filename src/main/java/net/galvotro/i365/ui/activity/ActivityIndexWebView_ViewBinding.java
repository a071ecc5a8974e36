/*
 * Binds ActivityIndexWebView's webView field to the R.id.webview view when constructed and clears
 * it in unbind. The target is kept only between the two.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ActivityIndexWebView_ViewBinding<T extends ActivityIndexWebView> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityIndexWebView_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
