/*
 * Maps names to fixed int identifiers held in static fields, with no methods and no instance
 * state, so other code reads the values only through the class name. Most fields get their value
 * in their own declaration and are compile-time constants. The rest are declared blank and
 * assigned exactly once in the static initializer at the end of the class. In declaration order
 * the values strictly increase and none repeats, so each name stands for a distinct number.
 */
package com.bravotor.plat.communication;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so the default one
 * exists, but an instance would carry nothing because every field is static. Values are compared
 * by number only; nothing here links a value back to its name.
 */
public final class R$id {
  /**
   * Names sort with capitals before lowercase letters, as in ASCII, and the values follow that
   * sort from start to end. BOTTOM_END, at 2131296257, is the lowest value, and zero_corner_chip,
   * at 2131297815, is the highest.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The sequence may skip numbers. IV_cancel is 2131296264, six above BOTTOM_START at 2131296258.
   * Nothing in the class relies on neighbouring names holding consecutive values, only on the
   * order and on no two values being equal.
   */
  public static final int IV_cancel = 2131296264;
  
  public static final int IV_rename = 2131296265;
  
  public static final int NO_DEBUG = 2131296268;
  
  public static final int RG_subject = 2131296269;
  
  public static final int RV_subject = 2131296270;
  
  public static final int SHOW_ALL = 2131296272;
  
  public static final int SHOW_PATH = 2131296273;
  
  public static final int SHOW_PROGRESS = 2131296274;
  
  public static final int TOP_END = 2131296277;
  
  public static final int TOP_START = 2131296278;
  
  public static final int TV_cancel = 2131296279;
  
  public static final int TV_rename = 2131296280;
  
  public static final int TV_rename_cancel = 2131296281;
  
  public static final int TV_sub_cancel = 2131296282;
  
  public static final int TV_sub_ok = 2131296283;
  
  public static final int accelerate = 2131296284;
  
  public static final int accessibility_action_clickable_span = 2131296285;
  
  /**
   * The numbered names run in string order, not numeric order, and the values match that. _0 is
   * 2131296286, _1 is 2131296287, _10 is 2131296288, and _2 only comes at 2131296298, after _19.
   * So adding an index to _0 does not give the matching name: 2131296286 + 2 is 2131296288, which
   * is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296286;
  
  public static final int accessibility_custom_action_1 = 2131296287;
  
  public static final int accessibility_custom_action_10 = 2131296288;
  
  public static final int accessibility_custom_action_11 = 2131296289;
  
  public static final int accessibility_custom_action_12 = 2131296290;
  
  public static final int accessibility_custom_action_13 = 2131296291;
  
  public static final int accessibility_custom_action_14 = 2131296292;
  
  public static final int accessibility_custom_action_15 = 2131296293;
  
  public static final int accessibility_custom_action_16 = 2131296294;
  
  public static final int accessibility_custom_action_17 = 2131296295;
  
  public static final int accessibility_custom_action_18 = 2131296296;
  
  public static final int accessibility_custom_action_19 = 2131296297;
  
  /**
   * Because of the string sort, _2 sits between _19 (2131296297) and _20 (2131296299). The same
   * holds for _3 through _9, which each follow the last two-digit name that starts with the same
   * digit.
   */
  public static final int accessibility_custom_action_2 = 2131296298;
  
  public static final int accessibility_custom_action_20 = 2131296299;
  
  public static final int accessibility_custom_action_21 = 2131296300;
  
  public static final int accessibility_custom_action_22 = 2131296301;
  
  public static final int accessibility_custom_action_23 = 2131296302;
  
  public static final int accessibility_custom_action_24 = 2131296303;
  
  public static final int accessibility_custom_action_25 = 2131296304;
  
  public static final int accessibility_custom_action_26 = 2131296305;
  
  public static final int accessibility_custom_action_27 = 2131296306;
  
  public static final int accessibility_custom_action_28 = 2131296307;
  
  public static final int accessibility_custom_action_29 = 2131296308;
  
  public static final int accessibility_custom_action_3 = 2131296309;
  
  public static final int accessibility_custom_action_30 = 2131296310;
  
  public static final int accessibility_custom_action_31 = 2131296311;
  
  public static final int accessibility_custom_action_4 = 2131296312;
  
  public static final int accessibility_custom_action_5 = 2131296313;
  
  public static final int accessibility_custom_action_6 = 2131296314;
  
  public static final int accessibility_custom_action_7 = 2131296315;
  
  public static final int accessibility_custom_action_8 = 2131296316;
  
  public static final int accessibility_custom_action_9 = 2131296317;
  
  /**
   * The three action* names hold 2131296319, 2131296320 and 2131296321. They come before
   * action_bar (2131296339) because the capital U in actionUp sorts ahead of the underscore, and
   * the values keep that order.
   */
  public static final int actionDown = 2131296319;
  
  public static final int actionDownUp = 2131296320;
  
  public static final int actionUp = 2131296321;
  
  public static final int action_bar = 2131296339;
  
  public static final int action_bar_activity_content = 2131296340;
  
  public static final int action_bar_container = 2131296341;
  
  public static final int action_bar_root = 2131296342;
  
  public static final int action_bar_spinner = 2131296343;
  
