package net.galvotro.i365.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

/**
 * Opens the https payment page that PayActivity passes as "obj0".
 */
public class H5PayActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected String getTitleName() {
        return "支付";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_pay;
    }

    @Override
    public BaseRequest getRequest() {
        // This screen sends no request of its own; it only shows the page.
        return null;
    }

    @Override
    protected void init() {
        // Scripts are turned on before the page loads, so the first page gets them too.
        web.getSettings().setJavaScriptEnabled(true);
        // The pay page's own redirects stay in this view.
        web.setWebViewClient(new WebViewClient());
        // The url is taken only from the "obj0" extra.
        web.loadUrl(getIntent().getStringExtra("obj0"));
    }
}
