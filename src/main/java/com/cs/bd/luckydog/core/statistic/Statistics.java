/*
 * Gives the lucky-dog screens one static call per tracked event, and each call builds a
 * sequence-103 record and queues it for upload. Every call starts from getDefaultBuilder, which
 * fixes function id 1781 and puts the core's statistic version code in the aId column. It then
 * sets the event's option code and whichever of sender, tab category, position, associated object
 * and remark that event uses, and passes the built params to uploadSeq103StatisticData. Many
 * events also take their remark from getFrom, which tells info-flow records apart from native
 * ones. The nested string constants list values for those columns.
 */
package com.cs.bd.luckydog.core.statistic;

import android.content.Context;

import com.cs.bd.luckydog.core.LuckyDogCore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 幸运轮盘统计总类。
 */
public class Statistics extends BaseSeq103OperationStatistic {
    public static final String TAG = "Statistics";
    private static final String FALSE = String.valueOf(0);
    private static final String TRUE = String.valueOf(1);

    /**
     * Option codes, each written into the option code column of its record. None of them is empty,
     * so no event in this class is dropped by the empty-code check.
     */
    private static final String CODE_SHOW_POPUP_TOAST = "popup_toast";
    private static final String CODE_SHOW_POPUP_F000 = "popup_f000";
    private static final String CODE_CLICK_SLOT_A000 = "slot_a000";
    private static final String CODE_SLOT_F000 = "slot_f000";
    private static final String CODE_GOTOINFO = "gotoinfo";
    private static final String CODE_CLICK_HOME = "home_a000";
    private static final String CODE_COMPLETED_SLOT_A000 = "slot_fin";
    private static final String CODE_SLOT_CLOSE = "slot_close";
    private static final String CODE_POPUP_A000 = "popup_a000";
    private static final String CODE_POPUP_REWARD_A000 = "popup_reward_a000";
    private static final String CODE_POPUP_CLOSE = "popup_close";
    private static final String CODE_POPUP_REWARD = "popup_reward";
    // 广告
    private static final String CODE_TOKEN_ENTER = "token_enter";
    private static final String CODE_CASH_ENTER = "cash_enter";
    private static final String CODE_AD_REQUEST = "ad_request";
    private static final String CODE_AD_LOAD = "ad_load";
    private static final String CODE_AD_REQUEST_SUS = "ad_request_sus";
    private static final String CODE_POPUP_AD_F000_SUS = "popup_ad_f000_sus";
    private static final String CODE_POPUP_AD_F000_FAIL = "popup_ad_f000_fail";
    // 信息流
    private static final String CODE_REFRESH_A000 = "refresh_a000";
    //--- 详情 ---
    private static final String CODE_INFO_INTER_F000 = "info_inter_f000";
    private static final String CODE_INFO_AD_F000_SUS = "info_ad_f000_sus";
    private static final String CODE_INFO_AD_F000_FAIL = "info_ad_f000_fail";
    private static final String CODE_INFO_BACK = "info_back";
    //--- 详情 end---
    //--- 刮刮卡 ---
    private static final String CODE_SCRATCHER_F000 = "scratcher_f000";
    private static final String CODE_SCRATCHER_WIPE = "scratcher_wipe";
    private static final String CODE_SCRATCHER_UP = "scratcher_up";
    private static final String CODE_SCRATCHER_DOWN = "scratcher_down";
    private static final String CODE_SCRATCHER_POPUP = "scratcher_popup";
    private static final String CODE_SCRATCHER_BACK = "scratcher_back";
    private static final String CODE_SCRATCHER_CONTI = "scratcher_conti";
    //--- 刮刮卡 end ---
    //--- 任务页 ---
    private static final String CODE_REDEEM_INTER_F000 = "redeem_inter_f000";
    private static final String CODE_GIFT_F000 = "gift_f000";
    private static final String CODE_GIFT_A000 = "gift_a000";
    private static final String CODE_GIFT_INFO_F000 = "gift_info_f000";
    private static final String CODE_REDEEM_WINDOW_SHOW = "redeem_info";
    private static final String CODE_REDEEM_A000 = "redeem_a000";
    private static final String CODE_CASH_OUT_BTN_CLICK = "cashout_a000";
    private static final String CODE_RETRY_BTN_CLICK = "retry_a000";
    private static final String CODE_SUBMIT_BTN_CLICK = "submit_a000";
    private static final String CODE_CASHOUT = "cashout";
    //--- 任务页 end ---

