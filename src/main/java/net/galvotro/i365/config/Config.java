/*
 * Groups shared constants in one interface, so every field is implicitly public static final:
 * preference names, server action names mostly in a prefix-action form, request codes, data-type
 * tags, rule ids, sort clauses, a password pattern and URLs. REGEX accepts 6 to 12 ASCII letters
 * and digits with at least one of each, so "abc123" passes while "123456", "abcdef" and "abc12"
 * fail. Most fields are compile-time constants that callers inline. Debug, defaultLatLng and
 * EGG_URL are instead set when the interface initializes, which happens on the first read of any
 * of them.
 */
package net.galvotro.i365.config;

import com.baidu.mapapi.model.LatLng;

public interface Config {

    //测试配置
    Boolean Debug = false;

    //共享存储文件名
    String SP_NAME = "i365";
    //单例键值
    String UNIQUE = "unique";
    //token键值
    String TOKEN_KEY = "token";
    //guide键值
    String GUIDE_KEY = "guide";
    //登陆
    String LOGIN = "user-login";
    //第三方登陆
    String Third_party_login = "auth-qq_auth";
    //注册
    String REGISTER = "user-register";
    int COORDINATE = 2;
    //文件名
    String TEMP_FILE_NAME = "i365_temp.jpg";
    int FILL = 3;
    int LINE = 1;
    //账号申请key
    String APPLY_CODE = "Merchant-addMerchant";
    //调用裁剪的Request Code
    int CROP_REQUSET_CODE = 9;
    //调用图片的Request Code
    int IMG_REQUSET_CODE = 6;
    //调用扫码的Request Code
    int SCAN_REQUSET_CODE = 4;
    //写入存储的Request Code
    int WRITE_REQUSET_CODE = 8;
    //调用拍摄的Request Code
    int PHOTO_REQUSET_CODE = 7;
    //调用拍摄的Request Code
    int CAMERA_REQUSET_CODE = 5;
    //调用电话的Request Code
    int PHONE_REQUSET_CODE = 3;
    //调用定位的Request Code
    int LOCATION_REQUSET_CODE = 2;
    /**
     * The rule ids here and GOLDEN_RULE, TICKET_RULE, TOCASH_RULE and ORDER_RULE further down are
     * distinct from one another. Several reuse numbers that TYPE_ tags also hold; for example,
     * SILVER_RULE 34 equals TYPE_SHAREAWARD_RECORD. A bare int therefore doesn't show which group
     * it came from.
     */
    int CHANGE_RULE = 45;
    int CHARGE_RULE = 47;
    int COLLIGATE_RULE = 99;
    int SEND_RULE = 48;
    int SILVER_RULE = 34;
    int CASH_RULE = 46;
    int EDUCATION_RULE = 30;
    int MEDICAL_RULE = 29;
    int PENSION_RULE = 31;
    int PUBLIC_BENIFIT_RULE = 32;

    String TOCASH_LIST = "drawings-shop_withdrawList";

    //数据类型
    int TYPE_STRING = 0;
    /**
     * TYPE_ tags use each integer from 0 to 54 exactly once, so each value maps back to one tag.
     * TYPE_CHANGE_GOLDENBEAN_INFO (38) is declared after TYPE_2CASH_INFO (39), so the next free
     * value is 55 and can't be read off the last declaration.
     */
    int TYPE_SYS = 1;
    int TYPE_CATE = 2;
    int TYPE_TOKEN = 3;
    int TYPE_REGION = 4;
    int TYPE_BANK = 5;
    int TYPE_BASE_INFO = 6;
    int TYPE_INDEX_RECORD = 7;
    int TYPE_GOLDBEAN_INFO = 8;
    int TYPE_SILVERBEAN_INFO = 9;
    int TYPE_FILEPATH = 10;
    int TYPE_CASH_INFO = 11;
    int TYPE_COMPANY = 12;
    int TYPE_BANK_CARD = 13;
    int TYPE_ARTICLE = 14;
    int TYPE_SHOP_LIST = 15;
    int TYPE_ORDER_LIST = 16;
    int TYPE_ORDER_DETAIL = 17;
    int TYPE_GINDEX_INFO = 18;
    int TYPE_MSG_RECENT = 19;
    int TYPE_MSG_LIST = 20;
    int TYPE_NOTICE_LIST = 21;
    int TYPE_REALNAME_INFO = 22;
    int TYPE_TICKET_LIST = 23;
    int TYPE_MY_TICKET_INFO = 24;
    int TYPE_BANNER_LIST = 25;
    int TYPE_GINDEXGET_LIST = 26;
    int TYPE_GINDEXCHANGE_LIST = 27;
    int TYPE_TICKET_RECORD = 28;
    //现金奖励
    int TYPE_AWARD_RECORD = 29;
    int TYPE_SHOP_DETAIL = 30;
    int TYPE_COMMENT_LIST = 31;
    int TYPE_GOOD_LIST = 32;
    //诚信指数
    int TYPE_CREDIT_INDEX = 33;
    int TYPE_SHAREAWARD_RECORD = 34;

