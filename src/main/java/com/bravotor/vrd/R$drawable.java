/*
 * Maps drawable names to fixed int identifiers: 1112 public static final int constants whose hex
 * values rise by one per entry, from 0x7f080032 for the first name to 0x7f080489 for the last,
 * with the names laid out character by character in ASCII order. Nothing is computed, stored per
 * instance or called, so no order of use applies; a reader takes a field and passes its number on.
 * Every field is a compile-time constant, so javac copies its value into each class that reads it,
 * and a class compiled against different numbers keeps them until it is rebuilt.
 */
package com.bravotor.vrd;

/**
 * Being final, the class cannot be subclassed; Java still supplies an implicit public no-argument
 * constructor because none is declared, but every member is static, so an instance reaches nothing
 * extra and fields are read as R$drawable.name.
 */
public final class R$drawable {
  /**
   * Lowest value in the table: 0x7f080032 is 2131230770 in decimal, the form a log line or
   * debugger shows. Numbering entries from zero, entry N holds 0x7f080032 + N; for the last entry,
   * N = 1111, the low bits are 0x32 + 1111 = 1161 = 0x489, giving 0x7f080489.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080032;
  
  public static final int abc_action_bar_item_background_material = 0x7f080033;
  
  public static final int abc_btn_borderless_material = 0x7f080034;
  
  /**
   * A name that is the start of a longer one comes first: abc_btn_check_material holds 0x7f080035
   * and abc_btn_check_material_anim the next value, 0x7f080036. A suffixed name therefore sits
   * right after its stem unless another name falls between them in character order.
   */
  public static final int abc_btn_check_material = 0x7f080035;
  
  public static final int abc_btn_check_material_anim = 0x7f080036;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080037;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080038;
  
  public static final int abc_btn_colored_material = 0x7f080039;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08003a;
  
  public static final int abc_btn_radio_material = 0x7f08003b;
  
  public static final int abc_btn_radio_material_anim = 0x7f08003c;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;
  
  /**
   * Digits are compared as characters, not as numbers: the two switch entries ending _00001 and
   * _00012 hold 0x7f08003f and 0x7f080040, and they come after abc_btn_radio_to_on_mtrl_015 only
   * because 's' follows 'r' at the first differing character, whatever the digits are.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;
  
  public static final int abc_cab_background_internal_bg = 0x7f080041;
  
  public static final int abc_cab_background_top_material = 0x7f080042;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080043;
  
  public static final int abc_control_background_material = 0x7f080044;
  
  /**
   * Every field is public, so any class in the program may name it; renaming or removing one makes
   * each reference to it fail to compile, so a full compile of the users finds every place that
   * depends on the name.
   */
  public static final int abc_dialog_material_background = 0x7f080045;
  
  public static final int abc_edit_text_material = 0x7f080046;
  
  public static final int abc_ic_ab_back_material = 0x7f080047;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;
  
  public static final int abc_ic_clear_material = 0x7f080049;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;
  
  public static final int abc_ic_go_search_api_material = 0x7f08004b;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08004e;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080051;
  
  public static final int abc_ic_search_api_material = 0x7f080052;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080053;
  
  public static final int abc_item_background_holo_dark = 0x7f080054;
  
  public static final int abc_item_background_holo_light = 0x7f080055;
  
  public static final int abc_list_divider_material = 0x7f080056;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080057;
  
  /**
   * Distance between two entries equals the difference of their values:
   * abc_list_selector_holo_light (0x7f080061) minus abc_list_focused_holo (0x7f080058) is 9, so
   * eight entries lie strictly between them. Such arithmetic reflects only the name order in this
   * listing, not any link between the drawables.
   */
  public static final int abc_list_focused_holo = 0x7f080058;
  
  public static final int abc_list_longpressed_holo = 0x7f080059;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08005a;
  
  public static final int abc_list_pressed_holo_light = 0x7f08005b;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005c;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005d;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005e;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08005f;
  
  public static final int abc_list_selector_holo_dark = 0x7f080060;
  
  public static final int abc_list_selector_holo_light = 0x7f080061;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080063;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080064;
  
  public static final int abc_ratingbar_material = 0x7f080065;
  
  public static final int abc_ratingbar_small_material = 0x7f080066;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006b;
  
  /**
   * No constant in the table is 0 or negative; the smallest is 2131230770. A value of 0 or -1 held
   * elsewhere can therefore never equal any of these, so either works as a "no drawable" marker
   * beside them without a collision.
   */
  public static final int abc_seekbar_thumb_material = 0x7f08006c;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f08006d;
  
  public static final int abc_seekbar_track_material = 0x7f08006e;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006f;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080070;
  
  public static final int abc_star_black_48dp = 0x7f080071;
  
  public static final int abc_star_half_black_48dp = 0x7f080072;
  
  public static final int abc_switch_thumb_material = 0x7f080073;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080074;
  
  public static final int abc_tab_indicator_material = 0x7f080075;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080076;
  
  public static final int abc_text_cursor_material = 0x7f080077;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f080078;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080079;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08007a;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007b;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007c;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;
  
  public static final int abc_textfield_search_material = 0x7f08007f;
  
  /**
   * The abc_ names end here: they run from 0x7f080032 to 0x7f080080, and 0x80 - 0x32 + 1 = 128 -
   * 50 + 1 = 79 constants. abc_vector_test closes that run because 'v' is the highest character
   * found right after abc_ among them.
   */
  public static final int abc_vector_test = 0x7f080080;
  
  /**
   * ai_close (0x7f080081), ic_close (0x7f0801da) and ic_icon_close (0x7f080265) are three separate
   * constants with three values. Names that read alike never share a number here, so putting one
   * in place of another at a call site picks a different entry with no compile error.
   */
  public static final int ai_close = 0x7f080081;
  
  /**
   * app_widget_background and app_widget_inner_view_background hold 0x7f080082 and 0x7f080083,
   * ordered by 'b' before 'i'; arrow_right follows at 0x7f080084 because its second character 'r'
   * is greater than the 'p' of app.
   */
  public static final int app_widget_background = 0x7f080082;
  
  public static final int app_widget_inner_view_background = 0x7f080083;
  
  public static final int arrow_right = 0x7f080084;
  
  /**
   * Opens the 47 audio_ constants, 0x7f080085 through 0x7f0800b3 (179 - 133 + 1 = 47). Within
   * them, audio_arrow_right (0x7f080086) precedes audio_back_icon (0x7f080087) simply because 'a'
   * precedes 'b' after the shared prefix.
   */
  public static final int audio_add_sound_effects = 0x7f080085;
  
  public static final int audio_arrow_right = 0x7f080086;
  
  public static final int audio_back_icon = 0x7f080087;
  
  public static final int audio_back_icon_gray = 0x7f080088;
  
  public static final int audio_background_ai_type = 0x7f080089;
  
  /**
   * audio_background_card_add_select (0x7f08008a) precedes audio_background_card_add_un_select
   * (0x7f08008b) since 's' is below 'u', and audio_background_card_selector (0x7f08008c) comes
   * after both because the 'a' of add is below the 's' of selector.
   */
  public static final int audio_background_card_add_select = 0x7f08008a;
  
  public static final int audio_background_card_add_un_select = 0x7f08008b;
  
  public static final int audio_background_card_selector = 0x7f08008c;
  
  public static final int audio_background_tab_view = 0x7f08008d;
  
  public static final int audio_background_text_to_audio = 0x7f08008e;
  
  public static final int audio_background_text_to_audio_audition = 0x7f08008f;
  
  public static final int audio_background_text_to_audio_lan = 0x7f080090;
  
  /**
   * The plain form is not always first: audio_balance_selected_style holds 0x7f080091 and
   * audio_balance_style 0x7f080092, because after audio_balance_s the 'e' of selected is below the
   * 't' of style; audio_balance_unselected_style follows at 0x7f080093.
   */
  public static final int audio_balance_selected_style = 0x7f080091;
  
  public static final int audio_balance_style = 0x7f080092;
  
  public static final int audio_balance_unselected_style = 0x7f080093;
  
  public static final int audio_bg_audio_format_radio_button_selected = 0x7f080094;
  
  public static final int audio_bg_audio_format_radio_button_unselected = 0x7f080095;
  
  public static final int audio_bg_footprint_button = 0x7f080096;
  
  public static final int audio_bg_toast = 0x7f080097;
  
  public static final int audio_bg_whire_corner = 0x7f080098;
  
  /**
   * Thumb and track come in pairs with thumb first ('h' below 'r'): audio_blue_thumb and
   * audio_blue_track hold 0x7f080099 and 0x7f08009a, audio_gray_thumb and audio_gray_track hold
   * 0x7f0800a2 and 0x7f0800a3. The two colours lie nine apart because other audio_ names sort
   * between them.
   */
  public static final int audio_blue_thumb = 0x7f080099;
  
  public static final int audio_blue_track = 0x7f08009a;
  
  public static final int audio_download_progress_color = 0x7f08009b;
  
  public static final int audio_edit_pause = 0x7f08009c;
  
  public static final int audio_edit_play = 0x7f08009d;
  
  public static final int audio_export_cancel = 0x7f08009e;
  
  public static final int audio_export_play_status_selector = 0x7f08009f;
  
  public static final int audio_export_seletor_bg = 0x7f0800a0;
  
  public static final int audio_format_text_bg_color_selector = 0x7f0800a1;
  
  public static final int audio_gray_thumb = 0x7f0800a2;
  
  public static final int audio_gray_track = 0x7f0800a3;
  
  public static final int audio_ic_icon_cancel = 0x7f0800a4;
  
  public static final int audio_ic_white_frame = 0x7f0800a5;
  
  public static final int audio_import_multiple_select_audio_selector = 0x7f0800a6;
  
  public static final int audio_import_select_audio_selector = 0x7f0800a7;
  
  public static final int audio_media_edit_play_btn_selector = 0x7f0800a8;
  
  public static final int audio_media_edit_replay_btn_selector = 0x7f0800a9;
  
  public static final int audio_media_edit_voice_btn_selector = 0x7f0800aa;
  
  public static final int audio_multi_choice_selecte_bg = 0x7f0800ab;
  
  public static final int audio_panel_list_item_cilcle_checked_style = 0x7f0800ac;
  
  public static final int audio_panel_list_item_cilcle_style = 0x7f0800ad;
  
  public static final int audio_panel_list_item_corner_checked_style = 0x7f0800ae;
  
  public static final int audio_panel_list_item_corner_style = 0x7f0800af;
  
  public static final int audio_radiobutton_background = 0x7f0800b0;
  
  public static final int audio_radiobutton_background_checked = 0x7f0800b1;
  
  public static final int audio_radiobutton_background_unchecked = 0x7f0800b2;
  
  public static final int audio_speed_pitch_bg = 0x7f0800b3;
  
