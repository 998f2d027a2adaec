/*
 * Central table of the server endpoint addresses used by the app's network calls, all held as
 * compile-time string constants. Most are built by appending a path to BASE_URL, whose host is
 * picked by SERVER_ROOT, so that one flag moves them between the production and test hosts. A few
 * absolute addresses stand apart and stay fixed. Endpoints are grouped by feature: home, the
 * shopping channels, coupons, cart, orders and payment, membership, evaluations, the black-gold
 * and coin rewards, sign-in and tasks.
 */
package com.lantevan.common;

public class ConstantURL {
    /**
     * true selects the production host for BASE_URL and every path built on it. The absolute URLs
     * in this class (VIEW_ShOW, IS_RECHARGE, VIP_CARD_SHOW, LANTEVAN_COLLEGE_URL, LONG_BIT_URL)
     * ignore this flag.
     */
    public static final boolean SERVER_ROOT = true;//正式
    public static final String VIEW_ShOW = "https://api-prod.mallapp.example/api/v1/android/common/confJumpViewShow";//后台配置项是否显示
    public static final String IS_RECHARGE = "https://api-prod.mallapp.example/api/v1/android/config/getSwitchControl"; //何种支付接口
    public static final String VIP_CARD_SHOW = "https://api-prod.mallapp.example/api/v1/android/config/vipCard";//会员卡是否显示
    /**
     * SERVER_ROOT is a constant, so this conditional is resolved at compile time and BASE_URL is
     * itself a constant. The base ends with a slash, so each path below is joined to it without
     * one.
     */
    public static final String BASE_URL = SERVER_ROOT ? "https://api-prod.mallapp.example/api/v1/android/" :
            "https://api.mallapp-test.example/api/v1/android/";

    /**
     * 首页
     */
    public static final String HOME = BASE_URL + "Home";

    /**
     * Joining is plain concatenation: HOME_HOT is the base followed by Home/SpecialOffer, with
     * each segment kept exactly as written.
     */
    public static final String HOME_HOT = BASE_URL + "Home/SpecialOffer";
    //小编推荐
    public static final String HOME_RECOMMEND = BASE_URL + "Home/getMainPush";

    /**
     * SAMPLER_LIKE further down adds /goods to this same path, so the two constants address
     * separate endpoints under one prefix.
     */
    public static final String HOME_SAMPLER = BASE_URL + "Recommendations/getRecommend/group";

    //pdd

    public static final String getPinDuoDuoItemsByKeywords = BASE_URL + "PDD/getPinDuoDuoItemsByKeywords";//pdd关键字查询

    /**
     * The detail, position and referral-link endpoints sit under a different path segment from the
     * keyword search above, so the two cannot share one prefix constant.
     */
    public static final String getPinDuoDuoItemDetailsById = BASE_URL + "PingDuoDuo/getPinDuoDuoItemDetailsById";//单个商品查询


    public static final String generatePosition = BASE_URL + "PingDuoDuo/generatePosition";//pdd PID获取


    public static final String getChannelReferralLink = BASE_URL + "PingDuoDuo/getChannelReferralLink";//pdd转链


    /**
     * The team-order and own-order lists differ only in their last path segment under the same
     * order prefix.
     */
    public static final String pddlistMembershipOrder = BASE_URL + "pdd/order/listMembershipOrder";//订单列表（团队订单）


    public static final String pddlistOrder = BASE_URL + "pdd/order/listOrder";//订单列表（我的订单）

    public static final String getHaiWeiH5 = BASE_URL + "haiWeiH5/getHaiWeiH5";//海外h5页面



    /**
     * 淘宝客
     */
    public static final String TK_HOME_TAB = BASE_URL + "TK/getClassificationList";
    public static final String TK_HOME_HOT_GOODS_LIST = BASE_URL + "TK/getQuanZhanLingQuan";
    public static final String TK_HOME_GOODS_LIST = BASE_URL + "TK/getClassificationDetail";

    public static final String TK_HOME_HOT_WORD = BASE_URL + "TK/getDaJiaDouZaiSou";
    /**
     * Unlike its neighbours, this search path has no channel segment and sits directly under the
     * base.
     */
    public static final String GET_LIST_APP_SEARCH = BASE_URL + "Search";
    public static final String TK_HOME_GOODS_DETAIL = BASE_URL + "TaoKe/getTaoKeItemDetailsDTO";