    /**
     * USER_PROTOCOL has no TYPE_ prefix but holds 35, the same value as TYPE_SHAREAWARD_INFO, so a
     * comparison against either one also matches the other.
     */
    int USER_PROTOCOL = 35;
    int TYPE_SHAREAWARD_INFO = 35;
    int TYPE_OBJECT = 36;
    int TYPE_YESTERDAY_INFO = 37;
    int TYPE_2CASH_INFO = 39;
    int TYPE_CHANGE_GOLDENBEAN_INFO = 38;
    int TYPE_MY_SHOP_INFO = 40;
    int TYPE_CHARGE_INFO = 41;
    int TYPE_SHOP_ORDER_LIST = 42;
    int TYPE_SHOP_CHARGE_LIST = 43;
    int TYPE_SEND_BEANINFO = 44;
    int TYPE_RECOMMEND_URL = 45;
    int TYPE_SHARE_LIST = 46;
    int TYPE_SCALE_LIST = 47;
    int TYPE_SHARE_INFO = 48;
    int TYPE_PAY_INFO = 49;
    int TYPE_MY_SHOP_INFO_NEW = 50;
    int TYPE_INCOME_LIST = 51;
    int TYPE_QR_CODE = 52;
    int TYPE_TOCASH_LIST = 53;
    int TYPE_ACCOUNT_NAME = 54;
    int GOLDEN_RULE = 43;
    int TICKET_RULE = 42;
    int TOCASH_RULE = 44;
    int ORDER_RULE = 77;

    //正则规则
    String REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";

    //排序
    boolean OPEN = true;
    /**
     * UNDERLINE and TEXT share the value 0, so they can't be told apart by value.
     */
    int UNDERLINE = 0;
    int TEXT = 0;
    /**
     * Each sort clause is a field name followed by a direction: comments and sales are listed
     * highest first, distance nearest first.
     */
    String COMMENT_ORDER = "comments desc";
    String HOT_ORDER = "sales desc";
    String DISTANCE_ORDER = "distance asc";
    /**
     * Holds the same action string as BANNER.
     */
    String STORE_ADVERTISING = "ads-getads";

