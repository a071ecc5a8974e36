/*
 * Opens each index screen as 13800000001 through the private open helper, then checks the record
 * rows that the screen lists from the test server. open launches the app, taps the me tab and an
 * index button, and waits for the screen's figures. Records show newest first, each as type, a
 * blank line, time and signed amount. The conversion tests reach the conversion screen through
 * openConversion. They then check the server's gb_available and cash after conversions and after
 * refusals made locally or by the server.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import net.galvotro.i365.ui.activity.ChangeGoldBeanActivity;
import net.galvotro.i365.ui.activity.FoundationActivity;
import net.galvotro.i365.ui.activity.MyCashIndexActivity;
import net.galvotro.i365.ui.activity.MyGoldBeanIndexActivity;
import net.galvotro.i365.ui.activity.MySilverBeanIndexActivity;
import net.galvotro.i365.ui.activity.SuccessGoldBeanActivity;

import org.junit.Test;

import java.time.LocalDate;

/**
 * The member's silver-bean, gold-bean, coupon and cash indexes with their records, from
 * the "me" tab, and converting gold beans into cash index.
 */
public class BeanTest extends AppTest {

    @Test
    public void silverBeanIndexShowsFiguresAndRecords() throws Exception {
        // A silver record dated yesterday feeds the 上一日获得 figure of 30.00 and lists above the 2019
        // records.
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("id", 99);
        yesterday.addProperty("uid", 1);
        yesterday.addProperty("kind", "silver");
        yesterday.addProperty("type", "消费奖励");
        yesterday.addProperty("amount", "+30.00");
        // LocalDate prints as yyyy-MM-dd, the same format as the other addtime values.
        yesterday.addProperty("addtime", LocalDate.now().minusDays(1) + " 20:00:00");
        server.state.table("indexRecords").add(yesterday);
        open(R.id.first_index, MySilverBeanIndexActivity.class, "待奖励\n1000.00\n累计获得\n1280.00\n上一日获得\n30.00");
        assertTrue(screenTexts().contains("消费奖励\n\n" + yesterday.get("addtime").getAsString() + "\n+30.00\n"
                + "释放金豆指数\n\n2019-05-13 00:00:00\n-150.00\n释放金豆指数\n\n2019-05-12 00:00:00\n-100.00\n"));
    }

    @Test
    public void goldBeanIndexShowsFiguresAndRecords() throws Exception {
        open(R.id.second_index, MyGoldBeanIndexActivity.class, "待转换\n200.00\n累计奖励\n250.00\n上一日奖励\n0.00");
        assertTrue(screenTexts().contains("转换现金指数\n\n2019-05-14 09:00:00\n-50.00\n银豆指数释放\n\n2019-05-13 00:00:00\n+150.00"));
    }

    @Test
    public void couponIndexShowsFiguresAndRecords() throws Exception {
        // The coupon index uses the gold-bean screen class but shows coupon figures under a 我的银豆券
        // heading.
        open(R.id.fourth_index, MyGoldBeanIndexActivity.class, "现有银豆券\n2\n累计获得\n3.00\n上一日转换\n0.00");
        assertTrue(screenTexts().contains("我的银豆券"));
        assertTrue(screenTexts().contains("基金兑换\n\n2019-05-16 12:00:00\n-1.00\n分享奖励\n\n2019-05-15 10:00:00\n+3.00"));
        // 去消费 leads to the fund screen.
        click("去消费");
        waitFor(FoundationActivity.class);
    }

    @Test
    public void cashIndexShowsFiguresAndRecords() throws Exception {
        open(R.id.third_index, MyCashIndexActivity.class, "现金指数\n50.00\n累计现金指数\n80.00\n累计提现现金指数\n30.00");
        assertTrue(screenTexts().contains("提现\n\n2019-05-16 10:00:00\n-30.00\n分享奖励\n\n2019-05-15 10:00:00\n+33.00"));
    }

    @Test
    public void convertingGoldBeansMovesThemToTheCashIndex() throws Exception {
        Activity main = openConversion();
        type(R.id.change_amount, "100");
        // Converting withholds 6% tax: 100 × 0.06 = 6.00, which leaves 94.00 for the cash index.
        assertEquals("代扣税费：6.00\n￥94.00\n", texts(view(R.id.change_cost)) + texts(view(R.id.change_index)));
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        waitFor(SuccessGoldBeanActivity.class);
        assertTrue(screenTexts().contains("￥94.00"));
        JsonObject user = server.state.user("13800000001");
        // gb_available falls from 200.00 to 100.00, and cash rises from 50.00 by 94.00 to 144.00.
        assertEquals("100.00", user.get("gb_available").getAsString());
        assertEquals("144.00", user.get("cash").getAsString());
        // The main screen kept underneath shows the new cash index once it refreshes.
        waitFor("the me tab's new figures", () -> texts(main.getWindow().getDecorView()).contains("144.00\n现金指数"));
    }

    @Test
    public void aConversionNeedsItsFieldsTheBalanceAndThePayPassword() throws Exception {
        openConversion();
        click(R.id.bt_confirm);
        assertEquals("转换金豆不能为空", toast());
        // 201 is over the 200 balance, yet the missing password is reported first; the balance
        // check comes after it.
        type(R.id.change_amount, "201");
        click(R.id.bt_confirm);
        assertEquals("支付密码不能为空", toast());
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        assertEquals("不能超额转换", toast());

        // refused by the server: a wrong pay password, then more than the balance it now holds
        server.state.user("13800000001").addProperty("gb_available", "150.00");
        // The screen still holds the old 200 balance, so both 20 with a wrong password and 180
        // pass the local checks and are refused by the server, which now holds 150.00.
        type(R.id.change_amount, "20");
        type(R.id.pay_pwd, "654321");
        click(R.id.bt_confirm);
        finishCalls();
        type(R.id.change_amount, "180");
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        finishCalls();
        // Neither refusal leaves the screen or changes the balances.
        assertTrue(activity instanceof ChangeGoldBeanActivity);
        JsonObject user = server.state.user("13800000001");
        assertEquals("150.00", user.get("gb_available").getAsString());
        assertEquals("50.00", user.get("cash").getAsString());
    }

    @Test
    public void confirmWithoutTheBalanceDoesNothing() throws Exception {
        open(R.id.second_index, MyGoldBeanIndexActivity.class, "待转换\n200.00");
        server.state.db = null; // the server fails every call: the balance never comes
        // The conversion screen opens, but its balance request fails.
        click("转换");
        waitFor(ChangeGoldBeanActivity.class);
        type(R.id.change_amount, "100");
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        // Without the balance, confirm neither submits nor closes the screen.
        assertTrue(activity instanceof ChangeGoldBeanActivity && !activity.isFinishing());
    }

    private Activity openConversion() throws Exception {
        Activity main = open(R.id.second_index, MyGoldBeanIndexActivity.class, "待转换\n200.00");
        click("转换");
        waitFor(ChangeGoldBeanActivity.class);
        // The conversion screen shows the balance with one decimal, 200.0, unlike the index
        // screen's 200.00.
        waitFor("the gold beans to convert", () -> screenTexts().contains("200.0\n"));
        return main;
    }

    /** Opens an index from the member's "me" tab and waits for its figures; returns the main screen. */
    private Activity open(int index, Class<? extends Activity> screen, String figures) throws Exception {
        // launchAs returns the main screen, and open hands it back so callers can inspect the me
        // tab later.
        Activity main = launchAs("13800000001");
        click("我的");
        click(index);
        waitFor(screen);
        waitFor("the figures", () -> screenTexts().contains(figures));
        return main;
    }
}
