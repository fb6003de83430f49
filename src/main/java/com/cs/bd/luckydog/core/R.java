package com.cs.bd.luckydog.core;

public final class R {
    public R() {
    }


    public static final class anim {
        public static final int reward_result_enter = 2130771982;
        public static final int reward_result_exit = 2130771983;
        public static final int winner_inform_anim_in = 2130771985;
        public static final int winner_inform_anim_out = 2130771986;
    }

    public static final class array {
        public static final int winner_info_list = 2130837506;

    }

    public static final class attr {
        /**
         * DrawableTextView 属性
         */
        public static final int drawableTxtDrawableBottom = 2130903160;
        public static final int drawableTxtDrawableLeft = 2130903161;
        public static final int drawableTxtDrawableRight = 2130903162;
        public static final int drawableTxtDrawableSize = 2130903163;
        public static final int drawableTxtDrawableTop = 2130903164;

        /**
         * FontTextView 属性
         */
        public static final int txtFont = 2130903340;
        
        /**
         * LuckyFontTextView 属性
         */
        public static final int end_gradient_color = 2130903174;
        public static final int middle_gradient_color = 2130903236;
        public static final int start_gradient_color = 2130903286;
        
        /**
         * RatioLayout 属性
         */
        public static final int layoutRatio = 2130903212;
        
        /**
         * ScratchView 属性
         */
        public static final int maskColor = 2130903232;
        public static final int maskImg = 2130903233;
        public static final int samplePixelCount = 2130903265;
        public static final int scratchRadius = 2130903266;
        public static final int scratchThreshold = 2130903267;
        
        /**
         * StateLayout 属性
         */
        public static final int emptyLayout = 2130903172;
        public static final int emptyRefreshBtn = 2130903173;
        public static final int errLayout = 2130903175;
        public static final int errRefreshBtn = 2130903176;
        public static final int hideContentBeforeProgress = 2130903196;
        public static final int progressLayout = 2130903256;
        
        /**
         * TopBar 属性
         */
        public static final int rightBtnIcon = 2130903264;
        public static final int titleBanner = 2130903322;
        
    }

    public static final class dimen {
        public static final int CreditBarContentHeight = 2131099648;
        public static final int CreditBarHeight = 2131099649;

        public static final int RaffleBonusLayoutWidth = 2131099651;
        public static final int RaffleLayoutBottomPadding = 2131099653;
        public static final int RaffleLayoutHoriPadding = 2131099654;
        public static final int RaffleLayoutTopPadding = 2131099655;
        public static final int RaffleMainLayoutHeight = 2131099656;
        public static final int RaffleMainLayoutWidth = 2131099657;
        public static final int RaffleTitleHeight = 2131099658;
        public static final int RaffleBonusLayoutHeight = 2131099650;
        public static final int RaffleDividerLine = 2131099652;
        public static final int TopBarHeight = 2131099659;
        
    }

    public static final class drawable {

        public static final int btn_continue_selector = 2131165300;
        public static final int btn_detail_play_now = 2131165301;
        public static final int btn_gender_selector = 2131165304;
        public static final int btn_get_video_selector = 2131165307;
        public static final int btn_gold = 2131165308;
        public static final int btn_gold_light = 2131165309;
        public static final int btn_leave = 2131165316;
        public static final int btn_leave_selector = 2131165318;
        public static final int btn_privacy_selector = 2131165326;
        public static final int btn_redeem_selector = 2131165327;
        public static final int btn_refresh_bg = 2131165328;
        public static final int btn_refresh_light_bg = 2131165329;
        public static final int btn_retry_now = 2131165330;
        public static final int btn_retry_now_light = 2131165331;
        public static final int btn_retry_now_selector = 2131165332;
        public static final int btn_take_away_selector = 2131165343;
        public static final int cash_out_schedule = 2131165353;
        public static final int cash_out_schedule_fill = 2131165354;
        public static final int gift_card_exchange_selector = 2131165418;
        public static final int scratch_refresh_selector = 2131165542;
        public static final int shape_cursor = 2131165547;
        public static final int slot_bubble_btn_close = 2131165558;
        public static final int slot_bubble_btn_close_pressed = 2131165559;
        public static final int slot_bubble_btn_normal = 2131165560;
        public static final int slot_bubble_btn_not_enabled = 2131165561;
        public static final int slot_bubble_btn_pressed = 2131165562;
        public static final int slot_bubble_btn_stop = 2131165563;
        public static final int slot_bubble_btn_stop_pressed = 2131165564;
        public static final int slot_bubble_luck_spin = 2131165569;
        public static final int yellow = 2131165614;

