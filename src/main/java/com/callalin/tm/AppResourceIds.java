/*
 * Holds int identifiers for packaged resources, one nested holder class per kind: animators,
 * attributes, colours, dimensions, drawables, fonts, view ids, layouts, a menu, mipmaps, raw
 * files, strings, XML files, styleable index tables and styles. Nothing here runs logic or keeps
 * state; apart from the styleable arrays, every member is a static final int with a constant
 * initializer. Such a field is a compile-time constant, so javac copies its number into each class
 * that reads it, and a changed value reaches callers only when they are recompiled. The styleable
 * holder ties back to attr: its arrays repeat attr numbers as literals, and its index constants
 * give positions in those arrays.
 */
package com.callalin.tm;

/**
 * Being final with only a private constructor, the class can't be subclassed or instantiated from
 * outside; callers read values through static paths such as AppResourceIds.color.white, naming the
 * holder and then the field.
 */
public final class AppResourceIds {
    /**
     * Declaring this empty private constructor replaces the implicit public one. No method in the
     * class creates an instance, so none is ever made, and each of the fifteen nested holders
     * repeats the same pattern.
     */
    private AppResourceIds() {}

    /**
     * The nested holder classes have lowercase names, so references read as
     * AppResourceIds.animator.flip_in. Each group uses its own numeric band, and no value appears
     * in more than one group. The bands here are 2130837507 and 2130837508 for animator,
     * 2130772383 to 2130773509 for attr, 2131099648 to 2131100729 for color, 2131165642 to
     * 2131166643 for dimen, and 2131230894 to 2131232287 for drawable.
     */
    public static final class animator {
        /**
         * 2130837507 is 0x7f020003 in hex, and flip_out on the next line is one higher at
         * 2130837508, so the two animator values sit side by side.
         */
        public static final int flip_in = 2130837507;
        public static final int flip_out = 2130837508;

        /**
         * Private so the holder works only as a namespace for its two static constants.
         */
        private animator() {}
    }

    /**
     * The values step by one in places and skip in others, as with 2130772387 then 2130772593.
     * Nothing in this class needs the numbers to be contiguous. Attrs carry type byte 0x01
     * (0x7f01xxxx), the only attr type aapt accepts; public.xml pins each one there.
     */
    public static final class attr {
        /**
         * default_button_enabled to default_button_width take the five consecutive numbers
         * 2130772383 to 2130772387. styleable.MtbDefaultButton repeats exactly these five numbers
         * as literals rather than as references to these fields, so a change to any of them here
         * has to be made in that array as well, since nothing ties the two places together at
         * compile time.
         */
        public static final int default_button_enabled = 2130772383;
        public static final int default_button_height = 2130772384;
        public static final int default_button_style = 2130772385;
        public static final int default_button_text = 2130772386;
        public static final int default_button_width = 2130772387;
        /**
         * 2130772593 is also the single element of styleable.MtbIconButton, where
         * styleable.MtbIconButton_icon_button_style, which is 0, points at it.
         */
        public static final int icon_button_style = 2130772593;
        /**
         * 2130772987 is the single element of styleable.PhotoEditorView, reached through index
         * styleable.PhotoEditorView_photo_src, which is 0.
         */
        public static final int photo_src = 2130772987;
        /**
         * radius, radius_color and radius_width take 2130773028, 2130773029 and 2130773030, the
         * three elements of styleable.RoundImageView in this same order, so index 0 gives radius,
         * 1 gives radius_color and 2 gives radius_width.
         */
        public static final int radius = 2130773028;
        public static final int radius_color = 2130773029;
        public static final int radius_width = 2130773030;
        /**
         * 2130773124 is element 0 of styleable.InAppWidgetLayout, and widget_size's 2130773509 is
         * element 1; the array keeps them in ascending numeric order.
         */
        public static final int show_my_room_btn = 2130773124;
        /**
         * textStrokeColor and textStrokeWidth are camelCase while most names here use underscores;
         * Java names are case-sensitive, so references must match this spelling exactly. Their
         * values 2130773309 and 2130773310 are the two elements of styleable.OutLineTextView.
         */
        public static final int textStrokeColor = 2130773309;
        public static final int textStrokeWidth = 2130773310;
        /**
         * 2130773509 is the largest attr value and the last element of
         * styleable.InAppWidgetLayout.
         */
        public static final int widget_size = 2130773509;

        /**
         * Private so the attr holder can't be instantiated; its members are read only through the
         * class name.
         */
        private attr() {}
    }

    /**
     * Colour identifiers starting at 2131099648, which is 0x7f060000. Names here appear in
     * character-code order, uppercase letters first, then the underscore, then lowercase letters,
     * and the values rise in the same order: A5AEC5 is 2131099648 and a99d57, the first lowercase
     * name, is 2131099659.
     */
    public static final class color {
        /**
         * A5AEC5 holds the smallest colour value, 2131099648; the twelve names from here to a99d57
         * take 2131099648 to 2131099659 with no gaps.
         */
        public static final int A5AEC5 = 2131099648;
        public static final int AC843C = 2131099649;
        /**
         * Basic_585858, Basic_F8F8F8 and Basic_e3e3e3 start with a capital B, so they sort before
         * every lowercase name; the basic_ set further down is a separate group of names with
         * values from 2131099700.
         */
        public static final int Basic_585858 = 2131099650;
        public static final int Basic_F8F8F8 = 2131099651;
        /**
         * Basic_e3e3e3 (2131099652) and basic_e3e3e3 (2131099715) differ only in the case of the
         * first letter; each reference gets its own value, so swapping the case in a caller
         * changes which colour identifier it reads.
         */
        public static final int Basic_e3e3e3 = 2131099652;
        public static final int DF502D = 2131099653;
        public static final int EEF4FC = 2131099654;
        public static final int F8FAC4 = 2131099655;
        public static final int FFAF00 = 2131099656;
        /**
         * A Java identifier can't begin with a digit, so this name begins with an underscore. The
         * underscore's character code lies between uppercase and lowercase letters, which places
         * _41C688 (2131099657) after FFAF00 (2131099656) and before a99d57 (2131099659).
         */
        public static final int _41C688 = 2131099657;
        /**
         * Same leading-underscore rule as _41C688, and it takes the next number, 2131099658.
         */
        public static final int _7e944c = 2131099658;
        public static final int a99d57 = 2131099659;
        /**
         * After a99d57 at 2131099659 the next colour value is 2131099687, so no entry in this
         * holder lies between those two numbers.
         */
        public static final int add_friend_result_error = 2131099687;
        public static final int add_friend_result_ok = 2131099688;
        public static final int alarm_week_toggle_text_color = 2131099689;
        public static final int background_color_f8f8f8 = 2131099692;
        public static final int background_login = 2131099695;
        public static final int background_open_pass_key_view = 2131099698;
        /**
         * The twenty basic_ names run from 2131099700 to 2131099719 with no gaps, one number each
         * in the order shown.
         */
        public static final int basic_242424 = 2131099700;
        public static final int basic_2d2d2d = 2131099701;
        public static final int basic_41C688 = 2131099702;
        public static final int basic_7d7d7d = 2131099703;
        public static final int basic_929292 = 2131099704;
        public static final int basic_93b1ff = 2131099705;
        public static final int basic_979797 = 2131099706;
        /**
         * basic_F94216 keeps an uppercase F; since uppercase letters sort before lowercase ones,
         * it falls between basic_979797 and basic_a191d3, and its value 2131099707 falls between
         * theirs.
         */
        public static final int basic_F94216 = 2131099707;
        public static final int basic_a191d3 = 2131099708;
        public static final int basic_adadad = 2131099709;
        public static final int basic_c3c3c3 = 2131099710;
        public static final int basic_cbb9ff = 2131099711;
        public static final int basic_cfcf88 = 2131099712;
        public static final int basic_d0e8ff = 2131099713;
        public static final int basic_dfdfdf = 2131099714;
        /**
         * This lowercase basic_e3e3e3 is 2131099715, a different number from Basic_e3e3e3 at
         * 2131099652 near the top of the holder.
         */
        public static final int basic_e3e3e3 = 2131099715;
        public static final int basic_eeeeee = 2131099716;
        public static final int basic_f6f6f6 = 2131099717;
        public static final int basic_fedfff = 2131099718;
        public static final int basic_ffffc2 = 2131099719;
        public static final int bg_light_blue = 2131099720;
        /**
         * black is 2131099721 and black_85 is 2131099722; the two names are distinct fields with
         * adjacent values.
         */
        public static final int black = 2131099721;
        public static final int black_85 = 2131099722;
        public static final int blue_cornflower = 2131099724;
        public static final int chip_divider_color = 2131099743;
        public static final int chip_press_color = 2131099744;
        public static final int chip_stroke_color = 2131099745;
        public static final int comment_text_bad_color = 2131099763;
        public static final int common_9a9a9a_round_btn = 2131099764;
        /**
         * common_color, common_default_selected_text and common_default_text take 2131099765 to
         * 2131099767; common_line_view then jumps to 2131099779.
         */
        public static final int common_color = 2131099765;
        public static final int common_default_selected_text = 2131099766;
        public static final int common_default_text = 2131099767;
        /**
         * common_line_view and common_line_view2 are 2131099779 and 2131099780; the trailing digit
         * only distinguishes names and isn't an offset.
         */
        public static final int common_line_view = 2131099779;
        public static final int common_line_view2 = 2131099780;
        public static final int common_list_bg = 2131099781;
        public static final int common_normal_round_btn = 2131099782;
        public static final int complain_text_color = 2131099794;
        public static final int corn_flower_blue = 2131099795;
        public static final int disabled = 2131099838;
        /**
         * color.divider (2131099839) shares its name with id.divider (0x7f0a023a); the holder in
         * the reference decides which number is read, so AppResourceIds.color.divider and
         * AppResourceIds.id.divider are never interchangeable.
         */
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
        /**
         * color.ic_launcher_background is 2131099873; the name is unrelated to
         * drawable.ic_launcher_foreground or the mipmap launcher entries, which live in other
         * holders with their own numbers.
         */
        public static final int ic_launcher_background = 2131099873;
        public static final int login_text_color = 2131099875;
        /**
         * main jumps to 2131100311 from login_text_color's 2131099875, a step of 436; nothing in
         * this holder lies between them.
         */
        public static final int main = 2131100311;
        /**
         * main2 sorts before main_bottom_icon because the digit 2 has a lower character code than
         * the underscore, and the values follow that: main2 is 2131100312, main2_pressed
         * 2131100313, main_bottom_icon 2131100314.
         */
        public static final int main2 = 2131100312;
        public static final int main2_pressed = 2131100313;
        public static final int main_bottom_icon = 2131100314;
        public static final int main_bottom_navigation_view_color_selector = 2131100315;
        public static final int main_bottom_selected_icon = 2131100316;
        /**
         * main_pressed is 2131100317 while main is 2131100311; the five names in between take the
         * numbers between.
         */
        public static final int main_pressed = 2131100317;
        /**
         * The value jumps from 2131100317 to 2131100591 here.
         */
        public static final int nexon_color = 2131100591;
        public static final int progress_bar_color = 2131100622;
        /**
         * purple_200, purple_500 and purple_700 take 2131100623 to 2131100625, one apart.
         */
        public static final int purple_200 = 2131100623;
        public static final int purple_500 = 2131100624;
        public static final int purple_700 = 2131100625;
        public static final int selected_layout_color = 2131100632;
        /**
         * The three selector_catalog_tab_chip names take 2131100633 to 2131100635.
         */
        public static final int selector_catalog_tab_chip = 2131100633;
        public static final int selector_catalog_tab_chip_stroke = 2131100634;
        public static final int selector_catalog_tab_chip_text = 2131100635;
        public static final int splash_statusbar = 2131100636;
        public static final int start_bottom_selected_icon = 2131100637;
        public static final int tab_ripple_color = 2131100644;
        /**
         * teal_200 and teal_700 are 2131100645 and 2131100646, after tab_ripple_color at
         * 2131100644.
         */
        public static final int teal_200 = 2131100645;
        public static final int teal_700 = 2131100646;
        /**
         * The text_color_ names run from 2131100648 to 2131100657 in name order.
         */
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
        /**
         * color.toast_bg is 2131100659; drawable.toast_bg is 0x7f080619, which is 2131232281, so
         * the same field name gives different numbers depending on the holder.
         */
        public static final int toast_bg = 2131100659;
        public static final int toast_text = 2131100660;
        /**
         * transparent (2131100728) and white (2131100729) hold the two largest colour values.
         */
        public static final int transparent = 2131100728;
        public static final int white = 2131100729;

        /**
         * Private so the colour holder can't be instantiated.
         */
        private color() {}
    }

    /**
     * Dimension identifiers. Three sets share the same suffixes, one with a friend_ prefix, one
     * with main_ and one with none, but each set has its own numbers, so a caller can't turn one
     * set's identifier into another's by adding a fixed amount across all of them.
     */
    public static final class dimen {
        /**
         * The 24 friend_ names run without gaps from 2131165642 to 2131165665. Counting from here,
         * friend_size_character_w_h is the twelfth, so its value is 2131165642 + 11 = 2131165653.
         */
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
        /**
         * friend_size_character_w_h, friend_size_character_widget_w_h and its _half variant take
         * 2131165653 to 2131165655; the _half name is its own identifier, not a number derived
         * from the full-size one.
         */
        public static final int friend_size_character_w_h = 2131165653;
        public static final int friend_size_character_widget_w_h = 2131165654;
        public static final int friend_size_character_widget_w_h_half = 2131165655;
        public static final int friend_size_left_bubble_h = 2131165656;
        public static final int friend_size_left_bubble_w = 2131165657;
        public static final int friend_size_left_text_h = 2131165658;
        public static final int friend_size_left_text_w = 2131165659;
        public static final int friend_size_right_bubble_h = 2131165660;
        public static final int friend_size_right_bubble_w = 2131165661;
        public static final int friend_size_right_text_h = 2131165662;
        public static final int friend_size_right_text_w = 2131165663;
        /**
         * friend_textsize_left_text and friend_textsize_right_text, 2131165664 and 2131165665,
         * close the friend_ run.
         */
        public static final int friend_textsize_left_text = 2131165664;
        public static final int friend_textsize_right_text = 2131165665;
        /**
         * gap_default continues right after the friend_ run at 2131165666, because g sorts after
         * f.
         */
        public static final int gap_default = 2131165666;
        public static final int height_bottom_navigation = 2131165667;
        /**
         * The height_ names take 2131165668 to 2131165673 in name order.
         */
        public static final int height_button_login_default = 2131165668;
        public static final int height_main_bottom_shadow = 2131165669;
        public static final int height_main_divider = 2131165670;
        public static final int height_setting_menu = 2131165671;
        public static final int height_setting_title = 2131165672;
        /**
         * height_top_layout at 2131165673 is followed by main_marginright_left_text at 2131166098,
         * a step of 425.
         */
        public static final int height_top_layout = 2131165673;
        /**
         * The main_ names repeat the friend_ suffix order and also step by one, from 2131166098 to
         * 2131166121, so main_size_character_w_h is 2131166098 + 11 = 2131166109: the same
         * position inside its set as the friend_ one, but a different value.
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
        /**
         * main_textsize_right_text, 2131166121, ends the main_ run.
         */
        public static final int main_textsize_right_text = 2131166121;
        /**
         * margin_default is 2131166122, one above the last main_ value.
         */
        public static final int margin_default = 2131166122;
        /**
         * The unprefixed margin names run from 2131166123 to 2131166133. Their size_ and textsize_
         * counterparts sit far away (size_character_w_h is 2131166582), because names starting
         * with n, o and p sort between them, so the two-sets pattern of equal offsets doesn't hold
         * for the unprefixed set.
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
        /**
         * The padding_ names come in horizontal and vertical pairs on adjacent numbers: catalog
         * chips 2131166467 and 2131166468, home list 2131166469 and 2131166470, plain list
         * 2131166471 and 2131166472.
         */
        public static final int padding_catalog_chips_list_horizontal = 2131166467;
        public static final int padding_catalog_chips_list_vertical = 2131166468;
        public static final int padding_home_list_horizontal = 2131166469;
        public static final int padding_home_list_vertical = 2131166470;
        public static final int padding_list_horizontal = 2131166471;
        public static final int padding_list_vertical = 2131166472;
        /**
         * The 21 size_ names run from 2131166580 to 2131166600 without gaps.
         */
        public static final int size_button_default = 2131166580;
        public static final int size_button_large = 2131166581;
        /**
         * size_character_w_h is 2131166582, while friend_size_character_w_h is 2131165653 and
         * main_size_character_w_h is 2131166109.
         */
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
        /**
         * size_standby is 2131166594, between the right-text sizes and size_text_default.
         */
        public static final int size_standby = 2131166594;
        public static final int size_text_default = 2131166595;
        public static final int size_text_title = 2131166596;
        public static final int size_widget = 2131166597;
        public static final int size_widget_large = 2131166598;
        /**
         * size_widget_ring_progress and its _large variant are 2131166599 and 2131166600, after
         * size_widget and size_widget_large at 2131166597 and 2131166598.
         */
        public static final int size_widget_ring_progress = 2131166599;
        public static final int size_widget_ring_progress_large = 2131166600;
        /**
         * text_margin is 2131166627, a step of 27 from the last size_ value.
         */
        public static final int text_margin = 2131166627;
        /**
         * textsize_left_text and textsize_right_text are 2131166628 and 2131166629, next to
         * text_margin rather than next to the other unprefixed margin names.
         */
        public static final int textsize_left_text = 2131166628;
        public static final int textsize_right_text = 2131166629;
        /**
         * width_button_login_default, 2131166643, is the largest dimension value.
         */
        public static final int width_button_login_default = 2131166643;

        /**
         * Private so the dimension holder can't be instantiated.
         */
        private dimen() {}
    }

    /**
     * Drawable identifiers, the largest holder. The first part is written in decimal and the rest
     * in hex; both are the same int values, and the hex part carries on from the decimal one
     * without a break.
     */
    public static final class drawable {
        /**
         * alarm_exit, 2131230894 or 0x7f0800ae, is the smallest drawable value.
         */
        public static final int alarm_exit = 2131230894;
        public static final int alarm_volume_seek_bar = 2131230895;
        public static final int alarm_volume_seek_bar_thumb_24dp = 2131230896;
        public static final int alram_bg_5 = 2131230897;
        /**
         * The four alram_bg_thumbnail_ names take 2131230898 to 2131230901; the bgm_bg_thumbnail_
         * names with the same suffixes are at 2131231097 to 2131231100.
         */
        public static final int alram_bg_thumbnail_01 = 2131230898;
        public static final int alram_bg_thumbnail_02 = 2131230899;
        public static final int alram_bg_thumbnail_03 = 2131230900;
        public static final int alram_bg_thumbnail_04 = 2131230901;
        /**
         * The anim_ names take 2131230903 to 2131230911 with no gaps; 2131230902 belongs to no
         * entry in this holder.
         */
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
         * The background_ names run from 2131230914; 2131230926 lies between
         * background_ececec_radius_8dp at 2131230925 and background_f28928_radius_8dp at
         * 2131230927 and no entry here takes it.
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
        /**
         * background_f8f8f8_oval and its two variants take 2131230928 to 2131230930, one after
         * another in name order.
         */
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
        /**
         * background_radius_white_10dp is 2131230948, after background_greyishbrown95_radius_10dp
         * at 2131230944.
         */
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
         * balloon_basic and balloon_basic_2 are 2131230959 and 2131230960, while
         * img_balloon_basic_2 further down is 2131231828, a separate identifier.
         */
        public static final int balloon_basic = 2131230959;
        public static final int balloon_basic_2 = 2131230960;
        public static final int baseline_share_24 = 2131230962;
        public static final int bg_a5aec5_r_5 = 2131230963;
        public static final int bg_alarm_date = 2131230964;
        public static final int bg_balrog = 2131230965;
        /**
         * The bg_bgm_tab_top_library normal and selected names are 2131230970 and 2131230971.
         */
        public static final int bg_bgm_tab_top_library_normal = 2131230970;
        public static final int bg_bgm_tab_top_library_selected = 2131230971;
        /**
         * bg_black_r_10 and bg_black_r_15 come before bg_black_r_4, because names compare as text
         * and the digit 1 sorts before 4; their values 2131230972 to 2131230977 follow that text
         * order.
         */
        public static final int bg_black_r_10 = 2131230972;
        public static final int bg_black_r_15 = 2131230973;
        public static final int bg_black_r_4 = 2131230974;
        public static final int bg_black_r_5 = 2131230975;
        public static final int bg_black_r_6 = 2131230976;
        public static final int bg_black_r_8 = 2131230977;
        /**
         * The bg_border_square names take 2131230979 to 2131230981.
         */
        public static final int bg_border_square = 2131230979;
        public static final int bg_border_square_7dp = 2131230980;
        public static final int bg_border_square_dashed = 2131230981;
        public static final int bg_color_oval_check_img = 2131230984;
        public static final int bg_color_square = 2131230985;
        public static final int bg_color_square_check_img = 2131230986;
        public static final int bg_complete_tuto = 2131230996;
        public static final int bg_drop_down_menu_character_widget = 2131230999;
        public static final int bg_edit_text_change_id = 2131231001;
        /**
         * bg_edit_text_change_id and the next bg_edit_text entry are 2131231001 and 2131231003,
         * two apart.
         */
        public static final int bg_edit_text_maple_login = 2131231003;
        public static final int bg_efefef_r_5 = 2131231005;
        public static final int bg_eidttext_selector = 2131231006;
        public static final int bg_game_rune = 2131231007;
        public static final int bg_gradation_default = 2131231008;
        public static final int bg_gradation_forturn_btn = 2131231009;
        /**
         * bg_gradation_r_4 comes before bg_gradation_r_8_character_widget and
         * bg_gradation_ranking_this_week; they take 2131231010 to 2131231012.
         */
        public static final int bg_gradation_r_4 = 2131231010;
        public static final int bg_gradation_r_8_character_widget = 2131231011;
        public static final int bg_gradation_ranking_this_week = 2131231012;
        public static final int bg_home_selected_item_outline = 2131231013;
        public static final int bg_main_r_5 = 2131231014;
        /**
         * bg_mini_game_1 is 2131231015; the entry after it is 2131231016.
         */
        public static final int bg_mini_game_1 = 2131231015;
        public static final int bg_mini_game_papulatus = 2131231016;
        public static final int bg_orangemushroom = 2131231019;
        public static final int bg_oval = 2131231020;
        public static final int bg_papulatus_number = 2131231021;
        public static final int bg_popup_bg = 2131231022;
        public static final int bg_progress_txtsize_mtb = 2131231023;
        /**
         * bg_standby_rounded_border jumps to 2131231061 from bg_progress_txtsize_mtb at
         * 2131231023.
         */
        public static final int bg_standby_rounded_border = 2131231061;
        public static final int bg_standby_rounded_border_tablet = 2131231062;
        public static final int bg_standby_selected_rounded_border = 2131231063;
        /**
         * bg_stroke_929292_r_2_black_85 is 2131231067; the next two bg_stroke_ names are
         * 2131231069 and 2131231070.
         */
        public static final int bg_stroke_929292_r_2_black_85 = 2131231067;
        public static final int bg_stroke_item_representative_character_r_10 = 2131231069;
        public static final int bg_stroke_orange_r_10_width_2 = 2131231070;
        public static final int bg_stroke_orange_r_20_width_2 = 2131231071;
        /**
         * The three bg_stroke_white_ names use r12, r15 and r8, so r8 sorts last as text and takes
         * the highest of the three values, 2131231076.
         */
        public static final int bg_stroke_white_r12_solid_tran = 2131231074;
        public static final int bg_stroke_white_r15_solid_tran = 2131231075;
        public static final int bg_stroke_white_r8_solid_tran = 2131231076;
        public static final int bg_time_gradint = 2131231077;
        public static final int bg_top_r_8dp_448ef3 = 2131231079;
        public static final int bg_top_r_8dp_fe8928 = 2131231080;
        public static final int bg_transparent = 2131231081;
        /**
         * bg_wakeup_alarm_empty_gradation and bg_wakeup_alarm_gradation are 2131231086 and
         * 2131231087.
         */
        public static final int bg_wakeup_alarm_empty_gradation = 2131231086;
        public static final int bg_wakeup_alarm_gradation = 2131231087;
        public static final int bg_white_oval = 2131231088;
        public static final int bg_white_r15_top = 2131231089;
        public static final int bg_white_stroke_false_r_10 = 2131231090;
        public static final int bg_white_stroke_main_r_10 = 2131231091;
        public static final int bg_white_stroke_red_r_10 = 2131231092;
        /**
         * The bg_widget_stroke_ names take 2131231093 to 2131231096, so bg_widget_stroke_n equals
         * 2131231092 + n for n from 1 to 4.
         */
        public static final int bg_widget_stroke_1 = 2131231093;
        public static final int bg_widget_stroke_2 = 2131231094;
        public static final int bg_widget_stroke_3 = 2131231095;
        public static final int bg_widget_stroke_4 = 2131231096;
        /**
         * The bgm_bg_thumbnail_ names take 2131231097 to 2131231100.
         */
        public static final int bgm_bg_thumbnail_01 = 2131231097;
        public static final int bgm_bg_thumbnail_02 = 2131231098;
        public static final int bgm_bg_thumbnail_03 = 2131231099;
        public static final int bgm_bg_thumbnail_04 = 2131231100;
        /**
         * bgm_seek_bar and bgm_seek_bar_thumb are 2131231101 and 2131231102.
         */
        public static final int bgm_seek_bar = 2131231101;
        public static final int bgm_seek_bar_thumb = 2131231102;
        public static final int big_bubble = 2131231103;
        public static final int blue_mushroom_gif = 2131231104;
        /**
         * btn_2a4556_r_8dp is 2131231107; names whose next character is a digit sort before btn_a,
         * so these two entries open the btn_ run.
         */
        public static final int btn_2a4556_r_8dp = 2131231107;
        public static final int btn_585858_r5_stroke = 2131231108;
        public static final int btn_alarm_list_item_f8f8f8_r10 = 2131231109;
        public static final int btn_alarm_list_item_r10 = 2131231110;
        /**
         * btn_attack_nomal and btn_attack_press take 2131231111 and 2131231112.
         */
        public static final int btn_attack_nomal = 2131231111;
        public static final int btn_attack_press = 2131231112;
        /**
         * btn_back_common and btn_back_common_pressed are 2131231113 and 2131231114.
         */
        public static final int btn_back_common = 2131231113;
        public static final int btn_back_common_pressed = 2131231114;
        /**
         * The three btn_banner_ names end in _00, _01 and _02 and take 2131231115 to 2131231117.
         */
        public static final int btn_banner_thememaple_studio_00 = 2131231115;
        public static final int btn_banner_thememaple_studio_01 = 2131231116;
        public static final int btn_banner_thememaple_studio_02 = 2131231117;
        public static final int btn_bgselect_thememaple = 2131231118;
        /**
         * The value jumps from 2131231118 to 2131231125 here.
         */
        public static final int btn_clear_gray_thememaple = 2131231125;
        public static final int btn_close_common = 2131231126;
        public static final int btn_close_common_white = 2131231127;
        public static final int btn_close_thememaple_stroke = 2131231128;
        public static final int btn_deco_codi = 2131231129;
        /**
         * btn_disabled_r_5dp and btn_disabled_r_8dp are 2131231130 and 2131231131.
         */
        public static final int btn_disabled_r_5dp = 2131231130;
        public static final int btn_disabled_r_8dp = 2131231131;
        public static final int btn_down_common = 2131231132;
        public static final int btn_downarrow_thememaple = 2131231133;
        public static final int btn_exit_x_img = 2131231134;
        public static final int btn_expansion_5_wiget_mtb = 2131231135;
        /**
         * The btn_friend_add_ and btn_friend_invite_ names take 2131231136 to 2131231140, sorted
         * by the text after btn_friend_.
         */
        public static final int btn_friend_add_addressbook = 2131231136;
        public static final int btn_friend_add_common = 2131231137;
        public static final int btn_friend_add_common_w = 2131231138;
        public static final int btn_friend_invite_addressbook = 2131231139;
        public static final int btn_friend_invite_common = 2131231140;
        public static final int btn_gray_r100_stroke = 2131231141;
        /**
         * btn_main2_r_8dp is 2131231143 and sorts ahead of the btn_main_ names because 2 has a
         * lower character code than the underscore.
         */
        public static final int btn_main2_r_8dp = 2131231143;
        public static final int btn_main_disabled_r_8dp = 2131231144;
        /**
         * btn_main_r_10dp comes before btn_main_r_5dp and btn_main_r_7dp because names compare as
         * text; the values follow, 2131231145 to 2131231149.
         */
        public static final int btn_main_r_10dp = 2131231145;
        public static final int btn_main_r_5dp = 2131231146;
        public static final int btn_main_r_7dp = 2131231147;
        public static final int btn_main_r_8dp = 2131231148;
        public static final int btn_main_r_8dp_selector = 2131231149;
        public static final int btn_malpe_link_common = 2131231150;
        public static final int btn_mini_game_balrog_ctrl = 2131231151;
        public static final int btn_more_thememaple = 2131231152;

