/*
 * Drives the bank-card and withdrawal screens end to end through the AppTest helpers. Each screen
 * is reached from the me tab by taps, and each test checks both what the screen shows and the rows
 * the test server keeps in server.state. Tests log in as one of two users whose data differ:
 * 13800000001 has no card yet, and 13800000002 has two cards and a cash balance of 300.00.
 * openMyBanks and openToCash share openVia for the navigation. openToCash also waits for the
 * balance, so a test acts only on a loaded withdraw screen. Server refusals are read through
 * replied() or toast().
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import net.galvotro.i365.ui.activity.AddBankCardActivity;
import net.galvotro.i365.ui.activity.MyBankActivity;
import net.galvotro.i365.ui.activity.MyCashIndexActivity;
import net.galvotro.i365.ui.activity.SettingActivity;
import net.galvotro.i365.ui.activity.Success2CashActivity;
import net.galvotro.i365.ui.activity.ToCashActivity;

import org.junit.Test;


/** Withdraw to a bank card, manage bank cards, add a bank card. */
public class BankCashTest extends AppTest {

    /** Me → Settings → My bank cards (none) → add one with the SMS code sent to its phone. */
    @Test
    public void addsABankCard() throws Exception {
        openMyBanks("13800000001");
        // 13800000001 starts with no cards, so the list's empty view must be visible before the
        // add button is used.
        waitFor("the empty list", () -> view(R.id.unfind).getVisibility() == View.VISIBLE);
        click(R.id.add_card);
        waitFor(AddBankCardActivity.class);
        // The form loads the holder's details by itself, so waiting for the name first means the
        // three assertions after it read loaded values.
        waitFor("the holder's name", () -> text(R.id.real_name).equals("张三"));
        assertEquals("440304199001011234", text(R.id.id_card));
        assertEquals("身份证", text(R.id.card_type));
        assertEquals("个人账户", text(R.id.bank_detail));
        type(R.id.user_phone, "13900000009");
        click(R.id.bt_code);
        // Waiting for the send button to disable for its countdown gives the code request time to
        // reach the server; lastSms then returns the code recorded for that phone.
        waitFor("the SMS countdown", () -> !view(R.id.bt_code).isEnabled());
        type(R.id.sms_code, server.state.lastSms("13900000009"));
        click(R.id.bank_name);
        pick("中国建设银行");
        waitFor("the bank", () -> text(R.id.bank_name).equals("中国建设银行"));
        click(R.id.bank_region);
        pick("广东省");
        pick("深圳市");
        // The region picker takes a province and then a city, and shows them joined by 、.
        waitFor("the region", () -> text(R.id.bank_region).equals("广东省、深圳市"));
        type(R.id.bank_branch, "福田支行");
        type(R.id.bank_number, "6217001234567890");
        click(R.id.bt_confirm);
        // A successful submit finishes the form; only after that are the server rows checked.
        waitFor("the form to close", () -> activity.isFinishing());
        JsonObject card = server.state.find("bankcards", "accno", "6217001234567890");
        // Numbers print through JsonElement.toString and strings through getAsString, so no JSON
        // quotes appear; the expected row is uid 1, bank code CCB, city_id 440300, holder 张三 and
        // status 1.
        assertEquals("1 CCB 440300 张三 1", card.get("uid") + " " + card.get("code").getAsString() + " "
                + card.get("city_id") + " " + card.get("acc_user").getAsString() + " " + card.get("status"));
        // The user row's card field now reads 1.
        assertEquals(1, server.state.user("13800000001").get("card").getAsInt());
    }

    /** The new card form's own checks stop the submit with a prompt; the server refuses a wrong SMS code. */
    @Test
    public void addCardChecks() throws Exception {
        openMyBanks("13800000001");
        click(R.id.add_card);
        waitFor(AddBankCardActivity.class);
        // Asking for a code with an empty phone is refused locally with the same prompt that
        // confirm gives.
        click(R.id.bt_code);
        assertEquals("预留手机号不能为空", toast());
        waitFor("the holder's name", () -> text(R.id.real_name).equals("张三"));
        // Each confirmStops pairs one confirm with one expected prompt. The order of these calls
        // is the order in which the form checks its fields: phone, branch, bank, card number,
        // region. Filling one field moves the refusal to the next.
        confirmStops("预留手机号不能为空");
        type(R.id.user_phone, "13900000009");
        confirmStops("开户支行不能为空");
        type(R.id.bank_branch, "福田支行");
        confirmStops("所属银行不能为空");
        click(R.id.bank_name);
        pick("中国银行");
        waitFor("the bank", () -> text(R.id.bank_name).equals("中国银行"));
        confirmStops("银行卡号不能为空");
        type(R.id.bank_number, "6217001234567890");
        confirmStops("省、市不能为空");
        click(R.id.bank_region);
        pick("广东省");
        pick("广州市");
        waitFor("the region", () -> text(R.id.bank_region).equals("广东省、广州市"));
        // With every local check passed, a made-up SMS code leaves the decision to the server.
        type(R.id.sms_code, "000000");
        click(R.id.bt_confirm);
        waitFor("the refusal", () -> "短信验证码错误".equals(toast()));
        // A refused submit keeps the form open and writes no card row.
        assertTrue(!activity.isFinishing() && server.state.find("bankcards", "accno", "6217001234567890") == null);
    }

