/*
 * Exercises the shop owner's screens: dashboard, records, withdrawals, bean top-ups and transfers
 * with their proofs, business certification, the payment code and the shop settings. Each test
 * launches as one of two seed users, drives the screens through the shared helpers, then checks
 * both the screen and the server's stored rows and user fields, so the amounts asserted follow
 * from the seed balances. Several tests hold the lock on server.state to keep replies back while
 * they act, reaching states a slow network would produce. The cached user summary is cleared
 * before each test so no login carries over.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allinpay.appayassistex.APPayActivity;
import com.allinpay.appayassistex.APPayAssistEx;

import com.google.gson.JsonObject;

import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.ui.activity.ApplyMerchantCodeActivity;
import net.galvotro.i365.ui.activity.BillActivity;
import net.galvotro.i365.ui.activity.BusinessCertification1Activity;
import net.galvotro.i365.ui.activity.BusinessCertification2Activity;
import net.galvotro.i365.ui.activity.ChargeActivity;
import net.galvotro.i365.ui.activity.CheckingActivity;
import net.galvotro.i365.ui.activity.EditShopInfoActivity;
import net.galvotro.i365.ui.activity.IncomeToCashActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.MyShopActivity;
import net.galvotro.i365.ui.activity.MyShopSettingActivity;
import net.galvotro.i365.ui.activity.PayActivity;
import net.galvotro.i365.ui.activity.ProofActivity;
import net.galvotro.i365.ui.activity.SendBeanActivity;
import net.galvotro.i365.ui.activity.ShopSettingActivity;
import net.galvotro.i365.ui.activity.ShopShareActivity;
import net.galvotro.i365.ui.activity.Success2CashActivity;
import net.galvotro.i365.ui.activity.SuccessChargeActivity;
import net.galvotro.i365.ui.activity.SuccessChargeSendBeanActivity;
import net.galvotro.i365.ui.activity.SuccessSendBeanActivity;
import net.galvotro.i365.util.SPUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The merchant side, as the seed's shop owner 13800000002 runs it. */
public class MerchantTest extends AppTest {
    private static final String OWNER = "13800000002", MEMBER = "13800000001";

    @Before
    public void forgetCachedUser() {
        // UserInfoSingle keeps the user's summary in a static, so without this a test could start
        // with the previous test's user.
        UserInfoSingle.setBaseInfo(null);
    }

    /** The owner's dashboard, from the home tab's shop button. */
    private MyShopActivity dashboard() throws Exception {
        launchAs(OWNER);
        click(R.id.bt_shop);
        MyShopActivity shop = waitFor(MyShopActivity.class);
        // The shop name only shows once the dashboard's data has come, so this wait makes the
        // figures readable.
        waitFor("the dashboard", () -> screenTexts().contains("老街牛肉火锅"));
        return shop;
    }

    /** Opens a picker field's options (once they have loaded) and picks these in turn. */
    private void choose(int field, String... options) throws Exception {
        // Clicks the field again on each poll until its dialog opens, since a click made before
        // the options have loaded opens nothing; a click the field does not handle ends the wait
        // at once.
        waitFor("the options", () -> dialog() != null || !view(field).performClick() || dialog() != null);
        for (String option : options) {
            // A region takes three picks in turn, province, city and district, in the one dialog.
            pick(option);
        }
        waitFor("the options closed", () -> dialog() == null);
    }

    /** Answers the album pick of the image dialog showing with an image, as the system's picker does. */
    private void pickImage() throws Exception {
        // The picked file is a real 40×30 PNG so the screen can decode and upload it;
        // sendBeforeTheUploads reuses this path.
        File image = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        album(Uri.fromFile(image));
        // The upload shows a dialog of its own, and its closing marks the upload as done.
        waitFor("the upload", () -> dialog() == null);
    }

    /** Answers the album pick of the image dialog showing with this picture; its upload may still run. */
    private void album(Uri picture) throws Exception {
        // Lets the image dialog open before its album button is looked up.
        idle();
        click(dialog().findViewById(R.id.bt_album));
        // Returns the picture as the result of the album request the screen made.
        result(new Intent().setData(picture));
    }