    //第三方分享
    String WEIXIN_PG_NAME = "com.tencent.mm";
    /**
     * Android application ids are case-sensitive, so the mixed case in ALIPAY_PG_NAME must stay
     * exactly as written.
     */
    String WEIBO_PG_NAME = "com.sina.weibo";
    String ALIPAY_PG_NAME = "com.eg.android.AlipayGphone";
    //友拼
    String USER_INFO = "user-mydata";
    //公共编辑头
    String BASE_EDIT = "<style>img{max-width:100%;height:auto;}</style>";
    //客服电话
    String SERVER_PHONE = "phone";
    String MSG_RECENT = "messages-getms";
    String MSG_LIST = "messages-pageList";
    //基本信息
    String BASE_INFO = "user-myindex";
    /**
     * Action prefixes vary in case (User- versus user-, Shop- versus shop-). Nothing here
     * normalizes them, so keep each string exactly as declared.
     */
    String REALNAME_INFO = "User-realNameShow";
    String HONOR_INFO = "dd-info";
    //绑定手机
    String BING_PHONE = "auth-number_bindig";
    //基本信息
    String CHANGE_GINDEX = "user-editExponent2";
    //银行
    String MY_BANK = "bankcard-bankList";
    //置默认卡
    String DEFAULT_CARD = "bankcard-bankDefault";
    //添加银行
    String ADD_BANK_CARD = "bankcard-bankAdd";
    //银行列表
    String BANK_LIST = "bankcard-bankAll";
    /**
     * Plain names such as this one have no hyphen, unlike the prefix-action names around them.
     */
    String USER_ACCOUNT = "account";
    //USER_IMG
    String USER_IMG = "user-editphoto";
    //删除卡
    String DELETE_CARD = "bankcard-bankDelete";
    //检测账号
    String CHECKIMGCODE = "user-checkSendSmsNumber";
    //短信
    String SMS = "site-sms";
    //设置提现密码
    String SET_GINDEX = "user-setExponent2";
    //地址列表
    String REGION_LIST = "Site-area";
    //店铺列表
    String SHOP_LIST = "shop-pagelist";
    //店铺图片
    String SHOP_DETAIL = "Shop-shopInfo";
    //分类列表
    String CATE_LIST = "Industry-pagelist";
    //公告列表
    String NOTICE_LIST = "ads-getnotice";
    //修改头像
    String UPLOAD_USER_IMG = "head";
    //修改昵称
    String REAL_NAME = "User-realName";
    //修改昵称
    String CHANGE_LOGIN_PWD = "user-editPassword";
    //修改昵称
    String CHANGE_PAY_PWD = "user-editPayword";
    String FIND_LOGIN_PWD = "user-findUserPwd";
    String FIND_PAY_PWD = "user-findPayPwd";
    //修改昵称
    String EDIT_REAL_NAME = "User-realNameEdit";
    //商家认证
    String BUSINESS_CERTIFICATION = "Shop-editShop";
    //上传身份证
    String UPLOAD_REAL_NAME = "userAuthentication";
    //上传营业执照
    String UPLOAD_SHOP_AUTH = "shopAuthentication";
    //上传商家logo
    String UPLOAD_SHOP_LOGO = "shops";
    //商家基本资料
    String EDIT_SHOP_INFO = "user-editinfo1";
    //金豆收益
    String INCOME_LIST = "shop-shopsalescash";
    //我的推荐
    String SHARE_LIST = "user-shareList";
    //诚信指数
    String CREDIT_INDEX = "Smashing-credit";
    //现金明细
    String TOCASH_INFO = "drawings-moneyWithdrawData";
    //我要提现
    String ToCASH = "drawings-moneyWithdraw";
    //支付豆子
    String SHOP_PAY = "order-add";
    //我的友拼
    String SHOP_ORDER_RECORD = "order-shoporder";
    //我的友拼
    String CASH_RECORD = "drawings-moneyList";
    //我的友拼
    String CASH_INFO = "drawings-moneyIndex";
    //圈存
    String CHANGE_GOLDENBEAN_INFO = "drawings-goldSwitch2";
    //兑换记录
    String CHANGE_GOLDENBEAN = "drawings-goldSwitch";
    String GOLDBEAN_INFO = "user-goldIndex";
    //圈存兑换记录
    String GOLDBEAN_RECORD = "user-goldList";
    //分享收益
    String SHARE_INFO = "user-shareList2";
    //周改四
    String GINDEX_INFO = "user-exponentIndex2";
    //yindou
    String SEND_BEAN = "order-shopadd";
    //banner列表
    String BANNER = "ads-getads";
    //订单
    String ORDER_LIST = "order-myOrder";
    //订单详情
    String ORDER_DETAIL = "order-getinfo";
    //评论列表
    String COMMENT_LIST = "ordercomment-pagelist";
    //添加评论
    String ADD_COMMENT = "Ordercomment-add";
    //修改订单状态
    String ORDER_STATUS = "order-shopchangestatus";
    //商品列表
    String GOOD_LIST = "goods-pageQuery";
    /**
     * Names ending in a digit, such as this one and user-shareList2, are separate strings from the
     * unsuffixed names, not aliases of them.
     */
    String MY_TICKET_INFO = "Smashing-goldBeanTicket1";
    String MY_TICKET = "Smashing-goldBeanTicket";
    String PROPORTION = "Smashing-getActiveInfo";
    String ARTICLE_WEB = "Smashing-page";
    String SHARE_AWARD = "user-shareReward";
    String SHARE_AWARD_INFO = "user-shareReward2";
    String MY_AWARD = "Smashing-jlList";
    String USE_TICKET = "Smashing-jlstaus";
    String PAY_INFO = "Smashing-cash";
    String CHARGE = "Smashing-addTopup";
    String CHARGE_INFO = "Smashing-addPage";
    String PAY_CHANNELS = "pay-channels";
    String SEND_BEAN_INFO = "shop-yindou";
    String MY_SHOP_INFO = "Smashing-myShop";
    String MY_SHOP_INFO_NEW = "Smashing-shopHome";
    String SHOP_CHARGE_RECORD = "Smashing-topupList";
    String RECOMMEND_URL = "invite-getRecommendUrl2";
    String SCALE_LIST = "Smashing-scale";
    String TEST_PHONE = "auth-imgcode";
    String TEST_LOGIN = "auth-checkPhone";
    String TEST_FIND_PASSWORLD = "user-checkPhone";
    String ACCOUNT_NAME = "Bankcard-bankName";
    String ACCOUNT_NAME2 = "Bankcard-bankName2";
    String GET_SMS_CODE = "user-checkImgeCode";
    String CHECK_RIGESTER = "user-zendSmsCode";
    String CHECK_REAL_NAME = "Versionupgrade-getUserName";
    String UPLOAD_ORDER_AUTH = "order";
    //上传银行回单
    String UPLOAD_PROOF = "Versionupgrade-orderNoUploadVoucher";
    String UPLOAD_TRADE_PROOF = "proof";
    String INCOME_ToCASH = "drawings-shop_moneyWithdraw";
    String INCOME_TOCASH_INFO = "drawings-shopWithdrawData";
    String DIAMONDINDEX = "user-diamondIndex";
    String DIAMOND_LIST = "user-diamondList";
    String SILVERBEAN_INFO = "user-sliverIndex";
    String SILVERBEAN_RECORD = "user-sliverList";
    String GINDEXGET_RECORD = "user-exponentList2";
    String GINDEXCHANGE_RECORD = "user-editExponentList2";
    String TIP = "messages-bulletin";
    String PLATFORMDATA = "Smashing-platformdata";
    String UPDATE_ROLE = "Smashing-addPromoteRole";
    String DD_DEPARTMENT = "dd-department";
    String DD_SUPERVISE = "dd-rewardlist";
    String YESTERDAY_INFO = "Smashing-yedy";
    String SOCIETY_INFO = "user-exponentIndexInfo";
    String COMPANY_LIST = "user-companyList";
    /**
     * Each SMS purpose string pairs with the *_ID string of the same prefix. The ids are Strings,
     * so compare them with equals and not as numbers.
     */
    String SMS_LOGIN_PWD = "findPassSendCode";
    String SMS_PAY_PWD = "findPayPassSendCode";
    String SMS_BANK_CARD = "bindBank";
    String SMS_LOGIN_PWD_ID = "3057482";
    String SMS_PAY_PWD_ID = "3054420";
    String SMS_BANK_CARD_ID = "3059447";
    //QQ登陆内获取unionid
    String QQ_UNIONID_URL = "https://graph.qq.com/";
    //官网
    String FIRST_URL = "http://www.site.example/";
    /**
     * LatLng takes latitude first, then longitude. It is built once when Config initializes, and
     * every reader gets the same instance.
     */
    LatLng defaultLatLng = new LatLng(22.538745, 114.03294);
    /**
     * Dividing an int by these scales truncates: for example, 2750000 / ONE_MILLION gives 2, so a
     * fractional result needs floating-point operands.
     */
    int ONE_MILLION = 1000000;
    int ONE_HUNDRED_THOUSAND = 100000;
    String EGG_URL = OtherConfig.BASE_URL + "Site/Gold/appgames";
    String YOUPIN_URL = "http://shop.site.example/";
}