        public static final int btn_more_thememaple_gray = 2131231153;
        /**
         * The btn_mtb_default_ names take 2131231154 to 2131231159.
         */
        public static final int btn_mtb_default_blue = 2131231154;
        public static final int btn_mtb_default_blue_outline = 2131231155;
        public static final int btn_mtb_default_gray_outline = 2131231156;
        public static final int btn_mtb_default_gray_outline_radius5 = 2131231157;
        public static final int btn_mtb_default_orange = 2131231158;
        public static final int btn_mtb_default_orange_outline = 2131231159;
        public static final int btn_mypicture_thememaple = 2131231160;
        /**
         * btn_openpass_d and btn_openpass_n are 2131231161 and 2131231162.
         */
        public static final int btn_openpass_d = 2131231161;
        public static final int btn_openpass_n = 2131231162;
        public static final int btn_openpasskey_r_fff0d1_5dp = 2131231163;
        public static final int btn_orange_r5_stroke = 2131231164;
        public static final int btn_orange_r5_stroke_solid_white = 2131231165;
        public static final int btn_outline_r_7dp = 2131231166;
        public static final int btn_package_theme_list_08 = 2131231167;
        /**
         * The btn_page_ names take 2131231168 to 2131231170.
         */
        public static final int btn_page_left_gray_20_mtb = 2131231168;
        public static final int btn_page_next = 2131231169;
        public static final int btn_page_right_gray_20_mtb = 2131231170;
        public static final int btn_pdf_view_detail = 2131231171;
        /**
         * btn_ranking_nomal_mtb is 2131231176, and the three btn_ranking_number_ names follow at
         * 2131231177 to 2131231179.
         */
        public static final int btn_ranking_nomal_mtb = 2131231176;
        public static final int btn_ranking_number_1_mtb = 2131231177;
        public static final int btn_ranking_number_2_mtb = 2131231178;
        public static final int btn_ranking_number_3_mtb = 2131231179;
        public static final int btn_reset_thememaple = 2131231180;
        /**
         * The btn_round_ state names take 2131231181 to 2131231183.
         */
        public static final int btn_round_5e7bcb_state = 2131231181;
        public static final int btn_round_9a9a9a_state = 2131231182;
        public static final int btn_round_normal_state = 2131231183;
        /**
         * btn_save_common, its _n and its _n_presssed variants take 2131231184 to 2131231186.
         */
        public static final int btn_save_common = 2131231184;
        public static final int btn_save_common_n = 2131231185;
        public static final int btn_save_common_n_presssed = 2131231186;
        /**
         * The four btn_send names take 2131231187 to 2131231190.
         */
        public static final int btn_send = 2131231187;
        public static final int btn_send_active = 2131231188;
        public static final int btn_send_enabled = 2131231189;
        public static final int btn_send_press = 2131231190;
        public static final int btn_serch_s_disable_thememaple = 2131231191;
        public static final int btn_serch_s_thememaple = 2131231192;
        public static final int btn_setting_common = 2131231193;
        /**
         * The btn_shere_common trio takes 2131231194 to 2131231196; two further btn_shere_ names
         * follow at 2131231197 and 2131231198.
         */
        public static final int btn_shere_common = 2131231194;
        public static final int btn_shere_common_n = 2131231195;
        public static final int btn_shere_common_n_pressed = 2131231196;
        public static final int btn_shere_thememaple_stroke = 2131231197;
        public static final int btn_shere_view_detail = 2131231198;
        /**
         * The value jumps from 2131231198 to 2131231201 here.
         */
        public static final int btn_sticker_thememaple = 2131231201;
        public static final int btn_tran_r8_stroke = 2131231202;
        public static final int btn_white_circle = 2131231203;
        /**
         * ch_wiget_ballon_00 (2131231204) and check_unselected (2131231205) are the two ch names.
         */
        public static final int ch_wiget_ballon_00 = 2131231204;
        public static final int check_unselected = 2131231205;
        public static final int corporate_nexon_ci = 2131231250;
        /**
         * custom_thumb and custom_track are 2131231251 and 2131231252.
         */
        public static final int custom_thumb = 2131231251;
        public static final int custom_track = 2131231252;
        /**
         * down_arr and down_arr_success are 2131231259 and 2131231260; left_arr, right_arr and
         * up_arr pairs follow the same pattern further down, each pair with its own values.
         */
        public static final int down_arr = 2131231259;
        public static final int down_arr_success = 2131231260;
        public static final int edittext_cursor_drawable = 2131231261;
        /**
         * The eff_attack_ names take 2131231262 to 2131231266, so eff_attack_n equals 2131231261 +
         * n for n from 1 to 5.
         */
        public static final int eff_attack_1 = 2131231262;
        public static final int eff_attack_2 = 2131231263;
        public static final int eff_attack_3 = 2131231264;
        public static final int eff_attack_4 = 2131231265;
        public static final int eff_attack_5 = 2131231266;
        /**
         * eff_font_10_0, eff_font_12_0 and eff_font_8_0 take 2131231267, 2131231268 and
         * 2131231269. Names compare as text, where 1 sorts before 8, so the 8 entry gets the
         * highest value; the eff_font_user_ trio repeats the pattern at 2131231270 to 2131231272.
         */
        public static final int eff_font_10_0 = 2131231267;
        public static final int eff_font_12_0 = 2131231268;
        public static final int eff_font_8_0 = 2131231269;
        public static final int eff_font_user_10 = 2131231270;
        public static final int eff_font_user_12 = 2131231271;
        public static final int eff_font_user_8 = 2131231272;
        /**
         * error_ic_default and error_ic_default_ok are 2131231273 and 2131231274.
         */
        public static final int error_ic_default = 2131231273;
        public static final int error_ic_default_ok = 2131231274;
        /**
         * The value jumps from 2131231274 to 2131231360 here.
         */
        public static final int green_mushroom_gif = 2131231360;
        public static final int group_character = 2131231361;
        public static final int ic_account = 2131231362;
        /**
         * The ten ic_alarm_ names run from 2131231396 to 2131231405 with no gaps.
         */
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
        /**
         * ic_back_disabled_common, ic_back_enabled_common and ic_back_pressed_common take
         * 2131231416 to 2131231418; the ic_close_, ic_next_ and ic_refresh_ triples below also
         * take three consecutive numbers each.
         */
        public static final int ic_back_disabled_common = 2131231416;
        public static final int ic_back_enabled_common = 2131231417;
        public static final int ic_back_pressed_common = 2131231418;
        /**
         * The nine ic_bgm_ names take 2131231509 to 2131231517, a jump of 91 from
         * ic_back_pressed_common.
         */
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
        /**
         * ic_btn_check_selected and ic_btn_check_unselected are 2131231519 and 2131231520.
         */
        public static final int ic_btn_check_selected = 2131231519;
        public static final int ic_btn_check_unselected = 2131231520;
        public static final int ic_camera_orange = 2131231527;
        public static final int ic_check = 2131231528;
        public static final int ic_close_585858 = 2131231544;
        /**
         * The ic_close_ triple takes 2131231546 to 2131231548; ic_close_585858 sits at 2131231544.
         */
        public static final int ic_close_disabled_common = 2131231546;
        public static final int ic_close_enabled_common = 2131231547;
        public static final int ic_close_pressed_common = 2131231548;
        public static final int ic_clothes_stroke17 = 2131231549;
        public static final int ic_divide = 2131231580;
        public static final int ic_fill_star_bgm_favor = 2131231581;
        /**
         * ic_flip_left and ic_flip_right are 2131231582 and 2131231583.
         */
        public static final int ic_flip_left = 2131231582;
        public static final int ic_flip_right = 2131231583;
        public static final int ic_friend = 2131231584;
        /**
         * ic_game_card_00 to ic_game_card_03 take 2131231585 to 2131231588, so ic_game_card_0n
         * equals 2131231585 + n; the _bad and _perfect names follow at 2131231589 and 2131231590.
         */
        public static final int ic_game_card_00 = 2131231585;
        public static final int ic_game_card_01 = 2131231586;
        public static final int ic_game_card_02 = 2131231587;
        public static final int ic_game_card_03 = 2131231588;
        public static final int ic_game_card_bad = 2131231589;
        public static final int ic_game_card_perfect = 2131231590;
        public static final int ic_gift = 2131231591;
        public static final int ic_launcher_foreground = 2131231593;
        /**
         * The ic_line_ names take 2131231594 to 2131231602.
         */
        public static final int ic_line_24_more_vertical = 2131231594;
        public static final int ic_line_24_more_vertical_gray = 2131231595;
        public static final int ic_line_24_visit = 2131231596;
        public static final int ic_line_chevron_right = 2131231597;
        public static final int ic_line_close = 2131231598;
        public static final int ic_line_gamepreview = 2131231599;
        public static final int ic_line_report = 2131231600;
        public static final int ic_line_smaill = 2131231601;
        /**
         * ic_line_smaill__2_ contains a double underscore and a trailing one; it's an ordinary
         * Java name, distinct from ic_line_smaill at 2131231601, and holds 2131231602.
         */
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
        /**
         * The ic_next_ triple takes 2131231629 to 2131231631; ic_next alone is 2131231628.
         */
        public static final int ic_next_disabled_common = 2131231629;
        public static final int ic_next_enabled_common = 2131231630;
        public static final int ic_next_pressed_common = 2131231631;
        /**
         * ic_pause and ic_pause_selected are 2131231634 and 2131231635; ic_play and
         * ic_play_selected are 2131231644 and 2131231645.
         */
        public static final int ic_pause = 2131231634;
        public static final int ic_pause_selected = 2131231635;
        public static final int ic_play = 2131231644;
        public static final int ic_play_selected = 2131231645;
        public static final int ic_plus = 2131231647;
        public static final int ic_plus_stroke_dash = 2131231648;
        public static final int ic_refresh = 2131231662;
        /**
         * The ic_refresh_ triple takes 2131231663 to 2131231665, one above ic_refresh at
         * 2131231662.
         */
        public static final int ic_refresh_disabled_common = 2131231663;
        public static final int ic_refresh_enabled_common = 2131231664;
        public static final int ic_refresh_pressed_common = 2131231665;
        public static final int ic_repair = 2131231666;
        /**
         * ic_represent_mark_n and ic_represent_mark_s are 2131231667 and 2131231668.
         */
        public static final int ic_represent_mark_n = 2131231667;
        public static final int ic_represent_mark_s = 2131231668;
        public static final int ic_rune = 2131231669;
        /**
         * ic_server_00 to ic_server_13 take 2131231671 to 2131231684, so ic_server_n equals
         * 2131231671 + n for n from 0 to 13.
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
        /**
         * ic_server_17 is 2131231685, one above ic_server_13: the number in the name isn't an
         * offset, since no name in between ends in 14, 15 or 16.
         */
        public static final int ic_server_17 = 2131231685;
        /**
         * ic_share_disabled_common and ic_share_enabled_common are 2131231688 and 2131231689, but
         * ic_share_pressed_common is 2131231700, eleven higher; unlike the back, close, next and
         * refresh triples, these three values aren't consecutive.
         */
        public static final int ic_share_disabled_common = 2131231688;
        public static final int ic_share_enabled_common = 2131231689;
        public static final int ic_share_pressed_common = 2131231700;
        /**
         * ic_sort_bgm and ic_sort_bgm_list are 2131231712 and 2131231713.
         */
        public static final int ic_sort_bgm = 2131231712;
        public static final int ic_sort_bgm_list = 2131231713;
        /**
         * ic_storagebox and ic_storagebox_black are 2131231726 and 2131231727.
         */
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
        /**
         * The icon_ names start at 2131231749; icon sorts after ic_ entries because o comes after
         * the underscore in character order.
         */
        public static final int icon_account_write = 2131231749;
        public static final int icon_alarm = 2131231750;
        public static final int icon_authority_alarm_thememaple = 2131231751;
        /**
         * The three icon_authority_ names take 2131231751 to 2131231753.
         */
        public static final int icon_authority_camera_thememaple = 2131231752;
        public static final int icon_authority_picture_thememaple = 2131231753;
        public static final int icon_edit = 2131231755;
        public static final int icon_emoji_fire_mtb = 2131231756;
        public static final int icon_emoji_more = 2131231757;
        public static final int icon_fill_home_17 = 2131231758;
        public static final int icon_fill_lock = 2131231759;
        public static final int icon_footprint = 2131231760;
        /**
         * icon_help and its variants take 2131231761 to 2131231764 in name order.
         */
        public static final int icon_help = 2131231761;
        public static final int icon_help_thememapel = 2131231762;
        public static final int icon_help_thememapel_title = 2131231763;
        public static final int icon_help_thememaple = 2131231764;
        public static final int icon_home_thememaple_navigation_off = 2131231765;
        public static final int icon_library_list = 2131231766;
        public static final int icon_line_clothes = 2131231767;
        public static final int icon_line_share = 2131231768;
        public static final int icon_line_widget = 2131231769;
        public static final int icon_minigame_thumbnail_random = 2131231770;
        /**
         * icon_minus_txtsize_mtb is 2131231771; icon_plus_txtsize_mtb and its white variant are
         * 2131231777 and 2131231778.
         */
        public static final int icon_minus_txtsize_mtb = 2131231771;
        public static final int icon_music = 2131231772;
        /**
         * icon_page_next and icon_page_next2 are 2131231773 and 2131231774.
         */
        public static final int icon_page_next = 2131231773;
        public static final int icon_page_next2 = 2131231774;
        public static final int icon_papulatus_piece = 2131231775;
        public static final int icon_play_on = 2131231776;
        public static final int icon_plus_txtsize_mtb = 2131231777;
        public static final int icon_plus_txtsize_white_mtb = 2131231778;
        /**
         * icon_position_1 to icon_position_3 take 2131231779 to 2131231781.
         */
        public static final int icon_position_1 = 2131231779;
        public static final int icon_position_2 = 2131231780;
        public static final int icon_position_3 = 2131231781;
        /**
         * The three icon_random_ names take 2131231782 to 2131231784.
         */
        public static final int icon_random_followers = 2131231782;
        public static final int icon_random_friend = 2131231783;
        public static final int icon_random_recommend = 2131231784;
        public static final int icon_sever_thememaple_severname = 2131231785;
        public static final int icon_stopwatch = 2131231786;
        /**
         * icon_tag_01 to icon_tag_13 run without gaps from 2131231787 to 2131231799, so icon_tag_n
         * equals 2131231786 + n.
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
        /**
         * The three icon_thememaple_navigation_ names take 2131231800 to 2131231802.
         */
        public static final int icon_thememaple_navigation_alarm = 2131231800;
        public static final int icon_thememaple_navigation_music = 2131231801;
        public static final int icon_thememaple_navigation_theme = 2131231802;
        public static final int icon_volume = 2131231803;
        public static final int icon_wake_up = 2131231804;
        /**
         * icon_warning_mtb and the next icon_warning name are 2131231805 and 2131231806.
         */
        public static final int icon_warning_mtb = 2131231805;
        public static final int icon_warning_thememaple = 2131231806;
        /**
         * icon_widget_message_l_1, l_10 and l_2 take 2131231807, 2131231808 and 2131231809,
         * because names compare as text and 10 sorts before 2. For n from 2 to 9, l_n is
         * 2131231807 + n, so l_2 is l_1 + 2 and l_10 is l_1 + 1.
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
         * The r_ names repeat the l_ pattern ten numbers higher: r_1 is 2131231817, r_10 is
         * 2131231818 and r_9 is 2131231826.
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
        /**
         * img_balloon_basic_2 is 2131231828 and opens the img_ run.
         */
        public static final int img_balloon_basic_2 = 2131231828;
        /**
         * The three img_bead_ names take 2131231829 to 2131231831.
         */
        public static final int img_bead_bottom = 2131231829;
        public static final int img_bead_glow = 2131231830;
        public static final int img_bead_nomal = 2131231831;
        /**
         * img_bgm_default_thumb and the two img_bgm_player_ names take 2131231832 to 2131231834.
         */
        public static final int img_bgm_default_thumb = 2131231832;
        public static final int img_bgm_player_pause = 2131231833;
        public static final int img_bgm_player_play = 2131231834;
        public static final int img_bi_maplethemebox = 2131231835;
        public static final int img_bi_maplethemebox_widget = 2131231836;
        /**
         * img_card_perfect_1 is 2131231837, a separate identifier from ic_game_card_perfect at
         * 2131231590.
         */
        public static final int img_card_perfect_1 = 2131231837;
        public static final int img_ch_empty = 2131231838;
        public static final int img_character_none = 2131231839;
        public static final int img_check_b = 2131231840;
        public static final int img_favorite = 2131231841;
        /**
         * img_fortune_card and img_fortune_card_glow are 2131231842 and 2131231843;
         * img_mini_fortune_card is 2131231857.
         */
        public static final int img_fortune_card = 2131231842;
        public static final int img_fortune_card_glow = 2131231843;
        public static final int img_frame_thememaple = 2131231844;
        public static final int img_friend_none = 2131231845;
        public static final int img_home_banner_guide = 2131231846;
        public static final int img_home_selected_item_outline = 2131231847;
        public static final int img_is = 2131231848;
        /**
         * The value jumps from 2131231848 to 2131231852 here.
         */
        public static final int img_maple_theme_standby = 2131231852;
        public static final int img_maple_theme_theme_studio = 2131231853;
        public static final int img_mark_catalogue_new = 2131231854;
        public static final int img_mark_maplestory_codi = 2131231855;
        public static final int img_mark_thememaple_codi = 2131231856;
        public static final int img_mini_fortune_card = 2131231857;
        /**
         * img_minigame_thumbnail_00 to img_minigame_thumbnail_06 take 2131231858 to 2131231864, so
         * img_minigame_thumbnail_0n equals 2131231858 + n; minigame_thumbnail_07, without the img_
         * prefix, is 0x7f080516 or 2131232022, far from this run.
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
        /**
         * img_npc_cassandra1 and img_npc_cassandra2 are 2131231871 and 2131231872.
         */
        public static final int img_npc_cassandra1 = 2131231871;
        public static final int img_npc_cassandra2 = 2131231872;
        /**
         * img_number_papul_blue_00_ to _09_ take 2131231873 to 2131231882, so blue_0n_ equals
         * 2131231873 + n; for example blue_05_ is 2131231878.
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
        /**
         * img_number_papul_red_00_ to _09_ take 2131231883 to 2131231892, each ten above the blue
         * name with the same digit; red_07_ is 2131231883 + 7 = 2131231890.
         */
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
        /**
         * The four img_papulatus_ names take 2131231894 to 2131231897.
         */
        public static final int img_papulatus_ch_hit_02 = 2131231894;
        public static final int img_papulatus_monster_stand_01_1 = 2131231895;
        public static final int img_papulatus_piece = 2131231896;
        public static final int img_papulatus_seekbar_bg = 2131231897;
        /**
         * img_pc_walk_0 to img_pc_walk_3 take 2131231898 to 2131231901, so img_pc_walk_n equals
         * 2131231898 + n.
         */
        public static final int img_pc_walk_0 = 2131231898;
        public static final int img_pc_walk_1 = 2131231899;
        public static final int img_pc_walk_2 = 2131231900;
        public static final int img_pc_walk_3 = 2131231901;
        /**
         * img_pinkbeen_face and its _search variant are 2131231902 and 2131231903.
         */
        public static final int img_pinkbeen_face = 2131231902;
        public static final int img_pinkbeen_face_search = 2131231903;
        public static final int img_question = 2131231904;
        /**
         * img_red_screen2 is 2131231905 and img_screen_red_1 is 2131231906; the two names are
         * ordered as text, not by their trailing digits.
         */
        public static final int img_red_screen2 = 2131231905;
        public static final int img_screen_red_1 = 2131231906;
        public static final int img_scroll_gradient = 2131231907;
        public static final int img_seekbar_thumb = 2131231909;
        public static final int img_shake = 2131231910;
        public static final int img_splash_thememaple_kr = 2131231911;
        public static final int img_stairs = 2131231912;
        public static final int img_tuto_alram = 2131231913;
        /**
         * img_tuto_tap_info_1 to _3 take 2131231914 to 2131231916, after img_tuto_alram at
         * 2131231913.
         */
        public static final int img_tuto_tap_info_1 = 2131231914;
        public static final int img_tuto_tap_info_2 = 2131231915;
        public static final int img_tuto_tap_info_3 = 2131231916;
        public static final int img_wakeup = 2131231917;
        public static final int img_watch_aos = 2131231918;
        /**
         * The img_widget02_ names take 2131231919 to 2131231922 and sort before img_widget_00_ at
         * 2131231923, because 0 has a lower character code than the underscore.
         */
        public static final int img_widget02_thememaple_heart = 2131231919;
        public static final int img_widget02_thememaple_shine_l = 2131231920;
        public static final int img_widget02_thememaple_shine_r = 2131231921;
        public static final int img_widget02_thememaple_slime = 2131231922;
        public static final int img_widget_00_thememaple_heart = 2131231923;
        public static final int img_widget_03_thememaple_bgdeco = 2131231924;
        /**
         * img_widget_03_ charge_0 to charge_4 take 2131231925 to 2131231929, so charge_n equals
         * 2131231925 + n.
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
        /**
         * The four img_widget_06_ names take 2131231934 to 2131231937.
         */
        public static final int img_widget_06_thememaple_basic = 2131231934;
        public static final int img_widget_06_thememaple_charge = 2131231935;
        public static final int img_widget_06_thememaple_high = 2131231936;
        public static final int img_widget_06_thememaple_low = 2131231937;
        public static final int img_widget_07_thememaple_mushroom = 2131231938;
        /**
         * img_widget_app_bg_150 and img_widget_app_bg_150_1 are 2131231939 and 2131231940.
         */
        public static final int img_widget_app_bg_150 = 2131231939;
        public static final int img_widget_app_bg_150_1 = 2131231940;
        /**
         * The preview names go _00, _02, _03 up to _08, yet the values 2131231941 to 2131231948
         * are consecutive, so _02 is _00 + 1 and _08 is _00 + 7: the suffix isn't an offset.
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
        /**
         * The four indicator_dot_default names take 2131231951 to 2131231954, the two
         * indicator_dot_selected names 2131231955 and 2131231956, and the three indicator_selector
         * names 2131231957 to 2131231959.
         */
        public static final int indicator_dot_default = 2131231951;
        public static final int indicator_dot_default_kakao_detail = 2131231952;
        public static final int indicator_dot_default_tutorial = 2131231953;
        public static final int indicator_dot_default_tutorial_d9d9d9 = 2131231954;
        public static final int indicator_dot_selected = 2131231955;
        public static final int indicator_dot_selected_kakao_detail = 2131231956;
        public static final int indicator_selector = 2131231957;
        public static final int indicator_selector_kakao_detail = 2131231958;
        public static final int indicator_selector_tutorial = 2131231959;
        /**
         * left_arr and left_arr_success are 2131231961 and 2131231962.
         */
        public static final int left_arr = 2131231961;
        public static final int left_arr_success = 2131231962;
        /**
         * The three logo_ names here take 2131231965 to 2131231967, the last decimal values in
         * this holder.
         */
        public static final int logo_apple_img = 2131231965;
        public static final int logo_facebook_img = 2131231966;
        public static final int logo_google_img = 2131231967;