    public static final String TK_GET_MATERIAL_LIST = BASE_URL + "TK/getSelectionItemList";
    public static final String TK_HOME_GOODS_TKL = BASE_URL + "TaoKe/getTaokeToken";
    public static final String TK_PARSE_COPY_TEXT = BASE_URL + "TK/getTaoKeItemDetailsDTOListFromAmbush";

    /**
     * This channel's order lists live under their own prefix, separate from the item endpoints
     * above.
     */
    public static final String TK_TAOBAO_ORDER_LIST = BASE_URL + "taokeOrder/listMembershipOrder";
    public static final String TK_OTHER_ORDER_LIST = BASE_URL + "taokeOrder/list";
    public static final String Get_LIST_BY_KEYS = BASE_URL + "TK/getTaoKeItemDetailsDTOListByKeywords";
    public static final String GOODS_TAO = BASE_URL + "TaoKe/getTaoKeGaoYong";

    /**
     * 京东
     */
    public static final String JD_Get_TYPE_LIST = BASE_URL + "JD/getGoodsNewTypeList";
    public static final String JD_TOP_GOOD_LIST = BASE_URL + "JD/getTodayTopGoodsList";
    public static final String JD_Key_Search = BASE_URL + "JD/getJingDongItemsByKeywords";
    public static final String JD_Details = BASE_URL + "JingDong/getJingDongItemDetails";
    /**
     * The order-list paths use a lowercase segment while the item paths above use uppercase ones,
     * and concatenation keeps each as written.
     */
    public static final String JD_JINGDONG_ORDER_LIST = BASE_URL + "jd/order/listMembershipOrder";
    public static final String JD_Order_list = BASE_URL + "jd/order/listOrder";

    /**
     * 优惠券
     */
    public static final String STAY_COUPONS = BASE_URL + "coupon/waitReceiveList";
    public static final String MY_COUPONS = BASE_URL + "coupon/list";

    public static final String GET_COUPONS = BASE_URL + "coupon/receive";

    /**
     * 购物车
     */
    public static final String MY_CART = BASE_URL + "Cart";
    public static final String CART_DELETE = BASE_URL + "Cart/delete";
    public static final String CHANGE_CART = BASE_URL + "Cart/checked";
    /**
     * Same value as MY_CART, so both constants address one endpoint path.
     */
    public static final String CHANGE_QUANTITY = BASE_URL + "Cart";

    /**
     * 商品详情的订单下单统计
     */
    public static final String ORDER_COUNT = BASE_URL + "Order/count";
    public static final String ORDER_CHECK = BASE_URL + "Order/check";
    public static final String DETAIL_TWO = BASE_URL + "Goods/getMemberGoodsDetail";

    public static final String DAY_DISCOUNT = BASE_URL + "Home/getSmsPreferentialAreaGoodsDTO";

    /**
     * 支付
     */
    public static final String GET_ID_PAY = BASE_URL + "Order/createMember77Order";
    public static final String Pay_Order_Url = BASE_URL + "Order/pay/single_v2";

    /**
     * ORDER_DETAIL and ORDER_DETAIL_CAN_EVALUTE end in a slash, so they act as prefixes for a
     * following segment rather than full endpoints. For example, appending 123 to ORDER_DETAIL
     * gives the base plus Order/123.
     */
    public static final String ORDER_DETAIL = BASE_URL + "Order/";
    public static final String REFUND = BASE_URL + "Order/refund";
    public static final String ORDER_DETAIL_CAN_EVALUTE = BASE_URL + "Order/unevaluated/";

    public static final String MEMBER_TEMP_COUNT = BASE_URL + "Membership/suboridateCount";
    public static final String SBORDINATES = BASE_URL + "Membership/sbordinates";

    public static final String SBORDINATES_TEMP = BASE_URL + "Membership/temp-subordinate";

    /**
     * Built on the same order prefix as the membership order lists of the shopping channels, but
     * with no channel segment.
     */
    public static final String FANS_LIST = BASE_URL + "Order/listMembershipOrder";

    public static final String DO_EVALUATION = BASE_URL + "Evaluation/saveEvaluation";
    public static final String EVALUATION_LIST = BASE_URL + "Evaluation/getEvaluations";
    public static final String EVALUATION_SINGLE = BASE_URL + "Evaluation/getEvaluation";

