package com.callalin.tm;

// Resource identifier constants, grouped by resource type.
public final class AppResourceIds {

    /**
     * These ints are compile-time constants, so javac copies each value into every class that
     * reads it, and any of them can serve as a switch case label. If a value here changes, classes
     * that are already compiled keep the old number until they are rebuilt.
     */
    public static final class drawable {
        /**
         * In the packed resource-id layout these values follow, the top byte is the package
         * (0x7f), the next byte is the type, and the low sixteen bits are the entry. For example,
         * 0x7f0804e0 splits into 0x7f, type 0x08 and entry 0x04e0, which is 1248. Every constant
         * in this group carries the 0x7f08 prefix.
         */
        public static final int logo_naver_img = 0x7f0804e0;
        public static final int logo_thememaple = 0x7f0804e1;
        public static final int m_dead_0 = 0x7f0804ed;
        /**
         * m_stand1_0 to m_stand1_2 are three frames, 0x7f0804ee to 0x7f0804f0, numbered from zero.
         */
        public static final int m_stand1_0 = 0x7f0804ee;
        public static final int m_stand1_1 = 0x7f0804ef;
        public static final int m_stand1_2 = 0x7f0804f0;
        /**
         * The seven swing frames m_swing01_0 to m_swing01_6 take consecutive values 0x7f0804f1 to
         * 0x7f0804f7. The suffix equals the offset from the first, but stepping through them by
         * adding an index only holds while this run stays unbroken.
         */
        public static final int m_swing01_0 = 0x7f0804f1;
        public static final int m_swing01_1 = 0x7f0804f2;
        public static final int m_swing01_2 = 0x7f0804f3;
        public static final int m_swing01_3 = 0x7f0804f4;
        public static final int m_swing01_4 = 0x7f0804f5;
        public static final int m_swing01_5 = 0x7f0804f6;
        public static final int m_swing01_6 = 0x7f0804f7;
        public static final int m_tomb = 0x7f0804f8;
        /**
         * Values in this group are not contiguous as a whole. m_tomb is 0x7f0804f8 and the next
         * constant is 0x7f080515, so in general a constant cannot be worked out from its
         * neighbour.
         */
        public static final int mini_game_exit_balrog = 0x7f080515;
        public static final int minigame_thumbnail_07 = 0x7f080516;
        /**
         * mob_attack3_0 to mob_attack3_6 are seven frames, 0x7f080517 to 0x7f08051d. They are
         * numbered from zero, so the suffix is the offset from 0x7f080517.
         */
        public static final int mob_attack3_0 = 0x7f080517;
        public static final int mob_attack3_1 = 0x7f080518;
        public static final int mob_attack3_2 = 0x7f080519;
        public static final int mob_attack3_3 = 0x7f08051a;
        public static final int mob_attack3_4 = 0x7f08051b;
        public static final int mob_attack3_5 = 0x7f08051c;
        public static final int mob_attack3_6 = 0x7f08051d;
        /**
         * mob_die1_0 to mob_die1_2 are three frames, 0x7f08051e to 0x7f080520. mob_hit1_0 is a
         * lone frame, and mob_stand_0 and mob_stand_1 follow as two more.
         */
        public static final int mob_die1_0 = 0x7f08051e;
        public static final int mob_die1_1 = 0x7f08051f;
        public static final int mob_die1_2 = 0x7f080520;
        public static final int mob_hit1_0 = 0x7f080521;
        public static final int mob_stand_0 = 0x7f080522;
        public static final int mob_stand_1 = 0x7f080523;
        /**
         * The zero key is number_pad_0 (0x7f080584), while the other digits carry two places,
         * number_pad_01 to number_pad_09. Anything that builds these names from a digit must treat
         * zero on its own. The ten digit values are consecutive, so digit d is 0x7f080584 + d,
         * ending at 0x7f08058d for 9.
         */
        public static final int number_pad_0 = 0x7f080584;
        public static final int number_pad_01 = 0x7f080585;
        public static final int number_pad_02 = 0x7f080586;
        public static final int number_pad_03 = 0x7f080587;
        public static final int number_pad_04 = 0x7f080588;
        public static final int number_pad_05 = 0x7f080589;
        public static final int number_pad_06 = 0x7f08058a;
        public static final int number_pad_07 = 0x7f08058b;
        public static final int number_pad_08 = 0x7f08058c;
        public static final int number_pad_09 = 0x7f08058d;
        /**
         * The cancel and check keys follow the digits at 0x7f08058e and 0x7f08058f. Their ripple
         * counterparts are ripple_effect_number_pad_cancel and ripple_effect_number_pad_check at
         * 0x7f0805f2 and 0x7f0805f3.
         */
        public static final int number_pad_cancle = 0x7f08058e;
        public static final int number_pad_check = 0x7f08058f;
        public static final int orange_mushroom_gif = 0x7f080595;
        public static final int overlay_select_orange_turorial_character = 0x7f08059b;
        /**
         * papul_attack_01 to papul_attack_15 run from 0x7f08059c to 0x7f0805aa: 0x5aa minus 0x59c
         * is 14, plus one gives fifteen frames. Numbering starts at 01 here, so frame n sits at
         * offset n minus one; frame 15 is 0x7f08059c + 14.
         */
        public static final int papul_attack_01 = 0x7f08059c;
        public static final int papul_attack_02 = 0x7f08059d;
        public static final int papul_attack_03 = 0x7f08059e;
        public static final int papul_attack_04 = 0x7f08059f;
        public static final int papul_attack_05 = 0x7f0805a0;
        public static final int papul_attack_06 = 0x7f0805a1;
        public static final int papul_attack_07 = 0x7f0805a2;
        public static final int papul_attack_08 = 0x7f0805a3;
        public static final int papul_attack_09 = 0x7f0805a4;
        public static final int papul_attack_10 = 0x7f0805a5;
        public static final int papul_attack_11 = 0x7f0805a6;
        public static final int papul_attack_12 = 0x7f0805a7;
        public static final int papul_attack_13 = 0x7f0805a8;
        public static final int papul_attack_14 = 0x7f0805a9;
        public static final int papul_attack_15 = 0x7f0805aa;
        /**
         * papul_ch_hit_01 to papul_ch_hit_06 are six frames, 0x7f0805ab to 0x7f0805b0. papul_hit
         * further down is a single drawable and not part of this run.
         */
        public static final int papul_ch_hit_01 = 0x7f0805ab;
        public static final int papul_ch_hit_02 = 0x7f0805ac;
        public static final int papul_ch_hit_03 = 0x7f0805ad;
        public static final int papul_ch_hit_04 = 0x7f0805ae;
        public static final int papul_ch_hit_05 = 0x7f0805af;
        public static final int papul_ch_hit_06 = 0x7f0805b0;
        /**
         * papul_die_01 to papul_die_04 are four frames, 0x7f0805b1 to 0x7f0805b4.
         */
        public static final int papul_die_01 = 0x7f0805b1;
        public static final int papul_die_02 = 0x7f0805b2;
        public static final int papul_die_03 = 0x7f0805b3;
        public static final int papul_die_04 = 0x7f0805b4;
        public static final int papul_hit = 0x7f0805b5;
        /**
         * papul_skill_01 to papul_skill_15 are fifteen frames, 0x7f0805b6 to 0x7f0805c4 (0x5c4 −
         * 0x5b6 = 14, plus one). That matches the attack run's count and its numbering from 01.
         */
        public static final int papul_skill_01 = 0x7f0805b6;
        public static final int papul_skill_02 = 0x7f0805b7;
        public static final int papul_skill_03 = 0x7f0805b8;
        public static final int papul_skill_04 = 0x7f0805b9;
        public static final int papul_skill_05 = 0x7f0805ba;
        public static final int papul_skill_06 = 0x7f0805bb;
        public static final int papul_skill_07 = 0x7f0805bc;
        public static final int papul_skill_08 = 0x7f0805bd;
        public static final int papul_skill_09 = 0x7f0805be;
        public static final int papul_skill_10 = 0x7f0805bf;
        public static final int papul_skill_11 = 0x7f0805c0;
        public static final int papul_skill_12 = 0x7f0805c1;
        public static final int papul_skill_13 = 0x7f0805c2;
        public static final int papul_skill_14 = 0x7f0805c3;
        public static final int papul_skill_15 = 0x7f0805c4;
        /**
         * papul_stand_01 to papul_stand_06 are six frames, 0x7f0805c5 to 0x7f0805ca.
         */
        public static final int papul_stand_01 = 0x7f0805c5;
        public static final int papul_stand_02 = 0x7f0805c6;
        public static final int papul_stand_03 = 0x7f0805c7;
        public static final int papul_stand_04 = 0x7f0805c8;
        public static final int papul_stand_05 = 0x7f0805c9;
        public static final int papul_stand_06 = 0x7f0805ca;
        public static final int papulatus_seekbar = 0x7f0805cb;
        public static final int placeholder_avatar_silhouette = 0x7f0805cc;
        public static final int progreesbar_hp = 0x7f0805cf;
        public static final int progress_circle_background = 0x7f0805d0;
        public static final int progress_circle_background_standby = 0x7f0805d1;
        public static final int progress_circle_outer = 0x7f0805d2;
        public static final int progress_circle_outer_low = 0x7f0805d3;
        public static final int progress_circle_outer_low_standby = 0x7f0805d4;
        public static final int progress_circle_outer_standby = 0x7f0805d5;
        public static final int progressbar_minigame = 0x7f0805d6;
        public static final int progressbar_populatus = 0x7f0805d7;
        public static final int radio_button_checked_orange = 0x7f0805d8;
        public static final int radio_button_checked_orange_check = 0x7f0805d9;
        public static final int radio_button_unchecked = 0x7f0805da;
        public static final int refresh_50 = 0x7f0805db;
        public static final int right_arr = 0x7f0805dc;
        public static final int right_arr_success = 0x7f0805dd;
        public static final int ripple_drop_down_menu_character_widget_bottom = 0x7f0805df;
        public static final int ripple_drop_down_menu_character_widget_top = 0x7f0805e0;
        public static final int ripple_effect_circle = 0x7f0805e1;
        public static final int ripple_effect_circle_dark = 0x7f0805e2;
        public static final int ripple_effect_circle_stroke_1dp = 0x7f0805e3;
        public static final int ripple_effect_default = 0x7f0805e4;
        public static final int ripple_effect_default_r10dp = 0x7f0805e5;
        public static final int ripple_effect_default_r5dp = 0x7f0805e6;
        public static final int ripple_effect_default_r7dp = 0x7f0805e7;
        /**
         * Here zero is named ripple_effect_number_pad_00, unlike number_pad_0. The ten digits are
         * consecutive, so digit d is 0x7f0805e8 + d, running from 0x7f0805e8 to 0x7f0805f1.
         */
        public static final int ripple_effect_number_pad_00 = 0x7f0805e8;
        public static final int ripple_effect_number_pad_01 = 0x7f0805e9;
        public static final int ripple_effect_number_pad_02 = 0x7f0805ea;
        public static final int ripple_effect_number_pad_03 = 0x7f0805eb;
        public static final int ripple_effect_number_pad_04 = 0x7f0805ec;
        public static final int ripple_effect_number_pad_05 = 0x7f0805ed;
        public static final int ripple_effect_number_pad_06 = 0x7f0805ee;
        public static final int ripple_effect_number_pad_07 = 0x7f0805ef;
        public static final int ripple_effect_number_pad_08 = 0x7f0805f0;
        public static final int ripple_effect_number_pad_09 = 0x7f0805f1;
        public static final int ripple_effect_number_pad_cancel = 0x7f0805f2;
        public static final int ripple_effect_number_pad_check = 0x7f0805f3;
        public static final int ripple_effect_r_10 = 0x7f0805f4;
        public static final int ripple_effect_r_100 = 0x7f0805f5;
        public static final int ripple_effect_r_10_stroke_1 = 0x7f0805f6;
        public static final int ripple_effect_r_2 = 0x7f0805f7;
        public static final int ripple_effect_r_3 = 0x7f0805f8;
        public static final int ripple_effect_r_4 = 0x7f0805f9;
        public static final int ripple_effect_r_5 = 0x7f0805fa;
        public static final int ripple_effect_r_8 = 0x7f0805fb;
        public static final int ripple_effect_top_left_r_8 = 0x7f0805fc;
        public static final int ripple_effect_top_rigth_r_8 = 0x7f0805fd;
        public static final int selector_btn_icon_save = 0x7f0805fe;
        public static final int selector_btn_icon_share = 0x7f0805ff;
        public static final int selector_btn_main = 0x7f080600;
        public static final int selector_btn_main_r_5dp = 0x7f080601;
        public static final int selector_inapp_close_common = 0x7f080602;
        public static final int selector_inapp_next_common = 0x7f080603;
        public static final int selector_inapp_prev_common = 0x7f080604;
        public static final int selector_inapp_refresh_common = 0x7f080605;
        public static final int selector_inapp_share_common = 0x7f080606;
        public static final int selector_language_item_bg = 0x7f080607;
        public static final int selector_maple_login_btn = 0x7f080608;
        public static final int selector_positive_btn = 0x7f080609;
        public static final int selector_radio_btn = 0x7f08060a;
        public static final int selector_radio_btn_orange = 0x7f08060b;
        public static final int selector_search_icon = 0x7f08060c;
        public static final int selector_standby_rounded_border = 0x7f08060d;
        public static final int selector_toggle_btn_week = 0x7f08060e;
        public static final int shadow_main_bottom_gradation = 0x7f08060f;
        /**
         * sword2_0 to sword2_2 are three frames, 0x7f080611 to 0x7f080613, numbered from zero like
         * the m_ and mob_ runs.
         */
        public static final int sword2_0 = 0x7f080611;
        public static final int sword2_1 = 0x7f080612;
        public static final int sword2_2 = 0x7f080613;
        public static final int test_bg = 0x7f080614;
        public static final int test_bubble = 0x7f080615;
        public static final int test_ch = 0x7f080616;
        public static final int toast_bg = 0x7f080619;
        public static final int top_progress_txtsize_mtb = 0x7f08061c;
        public static final int up_arr = 0x7f08061d;
        public static final int up_arr_success = 0x7f08061e;
        public static final int view_inapp_progressbar_common = 0x7f08061f;