        //刮刮卡
        public static final int scratc_card_congraduation = 2131165532;
        public static final int scratc_card_congraduation_coin = 2131165533;
        public static final int scratc_card_bg = 2131165530;
        public static final int scratc_card_side = 2131165538;

        public static final int scratc_card_1 = 2131165520;
        public static final int scratc_card_10 = 2131165521;
        public static final int scratc_card_2 = 2131165522;
        public static final int scratc_card_3 = 2131165523;
        public static final int scratc_card_4 = 2131165524;
        public static final int scratc_card_5 = 2131165525;
        public static final int scratc_card_6 = 2131165526;
        public static final int scratc_card_7 = 2131165527;
        public static final int scratc_card_8 = 2131165528;
        public static final int scratc_card_9 = 2131165529;
        public static final int scratc_card_congraduation_crown = 2131165534;
        public static final int scratc_card_coin = 2131165531;
        public static final int scratc_card_token = 2131165539;
        public static final int scratc_card_token_icon = 2131165540;


        public static final int btn_plaw_now = 2131165323;
        public static final int btn_plaw_now_light = 2131165324;


        public static final int details_slot_machine_inside = 2131165388;
        public static final int detials_slot_machine_light_1 = 2131165390;
        public static final int detials_slot_machine_light_2 = 2131165391;
        public static final int luckyday_message_box_star = 2131165476;

        public static final int btn_spin_slot_bubble_stop = 2131165340;