        /**
         * From here on the values are in hex: 0x7f0804e0 is 2131231968, one above 2131231967 just
         * before, so the change of notation keeps the run unbroken.
         */
        public static final int logo_naver_img = 0x7f0804e0;
        /**
         * 0x7f0804e1 is 2131231969; the next entry jumps to 0x7f0804ed.
         */
        public static final int logo_thememaple = 0x7f0804e1;
        /**
         * m_dead_0 is 0x7f0804ed; m_stand1_0 to _2 take 0x7f0804ee to 0x7f0804f0, and m_swing01_0
         * to _6 take 0x7f0804f1 to 0x7f0804f7.
         */
        public static final int m_dead_0 = 0x7f0804ed;
        public static final int m_stand1_0 = 0x7f0804ee;
        public static final int m_stand1_1 = 0x7f0804ef;
        public static final int m_stand1_2 = 0x7f0804f0;
        /**
         * m_swing01_n equals 0x7f0804f1 + n for n from 0 to 6, so m_swing01_6 is 0x7f0804f7.
         */
        public static final int m_swing01_0 = 0x7f0804f1;
        public static final int m_swing01_1 = 0x7f0804f2;
        public static final int m_swing01_2 = 0x7f0804f3;
        public static final int m_swing01_3 = 0x7f0804f4;
        public static final int m_swing01_4 = 0x7f0804f5;
        public static final int m_swing01_5 = 0x7f0804f6;
        public static final int m_swing01_6 = 0x7f0804f7;
        /**
         * m_tomb is 0x7f0804f8, which is 2131231992.
         */
        public static final int m_tomb = 0x7f0804f8;
        /**
         * 0x7f080515 is 2131232021, 29 above m_tomb's 2131231992.
         */
        public static final int mini_game_exit_balrog = 0x7f080515;
        /**
         * 0x7f080516 is 2131232022; it sorts after mini_game_ because the name starts with minig,
         * and g sorts after the underscore in mini_.
         */
        public static final int minigame_thumbnail_07 = 0x7f080516;
        /**
         * mob_attack3_0 to _6 take 0x7f080517 to 0x7f08051d, so mob_attack3_n equals 0x7f080517 +
         * n.
         */
        public static final int mob_attack3_0 = 0x7f080517;
        public static final int mob_attack3_1 = 0x7f080518;
        public static final int mob_attack3_2 = 0x7f080519;
        public static final int mob_attack3_3 = 0x7f08051a;
        public static final int mob_attack3_4 = 0x7f08051b;
        public static final int mob_attack3_5 = 0x7f08051c;
        public static final int mob_attack3_6 = 0x7f08051d;
        /**
         * mob_die1_0 to _2 take 0x7f08051e to 0x7f080520, mob_hit1_0 is 0x7f080521, and
         * mob_stand_0 and _1 are 0x7f080522 and 0x7f080523.
         */
        public static final int mob_die1_0 = 0x7f08051e;
        public static final int mob_die1_1 = 0x7f08051f;
        public static final int mob_die1_2 = 0x7f080520;
        public static final int mob_hit1_0 = 0x7f080521;
        public static final int mob_stand_0 = 0x7f080522;
        public static final int mob_stand_1 = 0x7f080523;
        /**
         * number_pad_0 has a single digit and the next nine have two, but since number_pad_0 is a
         * prefix of number_pad_01 it still sorts first. The ten values run from 0x7f080584 to
         * 0x7f08058d, so number_pad_07 is 0x7f080584 + 7 = 0x7f08058b.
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
         * The two number_pad_ word entries follow the digits at 0x7f08058e and 0x7f08058f.
         */
        public static final int number_pad_cancle = 0x7f08058e;
        public static final int number_pad_check = 0x7f08058f;
        /**
         * orange_mushroom_gif is 0x7f080595, six above the last number_pad_ value.
         */
        public static final int orange_mushroom_gif = 0x7f080595;
        public static final int overlay_select_orange_turorial_character = 0x7f08059b;
        /**
         * papul_attack_01 to _15 take 0x7f08059c to 0x7f0805aa, so papul_attack_n equals
         * 0x7f08059b + n; papul_attack_15 is 0x7f08059b + 15 = 0x7f0805aa.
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
         * papul_ch_hit_01 to _06 take 0x7f0805ab to 0x7f0805b0, continuing straight on from
         * papul_attack_15.
         */
        public static final int papul_ch_hit_01 = 0x7f0805ab;
        public static final int papul_ch_hit_02 = 0x7f0805ac;
        public static final int papul_ch_hit_03 = 0x7f0805ad;
        public static final int papul_ch_hit_04 = 0x7f0805ae;
        public static final int papul_ch_hit_05 = 0x7f0805af;
        public static final int papul_ch_hit_06 = 0x7f0805b0;
        /**
         * papul_die_01 to _04 take 0x7f0805b1 to 0x7f0805b4, and papul_hit is 0x7f0805b5.
         */
        public static final int papul_die_01 = 0x7f0805b1;
        public static final int papul_die_02 = 0x7f0805b2;
        public static final int papul_die_03 = 0x7f0805b3;
        public static final int papul_die_04 = 0x7f0805b4;
        public static final int papul_hit = 0x7f0805b5;
        /**
         * papul_skill_01 to _15 take 0x7f0805b6 to 0x7f0805c4, so papul_skill_n equals 0x7f0805b5
         * + n.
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
         * papul_stand_01 to _06 take 0x7f0805c5 to 0x7f0805ca; the next name starting with papul,
         * papulatus_seekbar, follows at 0x7f0805cb.
         */
        public static final int papul_stand_01 = 0x7f0805c5;
        public static final int papul_stand_02 = 0x7f0805c6;
        public static final int papul_stand_03 = 0x7f0805c7;
        public static final int papul_stand_04 = 0x7f0805c8;
        public static final int papul_stand_05 = 0x7f0805c9;
        public static final int papul_stand_06 = 0x7f0805ca;
        public static final int papulatus_seekbar = 0x7f0805cb;
        public static final int placeholder_avatar_silhouette = 0x7f0805cc;
        /**
         * progreesbar_hp is 0x7f0805cf and sorts before progress_ because e comes before s in
         * character order.
         */
        public static final int progreesbar_hp = 0x7f0805cf;
        /**
         * The six progress_circle_ names take 0x7f0805d0 to 0x7f0805d5.
         */
        public static final int progress_circle_background = 0x7f0805d0;
        public static final int progress_circle_background_standby = 0x7f0805d1;
        public static final int progress_circle_outer = 0x7f0805d2;
        public static final int progress_circle_outer_low = 0x7f0805d3;
        public static final int progress_circle_outer_low_standby = 0x7f0805d4;
        public static final int progress_circle_outer_standby = 0x7f0805d5;
        /**
         * progressbar_minigame and progressbar_populatus are 0x7f0805d6 and 0x7f0805d7.
         */
        public static final int progressbar_minigame = 0x7f0805d6;
        public static final int progressbar_populatus = 0x7f0805d7;
        /**
         * The three radio_button_ names take 0x7f0805d8 to 0x7f0805da.
         */
        public static final int radio_button_checked_orange = 0x7f0805d8;
        public static final int radio_button_checked_orange_check = 0x7f0805d9;
        public static final int radio_button_unchecked = 0x7f0805da;
        /**
         * 0x7f080620 is 2131232288, and the next entry drops back to 0x7f0805db, so declaration
         * order and numeric order part here. This name and rectangle_920_1 (0x7f080621), together
         * with rp_bottomad (0x7f080622, which is 2131232290), hold the three largest drawable
         * values, above view_inapp_progressbar_common's 0x7f08061f, which is 2131232287. Java
         * places no order on these constants, and callers reach them only by name.
         */
        public static final int rectangle_919_1 = 0x7f080620;
        public static final int rectangle_920_1 = 0x7f080621;
        /**
         * refresh_50 at 0x7f0805db picks up right after radio_button_unchecked's 0x7f0805da, two
         * declarations earlier.
         */
        public static final int refresh_50 = 0x7f0805db;
        /**
         * right_arr and right_arr_success are 0x7f0805dc and 0x7f0805dd; the next ripple_ entry
         * starts at 0x7f0805df.
         */
        public static final int right_arr = 0x7f0805dc;
        public static final int right_arr_success = 0x7f0805dd;
        /**
         * The two ripple_drop_down_menu_ names are 0x7f0805df and 0x7f0805e0.
         */
        public static final int ripple_drop_down_menu_character_widget_bottom = 0x7f0805df;
        public static final int ripple_drop_down_menu_character_widget_top = 0x7f0805e0;
        /**
         * The three ripple_effect_circle names take 0x7f0805e1 to 0x7f0805e3, and the four
         * ripple_effect_default names 0x7f0805e4 to 0x7f0805e7.
         */
        public static final int ripple_effect_circle = 0x7f0805e1;
        public static final int ripple_effect_circle_dark = 0x7f0805e2;
        public static final int ripple_effect_circle_stroke_1dp = 0x7f0805e3;
        public static final int ripple_effect_default = 0x7f0805e4;
        public static final int ripple_effect_default_r10dp = 0x7f0805e5;
        public static final int ripple_effect_default_r5dp = 0x7f0805e6;
        public static final int ripple_effect_default_r7dp = 0x7f0805e7;
        /**
         * 0x7f080622 is 2131232290, the largest drawable value, declared among ripple entries that
         * are all below 0x7f080600; the next line resumes at 0x7f0805e8, one above
         * ripple_effect_default_r7dp.
         */
        public static final int rp_bottomad = 0x7f080622;
        /**
         * ripple_effect_number_pad_00 to _09 take 0x7f0805e8 to 0x7f0805f1, so
         * ripple_effect_number_pad_0n equals 0x7f0805e8 + n; the cancel and check entries follow
         * at 0x7f0805f2 and 0x7f0805f3.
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
        /**
         * ripple_effect_r_10, r_100 and r_10_stroke_1 take 0x7f0805f4 to 0x7f0805f6, before r_2 at
         * 0x7f0805f7: the digit 0 sorts before the underscore, and 1 before 2.
         */
        public static final int ripple_effect_r_10 = 0x7f0805f4;
        public static final int ripple_effect_r_100 = 0x7f0805f5;
        public static final int ripple_effect_r_10_stroke_1 = 0x7f0805f6;
        public static final int ripple_effect_r_2 = 0x7f0805f7;
        public static final int ripple_effect_r_3 = 0x7f0805f8;
        public static final int ripple_effect_r_4 = 0x7f0805f9;
        public static final int ripple_effect_r_5 = 0x7f0805fa;
        public static final int ripple_effect_r_8 = 0x7f0805fb;
        /**
         * ripple_effect_top_left_r_8 and ripple_effect_top_rigth_r_8 are 0x7f0805fc and
         * 0x7f0805fd.
         */
        public static final int ripple_effect_top_left_r_8 = 0x7f0805fc;
        public static final int ripple_effect_top_rigth_r_8 = 0x7f0805fd;
        /**
         * The selector_ names run from 0x7f0805fe to 0x7f08060e with no gaps.
         */
        public static final int selector_btn_icon_save = 0x7f0805fe;
        public static final int selector_btn_icon_share = 0x7f0805ff;
        public static final int selector_btn_main = 0x7f080600;
        public static final int selector_btn_main_r_5dp = 0x7f080601;
        /**
         * The five selector_inapp_ names take 0x7f080602 to 0x7f080606.
         */
        public static final int selector_inapp_close_common = 0x7f080602;
        public static final int selector_inapp_next_common = 0x7f080603;
        public static final int selector_inapp_prev_common = 0x7f080604;
        public static final int selector_inapp_refresh_common = 0x7f080605;
        public static final int selector_inapp_share_common = 0x7f080606;
        public static final int selector_language_item_bg = 0x7f080607;
        public static final int selector_maple_login_btn = 0x7f080608;
        public static final int selector_positive_btn = 0x7f080609;
        /**
         * selector_radio_btn and selector_radio_btn_orange are 0x7f08060a and 0x7f08060b.
         */
        public static final int selector_radio_btn = 0x7f08060a;
        public static final int selector_radio_btn_orange = 0x7f08060b;
        public static final int selector_search_icon = 0x7f08060c;
        public static final int selector_standby_rounded_border = 0x7f08060d;
        public static final int selector_toggle_btn_week = 0x7f08060e;
        /**
         * shadow_main_bottom_gradation is 0x7f08060f; the next value is 0x7f080611.
         */
        public static final int shadow_main_bottom_gradation = 0x7f08060f;
        /**
         * sword2_0 to sword2_2 take 0x7f080611 to 0x7f080613.
         */
        public static final int sword2_0 = 0x7f080611;
        public static final int sword2_1 = 0x7f080612;
        public static final int sword2_2 = 0x7f080613;
        /**
         * The three test_ names take 0x7f080614 to 0x7f080616.
         */
        public static final int test_bg = 0x7f080614;
        public static final int test_bubble = 0x7f080615;
        public static final int test_ch = 0x7f080616;
        /**
         * 0x7f080619 is 2131232281; color.toast_bg is 2131100659, so the two toast_bg fields hold
         * different numbers.
         */
        public static final int toast_bg = 0x7f080619;
        /**
         * top_progress_txtsize_mtb is 0x7f08061c, three above toast_bg.
         */
        public static final int top_progress_txtsize_mtb = 0x7f08061c;
        /**
         * up_arr and up_arr_success are 0x7f08061d and 0x7f08061e.
         */
        public static final int up_arr = 0x7f08061d;
        public static final int up_arr_success = 0x7f08061e;
        /**
         * 0x7f08061f is 2131232287, the last declared drawable value, though the rectangle_
         * entries and rp_bottomad hold larger ones.
         */
        public static final int view_inapp_progressbar_common = 0x7f08061f;

        /**
         * Private so the drawable holder can't be instantiated.
         */
        private drawable() {}
    }

    /**
     * Font identifiers: six names taking 0x7f090000 to 0x7f090005 in order, where 0x7f090000 is
     * 2131296256.
     */
    public static final class font {
        public static final int galmuri11 = 0x7f090000;
        public static final int galmuri11_bold = 0x7f090001;
        public static final int maplestory_bold = 0x7f090002;
        public static final int notosans_cjkkr_medium_0 = 0x7f090003;
        public static final int notosans_cjkkr_regular_0 = 0x7f090004;
        /**
         * 0x7f090005 is the last font value; font n in declaration order, counting from zero, is
         * 0x7f090000 + n.
         */
        public static final int notosanskr_bold = 0x7f090005;

        /**
         * Private so the font holder can't be instantiated.
         */
        private font() {}
    }

