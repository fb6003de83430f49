package com.cs.bd.luckydog.sdk;

public final class R {

	public static final class anim {
		public static final int reward_result_enter = 0x7f01000e;
		public static final int reward_result_exit = 0x7f01000f;
		public static final int winner_inform_anim_in = 0x7f010011;
		public static final int winner_inform_anim_out = 0x7f010012;
	}
	public static final class array {
		public static final int winner_info_list = 0x7f020002;
	}
	public static final class attr {
		public static final int drawableTxtDrawableBottom = 0x7f030078;
		public static final int drawableTxtDrawableLeft = 0x7f030079;
		public static final int drawableTxtDrawableRight = 0x7f03007a;
		public static final int drawableTxtDrawableSize = 0x7f03007b;
		public static final int drawableTxtDrawableTop = 0x7f03007c;
		public static final int emptyLayout = 0x7f030084;
		public static final int emptyRefreshBtn = 0x7f030085;
		public static final int end_gradient_color = 0x7f030086;
		public static final int errLayout = 0x7f030087;
		public static final int errRefreshBtn = 0x7f030088;
		public static final int hideContentBeforeProgress = 0x7f03009c;
		public static final int layoutRatio = 0x7f0300ac;
		public static final int maskColor = 0x7f0300c0;
		public static final int maskImg = 0x7f0300c1;
		public static final int middle_gradient_color = 0x7f0300c4;
		public static final int progressLayout = 0x7f0300d8;
		public static final int rightBtnIcon = 0x7f0300e0;
		public static final int samplePixelCount = 0x7f0300e1;
		public static final int scratchRadius = 0x7f0300e2;
		public static final int scratchThreshold = 0x7f0300e3;
		public static final int start_gradient_color = 0x7f0300f6;
		public static final int titleBanner = 0x7f03011a;
		public static final int txtFont = 0x7f03012c;
	}
	public static final class dimen {
		public static final int CreditBarContentHeight = 0x7f060000;
		public static final int CreditBarHeight = 0x7f060001;
		public static final int RaffleBonusLayoutHeight = 0x7f060002;
		public static final int RaffleBonusLayoutWidth = 0x7f060003;
		public static final int RaffleDividerLine = 0x7f060004;
		public static final int RaffleLayoutBottomPadding = 0x7f060005;
		public static final int RaffleLayoutHoriPadding = 0x7f060006;
		public static final int RaffleLayoutTopPadding = 0x7f060007;
		public static final int RaffleMainLayoutHeight = 0x7f060008;
		public static final int RaffleMainLayoutWidth = 0x7f060009;
		public static final int RaffleTitleHeight = 0x7f06000a;
		public static final int TopBarHeight = 0x7f06000b;
	}
	public static final class drawable {
		public static final int act_bg = 0x7f070053;
		public static final int amzon_card = 0x7f070061;
		public static final int bg_bullet_box_cash = 0x7f070066;
		public static final int bg_bullet_box_token2 = 0x7f070067;
		public static final int bg_credit_bar_button = 0x7f070068;
		public static final int bg_credit_bar_content = 0x7f070069;
		public static final int bg_fvlon = 0x7f07006a;
		public static final int bg_lottery_bonus_frame = 0x7f07006b;
		public static final int bg_lottery_main_frame = 0x7f07006c;
		public static final int bg_spin_slot_bubble_close = 0x7f07006d;
		public static final int btn_add_friend = 0x7f07006e;
		public static final int btn_add_friend_common = 0x7f07006f;
		public static final int btn_add_friend_foc = 0x7f070070;
		public static final int btn_close = 0x7f070071;
		public static final int btn_continue_selector = 0x7f070074;
		public static final int btn_detail_play_now = 0x7f070075;
		public static final int btn_gender_selector = 0x7f070078;
		public static final int btn_get_vedeo = 0x7f070079;
		public static final int btn_get_vedeo_light = 0x7f07007a;
		public static final int btn_get_video_selector = 0x7f07007b;
		public static final int btn_gold = 0x7f07007c;
		public static final int btn_gold_light = 0x7f07007d;
		public static final int btn_leave = 0x7f070084;
		public static final int btn_leave_light = 0x7f070085;
		public static final int btn_leave_selector = 0x7f070086;
		public static final int btn_plaw_now = 0x7f07008b;
		public static final int btn_plaw_now_light = 0x7f07008c;
		public static final int btn_privacy_selector = 0x7f07008e;
		public static final int btn_redeem_selector = 0x7f07008f;
		public static final int btn_refresh_bg = 0x7f070090;
		public static final int btn_refresh_light_bg = 0x7f070091;
		public static final int btn_retry_now = 0x7f070092;
		public static final int btn_retry_now_light = 0x7f070093;
		public static final int btn_retry_now_selector = 0x7f070094;
		public static final int btn_return = 0x7f070095;
		public static final int btn_return_common = 0x7f070096;
		public static final int btn_return_foc = 0x7f070097;
		public static final int btn_spin_slot = 0x7f070098;
		public static final int btn_spin_slot2 = 0x7f070099;
		public static final int btn_spin_slot2_stop = 0x7f07009a;
		public static final int btn_spin_slot_bubble = 0x7f07009b;
		public static final int btn_spin_slot_bubble_stop = 0x7f07009c;
		public static final int btn_summit_continue = 0x7f07009d;
		public static final int btn_summit_continue_light = 0x7f07009e;
		public static final int btn_take_away_selector = 0x7f07009f;
		public static final int cash_01 = 0x7f0700a4;
		public static final int cash_02 = 0x7f0700a5;
		public static final int cash_03 = 0x7f0700a6;
		public static final int cash_1 = 0x7f0700a7;
		public static final int cash_out_paypal = 0x7f0700a8;
		public static final int cash_out_schedule = 0x7f0700a9;
		public static final int cash_out_schedule_fill = 0x7f0700aa;
		public static final int cash_peso_small = 0x7f0700ab;
		public static final int cash_reward_01 = 0x7f0700ac;
		public static final int cash_reward_02 = 0x7f0700ad;
		public static final int cash_reward_03 = 0x7f0700ae;
		public static final int cash_reward_04 = 0x7f0700af;
		public static final int cash_reward_05 = 0x7f0700b0;
		public static final int cash_reward_06 = 0x7f0700b1;
		public static final int cash_reward_07 = 0x7f0700b2;
		public static final int cash_reward_08 = 0x7f0700b3;
		public static final int cash_reward_09 = 0x7f0700b4;
		public static final int cash_reward_10 = 0x7f0700b5;
		public static final int cash_reward_11 = 0x7f0700b6;
		public static final int cash_reward_12 = 0x7f0700b7;
		public static final int cash_reward_13 = 0x7f0700b8;
		public static final int cash_reward_14 = 0x7f0700b9;
		public static final int cash_reward_15 = 0x7f0700ba;
		public static final int cash_reward_16 = 0x7f0700bb;
		public static final int cash_reward_17 = 0x7f0700bc;
		public static final int cash_reward_18 = 0x7f0700bd;
		public static final int cash_reward_19 = 0x7f0700be;
		public static final int cash_reward_20 = 0x7f0700bf;
		public static final int cash_reward_21 = 0x7f0700c0;
		public static final int cash_reward_22 = 0x7f0700c1;
		public static final int cash_reward_23 = 0x7f0700c2;
		public static final int cash_reward_24 = 0x7f0700c3;
		public static final int cash_tr_small = 0x7f0700c4;
		public static final int cash_ua_small = 0x7f0700c5;
		public static final int coin_bg = 0x7f0700c8;
		public static final int color_cursor = 0x7f0700c9;
		public static final int cover = 0x7f0700ca;
		public static final int details_slot_machine_inside = 0x7f0700cc;
		public static final int detials_slot_2_bg3 = 0x7f0700cd;
		public static final int detials_slot_machine_light_1 = 0x7f0700ce;
		public static final int detials_slot_machine_light_2 = 0x7f0700cf;
		public static final int dialog_btn_close = 0x7f0700d0;
		public static final int dialog_btn_close_light = 0x7f0700d1;
		public static final int dialog_btn_close_selector = 0x7f0700d2;
		public static final int dialog_btn_light = 0x7f0700d3;
		public static final int dialog_btn_normal = 0x7f0700d4;
		public static final int dialog_btn_timeout = 0x7f0700d5;
		public static final int dialog_light = 0x7f0700d6;
		public static final int dialog_light2 = 0x7f0700d7;
		public static final int dialog_round_corner_bg = 0x7f0700d8;
		public static final int dialog_slot_machine_inside = 0x7f0700d9;
		public static final int dialogs_signup_in_right = 0x7f0700da;
		public static final int dialogs_signup_not_select = 0x7f0700db;
		public static final int dialogs_signup_read = 0x7f0700dc;
		public static final int dialogs_signup_select = 0x7f0700dd;
		public static final int dialogs_signup_un_read = 0x7f0700de;
		public static final int divide_shape = 0x7f0700df;
		public static final int gift_card_btn_exchange = 0x7f0700e6;
		public static final int gift_card_btn_exchange_light = 0x7f0700e7;
		public static final int gift_card_detials_page_cover = 0x7f0700e8;
		public static final int gift_card_detials_page_image = 0x7f0700e9;
		public static final int gift_card_exchange_selector = 0x7f0700ea;
		public static final int gift_card_item_bg = 0x7f0700eb;
		public static final int gift_card_remind = 0x7f0700ec;
		public static final int ic_back = 0x7f0700ed;
		public static final int icon_back_dark = 0x7f0700ee;
		public static final int icon_feedback = 0x7f0700ef;
		public static final int icon_lottery_symbol_1 = 0x7f0700f0;
		public static final int icon_lottery_symbol_10 = 0x7f0700f1;
		public static final int icon_lottery_symbol_2 = 0x7f0700f2;
		public static final int icon_lottery_symbol_3 = 0x7f0700f3;
		public static final int icon_lottery_symbol_4 = 0x7f0700f4;
		public static final int icon_lottery_symbol_5 = 0x7f0700f5;
		public static final int icon_lottery_symbol_6 = 0x7f0700f6;
		public static final int icon_lottery_symbol_7 = 0x7f0700f7;
		public static final int icon_lottery_symbol_8 = 0x7f0700f8;
		public static final int icon_lottery_symbol_9 = 0x7f0700f9;
		public static final int icon_pic_delete = 0x7f0700fa;
		public static final int icon_upload_evidence = 0x7f0700fb;
		public static final int icon_upload_evidence_border = 0x7f0700fc;
		public static final int icon_withdraw_button = 0x7f0700fd;
		public static final int img_coin = 0x7f0700fe;
		public static final int img_finger = 0x7f0700ff;
		public static final int img_loading = 0x7f070100;
		public static final int img_lottery_symbol_1 = 0x7f070101;
		public static final int img_lottery_symbol_10 = 0x7f070102;
		public static final int img_lottery_symbol_10_dark = 0x7f070103;
		public static final int img_lottery_symbol_1_dark = 0x7f070104;
		public static final int img_lottery_symbol_2 = 0x7f070105;
		public static final int img_lottery_symbol_2_dark = 0x7f070106;
		public static final int img_lottery_symbol_3 = 0x7f070107;
		public static final int img_lottery_symbol_3_dark = 0x7f070108;
		public static final int img_lottery_symbol_4 = 0x7f070109;
		public static final int img_lottery_symbol_4_dark = 0x7f07010a;
		public static final int img_lottery_symbol_5 = 0x7f07010b;
		public static final int img_lottery_symbol_5_dark = 0x7f07010c;
		public static final int img_lottery_symbol_6 = 0x7f07010d;
		public static final int img_lottery_symbol_6_dark = 0x7f07010e;
		public static final int img_lottery_symbol_7 = 0x7f07010f;
		public static final int img_lottery_symbol_7_dark = 0x7f070110;
		public static final int img_lottery_symbol_8 = 0x7f070111;
		public static final int img_lottery_symbol_8_dark = 0x7f070112;
		public static final int img_lottery_symbol_9 = 0x7f070113;
		public static final int img_lottery_symbol_9_dark = 0x7f070114;
		public static final int img_no_network = 0x7f070115;
		public static final int img_title_banner_cash_out = 0x7f070116;
		public static final int img_title_banner_gift_card = 0x7f070117;
		public static final int img_title_banner_lucky_day = 0x7f070118;
		public static final int img_title_banner_scratcher = 0x7f070119;
		public static final int img_token = 0x7f07011a;
		public static final int loading = 0x7f07011c;
		public static final int loading_rotate = 0x7f07011d;
		public static final int lucky_7 = 0x7f07011e;
		public static final int lucky_cherry = 0x7f07011f;
		public static final int lucky_coin = 0x7f070120;
		public static final int lucky_day = 0x7f070121;
		public static final int lucky_money = 0x7f070122;
		public static final int lucky_treasure_chest = 0x7f070123;
		public static final int luckyday_message_box_star = 0x7f070124;
		public static final int mask_lottery_bonus_scratch = 0x7f07013e;
		public static final int mask_raffle_main_scratch = 0x7f07013f;
		public static final int notification_bar = 0x7f070141;
		public static final int reward_cash_anim = 0x7f07014e;
		public static final int reward_token_anim = 0x7f07014f;
		public static final int scratc_card_1 = 0x7f070150;
		public static final int scratc_card_10 = 0x7f070151;
		public static final int scratc_card_2 = 0x7f070152;
		public static final int scratc_card_3 = 0x7f070153;
		public static final int scratc_card_4 = 0x7f070154;
		public static final int scratc_card_5 = 0x7f070155;
		public static final int scratc_card_6 = 0x7f070156;
		public static final int scratc_card_7 = 0x7f070157;
		public static final int scratc_card_8 = 0x7f070158;
		public static final int scratc_card_9 = 0x7f070159;
		public static final int scratc_card_bg = 0x7f07015a;
		public static final int scratc_card_coin = 0x7f07015b;
		public static final int scratc_card_congraduation = 0x7f07015c;
		public static final int scratc_card_congraduation_coin = 0x7f07015d;
		public static final int scratc_card_congraduation_crown = 0x7f07015e;
		public static final int scratc_card_redeem_money_both = 0x7f07015f;
		public static final int scratc_card_redeem_money_coin = 0x7f070160;
		public static final int scratc_card_redeem_money_token = 0x7f070161;
		public static final int scratc_card_side = 0x7f070162;
		public static final int scratc_card_token = 0x7f070163;
		public static final int scratc_card_token_icon = 0x7f070164;
		public static final int scratc_card_you_have_earned = 0x7f070165;
		public static final int scratch_refresh_selector = 0x7f070166;
		public static final int shape_cursor = 0x7f07016b;
		public static final int slot2_btn_free_spin = 0x7f07016c;
		public static final int slot2_btn_free_spin_light = 0x7f07016d;
		public static final int slot2_btn_stop = 0x7f07016e;
		public static final int slot2_btn_stop_light = 0x7f07016f;
		public static final int slot2_btn_time = 0x7f070170;
		public static final int slot2_lucky_spin_top = 0x7f070171;
		public static final int slot2_machine2 = 0x7f070172;
		public static final int slot2_shine1 = 0x7f070173;
		public static final int slot2_shine2 = 0x7f070174;
		public static final int slot_bg = 0x7f070175;
		public static final int slot_bubble_btn_close = 0x7f070176;
		public static final int slot_bubble_btn_close_pressed = 0x7f070177;
		public static final int slot_bubble_btn_normal = 0x7f070178;
		public static final int slot_bubble_btn_not_enabled = 0x7f070179;
		public static final int slot_bubble_btn_pressed = 0x7f07017a;
		public static final int slot_bubble_btn_stop = 0x7f07017b;
		public static final int slot_bubble_btn_stop_pressed = 0x7f07017c;
		public static final int slot_bubble_crash = 0x7f07017d;
		public static final int slot_bubble_crash_bg = 0x7f07017e;
		public static final int slot_bubble_frame = 0x7f07017f;
		public static final int slot_bubble_frame_bg = 0x7f070180;
		public static final int slot_bubble_luck_spin = 0x7f070181;
		public static final int slot_bubble_machine_inside = 0x7f070182;
		public static final int slot_machine_cover = 0x7f070183;
		public static final int sponser_on_the_road = 0x7f070184;
		public static final int subscript = 0x7f07018d;
		public static final int token = 0x7f07018e;
		public static final int token_1000 = 0x7f07018f;
		public static final int token_3000 = 0x7f070190;
		public static final int token_7777 = 0x7f070191;
		public static final int token_bg = 0x7f070192;
		public static final int token_reward_01 = 0x7f070193;
		public static final int token_reward_02 = 0x7f070194;
		public static final int token_reward_03 = 0x7f070195;
		public static final int token_reward_04 = 0x7f070196;
		public static final int token_reward_05 = 0x7f070197;
		public static final int token_reward_06 = 0x7f070198;
		public static final int token_reward_07 = 0x7f070199;
		public static final int token_reward_08 = 0x7f07019a;
		public static final int token_reward_09 = 0x7f07019b;
		public static final int token_reward_10 = 0x7f07019c;
		public static final int token_reward_11 = 0x7f07019d;
		public static final int token_reward_12 = 0x7f07019e;
		public static final int token_reward_13 = 0x7f07019f;
		public static final int token_reward_14 = 0x7f0701a0;
		public static final int token_reward_15 = 0x7f0701a1;
		public static final int token_reward_16 = 0x7f0701a2;
		public static final int token_reward_17 = 0x7f0701a3;
		public static final int token_reward_18 = 0x7f0701a4;
		public static final int token_reward_19 = 0x7f0701a5;
		public static final int token_reward_20 = 0x7f0701a6;
		public static final int token_reward_21 = 0x7f0701a7;
		public static final int token_reward_22 = 0x7f0701a8;
		public static final int token_reward_23 = 0x7f0701a9;
		public static final int token_reward_24 = 0x7f0701aa;
		public static final int token_reward_25 = 0x7f0701ab;
		public static final int yellow = 0x7f0701ae;
	}
	public static final class id {
		public static final int bt_close = 0x7f080029;
		public static final int bt_leave = 0x7f08002a;
		public static final int bt_retry = 0x7f08002b;
		public static final int btnMan = 0x7f08002c;
		public static final int btnWoman = 0x7f08002d;
		public static final int btn_get_video = 0x7f08002e;
		public static final int btn_layout_bar_return = 0x7f08002f;
		public static final int btn_layout_bar_right = 0x7f080030;
		public static final int btn_leave = 0x7f080031;
		public static final int btn_ok = 0x7f080032;
		public static final int btn_spin = 0x7f080033;
		public static final int btn_stay = 0x7f080034;
		public static final int cashOut = 0x7f080037;
		public static final int container_slot = 0x7f080040;
		public static final int creditBar = 0x7f080042;
		public static final int editText_Opinion_content = 0x7f08004f;
		public static final int editText_Opinion_email = 0x7f080050;
		public static final int et_email = 0x7f080054;
		public static final int et_first_name = 0x7f080055;
		public static final int et_last_name = 0x7f080056;
		public static final int fl_container = 0x7f08005c;
		public static final int fl_guide = 0x7f08005d;
		public static final int fl_slot_machine = 0x7f08005e;
		public static final int giftCard = 0x7f080062;
		public static final int guide_finger = 0x7f080064;
		public static final int guide_line = 0x7f080065;
		public static final int homepage_loadingview = 0x7f080068;
		public static final int icon_cash = 0x7f08006a;
		public static final int icon_token = 0x7f08006c;
		public static final int imageView_Opinion_back = 0x7f08006f;
		public static final int imageView_layout_bar_title = 0x7f080070;
		public static final int iv_1 = 0x7f080074;
		public static final int iv_2 = 0x7f080075;
		public static final int iv_3 = 0x7f080076;
		public static final int iv_4 = 0x7f080077;
		public static final int iv_5 = 0x7f080078;
		public static final int iv_6 = 0x7f080079;
		public static final int iv_banner = 0x7f08007a;
		public static final int iv_bottom = 0x7f08007b;
		public static final int iv_btn = 0x7f08007c;
		public static final int iv_cash = 0x7f08007d;
		public static final int iv_close = 0x7f08007e;
		public static final int iv_cover = 0x7f08007f;
		public static final int iv_credit_bar_currency = 0x7f080080;
		public static final int iv_currency = 0x7f080081;
		public static final int iv_delete = 0x7f080082;
		public static final int iv_earned = 0x7f080083;
		public static final int iv_email_ok = 0x7f080084;
		public static final int iv_exchange = 0x7f080085;
		public static final int iv_frame = 0x7f080086;
		public static final int iv_get_reward = 0x7f080087;
		public static final int iv_heade = 0x7f080088;
		public static final int iv_ico = 0x7f080089;
		public static final int iv_icon = 0x7f08008a;
		public static final int iv_light = 0x7f08008b;
		public static final int iv_light2 = 0x7f08008c;
		public static final int iv_load = 0x7f08008d;
		public static final int iv_picture = 0x7f08008e;
		public static final int iv_privacy = 0x7f08008f;
		public static final int iv_redeem = 0x7f080090;
		public static final int iv_reward_bg = 0x7f080091;
		public static final int iv_reward_close = 0x7f080092;
		public static final int iv_top = 0x7f080093;
		public static final int layout_raffle_bonus = 0x7f080094;
		public static final int layout_raffle_main = 0x7f080095;
		public static final int ll_container = 0x7f08009c;
		public static final int ll_container_1 = 0x7f08009d;
		public static final int ll_container_2 = 0x7f08009e;
		public static final int ll_crash_and_token = 0x7f08009f;
		public static final int ll_exchange = 0x7f0800a0;
		public static final int ll_get = 0x7f0800a1;
		public static final int ll_info = 0x7f0800a2;
		public static final int ll_tips_container = 0x7f0800a3;
		public static final int loading_progress = 0x7f0800a4;
		public static final int loading_text = 0x7f0800a5;
		public static final int luckyDay = 0x7f0800a6;
		public static final int luckyFontTextView_raffle_title = 0x7f0800a7;
		public static final int pictureFlowLayout_Opinion = 0x7f0800de;
		public static final int progress = 0x7f0800df;
		public static final int radioGroup = 0x7f0800e3;
		public static final int recyclerView_detail = 0x7f0800e4;
		public static final int recyclerView_gift_card = 0x7f0800e5;
		public static final int rl_load_bg = 0x7f0800e9;
		public static final int rl_reward_result = 0x7f0800ea;
		public static final int rv_scroll1 = 0x7f0800eb;
		public static final int rv_scroll2 = 0x7f0800ec;
		public static final int rv_scroll3 = 0x7f0800ed;
		public static final int scratchView_raffle_bonus = 0x7f0800ee;
		public static final int scratcher = 0x7f0800ef;
		public static final int slot_container = 0x7f080103;
		public static final int slot_matchine = 0x7f080104;
		public static final int slot_matchine_corner = 0x7f080105;
		public static final int slot_matchine_view = 0x7f080106;
		public static final int stub_guide = 0x7f08010f;
		public static final int sv_top = 0x7f080123;
		public static final int textView_Opinion_content_len = 0x7f08012a;
		public static final int textView_Opinion_picture_count = 0x7f08012b;
		public static final int textView_Opinion_submit = 0x7f08012c;
		public static final int textView_empty = 0x7f08012d;
		public static final int textView_layout_credit_bar_cash = 0x7f08012e;
		public static final int textView_layout_credit_bar_token = 0x7f08012f;
		public static final int textView_raffle_bonus_content = 0x7f080130;
		public static final int textView_raffle_bonus_title = 0x7f080131;
		public static final int textView_raffle_main_match = 0x7f080132;
		public static final int topBar = 0x7f080138;
		public static final int tv_after = 0x7f08013a;
		public static final int tv_amount = 0x7f08013b;
		public static final int tv_amount_1 = 0x7f08013c;
		public static final int tv_amount_2 = 0x7f08013d;
		public static final int tv_bottom = 0x7f08013e;
		public static final int tv_btn = 0x7f08013f;
		public static final int tv_coin_count = 0x7f080140;
		public static final int tv_content = 0x7f080141;
		public static final int tv_continue = 0x7f080142;
		public static final int tv_earn = 0x7f080143;
		public static final int tv_earned_number = 0x7f080144;
		public static final int tv_exchange_coin = 0x7f080145;
		public static final int tv_left_number = 0x7f080146;
		public static final int tv_lottery_count = 0x7f080147;
		public static final int tv_money_count = 0x7f080148;
		public static final int tv_number = 0x7f080149;
		public static final int tv_pre = 0x7f08014a;
		public static final int tv_price = 0x7f08014b;
		public static final int tv_privacy = 0x7f08014c;
		public static final int tv_progress = 0x7f08014d;
		public static final int tv_refresh = 0x7f08014e;
		public static final int tv_reward_tip = 0x7f08014f;
		public static final int tv_surplus_time = 0x7f080150;
		public static final int tv_tips = 0x7f080151;
		public static final int tv_title = 0x7f080152;
		public static final int tv_total_token = 0x7f080153;
		public static final int tv_winner_inform = 0x7f080154;
		public static final int vf_winner_list = 0x7f080158;
		public static final int view = 0x7f080159;
		public static final int viewGroup_dlg_no_net = 0x7f08015a;
		public static final int viewGroup_layout_credit_bar_button = 0x7f08015b;
		public static final int viewGroup_layout_credit_bar_cashContainer = 0x7f08015c;
		public static final int viewGroup_layout_credit_bar_tokenContainer = 0x7f08015d;
		public static final int view_bg = 0x7f08015e;
		public static final int view_root = 0x7f08015f;
	}
	public static final class layout {
		public static final int activity_cash_out = 0x7f0a001b;
		public static final int activity_detail = 0x7f0a001c;
		public static final int activity_detail_item_lottery = 0x7f0a001d;
		public static final int activity_detail_item_winner_inform_card = 0x7f0a001e;
		public static final int activity_feedback = 0x7f0a0020;
		public static final int activity_gift_card = 0x7f0a0021;
		public static final int activity_gift_card_detail = 0x7f0a0022;
		public static final int activity_raffle = 0x7f0a0023;
		public static final int activity_raffle_bonus = 0x7f0a0024;
		public static final int activity_raffle_guide = 0x7f0a0025;
		public static final int activity_raffle_main = 0x7f0a0026;
		public static final int dialog_ask_give_up = 0x7f0a002f;
		public static final int dialog_loading = 0x7f0a0030;
		public static final int dialog_retry = 0x7f0a0031;
		public static final int dialog_retry_or_leave = 0x7f0a0032;
		public static final int dialog_reward = 0x7f0a0033;
		public static final int dlg_no_net = 0x7f0a0034;
		public static final int item_gift_card = 0x7f0a0035;
		public static final int item_play_card = 0x7f0a0036;
		public static final int item_scroll = 0x7f0a0037;
		public static final int item_winner_inform_text = 0x7f0a0038;
		public static final int layou_image_text = 0x7f0a0039;
		public static final int layout_bar = 0x7f0a003a;
		public static final int layout_credit_bar = 0x7f0a003b;
		public static final int layout_gift_card_continue = 0x7f0a003c;
		public static final int layout_gift_card_redeem = 0x7f0a003d;
		public static final int layout_loading = 0x7f0a003e;
		public static final int layout_picture_add = 0x7f0a003f;
		public static final int layout_picture_item = 0x7f0a0040;
		public static final int layout_reward_dialog = 0x7f0a0041;
		public static final int layout_reward_toast = 0x7f0a0042;
		public static final int layout_slot_bubble_dragon = 0x7f0a0043;
		public static final int layout_slot_machine = 0x7f0a0044;
		public static final int layout_slot_machine_wheel = 0x7f0a0045;
		public static final int layout_slot_reward = 0x7f0a0046;
		public static final int layout_spin_reward_result = 0x7f0a0047;
		public static final int layout_toast = 0x7f0a0048;
		public static final int page_loading = 0x7f0a0061;
	}
	public static final class string {
		public static final int app_name = 0x7f0e0024;
		public static final int font_lilitaone_regular = 0x7f0e0036;
		public static final int luckydog_ad_loading_tips = 0x7f0e003b;
		public static final int luckydog_cash = 0x7f0e003c;
		public static final int luckydog_cash_out_btn = 0x7f0e003d;
		public static final int luckydog_cash_out_introduce = 0x7f0e003e;
		public static final int luckydog_cash_out_tips = 0x7f0e003f;
		public static final int luckydog_detail_btn_play_now = 0x7f0e0040;
		public static final int luckydog_dialog_ask_continue = 0x7f0e0041;
		public static final int luckydog_dialog_ask_continue_tips = 0x7f0e0042;
		public static final int luckydog_dialog_ask_give_up = 0x7f0e0043;
		public static final int luckydog_dialog_btn_again = 0x7f0e0044;
		public static final int luckydog_dialog_btn_detail = 0x7f0e0045;
		public static final int luckydog_dialog_btn_free_spin = 0x7f0e0046;
		public static final int luckydog_dialog_btn_lucky = 0x7f0e0047;
		public static final int luckydog_dialog_describe = 0x7f0e0048;
		public static final int luckydog_dialog_no_net_tip = 0x7f0e0049;
		public static final int luckydog_dialog_no_net_whoops = 0x7f0e004a;
		public static final int luckydog_dialog_title = 0x7f0e004b;
		public static final int luckydog_earned = 0x7f0e004c;
		public static final int luckydog_format_dialog_btn_again = 0x7f0e004d;
		public static final int luckydog_gift_card_detail_able = 0x7f0e004e;
		public static final int luckydog_gift_card_detail_tips = 0x7f0e004f;
		public static final int luckydog_gift_card_detail_unable = 0x7f0e0050;
		public static final int luckydog_gift_card_redeem_btn = 0x7f0e0051;
		public static final int luckydog_gift_card_redeem_email = 0x7f0e0052;
		public static final int luckydog_gift_card_redeem_female = 0x7f0e0053;
		public static final int luckydog_gift_card_redeem_first_name = 0x7f0e0054;
		public static final int luckydog_gift_card_redeem_last_name = 0x7f0e0055;
		public static final int luckydog_gift_card_redeem_male = 0x7f0e0056;
		public static final int luckydog_gift_card_redeem_privacy = 0x7f0e0057;
		public static final int luckydog_gift_card_redeem_title = 0x7f0e0058;
		public static final int luckydog_gift_card_remind = 0x7f0e0059;
		public static final int luckydog_information_empty = 0x7f0e005a;
		public static final int luckydog_invalid_email = 0x7f0e005b;
		public static final int luckydog_leave = 0x7f0e005c;
		public static final int luckydog_loading = 0x7f0e005d;
		public static final int luckydog_ok = 0x7f0e005e;
		public static final int luckydog_opinion_content_hint = 0x7f0e005f;
		public static final int luckydog_opinion_email_error = 0x7f0e0060;
		public static final int luckydog_opinion_email_hint = 0x7f0e0061;
		public static final int luckydog_opinion_email_tip = 0x7f0e0062;
		public static final int luckydog_opinion_feedback_tip = 0x7f0e0063;
		public static final int luckydog_opinion_image_error = 0x7f0e0064;
		public static final int luckydog_opinion_submit = 0x7f0e0065;
		public static final int luckydog_opinion_submit_fail = 0x7f0e0066;
		public static final int luckydog_opinion_submit_success = 0x7f0e0067;
		public static final int luckydog_opinion_title = 0x7f0e0068;
		public static final int luckydog_privacy_checked = 0x7f0e0069;
		public static final int luckydog_raffle_bonus_play = 0x7f0e006a;
		public static final int luckydog_raffle_bonus_title_format = 0x7f0e006b;
		public static final int luckydog_raffle_main_title_format = 0x7f0e006c;
		public static final int luckydog_redeem = 0x7f0e006d;
		public static final int luckydog_refresh = 0x7f0e006e;
		public static final int luckydog_requester_err = 0x7f0e006f;
		public static final int luckydog_retry = 0x7f0e0070;
		public static final int luckydog_retry_now = 0x7f0e0071;
		public static final int luckydog_retry_tips = 0x7f0e0072;
		public static final int luckydog_reward_ad_show_desc = 0x7f0e0073;
		public static final int luckydog_reward_dialog_get_desc = 0x7f0e0074;
		public static final int luckydog_reward_dialog_tip = 0x7f0e0075;
		public static final int luckydog_reward_get_more = 0x7f0e0076;
		public static final int luckydog_reward_toast_prefix = 0x7f0e0077;
		public static final int luckydog_scratcher = 0x7f0e0078;
		public static final int luckydog_slot2_btn_stop = 0x7f0e0079;
		public static final int luckydog_stay = 0x7f0e007a;
		public static final int luckydog_tips_error = 0x7f0e007b;
		public static final int luckydog_token_not_enough = 0x7f0e007c;
		public static final int luckydog_unity_reward_video_ads_game_id = 0x7f0e007d;
		public static final int luckydog_use_redeem = 0x7f0e007e;
		public static final int luckydog_win = 0x7f0e007f;
		public static final int luckydog_wow_earned = 0x7f0e0080;
	}
	public static final class style {
		public static final int CashFontTextStyle = 0x7f0f00a4;
		public static final int FullScreenDialog = 0x7f0f00a6;
		public static final int SlotTextStyle = 0x7f0f00c0;
		public static final int TopBarStyle = 0x7f0f011b;
		public static final int btnTextStyle = 0x7f0f016a;
		public static final int grayMarginLineStyle = 0x7f0f016d;
	}
	public static final class styleable {
		/** 
		   
		    <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#drawableTxtDrawableBottom}
		      attribute's value can be found in the {@link #DrawableTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:drawableTxtDrawableBottom
		   */
		public static final int DrawableTextView_drawableTxtDrawableBottom = 0;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#drawableTxtDrawableLeft}
		      attribute's value can be found in the {@link #DrawableTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:drawableTxtDrawableLeft
		   */
		public static final int DrawableTextView_drawableTxtDrawableLeft = 1;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#drawableTxtDrawableRight}
		      attribute's value can be found in the {@link #DrawableTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:drawableTxtDrawableRight
		   */
		public static final int DrawableTextView_drawableTxtDrawableRight = 2;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#drawableTxtDrawableSize}
		      attribute's value can be found in the {@link #DrawableTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:drawableTxtDrawableSize
		   */
		public static final int DrawableTextView_drawableTxtDrawableSize = 3;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#drawableTxtDrawableTop}
		      attribute's value can be found in the {@link #DrawableTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:drawableTxtDrawableTop
		   */
		public static final int DrawableTextView_drawableTxtDrawableTop = 4;
		/** 
		   
		      <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#txtFont}
		      attribute's value can be found in the {@link #FontTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:txtFont
		   */
		public static final int FontTextView_txtFont = 0;
		/** 
		   
		    <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#end_gradient_color}
		      attribute's value can be found in the {@link #LuckyFontTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:end_gradient_color
		   */
		public static final int LuckyFontTextView_end_gradient_color = 0;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#middle_gradient_color}
		      attribute's value can be found in the {@link #LuckyFontTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:middle_gradient_color
		   */
		public static final int LuckyFontTextView_middle_gradient_color = 1;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#start_gradient_color}
		      attribute's value can be found in the {@link #LuckyFontTextView} array.
		     * @attr name com.cs.bd.luckydog.sdk:start_gradient_color
		   */
		public static final int LuckyFontTextView_start_gradient_color = 2;
		/** 
		   
		      <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#layoutRatio}
		      attribute's value can be found in the {@link #RatioLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:layoutRatio
		   */
		public static final int RatioLayout_layoutRatio = 0;
		/** 
		   
		      <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#maskColor}
		      attribute's value can be found in the {@link #ScratchView} array.
		     * @attr name com.cs.bd.luckydog.sdk:maskColor
		   */
		public static final int ScratchView_maskColor = 0;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#maskImg}
		      attribute's value can be found in the {@link #ScratchView} array.
		     * @attr name com.cs.bd.luckydog.sdk:maskImg
		   */
		public static final int ScratchView_maskImg = 1;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#samplePixelCount}
		      attribute's value can be found in the {@link #ScratchView} array.
		     * @attr name com.cs.bd.luckydog.sdk:samplePixelCount
		   */
		public static final int ScratchView_samplePixelCount = 2;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#scratchRadius}
		      attribute's value can be found in the {@link #ScratchView} array.
		     * @attr name com.cs.bd.luckydog.sdk:scratchRadius
		   */
		public static final int ScratchView_scratchRadius = 3;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#scratchThreshold}
		      attribute's value can be found in the {@link #ScratchView} array.
		     * @attr name com.cs.bd.luckydog.sdk:scratchThreshold
		   */
		public static final int ScratchView_scratchThreshold = 4;
		/** 
		   
		    <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#emptyLayout}
		      attribute's value can be found in the {@link #StateLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:emptyLayout
		   */
		public static final int StateLayout_emptyLayout = 0;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#emptyRefreshBtn}
		      attribute's value can be found in the {@link #StateLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:emptyRefreshBtn
		   */
		public static final int StateLayout_emptyRefreshBtn = 1;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#errLayout}
		      attribute's value can be found in the {@link #StateLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:errLayout
		   */
		public static final int StateLayout_errLayout = 2;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#errRefreshBtn}
		      attribute's value can be found in the {@link #StateLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:errRefreshBtn
		   */
		public static final int StateLayout_errRefreshBtn = 3;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#hideContentBeforeProgress}
		      attribute's value can be found in the {@link #StateLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:hideContentBeforeProgress
		   */
		public static final int StateLayout_hideContentBeforeProgress = 4;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#progressLayout}
		      attribute's value can be found in the {@link #StateLayout} array.
		     * @attr name com.cs.bd.luckydog.sdk:progressLayout
		   */
		public static final int StateLayout_progressLayout = 5;
		/** 
		   
		      <p>
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#rightBtnIcon}
		      attribute's value can be found in the {@link #TopBar} array.
		     * @attr name com.cs.bd.luckydog.sdk:rightBtnIcon
		   */
		public static final int TopBar_rightBtnIcon = 0;
		/** 
		      This symbol is the offset where the {@link com.cs.bd.luckydog.sdk.R.attr#titleBanner}
		      attribute's value can be found in the {@link #TopBar} array.
		     * @attr name com.cs.bd.luckydog.sdk:titleBanner
		   */
		public static final int TopBar_titleBanner = 1;
		/** Attributes that can be used with a DrawableTextView.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #DrawableTextView_drawableTxtDrawableBottom com.cs.bd.luckydog.sdk:drawableTxtDrawableBottom}</code></td><td></td></tr>
	  <tr><td><code>{@link #DrawableTextView_drawableTxtDrawableLeft com.cs.bd.luckydog.sdk:drawableTxtDrawableLeft}</code></td><td></td></tr>
	  <tr><td><code>{@link #DrawableTextView_drawableTxtDrawableRight com.cs.bd.luckydog.sdk:drawableTxtDrawableRight}</code></td><td></td></tr>
	  <tr><td><code>{@link #DrawableTextView_drawableTxtDrawableSize com.cs.bd.luckydog.sdk:drawableTxtDrawableSize}</code></td><td></td></tr>
	  <tr><td><code>{@link #DrawableTextView_drawableTxtDrawableTop com.cs.bd.luckydog.sdk:drawableTxtDrawableTop}</code></td><td></td></tr>
	   </table>
	   @see #DrawableTextView_drawableTxtDrawableBottom
	   @see #DrawableTextView_drawableTxtDrawableLeft
	   @see #DrawableTextView_drawableTxtDrawableRight
	   @see #DrawableTextView_drawableTxtDrawableSize
	   @see #DrawableTextView_drawableTxtDrawableTop
	 */
		public static final int[] DrawableTextView = {
			0x7f030078, 0x7f030079, 0x7f03007a, 0x7f03007b,
			0x7f03007c
		};
		/** Attributes that can be used with a FontTextView.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #FontTextView_txtFont com.cs.bd.luckydog.sdk:txtFont}</code></td><td></td></tr>
	   </table>
	   @see #FontTextView_txtFont
	 */
		public static final int[] FontTextView = {
			0x7f03012c
		};
		/** Attributes that can be used with a LuckyFontTextView.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #LuckyFontTextView_end_gradient_color com.cs.bd.luckydog.sdk:end_gradient_color}</code></td><td></td></tr>
	  <tr><td><code>{@link #LuckyFontTextView_middle_gradient_color com.cs.bd.luckydog.sdk:middle_gradient_color}</code></td><td></td></tr>
	  <tr><td><code>{@link #LuckyFontTextView_start_gradient_color com.cs.bd.luckydog.sdk:start_gradient_color}</code></td><td></td></tr>
	   </table>
	   @see #LuckyFontTextView_end_gradient_color
	   @see #LuckyFontTextView_middle_gradient_color
	   @see #LuckyFontTextView_start_gradient_color
	 */
		public static final int[] LuckyFontTextView = {
			0x7f030086, 0x7f0300c4, 0x7f0300f6
		};
		/** Attributes that can be used with a RatioLayout.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #RatioLayout_layoutRatio com.cs.bd.luckydog.sdk:layoutRatio}</code></td><td></td></tr>
	   </table>
	   @see #RatioLayout_layoutRatio
	 */
		public static final int[] RatioLayout = {
			0x7f0300ac
		};
		/** Attributes that can be used with a ScratchView.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #ScratchView_maskColor com.cs.bd.luckydog.sdk:maskColor}</code></td><td></td></tr>
	  <tr><td><code>{@link #ScratchView_maskImg com.cs.bd.luckydog.sdk:maskImg}</code></td><td></td></tr>
	  <tr><td><code>{@link #ScratchView_samplePixelCount com.cs.bd.luckydog.sdk:samplePixelCount}</code></td><td></td></tr>
	  <tr><td><code>{@link #ScratchView_scratchRadius com.cs.bd.luckydog.sdk:scratchRadius}</code></td><td></td></tr>
	  <tr><td><code>{@link #ScratchView_scratchThreshold com.cs.bd.luckydog.sdk:scratchThreshold}</code></td><td></td></tr>
	   </table>
	   @see #ScratchView_maskColor
	   @see #ScratchView_maskImg
	   @see #ScratchView_samplePixelCount
	   @see #ScratchView_scratchRadius
	   @see #ScratchView_scratchThreshold
	 */
		public static final int[] ScratchView = {
			0x7f0300c0, 0x7f0300c1, 0x7f0300e1, 0x7f0300e2,
			0x7f0300e3
		};
		/** Attributes that can be used with a StateLayout.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #StateLayout_emptyLayout com.cs.bd.luckydog.sdk:emptyLayout}</code></td><td></td></tr>
	  <tr><td><code>{@link #StateLayout_emptyRefreshBtn com.cs.bd.luckydog.sdk:emptyRefreshBtn}</code></td><td></td></tr>
	  <tr><td><code>{@link #StateLayout_errLayout com.cs.bd.luckydog.sdk:errLayout}</code></td><td></td></tr>
	  <tr><td><code>{@link #StateLayout_errRefreshBtn com.cs.bd.luckydog.sdk:errRefreshBtn}</code></td><td></td></tr>
	  <tr><td><code>{@link #StateLayout_hideContentBeforeProgress com.cs.bd.luckydog.sdk:hideContentBeforeProgress}</code></td><td></td></tr>
	  <tr><td><code>{@link #StateLayout_progressLayout com.cs.bd.luckydog.sdk:progressLayout}</code></td><td></td></tr>
	   </table>
	   @see #StateLayout_emptyLayout
	   @see #StateLayout_emptyRefreshBtn
	   @see #StateLayout_errLayout
	   @see #StateLayout_errRefreshBtn
	   @see #StateLayout_hideContentBeforeProgress
	   @see #StateLayout_progressLayout
	 */
		public static final int[] StateLayout = {
			0x7f030084, 0x7f030085, 0x7f030087, 0x7f030088,
			0x7f03009c, 0x7f0300d8
		};
		/** Attributes that can be used with a TopBar.
	   <p>Includes the following attributes:</p>
	   <table>
	  <colgroup align="left" />
	  <colgroup align="left" />
	  <tr><th>Attribute</th><th>Description</th></tr>
	  <tr><td><code>{@link #TopBar_rightBtnIcon com.cs.bd.luckydog.sdk:rightBtnIcon}</code></td><td></td></tr>
	  <tr><td><code>{@link #TopBar_titleBanner com.cs.bd.luckydog.sdk:titleBanner}</code></td><td></td></tr>
	   </table>
	   @see #TopBar_rightBtnIcon
	   @see #TopBar_titleBanner
	 */
		public static final int[] TopBar = {
			0x7f0300e0, 0x7f03011a
		};
	}
}
