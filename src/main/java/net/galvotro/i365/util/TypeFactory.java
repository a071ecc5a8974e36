/*
 * Maps an int code, declared as a constant in Config, to the java.lang.reflect.Type that Gson
 * needs to parse a server reply wrapped in BaseResponse. Each case builds an anonymous TypeToken
 * subclass, whose generic superclass keeps the full parameterized type, such as
 * BaseResponse<List<Shop>>, at runtime despite erasure. The result can be passed to Gson's
 * fromJson so the data field is parsed into the matching bean or list rather than a generic map. A
 * code with no case yields null, so each new response bean needs both a new constant and a
 * matching case here.
 */
package net.galvotro.i365.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.base.Sys;
import net.galvotro.i365.bean.request.RealNameRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.Award;
import net.galvotro.i365.bean.response.Bank;
import net.galvotro.i365.bean.response.BankAccountName;
import net.galvotro.i365.bean.response.BankCard;
import net.galvotro.i365.bean.response.Banner;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.CashInfo;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.bean.response.ChangeGoldenBeanInfo;
import net.galvotro.i365.bean.response.ChargeInfo;
import net.galvotro.i365.bean.response.Comment;
import net.galvotro.i365.bean.response.Company;
import net.galvotro.i365.bean.response.CreditIndex;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.bean.response.GIndexChange;
import net.galvotro.i365.bean.response.GIndexGet;
import net.galvotro.i365.bean.response.GIndexInfo;
import net.galvotro.i365.bean.response.GoldBeanInfo;
import net.galvotro.i365.bean.response.Good;
import net.galvotro.i365.bean.response.IncomeRecord;
import net.galvotro.i365.bean.response.IndexRecord;
import net.galvotro.i365.bean.response.Msg;
import net.galvotro.i365.bean.response.MsgRecent;
import net.galvotro.i365.bean.response.MyShopInfo;
import net.galvotro.i365.bean.response.MyShopInfoNew;
import net.galvotro.i365.bean.response.MyTicketInfo;
import net.galvotro.i365.bean.response.Order;
import net.galvotro.i365.bean.response.OrderDetail;
import net.galvotro.i365.bean.response.PayInfo;
import net.galvotro.i365.bean.response.PlatformNotice;
import net.galvotro.i365.bean.response.QrStr;
import net.galvotro.i365.bean.response.RecommendUrl;
import net.galvotro.i365.bean.response.Region;
import net.galvotro.i365.bean.response.Scale;
import net.galvotro.i365.bean.response.SendBeanInfo;
import net.galvotro.i365.bean.response.ShareAwardInfo;
import net.galvotro.i365.bean.response.ShareAwardRecord;
import net.galvotro.i365.bean.response.ShareRecord;
import net.galvotro.i365.bean.response.ShareRecordInfo;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.bean.response.ShopChargeRecord;
import net.galvotro.i365.bean.response.ShopDetail;
import net.galvotro.i365.bean.response.ShopOrderRecord;
import net.galvotro.i365.bean.response.ShopToCashRecord;
import net.galvotro.i365.bean.response.SilverBeanInfo;
import net.galvotro.i365.bean.response.Ticket;
import net.galvotro.i365.bean.response.TicketRecord;
import net.galvotro.i365.bean.response.ToCashInfo;
import net.galvotro.i365.bean.response.Token;
import net.galvotro.i365.bean.response.YesterdayInfo;
import net.galvotro.i365.config.Config;

/**
 * Implements Config only to read its TYPE_ constants without qualification; the class holds no
 * state.
 */