        public static final int act_bg = 2131165267;
        public static final int amzon_card = 2131165281;
        public static final int bg_bullet_box_cash = 2131165286;
        public static final int bg_bullet_box_token2 = 2131165287;
        public static final int bg_credit_bar_button = 2131165288;
        public static final int bg_credit_bar_content = 2131165289;
        public static final int bg_fvlon = 2131165290;
        public static final int bg_lottery_bonus_frame = 2131165291;
        public static final int bg_lottery_main_frame = 2131165292;
        public static final int bg_spin_slot_bubble_close = 2131165293;
        public static final int btn_add_friend = 2131165294;
        public static final int btn_add_friend_common = 2131165295;
        public static final int btn_add_friend_foc = 2131165296;
        public static final int btn_close = 2131165297;
        public static final int btn_get_vedeo = 2131165305;
        public static final int btn_get_vedeo_light = 2131165306;
        public static final int btn_leave_light = 2131165317;
        public static final int btn_return = 2131165333;
        public static final int btn_return_common = 2131165334;
        public static final int btn_return_foc = 2131165335;
        public static final int btn_spin_slot = 2131165336;
        public static final int btn_spin_slot2 = 2131165337;
        public static final int btn_spin_slot2_stop = 2131165338;
        public static final int btn_spin_slot_bubble = 2131165339;
        public static final int btn_summit_continue = 2131165341;
        public static final int btn_summit_continue_light = 2131165342;
        public static final int cash_01 = 2131165348;
        public static final int cash_02 = 2131165349;
        public static final int cash_03 = 2131165350;
        public static final int cash_1 = 2131165351;
        public static final int cash_out_paypal = 2131165352;
        public static final int cash_peso_small = 2131165355;
        public static final int cash_reward_01 = 2131165356;
        public static final int cash_reward_02 = 2131165357;
        public static final int cash_reward_03 = 2131165358;
        public static final int cash_reward_04 = 2131165359;
        public static final int cash_reward_05 = 2131165360;
        public static final int cash_reward_06 = 2131165361;
        public static final int cash_reward_07 = 2131165362;
        public static final int cash_reward_08 = 2131165363;
        public static final int cash_reward_09 = 2131165364;
        public static final int cash_reward_10 = 2131165365;
        public static final int cash_reward_11 = 2131165366;
        public static final int cash_reward_12 = 2131165367;
        public static final int cash_reward_13 = 2131165368;
        public static final int cash_reward_14 = 2131165369;
        public static final int cash_reward_15 = 2131165370;
        public static final int cash_reward_16 = 2131165371;
        public static final int cash_reward_17 = 2131165372;
        public static final int cash_reward_18 = 2131165373;
        public static final int cash_reward_19 = 2131165374;
        public static final int cash_reward_20 = 2131165375;
        public static final int cash_reward_21 = 2131165376;
        public static final int cash_reward_22 = 2131165377;
        public static final int cash_reward_23 = 2131165378;
        public static final int cash_reward_24 = 2131165379;
        public static final int cash_tr_small = 2131165380;
        public static final int cash_ua_small = 2131165381;
        public static final int coin_bg = 2131165384;
        public static final int color_cursor = 2131165385;
        public static final int cover = 2131165386;
        public static final int detials_slot_2_bg3 = 2131165389;
        public static final int dialog_btn_close = 2131165392;
        public static final int dialog_btn_close_light = 2131165393;
        public static final int dialog_btn_close_selector = 2131165394;
        public static final int dialog_btn_light = 2131165395;
        public static final int dialog_btn_normal = 2131165396;
        public static final int dialog_btn_timeout = 2131165397;
        public static final int dialog_light = 2131165398;
        public static final int dialog_light2 = 2131165399;
        public static final int dialog_round_corner_bg = 2131165400;
        public static final int dialog_slot_machine_inside = 2131165401;
        public static final int dialogs_signup_in_right = 2131165402;
        public static final int dialogs_signup_not_select = 2131165403;
        public static final int dialogs_signup_read = 2131165404;
        public static final int dialogs_signup_select = 2131165405;
        public static final int dialogs_signup_un_read = 2131165406;
        public static final int divide_shape = 2131165407;
        public static final int gift_card_btn_exchange = 2131165414;
        public static final int gift_card_btn_exchange_light = 2131165415;
        public static final int gift_card_detials_page_cover = 2131165416;
        public static final int gift_card_detials_page_image = 2131165417;
        public static final int gift_card_item_bg = 2131165419;
        public static final int gift_card_remind = 2131165420;
        public static final int ic_back = 2131165421;
        public static final int icon_back_dark = 2131165422;
        public static final int icon_feedback = 2131165423;
        public static final int icon_lottery_symbol_1 = 2131165424;
        public static final int icon_lottery_symbol_10 = 2131165425;
        public static final int icon_lottery_symbol_2 = 2131165426;
        public static final int icon_lottery_symbol_3 = 2131165427;
        public static final int icon_lottery_symbol_4 = 2131165428;
        public static final int icon_lottery_symbol_5 = 2131165429;
        public static final int icon_lottery_symbol_6 = 2131165430;
        public static final int icon_lottery_symbol_7 = 2131165431;
        public static final int icon_lottery_symbol_8 = 2131165432;
        public static final int icon_lottery_symbol_9 = 2131165433;
        public static final int icon_pic_delete = 2131165434;
        public static final int icon_upload_evidence = 2131165435;
        public static final int icon_upload_evidence_border = 2131165436;
        public static final int icon_withdraw_button = 2131165437;
        public static final int img_coin = 2131165438;
        public static final int img_finger = 2131165439;
        public static final int img_loading = 2131165440;
        public static final int img_lottery_symbol_1 = 2131165441;
        public static final int img_lottery_symbol_10 = 2131165442;
        public static final int img_lottery_symbol_10_dark = 2131165443;
        public static final int img_lottery_symbol_1_dark = 2131165444;
        public static final int img_lottery_symbol_2 = 2131165445;
        public static final int img_lottery_symbol_2_dark = 2131165446;
        public static final int img_lottery_symbol_3 = 2131165447;
        public static final int img_lottery_symbol_3_dark = 2131165448;
        public static final int img_lottery_symbol_4 = 2131165449;
        public static final int img_lottery_symbol_4_dark = 2131165450;
        public static final int img_lottery_symbol_5 = 2131165451;
        public static final int img_lottery_symbol_5_dark = 2131165452;
        public static final int img_lottery_symbol_6 = 2131165453;
        public static final int img_lottery_symbol_6_dark = 2131165454;
        public static final int img_lottery_symbol_7 = 2131165455;
        public static final int img_lottery_symbol_7_dark = 2131165456;
        public static final int img_lottery_symbol_8 = 2131165457;
        public static final int img_lottery_symbol_8_dark = 2131165458;
        public static final int img_lottery_symbol_9 = 2131165459;
        public static final int img_lottery_symbol_9_dark = 2131165460;
        public static final int img_no_network = 2131165461;
        public static final int img_title_banner_cash_out = 2131165462;
        public static final int img_title_banner_gift_card = 2131165463;
        public static final int img_title_banner_lucky_day = 2131165464;
        public static final int img_title_banner_scratcher = 2131165465;
        public static final int img_token = 2131165466;
        public static final int loading = 2131165468;
        public static final int loading_rotate = 2131165469;
        public static final int lucky_7 = 2131165470;
        public static final int lucky_cherry = 2131165471;
        public static final int lucky_coin = 2131165472;
        public static final int lucky_day = 2131165473;
        public static final int lucky_money = 2131165474;
        public static final int lucky_treasure_chest = 2131165475;
        public static final int mask_lottery_bonus_scratch = 2131165502;
        public static final int mask_raffle_main_scratch = 2131165503;
        public static final int notification_bar = 2131165505;
        public static final int reward_cash_anim = 2131165518;
        public static final int reward_token_anim = 2131165519;
        public static final int scratc_card_redeem_money_both = 2131165535;
        public static final int scratc_card_redeem_money_coin = 2131165536;
        public static final int scratc_card_redeem_money_token = 2131165537;
        public static final int scratc_card_you_have_earned = 2131165541;
        public static final int slot2_btn_free_spin = 2131165548;
        public static final int slot2_btn_free_spin_light = 2131165549;
        public static final int slot2_btn_stop = 2131165550;
        public static final int slot2_btn_stop_light = 2131165551;
        public static final int slot2_btn_time = 2131165552;
        public static final int slot2_lucky_spin_top = 2131165553;
        public static final int slot2_machine2 = 2131165554;
        public static final int slot2_shine1 = 2131165555;
        public static final int slot2_shine2 = 2131165556;
        public static final int slot_bg = 2131165557;
        public static final int slot_bubble_crash = 2131165565;
        public static final int slot_bubble_crash_bg = 2131165566;
        public static final int slot_bubble_frame = 2131165567;
        public static final int slot_bubble_frame_bg = 2131165568;
        public static final int slot_bubble_machine_inside = 2131165570;
        public static final int slot_machine_cover = 2131165571;
        public static final int sponser_on_the_road = 2131165572;
        public static final int subscript = 2131165581;
        public static final int token = 2131165582;
        public static final int token_1000 = 2131165583;
        public static final int token_3000 = 2131165584;
        public static final int token_7777 = 2131165585;
        public static final int token_bg = 2131165586;
        public static final int token_reward_01 = 2131165587;
        public static final int token_reward_02 = 2131165588;
        public static final int token_reward_03 = 2131165589;
        public static final int token_reward_04 = 2131165590;
        public static final int token_reward_05 = 2131165591;
        public static final int token_reward_06 = 2131165592;
        public static final int token_reward_07 = 2131165593;
        public static final int token_reward_08 = 2131165594;
        public static final int token_reward_09 = 2131165595;
        public static final int token_reward_10 = 2131165596;
        public static final int token_reward_11 = 2131165597;
        public static final int token_reward_12 = 2131165598;
        public static final int token_reward_13 = 2131165599;
        public static final int token_reward_14 = 2131165600;
        public static final int token_reward_15 = 2131165601;
        public static final int token_reward_16 = 2131165602;
        public static final int token_reward_17 = 2131165603;
        public static final int token_reward_18 = 2131165604;
        public static final int token_reward_19 = 2131165605;
        public static final int token_reward_20 = 2131165606;
        public static final int token_reward_21 = 2131165607;
        public static final int token_reward_22 = 2131165608;
        public static final int token_reward_23 = 2131165609;
        public static final int token_reward_24 = 2131165610;
        public static final int token_reward_25 = 2131165611;

    }

