package com.callalin.tm;

/**
 * Holder for integer identifiers only. It declares no fields or methods of its own. The nested
 * class carries every value, so callers always write AppResourceIds.id.<name>.
 */
public final class AppResourceIds {

    /**
     * The lower-case name is the type name callers use, so renaming it breaks every reference.
     * Each member is a static final int set from a literal. That makes it a compile-time constant,
     * which Java copies into each class that reads it. Changing a value here has no effect on
     * already-compiled callers until they are rebuilt too.
     */
    public static final class id {
        /**
         * Values rise in declaration order, usually by one. For example, fortune_tv is 2131362539
         * and fortune_tv1 is 2131362540. Elsewhere they jump: forturn_tv is 2131362543 and
         * fragment_container is 2131362546. Nothing in this class relies on that order or spacing,
         * so entries can be regrouped without changing behaviour.
         */
        public static final int fortune_tv = 2131362539;
        public static final int fortune_tv1 = 2131362540;
        public static final int fortune_tv2 = 2131362541;
        public static final int forturn_btn = 2131362542;
        public static final int forturn_tv = 2131362543;

        /**
         * The names fragment_container and fragment_container_view differ only by a suffix, but
         * they hold separate values (2131362546 and 2131362547). Code that looks one up gets that
         * entry only.
         */
        public static final int fragment_container = 2131362546;
        public static final int fragment_container_view = 2131362547;
        public static final int fragment_layout = 2131362549;
        public static final int fri_btn = 2131362550;
        public static final int fri_tv = 2131362551;
        public static final int friend_add_btn = 2131362552;
        public static final int friend_btn = 2131362553;
        public static final int friend_character_iv = 2131362554;
        public static final int friend_character_widget_recycler_view = 2131362555;
        public static final int friend_icon = 2131362556;
        public static final int friend_icon_iv = 2131362557;
        public static final int friend_invite_btn = 2131362558;
        public static final int friend_iv = 2131362559;
        public static final int friend_list_cl = 2131362560;
        public static final int friend_msg_tv = 2131362561;
        public static final int friend_open_btn = 2131362562;
        public static final int friend_open_toggle_btn = 2131362563;
        public static final int friend_refresh_btn = 2131362564;
        public static final int friend_themeid_tv = 2131362565;
        public static final int friend_themenick_tv = 2131362566;
        public static final int friend_widget_tv = 2131362567;
        public static final int frist_tv = 2131362568;
        public static final int full_album_iv = 2131362573;

        public static final int full_display_iv = 2131362575;
        public static final int full_player_cl = 2131362576;

        public static final int gallery_btn = 2131362578;
        public static final int game_icon_iv = 2131362580;
        public static final int game_iv = 2131362581;
        public static final int game_title_tv = 2131362582;

        public static final int gift_btn = 2131362586;
        public static final int gift_iv = 2131362587;

        /**
         * Blank lines inside this class only group entries visually. The gaps between values, such
         * as gift_iv 2131362587 followed by go_to_friend_list_btn 2131362590, are not related to
         * where the blank lines fall.
         */
        public static final int go_to_friend_list_btn = 2131362590;
        public static final int good_note_layout = 2131362592;
        public static final int goodnote_move_cl = 2131362593;

        public static final int gray_outline = 2131362596;
        public static final int gray_outline2 = 2131362597;

        public static final int guide_cl = 2131362605;
        public static final int guide_iv = 2131362606;
        public static final int guide_iv2 = 2131362607;
        public static final int guide_line = 2131362608;
        public static final int guide_line2 = 2131362609;
        public static final int guide_ll = 2131362610;
        public static final int guide_message_tv = 2131362611;
        public static final int guide_text = 2131362612;
        public static final int guide_text_tv = 2131362613;
        public static final int guide_tv = 2131362614;
        public static final int help_btn = 2131362620;
        public static final int help_iv = 2131362621;
        public static final int hepl_btn = 2131362622;

        public static final int home_bgmaker_rv = 2131362628;
        public static final int home_goodnote_rv = 2131362629;
        public static final int home_item = 2131362630;
        public static final int home_kakaotalk_rv = 2131362631;
        public static final int home_pc_rv = 2131362632;
        public static final int home_watch_rv = 2131362634;
        public static final int hour_picker = 2131362640;

