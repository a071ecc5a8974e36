/*
 * Exercises the main screen's home and subsidiaries tabs, and the screens they open, against the
 * test server's shops, notices and subsidiaries, mostly as 13800000001 starting in 福田区. Tests read
 * views straight from the screens: RecyclerView adapters, ViewPager pages and ListView rows. They
 * set the shared activity field back to the main screen whenever a later step must act there. Two
 * statics keep state between launches: the district in LocationOb and the user in UserInfoSingle.
 * A @Before clears both, and tests clear the user again whenever they switch user or change the
 * user's server row. pullUp and clickRow simulate a user's touches.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import net.galvotro.i365.adapter.BannerAdapter;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.ui.activity.BusinessCertification2Activity;
import net.galvotro.i365.ui.activity.CompanySearchActivity;
import net.galvotro.i365.ui.activity.LocationActivity;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.MyGIndexActivity;
import net.galvotro.i365.ui.activity.MyShareActivity;
import net.galvotro.i365.ui.activity.MyShopActivity;
import net.galvotro.i365.ui.activity.NoticeDetailActivity;
import net.galvotro.i365.ui.activity.PlatformNoticeActivity;
import net.galvotro.i365.ui.activity.ShopDetailActivity;
import net.galvotro.i365.ui.activity.UpdateActivity;
import net.galvotro.i365.util.SPUtil;

import org.junit.Before;
import org.junit.Test;

/** The home tab, the district picker, the platform notices and the subsidiaries tab. */
public class HomeTest extends AppTest {

    @Before
    public void forgetDistrictAndUser() {
        // Without this reset, a district picked in one test would carry into the next test's shop
        // and subsidiary lists.
        LocationOb.setDistrict(null);
        UserInfoSingle.setBaseInfo(null);
    }

    /** Banners, the rotating notices and the 福田区 shops by sales, a page at a time; a row opens the shop. */
    @Test
    public void homeShowsBannersNoticesAndShopsBySales() throws Exception {
        launchAs("13800000001");
        RecyclerView shops = view(R.id.shop_list);
        // The first page holds 10 shops, ordered by sales.
        waitFor("the shops", () -> shops.getAdapter().getItemCount() == 10);
        assertTrue(texts(shops.getChildAt(0)).startsWith("华强百货"));
        assertTrue(texts(shops.getChildAt(1)).startsWith("潮汕砂锅粥"));
        // Counted through getRealCount of the BannerAdapter on the ViewPager inside the
        // RollPagerView: 3 banners.
        assertEquals(3, ((BannerAdapter) ((ViewPager) this.<RollPagerView>view(R.id.banners).getChildAt(0)).getAdapter()).getRealCount());
        VerticalViewPager notices = view(R.id.announcement);
        assertEquals(3, notices.getAdapter().getCount());
        assertTrue(texts(notices).contains("平台升级公告"));
        // Three seconds of idle time move the notice pager to item 1.
        idle(3000);
        assertEquals(1, notices.getCurrentItem());

        // The list is scrolled to the bottom before the pull up that loads the next page; the
        // second page adds 2 shops, for 12 in all.
        this.<NestedScrollView>view(R.id.scroll).fullScroll(View.FOCUS_DOWN);
        pullUp(view(R.id.bt_refresh));
        waitFor("the second page", () -> shops.getAdapter().getItemCount() == 12);
        assertTrue(texts(shops.getChildAt(11)).startsWith("启航英语"));
        // A refresh drops back to the first page's 10; loading more again gives 12 once more, not
        // 14, so paging restarts after a refresh.
        this.<TwinklingRefreshLayout>view(R.id.bt_refresh).startRefresh();
        waitFor("the first page again", () -> shops.getAdapter().getItemCount() == 10);
        this.<NestedScrollView>view(R.id.scroll).fullScroll(View.FOCUS_DOWN);
        pullUp(view(R.id.bt_refresh));
        waitFor("the second page once", () -> shops.getAdapter().getItemCount() == 12);

        click(shops.getChildAt(0));
        waitFor(ShopDetailActivity.class);
        assertTrue(screenTexts().contains("华强百货"));
    }

    /** The four shortcuts ask a logged-out user to log in, do nothing on a stale session, and route a logged-in user by type. */
    @Test
    public void shortcutsCheckLoginAndUserType() throws Exception {
        // Marks the guide as seen, so launch goes straight to the main screen.
        SPUtil.setData(app(), "guide", "ok");
        launch();
        Activity main = waitFor(MainActivity.class);
        // Logged out, a shortcut shows a login dialog whose confirm opens the login screen.
        click(R.id.bt_share);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("登录提示"));
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor(LoginActivity.class);
        // With a stale token, tapping share on the main screen starts nothing; a sleep and an idle
        // pass before the started screens are counted.
        SPUtil.setData(app(), "token", "expired");
        activity = main;
        int opened = started.size();
        click(R.id.bt_share);
        Thread.sleep(500);
        idle();
        assertEquals(opened, started.size());