    public static final class id {
        public static final int bt_close = 2131230761;
        public static final int bt_leave = 2131230762;
        public static final int bt_retry = 2131230763;
        public static final int btnMan = 2131230764;
        public static final int btnWoman = 2131230765;
        public static final int btn_leave = 2131230769;
        public static final int btn_ok = 2131230770;
        public static final int btn_get_video = 2131230766;
        public static final int btn_layout_bar_return = 2131230767;

        public static final int fl_container = 2131230812;
        public static final int ll_container = 2131230876;

        public static final int btn_layout_bar_right = 2131230768;
        public static final int btn_spin = 2131230771;
        public static final int btn_stay = 2131230772;
        public static final int cashOut = 2131230775;
        public static final int container_slot = 2131230784;
        public static final int creditBar = 2131230786;
        public static final int editText_Opinion_content = 2131230799;
        public static final int editText_Opinion_email = 2131230800;
        public static final int et_email = 2131230804;
        public static final int et_first_name = 2131230805;
        public static final int et_last_name = 2131230806;
        public static final int fl_guide = 2131230813;
        public static final int giftCard = 2131230818;
        public static final int guide_finger = 2131230820;
        public static final int guide_line = 2131230821;

        public static final int icon_cash = 2131230826;
        public static final int icon_token = 2131230828;
        public static final int imageView_Opinion_back = 2131230831;
        public static final int imageView_layout_bar_title = 2131230832;
        public static final int iv_1 = 2131230836;
        public static final int iv_2 = 2131230837;
        public static final int iv_3 = 2131230838;
        public static final int iv_4 = 2131230839;
        public static final int iv_5 = 2131230840;
        public static final int iv_6 = 2131230841;

