package flow.frame.ad;

/**
 * 广告常量
 *
 */
public interface AdConst {
    /**
     * 广告类型：
     * 离线数据源
     */
    String AD_DATA_SOURCE_TYPE_OFFLINE = "0";
    /**
     * 广告类型：(边下边用）：
     * 在线数据源
     */
    String AD_DATA_SOURCE_TYPE_ONLINE = "1";

    /**
     * 在线广告类型：
     * banner
     */
    int ONLINE_AD_SHOW_TYPE_BANNER = 1;
    /**
     * 在线广告类型：
     * 全屏(只图片）
     */
    int ONLINE_AD_SHOW_TYPE_FULL_SCREEN = 2;
    /**
     * 在线广告类型：
     * 原生
     */
    int ONLINE_AD_SHOW_TYPE_NATIVE = 3;
    /**
     * 在线广告类型：
     * 视频
     */
    int ONLINE_AD_SHOW_TYPE_VIDEO = 4;
    /**
     * 在线广告类型：
     * 300 * 250 banner
     */
    int ONLINE_AD_SHOW_TYPE_BANNER_300_250 = 5;
    /**
     * 在线广告类型：
     * 信息流
     */
    int ONLINE_AD_SHOW_TYPE_INFO_FLOW = 6;
    /**
     * 在线广告类型：
     * 全屏视频
     */
    int ONLINE_AD_SHOW_TYPE_FULL_SCREEN_VIDEO = 7;

    /**
     * 广告数据类型：
     * 子模块
     */
    int DATA_TYPE_CHILD_MODULES = 1;
    /**
     * 广告数据类型：
     * 内容
     */
    int DATA_TYPE_CONTENTS = 2;

