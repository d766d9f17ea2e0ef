/*
 * Maps each field name to a fixed int. Most fields get a literal value in their declaration, which
 * makes them compile-time constants that javac copies into any class reading them. A later group
 * of blank finals gets its values only in the static block at the end, so reads of those fields
 * happen at runtime, after class initialization. Nothing in the class changes after
 * initialization, and no two fields share a value, so the name-to-number mapping is one-to-one.
 * Callers do no lookup or computation here; they read a field and use the number it holds.
 */
package com.bravotor.recorder;

/**
 * The class is final and every member is static, so it works only as a namespace for its fields.
 * No constructor is declared, so the compiler adds a public no-argument one, but an instance would
 * carry no state. A new field needs a value that no other field uses. That includes the values set
 * in the static block at the bottom, not only the literals here.
 */
public final class R$string {
    /**
     * The literal values rise strictly in declaration order, from 2131886080 on this line to
     * 2131887440 on the last literal field. A new literal entry keeps that order only if its value
     * falls between its neighbours. For example, a value between 2131886081 and 2131886082 does
     * not exist, so no entry can go between this group's second and third fields without
     * renumbering.
     */
    public static final int Roboto_Black = 2131886080;
    public static final int Roboto_Bold = 2131886081;
    public static final int Roboto_Light = 2131886082;
    public static final int Roboto_Medium = 2131886083;
    public static final int Roboto_Regular = 2131886084;
    /**
     * The sequence has gaps. Roboto_Regular is 2131886084 and this field is 2131886092, so the
     * seven values 2131886085 through 2131886091 belong to no field in this class. A gap in the
     * literal list is still not proof that a value is free, because the static block at the end
     * also hands out values that fall inside such gaps.
     */
    public static final int a_limit_for_free_account = 2131886092;
    /**
     * This field and the others with a literal initializer are compile-time constants. A class
     * that reads abc_action_bar_home_description gets 2131886093 compiled into its own bytecode,
     * not a field read. If the value here changes, that caller keeps the old number until it is
     * recompiled too. Changing a literal therefore means rebuilding every class that uses it.
     */
    public static final int abc_action_bar_home_description = 2131886093;
    public static final int abc_action_bar_up_description = 2131886094;
    public static final int abc_action_menu_overflow_description = 2131886095;
    public static final int abc_action_mode_done = 2131886096;
    public static final int abc_activity_chooser_view_see_all = 2131886097;
    public static final int abc_activitychooserview_choose_application = 2131886098;
    /**
     * Because abc_capital_off (2131886099) and abc_capital_on (2131886100) are constant
     * expressions, they can serve as case labels in a switch statement. The compiler rejects a
     * switch whose labels evaluate to the same value. This works here only because the two values
     * differ, which is one reason every value in the class must stay distinct.
     */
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
     * acc is 2131886120 and accept is 2131886122, so 2131886121 is held by no field here.
     * Neighbouring names do not imply neighbouring values. Code that steps from one field's value
     * to the next by adding 1 would land on an unassigned number in this case.
     */
    public static final int acc = 2131886120;
    public static final int accept = 2131886122;
    public static final int accompaniment = 2131886127;
    public static final int account_hold = 2131886129;
    public static final int account_hold_ends_in = 2131886130;
    public static final int account_paused_on = 2131886131;
    /**
     * add_more_links is 2131886134, three above account_paused_on at 2131886131, which leaves
     * 2131886132 and 2131886133 unassigned. The next field, add_text_to_speech, is 2131886138, so
     * 2131886135 through 2131886137 are unassigned as well.
     */
    public static final int add_more_links = 2131886134;
    public static final int add_text_to_speech = 2131886138;
    public static final int add_widget = 2131886139;
    public static final int advance = 2131886140;
    /**
     * The jump from advance at 2131886140 to ai_assistant at 2131886175 leaves 34 values,
     * 2131886141 through 2131886174, outside this class. The run that starts here continues
     * without a break up to 2131886213 once the static-block values 2131886178 to 2131886180 are
     * counted.
     */
    public static final int ai_assistant = 2131886175;
    public static final int ai_chat_network_no_good = 2131886176;
    public static final int ai_chat_welcome = 2131886177;
    public static final int ai_loading_fail = 2131886181;
    public static final int ai_scanning = 2131886182;
    public static final int ai_summary = 2131886183;
    public static final int ai_summary_by_gemini = 2131886184;
    public static final int ai_summary_by_gemini_desc = 2131886185;
    public static final int ai_summary_generation = 2131886186;
    /**
     * The fields all (2131886187) and all_language (2131886188) are separate names with separate
     * values. A caller must name the exact field it wants, since Java matches identifiers in full
     * and never by prefix.
     */
    public static final int all = 2131886187;
    public static final int all_language = 2131886188;
    public static final int allow = 2131886189;
    public static final int allow_dimmed_screen = 2131886190;
    public static final int allow_screen_off = 2131886191;
    /**
     * analyzing_file (2131886192) and androidx_startup (2131886193) continue the contiguous
     * stretch that began at allow (2131886189). Inserting a literal entry anywhere in this stretch
     * would force a change to an existing value, with the recompilation cost noted above.
     */
    public static final int analyzing_file = 2131886192;
    public static final int androidx_startup = 2131886193;
    public static final int answer_fail = 2131886194;
    public static final int anything_you_delete_can_be_restored_within_30_days_from_here = 2131886195;
    public static final int app = 2131886196;
    public static final int app_name = 2131886197;
    public static final int app_name_navigation = 2131886198;
    public static final int app_setting = 2131886200;
    public static final int app_setting_help = 2131886201;
    public static final int app_setting_help_content = 2131886202;
    public static final int app_setting_privacy_policy = 2131886203;
    public static final int app_setting_service = 2131886204;
    public static final int app_setting_version = 2131886205;
    public static final int app_widget_description = 2131886206;
    public static final int appbar_scrolling_view_behavior = 2131886207;
    public static final int applies_to_all_current_paragraphs_with_this_name = 2131886208;
    public static final int apply = 2131886209;
    public static final int apply_to_all = 2131886210;
    public static final int apply_to_current_paragraph = 2131886211;
    public static final int appwidget_text = 2131886212;
    public static final int are_you_sure_to_stop_recording = 2131886213;
    /**
     * are_you_sure_to_stop_recording ends the previous run at 2131886213 and audio_import starts
     * the next at 2131886281. The difference is 68, so 67 values in between belong to no field.
     * That is one of the widest gaps in the class.
     */
    public static final int audio_import = 2131886281;
    public static final int audio_not_changed = 2131886296;
    public static final int audio_preprocess = 2131886298;
    public static final int audio_transcribing = 2131886311;
    public static final int audio_upload = 2131886315;
    public static final int audio_uploading = 2131886316;
    public static final int authorization_request = 2131886321;
    public static final int authorization_request_message = 2131886322;
    public static final int auto_leveling = 2131886323;
    public static final int automatic_gain_control = 2131886325;
    public static final int automatic_gain_control_not_support = 2131886326;
    public static final int automatic_grammar_correction = 2131886327;
    public static final int available = 2131886328;
    public static final int back = 2131886329;
    /**
     * background_Music (2131886330) and background_music (2131886331) differ only in the case of
     * one letter. Java identifiers are case-sensitive, so these are two independent fields with
     * different values. Reading one where the other was meant compiles without complaint and
     * yields a number off by one.
     */
    public static final int background_Music = 2131886330;
    public static final int background_music = 2131886331;
    /**
     * billed_monthly at 2131886342 follows background_music at 2131886331, leaving the ten values
     * 2131886332 through 2131886341 unassigned. billed_weekly then takes the next value,
     * 2131886343.
     */
    public static final int billed_monthly = 2131886342;
    public static final int billed_weekly = 2131886343;
    public static final int bottom_sheet_behavior = 2131886344;
    public static final int bottomsheet_action_expand_halfway = 2131886345;
    /**
     * btn_continue (2131886346) and btn_go (2131886347) sit back to back. The value 2131886345
     * just before them belongs to bottomsheet_action_expand_halfway, so this stretch has no free
     * slot.
     */
    public static final int btn_continue = 2131886346;
    public static final int btn_go = 2131886347;
    public static final int business_card = 2131886351;
    public static final int button_to = 2131886352;
    public static final int buy = 2131886353;
    public static final int buy_more = 2131886354;
    public static final int buy_usage_minutes = 2131886355;
    public static final int camera = 2131886356;
    /**
     * cancel, cancel_btn and cancel_lowercase_letter are three distinct fields with the
     * consecutive values 2131886360, 2131886361 and 2131886362. A stored value compared against
     * cancel matches only 2131886360, never the other two.
     */
    public static final int cancel = 2131886360;
    public static final int cancel_btn = 2131886361;
    public static final int cancel_lowercase_letter = 2131886362;
    public static final int change_cover = 2131886365;
    public static final int changer = 2131886367;
    public static final int character_counter_content_description = 2131886368;
    public static final int character_counter_overflowed_content_description = 2131886369;
    public static final int character_counter_pattern = 2131886370;
    public static final int charge_monthly_desc = 2131886371;
    public static final int charge_yearly_desc = 2131886372;
    public static final int chat_with_translateGPT = 2131886373;
    public static final int chip_text = 2131886374;
    public static final int choose_a_plan = 2131886375;
    public static final int choosing_ai_engine = 2131886376;
    public static final int clear_text = 2131886377;
    public static final int clear_text_end_icon_content_description = 2131886378;
    public static final int click_here_to_add_a_name = 2131886379;
    public static final int cloud_you_please_reasons = 2131886383;
    /**
     * From 2131886385 to 2131886409 the values run without a gap. The only unassigned number next
     * to this stretch is 2131886384, between cloud_you_please_reasons at 2131886383 and the first
     * field of this block.
     */
    public static final int common_google_play_services_enable_button = 2131886385;
    public static final int common_google_play_services_enable_text = 2131886386;
    public static final int common_google_play_services_enable_title = 2131886387;
    public static final int common_google_play_services_install_button = 2131886388;
    public static final int common_google_play_services_install_text = 2131886389;
    public static final int common_google_play_services_install_title = 2131886390;
    public static final int common_google_play_services_notification_channel_name = 2131886391;
    public static final int common_google_play_services_notification_ticker = 2131886392;
    public static final int common_google_play_services_unknown_issue = 2131886393;
    public static final int common_google_play_services_unsupported_text = 2131886394;
    public static final int common_google_play_services_update_button = 2131886395;
    public static final int common_google_play_services_update_text = 2131886396;
    public static final int common_google_play_services_update_title = 2131886397;
    public static final int common_google_play_services_updating_text = 2131886398;
    public static final int common_google_play_services_wear_update_text = 2131886399;
    public static final int common_open_on_phone = 2131886400;
    public static final int common_please_input_roomid_and_userid = 2131886401;
    public static final int common_signin_button_text = 2131886402;
    public static final int common_signin_button_text_long = 2131886403;
    public static final int compress = 2131886404;
    public static final int compressed = 2131886405;
    public static final int compressing = 2131886406;
    public static final int compression_succeeded = 2131886407;
    /**
     * confirm (2131886408) and continue_record_ai_summary (2131886409) close the stretch. copy
     * then starts at 2131886440, so the thirty values 2131886410 through 2131886439 belong to no
     * field here.
     */
    public static final int confirm = 2131886408;
    public static final int continue_record_ai_summary = 2131886409;
    public static final int copy = 2131886440;
    public static final int copy_fail = 2131886441;
    public static final int copy_success = 2131886445;
    public static final int correcting_grammar = 2131886446;
    public static final int correction = 2131886447;
    public static final int create_new = 2131886448;
    public static final int current_time_length = 2131886457;
    public static final int currently_extracting = 2131886458;
    public static final int cut = 2131886460;
    public static final int cut_split = 2131886461;
    public static final int cut_trim_split_edit_audio = 2131886462;
    public static final int dark_mode = 2131886463;
    public static final int dark_mode_follow_system_description = 2131886464;
    public static final int date_type = 2131886465;
    /**
     * day, day_7, day_7_free_trial and day_free_trial take 2131886466 through 2131886469 in name
     * order. Declaration order and value order match, so sorting these fields by value gives the
     * same order as sorting by name.
     */
    public static final int day = 2131886466;
    public static final int day_7 = 2131886467;
    public static final int day_7_free_trial = 2131886468;
    public static final int day_free_trial = 2131886469;
    /**
     * delete is 2131886471. The value 2131886470, between day_free_trial and delete, is not used
     * by any field in the class.
     */
    public static final int delete = 2131886471;
    public static final int delete_lowercase_letter = 2131886472;
    public static final int delete_title = 2131886473;
    public static final int deletetext = 2131886474;
    public static final int deleting = 2131886475;
    public static final int details_created = 2131886476;
    public static final int details_duration = 2131886477;
    public static final int details_loxation = 2131886478;
    public static final int details_quality = 2131886479;
    public static final int details_size = 2131886480;
    public static final int details_storage_path = 2131886481;
    public static final int details_title = 2131886482;
    public static final int details_type = 2131886483;
    public static final int detecting_language = 2131886484;
    public static final int dialog_camera = 2131886485;
    public static final int dialog_delete = 2131886486;
    public static final int dialog_exit_continue = 2131886487;
    public static final int dialog_main_delete = 2131886489;
    public static final int dialog_main_details = 2131886490;
    public static final int dialog_main_edit = 2131886491;
    public static final int dialog_main_open_with = 2131886492;
    public static final int dialog_main_rename = 2131886493;
    public static final int dialog_main_setas = 2131886494;
    public static final int dialog_main_share = 2131886495;
    public static final int dialog_photo = 2131886496;
    public static final int dialog_voice_continue = 2131886498;
    public static final int dialog_voice_share = 2131886499;
    public static final int discard = 2131886500;
    public static final int discard_upper = 2131886501;
    public static final int do_you_like = 2131886502;
    public static final int do_you_trans_again = 2131886503;
    public static final int do_you_want_delete_gemini = 2131886507;
    public static final int do_you_want_delete_trans = 2131886508;
    /**
     * done at 2131886512 follows do_you_want_delete_trans at 2131886508, so 2131886509 through
     * 2131886511 are unassigned. donotallow then continues at 2131886513.
     */
    public static final int done = 2131886512;
    public static final int donotallow = 2131886513;
    public static final int download = 2131886514;
    public static final int download_ai_model_for_offline_transcription = 2131886515;
    public static final int download_failed = 2131886516;
    public static final int download_to_device = 2131886517;
    public static final int downloading = 2131886518;
    public static final int downloading_ai_model_for = 2131886519;
    public static final int dropbox = 2131886522;
    public static final int dynamic_equalizer = 2131886524;
    public static final int echo_cancellation = 2131886525;
    public static final int echo_cancellation_not_support = 2131886526;
    public static final int edit = 2131886527;
    public static final int edit_save_type_keep = 2131886535;
    public static final int edit_save_type_merge = 2131886536;
    public static final int edit_save_type_title = 2131886537;
    public static final int edit_tips = 2131886539;
    public static final int email = 2131886540;
    public static final int email_address = 2131886541;
    public static final int email_us = 2131886542;
    public static final int empty_the_trash = 2131886543;
    public static final int encode = 2131886544;
    /**
     * enjoy_pro is 2131886545 and enter_the_password, on the next line, is 2131886547. The missing
     * 2131886546 is not free: the static block assigns it to
     * ensure_other_apps_using_the_microphone. Before a literal value goes into a gap here, it must
     * be checked against the static block's assignments.
     */
    public static final int enjoy_pro = 2131886545;
    public static final int enter_the_password = 2131886547;
    /**
     * error_icon_content_description at 2131886559 leaves 2131886548 through 2131886558 unassigned
     * after enter_the_password. Unlike 2131886546, no static-block field falls in this range.
     */
    public static final int error_icon_content_description = 2131886559;
    public static final int exit_without_save = 2131886560;
    public static final int exposed_dropdown_menu_content_description = 2131886567;
    public static final int extract_text_from_audio = 2131886569;
    public static final int extract_vocal = 2131886570;
    public static final int fab_transformation_scrim_behavior = 2131886573;
    public static final int fab_transformation_sheet_behavior = 2131886574;
    public static final int facebook = 2131886575;
    /**
     * failed at 2131886581 is six above the entry before it, at 2131886575. That leaves 2131886576
     * through 2131886580 unassigned.
     */
    public static final int failed = 2131886581;
    public static final int fast = 2131886583;
    public static final int feature_extraction = 2131886584;
    public static final int feed_back = 2131886585;
    public static final int feedback_edittext_hint = 2131886586;
    public static final int feedback_for_voice_recorder = 2131886587;
    public static final int feedback_submit_btn_text = 2131886588;
    public static final int feedback_tips = 2131886589;
    public static final int file_format_cant_continut = 2131886591;
    public static final int file_format_invalid = 2131886592;
    public static final int file_is_also_exist = 2131886593;
    public static final int file_not_exist = 2131886595;
    public static final int file_path_illegal = 2131886596;
    public static final int file_path_is_empty = 2131886597;
    public static final int filler_words = 2131886598;
    public static final int fix_payment = 2131886600;
    public static final int follow = 2131886601;
    public static final int follow_system = 2131886602;
    public static final int for_one_year = 2131886603;
    public static final int format = 2131886604;
    public static final int format_conversion_fail = 2131886605;
    public static final int format_conversion_ing = 2131886606;
    public static final int format_converter = 2131886607;
    public static final int format_not_supported = 2131886608;
    public static final int free_premium_trial = 2131886609;
    public static final int free_trial = 2131886610;
    public static final int free_trial_14_then_year = 2131886611;
    public static final int free_version = 2131886612;
    public static final int from_day_to_day = 2131886613;
    public static final int fully_audio_editor = 2131886615;
    public static final int gallery = 2131886616;
    public static final int gemini_back_confirm = 2131886621;
    public static final int general = 2131886622;
    public static final int generally_cloud = 2131886623;
    public static final int generated_content = 2131886629;
    public static final int generating = 2131886630;
    public static final int get = 2131886631;
    public static final int get_additional_free = 2131886632;
    public static final int get_all_features = 2131886633;
    public static final int get_info_failed = 2131886634;
    public static final int get_minutes = 2131886635;
    public static final int get_minutes_pre_month = 2131886636;
    public static final int get_premium = 2131886637;
    public static final int give_up = 2131886638;
    public static final int give_up_free = 2131886639;
    public static final int gmail = 2131886640;
    public static final int google_drive = 2131886644;
    public static final int grace_period = 2131886646;
    public static final int grace_period_ends_in = 2131886647;
    public static final int grammar_correction_complete = 2131886648;
    public static final int grammar_correction_failed = 2131886649;
    public static final int have_feedback_we = 2131886651;
    /**
     * help at 2131886655 follows have_feedback_we at 2131886651, leaving 2131886652 through
     * 2131886654 unassigned.
     */
    public static final int help = 2131886655;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886656;
    public static final int high = 2131886657;
    public static final int history_info_delete = 2131886659;
    public static final int home = 2131886660;
    public static final int home_sub_button_title = 2131886661;
    public static final int home_sub_button_title_ever = 2131886662;
    public static final int hours = 2131886663;
    public static final int how_does_free_work = 2131886664;
    public static final int icon_content_description = 2131886665;
    public static final int image = 2131886666;
    public static final int image_isnull = 2131886667;
    public static final int import_audio_video = 2131886669;
    public static final int import_from = 2131886670;
    public static final int import_method = 2131886671;
    public static final int importing = 2131886672;
    public static final int importing_wait = 2131886673;
    public static final int increase = 2131886677;
    public static final int initialize_audio_file = 2131886678;
    public static final int initialize_audio_file_fail = 2131886679;
    public static final int input_text_over_limit = 2131886681;
    public static final int instagram = 2131886682;
    public static final int integrity = 2131886684;
    public static final int internal_error = 2131886685;
    public static final int intonation = 2131886686;
    public static final int is_automatic_grammar_correction = 2131886687;
    public static final int item_view_role_description = 2131886688;
    /**
     * The kHz_ group is declared in name order, not by the numbers in the names. Because '8' sorts
     * after '4' character by character, kHz_8 comes after kHz_48 and gets the group's largest
     * value, 2131886695. kHz_11 gets the smallest, 2131886689. The suffix digits therefore say
     * nothing about which value is larger.
     */
    public static final int kHz_11 = 2131886689;
    public static final int kHz_16 = 2131886690;
    public static final int kHz_22 = 2131886691;
    public static final int kHz_32 = 2131886692;
    public static final int kHz_44 = 2131886693;
    public static final int kHz_48 = 2131886694;
    public static final int kHz_8 = 2131886695;
    public static final int kbps = 2131886696;
    public static final int kbps_128 = 2131886697;
    public static final int kbps_256 = 2131886698;
    public static final int kbps_32 = 2131886699;
    public static final int kbps_320 = 2131886700;
    public static final int kbps_64 = 2131886701;
    public static final int keep = 2131886702;
    public static final int keep_recording_or_discard = 2131886703;
    public static final int keep_screen_on = 2131886704;
    public static final int khz = 2131886705;
    public static final int label = 2131886706;
    public static final int limit_time_offer = 2131886710;
    public static final int link = 2131886711;
    public static final int loading_failed_please_retry = 2131886713;
    public static final int loading_vooice_to_text = 2131886714;
    public static final int local_files = 2131886715;
    public static final int loop = 2131886716;
    public static final int low = 2131886718;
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
     * manager at 2131886739 follows the last m3_ field at 2131886733, so 2131886734 through
     * 2131886738 are unassigned. From here the material_ fields run contiguously up to 2131886759.
     */
    public static final int manager = 2131886739;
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
    /**
     * me at 2131886762 leaves 2131886760 and 2131886761 unassigned after
     * material_timepicker_text_input_mode_description.
     */
    public static final int me = 2131886762;
    public static final int meeting = 2131886766;
    public static final int merge = 2131886771;
    public static final int microphone = 2131886772;
    /**
     * microphone (2131886772) and microphone1 (2131886773) are separate fields one apart. minutes
     * follows at 2131886774.
     */
    public static final int microphone1 = 2131886773;
    public static final int minutes = 2131886774;
    /**
     * mono at 2131886776 sits two above minutes at 2131886774. The value between them, 2131886775,
     * is taken by mk_file_failed in the static block, so this stretch is full once both sources
     * are counted.
     */
    public static final int mono = 2131886776;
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
     * music at 2131886820 is followed by net_error at 2131886839. The eighteen values 2131886821
     * through 2131886838 are held by no field in this class.
     */
    public static final int music = 2131886820;
    public static final int net_error = 2131886839;
    public static final int new_file = 2131886841;
    public static final int new_star_tips_1_to_4 = 2131886842;
    public static final int new_star_tips_5 = 2131886843;
    public static final int new_star_tips_default = 2131886844;
    public static final int no_audio_data = 2131886845;
    public static final int no_commit = 2131886846;
    public static final int no_compression_required = 2131886847;
    public static final int no_read_write_permission = 2131886850;
    public static final int no_sub = 2131886855;
    public static final int no_sub_no_ads = 2131886856;
    public static final int no_sub_try = 2131886857;
    public static final int no_sub_vip = 2131886858;
    public static final int no_sub_vip_ads = 2131886859;
    public static final int no_sub_vip_next_line = 2131886860;
    public static final int no_subscription = 2131886861;
    public static final int noise_reduction = 2131886863;
    public static final int noise_reduction_not_support = 2131886864;
    public static final int noise_removal = 2131886865;
    public static final int noise_removal_fail = 2131886866;
    public static final int noise_removal_failed = 2131886867;
    public static final int noise_removal_ing = 2131886868;
    public static final int noise_removal_success = 2131886869;
    public static final int noise_removal_vocal_removal = 2131886870;
    /**
     * none is 2131886871 and normal_mode is 2131886873, so 2131886872 is unassigned between them.
     */
    public static final int none = 2131886871;
    public static final int normal_mode = 2131886873;
    public static final int not_enough_ads = 2131886874;
    public static final int not_enough_minutes = 2131886875;
    public static final int not_enough_quota = 2131886876;
    public static final int not_good = 2131886877;
    public static final int not_supported_audio_format = 2131886879;
    public static final int offline_language = 2131886880;
    public static final int offline_meeting = 2131886881;
    public static final int offline_transcribe = 2131886882;
    public static final int offline_transcription = 2131886883;
    public static final int ok = 2131886884;
    public static final int old_sub_desc = 2131886885;
    public static final int old_sub_price = 2131886886;
    public static final int old_sub_title = 2131886887;
    /**
     * The one_ fields from one_month (2131886888) through one_year_price (2131886901) run without
     * a gap, in name order. one_week_pass_e (2131886894) follows one_week_pass (2131886893)
     * because a longer name that extends a shorter one sorts after it.
     */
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
    public static final int onedrive = 2131886902;
    public static final int only_new_user = 2131886903;
    public static final int only_vip = 2131886904;
    public static final int open_mode = 2131886905;
    public static final int option = 2131886906;
    public static final int overlay = 2131886907;
    public static final int password_toggle_content_description = 2131886908;
    public static final int path_password_eye = 2131886909;
    public static final int path_password_eye_mask_strike_through = 2131886910;
    public static final int path_password_eye_mask_visible = 2131886911;
    public static final int path_password_strike_through = 2131886912;
    public static final int pause_recording_on_call = 2131886913;
    public static final int pause_the_recording = 2131886914;
    public static final int paused_subscriptions = 2131886915;
    /**
     * pcm (2131886916) and pdf (2131886917) are adjacent. After peimissionsprompt at 2131886918,
     * the next value is 2131886923, so 2131886919 through 2131886922 are unassigned.
     */
    public static final int pcm = 2131886916;
    public static final int pdf = 2131886917;
    public static final int peimissionsprompt = 2131886918;
    public static final int pitch = 2131886923;
    public static final int plan_auto_renews_on_on = 2131886925;
    public static final int play_speed = 2131886926;
    public static final int please_enter_text = 2131886929;
    public static final int please_enter_the_correct_email_format = 2131886930;
    public static final int please_install_app_first = 2131886931;
    public static final int please_read_again = 2131886932;
    public static final int powered_by_gemini = 2131886933;
    public static final int premium_version = 2131886934;
    public static final int price = 2131886937;
    public static final int price_month = 2131886938;
    public static final int price_one_month = 2131886939;
    public static final int price_one_year_pass = 2131886940;
    public static final int price_year = 2131886941;
    public static final int privacy_policy = 2131886942;
    public static final int processing = 2131886943;
    public static final int processing_transcript = 2131886944;
    public static final int qr_code_style = 2131886946;
    public static final int rate_record = 2131886947;
    public static final int rate_us = 2131886948;
    public static final int recently_added = 2131886949;
    public static final int recognize_audio_file_fail = 2131886950;
    public static final int recognizing_audio_file = 2131886951;
    /**
     * record is 2131886952, and the record_ fields run on from it. record_list at 2131886960
     * follows record_delete at 2131886958, and the value 2131886959 between them is record_failed,
     * set in the static block.
     */
    public static final int record = 2131886952;
    public static final int record_btn_replace = 2131886953;
    public static final int record_btn_resume = 2131886954;
    public static final int record_complete = 2131886955;
    public static final int record_continue_dialog_message = 2131886956;
    public static final int record_continue_dialog_title = 2131886957;
    public static final int record_delete = 2131886958;
    public static final int record_list = 2131886960;
    public static final int record_mode = 2131886961;
    public static final int record_restore = 2131886962;
    public static final int record_save_tips = 2131886963;
    public static final int record_share = 2131886964;
    /**
     * recording1 is 2131886966. The static block assigns recording 2131886965 and recording_pause
     * 2131886970, so the neighbouring numbers are split between this literal list and the static
     * block.
     */
    public static final int recording1 = 2131886966;
    /**
     * recycle_bin at 2131886974 leaves 2131886967 through 2131886969 and 2131886971 through
     * 2131886973 unassigned after recording1. The gaps on both sides of recording_pause are
     * genuinely free.
     */
    public static final int recycle_bin = 2131886974;
    /**
     * reduce at 2131886994 is twenty above recycle_bin, leaving the nineteen values 2131886975
     * through 2131886993 unassigned.
     */
    public static final int reduce = 2131886994;
    public static final int reduce_noise_fail = 2131886996;
    public static final int reduce_noise_success = 2131886997;
    public static final int reduce_noise_title = 2131886998;
    public static final int reload = 2131886999;
    public static final int reload_upper = 2131887000;
    public static final int remaining_time = 2131887001;
    public static final int remaining_time_over_1000 = 2131887002;
    public static final int rename = 2131887003;
    public static final int rename_btn = 2131887004;
    public static final int rename_title_text = 2131887006;
    public static final int reset = 2131887007;
    public static final int resubscribe = 2131887008;
    public static final int result_charge = 2131887009;
    public static final int resume = 2131887015;
    public static final int retry = 2131887016;
    public static final int retry_detection = 2131887017;
    public static final int reupload = 2131887018;
    public static final int rewrite = 2131887021;
    public static final int sample = 2131887026;
    public static final int satisfaction_good = 2131887027;
    public static final int satisfaction_not_good = 2131887028;
    public static final int satisfaction_title = 2131887029;
    /**
     * save through save_word take 2131887030 through 2131887037 without a gap.
     * save_your_changes_or_discard_them then jumps to 2131887041, leaving 2131887038 through
     * 2131887040 unassigned.
     */
    public static final int save = 2131887030;
    public static final int save_as = 2131887031;
    public static final int save_fail = 2131887032;
    public static final int save_files = 2131887033;
    public static final int save_speech = 2131887034;
    public static final int save_success = 2131887035;
    public static final int save_to_device = 2131887036;
    public static final int save_word = 2131887037;
    public static final int save_your_changes_or_discard_them = 2131887041;
    public static final int saving = 2131887043;
    public static final int scan_online = 2131887044;
    public static final int scan_online_desc = 2131887045;
    public static final int scan_share = 2131887046;
    public static final int search = 2131887047;
    public static final int search_menu_title = 2131887050;
    public static final int see_follow = 2131887052;
    public static final int select_count = 2131887055;
    public static final int select_files = 2131887056;
    public static final int select_nothing = 2131887057;
    public static final int send_by_gmail = 2131887059;
    public static final int send_by_gmail_title = 2131887060;
    public static final int send_mail_to_us = 2131887061;
    public static final int send_to_transcription = 2131887062;
    public static final int separating_vocals = 2131887063;
    public static final int set_a_password = 2131887075;
    public static final int set_as = 2131887076;
    public static final int set_phone_ring = 2131887078;
    public static final int set_ringtone_success = 2131887079;
    public static final int set_the_phone_ringtone_successfully = 2131887082;
    public static final int setas_alarm = 2131887083;
    public static final int setas_notifycation = 2131887084;
    public static final int setas_ringtone = 2131887085;
    public static final int settings = 2131887086;
    public static final int seven_day_free_trial = 2131887087;
    public static final int seven_free_trial = 2131887088;
    public static final int seven_free_trial_desc = 2131887089;
    public static final int share = 2131887092;
    public static final int share_by_link = 2131887093;
    public static final int share_by_link_error = 2131887094;
    public static final int share_gmail_content = 2131887095;
    public static final int share_to = 2131887096;
    public static final int silence_removal = 2131887097;
    public static final int silence_removal_failed = 2131887098;
    public static final int silence_removal_ing = 2131887099;
    public static final int skip_silence = 2131887100;
    public static final int sleep_mode_while_playing = 2131887101;
    public static final int sleep_mode_while_recording = 2131887102;
    public static final int slow = 2131887103;
    /**
     * sort_by is 2131887105 and sound_beautification_fail is 2131887116. Of the ten values between
     * them, 2131887106 through 2131887111 belong to the six sort_by_ fields set in the static
     * block. Only 2131887112 through 2131887115 are unassigned.
     */
    public static final int sort_by = 2131887105;
    public static final int sound_beautification_fail = 2131887116;
    public static final int sound_beautification_ing = 2131887117;
    public static final int sound_source = 2131887145;
    public static final int speaker = 2131887152;
    public static final int speaker_detection = 2131887153;
    public static final int special_offer_valid = 2131887157;
    public static final int speed = 2131887158;
    public static final int speed_not_changed = 2131887159;
    public static final int spell_check = 2131887162;
    public static final int split = 2131887166;
    public static final int standard = 2131887167;
    /**
     * star (2131887168), star_is_empty (2131887169) and star_tips_1 through star_tips_8
     * (2131887170 through 2131887177) form one unbroken run. Each star_tips_n equals 2131887169 +
     * n; for n = 5 that gives 2131887174. Nothing in the class enforces that relation, so it holds
     * only while the run stays unbroken.
     */
    public static final int star = 2131887168;
    public static final int star_is_empty = 2131887169;
    public static final int star_tips_1 = 2131887170;
    public static final int star_tips_2 = 2131887171;
    public static final int star_tips_3 = 2131887172;
    public static final int star_tips_4 = 2131887173;
    public static final int star_tips_5 = 2131887174;
    public static final int star_tips_6 = 2131887175;
    public static final int star_tips_7 = 2131887176;
    public static final int star_tips_8 = 2131887177;
    public static final int start_my_free = 2131887178;
    public static final int start_trial_subscribe = 2131887179;
    public static final int status_bar_notification_info_overflow = 2131887180;
    public static final int stereo = 2131887181;
    public static final int stop_generating = 2131887182;
    public static final int storage = 2131887183;
    public static final int storage_location = 2131887184;
    /**
     * sub_desc_item_0 through sub_desc_item_6 are 2131887187 + n for n from 0 to 6; for example,
     * item 4 is 2131887191. Any offset arithmetic over these fields is correct only while all
     * seven values stay consecutive and in this order.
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
     * summary at 2131887198 and the two fields after it run contiguously to 2131887201 and on to
     * take_advance_trans at 2131887202. take_away then jumps to 2131887206, leaving 2131887203
     * through 2131887205 unassigned.
     */
    public static final int summary = 2131887198;
    public static final int summary_by_gemini = 2131887199;
    public static final int summary_executing = 2131887200;
    public static final int switching_modes = 2131887201;
    public static final int take_advance_trans = 2131887202;
    public static final int take_away = 2131887206;
    public static final int take_one_minute_to_download_ai_model = 2131887207;
    public static final int tap_the = 2131887208;
    public static final int tap_to_use = 2131887209;
    public static final int ten_hours = 2131887210;
    public static final int terms_of_Service = 2131887211;
    public static final int text = 2131887212;
    public static final int text_loading_failed = 2131887225;
    public static final int text_not_recognized = 2131887226;
    public static final int text_speech_edittext_hint = 2131887227;
    public static final int text_to_speech = 2131887239;
    public static final int the_call_is_in_progress = 2131887249;
    public static final int the_input_cannot_be_empty = 2131887250;
    public static final int then_price_cancel = 2131887251;
    public static final int then_year = 2131887252;
    public static final int there_are_illegal_characters = 2131887253;
    public static final int tiktok = 2131887254;
    public static final int timbre = 2131887255;
    public static final int tips = 2131887259;
    public static final int title_format = 2131887260;
    public static final int to_do_lists = 2131887289;
    public static final int to_text_language_title = 2131887290;
    public static final int today = 2131887291;
    public static final int today_is_charge = 2131887292;
    public static final int too_many_images_selected = 2131887293;
    public static final int total = 2131887295;
    public static final int trans_back_confirm = 2131887297;
    public static final int trans_satis_desc = 2131887301;
    public static final int trans_satis_desc_new = 2131887305;
    public static final int transcirbe_inter_desc = 2131887306;
    public static final int transcirbe_inter_title = 2131887307;
    /**
     * From transcirbe_inter_desc at 2131887306 through translate at 2131887316 the values run
     * without a gap across eleven fields. A literal entry added inside that span would need an
     * existing value renumbered.
     */
    public static final int transcribe = 2131887308;
    public static final int transcribe_and_aisummary = 2131887309;
    public static final int transcribing_and_ai = 2131887310;
    public static final int transcribing_and_ainotes = 2131887311;
    public static final int transcript = 2131887312;
    public static final int transcript_back_alert = 2131887313;
    public static final int transcript_speaker_detection_ai_summary = 2131887314;
    public static final int transcription = 2131887315;
    public static final int translate = 2131887316;
    public static final int translating = 2131887320;
    public static final int translating_fail = 2131887321;
    public static final int trash_bin_empty_content = 2131887322;
    public static final int trash_is_empty = 2131887323;
    public static final int trial_will_expire_on = 2131887324;
    /**
     * trim is 2131887325, and the try_ fields continue without a gap from 2131887326 to
     * 2131887342.
     */
    public static final int trim = 2131887325;
    public static final int try_7_day_free = 2131887326;
    public static final int try_7_day_free_trial = 2131887327;
    public static final int try_ai_summary = 2131887328;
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
    public static final int tts_fail = 2131887343;
    public static final int twitter = 2131887344;
    public static final int txt_share_title = 2131887345;
    public static final int type_by = 2131887346;
    public static final int unTitle_type = 2131887348;
    public static final int uncompressed_large_file_size = 2131887351;
    /**
     * unlimit_trans at 2131887369 follows uncompressed_large_file_size at 2131887351. That leaves
     * 2131887352 through 2131887368 unassigned, after 2131887349 and 2131887350 just below.
     */
    public static final int unlimit_trans = 2131887369;
    public static final int unlimited_size_of_file_translation = 2131887370;
    public static final int unlimited_use = 2131887371;
    public static final int unlock_all = 2131887372;
    public static final int unlock_more_features = 2131887373;
    public static final int unlock_vip_feature = 2131887374;
    public static final int unsubscribe = 2131887375;
    public static final int unsupported_file_format = 2131887377;
    public static final int up_to_remove_ads = 2131887379;
    public static final int upgrade = 2131887380;
    public static final int upgrade_premium = 2131887381;
    public static final int upload_fail_retry = 2131887382;
    public static final int upload_failed = 2131887383;
    public static final int upload_to_google_drive = 2131887384;
    /**
     * The four uploading_ fields are ordered by name text: four, one, three, two, with values
     * 2131887385 through 2131887388. As a result, uploading_one (2131887386) is not the smallest
     * of the group, and value order does not follow the counting order of the words.
     */
    public static final int uploading_four = 2131887385;
    public static final int uploading_one = 2131887386;
    public static final int uploading_three = 2131887387;
    public static final int uploading_two = 2131887388;
    public static final int usage_minutes = 2131887389;
    public static final int use_offline_transcript_alert = 2131887391;
    public static final int using_an_external_mic = 2131887394;
    public static final int very_satisfied = 2131887395;
    /**
     * video is 2131887396 and video_gallery is 2131887398, so 2131887397 is unassigned.
     */
    public static final int video = 2131887396;
    public static final int video_gallery = 2131887398;
    public static final int videos_are_import = 2131887399;
    public static final int view_more = 2131887400;
    public static final int vip_expire = 2131887403;
    public static final int vip_pass = 2131887404;
    public static final int vip_will_expire_on = 2131887405;
    public static final int vocal = 2131887406;
    public static final int vocal_remove = 2131887407;
    public static final int vocal_remove_title = 2131887408;
    public static final int vocal_split = 2131887409;
    public static final int voice_changer = 2131887411;
    public static final int voice_changer_continue_to_record = 2131887412;
    public static final int voice_delete = 2131887413;
    public static final int voice_ranslation_with_unlimited_conversation = 2131887414;
    public static final int voice_record_memory_tips = 2131887415;
    public static final int voice_save = 2131887416;
    public static final int volume = 2131887418;
    public static final int vrd_loading = 2131887419;
    /**
     * wait_item_desc_1 through wait_item_desc_4 are 2131887419 + n for n from 1 to 4, for example
     * 2131887421 for n = 2. As with the other numbered groups, no code here keeps that relation in
     * place.
     */
    public static final int wait_item_desc_1 = 2131887420;
    public static final int wait_item_desc_2 = 2131887421;
    public static final int wait_item_desc_3 = 2131887422;
    public static final int wait_item_desc_4 = 2131887423;
    public static final int watch_ad = 2131887424;
    public static final int watch_ad_tip = 2131887425;
    public static final int we_are_so_grateful_for_your_patience = 2131887426;
    public static final int wep = 2131887427;
    public static final int what_do_you_think_about_our_app = 2131887428;
    public static final int wifi = 2131887429;
    public static final int wpa_wpa_2 = 2131887430;
    /**
     * year (2131887431) through yesterday (2131887434) are contiguous. The next field takes
     * 2131887436, leaving 2131887435 unassigned, and the last literal field takes 2131887440 after
     * the unassigned 2131887437 through 2131887439. That last value is still 15596207 below
     * Integer.MAX_VALUE, so every value fits in an int without overflow.
     */
    public static final int year = 2131887431;
    public static final int yearly = 2131887432;
    public static final int yearly_sub = 2131887433;
    public static final int yesterday = 2131887434;
    public static final int you_have_reach_max_images = 2131887436;
    public static final int youtube = 2131887440;