        public static final int iv_load = 2131230861;
        public static final int iv_btn = 2131230844;
        public static final int iv_light = 2131230859;
        public static final int iv_light2 = 2131230860;
        public static final int iv_icon = 2131230858;
        public static final int iv_ico = 2131230857;

        public static final int iv_top = 2131230867;
        public static final int iv_bottom = 2131230843;
        public static final int tv_bottom = 2131231038;
        public static final int tv_number = 2131231049;
        public static final int tv_tips = 2131231057;
        public static final int tv_winner_inform = 2131231060;




        public static final int iv_frame = 2131230854;


        public static final int layout_raffle_bonus = 2131230868;
        public static final int layout_raffle_main = 2131230869;
        public static final int loading_progress = 2131230884;
        public static final int loading_text = 2131230885;
        public static final int luckyDay = 2131230886;
        public static final int luckyFontTextView_raffle_title = 2131230887;
        public static final int pictureFlowLayout_Opinion = 2131230942;
        public static final int progress = 2131230943;
        public static final int radioGroup = 2131230947;

        public static final int slot_container = 2131230979;
        
        public static final int slot_matchine_view = 2131230982;

        public static final int scratcher = 2131230959;
        public static final int scratchView_raffle_bonus = 2131230958;

        public static final int sv_top = 2131231011;
        public static final int textView_Opinion_content_len = 2131231018;
        public static final int textView_Opinion_picture_count = 2131231019;
        public static final int textView_Opinion_submit = 2131231020;
        public static final int textView_layout_credit_bar_cash = 2131231022;
        public static final int textView_layout_credit_bar_token = 2131231023;
        public static final int textView_raffle_bonus_content = 2131231024;
        public static final int textView_raffle_bonus_title = 2131231025;
        public static final int textView_raffle_main_match = 2131231026;
        public static final int topBar = 2131231032;
        public static final int tv_amount = 2131231035;
        public static final int tv_price = 2131231051;
        public static final int tv_earned_number = 2131231044;
        public static final int tv_reward_tip = 2131231055;
        public static final int tv_continue = 2131231042;
        public static final int tv_refresh = 2131231054;

        public static final int view = 2131231065;
        public static final int view_root = 2131231071;

        public static final int ll_exchange = 2131230880;
        public static final int ll_get = 2131230881;
        public static final int tv_total_token = 2131231059;
        public static final int tv_surplus_time = 2131231056;
        public static final int ll_crash_and_token = 2131230879;
        public static final int slot_matchine = 2131230980;
        public static final int slot_matchine_corner = 2131230981;

        public static final int iv_earned = 2131230851;
        public static final int iv_exchange = 2131230853;

