/*
 * Shows a shop web page in a WebView inside a pull-to-refresh layout and turns the page's link
 * taps into app screens. init() sets up the refresh header, the WebView settings and script
 * bridges, then loads the home URL with the headers from headerForYP(). It also installs a client
 * that cancels navigation and routes it instead. A pull, or a "webViewToken" string on the event
 * bus, reloads the home URL with freshly built headers. onDestroyView() tears the WebView down and
 * nulls the field, and the delayed refresh checks that field before use.
 */
package net.galvotro.i365.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import net.galvotro.i365.BuildConfig;
import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.bean.js.AndroidtoJs;
import net.galvotro.i365.config.App;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.YPShopDetailActivity;
import net.galvotro.i365.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;

public class YouPinFragment extends BaseFragment {

    @BindView(R.id.web_youpin)
    WebView mWebView;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Spacer view that init() resizes to the status bar height.
     */
    @BindView(R.id.view)
    View view;

    /**
     * Settings of mWebView, read once in init() and changed only there.
     */
    private WebSettings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youpin;
    }

    @Override
    protected void init() {

        registerEventBus();
        refreshLayout.startRefresh();
        ProgressLayout headerView = new ProgressLayout(getBaseActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(200);
        refreshLayout.setOverScrollHeight(170);
        refreshLayout.setEnableLoadmore(false);
        headerView.setColorSchemeResources(R.color.color_f63, R.color.Orange, R.color.Yellow, R.color.Green);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload waits one second on a Handler tied to this thread's looper. The view
                // may be destroyed by then, so mWebView is checked for null, while
                // finishRefreshing() runs in both cases so the refresh indicator is closed either
                // way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("https://shop.example/", getBaseActivity().headerForYP());
                        }
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }
        });

        settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        // web页面建议设置允许
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // web页面建议设置允许;顾名思义该方法为设置页面使用宽视图端口;设置即可自适应屏幕，缩放操作
        settings.setUseWideViewPort(true);
        // web页面建议设置允许;顾名思义该方法为直接显示页面概览,会根据页面大小自适应显示
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // 默认设置 true 允许加载图片
        settings.setLoadsImagesAutomatically(true);
        // 使用默认的WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient());


        // Three separate AndroidtoJs objects are exposed to page scripts under three global names,
        // which page JavaScript uses to call them.
        mWebView.addJavascriptInterface(new AndroidtoJs(getBaseActivity()), "webViewProductShare");
        mWebView.addJavascriptInterface(new AndroidtoJs(getBaseActivity()), "webViewCopy");
        mWebView.addJavascriptInterface(new AndroidtoJs(getBaseActivity()), "webViewCallPhone");
        // setWebContentsDebuggingEnabled exists only from API 19 (KitKat), so the version check
        // guards older devices; the call also runs only in debug builds.
        if (BuildConfig.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.loadUrl("https://shop.example/", getBaseActivity().headerForYP());
        mWebView.setWebViewClient(new WebViewClient() {
            // 页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The dialog shown at each page start is dismissed in onPageFinished(), so these
                // two calls must stay paired.
                getBaseActivity().showDialogImp();
            }

            //页面重定向

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.i(url);

                // A URL containing "member/login" opens LoginActivity, and the exact home URL is
                // ignored. A "member/index" URL is loaded in place with the headers when
                // getToken() is null, and otherwise opens in YPShopDetailActivity; any other URL
                // also opens YPShopDetailActivity. Login is tested first, so a URL matching both
                // paths goes to login.
                if (url.contains("member/login")) {
                    getBaseActivity().startActivity(4, LoginActivity.class);
                } else if (!"https://shop.example/".equals(url)) {
                    if (url.contains("member/index")) {
                        if (getBaseActivity().getToken() == null) {
                            view.loadUrl(url, getBaseActivity().headerForYP());
                        } else {
                            getBaseActivity().startActivity(0, YPShopDetailActivity.class, url);
                        }
                    } else {
                        getBaseActivity().startActivity(0, YPShopDetailActivity.class, url);
                    }
                }


                // Returning true for every URL means the WebView never follows a link by itself;
                // only the explicit view.loadUrl() above changes this page.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getBaseActivity().dismissDialogImp();
            }


        });
        // Only the height is overridden, to App.statusBarHeight; the width stays MATCH_PARENT, and
        // the view is painted black.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = App.statusBarHeight;
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.black));
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Back steps to the previous page only on key-down and only when history exists;
                // returning false otherwise lets the back press pass on to the host.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    public void onDestroyView() {

        // The view is blanked and its history cleared, detached from its parent, and only then
        // destroyed. Nulling the field afterwards makes a pending refresh Runnable skip its
        // reload.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Subscribe
    public void receiveWebViewToken(String event) {
        // Any String posted on the bus reaches this method, but only "webViewToken" triggers a
        // reload, which rebuilds the request headers through headerForYP().
        if ("webViewToken".equals(event)) {
            mWebView.loadUrl("https://shop.example/", getBaseActivity().headerForYP());
        }
    }
}