  /**
   * avd_hide_password (0x7f0800b4) and avd_show_password (0x7f0800b5) are adjacent only because no
   * other avd_ name sorts between them; both follow every audio_ name since the second character
   * 'v' is greater than 'u'.
   */
  public static final int avd_hide_password = 0x7f0800b4;
  
  public static final int avd_show_password = 0x7f0800b5;
  
  /**
   * Opens the bg_ names, the largest run before ic_: 132 constants from 0x7f0800b6 to 0x7f080139,
   * since 0x139 - 0xb6 + 1 = 313 - 182 + 1. In decimal 0x7f0800b6 is 2131230902.
   */
  public static final int bg_ai_summary_away_radius_4 = 0x7f0800b6;
  
  public static final int bg_alert_dialog = 0x7f0800b7;
  
  public static final int bg_apply_to_all_select_edit = 0x7f0800b8;
  
  public static final int bg_applyall_shape = 0x7f0800b9;
  
  public static final int bg_audio_select_contrasting_popup_window = 0x7f0800ba;
  
  public static final int bg_audio_tag = 0x7f0800bb;
  
  public static final int bg_audio_wave_touch = 0x7f0800bc;
  
  public static final int bg_audio_wave_touch_position = 0x7f0800bd;
  
  public static final int bg_audio_wave_touch_select = 0x7f0800be;
  
  public static final int bg_border = 0x7f0800bf;
  
  public static final int bg_bottom_sheet = 0x7f0800c0;
  
  public static final int bg_btn = 0x7f0800c1;
  
  public static final int bg_btn_can_not_click = 0x7f0800c2;
  
  public static final int bg_btn_clear = 0x7f0800c3;
  
  public static final int bg_btn_delete = 0x7f0800c4;
  
  public static final int bg_btn_save_close = 0x7f0800c5;
  
  public static final int bg_btn_save_open = 0x7f0800c6;
  
  public static final int bg_cancel = 0x7f0800c7;
  
  public static final int bg_cancel_circle = 0x7f0800c8;
  
  public static final int bg_chat_answer_radius_4 = 0x7f0800c9;
  
  /**
   * bg_circle, with no suffix, holds 0x7f0800ca and precedes all its numbered variants; the run
   * ends with bg_circle_lucency at 0x7f0800d5, twelve values in all (0xd5 - 0xca + 1), because 'l'
   * sorts after every digit.
   */
  public static final int bg_circle = 0x7f0800ca;
  
  /**
   * bg_circle_1, bg_circle_10 and bg_circle_2 hold 0x7f0800cb, 0x7f0800cc and 0x7f0800cd, because
   * names compare one character at a time and 10 begins with '1'. Computing bg_circle_1 + (i - 1)
   * does not give bg_circle_i past i = 1: for i = 2 it yields 0x7f0800cc, which is bg_circle_10,
   * so each field has to be chosen by name.
   */
  public static final int bg_circle_1 = 0x7f0800cb;
  
  public static final int bg_circle_10 = 0x7f0800cc;
  
  public static final int bg_circle_2 = 0x7f0800cd;
  
  public static final int bg_circle_3 = 0x7f0800ce;
  
  public static final int bg_circle_4 = 0x7f0800cf;
  
  public static final int bg_circle_5 = 0x7f0800d0;
  
  public static final int bg_circle_6 = 0x7f0800d1;
  
  public static final int bg_circle_7 = 0x7f0800d2;
  
  public static final int bg_circle_8 = 0x7f0800d3;
  
  public static final int bg_circle_9 = 0x7f0800d4;
  
  public static final int bg_circle_lucency = 0x7f0800d5;
  
  public static final int bg_constraint_audio_export = 0x7f0800d6;
  
  public static final int bg_create_voice_dialog = 0x7f0800d7;
  
  public static final int bg_cursor = 0x7f0800d8;
  
  public static final int bg_cut_bottom_button = 0x7f0800d9;
  
  public static final int bg_cut_time_default = 0x7f0800da;
  
  public static final int bg_cut_time_pressed = 0x7f0800db;
  
  public static final int bg_cut_time_select = 0x7f0800dc;
  
  public static final int bg_delete_shape = 0x7f0800dd;
  
  public static final int bg_dialog = 0x7f0800de;
  
  /**
   * Six bg_dialog names fill 0x7f0800de to 0x7f0800e3. A trailing number such as the 4 in
   * bg_dialog_radius_4 is part of the identifier only and bears no arithmetic relation to its
   * value 0x7f0800df.
   */
  public static final int bg_dialog_radius_4 = 0x7f0800df;
  
  public static final int bg_dialog_rectangle_shape = 0x7f0800e0;
  
  public static final int bg_dialog_select_language = 0x7f0800e1;
  
  public static final int bg_dialog_shape = 0x7f0800e2;
  
  public static final int bg_dialog_top_radius_8 = 0x7f0800e3;
  
  public static final int bg_divider = 0x7f0800e4;
  
  public static final int bg_download_model_tip = 0x7f0800e5;
  
  public static final int bg_draw_item = 0x7f0800e6;
  
  public static final int bg_edit_audio_export = 0x7f0800e7;
  
  public static final int bg_edittext = 0x7f0800e8;
  
  public static final int bg_edittext_shape_bg = 0x7f0800e9;
  
  public static final int bg_edittext_text_background = 0x7f0800ea;
  
  public static final int bg_extractor_1fffaaaa = 0x7f0800eb;
  
  public static final int bg_extractor_26ffe092 = 0x7f0800ec;
  
  public static final int bg_extractor_fff9f7ff = 0x7f0800ed;
  
  public static final int bg_f_sub_btn = 0x7f0800ee;
  
  public static final int bg_format = 0x7f0800ef;
  
  public static final int bg_gemini_summary_radius_4 = 0x7f0800f0;
  
  public static final int bg_gemini_summary_radius_4_dark = 0x7f0800f1;
  
  public static final int bg_gray_border = 0x7f0800f2;
  
  public static final int bg_home_top_vip = 0x7f0800f3;
  
  public static final int bg_import_video = 0x7f0800f4;
  
  public static final int bg_intercept_btn = 0x7f0800f5;
  
  public static final int bg_loading_dialog = 0x7f0800f6;
  
  public static final int bg_new_voice = 0x7f0800f7;
  
  public static final int bg_page_sub = 0x7f0800f8;
  
  public static final int bg_pop_window = 0x7f0800f9;
  
  public static final int bg_progressbar = 0x7f0800fa;
  
  public static final int bg_radio_button = 0x7f0800fb;
  
  public static final int bg_radio_button_focused = 0x7f0800fc;
  
  public static final int bg_radio_button_normal = 0x7f0800fd;
  
  public static final int bg_radio_selected = 0x7f0800fe;
  
  /**
   * bg_radius holds 0x7f0800ff, which is 2131230975; bg_rbtn right after holds 0x7f080100, which
   * is 2131230976. The carry into the third hex digit changes nothing about the sequence:
   * neighbours still differ by exactly one.
   */
  public static final int bg_radius = 0x7f0800ff;
  
  public static final int bg_rbtn = 0x7f080100;
  
  public static final int bg_rbtn_choose = 0x7f080101;
  
  public static final int bg_rbtn_not_choose = 0x7f080102;
  
  public static final int bg_record = 0x7f080103;
  
  public static final int bg_record_btn = 0x7f080104;
  
  public static final int bg_record_btn_s = 0x7f080105;
  
  public static final int bg_record_selector = 0x7f080106;
  
  public static final int bg_record_selector_edit = 0x7f080107;
  
  public static final int bg_rect_4r_red = 0x7f080108;
  
  public static final int bg_rect_8r = 0x7f080109;
  
  public static final int bg_rect_8r_f1f1f1 = 0x7f08010a;
  
  public static final int bg_rect_8r_red = 0x7f08010b;
  
  public static final int bg_rect_purchase = 0x7f08010c;
  
  public static final int bg_rect_record_cc = 0x7f08010d;
  
  public static final int bg_rect_record_text = 0x7f08010e;
  
  public static final int bg_red_button = 0x7f08010f;
  
  public static final int bg_rename_dialog = 0x7f080110;
  
  public static final int bg_return_sub = 0x7f080111;
  
  public static final int bg_rounded_edittext = 0x7f080112;
  
  /**
   * bg_sava_dialog (0x7f080113) and bg_save_dialog (0x7f080115) are distinct fields two apart,
   * with bg_save_audio_export (0x7f080114) between them: 'a' sorts before 'e' at the first
   * difference, and after bg_save_ the 'a' of audio sorts before the 'd' of dialog. Each has to be
   * written exactly as declared.
   */
  public static final int bg_sava_dialog = 0x7f080113;
  
  public static final int bg_save_audio_export = 0x7f080114;
  
  public static final int bg_save_dialog = 0x7f080115;
  
  public static final int bg_screen_widget = 0x7f080116;
  
  public static final int bg_screen_widget_text = 0x7f080117;
  
  public static final int bg_search_cursor = 0x7f080118;
  
  /**
   * The segment buttons form two runs of three: the _left, _left_default and _left_select entries
   * at 0x7f080119 to 0x7f08011b, and the matching _right trio at 0x7f08011c to 0x7f08011e. Since
   * 'l' precedes 'r', each right entry equals its left partner plus 3.
   */
  public static final int bg_segment_button_left = 0x7f080119;
  
  public static final int bg_segment_button_left_default = 0x7f08011a;
  
  public static final int bg_segment_button_left_select = 0x7f08011b;
  
  public static final int bg_segment_button_right = 0x7f08011c;
  
  public static final int bg_segment_button_right_default = 0x7f08011d;
  
  public static final int bg_segment_button_right_select = 0x7f08011e;
  
  public static final int bg_selector_iteam_pressed = 0x7f08011f;
  
  public static final int bg_selector_main_list = 0x7f080120;
  
  public static final int bg_send_gmail = 0x7f080121;
  
  public static final int bg_setting_start = 0x7f080122;
  
  public static final int bg_share = 0x7f080123;
  
  public static final int bg_share_by_link_edit = 0x7f080124;
  
  public static final int bg_speak_type = 0x7f080125;
  
  public static final int bg_speed_dialog = 0x7f080126;
  
  public static final int bg_storage_msg = 0x7f080127;
  
  /**
   * bg_sub_month_focus_1 and bg_sub_month_normal_1 hold 0x7f080128 and 0x7f080129, then four
   * bg_sub_year_ entries fill 0x7f08012a to 0x7f08012d; within each group focus precedes normal,
   * and _1 precedes _2 where both exist.
   */
  public static final int bg_sub_month_focus_1 = 0x7f080128;
  
  public static final int bg_sub_month_normal_1 = 0x7f080129;
  
  public static final int bg_sub_year_focus_1 = 0x7f08012a;
  
  public static final int bg_sub_year_focus_2 = 0x7f08012b;
  
  public static final int bg_sub_year_normal_1 = 0x7f08012c;
  
  public static final int bg_sub_year_normal_2 = 0x7f08012d;
  
  public static final int bg_summary_radius_4 = 0x7f08012e;
  
