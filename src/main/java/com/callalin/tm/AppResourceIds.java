package com.callalin.tm;

/**
 * Holds only static final int fields with constant initializers, so they are compile-time
 * constants. The compiler copies each value into every class that reads it. Changing a number here
 * takes effect only where the using classes are recompiled too. Callers compiled earlier keep the
 * old value.
 */
public final class AppResourceIds {
    /**
     * The private constructor keeps this holder from being instantiated. Everything is reached
     * statically, as AppResourceIds.color.white.
     */
    private AppResourceIds() {}

    /**
     * The nested holder classes have lowercase names, so references read as
     * AppResourceIds.animator.flip_in. Each group uses its own numeric band, and no value appears
     * in more than one group. The bands here are 2130837507 and 2130837508 for animator,
     * 2130968991 to 2130970117 for attr, 2131099648 to 2131100729 for color, 2131165642 to
     * 2131166643 for dimen, and 2131230894 to 2131231152 for drawable.
     */
    public static final class animator {
        /**
         * Within a group, entries are listed in ASCII order of their names and the values rise in
         * that same order. Here flip_in is 2130837507 and flip_out is 2130837508. A new entry
         * keeps that pairing only if its value falls between those of its neighbours.
         */
        public static final int flip_in = 2130837507;
        public static final int flip_out = 2130837508;

        /**
         * Blocks instantiation of the holder, as the outer private constructor does.
         */
        private animator() {}
    }

    /**
     * The values step by one in places and skip in others, as with 2130968995 then 2130969201.
     * Nothing in this class needs the numbers to be contiguous.
     */
    public static final class attr {
        public static final int default_button_enabled = 2130968991;
        public static final int default_button_height = 2130968992;
        public static final int default_button_style = 2130968993;
        public static final int default_button_text = 2130968994;
        public static final int default_button_width = 2130968995;
        public static final int icon_button_style = 2130969201;
        public static final int photo_src = 2130969595;
        public static final int radius = 2130969636;
        public static final int radius_color = 2130969637;
        public static final int radius_width = 2130969638;
        public static final int show_my_room_btn = 2130969732;
        /**
         * Names here are taken exactly as written, mixing camelCase and snake_case. Java
         * identifiers are case-sensitive, so the spelling in use sites must match exactly.
         */
        public static final int textStrokeColor = 2130969917;
        public static final int textStrokeWidth = 2130969918;
        public static final int widget_size = 2130970117;

        private attr() {}
    }