    /**
     * View identifiers. The first part is written in hex, a middle stretch in decimal, and the
     * remainder in hex again; the private constructor sits between the decimal stretch and the
     * last hex part. Member order inside a class body has no effect on static constants with
     * constant initializers, so that placement changes nothing.
     */
    public static final class id {
        /**
         * 0x7f0a0030 is 2131361840, the smallest id value here.
         */
        public static final int account_btn = 0x7f0a0030;
        public static final int account_link_btn = 0x7f0a0031;
        /**
         * account_type_iv and account_type_tv are 0x7f0a0043 and 0x7f0a0044.
         */
        public static final int account_type_iv = 0x7f0a0043;
        public static final int account_type_tv = 0x7f0a0044;
        /**
         * The add_ names run from 0x7f0a0065 to 0x7f0a006e; 0x7f0a0066 lies between add_btn and
         * add_fab and no entry here takes it.
         */
        public static final int add_btn = 0x7f0a0065;
        public static final int add_fab = 0x7f0a0067;
        public static final int add_friend_btn = 0x7f0a0068;
        public static final int add_friend_iv = 0x7f0a0069;
        public static final int add_item_btn = 0x7f0a006a;
        public static final int add_item_et = 0x7f0a006b;
        public static final int add_iv = 0x7f0a006c;
        public static final int add_theme_friend_btn = 0x7f0a006d;
        public static final int addimg_iv = 0x7f0a006e;
        /**
         * The alarm_ names run from 0x7f0a0074 to 0x7f0a0089 in name order, without gaps.
         */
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
        /**
         * alarm_sound_iv, alarm_sound_layout and alarm_sound_recycler_view take 0x7f0a0080 to
         * 0x7f0a0082.
         */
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
        /**
         * all_open_btn and all_open_toggle_btn are 0x7f0a00a6 and 0x7f0a00a7; friend_open_ and
         * no_open_ pairs elsewhere repeat the suffixes with their own values.
         */
        public static final int all_open_btn = 0x7f0a00a6;
        public static final int all_open_toggle_btn = 0x7f0a00a7;
        public static final int alram_guide_iv = 0x7f0a00a8;
        /**
         * ampm_picker (0x7f0a00aa) is one of three picker ids; hour_picker is 2131362640 and
         * minute_picker 2131362890.
         */
        public static final int ampm_picker = 0x7f0a00aa;
        public static final int ampm_tv = 0x7f0a00ab;
        public static final int animation_btn = 0x7f0a00af;
        public static final int answer_tv = 0x7f0a00b0;
        public static final int app_version_name_tv = 0x7f0a00b5;
        public static final int apply_btn = 0x7f0a00b6;
        /**
         * The four attack_ names take 0x7f0a00c4 to 0x7f0a00c7.
         */
        public static final int attack_btn = 0x7f0a00c4;
        public static final int attack_btn_layout = 0x7f0a00c5;
        public static final int attack_tv = 0x7f0a00c6;
        public static final int attacked_effect_iv = 0x7f0a00c7;
        /**
         * back is 0x7f0a00ce; back_ampm_tv, back_btn, back_iv and back_layout take 0x7f0a00d0 to
         * 0x7f0a00d3.
         */
        public static final int back = 0x7f0a00ce;
        public static final int back_ampm_tv = 0x7f0a00d0;
        public static final int back_btn = 0x7f0a00d1;
        public static final int back_iv = 0x7f0a00d2;
        public static final int back_layout = 0x7f0a00d3;
        /**
         * background_border1 to background_border5 take 0x7f0a00d4 to 0x7f0a00d8, so
         * background_borderN equals 0x7f0a00d3 + N; outline_border1 to 5 and position_border1 to 3
         * repeat the naming with values of their own.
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
        /**
         * The four balrog_ names take 0x7f0a00df to 0x7f0a00e2; balrog_damage_Rl mixes an
         * uppercase letter in, which Java keeps as written.
         */
        public static final int balrog_attack_fl = 0x7f0a00df;
        public static final int balrog_damage_Rl = 0x7f0a00e0;
        public static final int balrog_hp_pb = 0x7f0a00e1;
        public static final int balrog_iv = 0x7f0a00e2;
        public static final int banner_image_btn = 0x7f0a00e8;
        public static final int banner_image_iv = 0x7f0a00e9;
        public static final int banner_pager = 0x7f0a00ed;
        /**
         * The three battery_ names take 0x7f0a00f5 to 0x7f0a00f7.
         */
        public static final int battery_iv = 0x7f0a00f5;
        public static final int battery_slime_iv = 0x7f0a00f6;
        public static final int battery_tv = 0x7f0a00f7;
        public static final int bg_back_iv = 0x7f0a00fb;
        public static final int bg_front_iv = 0x7f0a00fc;
        public static final int bg_iv = 0x7f0a00fd;
        public static final int bg_mid_iv = 0x7f0a00ff;
        public static final int bg_mid_layout = 0x7f0a0100;
        /**
         * The bgm_ names run from 0x7f0a0101 to 0x7f0a010d in name order.
         */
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
        /**
         * The bgmaker_ names take 0x7f0a010e to 0x7f0a0112.
         */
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
        /**
         * blue and blue_outline are 0x7f0a011c and 0x7f0a011d; orange and orange_outline further
         * down are 2131363149 and 2131363150.
         */
        public static final int blue = 0x7f0a011c;
        public static final int blue_outline = 0x7f0a011d;
        public static final int botoom_menulist = 0x7f0a011f;
        /**
         * The bottom_ names run from 0x7f0a0122 to 0x7f0a0128.
         */
        public static final int bottom_button_layout = 0x7f0a0122;
        public static final int bottom_layout_left_heart_iv = 0x7f0a0123;
        public static final int bottom_layout_right_heart_iv = 0x7f0a0124;
        public static final int bottom_navigation_view = 0x7f0a0125;
        public static final int bottom_sheet = 0x7f0a0126;
        public static final int bottom_sheet_root = 0x7f0a0127;
        public static final int bottom_tab_layout = 0x7f0a0128;
        /**
         * btn is 0x7f0a013d and btn1 to btn5 follow at 0x7f0a013e to 0x7f0a0142, so btnN equals
         * 0x7f0a013d + N.
         */
        public static final int btn = 0x7f0a013d;
        public static final int btn1 = 0x7f0a013e;
        public static final int btn2 = 0x7f0a013f;
        public static final int btn3 = 0x7f0a0140;
        public static final int btn4 = 0x7f0a0141;
        public static final int btn5 = 0x7f0a0142;
        /**
         * btn_0 to btn_9 take 0x7f0a014d to 0x7f0a0156, so btn_N equals 0x7f0a014d + N. btn1 and
         * btn_1 are different names with the values 0x7f0a013e and 0x7f0a014e.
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
         * The five btn_menu_ names take 0x7f0a015a to 0x7f0a015e.
         */
        public static final int btn_menu_close = 0x7f0a015a;
        public static final int btn_menu_next = 0x7f0a015b;
        public static final int btn_menu_prev = 0x7f0a015c;
        public static final int btn_menu_reload = 0x7f0a015d;
        public static final int btn_menu_share = 0x7f0a015e;
        public static final int bubble_text_edit_btn = 0x7f0a0161;
        public static final int bubble_text_edit_tv = 0x7f0a0162;
        /**
         * button is 0x7f0a0163, a separate id from btn at 0x7f0a013d.
         */
        public static final int button = 0x7f0a0163;
        public static final int calendar_btn = 0x7f0a0169;
        public static final int calendar_view = 0x7f0a016a;
        public static final int cancel_btn = 0x7f0a016f;
        /**
         * cardBack and cardFront sort ahead of card_btn because uppercase letters have lower
         * character codes than the underscore; the three take 0x7f0a0171 to 0x7f0a0173.
         */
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
        /**
         * change_themeid_btn and change_themenick_btn are 0x7f0a0185 and 0x7f0a0186.
         */
        public static final int change_themeid_btn = 0x7f0a0185;
        public static final int change_themenick_btn = 0x7f0a0186;
        /**
         * The character_ names run from 0x7f0a0187 to 0x7f0a018f.
         */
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
        /**
         * chip and chipGroup are 0x7f0a0195 and 0x7f0a0196; chips_scroll_view follows at
         * 0x7f0a0197.
         */
        public static final int chip = 0x7f0a0195;
        public static final int chipGroup = 0x7f0a0196;
        public static final int chips_scroll_view = 0x7f0a0197;
        /**
         * choice_1_btn, choice_1_iv and choice_1_ll take 0x7f0a0198 to 0x7f0a019a, and choice_2
         * and choice_3 repeat the triple, so choice_N_btn equals 0x7f0a0198 + 3(N - 1);
         * choice_3_btn is 0x7f0a019e.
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
        /**
         * close is 0x7f0a01b2; close_btn, close_cl and close_iv are 0x7f0a01b4, 0x7f0a01b6 and
         * 0x7f0a01b7.
         */
        public static final int close = 0x7f0a01b2;
        public static final int close_btn = 0x7f0a01b4;
        public static final int close_cl = 0x7f0a01b6;
        public static final int close_iv = 0x7f0a01b7;
        public static final int cnt_tv = 0x7f0a01bc;
        public static final int codi_edit_btn = 0x7f0a01bf;
        public static final int collapseLayout = 0x7f0a01c1;
        /**
         * The three commingsoon_ names take 0x7f0a01d8 to 0x7f0a01da.
         */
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
        /**
         * date_tv and date_tv2 are 0x7f0a0211 and 0x7f0a0212.
         */
        public static final int date_tv = 0x7f0a0211;
        public static final int date_tv2 = 0x7f0a0212;
        public static final int default_iv = 0x7f0a0219;
        public static final int default_title_layout = 0x7f0a021a;
        /**
         * delete_btn, delete_iv and delete_tv take 0x7f0a021b to 0x7f0a021d.
         */
        public static final int delete_btn = 0x7f0a021b;
        public static final int delete_iv = 0x7f0a021c;
        public static final int delete_tv = 0x7f0a021d;
        public static final int desc_tv = 0x7f0a0224;
        public static final int description3_tv = 0x7f0a0226;
        public static final int detail_cl = 0x7f0a022d;
        /**
         * display_fl, display_ll and display_tv take 0x7f0a0237 to 0x7f0a0239.
         */
        public static final int display_fl = 0x7f0a0237;
        public static final int display_ll = 0x7f0a0238;
        public static final int display_tv = 0x7f0a0239;
        /**
         * divider is 0x7f0a023a and divider0 to divider4 follow at 0x7f0a023b to 0x7f0a023f, so
         * dividerN equals 0x7f0a023b + N. color.divider is 2131099839, a different number under
         * the same name.
         */
        public static final int divider = 0x7f0a023a;
        public static final int divider0 = 0x7f0a023b;
        public static final int divider1 = 0x7f0a023c;
        public static final int divider2 = 0x7f0a023d;
        public static final int divider3 = 0x7f0a023e;
        public static final int divider4 = 0x7f0a023f;
        /**
         * The down_ names take 0x7f0a0246 to 0x7f0a024a; download and download_btn follow at
         * 0x7f0a024b and 0x7f0a024c.
         */
        public static final int down_btn = 0x7f0a0246;
        public static final int down_iv = 0x7f0a0247;
        public static final int down_keyboard_btn = 0x7f0a0248;
        public static final int down_keyboard_iv = 0x7f0a0249;
        public static final int down_line_v = 0x7f0a024a;
        public static final int download = 0x7f0a024b;
        public static final int download_btn = 0x7f0a024c;
        public static final int drop_down_menu_layout = 0x7f0a0255;
        /**
         * The edit_ names run from 0x7f0a025d to 0x7f0a0269; 0x7f0a0261 to 0x7f0a0266 lie between
         * edit_mode_exit_btn and edit_tv and no entry here takes them.
         */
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
        /**
         * The emoji_ names take 0x7f0a0271 to 0x7f0a0276.
         */
        public static final int emoji_btn = 0x7f0a0271;
        public static final int emoji_iv = 0x7f0a0272;
        public static final int emoji_layout = 0x7f0a0273;
        public static final int emoji_list_layout = 0x7f0a0274;
        public static final int emoji_ll = 0x7f0a0275;
        public static final int emoji_tv = 0x7f0a0276;
        public static final int empty_layout = 0x7f0a0278;
        public static final int empty_list_ll = 0x7f0a0279;
        /**
         * end is 0x7f0a027c; end_btn and end_btn_layout are 0x7f0a027e and 0x7f0a027f.
         */
        public static final int end = 0x7f0a027c;
        public static final int end_btn = 0x7f0a027e;
        public static final int end_btn_layout = 0x7f0a027f;
        public static final int error_banner_tv = 0x7f0a0284;
        /**
         * ex1_tv to ex3_tv take 0x7f0a028d to 0x7f0a028f.
         */
        public static final int ex1_tv = 0x7f0a028d;
        public static final int ex2_tv = 0x7f0a028e;
        public static final int ex3_tv = 0x7f0a028f;
        public static final int exit_btn = 0x7f0a0291;
        public static final int faq_btn = 0x7f0a02c8;
        /**
         * filter_btn, filter_layout and filter_title_tv take 0x7f0a02ce to 0x7f0a02d0.
         */
        public static final int filter_btn = 0x7f0a02ce;
        public static final int filter_layout = 0x7f0a02cf;
        public static final int filter_title_tv = 0x7f0a02d0;
        public static final int first_btn = 0x7f0a02d1;
        /**
         * floating_btn and floating_iv are 0x7f0a02e2 and 0x7f0a02e3.
         */
        public static final int floating_btn = 0x7f0a02e2;
        public static final int floating_iv = 0x7f0a02e3;
        public static final int follower_tv = 0x7f0a02e4;
        public static final int footprint_btn = 0x7f0a02e6;
        public static final int footprint_iv = 0x7f0a02e7;
        /**
         * 0x7f0a02ea is 2131362538, the last hex value before the decimal stretch.
         */
        public static final int fortune_bg_iv = 0x7f0a02ea;

        /**
         * 2131362539 is 0x7f0a02eb, one above fortune_bg_iv, so the switch to decimal keeps the
         * run unbroken.
         */
        public static final int fortune_tv = 2131362539;
        /**
         * fortune_tv1 and fortune_tv2 are 2131362540 and 2131362541, following fortune_tv.
         */
        public static final int fortune_tv1 = 2131362540;
        public static final int fortune_tv2 = 2131362541;
        public static final int forturn_btn = 2131362542;
        public static final int forturn_tv = 2131362543;

        /**
         * fragment_container is 2131362546, three above forturn_tv at 2131362543.
         */
        public static final int fragment_container = 2131362546;
        public static final int fragment_container_view = 2131362547;
        public static final int fragment_layout = 2131362549;
        /**
         * fri_btn and fri_tv are 2131362550 and 2131362551. The weekday ids take their values from
         * the alphabetical place of their names, not from weekday order: mon_btn is 2131362909,
         * sat_btn 2131363380, sun_btn 0x7f0a0700, thu_btn 0x7f0a075f, tue_btn 0x7f0a079d and
         * wed_btn 0x7f0a0823.
         */
        public static final int fri_btn = 2131362550;
        public static final int fri_tv = 2131362551;
        /**
         * The friend_ names run from 2131362552 to 2131362567 with no gaps.
         */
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
        /**
         * full_album_iv is 2131362573; full_display_iv and full_player_cl are 2131362575 and
         * 2131362576.
         */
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
         * go_to_friend_list_btn is 2131362590; good_note_layout and goodnote_move_cl are
         * 2131362592 and 2131362593.
         */
        public static final int go_to_friend_list_btn = 2131362590;
        public static final int good_note_layout = 2131362592;
        public static final int goodnote_move_cl = 2131362593;

        /**
         * gray_outline and gray_outline2 are 2131362596 and 2131362597.
         */
        public static final int gray_outline = 2131362596;
        public static final int gray_outline2 = 2131362597;

        /**
         * The guide_ names run from 2131362605 to 2131362614 in name order.
         */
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

        /**
         * The home_ names take 2131362628 to 2131362634; 2131362633 lies between the last two and
         * no entry here takes it.
         */
        public static final int home_bgmaker_rv = 2131362628;
        public static final int home_goodnote_rv = 2131362629;
        public static final int home_item = 2131362630;
        public static final int home_kakaotalk_rv = 2131362631;
        public static final int home_pc_rv = 2131362632;
        public static final int home_watch_rv = 2131362634;
        /**
         * hour_picker is 2131362640, alongside ampm_picker at 0x7f0a00aa and minute_picker at
         * 2131362890.
         */
        public static final int hour_picker = 2131362640;

        /**
         * icon is 2131362641, and icon1_iv, icon1_tv and icon1_tv2 take 2131362642 to 2131362644;
         * icon2 and icon3 repeat the triple, so iconN_iv equals 2131362642 + 3(N - 1).
         */
        public static final int icon = 2131362641;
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
         * image is 2131362660 and image_view 2131362665.
         */
        public static final int image = 2131362660;
        public static final int image_view = 2131362665;
        /**
         * imageview1 to imageview3 take 2131362667 to 2131362669.
         */
        public static final int imageview1 = 2131362667;
        public static final int imageview2 = 2131362668;
        public static final int imageview3 = 2131362669;
        /**
         * init_btn and init_iv are 2131362676 and 2131362677.
         */
        public static final int init_btn = 2131362676;
        public static final int init_iv = 2131362677;

        /**
         * The input_ names take 2131362680 to 2131362685.
         */
        public static final int input_cl = 2131362680;
        public static final int input_et = 2131362681;
        public static final int input_id_et = 2131362682;
        public static final int input_name_et = 2131362683;
        public static final int input_open_key_et = 2131362684;
        public static final int input_password_et = 2131362685;
        /**
         * install_widget_btn and install_widget_tv are 2131362686 and 2131362687.
         */
        public static final int install_widget_btn = 2131362686;
        public static final int install_widget_tv = 2131362687;

        /**
         * itemBtn (2131362693) and item_btn (2131362694) differ only in spelling style, and each
         * has its own value; itemBtn sorts first because uppercase B has a lower character code
         * than the underscore.
         */
        public static final int itemBtn = 2131362693;
        public static final int item_btn = 2131362694;
        public static final int item_iv = 2131362696;
        public static final int item_layout = 2131362697;
        public static final int item_tv = 2131362700;
        public static final int kakao_pager = 2131362713;
        public static final int kakaotalk_move_cl = 2131362714;

        /**
         * The language_ names take 2131362718 to 2131362721.
         */
        public static final int language_btn = 2131362718;
        public static final int language_info_tv = 2131362719;
        public static final int language_item = 2131362720;
        public static final int language_name_tv = 2131362721;
        /**
         * large is 2131362722; middle is 2131362872 and small 2131363499.
         */
        public static final int large = 2131362722;
        public static final int layout = 2131362727;
        /**
         * layout1_tv to layout3_tv take 2131362728 to 2131362730, after layout at 2131362727.
         */
        public static final int layout1_tv = 2131362728;
        public static final int layout2_tv = 2131362729;
        public static final int layout3_tv = 2131362730;
        public static final int layout_root = 2131362731;

        /**
         * The left_ names run from 2131362734 to 2131362752; 2131362741 lies between
         * left_complain_text_tv and left_iv and no entry here takes it.
         */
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
        /**
         * level1_iv to level3_iv take 2131362754 to 2131362756.
         */
        public static final int level1_iv = 2131362754;
        public static final int level2_iv = 2131362755;
        public static final int level3_iv = 2131362756;
        public static final int level_ll = 2131362757;
        public static final int level_seekbar = 2131362758;
        public static final int level_tv = 2131362759;
        public static final int level_up_iv = 2131362760;
        /**
         * library_recyclerView and library_sv are 2131362761 and 2131362762.
         */
        public static final int library_recyclerView = 2131362761;
        public static final int library_sv = 2131362762;
        public static final int lightningOverlay = 2131362764;
        public static final int link_tv = 2131362771;
        public static final int ll = 2131362774;

        /**
         * login_with_nexon_account_btn is 2131362805; logoIv and logoIv2 follow at 2131362806 and
         * 2131362807.
         */
        public static final int login_with_nexon_account_btn = 2131362805;
        public static final int logoIv = 2131362806;
        public static final int logoIv2 = 2131362807;
        /**
         * The main_ names take 2131362814 to 2131362818.
         */
        public static final int main_bottom_line_v = 2131362814;
        public static final int main_detail_ll = 2131362816;
        public static final int main_home_widget_image_layout = 2131362817;
        public static final int main_layout = 2131362818;
        public static final int make_bg_move_cl = 2131362822;
        public static final int make_my_widget_tv = 2131362823;
        /**
         * The maple_ names run from 2131362824 to 2131362832.
         */
        public static final int maple_account_layout = 2131362824;
        public static final int maple_character_btn = 2131362825;
        public static final int maple_character_iv = 2131362826;
        public static final int maple_friend_refresh_btn = 2131362827;
        public static final int maple_id_login_btn = 2131362828;
        public static final int maple_login_view_btn = 2131362829;
        public static final int maple_theme_item = 2131362830;
        public static final int maple_water_mark_iv = 2131362831;
        public static final int maplestory_logo_iv = 2131362832;

        /**
         * match_enable_sb and match_enable_sb1 are 2131362836 and 2131362837; match_iv and
         * match_tv are 2131362838 and 2131362840.
         */
        public static final int match_enable_sb = 2131362836;
        public static final int match_enable_sb1 = 2131362837;
        public static final int match_iv = 2131362838;

        public static final int match_tv = 2131362840;
        public static final int message_iv = 2131362867;

        public static final int middle = 2131362872;
        /**
         * The mini_ names take 2131362881 to 2131362889.
         */
        public static final int mini_album_iv = 2131362881;
        public static final int mini_bgm_seek_bar = 2131362882;
        public static final int mini_bgm_title_2_tv = 2131362883;
        public static final int mini_bgm_title_tv = 2131362884;
        public static final int mini_card_glow_iv = 2131362885;

        public static final int mini_game = 2131362886;
        public static final int mini_game_ll = 2131362887;
        public static final int mini_play_btn = 2131362888;
        public static final int mini_player_cl = 2131362889;
        /**
         * minute_picker is 2131362890, the third picker id with ampm_picker and hour_picker.
         */
        public static final int minute_picker = 2131362890;

        /**
         * The eighteen mission_ names run without gaps from 2131362891 to 2131362908.
         */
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

        /**
         * mon_btn and mon_tv are 2131362909 and 2131362910.
         */
        public static final int mon_btn = 2131362909;
        public static final int mon_tv = 2131362910;

        /**
         * The three monster_ names take 2131362911 to 2131362913.
         */
        public static final int monster_attacked_iv = 2131362911;
        public static final int monster_iv = 2131362912;
        public static final int monster_name_tv = 2131362913;

        /**
         * more_btn and more_iv are 2131362920 and 2131362921; motionLayout follows at 2131362922.
         */
        public static final int more_btn = 2131362920;
        public static final int more_iv = 2131362921;
        public static final int motionLayout = 2131362922;
        /**
         * msg_tv and msg_tv2 are 2131362935 and 2131362936.
         */
        public static final int msg_tv = 2131362935;

        public static final int msg_tv2 = 2131362936;
        public static final int mushroom_iv = 2131362962;
        public static final int my_character_icon_iv = 2131362963;

        /**
         * The my_room_ names take 2131362964 to 2131362971.
         */
        public static final int my_room_btn_cl = 2131362964;

        public static final int my_room_item = 2131362965;

        public static final int my_room_move_cl = 2131362966;

        /**
         * The five my_room_public_scope_ names take 2131362967 to 2131362971.
         */
        public static final int my_room_public_scope_btn = 2131362967;
        public static final int my_room_public_scope_forward_arrow_iv = 2131362968;
        public static final int my_room_public_scope_help_btn = 2131362969;
        public static final int my_room_public_scope_title_tv = 2131362970;
        public static final int my_room_public_scope_tv = 2131362971;
        /**
         * my_themeid_tv and my_themenick_tv are 2131362972 and 2131362973.
         */
        public static final int my_themeid_tv = 2131362972;
        public static final int my_themenick_tv = 2131362973;
        public static final int my_widget_card_view = 2131362974;
        public static final int my_widget_help_btn = 2131362975;
        public static final int my_widget_install_btn = 2131362976;
        public static final int mycharacter_rl = 2131362977;

        /**
         * The myroom_ names take 2131362978 to 2131362982; myroom sorts after my_ and mycharacter_
         * because r comes after c and after the underscore.
         */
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

        /**
         * The four nexon_btn names take 2131363037 to 2131363040.
         */
        public static final int nexon_btn = 2131363037;
        public static final int nexon_btn_ll = 2131363038;
        public static final int nexon_btn_view = 2131363039;
        public static final int nexon_text_tv = 2131363040;
        public static final int next_btn_tv = 2131363042;
        /**
         * The nick_name_ names take 2131363044 to 2131363048, and nickname_search_btn and
         * nickname_search_tv follow at 2131363049 and 2131363050.
         */
        public static final int nick_name_edit_btn = 2131363044;
        public static final int nick_name_edit_iv = 2131363045;
        public static final int nick_name_et = 2131363046;
        public static final int nick_name_layout = 2131363047;
        public static final int nick_name_tv = 2131363048;
        public static final int nickname_search_btn = 2131363049;
        public static final int nickname_search_tv = 2131363050;

        /**
         * nickname_tv is 2131363051, separate from nick_name_tv at 2131363048.
         */
        public static final int nickname_tv = 2131363051;
        public static final int no_account_message_layout = 2131363057;
        public static final int no_blocklist_tv = 2131363058;

        /**
         * The no_ names run from 2131363059 to 2131363071 with no gaps.
         */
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
        /**
         * notification_btn, notification_enable_sb and notification_enable_v take 2131363077 to
         * 2131363079.
         */
        public static final int notification_btn = 2131363077;
        public static final int notification_enable_sb = 2131363078;
        public static final int notification_enable_v = 2131363079;
        public static final int npc_balloon_tv = 2131363082;

        public static final int npc_iv = 2131363083;

        public static final int number_layout = 2131363099;

        public static final int numpad_container = 2131363103;
        /**
         * okBtn (2131363117) and ok_btn (2131363118) are two names with adjacent values; the
         * spelling decides which one a reference reads.
         */
        public static final int okBtn = 2131363117;

        public static final int ok_btn = 2131363118;
        public static final int ok_tv = 2131363119;

        /**
         * open_pass_et, open_pass_key_btn and open_pass_layout take 2131363127 to 2131363129.
         */
        public static final int open_pass_et = 2131363127;
        public static final int open_pass_key_btn = 2131363128;

        public static final int open_pass_layout = 2131363129;
        public static final int open_source_license_btn = 2131363144;

        /**
         * The three openpass_ names take 2131363145 to 2131363147.
         */
        public static final int openpass_btn = 2131363145;
        public static final int openpass_info_btn = 2131363146;
        public static final int openpass_view = 2131363147;
        public static final int orange = 2131363149;
        public static final int orange_outline = 2131363150;

        /**
         * outline_border1 to outline_border5 take 2131363153 to 2131363157, so outline_borderN
         * equals 2131363152 + N.
         */
        public static final int outline_border1 = 2131363153;
        public static final int outline_border2 = 2131363154;
        public static final int outline_border3 = 2131363155;
        public static final int outline_border4 = 2131363156;
        public static final int outline_border5 = 2131363157;
        public static final int outline_selector_ll = 2131363158;
        /**
         * overlay_permission_sb and overlay_permission_v are 2131363161 and 2131363162.
         */
        public static final int overlay_permission_sb = 2131363161;
        public static final int overlay_permission_v = 2131363162;
        public static final int pager = 2131363173;
        public static final int parent_cl = 2131363178;

        public static final int pc_bg_iv = 2131363187;

        /**
         * pc_display_iv, pc_iv and pc_move_cl take 2131363188 to 2131363190, after pc_bg_iv at
         * 2131363187.
         */
        public static final int pc_display_iv = 2131363188;
        public static final int pc_iv = 2131363189;
        public static final int pc_move_cl = 2131363190;

        /**
         * pdf_btn and pdf_iv are 2131363191 and 2131363192.
         */
        public static final int pdf_btn = 2131363191;
        public static final int pdf_iv = 2131363192;

        public static final int perfect_iv = 2131363195;
        /**
         * permission_setting_btn and permission_setting_tv are 2131363201 and 2131363202.
         */
        public static final int permission_setting_btn = 2131363201;
        public static final int permission_setting_tv = 2131363202;
        public static final int picker_ll = 2131363204;


        public static final int piece_iv = 2131363206;
        /**
         * The three place_holder_ names take 2131363210 to 2131363212.
         */
        public static final int place_holder_character_iv = 2131363210;

        public static final int place_holder_maple_character_iv = 2131363211;
        public static final int place_holder_theme_character_iv = 2131363212;

        public static final int platform_iv = 2131363213;
        /**
         * play_btn is 2131363214; play_iv and play_ll are 2131363216 and 2131363217.
         */
        public static final int play_btn = 2131363214;

        public static final int play_iv = 2131363216;
        public static final int play_ll = 2131363217;
        public static final int popup_title_tv = 2131363223;
        /**
         * position_border1 to position_border3 take 2131363225 to 2131363227, so position_borderN
         * equals 2131363224 + N.
         */
        public static final int position_border1 = 2131363225;
        public static final int position_border2 = 2131363226;
        public static final int position_border3 = 2131363227;

        public static final int position_btn = 2131363228;
        public static final int position_iv = 2131363229;
        public static final int position_selector_ll = 2131363230;