        public static final int icon = 2131362641;
        /**
         * The numbered icon groups (icon1 to icon3, each with _iv, _tv and _tv2) are listed with
         * consecutive values. Each name is still its own literal, and no value here is computed
         * from another.
         */
        public static final int icon1_iv = 2131362642;
        public static final int icon1_tv = 2131362643;
        public static final int icon1_tv2 = 2131362644;
        public static final int icon2_iv = 2131362645;
        public static final int icon2_tv = 2131362646;
        public static final int icon2_tv2 = 2131362647;
        public static final int icon3_iv = 2131362648;
        public static final int icon3_tv = 2131362649;
        public static final int icon3_tv2 = 2131362650;

        public static final int icon_iv = 2131362653;
        public static final int id_tv = 2131362656;

        /**
         * Some members have single-word or very generic names, such as image, icon, layout, root,
         * ll, large, middle and small. They are plain constants like the rest. The name alone does
         * not tie them to any particular caller.
         */
        public static final int image = 2131362660;
        public static final int image_view = 2131362665;
        public static final int imageview1 = 2131362667;
        public static final int imageview2 = 2131362668;
        public static final int imageview3 = 2131362669;
        public static final int init_btn = 2131362676;
        public static final int init_iv = 2131362677;

        public static final int input_cl = 2131362680;
        public static final int input_et = 2131362681;
        public static final int input_id_et = 2131362682;
        public static final int input_name_et = 2131362683;
        public static final int input_open_key_et = 2131362684;
        public static final int input_password_et = 2131362685;
        public static final int install_widget_btn = 2131362686;
        public static final int install_widget_tv = 2131362687;

        /**
         * The names itemBtn and item_btn differ only in spelling style but are separate constants,
         * 2131362693 and 2131362694. Replacing one with the other in a caller changes which value
         * it passes.
         */
        public static final int itemBtn = 2131362693;
        public static final int item_btn = 2131362694;
        public static final int item_iv = 2131362696;
        public static final int item_layout = 2131362697;
        public static final int item_tv = 2131362700;
        public static final int kakao_pager = 2131362713;
        public static final int kakaotalk_move_cl = 2131362714;

        public static final int language_btn = 2131362718;
        public static final int language_info_tv = 2131362719;
        public static final int language_item = 2131362720;
        public static final int language_name_tv = 2131362721;
        public static final int large = 2131362722;
        public static final int layout = 2131362727;
        public static final int layout1_tv = 2131362728;
        public static final int layout2_tv = 2131362729;
        public static final int layout3_tv = 2131362730;
        public static final int layout_root = 2131362731;

        public static final int left_arrow_iv = 2131362734;
        public static final int left_blinker_iv = 2131362735;
        public static final int left_blinker_tablet_iv = 2131362736;
        public static final int left_btn = 2131362737;
        public static final int left_bubble_iv = 2131362738;
        public static final int left_cl = 2131362739;
        public static final int left_complain_text_tv = 2131362740;
        public static final int left_iv = 2131362742;
        public static final int left_nickname_ll = 2131362743;
        public static final int left_nickname_tv = 2131362744;
        public static final int left_npc_bubble_iv = 2131362745;
        public static final int left_npc_bubble_tv = 2131362746;
        public static final int left_number_iv = 2131362747;
        public static final int left_number_ll = 2131362748;
        public static final int left_tab_layout = 2131362749;
        public static final int left_text_tv = 2131362750;
        public static final int left_widget_layout = 2131362751;
        public static final int left_widget_tablet_layout = 2131362752;
        public static final int level1_iv = 2131362754;
        public static final int level2_iv = 2131362755;
        public static final int level3_iv = 2131362756;
        public static final int level_ll = 2131362757;
        public static final int level_seekbar = 2131362758;
        public static final int level_tv = 2131362759;
        public static final int level_up_iv = 2131362760;
        public static final int library_recyclerView = 2131362761;
        public static final int library_sv = 2131362762;
        public static final int lightningOverlay = 2131362764;
        public static final int link_tv = 2131362771;
        public static final int ll = 2131362774;