    /**
     * Several names in this group differ only in letter case or prefix and still hold separate
     * values. Code that picks one of them by name has to use the exact identifier.
     */
    public static final class color {
        /**
         * ASCII order puts uppercase names first, then those starting with an underscore, then
         * lowercase ones. That is why A5AEC5 at 2131099648 comes before _41C688 at 2131099657,
         * which comes before a99d57 at 2131099659.
         */
        public static final int A5AEC5 = 2131099648;
        public static final int AC843C = 2131099649;
        /**
         * Basic_585858, Basic_F8F8F8 and Basic_e3e3e3 start with an uppercase B, so they sort
         * ahead of every lowercase basic_ name and get lower values.
         */
        public static final int Basic_585858 = 2131099650;
        public static final int Basic_F8F8F8 = 2131099651;
        /**
         * Basic_e3e3e3 is 2131099652 and basic_e3e3e3 further down is 2131099715. Because
         * identifiers are case-sensitive, these are two distinct constants. Swapping one spelling
         * for the other changes the value used.
         */
        public static final int Basic_e3e3e3 = 2131099652;
        public static final int DF502D = 2131099653;
        public static final int EEF4FC = 2131099654;
        public static final int F8FAC4 = 2131099655;
        public static final int FFAF00 = 2131099656;
        /**
         * A Java identifier cannot begin with a digit, so names whose leading character would be a
         * digit carry a leading underscore. Dropping the underscore makes the declaration fail to
         * compile.
         */
        public static final int _41C688 = 2131099657;
        public static final int _7e944c = 2131099658;
        public static final int a99d57 = 2131099659;
        /**
         * The jump from 2131099659 to 2131099687 leaves numbers between unused in this class. The
         * values are not required to be dense.
         */
        public static final int add_friend_result_error = 2131099687;
        public static final int add_friend_result_ok = 2131099688;
        public static final int alarm_week_toggle_text_color = 2131099689;
        public static final int background_color_f8f8f8 = 2131099692;
        public static final int background_login = 2131099695;
        public static final int background_open_pass_key_view = 2131099698;
        public static final int basic_242424 = 2131099700;
        public static final int basic_2d2d2d = 2131099701;
        public static final int basic_41C688 = 2131099702;
        public static final int basic_7d7d7d = 2131099703;
        public static final int basic_929292 = 2131099704;
        public static final int basic_93b1ff = 2131099705;
        public static final int basic_979797 = 2131099706;
        public static final int basic_F94216 = 2131099707;
        public static final int basic_a191d3 = 2131099708;
        public static final int basic_adadad = 2131099709;
        public static final int basic_c3c3c3 = 2131099710;
        public static final int basic_cbb9ff = 2131099711;
        public static final int basic_cfcf88 = 2131099712;
        public static final int basic_d0e8ff = 2131099713;
        public static final int basic_dfdfdf = 2131099714;
        public static final int basic_e3e3e3 = 2131099715;
        public static final int basic_eeeeee = 2131099716;
        public static final int basic_f6f6f6 = 2131099717;
        public static final int basic_fedfff = 2131099718;
        public static final int basic_ffffc2 = 2131099719;
        public static final int bg_light_blue = 2131099720;
        public static final int black = 2131099721;
        public static final int black_85 = 2131099722;
        public static final int blue_cornflower = 2131099724;
        public static final int chip_divider_color = 2131099743;
        public static final int chip_press_color = 2131099744;
        public static final int chip_stroke_color = 2131099745;
        public static final int comment_text_bad_color = 2131099763;
        public static final int common_9a9a9a_round_btn = 2131099764;
        public static final int common_color = 2131099765;
        public static final int common_default_selected_text = 2131099766;
        public static final int common_default_text = 2131099767;
        public static final int common_line_view = 2131099779;
        public static final int common_line_view2 = 2131099780;
        public static final int common_list_bg = 2131099781;
        public static final int common_normal_round_btn = 2131099782;
        public static final int complain_text_color = 2131099794;
        public static final int corn_flower_blue = 2131099795;
        public static final int disabled = 2131099838;
        public static final int divider = 2131099839;
        public static final int f4f4f4 = 2131099850;
        public static final int fadaa0 = 2131099851;
        public static final int feffda = 2131099852;
        public static final int ff2938 = 2131099853;
        public static final int fff8eb = 2131099854;
        public static final int footpring_msg_color = 2131099859;
        public static final int gradation_default_pink = 2131099862;
        public static final int gray = 2131099863;
        public static final int gray_bottom_sheet_background_default = 2131099864;
        public static final int gray_bottom_sheet_title = 2131099865;
        public static final int gray_pressed = 2131099866;
        public static final int greyish_brown = 2131099869;
        public static final int greyish_brown_95 = 2131099870;
        public static final int ic_launcher_background = 2131099873;
        public static final int login_text_color = 2131099875;
        /**
         * The gap from 2131099875 to 2131100311 is the largest in this group. Ordering by name is
         * still kept across it.
         */
        public static final int main = 2131100311;
        public static final int main2 = 2131100312;
        public static final int main2_pressed = 2131100313;
        public static final int main_bottom_icon = 2131100314;
        public static final int main_bottom_navigation_view_color_selector = 2131100315;
        public static final int main_bottom_selected_icon = 2131100316;
        public static final int main_pressed = 2131100317;
        /**
         * Like every entry, this is a plain int. Any two constants with equal values would be
         * indistinguishable wherever they are compared or used as switch labels, which is why no
         * value here repeats.
         */
        public static final int nexon_color = 2131100591;
        public static final int progress_bar_color = 2131100622;
        public static final int purple_200 = 2131100623;
        public static final int purple_500 = 2131100624;
        public static final int purple_700 = 2131100625;
        public static final int selected_layout_color = 2131100632;
        public static final int selector_catalog_tab_chip = 2131100633;
        public static final int selector_catalog_tab_chip_stroke = 2131100634;
        public static final int selector_catalog_tab_chip_text = 2131100635;
        public static final int splash_statusbar = 2131100636;
        public static final int start_bottom_selected_icon = 2131100637;
        public static final int tab_ripple_color = 2131100644;
        public static final int teal_200 = 2131100645;
        public static final int teal_700 = 2131100646;
        public static final int text_color_default = 2131100648;
        public static final int text_color_default_friendlist = 2131100649;
        public static final int text_color_dim_default = 2131100650;
        public static final int text_color_error_de0000 = 2131100651;
        public static final int text_color_first_title_1 = 2131100652;
        public static final int text_color_first_title_2 = 2131100653;
        public static final int text_color_friend_delete = 2131100654;
        public static final int text_color_gray = 2131100655;
        public static final int text_color_no_block_list = 2131100656;
        public static final int text_color_random_friendlist = 2131100657;
        public static final int themeid_text_color = 2131100658;
        public static final int toast_bg = 2131100659;
        public static final int toast_text = 2131100660;
        public static final int transparent = 2131100728;
        public static final int white = 2131100729;

