/*
 * Runs the app from a fresh start through the guide pager to the tabbed main screen. It then
 * relaunches and uses the recorded started intents to check that the guide does not open again. A
 * second test drags the last guide page and counts the screens started.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import net.galvotro.i365.ui.activity.GuideActivity;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The first launch shows the guide, whose enter button opens the four tabs, the home tab
 * loading its banners, notices and nearby shops from the server; the next launch goes straight there.
 */
public class GuideTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideThenTheTabs() throws Exception {
        launch();
        waitFor(GuideActivity.class);
        // The enter button is used on the third page.
        this.<ViewPager>view(R.id.vp).setCurrentItem(2);
        idle();
        click(R.id.bt_enter);
        waitFor(MainActivity.class);
        waitFor("the home tab's shops and notices",
                () -> screenTexts().contains("华强百货") && screenTexts().contains("平台升级公告"));

        click("优品");
        assertFalse(screenTexts().contains("华强百货"));
        click("子公司");
        click("首页");
        assertTrue(screenTexts().contains("华强百货"));
        click("我的");
        waitFor(LoginActivity.class);

        // Only the intents started by the second launch are checked.
        int before = started.size();
        launch();
        waitFor(MainActivity.class);
        assertTrue(started.subList(before, started.size()).stream()
                .noneMatch(i -> i.getComponent().getClassName().equals(GuideActivity.class.getName())));
    }

    @Test
    public void aLongLeftDragOnTheLastPageOpensTheTabsOnce() throws Exception {
        launch();
        waitFor(GuideActivity.class);
        ViewPager pager = view(R.id.vp);
        pager.setCurrentItem(2);
        idle();
        int before = started.size();
        // A press at x 300 then moves to 140, 100 and 60, a 240 px drag to the left with no lift.
        for (int x : new int[]{300, 140, 100, 60}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, x == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        idle();
        // The drag starts exactly one screen, though several move events follow.
        assertEquals(before + 1, started.size());
    }
}