  public static final int bg_take_away_radius_4 = 0x7f08012f;
  
  public static final int bg_title_bottom_line = 0x7f080130;
  
  public static final int bg_to_home_audio_export = 0x7f080131;
  
  public static final int bg_todo_list_radius_4 = 0x7f080132;
  
  public static final int bg_trans_list_radius_4 = 0x7f080133;
  
  public static final int bg_upload_google = 0x7f080134;
  
  public static final int bg_voice = 0x7f080135;
  
  public static final int bg_voice_new = 0x7f080136;
  
  public static final int bg_voice_record = 0x7f080137;
  
  public static final int bg_wave_border = 0x7f080138;
  
  /**
   * Last bg_ entry, 0x7f080139, which is 2131231033 in decimal. The five bl_bf_ names follow at
   * 0x7f08013a to 0x7f08013e because the second character 'l' is greater than 'g'.
   */
  public static final int bg_white_radius_8 = 0x7f080139;
  
  public static final int bl_bf_bac = 0x7f08013a;
  
  public static final int bl_bf_bg_edittext = 0x7f08013b;
  
  public static final int bl_bf_icon_closure = 0x7f08013c;
  
  public static final int bl_bf_pic_add = 0x7f08013d;
  
  public static final int bl_bf_plane = 0x7f08013e;
  
  /**
   * Opens the 20 btn_ constants, 0x7f08013f to 0x7f080152 (338 - 319 + 1 = 20). The checkbox four
   * alternate state and animation in name order: checked_mtrl 0x7f08013f,
   * checked_to_unchecked_mtrl_animation 0x7f080140, unchecked_mtrl 0x7f080141,
   * unchecked_to_checked_mtrl_animation 0x7f080142.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08013f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080140;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080141;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080142;
  
  public static final int btn_ff0000_border_radius_8 = 0x7f080143;
  
  public static final int btn_ff0000_radius_2 = 0x7f080144;
  
  public static final int btn_radio_off_mtrl = 0x7f080145;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080146;
  
  public static final int btn_radio_on_mtrl = 0x7f080147;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080148;
  
  public static final int btn_ripple = 0x7f080149;
  
  public static final int btn_ripple_corners = 0x7f08014a;
  
  public static final int btn_ripple_cut = 0x7f08014b;
  
  public static final int btn_ripple_cut_white = 0x7f08014c;
  
  public static final int btn_ripple_delete = 0x7f08014d;
  
  public static final int btn_ripple_trim = 0x7f08014e;
  
  public static final int btn_ripple_trim_white = 0x7f08014f;
  
  public static final int btn_send_bg = 0x7f080150;
  
  public static final int btn_separation_cancel_extract = 0x7f080151;
  
  public static final int btn_separation_extract = 0x7f080152;
  
  /**
   * button_pressed (0x7f080153) follows every btn_ name because at the second character 'u' is
   * greater than 't'; its _blue and _red variants take the next two values.
   */
  public static final int button_pressed = 0x7f080153;
  
  public static final int button_pressed_blue = 0x7f080154;
  
  public static final int button_pressed_red = 0x7f080155;
  
  public static final int circle_audio_export = 0x7f080156;
  
  public static final int common_full_open_on_phone = 0x7f080157;
  
  /**
   * Eighteen common_google_signin_btn_ constants fill 0x7f080158 to 0x7f080169. The dark and light
   * families of icon and of text each have four members in the order base, _focused, _normal,
   * _normal_background, and each single _disabled entry lands between dark and light because "di"
   * sorts after "da" and 'd' before 'l'.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080158;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080159;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08015a;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08015b;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f08015c;
  
  public static final int common_google_signin_btn_icon_light = 0x7f08015d;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08015e;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08015f;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080160;
  
  public static final int common_google_signin_btn_text_dark = 0x7f080161;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080162;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080163;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080164;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f080165;
  
  public static final int common_google_signin_btn_text_light = 0x7f080166;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f080167;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f080168;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080169;
  
  public static final int crop_image_menu_flip = 0x7f08016a;
  
  public static final int crop_image_menu_rotate_left = 0x7f08016b;
  
  public static final int crop_image_menu_rotate_right = 0x7f08016c;
  
  public static final int cursor_blink = 0x7f08016d;
  
  public static final int design_fab_background = 0x7f08016e;
  
  public static final int design_ic_visibility = 0x7f08016f;
  
  public static final int design_ic_visibility_off = 0x7f080170;
  
  public static final int design_password_eye = 0x7f080171;
  
  public static final int design_snackbar_background = 0x7f080172;
  
  public static final int dialog_edit_cursor = 0x7f080173;
  
  public static final int dialog_text_btn_ripple = 0x7f080174;
  
  public static final int dialog_text_ripple = 0x7f080175;
  
  public static final int download_language_start_bg = 0x7f080176;
  
  public static final int dynamic_beat = 0x7f080177;
  
  public static final int edit_merge_add_ripple = 0x7f080178;
  
  public static final int enviroment = 0x7f080179;
  
  public static final int export_progress_dialog_bg = 0x7f08017a;
  
  public static final int export_remix_dialog_bg = 0x7f08017b;
  
  public static final int extract_recording_circle = 0x7f08017c;
  
  /**
   * googleg_disabled_color_18 (0x7f08017d) and googleg_standard_color_18 (0x7f08017e) follow
   * extract_recording_circle (0x7f08017c) because 'g' comes after 'e'; their shared trailing 18
   * plays no part, since the names already differ at 'd' against 's'.
   */
  public static final int googleg_disabled_color_18 = 0x7f08017d;
  
  public static final int googleg_standard_color_18 = 0x7f08017e;
  
  public static final int gray_search_bg = 0x7f08017f;
  
  public static final int gray_separation_bg = 0x7f080180;
  
  /**
   * Opens the ic_ names, 549 constants from ic___ at 0x7f080181 to ic_x at 0x7f0803a5 (933 - 385 +
   * 1). ic___ comes first because '_' is code 95, below every lowercase letter (97 and up), so a
   * name continuing with '_' precedes one continuing with a letter.
   */
  public static final int ic___ = 0x7f080181;
  
  public static final int ic_add_record = 0x7f080182;
  
  public static final int ic_add_voice = 0x7f080183;
  
  public static final int ic_ai_gemini_item_bg = 0x7f080184;
  
  public static final int ic_ai_summary = 0x7f080185;
  
  public static final int ic_alarm_selected = 0x7f080186;
  
  public static final int ic_anim_circle = 0x7f080187;
  
  public static final int ic_anim_vip = 0x7f080188;
  
  public static final int ic_app_text = 0x7f080189;
  
  public static final int ic_arrow_left = 0x7f08018a;
  
  public static final int ic_arrow_right = 0x7f08018b;
  
  public static final int ic_audio_edit_cut = 0x7f08018c;
  
  public static final int ic_audio_edit_main_wave = 0x7f08018d;
  
  public static final int ic_audio_edit_merge = 0x7f08018e;
  
  public static final int ic_audio_edit_pitch = 0x7f08018f;
  
  public static final int ic_audio_edit_speed = 0x7f080190;
  
  public static final int ic_audio_edit_split = 0x7f080191;
  
  public static final int ic_audio_edit_volume = 0x7f080192;
  
  public static final int ic_audio_edit_wave_item = 0x7f080193;
  
  public static final int ic_audio_preprocessing = 0x7f080194;
  
  public static final int ic_audio_sound = 0x7f080195;
  
  /**
   * ic_audio_sound1 (0x7f080196) precedes ic_audio_sound_off (0x7f080197): a digit (code 49) is
   * below '_' (95), which is below every letter, so among trailing characters the order is digit,
   * then underscore, then letter.
   */
  public static final int ic_audio_sound1 = 0x7f080196;
  
  public static final int ic_audio_sound_off = 0x7f080197;
  
  public static final int ic_audio_sound_off_black = 0x7f080198;
  
  public static final int ic_audio_start = 0x7f080199;
  
  public static final int ic_audio_unstart = 0x7f08019a;
  
  public static final int ic_audio_wave_touch = 0x7f08019b;
  
  public static final int ic_audio_wave_touch_red_point = 0x7f08019c;
  
  public static final int ic_auto_leveling = 0x7f08019d;
  
  public static final int ic_automatic_correct = 0x7f08019e;
  
  /**
   * ic_bac_1 holds 0x7f08019f and ic_back 0x7f0801a0: the first differing characters are '_' and
   * 'k', and '_' is lower, so the _1 after it has no bearing on the order.
   */
  public static final int ic_bac_1 = 0x7f08019f;
  
  public static final int ic_back = 0x7f0801a0;
  
  public static final int ic_baseline_keyboard_voice_24 = 0x7f0801a1;
  
  public static final int ic_bg_music = 0x7f0801a2;
  
  public static final int ic_bg_status = 0x7f0801a3;
  
  public static final int ic_bg_sub = 0x7f0801a4;
  
  public static final int ic_bg_unsub = 0x7f0801a5;
  
  public static final int ic_bookmark_normal = 0x7f0801a6;
  
  public static final int ic_bookmark_selected = 0x7f0801a7;
  
  public static final int ic_bottom_sheets = 0x7f0801a8;
  
  public static final int ic_btn_delete = 0x7f0801a9;
  
  public static final int ic_btn_empty = 0x7f0801aa;
  
  /**
   * Double and trailing underscores are ordinary characters: ic_btn_fab_normal__1_ (0x7f0801ab)
   * comes before ic_btn_fab_selected (0x7f0801ac) because 'n' precedes 's', and the name must be
   * referenced with every underscore intact.
   */
  public static final int ic_btn_fab_normal__1_ = 0x7f0801ab;
  
  public static final int ic_btn_fab_selected = 0x7f0801ac;
  
  public static final int ic_btn_feedback = 0x7f0801ad;
  
  public static final int ic_btn_fix_payment = 0x7f0801ae;
  
  public static final int ic_btn_record = 0x7f0801af;
  
  public static final int ic_btn_record_selected = 0x7f0801b0;
  
  public static final int ic_btn_restore = 0x7f0801b1;
  
  public static final int ic_btn_resubscribe = 0x7f0801b2;
  
  public static final int ic_btn_resume = 0x7f0801b3;
  
  public static final int ic_btn_unsubscribe = 0x7f0801b4;
  
  public static final int ic_btn_upgrade = 0x7f0801b5;
  
  public static final int ic_btn_upload = 0x7f0801b6;
  
  public static final int ic_btn_voice = 0x7f0801b7;
  
  public static final int ic_btn_voice_normal__1_ = 0x7f0801b8;
  
  public static final int ic_btn_voice_selected = 0x7f0801b9;
  
  /**
   * ic_btn_ and ic_but_ are different prefixes: ic_btn_voice (0x7f0801b7) and ic_button_voice
   * (0x7f0801bf) are eight apart, since 't' sorts below 'u' and ic_but_pause, ic_but_play and
   * ic_buttom_share ('_' below 't', 'm' below 'n') fall between them.
   */
  public static final int ic_but_pause = 0x7f0801ba;
  
