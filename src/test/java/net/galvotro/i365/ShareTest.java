/*
 * Drives the partner share screens through MeTest's helpers, each test opening the me tab as the
 * seeded phone 13800000002. The first test takes the code image that the share screen saves to
 * external storage and copies it under the scanner's file name. It then hands the scanner's result
 * back to the main activity by hand, so the register screen opens with the referrer's phone filled
 * in. The second test moves the rewards ViewPager through its three tabs and waits for each tab's
 * totals.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.google.zxing.client.android.CaptureActivity;

import net.galvotro.i365.ui.activity.MyShareActivity;
import net.galvotro.i365.ui.activity.RegisterActivity;
import net.galvotro.i365.ui.activity.ShareAwardActivity;
import net.galvotro.i365.ui.activity.ShareRecordActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A partner's invitation, the users it brought, and the rewards from them. */
public class ShareTest extends MeTest {

    @Test
    public void shareTheInvitationWhoseSavedCodeRegistersAReferredUser() throws Exception {
        main = openMe("13800000002");
        click(R.id.bt_share);
        MyShareActivity share = waitFor(MyShareActivity.class);
        waitFor("the share number", () -> screenTexts().contains("我的分享号:138****0002"));
        // The share screen writes its code image to this file, and the scan step later copies it,
        // so it must not be empty.
        File saved = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
        assertTrue(saved.length() > 0);
        click(R.id.wechat);
        // No Weibo app is installed under Robolectric, so sharing there only shows this toast.
        click(R.id.sina);
        assertEquals("您未安装新浪微博", toast());

        click(R.id.bt_right);
        waitFor(ShareRecordActivity.class);
        waitFor("the referred user", () -> screenTexts().contains("合伙人   13800000001"));
        assertTrue(screenTexts().contains("累计分享合伙人\n1\n"));
        assertTrue(screenTexts().contains("会员"));

        // Someone scans the saved code from the home tab.
        Files.copy(saved.toPath(), new File(Environment.getExternalStorageDirectory(), CaptureActivity.SCAN_FILE_NAME).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The click and view helpers act on the current activity, so it is pointed back at the
        // main screen after the share screens.
        activity = main;
        click("首页");
        click(R.id.bt_scan);
        CaptureActivity scanner = waitFor(CaptureActivity.class);
        // Robolectric does not deliver activity results by itself, so the scanner's result code
        // and intent are passed to the main activity as if the scanner had finished.
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Running the looper lets the result handling start the register screen before it is
        // waited for.
        idle();
        waitFor(RegisterActivity.class);
        assertEquals("13800000002", texts(view(R.id.recommend_phone)).trim());
    }

    @Test
    public void shareRewardsInThreeTabs() throws Exception {
        main = openMe("13800000002");
        click(R.id.bt_share_award);
        waitFor(ShareAwardActivity.class);
        waitFor("the silver bean rewards", () -> screenTexts().contains("累计奖励银豆指数\n18.80\n")
                && screenTexts().contains("奖励银豆 12.00"));
        assertTrue(screenTexts().contains("合伙人 13800000001"));
        // Page 1 holds the gold bean rewards, and page 2 below holds the ticket rewards.
        this.<ViewPager>view(R.id.pagers).setCurrentItem(1);
        waitFor("the gold bean rewards", () -> screenTexts().contains("累计奖励金豆指数\n0.68\n")
                && screenTexts().contains("奖励金豆 0.68"));
        this.<ViewPager>view(R.id.pagers).setCurrentItem(2);
        waitFor("the ticket rewards", () -> screenTexts().contains("合伙人13800000001消费满100"));
        assertTrue(screenTexts().contains("2\n1\n"));
    }
}
