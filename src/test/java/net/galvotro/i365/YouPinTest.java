/*
 * Checks the web shop tab through Robolectric's ShadowWebView, which records the URL and headers
 * each load asked for without fetching anything. The first test reads the session token from
 * SPUtil and matches it with the server's session. It then calls the tab's WebViewClient directly
 * with links to see which open LoginActivity or YPShopDetailActivity and which stay in the page.
 * After removing the token and posting the EventBus string, it checks that the reload drops the
 * header. The other tests cover a refresh that outlives its fragment, and the JavaScript
 * interfaces looked up by the names the page registered them under.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.galvotro.i365.bean.js.AndroidtoJs;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.YPShopDetailActivity;
import net.galvotro.i365.ui.fragment.YouPinFragment;
import net.galvotro.i365.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/** The web shop tab, whose page is an outside site: its headers, its links and its JavaScript bridge. */
public class YouPinTest extends AppTest {
    /**
     * Every link below is built on this base, and the tab's first load must equal it exactly.
     */
    private static final String SHOP = "https://shop.example/";

    /** The page loads with the session's headers; login, member and other links open their screens; a token change reloads it. */
    @Test
    public void pageCarriesTheSessionAndRoutesLinks() throws Exception {
        launchAs("13800000001");
        click("优品");
        WebView web = view(R.id.web_youpin);
        ShadowWebView page = shadowOf(web);
        String token = SPUtil.getData(app(), "token");
        assertEquals(SHOP, page.getLastLoadedUrl());
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("token"));
        assertEquals("13800000001", server.state.session(token).get("phone").getAsString());

        WebViewClient client = page.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, SHOP + "member/login?back=index"));
        // A login link starts LoginActivity with the extra type set to 4.
        assertEquals(4, waitFor(LoginActivity.class).getIntent().getIntExtra("type", 0));
        client.shouldOverrideUrlLoading(web, SHOP + "member/index");
        assertEquals(SHOP + "member/index", waitFor(YPShopDetailActivity.class).getIntent().getStringExtra("obj0"));
        client.shouldOverrideUrlLoading(web, SHOP + "goods/8");
        idle();
        assertEquals(SHOP + "goods/8", activity.getIntent().getStringExtra("obj0"));
        // The count of started intents is kept so that the bare shop URL can be shown to start
        // nothing.
        int opened = started.size();
        client.shouldOverrideUrlLoading(web, SHOP);
        idle();
        assertEquals(opened, started.size());

        SPUtil.remove(app(), "token");
        EventBus.getDefault().post("webViewToken");
        // These are checked right after the post, with no looper idle, so the reload must happen
        // while the event is delivered.
        assertEquals(SHOP, page.getLastLoadedUrl());
        assertFalse(page.getLastAdditionalHttpHeaders().containsKey("token"));
        // With no token, a member link loads in the page itself instead of opening
        // YPShopDetailActivity, and the started count stays unchanged.
        client.shouldOverrideUrlLoading(web, SHOP + "member/index");
        idle();
        assertEquals(SHOP + "member/index", page.getLastLoadedUrl());
        assertEquals(opened, started.size());
    }

    /** A pull on the page, whose view then goes within the second the refresh waits: the gone view is left alone. */
    @Test
    public void refreshOutlivedByItsView() throws Exception {
        launchAs("13800000001");
        // Idling first lets the tab finish loading before the pull starts.
        idle(1500);
        this.<TwinklingRefreshLayout>view(R.id.refresh).startRefresh();
        idle();
        FragmentManager pages = ((FragmentActivity) activity).getSupportFragmentManager();
        // The fragment list is copied, because removing a fragment while iterating the manager's
        // own list would change that list.
        for (Fragment page : new ArrayList<>(pages.getFragments())) {
            if (page instanceof YouPinFragment) {
                pages.beginTransaction().remove(page).commitNow();
            }
        }
        // Idling past the refresh's one-second wait runs its delayed work after the fragment is
        // gone, and the test passes as long as nothing throws.
        idle(1500);
    }

    /** The page's calls: dial a number, copy a text, share a product (Weibo needs its app). */
    @Test
    public void javaScriptBridgeDialsCopiesAndShares() throws Exception {
        launchAs("13800000001");
        ShadowWebView page = shadowOf(this.<WebView>view(R.id.web_youpin));
        ((AndroidtoJs) page.getJavascriptInterface("webViewCallPhone"))
                .call("{\"function\":\"call\",\"parameters\":\"400-800-3650\",\"handlerInterface\":\"webViewCallPhone\"}");
        idle();
        Intent dial = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-3650", dial.getDataString());

        ((AndroidtoJs) page.getJavascriptInterface("webViewCopy")).couponCopy("{\"parameters\":\"YP2019\"}");
        assertEquals("复制成功", toast());
        assertEquals("YP2019", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        AndroidtoJs share = (AndroidtoJs) page.getJavascriptInterface("webViewProductShare");
        String product = "{\"parameters\":{\"message\":\"好物\",\"title\":\"优品\",\"imgUrl\":\"" + SHOP
                + "1.png\",\"shareUrl\":\"" + SHOP + "goods/1\",\"type\":%d}}";
        share.productShare(String.format(product, 0));
        idle();
        assertEquals("复制成功", toast());
        share.productShare(String.format(product, 3));
        assertEquals("您未安装新浪微博", toast());
    }
}
