package com.callalin.tm;

/**
 * Android resource identifiers, grouped by resource type.
 */
public final class AppResourceIds
{
    /**
     * Every menu ID has type byte 0x0F, so a menu ID is never equal to an ID from the other groups
     * here. An int passed where a different type is expected still compiles and fails only at
     * lookup.
     */
    public static final class menu
    {
        /**
         * The private constructor keeps this holder from being instantiated. It exists only to
         * carry constants.
         */
        private menu()
        {
        }

        public static final int main_bottom_menu = 2131689477;
    }


    /**
     * mipmap IDs share type byte 0x10, so ic_launcher 2131755008 is 0x7F100000, entry 0. The three
     * launcher icons are consecutive only because their names sort next to each other.
     */
    public static final class mipmap
    {
        private mipmap()
        {
        }

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
    }


    /**
     * raw IDs share type byte 0x12, for example level_up 2131886082 is 0x7F120002. The entries
     * skip 2131886084 between mushroom and slime, so the IDs in this class are not a dense range
     * and cannot be walked by adding 1.
     */
    public static final class raw
    {
        private raw()
        {
        }

        public static final int level_up = 2131886082;
        public static final int mushroom = 2131886083;
        public static final int slime = 2131886085;
    }


    /**
     * String IDs share type byte 0x13, so alert_desc_alarm_desc_1 2131951698 is 0x7F130052, entry
     * 82. IDs increase with the name in text order. Only part of the string table is listed here:
     * allow_notification 2131951702 is followed by app_basic_information 2131951859, and
     * common_popup_desc3 2131952699 by customer_inquiry 2131953697. Use the named constants rather
     * than arithmetic between IDs.
     */
    public static final class string
    {
        public static final int alert_desc_alarm_desc_1 = 2131951698;

        public static final int alert_desc_alarm_title_1 = 2131951699;

        public static final int alert_description_permission_widget = 2131951700;

        public static final int alert_description_permission_widget2 = 2131951701;

        public static final int allow_notification = 2131951702;

        public static final int app_basic_information = 2131951859;

        public static final int app_name = 2131951860;

        public static final int app_name_dev = 2131951861;

        public static final int app_name_stage = 2131951862;

        public static final int app_update = 2131951864;

        public static final int app_update_application_finish = 2131951865;

        public static final int app_update_not_show_today = 2131951866;

        public static final int app_version_ = 2131951868;

        public static final int background = 2131951872;

        public static final int background_editor_title = 2131951873;

        public static final int background_first_start = 2131951874;

        public static final int background_preview_save = 2131951875;

        public static final int bgm_all_bgm_list_title = 2131951876;

        public static final int bgm_all_library_empty_list = 2131951877;

        public static final int bgm_all_library_list_title = 2131951878;

        public static final int bgm_category_create_new_library = 2131951879;

        public static final int bgm_category_delete_android = 2131951880;

        public static final int bgm_category_dialog_add_favorite_list = 2131951881;

        public static final int bgm_category_dialog_add_library = 2131951882;

        public static final int bgm_category_dialog_add_play_list = 2131951883;

        public static final int bgm_category_dialog_delete_bgm = 2131951884;

        public static final int bgm_category_dialog_delete_bgm_all_list = 2131951885;

        public static final int bgm_category_dialog_delete_favorite_list = 2131951886;

        public static final int bgm_category_dialog_delete_library = 2131951887;

        public static final int bgm_category_dialog_replace_name = 2131951888;

        public static final int bgm_category_empty_bgm_list = 2131951889;

        public static final int bgm_category_favorite_library = 2131951890;

        public static final int bgm_category_limit_bgm_play_list = 2131951891;

        public static final int bgm_category_limit_library = 2131951892;

        public static final int bgm_category_limit_library_in_bgm = 2131951893;

        public static final int bgm_category_play_btn = 2131951894;

        public static final int bgm_category_popup_new_guide_text = 2131951895;

        public static final int bgm_category_popup_new_title = 2131951896;

        public static final int bgm_category_popup_replace_guide_text = 2131951897;

        public static final int bgm_category_popup_replace_title = 2131951898;

        public static final int bgm_category_same_title = 2131951899;

        public static final int bgm_category_service_tab = 2131951900;

        public static final int bgm_toast_added_to_library = 2131951901;