    /**
     * The fields from here on are blank finals: they have no initializer and get their values only
     * in the static block. They are not compile-time constants, so callers read them at runtime,
     * and that read triggers initialization of this class. They cannot be used as switch case
     * labels. Each must be assigned exactly once in the static block, or the compiler rejects the
     * class.
     */
    public static final int ai_generating_summary;
    public static final int ai_generating_summary_fail;
    public static final int ai_generating_summary_success;
    public static final int ensure_other_apps_using_the_microphone;
    public static final int mk_file_failed;
    public static final int playing;
    public static final int playing_pause;
    public static final int record_failed;
    public static final int recording;
    public static final int recording_pause;

    /**
     * The six sort_by_ blank finals are declared in name order and receive the consecutive values
     * 2131887106 through 2131887111 in that same order. These values fill the gap after the
     * literal sort_by at 2131887105.
     */
    public static final int sort_by_date_newest_first;

    public static final int sort_by_date_oldest_first;

    public static final int sort_by_duration_long_first;

    public static final int sort_by_duration_short_first;

    public static final int sort_by_name_a2z;

    public static final int sort_by_name_z2a;

    /**
     * unable_to_get_any_audio_from_the_microphone gets 2131887349 in the static block. That value
     * sits between unTitle_type at 2131887348 and 2131887350, which no field uses.
     */
    public static final int unable_to_get_any_audio_from_the_microphone;

