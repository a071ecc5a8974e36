package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Bank cards: the banks, the holder's names, adding a card (checked by the SMS code sent
 * to its reserved phone), the user's cards, the default card and deleting one. Cards are rows of
 * the table {@code bankcards}; the user's {@code card} is 1 while they hold one.
 */
final class BankActions {

    public static void register(Map<String, Action> actions) {
        actions.put("bankcard-bankAll", BankActions::banks);
        actions.put("Bankcard-bankName", BankActions::holder);
        actions.put("Bankcard-bankName2", BankActions::company);
        actions.put("bankcard-bankAdd", BankActions::add);
        actions.put("bankcard-bankList", BankActions::list);
        actions.put("bankcard-bankDefault", BankActions::setDefault);
        actions.put("bankcard-bankDelete", BankActions::delete);
    }

    static Object banks(Call call) {
        return call.state.table("banks");
    }

    /**
     * BankAccountName of the verified user: name, ID number and type; {@code or} is 1 when a
     * certified shop also lets them open a corporate account.
     */
    static Object holder(Call call) {
        JsonObject user = call.needUser(), out = new JsonObject();
        out.add("acc_user", user.get("name"));
        out.add("cardid", user.get("cardid"));
        out.addProperty("idType", user.has("idType") ? user.get("idType").getAsInt() : 0);
        out.addProperty("or", company(user) == null ? 0 : 1);
        return out;
    }

    /** Name2Request{flag "01"}: the corporate account name. */
    static Object company(Call call) {
        String name = company(call.needUser());
        if (name == null) {
            throw Reply.fail(0, "您还未通过商企认证");
        }
        JsonObject out = new JsonObject();
        out.addProperty("acc_user", name);
        return out;
    }

    /** The company name of a user whose shop is certified, or null. */
    private static String company(JsonObject user) {
        if (user.get("shop_status").getAsInt() != 1) {
            return null;
        }
        return user.has("company_name") ? user.get("company_name").getAsString() : user.get("shop_name").getAsString();
    }

    /**
     * AddCardRequest{acc_user, bank_phone, acc_areadetail, bankCard, flag, bankId, province_id,
     * city_id, cardid, code, idType}: the SMS code sent to bank_phone for "bindBank" must match.
     */
    static Object add(Call call) {
        JsonObject user = call.needUser();
        JsonObject bank = call.state.find("banks", "bankid", (int) call.num("bankId"));
        JsonObject province = call.state.find("regions", "areaId", (int) call.num("province_id"));
        JsonObject city = call.state.find("regions", "areaId", (int) call.num("city_id"));
        String number = call.str("bankCard"), flag = call.str("flag");
        call.needSms(call.str("bank_phone"), "bindBank", "code");
        if (bank == null || province == null || city == null
                || city.get("parentId").getAsInt() != province.get("areaId").getAsInt()) {
            throw Reply.fail(0, "请选择所属银行和省、市");
        }
        if (number == null || !number.matches("\\d{12,19}")) {
            throw Reply.fail(0, "银行卡号格式不正确");
        }
        if (call.state.find("bankcards", "accno", number) != null) {
            throw Reply.fail(0, "该银行卡已绑定");
        }
        String holder = "1".equals(flag) ? company(user) : "0".equals(flag) ? user.get("name").getAsString() : null;
        if (holder == null || call.str("acc_user") == null || !holder.isEmpty() && !holder.equals(call.str("acc_user"))) {
            throw Reply.fail(0, "开户名与认证信息不符");
        }
        JsonObject card = call.body.deepCopy();
        card.remove("code");
        card.remove("bankCard");
        card.addProperty("id", call.state.nextId("bankcards", "id"));
        card.add("uid", user.get("uid"));
        card.addProperty("accno", number);
        card.addProperty("status", cards(call).isEmpty() ? 1 : 0);
        card.add("fullname", bank.get("bankname"));
        card.add("code", bank.get("code"));
        call.state.table("bankcards").add(card);
        user.addProperty("card", 1);
        return null;
    }

    /** PageIndex: the user's cards, the default first. */
    static Object list(Call call) {
        return call.page(cards(call));
    }

    /** A BankCard: makes it the user's only default card. */
    static Object setDefault(Call call) {
        JsonObject card = own(call);
        cards(call).forEach(c -> c.addProperty("status", 0));
        card.addProperty("status", 1);
        return null;
    }

    /** A BankCard: removes it; another card becomes the default when it was. */
    static Object delete(Call call) {
        JsonObject card = own(call);
        call.state.table("bankcards").remove(card);
        List<JsonObject> left = cards(call);
        if (!left.isEmpty() && card.get("status").getAsInt() == 1) {
            left.get(0).addProperty("status", 1);
        }
        call.user().addProperty("card", left.isEmpty() ? 0 : 1);
        return null;
    }

    /** The session user's cards, the default first. */
    static List<JsonObject> cards(Call call) {
        int uid = call.needUser().get("uid").getAsInt();
        return call.state.rows("bankcards").filter(c -> c.get("uid").getAsInt() == uid)
                .sorted((a, b) -> b.get("status").getAsInt() - a.get("status").getAsInt())
                .collect(Collectors.toList());
    }

    /** The card of the body's {@code id} when the session user holds it; refuses otherwise. */
    static JsonObject own(Call call) {
        int id = (int) call.num("id");
        return cards(call).stream().filter(c -> c.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> Reply.fail(0, "银行卡不存在"));
    }
}
