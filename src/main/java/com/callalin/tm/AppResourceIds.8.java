package com.callalin.tm;

// String resource identifiers for view descriptions, menus and titles.
public final class AppResourceIds {
	
    
    /**
     * Every value here is a compile-time constant, so Java copies it into each class that reads it
     * when that class is compiled. A changed or renumbered value has no effect on callers until
     * they are rebuilt, and a caller that is not rebuilt keeps the old number.
     */
    public static final class string {
    	/**
    	 * The values run in steps of one with no gaps, and no value appears twice. They follow the
    	 * byte order of the field names, from 0x7f130ea1 here to 0x7f130fed on the last field.
    	 * That makes 333 fields: 0xfed minus 0xea1 is 332, plus one. Adding or removing a name in
    	 * the middle shifts every value that sorts after it.
    	 */
    	public static final int view_desc_onboarding_alarm_2_desc2 = 0x7f130ea1;
		public static final int view_desc_onboarding_alarm_2_desc3 = 0x7f130ea2;
        public static final int view_desc_onboarding_alarm_3 = 0x7f130ea3;
        public static final int view_desc_onboarding_alarm_3_bt1 = 0x7f130ea4;
        public static final int view_desc_onboarding_alarm_3_desc1 = 0x7f130ea5;
        public static final int view_desc_onboarding_alarm_3_desc2 = 0x7f130ea6;
        public static final int view_desc_onboarding_character_aos = 0x7f130ea7;
        public static final int view_desc_onboarding_character_desc1 = 0x7f130ea8;
        public static final int view_desc_onboarding_nickname = 0x7f130ea9;
		public static final int view_desc_onboarding_nickname_desc1 = 0x7f130eaa;
        public static final int view_desc_onboarding_nickname_desc2 = 0x7f130eab;
        public static final int view_desc_onboarding_nickname_desc3 = 0x7f130eac;
        public static final int view_desc_onboarding_nickname_desc4 = 0x7f130ead;
        public static final int view_desc_onboarding_nickname_desc5 = 0x7f130eae;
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
		 * The blank line does not restart the numbering; this value is one above
		 * view_desc_onboarding_welcome. "set_lan" sorts ahead of "setting" because the underscore
		 * ranks below the letter t.
		 */
		public static final int view_desc_set_lan_english_desc = 0x7f130eb8;
        public static final int view_desc_set_lan_japanese_desc = 0x7f130eb9;
        public static final int view_desc_set_lan_korean_desc = 0x7f130eba;
        public static final int view_desc_set_lan_simplified_desc = 0x7f130ebb;
        public static final int view_desc_set_lan_traditional_desc = 0x7f130ebc;
        public static final int view_desc_setting_language_english = 0x7f130ebd;
        public static final int view_desc_setting_language_japanese = 0x7f130ebe;
        public static final int view_desc_setting_language_korean = 0x7f130ebf;
        public static final int view_desc_setting_language_simplified = 0x7f130ec0;
        public static final int view_desc_setting_language_traditional = 0x7f130ec1;
		
