package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Map;

import static net.galvotro.i365.server.ShopOrderActions.add;
import static net.galvotro.i365.server.ShopOrderActions.money;
import static net.galvotro.i365.server.ShopOrderActions.num;
import static net.galvotro.i365.server.ShopOrderActions.owner;

/**
 * The merchant's shop: business certification, which puts the user's
 * {@code shop_status} under review (3; the review is the platform's back office), the shop's
 * dashboard, withdrawals of its income ({@code shop_cash}) to a bank card, the application for the
 * merchant payment code ({@code merchant} "0" → "1" under review) and shop edits, which wait for
 * review too. Applications go to {@code certifications}, {@code shopWithdrawals},
 * {@code merchantApplications} and {@code shopEdits}.
 */
final class ShopOwnerActions {
    private static final String[] SHOP_FIELDS = {"shop_name", "jianjie", "address", "shop_logo"};
    /** The refusal of a certification that lacks what its type needs. */
    private static final String INCOMPLETE = "认证资料不全";

    public static void register(Map<String, Action> actions) {
        actions.put("Shop-editShop", ShopOwnerActions::certify);
        actions.put("Smashing-shopHome", ShopOwnerActions::home);
        actions.put("drawings-shopWithdrawData", ShopOwnerActions::withdrawData);
        actions.put("drawings-shop_moneyWithdraw", ShopOwnerActions::withdraw);
        actions.put("drawings-shop_withdrawList", call -> ShopOrderActions.ownRows(call, "shopWithdrawals"));
        actions.put("Merchant-addMerchant", ShopOwnerActions::applyCode);
        actions.put("user-mydata", HomeActions::myIndex);
        actions.put("user-editinfo1", ShopOwnerActions::editShop);
    }

    /**
     * BusinessCertificationRequest{userType (4 sole trader, 5 company, 3 institution), industryid,
     * areaid (a district), remark, tax_account, company_name, business_licence, legalcard,
     * responsible, shop_tell, authorization}: a share partner's application, with what its type needs.
     */
    static Object certify(Call call) {
        JsonObject user = call.needUser();
        int status = user.get("shop_status").getAsInt(), type = (int) call.num("userType");
        if (user.get("usertype").getAsInt() < 3) {
            throw Reply.fail(0, "请先升级为分享合伙人");
        }
        if (status == 1 || status == 3) {
            throw Reply.fail(0, status == 1 ? "您已通过商企认证" : "您的商企认证正在审核中");
        }
        JsonObject industry = call.state.find("industries", "id", (int) call.num("industryid"));
        JsonObject area = call.state.find("regions", "areaId", (int) call.num("areaid"));
        boolean district = area != null && call.state.find("regions", "parentId", area.get("areaId").getAsInt()) == null;
        if (type != 3) {
            call.needUpload("business_licence", INCOMPLETE);
        }
        if (type != 4) {
            call.needUpload("legalcard", INCOMPLETE);
        }
        boolean licence = type == 3 || call.str("tax_account") != null && call.str("company_name") != null;
        boolean id = type == 4 || type == 5 || call.str("remark") != null;
        if (type < 3 || type > 5 || industry == null || !district || !licence || !id
                || call.str("responsible") == null || call.str("shop_tell") == null) {
            throw Reply.fail(0, INCOMPLETE);
        }
        JsonObject row = call.body.deepCopy();
        row.addProperty("id", call.state.nextId("certifications", "id"));
        row.add("uid", user.get("uid"));
        row.add("industry", industry.get("name"));
        row.add("area", area.get("areaName"));
        row.addProperty("status", 3);
        row.addProperty("addtime", State.now());
        call.state.table("certifications").add(row);
        user.addProperty("shop_status", 3);
        return null;
    }

