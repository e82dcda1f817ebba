package com.callalin.tm;

/**
 * Resource identifier constants, grouped into the nested id and layout holders.
 */
public final class AppResourceIds {

    /**
     * Every constant in this holder shares the middle byte 0x0d, so no layout value here can equal
     * a value in the id holder below, whose entries all carry 0x0a. Both holders hand out plain
     * int values, so the compiler cannot catch an id passed where a layout is expected; the
     * mistake only shows at run time when the resource lookup fails.
     */
    public static final class layout {
        /**
         * The private constructor keeps the holder from being instantiated; it exists only as a
         * namespace for the static constants.
         */
        private layout() {
        }

        /**
         * Each value splits into package, type and entry parts, following the Android resource id
         * layout. For example, 0x7f0d001c breaks into package 0x7f, type 0x0d and entry 0x001c,
         * which is 28. The value must match the entry the build wrote into the compiled resource
         * table. A value with no matching entry makes lookups such as inflating or getResources()
         * throw Resources.NotFoundException.
         */
        public static final int activity_alarm = 0x7f0d001c;
        public static final int activity_alarm_list = 0x7f0d001d;
        public static final int activity_alarm_mission_list = 0x7f0d001e;
        public static final int activity_alarm_mission_setting = 0x7f0d001f;
        public static final int activity_alarm_setting = 0x7f0d0020;
        public static final int activity_alarm_sound_list = 0x7f0d0021;
        public static final int activity_background_editor = 0x7f0d0022;
        public static final int activity_background_preview = 0x7f0d0023;
        /**
         * The constant name mirrors the resource name exactly as spelled. Renaming only the
         * constant leaves the resource untouched and breaks every caller that refers to the old
         * name.
         */
        public static final int activity_bgm_library_selecte_list = 0x7f0d0024;
        public static final int activity_bgm_selecte_list = 0x7f0d0025;
        public static final int activity_block_user_list = 0x7f0d0026;
        public static final int activity_catalog_detail_kakaotalk_view = 0x7f0d0027;
        public static final int activity_catalog_detail_view = 0x7f0d0028;
        public static final int activity_character_widget = 0x7f0d0029;
        public static final int activity_edit_profile = 0x7f0d002a;
        public static final int activity_follower_list = 0x7f0d002b;
        public static final int activity_forturn = 0x7f0d002c;
        public static final int activity_friends_for_widget = 0x7f0d002d;
        public static final int activity_friends_list = 0x7f0d002e;
        /**
         * Entry numbers are not contiguous: this one is 0x0030 (48), while the previous constant
         * ends at 0x002e (46). A value therefore cannot be derived from its neighbour by adding
         * one, and each must be taken as listed.
         */
        public static final int activity_guide_permission = 0x7f0d0030;
        public static final int activity_inapp_browser_common = 0x7f0d0031;
        public static final int activity_login = 0x7f0d0032;
        public static final int activity_main = 0x7f0d0033;
        public static final int activity_main_stand_by_preview = 0x7f0d0034;
        public static final int activity_main_theme_catalog = 0x7f0d0035;
        public static final int activity_main_theme_studio = 0x7f0d0036;
        public static final int activity_mekku_package = 0x7f0d0037;
        public static final int activity_mini_game_balrog = 0x7f0d0038;
        /**
         * Here the entry jumps from 0x0038 to 0x003a, skipping 0x0039. The values rise with the
         * alphabetical order of the names, but the steps between them vary.
         */
        public static final int activity_open_source_license = 0x7f0d003a;
        public static final int activity_ranking = 0x7f0d003b;
        public static final int activity_representative_character = 0x7f0d003c;
        public static final int activity_search_user = 0x7f0d003e;
        public static final int activity_setting = 0x7f0d003f;
        public static final int activity_setting_account = 0x7f0d0040;
        public static final int activity_snooze_setting = 0x7f0d0041;
        public static final int activity_splash_thememaple = 0x7f0d0042;
        public static final int activity_standby = 0x7f0d0043;
        public static final int activity_tutorial = 0x7f0d0044;
        public static final int activity_user_room = 0x7f0d0045;
        public static final int catalog_detail_banner_image = 0x7f0d0049;
        public static final int custom_animate_layout_changes_ll = 0x7f0d0050;
        public static final int custom_emoji_selection_textview = 0x7f0d0052;
        public static final int custom_emoji_textview = 0x7f0d0053;
        public static final int custom_mtb_default_button = 0x7f0d0054;
        public static final int custom_mtb_icon_button = 0x7f0d0055;
        public static final int custom_toast_line_max = 0x7f0d0056;
        public static final int custom_toast_view_save_complete = 0x7f0d0057;
        public static final int custom_view_catalog_tab_chip = 0x7f0d0058;
        public static final int custom_view_profile_image = 0x7f0d0059;
        /**
         * Constants are compile-time constants, so javac copies their values into every class that
         * uses them. If a value changes, all classes that refer to it must be recompiled, or they
         * keep the old number.
         */
        public static final int dialog_2btn_popup = 0x7f0d0069;
        public static final int dialog_bgm_library_list = 0x7f0d006a;
        public static final int dialog_bgm_list = 0x7f0d006b;
        public static final int dialog_bottom_sheet_default = 0x7f0d006c;
        public static final int dialog_bottom_sheet_default_bg_white = 0x7f0d006d;
        public static final int dialog_bottom_sheet_default_list = 0x7f0d006e;
        public static final int dialog_bottom_sheet_default_no_title = 0x7f0d006f;
        public static final int dialog_bottom_sheet_msg_input = 0x7f0d0070;
        public static final int dialog_bottom_sheet_selection_character = 0x7f0d0071;
        public static final int dialog_bottom_sheet_tablayout_no_title = 0x7f0d0072;
        public static final int dialog_bottom_sheet_text_guide = 0x7f0d0073;
        public static final int dialog_edit_create_bgm_library_name = 0x7f0d0074;
        public static final int dialog_floating_2_menu = 0x7f0d0075;
        public static final int dialog_floating_5_menu = 0x7f0d0076;
        public static final int dialog_floating_friend_list = 0x7f0d0077;
        public static final int dialog_floating_menu = 0x7f0d0078;
        public static final int dialog_floating_myroom_share = 0x7f0d0079;
        public static final int dialog_floating_search_friend_menu = 0x7f0d007a;
        public static final int dialog_floating_userroom = 0x7f0d007b;
        public static final int dialog_test_item_manager = 0x7f0d007c;
        public static final int dialog_wrap_2btn_popup = 0x7f0d007f;
        /**
         * The names starting with diaolg_ sit apart from the dialog_ names purely by alphabetical
         * order. They must stay spelled as they are, because each one matches its resource name
         * letter for letter.
         */
        public static final int diaolg_add_friend = 0x7f0d0080;
        public static final int diaolg_balrog_end = 0x7f0d0081;
        public static final int diaolg_calendar = 0x7f0d0082;
        public static final int diaolg_change_comment_size = 0x7f0d0083;
        public static final int diaolg_change_id = 0x7f0d0084;
        public static final int diaolg_default = 0x7f0d0085;
        public static final int diaolg_edit_bgm_library = 0x7f0d0086;
        public static final int diaolg_friend_profile = 0x7f0d0087;
        public static final int diaolg_my_profile = 0x7f0d0088;
        public static final int diaolg_my_room_public_scope = 0x7f0d0089;
        /**
         * A digit inside a name is part of the resource name itself. It has no bearing on the
         * value, which is still the next entry in order, 0x008a (138).
         */
        public static final int diaolg_one_btn_dont_see_again_24 = 0x7f0d008a;
        public static final int diaolg_report = 0x7f0d008b;
        public static final int diaolg_setting_account = 0x7f0d008c;
        public static final int diaolg_setting_animation = 0x7f0d008d;
        public static final int diaolg_setting_language = 0x7f0d008e;
        public static final int diaolg_setting_notification = 0x7f0d008f;
        public static final int diaolg_setting_service_center = 0x7f0d0090;
        public static final int diaolg_setting_standby = 0x7f0d0091;
        public static final int diaolg_share_my_widget = 0x7f0d0092;
        public static final int diaolg_two_btn_dont_see_again_24 = 0x7f0d0093;
        public static final int emoji_recyclerview = 0x7f0d0094;
        public static final int fragment_alarm_mission_balog = 0x7f0d00a6;
        public static final int fragment_alarm_mission_level_view = 0x7f0d00a7;
        public static final int fragment_alarm_mission_mushroom_century = 0x7f0d00a8;
        public static final int fragment_alarm_mission_papulatus = 0x7f0d00a9;
        public static final int fragment_alarm_mission_plus_input = 0x7f0d00aa;
        public static final int fragment_alarm_mission_random = 0x7f0d00ab;
        public static final int fragment_alarm_mission_repeat_view = 0x7f0d00ac;
        public static final int fragment_alarm_mission_same_arrow = 0x7f0d00ad;
        public static final int fragment_alarm_mission_same_card = 0x7f0d00ae;
        public static final int fragment_banner_image = 0x7f0d00af;
        public static final int fragment_catalog_goodnote = 0x7f0d00b0;
        public static final int fragment_default_white_bg = 0x7f0d00b1;
        public static final int fragment_friendslist = 0x7f0d00b2;
        public static final int fragment_image = 0x7f0d00b3;
        public static final int fragment_kakaotalk_theme_image = 0x7f0d00b4;
        public static final int fragment_login_maple_id = 0x7f0d00b5;
        public static final int fragment_main_bgm_list = 0x7f0d00b6;
        public static final int fragment_main_home = 0x7f0d00b7;
        public static final int fragment_main_maple_theme = 0x7f0d00b8;
        public static final int fragment_main_my_room = 0x7f0d00b9;
        public static final int fragment_main_setting = 0x7f0d00ba;
        public static final int fragment_main_standbypreview = 0x7f0d00bb;
        public static final int fragment_main_theme_catalog = 0x7f0d00bc;
        public static final int fragment_main_widget = 0x7f0d00bd;
        public static final int fragment_mini_game_arrow = 0x7f0d00be;
        public static final int fragment_mini_game_how_many = 0x7f0d00bf;
        public static final int fragment_mini_game_jr_balrog = 0x7f0d00c0;
        public static final int fragment_mini_game_papulatus = 0x7f0d00c1;
        public static final int fragment_mini_game_plus = 0x7f0d00c2;
        public static final int fragment_mini_game_plus_input = 0x7f0d00c3;
        public static final int fragment_mini_game_same_picture = 0x7f0d00c4;
        public static final int fragment_open_pass_key_continue = 0x7f0d00c5;
        public static final int fragment_open_pass_key_view = 0x7f0d00c6;
        public static final int fragment_recyclerview = 0x7f0d00c7;
        public static final int fragment_stanby_character_default = 0x7f0d00c8;
        public static final int fragment_stanby_character_widget = 0x7f0d00c9;
        /**
         * The stanby_type names skip type1, going from 0x00ca to 0x00cb. The numeric part of a
         * name is not tied to the entry number and cannot be used to compute it.
         */
        public static final int fragment_stanby_type0 = 0x7f0d00ca;
        public static final int fragment_stanby_type2 = 0x7f0d00cb;
        public static final int fragment_stanby_type3 = 0x7f0d00cc;
        public static final int fragment_stanby_type4 = 0x7f0d00cd;
        public static final int fragment_stanby_type5 = 0x7f0d00ce;
        public static final int fragment_stanby_type6 = 0x7f0d00cf;
        public static final int fragment_stanby_type7 = 0x7f0d00d0;
        public static final int fragment_stanby_type8 = 0x7f0d00d1;
        public static final int fragment_standby_character_widget_default = 0x7f0d00d2;
        public static final int fragment_theme_package_recyclerview = 0x7f0d00d3;
        public static final int fragment_tutorial_account = 0x7f0d00d4;
        public static final int fragment_tutorial_alarm = 0x7f0d00d5;
        public static final int fragment_tutorial_alarm_sub0 = 0x7f0d00d6;
        public static final int fragment_tutorial_alarm_sub1 = 0x7f0d00d7;
        public static final int fragment_tutorial_alarm_sub2 = 0x7f0d00d8;
        public static final int fragment_tutorial_alarm_sub3 = 0x7f0d00d9;
        public static final int fragment_tutorial_alarm_sub4 = 0x7f0d00da;
        public static final int fragment_tutorial_avatar = 0x7f0d00db;
        public static final int fragment_tutorial_complete = 0x7f0d00dc;
        public static final int fragment_tutorial_nick_name = 0x7f0d00dd;
        public static final int fragment_tutorial_permission = 0x7f0d00de;
        public static final int fragment_tutorial_tab_guide = 0x7f0d00df;
        public static final int fragment_tutorial_welcome = 0x7f0d00e0;
        public static final int in_app_character_widget = 0x7f0d00e4;
        public static final int item_alarm = 0x7f0d00e5;
        public static final int item_alarm_misssion_selection = 0x7f0d00e6;
        public static final int item_alarm_sound_selection = 0x7f0d00e7;
        public static final int item_bgm = 0x7f0d00e9;
        public static final int item_bgm_library_bgm_list = 0x7f0d00ea;
        public static final int item_bgm_library_bgm_list_to_main = 0x7f0d00eb;
        public static final int item_bgm_library_to_list = 0x7f0d00ec;
        public static final int item_bgm_list = 0x7f0d00ed;
        public static final int item_bgm_top_library = 0x7f0d00ee;
        public static final int item_bgm_type2 = 0x7f0d00ef;
        public static final int item_bgmaker_bg_img = 0x7f0d00f0;
        public static final int item_bgmaker_grid_bg_img = 0x7f0d00f1;
        public static final int item_bottom_sheet_sticker = 0x7f0d00f2;
        public static final int item_catalog_theme_preview_vertical = 0x7f0d00f3;
        public static final int item_emoji_history = 0x7f0d00f6;
        public static final int item_empty_alarm = 0x7f0d00f7;
        public static final int item_empty_theme_friend_guide = 0x7f0d00f8;
        public static final int item_follower_list = 0x7f0d00f9;
        public static final int item_footprint_list = 0x7f0d00fa;
        public static final int item_friend_character_widget = 0x7f0d00fb;
        public static final int item_friend_select = 0x7f0d00fc;
        public static final int item_friends_block_list_theme = 0x7f0d00fd;
        public static final int item_friends_list_theme = 0x7f0d00fe;
        public static final int item_goodnote_horizontal = 0x7f0d00ff;
        public static final int item_goodnote_horizontal_grid = 0x7f0d0100;
        public static final int item_goodnote_sticker = 0x7f0d0101;
        public static final int item_goodnote_sticker_grid = 0x7f0d0102;
        public static final int item_goodnote_vertical = 0x7f0d0103;
        public static final int item_goodnote_vertical_grid = 0x7f0d0104;
        public static final int item_kakaotalk_theme_grid = 0x7f0d0108;
        public static final int item_kakaotalk_theme_horizontal = 0x7f0d0109;
        public static final int item_language_setting = 0x7f0d010a;
        public static final int item_main_home_alarm = 0x7f0d010c;
        public static final int item_main_home_banner = 0x7f0d010d;
        public static final int item_main_home_bg = 0x7f0d010e;
        public static final int item_main_home_fortune = 0x7f0d010f;
        public static final int item_main_home_goodnote_horizontal = 0x7f0d0110;
        public static final int item_main_home_goodnote_sticker = 0x7f0d0111;
        public static final int item_main_home_goodnote_vertical = 0x7f0d0112;
        public static final int item_main_home_kakaotalk = 0x7f0d0113;
        public static final int item_main_home_my_widget = 0x7f0d0114;
        public static final int item_main_home_pc_bg = 0x7f0d0115;
        public static final int item_main_home_watch = 0x7f0d0116;
        public static final int item_main_theme_studio_bg = 0x7f0d0117;
        public static final int item_main_theme_studio_comming_soon = 0x7f0d0118;
        public static final int item_main_theme_studio_theme = 0x7f0d0119;
        public static final int item_pc_bg_horizontal = 0x7f0d011d;
        public static final int item_pc_bg_vertical = 0x7f0d011e;
        public static final int item_phone_number_friend = 0x7f0d011f;
        public static final int item_ranking = 0x7f0d0123;
        public static final int item_ranking_list = 0x7f0d0124;
        public static final int item_ranking_period = 0x7f0d0125;
        public static final int item_representative_character = 0x7f0d0126;
        public static final int item_representative_character_bottom_sheet = 0x7f0d0127;
        public static final int item_same_picture_imageview = 0x7f0d0128;
        public static final int item_search_header = 0x7f0d0129;
        public static final int item_search_user = 0x7f0d012a;
        public static final int item_search_user_more = 0x7f0d012b;
        public static final int item_simple_text = 0x7f0d012d;
        public static final int item_snooze_setting = 0x7f0d012f;
        public static final int item_standby_horizontal = 0x7f0d0130;
        public static final int item_time_alarm = 0x7f0d0131;
        public static final int item_tutorial_character = 0x7f0d0132;
        public static final int item_tutorial_intro = 0x7f0d0133;
        public static final int item_wakeup_alarm = 0x7f0d0136;
        public static final int item_watch_grid_oval = 0x7f0d0137;
        public static final int item_watch_horizontal_oval = 0x7f0d0138;
        public static final int item_widget = 0x7f0d013a;
        public static final int main_home_my_widget_image = 0x7f0d0140;
        /**
         * The entry here leaps from 0x0140 (320) to 0x021a (538). Values in this range are not
         * declared in this holder, so looking up an entry number inside the gap finds no constant
         * here.
         */
        public static final int overlay_progress = 0x7f0d021a;
        public static final int overlay_refresh = 0x7f0d021b;
        public static final int test = 0x7f0d0235;
        public static final int view_bgm_list_item = 0x7f0d0236;
        public static final int view_bgm_player = 0x7f0d0237;
        public static final int view_editor_image = 0x7f0d0238;
        public static final int view_error_banner = 0x7f0d0239;
        public static final int view_setting_account_character = 0x7f0d023a;
        public static final int view_setting_account_nexon_btn = 0x7f0d023b;
        public static final int view_setting_account_openpass = 0x7f0d023c;
        /**
         * The widget_N_large names skip widget_1_large, yet their values run without a gap, from
         * 0x023d up to 0x0244. Code that indexes these layouts by N cannot rely on a fixed offset
         * from the first value.
         */
        public static final int widget_0_large = 0x7f0d023d;
        public static final int widget_2_large = 0x7f0d023e;
        public static final int widget_3_large = 0x7f0d023f;
        public static final int widget_4_large = 0x7f0d0240;
        public static final int widget_5_large = 0x7f0d0241;
        public static final int widget_6_large = 0x7f0d0242;
        public static final int widget_7_large = 0x7f0d0243;
        public static final int widget_8_large = 0x7f0d0244;
        public static final int widget_character = 0x7f0d0245;
        public static final int widget_character_default = 0x7f0d0246;
        public static final int widget_friend_character = 0x7f0d0247;
        public static final int widget_friend_character_default = 0x7f0d0248;
    }