        // For a member, upgrade, share and guarantee each open their own screen; activity is set
        // back to the member's main screen between taps.
        Activity member = launchAs("13800000001");
        click(R.id.bt_upgrade);
        waitFor(UpdateActivity.class);
        activity = member;
        click(R.id.bt_share);
        waitFor(MyShareActivity.class);
        activity = member;
        click(R.id.bt_guarantee);
        waitFor(MyGIndexActivity.class);

        // The user is cached in UserInfoSingle, so it is cleared whenever the next step needs
        // another user or a changed server row.
        UserInfoSingle.setBaseInfo(null);
        Activity partner = launchAs("13800000002");
        click(R.id.bt_upgrade);
        // 13800000002 is already a partner, so upgrade only toasts; the shop button opens
        // MyShopActivity with the shop code as obj0.
        waitFor("the partner toast", () -> "亲，您已经是分享合伙人了".equals(toast()));
        click(R.id.bt_shop);
        assertEquals("M10002", waitFor(MyShopActivity.class).getIntent().getStringExtra("obj0"));
        // shop_status 3 gives the under-review toast, and 0 sends the user to certification.
        server.state.user("13800000002").addProperty("shop_status", 3);
        UserInfoSingle.setBaseInfo(null);
        activity = partner;
        click(R.id.bt_shop);
        waitFor("the review toast", () -> "您的商企认证正在审核中".equals(toast()));
        server.state.user("13800000002").addProperty("shop_status", 0);
        UserInfoSingle.setBaseInfo(null);
        click(R.id.bt_shop);
        waitFor(BusinessCertification2Activity.class);

