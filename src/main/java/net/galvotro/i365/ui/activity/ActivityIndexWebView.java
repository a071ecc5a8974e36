/*
 * Shows a web page passed in by intent: the "url" extra is loaded into a WebView with JavaScript
 * on, and the "name" extra becomes the screen title. A loading dialog is shown when each page
 * starts and dismissed when it finishes, and links open inside the same view.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

public class ActivityIndexWebView extends BaseActivity {


    @BindView(R.id.webview)
    WebView webView;

    String url;
    private String name;

    @Override
    protected String getTitleName() {
        return name;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_index_webview;
    }


    @Override
    protected void init() {
        // getStringExtra gives null for an absent extra, so a missing "name" leaves the title
        // null.
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        settings.setDisplayZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation loads the requested address here, in this view.
                webView.loadUrl(request.getUrl().toString());
                // Returning true tells WebView the navigation is handled here, since loadUrl above
                // has already started it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialogImp();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialogImp();
            }
        });

    }

    @Override
    public BaseRequest getRequest() {
        // Returns null: this screen supplies no request object to the base class.
        return null;
    }


}