        public static final int login_with_nexon_account_btn = 2131362805;
        public static final int logoIv = 2131362806;
        public static final int logoIv2 = 2131362807;
        public static final int main_bottom_line_v = 2131362814;
        public static final int main_detail_ll = 2131362816;
        public static final int main_home_widget_image_layout = 2131362817;
        public static final int main_layout = 2131362818;
        public static final int make_bg_move_cl = 2131362822;
        public static final int make_my_widget_tv = 2131362823;
        public static final int maple_account_layout = 2131362824;
        public static final int maple_character_btn = 2131362825;
        public static final int maple_character_iv = 2131362826;
        public static final int maple_friend_refresh_btn = 2131362827;
        public static final int maple_id_login_btn = 2131362828;
        public static final int maple_login_view_btn = 2131362829;
        public static final int maple_theme_item = 2131362830;
        public static final int maple_water_mark_iv = 2131362831;
        public static final int maplestory_logo_iv = 2131362832;

        public static final int match_enable_sb = 2131362836;
        public static final int match_enable_sb1 = 2131362837;
        public static final int match_iv = 2131362838;

        public static final int match_tv = 2131362840;
        public static final int message_iv = 2131362867;

        public static final int middle = 2131362872;
        public static final int mini_album_iv = 2131362881;
        public static final int mini_bgm_seek_bar = 2131362882;
        public static final int mini_bgm_title_2_tv = 2131362883;
        public static final int mini_bgm_title_tv = 2131362884;
        public static final int mini_card_glow_iv = 2131362885;

        public static final int mini_game = 2131362886;
        public static final int mini_game_ll = 2131362887;
        public static final int mini_play_btn = 2131362888;
        public static final int mini_player_cl = 2131362889;
        public static final int minute_picker = 2131362890;

        public static final int mission_add_btn = 2131362891;
        public static final int mission_add_cl = 2131362892;
        public static final int mission_cv = 2131362893;
        public static final int mission_default_layout = 2131362894;
        public static final int mission_delete_btn = 2131362895;
        public static final int mission_delete_iv = 2131362896;
        public static final int mission_fragment = 2131362897;
        public static final int mission_info_cl = 2131362898;
        public static final int mission_layout = 2131362899;
        public static final int mission_layout_layout = 2131362900;
        public static final int mission_level_tv = 2131362901;
        public static final int mission_plus_iv = 2131362902;
        public static final int mission_repeat_tv = 2131362903;
        public static final int mission_start_btn = 2131362904;
        public static final int mission_thumb_cl = 2131362905;
        public static final int mission_thumb_iv = 2131362906;
        public static final int mission_title_tv = 2131362907;
        public static final int mission_tv = 2131362908;

        public static final int mon_btn = 2131362909;
        public static final int mon_tv = 2131362910;

        public static final int monster_attacked_iv = 2131362911;
        public static final int monster_iv = 2131362912;
        public static final int monster_name_tv = 2131362913;

        public static final int more_btn = 2131362920;
        public static final int more_iv = 2131362921;
        public static final int motionLayout = 2131362922;
        public static final int msg_tv = 2131362935;

        public static final int msg_tv2 = 2131362936;
        public static final int mushroom_iv = 2131362962;
        public static final int my_character_icon_iv = 2131362963;

        public static final int my_room_btn_cl = 2131362964;

        public static final int my_room_item = 2131362965;

        public static final int my_room_move_cl = 2131362966;

        public static final int my_room_public_scope_btn = 2131362967;
        public static final int my_room_public_scope_forward_arrow_iv = 2131362968;
        public static final int my_room_public_scope_help_btn = 2131362969;
        public static final int my_room_public_scope_title_tv = 2131362970;
        public static final int my_room_public_scope_tv = 2131362971;
        public static final int my_themeid_tv = 2131362972;
        public static final int my_themenick_tv = 2131362973;
        public static final int my_widget_card_view = 2131362974;
        public static final int my_widget_help_btn = 2131362975;
        public static final int my_widget_install_btn = 2131362976;
        public static final int mycharacter_rl = 2131362977;

        public static final int myroom_enable_sb = 2131362978;
        public static final int myroom_enable_v = 2131362979;
        public static final int myroom_share_btn = 2131362980;
        public static final int myroom_share_iv = 2131362981;
        public static final int myroom_v = 2131362982;

        public static final int name_tv = 2131362983;
        public static final int negative_btn = 2131362992;

        public static final int new_iv = 2131362998;
        public static final int new_library_btn = 2131362999;
        public static final int new_start_btn = 2131363001;

