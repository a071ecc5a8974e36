/*
 * Drives the guarantee, credit, platform and honour screens reached from the "me" tab, checking
 * both what the screens show and the rows the server records. Each test opens or launches the app
 * as a seed phone number and walks the screens through the shared click, type and waitFor helpers.
 * It reassigns the activity field whenever a later step must act on a screen that another has
 * covered. pickIndex works the index picker dialog, using find to reach its list, and changes
 * reads the server's change rows back so a test can see each submitted value in order.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;

import net.galvotro.i365.ui.activity.ActivityIndexWebView;
import net.galvotro.i365.ui.activity.CreditIndexActivity;
import net.galvotro.i365.ui.activity.GIndexChangeActivity;
import net.galvotro.i365.ui.activity.GIndexChangeRecordActivity;
import net.galvotro.i365.ui.activity.GIndexRecordActivity;
import net.galvotro.i365.ui.activity.GIndexSettingActivity;
import net.galvotro.i365.ui.activity.HonorActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.MyGIndexActivity;
import net.galvotro.i365.ui.activity.PlatformIndexActivity;
import net.galvotro.i365.ui.activity.SupervisorPromotionActivity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.stream.Collectors;

/** The guarantee index and its records and change, the credit and platform indexes, honour supervision. */
public class IndexTest extends MeTest {