    public static final String Get_NEWER_AREA_GOODS = BASE_URL + "TaoKe/getNewerAreaGoods";

    public static final String GUEES_YOR_LIKE = BASE_URL + "Recommendations/goods";
    public static final String SAMPLER_LIKE = BASE_URL + "Recommendations/getRecommend/group/goods";

    /**
     * INVITER_BIND further down holds this same path.
     */
    public static final String SUPERIOR = BASE_URL + "Membership/superior";

    public static final String Time_limited_Kill = BASE_URL + "TK/timeLimitedSeckill";
    public static final String Time_limited_Kill_LIST = BASE_URL + "TK/timeLimitedSeckill/goodsList";


    /**
     * List, detail and order endpoints for this goods group share one prefix and differ only in
     * their last segment.
     */
    public static final String Black_Jie_goods_list = BASE_URL + "fulu/goods/list";
    public static final String Black_Jie_goods_list_info = BASE_URL + "fulu/goods/detail";
    public static final String Black_Jie_goods_Order = BASE_URL + "fulu/goods/order";

    /**
     * Black Goal
     */

    public static final String INTEREST_COIN = BASE_URL + "Consumer/personalcenter";

    /**
     * Sign-in action, home summary and page data share one sign-in prefix.
     */
    public static final String SIGNIN_SIGN = BASE_URL + "signIn/sign";
    public static final String SIGNIN_HOMEINFO = BASE_URL + "signIn/homeInfo";
    public static final String SIGNIN_PAGEINFO = BASE_URL + "signIn/pageInfo";

    /**
     * These bonus endpoints all nest under the bonus prefix.
     */
    public static final String GOLD_COIN_NUMBER = BASE_URL + "bonus/listPendingCoin";
    public static final String Bound_date = BASE_URL + "bonus/getBonusData";
    public static final String Grab_COIN = BASE_URL + "bonus/getCoin";

    public static final String BLACK_GOLD_STATISTICS = BASE_URL + "Interest/blackgold/getBlackGoldStatistics";
    public static final String INCOME_BLACK_GOLD_V2 = BASE_URL + "Interest/blackgold/income";
    public static final String BLACK_GOLD_LIST_RECORD = BASE_URL + "Interest/blackgold/listRecord";

    public static final String ACCUMULATED_INCOME = BASE_URL + "Interest/coin/accumulatedIncome";//累计收益
    public static final String COIN_STATISTICS = BASE_URL + "Interest/coin/getCoinRecordStatistics";
    public static final String COIN_LIST_RECORD = BASE_URL + "Interest/coin/listRecord";

    public static final String SHARE_BALCK_COIN = BASE_URL + "Interest/shareGoodsInterests";
    public static final String BLACK_GOLD_NEW_SYNTHESIS = BASE_URL + "Interest/blackgold/synthesisBlackGold2NewBG";
    /**
     * Points to the newblackgold segment, while IN_COMEOUTCOME below uses blackgold; the two
     * constants are separate endpoints.
     */
    public static final String IN_V2_COMEOUTCOME = BASE_URL + "Interest/newblackgold/incomeOutcome";

    public static final String APPLY_FORTHAW = BASE_URL + "Interest/blackgold/applyForThawing";
    public static final String IN_COMEOUTCOME = BASE_URL + "Interest/blackgold/incomeOutcome";
    public static final String FREEZING_RECORDS = BASE_URL + "Interest/blackgold/freezingRecords";
    public static final String FREEZE_BLACK_GOLD = BASE_URL + "Interest/blackgold/freeze";
    public static final String THAW_BLACK_GOLD = BASE_URL + "Interest/blackgold/thaw";
    public static final String TRANSFER_BLACK_GOLD = BASE_URL + "Interest/transferBlackGold";
    /**
     * The verify, send-code and check-code endpoints nest under the transfer path itself.
     */
    public static final String TRANSFER_BLACK_GOLD_VERIFY_DATA = BASE_URL + "Interest/transferBlackGold/verifyBizData";
    public static final String TRANSFER_SEND_VERIFY_CODE = BASE_URL + "Interest/transferBlackGold/sendVerifyCode";
    public static final String TRANSFER_VERIFY_PHONE_CODE = BASE_URL + "Interest/transferBlackGold/verifyPhoneCode";
    /**
     * Same path as INVITER_INFO further down.
     */
    public static final String TRANSFER_PERSON_INFO= BASE_URL + "Consumer/inviterInfo";
    /**
     * 新分享规则
     */
    public static final String INVITE_LIST = BASE_URL + "Interest/getSystemBlackGoldRankListV2";
    /**
     * 待解锁黑金数量查询
     */
    public static final String listPendingBlackGold = BASE_URL + "bonus/listPendingBlackGold";
    /**
     * 黑金信息
     */
    public static final String BLACK_GOLD_INFO = BASE_URL + "blackgoldOre/info";
    /**
     * 黑金合成申请记录
     */
    public static final String getNewBlackGoldSynthesisApplyRecord = BASE_URL + "Interest/blackgold/getNewBlackGoldSynthesisApplyRecord";
    /**
     * 申请新黑金合成
     */
    public static final String applyForNewBlackGoldSynthesis = BASE_URL + "Interest/blackgold/applyForNewBlackGoldSynthesis";
    /**
     * 领取黑金矿石
     */
    public static final String getBlackGold = BASE_URL + "bonus/getBlackGold";
    /**
     * 红包雨
     */
    public static final String RED_PARCKET = BASE_URL + "openRedEnvelope/recordInfo";
    /**
     * 加入组
     */
    public static final String INVITER_BIND = BASE_URL + "Membership/superior";