    /**
     * Every constant in this holder carries type byte 0x0a and names a view inside a layout, to be
     * passed to findViewById or a similar lookup. A view id only resolves against a layout that
     * declares that id; otherwise the lookup finds no view.
     */
    public static final class id {
        /**
         * As with the layout holder, the private constructor keeps this class from being
         * instantiated.
         */
        private id() {
        }

        /**
         * Worked split: 0x7f0a06be gives package 0x7f, type 0x0a and entry 0x06be, which is 1726.
         * Entries in this holder start well past zero because only part of the id range is
         * declared here.
         */
        public static final int sound_wave_iv = 0x7f0a06be;
        public static final int standby_bg_cl = 0x7f0a06cf;
        public static final int standby_btn = 0x7f0a06d0;
        public static final int standby_cl = 0x7f0a06d1;
        public static final int standby_img_btn = 0x7f0a06d2;
        public static final int standby_img_iv = 0x7f0a06d3;
        public static final int standby_item_rv = 0x7f0a06d4;
        public static final int standby_left_vp2 = 0x7f0a06d5;
        public static final int standby_onoff_lock_iv = 0x7f0a06d6;
        public static final int standby_onoff_sb = 0x7f0a06d7;
        public static final int standby_preview = 0x7f0a06d8;
        public static final int standby_preview_cl = 0x7f0a06d9;
        public static final int standby_preview_left_iv = 0x7f0a06da;
        public static final int standby_preview_left_tablet_iv = 0x7f0a06db;
        public static final int standby_preview_right_iv = 0x7f0a06dc;
        public static final int standby_preview_right_tablet_iv = 0x7f0a06dd;
        public static final int standby_preview_tablet_cl = 0x7f0a06de;
        public static final int standby_right_vp2 = 0x7f0a06df;
        public static final int standby_tv = 0x7f0a06e0;
        /**
         * Because these are compile-time int constants, they can be used as case labels in a
         * switch over a clicked view's id. That only holds while they stay static final and are
         * initialised with literals.
         */
        public static final int start = 0x7f0a06e1;
        public static final int status_iv = 0x7f0a06e8;
        public static final int step0_v = 0x7f0a06ec;
        public static final int step1_v = 0x7f0a06ed;
        public static final int step2_v = 0x7f0a06ee;
        public static final int step3_v = 0x7f0a06ef;
        public static final int step4_v = 0x7f0a06f0;
        public static final int sticker_btn = 0x7f0a06f2;
        public static final int sticker_iv = 0x7f0a06f3;
        public static final int stroke_tv = 0x7f0a06f6;
        public static final int studio_cl = 0x7f0a06f7;
        public static final int studio_img_btn = 0x7f0a06f8;
        public static final int studio_img_iv = 0x7f0a06f9;
        public static final int studio_tv = 0x7f0a06fa;
        public static final int sun_btn = 0x7f0a0700;
        public static final int sun_tv = 0x7f0a0701;
        public static final int tab_guide_tv = 0x7f0a070a;
        public static final int tab_layout = 0x7f0a070b;
        public static final int tab_title_tv = 0x7f0a070c;
        public static final int target_iv = 0x7f0a071b;
        public static final int target_share_layout = 0x7f0a071c;
        public static final int terms_of_use_btn = 0x7f0a0726;
        public static final int text_bad_iv = 0x7f0a0732;
        public static final int text_bad_tv = 0x7f0a0733;
        public static final int text_size_seekbar = 0x7f0a0739;
        public static final int text_tv = 0x7f0a073a;
        /**
         * The names textview, textview1, textview2 and textview3 take consecutive entries 0x0743
         * to 0x0746. Neighbouring entries like these are still separate ids, and swapping two
         * values silently binds the wrong view rather than failing.
         */
        public static final int textview = 0x7f0a0743;
        public static final int textview1 = 0x7f0a0744;
        public static final int textview2 = 0x7f0a0745;
        public static final int textview3 = 0x7f0a0746;
        public static final int theme_character_btn = 0x7f0a0747;
        public static final int theme_character_iv = 0x7f0a0748;
        public static final int theme_id_btn = 0x7f0a0749;
        public static final int theme_id_search_btn = 0x7f0a074a;
        public static final int theme_id_search_tv = 0x7f0a074b;
        public static final int theme_id_tv = 0x7f0a074c;
        public static final int theme_info_btn = 0x7f0a074d;
        public static final int theme_info_iv = 0x7f0a074e;
        public static final int theme_studio_bg_cl = 0x7f0a074f;
        public static final int theme_studio_cl = 0x7f0a0750;
        public static final int theme_studio_img_btn = 0x7f0a0751;
        public static final int theme_studio_img_iv = 0x7f0a0752;
        public static final int theme_v = 0x7f0a0753;
        public static final int themebox_secession_btn = 0x7f0a0754;
        public static final int themeid_copy_btn = 0x7f0a0755;
        public static final int themeid_tv = 0x7f0a0756;
        public static final int themenick_copy_btn = 0x7f0a0757;
        public static final int themenick_tv = 0x7f0a0758;
        public static final int this_week_title_layout = 0x7f0a0759;
        public static final int thu_btn = 0x7f0a075f;
        public static final int thu_tv = 0x7f0a0760;
        public static final int thumb_iv = 0x7f0a0761;
        public static final int thumb_ll = 0x7f0a0762;
        public static final int thumbnail_iv = 0x7f0a0763;
        public static final int time_layout = 0x7f0a0765;
        public static final int time_picker_layout = 0x7f0a0766;
        public static final int time_tv = 0x7f0a0767;
        /**
         * Mixed-case names such as titleTv and toastText must match the resource id spelling
         * exactly, including case. Resource names are case-sensitive, so titleTv and title_tv are
         * two different ids.
         */
        public static final int titleTv = 0x7f0a076b;
        public static final int title_et = 0x7f0a076d;
        public static final int title_input_cl = 0x7f0a076e;
        public static final int title_input_iv = 0x7f0a076f;
        public static final int title_input_tv = 0x7f0a0770;
        public static final int title_layout = 0x7f0a0771;
        public static final int title_tv = 0x7f0a0774;
        public static final int tm_logo_iv = 0x7f0a0776;
        public static final int toastText = 0x7f0a0777;
        public static final int toast_layout_ll = 0x7f0a0778;
        /**
         * This name ends in _Iv while its neighbours end in _cl and _tv. The constant follows the
         * resource spelling as it stands, and changing its case alone would detach it from the
         * view it names.
         */
        public static final int today_like_num_Iv = 0x7f0a077d;
        public static final int today_like_num_cl = 0x7f0a077e;
        public static final int today_like_num_tv = 0x7f0a077f;
        public static final int todo_ll = 0x7f0a0780;
        public static final int tool_btn_layout = 0x7f0a0782;
        public static final int top_layout = 0x7f0a078c;
        public static final int top_layout_left_heart_iv = 0x7f0a078d;
        public static final int top_layout_right_heart_iv = 0x7f0a078e;
        public static final int top_recyclerView = 0x7f0a078f;
        public static final int top_title_layout = 0x7f0a0790;
        public static final int tue_btn = 0x7f0a079d;
        public static final int tue_tv = 0x7f0a079e;
        public static final int tutorial_alarm_sub0 = 0x7f0a079f;
        public static final int tutorial_alarm_sub1 = 0x7f0a07a0;
        public static final int tutorial_alarm_sub2 = 0x7f0a07a1;
        public static final int tutorial_alarm_sub3 = 0x7f0a07a2;
        public static final int tutorial_alarm_sub4 = 0x7f0a07a3;
        public static final int tutorial_progress_base = 0x7f0a07a4;
        /**
         * Here the entries tv1 to tv5 are contiguous, from 0x07a5 to 0x07a9, while type1_tv jumps
         * ahead to 0x07d8. Contiguity inside a run of similar names does not carry over to the
         * next group.
         */
        public static final int tv1 = 0x7f0a07a5;
        public static final int tv2 = 0x7f0a07a6;
        public static final int tv3 = 0x7f0a07a7;
        public static final int tv4 = 0x7f0a07a8;
        public static final int tv5 = 0x7f0a07a9;
        public static final int type1_tv = 0x7f0a07d8;
        public static final int type2_tv = 0x7f0a07d9;
        public static final int type3_tv = 0x7f0a07da;
        public static final int unlink_btn = 0x7f0a07df;
        public static final int up_btn = 0x7f0a07e1;
        public static final int up_iv = 0x7f0a07e2;
        public static final int up_line_v = 0x7f0a07e3;
        public static final int user_attack_fl = 0x7f0a07e7;
        public static final int user_attack_iv2 = 0x7f0a07e8;
        public static final int user_damage_fl = 0x7f0a07eb;
        public static final int user_die_iv = 0x7f0a07ec;
        public static final int user_hp_pb = 0x7f0a07ed;
        public static final int user_icon_iv = 0x7f0a07ee;
        public static final int user_iv = 0x7f0a07ef;
        public static final int user_level_up_iv = 0x7f0a07f0;
        public static final int user_msg_tv = 0x7f0a07f1;
        public static final int user_room_character_icon_iv = 0x7f0a07f2;
        public static final int user_room_help_btn = 0x7f0a07f3;
        public static final int user_room_themeid_tv = 0x7f0a07f4;
        public static final int user_room_themenick_tv = 0x7f0a07f5;
        public static final int user_room_visit_btn = 0x7f0a07f6;
        public static final int user_room_visit_tv = 0x7f0a07f7;
        public static final int user_themeid_tv = 0x7f0a07f8;
        public static final int user_themenick_tv = 0x7f0a07f9;
        public static final int verticalCenterGuide = 0x7f0a07fd;
        public static final int vibrate_switch = 0x7f0a07ff;
        public static final int vibration_item_tv = 0x7f0a0800;
        public static final int vibration_iv = 0x7f0a0801;
        public static final int vibration_title_tv = 0x7f0a0802;
        public static final int view_pager = 0x7f0a080c;
        public static final int visit_btn = 0x7f0a0817;
        public static final int visit_tv = 0x7f0a0818;
        public static final int volume_tv = 0x7f0a0819;
        public static final int warning_iv = 0x7f0a081a;
        public static final int warning_tv = 0x7f0a081b;
        public static final int watch_bg_iv = 0x7f0a081c;
        public static final int watch_move_cl = 0x7f0a081d;
        public static final int webview = 0x7f0a0820;
        public static final int wed_btn = 0x7f0a0823;
        public static final int wed_tv = 0x7f0a0824;
        public static final int week_layout = 0x7f0a0825;
        public static final int week_layout_parent = 0x7f0a0826;
        public static final int week_tv = 0x7f0a0827;
        public static final int white_bg_v = 0x7f0a082a;
        public static final int widget_bg_iv = 0x7f0a082d;
        public static final int widget_character_iv = 0x7f0a082e;
        public static final int widget_direction_left_btn = 0x7f0a082f;
        public static final int widget_direction_left_tv = 0x7f0a0830;
        public static final int widget_direction_right_btn = 0x7f0a0831;
        public static final int widget_direction_right_tv = 0x7f0a0832;
        public static final int widget_edit_btn = 0x7f0a0833;
        public static final int widget_edit_iv = 0x7f0a0834;
        public static final int widget_edit_tv = 0x7f0a0835;
        public static final int widget_enable_sb = 0x7f0a0836;
        public static final int widget_enable_v = 0x7f0a0837;
        public static final int widget_layout = 0x7f0a0838;
        public static final int widget_left_character_iv = 0x7f0a0839;
        public static final int widget_left_character_layer = 0x7f0a083a;
        public static final int widget_right_character_iv = 0x7f0a083b;
        /**
         * The final value is 0x07a9 + 0x96 past tv5, at 0x083f (2111). Any new id must receive its
         * value from the resource table, not by adding one to this last entry.
         */
        public static final int world_iv = 0x7f0a083f;
    }
}