    /**
     * 数据渠道
     */
    String DATA_CHANNEL_COMMON = "1"; // 公用渠道
    /**
     * Channel codes are strings compared by value, so a new channel needs a code not already used
     * in this list; the numbers are not in order and some values are skipped.
     */
    String DATA_CHANNEL_CS_KEYBOARD = "2"; // 酷视键盘
    String DATA_CHANNEL_GAME_CENTER = "3"; // 游戏中心
    String DATA_CHANNEL_CS_SMS = "4"; // 酷动信息
    String DATA_CHANNEL_CS_LOCKER = "5"; // 酷视锁屏
    String DATA_CHANNEL_CSZ_LAUNCHER = "6"; // 酷视桌面
    String DATA_CHANNEL_AD_SDK = "7"; // 广告SDK
    String DATA_CHANNEL_CS_KEYBOARD_OLD = "8"; // 酷视键盘(老库）
    String DATA_CHANNEL_CS_LAUNCHER = "9"; // 酷视桌面(老库，只用于桌面本身）
    /**
     * Channel codes and product IDs are separate numbering schemes; the same product can carry a
     * different number in each list.
     */
    String DATA_CHANNEL_LAST_LAUNCHER = "10"; // Last Launcher
    String DATA_CHANNEL_CS_WEATHER = "11"; // 黄历天气
    String DATA_CHANNEL_CSZ_SMS = "12"; // 魔法信息
    String DATA_CHANNEL_CS_LOCKER_CN = "13"; // 酷视锁屏（国内使用）
    String DATA_CHANNEL_CSZ_SPEED = "14"; // 魔法网速
    String DATA_CHANNEL_CS_POWER_MASTER = "15"; // 施法加速
    String DATA_CHANNEL_DAILY_REC = "16"; // Daily
    // Recommendation
    String DATA_CHANNEL_SUPER_WALLPAPER = "17"; // superWallpaper
    String DATA_CHANNEL_APP_LOCKER = "18"; // APP locker
    String DATA_CHANNEL_CSZ_CAMERA = "19"; // Magic photo
    // editor
    String DATA_CHANNEL_CSZ_LAUNCHER_FOR_APK = "20"; // 酷动掌柜
    // 魔法桌面收费版
    String DATA_CHANNEL_KITTY_PLAY = "21"; // 聚猫Kitty Play
    String DATA_CHANNEL_CS_KEYBOARD_EMBED = "22"; // Super Emoji
    // keyboard
    String DATA_CHANNEL_LAST_BROWSER = "23"; // Last Browser
    String DATA_CHANNEL_ONE_KEY_LOCKER = "24"; // 一键锁屏
    String DATA_CHANNEL_CS_DIAL = "25"; // 酷视电话
    String DATA_CHANNEL_DOUBLE_OPEN = "26"; // 枫叶分身
    String DATA_CHANNEL_CUCKOO_NEWS = "27"; // 酷鸟快报
    String DATA_CHANNEL_CS_SECURITY = "28"; // 酷动安全
    String DATA_CHANNEL_CS_MUSIC_PLAYER = "29"; // 酷视音乐PLayer
    // MusicMagicStudio
    String DATA_CHANNEL_CS_KEYBOARD_PRO = "30"; // 施法键盘
    String DATA_CHANNEL_CS_GAME = "31"; // 施法游戏中心
    /**
     * This code is declared out of numeric order with its neighbours; search the whole list before
     * reusing a number.
     */
    String DATA_CHANNEL_LAST_LAUNCHER_PAY = "40"; // Last
    // Launcher收费版
    String DATA_CHANNEL_CS_CALLER = "34"; // 酷动通话
    String DATA_CHANNEL_CS_TRANSFER = "37"; // 施法钱包
    String DATA_CHANNEL_CS_BFLASHLIGHT = "38"; // 施法闪光灯
    String DATA_CHANNEL_BCD_CLEANER = "39"; // HomeCleaner
    String DATA_CHANNEL_CS_POWER_MASTER_PRO = "35"; // 施法电量医生
    String DATA_CHANNEL_BCD_SECURITY = "41"; // 电量医生
    String DATA_CHANNEL_CSZ_PHOTO_EDITOR = "44"; // 魔法图片编辑
    String DATA_CHANNEL_CSZ_FLASHLIGHT = "33"; // 魔法闪光灯
    String DATA_CHANNEL_CS_DARLING = "36"; // 施法密友
    String DATA_CHANNEL_CS_DOUBLE_OPEN = "42"; // 施法分身
    String DATA_CHANNEL_POWER_MASTER_PLUS = "43"; // 电池医生plus
    String DATA_CHANNEL_HI_KEYBOARD = "45"; // Hi Keyboard
    String DATA_CHANNEL_MUSIC_PLAYER_MASTER = "46"; // Music Magic
    // Player Master
    String DATA_CHANNEL_SIMPLE_CLOCK = "47"; // Simple Clock
    String DATA_CHANNEL_PRIVACY_BUTLER = "48"; // 微管家
    String DATA_CHANNEL_CS_NETWORK_SECURITY = "49"; // 施法网络安全
    String DATA_CHANNEL_MY_WEATHER_REPORTER = "50"; // Yeah Weather
    String DATA_CHANNEL_COOL_SMS = "51"; // Cool
    // sms背景主题
    String DATA_CHANNEL_V_LAUNCHER = "52"; // 侨侨桌面
    String DATA_CHANNEL_STIKER_PHOTO_EDITOR = "53"; // ElfStickerStudio
    String DATA_CHANNEL_ALPHA_SECURITY = "54"; // AlphaSecurity
    String DATA_CHANNEL_LETS_CLEAN = "55"; // LetsClean
    String DATA_CHANNEL_BCD_SECURITY_PLUS = "56"; // Bcd Security
    // Plus
    String DATA_CHANNEL_DOOM_RACING = "57"; // DoomRacing
    /**
     * These channels have no inline description; their names are the only label.
     */
    String DATA_CHANNEL_BLUE_BATTERY = "58";
    String DATA_CHANNEL_BUBBLE_FISH = "59";
    String DATA_CHANNEL_CS_TOUCHER = "60";
    String DATA_CHANNEL_SUPER_SECURITY = "61";

    /**
     * 广告与AppID对照表
     */
    String PRODUCT_ID_CSZ_LAUNCHER_APPCENTER = "1"; // 魔法桌面Appcenter
    /**
     * Product IDs pair each product with its ad code and are independent of the DATA_CHANNEL
     * values above.
     */
    String PRODUCT_ID_CS_LAUNCHER_APPCENTER = "2"; // 酷视桌面Appcenter（适用于有绑定广告的版本）
    String PRODUCT_ID_APPCENTER = "3"; // Appcenter
    String PRODUCT_ID_CS_KEYBOARD = "4"; // 酷视键盘
    String PRODUCT_ID_CS_LAUNCHER = "5"; // 酷视桌面
    String PRODUCT_ID_CS_SMS = "6"; // 酷动信息
    String PRODUCT_ID_CS_LOCKER = "7"; // 酷视锁屏
    String PRODUCT_ID_CSZ_LAUNCHER = "8"; // 魔法桌面
    String PRODUCT_ID_CS_KEYBOARD_OLD = "9"; // 酷视键盘(老）
    String PRODUCT_ID_KITTY_PLAY = "10"; // 聚猫
    String PRODUCT_ID_LAST_LAUNCHER = "11"; // Last Launcher
    String PRODUCT_ID_CS_WEATHER = "12"; // 酷视天气
    String PRODUCT_ID_CSZ_SMS = "13"; // 魔法信息
    String PRODUCT_ID_CS_LOCKER_CN = "14"; // 酷视锁屏（国内版）
    String PRODUCT_ID_CSZ_SPEED = "15"; // 魔法网速（国内版）
    String PRODUCT_ID_CS_POWER_MASTER = "16"; // 酷动电量
    String PRODUCT_ID_GAME_CENTER = "17"; // 酷动游戏保险箱
    String PRODUCT_ID_DAILY_REC = "18"; // 健康小助手
    String PRODUCT_ID_SUPER_WALLPAPER = "19"; // 酷视壁纸
    String PRODUCT_ID_APP_LOCKER = "20"; // 应用锁
    String PRODUCT_ID_CSZ_CAMERA = "21"; // 魔法修图
    String PRODUCT_ID_CSZ_LAUNCHER_FOR_APK = "22"; // 酷动掌柜
    String PRODUCT_ID_T_ME_THEME = "23"; // TME主题
    /**
     * The numbering jumps from 23 to 31 here and 34 is declared before 32; values must stay unique
     * even when declared out of order.
     */
    String PRODUCT_ID_CS_KEYBOARD_EMBED = "31"; // 施法键盘
    String PRODUCT_ID_CS_DIAL = "34"; // 酷视电话