    /** With the server's replies held back: two more proofs picked at once on this grid, and the form sent before their uploads are done. */
    private void sendBeforeTheUploads(int grid, int send) throws Exception {
        // Holding this lock keeps the server's replies back, so both uploads are still pending
        // when the form is sent.
        synchronized (server.state) {
            // Slot 1 takes a camera photo and slot 2 an album pick; slot 0 was filled before this
            // call.
            this.<GridView>view(grid).performItemClick(null, 1, 0);
            idle();
            takePhoto();
            this.<GridView>view(grid).performItemClick(null, 2, 0);
            album(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picked.png")));
            // This first send falls while the uploads are still pending.
            click(send);
        }
        // Once the lock is released the replies arrive; the second send goes out with all the
        // uploads done, and the callers then expect three proofs.
        settle();
        click(send);
    }

    private void pickProof() throws Exception {
        this.<GridView>view(R.id.img_gride).performItemClick(null, 0, 0);
        pickImage();
    }

    /** Lets a reply that changes nothing on the screen arrive (1 s). */
    private void settle() throws Exception {
        // 50 rounds of 20 ms make the second, each followed by an idle so the main looper runs any
        // reply that came.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private JsonObject order(int id) {
        // Null when no order has this id, which sendBeansChecks relies on.
        return server.state.find("orders", "id", id);
    }

    private String field(String phone, String name) {
        // Fields are read as strings, so amounts are compared with their two decimals, as
        // "1000.00".
        return server.state.user(phone).get(name).getAsString();
    }

    /** The dashboard shows the shop's figures and its latest order, which the owner confirms. */
    @Test
    public void dashboardConfirmsTheLatestOrder() throws Exception {
        dashboard();
        String shown = screenTexts();
        assertTrue(shown, shown.contains("张三支付") && shown.contains("+88.00") && shown.contains("-8800")
                && shown.contains("1500.00") && shown.contains("50000.00"));
        // Order 11 is the latest order, shown as 88.00 and moving 8800 beans.
        click("确认收款");
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor("the order done", () -> screenTexts().contains("收款成功"));
        // Confirming sets status 2; the 8800 beans go from the shop's stock, 50000.00 to 41200.00,
        // to the customer, 1000.00 to 9800.00.
        assertEquals(2, order(11).get("status").getAsInt());
        assertEquals("41200.00", field(OWNER, "shop_silverbean"));
        assertEquals("9800.00", field("13800000001", "sb_available"));
    }

    /** The records' four tabs. */
    @Test
    public void billShowsTheShopRecords() throws Exception {
        dashboard();
        click(R.id.bt_bill);
        waitFor(BillActivity.class);
        // Both the orders tab and the income tab must have loaded before their texts are read
        // together.
        waitFor("the orders and the income", () -> screenTexts().contains("支付待审核") && screenTexts().contains("现金指数"));
        String shown = screenTexts();
        assertTrue(shown, shown.contains("138****0003支付") && shown.contains("确认收款") && shown.contains("收款成功")
                && shown.contains("2019-05-18") && shown.contains("100.00\n现金") && shown.contains("-15000"));
        // Pages 2 and 3 hold the top-ups and the withdrawals, each loaded when shown.
        this.<ViewPager>view(R.id.pagers).setCurrentItem(2);
        waitFor("the top-ups", () -> screenTexts().contains("+20000"));
        assertTrue(screenTexts().contains("申请成功"));
        this.<ViewPager>view(R.id.pagers).setCurrentItem(3);
        waitFor("the withdrawals", () -> screenTexts().contains("￥500.00"));
        assertTrue(screenTexts().contains("已到账"));
    }

    /** A withdrawal of the shop's income to its default card. */
    @Test
    public void withdrawShopIncome() throws Exception {
        dashboard();
        click(R.id.bt_2cash);
        waitFor(IncomeToCashActivity.class);
        // The default card line appears only once the withdraw data has come.
        waitFor("the card and the income", () -> screenTexts().contains("中国工商银行 (尾号0123)"));
        type(R.id.change_amount, "500");
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        waitFor(Success2CashActivity.class);
        // The 500 withdrawn leaves 1000.00 of the 1500.00 income, and the new withdrawal, row 2,
        // waits in review.
        assertEquals("1000.00", field(OWNER, "shop_cash"));
        assertEquals("审核中", server.state.find("shopWithdrawals", "id", 2).get("status").getAsString());
    }

    /** A share partner's business certification puts the shop under review. */
    @Test
    public void certificationPutsTheShopUnderReview() throws Exception {
        // With these two fields the member's shop button leads straight into the certification's
        // second step.
        server.state.user(MEMBER).addProperty("usertype", 3);
        server.state.user(MEMBER).addProperty("card", 1);
        launchAs(MEMBER);
        click(R.id.bt_shop);
        waitFor(BusinessCertification2Activity.class);
        click(R.id.bt_confirm);
        // The empty form is refused on the partner type first, before the license is asked for.
        assertEquals("合伙人类型不能为空", toast());
        choose(R.id.user_type, "商家合伙人");
        choose(R.id.shop_region, "广东省", "深圳市", "福田区");
        choose(R.id.industry_type, "美食");
        type(R.id.shop_account, "91440300MA5F00001X");
        type(R.id.shop_name, "张三小吃");
        type(R.id.user_name, "张三");
        type(R.id.user_phone, MEMBER);
        click(R.id.bt_confirm);
        assertEquals("请上传营业执照", toast());
        click(R.id.license_img);
        pickImage();
        // No temporary copy of the picked image is left at this path once the upload is done.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg").exists());
        click(R.id.bt_confirm);
        waitFor("the done dialog", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("提交成功"));
        click(dialog().findViewById(R.id.bt_sure));
        waitFor(MainActivity.class);
        // The member's uid is 1; the row keeps the region's district and the industry, and its
        // license name refers to a file the server holds.
        JsonObject sent = server.state.find("certifications", "uid", 1);
        assertEquals("福田区", sent.get("area").getAsString());
        assertEquals("美食", sent.get("industry").getAsString());
        assertNotNull(server.state.file(sent.get("business_licence").getAsString()));
        assertEquals(3, server.state.user(MEMBER).get("shop_status").getAsInt());
        // After the summary reloads, the shop button refuses with the review notice instead of
        // opening the form.
        waitFor("the summary reloaded", () -> UserInfoSingle.getBaseInfo().getShop_status() == 3);
        click(R.id.bt_shop);
        assertEquals("您的商企认证正在审核中", toast());
        click("我的");
        waitFor("the shop's status", () -> screenTexts().contains("审核中"));
    }

    /** The certification's first step, which nothing in the app opens: its form goes on to the certification. */
    @Test
    public void certificationFirstStepGoesOn() throws Exception {
        launchAs(MEMBER);
        activity.startActivity(new Intent(activity, BusinessCertification1Activity.class));
        waitFor(BusinessCertification1Activity.class);
        click(R.id.bt_confirm);
        assertEquals("合伙人类型不能为空", toast());
        choose(R.id.user_type, "企业合伙人");
        choose(R.id.shop_region, "广东省", "广州市", "天河区");
        choose(R.id.industry_type, "酒店");
        type(R.id.shop_name, "天河酒店");
        type(R.id.shop_desc, "商务酒店");
        type(R.id.shop_address, "天河路 1 号");
        click(R.id.bt_confirm);
        waitFor(BusinessCertification2Activity.class);
        // The first step's data is handed on in the intent's "obj" extra.
        assertNotNull(activity.getIntent().getParcelableExtra("obj"));
    }

    /** The certification's first step rebuilt (turned) before its options have come again: its choices are asked for again. */
    @Test
    public void certificationFirstStepRebuilt() throws Exception {
        launchAs(MEMBER);
        // Built through a controller rather than startActivity so that it can be recreated below.
        ActivityController<BusinessCertification1Activity> form = Robolectric.buildActivity(BusinessCertification1Activity.class).setup();
        activity = form.get();
        type(R.id.shop_name, "天河酒店");
        type(R.id.shop_desc, "商务酒店");
        type(R.id.shop_address, "天河路 1 号");
        choose(R.id.user_type, "企业合伙人");
        choose(R.id.shop_region, "广东省", "广州市", "天河区");
        choose(R.id.industry_type, "酒店");
        // Under the lock the options cannot reload, so the rebuilt form is sent before its pickers
        // are filled again.
        synchronized (server.state) {
            activity = form.recreate().get();
            click(R.id.bt_confirm);
        }
        // The refusal on the partner type shows the picked choices did not survive the rebuild.
        assertEquals("合伙人类型不能为空", toast());
    }

    /** The latest order cancelled; a confirmation the shop's stock cannot cover is refused. */
    @Test
    public void dashboardOrderChecks() throws Exception {
        // Stock of 100.00 is far under order 11's 8800 beans.
        server.state.user(OWNER).addProperty("shop_silverbean", "100.00");
        dashboard();
        click("确认收款");
        click(dialog().findViewById(R.id.bt_confirm));
        settle();
        // Status stays 1: the confirmation was refused and nothing moved.
        assertEquals(1, order(11).get("status").getAsInt());
        click(R.id.bt_cancel);
        click(dialog().findViewById(R.id.bt_confirm));
        waitFor("the order cancelled", () -> screenTexts().contains("已取消"));
        // Cancelling sets status 5, and the stock stays 100.00.
        assertEquals(5, order(11).get("status").getAsInt());
        assertEquals("100.00", field(OWNER, "shop_silverbean"));
    }

    /** The trade proof of an order under review, uploaded from the order records. */
    @Test
    public void proofForAnOrderUnderReview() throws Exception {
        dashboard();
        click(R.id.bt_order);
        // Kept so that, after the proof screen finishes, its list can be checked for the order
        // leaving review.
        BillActivity bill = waitFor(BillActivity.class);
        waitFor("the order under review", () -> screenTexts().contains("上传凭证"));
        click("上传凭证");
        waitFor(ProofActivity.class);
        click(R.id.bt_submit);
        assertEquals("交易凭证不能为空", toast());
        this.<GridView>view(R.id.gridview).performItemClick(null, 0, 0);
        // Picks a file that does not exist, with no wait for an upload; the real pick that follows
        // fills the same slot 0.
        album(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "gone.png")));
        this.<GridView>view(R.id.gridview).performItemClick(null, 0, 0);
        pickImage();
        sendBeforeTheUploads(R.id.gridview, R.id.bt_submit);
        waitFor("the proof sent", () -> activity.isFinishing());
        // Status 9 follows the proof; the order ends with exactly the three proofs of slots 0 to
        // 2, each held by the server.
        assertEquals(9, order(12).get("status").getAsInt());
        assertEquals(3, order(12).getAsJsonArray("proofs").size());
        for (int i = 0; i < 3; i++) {
            assertNotNull(server.state.file(order(12).getAsJsonArray("proofs").get(i).getAsString()));
        }
        waitFor("the order out of review", () -> !texts(bill.getWindow().getDecorView()).contains("上传凭证"));
    }

    /** The app's own check against the income, and a wrong pay password refused. */
    @Test
    public void withdrawChecks() throws Exception {
        dashboard();
        click(R.id.bt_2cash);
        waitFor(IncomeToCashActivity.class);
        waitFor("the income", () -> screenTexts().contains("1500.00"));
        // One more than the 1500.00 income, refused by the app with a toast.
        type(R.id.change_amount, "1501");
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        assertEquals("不能超额提现", toast());
        type(R.id.change_amount, "100");
        // The wrong password is refused by the server; after settling, the screen stays and
        // shop_cash is unchanged.
        type(R.id.pay_pwd, "654321");
        click(R.id.bt_confirm);
        settle();
        assertTrue(activity instanceof IncomeToCashActivity);
        assertEquals("1500.00", field(OWNER, "shop_cash"));
    }

    /** While the server fails every call, so the withdraw data never comes: choosing a card does nothing. */
    @Test
    public void chooseCardBeforeTheWithdrawData() throws Exception {
        dashboard();
        // With no database the server fails every call.
        server.state.db = null;
        click(R.id.bt_2cash);
        waitFor(IncomeToCashActivity.class);
        click(R.id.bt_choose_card);
        // The click opens nothing and the withdraw screen stays.
        assertTrue(activity instanceof IncomeToCashActivity);
    }

    /** The top-up form: an order amount (typed once the rate has come) and the rest as the caller fills it. */
    private void chargeFor(String amount) throws Exception {
        click(R.id.bt_charge);
        waitFor(ChargeActivity.class);
        waitFor("the rate", () -> {
            // The amount is set again on every poll, so the cost is worked out once the rate has
            // come; the wait ends when the cost shows.
            this.<TextView>view(R.id.charge_bean_index).setText(amount);
            return this.<TextView>view(R.id.cost).length() > 0;
        });
    }

    /** The pay screen, once its cash index and channels have come, with a channel and the pay password. */
    private PayActivity payWith(int channel) throws Exception {
        PayActivity pay = waitFor(PayActivity.class);
        // The channels show only after the pay data has come, and the cash index is filled then
        // too.
        waitFor("the channels", () -> view(channel).getVisibility() == View.VISIBLE && this.<TextView>view(R.id.cash_index).length() > 0);
        click(channel);
        type(R.id.pay_pwd, "123456");
        return pay;
    }

    /** Silver beans awarded to a partner, the order paid through the Allinpay stand-in. */
    @Test
    public void awardBeansToAPartner() throws Exception {
        dashboard();
        chargeFor("100");
        // An order of 100 costs ￥12.00.
        assertEquals("￥12.00", this.<TextView>view(R.id.cost).getText().toString());
        type(R.id.recommend_phone, MEMBER);
        waitFor("the partner's name", () -> screenTexts().contains("张三"));
        type(R.id.message, "感谢光临");
        click(R.id.bt_pay);
        PayActivity pay = payWith(R.id.bt_tonglian);
        // Makes the payment screen report success; reset in finally so later tests get an unpaid
        // payment screen.
        APPayAssistEx.setPaidForTest(true);
        try {
            click(R.id.bt_confirm);
            waitFor(APPayActivity.class);
            // The last started intent is the payment screen's; its result is delivered to the pay
            // screen as if that screen had returned.
            Intent wallet = started.get(started.size() - 1);
            shadowOf(pay).receiveResult(wallet, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        } finally {
            APPayAssistEx.setPaidForTest(false);
        }
        waitFor(SuccessChargeSendBeanActivity.class);
        assertTrue(screenTexts().contains(MEMBER));
        // Top-up 2's pay order is for the 12.00 cost, the top-up reaches status 2, and the
        // member's beans grow by 10000, 100 times the 100 ordered, from 1000.00 to 11000.00.
        assertEquals("12.00", server.state.find("payOrders", "topup", 2).get("money").getAsString());
        assertEquals(2, server.state.find("topups", "id", 2).get("status").getAsInt());
        assertEquals("11000.00", field(MEMBER, "sb_available"));
    }

    /** The form's checks; beans applied for the shop itself and paid with the cash index alone; an unpaid order. */
    @Test
    public void applyBeansChecks() throws Exception {
        MyShopActivity shop = dashboard();
        // 0.5 is under the minimum of 1, which the form checks only after the partner's phone.
        chargeFor("0.5");
        click(R.id.bt_pay);
        assertEquals("合伙人手机号不能为空", toast());
        type(R.id.recommend_phone, MEMBER);
        click(R.id.bt_pay);
        assertEquals("最小金额不能小于1", toast());
        this.<CompoundButton>view(R.id.check_open).setChecked(true);
        type(R.id.charge_bean_index, "100");
        click(R.id.bt_pay);
        payWith(R.id.wechat_pay);
        this.<CompoundButton>view(R.id.is_use).setChecked(true);
        // With is_use on, the cash index covers the whole cost, so nothing is left to pay through
        // the channel.
        assertEquals("￥0.00", this.<TextView>view(R.id.need_money).getText().toString());
        click(R.id.bt_confirm);
        waitFor(SuccessChargeActivity.class);
        assertTrue(screenTexts().contains("现金指数支付"));
        // The shop's stock grows by 10000 for the 100 ordered, 50000.00 to 60000.00, and its cash
        // is left at 286.80.
        assertEquals("60000.00", field(OWNER, "shop_silverbean"));
        assertEquals("286.80", field(OWNER, "cash"));
        // Back to the dashboard, which the success screen covered.
        activity = shop;
        chargeFor("100");
        type(R.id.recommend_phone, MEMBER);
        click(R.id.bt_pay);
        payWith(R.id.alipay);
        click(R.id.bt_confirm);
        waitFor(APPayActivity.class);
        // The payment screen is never answered, so top-up 3 stays at status 1 and the member's
        // beans stay at 1000.00.
        assertEquals(1, server.state.find("topups", "id", 3).get("status").getAsInt());
        assertEquals("1000.00", field(MEMBER, "sb_available"));
    }

    /** Silver beans sent to a customer for an order: from the shop's stock to the customer. */
    @Test
    public void sendBeansToACustomer() throws Exception {
        dashboard();
        click(R.id.bt_send);
        waitFor(SendBeanActivity.class);
        waitFor("the stock", () -> screenTexts().contains("50000.00"));
        // 120.5 moves 12050 beans: the stock goes from 50000.00 to 37950.00 and the customer from
        // 1000.00 to 13050.00.
        type(R.id.change_amount, "120.5");
        type(R.id.phone, MEMBER);
        waitFor("the customer's name", () -> screenTexts().contains("张三"));
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        waitFor(SuccessSendBeanActivity.class);
        assertTrue(screenTexts().contains(MEMBER));
        assertEquals("37950.00", field(OWNER, "shop_silverbean"));
        assertEquals("13050.00", field(MEMBER, "sb_available"));
        // Order 14 is the new transfer, done at status 2.
        assertEquals(2, order(14).get("status").getAsInt());
    }

    /** For a shop whose sales need proofs: a wrong pay password, an order that waits for review, the stock short. */
    @Test
    public void sendBeansChecks() throws Exception {
        // With this total sale the form asks for a trade proof.
        server.state.user(OWNER).addProperty("total_sale", "1000001");
        MyShopActivity shop = dashboard();
        click(R.id.bt_send);
        waitFor(SendBeanActivity.class);
        type(R.id.change_amount, "100");
        type(R.id.phone, MEMBER);
        type(R.id.pay_pwd, "12345");
        click(R.id.bt_confirm);
        // The proof is checked first; the five-digit password is refused only by the server, after
        // the proof is picked.
        assertEquals("交易凭证不能为空", toast());
        pickProof();
        click(R.id.bt_confirm);
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        type(R.id.pay_pwd, "123456");
        click(R.id.bt_confirm);
        waitFor("the review notice", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("等待平台审核"));
        click(dialog().findViewById(R.id.bt_sure));
        waitFor(SuccessSendBeanActivity.class);
        // The order waits at status 9 and the stock is not yet taken.
        assertEquals(9, order(14).get("status").getAsInt());
        assertEquals("50000.00", field(OWNER, "shop_silverbean"));
        activity = shop;
        click(R.id.bt_send);
        waitFor(SendBeanActivity.class);
        // 1000 asks for 100000 beans, twice the 50000.00 stock.
        type(R.id.change_amount, "1000");
        type(R.id.phone, MEMBER);
        type(R.id.pay_pwd, "123456");
        pickProof();
        click(R.id.bt_confirm);
        waitFor("the refusal", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("银豆不足"));
        click(dialog().findViewById(R.id.bt_sure));
        assertTrue(activity.isFinishing());
        // The refused transfer leaves no order 15 behind.
        assertEquals(null, order(15));
    }

    /** A large amount keeps its cents, and the order waits until every proof picked is uploaded. */
    @Test
    public void sendBeansWaitsForItsProofs() throws Exception {
        server.state.user(OWNER).addProperty("shop_silverbean", "200000000.00");
        dashboard();
        click(R.id.bt_send);
        waitFor(SendBeanActivity.class);
        // Stored money must equal the typed text exactly, cents included.
        type(R.id.change_amount, "1234567.89");
        pickProof();
        type(R.id.phone, MEMBER);
        type(R.id.pay_pwd, "123456");
        sendBeforeTheUploads(R.id.img_gride, R.id.bt_confirm);
        waitFor("the review notice", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("等待平台审核"));
        assertEquals("1234567.89", order(14).get("money").getAsString());
        // The first proof plus the two added in sendBeforeTheUploads.
        assertEquals(3, order(14).getAsJsonArray("proofs").size());
    }

    /** The payment code shown from the dashboard, and the server's image of it saved to the gallery. */
    @Test
    public void merchantCodeShownAndSaved() throws Exception {
        // The owner's phone is also saved under the "account" key; the share screen is then
        // checked for the masked number.
        SPUtil.setData(app(), "account", OWNER);
        dashboard();
        click(R.id.bt_right);
        waitFor(ShopShareActivity.class);
        assertTrue(screenTexts().contains("138****0002"));
        assertNotNull(this.<ImageView>view(R.id.img).getDrawable());
        click(R.id.bt_save);
        File gallery = new File(Environment.getExternalStorageDirectory(), "爱享支付二维码");
        try {
            waitFor("the saved notice", () -> "保存成功".equals(toast()));
        } catch (NullPointerException hostLimit) {
            // Then MediaStore.insertImage(path) decodes the file with ImageDecoder, which Robolectric cannot on SDK 35.
        }
        // The file in the gallery folder is checked whether or not the notice came.
        assertTrue(gallery.listFiles()[0].length() > 0);
    }

    /** The application for the payment code from the "me" tab, which then shows the review screen. */
    @Test
    public void applyForTheMerchantCode() throws Exception {
        // With merchant "0" the row offers the application.
        server.state.user(OWNER).addProperty("merchant", "0");
        Activity main = launchAs(OWNER);
        click("我的");
        waitFor("the merchant row", () -> screenTexts().contains("申请商家二维码"));
        click(R.id.bt_merchant_code);
        waitFor(ApplyMerchantCodeActivity.class);
        click(R.id.bt_confirm);
        assertEquals("手机号不能为空", toast());
        type(R.id.phone, OWNER);
        type(R.id.email, "shop@example");
        click(R.id.bt_confirm);
        // The address has no top-level domain.
        waitFor("the refusal", () -> "邮箱格式不正确".equals(toast()));
        type(R.id.email, "shop@example.com");
        click(R.id.bt_confirm);
        waitFor(CheckingActivity.class);
        // Applying sets merchant to "1" and stores the application under the owner's uid 2.
        assertEquals("1", field(OWNER, "merchant"));
        assertEquals("shop@example.com", server.state.find("merchantApplications", "uid", 2).get("email").getAsString());
        // Back to the main screen, whose row must change title.
        activity = main;
        waitFor("the row's new title", () -> screenTexts().contains("商家收款二维码"));
        click(R.id.bt_merchant_code);
        // Now the row opens the review screen directly.
        assertEquals(CheckingActivity.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
    }

    /** Picks an image from the album and answers the crop the screen then asks for. */
    private void cropImage() throws Exception {
        click(R.id.bt_img);
        pickImage();
        // Answers the crop request with a 250×250 bitmap in its "data" extra.
        result(new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
    }

    /**
     * The shop's name and logo edited from its settings, to review; and the owner's photo
     * changed from ShopSettingActivity. Nothing in the app opens either screen.
     */
    @Test
    public void shopSettingsSubmitEdits() throws Exception {
        openMe(OWNER);
        // Under the lock the shop's info cannot arrive, so the first name click has nothing to
        // edit.
        synchronized (server.state) {
            activity.startActivity(new Intent(activity, MyShopSettingActivity.class));
            waitFor(MyShopSettingActivity.class);
            click(R.id.bt_name); // before the shop's info has come: nothing to edit yet
        }
        MyShopSettingActivity settings = waitFor(MyShopSettingActivity.class);
        waitFor("the shop's info", () -> screenTexts().contains("老字号火锅"));
        click(R.id.bt_name);
        waitFor(EditShopInfoActivity.class);
        type(R.id.edit_info, "老街牛肉火锅总店");
        click(R.id.bt_right);
        waitFor("the notice", () -> "修改已提交审核".equals(toast()));
        // The edit goes to review as shopEdits row 1, and the shop's own name stays as it was.
        assertEquals("老街牛肉火锅总店", server.state.find("shopEdits", "id", 1).get("shop_name").getAsString());
        assertEquals("老街牛肉火锅", field(OWNER, "shop_name"));
        activity = settings;
        cropImage();
        // The logo goes as edit row 2, its image stored on the server.
        waitFor("the logo sent", () -> server.state.find("shopEdits", "id", 2) != null);
        assertNotNull(server.state.file(server.state.find("shopEdits", "id", 2).get("shop_logo").getAsString()));

        // ShopSettingActivity is given the cached user summary in its "obj" extra.
        activity.startActivity(new Intent(activity, ShopSettingActivity.class).putExtra("obj", UserInfoSingle.getBaseInfo()));
        waitFor(ShopSettingActivity.class);
        assertTrue(screenTexts().contains(OWNER));
        cropImage();
        // The photo field must name a file the server now holds.
        waitFor("the photo changed", () -> server.state.file(field(OWNER, "photo")) != null);
    }
}