        public static final int position_tv = 2131363231;
        /**
         * positive_btn is 2131363232, while negative_btn is 2131362992; the pair doesn't sit on
         * adjacent numbers.
         */
        public static final int positive_btn = 2131363232;
        public static final int pre_ampm_tv = 2131363256;
        /**
         * The preview_ names take 2131363264 to 2131363266.
         */
        public static final int preview_btn = 2131363264;
        public static final int preview_iv = 2131363265;
        public static final int preview_layout = 2131363266;
        public static final int privacy_policy_btn = 2131363268;

        public static final int profanity_message_layout = 2131363269;
        public static final int profanity_message_tv = 2131363270;

        public static final int profile_view = 2131363272;
        /**
         * progress, progressBar and the progress_ names run from 2131363273 to 2131363284;
         * uppercase B sorts before the underscore.
         */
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
         * radio1_iv to radio5_ll alternate iv and ll: radioN_iv equals 2131363291 + 2(N - 1) and
         * radioN_ll is one higher, so radio3_iv is 2131363295 and radio5_ll 2131363300.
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
         * recyclerView (2131363316), recycler_view (2131363318) and recyclerview (2131363319) are
         * three different names with three different values.
         */
        public static final int recyclerView = 2131363316;
        public static final int recycler_view = 2131363318;
        public static final int recyclerview = 2131363319;
        /**
         * The refresh_ names take 2131363320 to 2131363324.
         */
        public static final int refresh_btn = 2131363320;
        public static final int refresh_cl = 2131363321;
        public static final int refresh_iv = 2131363322;

        public static final int refresh_layout = 2131363323;
        public static final int refresh_tv = 2131363324;
        public static final int remove_block_btn = 2131363325;
        /**
         * The repeat_ names run from 2131363326 to 2131363332.
         */
        public static final int repeat_count_tv = 2131363326;

        public static final int repeat_layout = 2131363327;
        public static final int repeat_ll = 2131363328;
        public static final int repeat_seekbar = 2131363329;
        public static final int repeat_switch = 2131363330;

        public static final int repeat_title_tv = 2131363331;
        public static final int repeat_week_layout = 2131363332;
        /**
         * report_btn is 2131363333; report_iv and report_tv are 2131363335 and 2131363336.
         */
        public static final int report_btn = 2131363333;

        public static final int report_iv = 2131363335;
        public static final int report_tv = 2131363336;

        public static final int representative_character_layout = 2131363337;
        /**
         * result_iv and result_tv are 2131363341 and 2131363342.
         */
        public static final int result_iv = 2131363341;
        public static final int result_tv = 2131363342;

        /**
         * The right_ names run from 2131363348 to 2131363366 and mirror the left_ names, which run
         * from 2131362734; right_iv and left_iv are 2131363357 and 2131362742.
         */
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
        /**
         * The three riple_ names take 2131363367 to 2131363369.
         */
        public static final int riple_emoji_btn = 2131363367;
        public static final int riple_emoji_iv = 2131363368;
        public static final int riple_text_cl = 2131363369;
        /**
         * root is 2131363370, rootView 2131363372 and root_cl 2131363373; rootView comes before
         * root_cl because uppercase V has a lower character code than the underscore.
         */
        public static final int root = 2131363370;
        public static final int rootView = 2131363372;

        public static final int root_cl = 2131363373;
        public static final int same_name_error_tv = 2131363379;
        public static final int sat_btn = 2131363380;

        public static final int sat_tv = 2131363381;
        public static final int save_btn = 2131363382;
        /**
         * scratchView, scratchView_front and scratchView_tv take 2131363390 to 2131363392, and
         * scratch_cl follows at 2131363393.
         */
        public static final int scratchView = 2131363390;
        public static final int scratchView_front = 2131363391;
        public static final int scratchView_tv = 2131363392;
        public static final int scratch_cl = 2131363393;
        public static final int screen_red_iv = 2131363395;

        /**
         * The three scroll_ names take 2131363401 to 2131363403.
         */
        public static final int scroll_gradient_iv = 2131363401;
        public static final int scroll_gradient_v = 2131363402;
        public static final int scroll_view = 2131363403;
        public static final int search_btn = 2131363408;
        public static final int search_iv = 2131363413;

        public static final int search_result_layout = 2131363416;
        public static final int second_btn = 2131363419;

        public static final int second_tv = 2131363420;

        public static final int see_more_layout = 2131363426;
        /**
         * The seek_bar names run from 2131363427 to 2131363432.
         */
        public static final int seek_bar = 2131363427;
        public static final int seek_bar_bg_iv = 2131363428;

        public static final int seek_bar_iv = 2131363429;
        public static final int seek_bar_no_click_iv = 2131363430;
        public static final int seek_bar_progress_iv = 2131363431;
        public static final int seek_bar_tv = 2131363432;
        /**
         * The select_ names run from 2131363435 to 2131363458; 2131363441 lies between
         * select_character_title_tv and select_goodnote_btn and no entry here takes it.
         */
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



        /**
         * select_view is 2131363451, placed between select_theme_studio_iv at 2131363450 and
         * select_watch_btn at 2131363452.
         */
        public static final int select_view = 2131363451;
        public static final int select_watch_btn = 2131363452;
        public static final int select_watch_iv = 2131363453;
        /**
         * select_widget_btn and select_widget_btn2 are 2131363454 and 2131363455.
         */
        public static final int select_widget_btn = 2131363454;
        public static final int select_widget_btn2 = 2131363455;

        public static final int select_widget_iv = 2131363456;
        public static final int select_world_btn = 2131363457;
        public static final int select_world_tv = 2131363458;

        public static final int selected_icon_iv = 2131363460;
        public static final int send_btn = 2131363463;

        /**
         * setting is 2131363469 here and 2131955036 in the string holder; the holder in the
         * reference decides which one is read.
         */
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
        /**
         * The snooze_ names run from 2131363505 to 2131363512.
         */
        public static final int snooze_btn = 2131363505;
        public static final int snooze_item_tv = 2131363506;

        public static final int snooze_iv = 2131363507;
        public static final int snooze_layout = 2131363508;
        public static final int snooze_noti_layout = 2131363509;
        public static final int snooze_switch = 2131363510;
        public static final int snooze_title_tv = 2131363511;
        public static final int snooze_tv = 2131363512;
        public static final int sort_iv = 2131363514;
        /**
         * sound_item_tv, sound_switch and sound_title_tv take 2131363515 to 2131363517.
         */
        public static final int sound_item_tv = 2131363515;
        public static final int sound_switch = 2131363516;

        public static final int sound_title_tv = 2131363517;

        /**
         * This constructor sits between fields; its position in the class body has no effect on
         * the constants before or after it.
         */
        private id() {
        }

        /**
         * 0x7f0a06be is 2131363518, one above sound_title_tv's 2131363517 just before the
         * constructor, so the return to hex keeps the run unbroken.
         */
        public static final int sound_wave_iv = 0x7f0a06be;
        /**
         * The standby_ names run from 0x7f0a06cf to 0x7f0a06e0 with no gaps.
         */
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
        /**
         * The four standby_preview_ left and right names, each with a _tablet variant, take
         * 0x7f0a06da to 0x7f0a06dd.
         */
        public static final int standby_preview_left_iv = 0x7f0a06da;
        public static final int standby_preview_left_tablet_iv = 0x7f0a06db;
        public static final int standby_preview_right_iv = 0x7f0a06dc;
        public static final int standby_preview_right_tablet_iv = 0x7f0a06dd;
        public static final int standby_preview_tablet_cl = 0x7f0a06de;
        public static final int standby_right_vp2 = 0x7f0a06df;
        public static final int standby_tv = 0x7f0a06e0;
        /**
         * start is 0x7f0a06e1; end is 0x7f0a027c.
         */
        public static final int start = 0x7f0a06e1;
        public static final int status_iv = 0x7f0a06e8;
        /**
         * step0_v to step4_v take 0x7f0a06ec to 0x7f0a06f0, so stepN_v equals 0x7f0a06ec + N.
         */
        public static final int step0_v = 0x7f0a06ec;
        public static final int step1_v = 0x7f0a06ed;
        public static final int step2_v = 0x7f0a06ee;
        public static final int step3_v = 0x7f0a06ef;
        public static final int step4_v = 0x7f0a06f0;
        public static final int sticker_btn = 0x7f0a06f2;
        public static final int sticker_iv = 0x7f0a06f3;
        public static final int stroke_tv = 0x7f0a06f6;
        /**
         * The four studio_ names take 0x7f0a06f7 to 0x7f0a06fa.
         */
        public static final int studio_cl = 0x7f0a06f7;
        public static final int studio_img_btn = 0x7f0a06f8;
        public static final int studio_img_iv = 0x7f0a06f9;
        public static final int studio_tv = 0x7f0a06fa;
        /**
         * sun_btn and sun_tv are 0x7f0a0700 and 0x7f0a0701.
         */
        public static final int sun_btn = 0x7f0a0700;
        public static final int sun_tv = 0x7f0a0701;
        public static final int tab_guide_tv = 0x7f0a070a;
        public static final int tab_layout = 0x7f0a070b;
        public static final int tab_title_tv = 0x7f0a070c;
        public static final int target_iv = 0x7f0a071b;
        public static final int target_share_layout = 0x7f0a071c;
        public static final int terms_of_use_btn = 0x7f0a0726;
        /**
         * text_bad_iv and text_bad_tv are 0x7f0a0732 and 0x7f0a0733.
         */
        public static final int text_bad_iv = 0x7f0a0732;
        public static final int text_bad_tv = 0x7f0a0733;
        public static final int text_size_seekbar = 0x7f0a0739;
        public static final int text_tv = 0x7f0a073a;
        /**
         * textview is 0x7f0a0743 and textview1 to textview3 follow at 0x7f0a0744 to 0x7f0a0746.
         */
        public static final int textview = 0x7f0a0743;
        public static final int textview1 = 0x7f0a0744;
        public static final int textview2 = 0x7f0a0745;
        public static final int textview3 = 0x7f0a0746;
        /**
         * The theme_ names run from 0x7f0a0747 to 0x7f0a0753.
         */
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
        /**
         * The themebox_, themeid_ and themenick_ names take 0x7f0a0754 to 0x7f0a0758.
         */
        public static final int themebox_secession_btn = 0x7f0a0754;
        public static final int themeid_copy_btn = 0x7f0a0755;
        public static final int themeid_tv = 0x7f0a0756;
        public static final int themenick_copy_btn = 0x7f0a0757;
        public static final int themenick_tv = 0x7f0a0758;
        public static final int this_week_title_layout = 0x7f0a0759;
        /**
         * thu_btn and thu_tv are 0x7f0a075f and 0x7f0a0760.
         */
        public static final int thu_btn = 0x7f0a075f;
        public static final int thu_tv = 0x7f0a0760;
        public static final int thumb_iv = 0x7f0a0761;
        public static final int thumb_ll = 0x7f0a0762;
        public static final int thumbnail_iv = 0x7f0a0763;
        public static final int time_layout = 0x7f0a0765;
        public static final int time_picker_layout = 0x7f0a0766;
        public static final int time_tv = 0x7f0a0767;
        /**
         * titleTv is 0x7f0a076b and sorts before the title_ names because uppercase T has a lower
         * character code than the underscore.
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
         * The three today_like_num_ names take 0x7f0a077d to 0x7f0a077f; today_like_num_Iv keeps
         * its uppercase I.
         */
        public static final int today_like_num_Iv = 0x7f0a077d;
        public static final int today_like_num_cl = 0x7f0a077e;
        public static final int today_like_num_tv = 0x7f0a077f;
        public static final int todo_ll = 0x7f0a0780;
        public static final int tool_btn_layout = 0x7f0a0782;
        public static final int top_layout = 0x7f0a078c;
        /**
         * top_layout_left_heart_iv and top_layout_right_heart_iv are 0x7f0a078d and 0x7f0a078e;
         * the bottom_layout_ pair is 0x7f0a0123 and 0x7f0a0124.
         */
        public static final int top_layout_left_heart_iv = 0x7f0a078d;
        public static final int top_layout_right_heart_iv = 0x7f0a078e;
        public static final int top_recyclerView = 0x7f0a078f;
        public static final int top_title_layout = 0x7f0a0790;
        /**
         * tue_btn and tue_tv are 0x7f0a079d and 0x7f0a079e.
         */
        public static final int tue_btn = 0x7f0a079d;
        public static final int tue_tv = 0x7f0a079e;
        /**
         * tutorial_alarm_sub0 to tutorial_alarm_sub4 take 0x7f0a079f to 0x7f0a07a3, so
         * tutorial_alarm_subN equals 0x7f0a079f + N. layout.fragment_tutorial_alarm_sub0 to sub4
         * are different names in another holder, at 0x7f0d00d6 to 0x7f0d00da.
         */
        public static final int tutorial_alarm_sub0 = 0x7f0a079f;
        public static final int tutorial_alarm_sub1 = 0x7f0a07a0;
        public static final int tutorial_alarm_sub2 = 0x7f0a07a1;
        public static final int tutorial_alarm_sub3 = 0x7f0a07a2;
        public static final int tutorial_alarm_sub4 = 0x7f0a07a3;
        public static final int tutorial_progress_base = 0x7f0a07a4;
        /**
         * tv1 to tv5 take 0x7f0a07a5 to 0x7f0a07a9, so tvN equals 0x7f0a07a4 + N.
         */
        public static final int tv1 = 0x7f0a07a5;
        public static final int tv2 = 0x7f0a07a6;
        public static final int tv3 = 0x7f0a07a7;
        public static final int tv4 = 0x7f0a07a8;
        public static final int tv5 = 0x7f0a07a9;
        /**
         * type1_tv to type3_tv take 0x7f0a07d8 to 0x7f0a07da.
         */
        public static final int type1_tv = 0x7f0a07d8;
        public static final int type2_tv = 0x7f0a07d9;
        public static final int type3_tv = 0x7f0a07da;
        public static final int unlink_btn = 0x7f0a07df;
        /**
         * up_btn, up_iv and up_line_v take 0x7f0a07e1 to 0x7f0a07e3.
         */
        public static final int up_btn = 0x7f0a07e1;
        public static final int up_iv = 0x7f0a07e2;
        public static final int up_line_v = 0x7f0a07e3;
        /**
         * The user_ names run from 0x7f0a07e7 to 0x7f0a07f9; 0x7f0a07e9 and 0x7f0a07ea lie between
         * user_attack_iv2 and user_damage_fl and no entry here takes them.
         */
        public static final int user_attack_fl = 0x7f0a07e7;
        public static final int user_attack_iv2 = 0x7f0a07e8;
        public static final int user_damage_fl = 0x7f0a07eb;
        public static final int user_die_iv = 0x7f0a07ec;
        public static final int user_hp_pb = 0x7f0a07ed;
        public static final int user_icon_iv = 0x7f0a07ee;
        public static final int user_iv = 0x7f0a07ef;
        public static final int user_level_up_iv = 0x7f0a07f0;
        public static final int user_msg_tv = 0x7f0a07f1;
        /**
         * The six user_room_ names take 0x7f0a07f2 to 0x7f0a07f7.
         */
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
        /**
         * vibration_item_tv, vibration_iv and vibration_title_tv take 0x7f0a0800 to 0x7f0a0802.
         */
        public static final int vibration_item_tv = 0x7f0a0800;
        public static final int vibration_iv = 0x7f0a0801;
        public static final int vibration_title_tv = 0x7f0a0802;
        public static final int view_pager = 0x7f0a080c;
        /**
         * visit_btn and visit_tv are 0x7f0a0817 and 0x7f0a0818.
         */
        public static final int visit_btn = 0x7f0a0817;
        public static final int visit_tv = 0x7f0a0818;
        public static final int volume_tv = 0x7f0a0819;
        public static final int warning_iv = 0x7f0a081a;
        public static final int warning_tv = 0x7f0a081b;
        public static final int watch_bg_iv = 0x7f0a081c;
        public static final int watch_move_cl = 0x7f0a081d;
        public static final int webview = 0x7f0a0820;
        /**
         * wed_btn and wed_tv are 0x7f0a0823 and 0x7f0a0824.
         */
        public static final int wed_btn = 0x7f0a0823;
        public static final int wed_tv = 0x7f0a0824;
        /**
         * week_layout, week_layout_parent and week_tv take 0x7f0a0825 to 0x7f0a0827.
         */
        public static final int week_layout = 0x7f0a0825;
        public static final int week_layout_parent = 0x7f0a0826;
        public static final int week_tv = 0x7f0a0827;
        public static final int white_bg_v = 0x7f0a082a;
        public static final int widget_bg_iv = 0x7f0a082d;
        public static final int widget_character_iv = 0x7f0a082e;
        /**
         * The four widget_direction_ names take 0x7f0a082f to 0x7f0a0832.
         */
        public static final int widget_direction_left_btn = 0x7f0a082f;
        public static final int widget_direction_left_tv = 0x7f0a0830;
        public static final int widget_direction_right_btn = 0x7f0a0831;
        public static final int widget_direction_right_tv = 0x7f0a0832;
        public static final int widget_edit_btn = 0x7f0a0833;
        public static final int widget_edit_iv = 0x7f0a0834;
        public static final int widget_edit_tv = 0x7f0a0835;
        /**
         * widget_enable_sb and widget_enable_v are 0x7f0a0836 and 0x7f0a0837; the match_, myroom_
         * and notification_ enable pairs use the same suffixes with their own values.
         */
        public static final int widget_enable_sb = 0x7f0a0836;
        public static final int widget_enable_v = 0x7f0a0837;
        public static final int widget_layout = 0x7f0a0838;
        public static final int widget_left_character_iv = 0x7f0a0839;
        public static final int widget_left_character_layer = 0x7f0a083a;
        public static final int widget_right_character_iv = 0x7f0a083b;
        /**
         * 0x7f0a083f is 2131363903, the largest id value.
         */
        public static final int world_iv = 0x7f0a083f;
    }

    /**
     * Layout identifiers, all in hex from 0x7f0d001c, which is 2131558428, to 0x7f0d0248.
     */
    public static final class layout {
        /**
         * Placed first in this holder; as in the others, it is private and keeps the holder from
         * being instantiated.
         */
        private layout() {
        }