  public static final int action_bar_subtitle = 2131296344;
  
  public static final int action_bar_title = 2131296345;
  
  public static final int action_container = 2131296346;
  
  public static final int action_context_bar = 2131296347;
  
  public static final int action_divider = 2131296348;
  
  public static final int action_image = 2131296349;
  
  public static final int action_menu_divider = 2131296350;
  
  public static final int action_menu_presenter = 2131296351;
  
  public static final int action_mode_bar = 2131296352;
  
  public static final int action_mode_bar_stub = 2131296353;
  
  public static final int action_mode_close_button = 2131296354;
  
  public static final int action_text = 2131296355;
  
  public static final int actions = 2131296356;
  
  public static final int activity_chooser_view_content = 2131296357;
  
  public static final int add = 2131296358;
  
  public static final int adjust_height = 2131296360;
  
  public static final int adjust_width = 2131296361;
  
  public static final int alertTitle = 2131296362;
  
  public static final int aligned = 2131296363;
  
  public static final int allStates = 2131296365;
  
  public static final int animateToEnd = 2131296370;
  
  public static final int animateToStart = 2131296371;
  
  public static final int antiClockwise = 2131296373;
  
  public static final int anticipate = 2131296374;
  
  public static final int arc = 2131296377;
  
  public static final int asConfigured = 2131296378;
  
  public static final int async = 2131296379;
  
  /**
   * The jump from async (2131296379) to auto (2131296422) shows how large the gaps can be. Only
   * relative order and distinctness hold across the class, not any fixed step.
   */
  public static final int auto = 2131296422;
  
  public static final int autoComplete = 2131296423;
  
  public static final int autoCompleteToEnd = 2131296424;
  
  public static final int autoCompleteToStart = 2131296425;
  
  public static final int automatic = 2131296426;
  
  public static final int barrier = 2131296429;
  
  public static final int baseline = 2131296430;
  
  public static final int bestChoice = 2131296434;
  
  public static final int blocking = 2131296437;
  
  public static final int bottom = 2131296438;
  
  public static final int bottom_line = 2131296439;
  
  public static final int bounce = 2131296442;
  
  public static final int bt_sub = 2131296447;
  
  public static final int btn_camera = 2131296457;
  
  /**
   * A blank final with no initializer. Java requires it to be assigned exactly once, which the
   * static block does with 2131296458, between btn_camera (2131296457) and btn_closure
   * (2131296461). Because it is not a constant expression, it cannot be used as a case label in a
   * switch. Its value is read at run time rather than copied into the referencing code.
   */
  public static final int btn_cancel;
  
  public static final int btn_closure = 2131296461;
  
  /**
   * Set in the static block to 2131296462, one above btn_cancel. Like every blank field here,
   * reading it from another class triggers initialization of this class first. Reading a field
   * that holds an inline constant does not trigger that.
   */
  public static final int btn_confirm;
  
  /**
   * Assigned 2131296463 in the static block, directly after btn_confirm, so btn_confirm and
   * btn_continue form a consecutive pair even though both are blank finals.
   */
  public static final int btn_continue;
  
  /**
   * Assigned 2131296488 in the static block. That leaves a gap of 25 after btn_continue, though
   * btn_old_continue is the next btn_ name to get a value, which again shows that the order is
   * kept but the step is not.
   */
  public static final int btn_old_continue;
  
  public static final int btn_photo = 2131296491;
  
  public static final int btn_rate = 2131296494;
  
  /**
   * Assigned 2131296512 in the static block, above btn_rate (2131296494) and below btn_star_1
   * (2131296520), keeping the sorted order.
   */
  public static final int btn_send_mail;
  
  /**
   * The five star fields hold consecutive values 2131296520 through 2131296524. Within this run,
   * index arithmetic does line up: btn_star_1 plus 2 is 2131296522, which is btn_star_3.
   */
  public static final int btn_star_1 = 2131296520;
  
  public static final int btn_star_2 = 2131296521;
  
  public static final int btn_star_3 = 2131296522;
  
  public static final int btn_star_4 = 2131296523;
  
  public static final int btn_star_5 = 2131296524;
  
  public static final int butt_back = 2131296543;
  
  public static final int buttonPanel = 2131296544;
  
  public static final int callMeasure = 2131296549;
  
  public static final int cancel_button = 2131296553;
  
  public static final int carryVelocity = 2131296556;
  
  public static final int center = 2131296558;
  
  public static final int centerCrop = 2131296559;
  
  public static final int centerInside = 2131296560;
  
  public static final int chain = 2131296564;
  
  public static final int chain2 = 2131296565;
  
  public static final int checkbox = 2131296569;
  
  public static final int checked = 2131296570;
  
  public static final int chip = 2131296571;
  
  public static final int chip1 = 2131296572;
  
  public static final int chip2 = 2131296573;
  
  public static final int chip3 = 2131296574;
  
  public static final int chip_group = 2131296575;
  
  public static final int chronometer = 2131296576;
  
  public static final int circle_center = 2131296579;
  
  public static final int cl_rename = 2131296583;
  
  public static final int cl_sub = 2131296584;
  
  public static final int cl_top_bar = 2131296585;
  
  public static final int cl_top_bar_back = 2131296586;
  