  public static final int ic_but_play = 0x7f0801bb;
  
  public static final int ic_buttom_share = 0x7f0801bc;
  
  public static final int ic_button_pause = 0x7f0801bd;
  
  public static final int ic_button_record = 0x7f0801be;
  
  public static final int ic_button_voice = 0x7f0801bf;
  
  public static final int ic_camera = 0x7f0801c0;
  
  public static final int ic_cancel = 0x7f0801c1;
  
  public static final int ic_cc_h_right = 0x7f0801c2;
  
  public static final int ic_cc_top = 0x7f0801c3;
  
  public static final int ic_change = 0x7f0801c4;
  
  public static final int ic_change_record_mode = 0x7f0801c5;
  
  public static final int ic_change_text = 0x7f0801c6;
  
  public static final int ic_changer = 0x7f0801c7;
  
  public static final int ic_changer_anim = 0x7f0801c8;
  
  public static final int ic_chat_arrow_down = 0x7f0801c9;
  
  public static final int ic_chat_arrow_up = 0x7f0801ca;
  
  public static final int ic_chat_assistant = 0x7f0801cb;
  
  public static final int ic_chat_ding = 0x7f0801cc;
  
  public static final int ic_chat_dislike = 0x7f0801cd;
  
  public static final int ic_chat_edit = 0x7f0801ce;
  
  public static final int ic_chat_like = 0x7f0801cf;
  
  public static final int ic_chat_refresh = 0x7f0801d0;
  
  public static final int ic_chat_share = 0x7f0801d1;
  
  public static final int ic_check_box_checked = 0x7f0801d2;
  
  public static final int ic_check_box_unchecked = 0x7f0801d3;
  
  public static final int ic_checkbox_off = 0x7f0801d4;
  
  public static final int ic_checkbox_on = 0x7f0801d5;
  
  public static final int ic_choose_enable = 0x7f0801d6;
  
  public static final int ic_choose_unable = 0x7f0801d7;
  
  public static final int ic_clear = 0x7f0801d8;
  
  public static final int ic_clock_black_24dp = 0x7f0801d9;
  
  public static final int ic_close = 0x7f0801da;
  
  public static final int ic_close_b = 0x7f0801db;
  
  public static final int ic_copy = 0x7f0801dc;
  
  public static final int ic_copy_shape = 0x7f0801dd;
  
  public static final int ic_correct_back = 0x7f0801de;
  
  public static final int ic_correct_retry = 0x7f0801df;
  
  public static final int ic_correction = 0x7f0801e0;
  
  public static final int ic_coupon_bg = 0x7f0801e1;
  
  public static final int ic_cover = 0x7f0801e2;
  
  public static final int ic_cover_icon = 0x7f0801e3;
  
  /**
   * For redo, time_plus, time_reduce and undo, each icon is directly followed by its _unfocus
   * form, for example 0x7f0801e4 then 0x7f0801e5, so value + 1 happens to reach the partner. The
   * zoom icons below break that pattern, so a partner entry has to be named rather than computed.
   */
  public static final int ic_cut_redo = 0x7f0801e4;
  
  public static final int ic_cut_redo_unfocus = 0x7f0801e5;
  
  public static final int ic_cut_time_plus = 0x7f0801e6;
  
  public static final int ic_cut_time_plus_unfocus = 0x7f0801e7;
  
  public static final int ic_cut_time_reduce = 0x7f0801e8;
  
  public static final int ic_cut_time_reduce_unfocus = 0x7f0801e9;
  
  public static final int ic_cut_undo = 0x7f0801ea;
  
  public static final int ic_cut_undo_unfocus = 0x7f0801eb;
  
  /**
   * ic_cut_zoom_in (0x7f0801ec) and ic_cut_zoom_out (0x7f0801ed) come before ic_cut_zoomin_unfocus
   * (0x7f0801ee) and ic_cut_zoomout_unfocus (0x7f0801ef): after zoom, '_' is below both 'i' and
   * 'o', so both underscore forms lead and each icon sits two away from its _unfocus form.
   */
  public static final int ic_cut_zoom_in = 0x7f0801ec;
  
  public static final int ic_cut_zoom_out = 0x7f0801ed;
  
  public static final int ic_cut_zoomin_unfocus = 0x7f0801ee;
  
  public static final int ic_cut_zoomout_unfocus = 0x7f0801ef;
  
  public static final int ic_cycle_normal = 0x7f0801f0;
  
  public static final int ic_delete = 0x7f0801f1;
  
  public static final int ic_delete_normal = 0x7f0801f2;
  
  public static final int ic_delete_w = 0x7f0801f3;
  
  public static final int ic_details_back = 0x7f0801f4;
  
  public static final int ic_detection_failed = 0x7f0801f5;
  
  public static final int ic_device = 0x7f0801f6;
  
  public static final int ic_dialog_add_import_from = 0x7f0801f7;
  
  public static final int ic_dialog_add_record_start = 0x7f0801f8;
  
  public static final int ic_dialog_add_select_record_mode = 0x7f0801f9;
  
  public static final int ic_dialog_add_text_to_speech = 0x7f0801fa;
  
  public static final int ic_dialog_delete = 0x7f0801fb;
  
  public static final int ic_dialog_details = 0x7f0801fc;
  
  public static final int ic_dialog_details_back = 0x7f0801fd;
  
  public static final int ic_dialog_edit = 0x7f0801fe;
  
  public static final int ic_dialog_handle = 0x7f0801ff;
  
  /**
   * ic_dialog_open_with holds 0x7f080200, which is 2131231232. Every constant lies between
   * 0x7f080032 and 0x7f080489, so value >>> 16 is 0x7f08 for all of them, while value & 0xFFFF
   * here is 0x200 = 512; subtracting 0x32 gives its zero-based position, 462.
   */
  public static final int ic_dialog_open_with = 0x7f080200;
  
  public static final int ic_dialog_rename = 0x7f080201;
  
  public static final int ic_dialog_setas = 0x7f080202;
  
  public static final int ic_dialog_share = 0x7f080203;
  
  public static final int ic_dialog_share_selected = 0x7f080204;
  
  public static final int ic_dialog_title_mp3 = 0x7f080205;
  
  public static final int ic_dialog_title_wav = 0x7f080206;
  
  public static final int ic_dis_package = 0x7f080207;
  
  public static final int ic_divider = 0x7f080208;
  
  public static final int ic_divider__long = 0x7f080209;
  
  public static final int ic_down = 0x7f08020a;
  
  public static final int ic_down_red = 0x7f08020b;
  
  public static final int ic_download = 0x7f08020c;
  
  public static final int ic_download_bg = 0x7f08020d;
  
  public static final int ic_download_device = 0x7f08020e;
  
  public static final int ic_download_enter = 0x7f08020f;
  
  public static final int ic_download_language_cancel = 0x7f080210;
  
  public static final int ic_download_language_cancel_start = 0x7f080211;
  
  public static final int ic_download_language_start = 0x7f080212;
  
  public static final int ic_download_language_success = 0x7f080213;
  
  public static final int ic_download_retry = 0x7f080214;
  
  public static final int ic_download_tip_cancel = 0x7f080215;
  
  public static final int ic_drive = 0x7f080216;
  
  public static final int ic_dropbox = 0x7f080217;
  
  public static final int ic_dynamic_equalizer = 0x7f080218;
  
  public static final int ic_edit = 0x7f080219;
  
  public static final int ic_edit_inside = 0x7f08021a;
  
  public static final int ic_edit_merge_add = 0x7f08021b;
  
  public static final int ic_edit_normal = 0x7f08021c;
  
  public static final int ic_edit_outside = 0x7f08021d;
  
  public static final int ic_edit_selected = 0x7f08021e;
  
  public static final int ic_email_small = 0x7f08021f;
  
  public static final int ic_enabled = 0x7f080220;
  
  public static final int ic_extract_record_pause = 0x7f080221;
  
  public static final int ic_extract_record_start = 0x7f080222;
  
  public static final int ic_extract_record_stop = 0x7f080223;
  
  public static final int ic_extract_record_voice_volume_enable = 0x7f080224;
  
  public static final int ic_extract_record_voice_volume_unenable = 0x7f080225;
  
  public static final int ic_extract_recording_pause = 0x7f080226;
  
  public static final int ic_extract_share = 0x7f080227;
  
  public static final int ic_extractor = 0x7f080228;
  
  public static final int ic_extractor_cursor = 0x7f080229;
  
  public static final int ic_extractor_fab = 0x7f08022a;
  
  public static final int ic_extractor_right = 0x7f08022b;
  
  public static final int ic_fab_normal__1_ = 0x7f08022c;
  
  public static final int ic_fab_selected = 0x7f08022d;
  
  public static final int ic_fail = 0x7f08022e;
  
  public static final int ic_fast_backward_normal = 0x7f08022f;
  
  public static final int ic_fast_backward_selected = 0x7f080230;
  
  public static final int ic_fast_forward = 0x7f080231;
  
  public static final int ic_fast_forward_normal = 0x7f080232;
  
  public static final int ic_fast_forward_selected = 0x7f080233;
  
  public static final int ic_fast_rewind = 0x7f080234;
  
  public static final int ic_feature_extraction = 0x7f080235;
  
  public static final int ic_filler_accept = 0x7f080236;
  
  public static final int ic_filler_cancel = 0x7f080237;
  
  public static final int ic_filler_words = 0x7f080238;
  
  public static final int ic_five_stars = 0x7f080239;
  
  /**
   * The four format icons hold aac 0x7f08023a, converter 0x7f08023b, mp3 0x7f08023c and wav
   * 0x7f08023d; the converter entry falls between aac and mp3, so the formats cannot be indexed as
   * a block starting from ic_format_aac.
   */
  public static final int ic_format_aac = 0x7f08023a;
  
  public static final int ic_format_converter = 0x7f08023b;
  
  public static final int ic_format_mp3 = 0x7f08023c;
  
  public static final int ic_format_wav = 0x7f08023d;
  
  public static final int ic_four_stars = 0x7f08023e;
  
  /**
   * ic_free_desc_1, _2 and _3 occupy 0x7f08023f, 0x7f080240 and 0x7f080241, so ic_free_desc_1 + 1
   * and + 2 do give the other two; with single-digit suffixes only, character order and numeric
   * order agree, unlike the bg_circle_ names.
   */
  public static final int ic_free_desc_1 = 0x7f08023f;
  
  public static final int ic_free_desc_2 = 0x7f080240;
  
  public static final int ic_free_desc_3 = 0x7f080241;
  
  public static final int ic_function = 0x7f080242;
  
  public static final int ic_gallery = 0x7f080243;
  
  public static final int ic_gemini_cloud = 0x7f080244;
  
  public static final int ic_gmail = 0x7f080245;
  
  public static final int ic_google_drive = 0x7f080246;
  