        /**
         * The activity_alarm names take 0x7f0d001c to 0x7f0d0021.
         */
        public static final int activity_alarm = 0x7f0d001c;
        public static final int activity_alarm_list = 0x7f0d001d;
        public static final int activity_alarm_mission_list = 0x7f0d001e;
        public static final int activity_alarm_mission_setting = 0x7f0d001f;
        public static final int activity_alarm_setting = 0x7f0d0020;
        public static final int activity_alarm_sound_list = 0x7f0d0021;
        public static final int activity_background_editor = 0x7f0d0022;
        public static final int activity_background_preview = 0x7f0d0023;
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
         * 0x7f0d0030 follows activity_friends_list at 0x7f0d002e; no entry here takes 0x7f0d002f.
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
         * 0x7f0d003a follows activity_mini_game_ at 0x7f0d0038; no entry here takes 0x7f0d0039.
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
        /**
         * catalog_detail_banner_image is 0x7f0d0049, three above activity_user_room at 0x7f0d0045.
         */
        public static final int catalog_detail_banner_image = 0x7f0d0049;
        public static final int custom_animate_layout_changes_ll = 0x7f0d0050;
        public static final int custom_emoji_selection_textview = 0x7f0d0052;
        public static final int custom_emoji_textview = 0x7f0d0053;
        /**
         * custom_mtb_default_button and custom_mtb_icon_button are 0x7f0d0054 and 0x7f0d0055.
         */
        public static final int custom_mtb_default_button = 0x7f0d0054;
        public static final int custom_mtb_icon_button = 0x7f0d0055;
        public static final int custom_toast_line_max = 0x7f0d0056;
        public static final int custom_toast_view_save_complete = 0x7f0d0057;
        public static final int custom_view_catalog_tab_chip = 0x7f0d0058;
        public static final int custom_view_profile_image = 0x7f0d0059;
        /**
         * The dialog_ names run from 0x7f0d0069 to 0x7f0d007f; the diaolg_ names are spelled
         * differently and so sort after them, from 0x7f0d0080 to 0x7f0d0093.
         */
        public static final int dialog_2btn_popup = 0x7f0d0069;
        public static final int dialog_bgm_library_list = 0x7f0d006a;
        public static final int dialog_bgm_list = 0x7f0d006b;
        /**
         * The dialog_bottom_sheet_ names take 0x7f0d006c to 0x7f0d0074 minus one: 0x7f0d006c to
         * 0x7f0d0073.
         */
        public static final int dialog_bottom_sheet_default = 0x7f0d006c;
        public static final int dialog_bottom_sheet_default_bg_white = 0x7f0d006d;
        public static final int dialog_bottom_sheet_default_list = 0x7f0d006e;
        public static final int dialog_bottom_sheet_default_no_title = 0x7f0d006f;
        public static final int dialog_bottom_sheet_msg_input = 0x7f0d0070;
        public static final int dialog_bottom_sheet_selection_character = 0x7f0d0071;
        public static final int dialog_bottom_sheet_tablayout_no_title = 0x7f0d0072;
        public static final int dialog_bottom_sheet_text_guide = 0x7f0d0073;
        public static final int dialog_edit_create_bgm_library_name = 0x7f0d0074;
        /**
         * The dialog_floating_ names take 0x7f0d0075 to 0x7f0d007b.
         */
        public static final int dialog_floating_2_menu = 0x7f0d0075;
        public static final int dialog_floating_5_menu = 0x7f0d0076;
        public static final int dialog_floating_friend_list = 0x7f0d0077;
        public static final int dialog_floating_menu = 0x7f0d0078;
        public static final int dialog_floating_myroom_share = 0x7f0d0079;
        public static final int dialog_floating_search_friend_menu = 0x7f0d007a;
        public static final int dialog_floating_userroom = 0x7f0d007b;
        public static final int dialog_test_item_manager = 0x7f0d007c;
        public static final int dialog_wrap_2btn_popup = 0x7f0d007f;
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
        public static final int diaolg_one_btn_dont_see_again_24 = 0x7f0d008a;
        public static final int diaolg_report = 0x7f0d008b;
        /**
         * The diaolg_setting_ names take 0x7f0d008c to 0x7f0d0091.
         */
        public static final int diaolg_setting_account = 0x7f0d008c;
        public static final int diaolg_setting_animation = 0x7f0d008d;
        public static final int diaolg_setting_language = 0x7f0d008e;
        public static final int diaolg_setting_notification = 0x7f0d008f;
        public static final int diaolg_setting_service_center = 0x7f0d0090;
        public static final int diaolg_setting_standby = 0x7f0d0091;
        public static final int diaolg_share_my_widget = 0x7f0d0092;
        public static final int diaolg_two_btn_dont_see_again_24 = 0x7f0d0093;
        public static final int emoji_recyclerview = 0x7f0d0094;
        /**
         * The fragment_alarm_mission_ names take 0x7f0d00a6 to 0x7f0d00ae, a jump from
         * emoji_recyclerview at 0x7f0d0094.
         */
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
        /**
         * fragment_catalog_goodnote is 0x7f0d00b0.
         */
        public static final int fragment_catalog_goodnote = 0x7f0d00b0;
        public static final int fragment_default_white_bg = 0x7f0d00b1;
        public static final int fragment_friendslist = 0x7f0d00b2;
        public static final int fragment_image = 0x7f0d00b3;
        public static final int fragment_kakaotalk_theme_image = 0x7f0d00b4;
        public static final int fragment_login_maple_id = 0x7f0d00b5;
        /**
         * The fragment_main_ names take 0x7f0d00b6 to 0x7f0d00bd.
         */
        public static final int fragment_main_bgm_list = 0x7f0d00b6;
        public static final int fragment_main_home = 0x7f0d00b7;
        public static final int fragment_main_maple_theme = 0x7f0d00b8;
        public static final int fragment_main_my_room = 0x7f0d00b9;
        public static final int fragment_main_setting = 0x7f0d00ba;
        public static final int fragment_main_standbypreview = 0x7f0d00bb;
        public static final int fragment_main_theme_catalog = 0x7f0d00bc;
        public static final int fragment_main_widget = 0x7f0d00bd;
        /**
         * The fragment_mini_game_ names take 0x7f0d00be to 0x7f0d00c4.
         */
        public static final int fragment_mini_game_arrow = 0x7f0d00be;
        public static final int fragment_mini_game_how_many = 0x7f0d00bf;
        public static final int fragment_mini_game_jr_balrog = 0x7f0d00c0;
        public static final int fragment_mini_game_papulatus = 0x7f0d00c1;
        public static final int fragment_mini_game_plus = 0x7f0d00c2;
        public static final int fragment_mini_game_plus_input = 0x7f0d00c3;
        public static final int fragment_mini_game_same_picture = 0x7f0d00c4;
        /**
         * fragment_open_pass_key_continue and _view are 0x7f0d00c5 and 0x7f0d00c6.
         */
        public static final int fragment_open_pass_key_continue = 0x7f0d00c5;
        public static final int fragment_open_pass_key_view = 0x7f0d00c6;
        public static final int fragment_recyclerview = 0x7f0d00c7;
        public static final int fragment_stanby_character_default = 0x7f0d00c8;
        public static final int fragment_stanby_character_widget = 0x7f0d00c9;
        /**
         * fragment_stanby_type0 is 0x7f0d00ca and the names then go type2, type3 up to type8 at
         * 0x7f0d00cb to 0x7f0d00d1, so for N from 2 to 8 typeN equals 0x7f0d00c9 + N; the name
         * number isn't an offset from type0.
         */
        public static final int fragment_stanby_type0 = 0x7f0d00ca;
        public static final int fragment_stanby_type2 = 0x7f0d00cb;
        public static final int fragment_stanby_type3 = 0x7f0d00cc;
        public static final int fragment_stanby_type4 = 0x7f0d00cd;
        public static final int fragment_stanby_type5 = 0x7f0d00ce;
        public static final int fragment_stanby_type6 = 0x7f0d00cf;
        public static final int fragment_stanby_type7 = 0x7f0d00d0;
        public static final int fragment_stanby_type8 = 0x7f0d00d1;
        /**
         * fragment_standby_character_widget_default (0x7f0d00d2) sorts after the fragment_stanby_
         * names because d comes after b.
         */
        public static final int fragment_standby_character_widget_default = 0x7f0d00d2;
        public static final int fragment_theme_package_recyclerview = 0x7f0d00d3;
        /**
         * The fragment_tutorial_ names run from 0x7f0d00d4 to 0x7f0d00e0.
         */
        public static final int fragment_tutorial_account = 0x7f0d00d4;
        public static final int fragment_tutorial_alarm = 0x7f0d00d5;
        /**
         * fragment_tutorial_alarm_sub0 to sub4 take 0x7f0d00d6 to 0x7f0d00da, so subN equals
         * 0x7f0d00d6 + N.
         */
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
        /**
         * in_app_character_widget is 0x7f0d00e4, three above fragment_tutorial_welcome.
         */
        public static final int in_app_character_widget = 0x7f0d00e4;
        /**
         * The item_ names run from 0x7f0d00e5 to 0x7f0d013a; item_alarm is first.
         */
        public static final int item_alarm = 0x7f0d00e5;
        public static final int item_alarm_misssion_selection = 0x7f0d00e6;
        public static final int item_alarm_sound_selection = 0x7f0d00e7;
        /**
         * The item_bgm names take 0x7f0d00e9 to 0x7f0d00ef.
         */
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
        /**
         * The item_goodnote_ names take 0x7f0d00ff to 0x7f0d0104.
         */
        public static final int item_goodnote_horizontal = 0x7f0d00ff;
        public static final int item_goodnote_horizontal_grid = 0x7f0d0100;
        public static final int item_goodnote_sticker = 0x7f0d0101;
        public static final int item_goodnote_sticker_grid = 0x7f0d0102;
        public static final int item_goodnote_vertical = 0x7f0d0103;
        public static final int item_goodnote_vertical_grid = 0x7f0d0104;
        public static final int item_kakaotalk_theme_grid = 0x7f0d0108;
        public static final int item_kakaotalk_theme_horizontal = 0x7f0d0109;
        public static final int item_language_setting = 0x7f0d010a;
        /**
         * The item_main_home_ names take 0x7f0d010c to 0x7f0d0116.
         */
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
        /**
         * The item_ranking names take 0x7f0d0123 to 0x7f0d0125.
         */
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
        /**
         * main_home_my_widget_image is 0x7f0d0140.
         */
        public static final int main_home_my_widget_image = 0x7f0d0140;
        /**
         * 0x7f0d021a is 218 above main_home_my_widget_image at 0x7f0d0140; no entry in this holder
         * lies between.
         */
        public static final int overlay_progress = 0x7f0d021a;
        public static final int overlay_refresh = 0x7f0d021b;
        /**
         * test is 0x7f0d0235 and view_bgm_list_item follows at 0x7f0d0236.
         */
        public static final int test = 0x7f0d0235;
        public static final int view_bgm_list_item = 0x7f0d0236;
        public static final int view_bgm_player = 0x7f0d0237;
        public static final int view_editor_image = 0x7f0d0238;
        public static final int view_error_banner = 0x7f0d0239;
        /**
         * The view_setting_account_ names take 0x7f0d023a to 0x7f0d023c.
         */
        public static final int view_setting_account_character = 0x7f0d023a;
        public static final int view_setting_account_nexon_btn = 0x7f0d023b;
        public static final int view_setting_account_openpass = 0x7f0d023c;
        /**
         * widget_0_large is 0x7f0d023d and the names then go widget_2_large to widget_8_large at
         * 0x7f0d023e to 0x7f0d0244, so for N from 2 to 8 widget_N_large equals 0x7f0d023c + N. The
         * xml widget_N_info names follow the same name pattern.
         */
        public static final int widget_0_large = 0x7f0d023d;
        public static final int widget_2_large = 0x7f0d023e;
        public static final int widget_3_large = 0x7f0d023f;
        public static final int widget_4_large = 0x7f0d0240;
        public static final int widget_5_large = 0x7f0d0241;
        public static final int widget_6_large = 0x7f0d0242;
        public static final int widget_7_large = 0x7f0d0243;
        public static final int widget_8_large = 0x7f0d0244;
        /**
         * The four widget_character and widget_friend_character names take 0x7f0d0245 to
         * 0x7f0d0248, the largest layout values.
         */
        public static final int widget_character = 0x7f0d0245;
        public static final int widget_character_default = 0x7f0d0246;
        public static final int widget_friend_character = 0x7f0d0247;
        public static final int widget_friend_character_default = 0x7f0d0248;
    }

    /**
     * Menu identifiers; the single entry is 2131689477, which is 0x7f0f0005.
     */
    public static final class menu
    {
        /**
         * Private so the menu holder can't be instantiated.
         */
        private menu()
        {
        }

        /**
         * main_bottom_menu is the only menu value.
         */
        public static final int main_bottom_menu = 2131689477;
    }

    /**
     * Mipmap identifiers starting at 2131755008, which is 0x7f100000.
     */
    public static final class mipmap
    {
        /**
         * Private so the mipmap holder can't be instantiated.
         */
        private mipmap()
        {
        }

        /**
         * ic_launcher, ic_launcher_foreground and ic_launcher_round take 2131755008 to 2131755010.
         */
        public static final int ic_launcher = 2131755008;
        /**
         * mipmap.ic_launcher_foreground is 2131755009 while drawable.ic_launcher_foreground is
         * 2131231593; the holder in the reference decides which one is read.
         */
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
    }

    /**
     * Raw resource identifiers: three values from 2131886082, which is 0x7f120002.
     */
    public static final class raw
    {
        /**
         * Private so the raw holder can't be instantiated.
         */
        private raw()
        {
        }

        /**
         * level_up and mushroom are 2131886082 and 2131886083.
         */
        public static final int level_up = 2131886082;
        public static final int mushroom = 2131886083;
        /**
         * slime is 2131886085; no entry in this holder takes 2131886084.
         */
        public static final int slime = 2131886085;
    }

    /**
     * String identifiers, the second-largest holder. The first entries are decimal and separated
     * by blank lines, a middle stretch is written in hex, and decimal resumes after it; the hex
     * stretch continues the decimal numbering without a break at either end.
     */
    public static final class string
    {
        /**
         * 2131951698 is 0x7f130052, the smallest string value.
         */
        public static final int alert_desc_alarm_desc_1 = 2131951698;

        public static final int alert_desc_alarm_title_1 = 2131951699;

        /**
         * alert_description_permission_widget and its 2 variant are 2131951700 and 2131951701.
         */
        public static final int alert_description_permission_widget = 2131951700;

        public static final int alert_description_permission_widget2 = 2131951701;

        public static final int allow_notification = 2131951702;

        public static final int app_basic_information = 2131951859;

        /**
         * app_name, app_name_dev and app_name_stage take 2131951860 to 2131951862; each is an int
         * identifier, not the text.
         */
        public static final int app_name = 2131951860;

        public static final int app_name_dev = 2131951861;

        public static final int app_name_stage = 2131951862;

        public static final int app_update = 2131951864;

        public static final int app_update_application_finish = 2131951865;

        public static final int app_update_not_show_today = 2131951866;

        /**
         * app_version_ is 2131951868, after app_update_not_show_today at 2131951866.
         */
        public static final int app_version_ = 2131951868;

        public static final int background = 2131951872;

        /**
         * The background_ names take 2131951873 to 2131951875, one above background at 2131951872.
         */
        public static final int background_editor_title = 2131951873;

        public static final int background_first_start = 2131951874;

        public static final int background_preview_save = 2131951875;

        /**
         * The bgm_ names run from 2131951876 to 2131951901 with no gaps.
         */
        public static final int bgm_all_bgm_list_title = 2131951876;

        public static final int bgm_all_library_empty_list = 2131951877;

        public static final int bgm_all_library_list_title = 2131951878;

        /**
         * The bgm_category_ names take 2131951879 to 2131951900, sorted by the text after
         * bgm_category_.
         */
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

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951931;

        /**
         * common_popup_desc1 is 2131952697, 766 above the entry before it; common_popup_desc1 to
         * desc3 take 2131952697 to 2131952699.
         */
        public static final int common_popup_desc1 = 2131952697;

        public static final int common_popup_desc2 = 2131952698;

        public static final int common_popup_desc3 = 2131952699;

        /**
         * customer_inquiry is 2131953697, 998 above common_popup_desc3.
         */
        public static final int customer_inquiry = 2131953697;

        public static final int customer_support = 2131953698;

        /**
         * The dialog_ names take 2131953706 to 2131953711.
         */
        public static final int dialog_default_title = 2131953706;

        public static final int dialog_disconnected_network_msg = 2131953707;

        public static final int dialog_disconnected_network_title = 2131953708;

        public static final int dialog_move_app_setting = 2131953709;

        public static final int dialog_positive_cancel = 2131953710;

        public static final int dialog_positive_conf = 2131953711;

        public static final int enable_srandby_screen_mode = 2131953715;

        public static final int firebase_database_url = 2131953782;

        public static final int first_ok_btn_text = 2131953783;

        /**
         * first_start_text1 and first_start_text2 are 2131953784 and 2131953785.
         */
        public static final int first_start_text1 = 2131953784;

        public static final int first_start_text2 = 2131953785;

        /**
         * The three first_terms_agree_ names take 2131953786 to 2131953788.
         */
        public static final int first_terms_agree_privacy_policy = 2131953786;

        public static final int first_terms_agree_terms = 2131953787;

        public static final int first_terms_agree_title = 2131953788;

        /**
         * first_title_1 and first_title_2 are 2131953789 and 2131953790.
         */
        public static final int first_title_1 = 2131953789;

        public static final int first_title_2 = 2131953790;

        public static final int gcm_defaultSenderId = 2131953814;

        public static final int google_api_key = 2131953819;

        public static final int google_app_id = 2131953820;

        public static final int google_crash_reporting_api_key = 2131953821;

        public static final int google_storage_bucket = 2131953822;

        public static final int home = 2131953824;

        /**
         * The image_ names take 2131953826 to 2131953832.
         */
        public static final int image_back = 2131953826;

        public static final int image_contentvalues_path = 2131953827;

        public static final int image_delete = 2131953828;

        public static final int image_editing = 2131953829;

        /**
         * image_editor_tool_dialog_item_titles is 2131953830, an identifier in the string holder
         * like the rest.
         */
        public static final int image_editor_tool_dialog_item_titles = 2131953830;

        public static final int image_reverse = 2131953831;

        public static final int image_save_path = 2131953832;

        /**
         * The main_ names take 2131953881 to 2131953884.
         */
        public static final int main_bgmaker_move_string = 2131953881;

        public static final int main_standby_apply = 2131953882;

        public static final int main_standby_move_string = 2131953883;

        public static final int main_standby_preview = 2131953884;

        /**
         * name_desc_bgm_theme_title1 to 4 take 2131953976 to 2131953979, and name_desc_bgm_title1
         * to 4 take 2131953980 to 2131953983; _theme_ sorts first because t comes after... wait,
         * because the character after bgm_ is t in both, and theme_ is compared with title, where
         * h precedes i.
         */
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
         * The name_week_ names follow alphabetical order, not weekday order: friday is 2131953988,
         * monday 2131953990, sunday 2131953994 and wednesday 2131954000. Each _upper name is one
         * above its plain name, so name_week_tuesday_upper is 2131953998 + 1 = 2131953999.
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
         * name_widget10, name_widget8 and name_widget9 take 2131954002 to 2131954004; as text, 10
         * sorts before 8, so the 10 entry has the smallest value.
         */
        public static final int name_widget10 = 2131954002;

        public static final int name_widget8 = 2131954003;

        public static final int name_widget9 = 2131954004;

        /**
         * open_source_license_content is 2131954501.
         */
        public static final int open_source_license_content = 2131954501;

        /**
         * The permission_ names take 2131954641 to 2131954646.
         */
        public static final int permission_alarm = 2131954641;

        public static final int permission_ios_camera = 2131954642;

        public static final int permission_move_notification = 2131954643;

        public static final int permission_overlay = 2131954644;

        public static final int permission_setting = 2131954645;

        public static final int permission_standby = 2131954646;

        /**
         * The popup_ names start at 2131954651 and run from here to popup_warring_network_error at
         * 2131954953.
         */
        public static final int popup_button_activate = 2131954651;

        public static final int popup_button_add_friend = 2131954652;

        public static final int popup_button_alarm_minigame_notset = 2131954653;

        /**
         * popup_button_alarm_minigame_num5_desc1 to desc7 take 2131954654 to 2131954660, so
         * num5_descN equals 2131954653 + N.
         */
        public static final int popup_button_alarm_minigame_num5_desc1 = 2131954654;

        public static final int popup_button_alarm_minigame_num5_desc2 = 2131954655;

        public static final int popup_button_alarm_minigame_num5_desc3 = 2131954656;

        public static final int popup_button_alarm_minigame_num5_desc4 = 2131954657;

        public static final int popup_button_alarm_minigame_num5_desc5 = 2131954658;

        public static final int popup_button_alarm_minigame_num5_desc6 = 2131954659;

        public static final int popup_button_alarm_minigame_num5_desc7 = 2131954660;

        /**
         * popup_button_alarm_minigame_num6_desc1 to desc8 take 2131954661 to 2131954668, so
         * num6_descN equals 2131954660 + N.
         */
        public static final int popup_button_alarm_minigame_num6_desc1 = 2131954661;

        public static final int popup_button_alarm_minigame_num6_desc2 = 2131954662;

        public static final int popup_button_alarm_minigame_num6_desc3 = 2131954663;

        public static final int popup_button_alarm_minigame_num6_desc4 = 2131954664;

        public static final int popup_button_alarm_minigame_num6_desc5 = 2131954665;

        public static final int popup_button_alarm_minigame_num6_desc6 = 2131954666;

        public static final int popup_button_alarm_minigame_num6_desc7 = 2131954667;

        public static final int popup_button_alarm_minigame_num6_desc8 = 2131954668;

        /**
         * popup_button_alarm_minigame_number1 to number6 take 2131954669 to 2131954674, so numberN
         * equals 2131954668 + N.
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

        /**
         * The popup_button_challenge_ names take 2131954681 to 2131954700.
         */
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

        public static final int popup_button_notipopup_delay10m = 2131954713;

        public static final int popup_button_notipopup_missionstart = 2131954714;

        public static final int popup_button_ok = 2131954715;

        public static final int popup_button_permission_bt1 = 2131954716;

        public static final int popup_button_permission_bt2 = 2131954717;

        public static final int popup_button_report = 2131954718;

        public static final int popup_button_retry = 2131954719;

        public static final int popup_button_save_common = 2131954720;

        public static final int popup_button_setting_standby_help = 2131954721;

        /**
         * The popup_button_todo_ names take 2131954722 to 2131954725.
         */
        public static final int popup_button_todo_addplan_dday_bt1 = 2131954722;

        public static final int popup_button_todo_addplan_dday_bt2 = 2131954723;

        public static final int popup_button_todo_completedelete_bt1 = 2131954724;

        public static final int popup_button_todo_completedelete_bt2 = 2131954725;

        /**
         * popup_button_tutorial_bt1 and bt2 are 2131954726 and 2131954727.
         */
        public static final int popup_button_tutorial_bt1 = 2131954726;

        public static final int popup_button_tutorial_bt2 = 2131954727;

        public static final int popup_contents_myroom_fontsize = 2131954728;

        /**
         * The three popup_desc_alarm_minigame_preplay_ names take 2131954729 to 2131954731.
         */
        public static final int popup_desc_alarm_minigame_preplay_desc1 = 2131954729;

        public static final int popup_desc_alarm_minigame_preplay_desc2 = 2131954730;

        public static final int popup_desc_alarm_minigame_preplay_desc3 = 2131954731;

        public static final int popup_desc_alarm_minigame_random_desc = 2131954732;

        public static final int popup_desc_alarm_tutorial_desc1 = 2131954733;

        /**
         * The popup_desc_editplan_ names take 2131954734 to 2131954760.
         */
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

        /**
         * popup_desc_editplan_tag_desc1 to desc7 take 2131954752 to 2131954758, so tag_descN
         * equals 2131954751 + N.
         */
        public static final int popup_desc_editplan_tag_desc1 = 2131954752;

        public static final int popup_desc_editplan_tag_desc2 = 2131954753;

        public static final int popup_desc_editplan_tag_desc3 = 2131954754;

        public static final int popup_desc_editplan_tag_desc4 = 2131954755;

        public static final int popup_desc_editplan_tag_desc5 = 2131954756;

        public static final int popup_desc_editplan_tag_desc6 = 2131954757;

        public static final int popup_desc_editplan_tag_desc7 = 2131954758;

        public static final int popup_desc_editplan_title_guide = 2131954759;

        public static final int popup_desc_editplan_todaytodo = 2131954760;

        /**
         * popup_desc_maplecharacter_desc1 to desc6 take 2131954761 to 2131954766.
         */
        public static final int popup_desc_maplecharacter_desc1 = 2131954761;

        public static final int popup_desc_maplecharacter_desc2 = 2131954762;

        public static final int popup_desc_maplecharacter_desc3 = 2131954763;

        public static final int popup_desc_maplecharacter_desc4 = 2131954764;

        public static final int popup_desc_maplecharacter_desc5 = 2131954765;

        public static final int popup_desc_maplecharacter_desc6 = 2131954766;

        public static final int popup_desc_myroom_emoji_desc1 = 2131954767;

        public static final int popup_desc_myroom_share_desc1 = 2131954768;

        public static final int popup_desc_myroom_share_desc2 = 2131954769;

        /**
         * The popup_desc_profile_ names take 2131954770 to 2131954775.
         */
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
         * popup_desc_todo_addplan_repeat_option1 to option4 take 2131954779 to 2131954782.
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
         * popup_desc_todo_todatstatus_sorting1 to sorting4 take 2131954788 to 2131954791.
         */
        public static final int popup_desc_todo_todatstatus_sorting1 = 2131954788;

        public static final int popup_desc_todo_todatstatus_sorting2 = 2131954789;

        public static final int popup_desc_todo_todatstatus_sorting3 = 2131954790;

        public static final int popup_desc_todo_todatstatus_sorting4 = 2131954791;

        public static final int popup_desc_todo_tutorial_desc1 = 2131954792;

        public static final int popup_desc_todo_tutorial_desc2 = 2131954793;

        public static final int popup_desc_todo_tutorial_title1 = 2131954794;

        public static final int popup_desc_todo_tutorial_title2 = 2131954795;

        /**
         * The popup_description_ names run from 2131954796 to 2131954894.
         */
        public static final int popup_description_account_confirmwithdrawal = 2131954796;

        public static final int popup_description_account_conversionsuccess = 2131954797;

        public static final int popup_description_account_withdrawal = 2131954798;

        public static final int popup_description_accountlink_alert = 2131954799;

        public static final int popup_description_add_themefriend_nickname = 2131954800;

        public static final int popup_description_allow_notification = 2131954801;

        public static final int popup_description_background_sticker_maxcount = 2131954802;

        /**
         * popup_description_challenge_codecreate_desc1 to desc5 take 2131954803 to 2131954807.
         */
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

        /**
         * popup_description_challenge_usercreate_desc1 to desc4 take 2131954822 to 2131954825.
         */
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

        /**
         * popup_description_minigame_number1_desc to number4_desc take 2131954838 to 2131954841.
         */
        public static final int popup_description_minigame_number1_desc = 2131954838;

        public static final int popup_description_minigame_number2_desc = 2131954839;

        public static final int popup_description_minigame_number3_desc = 2131954840;

        public static final int popup_description_minigame_number4_desc = 2131954841;

        public static final int popup_description_minigame_result_desc1 = 2131954842;

        /**
         * The popup_description_minigame_setting_ names take 2131954843 to 2131954848; desc3 is
         * followed by desc3_1, desc3_2 and desc3_3.
         */
        public static final int popup_description_minigame_setting_desc1 = 2131954843;

        public static final int popup_description_minigame_setting_desc2 = 2131954844;

        public static final int popup_description_minigame_setting_desc3 = 2131954845;

        public static final int popup_description_minigame_setting_desc3_1 = 2131954846;

        public static final int popup_description_minigame_setting_desc3_2 = 2131954847;

        public static final int popup_description_minigame_setting_desc3_3 = 2131954848;

        public static final int popup_description_notipopup_date = 2131954849;

        public static final int popup_description_osversion17 = 2131954850;

        /**
         * The popup_description_permission names take 2131954851 to 2131954863.
         */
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

