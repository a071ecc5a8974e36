package net.galvotro.i365.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

/**
 * A YouPin shop page, the "obj0" url, loaded with the user's YouPin headers.
 */
public class YPShopDetailActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected String getTitleName() {
        // This screen has no title of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yp_shop_detail;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected void init() {
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in place and keep the headers that carry the login.
                view.loadUrl(url, headerForYP());
                // Returning true means the url was already loaded above, so WebView does not load
                // it a second time without the headers.
                return true;
            }
        });
        // The first page gets the same headers as the links opened later.
        web.loadUrl(getIntent().getStringExtra("obj0"), headerForYP());
    }
}