  public static final int clear_text = 2131296589;
  
  public static final int clockwise = 2131296592;
  
  /**
   * Assigned 2131296593 in the static block, between clockwise (2131296592) and closest
   * (2131296594). Blank fields keep the same strictly increasing order as the inline ones, with no
   * spare number on either side here.
   */
  public static final int close;
  
  public static final int closest = 2131296594;
  
  public static final int compress = 2131296597;
  
  public static final int confirm_button = 2131296599;
  
  public static final int constraint = 2131296600;
  
  public static final int container = 2131296603;
  
  public static final int content = 2131296604;
  
  public static final int contentPanel = 2131296605;
  
  public static final int contiguous = 2131296606;
  
  public static final int continue_tv = 2131296607;
  
  public static final int continuousVelocity = 2131296608;
  
  public static final int coordinator = 2131296609;
  
  public static final int cos = 2131296610;
  
  public static final int counterclockwise = 2131296611;
  
  public static final int currentState = 2131296621;
  
  public static final int custom = 2131296623;
  
  public static final int customPanel = 2131296624;
  
  public static final int cut = 2131296625;
  
  public static final int dark = 2131296626;
  
  public static final int date_picker_actions = 2131296627;
  
  public static final int decelerate = 2131296629;
  
  public static final int decelerateAndComplete = 2131296630;
  
  public static final int decor_content_parent = 2131296631;
  
  public static final int default_activity_button = 2131296632;
  
  public static final int deltaRelative = 2131296633;
  
  public static final int design_bottom_sheet = 2131296635;
  
  public static final int design_menu_item_action_area = 2131296636;
  
  public static final int design_menu_item_action_area_stub = 2131296637;
  
  public static final int design_menu_item_text = 2131296638;
  
  public static final int design_navigation_view = 2131296639;
  
  public static final int dialog_button = 2131296651;
  
  public static final int disjoint = 2131296694;
  
  public static final int dragAnticlockwise = 2131296697;
  
  public static final int dragClockwise = 2131296698;
  
  public static final int dragDown = 2131296699;
  
  public static final int dragEnd = 2131296700;
  
  public static final int dragLeft = 2131296701;
  
  public static final int dragRight = 2131296702;
  
  public static final int dragStart = 2131296703;
  
  public static final int dragUp = 2131296704;
  
  public static final int dropdown_editable = 2131296706;
  
  public static final int dropdown_menu = 2131296707;
  
  public static final int dropdown_noneditable = 2131296708;
  
  public static final int easeIn = 2131296710;
  
  public static final int easeInOut = 2131296711;
  
  public static final int easeOut = 2131296712;
  
  public static final int east = 2131296713;
  
  public static final int edit_query = 2131296715;
  
  public static final int edittext_dropdown_editable = 2131296717;
  
  public static final int edittext_dropdown_noneditable = 2131296718;
  
  public static final int elastic = 2131296720;
  
  public static final int end = 2131296723;
  
  public static final int endToStart = 2131296724;
  
  /**
   * Assigned 2131296735 in the static block. It is declared after endToStart (2131296724) and
   * stays above it, so the static block does not reorder values relative to the declarations.
   */
  public static final int et_feedback_content;
  
  /**
   * Assigned 2131296738, three above et_feedback_content and two below expand_activities_button
   * (2131296740).
   */
  public static final int every_month;
  
  public static final int expand_activities_button = 2131296740;
  
  public static final int expanded_menu = 2131296741;
  
  public static final int fade = 2131296748;
  
  public static final int feedback_edit = 2131296752;
  
  public static final int fill = 2131296754;
  
  public static final int filled = 2131296757;
  
  public static final int fitCenter = 2131296758;
  
  public static final int fitEnd = 2131296759;
  
  public static final int fitStart = 2131296760;
  
  public static final int fitXY = 2131296762;
  
  public static final int fixed = 2131296763;
  
  public static final int flip = 2131296769;
  
  public static final int floating = 2131296770;
  
  public static final int floating_email = 2131296771;
  
  public static final int forever = 2131296772;
  
  public static final int fragment_container_view_tag = 2131296773;
  
  public static final int frost = 2131296776;
  
  public static final int fullscreen_header = 2131296777;
  
  /**
   * The three functionDesc fields get consecutive values 2131296778, 2131296779 and 2131296780
   * from the static block, in the same order as declared.
   */
  public static final int functionDesc_image;
  
  public static final int functionDesc_list;
  
  public static final int functionDesc_name;
  
  public static final int ghost_view = 2131296782;
  
  public static final int ghost_view_holder = 2131296783;
  
  /**
   * Assigned 2131296784 in the static block, between ghost_view_holder (2131296783) and gone
   * (2131296786).
   */
  public static final int gl_money;
  
  public static final int gone = 2131296786;
  
  public static final int group_divider = 2131296790;
  
  public static final int guideline = 2131296793;
  
  public static final int hardware = 2131296794;
  
  public static final int header_title = 2131296798;
  
  public static final int home = 2131296800;
  
  public static final int honorRequest = 2131296802;
  
  public static final int horizontal_only = 2131296803;
  