    /**
     * MyShopInfoNew: today's takings (done orders) with their cash and cash-index parts, the income
     * to withdraw, what is being withdrawn, the stock of silver beans, the total sale and the
     * latest order.
     */
    static Object home(Call call) {
        JsonObject owner = owner(call), out = new JsonObject();
        String today = State.now().substring(0, 10);
        double[] takings = new double[2];
        ShopOrderActions.orders(call.state, owner).filter(o -> o.get("status").getAsInt() == 2
                && o.get("checktime").getAsString().startsWith(today)).forEach(o -> {
            takings[0] += num(o, "money");
            takings[1] += num(o, "cash");
        });
        JsonObject shop = call.state.find("shops", "uid", owner.get("uid").getAsInt());
        out.add("title", owner.get("shop_name"));
        out.addProperty("shopid", shop == null ? null : shop.get("shopid").getAsString());
        out.addProperty("amount", money(takings[0]));
        out.addProperty("price", money(takings[0] - takings[1]));
        out.addProperty("cash", money(takings[1]));
        out.add("shop_drawings", owner.get("shop_cash"));
        out.addProperty("drawings", money(call.state.rows("shopWithdrawals").filter(w -> w.get("uid").equals(owner.get("uid"))
                && w.get("status").getAsString().equals("审核中")).mapToDouble(w -> num(w, "total_money")).sum()));
        out.add("silverbean", owner.get("shop_silverbean"));
        out.add("sales_total", owner.get("total_sale"));
        ShopOrderActions.orders(call.state, owner).findFirst()
                .ifPresent(o -> out.add("order", ShopOrderActions.record(call.state, o)));
        return out;
    }

    /** ToCashInfo: the default bank card ({@code type} 0 when there is none) and the shop's income. */
    static Object withdrawData(Call call) {
        JsonObject owner = owner(call), out = new JsonObject();
        JsonObject card = call.state.rows("bankcards").filter(c -> c.get("uid").equals(owner.get("uid")))
                .max((a, b) -> a.get("status").getAsInt() - b.get("status").getAsInt()).orElse(null);
        out.addProperty("type", card == null ? 0 : 1);
        out.add("default", card);
        out.add("shop_cash", owner.get("shop_cash"));
        return out;
    }

    /** ToCashRequest{money, id (the bank card), payPwd}: a withdrawal of the shop's income, to review. */
    static Object withdraw(Call call) {
        JsonObject owner = owner(call), card = call.state.find("bankcards", "id", (int) call.num("id"));
        call.needPayPwd("payPwd");
        if (card == null || !card.get("uid").equals(owner.get("uid"))) {
            throw Reply.fail(0, "银行卡不存在");
        }
        double money = Math.floor(call.num("money"));
        if (money <= 0 || money > num(owner, "shop_cash")) {
            throw Reply.fail(0, money <= 0 ? "请输入提现金额" : "不能超额提现");
        }
        add(owner, "shop_cash", -money);
        JsonObject row = new JsonObject();
        row.addProperty("id", call.state.nextId("shopWithdrawals", "id"));
        row.add("uid", owner.get("uid"));
        row.add("cardid", card.get("id"));
        row.addProperty("total_money", money(money));
        row.addProperty("status", "审核中");
        row.addProperty("addtime", State.now());
        call.state.table("shopWithdrawals").add(row);
        return null;
    }

    /** ApplyCodeRequest{phone, email}: a shop's application for its payment code. */
    static Object applyCode(Call call) {
        JsonObject owner = owner(call);
        if (!"0".equals(owner.get("merchant").getAsString())) {
            throw Reply.fail(0, "您已申请过商家收款码");
        }
        if (call.str("phone") == null || !call.str("phone").matches("1\\d{10}")) {
            throw Reply.fail(0, "手机号格式不正确");
        }
        if (call.str("email") == null || !call.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw Reply.fail(0, "邮箱格式不正确");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", call.state.nextId("merchantApplications", "id"));
        row.add("uid", owner.get("uid"));
        row.addProperty("phone", call.str("phone"));
        row.addProperty("email", call.str("email"));
        row.addProperty("addtime", State.now());
        call.state.table("merchantApplications").add(row);
        owner.addProperty("merchant", "1");
        return null;
    }

    /**
     * BaseInfo (the whole bean): of it only the shop's name, intro, address and logo (an uploaded
     * file) are read; those that changed wait for review.
     */
    static Object editShop(Call call) {
        JsonObject owner = owner(call), edit = new JsonObject();
        for (String field : SHOP_FIELDS) {
            String value = call.str(field);
            if (value == null) {
                throw Reply.fail(0, "店铺信息不能为空");
            }
            if (!owner.has(field) || !value.equals(owner.get(field).getAsString())) {
                edit.addProperty(field, value);
            }
        }
        if (edit.size() == 0) {
            throw Reply.fail(0, "您未作修改");
        }
        if (edit.has("shop_logo")) {
            call.needUpload("shop_logo", "请上传店铺图片");
        }
        edit.addProperty("id", call.state.nextId("shopEdits", "id"));
        edit.add("uid", owner.get("uid"));
        edit.addProperty("status", 3);
        edit.addProperty("addtime", State.now());
        call.state.table("shopEdits").add(edit);
        return null;
    }
}