    /**
     * untitled_voice_file gets 2131887378, between unsupported_file_format at 2131887377 and
     * up_to_remove_ads at 2131887379. With it, that stretch of values has no gap.
     */
    public static final int untitled_voice_file;

    static {
        // The assignments run in textual order once, during class initialization. Their order
        // differs from the declaration order above, since the ai_generating_ fields are declared
        // first but assigned last. That difference is harmless because no assignment reads another
        // field. A read of any of these fields outside initialization sees the assigned value,
        // never the default zero.
        ensure_other_apps_using_the_microphone = 2131886546;
        mk_file_failed = 2131886775;
        playing = 2131886927;
        playing_pause = 2131886928;
        record_failed = 2131886959;
        recording = 2131886965;
        recording_pause = 2131886970;
        // These six assignments give the sort_by_ fields 2131887106 to 2131887111 in steps of 1. A
        // seventh field in this group would need a new value, because 2131887112 is free but
        // nothing guarantees that any other number near it stays unused.
        sort_by_date_newest_first = 2131887106;
        sort_by_date_oldest_first = 2131887107;
        sort_by_duration_long_first = 2131887108;
        sort_by_duration_short_first = 2131887109;
        sort_by_name_a2z = 2131887110;
        sort_by_name_z2a = 2131887111;
        // 2131887349 is unique in the class. The literal list has no field at this value, because
        // it skips from 2131887348 straight to 2131887351.
        unable_to_get_any_audio_from_the_microphone = 2131887349;
        // 2131887378 is likewise unique. It is the only value between the literal fields at
        // 2131887377 and 2131887379.
        untitled_voice_file = 2131887378;
        // The three ai_generating_summary fields take 2131886178 through 2131886180. They fill the
        // gap between ai_chat_welcome at 2131886177 and ai_loading_fail at 2131886181, so the
        // values from ai_assistant at 2131886175 through 2131886186 form one contiguous run.
        ai_generating_summary = 2131886178;
        ai_generating_summary_fail = 2131886179;
        ai_generating_summary_success = 2131886180;
    }
}
