/*
 * Shows the egg-smashing page in a WebView with JavaScript enabled, loading EGG_URL with the
 * headers from getHeaders. Every link the page follows is reloaded with the same headers, except a
 * URL containing "reLogin", which opens a LoginDialog instead. A progress dialog is shown while
 * each page loads. The right button opens MyAwardActivity, and going back posts a BaseInfoEvent
 * first.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.widget.LoginDialog;

public class EggActivity extends BaseActivity {
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    @Override
    public int getLayoutId() {
        return R.layout.activity_egg;
    }

    @Override
    protected String getTitleName() {
        return "砸金蛋";
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected void init() {
        btRight.setText("中奖记录");
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches means the WebView never loads a URL on its own,
                // so every navigation passes through here and carries the headers.
                if(url.contains("reLogin")){
                    new LoginDialog(getSelf()).show();
                }else {
                    view.loadUrl(url,getHeaders());
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The dialog shown here is dismissed again in onPageFinished.
                showDialogImp();
                super.onPageStarted(view,url,favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialogImp();
                super.onPageFinished(view,url);
            }
        });
        web.loadUrl(EGG_URL,getHeaders());
    }

    @OnClick(R.id.bt_right)
    public void onViewClicked() {
        startActivity(MyAwardActivity.class);
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed, so it goes out while the activity is
        // still open.
        postEvent(new BaseInfoEvent());
        super.onBackPressed();
    }
}