        public static final int nexon_account_btn_tv = 2131363005;

        public static final int nexon_account_tv = 2131363006;

        public static final int nexon_btn = 2131363037;
        public static final int nexon_btn_ll = 2131363038;
        public static final int nexon_btn_view = 2131363039;
        public static final int nexon_text_tv = 2131363040;
        public static final int next_btn_tv = 2131363042;
        public static final int nick_name_edit_btn = 2131363044;
        public static final int nick_name_edit_iv = 2131363045;
        public static final int nick_name_et = 2131363046;
        public static final int nick_name_layout = 2131363047;
        public static final int nick_name_tv = 2131363048;
        public static final int nickname_search_btn = 2131363049;
        public static final int nickname_search_tv = 2131363050;

        public static final int nickname_tv = 2131363051;
        public static final int no_account_message_layout = 2131363057;
        public static final int no_blocklist_tv = 2131363058;

        public static final int no_character_iv = 2131363059;
        public static final int no_character_tv = 2131363060;
        public static final int no_character_widget_layout = 2131363061;
        public static final int no_follower_guide_tv = 2131363062;
        public static final int no_follower_ll = 2131363063;
        public static final int no_item_layout = 2131363064;
        public static final int no_link_tv = 2131363065;
        public static final int no_open_btn = 2131363066;
        public static final int no_open_toggle_btn = 2131363067;

        public static final int no_search_result_layout = 2131363068;
        public static final int no_search_result_tv = 2131363069;
        public static final int no_theme_friend_guide_tv = 2131363070;
        public static final int no_theme_ll = 2131363071;
        public static final int noti_message_tv = 2131363075;
        public static final int notification_btn = 2131363077;
        public static final int notification_enable_sb = 2131363078;
        public static final int notification_enable_v = 2131363079;
        public static final int npc_balloon_tv = 2131363082;

        public static final int npc_iv = 2131363083;

        public static final int number_layout = 2131363099;

        public static final int numpad_container = 2131363103;
        /**
         * The same applies to okBtn (2131363117) and ok_btn (2131363118). They are not aliases of
         * each other.
         */
        public static final int okBtn = 2131363117;

        public static final int ok_btn = 2131363118;
        public static final int ok_tv = 2131363119;

        public static final int open_pass_et = 2131363127;
        public static final int open_pass_key_btn = 2131363128;

        public static final int open_pass_layout = 2131363129;
        public static final int open_source_license_btn = 2131363144;

        public static final int openpass_btn = 2131363145;
        public static final int openpass_info_btn = 2131363146;
        public static final int openpass_view = 2131363147;
        public static final int orange = 2131363149;
        public static final int orange_outline = 2131363150;

        /**
         * The entries outline_border1 to outline_border5 hold 2131363153 to 2131363157, one apart.
         * Likewise, position_border1 to position_border3 hold 2131363225 to 2131363227.
         */
        public static final int outline_border1 = 2131363153;
        public static final int outline_border2 = 2131363154;
        public static final int outline_border3 = 2131363155;
        public static final int outline_border4 = 2131363156;
        public static final int outline_border5 = 2131363157;
        public static final int outline_selector_ll = 2131363158;
        public static final int overlay_permission_sb = 2131363161;
        public static final int overlay_permission_v = 2131363162;
        public static final int pager = 2131363173;
        public static final int parent_cl = 2131363178;

        public static final int pc_bg_iv = 2131363187;

        public static final int pc_display_iv = 2131363188;
        public static final int pc_iv = 2131363189;
        public static final int pc_move_cl = 2131363190;

        public static final int pdf_btn = 2131363191;
        public static final int pdf_iv = 2131363192;

        public static final int perfect_iv = 2131363195;
        public static final int permission_setting_btn = 2131363201;
        public static final int permission_setting_tv = 2131363202;
        public static final int picker_ll = 2131363204;


        public static final int piece_iv = 2131363206;
        public static final int place_holder_character_iv = 2131363210;

        public static final int place_holder_maple_character_iv = 2131363211;
        public static final int place_holder_theme_character_iv = 2131363212;

        public static final int platform_iv = 2131363213;
        public static final int play_btn = 2131363214;

