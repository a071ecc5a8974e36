/*
 * Shows one article. init sends the Article from the obj extra under Smashing-page, with the reply
 * parsed by the TypeFactory type TYPE_ARTICLE. handle loads the returned HTML into the WebView.
 */
package net.galvotro.i365.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.util.TypeFactory;

/**
 * A rule or agreement page: the "obj" Article is asked for by id and its content is shown as
 * NoticeDetailActivity shows a notice.
 */
public class ArticleActivity extends BaseActivity implements HandleData<Article> {

    @BindView(R.id.web)
    WebView web;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public BaseRequest getRequest() {
        // The Article parcel carries only its id, so the id is all that reaches the request.
        // Without an obj extra, the body is null.
        return new BaseRequest(getIntent().getParcelableExtra("obj"), TypeFactory.getType(TYPE_ARTICLE), "Smashing-page");
    }

    @Override
    protected String getTitleName() {
        return "详情";
    }

    @Override
    protected void init() {
        handleNoTip(getRequest(), this);
    }

    @Override
    public void handle(Article article) {
        // The base URL lets relative image paths resolve against the server root. The style rule
        // scales images down to the view width. A null content would be shown as the text null.
        web.loadDataWithBaseURL(OtherConfig.BASE_URL, "<style>img{max-width:100%;height:auto;}</style>" +
                article.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void fail() {
    }
}
