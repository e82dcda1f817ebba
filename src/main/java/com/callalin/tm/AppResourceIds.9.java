package com.callalin.tm;

/**
 * Holder of int resource identifiers, grouped by kind in nested classes. Every field is a static
 * final int with a constant initializer, so Java copies the value into calling code at compile
 * time. Changing a number here reaches other classes only after they are recompiled.
 */
public final class AppResourceIds {
    /**
     * Identifiers for xml resources. The values are not evenly spaced: provider_paths is 3 above
     * data_extraction_rules, not 1. Take each identifier by name rather than working it out from
     * another by adding an offset.
     */
    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int provider_paths = 2132148228;
        public static final int view_bgm_player_scene = 2132148229;
        /**
         * Widget numbering skips 1, and widget_2_info is widget_0_info + 1. So computing
         * widget_N_info as widget_0_info + N lands one entry late for every N from 2. For example,
         * N = 8 gives 2132148238, which is widget_friend0_info.
         */
        public static final int widget_0_info = 2132148230;
        public static final int widget_2_info = 2132148231;
        public static final int widget_3_info = 2132148232;
        public static final int widget_4_info = 2132148233;
        public static final int widget_5_info = 2132148234;
        public static final int widget_6_info = 2132148235;
        public static final int widget_7_info = 2132148236;
        public static final int widget_8_info = 2132148237;
        public static final int widget_friend0_info = 2132148238;
        public static final int widget_friend1_info = 2132148239;
        public static final int widget_friend2_info = 2132148240;
        public static final int widget_friend3_info = 2132148241;
        public static final int widget_my_info = 2132148242;