  /**
   * Assigned 2131296808, below icon (2131296810). In the sort, ic_ comes before icon because the
   * underscore sorts ahead of the letter o.
   */
  public static final int ic_close;
  
  public static final int icon = 2131296810;
  
  public static final int icon_group = 2131296811;
  
  public static final int icon_only = 2131296813;
  
  public static final int ignore = 2131296819;
  
  public static final int ignoreRequest = 2131296820;
  
  public static final int image = 2131296821;
  
  public static final int img_back_container = 2131296827;
  
  public static final int img_desc = 2131296831;
  
  public static final int immediateStop = 2131296842;
  
  public static final int included = 2131296849;
  
  public static final int info = 2131296851;
  
  public static final int invisible = 2131296855;
  
  public static final int inward = 2131296856;
  
  public static final int italic = 2131296857;
  
  public static final int item_touch_helper_previous_elevation = 2131296867;
  
  public static final int iv_back = 2131296874;
  
  /**
   * Assigned 2131296886 in the static block, the only blank iv_ field. It sits between iv_back
   * (2131296874) and iv_icon (2131296900).
   */
  public static final int iv_count_down_bg;
  
  public static final int iv_icon = 2131296900;
  
  public static final int iv_links = 2131296902;
  
  public static final int jumpToEnd = 2131296940;
  
  public static final int jumpToStart = 2131296941;
  
  public static final int labeled = 2131296944;
  
  public static final int lay_down = 2131296951;
  
  public static final int layout = 2131296952;
  
  public static final int layout_addimage = 2131296953;
  
  public static final int layout_cancel = 2131296958;
  
  public static final int layout_changeCover = 2131296960;
  
  public static final int layout_content = 2131296962;
  
  /**
   * Assigned 2131296963, between layout_content (2131296962) and layout_delete (2131296965). The
   * blank field thus fits into a run of inline layout_ fields without breaking their order.
   */
  public static final int layout_continue;
  
  public static final int layout_delete = 2131296965;
  
  public static final int layout_device = 2131296966;
  
  public static final int layout_drive = 2131296967;
  
  public static final int layout_facebook = 2131296969;
  
  public static final int layout_gmail = 2131296971;
  
  public static final int layout_instagram = 2131296973;
  
  public static final int layout_ok = 2131296977;
  
  public static final int layout_rename = 2131296983;
  
  public static final int layout_save = 2131296986;
  
  public static final int layout_share = 2131296993;
  
  public static final int layout_showimage = 2131296996;
  
  public static final int layout_style = 2131296997;
  
  public static final int layout_tiktok = 2131297001;
  
  public static final int layout_twitter = 2131297016;
  
  public static final int layout_youtube = 2131297020;
  
  public static final int left = 2131297021;
  
  public static final int leftToRight = 2131297022;
  
  public static final int light = 2131297024;
  
  /**
   * Assigned 2131297025. light (2131297024) and line1 (2131297026) hold the neighbouring values,
   * so there is no free number between light and line1 that would keep the order strictly
   * increasing.
   */
  public static final int line;
  
  public static final int line1 = 2131297026;
  
  public static final int line3 = 2131297027;
  
  public static final int linear = 2131297028;
  
  public static final int listMode = 2131297031;
  
  public static final int list_item = 2131297032;
  
  public static final int ll_bottom = 2131297038;
  
  /**
   * The ll_ fields alternate between blank and inline: ll_bottom (2131297038) and ll_normal
   * (2131297086) are inline, while the others get values from the static block. The values stay in
   * name order regardless.
   */
  public static final int ll_discount_time;
  
  public static final int ll_item_price;
  
  public static final int ll_item_price_pre;
  
  public static final int ll_normal = 2131297086;
  
  public static final int ll_single_money;
  
  public static final int ll_year_layout;
  
  public static final int loading_txt = 2131297127;
  
  /**
   * logo (2131297130) and logo_title (2131297131) are consecutive blank fields. They are followed
   * by the inline lottie_layer_name at 2131297132.
   */
  public static final int logo;
  
  public static final int logo_title;
  
  public static final int lottie_layer_name = 2131297132;
  
  public static final int masked = 2131297143;
  
  public static final int match_constraint = 2131297144;
  
  public static final int match_parent = 2131297145;
  
  public static final int material_clock_display = 2131297146;
  
  public static final int material_clock_face = 2131297147;
  
  public static final int material_clock_hand = 2131297148;
  
  public static final int material_clock_period_am_button = 2131297149;
  
  public static final int material_clock_period_pm_button = 2131297150;
  
  public static final int material_clock_period_toggle = 2131297151;
  
  public static final int material_hour_text_input = 2131297152;
  
  public static final int material_hour_tv = 2131297153;
  
  public static final int material_label = 2131297154;
  
  public static final int material_minute_text_input = 2131297155;
  
  public static final int material_minute_tv = 2131297156;
  
  public static final int material_textinput_timepicker = 2131297157;
  
  public static final int material_timepicker_cancel_button = 2131297158;
  
  public static final int material_timepicker_container = 2131297159;
  
  public static final int material_timepicker_edit_text = 2131297160;
  
  public static final int material_timepicker_mode_button = 2131297161;
  
  public static final int material_timepicker_ok_button = 2131297162;
  