        public static final int rv_scroll1 = 2131230955;
        public static final int rv_scroll2 = 2131230956;
        public static final int rv_scroll3 = 2131230957;
        public static final int ll_info = 2131230882;
        public static final int tv_pre = 2131231050;
        public static final int tv_after = 2131231034;

        public static final int homepage_loadingview = 2131230824;

        public static final int iv_cover = 2131230847;
        public static final int tv_progress = 2131231053;

        public static final int fl_slot_machine = 2131230814;
        public static final int iv_banner = 2131230842;
        public static final int iv_cash = 2131230845;
        public static final int iv_close = 2131230846;
        public static final int iv_credit_bar_currency = 2131230848;
        public static final int iv_currency = 2131230849;
        public static final int iv_delete = 2131230850;
        public static final int iv_email_ok = 2131230852;
        public static final int iv_get_reward = 2131230855;
        public static final int iv_heade = 2131230856;
        public static final int iv_picture = 2131230862;
        public static final int iv_privacy = 2131230863;
        public static final int iv_redeem = 2131230864;
        public static final int iv_reward_bg = 2131230865;
        public static final int iv_reward_close = 2131230866;
        public static final int ll_container_1 = 2131230877;
        public static final int ll_container_2 = 2131230878;
        public static final int ll_tips_container = 2131230883;
        public static final int recyclerView_detail = 2131230948;
        public static final int recyclerView_gift_card = 2131230949;
        public static final int rl_load_bg = 2131230953;
        public static final int rl_reward_result = 2131230954;
        public static final int stub_guide = 2131230991;
        public static final int textView_empty = 2131231021;
        public static final int tv_amount_1 = 2131231036;
        public static final int tv_amount_2 = 2131231037;
        public static final int tv_btn = 2131231039;
        public static final int tv_coin_count = 2131231040;
        public static final int tv_content = 2131231041;
        public static final int tv_earn = 2131231043;
        public static final int tv_exchange_coin = 2131231045;
        public static final int tv_left_number = 2131231046;
        public static final int tv_lottery_count = 2131231047;
        public static final int tv_money_count = 2131231048;
        public static final int tv_privacy = 2131231052;
        public static final int tv_title = 2131231058;
        public static final int vf_winner_list = 2131231064;
        public static final int viewGroup_dlg_no_net = 2131231066;
        public static final int viewGroup_layout_credit_bar_button = 2131231067;
        public static final int viewGroup_layout_credit_bar_cashContainer = 2131231068;
        public static final int viewGroup_layout_credit_bar_tokenContainer = 2131231069;
        public static final int view_bg = 2131231070;
    }

    public static final class layout {

        public static final int activity_detail_item_winner_inform_card = 2131361822;
        public static final int activity_detail_item_lottery = 2131361821;
        public static final int item_winner_inform_text = 2131361848; 

        public static final int item_play_card = 2131361846;


        public static final int activity_cash_out = 2131361819;
        public static final int activity_detail = 2131361820;
        public static final int dialog_retry = 2131361841;
        public static final int dialog_retry_or_leave = 2131361842;

        public static final int item_gift_card = 2131361845;
        public static final int item_scroll = 2131361847;
        public static final int layout_bar = 2131361850;

        public static final int layout_gift_card_continue = 2131361852;
        public static final int layout_gift_card_redeem = 2131361853;

        public static final int layout_reward_dialog = 2131361857;
        public static final int layout_toast = 2131361864;
        public static final int layout_spin_reward_result = 2131361863;


        public static final int layout_slot_machine = 2131361860;
        public static final int layou_image_text = 2131361849;
        public static final int layout_slot_reward = 2131361862;

        public static final int layout_slot_bubble_dragon = 2131361859;

        public static final int activity_feedback = 2131361824;
        public static final int activity_gift_card = 2131361825;
        public static final int activity_gift_card_detail = 2131361826;
        public static final int activity_raffle = 2131361827;
        public static final int activity_raffle_bonus = 2131361828;
        public static final int activity_raffle_guide = 2131361829;
        public static final int activity_raffle_main = 2131361830;
        public static final int dialog_ask_give_up = 2131361839;
        public static final int dialog_loading = 2131361840;
        public static final int dialog_reward = 2131361843;
        public static final int dlg_no_net = 2131361844;
        public static final int layout_credit_bar = 2131361851;
        public static final int layout_loading = 2131361854;
        public static final int layout_picture_add = 2131361855;
        public static final int layout_picture_item = 2131361856;
        public static final int layout_reward_toast = 2131361858;
        public static final int layout_slot_machine_wheel = 2131361861;
        public static final int page_loading = 2131361889;

    }