    /**
     * 分组信息
     */
    public static final String INVITER_INFO = BASE_URL + "Consumer/inviterInfo";

    /**
     * 个人信息
     */
    public static final String CONSUMER_INFO = BASE_URL + "Consumer";

    /**
     * 永久任务banner
     */
    public static final String TASK_BANNNER = BASE_URL + "task/fixed ";

    /**
     * KLINE
     */
    public static final String LONG_BIT_URL = "https://www.longbit.io/marketmobile/markets/UCT-USDT";


    /**
     * The part after # is a fragment, which the browser hands to the page and does not send to the
     * server, so the route lives client-side.
     */
    public static final String LANTEVAN_COLLEGE_URL = "http://static.mallapp.example/#/taoCourse";

    public static final String BONUS_COINS = BASE_URL + "bonus/getBonusCoinAmt";//获取任务剩余数据

    public static final String TODAY_BONUS = BASE_URL + "bonus/bonusPlanCurrent";//获取当前期的分红规划信息

    /**
     * UCT
     */
    public static final String UCT_MENTION_BLACK = BASE_URL + "uct/mentionBlack";
    public static final String UCT_MENTION = BASE_URL + "uct/mentionBlackPage";
    public static final String UCT_INFO_GET = BASE_URL + "uct/getUtcUrl";
    public static final String sendMentionCode = BASE_URL + "uct/sendMentionCode";
    /**
     * Same value as CONSUMER_INFO above.
     */
    public static final String Consumer = BASE_URL + "Consumer";

    /**
     * 分享黑金
     */

    public static final String GET_SHARE_INFO = BASE_URL + "bonus/shareInfo";//分享信息接口

    public static final String TK_GET_COPY_TEXT = BASE_URL + "TaoKe/getQrpic";// 获取淘口令

    /**
     * 口令出现配置
     */
    public static final String COMMENT_DIALOG = BASE_URL + "common/jumpRoute";

    /**
     * 新首页广告
     */
    public static final String Advertise = BASE_URL + "advertisement";//广告

    /**
     * 黑金任务
     */

    public static final String TOADY_TASK_LIST = BASE_URL + "todayTask/list";//获取今日任务列表
    public static final String COMPLETE_TASK = BASE_URL + "todayTask/complete";//完成任务

    public static final String TK_GAIN_URL = BASE_URL + "getOauthUrlByUserId";//淘宝授权URL

    /**
     * 任务
     */

    public static final String createActiveBonus = BASE_URL + "task/createActiveBonus";//生成活跃度分红任务
    public static final String taskList = BASE_URL + "task/taskList";//任务列表
    public static final String withNewJob = BASE_URL + "task/withNewJob";//创建新任务
    public static final String isOrNoWindow = BASE_URL + "task/isOrNoWindow";//是否已经打开宝箱
    public static final String isOrNotTask3Window = BASE_URL + "task/isOrNotTask3Window";//是否已经签到
    public static final String addCoin = BASE_URL + "task/addCoin";//加币
    /**
     * Carries the same label as withNewJob but is a distinct path.
     */
    public static final String addNewJob = BASE_URL + "task/addNewJob";//创建新任务
}