  public static final int ic_gpt = 0x7f080247;
  
  public static final int ic_gpt_format = 0x7f080248;
  
  public static final int ic_gpt_rewrite = 0x7f080249;
  
  public static final int ic_gpt_spellcheck = 0x7f08024a;
  
  public static final int ic_gpt_summary = 0x7f08024b;
  
  public static final int ic_gpt_takeaway = 0x7f08024c;
  
  public static final int ic_gpt_translate = 0x7f08024d;
  
  public static final int ic_hand_bad = 0x7f08024e;
  
  public static final int ic_hand_good = 0x7f08024f;
  
  public static final int ic_header_check = 0x7f080250;
  
  public static final int ic_headphones = 0x7f080251;
  
  public static final int ic_help = 0x7f080252;
  
  public static final int ic_home_circle_bg = 0x7f080253;
  
  public static final int ic_home_select = 0x7f080254;
  
  public static final int ic_home_summary_fail = 0x7f080255;
  
  public static final int ic_home_summary_success = 0x7f080256;
  
  public static final int ic_home_unselect = 0x7f080257;
  
  public static final int ic_home_widget = 0x7f080258;
  
  public static final int ic_hori_share = 0x7f080259;
  
  public static final int ic_hovered_1 = 0x7f08025a;
  
  public static final int ic_icon_add_1 = 0x7f08025b;
  
  public static final int ic_icon_add_normal = 0x7f08025c;
  
  public static final int ic_icon_back = 0x7f08025d;
  
  public static final int ic_icon_back_normal = 0x7f08025e;
  
  public static final int ic_icon_back_selected = 0x7f08025f;
  
  public static final int ic_icon_bookmark = 0x7f080260;
  
  public static final int ic_icon_bookmark_normal = 0x7f080261;
  
  public static final int ic_icon_bookmark_selected = 0x7f080262;
  
  public static final int ic_icon_cancel_normal = 0x7f080263;
  
  public static final int ic_icon_cancel_selected = 0x7f080264;
  
  public static final int ic_icon_close = 0x7f080265;
  
  public static final int ic_icon_cycle_selected = 0x7f080266;
  
  public static final int ic_icon_done = 0x7f080267;
  
  public static final int ic_icon_drawer_normal = 0x7f080268;
  
  public static final int ic_icon_drawer_selected = 0x7f080269;
  
  public static final int ic_icon_edit_audio_export = 0x7f08026a;
  
  public static final int ic_icon_edit_inside = 0x7f08026b;
  
  public static final int ic_icon_edit_inside_normal = 0x7f08026c;
  
  public static final int ic_icon_edit_inside_selected = 0x7f08026d;
  
  public static final int ic_icon_edit_outside = 0x7f08026e;
  
  public static final int ic_icon_edit_outside_normal = 0x7f08026f;
  
  public static final int ic_icon_edit_outside_selected = 0x7f080270;
  
  public static final int ic_icon_edit_samll = 0x7f080271;
  
  public static final int ic_icon_extraction_delete = 0x7f080272;
  
  /**
   * In the ic_icon_ form the four fast-move icons take 0x7f080273 to 0x7f080276 in the order
   * backward_normal, backward_selected, forward_normal, forward_selected. In the shorter ic_fast_
   * form the plain ic_fast_forward (0x7f080231) sorts between backward_selected and
   * forward_normal, so the same offsets do not carry over from one set to the other.
   */
  public static final int ic_icon_fast_backward_normal = 0x7f080273;
  
  public static final int ic_icon_fast_backward_selected = 0x7f080274;
  
  public static final int ic_icon_fast_forward_normal = 0x7f080275;
  
  public static final int ic_icon_fast_forward_selected = 0x7f080276;
  
  public static final int ic_icon_feedback = 0x7f080277;
  
  public static final int ic_icon_help_normal = 0x7f080278;
  
  public static final int ic_icon_help_selected = 0x7f080279;
  
  public static final int ic_icon_more = 0x7f08027a;
  
  public static final int ic_icon_more_audio_format = 0x7f08027b;
  
  public static final int ic_icon_new_more = 0x7f08027c;
  
  public static final int ic_icon_pause = 0x7f08027d;
  
  public static final int ic_icon_pause_audio_export = 0x7f08027e;
  
  /**
   * ic_icon_play (0x7f08027f), ic_icon_play__1_ (0x7f080280) and ic_icon_play_audio_export
   * (0x7f080281): the second character after play decides between the last two, '_' against 'a',
   * and '_' is lower.
   */
  public static final int ic_icon_play = 0x7f08027f;
  
  public static final int ic_icon_play__1_ = 0x7f080280;
  
  public static final int ic_icon_play_audio_export = 0x7f080281;
  
  public static final int ic_icon_record__1_ = 0x7f080282;
  
  public static final int ic_icon_recorder_stop = 0x7f080283;
  
  public static final int ic_icon_scanner = 0x7f080284;
  
  public static final int ic_icon_scanner__1_ = 0x7f080285;
  
  public static final int ic_icon_search = 0x7f080286;
  
  public static final int ic_icon_seek_bar_thumb = 0x7f080287;
  
  public static final int ic_icon_setting = 0x7f080288;
  
  public static final int ic_icon_settings_normal = 0x7f080289;
  
  public static final int ic_icon_settings_selected = 0x7f08028a;
  
  public static final int ic_icon_switch_off = 0x7f08028b;
  
  public static final int ic_icon_switch_on = 0x7f08028c;
  
  public static final int ic_icon_voice = 0x7f08028d;
  
  public static final int ic_image_delete = 0x7f08028e;
  
  public static final int ic_img_result = 0x7f08028f;
  
  public static final int ic_import = 0x7f080290;
  
  public static final int ic_import_icon = 0x7f080291;
  
  public static final int ic_instrument_separation = 0x7f080292;
  
  public static final int ic_item_share = 0x7f080293;
  
  public static final int ic_keyboard_black_24dp = 0x7f080294;
  
  public static final int ic_label_shape = 0x7f080295;
  
  public static final int ic_language_word = 0x7f080296;
  
  public static final int ic_launcher_foreground = 0x7f080297;
  
  public static final int ic_launcher_logo = 0x7f080298;
  
  public static final int ic_left = 0x7f080299;
  
  public static final int ic_links_text = 0x7f08029a;
  
  public static final int ic_list_more = 0x7f08029b;
  
  public static final int ic_local_files = 0x7f08029c;
  
  public static final int ic_logo = 0x7f08029d;
  
  /**
   * ic_m3_chip_check (0x7f08029e) comes before ic_main_add_float (0x7f0802a1) because at the fifth
   * character '3' (code 51) is below 'a' (97); the three ic_m3_chip_ entries fill 0x7f08029e to
   * 0x7f0802a0.
   */
  public static final int ic_m3_chip_check = 0x7f08029e;
  
  public static final int ic_m3_chip_checked_circle = 0x7f08029f;
  
  public static final int ic_m3_chip_close = 0x7f0802a0;
  
  public static final int ic_main_add_float = 0x7f0802a1;
  
  public static final int ic_main_add_voice = 0x7f0802a2;
  
  public static final int ic_main_delete_float = 0x7f0802a3;
  
  public static final int ic_main_home = 0x7f0802a4;
  
  public static final int ic_main_list_more = 0x7f0802a5;
  
  public static final int ic_main_me = 0x7f0802a6;
  
  public static final int ic_main_more = 0x7f0802a7;
  
  public static final int ic_main_recorder = 0x7f0802a8;
  
  public static final int ic_me_select = 0x7f0802a9;
  
  public static final int ic_me_unselect = 0x7f0802aa;
  
  public static final int ic_member_lock = 0x7f0802ab;
  
  public static final int ic_more = 0x7f0802ac;
  
  public static final int ic_more_normal = 0x7f0802ad;
  
  public static final int ic_more_selected = 0x7f0802ae;
  
  public static final int ic_more_setas_alarm = 0x7f0802af;
  
  public static final int ic_more_setas_notification = 0x7f0802b0;
  
  public static final int ic_more_setas_ringtone = 0x7f0802b1;
  
  public static final int ic_mtrl_checked_circle = 0x7f0802b2;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0802b3;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0802b4;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0802b5;
  
  public static final int ic_new_back = 0x7f0802b6;
  
  public static final int ic_new_big_voice = 0x7f0802b7;
  
  public static final int ic_new_bookmark = 0x7f0802b8;
  
  public static final int ic_new_btn_record = 0x7f0802b9;
  
  public static final int ic_new_cancel = 0x7f0802ba;
  
  public static final int ic_new_create_new = 0x7f0802bb;
  
  public static final int ic_new_drawer = 0x7f0802bc;
  
  public static final int ic_new_forward = 0x7f0802bd;
  
  public static final int ic_new_menu_item = 0x7f0802be;
  
  public static final int ic_new_new = 0x7f0802bf;
  
  public static final int ic_new_rewind = 0x7f0802c0;
  
  public static final int ic_new_settings = 0x7f0802c1;
  
  /**
   * The ic_new_star_ states run enable, normal, selected, unable at 0x7f0802c2 to 0x7f0802c5,
   * purely by spelling, so enable and unable are three apart rather than side by side.
   */
  public static final int ic_new_star_enable = 0x7f0802c2;
  
  public static final int ic_new_star_normal = 0x7f0802c3;
  
  public static final int ic_new_star_selected = 0x7f0802c4;
  
  public static final int ic_new_star_unable = 0x7f0802c5;
  
  public static final int ic_new_voice = 0x7f0802c6;
  
  public static final int ic_noise_removal = 0x7f0802c7;
  
  public static final int ic_notification_selected = 0x7f0802c8;
  
  /**
   * The notify icons, pause 0x7f0802c9, play 0x7f0802ca, record 0x7f0802cb and stop 0x7f0802cc,
   * are distinct constant expressions, so all four can label cases of one switch on an int without
   * a duplicate-label error, and the same holds for any set of fields in this table.
   */
  public static final int ic_notify_pause = 0x7f0802c9;
  
  public static final int ic_notify_play = 0x7f0802ca;
  
  public static final int ic_notify_record = 0x7f0802cb;
  
  public static final int ic_notify_stop = 0x7f0802cc;
  
  public static final int ic_offline_transcribe = 0x7f0802cd;
  
  public static final int ic_one_box = 0x7f0802ce;
  
  public static final int ic_one_star = 0x7f0802cf;
  
  public static final int ic_onedrive = 0x7f0802d0;
  
  public static final int ic_open_with = 0x7f0802d1;
  
  public static final int ic_oval_22 = 0x7f0802d2;
  
  public static final int ic_part = 0x7f0802d3;
  
  public static final int ic_pause_small = 0x7f0802d4;
  
  public static final int ic_pay_left = 0x7f0802d5;
  
  public static final int ic_pay_right = 0x7f0802d6;
  
  public static final int ic_phone = 0x7f0802d7;
  