    /** Opens the index picker, picks the option that shows this text and closes the picker. */
    void pickIndex(String option) throws Exception {
        // The picker is a dialog, so its list is searched for in the dialog window's view tree
        // rather than in the activity's.
        click(R.id.edit_index);
        ListView list = find(dialog().getWindow().getDecorView(), ListView.class);
        // Each row is built afresh from the adapter and matched on its trimmed text; every
        // matching row is clicked, as the loop does not stop at the first one.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (option.equals(texts(row).trim())) {
                list.performItemClick(row, i, i);
            }
        }
        // The pick only reaches the field after the dialog's confirm, and the one-second idle lets
        // the field update before the check below.
        inDialog(R.id.bt_confirm);
        idle(1000);
        assertEquals(option, texts(view(R.id.edit_index)).trim());
    }

    /**
     * Depth-first search: the root itself when it has the type, otherwise the first match found by
     * descending each child fully before the next; null when nothing in the tree matches,
     * including a non-matching root that is not a ViewGroup.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user's guarantee index changes on the server, oldest first. */
    static String changes(String phone) {
        // Change rows are keyed by numeric uid, so the phone is first mapped to its user's uid;
        // after submitting 70 and then 40 the result is "70,40".
        int uid = server.state.user(phone).get("uid").getAsInt();
        return server.state.rows("gindexChanges").filter(c -> c.get("uid").getAsInt() == uid)
                .map(c -> c.get("new_colligate").getAsString()).collect(Collectors.joining(","));
    }

    @Test
    public void setTheGuaranteeIndexAfterRegistrationThenChangeIt() throws Exception {
        launchAs("13800000003");
        // As registration goes on to it (SetLoginPwdActivity, RegisterActivity, BindPhoneActivity).
        activity.startActivity(new Intent(activity, GIndexSettingActivity.class));
        idle();
        GIndexSettingActivity setting = waitFor(GIndexSettingActivity.class);
        // A fresh user's index field reads "0", and seeing it together with the tip shows the
        // setting screen has loaded its data.
        waitFor("the tip and index", () -> screenTexts().contains("G指数设置说明") && "0".equals(texts(view(R.id.edit_index)).trim()));
        click(R.id.text1);
        ActivityIndexWebView insurance = waitFor(ActivityIndexWebView.class);
        assertEquals("http://insurance.example/theft", insurance.getIntent().getStringExtra("url"));
        assertTrue(screenTexts().contains("盗刷险"));
        WebView page = view(R.id.webview);
        String terms = "http://insurance.example/terms";
        // The request is a dynamic proxy whose every method returns the terms Uri, so the client
        // sees that link as the request's URL; the assert needs the client to take the load over.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(terms))));
        // The client loads the link into the same web view itself.
        assertEquals(terms, shadowOf(page).getLastLoadedUrl());

        // The web page covers the setting screen, so the helpers are pointed back at it before
        // picking.
        activity = setting;
        pickIndex("70%");
        click(R.id.bt_submit);
        inDialog(R.id.bt_confirm);
        waitFor("the done dialog", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("指数设置成功"));
        // The first setting is recorded as a change row too, so the single row "70" exists before
        // any change is made.
        assertEquals("70", changes("13800000003"));
        inDialog(R.id.bt_sure);
        idle();
        waitFor(MainActivity.class);

        click("我的");
        waitFor("the me tab", () -> screenTexts().contains("13800000003"));
        click(R.id.bt_guarantee_index);
        waitFor(MyGIndexActivity.class);
        click(R.id.bt_change);
        waitFor(GIndexChangeActivity.class);
        waitFor("the index", () -> "70".equals(texts(view(R.id.edit_index)).trim()) && screenTexts().contains("G指数修改说明"));
        pickIndex("40%");
        click(R.id.bt_submit);
        inDialog(R.id.bt_confirm);
        waitFor("the done dialog", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("指数变更成功"));
        // The change is appended after the first setting, keeping the oldest-first order.
        assertEquals("70,40", changes("13800000003"));
        inDialog(R.id.bt_sure);
        idle();
        waitFor(MyGIndexActivity.class);
        // The my-index screen must show the new value once it is back in front.
        waitFor("the new index", () -> "40".equals(texts(view(R.id.colligate_percent)).trim()));
        click(R.id.bt_change_record);
        waitFor(GIndexChangeRecordActivity.class);
        // The change record lists both rows, so both values appear.
        waitFor("both changes", () -> screenTexts().contains("70") && screenTexts().contains("40"));
    }

    @Test
    public void guaranteeIndexWithItsRecords() throws Exception {
        openMe("13800000001");
        click(R.id.bt_guarantee_index);
        MyGIndexActivity index = waitFor(MyGIndexActivity.class);
        // 20.80 is the sum of the two reward records, 12.50 and 8.30, shown on the records page.
        waitFor("the index", () -> screenTexts().contains("20.80"));
        assertEquals("30", texts(view(R.id.colligate_percent)).trim());

        click(R.id.record_colligate);
        waitFor(GIndexRecordActivity.class);
        waitFor("the reward records", () -> screenTexts().contains("12.50") && screenTexts().contains("8.30"));
        assertTrue(screenTexts().contains("20.80"));

        // Back to the index screen, which the records page covered.
        activity = index;
        click(R.id.bt_change_record);
        waitFor(GIndexChangeRecordActivity.class);
        waitFor("the change records", () -> screenTexts().contains("2019-04-01 10:00:00"));
    }

    @Test
    public void creditIndex() throws Exception {
        openMe("13800000001");
        click(R.id.bt_credit_index);
        waitFor(CreditIndexActivity.class);
        waitFor("the credit figures", () -> "589.53".equals(texts(view(R.id.bank_credit_index)).trim())
                && "612.00".equals(texts(view(R.id.platform_credit_index)).trim()));
    }

    @Test
    public void platformIndexSumsTheUsers() throws Exception {
        // The third seed user's available beans are raised, and the summed figure on name_4 must
        // take them in.
        server.state.user("13800000003").addProperty("sb_available", "500.00");
        openMe("13800000001");
        click(R.id.bt_platform_index);
        waitFor(PlatformIndexActivity.class);
        waitFor("the platform figures", () -> "6500.00".equals(texts(view(R.id.name_4)).trim()));
        assertEquals("1.25", texts(view(R.id.name_1)).trim());
        assertEquals("1000.00", texts(view(R.id.name_5)).trim());
        assertEquals("60.80", texts(view(R.id.name_8)).trim());
        assertEquals("35620.00", texts(view(R.id.name_9)).trim());
    }

    @Test
    public void honourSupervisionAndPromotion() throws Exception {
        openMe("13800000002");
        // The server holds its answers until the pages are up, as a real network is slower than a frame.
        synchronized (server.state) {
            click(R.id.honor);
            waitFor(HonorActivity.class);
        }
        waitFor("the honour and rewards", () -> screenTexts().contains("二星荣誉督导") && screenTexts().contains("+200.00"));
        // The seed's target is 50 and its departments completed 12 + 18.
        assertEquals("50", text(R.id.text1));
        assertEquals("30", text(R.id.text2));
        // 30 completed of the target 50 is the 60% shown.
        assertEquals("60%", text(R.id.text3));
        assertTrue(screenTexts().contains("350.00"));
        // The pager's second page lists the departments, loaded when it is shown.
        this.<ViewPager>view(R.id.viewpager).setCurrentItem(1);
        waitFor("the departments", () -> screenTexts().contains("13900000012"));
        click(R.id.honor);
        waitFor(SupervisorPromotionActivity.class);
        // The two-star honour shown earlier becomes a rating of 2 on the promotion screen.
        assertEquals(2f, this.<RatingBar>view(R.id.stars).getRating(), 0);
    }
}
