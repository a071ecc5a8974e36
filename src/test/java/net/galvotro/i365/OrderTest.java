/*
 * Drives the member's order screen through its three status tabs, opens an order's detail and
 * rates an order, then checks the server's stored state and the shop page. openOrders is the
 * shared entry point. rows, row and rowView each search the current activity's whole window for
 * children of any ListView. Their results therefore depend on which activity is assigned to
 * activity and which list pages are attached at that moment. Rating changes the server's order,
 * comment and shop records, which the test reads back directly.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import net.galvotro.i365.ui.activity.MyOrderActivity;
import net.galvotro.i365.ui.activity.OrderDetailActivity;
import net.galvotro.i365.ui.activity.RateActivity;
import net.galvotro.i365.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The member's orders in three status tabs, an order's detail, and rating an order. */
public class OrderTest extends AppTest {

    @Test
    public void ordersShowByStatusAndOpenTheirDetail() throws Exception {
        MyOrderActivity orders = openOrders();
        // The expected string relies on the row's combined text giving label and value in this
        // order, with tabs and newlines between them, and ending in the status.
        assertTrue(row("老街牛肉火锅").contains("总价\t￥600.00\n奖励银豆指数\t600\n已完成"));
        assertTrue(row("福华酒店").contains("已完成\n评价"));
        assertFalse("a rated order has no rate button", row("老街牛肉火锅").contains("评价"));
        tab(1);
        assertTrue(row("星光 KTV").contains("待审核"));
        tab(2);
        assertTrue(row("美丽人生美容院").contains("不通过"));
        // rows() walks every ListView in the window, so this checks all lists attached at that
        // moment and not only the selected tab's list.
        assertTrue("another user's order is not listed", rows().stream().noneMatch(r -> r.contains("176.00")));

        tab(0);
        click(rowView("福华酒店"));
        waitFor(OrderDetailActivity.class);
        waitFor("the order's detail", () -> screenTexts().contains("订单编号：\tI3652019051102"));
        String detail = screenTexts();
        for (String shown : new String[]{"福华酒店", "￥299", "深圳市福田区第 22 号", "交易时间：\t2019-05-11 11:30:00",
                "审核时间：\t2019-05-11 19:00:00", "总价：\t￥650.00", "奖励银豆指数：\t650", "评价"}) {
            assertTrue(shown, detail.contains(shown));
        }
        // The (?s) flag lets .* cross newlines, so this needs one line that holds only digits
        // followed by m, anywhere in the detail.
        assertTrue(detail.matches("(?s).*\n\\d+m\n.*"));
    }

    /** On a phone's screen, where the shop page's tabs get the height left under its header. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ratingAnOrderAddsItsCommentAndHidesTheRateButton() throws Exception {
        MyOrderActivity orders = openOrders();
        click(rowView("福华酒店"));
        waitFor("the order's detail", () -> screenTexts().contains("I3652019051102"));
        click(R.id.bt_rate);
        waitFor(RateActivity.class);
        // The rating bar is set directly instead of by touch; the value 4 is what the stored
        // comment's grade is checked against below.
        this.<RatingBar>view(R.id.rate_score).setRating(4);
        type(R.id.rate_content, "房间干净，早餐丰富");
        click(R.id.bt_right);
        // dialog() stays null until the server has replied, so it is tested before its window is
        // read.
        waitFor("the done dialog", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("评价成功"));
        click(dialog().findViewById(R.id.bt_sure));
        // The rate screen is still the current activity here, and confirming the dialog finishes
        // it.
        assertTrue(activity.isFinishing());

        // The comment is looked up by its content in the server's state and must carry the shop
        // uid, the grade and the user's masked phone.
        JsonObject comment = server.state.find("comments", "content", "房间干净，早餐丰富");
        assertEquals(102, comment.get("shop_uid").getAsInt());
        assertEquals(4, comment.get("grade").getAsInt());
        assertEquals("138****0001", comment.get("nmb").getAsString());
        // Order id 2 is the order tapped as 福华酒店; after rating it is marked as commented.
        assertEquals(1, server.state.find("orders", "id", 2).get("orderComment").getAsInt());
        assertEquals(55, server.state.find("shops", "uid", 102).get("comments").getAsInt());

        // The order list was saved before the other screens opened. idle runs pending work so the
        // row is read after the rating has taken effect.
        activity = orders;
        idle();
        assertFalse(row("福华酒店").contains("评价"));
        click(rowView("福华酒店"));
        waitFor("the order's detail", () -> screenTexts().contains("I3652019051102"));
        assertFalse(view(R.id.bt_rate).isShown());
        click(R.id.bt_shop);
        waitFor(ShopDetailActivity.class);
        // Page 1 of the shop pager is the one the comment must appear on.
        this.<ViewPager>view(R.id.shop_pager).setCurrentItem(1);
        // Needs consecutive lines: the masked phone, a line starting with a four-digit year, a
        // literal ssss line, then the comment text.
        waitFor("the comment on the shop's page", () -> screenTexts().matches("(?s).*138\\*{4}0001\n\\d{4}-.*\nssss\n房间干净，早餐丰富\n.*"));
    }

    @Test
    public void aRatingNeedsContentAndIsTakenOnce() throws Exception {
        openOrders();
        // Taps the row's own rate button, which skips the detail screen.
        click(rowView("福华酒店").findViewById(R.id.bt_rate));
        Activity rate = waitFor(RateActivity.class);
        click(R.id.bt_right);
        // Empty content is refused with a toast, and the rate screen stays current for the next
        // attempt.
        assertEquals("评论内容不能为空", toast());

        // Marking the order as commented on the server makes the next submission fail. No comment
        // is stored and the rate screen stays open.
        server.state.find("orders", "id", 2).addProperty("orderComment", 1);
        type(R.id.rate_content, "再评一次");
        click(R.id.bt_right);
        waitFor("the fail dialog", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("评价失败"));
        assertEquals(null, server.state.find("comments", "content", "再评一次"));
        assertFalse(rate.isFinishing());
    }

    private MyOrderActivity openOrders() throws Exception {
        launchAs("13800000001");
        click("我的");
        click(R.id.bt_order);
        MyOrderActivity orders = waitFor(MyOrderActivity.class);
        // The first tab's list loads asynchronously, so callers get the screen only once at least
        // one row exists.
        waitFor("the done orders", () -> !rows().isEmpty());
        return orders;
    }

    private void tab(int index) throws Exception {
        this.<TabLayout>view(R.id.tabs).getTabAt(index).select();
        // idle lets the newly selected page's list attach before rows are read.
        idle();
    }

    /** The texts of the list rows on screen, a row each. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            out.add(texts(row));
        }
        return out;
    }

    private String row(String text) {
        return texts(rowView(text));
    }

    private View rowView(String text) {
        // Returns the first row, in walk order, whose text contains the given text, so a substring
        // shared by two rows picks the earlier one. If no row matches, the test fails with an
        // AssertionError naming the text.
        return rowViews(activity.getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(r -> texts(r).contains(text)).findFirst().orElseThrow(() -> new AssertionError("no row " + text));
    }

    /**
     * Depth-first walk that collects the direct children of every ListView. It does not descend
     * into those rows, and a root that is not a ViewGroup returns out unchanged.
     */
    private static List<View> rowViews(View root, List<View> out) {
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before it
        // is ever cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (root instanceof ListView) {
                out.add(child);
            } else {
                rowViews(child, out);
            }
        }
        return out;
    }
}