  /**
   * ic_play holds 0x7f0802d8 and icon_play 0x7f0803c9, which are 969 - 728 = 241 entries apart.
   * They are separate fields with separate values, as are ic_delete (0x7f0801f1) and icon_delete
   * (0x7f0803b6).
   */
  public static final int ic_play = 0x7f0802d8;
  
  public static final int ic_play_b = 0x7f0802d9;
  
  public static final int ic_play_back = 0x7f0802da;
  
  public static final int ic_play_back_b = 0x7f0802db;
  
  public static final int ic_play_bookmark = 0x7f0802dc;
  
  public static final int ic_play_cycle = 0x7f0802dd;
  
  public static final int ic_play_cycle_turnon = 0x7f0802de;
  
  public static final int ic_play_enable = 0x7f0802df;
  
  public static final int ic_play_forward = 0x7f0802e0;
  
  public static final int ic_play_forward_b = 0x7f0802e1;
  
  public static final int ic_play_large = 0x7f0802e2;
  
  public static final int ic_play_pause = 0x7f0802e3;
  
  public static final int ic_play_pause_b = 0x7f0802e4;
  
  public static final int ic_play_pause_content = 0x7f0802e5;
  
  public static final int ic_play_rewind = 0x7f0802e6;
  
  public static final int ic_play_setting = 0x7f0802e7;
  
  public static final int ic_play_share = 0x7f0802e8;
  
  public static final int ic_play_small = 0x7f0802e9;
  
  public static final int ic_play_speed = 0x7f0802ea;
  
  public static final int ic_play_start = 0x7f0802eb;
  
  public static final int ic_play_start_b = 0x7f0802ec;
  
  public static final int ic_play_start_content = 0x7f0802ed;
  
  public static final int ic_play_stop = 0x7f0802ee;
  
  public static final int ic_processing_bg = 0x7f0802ef;
  
  public static final int ic_radio_buttons_selected = 0x7f0802f0;
  
  public static final int ic_radio_buttons_unselected = 0x7f0802f1;
  
  public static final int ic_radio_checked = 0x7f0802f2;
  
  public static final int ic_radio_selected = 0x7f0802f3;
  
  public static final int ic_radio_unchecked = 0x7f0802f4;
  
  public static final int ic_radio_unselected = 0x7f0802f5;
  
  public static final int ic_radio_white_unchecked = 0x7f0802f6;
  
  public static final int ic_rate = 0x7f0802f7;
  
  public static final int ic_ratingbar = 0x7f0802f8;
  
  public static final int ic_re_trans = 0x7f0802f9;
  
  public static final int ic_rec_left = 0x7f0802fa;
  
  public static final int ic_rec_right = 0x7f0802fb;
  
  public static final int ic_record = 0x7f0802fc;
  
  public static final int ic_record_btn_pause = 0x7f0802fd;
  
  public static final int ic_record_btn_stop = 0x7f0802fe;
  
  public static final int ic_record_icon = 0x7f0802ff;
  
  /**
   * ic_record_selector_play holds 0x7f080300, which is 2131231488. Its low byte 0x00 is shared
   * with bg_rbtn (0x7f080100), ic_dialog_open_with (0x7f080200) and
   * material_ic_keyboard_arrow_right_black_24dp (0x7f080400), so a key narrower than the low 16
   * bits would make these four collide.
   */
  public static final int ic_record_selector_play = 0x7f080300;
  
  public static final int ic_recording_jump_dialog = 0x7f080301;
  
  public static final int ic_red_down = 0x7f080302;
  
  public static final int ic_remove_noise = 0x7f080303;
  
  public static final int ic_rename = 0x7f080304;
  
  public static final int ic_rename_normal = 0x7f080305;
  
  public static final int ic_rename_selected = 0x7f080306;
  
  public static final int ic_request_rate_bg = 0x7f080307;
  
  public static final int ic_retreat = 0x7f080308;
  
  public static final int ic_right = 0x7f080309;
  
  public static final int ic_ring = 0x7f08030a;
  
  public static final int ic_ring_background_select = 0x7f08030b;
  
  public static final int ic_ringtone_selected = 0x7f08030c;
  
  public static final int ic_round_background = 0x7f08030d;
  
  public static final int ic_round_background_checked = 0x7f08030e;
  
  public static final int ic_sa_back = 0x7f08030f;
  
  public static final int ic_save = 0x7f080310;
  
  public static final int ic_save_drive_pdf = 0x7f080311;
  
  public static final int ic_save_drive_txt = 0x7f080312;
  
  public static final int ic_save_phone = 0x7f080313;
  
  public static final int ic_save_to_device = 0x7f080314;
  
  public static final int ic_search = 0x7f080315;
  
  public static final int ic_segment_cut = 0x7f080316;
  
  public static final int ic_segment_cut_default = 0x7f080317;
  
  public static final int ic_segment_cut_select = 0x7f080318;
  
  public static final int ic_segment_trim = 0x7f080319;
  
  public static final int ic_segment_trim_default = 0x7f08031a;
  
  public static final int ic_segment_trim_select = 0x7f08031b;
  
  public static final int ic_select_all = 0x7f08031c;
  
  public static final int ic_select_all_selected = 0x7f08031d;
  
  public static final int ic_selected = 0x7f08031e;
  
  public static final int ic_selector_back = 0x7f08031f;
  
  public static final int ic_selector_main_list_more = 0x7f080320;
  
  public static final int ic_selector_more = 0x7f080321;
  
  public static final int ic_selector_more_setas_notification = 0x7f080322;
  
  public static final int ic_selector_more_setas_ringtone = 0x7f080323;
  
  public static final int ic_selector_play_bookmark = 0x7f080324;
  
  public static final int ic_selector_play_cycle = 0x7f080325;
  
  public static final int ic_selector_play_forward = 0x7f080326;
  
  public static final int ic_selector_play_rewind = 0x7f080327;
  
  public static final int ic_selector_setas_alarm = 0x7f080328;
  
  public static final int ic_send_by_gmail = 0x7f080329;
  
  public static final int ic_send_chat = 0x7f08032a;
  
  public static final int ic_send_gmail = 0x7f08032b;
  
  public static final int ic_set_as = 0x7f08032c;
  
  public static final int ic_set_as_normal = 0x7f08032d;
  
  public static final int ic_set_as_selected = 0x7f08032e;
  
  public static final int ic_setting = 0x7f08032f;
  
  public static final int ic_setting_start = 0x7f080330;
  
  public static final int ic_setting_un_start = 0x7f080331;
  
  public static final int ic_settings = 0x7f080332;
  
  public static final int ic_share = 0x7f080333;
  
  public static final int ic_share_by_link = 0x7f080334;
  
  public static final int ic_share_md = 0x7f080335;
  
  public static final int ic_share_normal = 0x7f080336;
  
  public static final int ic_share_selected = 0x7f080337;
  
  public static final int ic_share_txt = 0x7f080338;
  
  public static final int ic_sidebar = 0x7f080339;
  
  public static final int ic_silence_removal = 0x7f08033a;
  
  public static final int ic_slide = 0x7f08033b;
  
  public static final int ic_slider = 0x7f08033c;
  
  public static final int ic_sms = 0x7f08033d;
  
  public static final int ic_sound_separation = 0x7f08033e;
  
  public static final int ic_speaker_detection = 0x7f08033f;
  
  public static final int ic_speaker_detection_cancel = 0x7f080340;
  
  public static final int ic_speed_ff = 0x7f080341;
  
  public static final int ic_spell_check = 0x7f080342;
  
  public static final int ic_split_cut = 0x7f080343;
  
  public static final int ic_standard = 0x7f080344;
  
  public static final int ic_star_normal = 0x7f080345;
  
  public static final int ic_star_selected = 0x7f080346;
  
  public static final int ic_sub_circle = 0x7f080347;
  
  public static final int ic_sub_go = 0x7f080348;
  
  public static final int ic_sub_right = 0x7f080349;
  
  public static final int ic_sub_selected = 0x7f08034a;
  
  public static final int ic_sub_selected_blue = 0x7f08034b;
  
  public static final int ic_summary = 0x7f08034c;
  
  public static final int ic_take_away = 0x7f08034d;
  
  public static final int ic_text = 0x7f08034e;
  
  /**
   * ic_text_to_speech (0x7f08034f) and ic_text_to_speet (0x7f080350) first differ at the fifth
   * letter of their last word, 'c' against 't', and hold adjacent values; both compile, so a
   * reference that types the wrong one silently yields its neighbour. text_to_speech (0x7f08046b)
   * is a third, separate field.
   */
  public static final int ic_text_to_speech = 0x7f08034f;
  
  public static final int ic_text_to_speet = 0x7f080350;
  
  public static final int ic_three_stars = 0x7f080351;
  
  public static final int ic_tick = 0x7f080352;
  
  public static final int ic_tick_blue = 0x7f080353;
  
  public static final int ic_tick_red = 0x7f080354;
  
  public static final int ic_title_play = 0x7f080355;
  
  public static final int ic_title_record = 0x7f080356;
  
  public static final int ic_todo_list = 0x7f080357;
  
  public static final int ic_top = 0x7f080358;
  
  public static final int ic_tran_delete2 = 0x7f080359;
  
  public static final int ic_trans_close = 0x7f08035a;
  
  public static final int ic_trans_cloud = 0x7f08035b;
  
  public static final int ic_trans_copy = 0x7f08035c;
  
  public static final int ic_trans_delete = 0x7f08035d;
  
  public static final int ic_trans_edit = 0x7f08035e;
  
  public static final int ic_trans_insert_img = 0x7f08035f;
  
  public static final int ic_trans_refresh = 0x7f080360;
  
  public static final int ic_trans_share_pdf = 0x7f080361;
  
  public static final int ic_trans_share_txt = 0x7f080362;
  
  public static final int ic_trans_spellcheck = 0x7f080363;
  
  /**
   * ic_transcribe_sms (0x7f080364) comes just before the ic_transcript_ names because after
   * transcri the 'b' is below 'p'; those names then fill 0x7f080365 to 0x7f080376, eighteen
   * values.
   */
  public static final int ic_transcribe_sms = 0x7f080364;
  
  public static final int ic_transcript_back = 0x7f080365;
  
  public static final int ic_transcript_copy = 0x7f080366;
  
  public static final int ic_transcript_correct = 0x7f080367;
  
  public static final int ic_transcript_delete = 0x7f080368;
  
  public static final int ic_transcript_download_bg = 0x7f080369;
  
  public static final int ic_transcript_failed = 0x7f08036a;
  
  public static final int ic_transcript_file_date = 0x7f08036b;
  
  public static final int ic_transcript_file_select = 0x7f08036c;
  
  public static final int ic_transcript_file_time = 0x7f08036d;
  
  public static final int ic_transcript_gpt = 0x7f08036e;
  
  public static final int ic_transcript_language = 0x7f08036f;
  
  public static final int ic_transcript_play_back = 0x7f080370;
  