  public static final int material_timepicker_view = 2131297163;
  
  public static final int material_value_index = 2131297164;
  
  public static final int matrix = 2131297165;
  
  public static final int message = 2131297172;
  
  public static final int middle = 2131297174;
  
  public static final int mini = 2131297175;
  
  /**
   * money_1 and money_2 are assigned 2131297176 and 2131297177, just below month_checked
   * (2131297178).
   */
  public static final int money_1;
  
  public static final int money_2;
  
  /**
   * The blank fields month_checked (2131297178), month_ll (2131297180) and month_tv (2131297186)
   * interleave with the inline month_grid (2131297179) and month_navigation_* fields (2131297181
   * to 2131297184). Whether a field is inline or blank does not follow from its value.
   */
  public static final int month_checked;
  
  public static final int month_grid = 2131297179;
  
  public static final int month_ll;
  
  public static final int month_navigation_bar = 2131297181;
  
  public static final int month_navigation_fragment_toggle = 2131297182;
  
  public static final int month_navigation_next = 2131297183;
  
  public static final int month_navigation_previous = 2131297184;
  
  public static final int month_title = 2131297185;
  
  public static final int month_tv;
  
  public static final int motion_base = 2131297187;
  
  public static final int mtrl_anchor_parent = 2131297188;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297189;
  
  public static final int mtrl_calendar_days_of_week = 2131297190;
  
  public static final int mtrl_calendar_frame = 2131297191;
  
  public static final int mtrl_calendar_main_pane = 2131297192;
  
  public static final int mtrl_calendar_months = 2131297193;
  
  public static final int mtrl_calendar_selection_frame = 2131297194;
  
  public static final int mtrl_calendar_text_input_frame = 2131297195;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297196;
  
  public static final int mtrl_card_checked_layer_id = 2131297197;
  
  public static final int mtrl_child_content_container = 2131297198;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297199;
  
  public static final int mtrl_motion_snapshot_view = 2131297200;
  
  public static final int mtrl_picker_fullscreen = 2131297201;
  
  public static final int mtrl_picker_header = 2131297202;
  
  public static final int mtrl_picker_header_selection_text = 2131297203;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297204;
  
  public static final int mtrl_picker_header_toggle = 2131297205;
  
  public static final int mtrl_picker_text_input_date = 2131297206;
  
  public static final int mtrl_picker_text_input_range_end = 2131297207;
  
  public static final int mtrl_picker_text_input_range_start = 2131297208;
  
  public static final int mtrl_picker_title_text = 2131297209;
  
  public static final int mtrl_view_tag_bottom_padding = 2131297210;
  
  public static final int multiply = 2131297211;
  
  public static final int navigation_bar_item_active_indicator_view = 2131297223;
  
  public static final int navigation_bar_item_icon_container = 2131297224;
  
  public static final int navigation_bar_item_icon_view = 2131297225;
  
  public static final int navigation_bar_item_labels_group = 2131297226;
  
  public static final int navigation_bar_item_large_label_view = 2131297227;
  
  public static final int navigation_bar_item_small_label_view = 2131297228;
  
  public static final int navigation_header_container = 2131297229;
  
  public static final int neverCompleteToEnd = 2131297231;
  
  public static final int neverCompleteToStart = 2131297232;
  
  public static final int noState = 2131297234;
  
  public static final int none = 2131297236;
  
  public static final int normal = 2131297237;
  
  public static final int north = 2131297238;
  
  public static final int notification_background = 2131297240;
  
  public static final int notification_main_column = 2131297241;
  
  public static final int notification_main_column_container = 2131297242;
  
  public static final int off = 2131297243;
  
  public static final int on = 2131297244;
  
  public static final int outline = 2131297249;
  
  public static final int outward = 2131297250;
  
  public static final int overshoot = 2131297252;
  
  public static final int packed = 2131297253;
  
  public static final int parallax = 2131297255;
  
  public static final int parent = 2131297256;
  
  public static final int parentPanel = 2131297257;
  
  public static final int parentRelative = 2131297258;
  
  public static final int parent_matrix = 2131297259;
  
  public static final int password_toggle = 2131297260;
  
  public static final int path = 2131297261;
  
  public static final int pathRelative = 2131297262;
  
  /**
   * pay_month (2131297263) and pay_year (2131297264) are blank and consecutive, directly after
   * pathRelative (2131297262).
   */
  public static final int pay_month;
  
  public static final int pay_year;
  
  public static final int percent = 2131297271;
  
  public static final int pin = 2131297276;
  
  public static final int position = 2131297279;
  
  public static final int postLayout = 2131297280;
  
  /**
   * Assigned 2131297281, between postLayout (2131297280) and progress_circular (2131297287).
   */
  public static final int privacy;
  
  public static final int progress_circular = 2131297287;
  
  public static final int progress_horizontal = 2131297288;
  
  public static final int pull_out = 2131297290;
  
  public static final int radio = 2131297291;
  
  /**
   * Assigned 2131297297, two below rb_sub (2131297299). In the sort, rb_selector precedes rb_sub
   * because e comes before u.
   */
  public static final int rb_selector;
  
  public static final int rb_sub = 2131297299;
  
  public static final int rb_type = 2131297300;
  