        public static final int popup_description_setting_linkage_foreign = 2131954870;
        /**
         * From here the string entries have no blank lines between them; layout doesn't affect the
         * values, which keep stepping by one.
         */
        public static final int popup_description_setting_standby = 2131954871;
        public static final int popup_description_setting_unlink = 2131954872;
        /**
         * The popup_description_standby_ names take 2131954873 to 2131954876.
         */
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
        /**
         * The popup_descriptiondetail_ names take 2131954895 to 2131954898; descriptiondetail
         * sorts after description_ because d comes after the underscore.
         */
        public static final int popup_descriptiondetail_customerservice_alert = 2131954895;
        public static final int popup_descriptiondetail_setting_accountrequired = 2131954896;
        public static final int popup_descriptiondetail_setting_phonenumberrequired = 2131954897;
        public static final int popup_descriptiondetail_start_standby_auto_off = 2131954898;
        /**
         * popup_menu_option1 to option5 take 2131954899 to 2131954903.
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
         * popup_themeid_change_warning01 to 05 take 2131954907 to 2131954911, and
         * popup_themenick_change_warning01 to 04 2131954912 to 2131954915.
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
        /**
         * The popup_title_ names take 2131954917 to 2131954950.
         */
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
        /**
         * The three popup_warring_ names take 2131954951 to 2131954953, the end of the popup run.
         */
        public static final int popup_warring_client_error = 2131954951;
        public static final int popup_warring_network_disconnect = 2131954952;
        public static final int popup_warring_network_error = 2131954953;
        public static final int privacy_policy = 2131954955;
        public static final int project_id = 2131954958;
        /**
         * push_description_01 and push_title_01 are 2131954964 and 2131954965.
         */
        public static final int push_description_01 = 2131954964;
        public static final int push_title_01 = 2131954965;
        /**
         * select_background is 2131955034, a jump of 69 from push_title_01.
         */
        public static final int select_background = 2131955034;
        public static final int select_stiecker = 2131955035;
        public static final int setting = 2131955036;
        public static final int show_above_other_apps = 2131955037;
        public static final int standby = 2131955045;
        public static final int terms = 2131955067;
        /**
         * text_help_standby_android_01 to _13 take 2131955068 to 2131955080, so _N equals
         * 2131955067 + N; _13 is 2131955080.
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
         * The toast_ names take 2131955081 to 2131955086.
         */
        public static final int toast_can_set_wallpaper_in_ter_gallery = 2131955081;
        public static final int toast_desc_alarm_30m_desc1_aos = 2131955082;
        public static final int toast_desc_backbutton = 2131955083;
        public static final int toast_desc_fortune_message = 2131955084;
        public static final int toast_description_challenge_participation_desc1 = 2131955085;
        public static final int toast_description_theme_character_codi = 2131955086;
        /**
         * Each url_ name is an int identifier for a string resource, not the address itself; the
         * url_ names take 2131955100 to 2131955122.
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
         * veiw_description_tutorial_widget_talk1 to talk3 take 2131955128 to 2131955130; veiw
         * sorts before view because e precedes i.
         */
        public static final int veiw_description_tutorial_widget_talk1 = 2131955128;
        public static final int veiw_description_tutorial_widget_talk2 = 2131955129;
        public static final int veiw_description_tutorial_widget_talk3 = 2131955130;
        /**
         * The view_ names start at 2131955144.
         */
        public static final int view_banner_bg_deco = 2131955144;
        public static final int view_banner_bgmaker = 2131955145;
        public static final int view_banner_character_codi = 2131955146;
        public static final int view_botton_home_codiedit = 2131955147;
        public static final int view_botton_home_newfootprint = 2131955148;
        public static final int view_botton_home_widgetedit = 2131955149;
        public static final int view_botton_tutorial_openlist = 2131955150;
        public static final int view_botton_tutorial_select = 2131955151;
        /**
         * view_button_account_interlock and view_button_account_interlock_01 are 2131955152 and
         * 2131955153.
         */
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
         * view_button_catalog01 to catalog12 take 2131955164 to 2131955175, so catalogN equals
         * 2131955163 + N.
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
        public static final int view_button_challenge_category1 = 2131955176;
        public static final int view_button_challenge_category2 = 2131955177;
        /**
         * view_button_challenge_checkbt_status1 to status4 take 2131955178 to 2131955181.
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
        public static final int view_button_fortune_check1 = 2131955199;
        public static final int view_button_fortune_check2 = 2131955200;
        public static final int view_button_fortune_check_skip = 2131955201;
        public static final int view_button_friend_list = 2131955202;
        public static final int view_button_goodnote_horizontal = 2131955203;
        public static final int view_button_goodnote_sticker = 2131955204;
        public static final int view_button_goodnote_vertical = 2131955205;
        /**
         * The view_button_login_ names take 2131955206 to 2131955219 in name order.
         */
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
         * view_button_mtheme_button1 to button4 take 2131955221 to 2131955224.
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
        /**
         * The view_button_onboarding_ names run from 2131955231 to 2131955270.
         */
        public static final int view_button_onboarding_account_bt1 = 2131955231;
        public static final int view_button_onboarding_alarm_1_bt1 = 2131955232;
        public static final int view_button_onboarding_alarm_1_bt2 = 2131955233;
        public static final int view_button_onboarding_alarm_2_bt1 = 2131955234;
        public static final int view_button_onboarding_alarm_2_bt2 = 2131955235;
        public static final int view_button_onboarding_alarm_3_bt1 = 2131955236;
        public static final int view_button_onboarding_alarm_3_bt2 = 2131955237;
        /**
         * view_button_onboarding_alarm_4 is 2131955238 and its bt1, bt2, desc1 and desc2 names
         * follow at 2131955239 to 2131955242.
         */
        public static final int view_button_onboarding_alarm_4 = 2131955238;
        public static final int view_button_onboarding_alarm_4_bt1 = 2131955239;
        public static final int view_button_onboarding_alarm_4_bt2 = 2131955240;
        public static final int view_button_onboarding_alarm_4_desc1 = 2131955241;
        public static final int view_button_onboarding_alarm_4_desc2 = 2131955242;
        public static final int view_button_onboarding_alarm_5 = 2131955243;
        public static final int view_button_onboarding_alarm_5_bt1 = 2131955244;
        public static final int view_button_onboarding_alarm_5_bt2 = 2131955245;
        public static final int view_button_onboarding_alarm_5_desc1 = 2131955246;
        public static final int view_button_onboarding_alarm_5_desc2 = 2131955247;
        public static final int view_button_onboarding_alarm_5_desc3 = 2131955248;
        public static final int view_button_onboarding_alarm_5_desc4 = 2131955249;
        public static final int view_button_onboarding_alarm_5_desc5 = 2131955250;
        public static final int view_button_onboarding_alarm_title = 2131955251;
        public static final int view_button_onboarding_character_bt1 = 2131955252;
        public static final int view_button_onboarding_finish = 2131955253;
        public static final int view_button_onboarding_finish_bt1 = 2131955254;
        public static final int view_button_onboarding_finish_desc1 = 2131955255;
        public static final int view_button_onboarding_finish_desc2 = 2131955256;
        public static final int view_button_onboarding_finish_desc3 = 2131955257;
        public static final int view_button_onboarding_nickname_bt1 = 2131955258;
        public static final int view_button_onboarding_permission_bt1 = 2131955259;
        /**
         * view_button_onboarding_tabinfo_1_desc1 to tabinfo_3_desc3 take 2131955260 to 2131955268,
         * so tabinfo_T_descD equals 2131955260 + 3(T - 1) + (D - 1); tabinfo_2_desc3 is
         * 2131955265.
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
         * view_button_todo_todatstatus_tab1 to tab3 take 2131955288 to 2131955290.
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
         * The view_common_footprint_message_ names go day, hour, min, month, year, in alphabetical
         * order, and take 2131955299 to 2131955303.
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
         * view_desc_account_desc1, desc10 and desc11 take 2131955311 to 2131955313 and desc2
         * follows at 2131955314, because names compare as text; for N from 2 to 9, descN equals
         * 2131955312 + N.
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
         * view_desc_bgmplayer_tag_name1, 10, 11 and 12 take 2131955324 to 2131955327, then
         * tag_name2 is 2131955328, four above tag_name1; for N from 2 to 9, tag_nameN equals
         * 2131955326 + N.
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
        public static final int view_desc_fortune_npc_talk1 = 2131955337;
        public static final int view_desc_fortune_npc_talk2 = 2131955338;
        /**
         * The view_desc_home_ names take 2131955339 to 2131955350.
         */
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
        /**
         * The view_desc_onboarding_ names start at 2131955352 and continue through the hex stretch
         * below.
         */
        public static final int view_desc_onboarding_account = 2131955352;
        public static final int view_desc_onboarding_account_desc1 = 2131955353;
        public static final int view_desc_onboarding_account_desc2 = 2131955354;
        public static final int view_desc_onboarding_account_desc3 = 2131955355;
        public static final int view_desc_onboarding_account_desc4 = 2131955356;
        public static final int view_desc_onboarding_alarm_1 = 2131955357;
        public static final int view_desc_onboarding_alarm_1_aos = 2131955358;
        public static final int view_desc_onboarding_alarm_2 = 2131955359;
        public static final int view_desc_onboarding_alarm_2_desc1 = 2131955360;

    	/**
    	 * 0x7f130ea1 is 2131955361, one above the decimal 2131955360 just before, so the switch to
    	 * hex keeps the run unbroken.
    	 */
    	public static final int view_desc_onboarding_alarm_2_desc2 = 0x7f130ea1;
		public static final int view_desc_onboarding_alarm_2_desc3 = 0x7f130ea2;
        public static final int view_desc_onboarding_alarm_3 = 0x7f130ea3;
        public static final int view_desc_onboarding_alarm_3_bt1 = 0x7f130ea4;
        public static final int view_desc_onboarding_alarm_3_desc1 = 0x7f130ea5;
        public static final int view_desc_onboarding_alarm_3_desc2 = 0x7f130ea6;
        public static final int view_desc_onboarding_character_aos = 0x7f130ea7;
        public static final int view_desc_onboarding_character_desc1 = 0x7f130ea8;
        /**
         * view_desc_onboarding_nickname is 0x7f130ea9 and its desc1 to desc5 take 0x7f130eaa to
         * 0x7f130eae.
         */
        public static final int view_desc_onboarding_nickname = 0x7f130ea9;
		public static final int view_desc_onboarding_nickname_desc1 = 0x7f130eaa;
        public static final int view_desc_onboarding_nickname_desc2 = 0x7f130eab;
        public static final int view_desc_onboarding_nickname_desc3 = 0x7f130eac;
        public static final int view_desc_onboarding_nickname_desc4 = 0x7f130ead;
        public static final int view_desc_onboarding_nickname_desc5 = 0x7f130eae;
        /**
         * view_desc_onboarding_permission is 0x7f130eaf and its desc1 to desc7 take 0x7f130eb0 to
         * 0x7f130eb6.
         */
        public static final int view_desc_onboarding_permission = 0x7f130eaf;
        public static final int view_desc_onboarding_permission_desc1 = 0x7f130eb0;
        public static final int view_desc_onboarding_permission_desc2 = 0x7f130eb1;
        public static final int view_desc_onboarding_permission_desc3 = 0x7f130eb2;
        public static final int view_desc_onboarding_permission_desc4 = 0x7f130eb3;
        public static final int view_desc_onboarding_permission_desc5 = 0x7f130eb4;
        public static final int view_desc_onboarding_permission_desc6 = 0x7f130eb5;
        public static final int view_desc_onboarding_permission_desc7 = 0x7f130eb6;
        public static final int view_desc_onboarding_welcome = 0x7f130eb7;
		
		/**
		 * view_desc_set_lan_ english, japanese, korean, simplified and traditional take 0x7f130eb8
		 * to 0x7f130ebc.
		 */
		public static final int view_desc_set_lan_english_desc = 0x7f130eb8;
        public static final int view_desc_set_lan_japanese_desc = 0x7f130eb9;
        public static final int view_desc_set_lan_korean_desc = 0x7f130eba;
        public static final int view_desc_set_lan_simplified_desc = 0x7f130ebb;
        public static final int view_desc_set_lan_traditional_desc = 0x7f130ebc;
        /**
         * view_desc_setting_language_ names use the same five suffixes in the same order at
         * 0x7f130ebd to 0x7f130ec1, so each is five above its set_lan_ counterpart; english is
         * 0x7f130eb8 + 5.
         */
        public static final int view_desc_setting_language_english = 0x7f130ebd;
        public static final int view_desc_setting_language_japanese = 0x7f130ebe;
        public static final int view_desc_setting_language_korean = 0x7f130ebf;
        public static final int view_desc_setting_language_simplified = 0x7f130ec0;
        public static final int view_desc_setting_language_traditional = 0x7f130ec1;
		