    /** For a certified shop's owner: the corporate account type names the company as the holder. */
    @Test
    public void corporateAccountHolder() throws Exception {
        openMyBanks("13800000002");
        click(R.id.add_card);
        waitFor(AddBankCardActivity.class);
        waitFor("the holder's name", () -> text(R.id.real_name).equals("李四"));
        // The condition clicks again on each poll until a dialog is shown, so the test does not
        // depend on when the field becomes ready; performClick returns true only when a listener
        // ran.
        waitFor("the account types", () -> view(R.id.bank_detail).performClick() && dialog() != null);
        // Lets the dialog finish showing before a row is picked.
        idle();
        pick("对公账户");
        // Choosing the corporate type swaps the holder from the owner's name to the company's
        // name.
        waitFor("the company", () -> text(R.id.real_name).equals("深圳市老街餐饮有限公司"));
        assertEquals("对公账户", text(R.id.bank_detail));
    }

    /** The cards, the default first; another made the default; one deleted. */
    @Test
    public void managesBankCards() throws Exception {
        openMyBanks("13800000002");
        // 13800000002 has two cards; the list is ready once the second card number is shown.
        waitFor("the cards", () -> screenTexts().contains("6228481234567894321"));
        // The expected text puts the default 6222… card first with 默认, the other card with 设为默认,
        // and 删除 on both.
        assertTrue(screenTexts().contains("6222021234567890123\n默认\n删除\n6228481234567894321\n设为默认\n删除"));
        click("设为默认");
        // Setting a default asks for confirmation in a dialog titled 设为默认提现卡.
        assertEquals("设为默认提现卡", texts(dialog().findViewById(R.id.tv_title)).trim());
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor("the new default", () -> screenTexts().contains("6228481234567894321\n默认"));
        // The previous default, card id 1, drops to status 0 on the server.
        assertEquals(0, server.state.find("bankcards", "id", 1).get("status").getAsInt());
        // The list now leads with the new default, and the assertions show that card is the one
        // removed; the card left shows 默认 again and is the only row on the server.
        click("删除");
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor("one card", () -> !screenTexts().contains("6228481234567894321"));
        assertTrue(screenTexts().contains("6222021234567890123\n默认"));
        assertEquals(1, server.state.rows("bankcards").count());
    }

    /** Me → cash index → withdraw 200 to the card chosen: the fee, the balance, the success screen. */
    @Test
    public void withdrawsCash() throws Exception {
        // As 13800000002, whose balance is 300.00 and whose default card ends in 0123.
        openToCash("13800000002");
        assertEquals("中国工商银行 (尾号0123)", text(R.id.bank_card_info));
        // The card button offers the user's cards by bank and last four digits; picking one
        // replaces the card line.
        click(R.id.bt_choose_card);
        pick("中国农业银行 (尾号4321)");
        waitFor("the card chosen", () -> text(R.id.bank_card_info).equals("中国农业银行 (尾号4321)"));
        // 220 × 0.005 is 1.1000000000000001 in binary: still 1.10.
        type(R.id.change_amount, "220");
        assertEquals("提现手续费：1.10", text(R.id.change_cost));
        // The fee is 0.5% of the amount, and the cash shown is the amount less the fee: 200 ×
        // 0.005 = 1.00, and 200 − 1.00 = 199.00.
        type(R.id.change_amount, "200");
        assertEquals("提现手续费：1.00 ￥199.00", text(R.id.change_cost) + " " + text(R.id.index_cost));
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        // The server's acceptance comes back in a reply dialog whose sure button leads to the
        // success screen.
        assertEquals("提现申请已提交，预计1-3个工作日到账", replied());
        click(dialog().findViewById(R.id.bt_sure));
        waitFor(Success2CashActivity.class);
        assertEquals("中国农业银行 (尾号4321) ￥199.00", text(R.id.bank_card_info) + " " + text(R.id.cash_value));
        // The server deducts the whole 200, not 199, from 300.00.
        assertEquals("100.00", server.state.user("13800000002").get("cash").getAsString());
        // reduce keeps the last row, which is the record the withdrawal appended.
        JsonObject record = server.state.rows("indexRecords").reduce((first, last) -> last).get();
        assertEquals("2 提现 -200.00", record.get("uid") + " " + record.get("type").getAsString() + " "
                + record.get("amount").getAsString());
        JsonObject row = server.state.find("withdrawals", "uid", 2);
        // money and cardid print as JSON numbers and charge prints as 1.0; cardid 2 is the card
        // picked instead of default card 1.
        assertEquals("200 2 1.0", row.get("money") + " " + row.get("cardid") + " " + row.get("charge"));
    }