        private color() {}
    }

    /**
     * Many entries come in three parallel sets that share the same suffixes: one with a friend_
     * prefix, one with a main_ prefix, and one with no prefix. The same suffix in different sets
     * is still a separate constant with its own value. For example, friend_size_left_bubble_h is
     * 2131165656, main_size_left_bubble_h is 2131166112, and size_left_bubble_h is 2131166586.
     */
    public static final class dimen {
        public static final int friend_marginright_left_text = 2131165642;
        public static final int friend_marginright_right_bubble = 2131165643;
        public static final int friend_marginright_right_text = 2131165644;
        public static final int friend_marginstart_left_character = 2131165645;
        public static final int friend_marginstart_right_character = 2131165646;
        public static final int friend_margintop_left_bubble = 2131165647;
        public static final int friend_margintop_left_character = 2131165648;
        public static final int friend_margintop_left_text = 2131165649;
        public static final int friend_margintop_right_bubble = 2131165650;
        public static final int friend_margintop_right_character = 2131165651;
        public static final int friend_margintop_right_text = 2131165652;
        public static final int friend_size_character_w_h = 2131165653;
        public static final int friend_size_character_widget_w_h = 2131165654;
        /**
         * The _half suffix is part of the name only. The value is an independent constant, not
         * derived from friend_size_character_widget_w_h.
         */
        public static final int friend_size_character_widget_w_h_half = 2131165655;
        public static final int friend_size_left_bubble_h = 2131165656;
        public static final int friend_size_left_bubble_w = 2131165657;
        public static final int friend_size_left_text_h = 2131165658;
        public static final int friend_size_left_text_w = 2131165659;
        public static final int friend_size_right_bubble_h = 2131165660;
        public static final int friend_size_right_bubble_w = 2131165661;
        public static final int friend_size_right_text_h = 2131165662;
        public static final int friend_size_right_text_w = 2131165663;
        public static final int friend_textsize_left_text = 2131165664;
        public static final int friend_textsize_right_text = 2131165665;
        public static final int gap_default = 2131165666;
        public static final int height_bottom_navigation = 2131165667;
        public static final int height_button_login_default = 2131165668;
        public static final int height_main_bottom_shadow = 2131165669;
        public static final int height_main_divider = 2131165670;
        public static final int height_setting_menu = 2131165671;
        public static final int height_setting_title = 2131165672;
        public static final int height_top_layout = 2131165673;
        /**
         * Entries with the main_ prefix fall between the height_ names and margin_default because
         * of name ordering. That is why their values sit in the middle of the dimen band and not
         * right after the friend_ entries.
         */
        public static final int main_marginright_left_text = 2131166098;
        public static final int main_marginright_right_bubble = 2131166099;
        public static final int main_marginright_right_text = 2131166100;
        public static final int main_marginstart_left_character = 2131166101;
        public static final int main_marginstart_right_character = 2131166102;
        public static final int main_margintop_left_bubble = 2131166103;
        public static final int main_margintop_left_character = 2131166104;
        public static final int main_margintop_left_text = 2131166105;
        public static final int main_margintop_right_bubble = 2131166106;
        public static final int main_margintop_right_character = 2131166107;
        public static final int main_margintop_right_text = 2131166108;
        public static final int main_size_character_w_h = 2131166109;
        public static final int main_size_character_widget_w_h = 2131166110;
        public static final int main_size_character_widget_w_h_half = 2131166111;
        public static final int main_size_left_bubble_h = 2131166112;
        public static final int main_size_left_bubble_w = 2131166113;
        public static final int main_size_left_text_h = 2131166114;
        public static final int main_size_left_text_w = 2131166115;
        public static final int main_size_right_bubble_h = 2131166116;
        public static final int main_size_right_bubble_w = 2131166117;
        public static final int main_size_right_text_h = 2131166118;
        public static final int main_size_right_text_w = 2131166119;
        public static final int main_textsize_left_text = 2131166120;
        public static final int main_textsize_right_text = 2131166121;
        public static final int margin_default = 2131166122;
        /**
         * The unprefixed margin and size names follow the prefixed sets in this listing but repeat
         * the same suffixes. Editing one set does not change the others.
         */
        public static final int marginright_left_text = 2131166123;
        public static final int marginright_right_bubble = 2131166124;
        public static final int marginright_right_text = 2131166125;
        public static final int marginstart_left_character = 2131166126;
        public static final int marginstart_right_character = 2131166127;
        public static final int margintop_left_bubble = 2131166128;
        public static final int margintop_left_character = 2131166129;
        public static final int margintop_left_text = 2131166130;
        public static final int margintop_right_bubble = 2131166131;
        public static final int margintop_right_character = 2131166132;
        public static final int margintop_right_text = 2131166133;
        public static final int padding_catalog_chips_list_horizontal = 2131166467;
        public static final int padding_catalog_chips_list_vertical = 2131166468;
        public static final int padding_home_list_horizontal = 2131166469;
        public static final int padding_home_list_vertical = 2131166470;
        public static final int padding_list_horizontal = 2131166471;
        public static final int padding_list_vertical = 2131166472;
        public static final int size_button_default = 2131166580;
        public static final int size_button_large = 2131166581;
        public static final int size_character_w_h = 2131166582;
        public static final int size_character_widget_w_h = 2131166583;
        public static final int size_character_widget_w_h_half = 2131166584;
        public static final int size_icon_default = 2131166585;
        public static final int size_left_bubble_h = 2131166586;
        public static final int size_left_bubble_w = 2131166587;
        public static final int size_left_text_h = 2131166588;
        public static final int size_left_text_w = 2131166589;
        public static final int size_right_bubble_h = 2131166590;
        public static final int size_right_bubble_w = 2131166591;
        public static final int size_right_text_h = 2131166592;
        public static final int size_right_text_w = 2131166593;
        public static final int size_standby = 2131166594;
        public static final int size_text_default = 2131166595;
        public static final int size_text_title = 2131166596;
        public static final int size_widget = 2131166597;
        public static final int size_widget_large = 2131166598;
        public static final int size_widget_ring_progress = 2131166599;
        public static final int size_widget_ring_progress_large = 2131166600;
        public static final int text_margin = 2131166627;
        public static final int textsize_left_text = 2131166628;
        public static final int textsize_right_text = 2131166629;
        public static final int width_button_login_default = 2131166643;

