package com.callalin.tm;

// Resource identifiers for popup, push, toast, URL and view text.
public final class AppResourceIds {

    /**
     * Every field is a compile-time int constant, so Java copies its value into each class that
     * reads it; changing a number here without recompiling those readers leaves them holding the
     * old value. Renaming a field breaks every reference to it at compile time, so names are kept
     * exactly as they stand. Values rise strictly in declaration order, from 2131954870 to
     * 2131955360, so no two fields in this class share a value.
     */
    public static final class string {
        /**
         * The lowest value in this class is 2131954870. Every value stays below Integer.MAX_VALUE
         * (2147483647), so each one fits in an int without overflow.
         */
        public static final int popup_description_setting_linkage_foreign = 2131954870;
        public static final int popup_description_setting_standby = 2131954871;
        public static final int popup_description_setting_unlink = 2131954872;
        public static final int popup_description_standby_allow_notification = 2131954873;
        public static final int popup_description_standby_allow_notification_overlay = 2131954874;
        public static final int popup_description_standby_allow_overlay = 2131954875;
        public static final int popup_description_standby_auto_on = 2131954876;
        public static final int popup_description_standbywidget_addwidget = 2131954877;
        public static final int popup_description_start_standby_auto_off = 2131954878;
        public static final int popup_description_support_emailsetting = 2131954879;
        public static final int popup_description_themeid_change = 2131954880;
        public static final int popup_description_themenick_change = 2131954881;
        public static final int popup_description_themestudio_comingsoon = 2131954882;
        public static final int popup_description_tmstart_startimmediately = 2131954883;
        public static final int popup_description_toy_Inspection = 2131954884;
        public static final int popup_description_toy_cutoff = 2131954885;
        public static final int popup_description_toy_maintenance = 2131954886;
        public static final int popup_description_tutorial_closetutorial = 2131954887;
        public static final int popup_description_update_app_essential = 2131954888;
        public static final int popup_description_update_app_optional = 2131954889;
        public static final int popup_description_visit_refusal = 2131954890;
        public static final int popup_description_widget_addcomplete = 2131954891;
        public static final int popup_description_widget_addwidget = 2131954892;
        public static final int popup_description_widget_notice = 2131954893;
        public static final int popup_description_widget_notice2 = 2131954894;
        public static final int popup_descriptiondetail_customerservice_alert = 2131954895;
        public static final int popup_descriptiondetail_setting_accountrequired = 2131954896;
        public static final int popup_descriptiondetail_setting_phonenumberrequired = 2131954897;
        public static final int popup_descriptiondetail_start_standby_auto_off = 2131954898;
        /**
         * option1 to option5 are 2131954899 to 2131954903 with no gaps. popup_menu_select_layout
         * follows directly at 2131954904, so a sixth option would not be option1 + 5.
         */
        public static final int popup_menu_option1 = 2131954899;
        public static final int popup_menu_option2 = 2131954900;
        public static final int popup_menu_option3 = 2131954901;
        public static final int popup_menu_option4 = 2131954902;
        public static final int popup_menu_option5 = 2131954903;
        public static final int popup_menu_select_layout = 2131954904;
        public static final int popup_npc_minigame_result_desc1 = 2131954905;
        public static final int popup_save_complete = 2131954906;
        /**
         * The themeid warnings run 01 to 05 (2131954907 to 2131954911). The themenick warnings
         * that follow run only 01 to 04 (2131954912 to 2131954915), so a loop shared by both must
         * not assume five of each.
         */
        public static final int popup_themeid_change_warning01 = 2131954907;
        public static final int popup_themeid_change_warning02 = 2131954908;
        public static final int popup_themeid_change_warning03 = 2131954909;
        public static final int popup_themeid_change_warning04 = 2131954910;
        public static final int popup_themeid_change_warning05 = 2131954911;
        public static final int popup_themenick_change_warning01 = 2131954912;
        public static final int popup_themenick_change_warning02 = 2131954913;
        public static final int popup_themenick_change_warning03 = 2131954914;
        public static final int popup_themenick_change_warning04 = 2131954915;
        public static final int popup_titel_widget_notice = 2131954916;
        public static final int popup_title_allow_notification = 2131954917;
        public static final int popup_title_background_sticker_maxcount = 2131954918;
        public static final int popup_title_editplan = 2131954919;
        public static final int popup_title_editprofile = 2131954920;
        public static final int popup_title_emoji = 2131954921;
        public static final int popup_title_friend_widget = 2131954922;
        public static final int popup_title_messagebox_entertext = 2131954923;
        public static final int popup_title_permission_adid = 2131954924;
        public static final int popup_title_permission_camera = 2131954925;
        public static final int popup_title_permission_foreground_service = 2131954926;
        public static final int popup_title_permission_gallery = 2131954927;
        public static final int popup_title_permission_photo = 2131954928;
        public static final int popup_title_permission_post_notifications = 2131954929;
        public static final int popup_title_permission_read_external_storage = 2131954930;
        public static final int popup_title_permission_storage = 2131954931;
        public static final int popup_title_permission_tracking = 2131954932;
        public static final int popup_title_permission_write_external_storage = 2131954933;
        public static final int popup_title_report_review = 2131954934;
        public static final int popup_title_reset_decorated_background = 2131954935;
        public static final int popup_title_reset_decorated_sticker = 2131954936;
        public static final int popup_title_save_image = 2131954937;
        public static final int popup_title_save_myimage = 2131954938;
        public static final int popup_title_setting_accountrequired = 2131954939;
        public static final int popup_title_setting_phonenumberrequired = 2131954940;
        public static final int popup_title_setting_set_permission = 2131954941;
        public static final int popup_title_setting_standby = 2131954942;
        public static final int popup_title_setting_start_auto_on = 2131954943;
        public static final int popup_title_standbywidget_addwidget = 2131954944;
        public static final int popup_title_start_standby = 2131954945;
        public static final int popup_title_support_emailsetting = 2131954946;
        public static final int popup_title_terms_consent = 2131954947;
        public static final int popup_title_themenick = 2131954948;
        public static final int popup_title_widget_addcomplete = 2131954949;
        public static final int popup_title_widget_addwidget = 2131954950;
        public static final int popup_warring_client_error = 2131954951;
        public static final int popup_warring_network_disconnect = 2131954952;
        public static final int popup_warring_network_error = 2131954953;
        /**
         * Values are not always the previous one plus one. 2131954954 lies between
         * popup_warring_network_error at 2131954953 and privacy_policy at 2131954955, and no field
         * in this class uses it. A further gap follows: project_id is 2131954958 and
         * push_description_01 is 2131954964.
         */
        public static final int privacy_policy = 2131954955;
        public static final int project_id = 2131954958;
        public static final int push_description_01 = 2131954964;
        public static final int push_title_01 = 2131954965;
        /**
         * After push_title_01 at 2131954965 the next value is 2131955034, a jump of 69. Arithmetic
         * that starts from a value above this line must not cross back over the gap.
         */
        public static final int select_background = 2131955034;
        public static final int select_stiecker = 2131955035;
        public static final int setting = 2131955036;
        public static final int show_above_other_apps = 2131955037;
        public static final int standby = 2131955045;
        public static final int terms = 2131955067;
        /**
         * Entries 01 to 13 occupy 2131955068 to 2131955080 without gaps, so entry n is 2131955068
         * + (n - 1); for example entry 10 is 2131955077. This holds only inside this run, because
         * toast_can_set_wallpaper_in_ter_gallery follows at 2131955081.
         */
        public static final int text_help_standby_android_01 = 2131955068;
        public static final int text_help_standby_android_02 = 2131955069;
        public static final int text_help_standby_android_03 = 2131955070;
        public static final int text_help_standby_android_04 = 2131955071;
        public static final int text_help_standby_android_05 = 2131955072;
        public static final int text_help_standby_android_06 = 2131955073;
        public static final int text_help_standby_android_07 = 2131955074;
        public static final int text_help_standby_android_08 = 2131955075;
        public static final int text_help_standby_android_09 = 2131955076;
        public static final int text_help_standby_android_10 = 2131955077;
        public static final int text_help_standby_android_11 = 2131955078;
        public static final int text_help_standby_android_12 = 2131955079;
        public static final int text_help_standby_android_13 = 2131955080;
        /**
         * The toast entries are not grouped by screen. They follow alphabetical order from
         * 2131955081 to 2131955086, and the url entries begin only at 2131955100.
         */
        public static final int toast_can_set_wallpaper_in_ter_gallery = 2131955081;
        public static final int toast_desc_alarm_30m_desc1_aos = 2131955082;
        public static final int toast_desc_backbutton = 2131955083;
        public static final int toast_desc_fortune_message = 2131955084;
        public static final int toast_description_challenge_participation_desc1 = 2131955085;
        public static final int toast_description_theme_character_codi = 2131955086;
        /**
         * The url entries run from 2131955100 to 2131955122 without gaps. Their names sort as
         * text, so faq entries come before friend, help and the rest.
         */
        public static final int url_faq_bg_android = 2131955100;
        public static final int url_faq_follower_android = 2131955101;
        public static final int url_faq_goodnote = 2131955102;
        public static final int url_faq_goodnote_sticker = 2131955103;
        public static final int url_faq_kakaotalk_theme = 2131955104;
        public static final int url_faq_myroom_android = 2131955105;
        public static final int url_faq_pc_bg = 2131955106;
        public static final int url_faq_standby_android = 2131955107;
        public static final int url_faq_watch_android = 2131955108;
        public static final int url_friend_invite_webpage = 2131955109;
        public static final int url_friend_widget_help = 2131955110;
        public static final int url_help_contactfriend = 2131955111;
        public static final int url_help_faq = 2131955112;
        public static final int url_help_standby = 2131955113;
        public static final int url_help_standbymode = 2131955114;
        public static final int url_help_themefriend = 2131955115;
        public static final int url_linkage_joinmembership = 2131955116;
        public static final int url_my_widget_help = 2131955117;
        public static final int url_policy = 2131955118;
        public static final int url_setting_friend_list_help = 2131955119;
        public static final int url_standby_helppage = 2131955120;
        public static final int url_terms = 2131955121;
        public static final int url_theme_studio_help = 2131955122;
        /**
         * The three tutorial entries are 2131955128 to 2131955130. The next field,
         * view_banner_bg_deco, jumps to 2131955144.
         */
        public static final int veiw_description_tutorial_widget_talk1 = 2131955128;
        public static final int veiw_description_tutorial_widget_talk2 = 2131955129;
        public static final int veiw_description_tutorial_widget_talk3 = 2131955130;
        public static final int view_banner_bg_deco = 2131955144;
        public static final int view_banner_bgmaker = 2131955145;
        public static final int view_banner_character_codi = 2131955146;
        public static final int view_botton_home_codiedit = 2131955147;
        public static final int view_botton_home_newfootprint = 2131955148;
        public static final int view_botton_home_widgetedit = 2131955149;
        public static final int view_botton_tutorial_openlist = 2131955150;
        public static final int view_botton_tutorial_select = 2131955151;
        public static final int view_button_account_interlock = 2131955152;
        public static final int view_button_account_interlock_01 = 2131955153;
        public static final int view_button_account_releaseock_01 = 2131955154;
        public static final int view_button_add_themefriend = 2131955155;
        public static final int view_button_alarm_minigame = 2131955156;
        public static final int view_button_alarm_save_common = 2131955157;
        public static final int view_button_alarm_sound = 2131955158;
        public static final int view_button_alarm_sound_no = 2131955159;
        public static final int view_button_alarm_title_default = 2131955160;
        public static final int view_button_alarm_vibration = 2131955161;
        public static final int view_button_alarm_vibration_number1 = 2131955162;
        public static final int view_button_alarmlist_editdone = 2131955163;
        /**
         * Zero padding keeps this run in numeric order: catalog01 to catalog12 are 2131955164 to
         * 2131955175 with no gaps. Within this run only, entry n is 2131955164 + (n - 1); for
         * example catalog07 is 2131955170.
         */
        public static final int view_button_catalog01 = 2131955164;
        public static final int view_button_catalog02 = 2131955165;
        public static final int view_button_catalog03 = 2131955166;
        public static final int view_button_catalog04 = 2131955167;
        public static final int view_button_catalog05 = 2131955168;
        public static final int view_button_catalog06 = 2131955169;
        public static final int view_button_catalog07 = 2131955170;
        public static final int view_button_catalog08 = 2131955171;
        public static final int view_button_catalog09 = 2131955172;
        public static final int view_button_catalog10 = 2131955173;
        public static final int view_button_catalog11 = 2131955174;
        public static final int view_button_catalog12 = 2131955175;
        /**
         * Only two categories and two filters are defined: category1 and category2 are 2131955176
         * and 2131955177, and filter1 and filter2 are 2131955186 and 2131955187. Other fields lie
         * between the two pairs.
         */
        public static final int view_button_challenge_category1 = 2131955176;
        public static final int view_button_challenge_category2 = 2131955177;
        /**
         * status1 to status4 are the consecutive values 2131955178 to 2131955181. copybt follows
         * at 2131955182.
         */
        public static final int view_button_challenge_checkbt_status1 = 2131955178;
        public static final int view_button_challenge_checkbt_status2 = 2131955179;
        public static final int view_button_challenge_checkbt_status3 = 2131955180;
        public static final int view_button_challenge_checkbt_status4 = 2131955181;
        public static final int view_button_challenge_copybt = 2131955182;
        public static final int view_button_challenge_create_bt1 = 2131955183;
        public static final int view_button_challenge_create_bt2 = 2131955184;
        public static final int view_button_challenge_create_done = 2131955185;
        public static final int view_button_challenge_filter1 = 2131955186;
        public static final int view_button_challenge_filter2 = 2131955187;
        public static final int view_button_challenge_getinvolved = 2131955188;
        public static final int view_button_challenge_participate_filter = 2131955189;
        public static final int view_button_challenge_titlesearch_bt1 = 2131955190;
        public static final int view_button_change = 2131955191;
        public static final int view_button_change_friend = 2131955192;
        public static final int view_button_chatacter_codi = 2131955193;
        public static final int view_button_codi = 2131955194;
        public static final int view_button_codi_stickertab = 2131955195;
        public static final int view_button_contactfriend_invite = 2131955196;
        public static final int view_button_copy_openpass = 2131955197;
        public static final int view_button_footprint_feedback = 2131955198;
        /**
         * check1 and check2 are 2131955199 and 2131955200. check_skip sorts after the digits and
         * takes 2131955201.
         */
        public static final int view_button_fortune_check1 = 2131955199;
        public static final int view_button_fortune_check2 = 2131955200;
        public static final int view_button_fortune_check_skip = 2131955201;
        public static final int view_button_friend_list = 2131955202;
        public static final int view_button_goodnote_horizontal = 2131955203;
        public static final int view_button_goodnote_sticker = 2131955204;
        public static final int view_button_goodnote_vertical = 2131955205;
        public static final int view_button_guide_login = 2131955206;
        public static final int view_button_guide_login_nexonid = 2131955207;
        public static final int view_button_home_fortune = 2131955208;
        public static final int view_button_install_widget = 2131955209;
        public static final int view_button_login_account_nexon_arena = 2131955210;
        public static final int view_button_login_account_open_pass_key = 2131955211;
        public static final int view_button_login_connect_email = 2131955212;
        public static final int view_button_login_forget_mapleid = 2131955213;
        public static final int view_button_login_forget_pw = 2131955214;
        public static final int view_button_login_mapleid = 2131955215;
        public static final int view_button_login_nexon_acctount = 2131955216;
        public static final int view_button_login_open_key = 2131955217;
        public static final int view_button_login_return = 2131955218;
        public static final int view_button_login_signin = 2131955219;
        public static final int view_button_mtheme_bgm_refresh = 2131955220;
        /**
         * button1 to button4 are 2131955221 to 2131955224. bgm_refresh sorts ahead of them at
         * 2131955220.
         */
        public static final int view_button_mtheme_button1 = 2131955221;
        public static final int view_button_mtheme_button2 = 2131955222;
        public static final int view_button_mtheme_button3 = 2131955223;
        public static final int view_button_mtheme_button4 = 2131955224;
        public static final int view_button_myroon_widget_share = 2131955225;
        public static final int view_button_myroonwidget_bg = 2131955226;
        public static final int view_button_myroonwidget_codi = 2131955227;
        public static final int view_button_myroonwidget_install = 2131955228;
        public static final int view_button_myroonwidget_widget = 2131955229;
        public static final int view_button_mywidget_deco = 2131955230;
        public static final int view_button_onboarding_account_bt1 = 2131955231;
        /**
         * Each alarm step from 1 to 3 has a bt1 and bt2 pair on adjacent values. Step s, button b
         * is 2131955232 + 2 × (s - 1) + (b - 1); for example step 3, button 2 gives 2131955237.
         */
        public static final int view_button_onboarding_alarm_1_bt1 = 2131955232;
        public static final int view_button_onboarding_alarm_1_bt2 = 2131955233;
        public static final int view_button_onboarding_alarm_2_bt1 = 2131955234;
        public static final int view_button_onboarding_alarm_2_bt2 = 2131955235;
        public static final int view_button_onboarding_alarm_3_bt1 = 2131955236;
        public static final int view_button_onboarding_alarm_3_bt2 = 2131955237;
        /**
         * alarm_4 at 2131955238 likewise comes before alarm_4_bt1 at 2131955239. Its two desc
         * entries are 2131955241 and 2131955242.
         */
        public static final int view_button_onboarding_alarm_4 = 2131955238;
        public static final int view_button_onboarding_alarm_4_bt1 = 2131955239;
        public static final int view_button_onboarding_alarm_4_bt2 = 2131955240;
        public static final int view_button_onboarding_alarm_4_desc1 = 2131955241;
        public static final int view_button_onboarding_alarm_4_desc2 = 2131955242;
        /**
         * alarm_5 at 2131955243 comes before its own bt1, bt2 and desc entries, because a shorter
         * name sorts first. desc1 to desc5 are 2131955246 to 2131955250.
         */
        public static final int view_button_onboarding_alarm_5 = 2131955243;
        public static final int view_button_onboarding_alarm_5_bt1 = 2131955244;
        public static final int view_button_onboarding_alarm_5_bt2 = 2131955245;
        public static final int view_button_onboarding_alarm_5_desc1 = 2131955246;
        public static final int view_button_onboarding_alarm_5_desc2 = 2131955247;
        public static final int view_button_onboarding_alarm_5_desc3 = 2131955248;
        public static final int view_button_onboarding_alarm_5_desc4 = 2131955249;
        public static final int view_button_onboarding_alarm_5_desc5 = 2131955250;
        public static final int view_button_onboarding_alarm_title = 2131955251;
        /**
         * The onboarding entries are not grouped by screen order. character, finish, nickname,
         * permission, tabinfo and welcome follow each other alphabetically, so neighbouring values
         * do not mean neighbouring screens.
         */
        public static final int view_button_onboarding_character_bt1 = 2131955252;
        public static final int view_button_onboarding_finish = 2131955253;
        public static final int view_button_onboarding_finish_bt1 = 2131955254;
        public static final int view_button_onboarding_finish_desc1 = 2131955255;
        public static final int view_button_onboarding_finish_desc2 = 2131955256;
        public static final int view_button_onboarding_finish_desc3 = 2131955257;
        public static final int view_button_onboarding_nickname_bt1 = 2131955258;
        public static final int view_button_onboarding_permission_bt1 = 2131955259;
        /**
         * Nine consecutive values, 2131955260 to 2131955268, ordered by tab and then by
         * description. Tab t, description d is 2131955260 + 3 × (t - 1) + (d - 1); for example tab
         * 2, description 3 gives 2131955265.
         */
        public static final int view_button_onboarding_tabinfo_1_desc1 = 2131955260;
        public static final int view_button_onboarding_tabinfo_1_desc2 = 2131955261;
        public static final int view_button_onboarding_tabinfo_1_desc3 = 2131955262;
        public static final int view_button_onboarding_tabinfo_2_desc1 = 2131955263;
        public static final int view_button_onboarding_tabinfo_2_desc2 = 2131955264;
        public static final int view_button_onboarding_tabinfo_2_desc3 = 2131955265;
        public static final int view_button_onboarding_tabinfo_3_desc1 = 2131955266;
        public static final int view_button_onboarding_tabinfo_3_desc2 = 2131955267;
        public static final int view_button_onboarding_tabinfo_3_desc3 = 2131955268;
        public static final int view_button_onboarding_welcome_bt1 = 2131955269;
        public static final int view_button_onboarding_welcome_bt2 = 2131955270;
        public static final int view_button_open_pass_key_return = 2131955271;
        public static final int view_button_other_button1 = 2131955272;
        public static final int view_button_preview_standbymode = 2131955273;
        public static final int view_button_random_follower = 2131955274;
        public static final int view_button_random_themefriend = 2131955275;
        public static final int view_button_random_user = 2131955276;
        public static final int view_button_report_speech = 2131955277;
        public static final int view_button_setting_choice = 2131955278;
        public static final int view_button_setting_management = 2131955279;
        public static final int view_button_setting_standby = 2131955280;
        public static final int view_button_setting_view = 2131955281;
        public static final int view_button_showall = 2131955282;
        public static final int view_button_showmore = 2131955283;
        public static final int view_button_todo_addplan_dday = 2131955284;
        public static final int view_button_todo_addplan_repeat = 2131955285;
        public static final int view_button_todo_completedelete = 2131955286;
        public static final int view_button_todo_scheduleplan = 2131955287;
        /**
         * tab1 to tab3 are 2131955288 to 2131955290. The next value, 2131955291, belongs to
         * view_button_use_mapleid, so it is not a fourth tab.
         */
        public static final int view_button_todo_todatstatus_tab1 = 2131955288;
        public static final int view_button_todo_todatstatus_tab2 = 2131955289;
        public static final int view_button_todo_todatstatus_tab3 = 2131955290;
        public static final int view_button_use_mapleid = 2131955291;
        public static final int view_button_use_nexon_account = 2131955292;
        public static final int view_button_userblock_clear = 2131955293;
        public static final int view_button_visit_action = 2131955294;
        public static final int view_button_wakeup_guide = 2131955295;
        public static final int view_button_without_login = 2131955296;
        public static final int view_button_without_login2 = 2131955297;
        public static final int view_catalog = 2131955298;
        /**
         * The units are in alphabetical order, not in order of size: day 2131955299, hour
         * 2131955300, min 2131955301, month 2131955302, year 2131955303. Code that steps through
         * them from smallest to largest unit cannot use consecutive values.
         */
        public static final int view_common_footprint_message_day = 2131955299;
        public static final int view_common_footprint_message_hour = 2131955300;
        public static final int view_common_footprint_message_min = 2131955301;
        public static final int view_common_footprint_message_month = 2131955302;
        public static final int view_common_footprint_message_year = 2131955303;
        public static final int view_contents_footprint_today = 2131955304;
        public static final int view_contents_footprint_total = 2131955305;
        public static final int view_contents_login_or = 2131955306;
        public static final int view_contents_messagebox = 2131955307;
        public static final int view_contents_reported_review = 2131955308;
        public static final int view_contents_reported_speech = 2131955309;
        public static final int view_contents_vistor_onoff = 2131955310;
        /**
         * Suffixes sort as text, not as numbers: desc1 is 2131955311, desc10 and desc11 take
         * 2131955312 and 2131955313, and desc2 is 2131955314. Adding n - 1 to desc1 therefore
         * gives the wrong entry for every n from 2 up, so each entry has to be looked up by name.
         */
        public static final int view_desc_account_desc1 = 2131955311;
        public static final int view_desc_account_desc10 = 2131955312;
        public static final int view_desc_account_desc11 = 2131955313;
        public static final int view_desc_account_desc2 = 2131955314;
        public static final int view_desc_account_desc3 = 2131955315;
        public static final int view_desc_account_desc4 = 2131955316;
        public static final int view_desc_account_desc5 = 2131955317;
        public static final int view_desc_account_desc6 = 2131955318;
        public static final int view_desc_account_desc7 = 2131955319;
        public static final int view_desc_account_desc8 = 2131955320;
        public static final int view_desc_account_desc9 = 2131955321;
        public static final int view_desc_alarm_ver210_desc4 = 2131955322;
        public static final int view_desc_bgmplayer_desc1 = 2131955323;
        /**
         * The same text ordering applies here: tag_name1 is 2131955324, tag_name10 to tag_name12
         * take 2131955325 to 2131955327, and tag_name2 is 2131955328. The number after tag_name
         * does not map to an offset from tag_name1.
         */
        public static final int view_desc_bgmplayer_tag_name1 = 2131955324;
        public static final int view_desc_bgmplayer_tag_name10 = 2131955325;
        public static final int view_desc_bgmplayer_tag_name11 = 2131955326;
        public static final int view_desc_bgmplayer_tag_name12 = 2131955327;
        public static final int view_desc_bgmplayer_tag_name2 = 2131955328;
        public static final int view_desc_bgmplayer_tag_name3 = 2131955329;
        public static final int view_desc_bgmplayer_tag_name4 = 2131955330;
        public static final int view_desc_bgmplayer_tag_name5 = 2131955331;
        public static final int view_desc_bgmplayer_tag_name6 = 2131955332;
        public static final int view_desc_bgmplayer_tag_name7 = 2131955333;
        public static final int view_desc_bgmplayer_tag_name8 = 2131955334;
        public static final int view_desc_bgmplayer_tag_name9 = 2131955335;
        public static final int view_desc_fortune_check_guide = 2131955336;
        /**
         * talk1 and talk2 are 2131955337 and 2131955338. They sit after check_guide at 2131955336
         * because of alphabetical order, not because they are shown in that sequence.
         */
        public static final int view_desc_fortune_npc_talk1 = 2131955337;
        public static final int view_desc_fortune_npc_talk2 = 2131955338;
        public static final int view_desc_home_alarmblock_button = 2131955339;
        public static final int view_desc_home_alarmblock_desc1 = 2131955340;
        public static final int view_desc_home_alarmblock_desc2 = 2131955341;
        public static final int view_desc_home_alarmblock_title = 2131955342;
        public static final int view_desc_home_alarmblock_title_desc = 2131955343;
        public static final int view_desc_home_fortune = 2131955344;
        public static final int view_desc_home_todo_button1 = 2131955345;
        public static final int view_desc_home_todo_button2 = 2131955346;
        public static final int view_desc_home_todo_desc1 = 2131955347;
        public static final int view_desc_home_todo_desc2 = 2131955348;
        public static final int view_desc_home_todo_desc3 = 2131955349;
        public static final int view_desc_home_todo_title = 2131955350;
        public static final int view_desc_myroon_footprint_personalinfoalert = 2131955351;
        public static final int view_desc_onboarding_account = 2131955352;
        public static final int view_desc_onboarding_account_desc1 = 2131955353;
        public static final int view_desc_onboarding_account_desc2 = 2131955354;
        public static final int view_desc_onboarding_account_desc3 = 2131955355;
        public static final int view_desc_onboarding_account_desc4 = 2131955356;
        public static final int view_desc_onboarding_alarm_1 = 2131955357;
        public static final int view_desc_onboarding_alarm_1_aos = 2131955358;
        public static final int view_desc_onboarding_alarm_2 = 2131955359;
        public static final int view_desc_onboarding_alarm_2_desc1 = 2131955360;
    }
}