  public static final int rectangles = 2131297309;
  
  public static final int restart = 2131297314;
  
  public static final int reverse = 2131297316;
  
  public static final int reverseSawtooth = 2131297317;
  
  public static final int right = 2131297319;
  
  public static final int rightToLeft = 2131297320;
  
  public static final int right_btn1 = 2131297321;
  
  public static final int right_btn2 = 2131297322;
  
  public static final int right_btn3 = 2131297323;
  
  public static final int right_btn_layout = 2131297324;
  
  public static final int right_btn_text = 2131297325;
  
  public static final int right_icon = 2131297326;
  
  public static final int right_side = 2131297327;
  
  /**
   * rl_buy_month (2131297330) and rl_buy_week (2131297331) are blank. rl_content (2131297332),
   * rl_count_down and rl_count_down_circle are inline. rl_try_free is blank again, at 2131297356.
   */
  public static final int rl_buy_month;
  
  public static final int rl_buy_week;
  
  public static final int rl_content = 2131297332;
  
  public static final int rl_count_down = 2131297333;
  
  public static final int rl_count_down_circle = 2131297334;
  
  public static final int rl_try_free;
  
  public static final int rounded = 2131297360;
  
  public static final int row_index_key = 2131297361;
  
  public static final int rv_data = 2131297366;
  
  /**
   * rv_price (2131297371) and rv_price_year (2131297372) are blank. The inline rv_data
   * (2131297366) sorts ahead of them.
   */
  public static final int rv_price;
  
  public static final int rv_price_year;
  
  public static final int save_non_transition_alpha = 2131297380;
  
  public static final int save_overlay_view = 2131297381;
  
  public static final int sawtooth = 2131297382;
  
  public static final int scale = 2131297388;
  
  public static final int screen = 2131297389;
  
  public static final int scrollIndicatorDown = 2131297391;
  
  public static final int scrollIndicatorUp = 2131297392;
  
  public static final int scrollView = 2131297393;
  
  public static final int scrollable = 2131297395;
  
  public static final int search_badge = 2131297396;
  
  public static final int search_bar = 2131297397;
  
  public static final int search_button = 2131297398;
  
  public static final int search_close_btn = 2131297399;
  
  public static final int search_edit_frame = 2131297400;
  
  public static final int search_go_btn = 2131297401;
  
  public static final int search_mag_icon = 2131297403;
  
  public static final int search_plate = 2131297405;
  
  public static final int search_src_text = 2131297406;
  
  public static final int search_voice_btn = 2131297407;
  
  public static final int select_dialog_listview = 2131297424;
  
  public static final int selected = 2131297428;
  
  public static final int selection_type = 2131297429;
  
  public static final int sharedValueSet = 2131297433;
  
  public static final int sharedValueUnset = 2131297434;
  
  public static final int shortcut = 2131297435;
  
  public static final int show_img = 2131297439;
  
  public static final int sin = 2131297440;
  
  public static final int skipped = 2131297443;
  
  public static final int slide = 2131297444;
  
  public static final int snackbar_action = 2131297450;
  
  public static final int snackbar_text = 2131297451;
  
  public static final int software = 2131297454;
  
  public static final int south = 2131297458;
  
  public static final int spacer = 2131297459;
  
  public static final int special_effects_controller_view_tag = 2131297463;
  
  public static final int spline = 2131297465;
  
  public static final int split_action_bar = 2131297466;
  
  public static final int spread = 2131297467;
  
  public static final int spread_inside = 2131297468;
  
  public static final int spring = 2131297469;
  
  public static final int square = 2131297470;
  
  public static final int src_atop = 2131297471;
  
  public static final int src_in = 2131297472;
  
  public static final int src_over = 2131297473;
  
  public static final int standard = 2131297474;
  
  public static final int start = 2131297475;
  
  public static final int startHorizontal = 2131297476;
  
  public static final int startToEnd = 2131297477;
  
  public static final int startVertical = 2131297478;
  
  public static final int staticLayout = 2131297481;
  
  public static final int staticPostLayout = 2131297482;
  
  public static final int stop = 2131297486;
  
  public static final int stretch = 2131297488;
  
  /**
   * Assigned 2131297489, just above stretch (2131297488) and below submenuarrow (2131297492).
   */
  public static final int sub_sku_view;
  
  public static final int submenuarrow = 2131297492;
  
  public static final int submit_area = 2131297493;
  
  /**
   * sv_old_sub (2131297496) and sv_top (2131297497) are blank, directly ahead of the inline
   * tabMode (2131297500).
   */
  public static final int sv_old_sub;
  
  public static final int sv_top;
  
  public static final int tabMode = 2131297500;
  
  public static final int tag_accessibility_actions = 2131297504;
  
  public static final int tag_accessibility_clickable_spans = 2131297505;
  
  public static final int tag_accessibility_heading = 2131297506;
  
  public static final int tag_accessibility_pane_title = 2131297507;
  
  public static final int tag_on_apply_window_listener = 2131297511;
  
  public static final int tag_on_receive_content_listener = 2131297512;
  
  public static final int tag_on_receive_content_mime_types = 2131297513;
  
  public static final int tag_screen_reader_focusable = 2131297514;
  
