/*
 * Pays the ￥1000 upgrade fee from the pay screen in several ways and checks the member's stored
 * record afterwards. payScreen reaches the loaded pay screen and keeps the "me" tab's activity in
 * main. payThroughWallet relays the payment activity's recorded result back to the pay screen.
 * upgraded then switches back to main and checks the dialog, the label and usertype 3. The payment
 * library's paid flag is turned on only around the confirm and relay, and turned off again in
 * finally.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.allinpay.appayassistex.APPayActivity;
import com.allinpay.appayassistex.APPayAssistEx;
import com.google.gson.JsonObject;

import net.galvotro.i365.ui.activity.MyMsgActivity;
import net.galvotro.i365.ui.activity.PayActivity;
import net.galvotro.i365.ui.activity.UpdateActivity;
import net.galvotro.i365.widget.RoleUpGradeDialog;

import org.junit.Test;

/** The upgrade to share partner, paid by the cash index or through the payment stand-in. */
public class PartnerTest extends MeTest {

    /** From the "me" tab of the member, to the pay screen of the ￥1000 fee, loaded. */
    PayActivity payScreen() throws Exception {
        // main is kept so that upgraded() can switch back to the "me" tab after the pay screen
        // closes.
        main = openMe("13800000001");
        click(R.id.bt_upgrade);
        waitFor(UpdateActivity.class);
        click(R.id.bt_pay);
        PayActivity pay = waitFor(PayActivity.class);
        // Both the fee and the channel list come from the server, so the screen is used only once
        // both have appeared.
        waitFor("the fee and channels", () -> screenTexts().contains("￥1000.00") && screenTexts().contains("通联支付"));
        return pay;
    }

    /** The payment stand-in opened by the pay screen hands its answer back, as the system does. */
    PayActivity payThroughWallet(PayActivity pay) throws Exception {
        APPayActivity wallet = waitFor(APPayActivity.class);
        // The payment activity has already finished, so its result code and result intent are set
        // when they are read.
        assertTrue(wallet.isFinishing());
        // Robolectric does not return a finished activity's result by itself, so it is delivered
        // to the pay screen's onActivityResult, matched by the request's intent.
        shadowOf(pay).receiveResult(wallet.getIntent(), shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        // The pay screen becomes current again, and idle runs the work its result handler posted.
        activity = pay;
        idle();
        return pay;
    }

    static JsonObject member() {
        return server.state.user("13800000001");
    }

    /** The upgrade shows on the "me" tab, with the dialog that offers to share. */
    void upgraded() throws Exception {
        activity = main;
        waitFor("the upgrade dialog", () -> dialog() instanceof RoleUpGradeDialog);
        waitFor("the new user type", () -> screenTexts().contains("分享合伙人"));
        // usertype 3 is the value the server stores once the upgrade is paid.
        assertEquals(3, member().get("usertype").getAsInt());
    }

    @Test
    public void upgradePaidByTheCashIndexAlone() throws Exception {
        // With cash 2000.00 the pay screen shows a cost of 100.00. Ticking is_use brings the
        // amount due to 0.00, and the stored cash ends at 900.00, which is 1100.00 less.
        member().addProperty("cash", "2000.00");
        PayActivity pay = payScreen();
        assertEquals("2000.00", texts(view(R.id.cash_index)).trim());
        assertEquals("100.00", texts(view(R.id.cost)).trim());
        view(R.id.is_use).performClick();
        assertEquals("￥0.00", texts(view(R.id.need_money)).trim());
        // A channel is still picked even though nothing is left to pay; the last test shows that
        // confirm without a channel is refused.
        click(R.id.wechat_pay);
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        waitFor("the pay screen to close", pay::isFinishing);
        upgraded();
        assertEquals("900.00", member().get("cash").getAsString());

        click(R.id.bt_message);
        waitFor(MyMsgActivity.class);
        waitFor("the cash index message", () -> "升级分享合伙人".equals(texts(view(R.id.cash_msg)).trim()));
    }

    @Test
    public void upgradePaidThroughThePaymentSide() throws Exception {
        PayActivity pay = payScreen();
        click(R.id.bt_tonglian);
        type(R.id.pay_pwd, "123456");
        // The flag is on only for the confirm and the relay. finally turns it off even if an
        // assertion fails, so it cannot leak into later tests.
        APPayAssistEx.setPaidForTest(true);
        try {
            click(R.id.bt_confirm);
            payThroughWallet(pay);
        } finally {
            APPayAssistEx.setPaidForTest(false);
        }
        assertTrue(pay.isFinishing());
        upgraded();
        assertEquals("50.00", member().get("cash").getAsString());
        // Handling the relayed result marks the stored pay order of uid 1 with status 1.
        assertEquals(1, server.state.find("payOrders", "uid", 1).get("status").getAsInt());
    }

    @Test
    public void noUpgradeWithoutPaymentOrPassword() throws Exception {
        PayActivity pay = payScreen();
        // The checks run in order: an empty password first, then a missing channel, so each tap
        // yields a single toast.
        click(R.id.bt_confirm);
        assertEquals("交易密码不能为空", toast());
        type(R.id.pay_pwd, "654321");
        click(R.id.bt_confirm);
        assertEquals("请选择支付方式", toast());

        // With password 654321 and alipay, nothing changes after a wait: the pay screen is still
        // current and no pay order was stored.
        click(R.id.alipay);
        click(R.id.bt_confirm);
        idle(1000);
        assertTrue(activity == pay && !pay.isFinishing());
        assertEquals(0, server.state.rows("payOrders").count());

        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        // backing out of the wallet: no result data
        shadowOf(pay).receiveResult(waitFor(APPayActivity.class).getIntent(), Activity.RESULT_CANCELED, null);
        payThroughWallet(pay);
        // The pay order exists but stays at status 0, usertype stays 1, and the pay screen stays
        // open.
        assertEquals(0, server.state.find("payOrders", "uid", 1).get("status").getAsInt());
        assertEquals(1, member().get("usertype").getAsInt());
        assertTrue(!pay.isFinishing());
    }
}