  public static final int ic_transcript_play_forward = 0x7f080371;
  
  public static final int ic_transcript_play_pause = 0x7f080372;
  
  public static final int ic_transcript_play_setting = 0x7f080373;
  
  public static final int ic_transcript_play_start = 0x7f080374;
  
  public static final int ic_transcript_speaker = 0x7f080375;
  
  public static final int ic_transcript_speaker_unenable = 0x7f080376;
  
  /**
   * The star-count icons are scattered by spelling: five 0x7f080239, four 0x7f08023e, one
   * 0x7f0802cf, three 0x7f080351, two 0x7f080377. Mapping a rating to an icon therefore needs a
   * table of field names; no formula on the count reproduces these values.
   */
  public static final int ic_two_stars = 0x7f080377;
  
  public static final int ic_unselected = 0x7f080378;
  
  public static final int ic_upgrade_bg = 0x7f080379;
  
  public static final int ic_upload = 0x7f08037a;
  
  public static final int ic_upload_fail = 0x7f08037b;
  
  public static final int ic_video_gallery = 0x7f08037c;
  
  public static final int ic_vip_right = 0x7f08037d;
  
  public static final int ic_vip_status = 0x7f08037e;
  
  public static final int ic_vocal = 0x7f08037f;
  
  /**
   * ic_voice and the 29 names that extend it fill 0x7f080380 to 0x7f08039d, 30 values; ic_voice_1
   * to ic_voice_3 come first at 0x7f080381 to 0x7f080383 because digits sort below letters.
   */
  public static final int ic_voice = 0x7f080380;
  
  public static final int ic_voice_1 = 0x7f080381;
  
  public static final int ic_voice_2 = 0x7f080382;
  
  public static final int ic_voice_3 = 0x7f080383;
  
  public static final int ic_voice_add = 0x7f080384;
  
  public static final int ic_voice_background_music = 0x7f080385;
  
  public static final int ic_voice_change_cover = 0x7f080386;
  
  public static final int ic_voice_changer = 0x7f080387;
  
  public static final int ic_voice_compress = 0x7f080388;
  
  public static final int ic_voice_continue = 0x7f080389;
  
  public static final int ic_voice_cyberpunk = 0x7f08038a;
  
  public static final int ic_voice_delete = 0x7f08038b;
  
  public static final int ic_voice_details = 0x7f08038c;
  
  public static final int ic_voice_edit = 0x7f08038d;
  
  public static final int ic_voice_female_voice = 0x7f08038e;
  
  public static final int ic_voice_lori = 0x7f08038f;
  
  public static final int ic_voice_male = 0x7f080390;
  
  public static final int ic_voice_mix = 0x7f080391;
  
  public static final int ic_voice_monster = 0x7f080392;
  
  public static final int ic_voice_record = 0x7f080393;
  
  public static final int ic_voice_rename = 0x7f080394;
  
  public static final int ic_voice_share = 0x7f080395;
  
  public static final int ic_voice_share_2 = 0x7f080396;
  
  public static final int ic_voice_share_by_link = 0x7f080397;
  
  public static final int ic_voice_synth = 0x7f080398;
  
  public static final int ic_voice_transcript = 0x7f080399;
  
  public static final int ic_voice_trill = 0x7f08039a;
  
  public static final int ic_voice_uncle = 0x7f08039b;
  
  public static final int ic_voice_vocal_remove = 0x7f08039c;
  
  public static final int ic_voice_war = 0x7f08039d;
  
  public static final int ic_wave_delete = 0x7f08039e;
  
  public static final int ic_wave_process = 0x7f08039f;
  
  public static final int ic_white_close = 0x7f0803a0;
  
  public static final int ic_widget_pause = 0x7f0803a1;
  
  public static final int ic_widget_record = 0x7f0803a2;
  
  public static final int ic_widget_record_small = 0x7f0803a3;
  
  public static final int ic_widget_save = 0x7f0803a4;
  
  /**
   * ic_x closes the ic_ run at 0x7f0803a5, which is 2131231653, position 883 counting from zero
   * (933 - 50).
   */
  public static final int ic_x = 0x7f0803a5;
  
  /**
   * ico_audio_spacial_effect (0x7f0803a6) sits between ic_x and the icon_ names: at the third
   * character 'o' outranks '_', so ico_ follows every ic_ name, and at the fourth '_' is below
   * 'n', so both ico_ names precede icon_.
   */
  public static final int ico_audio_spacial_effect = 0x7f0803a6;
  
  public static final int ico_remix_cancel = 0x7f0803a7;
  
  /**
   * Opens the 60 icon_ constants, 0x7f0803a8 to 0x7f0803e3 (995 - 936 + 1 = 60). Together with the
   * 549 ic_ and 2 ico_ entries, names beginning with ic account for 611 of the 1112 values.
   */
  public static final int icon_add_mini = 0x7f0803a8;
  
  public static final int icon_add_minifu = 0x7f0803a9;
  
  public static final int icon_audio_import_download = 0x7f0803aa;
  
  public static final int icon_audio_volume_speed = 0x7f0803ab;
  
  public static final int icon_back = 0x7f0803ac;
  
  public static final int icon_back_bg = 0x7f0803ad;
  
  public static final int icon_balance = 0x7f0803ae;
  
  public static final int icon_bianji = 0x7f0803af;
  
  public static final int icon_bottom_contrasting = 0x7f0803b0;
  
  public static final int icon_bottom_contrasting_select = 0x7f0803b1;
  
  public static final int icon_change_voice = 0x7f0803b2;
  
  public static final int icon_chose = 0x7f0803b3;
  
  public static final int icon_chosen = 0x7f0803b4;
  
  public static final int icon_copy = 0x7f0803b5;
  
  public static final int icon_delete = 0x7f0803b6;
  
  public static final int icon_effect = 0x7f0803b7;
  
  public static final int icon_fade_in_out = 0x7f0803b8;
  
  public static final int icon_foot_printing = 0x7f0803b9;
  
  public static final int icon_free_style = 0x7f0803ba;
  
  public static final int icon_front_view = 0x7f0803bb;
  
  public static final int icon_guangbo = 0x7f0803bc;
  
  public static final int icon_home_music = 0x7f0803bd;
  
  public static final int icon_left_undo = 0x7f0803be;
  
  public static final int icon_list_none = 0x7f0803bf;
  
  public static final int icon_liushengji = 0x7f0803c0;
  
  public static final int icon_loading = 0x7f0803c1;
  
  public static final int icon_main_menu_music = 0x7f0803c2;
  
  public static final int icon_main_menu_recorder = 0x7f0803c3;
  
  public static final int icon_main_menu_volume = 0x7f0803c4;
  
  public static final int icon_mini_music = 0x7f0803c5;
  
  public static final int icon_mini_space_render = 0x7f0803c6;
  
  public static final int icon_music_style = 0x7f0803c7;
  
  public static final int icon_piece = 0x7f0803c8;
  
  public static final int icon_play = 0x7f0803c9;
  
  public static final int icon_recorder_play = 0x7f0803ca;
  
  public static final int icon_recorder_reset = 0x7f0803cb;
  
  public static final int icon_recorder_stop = 0x7f0803cc;
  
  public static final int icon_recorder_touch = 0x7f0803cd;
  
  public static final int icon_replay = 0x7f0803ce;
  
  public static final int icon_right_undo = 0x7f0803cf;
  
  public static final int icon_search = 0x7f0803d0;
  
  public static final int icon_shuixia = 0x7f0803d1;
  
  public static final int icon_small = 0x7f0803d2;
  
  public static final int icon_smoothing = 0x7f0803d3;
  
  /**
   * icon_sound_filed (0x7f0803d4) comes before the four icon_soundground_ entries (0x7f0803d5 to
   * 0x7f0803d8) because after sound the '_' is below 'g'.
   */
  public static final int icon_sound_filed = 0x7f0803d4;
  
  public static final int icon_soundground_hongda = 0x7f0803d5;
  
  public static final int icon_soundground_kuanguang = 0x7f0803d6;
  
  public static final int icon_soundground_lingting = 0x7f0803d7;
  
  public static final int icon_soundground_qianzhi = 0x7f0803d8;
  
  public static final int icon_stop = 0x7f0803d9;
  
  public static final int icon_style_zdy = 0x7f0803da;
  
  public static final int icon_time_add = 0x7f0803db;
  
  public static final int icon_time_reduce = 0x7f0803dc;
  
  public static final int icon_top_queding = 0x7f0803dd;
  
  public static final int icon_top_quxiao = 0x7f0803de;
  
  public static final int icon_top_view = 0x7f0803df;
  
  public static final int icon_vc_none = 0x7f0803e0;
  
  public static final int icon_volume = 0x7f0803e1;
  
  /**
   * icon_yinxiao_list and icon_yinxiao_list_bofangz, at 0x7f0803e2 and 0x7f0803e3, end the icon_
   * run; img_btn_ripple follows because at the second character 'm' is greater than 'c'.
   */
  public static final int icon_yinxiao_list = 0x7f0803e2;
  
  public static final int icon_yinxiao_list_bofangz = 0x7f0803e3;
  
  public static final int img_btn_ripple = 0x7f0803e4;
  
  public static final int img_ripple = 0x7f0803e5;
  
  public static final int immersion_3d = 0x7f0803e6;
  
  public static final int lane_head_bg = 0x7f0803e7;
  
  public static final int lane_head_hide = 0x7f0803e8;
  
  public static final int lane_head_left_bg = 0x7f0803e9;
  
  public static final int lane_head_right_bg = 0x7f0803ea;
  
  public static final int lane_head_show = 0x7f0803eb;
  
  public static final int lb_cn_ic_logo = 0x7f0803ec;
  
  public static final int lb_cn_ic_selected = 0x7f0803ed;
  
  public static final int lb_cn_ic_selected_blue = 0x7f0803ee;
  
  public static final int lb_cn_ic_unselect = 0x7f0803ef;
  
  public static final int line_control = 0x7f0803f0;
  
  /**
   * m3_appbar_background (0x7f0803f1) and the seven other m3_ names, up to 0x7f0803f8, precede
   * material_cursor_drawable (0x7f0803f9) because at the second character '3' (51) is below 'a'
   * (97).
   */
  public static final int m3_appbar_background = 0x7f0803f1;
  
  public static final int m3_popupmenu_background_overlay = 0x7f0803f2;
  
  public static final int m3_radiobutton_ripple = 0x7f0803f3;
  
  public static final int m3_selection_control_ripple = 0x7f0803f4;
  
  public static final int m3_tabs_background = 0x7f0803f5;
  
  public static final int m3_tabs_line_indicator = 0x7f0803f6;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f0803f7;
  
  public static final int m3_tabs_transparent_background = 0x7f0803f8;
  
  public static final int material_cursor_drawable = 0x7f0803f9;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0803fa;
  
  public static final int material_ic_clear_black_24dp = 0x7f0803fb;
  