    public static final class string {

        public static final int font_lilitaone_regular = 2131623990;
        public static final int luckydog_ad_loading_tips = 2131623995;

        public static final int luckydog_cash_out_btn = 2131623997;
        public static final int luckydog_cash_out_introduce = 2131623998;
        public static final int luckydog_cash_out_tips = 2131623999;

        public static final int luckydog_detail_btn_play_now = 2131624000;
        public static final int luckydog_dialog_ask_continue = 2131624001;
        public static final int luckydog_dialog_ask_continue_tips = 2131624002;
        public static final int luckydog_dialog_ask_give_up = 2131624003;
        public static final int luckydog_dialog_btn_again = 2131624004;
        public static final int luckydog_dialog_btn_detail = 2131624005;
        public static final int luckydog_dialog_btn_free_spin = 2131624006;
        public static final int luckydog_dialog_btn_lucky = 2131624007;
        public static final int luckydog_dialog_describe = 2131624008;
        public static final int luckydog_dialog_no_net_tip = 2131624009;

        public static final int luckydog_leave = 2131624028;

        public static final int luckydog_format_dialog_btn_again = 2131624013;
        public static final int luckydog_gift_card_detail_able = 2131624014;
        public static final int luckydog_gift_card_detail_tips = 2131624015;
        public static final int luckydog_gift_card_detail_unable = 2131624016;
        public static final int luckydog_invalid_email = 2131624027;
        public static final int luckydog_ok = 2131624030;
        public static final int luckydog_opinion_email_error = 2131624032;
        public static final int luckydog_opinion_email_tip = 2131624034;
        public static final int luckydog_opinion_feedback_tip = 2131624035;
        public static final int luckydog_opinion_image_error = 2131624036;
        public static final int luckydog_opinion_submit_fail = 2131624038;
        public static final int luckydog_opinion_submit_success = 2131624039;
        public static final int luckydog_privacy_checked = 2131624041;
        public static final int luckydog_raffle_bonus_play = 2131624042;

        public static final int luckydog_refresh = 2131624046;
        public static final int luckydog_retry = 2131624048;
        public static final int luckydog_retry_now = 2131624049;
        public static final int luckydog_retry_tips = 2131624050;
        public static final int luckydog_reward_dialog_get_desc = 2131624052;
        public static final int luckydog_reward_dialog_tip = 2131624053;
        public static final int luckydog_reward_get_more = 2131624054;
        public static final int luckydog_scratcher = 2131624056;
        public static final int luckydog_slot2_btn_stop = 2131624057;
        public static final int luckydog_stay = 2131624058;
        public static final int luckydog_token_not_enough = 2131624060;
        public static final int luckydog_wow_earned = 2131624064;
        public static final int luckydog_raffle_bonus_title_format = 2131624043;
        public static final int luckydog_raffle_main_title_format = 2131624044;
        public static final int luckydog_reward_ad_show_desc = 2131624051;
        public static final int luckydog_unity_reward_video_ads_game_id = 2131624061;

        public static final int luckydog_loading = 2131624029;
        public static final int app_name = 2131623972;
        public static final int luckydog_earned = 2131624012;
        public static final int luckydog_cash = 2131623996;
        public static final int luckydog_win = 2131624063;
        public static final int luckydog_reward_toast_prefix = 2131624055;
        public static final int luckydog_dialog_title = 2131624011;
        public static final int luckydog_dialog_no_net_whoops = 2131624010;

        public static final int luckydog_gift_card_redeem_title = 2131624024;
        public static final int luckydog_gift_card_redeem_privacy = 2131624023;
        public static final int luckydog_gift_card_redeem_last_name = 2131624021;
        public static final int luckydog_gift_card_redeem_first_name = 2131624020;
        public static final int luckydog_gift_card_redeem_female = 2131624019;
        public static final int luckydog_gift_card_redeem_email = 2131624018;
        public static final int luckydog_gift_card_redeem_btn = 2131624017;
        public static final int luckydog_opinion_submit = 2131624037;
        public static final int luckydog_opinion_title = 2131624040;
        public static final int luckydog_opinion_content_hint = 2131624031;
        public static final int luckydog_opinion_email_hint = 2131624033;