    String PRODUCT_ID_LAST_BROWSER = "32"; // Last Browser
    String PRODUCT_ID_ONE_KEY_LOCKER = "33"; // 一键锁屏
    String PRODUCT_ID_DOUBLE_OPEN = "35"; // Xclone
    String PRODUCT_ID_CUCKOO_NEWS = "36"; // 酷鸟快报
    String PRODUCT_ID_CS_SECURITY = "37"; // 酷动安全
    String PRODUCT_ID_CS_MUSIC_PLAYER = "38"; // 酷视Music Player
    String PRODUCT_ID_CS_KEYBOARD_PRO = "39"; // 施法键盘专业版
    String PRODUCT_ID_CS_GAME = "40"; // 施法游戏中心
    String PRODUCT_ID_CSZ_FLASHLIGHT = "41"; // 魔法闪光灯
    String PRODUCT_ID_CS_CALLER = "42"; // 酷动通话
    String PRODUCT_ID_CS_POWER_MASTER_PRO = "43"; // 施法电量医生
    String PRODUCT_ID_CS_DARLING = "44"; // 施法密友
    String PRODUCT_ID_CS_TRANSFER = "45"; // 施法钱包
    String PRODUCT_ID_CS_BFLASHLIGHT = "46"; // 施法闪光灯
    String PRODUCT_ID_BCD_CLEANER = "47"; // HomeCleaner
    String PRODUCT_ID_LAST_LAUNCHER_PAY = "48"; // Last
    // Launcher收费版
    String PRODUCT_ID_BCD_SECURITY = "49"; // 电量医生
    String PRODUCT_ID_CS_DOUBLE_OPEN = "50"; // 施法双开
    String PRODUCT_ID_POWER_MASTER_PLUS = "51"; // 电池医生plus
    String PRODUCT_ID_CSZ_PHOTO_EDITOR = "52"; // 魔法图片编辑
    String PRODUCT_ID_HI_KEYBOARD = "53"; // Hi Keyboard
    String PRODUCT_ID_MUSIC_PLAYER_MASTER = "54"; // Music Magic Player Master
    String PRODUCT_ID_SIMPLE_CLOCK = "55"; // Simple Clock
    String PRODUCT_ID_PRIVACY_BUTLER = "56"; // 微管家
    String PRODUCT_ID_CS_NETWORK_SECURITY = "57"; // 施法网络安全
    String PRODUCT_ID_MY_WEATHER_REPORTER = "58"; // MY Weather Reporter
    String PRODUCT_ID_COOL_SMS = "59"; // Cool
    // sms背景主题
    String PRODUCT_ID_V_LAUNCHER = "60"; // 侨侨桌面
    String PRODUCT_ID_STIKER_PHOTO_EDITOR = "61"; // ElfStickerStudio
    String PRODUCT_ID_ALPHA_SECURITY = "62"; // AlphaSecurity
    String PRODUCT_ID_LETS_CLEAN = "63"; // LetsClean
    String PRODUCT_ID_BCD_SECURITY_PLUS = "64"; // BcdSecurity
    // Plus
    String PRODUCT_ID_DOOM_RACING = "65"; // DoomRacing
    String PRODUCT_ID_BLUE_BATTERY = "66"; // BlueBattery
    String PRODUCT_ID_BUBBLE_FISH = "67"; // BubbleFish
    String PRODUCT_ID_CS_TOUCHER = "68"; // Toucher
    String PRODUCT_ID_SUPER_SECURITY = "69"; // 超级安全
    /**
     * This ID breaks the otherwise consecutive run that ends at 69.
     */
    String PRODUCT_ID_KEYBOARD_LAB = "90"; // 键盘超级实验室