  public static final int material_ic_edit_black_24dp = 0x7f0803fc;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803fd;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803fe;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803ff;
  
  /**
   * Holds 0x7f080400, which is 2131231744: low 16 bits 1024, position 974 (1024 - 50). The nine
   * material_ic_ entries span 0x7f0803fa to 0x7f080402, with left, next, previous and right
   * keyboard arrows in spelling order rather than as opposite pairs.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080400;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080401;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080402;
  
  public static final int menu_import = 0x7f080403;
  
  public static final int menu_offline_meeting = 0x7f080404;
  
  public static final int menu_segregated = 0x7f080405;
  
  public static final int menu_setting = 0x7f080406;
  
  public static final int menu_text_to_speech = 0x7f080407;
  
  public static final int mid_line = 0x7f080408;
  
  public static final int mtrl_dialog_background = 0x7f080409;
  
  public static final int mtrl_dropdown_arrow = 0x7f08040a;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08040b;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08040c;
  
  public static final int mtrl_ic_cancel = 0x7f08040d;
  
  public static final int mtrl_ic_error = 0x7f08040e;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f08040f;
  
  public static final int mtrl_popupmenu_background = 0x7f080410;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f080411;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080412;
  
  public static final int multi_choice_dis = 0x7f080413;
  
  public static final int multi_choice_en = 0x7f080414;
  
  public static final int music_download = 0x7f080415;
  
  public static final int music_favorites_normal = 0x7f080416;
  
  public static final int music_placeholder = 0x7f080417;
  
  public static final int navigation_empty_icon = 0x7f080418;
  
  /**
   * Opens eleven notification_ entries, 0x7f080419 to 0x7f080423 (1059 - 1049 + 1);
   * notify_panel_notification_icon_bg follows at 0x7f080424 because after notif the 'i' is below
   * 'y'.
   */
  public static final int notification_action_background = 0x7f080419;
  
  public static final int notification_bg = 0x7f08041a;
  
  public static final int notification_bg_low = 0x7f08041b;
  
  public static final int notification_bg_low_normal = 0x7f08041c;
  
  public static final int notification_bg_low_pressed = 0x7f08041d;
  
  public static final int notification_bg_normal = 0x7f08041e;
  
  public static final int notification_bg_normal_pressed = 0x7f08041f;
  
  public static final int notification_icon_background = 0x7f080420;
  
  public static final int notification_template_icon_bg = 0x7f080421;
  
  public static final int notification_template_icon_low_bg = 0x7f080422;
  
  public static final int notification_tile_bg = 0x7f080423;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080424;
  
  public static final int pb_progressbar = 0x7f080425;
  
  public static final int pic_error = 0x7f080426;
  
  public static final int popup_menu_background = 0x7f080427;
  
  public static final int progress_custom = 0x7f080428;
  
  public static final int rate_start_select = 0x7f080429;
  
  public static final int rate_start_unselect = 0x7f08042a;
  
  public static final int rb_check_select = 0x7f08042b;
  
  public static final int rb_check_select_white = 0x7f08042c;
  
  public static final int record_time_base_style = 0x7f08042d;
  
  public static final int rename_dialog_bg = 0x7f08042e;
  
  public static final int rename_et_bg = 0x7f08042f;
  
  public static final int reset_left = 0x7f080430;
  
  public static final int reset_right = 0x7f080431;
  
  /**
   * ripple alone holds 0x7f080432, and ripple_cut through ripple_trim_white follow up to
   * 0x7f08043b, ten ripple names in all; btn_ripple (0x7f080149), img_ripple (0x7f0803e5) and
   * text_ripple (0x7f08046a) lie elsewhere because ordering starts at the first character.
   */
  public static final int ripple = 0x7f080432;
  
  public static final int ripple_cut = 0x7f080433;
  
  public static final int ripple_cut_white = 0x7f080434;
  
  public static final int ripple_delete = 0x7f080435;
  
  public static final int ripple_dialog_item = 0x7f080436;
  
  public static final int ripple_img = 0x7f080437;
  
  public static final int ripple_intercept_btn = 0x7f080438;
  
  public static final int ripple_transcript = 0x7f080439;
  
  public static final int ripple_trim = 0x7f08043a;
  
  public static final int ripple_trim_white = 0x7f08043b;
  
  public static final int round_line_bg = 0x7f08043c;
  
  public static final int ruler_line_bg = 0x7f08043d;
  
  public static final int search_no_result = 0x7f08043e;
  
  public static final int seek_bar_audio_export_bg_gradient = 0x7f08043f;
  
  public static final int seek_bar_bg_gradient = 0x7f080440;
  
  public static final int seekbar_progress_bg = 0x7f080441;
  
  public static final int selector_bg_btn = 0x7f080442;
  
  public static final int selector_bg_btn_text = 0x7f080443;
  
  public static final int selector_extract_record_voice_volume = 0x7f080444;
  
  public static final int selector_radiobutton = 0x7f080445;
  
  public static final int selector_rate_start = 0x7f080446;
  
  public static final int selector_switch_thumb = 0x7f080447;
  
  public static final int selector_switch_track = 0x7f080448;
  
  public static final int selector_text_btn = 0x7f080449;
  
  public static final int setting_btn_ripple = 0x7f08044a;
  
  public static final int setting_ripple = 0x7f08044b;
  
  public static final int setting_ripple_corners = 0x7f08044c;
  
  /**
   * shape, with no suffix, holds 0x7f08044d; it and the thirteen shape_ names fill 0x7f08044d to
   * 0x7f08045a, fourteen values (1114 - 1101 + 1).
   */
  public static final int shape = 0x7f08044d;
  
  public static final int shape_c2ffffff_round_bg = 0x7f08044e;
  
  public static final int shape_edit_panel = 0x7f08044f;
  
  public static final int shape_f1f1f1_round_8_bg = 0x7f080450;
  
  public static final int shape_f1f1f1_round_bg = 0x7f080451;
  
  public static final int shape_f64f4f_8 = 0x7f080452;
  
  public static final int shape_ff2222_4 = 0x7f080453;
  
  public static final int shape_ff2222_round_bg = 0x7f080454;
  
  public static final int shape_gray_4 = 0x7f080455;
  
  public static final int shape_item_anim_alpha = 0x7f080456;
  
  public static final int shape_item_anim_bg = 0x7f080457;
  
  public static final int shape_speaker_detection = 0x7f080458;
  
  public static final int shape_speaker_detection_unable = 0x7f080459;
  
  public static final int shape_white_4 = 0x7f08045a;
  
  public static final int sound_separation_select = 0x7f08045b;
  
  public static final int sound_separation_select_bg = 0x7f08045c;
  
  public static final int sound_separation_un_select = 0x7f08045d;
  
  public static final int spatial_orientation = 0x7f08045e;
  
  public static final int speaker_detection_step = 0x7f08045f;
  
  public static final int st_bofangz = 0x7f080460;
  
  public static final int still_loading = 0x7f080461;
  
  /**
   * switch_slider_style (0x7f080462) precedes switch_style (0x7f080463) because after switch_s the
   * 'l' is below 't'; switch_thumb and switch_track follow at 0x7f080464 and 0x7f080465, ordered
   * by 'h' against 'r'.
   */
  public static final int switch_slider_style = 0x7f080462;
  
  public static final int switch_style = 0x7f080463;
  
  public static final int switch_thumb = 0x7f080464;
  
  public static final int switch_track = 0x7f080465;
  
  public static final int test_custom_background = 0x7f080466;
  
  public static final int test_level_drawable = 0x7f080467;
  
  public static final int text_btn_ripple = 0x7f080468;
  
  public static final int text_delete = 0x7f080469;
  
  public static final int text_ripple = 0x7f08046a;
  
  public static final int text_to_speech = 0x7f08046b;
  
  /**
   * off precedes on in both pairs because 'f' is below 'n': thumb_off and thumb_on hold 0x7f08046c
   * and 0x7f08046d, track_off and track_on 0x7f080471 and 0x7f080472, so each track entry is its
   * thumb entry plus 5.
   */
  public static final int thumb_off = 0x7f08046c;
  
  public static final int thumb_on = 0x7f08046d;
  
  public static final int tips_angle = 0x7f08046e;
  
  public static final int tooltip_frame_dark = 0x7f08046f;
  
  public static final int tooltip_frame_light = 0x7f080470;
  
  public static final int track_off = 0x7f080471;
  
  public static final int track_on = 0x7f080472;
  
  public static final int transcript_intercept_bg = 0x7f080473;
  
  public static final int transcript_intercept_lock = 0x7f080474;
  
  public static final int tv_ripple_exchange_language = 0x7f080475;
  
  public static final int ultra_surround = 0x7f080476;
  
  /**
   * unuse_module_btn_bg (0x7f080477) precedes use_module_btn_bg (0x7f08047a), with
   * use_add_effects_btn_bg and use_bg between, since "ul" is below "un" and "un" below "us"; the
   * two module backgrounds are three apart.
   */
  public static final int unuse_module_btn_bg = 0x7f080477;
  
  public static final int use_add_effects_btn_bg = 0x7f080478;
  
  public static final int use_bg = 0x7f080479;
  
  public static final int use_module_btn_bg = 0x7f08047a;
  
  public static final int utils_toast_bg = 0x7f08047b;
  
  /**
   * The eight vc_ names fill 0x7f08047c to 0x7f080483 (1155 - 1148 + 1). vc_voice_male
   * (0x7f080481) and ic_voice_male (0x7f080390) are separate fields with separate values.
   */
  public static final int vc_audition_bg = 0x7f08047c;
  
  public static final int vc_audition_select_bg = 0x7f08047d;
  
  public static final int vc_female_voice = 0x7f08047e;
  
  public static final int vc_list_none = 0x7f08047f;
  
  public static final int vc_voice_lori = 0x7f080480;
  
  public static final int vc_voice_male = 0x7f080481;
  
  public static final int vc_voice_monster = 0x7f080482;
  
  public static final int vc_voice_uncle = 0x7f080483;
  
  public static final int voice_anim = 0x7f080484;
  
  public static final int voice_change_sex_bg = 0x7f080485;
  
  public static final int voice_close_icon = 0x7f080486;
  
  public static final int voice_icon = 0x7f080487;
  
  /**
   * hide precedes show because 'h' is below 's': wave_preview_hide and wave_preview_show hold
   * 0x7f080488 and 0x7f080489, while lane_head_hide (0x7f0803e8) and lane_head_show (0x7f0803eb)
   * keep that order but lie three apart, with lane_head_left_bg and lane_head_right_bg between
   * them.
   */
  public static final int wave_preview_hide = 0x7f080488;
  
  /**
   * Highest value, 0x7f080489, which is 2131231881, still 16251766 below Integer.MAX_VALUE
   * (2147483647), so every constant is a positive int. Any two differ by at most 1111, so a
   * comparator that returns a - b for two of these cannot overflow.
   */
  public static final int wave_preview_show = 0x7f080489;
}