        /**
         * Private constructor, so these holder classes only carry constants and cannot be
         * instantiated from outside.
         */
        private xml() {
        }
    }

    /**
     * Each int[] lists attribute identifiers, and each Name_attr constant is a zero-based position
     * in the array called Name. The two must stay in step: reordering or inserting an array entry
     * changes which attribute every later index points to.
     */
    public static final class styleable {
        public static final int InAppWidgetLayout_show_my_room_btn = 0;
        public static final int InAppWidgetLayout_widget_size = 1;
        public static final int MtbDefaultButton_default_button_enabled = 0;
        public static final int MtbDefaultButton_default_button_height = 1;
        public static final int MtbDefaultButton_default_button_style = 2;
        public static final int MtbDefaultButton_default_button_text = 3;
        /**
         * This is the last valid index of MtbDefaultButton, which has 5 entries (0 to 4). Position
         * 4 holds 2130968995.
         */
        public static final int MtbDefaultButton_default_button_width = 4;
        public static final int MtbIconButton_icon_button_style = 0;
        public static final int OutLineTextView_textStrokeColor = 0;
        public static final int OutLineTextView_textStrokeWidth = 1;
        public static final int PhotoEditorView_photo_src = 0;
        public static final int RoundImageView_radius = 0;
        public static final int RoundImageView_radius_color = 1;
        public static final int RoundImageView_radius_width = 2;
        /**
         * The array lengths bound the index constants: InAppWidgetLayout 2, MtbDefaultButton 5,
         * MtbIconButton 1, OutLineTextView 2, PhotoEditorView 1 and RoundImageView 3. An index
         * equal to or past the length throws ArrayIndexOutOfBoundsException when used on the array
         * directly.
         */
        public static final int[] InAppWidgetLayout = {2130969732, 2130970117};
        public static final int[] MtbDefaultButton = {2130968991, 2130968992, 2130968993, 2130968994, 2130968995};
        public static final int[] MtbIconButton = {2130969201};
        public static final int[] OutLineTextView = {2130969917, 2130969918};
        public static final int[] PhotoEditorView = {2130969595};
        public static final int[] RoundImageView = {2130969636, 2130969637, 2130969638};

        private styleable() {
        }
    }

    /**
     * Style identifiers have gaps, for example from 2132017444 to 2132017448. They are not a
     * sequence and must be referenced by name.
     */
    public static final class style {
        public static final int BgTransparentAlertDialog = 2132017443;
        public static final int BottomNavigationView = 2132017444;
        public static final int CircleImageStyle = 2132017448;
        public static final int CustomChipStyle = 2132017449;
        public static final int CustomChipStyle2 = 2132017450;
        public static final int EditorMediaTabSelectedText = 2132017452;
        public static final int EditorMediaTabText = 2132017453;
        public static final int FloatingMenuDialogTheme = 2132017486;
        public static final int RoundedImageStyle = 2132017568;
        public static final int SmallerText = 2132017649;
        public static final int TabSelectedText = 2132017651;
        public static final int TabText = 2132017652;
        public static final int TextAppearance = 2132017653;
        public static final int TextAppearance_BottomNavigationView = 2132017702;
        public static final int TextAppearance_BottomNavigationView_Active = 2132017703;
        public static final int TextAppearance_BottomNavigationView_Inactive = 2132017704;
        public static final int Theme_BgmBottomSheetFragment = 2132017806;
        public static final int Theme_StanBy_Fullscreen = 2132017890;
        public static final int Theme_ThemeMaple = 2132017891;
        public static final int Theme_ThemeMaple_Calendar = 2132017892;
        public static final int Theme_ThemeMaple_Transparent = 2132017893;
        public static final int ToyTheme_ThemeMaple = 2132018091;
        public static final int TransparentActivityTheme = 2132018092;
        public static final int TransparentBottomSheetDialogTheme = 2132018093;
        public static final int TransparentBottomSheetStyle = 2132018094;
        public static final int TransparentDialogTheme = 2132018095;
        public static final int TransparentSheetStyle = 2132018096;
        public static final int dialog_fullscreen = 2132018491;
        public static final int dialog_fullscreen_light = 2132018492;
        public static final int dialog_light_theme = 2132018493;
        public static final int friendsListTab = 2132018494;
        public static final int tabTextOption = 2132018495;

        private style() {
        }
    }

    /**
     * In this class the values run consecutively from 2131955694 (view_title_banner_01) to
     * 2131955787 (widget_touch_to_refresh). That is 94 entries in name order.
     */
    public static final class string {
        public static final int view_title_banner_01 = 2131955694;
        public static final int view_title_banner_02 = 2131955695;
        public static final int view_title_bgmaker_bgphotoselect = 2131955696;
        public static final int view_title_block = 2131955697;
        public static final int view_title_challenge = 2131955698;
        public static final int view_title_challenge_create = 2131955699;
        public static final int view_title_challenge_create_date = 2131955700;
        public static final int view_title_challenge_info_myrecord = 2131955701;
        public static final int view_title_challenge_info_personnel = 2131955702;
        public static final int view_title_challenge_info_personnel_me = 2131955703;
        public static final int view_title_challenge_search = 2131955704;
        public static final int view_title_challenge_searchresult = 2131955705;
        public static final int view_title_challenge_type1 = 2131955706;
        public static final int view_title_challenge_type2 = 2131955707;
        public static final int view_title_character_codi = 2131955708;
        public static final int view_title_character_widget = 2131955709;
        public static final int view_title_contactfriend = 2131955710;
        public static final int view_title_customerservice_continuing = 2131955711;
        public static final int view_title_customerservice_withdrawal = 2131955712;
        public static final int view_title_emoji_history = 2131955713;
        public static final int view_title_follower = 2131955714;
        public static final int view_title_footprint = 2131955715;
        public static final int view_title_fortune = 2131955716;
        public static final int view_title_friend = 2131955717;
        public static final int view_title_friend_list = 2131955718;
        public static final int view_title_friend_widget_list = 2131955719;
        public static final int view_title_home_challengeview = 2131955720;
        public static final int view_title_home_challengeview_desc1 = 2131955721;
        public static final int view_title_home_challengeview_desc2 = 2131955722;
        public static final int view_title_home_myroom = 2131955723;
        public static final int view_title_home_widget = 2131955724;
        public static final int view_title_home_widget02 = 2131955725;
        public static final int view_title_inventory = 2131955726;
        public static final int view_title_inventory_category01 = 2131955727;
        public static final int view_title_inventory_category02 = 2131955728;
        public static final int view_title_inventory_category03 = 2131955729;
        public static final int view_title_inventory_category04 = 2131955730;
        public static final int view_title_inventory_category05 = 2131955731;
        public static final int view_title_inventory_category06 = 2131955732;
        public static final int view_title_inventory_category07 = 2131955733;
        public static final int view_title_inventory_itemname = 2131955734;
        public static final int view_title_inventory_itemno = 2131955735;
        public static final int view_title_link_account = 2131955736;
        public static final int view_title_list_ranking = 2131955737;
        public static final int view_title_list_ranking_lastweek = 2131955738;
        public static final int view_title_list_ranking_thismonth = 2131955739;
        public static final int view_title_list_ranking_thisweek = 2131955740;
        public static final int view_title_login_login = 2131955741;
        public static final int view_title_login_mapleid = 2131955742;
        public static final int view_title_maplecharacter = 2131955743;
        public static final int view_title_maplecharacter_lv = 2131955744;
        public static final int view_title_mtheme = 2131955745;
        public static final int view_title_myroom = 2131955746;
        public static final int view_title_myroomhistory = 2131955747;
        public static final int view_title_myroomhistory_friends_aos = 2131955748;
        public static final int view_title_myroonshare = 2131955749;
        public static final int view_title_open_pass_key = 2131955750;
        public static final int view_title_openpasskeycheck = 2131955751;
        public static final int view_title_other = 2131955752;
        public static final int view_title_recommendationfriend = 2131955753;
        public static final int view_title_representativecharacter_selectcharacter = 2131955754;
        public static final int view_title_select_background = 2131955755;
        public static final int view_title_select_friend = 2131955756;
        public static final int view_title_setting_accountmanagement = 2131955757;
        public static final int view_title_setting_animation = 2131955758;
        public static final int view_title_setting_animation_myroom = 2131955759;
        public static final int view_title_setting_animation_widget = 2131955760;
        public static final int view_title_setting_customerservice = 2131955761;
        public static final int view_title_setting_nickname = 2131955762;
        public static final int view_title_setting_representativecharacter = 2131955763;
        public static final int view_title_setting_scopedisclosure = 2131955764;
        public static final int view_title_showmore_footprint = 2131955765;
        public static final int view_title_statistics = 2131955766;
        public static final int view_title_studio = 2131955767;
        public static final int view_title_textbox_edit = 2131955768;
        public static final int view_title_theme_package = 2131955769;
        public static final int view_title_themestudio_comingsoon = 2131955770;
        public static final int view_title_todayinfo = 2131955771;
        public static final int view_title_todo = 2131955772;
        public static final int view_title_userblock_blockedlist = 2131955773;
        public static final int view_title_visit_friends_room = 2131955774;
        public static final int view_title_widget_deco = 2131955775;
        public static final int view_tutorial_description_textbox_default01 = 2131955776;
        public static final int view_tutorial_description_textbox_default02 = 2131955777;
        public static final int view_tutorial_description_textbox_default03 = 2131955778;
        public static final int widget = 2131955779;
        /**
         * These descriptions are numbered 1 to 7, while the xml widget infos use 0 and 2 to 8. The
         * numbers in the two sets of names do not pair up one to one.
         */
        public static final int widget1_description = 2131955780;
        public static final int widget2_description = 2131955781;
        public static final int widget3_description = 2131955782;
        public static final int widget4_description = 2131955783;
        public static final int widget5_description = 2131955784;
        public static final int widget6_description = 2131955785;
        public static final int widget7_description = 2131955786;
        public static final int widget_touch_to_refresh = 2131955787;

        private string() {
        }
    }
}