        UserInfoSingle.setBaseInfo(null);
        // 13800000003 has no share right, so share shows a toast and the main screen stays
        // current.
        launchAs("13800000003");
        click(R.id.bt_share);
        waitFor("the no-share toast", () -> "您还未取得分享权限".equals(toast()));
        assertTrue(activity instanceof MainActivity);
    }

    /** A district picked province, city, district reloads the shops and subsidiaries for it; the current location undoes it. */
    @Test
    public void districtChoiceReloadsShopsAndSubsidiaries() throws Exception {
        Activity main = launchAs("13800000001");
        RecyclerView shops = view(R.id.shop_list);
        waitFor("the shops", () -> shops.getAdapter().getItemCount() == 10);
        click(R.id.location);
        waitFor(LocationActivity.class);
        // The picker shows the current district, then lists provinces, cities and districts in
        // turn in the same pager view.
        assertEquals("福田区", this.<TextView>view(R.id.current_location).getText().toString());
        View pages = view(R.id.location_pagers);
        waitFor("the provinces", () -> texts(pages).contains("北京市"));
        clickRow(pages, "广东省");
        waitFor("the cities", () -> texts(pages).contains("广州市"));
        clickRow(pages, "深圳市");
        waitFor("the districts", () -> texts(pages).contains("宝安区"));
        clickRow(pages, "南山区");
        // Picking a district closes the picker.
        assertTrue(activity.isFinishing());

        activity = main;
        // 南山区 has 2 shops, and the location label follows the pick.
        waitFor("the 南山区 shops", () -> shops.getAdapter().getItemCount() == 2);
        assertTrue(texts(shops).startsWith("海岸城影院"));
        assertTrue(texts(shops).contains("深圳湾酒店"));
        assertEquals("南山区", this.<TextView>view(R.id.location).getText().toString());
        click("子公司");
        View subsidiaries = view(R.id.pagers);
        // The subsidiaries tab uses the same district: it shows the 南山区 subsidiary and the
        // city-level 深圳市 one, but not the 福田区 one.
        waitFor("the 南山区 subsidiaries", () -> texts(subsidiaries).contains("南山区分公司"));
        assertTrue(texts(subsidiaries).contains("深圳市分公司"));
        assertFalse(texts(subsidiaries).contains("福田区分公司"));

        // The subsidiaries tab's own location button opens the picker; its current-location entry
        // returns both lists to 福田区.
        click(((View) subsidiaries.getParent()).findViewById(R.id.location));
        click(waitFor(LocationActivity.class).findViewById(R.id.current_location));
        activity = main;
        waitFor("the 福田区 subsidiaries", () -> texts(subsidiaries).contains("福田区分公司"));
        click("首页");
        waitFor("the 福田区 shops", () -> shops.getAdapter().getItemCount() == 10 && texts(shops).startsWith("华强百货"));
    }

    /** The notices of the server, newest first; a row opens its page. */
    @Test
    public void noticesListAndDetail() throws Exception {
        // A deep copy of the first notice keeps that row's other fields without changing the row
        // itself; the newer createTime puts the copy first of 4.
        JsonObject fresh = server.state.table("notices").get(0).getAsJsonObject().deepCopy();
        fresh.addProperty("articleTitle", "春节放假通知");
        fresh.addProperty("articleContent", "<p>春节期间客服暂停。</p>");
        fresh.addProperty("createTime", "2019-06-01 08:00:00");
        server.state.table("notices").add(fresh);
        launchAs("13800000001");
        click(R.id.bt_more);
        waitFor(PlatformNoticeActivity.class);
        ListView list = view(R.id.msg_list);
        waitFor("the notices", () -> list.getChildCount() == 4);
        assertTrue(texts(list.getChildAt(0)).startsWith("春节放假通知\n2019-06-01 08:00:00"));
        assertTrue(texts(list.getChildAt(3)).startsWith("新商家入驻优惠"));
        // The third row opens its notice; the body is loaded into the WebView as HTML data and
        // read back through the Robolectric shadow.
        click(list.getChildAt(2));
        waitFor(NoticeDetailActivity.class);
        assertEquals("银豆兑换规则调整", this.<TextView>view(R.id.tv_title).getText().toString());
        assertTrue(shadowOf(this.<WebView>view(R.id.web)).getLastLoadDataWithBaseURL().data.contains("金豆兑换手续费调整为 5%"));
    }

    /** The subsidiaries of the district by tab, and a search, nearest first; a search that finds none says so. */
    @Test
    public void subsidiariesByTabAndSearch() throws Exception {
        launchAs("13800000001");
        click("子公司");
        ViewPager pagers = view(R.id.pagers);
        // Tabs are pages of the ViewPager: page 0 starts with the 深圳市 subsidiary, and page 1 shows
        // merchant counts with a tab between label and number.
        waitFor("the subsidiaries", () -> texts(pagers).contains("福田区分公司"));
        assertEquals("福田区", texts(((View) pagers.getParent()).findViewById(R.id.location)).trim());
        assertTrue(texts(pagers.getChildAt(0)).startsWith("深圳市分公司"));
        assertTrue(texts(pagers.getChildAt(1)).contains("辖区商家数量\t27"));
        assertFalse(texts(pagers).contains("南山区分公司"));
        // Page 2 holds the industry subsidiaries.
        pagers.setCurrentItem(2);
        waitFor("the industry tab", () -> texts(pagers).contains("餐饮行业分公司"));

        click(((View) pagers.getParent()).findViewById(R.id.bt_search));
        waitFor(CompanySearchActivity.class);
        type(R.id.et_search, "分公司");
        // The search runs on the keyboard's search action, not on typing.
        this.<EditText>view(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = view(R.id.com_list);
        // 分公司 matches 3 subsidiaries, nearest first, across district, city and industry.
        waitFor("the found", () -> found.getChildCount() == 3);
        assertTrue(texts(found.getChildAt(0)).startsWith("福田区分公司"));
        assertTrue(texts(found.getChildAt(1)).startsWith("深圳市分公司"));
        assertTrue(texts(found.getChildAt(2)).startsWith("餐饮行业分公司"));

        type(R.id.et_search, "南山");
        this.<EditText>view(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows the unfind view and hides the list.
        waitFor("none found", () -> view(R.id.unfind).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, found.getVisibility());
    }

    /** A user's pull up on a view: down, move 300 px up, up. */
    static void pullUp(View view) {
        // All three events share the down time t; the move and the up follow 50 and 100 ms later.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Taps the shown list row under root that holds this text, as its list passes a user's tap on. */
    static void clickRow(View root, String text) {
        // The failure lists the texts under root, so a missing row shows what was there instead.
        if (!clicked(root, text)) {
            fail("no row " + text + " in " + texts(root));
        }
    }

    private static boolean clicked(View view, String text) {
        // In a list, the first visible child holding the text is clicked at the first visible
        // position plus the child index, so a scrolled list maps to the right adapter row. The
        // result is what performItemClick returns, so a row the list does not handle counts as not
        // clicked.
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, i);
                }
            }
        }
        // Otherwise each child of a group is searched depth first, and the first match ends the
        // search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clicked(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Leaves, and groups with no matching row, report false.
        return false;
    }
}
