/*
 * Maps each name below to a fixed int constant, in one final class with no methods and no instance
 * state, so callers read the values only as static fields. The values rise strictly from top to
 * bottom, in the same order as the names, so no two fields share a value. Every field is a static
 * final int set from a literal, so the compiler copies each value into the code that reads it.
 * Editing a number here reaches those callers only once they are recompiled.
 */
package com.bravotor.plat.ui;

/**
 * Final, so it cannot be subclassed; no constructor is written, so the compiler supplies the
 * default one, but no instance is ever needed because every member is static.
 */
public final class R$string {
    /**
     * Names are ordered character by character, and capital letters sort before lowercase ones,
     * which puts these five Roboto_ fields first. They take five consecutive values, 2131886080
     * through 2131886084. The next field jumps to 2131886093, so values are not dense, and one
     * constant must never be derived from another by adding an offset.
     */
    public static final int Roboto_Black = 2131886080;
    public static final int Roboto_Bold = 2131886081;
    public static final int Roboto_Light = 2131886082;
    public static final int Roboto_Medium = 2131886083;
    public static final int Roboto_Regular = 2131886084;
    /**
     * From here to abc_toolbar_collapse_description the values run without a break, 2131886093 up
     * to 2131886119: twenty-seven fields for twenty-seven values.
     */
    public static final int abc_action_bar_home_description = 2131886093;
    public static final int abc_action_bar_up_description = 2131886094;
    public static final int abc_action_menu_overflow_description = 2131886095;
    public static final int abc_action_mode_done = 2131886096;
    public static final int abc_activity_chooser_view_see_all = 2131886097;
    public static final int abc_activitychooserview_choose_application = 2131886098;
    public static final int abc_capital_off = 2131886099;
    public static final int abc_capital_on = 2131886100;
    public static final int abc_menu_alt_shortcut_label = 2131886101;
    public static final int abc_menu_ctrl_shortcut_label = 2131886102;
    public static final int abc_menu_delete_shortcut_label = 2131886103;
    public static final int abc_menu_enter_shortcut_label = 2131886104;
    public static final int abc_menu_function_shortcut_label = 2131886105;
    public static final int abc_menu_meta_shortcut_label = 2131886106;
    public static final int abc_menu_shift_shortcut_label = 2131886107;
    public static final int abc_menu_space_shortcut_label = 2131886108;
    public static final int abc_menu_sym_shortcut_label = 2131886109;
    public static final int abc_prepend_shortcut_label = 2131886110;
    public static final int abc_search_hint = 2131886111;
    public static final int abc_searchview_description_clear = 2131886112;
    public static final int abc_searchview_description_query = 2131886113;
    public static final int abc_searchview_description_search = 2131886114;
    public static final int abc_searchview_description_submit = 2131886115;
    public static final int abc_searchview_description_voice = 2131886116;
    public static final int abc_shareactionprovider_share_with = 2131886117;
    public static final int abc_shareactionprovider_share_with_application = 2131886118;
    public static final int abc_toolbar_collapse_description = 2131886119;
    /**
     * After that dense run the steps widen, from 2131886119 to 2131886134 here and then to
     * 2131886187 on the next line, so the distance between neighbouring fields tells a caller
     * nothing.
     */
    public static final int add_more_links = 2131886134;
    public static final int all = 2131886187;
    public static final int androidx_startup = 2131886193;
    public static final int app = 2131886196;
    public static final int appbar_scrolling_view_behavior = 2131886207;
    /**
     * billed_monthly through btn_continue form another unbroken run of five values, 2131886342 to
     * 2131886346, ending before business_card jumps to 2131886351.
     */
    public static final int billed_monthly = 2131886342;
    public static final int billed_weekly = 2131886343;
    public static final int bottom_sheet_behavior = 2131886344;
    public static final int bottomsheet_action_expand_halfway = 2131886345;
    public static final int btn_continue = 2131886346;
    public static final int business_card = 2131886351;
    /**
     * cancel and cancel_lowercase_letter differ by two (2131886360 and 2131886362), so names that
     * look related are not kept at any fixed distance from each other.
     */
    public static final int cancel = 2131886360;
    public static final int cancel_lowercase_letter = 2131886362;
    public static final int change_cover = 2131886365;
    public static final int character_counter_content_description = 2131886368;
    public static final int character_counter_overflowed_content_description = 2131886369;
    /**
     * character_counter_content_description through charge_yearly_desc take five consecutive
     * values, 2131886368 to 2131886372. chip_text then skips to 2131886374.
     */
    public static final int character_counter_pattern = 2131886370;
    public static final int charge_monthly_desc = 2131886371;
    public static final int charge_yearly_desc = 2131886372;
    public static final int chip_text = 2131886374;
    public static final int choose_a_plan = 2131886375;
    public static final int clear_text_end_icon_content_description = 2131886378;
    public static final int common_google_play_services_unknown_issue = 2131886393;
    public static final int common_please_input_roomid_and_userid = 2131886401;
    public static final int continue_record_ai_summary = 2131886409;
    /**
     * day, day_7 and day_7_free_trial take three consecutive values starting at 2131886466, and
     * delete through delete_title take the next run, 2131886471 to 2131886473.
     */
    public static final int day = 2131886466;
    public static final int day_7 = 2131886467;
    public static final int day_7_free_trial = 2131886468;
    /**
     * These fields are compile-time constants, so they can serve as case labels in a switch. That
     * works only while all values stay distinct, which holds here because every literal is larger
     * than the one above it.
     */
    public static final int delete = 2131886471;
    public static final int delete_lowercase_letter = 2131886472;
    public static final int delete_title = 2131886473;
    public static final int dialog_camera = 2131886485;
    public static final int dialog_photo = 2131886496;
    public static final int do_you_like = 2131886502;
    public static final int download_to_device = 2131886517;
    public static final int edit = 2131886527;
    public static final int email = 2131886540;
    public static final int email_address = 2131886541;
    public static final int email_us = 2131886542;
    public static final int enjoy_pro = 2131886545;
    public static final int error_icon_content_description = 2131886559;
    public static final int exposed_dropdown_menu_content_description = 2131886567;
    public static final int fab_transformation_scrim_behavior = 2131886573;
    public static final int fab_transformation_sheet_behavior = 2131886574;
    public static final int facebook = 2131886575;
    public static final int feed_back = 2131886585;
    public static final int feedback_edittext_hint = 2131886586;
    public static final int feedback_for_voice_recorder = 2131886587;
    public static final int for_one_year = 2131886603;
    public static final int free_trial = 2131886610;
    public static final int free_trial_14_then_year = 2131886611;
    public static final int from_day_to_day = 2131886613;
    public static final int generated_content = 2131886629;
    /**
     * get through give_up_free form a run of nine values, 2131886631 to 2131886639;
     * have_feedback_we then resumes at 2131886651.
     */
    public static final int get = 2131886631;
    public static final int get_additional_free = 2131886632;
    public static final int get_all_features = 2131886633;
    public static final int get_info_failed = 2131886634;
    public static final int get_minutes = 2131886635;
    public static final int get_minutes_pre_month = 2131886636;
    public static final int get_premium = 2131886637;
    public static final int give_up = 2131886638;
    public static final int give_up_free = 2131886639;
    public static final int have_feedback_we = 2131886651;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886656;
    public static final int history_info_delete = 2131886659;
    public static final int home_sub_button_title = 2131886661;
    public static final int home_sub_button_title_ever = 2131886662;
    /**
     * how_does_free_work, icon_content_description, image and image_isnull take four consecutive
     * values, 2131886664 to 2131886667.
     */
    public static final int how_does_free_work = 2131886664;
    public static final int icon_content_description = 2131886665;
    public static final int image = 2131886666;
    public static final int image_isnull = 2131886667;
    public static final int instagram = 2131886682;
    public static final int item_view_role_description = 2131886688;
    public static final int label = 2131886706;
    public static final int limit_time_offer = 2131886710;
    public static final int link = 2131886711;
    /**
     * The m3_ref_typeface and m3_sys_motion_easing fields share one run of fifteen values,
     * 2131886719 to 2131886733, in the same order as their names.
     */
    public static final int m3_ref_typeface_brand_medium = 2131886719;
    public static final int m3_ref_typeface_brand_regular = 2131886720;
    public static final int m3_ref_typeface_plain_medium = 2131886721;
    public static final int m3_ref_typeface_plain_regular = 2131886722;
    public static final int m3_sys_motion_easing_emphasized = 2131886723;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886724;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886725;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886726;
    public static final int m3_sys_motion_easing_legacy = 2131886727;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886728;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886729;
    public static final int m3_sys_motion_easing_linear = 2131886730;
    public static final int m3_sys_motion_easing_standard = 2131886731;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131886732;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131886733;
    /**
     * The material_ fields continue in another unbroken run of twenty values, 2131886740 to
     * 2131886759.
     */
    public static final int material_clock_display_divider = 2131886740;
    public static final int material_clock_toggle_content_description = 2131886741;
    public static final int material_hour_selection = 2131886742;
    public static final int material_hour_suffix = 2131886743;
    public static final int material_minute_selection = 2131886744;
    public static final int material_minute_suffix = 2131886745;
    public static final int material_motion_easing_accelerated = 2131886746;
    public static final int material_motion_easing_decelerated = 2131886747;
    public static final int material_motion_easing_emphasized = 2131886748;
    public static final int material_motion_easing_linear = 2131886749;
    public static final int material_motion_easing_standard = 2131886750;
    public static final int material_slider_range_end = 2131886751;
    public static final int material_slider_range_start = 2131886752;
    public static final int material_timepicker_am = 2131886753;
    public static final int material_timepicker_clock_mode_description = 2131886754;
    public static final int material_timepicker_hour = 2131886755;
    public static final int material_timepicker_minute = 2131886756;
    public static final int material_timepicker_pm = 2131886757;
    public static final int material_timepicker_select_time = 2131886758;
    public static final int material_timepicker_text_input_mode_description = 2131886759;
    public static final int minutes = 2131886774;
    /**
     * From month at 2131886778 to mtrl_timepicker_confirm at 2131886819 there is no gap: forty-two
     * fields for forty-two values, including the whole mtrl_ group.
     */
    public static final int month = 2131886778;
    public static final int monthly = 2131886779;
    public static final int monthly_sub = 2131886780;
    public static final int most_people_choice = 2131886781;
    public static final int most_popular = 2131886782;
    public static final int mp3 = 2131886783;
    public static final int mtrl_badge_numberless_content_description = 2131886784;
    public static final int mtrl_chip_close_icon_content_description = 2131886785;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886786;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886787;
    public static final int mtrl_picker_a11y_next_month = 2131886788;
    public static final int mtrl_picker_a11y_prev_month = 2131886789;
    public static final int mtrl_picker_announce_current_selection = 2131886790;
    public static final int mtrl_picker_cancel = 2131886791;
    public static final int mtrl_picker_confirm = 2131886792;
    public static final int mtrl_picker_date_header_selected = 2131886793;
    public static final int mtrl_picker_date_header_title = 2131886794;
    public static final int mtrl_picker_date_header_unselected = 2131886795;
    public static final int mtrl_picker_day_of_week_column_header = 2131886796;
    public static final int mtrl_picker_invalid_format = 2131886797;
    public static final int mtrl_picker_invalid_format_example = 2131886798;
    public static final int mtrl_picker_invalid_format_use = 2131886799;
    public static final int mtrl_picker_invalid_range = 2131886800;
    public static final int mtrl_picker_navigate_to_year_description = 2131886801;
    public static final int mtrl_picker_out_of_range = 2131886802;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886803;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886804;
    public static final int mtrl_picker_range_header_selected = 2131886805;
    public static final int mtrl_picker_range_header_title = 2131886806;
    public static final int mtrl_picker_range_header_unselected = 2131886807;
    public static final int mtrl_picker_save = 2131886808;
    public static final int mtrl_picker_text_input_date_hint = 2131886809;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886810;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886811;
    public static final int mtrl_picker_text_input_day_abbr = 2131886812;
    public static final int mtrl_picker_text_input_month_abbr = 2131886813;
    public static final int mtrl_picker_text_input_year_abbr = 2131886814;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886815;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886816;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886817;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886818;
    public static final int mtrl_timepicker_confirm = 2131886819;
    /**
     * net_error breaks the previous run, jumping from 2131886819 to 2131886839, and the following
     * no_ fields are spread between 2131886846 and 2131886861.
     */
    public static final int net_error = 2131886839;
    public static final int no_commit = 2131886846;
    public static final int no_sub = 2131886855;
    public static final int no_sub_no_ads = 2131886856;
    /**
     * no_sub_vip follows no_sub_no_ads at a distance of two (2131886856 to 2131886858), and then
     * the run resumes one step at a time up to no_subscription at 2131886861.
     */
    public static final int no_sub_vip = 2131886858;
    public static final int no_sub_vip_ads = 2131886859;
    public static final int no_sub_vip_next_line = 2131886860;
    public static final int no_subscription = 2131886861;
    public static final int none = 2131886871;
    public static final int not_enough_ads = 2131886874;
    public static final int not_enough_minutes = 2131886875;
    public static final int not_enough_quota = 2131886876;
    public static final int not_good = 2131886877;
    /**
     * ok through one_year_price run without a gap from 2131886884 to 2131886901, which is eighteen
     * fields. only_new_user then skips to 2131886903.
     */
    public static final int ok = 2131886884;
    public static final int old_sub_desc = 2131886885;
    public static final int old_sub_price = 2131886886;
    public static final int old_sub_title = 2131886887;
    public static final int one_month = 2131886888;
    public static final int one_month_pass = 2131886889;
    public static final int one_month_pass_e = 2131886890;
    public static final int one_month_price = 2131886891;
    public static final int one_week = 2131886892;
    public static final int one_week_pass = 2131886893;
    public static final int one_week_pass_e = 2131886894;
    public static final int one_week_price = 2131886895;
    public static final int one_year = 2131886896;
    public static final int one_year_for_only = 2131886897;
    public static final int one_year_pass = 2131886898;
    public static final int one_year_pass_e = 2131886899;
    public static final int one_year_pass_new = 2131886900;
    public static final int one_year_price = 2131886901;
    public static final int only_new_user = 2131886903;
    public static final int only_vip = 2131886904;
    /**
     * password_toggle_content_description and the four path_password_ fields take five consecutive
     * values, 2131886908 to 2131886912.
     */
    public static final int password_toggle_content_description = 2131886908;
    public static final int path_password_eye = 2131886909;
    public static final int path_password_eye_mask_strike_through = 2131886910;
    public static final int path_password_eye_mask_visible = 2131886911;
    public static final int path_password_strike_through = 2131886912;
    public static final int pdf = 2131886917;
    public static final int please_enter_the_correct_email_format = 2131886930;
    public static final int please_install_app_first = 2131886931;
    public static final int please_read_again = 2131886932;
    /**
     * price through privacy_policy form a run of six values, 2131886937 to 2131886942.
     */
    public static final int price = 2131886937;
    public static final int price_month = 2131886938;
    public static final int price_one_month = 2131886939;
    public static final int price_one_year_pass = 2131886940;
    public static final int price_year = 2131886941;
    public static final int privacy_policy = 2131886942;
    public static final int qr_code_style = 2131886946;
    public static final int rate_us = 2131886948;
    /**
     * The values pass 2131887000 here. All of them stay well inside the int range: the largest in
     * this class, youtube at 2131887440, is below Integer.MAX_VALUE, 2147483647.
     */
    public static final int rename = 2131887003;
    public static final int save = 2131887030;
    public static final int search_menu_title = 2131887050;
    public static final int see_follow = 2131887052;
    public static final int send_by_gmail = 2131887059;
    public static final int send_mail_to_us = 2131887061;
    public static final int seven_day_free_trial = 2131887087;
    public static final int seven_free_trial_desc = 2131887089;
    public static final int share = 2131887092;
    public static final int special_offer_valid = 2131887157;
    public static final int star_tips_8 = 2131887177;
    public static final int start_my_free = 2131887178;
    public static final int start_trial_subscribe = 2131887179;
    public static final int status_bar_notification_info_overflow = 2131887180;
    /**
     * sub_desc_item_0 through successfully occupy eleven consecutive values, 2131887187 to
     * 2131887197. sub_desc_item_0 plus 3 happens to equal sub_desc_item_3 (2131887187 + 3 =
     * 2131887190), but nothing in the class keeps that true, so picking an item by adding an index
     * to the first value depends on every literal staying as it is.
     */
    public static final int sub_desc_item_0 = 2131887187;
    public static final int sub_desc_item_1 = 2131887188;
    public static final int sub_desc_item_2 = 2131887189;
    public static final int sub_desc_item_3 = 2131887190;
    public static final int sub_desc_item_4 = 2131887191;
    public static final int sub_desc_item_5 = 2131887192;
    public static final int sub_desc_item_6 = 2131887193;
    public static final int sub_expired = 2131887194;
    public static final int sub_paid_cancel = 2131887195;
    public static final int subject = 2131887196;
    public static final int successfully = 2131887197;
    /**
     * terms_of_Service sorts after subject and before text because the names compare letter by
     * letter and "ter" comes before "tex"; the capital S plays no part in its position.
     */
    public static final int terms_of_Service = 2131887211;
    public static final int text = 2131887212;
    public static final int then_price_cancel = 2131887251;
    public static final int then_year = 2131887252;
    public static final int tiktok = 2131887254;
    public static final int tips = 2131887259;
    public static final int today = 2131887291;
    public static final int today_is_charge = 2131887292;
    public static final int too_many_images_selected = 2131887293;
    public static final int transcribe_and_aisummary = 2131887309;
    public static final int transcribing_and_ainotes = 2131887311;
    public static final int try_7_day_free = 2131887326;
    public static final int try_7_day_free_trial = 2131887327;
    /**
     * try_for_free through try_sub take fourteen consecutive values, 2131887329 to 2131887342. The
     * numeric suffixes on the try_free_ names match the order of their values, but no field is
     * computed from another.
     */
    public static final int try_for_free = 2131887329;
    public static final int try_for_free_title = 2131887330;
    public static final int try_free_and_then = 2131887331;
    public static final int try_free_desc_1 = 2131887332;
    public static final int try_free_desc_2 = 2131887333;
    public static final int try_free_desc_3 = 2131887334;
    public static final int try_free_desc_fix_1 = 2131887335;
    public static final int try_free_desc_fix_2 = 2131887336;
    public static final int try_free_less_than = 2131887337;
    public static final int try_free_title_1 = 2131887338;
    public static final int try_free_title_2 = 2131887339;
    public static final int try_free_title_3 = 2131887340;
    public static final int try_it_free = 2131887341;
    public static final int try_sub = 2131887342;
    public static final int twitter = 2131887344;
    public static final int type_by = 2131887346;
    public static final int unlimit_trans = 2131887369;
    public static final int unlimited_use = 2131887371;
    public static final int unlock_all = 2131887372;
    public static final int unlock_vip_feature = 2131887374;
    public static final int up_to_remove_ads = 2131887379;
    public static final int upload_to_google_drive = 2131887384;
    public static final int usage_minutes = 2131887389;
    public static final int very_satisfied = 2131887395;
    public static final int video = 2131887396;
    public static final int view_more = 2131887400;
    public static final int vip_expire = 2131887403;
    /**
     * The wait_item_desc_ and watch_ad fields fill six consecutive values, 2131887420 to
     * 2131887425. wep then skips to 2131887427.
     */
    public static final int wait_item_desc_1 = 2131887420;
    public static final int wait_item_desc_2 = 2131887421;
    public static final int wait_item_desc_3 = 2131887422;
    public static final int wait_item_desc_4 = 2131887423;
    public static final int watch_ad = 2131887424;
    public static final int watch_ad_tip = 2131887425;
    /**
     * wep through yearly_sub form the last unbroken run, seven values from 2131887427 to
     * 2131887433.
     */
    public static final int wep = 2131887427;
    public static final int what_do_you_think_about_our_app = 2131887428;
    public static final int wifi = 2131887429;
    public static final int wpa_wpa_2 = 2131887430;
    public static final int year = 2131887431;
    public static final int yearly = 2131887432;
    public static final int yearly_sub = 2131887433;
    /**
     * youtube is the last field and holds the largest value here, 2131887440. The ascending order
     * is only a property of the listed literals and nothing checks it, so any new field needs a
     * value that no other field already uses.
     */
    public static final int youtube = 2131887440;
}