        /**
         * The private constructor stops this holder from being instantiated from outside, since it
         * only carries constants.
         */
        private drawable() {}
    }

    /**
     * Fonts use type byte 0x09 and start at entry zero. The six fonts take 0x7f090000 to
     * 0x7f090005 with no gaps, so entry n is 0x7f090000 + n.
     */
    public static final class font {
        public static final int galmuri11 = 0x7f090000;
        public static final int galmuri11_bold = 0x7f090001;
        public static final int maplestory_bold = 0x7f090002;
        public static final int notosans_cjkkr_medium_0 = 0x7f090003;
        public static final int notosans_cjkkr_regular_0 = 0x7f090004;
        public static final int notosanskr_bold = 0x7f090005;

        /**
         * As with the drawable group, the private constructor leaves this class as a holder for
         * constants only.
         */
        private font() {}
    }

    /**
     * View ids use type byte 0x0a. Entries skip values between constants; for example,
     * account_link_btn is 0x7f0a0031 and the next constant, account_type_iv, is 0x7f0a0043.
     */
    public static final class id {
        public static final int account_btn = 0x7f0a0030;
        public static final int account_link_btn = 0x7f0a0031;
        public static final int account_type_iv = 0x7f0a0043;
        public static final int account_type_tv = 0x7f0a0044;
        public static final int add_btn = 0x7f0a0065;
        public static final int add_fab = 0x7f0a0067;
        public static final int add_friend_btn = 0x7f0a0068;
        public static final int add_friend_iv = 0x7f0a0069;
        public static final int add_item_btn = 0x7f0a006a;
        public static final int add_item_et = 0x7f0a006b;
        public static final int add_iv = 0x7f0a006c;
        public static final int add_theme_friend_btn = 0x7f0a006d;
        public static final int addimg_iv = 0x7f0a006e;
        public static final int alarm_btn = 0x7f0a0074;
        public static final int alarm_cl = 0x7f0a0075;
        public static final int alarm_game_layout = 0x7f0a0076;
        public static final int alarm_guide_iv = 0x7f0a0077;
        public static final int alarm_guide_tv = 0x7f0a0078;
        public static final int alarm_icon_iv = 0x7f0a0079;
        public static final int alarm_layout = 0x7f0a007a;
        public static final int alarm_list_item = 0x7f0a007b;
        public static final int alarm_message_tv = 0x7f0a007c;
        public static final int alarm_mission_recycler_view = 0x7f0a007d;
        public static final int alarm_on_off_switch = 0x7f0a007e;
        public static final int alarm_setting_tv = 0x7f0a007f;
        public static final int alarm_sound_iv = 0x7f0a0080;
        public static final int alarm_sound_layout = 0x7f0a0081;
        public static final int alarm_sound_recycler_view = 0x7f0a0082;
        public static final int alarm_time_layout = 0x7f0a0083;
        public static final int alarm_time_message_tv = 0x7f0a0084;
        public static final int alarm_time_tv = 0x7f0a0085;
        public static final int alarm_title_tv = 0x7f0a0086;
        public static final int alarm_v = 0x7f0a0087;
        public static final int alarm_volume_iv = 0x7f0a0088;
        public static final int alarm_volume_seekbar = 0x7f0a0089;
        public static final int album_iv = 0x7f0a008a;
        public static final int all_open_btn = 0x7f0a00a6;
        public static final int all_open_toggle_btn = 0x7f0a00a7;
        /**
         * alram_guide_iv (0x7f0a00a8) and alarm_guide_iv (0x7f0a0077) hold different values and
         * are not interchangeable.
         */
        public static final int alram_guide_iv = 0x7f0a00a8;
        public static final int ampm_picker = 0x7f0a00aa;
        public static final int ampm_tv = 0x7f0a00ab;
        public static final int animation_btn = 0x7f0a00af;
        public static final int answer_tv = 0x7f0a00b0;
        public static final int app_version_name_tv = 0x7f0a00b5;
        public static final int apply_btn = 0x7f0a00b6;
        public static final int attack_btn = 0x7f0a00c4;
        public static final int attack_btn_layout = 0x7f0a00c5;
        public static final int attack_tv = 0x7f0a00c6;
        public static final int attacked_effect_iv = 0x7f0a00c7;
        public static final int back = 0x7f0a00ce;
        public static final int back_ampm_tv = 0x7f0a00d0;
        public static final int back_btn = 0x7f0a00d1;
        public static final int back_iv = 0x7f0a00d2;
        public static final int back_layout = 0x7f0a00d3;
        /**
         * background_border1 to background_border5 are consecutive, 0x7f0a00d4 to 0x7f0a00d8, so
         * border n is 0x7f0a00d3 + n.
         */
        public static final int background_border1 = 0x7f0a00d4;
        public static final int background_border2 = 0x7f0a00d5;
        public static final int background_border3 = 0x7f0a00d6;
        public static final int background_border4 = 0x7f0a00d7;
        public static final int background_border5 = 0x7f0a00d8;
        public static final int background_btn = 0x7f0a00d9;
        public static final int background_iv = 0x7f0a00da;
        public static final int background_selector_ll = 0x7f0a00db;
        public static final int background_tv = 0x7f0a00dc;
        public static final int backspace_btn = 0x7f0a00dd;
        public static final int bad_iv = 0x7f0a00de;
        public static final int balrog_attack_fl = 0x7f0a00df;
        public static final int balrog_damage_Rl = 0x7f0a00e0;
        public static final int balrog_hp_pb = 0x7f0a00e1;
        public static final int balrog_iv = 0x7f0a00e2;
        public static final int banner_image_btn = 0x7f0a00e8;
        public static final int banner_image_iv = 0x7f0a00e9;
        public static final int banner_pager = 0x7f0a00ed;
        public static final int battery_iv = 0x7f0a00f5;
        public static final int battery_slime_iv = 0x7f0a00f6;
        public static final int battery_tv = 0x7f0a00f7;
        public static final int bg_back_iv = 0x7f0a00fb;
        public static final int bg_front_iv = 0x7f0a00fc;
        public static final int bg_iv = 0x7f0a00fd;
        public static final int bg_mid_iv = 0x7f0a00ff;
        public static final int bg_mid_layout = 0x7f0a0100;
        public static final int bgm_end_time_tv = 0x7f0a0101;
        public static final int bgm_favorites_btn = 0x7f0a0102;
        public static final int bgm_list_btn = 0x7f0a0103;
        public static final int bgm_next_btn = 0x7f0a0104;
        public static final int bgm_player_item = 0x7f0a0105;
        public static final int bgm_player_layout = 0x7f0a0106;
        public static final int bgm_prev_btn = 0x7f0a0107;
        public static final int bgm_progress_time_tv = 0x7f0a0108;
        public static final int bgm_random_btn = 0x7f0a0109;
        public static final int bgm_repeat_btn = 0x7f0a010a;
        public static final int bgm_seek_bar = 0x7f0a010b;
        public static final int bgm_title_2_tv = 0x7f0a010c;
        public static final int bgm_title_tv = 0x7f0a010d;
        public static final int bgmaker_cl = 0x7f0a010e;
        public static final int bgmaker_img_btn = 0x7f0a010f;
        public static final int bgmaker_img_iv = 0x7f0a0110;
        public static final int bgmaker_move_cl = 0x7f0a0111;
        public static final int bgmaker_tv = 0x7f0a0112;
        public static final int big_bubble_iv = 0x7f0a0113;
        public static final int big_complain_text_tv = 0x7f0a0114;
        public static final int big_text_tv = 0x7f0a0115;
        public static final int block_btn = 0x7f0a0116;
        public static final int block_iv = 0x7f0a0117;
        public static final int block_tv = 0x7f0a0118;
        public static final int blocklist_btn = 0x7f0a011a;
        public static final int blocklist_tv = 0x7f0a011b;
        public static final int blue = 0x7f0a011c;
        public static final int blue_outline = 0x7f0a011d;
        public static final int botoom_menulist = 0x7f0a011f;
        public static final int bottom_button_layout = 0x7f0a0122;
        public static final int bottom_layout_left_heart_iv = 0x7f0a0123;
        public static final int bottom_layout_right_heart_iv = 0x7f0a0124;
        public static final int bottom_navigation_view = 0x7f0a0125;
        public static final int bottom_sheet = 0x7f0a0126;
        public static final int bottom_sheet_root = 0x7f0a0127;
        public static final int bottom_tab_layout = 0x7f0a0128;
        public static final int btn = 0x7f0a013d;
        /**
         * btn1 to btn5 (0x7f0a013e to 0x7f0a0142) and btn_1 to btn_9 are distinct constants. btn1
         * and btn_1 differ by 0x10, so one cannot stand in for the other.
         */
        public static final int btn1 = 0x7f0a013e;
        public static final int btn2 = 0x7f0a013f;
        public static final int btn3 = 0x7f0a0140;
        public static final int btn4 = 0x7f0a0141;
        public static final int btn5 = 0x7f0a0142;
        /**
         * btn_0 to btn_9 are ten consecutive ids, 0x7f0a014d to 0x7f0a0156, so digit d is
         * 0x7f0a014d + d. For example, btn_7 is 0x7f0a014d + 7 = 0x7f0a0154.
         */
        public static final int btn_0 = 0x7f0a014d;
        public static final int btn_1 = 0x7f0a014e;
        public static final int btn_2 = 0x7f0a014f;
        public static final int btn_3 = 0x7f0a0150;
        public static final int btn_4 = 0x7f0a0151;
        public static final int btn_5 = 0x7f0a0152;
        public static final int btn_6 = 0x7f0a0153;
        public static final int btn_7 = 0x7f0a0154;
        public static final int btn_8 = 0x7f0a0155;
        public static final int btn_9 = 0x7f0a0156;
        /**
         * The five menu button ids btn_menu_close to btn_menu_share are consecutive, 0x7f0a015a to
         * 0x7f0a015e.
         */
        public static final int btn_menu_close = 0x7f0a015a;
        public static final int btn_menu_next = 0x7f0a015b;
        public static final int btn_menu_prev = 0x7f0a015c;
        public static final int btn_menu_reload = 0x7f0a015d;
        public static final int btn_menu_share = 0x7f0a015e;
        public static final int bubble_text_edit_btn = 0x7f0a0161;
        public static final int bubble_text_edit_tv = 0x7f0a0162;
        public static final int button = 0x7f0a0163;
        public static final int calendar_btn = 0x7f0a0169;
        public static final int calendar_view = 0x7f0a016a;
        public static final int cancel_btn = 0x7f0a016f;
        public static final int cardBack = 0x7f0a0171;
        public static final int cardFront = 0x7f0a0172;
        public static final int card_btn = 0x7f0a0173;
        public static final int card_glow_cl = 0x7f0a0174;
        public static final int card_glow_iv = 0x7f0a0175;
        public static final int catalog_btn = 0x7f0a0177;
        public static final int catalog_fragment_layout = 0x7f0a0178;
        public static final int center_display_iv = 0x7f0a017d;
        public static final int change_friend_btn = 0x7f0a0183;
        public static final int change_friend_tv = 0x7f0a0184;
        public static final int change_themeid_btn = 0x7f0a0185;
        public static final int change_themenick_btn = 0x7f0a0186;
        public static final int character_bg_iv = 0x7f0a0187;
        public static final int character_bubble_iv = 0x7f0a0188;
        public static final int character_bubble_tv = 0x7f0a0189;
        public static final int character_edit_btn = 0x7f0a018a;
        public static final int character_icon_iv = 0x7f0a018b;
        public static final int character_iv = 0x7f0a018c;
        public static final int character_layout = 0x7f0a018d;
        public static final int character_stroke_iv = 0x7f0a018e;
        public static final int character_view = 0x7f0a018f;
        public static final int check_btn = 0x7f0a0191;
        public static final int check_iv = 0x7f0a0192;
        public static final int chip = 0x7f0a0195;
        public static final int chipGroup = 0x7f0a0196;
        public static final int chips_scroll_view = 0x7f0a0197;
        /**
         * Each choice row carries a _btn, _iv and _ll id in that order, three values per row. So
         * choice n's button is 0x7f0a0198 + 3(n − 1); choice 3's button is 0x7f0a0198 + 6 =
         * 0x7f0a019e.
         */
        public static final int choice_1_btn = 0x7f0a0198;
        public static final int choice_1_iv = 0x7f0a0199;
        public static final int choice_1_ll = 0x7f0a019a;
        public static final int choice_2_btn = 0x7f0a019b;
        public static final int choice_2_iv = 0x7f0a019c;
        public static final int choice_2_ll = 0x7f0a019d;
        public static final int choice_3_btn = 0x7f0a019e;
        public static final int choice_3_iv = 0x7f0a019f;
        public static final int choice_3_ll = 0x7f0a01a0;
        public static final int choice_cl = 0x7f0a01a1;
        public static final int click_v = 0x7f0a01ad;
        public static final int clock_tv = 0x7f0a01b0;
        public static final int close = 0x7f0a01b2;
        public static final int close_btn = 0x7f0a01b4;
        public static final int close_cl = 0x7f0a01b6;
        public static final int close_iv = 0x7f0a01b7;
        public static final int cnt_tv = 0x7f0a01bc;
        public static final int codi_edit_btn = 0x7f0a01bf;
        public static final int collapseLayout = 0x7f0a01c1;
        public static final int commingsoon_img_btn = 0x7f0a01d8;
        public static final int commingsoon_img_iv = 0x7f0a01d9;
        public static final int commingsoon_tv = 0x7f0a01da;
        public static final int complete_guide_iv = 0x7f0a01e6;
        public static final int complete_tv = 0x7f0a01e9;
        public static final int container = 0x7f0a01f2;
        public static final int content_ll = 0x7f0a01f7;
        public static final int copy_btn = 0x7f0a01fc;
        public static final int created_by_tv = 0x7f0a0201;
        public static final int customer_inquiry_btn = 0x7f0a0205;
        public static final int customerservice_btn = 0x7f0a0206;
        public static final int customerservice_tv = 0x7f0a0207;
        public static final int date_layout = 0x7f0a020e;
        public static final int date_time_layout = 0x7f0a0210;
        public static final int date_tv = 0x7f0a0211;
        public static final int date_tv2 = 0x7f0a0212;
        public static final int default_iv = 0x7f0a0219;
        public static final int default_title_layout = 0x7f0a021a;
        public static final int delete_btn = 0x7f0a021b;
        public static final int delete_iv = 0x7f0a021c;
        public static final int delete_tv = 0x7f0a021d;
        public static final int desc_tv = 0x7f0a0224;
        public static final int description3_tv = 0x7f0a0226;
        public static final int detail_cl = 0x7f0a022d;
        public static final int display_fl = 0x7f0a0237;
        public static final int display_ll = 0x7f0a0238;
        public static final int display_tv = 0x7f0a0239;
        public static final int divider = 0x7f0a023a;
        /**
         * divider0 to divider4 are consecutive, 0x7f0a023b to 0x7f0a023f, so divider n is
         * 0x7f0a023b + n. The plain divider sits just before them at 0x7f0a023a.
         */
        public static final int divider0 = 0x7f0a023b;
        public static final int divider1 = 0x7f0a023c;
        public static final int divider2 = 0x7f0a023d;
        public static final int divider3 = 0x7f0a023e;
        public static final int divider4 = 0x7f0a023f;
        public static final int down_btn = 0x7f0a0246;
        public static final int down_iv = 0x7f0a0247;
        public static final int down_keyboard_btn = 0x7f0a0248;
        public static final int down_keyboard_iv = 0x7f0a0249;
        public static final int down_line_v = 0x7f0a024a;
        public static final int download = 0x7f0a024b;
        public static final int download_btn = 0x7f0a024c;
        public static final int drop_down_menu_layout = 0x7f0a0255;
        public static final int edit_clear_btn = 0x7f0a025d;
        public static final int edit_iv = 0x7f0a025e;
        public static final int edit_ll = 0x7f0a025f;
        public static final int edit_mode_exit_btn = 0x7f0a0260;
        public static final int edit_tv = 0x7f0a0267;
        public static final int edit_visible_btn = 0x7f0a0268;
        public static final int edit_visible_img = 0x7f0a0269;
        public static final int editor_background_iv = 0x7f0a026a;
        public static final int editor_background_layout = 0x7f0a026b;
        public static final int editor_view = 0x7f0a026c;
        public static final int emoji_btn = 0x7f0a0271;
        public static final int emoji_iv = 0x7f0a0272;
        public static final int emoji_layout = 0x7f0a0273;
        public static final int emoji_list_layout = 0x7f0a0274;
        public static final int emoji_ll = 0x7f0a0275;
        public static final int emoji_tv = 0x7f0a0276;
        public static final int empty_layout = 0x7f0a0278;
        public static final int empty_list_ll = 0x7f0a0279;
        public static final int end = 0x7f0a027c;
        public static final int end_btn = 0x7f0a027e;
        public static final int end_btn_layout = 0x7f0a027f;
        public static final int error_banner_tv = 0x7f0a0284;
        /**
         * ex1_tv to ex3_tv are consecutive, 0x7f0a028d to 0x7f0a028f.
         */
        public static final int ex1_tv = 0x7f0a028d;
        public static final int ex2_tv = 0x7f0a028e;
        public static final int ex3_tv = 0x7f0a028f;
        public static final int exit_btn = 0x7f0a0291;
        public static final int faq_btn = 0x7f0a02c8;
        public static final int filter_btn = 0x7f0a02ce;
        public static final int filter_layout = 0x7f0a02cf;
        public static final int filter_title_tv = 0x7f0a02d0;
        public static final int first_btn = 0x7f0a02d1;
        public static final int floating_btn = 0x7f0a02e2;
        public static final int floating_iv = 0x7f0a02e3;
        public static final int follower_tv = 0x7f0a02e4;
        public static final int footprint_btn = 0x7f0a02e6;
        public static final int footprint_iv = 0x7f0a02e7;
        public static final int fortune_bg_iv = 0x7f0a02ea;
    }
}