        public static final int play_iv = 2131363216;
        public static final int play_ll = 2131363217;
        public static final int popup_title_tv = 2131363223;
        public static final int position_border1 = 2131363225;
        public static final int position_border2 = 2131363226;
        public static final int position_border3 = 2131363227;

        public static final int position_btn = 2131363228;
        public static final int position_iv = 2131363229;
        public static final int position_selector_ll = 2131363230;

        public static final int position_tv = 2131363231;
        public static final int positive_btn = 2131363232;
        public static final int pre_ampm_tv = 2131363256;
        public static final int preview_btn = 2131363264;
        public static final int preview_iv = 2131363265;
        public static final int preview_layout = 2131363266;
        public static final int privacy_policy_btn = 2131363268;

        public static final int profanity_message_layout = 2131363269;
        public static final int profanity_message_tv = 2131363270;

        public static final int profile_view = 2131363272;
        public static final int progress = 2131363273;
        public static final int progressBar = 2131363274;
        public static final int progress_icon_iv = 2131363279;
        public static final int progress_timer_view = 2131363281;

        public static final int progress_view = 2131363282;
        public static final int progressbar_circle = 2131363283;

        public static final int progressbar_circle_low = 2131363284;
        public static final int qr_iv = 2131363286;

        public static final int question_mark_ll = 2131363288;
        public static final int quiz_tv = 2131363289;
        /**
         * The radio entries run as _iv/_ll pairs, from radio1_iv 2131363291 to radio5_ll
         * 2131363300, ten consecutive values. Adding a sixth pair needs two new literals; nothing
         * here generates them.
         */
        public static final int radio1_iv = 2131363291;

        public static final int radio1_ll = 2131363292;
        public static final int radio2_iv = 2131363293;
        public static final int radio2_ll = 2131363294;
        public static final int radio3_iv = 2131363295;
        public static final int radio3_ll = 2131363296;
        public static final int radio4_iv = 2131363297;
        public static final int radio4_ll = 2131363298;
        public static final int radio5_iv = 2131363299;
        public static final int radio5_ll = 2131363300;
        public static final int radio_btn = 2131363301;
        public static final int radio_group = 2131363304;
        public static final int random_msg_tv = 2131363305;
        public static final int rank_iv = 2131363307;

        public static final int rank_tv = 2131363310;

        public static final int recommend_friend_layout = 2131363313;
        public static final int recommend_friend_recycler_view = 2131363314;
        /**
         * The names recyclerView, recycler_view and recyclerview are three distinct constants:
         * 2131363316, 2131363318 and 2131363319. Folding them into one name would give two of them
         * a different value at their call sites.
         */
        public static final int recyclerView = 2131363316;
        public static final int recycler_view = 2131363318;
        public static final int recyclerview = 2131363319;
        public static final int refresh_btn = 2131363320;
        public static final int refresh_cl = 2131363321;
        public static final int refresh_iv = 2131363322;

        public static final int refresh_layout = 2131363323;
        public static final int refresh_tv = 2131363324;
        public static final int remove_block_btn = 2131363325;
        public static final int repeat_count_tv = 2131363326;

        public static final int repeat_layout = 2131363327;
        public static final int repeat_ll = 2131363328;
        public static final int repeat_seekbar = 2131363329;
        public static final int repeat_switch = 2131363330;

        public static final int repeat_title_tv = 2131363331;
        public static final int repeat_week_layout = 2131363332;
        public static final int report_btn = 2131363333;

        public static final int report_iv = 2131363335;
        public static final int report_tv = 2131363336;

        public static final int representative_character_layout = 2131363337;
        public static final int result_iv = 2131363341;
        public static final int result_tv = 2131363342;

        public static final int right_arrow_iv = 2131363348;
        public static final int right_blinker_iv = 2131363349;
        public static final int right_blinker_tablet_iv = 2131363350;
        public static final int right_btn = 2131363351;

        public static final int right_bubble_iv = 2131363352;
        public static final int right_cl = 2131363353;
        public static final int right_complain_text_tv = 2131363354;
        public static final int right_iv = 2131363357;

        public static final int right_nickname_ll = 2131363358;
        public static final int right_nickname_tv = 2131363359;

        public static final int right_number_iv = 2131363360;
        public static final int right_number_ll = 2131363361;

        public static final int right_tab_layout = 2131363363;

        public static final int right_text_tv = 2131363364;