public class TypeFactory implements Config {
    /**
     * A new TypeToken is created and its Type resolved on every call; nothing is cached between
     * lookups.
     */
    public static Type getType(int type) {
        // Stays null unless a case below matches.
        Type mType = null;
        switch (type) {
            // Case labels must be distinct compile-time constants, so two Config codes sharing a
            // value stop this switch from compiling.
            case TYPE_STRING:
                // The trailing braces create an anonymous subclass; TypeToken's constructor is
                // protected, and getType reads the type argument from that subclass's generic
                // superclass.
                mType = new TypeToken<BaseResponse<String>>() {
                }.getType();
                break;
            case TYPE_SYS:
                mType = new TypeToken<BaseResponse<Sys>>() {
                }.getType();
                break;
            // Codes for list payloads wrap the bean in List, so the data field must be a JSON
            // array; a JSON object there makes Gson throw JsonSyntaxException.
            case TYPE_CATE:
                mType = new TypeToken<BaseResponse<List<Cate>>>() {
                }.getType();
                break;
            // Single-object codes such as this one expect data to be a JSON object whose fields
            // match the bean.
            case TYPE_TOKEN:
                mType = new TypeToken<BaseResponse<Token>>() {
                }.getType();
                break;
            case TYPE_REGION:
                mType = new TypeToken<BaseResponse<List<Region>>>() {
                }.getType();
                break;
            case TYPE_BANK:
                mType = new TypeToken<BaseResponse<List<Bank>>>() {
                }.getType();
                break;
            case TYPE_BASE_INFO:
                mType = new TypeToken<BaseResponse<BaseInfo>>() {
                }.getType();
                break;
            case TYPE_INDEX_RECORD:
                mType = new TypeToken<BaseResponse<List<IndexRecord>>>() {
                }.getType();
                break;
            // Gold and silver bean info use separate codes and separate bean classes, so each
            // reply is parsed into its own shape.
            case TYPE_GOLDBEAN_INFO:
                mType = new TypeToken<BaseResponse<GoldBeanInfo>>() {
                }.getType();
                break;
            case TYPE_SILVERBEAN_INFO:
                mType = new TypeToken<BaseResponse<SilverBeanInfo>>() {
                }.getType();
                break;
            case TYPE_FILEPATH:
                mType = new TypeToken<BaseResponse<FilePath>>() {
                }.getType();
                break;
            case TYPE_CASH_INFO:
                mType = new TypeToken<BaseResponse<CashInfo>>() {
                }.getType();
                break;
            case TYPE_COMPANY:
                mType = new TypeToken<BaseResponse<List<Company>>>() {
                }.getType();
                break;
            case TYPE_BANK_CARD:
                mType = new TypeToken<BaseResponse<List<BankCard>>>() {
                }.getType();
                break;
            case TYPE_ARTICLE:
                mType = new TypeToken<BaseResponse<Article>>() {
                }.getType();
                break;
            // TYPE_SHOP_LIST parses a List<Shop>, while TYPE_SHOP_DETAIL further down parses one
            // ShopDetail, so list and detail replies need different codes.
            case TYPE_SHOP_LIST:
                mType = new TypeToken<BaseResponse<List<Shop>>>() {
                }.getType();
                break;
            case TYPE_ORDER_LIST:
                mType = new TypeToken<BaseResponse<List<Order>>>() {
                }.getType();
                break;
            case TYPE_ORDER_DETAIL:
                mType = new TypeToken<BaseResponse<OrderDetail>>() {
                }.getType();
                break;
            case TYPE_GINDEX_INFO:
                mType = new TypeToken<BaseResponse<GIndexInfo>>() {
                }.getType();
                break;
            case TYPE_MSG_RECENT:
                mType = new TypeToken<BaseResponse<MsgRecent>>() {
                }.getType();
                break;
            case TYPE_MSG_LIST:
                mType = new TypeToken<BaseResponse<List<Msg>>>() {
                }.getType();
                break;
            case TYPE_NOTICE_LIST:
                mType = new TypeToken<BaseResponse<List<PlatformNotice>>>() {
                }.getType();
                break;
            // Reuses RealNameRequest, a class from the request bean package, as the parsed data
            // type.
            case TYPE_REALNAME_INFO:
                mType = new TypeToken<BaseResponse<RealNameRequest>>() {
                }.getType();
                break;
            case TYPE_TICKET_LIST:
                mType = new TypeToken<BaseResponse<List<Ticket>>>() {
                }.getType();
                break;
            case TYPE_MY_TICKET_INFO:
                mType = new TypeToken<BaseResponse<MyTicketInfo>>() {
                }.getType();
                break;
            case TYPE_BANNER_LIST:
                mType = new TypeToken<BaseResponse<List<Banner>>>() {
                }.getType();
                break;
            // The get and change records for GIndex are two codes with two bean types, each parsed
            // as a list.
            case TYPE_GINDEXGET_LIST:
                mType = new TypeToken<BaseResponse<List<GIndexGet>>>() {
                }.getType();
                break;
            case TYPE_GINDEXCHANGE_LIST:
                mType = new TypeToken<BaseResponse<List<GIndexChange>>>() {
                }.getType();
                break;
            // Ticket records here are a list of TicketRecord, separate from TYPE_TICKET_LIST,
            // which parses Ticket, and TYPE_MY_TICKET_INFO, which parses one object.
            case TYPE_TICKET_RECORD:
                mType = new TypeToken<BaseResponse<List<TicketRecord>>>() {
                }.getType();
                break;
            case TYPE_AWARD_RECORD:
                mType = new TypeToken<BaseResponse<List<Award>>>() {
                }.getType();
                break;
            case TYPE_SHOP_DETAIL:
                mType = new TypeToken<BaseResponse<ShopDetail>>() {
                }.getType();
                break;
            case TYPE_COMMENT_LIST:
                mType = new TypeToken<BaseResponse<List<Comment>>>() {
                }.getType();
                break;
            case TYPE_GOOD_LIST:
                mType = new TypeToken<BaseResponse<List<Good>>>() {
                }.getType();
                break;
            case TYPE_CREDIT_INDEX:
                mType = new TypeToken<BaseResponse<CreditIndex>>() {
                }.getType();
                break;
            // Share-award replies come as a record list under this code and as one ShareAwardInfo
            // under the next.
            case TYPE_SHAREAWARD_RECORD:
                mType = new TypeToken<BaseResponse<List<ShareAwardRecord>>>() {
                }.getType();
                break;
            case TYPE_SHAREAWARD_INFO:
                mType = new TypeToken<BaseResponse<ShareAwardInfo>>() {
                }.getType();
                break;
            // With Object as the argument Gson picks the shape itself: JSON objects become
            // LinkedTreeMap, arrays ArrayList and numbers Double, so callers must cast what they
            // read.
            case TYPE_OBJECT:
                mType = new TypeToken<BaseResponse<Object>>() {
                }.getType();
                break;
            case TYPE_YESTERDAY_INFO:
                mType = new TypeToken<BaseResponse<YesterdayInfo>>() {
                }.getType();
                break;
            case TYPE_CHANGE_GOLDENBEAN_INFO:
                mType = new TypeToken<BaseResponse<ChangeGoldenBeanInfo>>() {
                }.getType();
                break;
            // The constant is named TYPE_2CASH_INFO and maps to ToCashInfo; TYPE_TOCASH_LIST
            // further down maps to a list of ShopToCashRecord instead.
            case TYPE_2CASH_INFO:
                mType = new TypeToken<BaseResponse<ToCashInfo>>() {
                }.getType();
                break;
            // MyShopInfo here and MyShopInfoNew below have separate codes, so the constant a
            // caller passes decides which bean shape is parsed.
            case TYPE_MY_SHOP_INFO:
                mType = new TypeToken<BaseResponse<MyShopInfo>>() {
                }.getType();
                break;
            case TYPE_CHARGE_INFO:
                mType = new TypeToken<BaseResponse<ChargeInfo>>() {
                }.getType();
                break;
            // Shop order and shop charge records are two list codes with distinct element types.
            case TYPE_SHOP_ORDER_LIST:
                mType = new TypeToken<BaseResponse<List<ShopOrderRecord>>>() {
                }.getType();
                break;
            case TYPE_SHOP_CHARGE_LIST:
                mType = new TypeToken<BaseResponse<List<ShopChargeRecord>>>() {
                }.getType();
                break;
            case TYPE_SEND_BEANINFO:
                mType = new TypeToken<BaseResponse<SendBeanInfo>>() {
                }.getType();
                break;
            case TYPE_RECOMMEND_URL:
                mType = new TypeToken<BaseResponse<RecommendUrl>>() {
                }.getType();
                break;
            // TYPE_SHARE_LIST parses a list of ShareRecord, while TYPE_SHARE_INFO parses one
            // ShareRecordInfo summary.
            case TYPE_SHARE_LIST:
                mType = new TypeToken<BaseResponse<List<ShareRecord>>>() {
                }.getType();
                break;
            case TYPE_SCALE_LIST:
                mType = new TypeToken<BaseResponse<List<Scale>>>() {
                }.getType();
                break;
            case TYPE_SHARE_INFO:
                mType = new TypeToken<BaseResponse<ShareRecordInfo>>() {
                }.getType();
                break;
            case TYPE_PAY_INFO:
                mType = new TypeToken<BaseResponse<PayInfo>>() {
                }.getType();
                break;
            case TYPE_MY_SHOP_INFO_NEW:
                mType = new TypeToken<BaseResponse<MyShopInfoNew>>() {
                }.getType();
                break;
            case TYPE_INCOME_LIST:
                mType = new TypeToken<BaseResponse<List<IncomeRecord>>>() {
                }.getType();
                break;
            // TYPE_QR_CODE parses a QrStr object, not a bare string; TYPE_STRING is the code for a
            // plain string payload.
            case TYPE_QR_CODE:
                mType = new TypeToken<BaseResponse<QrStr>>() {
                }.getType();
                break;
            case TYPE_TOCASH_LIST:
                mType = new TypeToken<BaseResponse<List<ShopToCashRecord>>>() {
                }.getType();
                break;
            case TYPE_ACCOUNT_NAME:
                // Same pattern as the other cases, with the anonymous class braces written on one
                // line.
                mType = new TypeToken<BaseResponse<BankAccountName>>() {}.getType();
                break;
            // Codes not listed above leave mType null.
            default:
                break;
        }
        // Returns the resolved parameterized Type, or null for an unknown code.
        return mType;
    }
}