    //================广告================================================================
    /**
     * 上传 请求成功的广告id (ad_request_sus)。
     *
     * @param context : Context.
     * @param fromCache : 是否来自缓存, true 为 "1", false 为 "2"
     */
    public static void uploadAdRequestSuccess(Context context, String entrance, int adId, boolean fromCache) {
        // The ad id goes in the associated object column because aId already carries the version
        // code. fromCache true gives tab category "1" and false gives "2". The entrance argument
        // is sent as the sender, while the entrance column keeps whatever the builder preset.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_AD_REQUEST_SUS)
                .sender(entrance)
                .associatedObj(String.valueOf(adId))
                .tabCategory(fromCache ? "1" : "2");
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 上传 广告id (ad_request)。
     *
     * @param adId : 广告id
     */
    public static void uploadAdRequest(Context context, int adId) {
        // Only the ad id is added on top of the defaults, with no sender and no cache flag.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_AD_REQUEST)
                .associatedObj(String.valueOf(adId));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 上传 广告id(ad_load)
     *
     * @param context
     * @param adId
     */
    public static void uploadAdLoad(Context context, int adId) {
        // Same columns as uploadAdRequest; only the option code ad_load differs.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_AD_LOAD)
                .associatedObj(String.valueOf(adId));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 弹窗 广告展示成功 (popup_ad_f000_sus)
     */
    public static void uploadPopupAdShowSuceess(Context context, String slotStyle, int adId) {
        // The slot style goes in the sender column and getFrom's "1" or "2" in remark, so the
        // success and failure records can be matched by style and source. Only the success record
        // carries an ad id.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_POPUP_AD_F000_SUS)
                .associatedObj(String.valueOf(adId))
                .remark(getFrom(context))
                .sender(slotStyle);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 弹窗 广告展示失败 (popup_ad_f000_fail)
     */
    public static void uploadPopupAdShowFail(Context context, String slotStyle) {
        // The failure record has no ad id, so its associated object column is written as "null".
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_POPUP_AD_F000_FAIL)
                .sender(slotStyle)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    //================广告 end============================================================
    /**
     * 点击轮盘部件,进入详情(info_inter_f000)
     *
     * @param context
     */
    public static void uploadDetailShow(Context context) {
        // Only the remark is added, so the record tells whether the detail page was opened from
        // the info flow ("2") or natively ("1").
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_INFO_INTER_F000)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击token 入口
     *
     * @param context
     */
    public static void uploadDetailClickToken(Context context) {
        // Token and cash entrance clicks send nothing beyond the defaults; the option code alone
        // tells them apart.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_TOKEN_ENTER);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击cash 入口
     *
     * @param context
     */
    public static void uploadDetailClickCash(Context context) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_CASH_ENTER);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 详情 广告加载成功 (info_ad_f000_sus)
     */
    public static void uploadDetailAdShowSuccess(Context context,String lotteryCategory,int adId) {
        // The lottery category fills the tab category column. The failure record below carries the
        // same columns except the ad id.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_INFO_AD_F000_SUS)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context))
                .associatedObj(String.valueOf(adId));

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 详情 广告 加载失败(info_ad_f000_fail)
     */
    public static void uploadDetailAdShowFail(Context context,String lotteryCategory) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_INFO_AD_F000_FAIL)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击详情返回按钮(info_back)
     */
    public static void uploadDetailClickBack(Context context) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_INFO_BACK);
        uploadSeq103StatisticData(builder.build());
    }


    /**
     * 刷新 抽奖 部件(refresh_a000)
     */
    public static void uploadClickRaffleRefresh(Context context, String lotteryTabCategory, int refreshIdx) {
        // The refresh index is sent as a decimal string in position, so index 3 gives "3".
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_REFRESH_A000)
                .tabCategory(lotteryTabCategory)
                .position(String.valueOf(refreshIdx));
        uploadSeq103StatisticData(builder.build());
    }

    //=================刮刮卡页========================================================
    /**
     * 刮刮卡页面展示(scratcher_f000)
     */
    public static void uploadscratcherShow(Context context, String lotteryCategory) {
        // Every scratch-card event puts the lottery category in tab category and the source from
        // getFrom in remark.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_F000)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 刮刮卡页面 用户划开3/4的涂层区域(scratcher_wipe)
     */
    public static void uploadScratcherWipe(Context context, String lotteryCategory, String position) {
        // The position string is passed through as given, with no parsing or check.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_WIPE)
                .tabCategory(lotteryCategory)
                .position(position)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 刮刮卡页面 顶部区域结果 (scratcher_up)
     */
    public static void uploadscratcherUpResult(Context context, String lotteryCategory, String position) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_UP)
                .tabCategory(lotteryCategory)
                .position(position)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 刮刮卡页面 底部区域结果 (scratcher_down)
     */
    public static void uploadscratcherBottomResult(Context context, String lotteryCategory) {
        // The bottom result has no position, unlike the top result above, so its position column
        // is written as "null".
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_DOWN)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 刮刮卡 奖励 弹框 展示(scratcher_popup)
     */
    public static void uploadScratcherRewardShow(Context context, String lotteryCategory) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_POPUP)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 刮刮卡 奖励 弹框 OK 按钮(scratcher_back)
     */
    public static void uploadScratcherBack(Context context, String lotteryCategory) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_BACK)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 刮刮卡 奖励 弹框 继续刮 按钮(scratcher_conti)
     */
    public static void uploadScratcherContinue(Context context, String lotteryCategory) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SCRATCHER_CONTI)
                .tabCategory(lotteryCategory)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }
//============刮刮卡页end=======================================================

    //=============任务页==============================================================
    /**
     * 再 礼品卡页点击slot 部件 展示 礼品卡页(redeem_inter_f000)
     */
    public static void uploadRedeemShow(Context context) {
        // Shares its name with the two-argument overload below but uses a different option code.
        // This one sends redeem_inter_f000, while uploadRedeemShow(context, position) sends
        // redeem_info together with a position.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_REDEEM_INTER_F000);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 展示礼品卡(gift_f000)
     * @param context
     * @param idx 第几碟
     */
    public static void uploadGiftCardShow(Context context, String idx) {
        // The gift card index is passed as the caller's string, unparsed, into position.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_GIFT_F000)
        .position(idx);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击礼品卡(gift_a000)
     * @param context
     * @param idx 第几个点击的礼品卡
     */
    public static void uploadGiftCardClick(Context context, String idx) {
        //不算详情
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_GIFT_A000)
                .position(idx);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 展示礼品卡详情(gift_info_f000)
     * @param context
     */
    public static void uploadGiftCardDeatilShow(Context context, String idx) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_GIFT_INFO_F000)
                .position(idx);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击兑换按钮 1 : 代币 2 : 现金
     * @param context
     * @param redmeType
     */
    public static void uploadRedeemClick(Context context, String redmeType) {
        // The redeem type goes into position; the RedeemType constants give "1" for token and "2"
        // for cash.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_REDEEM_A000)
        .position(redmeType);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击cashout(cashout)
     * @param context
     */
    public static void uploadCashOutShow(Context context) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_CASHOUT);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击cashout 按钮(cashout_a000)
     * @param context
     */
    public static void uploadCashOutClick(Context context) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_CASH_OUT_BTN_CLICK);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 输入页面展示(redeem_info)
     * @param context
     * @param position
     */
    public static void uploadRedeemShow(Context context, String position) {
        // Builds a redeem_info record carrying the given position; the overload above sends a
        // different code for the page show.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_REDEEM_WINDOW_SHOW)
                .position(position);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击提交按钮(submit_a000)
     * @param context
     * @param position
     */
    public static void uploadRedeemSubmitClick(Context context, String position) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SUBMIT_BTN_CLICK)
                .position(position);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击重试按钮
     * @param context
     */
    public static void uploadRetryBtnClick(Context context) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_RETRY_BTN_CLICK);
        uploadSeq103StatisticData(builder.build());
    }

    //=========任务页 end================================================================

    //------  start ----------

    /**
     * 点击弹窗(popup_a000)
     *
     * @param context
     * @param slotStyle
     */
    public static void uploadClickPopupWindow(Context context, String slotStyle) {
        // Popup click, popup show and slot click all pair the slot style in sender with the source
        // in remark.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_POPUP_A000)
                .sender(slotStyle)
                .remark(getFrom(context));

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 展示 Lucky Dog 头部中间的文字栏
     *
     * @param context : Context
     */
    public static void uploadShowPopupToast(Context context, String slotStyle, String popupType) {
        // The popup type is placed in tab category next to the slot style in sender.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SHOW_POPUP_TOAST)
                .sender(slotStyle)
                .tabCategory(popupType);

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 展示slot
     * @param slotStyle
     */
    public static void uploadShowSlot(Context context, String slotStyle) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SLOT_F000)
                .sender(slotStyle);

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击home(home_a000)
     *
     * @param context
     * @param slotStyle
     * @param popupType
     */
    public static void uploadClickHome(Context context, String slotStyle, String popupType) {
        // Carries the same columns as the toast event above, with home_a000 as its code.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_CLICK_HOME)
                .sender(slotStyle)
                .tabCategory(popupType);

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击Slot部件(slot_a000)
     *
     */
    public static void uploadClickSlot(Context context, String slotStyle, String clickSlotPosition) {
        // This three-argument form does the work, and the two-argument form below forwards to it.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_CLICK_SLOT_A000)
                .sender(slotStyle)
                .position(clickSlotPosition)
                .remark(getFrom(context));

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击Slot部件
     *
     * @param context : Context
     */
    public static void uploadClickSlot(Context context, String clickSlotPosition) {
        // Passes a null slot style, so the sender column is written as the text "null".
        uploadClickSlot(context, null, clickSlotPosition);
    }

    /**
     * 展示弹窗
     *
     * @param context
     * @param slotStyle
     */
    public static void uploadShowPopupWindow(Context context, String slotStyle) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SHOW_POPUP_F000)
                .sender(slotStyle)
                .remark(getFrom(context));

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 弹窗Slot关闭事件 检测显示的那个弹窗，及该弹窗的类型
     *
     * @param context
     * @param slotStyle
     * @param popupType
     * @param type : 1 : 走了 2 : 留下来了
     */
    public static void uploadCloseSlotPopupWindow(Context context, String slotStyle,
            String popupType, String type) {
        // The close type goes into position. The method's own doc gives "1" for left and "2" for
        // stayed, which are the same values as PositionGiveUp.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_SLOT_CLOSE)
                .sender(slotStyle)
                .tabCategory(popupType)
                .position(type);

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 哪个类型的弹窗关闭了
     *
     * @param context
     * @param popupType
     */
    public static void uploadClosePopupWindow(Context context, String slotStyle,
            String popupType) {
        // Forwards a null give-up status, so position is written as "null" for this overload.
        uploadClosePopupWindow(context, slotStyle, popupType, null);
    }

    /**
     * 哪个类型 关闭了popup
     *
     * @param context
     * @param slotStyle
     * @param popupType
     */
    public static void uploadClosePopupWindow(Context context, String slotStyle,
            String popupType, String giveupStatus) {
        // The give-up status goes in position and is null when the call comes through the
        // three-argument overload.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_POPUP_CLOSE)
                .sender(slotStyle)
                .tabCategory(popupType)
                .position(giveupStatus)
                .remark(getFrom(context));

        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 观看完 slot 触发
     *
     * @param context
     * @param slotStyle : slot样式
     * @param popupType
     * @param position
     */
    public static void uploadSlotCompleted(Context context, String slotStyle, String popupType,
            String position,
            String associatedObj) {
        // The only event here that fills all five optional columns: sender, tab category,
        // position, associated object and remark.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_COMPLETED_SLOT_A000)
                .sender(slotStyle)
                .tabCategory(popupType)
                .position(position)
                .associatedObj(associatedObj)
                .remark(getFrom(context));
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 上传 用户点击 goToInfo
     */
    public static void uploadPopupGoDetails(Context context, String slotStyle) {
        // Only the sender is set, so tab category, position and remark stay unset.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_GOTOINFO).sender(slotStyle);
        uploadSeq103StatisticData(builder.build());
    }

    /**
     * 点击奖励按钮
     *
     * @param context
     * @param slotStyle
     */
    public static void uploadClickReward(Context context, String slotStyle) {
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_POPUP_REWARD_A000)
                .sender(slotStyle);

        uploadSeq103StatisticData(builder.build());
    }


    /**
     * 弹窗奖励(popup_reward)
     *
     * @param context
     * @param slotStyle : slot样式
     */
    public static void uploadPopupReward(Context context, String slotStyle) {
        // popup_reward and popup_reward_a000 above carry the same columns and differ only by
        // option code.
        StatisticParams.Builder builder = getDefaultBuilder(context, CODE_POPUP_REWARD)
                .sender(slotStyle);

        uploadSeq103StatisticData(builder.build());
    }

    private static String getFrom(Context context) {
        // Reads the core flag when the event is reported, not when the record is sent. True gives
        // From.INFO_FLOW "2" and false gives From.NATIVE "1".
        return LuckyDogCore.getInstance().getFromInfoFlow() ? From.INFO_FLOW : From.NATIVE;
    }

    //------      API     -------------


    /**
     * 创建 Sequence序号为103 的默认参数构建器，并带上统计版本号
     *
     * @return 参数构建器
     */
    static StatisticParams.Builder getDefaultBuilder(Context context, String optionCode) {
        // The Builder constructor also presets the timestamp flag and, for a non-zero product id,
        // the entrance column from the core parameters. No method in this class calls
        // optionResults, so every record it sends reports the default result 1.
        StatisticParams.Builder builder = new StatisticParams.Builder(
                context,
                getFunId(),
                optionCode);

        String versionCode = LuckyDogCore.getInstance().getStatisticVersionCode();
        // The version code fills the aId column for every event built here. No method in this
        // class calls aId again, and ad ids travel in associatedObj instead.
        builder.aId(versionCode);
        return builder;
    }

    /**
     * 获取功能号
     *
     * @return
     */
    static int getFunId() {
        // The same function id is used for every record from this class; it is both the first text
        // column and the funcId given to the upload helper.
        return 1781;
    }

    /**
     * With SOURCE retention the annotation itself is dropped at compile time. Its String fields
     * stay ordinary compile-time constants that callers can read, such as From.NATIVE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface From {
        /** 自有部件 */
        String NATIVE = "1";
        /** 信息流 */
        String INFO_FLOW = "2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PopupType {
        String ORDINARY = "1"; // 普通类型
        String SLOT = "2"; // slot 类型
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickSlotPosition {
        String FROM_POPUP = "1"; // 弹窗
        String FROM_DETAIL = "2"; // 详情
    }

    /**
     * Values for the sender column of slot and popup events.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SlotStyle {
        /** slot 默认样式*/
        String DEFAULT = "1";
        /** slot 第一次拿奖励，再观看 */
        String REWARD_FIRST = "2";
        /** slot 先观看，再抽奖 */
        String SPIN = "3";
        /** slot 先看广告，再翻牌 */
        String AD_FIRST = "4";
        /** slot h5样式 */
        String REWARD_FIRST_NO_SLOT = "5";
    }

    /**
     * Values for the position column of close events, matching the type values in the doc of
     * uploadCloseSlotPopupWindow.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PositionGiveUp {
        /** 走了 */
        String FROM_LEAVE = "1";
        /** 还在 */
        String FROM_STAY = "2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReturnType {
        /** close btn 点击的 */
        String CLOSE_BUTTON = "1";
        /** 返回 */
        String BACK = "2";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdShowPosition {
        /** posttion from slot page */
        String FROM_SLOT = "1";
        /** position from raffle fragment */
        String FROM_RAFFLE = "2";
    }

    /** 刮刮卡页面 1 : 顶部区域 2 : 底部区域 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScratcherPosition {
        /** 顶部区域 */
        String FROM_TOP = "1";
        /** 底部区域 */
        String FROM_BOTTOM = "2";
    }

    /** 刮刮卡页 结果 1 : 有奖励 2 : 无奖励 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScratcherUpResult {
        /** 有奖励 */
        String FROM_REWARD = "1";
        /** 无奖励 */
        String FROM_NOT_REWARD = "2";
    }

    /** 兑换方式 1 : 代币 2 : 现金 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedeemType {
        /** 代币 */
        String FROM_TOKEN = "1";
        /** 现金 */
        String FROM_CASH = "2";
    }
}