        /**
         * This entry, firebase_database_url, gcm_defaultSenderId and the google_ entries are
         * looked up by the Firebase and Google Play services libraries through their resource
         * names. Renaming one breaks that lookup even though every ID still resolves.
         */
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951931;

        public static final int common_popup_desc1 = 2131952697;

        public static final int common_popup_desc2 = 2131952698;

        public static final int common_popup_desc3 = 2131952699;

        public static final int customer_inquiry = 2131953697;

        public static final int customer_support = 2131953698;

        public static final int dialog_default_title = 2131953706;

        public static final int dialog_disconnected_network_msg = 2131953707;

        public static final int dialog_disconnected_network_title = 2131953708;

        public static final int dialog_move_app_setting = 2131953709;

        public static final int dialog_positive_cancel = 2131953710;

        public static final int dialog_positive_conf = 2131953711;

        public static final int enable_srandby_screen_mode = 2131953715;

        public static final int firebase_database_url = 2131953782;

        public static final int first_ok_btn_text = 2131953783;

        public static final int first_start_text1 = 2131953784;

        public static final int first_start_text2 = 2131953785;

        public static final int first_terms_agree_privacy_policy = 2131953786;

        public static final int first_terms_agree_terms = 2131953787;

        public static final int first_terms_agree_title = 2131953788;

        public static final int first_title_1 = 2131953789;

        public static final int first_title_2 = 2131953790;

        public static final int gcm_defaultSenderId = 2131953814;

        /**
         * This holds only the ID of the key string; the key text is read from the resource table
         * with getString at run time. Changing this constant does not change the key, and changing
         * the key does not change this constant.
         */
        public static final int google_api_key = 2131953819;

        public static final int google_app_id = 2131953820;

        public static final int google_crash_reporting_api_key = 2131953821;

        public static final int google_storage_bucket = 2131953822;

        public static final int home = 2131953824;

        public static final int image_back = 2131953826;

        public static final int image_contentvalues_path = 2131953827;

        public static final int image_delete = 2131953828;

        public static final int image_editing = 2131953829;

        public static final int image_editor_tool_dialog_item_titles = 2131953830;

        public static final int image_reverse = 2131953831;

        public static final int image_save_path = 2131953832;

        public static final int main_bgmaker_move_string = 2131953881;

        public static final int main_standby_apply = 2131953882;

        public static final int main_standby_move_string = 2131953883;

        public static final int main_standby_preview = 2131953884;

        public static final int name_desc_bgm_theme_title1 = 2131953976;

        public static final int name_desc_bgm_theme_title2 = 2131953977;

        public static final int name_desc_bgm_theme_title3 = 2131953978;

        public static final int name_desc_bgm_theme_title4 = 2131953979;

        public static final int name_desc_bgm_title1 = 2131953980;

        public static final int name_desc_bgm_title2 = 2131953981;

        public static final int name_desc_bgm_title3 = 2131953982;

        public static final int name_desc_bgm_title4 = 2131953983;

        public static final int name_faq = 2131953984;

        public static final int name_help = 2131953985;

        public static final int name_standby = 2131953986;

        public static final int name_support = 2131953987;

        /**
         * Day names are numbered in text order of their names, not weekday order. friday is
         * 2131953988, monday 2131953990, saturday 2131953992, sunday 2131953994, thursday
         * 2131953996, tuesday 2131953998 and wednesday 2131954000. Each day's _upper entry is the
         * next ID. Adding an offset to one day's ID to reach another day gives the wrong day, so
         * map each weekday to its constant explicitly.
         */
        public static final int name_week_friday = 2131953988;

        public static final int name_week_friday_upper = 2131953989;

        public static final int name_week_monday = 2131953990;

        public static final int name_week_monday_upper = 2131953991;

        public static final int name_week_saturday = 2131953992;

        public static final int name_week_saturday_upper = 2131953993;

        public static final int name_week_sunday = 2131953994;

        public static final int name_week_sunday_upper = 2131953995;

        public static final int name_week_thursday = 2131953996;

        public static final int name_week_thursday_upper = 2131953997;

        public static final int name_week_tuesday = 2131953998;

        public static final int name_week_tuesday_upper = 2131953999;

        public static final int name_week_wednesday = 2131954000;

        public static final int name_week_wednesday_upper = 2131954001;