    /**
     * Entrance IDs reuse the strings "1" and "2" that also appear as channel and product codes, so
     * the kind of ID must be known from context, not from the value.
     */
    String ENTRANCE_ID_MAIN = "1"; // 广告位入口：原有
    String ENTRANCE_ID_THEME = "2"; // 广告位入口：主题

    /**
     * 广告数据源<br>
     * 本地配置数据
     */
    int ADV_DATA_SOURCE_LOCAL_CONFIG = 1;
    /**
     * 本地定时更新的离线数据
     */
    int ADV_DATA_SOURCE_BIG_DATA_LOCAL_RECURRENCE = 5;
    /**
     * CS下发广告数据
     */
    int ADV_DATA_SOURCE_CS_LAUNCHER_CLEAR_BIG_DATA = 3;
    /**
     * Ad source IDs are ints mixed across the ADV_ and AD_ prefixes and declared out of order; a
     * new source must not collide with any number in this group.
     */
    int AD_DATA_SOURCE_DISPLAY_IO_INTERSTITIAL = 59; // DisplayIO全屏
    int AD_DATA_SOURCE_CRITEO = 60; // Criteo
    int AD_DATA_SOURCE_BAI_DU = 63; // 百度
    int AD_DATA_SOURCE_GDT = 62; // 广点通
    int AD_DATA_SOURCE_TOU_TIAO = 64; // 头条
    int AD_DATA_SOURCE_CHEETAH_VIDEO = 38; // 猎豹视频
    /**
     * CS下发广告数据（Quettra）
     */
    int ADV_DATA_SOURCE_CS_LAUNCHER_CLEAR_QUETTRA = 4;
    /**
     * 本地优先数据
     */
    int ADV_DATA_SOURCE_BIG_DATA_LOCAL_PRIORITY = 0;
    /**
     * Parr Bogart 数据
     */
    int ADV_DATA_SOURCE_PARR_BOGART = 6;
    /**
     * mobivista 数据
     */
    int ADV_DATA_SOURCE_MOBIVISTA = 7;
    /**
     * 智能广告的配置
     */
    int ADV_DATA_SOURCE_INTELLIGENT = 13;
    /**
     * 智能广告的分类数据
     */
    int ADV_DATA_SOURCE_INTELLIGENT_CLASSIFY = 15;
    /**
     * 本地离线的国内广告
     */
    int ADV_DATA_SOURCE_LOCAL_CONFIG_CN = 14;

    /**
     * 展示admob广告数据
     */
    int AD_DATA_SOURCE_ADMOB = 8;
    /**
     * 展示Facebook Native广告数据
     */
    int AD_DATA_SOURCE_FACEBOOK_NATIVE = 2;
    /**
     * 展示MobileCore inter广告数据
     */
    int AD_DATA_SOURCE_MOBILE_CORE_INTERSTITIAL = 9;
    /**
     * 展示MobileCore banner广告数据
     */
    int AD_DATA_SOURCE_MOBILE_CORE_BANNER = 10;
    /**
     * 展示Facebook inter广告数据
     */
    int AD_DATA_SOURCE_FACEBOOK_INTERSTITIAL = 11;
    /**
     * 通用在线广告数据
     */
    int ADV_DATA_SOURCE_GENERAL_ONLINE_DATA = 12;
    /**
     * 展示LoopMe广告数据
     */
    int AD_DATA_SOURCE_LOOP_ME = 16;
    /**
     * applovin的view banner和全屏广告
     */
    int AD_DATA_SOURCE_APPLOVIN_LEGACY = 20;
    /**
     * 猎豹
     */
    int AD_DATA_SOURCE_CHEETAH = 21;
    /**
     * 亚马逊
     */
    int AD_DATA_SOURCE_AMAZON = 56;
    /**
     * applovin视频激励
     */
    int AD_DATA_SOURCE_APPLOVIN_REWARD = 50;
    /**
     * vungle
     */
    int AD_DATA_SOURCE_VUNGLE = 34;
    /**
     * cs
     */
    int AD_DATA_SOURCE_CS = 35;
    /**
     * s2s 广告
     */
    int AD_DATA_SOURCE_S2S = 36;
    /**
     * ironscr
     */
    int AD_DATA_SOURCE_IRONSCR = 37;
    /**
     * mopub广告
     */
    int AD_DATA_SOURCE_MOPUB = 39;
    /**
     * unity视频广告
     */
    int AD_DATA_SOURCE_UNITY = 41;

    /**
     * Kept as an encoded literal; callers decode it themselves, so changing the text changes
     * whatever they derive from it.
     */
    String CS_RAMDOM = "Z29yYW5kb20=";

    /**
     * Placeholder string used where a value could not be obtained, so it can be told apart from an
     * empty result.
     */
    String UNABLE_TO_RETRIEVE = "UNABLE-TO-RETRIEVE";

    /**
     * 日志标签
     */
    String LOG_TAG = "Ad_SDK";
}