    /** The withdrawal's checks in order, then the server's refusals: a wrong pay password (5), a card gone. */
    @Test
    public void withdrawChecksAndRefusals() throws Exception {
        openToCash("13800000002");
        // Each row gives an amount, a pay password and the expected prompt, in the order the
        // screen checks them: empty amount, under 100, not a multiple of 100, over 50 000, empty
        // password, more than the 300.00 balance. So 50100 passes the multiple check and fails
        // only on the limit.
        String[][] cases = {{"", "", "提现金额不能为空"}, {"50", "", "最小提现金额为100元"},
                {"150", "", "提现额度只能是100的整数倍"}, {"50100", "", "超过单笔最大提现额度5万元"},
                {"200", "", "支付密码不能为空"}, {"400", "123456", "现金指数不足"}};
        for (String[] c : cases) {
            type(R.id.change_amount, c[0]);
            type(R.id.pay_pwd, c[1]);
            click(R.id.bt_confirm);
            assertEquals(c[2], toast());
        }
        // Passing every local check, a wrong password is refused by the server in a reply dialog.
        type(R.id.change_amount, "200");
        type(R.id.pay_pwd, "111111");
        click(R.id.bt_confirm);
        assertEquals("支付密码错误", replied());
        click(dialog().findViewById(R.id.bt_sure));
        // After that refusal the amount stays and only the password is cleared.
        assertEquals("200 ", text(R.id.change_amount) + " " + text(R.id.pay_pwd));
        // The shown card, id 1, is deleted on the server while the screen still offers it, so the
        // next submit names a card the server no longer has.
        server.state.table("bankcards").remove(server.state.find("bankcards", "id", 1));
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        waitFor("the refusal", () -> "银行卡不存在".equals(toast()));
        // This refusal clears both fields, and neither refusal has touched the 300.00 balance.
        assertEquals(" ", text(R.id.change_amount) + " " + text(R.id.pay_pwd));
        assertEquals("300.00", server.state.user("13800000002").get("cash").getAsString());
    }

    /** Without a card: confirm is refused and the card button opens the new card form. */
    @Test
    public void withdrawWithoutACard() throws Exception {
        // 13800000001 has no cards.
        openToCash("13800000001");
        click(R.id.bt_confirm);
        assertEquals("您还未添加银行卡", toast());
        // With no card, the card button opens the new card form instead of a card list.
        click(R.id.bt_choose_card);
        waitFor(AddBankCardActivity.class);
    }

    /** While the server fails every call, so the withdraw data never comes: choosing a card does nothing. */
    @Test
    public void chooseCardBeforeTheWithdrawData() throws Exception {
        openMe("13800000002");
        click(R.id.third_index);
        waitFor(MyCashIndexActivity.class);
        // The server is made to fail only after the cash index screen has loaded, so the withdraw
        // screen opens but never gets its data.
        server.state.db = null;
        click(R.id.bt);
        waitFor(ToCashActivity.class);
        click(R.id.bt_choose_card);
        // Choosing a card without that data neither opens anything nor leaves the withdraw screen.
        assertTrue(activity instanceof ToCashActivity);
    }

    private void openMyBanks(String phone) throws Exception {
        openVia(phone, R.id.bt_setting, SettingActivity.class, R.id.bt_card, MyBankActivity.class);
    }

    private void openToCash(String phone) throws Exception {
        openVia(phone, R.id.third_index, MyCashIndexActivity.class, R.id.bt, ToCashActivity.class);
        // The balance text equals the server's cash string once the withdraw data has arrived, so
        // callers start on a loaded screen.
        String cash = server.state.user(phone).get("cash").getAsString();
        waitFor("the balance", () -> text(R.id.cash_index).equals(cash));
    }

    /** Me → a row → the screen it opens → a button there → the screen that opens. */
    private void openVia(String phone, int row, Class<? extends Activity> between, int button,
                         Class<? extends Activity> screen) throws Exception {
        openMe(phone);
        click(row);
        waitFor(between);
        click(button);
        waitFor(screen);
    }

    /** The text of the dialog that shows the server's reply, once the loading dialog gives way to it. */
    private String replied() throws Exception {
        // A loading dialog may be current first and has no text_content view, so the wait holds
        // until the reply dialog replaces it.
        waitFor("the reply", () -> dialog() != null && dialog().findViewById(R.id.text_content) != null);
        return texts(dialog().findViewById(R.id.text_content)).trim();
    }

    /**
     * Submits the form and expects it to stop with this prompt as a toast.
     */
    private void confirmStops(String prompt) throws Exception {
        click(R.id.bt_confirm);
        assertEquals(prompt, toast());
    }
}