        /**
         * view_desc_statistics_date1, date10, date11 and date12 take 0x7f130ec2 to 0x7f130ec5 and
         * date2 follows at 0x7f130ec6, four above date1; for N from 2 to 9, dateN equals
         * 0x7f130ec4 + N.
         */
        public static final int view_desc_statistics_date1 = 0x7f130ec2;
        public static final int view_desc_statistics_date10 = 0x7f130ec3;
        public static final int view_desc_statistics_date11 = 0x7f130ec4;
        public static final int view_desc_statistics_date12 = 0x7f130ec5;
        public static final int view_desc_statistics_date2 = 0x7f130ec6;
        public static final int view_desc_statistics_date3 = 0x7f130ec7;
        public static final int view_desc_statistics_date4 = 0x7f130ec8;
        public static final int view_desc_statistics_date5 = 0x7f130ec9;
        public static final int view_desc_statistics_date6 = 0x7f130eca;
        public static final int view_desc_statistics_date7 = 0x7f130ecb;
        public static final int view_desc_statistics_date8 = 0x7f130ecc;
        public static final int view_desc_statistics_date9 = 0x7f130ecd;
        /**
         * The view_desc_statistics_tag and tag_desc names take 0x7f130ece to 0x7f130ed2; the desc
         * numbers 1, 3, 4 and 6 still take consecutive values.
         */
        public static final int view_desc_statistics_tag = 0x7f130ece;
        public static final int view_desc_statistics_tag_desc1 = 0x7f130ecf;
        public static final int view_desc_statistics_tag_desc3 = 0x7f130ed0;
        public static final int view_desc_statistics_tag_desc4 = 0x7f130ed1;
        public static final int view_desc_statistics_tag_desc6 = 0x7f130ed2;
        public static final int view_desc_statistics_talk1 = 0x7f130ed3;
        public static final int view_desc_statistics_talk2 = 0x7f130ed4;
        public static final int view_desc_statistics_talk3 = 0x7f130ed5;
        public static final int view_desc_statistics_talk5 = 0x7f130ed6;
        /**
         * The view_desc_statistics_trace names take 0x7f130ed7 to 0x7f130edd.
         */
        public static final int view_desc_statistics_trace = 0x7f130ed7;
        public static final int view_desc_statistics_trace_bt1 = 0x7f130ed8;
        public static final int view_desc_statistics_trace_bt2 = 0x7f130ed9;
        public static final int view_desc_statistics_trace_desc1 = 0x7f130eda;
        public static final int view_desc_statistics_trace_desc3 = 0x7f130edb;
        public static final int view_desc_statistics_trace_desc5 = 0x7f130edc;
        public static final int view_desc_statistics_trace_desc7 = 0x7f130edd;
        public static final int view_desc_themestudio_210_desc1 = 0x7f130ede;
        /**
         * view_desc_todayinfo_block_alarm_desc is 0x7f130edf, desc10 to desc16 take 0x7f130ee0 to
         * 0x7f130ee6, and desc2 is 0x7f130ee7, eight above the plain desc name; for N from 2 to 9,
         * descN equals 0x7f130ee5 + N.
         */
        public static final int view_desc_todayinfo_block_alarm_desc = 0x7f130edf;
        public static final int view_desc_todayinfo_block_alarm_desc10 = 0x7f130ee0;
        public static final int view_desc_todayinfo_block_alarm_desc11 = 0x7f130ee1;
        public static final int view_desc_todayinfo_block_alarm_desc12 = 0x7f130ee2;
        public static final int view_desc_todayinfo_block_alarm_desc13 = 0x7f130ee3;
        public static final int view_desc_todayinfo_block_alarm_desc14 = 0x7f130ee4;
        public static final int view_desc_todayinfo_block_alarm_desc15 = 0x7f130ee5;
        public static final int view_desc_todayinfo_block_alarm_desc16 = 0x7f130ee6;
        public static final int view_desc_todayinfo_block_alarm_desc2 = 0x7f130ee7;
        public static final int view_desc_todayinfo_block_alarm_desc3 = 0x7f130ee8;
        public static final int view_desc_todayinfo_block_alarm_desc4 = 0x7f130ee9;
        public static final int view_desc_todayinfo_block_alarm_desc5 = 0x7f130eea;
        public static final int view_desc_todayinfo_block_alarm_desc6 = 0x7f130eeb;
        public static final int view_desc_todayinfo_block_alarm_desc7 = 0x7f130eec;
        public static final int view_desc_todayinfo_block_alarm_desc8 = 0x7f130eed;
        public static final int view_desc_todayinfo_block_alarm_desc9 = 0x7f130eee;
        public static final int view_desc_todayinfo_block_alarm_title = 0x7f130eef;
        public static final int view_desc_todayinfo_block_challenge_title = 0x7f130ef0;
        public static final int view_desc_todo_addplan_guide = 0x7f130ef1;
        /**
         * view_desc_todo_todatstatus_day1 to day7 take 0x7f130ef2 to 0x7f130ef8, so dayN equals
         * 0x7f130ef1 + N.
         */
        public static final int view_desc_todo_todatstatus_day1 = 0x7f130ef2;
        public static final int view_desc_todo_todatstatus_day2 = 0x7f130ef3;
        public static final int view_desc_todo_todatstatus_day3 = 0x7f130ef4;
        public static final int view_desc_todo_todatstatus_day4 = 0x7f130ef5;
        public static final int view_desc_todo_todatstatus_day5 = 0x7f130ef6;
        public static final int view_desc_todo_todatstatus_day6 = 0x7f130ef7;
        public static final int view_desc_todo_todatstatus_day7 = 0x7f130ef8;
        /**
         * The five list_guide names take 0x7f130ef9 to 0x7f130efd and the three talk names
         * 0x7f130efe to 0x7f130f00.
         */
        public static final int view_desc_todo_todatstatus_list_guide1 = 0x7f130ef9;
        public static final int view_desc_todo_todatstatus_list_guide2 = 0x7f130efa;
        public static final int view_desc_todo_todatstatus_list_guide3 = 0x7f130efb;
        public static final int view_desc_todo_todatstatus_list_guide4 = 0x7f130efc;
        public static final int view_desc_todo_todatstatus_list_guide5 = 0x7f130efd;
        public static final int view_desc_todo_todatstatus_talk1 = 0x7f130efe;
        public static final int view_desc_todo_todatstatus_talk2 = 0x7f130eff;
        public static final int view_desc_todo_todatstatus_talk3 = 0x7f130f00;
        /**
         * The view_description_add_themefriend_ names take 0x7f130f01 to 0x7f130f05.
         */
        public static final int view_description_add_themefriend_default = 0x7f130f01;
        public static final int view_description_add_themefriend_fail_already = 0x7f130f02;
        public static final int view_description_add_themefriend_fail_nonick = 0x7f130f03;
        public static final int view_description_add_themefriend_nickname = 0x7f130f04;
        public static final int view_description_add_themefriend_success_android = 0x7f130f05;
        public static final int view_description_alarm_repeat = 0x7f130f06;
        public static final int view_description_alarm_title_input_desc = 0x7f130f07;
        public static final int view_description_alarmlist_limits = 0x7f130f08;
        public static final int view_description_alarmlist_no = 0x7f130f09;
        public static final int view_description_banner_getitem = 0x7f130f0a;
        public static final int view_description_challenge_complete = 0x7f130f0b;
        public static final int view_description_challenge_copybt = 0x7f130f0c;
        /**
         * view_description_challenge_create_date_set_desc1 is 0x7f130f0d, desc10 to desc12 take
         * 0x7f130f0e to 0x7f130f10, and desc2 is 0x7f130f11; for N from 2 to 9, descN equals
         * 0x7f130f0f + N.
         */
        public static final int view_description_challenge_create_date_set_desc1 = 0x7f130f0d;
        public static final int view_description_challenge_create_date_set_desc10 = 0x7f130f0e;
        public static final int view_description_challenge_create_date_set_desc11 = 0x7f130f0f;
        public static final int view_description_challenge_create_date_set_desc12 = 0x7f130f10;
        public static final int view_description_challenge_create_date_set_desc2 = 0x7f130f11;
        public static final int view_description_challenge_create_date_set_desc3 = 0x7f130f12;
        public static final int view_description_challenge_create_date_set_desc4 = 0x7f130f13;
        public static final int view_description_challenge_create_date_set_desc5 = 0x7f130f14;
        public static final int view_description_challenge_create_date_set_desc6 = 0x7f130f15;
        public static final int view_description_challenge_create_date_set_desc7 = 0x7f130f16;
        public static final int view_description_challenge_create_date_set_desc8 = 0x7f130f17;
        public static final int view_description_challenge_create_date_set_desc9 = 0x7f130f18;
        public static final int view_description_challenge_create_date_set_noti = 0x7f130f19;
        public static final int view_description_challenge_create_missiontype1 = 0x7f130f1a;
        public static final int view_description_challenge_create_missiontype2 = 0x7f130f1b;
        public static final int view_description_challenge_create_missiontype3 = 0x7f130f1c;
        public static final int view_description_challenge_create_title = 0x7f130f1d;
        public static final int view_description_challenge_day1 = 0x7f130f1e;
        public static final int view_description_challenge_day2 = 0x7f130f1f;
        public static final int view_description_challenge_end = 0x7f130f20;
        /**
         * view_description_challenge_event_title_no1 to no7 take 0x7f130f21 to 0x7f130f27.
         */
        public static final int view_description_challenge_event_title_no1 = 0x7f130f21;
        public static final int view_description_challenge_event_title_no2 = 0x7f130f22;
        public static final int view_description_challenge_event_title_no3 = 0x7f130f23;
        public static final int view_description_challenge_event_title_no4 = 0x7f130f24;
        public static final int view_description_challenge_event_title_no5 = 0x7f130f25;
        public static final int view_description_challenge_event_title_no6 = 0x7f130f26;
        public static final int view_description_challenge_event_title_no7 = 0x7f130f27;
        public static final int view_description_challenge_info_myrecord_desc1 = 0x7f130f28;
        public static final int view_description_challenge_info_myrecord_desc1_aos = 0x7f130f29;
        public static final int view_description_challenge_info_myrecord_desc2 = 0x7f130f2a;
        public static final int view_description_challenge_info_myrecord_desc3 = 0x7f130f2b;
        /**
         * The view_description_challenge_info_personnel_ desc and type names take 0x7f130f2c to
         * 0x7f130f34.
         */
        public static final int view_description_challenge_info_personnel_desc1 = 0x7f130f2c;
        public static final int view_description_challenge_info_personnel_desc2 = 0x7f130f2d;
        public static final int view_description_challenge_info_personnel_desc3 = 0x7f130f2e;
        public static final int view_description_challenge_info_personnel_desc4 = 0x7f130f2f;
        public static final int view_description_challenge_info_personnel_type1 = 0x7f130f30;
        public static final int view_description_challenge_info_personnel_type2 = 0x7f130f31;
        public static final int view_description_challenge_info_personnel_type3 = 0x7f130f32;
        public static final int view_description_challenge_info_personnel_type4 = 0x7f130f33;
        public static final int view_description_challenge_info_personnel_type5 = 0x7f130f34;
        public static final int view_description_challenge_pause = 0x7f130f35;
        public static final int view_description_challenge_pushnoti_setting = 0x7f130f36;
        public static final int view_description_challenge_search_desc1 = 0x7f130f37;
        public static final int view_description_challenge_search_desc2 = 0x7f130f38;
        public static final int view_description_challenge_search_desc3 = 0x7f130f39;
        public static final int view_description_challenge_searchguide1 = 0x7f130f3a;
        /**
         * view_description_challenge_status1 to status4 take 0x7f130f3b to 0x7f130f3e.
         */
        public static final int view_description_challenge_status1 = 0x7f130f3b;
        public static final int view_description_challenge_status2 = 0x7f130f3c;
        public static final int view_description_challenge_status3 = 0x7f130f3d;
        public static final int view_description_challenge_status4 = 0x7f130f3e;
        /**
         * view_description_challenge_subsetting1 is 0x7f130f3f and subsetting10 with its two
         * percent variants follows at 0x7f130f40 to 0x7f130f42, ahead of subsetting2 at
         * 0x7f130f43, since names compare as text.
         */
        public static final int view_description_challenge_subsetting1 = 0x7f130f3f;
        public static final int view_description_challenge_subsetting10 = 0x7f130f40;
        public static final int view_description_challenge_subsetting10_percent = 0x7f130f41;
        public static final int view_description_challenge_subsetting10_percent_aos = 0x7f130f42;
        public static final int view_description_challenge_subsetting2 = 0x7f130f43;
        public static final int view_description_challenge_subsetting2_desc = 0x7f130f44;
        public static final int view_description_challenge_subsetting3 = 0x7f130f45;
        public static final int view_description_challenge_subsetting4 = 0x7f130f46;
        public static final int view_description_challenge_subsetting4_1 = 0x7f130f47;
        public static final int view_description_challenge_subsetting4_2 = 0x7f130f48;
        public static final int view_description_challenge_subsetting4_3 = 0x7f130f49;
        public static final int view_description_challenge_subsetting5 = 0x7f130f4a;
        public static final int view_description_challenge_subsetting6 = 0x7f130f4b;
        public static final int view_description_challenge_subsetting7 = 0x7f130f4c;
        public static final int view_description_challenge_subsetting8 = 0x7f130f4d;
        public static final int view_description_challenge_subsetting9 = 0x7f130f4e;
        public static final int view_description_challenge_subsetting9_desc = 0x7f130f4f;
        public static final int view_description_challenge_subsetting9_eventdesc = 0x7f130f50;
        /**
         * view_description_challenge_tag1 to tag5 take 0x7f130f51 to 0x7f130f55.
         */
        public static final int view_description_challenge_tag1 = 0x7f130f51;
        public static final int view_description_challenge_tag2 = 0x7f130f52;
        public static final int view_description_challenge_tag3 = 0x7f130f53;
        public static final int view_description_challenge_tag4 = 0x7f130f54;
        public static final int view_description_challenge_tag5 = 0x7f130f55;
        public static final int view_description_challenge_time = 0x7f130f56;
        public static final int view_description_challenge_titlesearch_result1 = 0x7f130f57;
        /**
         * view_description_challenge_week1 to week7 take 0x7f130f58 to 0x7f130f5e, so weekN equals
         * 0x7f130f57 + N.
         */
        public static final int view_description_challenge_week1 = 0x7f130f58;
        public static final int view_description_challenge_week2 = 0x7f130f59;
        public static final int view_description_challenge_week3 = 0x7f130f5a;
        public static final int view_description_challenge_week4 = 0x7f130f5b;
        public static final int view_description_challenge_week5 = 0x7f130f5c;
        public static final int view_description_challenge_week6 = 0x7f130f5d;
        public static final int view_description_challenge_week7 = 0x7f130f5e;
        public static final int view_description_character_friendwidget = 0x7f130f5f;
        public static final int view_description_character_widget = 0x7f130f60;
        public static final int view_description_character_widget01 = 0x7f130f61;
        public static final int view_description_character_widget02 = 0x7f130f62;
        public static final int view_description_emoji_alert = 0x7f130f63;
        public static final int view_description_footprint_deletemessage = 0x7f130f64;
        public static final int view_description_footprint_empty = 0x7f130f65;
        public static final int view_description_footprint_feedback_block = 0x7f130f66;
        public static final int view_description_footprint_maplestamp = 0x7f130f67;
        public static final int view_description_footprint_recently = 0x7f130f68;
        public static final int view_description_friend_nofriend = 0x7f130f69;
        public static final int view_description_friend_withdrawn = 0x7f130f6a;
        public static final int view_description_friendwiget_leftdirection = 0x7f130f6b;
        public static final int view_description_friendwiget_rightdirection = 0x7f130f6c;
        public static final int view_description_guest_openpasskey_chec = 0x7f130f6d;
        public static final int view_description_home_editorder_desc = 0x7f130f6e;
        public static final int view_description_inventory_baseitem = 0x7f130f6f;
        public static final int view_description_inventory_noitem = 0x7f130f70;
        public static final int view_description_invitation_dynamiclink = 0x7f130f71;
        /**
         * view_description_link_account_01 to 04 take 0x7f130f72 to 0x7f130f75.
         */
        public static final int view_description_link_account_01 = 0x7f130f72;
        public static final int view_description_link_account_02 = 0x7f130f73;
        public static final int view_description_link_account_03 = 0x7f130f74;
        public static final int view_description_link_account_04 = 0x7f130f75;
        /**
         * view_description_list_ranking_ month, week and year take 0x7f130f76 to 0x7f130f78 in
         * alphabetical order.
         */
        public static final int view_description_list_ranking_month = 0x7f130f76;
        public static final int view_description_list_ranking_week = 0x7f130f77;
        public static final int view_description_list_ranking_year = 0x7f130f78;
        public static final int view_description_login_guest = 0x7f130f79;
        /**
         * view_description_login_login01 to 03 take 0x7f130f7a to 0x7f130f7c; the loginfail names
         * use 01, 02, 04 and 05 and still take consecutive values 0x7f130f7d to 0x7f130f80.
         */
        public static final int view_description_login_login01 = 0x7f130f7a;
        public static final int view_description_login_login02 = 0x7f130f7b;
        public static final int view_description_login_login03 = 0x7f130f7c;
        public static final int view_description_login_loginfail01 = 0x7f130f7d;
        public static final int view_description_login_loginfail02 = 0x7f130f7e;
        public static final int view_description_login_loginfail04 = 0x7f130f7f;
        public static final int view_description_login_loginfail05 = 0x7f130f80;
        public static final int view_description_login_mapleid = 0x7f130f81;
        public static final int view_description_login_mapleid_input_id = 0x7f130f82;
        public static final int view_description_login_mapleid_input_pw = 0x7f130f83;
        public static final int view_description_loner = 0x7f130f84;
        public static final int view_description_myroom_shareconfirm = 0x7f130f85;
        /**
         * The view_description_myroomgift_ names take 0x7f130f86 to 0x7f130f8b.
         */
        public static final int view_description_myroomgift_getitem01 = 0x7f130f86;
        public static final int view_description_myroomgift_getitem02 = 0x7f130f87;
        public static final int view_description_myroomgift_getitemfail = 0x7f130f88;
        public static final int view_description_myroomgift_giftmatching = 0x7f130f89;
        public static final int view_description_myroomgift_time01 = 0x7f130f8a;
        public static final int view_description_myroomgift_time02 = 0x7f130f8b;
        public static final int view_description_myroonshare = 0x7f130f8c;
        public static final int view_description_myroonwidget_install = 0x7f130f8d;
        public static final int view_description_nofriend = 0x7f130f8e;
        public static final int view_description_notice_login_nexonid = 0x7f130f8f;
        public static final int view_description_open_pass_key_01_without_maple = 0x7f130f90;
        public static final int view_description_open_pass_key_02 = 0x7f130f91;
        public static final int view_description_open_pass_key_input = 0x7f130f92;
        public static final int view_description_open_pass_key_without_maple = 0x7f130f93;
        public static final int view_description_openpass_loginfail01 = 0x7f130f94;
        public static final int view_description_openpass_wrongkey = 0x7f130f95;
        public static final int view_description_otherfootprint_empty = 0x7f130f96;
        public static final int view_description_permission_ios_push = 0x7f130f97;
        public static final int view_description_permission_ios_push2 = 0x7f130f98;
        public static final int view_description_random_notification = 0x7f130f99;
        public static final int view_description_ranking_fail = 0x7f130f9a;
        public static final int view_description_ranking_initialization = 0x7f130f9b;
        public static final int view_description_restore_account_01 = 0x7f130f9c;
        public static final int view_description_restore_account_02 = 0x7f130f9d;
        public static final int view_description_search = 0x7f130f9e;
        public static final int view_description_search_nothing = 0x7f130f9f;
        public static final int view_description_search_warning01 = 0x7f130fa0;
        public static final int view_description_search_warning02 = 0x7f130fa1;
        public static final int view_description_selectmapleaccount = 0x7f130fa2;
        public static final int view_description_setting_accountrequired = 0x7f130fa3;
        public static final int view_description_setting_accountrequired2 = 0x7f130fa4;
        public static final int view_description_setting_alldisclosure = 0x7f130fa5;
        /**
         * view_description_setting_character_linkage and its 2 to 4 variants take 0x7f130fa6 to
         * 0x7f130fa9.
         */
        public static final int view_description_setting_character_linkage = 0x7f130fa6;
        public static final int view_description_setting_character_linkage2 = 0x7f130fa7;
        public static final int view_description_setting_character_linkage3 = 0x7f130fa8;
        public static final int view_description_setting_character_linkage4 = 0x7f130fa9;
        public static final int view_description_setting_character_representative = 0x7f130faa;
        public static final int view_description_setting_country = 0x7f130fab;
        public static final int view_description_setting_country_kr = 0x7f130fac;
        public static final int view_description_setting_country_other = 0x7f130fad;
        public static final int view_description_setting_friend_refuse = 0x7f130fae;
        public static final int view_description_setting_frienddisclosure = 0x7f130faf;
        public static final int view_description_setting_language = 0x7f130fb0;
        public static final int view_description_setting_noaccount = 0x7f130fb1;
        public static final int view_description_setting_nodisclosure = 0x7f130fb2;
        public static final int view_description_setting_themeid_guide = 0x7f130fb3;
        public static final int view_description_textbox_alert = 0x7f130fb4;
        public static final int view_description_theme_package = 0x7f130fb5;
        public static final int view_description_themeid_search = 0x7f130fb6;
        public static final int view_description_themenick_search = 0x7f130fb7;
        public static final int view_description_tutorial_widgetset = 0x7f130fb8;
        /**
         * The view_description_userblock_ names take 0x7f130fb9 to 0x7f130fc0.
         */
        public static final int view_description_userblock_blocked01 = 0x7f130fb9;
        public static final int view_description_userblock_blocked02 = 0x7f130fba;
        public static final int view_description_userblock_clear = 0x7f130fbb;
        public static final int view_description_userblock_confirm = 0x7f130fbc;
        public static final int view_description_userblock_fail = 0x7f130fbd;
        public static final int view_description_userblock_nolist = 0x7f130fbe;
        public static final int view_description_userblock_refusal = 0x7f130fbf;
        public static final int view_description_userblock_success = 0x7f130fc0;
        public static final int view_description_widget_defaultwidget = 0x7f130fc1;
        public static final int view_descriptiondetail_loner = 0x7f130fc2;
        /**
         * The view_menu_friend_ names take 0x7f130fc3 to 0x7f130fc7.
         */
        public static final int view_menu_friend_all = 0x7f130fc3;
        public static final int view_menu_friend_maplestory = 0x7f130fc4;
        public static final int view_menu_friend_npc = 0x7f130fc5;
        public static final int view_menu_friend_theme = 0x7f130fc6;
        public static final int view_menu_friend_widget = 0x7f130fc7;
        public static final int view_menu_home_standby = 0x7f130fc8;
        public static final int view_menu_mywidget = 0x7f130fc9;
        public static final int view_menu_representativecharacter_selectaccount = 0x7f130fca;
        public static final int view_menu_representativecharacter_wholeworld = 0x7f130fcb;
        public static final int view_menu_search_themeid = 0x7f130fcc;
        public static final int view_menu_search_themenick = 0x7f130fcd;
        public static final int view_menu_setting_licensenotice = 0x7f130fce;
        public static final int view_menu_theme_character = 0x7f130fcf;
        /**
         * view_menu_widget_friendwidget01 to 04 take 0x7f130fd0 to 0x7f130fd3.
         */
        public static final int view_menu_widget_friendwidget01 = 0x7f130fd0;
        public static final int view_menu_widget_friendwidget02 = 0x7f130fd1;
        public static final int view_menu_widget_friendwidget03 = 0x7f130fd2;
        public static final int view_menu_widget_friendwidget04 = 0x7f130fd3;
        /**
         * view_npc_todayinfo_today_talk1 to talk7 take 0x7f130fd4 to 0x7f130fda, so talkN equals
         * 0x7f130fd3 + N.
         */
        public static final int view_npc_todayinfo_today_talk1 = 0x7f130fd4;
        public static final int view_npc_todayinfo_today_talk2 = 0x7f130fd5;
        public static final int view_npc_todayinfo_today_talk3 = 0x7f130fd6;
        public static final int view_npc_todayinfo_today_talk4 = 0x7f130fd7;
        public static final int view_npc_todayinfo_today_talk5 = 0x7f130fd8;
        public static final int view_npc_todayinfo_today_talk6 = 0x7f130fd9;
        public static final int view_npc_todayinfo_today_talk7 = 0x7f130fda;
        public static final int view_popup_alarm_approle_desc1 = 0x7f130fdb;
        public static final int view_popup_alarm_approle_desc1_aos = 0x7f130fdc;
        public static final int view_title_account = 0x7f130fdd;
        public static final int view_title_account_nexonemailid = 0x7f130fde;
        public static final int view_title_account_nexonid = 0x7f130fdf;
        public static final int view_title_add_themefriend = 0x7f130fe0;
        /**
         * view_title_alarm_ver210_desc1 to desc3 take 0x7f130fe2 to 0x7f130fe4; the ver211 desc
         * numbers 1, 2, 3, 4, 6 and 7 take 0x7f130fe5 to 0x7f130fea, and the two ver211 popup
         * names 0x7f130feb and 0x7f130fec.
         */
        public static final int view_title_alarm_01 = 0x7f130fe1;
        public static final int view_title_alarm_ver210_desc1 = 0x7f130fe2;
        public static final int view_title_alarm_ver210_desc2 = 0x7f130fe3;
        public static final int view_title_alarm_ver210_desc3 = 0x7f130fe4;
        public static final int view_title_alarm_ver211_desc1 = 0x7f130fe5;
        public static final int view_title_alarm_ver211_desc2 = 0x7f130fe6;
        public static final int view_title_alarm_ver211_desc3 = 0x7f130fe7;
        public static final int view_title_alarm_ver211_desc4 = 0x7f130fe8;
        public static final int view_title_alarm_ver211_desc6 = 0x7f130fe9;
        public static final int view_title_alarm_ver211_desc7 = 0x7f130fea;
        public static final int view_title_alarm_ver211_popup1 = 0x7f130feb;
        public static final int view_title_alarm_ver211_popup2 = 0x7f130fec;
        /**
         * 0x7f130fed is 2131955693, the last hex value in this holder.
         */
        public static final int view_title_alarmlist = 0x7f130fed;

        /**
         * 2131955694 is one above view_title_alarmlist's 0x7f130fed, so the return to decimal
         * keeps the run unbroken.
         */
        public static final int view_title_banner_01 = 2131955694;
        public static final int view_title_banner_02 = 2131955695;
        public static final int view_title_bgmaker_bgphotoselect = 2131955696;
        public static final int view_title_block = 2131955697;
        /**
         * The view_title_challenge names take 2131955698 to 2131955707.
         */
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
        /**
         * view_title_inventory is 2131955726 and its category01 to category07 names take
         * 2131955727 to 2131955733.
         */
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
        /**
         * The view_title_list_ranking names take 2131955737 to 2131955740.
         */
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
        /**
         * The view_title_setting_ names take 2131955757 to 2131955764.
         */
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
        /**
         * view_tutorial_description_textbox_default01 to 03 take 2131955776 to 2131955778.
         */
        public static final int view_tutorial_description_textbox_default01 = 2131955776;
        public static final int view_tutorial_description_textbox_default02 = 2131955777;
        public static final int view_tutorial_description_textbox_default03 = 2131955778;
        /**
         * widget is 2131955779, and widget1_description to widget7_description take 2131955780 to
         * 2131955786; widgetN_description equals 2131955779 + N. They sort before
         * widget_touch_to_refresh (2131955787) because digits have lower character codes than the
         * underscore.
         */
        public static final int widget = 2131955779;
        public static final int widget1_description = 2131955780;
        public static final int widget2_description = 2131955781;
        public static final int widget3_description = 2131955782;
        public static final int widget4_description = 2131955783;
        public static final int widget5_description = 2131955784;
        public static final int widget6_description = 2131955785;
        public static final int widget7_description = 2131955786;
        public static final int widget_touch_to_refresh = 2131955787;

        /**
         * Private so the string holder can't be instantiated.
         */
        private string() {
        }
    }

    /**
     * XML resource identifiers starting at 2132148224, which is 0x7f160000.
     */
    public static final class xml {
        /**
         * backup_rules and data_extraction_rules are 2132148224 and 2132148225; provider_paths is
         * 2132148228, and no entry here takes the two numbers between.
         */
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int provider_paths = 2132148228;
        /**
         * view_bgm_player_scene is 2132148229, one above provider_paths.
         */
        public static final int view_bgm_player_scene = 2132148229;
        /**
         * widget_0_info is 2132148230 and the names then go widget_2_info to widget_8_info at
         * 2132148231 to 2132148237, so for N from 2 to 8 widget_N_info equals 2132148229 + N.
         */
        public static final int widget_0_info = 2132148230;
        public static final int widget_2_info = 2132148231;
        public static final int widget_3_info = 2132148232;
        public static final int widget_4_info = 2132148233;
        public static final int widget_5_info = 2132148234;
        public static final int widget_6_info = 2132148235;
        public static final int widget_7_info = 2132148236;
        public static final int widget_8_info = 2132148237;
        /**
         * widget_friend0_info to widget_friend3_info take 2132148238 to 2132148241, so
         * widget_friendN_info equals 2132148238 + N.
         */
        public static final int widget_friend0_info = 2132148238;
        public static final int widget_friend1_info = 2132148239;
        public static final int widget_friend2_info = 2132148240;
        public static final int widget_friend3_info = 2132148241;
        /**
         * widget_my_info, 2132148242, is the largest XML value.
         */
        public static final int widget_my_info = 2132148242;

        /**
         * Private so the XML holder can't be instantiated.
         */
        private xml() {
        }
    }

    /**
     * Index tables for custom view attributes. Each int[] lists attr numbers in ascending order,
     * and each Name_attr constant is the position of that attr inside the Name array, so
     * Name[Name_attr] yields the matching attr value; for example
     * RoundImageView[RoundImageView_radius_width] is 2130773030, attr.radius_width.
     */
    public static final class styleable {
        /**
         * Index 0 of InAppWidgetLayout holds 2130773124, which is attr.show_my_room_btn.
         */
        public static final int InAppWidgetLayout_show_my_room_btn = 0;
        /**
         * Index 1 of InAppWidgetLayout holds 2130773509, which is attr.widget_size.
         */
        public static final int InAppWidgetLayout_widget_size = 1;
        /**
         * MtbDefaultButton's indices 0 to 3 follow the array order: index 0 gives 2130772383,
         * attr.default_button_enabled.
         */
        public static final int MtbDefaultButton_default_button_enabled = 0;
        public static final int MtbDefaultButton_default_button_height = 1;
        /**
         * Index 2 of MtbDefaultButton holds 2130772385, which is attr.default_button_style.
         */
        public static final int MtbDefaultButton_default_button_style = 2;
        /**
         * Index 3 of MtbDefaultButton holds 2130772386, which is attr.default_button_text.
         */
        public static final int MtbDefaultButton_default_button_text = 3;
        /**
         * This is the last valid index of MtbDefaultButton, which has 5 entries (0 to 4). Position
         * 4 holds 2130772387.
         */
        public static final int MtbDefaultButton_default_button_width = 4;
        /**
         * MtbIconButton has one element, so 0 is its only index; it holds 2130772593,
         * attr.icon_button_style.
         */
        public static final int MtbIconButton_icon_button_style = 0;
        /**
         * Index 0 of OutLineTextView holds 2130773309, attr.textStrokeColor; index 1 holds
         * 2130773310, attr.textStrokeWidth.
         */
        public static final int OutLineTextView_textStrokeColor = 0;
        public static final int OutLineTextView_textStrokeWidth = 1;
        /**
         * PhotoEditorView has one element, 2130772987, which is attr.photo_src.
         */
        public static final int PhotoEditorView_photo_src = 0;
        /**
         * Index 0 of RoundImageView holds 2130773028, attr.radius.
         */
        public static final int RoundImageView_radius = 0;
        /**
         * Index 1 of RoundImageView holds 2130773029, which is attr.radius_color.
         */
        public static final int RoundImageView_radius_color = 1;
        /**
         * Index 2, the last of RoundImageView's three positions, holds 2130773030,
         * attr.radius_width.
         */
        public static final int RoundImageView_radius_width = 2;
        /**
         * The arrays are built from number literals, not from the attr fields, so each element
         * must be kept equal to its attr constant by hand. Unlike the int fields, an array field
         * isn't a compile-time constant: callers read it at run time through the field, and final
         * fixes only which array it refers to.
         */
        public static final int[] InAppWidgetLayout = {2130773124, 2130773509};
        /**
         * Five elements, 2130772383 to 2130772387, matching attr.default_button_enabled through
         * attr.default_button_width in that order.
         */
        public static final int[] MtbDefaultButton = {2130772383, 2130772384, 2130772385, 2130772386, 2130772387};
        /**
         * One element, matching attr.icon_button_style.
         */
        public static final int[] MtbIconButton = {2130772593};
        /**
         * Two elements, 2130773309 and 2130773310, matching attr.textStrokeColor and
         * attr.textStrokeWidth.
         */
        public static final int[] OutLineTextView = {2130773309, 2130773310};
        /**
         * One element, matching attr.photo_src.
         */
        public static final int[] PhotoEditorView = {2130772987};
        /**
         * Three elements, 2130773028 to 2130773030, matching attr.radius, attr.radius_color and
         * attr.radius_width.
         */
        public static final int[] RoundImageView = {2130773028, 2130773029, 2130773030};

        /**
         * Private so the styleable holder can't be instantiated.
         */
        private styleable() {
        }
    }

    /**
     * Style identifiers from 2132017443, which is 0x7f140123, up to 2132018495. Names appear in
     * character-code order, so capitalised names come first and lowercase ones such as
     * dialog_fullscreen come last with the highest values.
     */
    public static final class style {
        public static final int BgTransparentAlertDialog = 2132017443;
        /**
         * BottomNavigationView is 2132017444, one above BgTransparentAlertDialog; CircleImageStyle
         * jumps to 2132017448.
         */
        public static final int BottomNavigationView = 2132017444;
        public static final int CircleImageStyle = 2132017448;
        /**
         * CustomChipStyle and CustomChipStyle2 are 2132017449 and 2132017450.
         */
        public static final int CustomChipStyle = 2132017449;
        public static final int CustomChipStyle2 = 2132017450;
        /**
         * EditorMediaTabSelectedText and EditorMediaTabText are 2132017452 and 2132017453.
         */
        public static final int EditorMediaTabSelectedText = 2132017452;
        public static final int EditorMediaTabText = 2132017453;
        /**
         * FloatingMenuDialogTheme is 2132017486.
         */
        public static final int FloatingMenuDialogTheme = 2132017486;
        public static final int RoundedImageStyle = 2132017568;
        public static final int SmallerText = 2132017649;
        /**
         * TabSelectedText and TabText are 2132017651 and 2132017652, and TextAppearance follows at
         * 2132017653.
         */
        public static final int TabSelectedText = 2132017651;
        public static final int TabText = 2132017652;
        public static final int TextAppearance = 2132017653;
        /**
         * TextAppearance_BottomNavigationView is 2132017702, 49 above TextAppearance; its _Active
         * and _Inactive variants follow at 2132017703 and 2132017704.
         */
        public static final int TextAppearance_BottomNavigationView = 2132017702;
        public static final int TextAppearance_BottomNavigationView_Active = 2132017703;
        public static final int TextAppearance_BottomNavigationView_Inactive = 2132017704;
        /**
         * The Theme_ names take 2132017806 and then 2132017890 to 2132017893.
         */
        public static final int Theme_BgmBottomSheetFragment = 2132017806;
        public static final int Theme_StanBy_Fullscreen = 2132017890;
        public static final int Theme_ThemeMaple = 2132017891;
        public static final int Theme_ThemeMaple_Calendar = 2132017892;
        public static final int Theme_ThemeMaple_Transparent = 2132017893;
        /**
         * ToyTheme_ThemeMaple is 2132018091, and the five Transparent names take 2132018092 to
         * 2132018096.
         */
        public static final int ToyTheme_ThemeMaple = 2132018091;
        public static final int TransparentActivityTheme = 2132018092;
        public static final int TransparentBottomSheetDialogTheme = 2132018093;
        public static final int TransparentBottomSheetStyle = 2132018094;
        public static final int TransparentDialogTheme = 2132018095;
        public static final int TransparentSheetStyle = 2132018096;
        /**
         * dialog_fullscreen, dialog_fullscreen_light and dialog_light_theme take 2132018491 to
         * 2132018493; they come after every capitalised style name because lowercase letters have
         * higher character codes.
         */
        public static final int dialog_fullscreen = 2132018491;
        public static final int dialog_fullscreen_light = 2132018492;
        public static final int dialog_light_theme = 2132018493;
        public static final int friendsListTab = 2132018494;
        /**
         * tabTextOption, 2132018495, is the largest style value, one above friendsListTab.
         */
        public static final int tabTextOption = 2132018495;

        /**
         * Private so the style holder can't be instantiated.
         */
        private style() {
        }
    }
}
