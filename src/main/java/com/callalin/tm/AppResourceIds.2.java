package com.callalin.tm;

// Drawable resource ids.
public final class AppResourceIds {

    /**
     * Every field is a static final int with a constant initializer, so javac copies the number
     * into each class that reads it. A changed value reaches only callers that are compiled again.
     * Each number must match the id the packaged resources give the drawable of that name. A stale
     * number loads another image, or makes Resources lookups throw Resources.NotFoundException.
     * Fields are sorted by name and the values rise in that order, but with gaps. Offset
     * arithmetic holds only within the runs noted below, and only while no new name sorts into
     * them.
     */
    public static final class drawable {
        public static final int btn_more_thememaple_gray = 2131231153;
        public static final int btn_mtb_default_blue = 2131231154;
        public static final int btn_mtb_default_blue_outline = 2131231155;
        public static final int btn_mtb_default_gray_outline = 2131231156;
        public static final int btn_mtb_default_gray_outline_radius5 = 2131231157;
        public static final int btn_mtb_default_orange = 2131231158;
        public static final int btn_mtb_default_orange_outline = 2131231159;
        public static final int btn_mypicture_thememaple = 2131231160;
        public static final int btn_openpass_d = 2131231161;
        public static final int btn_openpass_n = 2131231162;
        public static final int btn_openpasskey_r_fff0d1_5dp = 2131231163;
        public static final int btn_orange_r5_stroke = 2131231164;
        public static final int btn_orange_r5_stroke_solid_white = 2131231165;
        public static final int btn_outline_r_7dp = 2131231166;
        public static final int btn_package_theme_list_08 = 2131231167;
        public static final int btn_page_left_gray_20_mtb = 2131231168;
        public static final int btn_page_next = 2131231169;
        public static final int btn_page_right_gray_20_mtb = 2131231170;
        public static final int btn_pdf_view_detail = 2131231171;
        /**
         * btn_pdf_view_detail is 2131231171 and this is 2131231176, so the numbers in between
         * belong to no field here.
         */
        public static final int btn_ranking_nomal_mtb = 2131231176;
        /**
         * Numbers 1 to 3 are consecutive, 2131231177 to 2131231179. Rank n is
         * btn_ranking_number_1_mtb + (n - 1) for n from 1 to 3 only. n = 0 gives
         * btn_ranking_nomal_mtb and n = 4 gives btn_reset_thememaple.
         */
        public static final int btn_ranking_number_1_mtb = 2131231177;
        public static final int btn_ranking_number_2_mtb = 2131231178;
        public static final int btn_ranking_number_3_mtb = 2131231179;
        public static final int btn_reset_thememaple = 2131231180;
        public static final int btn_round_5e7bcb_state = 2131231181;
        public static final int btn_round_9a9a9a_state = 2131231182;
        public static final int btn_round_normal_state = 2131231183;
        public static final int btn_save_common = 2131231184;
        public static final int btn_save_common_n = 2131231185;
        /**
         * This name has three s's in "presssed", so a text search for "_pressed" does not find it,
         * unlike btn_shere_common_n_pressed.
         */
        public static final int btn_save_common_n_presssed = 2131231186;
        public static final int btn_send = 2131231187;
        public static final int btn_send_active = 2131231188;
        public static final int btn_send_enabled = 2131231189;
        public static final int btn_send_press = 2131231190;
        public static final int btn_serch_s_disable_thememaple = 2131231191;
        public static final int btn_serch_s_thememaple = 2131231192;
        public static final int btn_setting_common = 2131231193;
        public static final int btn_shere_common = 2131231194;
        public static final int btn_shere_common_n = 2131231195;
        public static final int btn_shere_common_n_pressed = 2131231196;
        public static final int btn_shere_thememaple_stroke = 2131231197;
        public static final int btn_shere_view_detail = 2131231198;
        public static final int btn_sticker_thememaple = 2131231201;
        public static final int btn_tran_r8_stroke = 2131231202;
        public static final int btn_white_circle = 2131231203;
        public static final int ch_wiget_ballon_00 = 2131231204;
        public static final int check_unselected = 2131231205;
        public static final int corporate_nexon_ci = 2131231250;
        public static final int custom_thumb = 2131231251;
        public static final int custom_track = 2131231252;
        public static final int down_arr = 2131231259;
        public static final int down_arr_success = 2131231260;
        public static final int edittext_cursor_drawable = 2131231261;
        /**
         * eff_attack_1 to eff_attack_5 are consecutive, 2131231262 to 2131231266, so hit n is
         * eff_attack_1 + (n - 1) for n from 1 to 5. n = 6 gives eff_font_10_0.
         */
        public static final int eff_attack_1 = 2131231262;
        public static final int eff_attack_2 = 2131231263;
        public static final int eff_attack_3 = 2131231264;
        public static final int eff_attack_4 = 2131231265;
        public static final int eff_attack_5 = 2131231266;
        /**
         * Text order puts 8 after 12, so eff_font_8_0 (2131231269) is above eff_font_12_0
         * (2131231268). The same holds for the eff_font_user_ trio, so these ids cannot be
         * computed from a font size.
         */
        public static final int eff_font_10_0 = 2131231267;
        public static final int eff_font_12_0 = 2131231268;
        public static final int eff_font_8_0 = 2131231269;
        public static final int eff_font_user_10 = 2131231270;
        public static final int eff_font_user_12 = 2131231271;
        public static final int eff_font_user_8 = 2131231272;
        public static final int error_ic_default = 2131231273;
        public static final int error_ic_default_ok = 2131231274;
        public static final int green_mushroom_gif = 2131231360;
        public static final int group_character = 2131231361;
        public static final int ic_account = 2131231362;
        public static final int ic_alarm_alarm = 2131231396;
        public static final int ic_alarm_alartm_sound = 2131231397;
        public static final int ic_alarm_cancel = 2131231398;
        public static final int ic_alarm_game = 2131231399;
        public static final int ic_alarm_game_filled = 2131231400;
        public static final int ic_alarm_game_outline_black = 2131231401;
        public static final int ic_alarm_orange = 2131231402;
        public static final int ic_alarm_refresh = 2131231403;
        public static final int ic_alarm_sound_wave = 2131231404;
        public static final int ic_alarm_vibration = 2131231405;
        public static final int ic_app_up = 2131231406;
        public static final int ic_arrow_bgm_down = 2131231409;
        public static final int ic_back_disabled_common = 2131231416;
        public static final int ic_back_enabled_common = 2131231417;
        public static final int ic_back_pressed_common = 2131231418;
        public static final int ic_bgm_list = 2131231509;
        public static final int ic_bgm_next_song = 2131231510;
        public static final int ic_bgm_play_46 = 2131231511;
        public static final int ic_bgm_previous_song = 2131231512;
        public static final int ic_bgm_randomplay = 2131231513;
        public static final int ic_bgm_randomplay_on = 2131231514;
        public static final int ic_bgm_repetition = 2131231515;
        public static final int ic_bgm_repetition_on = 2131231516;
        public static final int ic_bgm_sort = 2131231517;
        public static final int ic_bloon_stroke_17 = 2131231518;
        public static final int ic_btn_check_selected = 2131231519;
        public static final int ic_btn_check_unselected = 2131231520;
        public static final int ic_camera_orange = 2131231527;
        public static final int ic_check = 2131231528;
        public static final int ic_close_585858 = 2131231544;
        public static final int ic_close_disabled_common = 2131231546;
        public static final int ic_close_enabled_common = 2131231547;
        public static final int ic_close_pressed_common = 2131231548;
        public static final int ic_clothes_stroke17 = 2131231549;
        public static final int ic_divide = 2131231580;
        public static final int ic_fill_star_bgm_favor = 2131231581;
        public static final int ic_flip_left = 2131231582;
        public static final int ic_flip_right = 2131231583;
        public static final int ic_friend = 2131231584;
        /**
         * Cards 00 to 03 are consecutive from 2131231585. ic_game_card_00 + 4 = 2131231589 is
         * ic_game_card_bad, not a fifth card.
         */
        public static final int ic_game_card_00 = 2131231585;
        public static final int ic_game_card_01 = 2131231586;
        public static final int ic_game_card_02 = 2131231587;
        public static final int ic_game_card_03 = 2131231588;
        public static final int ic_game_card_bad = 2131231589;
        public static final int ic_game_card_perfect = 2131231590;
        public static final int ic_gift = 2131231591;
        public static final int ic_launcher_foreground = 2131231593;
        public static final int ic_line_24_more_vertical = 2131231594;
        public static final int ic_line_24_more_vertical_gray = 2131231595;
        public static final int ic_line_24_visit = 2131231596;
        public static final int ic_line_chevron_right = 2131231597;
        public static final int ic_line_close = 2131231598;
        public static final int ic_line_gamepreview = 2131231599;
        public static final int ic_line_report = 2131231600;
        /**
         * ic_line_smaill (2131231601) and ic_line_smaill__2_ (2131231602) are separate drawables.
         */
        public static final int ic_line_smaill = 2131231601;
        public static final int ic_line_smaill__2_ = 2131231602;
        public static final int ic_list_friend = 2131231603;
        public static final int ic_maple_off = 2131231616;
        public static final int ic_maple_on = 2131231617;
        public static final int ic_media_resource_orange = 2131231618;
        public static final int ic_minus = 2131231619;
        public static final int ic_move = 2131231620;
        public static final int ic_multiply = 2131231625;
        public static final int ic_nexon = 2131231626;
        public static final int ic_next = 2131231628;
        public static final int ic_next_disabled_common = 2131231629;
        public static final int ic_next_enabled_common = 2131231630;
        public static final int ic_next_pressed_common = 2131231631;
        public static final int ic_pause = 2131231634;
        public static final int ic_pause_selected = 2131231635;
        public static final int ic_play = 2131231644;
        public static final int ic_play_selected = 2131231645;
        public static final int ic_plus = 2131231647;
        public static final int ic_plus_stroke_dash = 2131231648;
        public static final int ic_refresh = 2131231662;
        public static final int ic_refresh_disabled_common = 2131231663;
        public static final int ic_refresh_enabled_common = 2131231664;
        public static final int ic_refresh_pressed_common = 2131231665;
        public static final int ic_repair = 2131231666;
        public static final int ic_represent_mark_n = 2131231667;
        public static final int ic_represent_mark_s = 2131231668;
        public static final int ic_rune = 2131231669;
        /**
         * ic_server_00 to ic_server_13 run from 2131231671 to 2131231684 with no gaps. The next
         * value, 2131231685, belongs to ic_server_17, so server n is not ic_server_00 + n past 13.
         * For example, ic_server_00 + 17 = 2131231688, which is ic_share_disabled_common.
         */
        public static final int ic_server_00 = 2131231671;
        public static final int ic_server_01 = 2131231672;
        public static final int ic_server_02 = 2131231673;
        public static final int ic_server_03 = 2131231674;
        public static final int ic_server_04 = 2131231675;
        public static final int ic_server_05 = 2131231676;
        public static final int ic_server_06 = 2131231677;
        public static final int ic_server_07 = 2131231678;
        public static final int ic_server_08 = 2131231679;
        public static final int ic_server_09 = 2131231680;
        public static final int ic_server_10 = 2131231681;
        public static final int ic_server_11 = 2131231682;
        public static final int ic_server_12 = 2131231683;
        public static final int ic_server_13 = 2131231684;
        public static final int ic_server_17 = 2131231685;
        public static final int ic_share_disabled_common = 2131231688;
        public static final int ic_share_enabled_common = 2131231689;
        /**
         * ic_share_pressed_common is 2131231700, 11 above the enabled id 2131231689. In the back,
         * close, next and refresh trios, disabled, enabled and pressed are consecutive. A base + 2
         * rule for the pressed state gives 2131231690 here, not this drawable.
         */
        public static final int ic_share_pressed_common = 2131231700;
        public static final int ic_sort_bgm = 2131231712;
        public static final int ic_sort_bgm_list = 2131231713;
        public static final int ic_storagebox = 2131231726;
        public static final int ic_storagebox_black = 2131231727;
        public static final int ic_stroke_star_bgm_favor = 2131231728;
        public static final int ic_subtract = 2131231729;
        public static final int ic_trash_line = 2131231734;
        public static final int ic_vector_plus_black = 2131231735;
        public static final int ic_volume_snooz = 2131231737;
        public static final int ic_widget_install = 2131231745;
        public static final int ic_widget_stroke17 = 2131231746;
        public static final int ic_wifi = 2131231747;
        public static final int icon_account_write = 2131231749;
        public static final int icon_alarm = 2131231750;
        public static final int icon_authority_alarm_thememaple = 2131231751;
        public static final int icon_authority_camera_thememaple = 2131231752;
        public static final int icon_authority_picture_thememaple = 2131231753;
        public static final int icon_edit = 2131231755;
        public static final int icon_emoji_fire_mtb = 2131231756;
        public static final int icon_emoji_more = 2131231757;
        public static final int icon_fill_home_17 = 2131231758;
        public static final int icon_fill_lock = 2131231759;
        public static final int icon_footprint = 2131231760;
        public static final int icon_help = 2131231761;
        /**
         * icon_help_thememapel (2131231762) and icon_help_thememaple (2131231764) are separate
         * drawables with separate ids. Swapping one name for the other changes which image loads.
         */
        public static final int icon_help_thememapel = 2131231762;
        public static final int icon_help_thememapel_title = 2131231763;
        public static final int icon_help_thememaple = 2131231764;
        public static final int icon_home_thememaple_navigation_off = 2131231765;
        public static final int icon_library_list = 2131231766;
        public static final int icon_line_clothes = 2131231767;
        public static final int icon_line_share = 2131231768;
        public static final int icon_line_widget = 2131231769;
        public static final int icon_minigame_thumbnail_random = 2131231770;
        public static final int icon_minus_txtsize_mtb = 2131231771;
        public static final int icon_music = 2131231772;
        public static final int icon_page_next = 2131231773;
        public static final int icon_page_next2 = 2131231774;
        public static final int icon_papulatus_piece = 2131231775;
        public static final int icon_play_on = 2131231776;
        public static final int icon_plus_txtsize_mtb = 2131231777;
        public static final int icon_plus_txtsize_white_mtb = 2131231778;
        public static final int icon_position_1 = 2131231779;
        public static final int icon_position_2 = 2131231780;
        public static final int icon_position_3 = 2131231781;
        public static final int icon_random_followers = 2131231782;
        public static final int icon_random_friend = 2131231783;
        public static final int icon_random_recommend = 2131231784;
        public static final int icon_sever_thememaple_severname = 2131231785;
        public static final int icon_stopwatch = 2131231786;
        /**
         * icon_tag_01 to icon_tag_13 are consecutive, 2131231787 to 2131231799. Tag n is
         * icon_tag_01 + (n - 1) only for n from 1 to 13. n = 14 gives 2131231800,
         * icon_thememaple_navigation_alarm.
         */
        public static final int icon_tag_01 = 2131231787;
        public static final int icon_tag_02 = 2131231788;
        public static final int icon_tag_03 = 2131231789;
        public static final int icon_tag_04 = 2131231790;
        public static final int icon_tag_05 = 2131231791;
        public static final int icon_tag_06 = 2131231792;
        public static final int icon_tag_07 = 2131231793;
        public static final int icon_tag_08 = 2131231794;
        public static final int icon_tag_09 = 2131231795;
        public static final int icon_tag_10 = 2131231796;
        public static final int icon_tag_11 = 2131231797;
        public static final int icon_tag_12 = 2131231798;
        public static final int icon_tag_13 = 2131231799;
        public static final int icon_thememaple_navigation_alarm = 2131231800;
        public static final int icon_thememaple_navigation_music = 2131231801;
        public static final int icon_thememaple_navigation_theme = 2131231802;
        public static final int icon_volume = 2131231803;
        public static final int icon_wake_up = 2131231804;
        public static final int icon_warning_mtb = 2131231805;
        public static final int icon_warning_thememaple = 2131231806;
        /**
         * Names sort as text, so l_10 falls between l_1 and l_2. ic_widget_message_l_1 + 1 =
         * 2131231808 is l_10, not l_2, so step through these by name, not by offset.
         */
        public static final int icon_widget_message_l_1 = 2131231807;
        public static final int icon_widget_message_l_10 = 2131231808;
        public static final int icon_widget_message_l_2 = 2131231809;
        public static final int icon_widget_message_l_3 = 2131231810;
        public static final int icon_widget_message_l_4 = 2131231811;
        public static final int icon_widget_message_l_5 = 2131231812;
        public static final int icon_widget_message_l_6 = 2131231813;
        public static final int icon_widget_message_l_7 = 2131231814;
        public static final int icon_widget_message_l_8 = 2131231815;
        public static final int icon_widget_message_l_9 = 2131231816;
        /**
         * The r set has the same name order as the l set. In these values each r id is the
         * matching l id + 10, for example l_9 2131231816 and r_9 2131231826.
         */
        public static final int icon_widget_message_r_1 = 2131231817;
        public static final int icon_widget_message_r_10 = 2131231818;
        public static final int icon_widget_message_r_2 = 2131231819;
        public static final int icon_widget_message_r_3 = 2131231820;
        public static final int icon_widget_message_r_4 = 2131231821;
        public static final int icon_widget_message_r_5 = 2131231822;
        public static final int icon_widget_message_r_6 = 2131231823;
        public static final int icon_widget_message_r_7 = 2131231824;
        public static final int icon_widget_message_r_8 = 2131231825;
        public static final int icon_widget_message_r_9 = 2131231826;
        public static final int icon_wigget_thememaple_navigation_off = 2131231827;
        public static final int img_balloon_basic_2 = 2131231828;
        public static final int img_bead_bottom = 2131231829;
        public static final int img_bead_glow = 2131231830;
        public static final int img_bead_nomal = 2131231831;
        public static final int img_bgm_default_thumb = 2131231832;
        public static final int img_bgm_player_pause = 2131231833;
        public static final int img_bgm_player_play = 2131231834;
        public static final int img_bi_maplethemebox = 2131231835;
        public static final int img_bi_maplethemebox_widget = 2131231836;
        public static final int img_card_perfect_1 = 2131231837;
        public static final int img_ch_empty = 2131231838;
        public static final int img_character_none = 2131231839;
        public static final int img_check_b = 2131231840;
        public static final int img_favorite = 2131231841;
        public static final int img_fortune_card = 2131231842;
        public static final int img_fortune_card_glow = 2131231843;
        public static final int img_frame_thememaple = 2131231844;
        public static final int img_friend_none = 2131231845;
        public static final int img_home_banner_guide = 2131231846;
        public static final int img_home_selected_item_outline = 2131231847;
        public static final int img_is = 2131231848;
        public static final int img_maple_theme_standby = 2131231852;
        public static final int img_maple_theme_theme_studio = 2131231853;
        public static final int img_mark_catalogue_new = 2131231854;
        public static final int img_mark_maplestory_codi = 2131231855;
        public static final int img_mark_thememaple_codi = 2131231856;
        public static final int img_mini_fortune_card = 2131231857;
        /**
         * Thumbnails 00 to 06 are consecutive from 2131231858. img_minigame_thumbnail_00 + 7 =
         * 2131231865 is img_mission_level_star.
         */
        public static final int img_minigame_thumbnail_00 = 2131231858;
        public static final int img_minigame_thumbnail_01 = 2131231859;
        public static final int img_minigame_thumbnail_02 = 2131231860;
        public static final int img_minigame_thumbnail_03 = 2131231861;
        public static final int img_minigame_thumbnail_04 = 2131231862;
        public static final int img_minigame_thumbnail_05 = 2131231863;
        public static final int img_minigame_thumbnail_06 = 2131231864;
        public static final int img_mission_level_star = 2131231865;
        public static final int img_monitor_pc_1 = 2131231866;
        public static final int img_mushroom_widget_mapleby = 2131231867;
        public static final int img_nexonlogo_common = 2131231868;
        public static final int img_none_thememaple_silhouette = 2131231870;
        public static final int img_npc_cassandra1 = 2131231871;
        public static final int img_npc_cassandra2 = 2131231872;
        /**
         * Blue digits 00 to 09 are consecutive from 2131231873 and red digits 00 to 09 from
         * 2131231883. Digit d of a colour is that colour's _00_ id + d, and red_00_ = blue_00_ +
         * 10. For example, red_07_ = 2131231883 + 7 = 2131231890. The trailing underscore is part
         * of each name.
         */
        public static final int img_number_papul_blue_00_ = 2131231873;
        public static final int img_number_papul_blue_01_ = 2131231874;
        public static final int img_number_papul_blue_02_ = 2131231875;
        public static final int img_number_papul_blue_03_ = 2131231876;
        public static final int img_number_papul_blue_04_ = 2131231877;
        public static final int img_number_papul_blue_05_ = 2131231878;
        public static final int img_number_papul_blue_06_ = 2131231879;
        public static final int img_number_papul_blue_07_ = 2131231880;
        public static final int img_number_papul_blue_08_ = 2131231881;
        public static final int img_number_papul_blue_09_ = 2131231882;
        public static final int img_number_papul_red_00_ = 2131231883;
        public static final int img_number_papul_red_01_ = 2131231884;
        public static final int img_number_papul_red_02_ = 2131231885;
        public static final int img_number_papul_red_03_ = 2131231886;
        public static final int img_number_papul_red_04_ = 2131231887;
        public static final int img_number_papul_red_05_ = 2131231888;
        public static final int img_number_papul_red_06_ = 2131231889;
        public static final int img_number_papul_red_07_ = 2131231890;
        public static final int img_number_papul_red_08_ = 2131231891;
        public static final int img_number_papul_red_09_ = 2131231892;
        public static final int img_oval_white = 2131231893;
        public static final int img_papulatus_ch_hit_02 = 2131231894;
        public static final int img_papulatus_monster_stand_01_1 = 2131231895;
        public static final int img_papulatus_piece = 2131231896;
        public static final int img_papulatus_seekbar_bg = 2131231897;
        /**
         * Walk frames 0 to 3 are consecutive, 2131231898 to 2131231901. Frame f is img_pc_walk_0 +
         * f for f from 0 to 3. f = 4 gives img_pinkbeen_face, so wrap the frame index before
         * adding.
         */
        public static final int img_pc_walk_0 = 2131231898;
        public static final int img_pc_walk_1 = 2131231899;
        public static final int img_pc_walk_2 = 2131231900;
        public static final int img_pc_walk_3 = 2131231901;
        public static final int img_pinkbeen_face = 2131231902;
        public static final int img_pinkbeen_face_search = 2131231903;
        public static final int img_question = 2131231904;
        public static final int img_red_screen2 = 2131231905;
        public static final int img_screen_red_1 = 2131231906;
        public static final int img_scroll_gradient = 2131231907;
        public static final int img_seekbar_thumb = 2131231909;
        public static final int img_shake = 2131231910;
        public static final int img_splash_thememaple_kr = 2131231911;
        public static final int img_stairs = 2131231912;
        public static final int img_tuto_alram = 2131231913;
        public static final int img_tuto_tap_info_1 = 2131231914;
        public static final int img_tuto_tap_info_2 = 2131231915;
        public static final int img_tuto_tap_info_3 = 2131231916;
        public static final int img_wakeup = 2131231917;
        public static final int img_watch_aos = 2131231918;
        public static final int img_widget02_thememaple_heart = 2131231919;
        public static final int img_widget02_thememaple_shine_l = 2131231920;
        public static final int img_widget02_thememaple_shine_r = 2131231921;
        public static final int img_widget02_thememaple_slime = 2131231922;
        public static final int img_widget_00_thememaple_heart = 2131231923;
        public static final int img_widget_03_thememaple_bgdeco = 2131231924;
        /**
         * Charge levels 0 to 4 are consecutive from 2131231925. charge_0 + 5 = 2131231930 is
         * img_widget_04_thememaple_bg, so keep the level within 0 to 4.
         */
        public static final int img_widget_03_thememaple_charge_0 = 2131231925;
        public static final int img_widget_03_thememaple_charge_1 = 2131231926;
        public static final int img_widget_03_thememaple_charge_2 = 2131231927;
        public static final int img_widget_03_thememaple_charge_3 = 2131231928;
        public static final int img_widget_03_thememaple_charge_4 = 2131231929;
        public static final int img_widget_04_thememaple_bg = 2131231930;
        public static final int img_widget_04_thememaple_nohert_bg = 2131231931;
        public static final int img_widget_04_thememaple_slime = 2131231932;
        public static final int img_widget_05_thememaple_bgshape = 2131231933;
        public static final int img_widget_06_thememaple_basic = 2131231934;
        public static final int img_widget_06_thememaple_charge = 2131231935;
        public static final int img_widget_06_thememaple_high = 2131231936;
        public static final int img_widget_06_thememaple_low = 2131231937;
        public static final int img_widget_07_thememaple_mushroom = 2131231938;
        public static final int img_widget_app_bg_150 = 2131231939;
        public static final int img_widget_app_bg_150_1 = 2131231940;
        /**
         * No preview_01 exists, so preview_00 (2131231941) is followed directly by preview_02
         * (2131231942). preview_00 + k is not preview_k for k of 1 or more; preview_00 + 2 =
         * 2131231943 is preview_03.
         */
        public static final int img_widget_thememaple_preview_00 = 2131231941;
        public static final int img_widget_thememaple_preview_02 = 2131231942;
        public static final int img_widget_thememaple_preview_03 = 2131231943;
        public static final int img_widget_thememaple_preview_04 = 2131231944;
        public static final int img_widget_thememaple_preview_05 = 2131231945;
        public static final int img_widget_thememaple_preview_06 = 2131231946;
        public static final int img_widget_thememaple_preview_07 = 2131231947;
        public static final int img_widget_thememaple_preview_08 = 2131231948;
        public static final int img_wiget_thememaple_none = 2131231949;
        public static final int indicator_dot_default = 2131231951;
        public static final int indicator_dot_default_kakao_detail = 2131231952;
        public static final int indicator_dot_default_tutorial = 2131231953;
        public static final int indicator_dot_default_tutorial_d9d9d9 = 2131231954;
        public static final int indicator_dot_selected = 2131231955;
        public static final int indicator_dot_selected_kakao_detail = 2131231956;
        public static final int indicator_selector = 2131231957;
        public static final int indicator_selector_kakao_detail = 2131231958;
        public static final int indicator_selector_tutorial = 2131231959;
        public static final int left_arr = 2131231961;
        public static final int left_arr_success = 2131231962;
        public static final int logo_apple_img = 2131231965;
        public static final int logo_facebook_img = 2131231966;
        public static final int logo_google_img = 2131231967;
    }
}
