package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.ui.activity.EggActivity;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.MyAwardActivity;
import net.galvotro.i365.ui.activity.MyTicketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Gold-bean tickets, the egg game page, my prizes and using a coupon. */
public class PrizeTest extends AppTest {

    /** Me → my gold-bean tickets: the value, the hammers, both record tabs; the hammer opens the egg game. */
    @Test
    public void showsTicketsAndRecords() throws Exception {
        openMe("13800000001");
        click(R.id.bt_goldbeanticket);
        waitFor(MyTicketActivity.class);
        waitFor("the records", () -> screenTexts().contains("获得日期"));
        // The ticket value and the hammer count, joined by a space.
        assertEquals("30.00 金锤 3", text(R.id.value) + " " + text(R.id.gold_hammer));
        // A spent record shows a negative amount.
        assertTrue(screenTexts().contains("金豆券兑换金豆\n\n2019-05-10 15:20:00\n-40"));
        assertTrue(screenTexts().contains("分享奖励\n20\n获得日期：2019-05-08 09:30:00\n"
                + "砸金蛋获得金豆券\n50\n获得日期：2019-05-01 10:00:00"));
        click(R.id.gold_hammer);
        waitFor(EggActivity.class);
    }

    /**
     * The home tab's egg opens the backend's game page with the session headers; with a
     * stale session the page links to reLogin, which the app answers with the login dialog.
     */
    @Test
    public void eggGamePage() throws Exception {
        Activity home = launchAs("13800000001");
        click(R.id.fab);
        waitFor(EggActivity.class);
        ShadowWebView web = shadowOf(this.<WebView>view(R.id.web));
        assertEquals(OtherConfig.BASE_URL + "Site/Gold/appgames", web.getLastLoadedUrl());
        // The page shows the hammer count because it is fetched with the session headers.
        assertTrue(page(web).contains("金锤 3"));
        click(R.id.bt_right);
        waitFor(MyAwardActivity.class);

        server.reset(); // the session ends on the server
        activity = home;
        // A fresh egg screen loads the page again, now with a session the server no longer has.
        click(R.id.fab);
        waitFor(EggActivity.class);
        web = shadowOf(this.<WebView>view(R.id.web));
        // The first link on the page is the reLogin one.
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(page(web));
        assertTrue(link.find() && link.group(1).contains("reLogin"));
        // Passing the link to the client is what a tap on it would do.
        web.getWebViewClient().shouldOverrideUrlLoading(view(R.id.web), link.group(1));
        idle();
        assertEquals("您未登录或登录已失效，去登录？", texts(dialog().findViewById(R.id.tv_content)).trim());
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor(LoginActivity.class);
    }

    /** Me → my prizes: gold-bean prizes and coupons; using one marks it used, an expired one is refused. */
    @Test
    public void usesACoupon() throws Exception {
        openMe("13800000001");
        click(R.id.bt_egg_award);
        waitFor(MyAwardActivity.class);
        waitFor("the prizes", () -> screenTexts().contains("有效期"));
        assertTrue(screenTexts().contains("2019-05-01 10:00:00\n20.00"));
        // The valid unused coupon comes before the used one and the expired one, so the first use
        // button is the valid coupon's.
        assertTrue(screenTexts().contains("有效期：2099-12-31\n使用\n使用时间：2019-04-25 12:00:00\n有效期：2019-04-30\n使用"));
        click("使用");
        assertEquals("确认要执行此操作？", texts(dialog().findViewById(R.id.tv_content)).trim());
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor("the coupon used", () -> screenTexts().contains("有效期：2099-12-31\n使用时间"));
        JsonObject coupon = server.state.find("awards", "id", 2);
        // Status 2 and a use time mark award 2 used.
        assertTrue(coupon.get("status").getAsInt() == 2 && !coupon.get("use_time").getAsString().isEmpty());

        // With award 2 used, the first use button left is the expired coupon's.
        click("使用");
        click(dialog().findViewById(R.id.bt_confirm));
        // Nothing on screen changes on a refusal, so a fixed idle is used instead of a wait.
        idle(500);
        assertTrue(screenTexts().contains("有效期：2019-04-30\n使用"));
        // The expired coupon keeps status 1.
        assertEquals(1, server.state.find("awards", "id", 4).get("status").getAsInt());
    }

    /** The page the web view loaded, fetched with the headers it sent, as the web view does. */
    private static String page(ShadowWebView web) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection();
        // Copying the web view's headers lets the server see the same session.
        web.getLastAdditionalHttpHeaders().forEach(http::setRequestProperty);
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
