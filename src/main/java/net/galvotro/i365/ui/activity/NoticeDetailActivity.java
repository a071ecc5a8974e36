/*
 * Shows one PlatformNotice, taken from the "obj" intent extra, as HTML in a WebView, with the
 * notice's title as the screen title. The notice is read in init, so any use of it before init
 * runs would fail.
 */
package net.galvotro.i365.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.response.PlatformNotice;
import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.util.LogUtils;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    PlatformNotice notice;

    @Override
    protected String getTitleName() {
        // Throws a NullPointerException if called before init has assigned notice.
        return notice.getArticleTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public BaseRequest getRequest() {
        // Returns null because this screen loads no data from the server.
        return null;
    }

    @Override
    protected void init() {
        notice = getIntent().getParcelableExtra("obj");
        LogUtils.e(notice.getArticleContent());
        // The prepended style scales images to at most the view's width, and relative links in the
        // content resolve against BASE_URL.
        web.loadDataWithBaseURL(OtherConfig.BASE_URL, "<style>img{max-width:100%;height:auto;}</style>" +
                notice.getArticleContent(), "text/html", "utf-8", null);
    }
}