  public static final int tag_state_description = 2131297515;
  
  public static final int tag_transition_group = 2131297516;
  
  public static final int tag_unhandled_key_event_manager = 2131297517;
  
  public static final int tag_unhandled_key_listeners = 2131297518;
  
  public static final int tag_window_insets_animation_callback = 2131297519;
  
  public static final int takeover = 2131297520;
  
  /**
   * Assigned 2131297521, with takeover at 2131297520 and test_checkbox_android_button_tint at
   * 2131297522, so it fills the only number between them.
   */
  public static final int terms;
  
  public static final int test_checkbox_android_button_tint = 2131297522;
  
  public static final int test_checkbox_app_button_tint = 2131297523;
  
  public static final int test_radiobutton_android_button_tint = 2131297524;
  
  public static final int test_radiobutton_app_button_tint = 2131297525;
  
  public static final int text = 2131297526;
  
  public static final int text2 = 2131297527;
  
  public static final int textSpacerNoButtons = 2131297529;
  
  public static final int textSpacerNoTitle = 2131297530;
  
  public static final int text_input_end_icon = 2131297539;
  
  public static final int text_input_error_icon = 2131297540;
  
  public static final int text_input_start_icon = 2131297541;
  
  public static final int textinput_counter = 2131297542;
  
  public static final int textinput_error = 2131297543;
  
  public static final int textinput_helper_text = 2131297544;
  
  public static final int textinput_placeholder = 2131297545;
  
  public static final int textinput_prefix_text = 2131297546;
  
  public static final int textinput_suffix_text = 2131297547;
  
  public static final int time = 2131297548;
  
  public static final int title = 2131297551;
  
  public static final int titleDividerNoCustom = 2131297552;
  
  public static final int title_header = 2131297553;
  
  public static final int title_template = 2131297554;
  
  public static final int top = 2131297559;
  
  public static final int topPanel = 2131297560;
  
  public static final int touch_outside = 2131297563;
  
  public static final int transition_current_scene = 2131297568;
  
  public static final int transition_layout_save = 2131297569;
  
  public static final int transition_position = 2131297570;
  
  public static final int transition_scene_layoutid_cache = 2131297571;
  
  public static final int transition_transform = 2131297572;
  
  public static final int triangle = 2131297573;
  
  /**
   * From here the tv_ fields are mostly blank. Of all tv_ names, only tv_download_title, tv_edit,
   * tv_for_new_user, tv_links, tv_mTitle, tv_title_back and tv_try_premium have inline values.
   */
  public static final int tv_count_down;
  
  public static final int tv_day;
  
  public static final int tv_download_title = 2131297620;
  
  public static final int tv_edit = 2131297623;
  
  public static final int tv_for_new_user = 2131297635;
  
  public static final int tv_gave_up;
  
  public static final int tv_item_minutes_price;
  
  public static final int tv_item_price;
  
  public static final int tv_item_tran_time;
  
  public static final int tv_item_why_not;
  
  public static final int tv_less_than;
  
  public static final int tv_links = 2131297654;
  
  /**
   * The capital T in tv_mTitle sorts after tv_links only because m follows l. Its value 2131297661
   * falls between tv_links (2131297654) and the blank tv_month_price (2131297667).
   */
  public static final int tv_mTitle = 2131297661;
  
  public static final int tv_month_price;
  
  public static final int tv_old_less_than;
  
  public static final int tv_old_price;
  
  public static final int tv_old_sub_title;
  
  public static final int tv_per_month;
  
  public static final int tv_price;
  
  public static final int tv_single_every_month;
  
  public static final int tv_single_money;
  
  public static final int tv_sub_title;
  
  public static final int tv_time;
  
  public static final int tv_tip_free_trial;
  
  public static final int tv_tip_text;
  
  /**
   * Assigned 2131297719 in the static block, one below the inline tv_title_back (2131297720),
   * which extends the name by a suffix.
   */
  public static final int tv_title;
  
  public static final int tv_title_back = 2131297720;
  
  public static final int tv_try_free;
  
  public static final int tv_try_premium = 2131297731;
  
  public static final int tv_week_price;
  
  public static final int tv_year_title;
  
  public static final int unchecked = 2131297750;
  
  public static final int uniform = 2131297751;
  
  public static final int unlabeled = 2131297752;
  
  public static final int up = 2131297753;
  
  /**
   * Assigned 2131297760, between up (2131297753) and vertical_only (2131297763).
   */
  public static final int v_close;
  
  public static final int vertical_only = 2131297763;
  
  public static final int view_alpha_1 = 2131297765;
  
  public static final int view_alpha_2 = 2131297766;
  
  public static final int view_alpha_3 = 2131297767;
  
  /**
   * Assigned 2131297771, above view_alpha_3 (2131297767) and below view_offset_helper
   * (2131297774).
   */
  public static final int view_free_trial;
  
  public static final int view_offset_helper = 2131297774;
  
  public static final int view_transition = 2131297780;
  
  public static final int view_tree_lifecycle_owner = 2131297781;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297782;
  
  public static final int view_tree_saved_state_registry_owner = 2131297783;
  
  public static final int view_tree_view_model_store_owner = 2131297784;
  
  public static final int visible = 2131297789;
  