        /**
         * name_widget10 (2131954002) comes before name_widget8 (2131954003) because names are
         * compared as text, where "1" sorts before "8". Neither the widget number nor the ID can
         * be derived from the other.
         */
        public static final int name_widget10 = 2131954002;

        public static final int name_widget8 = 2131954003;

        public static final int name_widget9 = 2131954004;

        public static final int open_source_license_content = 2131954501;

        public static final int permission_alarm = 2131954641;

        public static final int permission_ios_camera = 2131954642;

        public static final int permission_move_notification = 2131954643;

        public static final int permission_overlay = 2131954644;

        public static final int permission_setting = 2131954645;

        public static final int permission_standby = 2131954646;

        public static final int popup_button_activate = 2131954651;

        public static final int popup_button_add_friend = 2131954652;

        public static final int popup_button_alarm_minigame_notset = 2131954653;

        /**
         * The seven num5 descriptions run from 2131954654 to 2131954660, and num6_desc1 follows at
         * 2131954661. Indexing from num5_desc1 stays inside the num5 set only for offsets 0 to 6.
         * Offset 7 already reaches num6_desc1, which raises no error and silently shows the wrong
         * text.
         */
        public static final int popup_button_alarm_minigame_num5_desc1 = 2131954654;

        public static final int popup_button_alarm_minigame_num5_desc2 = 2131954655;

        public static final int popup_button_alarm_minigame_num5_desc3 = 2131954656;

        public static final int popup_button_alarm_minigame_num5_desc4 = 2131954657;

        public static final int popup_button_alarm_minigame_num5_desc5 = 2131954658;

        public static final int popup_button_alarm_minigame_num5_desc6 = 2131954659;

        public static final int popup_button_alarm_minigame_num5_desc7 = 2131954660;

        public static final int popup_button_alarm_minigame_num6_desc1 = 2131954661;

        public static final int popup_button_alarm_minigame_num6_desc2 = 2131954662;

        public static final int popup_button_alarm_minigame_num6_desc3 = 2131954663;

        public static final int popup_button_alarm_minigame_num6_desc4 = 2131954664;

        public static final int popup_button_alarm_minigame_num6_desc5 = 2131954665;

        public static final int popup_button_alarm_minigame_num6_desc6 = 2131954666;

        public static final int popup_button_alarm_minigame_num6_desc7 = 2131954667;

        public static final int popup_button_alarm_minigame_num6_desc8 = 2131954668;

        /**
         * number1 to number6 are consecutive, 2131954669 to 2131954674, so number1 + 5 equals
         * number6 here. That holds only while no other string name sorts between them. A name such
         * as popup_button_alarm_minigame_number10 would land right after number1 and shift number2
         * to number6 up by one.
         */
        public static final int popup_button_alarm_minigame_number1 = 2131954669;

        public static final int popup_button_alarm_minigame_number2 = 2131954670;

        public static final int popup_button_alarm_minigame_number3 = 2131954671;

        public static final int popup_button_alarm_minigame_number4 = 2131954672;

        public static final int popup_button_alarm_minigame_number5 = 2131954673;

        public static final int popup_button_alarm_minigame_number6 = 2131954674;

        public static final int popup_button_alarm_minigame_random = 2131954675;

        public static final int popup_button_alarm_title_cancel = 2131954676;

        public static final int popup_button_alarm_title_save = 2131954677;

        public static final int popup_button_allow = 2131954678;

        public static final int popup_button_apply = 2131954679;

        public static final int popup_button_cancel_common = 2131954680;

        public static final int popup_button_challenge_codecreate_title = 2131954681;

        public static final int popup_button_challenge_create_type_desc1 = 2131954682;

        public static final int popup_button_challenge_create_type_desc2 = 2131954683;

        public static final int popup_button_challenge_create_type_desc3 = 2131954684;

        public static final int popup_button_challenge_giveup_bt1 = 2131954685;

        public static final int popup_button_challenge_giveup_bt2 = 2131954686;

        public static final int popup_button_challenge_nocreate_bt1 = 2131954687;

        public static final int popup_button_challenge_nogetinvolved_bt1 = 2131954688;

        public static final int popup_button_challenge_nogetinvolved_bt2 = 2131954689;

        public static final int popup_button_challenge_noti_input = 2131954690;

        public static final int popup_button_challenge_noti_input_bt1 = 2131954691;

        public static final int popup_button_challenge_noti_input_bt2 = 2131954692;