        /**
         * Names sort by character, not by number. date1 is 0x7f130ec2, then date10 through date12
         * take 0x7f130ec3 to 0x7f130ec5, and date2 only follows at 0x7f130ec6. A new date13 would
         * land before date2 and shift date2 through date9.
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
        public static final int view_desc_statistics_tag = 0x7f130ece;
        public static final int view_desc_statistics_tag_desc1 = 0x7f130ecf;
        /**
         * The suffixes skip numbers (desc1, desc3, desc4, desc6), but the values stay consecutive.
         * A suffix therefore cannot be read as an offset from the first value of its group. The
         * same holds for talk5 and the trace descriptions below.
         */
        public static final int view_desc_statistics_tag_desc3 = 0x7f130ed0;
        public static final int view_desc_statistics_tag_desc4 = 0x7f130ed1;
        public static final int view_desc_statistics_tag_desc6 = 0x7f130ed2;
        public static final int view_desc_statistics_talk1 = 0x7f130ed3;
        public static final int view_desc_statistics_talk2 = 0x7f130ed4;
        public static final int view_desc_statistics_talk3 = 0x7f130ed5;
        public static final int view_desc_statistics_talk5 = 0x7f130ed6;
        public static final int view_desc_statistics_trace = 0x7f130ed7;
        public static final int view_desc_statistics_trace_bt1 = 0x7f130ed8;
        public static final int view_desc_statistics_trace_bt2 = 0x7f130ed9;
        public static final int view_desc_statistics_trace_desc1 = 0x7f130eda;
        public static final int view_desc_statistics_trace_desc3 = 0x7f130edb;
        public static final int view_desc_statistics_trace_desc5 = 0x7f130edc;
        public static final int view_desc_statistics_trace_desc7 = 0x7f130edd;
        public static final int view_desc_themestudio_210_desc1 = 0x7f130ede;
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
        public static final int view_desc_todo_todatstatus_day1 = 0x7f130ef2;
        public static final int view_desc_todo_todatstatus_day2 = 0x7f130ef3;
        public static final int view_desc_todo_todatstatus_day3 = 0x7f130ef4;
        public static final int view_desc_todo_todatstatus_day4 = 0x7f130ef5;
        public static final int view_desc_todo_todatstatus_day5 = 0x7f130ef6;
        public static final int view_desc_todo_todatstatus_day6 = 0x7f130ef7;
        public static final int view_desc_todo_todatstatus_day7 = 0x7f130ef8;
        public static final int view_desc_todo_todatstatus_list_guide1 = 0x7f130ef9;
        public static final int view_desc_todo_todatstatus_list_guide2 = 0x7f130efa;
        public static final int view_desc_todo_todatstatus_list_guide3 = 0x7f130efb;
        public static final int view_desc_todo_todatstatus_list_guide4 = 0x7f130efc;
        public static final int view_desc_todo_todatstatus_list_guide5 = 0x7f130efd;
        public static final int view_desc_todo_todatstatus_talk1 = 0x7f130efe;
        public static final int view_desc_todo_todatstatus_talk2 = 0x7f130eff;
        /**
         * The low digits roll over here from 0x7f130eff to 0x7f130f00; the step is still one.
         */
        public static final int view_desc_todo_todatstatus_talk3 = 0x7f130f00;
        /**
         * Every "view_description_" name sorts after every "view_desc_" name because the
         * underscore after "desc" ranks below the letter r. The longer prefix starts a new run
         * here and does not interleave with the names above.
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
        public static final int view_description_challenge_status1 = 0x7f130f3b;
        public static final int view_description_challenge_status2 = 0x7f130f3c;
        public static final int view_description_challenge_status3 = 0x7f130f3d;
        public static final int view_description_challenge_status4 = 0x7f130f3e;
        public static final int view_description_challenge_subsetting1 = 0x7f130f3f;
        /**
         * subsetting10 and its two _percent variants sort before subsetting2. Their values sit
         * between subsetting1 (0x7f130f3f) and subsetting2 (0x7f130f43).
         */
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
        public static final int view_description_challenge_tag1 = 0x7f130f51;
        public static final int view_description_challenge_tag2 = 0x7f130f52;
        public static final int view_description_challenge_tag3 = 0x7f130f53;
        public static final int view_description_challenge_tag4 = 0x7f130f54;
        public static final int view_description_challenge_tag5 = 0x7f130f55;
        public static final int view_description_challenge_time = 0x7f130f56;
        public static final int view_description_challenge_titlesearch_result1 = 0x7f130f57;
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
        public static final int view_description_link_account_01 = 0x7f130f72;
        public static final int view_description_link_account_02 = 0x7f130f73;
        public static final int view_description_link_account_03 = 0x7f130f74;
        public static final int view_description_link_account_04 = 0x7f130f75;
        public static final int view_description_list_ranking_month = 0x7f130f76;
        public static final int view_description_list_ranking_week = 0x7f130f77;
        public static final int view_description_list_ranking_year = 0x7f130f78;
        public static final int view_description_login_guest = 0x7f130f79;
        public static final int view_description_login_login01 = 0x7f130f7a;
        public static final int view_description_login_login02 = 0x7f130f7b;
        public static final int view_description_login_login03 = 0x7f130f7c;
        public static final int view_description_login_loginfail01 = 0x7f130f7d;
        public static final int view_description_login_loginfail02 = 0x7f130f7e;
        /**
         * loginfail04 takes the value right after loginfail02, another case where the value
         * follows sort position and not the suffix.
         */
        public static final int view_description_login_loginfail04 = 0x7f130f7f;
        public static final int view_description_login_loginfail05 = 0x7f130f80;
        public static final int view_description_login_mapleid = 0x7f130f81;
        public static final int view_description_login_mapleid_input_id = 0x7f130f82;
        public static final int view_description_login_mapleid_input_pw = 0x7f130f83;
        public static final int view_description_loner = 0x7f130f84;
        public static final int view_description_myroom_shareconfirm = 0x7f130f85;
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
        public static final int view_description_userblock_blocked01 = 0x7f130fb9;
        public static final int view_description_userblock_blocked02 = 0x7f130fba;
        public static final int view_description_userblock_clear = 0x7f130fbb;
        public static final int view_description_userblock_confirm = 0x7f130fbc;
        public static final int view_description_userblock_fail = 0x7f130fbd;
        public static final int view_description_userblock_nolist = 0x7f130fbe;
        public static final int view_description_userblock_refusal = 0x7f130fbf;
        public static final int view_description_userblock_success = 0x7f130fc0;
        public static final int view_description_widget_defaultwidget = 0x7f130fc1;
        /**
         * This name sorts after every view_description_ name because the letter d ranks above the
         * underscore.
         */
        public static final int view_descriptiondetail_loner = 0x7f130fc2;
        /**
         * The prefixes view_menu, view_npc, view_popup and view_title follow in alphabetical order
         * and continue the same single sequence of values.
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
        public static final int view_menu_widget_friendwidget01 = 0x7f130fd0;
        public static final int view_menu_widget_friendwidget02 = 0x7f130fd1;
        public static final int view_menu_widget_friendwidget03 = 0x7f130fd2;
        public static final int view_menu_widget_friendwidget04 = 0x7f130fd3;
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
        public static final int view_title_alarm_01 = 0x7f130fe1;
        public static final int view_title_alarm_ver210_desc1 = 0x7f130fe2;
        public static final int view_title_alarm_ver210_desc2 = 0x7f130fe3;
        public static final int view_title_alarm_ver210_desc3 = 0x7f130fe4;
        public static final int view_title_alarm_ver211_desc1 = 0x7f130fe5;
        public static final int view_title_alarm_ver211_desc2 = 0x7f130fe6;
        public static final int view_title_alarm_ver211_desc3 = 0x7f130fe7;
        public static final int view_title_alarm_ver211_desc4 = 0x7f130fe8;
        /**
         * desc6 is one above desc4 (0x7f130fe8 to 0x7f130fe9), so the next suffix present always
         * takes the next value.
         */
        public static final int view_title_alarm_ver211_desc6 = 0x7f130fe9;
        public static final int view_title_alarm_ver211_desc7 = 0x7f130fea;
        public static final int view_title_alarm_ver211_popup1 = 0x7f130feb;
        public static final int view_title_alarm_ver211_popup2 = 0x7f130fec;
        public static final int view_title_alarmlist = 0x7f130fed;
    }
}