  public static final int visible_removing_fragment_view_tag = 2131297790;
  
  /**
   * week_ll (2131297796) and week_tv (2131297797) are blank and consecutive. The inline west at
   * 2131297798 follows them.
   */
  public static final int week_ll;
  
  public static final int week_tv;
  
  public static final int west = 2131297798;
  
  public static final int wide = 2131297799;
  
  public static final int withinBounds = 2131297801;
  
  public static final int wrap = 2131297802;
  
  public static final int wrap_content = 2131297803;
  
  public static final int wrap_content_constrained = 2131297804;
  
  public static final int x_left = 2131297805;
  
  public static final int x_right = 2131297806;
  
  /**
   * The digit 1 sorts before the underscore, so year1_ll (2131297807) comes before year_checked
   * (2131297808).
   */
  public static final int year1_ll;
  
  public static final int year_checked;
  
  public static final int year_ll;
  
  public static final int year_per_month;
  
  public static final int year_price;
  
  public static final int year_title = 2131297812;
  
  public static final int year_tv;
  
  /**
   * The letter l sorts after the underscore, so yearly_sub (2131297814) comes after the blank
   * year_tv (2131297813).
   */
  public static final int yearly_sub = 2131297814;
  
  /**
   * The last and highest value in the class. No field holds a value above 2131297815.
   */
  public static final int zero_corner_chip = 2131297815;
  
  static {
    // Runs once, when the class is initialized, and gives each blank final its only value.
    // Omitting any of these statements, or assigning a field twice, is a compile error. Until this
    // block runs, the blank fields read as 0, which none of them holds afterwards.
    btn_cancel = 2131296458;
    btn_confirm = 2131296462;
    btn_continue = 2131296463;
    btn_old_continue = 2131296488;
    btn_send_mail = 2131296512;
    // The assignments follow the same sorted order as the declarations. Each statement only stores
    // a literal, so reordering them would not change any resulting value.
    close = 2131296593;
    et_feedback_content = 2131296735;
    every_month = 2131296738;
    functionDesc_image = 2131296778;
    functionDesc_list = 2131296779;
    functionDesc_name = 2131296780;
    gl_money = 2131296784;
    ic_close = 2131296808;
    iv_count_down_bg = 2131296886;
    layout_continue = 2131296963;
    // Assigned 2131297025. Together with the inline light and line1, this completes an unbroken
    // run of three consecutive values.
    line = 2131297025;
    ll_discount_time = 2131297057;
    ll_item_price = 2131297077;
    ll_item_price_pre = 2131297078;
    ll_single_money = 2131297102;
    ll_year_layout = 2131297124;
    logo = 2131297130;
    logo_title = 2131297131;
    money_1 = 2131297176;
    money_2 = 2131297177;
    // Assigned 2131297178, before month_ll (2131297180) in the next statement. The number between
    // them belongs to the inline month_grid.
    month_checked = 2131297178;
    month_ll = 2131297180;
    month_tv = 2131297186;
    pay_month = 2131297263;
    pay_year = 2131297264;
    privacy = 2131297281;
    rb_selector = 2131297297;
    rl_buy_month = 2131297330;
    rl_buy_week = 2131297331;
    rl_try_free = 2131297356;
    rv_price = 2131297371;
    rv_price_year = 2131297372;
    // Assigned 2131297489. The assignments just before and after it jump from rv_price_year
    // (2131297372) to sv_old_sub (2131297496), skipping all the inline fields in between.
    sub_sku_view = 2131297489;
    sv_old_sub = 2131297496;
    sv_top = 2131297497;
    terms = 2131297521;
    tv_count_down = 2131297608;
    tv_day = 2131297613;
    tv_gave_up = 2131297636;
    tv_item_minutes_price = 2131297646;
    tv_item_price = 2131297647;
    tv_item_tran_time = 2131297648;
    tv_item_why_not = 2131297649;
    tv_less_than = 2131297652;
    tv_month_price = 2131297667;
    tv_old_less_than = 2131297677;
    tv_old_price = 2131297678;
    tv_old_sub_title = 2131297679;
    tv_per_month = 2131297681;
    tv_price = 2131297684;
    tv_single_every_month = 2131297701;
    tv_single_money = 2131297702;
    tv_sub_title = 2131297711;
    tv_time = 2131297713;
    tv_tip_free_trial = 2131297717;
    tv_tip_text = 2131297718;
    // Assigned 2131297719, one below the inline tv_title_back. The next statement skips to
    // tv_try_free (2131297730).
    tv_title = 2131297719;
    tv_try_free = 2131297730;
    tv_week_price = 2131297735;
    tv_year_title = 2131297736;
    // Assigned 2131297760, the first value in this block above all the tv_ assignments.
    v_close = 2131297760;
    view_free_trial = 2131297771;
    week_ll = 2131297796;
    week_tv = 2131297797;
    year1_ll = 2131297807;
    year_checked = 2131297808;
    year_ll = 2131297809;
    year_per_month = 2131297810;
    year_price = 2131297811;
    // The final assignment, 2131297813. It leaves 2131297814 for the inline yearly_sub, so after
    // this block every field holds a value and all values remain distinct.
    year_tv = 2131297813;
  }
}