        public static final int popup_button_challenge_permission_type1 = 2131954693;

        public static final int popup_button_challenge_permission_type1_desc = 2131954694;

        public static final int popup_button_challenge_permission_type2 = 2131954695;

        public static final int popup_button_challenge_permission_type2_desc = 2131954696;

        public static final int popup_button_challenge_search_yes = 2131954697;

        public static final int popup_button_challenge_title_input = 2131954698;

        public static final int popup_button_challenge_title_input_desc = 2131954699;

        public static final int popup_button_challenge_usercreate_popbt1 = 2131954700;

        public static final int popup_button_change_friend = 2131954701;

        public static final int popup_button_change_layout = 2131954702;

        public static final int popup_button_close = 2131954703;

        public static final int popup_button_common_networkerr = 2131954704;

        public static final int popup_button_decline = 2131954705;

        public static final int popup_button_delete = 2131954706;

        public static final int popup_button_editplan_save = 2131954707;

        public static final int popup_button_gethelp = 2131954708;

        public static final int popup_button_justnow = 2131954709;

        public static final int popup_button_move = 2131954710;

        public static final int popup_button_mtheme_bgmSelect = 2131954711;

        public static final int popup_button_notipopup_delay = 2131954712;

        /**
         * delay10m sorts directly after delay because delay is a prefix of it. Any new name
         * starting with popup_button_notipopup_delay would fall between them and shift both later
         * entries.
         */
        public static final int popup_button_notipopup_delay10m = 2131954713;

        public static final int popup_button_notipopup_missionstart = 2131954714;

        public static final int popup_button_ok = 2131954715;

        public static final int popup_button_permission_bt1 = 2131954716;

        public static final int popup_button_permission_bt2 = 2131954717;

        public static final int popup_button_report = 2131954718;

        public static final int popup_button_retry = 2131954719;

        public static final int popup_button_save_common = 2131954720;

        public static final int popup_button_setting_standby_help = 2131954721;

        public static final int popup_button_todo_addplan_dday_bt1 = 2131954722;

        public static final int popup_button_todo_addplan_dday_bt2 = 2131954723;

        public static final int popup_button_todo_completedelete_bt1 = 2131954724;

        public static final int popup_button_todo_completedelete_bt2 = 2131954725;

        public static final int popup_button_tutorial_bt1 = 2131954726;

        public static final int popup_button_tutorial_bt2 = 2131954727;

        public static final int popup_contents_myroom_fontsize = 2131954728;

        public static final int popup_desc_alarm_minigame_preplay_desc1 = 2131954729;

        public static final int popup_desc_alarm_minigame_preplay_desc2 = 2131954730;

        public static final int popup_desc_alarm_minigame_preplay_desc3 = 2131954731;

        public static final int popup_desc_alarm_minigame_random_desc = 2131954732;

        public static final int popup_desc_alarm_tutorial_desc1 = 2131954733;

        public static final int popup_desc_editplan_alarm = 2131954734;

        public static final int popup_desc_editplan_alarm_desc1 = 2131954735;

        public static final int popup_desc_editplan_alarm_desc2 = 2131954736;

        public static final int popup_desc_editplan_createdate = 2131954737;

        public static final int popup_desc_editplan_dday = 2131954738;

        public static final int popup_desc_editplan_delete_desc1 = 2131954739;

        public static final int popup_desc_editplan_delete_desc2 = 2131954740;

        public static final int popup_desc_editplan_delete_desc3 = 2131954741;

        public static final int popup_desc_editplan_delete_desc4 = 2131954742;

        public static final int popup_desc_editplan_memo = 2131954743;

        public static final int popup_desc_editplan_memo_desc1 = 2131954744;

        public static final int popup_desc_editplan_repeat = 2131954745;

        public static final int popup_desc_editplan_savewarning_bt1 = 2131954746;

        public static final int popup_desc_editplan_savewarning_bt2 = 2131954747;

        public static final int popup_desc_editplan_savewarning_desc1 = 2131954748;

        public static final int popup_desc_editplan_savewarning_desc2 = 2131954749;

        public static final int popup_desc_editplan_tag = 2131954750;

        public static final int popup_desc_editplan_tag_bt1 = 2131954751;

        public static final int popup_desc_editplan_tag_desc1 = 2131954752;

        public static final int popup_desc_editplan_tag_desc2 = 2131954753;