        public static final int luckydog_gift_card_redeem_male = 2131624022;
        public static final int luckydog_gift_card_remind = 2131624025;
        public static final int luckydog_information_empty = 2131624026;
        public static final int luckydog_redeem = 2131624045;
        public static final int luckydog_requester_err = 2131624047;
        public static final int luckydog_tips_error = 2131624059;
        public static final int luckydog_use_redeem = 2131624062;

    }

    public static final class style {

        public static final int FullScreenDialog = 2131689638;
        public static final int CashFontTextStyle = 2131689636;
        public static final int SlotTextStyle = 2131689664;
        /*TopBar style*/
        public static final int TopBarStyle = 2131689755;

        public static final int btnTextStyle = 2131689834;

        public static final int grayMarginLineStyle = 2131689837;

    }
    public static final class styleable {
        /**
         * Attributes for DrawableTextView
         */
        public static final int[] DrawableTextView = {
                R.attr.drawableTxtDrawableBottom, R.attr.drawableTxtDrawableLeft,
                R.attr.drawableTxtDrawableRight, R.attr.drawableTxtDrawableSize,
                R.attr.drawableTxtDrawableTop
        };
        public static final int DrawableTextView_drawableTxtDrawableBottom = 0;
        public static final int DrawableTextView_drawableTxtDrawableLeft = 1;
        public static final int DrawableTextView_drawableTxtDrawableRight = 2;
        public static final int DrawableTextView_drawableTxtDrawableSize = 3;
        public static final int DrawableTextView_drawableTxtDrawableTop = 4;


        /**
         * Attributes for FontTextView
         */
        public static final int[] FontTextView = {
                R.attr.txtFont
        };
        public static final int FontTextView_txtFont = 0;
        
        
        /**
         * Attributes for LuckyFontTextView
         */
        public static final int[] LuckyFontTextView = {
                R.attr.end_gradient_color, R.attr.middle_gradient_color,
                R.attr.start_gradient_color
        };
        public static final int LuckyFontTextView_end_gradient_color = 0;
        public static final int LuckyFontTextView_middle_gradient_color = 1;
        public static final int LuckyFontTextView_start_gradient_color = 2;
        
        
        
        /**
         * Attributes for RatioLayout
         */
        public static final int[] RatioLayout = {
                R.attr.layoutRatio
        };
        public static final int RatioLayout_layoutRatio = 0;
        
        
        /**
         * Attributes for ScratchView
         */
        public static final int[] ScratchView = {
                R.attr.maskColor, R.attr.maskImg, R.attr.samplePixelCount,
                R.attr.scratchRadius, R.attr.scratchThreshold
        };
        public static final int ScratchView_maskColor = 0;
        public static final int ScratchView_maskImg = 1;
        public static final int ScratchView_samplePixelCount = 2;
        public static final int ScratchView_scratchRadius = 3;
        public static final int ScratchView_scratchThreshold = 4;
        
        
        
        /**
         * Attributes for StateLayout
         */
        public static final int[] StateLayout = {
                R.attr.emptyLayout, R.attr.emptyRefreshBtn, R.attr.errLayout,
                R.attr.errRefreshBtn, R.attr.hideContentBeforeProgress, R.attr.progressLayout
        };
        public static final int StateLayout_emptyLayout = 0;
        public static final int StateLayout_emptyRefreshBtn = 1;
        public static final int StateLayout_errLayout = 2;
        public static final int StateLayout_errRefreshBtn = 3;
        public static final int StateLayout_hideContentBeforeProgress = 4;
        public static final int StateLayout_progressLayout = 5;
        
        
        
        /**
         * Attributes for TopBar
         */
        public static final int[] TopBar = {
                R.attr.rightBtnIcon, R.attr.titleBanner
        };
        public static final int TopBar_rightBtnIcon = 0;
        public static final int TopBar_titleBanner = 1;
        
        
    }
}