        public static final int right_widget_layout = 2131363365;
        public static final int right_widget_tablet_layout = 2131363366;
        public static final int riple_emoji_btn = 2131363367;
        public static final int riple_emoji_iv = 2131363368;
        public static final int riple_text_cl = 2131363369;
        public static final int root = 2131363370;
        /**
         * The names root, rootView and root_cl are three separate values: 2131363370, 2131363372
         * and 2131363373.
         */
        public static final int rootView = 2131363372;

        public static final int root_cl = 2131363373;
        public static final int same_name_error_tv = 2131363379;
        public static final int sat_btn = 2131363380;

        public static final int sat_tv = 2131363381;
        public static final int save_btn = 2131363382;
        public static final int scratchView = 2131363390;
        public static final int scratchView_front = 2131363391;
        public static final int scratchView_tv = 2131363392;
        public static final int scratch_cl = 2131363393;
        public static final int screen_red_iv = 2131363395;

        public static final int scroll_gradient_iv = 2131363401;
        public static final int scroll_gradient_v = 2131363402;
        public static final int scroll_view = 2131363403;
        public static final int search_btn = 2131363408;
        public static final int search_iv = 2131363413;

        public static final int search_result_layout = 2131363416;
        public static final int second_btn = 2131363419;

        public static final int second_tv = 2131363420;

        public static final int see_more_layout = 2131363426;
        public static final int seek_bar = 2131363427;
        public static final int seek_bar_bg_iv = 2131363428;

        public static final int seek_bar_iv = 2131363429;
        public static final int seek_bar_no_click_iv = 2131363430;
        public static final int seek_bar_progress_iv = 2131363431;
        public static final int seek_bar_tv = 2131363432;
        public static final int select_account_btn = 2131363435;
        public static final int select_account_tv = 2131363436;
        public static final int select_alarm_btn = 2131363437;
        public static final int select_bgmaker_btn = 2131363438;

        public static final int select_bgmaker_iv = 2131363439;
        public static final int select_character_title_tv = 2131363440;
        public static final int select_goodnote_btn = 2131363442;
        public static final int select_goodnote_iv = 2131363443;

        public static final int select_kakaotalk_btn = 2131363444;
        public static final int select_kakaotalk_iv = 2131363445;

        public static final int select_layout = 2131363446;
        public static final int select_pc_btn = 2131363447;
        public static final int select_pc_iv = 2131363448;
        public static final int select_standby_iv = 2131363449;
        public static final int select_theme_studio_iv = 2131363450;



        public static final int select_view = 2131363451;
        public static final int select_watch_btn = 2131363452;
        public static final int select_watch_iv = 2131363453;
        public static final int select_widget_btn = 2131363454;
        public static final int select_widget_btn2 = 2131363455;

        public static final int select_widget_iv = 2131363456;
        public static final int select_world_btn = 2131363457;
        public static final int select_world_tv = 2131363458;

        public static final int selected_icon_iv = 2131363460;
        public static final int send_btn = 2131363463;

        public static final int setting = 2131363469;
        public static final int setting_bg_ll = 2131363470;

        public static final int setting_btn = 2131363471;
        public static final int shadowView = 2131363473;
        public static final int shake_image_layout = 2131363474;
        public static final int share = 2131363475;
        public static final int share_btn = 2131363476;
        public static final int skip_btn = 2131363493;
        public static final int skip_tv = 2131363495;
        public static final int slime_iv = 2131363498;
        public static final int small = 2131363499;
        public static final int snooze_btn = 2131363505;
        public static final int snooze_item_tv = 2131363506;

        public static final int snooze_iv = 2131363507;
        public static final int snooze_layout = 2131363508;
        public static final int snooze_noti_layout = 2131363509;
        public static final int snooze_switch = 2131363510;
        public static final int snooze_title_tv = 2131363511;
        public static final int snooze_tv = 2131363512;
        public static final int sort_iv = 2131363514;
        public static final int sound_item_tv = 2131363515;
        public static final int sound_switch = 2131363516;

        /**
         * This is the largest value declared: 2131363517. It still fits in a signed int, leaving
         * 2147483647 − 2131363517 = 16120130 of headroom, so no entry here overflows or needs a
         * long.
         */
        public static final int sound_title_tv = 2131363517;
    }

}