        public static final int popup_desc_editplan_tag_desc3 = 2131954754;

        public static final int popup_desc_editplan_tag_desc4 = 2131954755;

        public static final int popup_desc_editplan_tag_desc5 = 2131954756;

        public static final int popup_desc_editplan_tag_desc6 = 2131954757;

        public static final int popup_desc_editplan_tag_desc7 = 2131954758;

        public static final int popup_desc_editplan_title_guide = 2131954759;

        public static final int popup_desc_editplan_todaytodo = 2131954760;

        public static final int popup_desc_maplecharacter_desc1 = 2131954761;

        public static final int popup_desc_maplecharacter_desc2 = 2131954762;

        public static final int popup_desc_maplecharacter_desc3 = 2131954763;

        public static final int popup_desc_maplecharacter_desc4 = 2131954764;

        public static final int popup_desc_maplecharacter_desc5 = 2131954765;

        public static final int popup_desc_maplecharacter_desc6 = 2131954766;

        public static final int popup_desc_myroom_emoji_desc1 = 2131954767;

        public static final int popup_desc_myroom_share_desc1 = 2131954768;

        public static final int popup_desc_myroom_share_desc2 = 2131954769;

        public static final int popup_desc_profile_desc1 = 2131954770;

        public static final int popup_desc_profile_desc2 = 2131954771;

        public static final int popup_desc_profile_desc3 = 2131954772;

        public static final int popup_desc_profile_desc4 = 2131954773;

        public static final int popup_desc_profile_edit1 = 2131954774;

        public static final int popup_desc_profile_edit2 = 2131954775;

        public static final int popup_desc_statistics_monthselete_desc1 = 2131954776;

        public static final int popup_desc_statistics_monthselete_desc2 = 2131954777;

        public static final int popup_desc_statistics_tagcheck_desc1 = 2131954778;

        /**
         * The four repeat options run from 2131954779 to 2131954782 in name order. A fifth option
         * named repeat_option10 would sort between option1 and option2.
         */
        public static final int popup_desc_todo_addplan_repeat_option1 = 2131954779;

        public static final int popup_desc_todo_addplan_repeat_option2 = 2131954780;

        public static final int popup_desc_todo_addplan_repeat_option3 = 2131954781;

        public static final int popup_desc_todo_addplan_repeat_option4 = 2131954782;

        public static final int popup_desc_todo_completedelete_desc1 = 2131954783;

        public static final int popup_desc_todo_completedelete_desc2 = 2131954784;

        public static final int popup_desc_todo_scheduleplan_desc1 = 2131954785;

        public static final int popup_desc_todo_scheduleplan_desc2 = 2131954786;

        public static final int popup_desc_todo_scheduleplan_desc3 = 2131954787;

        /**
         * The four sorting strings are consecutive, 2131954788 to 2131954791, which holds only
         * while no new name sorts among them. Selecting one by adding a position index to sorting1
         * depends on that.
         */
        public static final int popup_desc_todo_todatstatus_sorting1 = 2131954788;

        public static final int popup_desc_todo_todatstatus_sorting2 = 2131954789;

        public static final int popup_desc_todo_todatstatus_sorting3 = 2131954790;

        public static final int popup_desc_todo_todatstatus_sorting4 = 2131954791;

        public static final int popup_desc_todo_tutorial_desc1 = 2131954792;

        public static final int popup_desc_todo_tutorial_desc2 = 2131954793;

        public static final int popup_desc_todo_tutorial_title1 = 2131954794;

        public static final int popup_desc_todo_tutorial_title2 = 2131954795;

        public static final int popup_description_account_confirmwithdrawal = 2131954796;

        public static final int popup_description_account_conversionsuccess = 2131954797;

        public static final int popup_description_account_withdrawal = 2131954798;

        public static final int popup_description_accountlink_alert = 2131954799;

        public static final int popup_description_add_themefriend_nickname = 2131954800;

        public static final int popup_description_allow_notification = 2131954801;

        public static final int popup_description_background_sticker_maxcount = 2131954802;

        public static final int popup_description_challenge_codecreate_desc1 = 2131954803;

        public static final int popup_description_challenge_codecreate_desc2 = 2131954804;

        public static final int popup_description_challenge_codecreate_desc3 = 2131954805;

        public static final int popup_description_challenge_codecreate_desc4 = 2131954806;