        private dimen() {}
    }

    /**
     * Unlike the other holders, this one declares no private constructor. Java therefore supplies
     * a public no-argument one, so instances of this nested class can be created. The constants
     * are static and are read the same way either way.
     */
    public static final class drawable {
        public static final int alarm_exit = 2131230894;
        public static final int alarm_volume_seek_bar = 2131230895;
        public static final int alarm_volume_seek_bar_thumb_24dp = 2131230896;
        /**
         * Names are used exactly as they stand, including spellings that differ from similar
         * entries, such as alram_ next to alarm_. A reference has to match the declared spelling
         * to compile.
         */
        public static final int alram_bg_5 = 2131230897;
        public static final int alram_bg_thumbnail_01 = 2131230898;
        public static final int alram_bg_thumbnail_02 = 2131230899;
        public static final int alram_bg_thumbnail_03 = 2131230900;
        public static final int alram_bg_thumbnail_04 = 2131230901;
        public static final int anim_monster_attacked = 2131230903;
        public static final int anim_papul_attack = 2131230904;
        public static final int anim_papul_die = 2131230905;
        public static final int anim_papul_skill = 2131230906;
        public static final int anim_papul_stand = 2131230907;
        public static final int anim_pc_attack = 2131230908;
        public static final int anim_pc_attacked = 2131230909;
        public static final int anim_pc_stand = 2131230910;
        public static final int anim_pc_walking = 2131230911;
        /**
         * Digits and units inside these names are part of the identifier only. The constant itself
         * is just the int on the right, here 2131230914.
         */
        public static final int background_4ba5ea_radius_30dp = 2131230914;
        public static final int background_585858_stroke_262626_radius_20dp = 2131230915;
        public static final int background_5e7bcd_radius_8dp = 2131230916;
        public static final int background_9a9a9a_radius_8dp = 2131230917;
        public static final int background_9bd4c3_radius_30dp = 2131230918;
        public static final int background_black_alpha_radius_39dp = 2131230919;
        public static final int background_black_radius_100dp = 2131230920;
        public static final int background_black_radius_20dp = 2131230921;
        public static final int background_black_radius_30dp = 2131230922;
        public static final int background_blue_radius_12dp = 2131230923;
        public static final int background_c7c7c7_radius_8dp = 2131230924;
        public static final int background_ececec_radius_8dp = 2131230925;
        public static final int background_f28928_radius_8dp = 2131230927;
        public static final int background_f8f8f8_oval = 2131230928;
        public static final int background_f8f8f8_oval_e3e3e3_stroke = 2131230929;
        public static final int background_f8f8f8_oval_for_profile = 2131230930;
        public static final int background_f8f8f8_r_10_e3e3e3_stroke = 2131230931;
        public static final int background_f8f8f8_r_10_main_stroke = 2131230932;
        public static final int background_f8f8f8_radius_10dp = 2131230933;
        public static final int background_f8f8f8_radius_12dp = 2131230934;
        public static final int background_f8f8f8_radius_5dp = 2131230935;
        public static final int background_f8f8f8_radius_8dp = 2131230936;
        public static final int background_fe8928_radius_8dp = 2131230937;
        public static final int background_ffb93e_radius_30dp = 2131230938;
        public static final int background_ffffff_opacity95_bottom_radius_8dp = 2131230939;
        public static final int background_ffffff_opacity95_radius_8dp = 2131230940;
        public static final int background_ffffff_radius_5dp = 2131230941;
        public static final int background_ffffff_radius_5dp_stroke_1 = 2131230942;
        public static final int background_ffffff_radius_5dp_stroke_no_ripple = 2131230943;
        public static final int background_greyishbrown95_radius_10dp = 2131230944;
        public static final int background_radius_white_10dp = 2131230948;
        public static final int background_transparent_oval = 2131230950;
        public static final int background_transparent_radius_10dp = 2131230951;
        public static final int background_transparent_radius_30dp = 2131230952;
        public static final int background_white_oval = 2131230953;
        public static final int background_white_radius_10dp = 2131230954;
        public static final int background_white_radius_30dp = 2131230955;
        public static final int background_white_radius_5dp = 2131230956;
        public static final int background_white_stroke = 2131230957;
        public static final int background_white_stroke_c3c3c3_radius_10dp = 2131230958;
        /**
         * Because all fields are compile-time constants, they can serve directly as case labels in
         * a switch on an int. Such a switch stops compiling if two of its labels end up with equal
         * values.
         */
        public static final int balloon_basic = 2131230959;
        public static final int balloon_basic_2 = 2131230960;
        public static final int baseline_share_24 = 2131230962;
        public static final int bg_a5aec5_r_5 = 2131230963;
        public static final int bg_alarm_date = 2131230964;
        public static final int bg_balrog = 2131230965;
        public static final int bg_bgm_tab_top_library_normal = 2131230970;
        public static final int bg_bgm_tab_top_library_selected = 2131230971;
        public static final int bg_black_r_10 = 2131230972;
        public static final int bg_black_r_15 = 2131230973;
        public static final int bg_black_r_4 = 2131230974;
        public static final int bg_black_r_5 = 2131230975;
        public static final int bg_black_r_6 = 2131230976;
        public static final int bg_black_r_8 = 2131230977;
        public static final int bg_border_square = 2131230979;
        public static final int bg_border_square_7dp = 2131230980;
        public static final int bg_border_square_dashed = 2131230981;
        public static final int bg_color_oval_check_img = 2131230984;
        public static final int bg_color_square = 2131230985;
        public static final int bg_color_square_check_img = 2131230986;
        public static final int bg_complete_tuto = 2131230996;
        public static final int bg_drop_down_menu_character_widget = 2131230999;
        public static final int bg_edit_text_change_id = 2131231001;
        public static final int bg_edit_text_maple_login = 2131231003;
        public static final int bg_efefef_r_5 = 2131231005;
        public static final int bg_eidttext_selector = 2131231006;
        public static final int bg_game_rune = 2131231007;
        public static final int bg_gradation_default = 2131231008;
        public static final int bg_gradation_forturn_btn = 2131231009;
        public static final int bg_gradation_r_4 = 2131231010;
        public static final int bg_gradation_r_8_character_widget = 2131231011;
        public static final int bg_gradation_ranking_this_week = 2131231012;
        public static final int bg_home_selected_item_outline = 2131231013;
        public static final int bg_main_r_5 = 2131231014;
        public static final int bg_mini_game_1 = 2131231015;
        public static final int bg_mini_game_papulatus = 2131231016;
        public static final int bg_orangemushroom = 2131231019;
        public static final int bg_oval = 2131231020;
        public static final int bg_papulatus_number = 2131231021;
        public static final int bg_popup_bg = 2131231022;
        public static final int bg_progress_txtsize_mtb = 2131231023;
        public static final int bg_standby_rounded_border = 2131231061;
        public static final int bg_standby_rounded_border_tablet = 2131231062;
        public static final int bg_standby_selected_rounded_border = 2131231063;
        public static final int bg_stroke_929292_r_2_black_85 = 2131231067;
        public static final int bg_stroke_item_representative_character_r_10 = 2131231069;
        public static final int bg_stroke_orange_r_10_width_2 = 2131231070;
        public static final int bg_stroke_orange_r_20_width_2 = 2131231071;
        public static final int bg_stroke_white_r12_solid_tran = 2131231074;
        public static final int bg_stroke_white_r15_solid_tran = 2131231075;
        public static final int bg_stroke_white_r8_solid_tran = 2131231076;
        public static final int bg_time_gradint = 2131231077;
        public static final int bg_top_r_8dp_448ef3 = 2131231079;
        public static final int bg_top_r_8dp_fe8928 = 2131231080;
        public static final int bg_transparent = 2131231081;
        public static final int bg_wakeup_alarm_empty_gradation = 2131231086;
        public static final int bg_wakeup_alarm_gradation = 2131231087;
        public static final int bg_white_oval = 2131231088;
        public static final int bg_white_r15_top = 2131231089;
        public static final int bg_white_stroke_false_r_10 = 2131231090;
        public static final int bg_white_stroke_main_r_10 = 2131231091;
        public static final int bg_white_stroke_red_r_10 = 2131231092;
        public static final int bg_widget_stroke_1 = 2131231093;
        public static final int bg_widget_stroke_2 = 2131231094;
        public static final int bg_widget_stroke_3 = 2131231095;
        public static final int bg_widget_stroke_4 = 2131231096;
        public static final int bgm_bg_thumbnail_01 = 2131231097;
        public static final int bgm_bg_thumbnail_02 = 2131231098;
        public static final int bgm_bg_thumbnail_03 = 2131231099;
        public static final int bgm_bg_thumbnail_04 = 2131231100;
        public static final int bgm_seek_bar = 2131231101;
        public static final int bgm_seek_bar_thumb = 2131231102;
        public static final int big_bubble = 2131231103;
        public static final int blue_mushroom_gif = 2131231104;
        public static final int btn_2a4556_r_8dp = 2131231107;
        public static final int btn_585858_r5_stroke = 2131231108;
        public static final int btn_alarm_list_item_f8f8f8_r10 = 2131231109;
        public static final int btn_alarm_list_item_r10 = 2131231110;
        public static final int btn_attack_nomal = 2131231111;
        public static final int btn_attack_press = 2131231112;
        public static final int btn_back_common = 2131231113;
        public static final int btn_back_common_pressed = 2131231114;
        public static final int btn_banner_thememaple_studio_00 = 2131231115;
        public static final int btn_banner_thememaple_studio_01 = 2131231116;
        public static final int btn_banner_thememaple_studio_02 = 2131231117;
        public static final int btn_bgselect_thememaple = 2131231118;
        public static final int btn_clear_gray_thememaple = 2131231125;
        public static final int btn_close_common = 2131231126;
        public static final int btn_close_common_white = 2131231127;
        public static final int btn_close_thememaple_stroke = 2131231128;
        public static final int btn_deco_codi = 2131231129;
        public static final int btn_disabled_r_5dp = 2131231130;
        public static final int btn_disabled_r_8dp = 2131231131;
        public static final int btn_down_common = 2131231132;
        public static final int btn_downarrow_thememaple = 2131231133;
        public static final int btn_exit_x_img = 2131231134;
        public static final int btn_expansion_5_wiget_mtb = 2131231135;
        public static final int btn_friend_add_addressbook = 2131231136;
        public static final int btn_friend_add_common = 2131231137;
        public static final int btn_friend_add_common_w = 2131231138;
        public static final int btn_friend_invite_addressbook = 2131231139;
        public static final int btn_friend_invite_common = 2131231140;
        public static final int btn_gray_r100_stroke = 2131231141;
        public static final int btn_main2_r_8dp = 2131231143;
        public static final int btn_main_disabled_r_8dp = 2131231144;
        public static final int btn_main_r_10dp = 2131231145;
        public static final int btn_main_r_5dp = 2131231146;
        public static final int btn_main_r_7dp = 2131231147;
        public static final int btn_main_r_8dp = 2131231148;
        public static final int btn_main_r_8dp_selector = 2131231149;
        public static final int btn_malpe_link_common = 2131231150;
        public static final int btn_mini_game_balrog_ctrl = 2131231151;
        public static final int btn_more_thememaple = 2131231152;
    }
}