        public static final int popup_description_challenge_codecreate_desc5 = 2131954807;

        public static final int popup_description_challenge_codecreate_input = 2131954808;

        public static final int popup_description_challenge_create_titleinput_desc1 = 2131954809;

        public static final int popup_description_challenge_create_titleinput_desc2 = 2131954810;

        public static final int popup_description_challenge_create_titleinput_desc3 = 2131954811;

        public static final int popup_description_challenge_giveup = 2131954812;

        public static final int popup_description_challenge_nocreate_desc1 = 2131954813;

        public static final int popup_description_challenge_nocreate_desc2 = 2131954814;

        public static final int popup_description_challenge_nogetinvolved_desc1 = 2131954815;

        public static final int popup_description_challenge_noti_input_desc1 = 2131954816;

        public static final int popup_description_challenge_noti_input_desc2 = 2131954817;

        public static final int popup_description_challenge_noti_input_desc3 = 2131954818;

        public static final int popup_description_challenge_noti_input_desc4 = 2131954819;

        public static final int popup_description_challenge_searchguide1 = 2131954820;

        public static final int popup_description_challenge_searchguide2 = 2131954821;

        public static final int popup_description_challenge_usercreate_desc1 = 2131954822;

        public static final int popup_description_challenge_usercreate_desc2 = 2131954823;

        public static final int popup_description_challenge_usercreate_desc3 = 2131954824;

        public static final int popup_description_challenge_usercreate_desc4 = 2131954825;

        public static final int popup_description_clipboard_copysuccess = 2131954826;

        public static final int popup_description_common_donotlook = 2131954827;

        public static final int popup_description_common_friendfullerr = 2131954828;

        public static final int popup_description_common_othererr = 2131954829;

        public static final int popup_description_common_unknownerror = 2131954830;

        public static final int popup_description_image_edit = 2131954831;

        public static final int popup_description_installwidget = 2131954832;

        public static final int popup_description_login_alert = 2131954833;

        public static final int popup_description_login_mapleid = 2131954834;

        public static final int popup_description_login_nexonid = 2131954835;

        public static final int popup_description_messagebox_alert = 2131954836;

        public static final int popup_description_messagebox_alert_common = 2131954837;

        public static final int popup_description_minigame_number1_desc = 2131954838;

        public static final int popup_description_minigame_number2_desc = 2131954839;

        public static final int popup_description_minigame_number3_desc = 2131954840;

        public static final int popup_description_minigame_number4_desc = 2131954841;

        public static final int popup_description_minigame_result_desc1 = 2131954842;

        public static final int popup_description_minigame_setting_desc1 = 2131954843;

        public static final int popup_description_minigame_setting_desc2 = 2131954844;

        public static final int popup_description_minigame_setting_desc3 = 2131954845;

        public static final int popup_description_minigame_setting_desc3_1 = 2131954846;

        public static final int popup_description_minigame_setting_desc3_2 = 2131954847;

        public static final int popup_description_minigame_setting_desc3_3 = 2131954848;

        public static final int popup_description_notipopup_date = 2131954849;

        public static final int popup_description_osversion17 = 2131954850;

        public static final int popup_description_permission01 = 2131954851;

        public static final int popup_description_permission_adid = 2131954852;

        public static final int popup_description_permission_allowance01 = 2131954853;

        public static final int popup_description_permission_allowance02 = 2131954854;

        public static final int popup_description_permission_allowancestorage = 2131954855;

        public static final int popup_description_permission_desc1 = 2131954856;

        public static final int popup_description_permission_desc2 = 2131954857;

        public static final int popup_description_permission_foreground_service = 2131954858;

        public static final int popup_description_permission_gallery = 2131954859;

        public static final int popup_description_permission_post_notifications = 2131954860;

        public static final int popup_description_permission_read_external_storage = 2131954861;

        public static final int popup_description_permission_tracking = 2131954862;

        public static final int popup_description_permission_write_external_storage = 2131954863;

        public static final int popup_description_reset_decorated_background = 2131954864;

        public static final int popup_description_reset_decorated_sticker = 2131954865;

        public static final int popup_description_save_image = 2131954866;

        public static final int popup_description_save_myimage = 2131954867;

        public static final int popup_description_setting_country_alert = 2131954868;

        public static final int popup_description_setting_disclosureset = 2131954869;
    }

}
