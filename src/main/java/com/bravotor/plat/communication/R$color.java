/*
 * Maps color names to fixed int identifiers, one static final int field per name, inside a final
 * class with no methods and no instance state. Most fields are compile-time constants, so the
 * compiler copies their numbers into any class that reads them. Five fields have no initializer on
 * their declaration and get their numbers from the static initializer instead. Reading one of
 * those five from another class goes through this class at run time and initializes it first. The
 * values rise down the list in the same order as the names sorted by character code, with gaps
 * where no field is declared.
 */
package com.bravotor.plat.communication;

/**
 * Only static members are declared, so nothing here needs an instance, and final stops
 * subclassing. Because no constructor is written, Java still supplies a public no-argument one.
 * The 673 fields cover values from 2131099649 to 2131100535, a span of 887 numbers, so 214 numbers
 * in that span have no field here.
 */
public final class R$color {
	/**
	 * This field starts a run of 25 names with the same prefix, valued 2131099649 through
	 * 2131099673 with no gaps. As a compile-time constant, its number is written into the compiled
	 * form of every class that uses it. Changing it here reaches those classes only after they are
	 * recompiled, and until then they keep using 2131099649.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
	public static final int abc_background_cache_hint_selector_material_light = 2131099650;
	public static final int abc_btn_colored_borderless_text_material = 2131099651;
	public static final int abc_btn_colored_text_material = 2131099652;
	public static final int abc_color_highlight_material = 2131099653;
	public static final int abc_decor_view_status_guard = 2131099654;
	public static final int abc_decor_view_status_guard_light = 2131099655;
	public static final int abc_hint_foreground_material_dark = 2131099656;
	public static final int abc_hint_foreground_material_light = 2131099657;
	public static final int abc_primary_text_disable_only_material_dark = 2131099658;
	public static final int abc_primary_text_disable_only_material_light = 2131099659;
	public static final int abc_primary_text_material_dark = 2131099660;
	public static final int abc_primary_text_material_light = 2131099661;
	/**
	 * The base name at 2131099662 and its three suffixed forms at 2131099663 to 2131099665 are
	 * four separate identifiers. Nothing in this class links them, so picking one of them never
	 * reaches the others.
	 */
	public static final int abc_search_url_text = 2131099662;
	public static final int abc_search_url_text_normal = 2131099663;
	public static final int abc_search_url_text_pressed = 2131099664;
	public static final int abc_search_url_text_selected = 2131099665;
	public static final int abc_secondary_text_material_dark = 2131099666;
	public static final int abc_secondary_text_material_light = 2131099667;
	public static final int abc_tint_btn_checkable = 2131099668;
	public static final int abc_tint_default = 2131099669;
	public static final int abc_tint_edittext = 2131099670;
	public static final int abc_tint_seek_thumb = 2131099671;
	public static final int abc_tint_spinner = 2131099672;
	public static final int abc_tint_switch_track = 2131099673;
	/**
	 * This pair sits at 2131099674 and 2131099675, right after the 25-entry run above. The next
	 * two fields, 2131099676 and 2131099677, continue the sequence without a break.
	 */
	public static final int accent_material_dark = 2131099674;
	public static final int accent_material_light = 2131099675;
	/**
	 * After 2131099677 the next declared value is 2131099686. The eight numbers 2131099678 to
	 * 2131099685 have no field in this class, so stepping by offset from one field to reach
	 * another is not reliable.
	 */
	public static final int androidx_core_ripple_material_light = 2131099676;
	public static final int androidx_core_secondary_text_default_material_light = 2131099677;
	/**
	 * These four fields take the consecutive values 2131099686 to 2131099689.
	 */
	public static final int background_floating_material_dark = 2131099686;
	public static final int background_floating_material_light = 2131099687;
	public static final int background_material_dark = 2131099688;
	public static final int background_material_light = 2131099689;
	/**
	 * This field is 2131099690, while color_61000000 further down is 2131099790. The two share a
	 * suffix but differ by 100 and have no link in code, so one cannot stand in for the other.
	 */
	public static final int bf_color_61000000 = 2131099690;
	public static final int bright_foreground_disabled_material_dark = 2131099705;
	public static final int bright_foreground_disabled_material_light = 2131099706;
	public static final int bright_foreground_inverse_material_dark = 2131099707;
	public static final int bright_foreground_inverse_material_light = 2131099708;
	public static final int bright_foreground_material_dark = 2131099709;
	public static final int bright_foreground_material_light = 2131099710;
	/**
	 * Values 2131099711 and 2131099712 are skipped before this pair at 2131099713 and 2131099714.
	 */
	public static final int button_material_dark = 2131099713;
	public static final int button_material_light = 2131099714;
	/**
	 * Another two-number gap, 2131099715 and 2131099716, comes before these four fields at
	 * 2131099717 through 2131099720.
	 */
	public static final int cardview_dark_background = 2131099717;
	public static final int cardview_light_background = 2131099718;
	public static final int cardview_shadow_end_color = 2131099719;
	public static final int cardview_shadow_start_color = 2131099720;
	/**
	 * This field is 2131099721. The next value in sorted order is 2131099729, assigned to
	 * color_000000 in the static initializer, so 2131099722 to 2131099728 are unused here.
	 */
	public static final int checkbox_themeable_attribute_color = 2131099721;

	static {
		// The static initializer gives values to the five fields declared later without
		// initializers. Assigning a static field by its simple name before its declaration is
		// allowed, because the forward-reference rule only limits reads. Each blank final must be
		// assigned exactly once, so removing a line here fails compilation with an unassigned
		// final, and adding a second assignment also fails. Giving one of these fields an
		// initializer on its declaration while keeping its line here is likewise rejected. The
		// value 2131099856 fits between color_FF2424 at 2131099855 and color_FF4141 at 2131099860.
		color_FF281A = 2131099856;
		// The value 2131099892 follows color_cc2F2F2F at 2131099890, and its counterpart on the
		// next line but one takes 2131099893. That keeps the rising order of the list even though
		// the numbers are set here.
		color_de000000 = 2131099892;
		// The value 2131099879 sits between color_FFFF281A at 2131099876 and color_FFFFFF_no_night
		// at 2131099881.
		color_FFFFFF = 2131099879;
		color_de000000_no_night = 2131099893;
		// The value 2131099729 comes one before color_00000000 at 2131099730, so this field opens
		// the color_ run in value order even though it is assigned last in the block.
		color_000000 = 2131099729;
	}

	/**
	 * This is a blank final, so it is not a constant expression. Reads of it are not folded at
	 * compile time, it cannot serve as a switch case label or an annotation element, and another
	 * class that reads it triggers initialization of this class first. A change to its value in
	 * the static initializer is seen by callers without recompiling them.
	 */
	public static final int color_000000;
	/**
	 * This name differs from color_000000 only in its length, yet the two are distinct fields with
	 * neighboring values 2131099730 and 2131099729. A slip in the digit count selects the other
	 * identifier without any compile error.
	 */
	public static final int color_00000000 = 2131099730;
	/**
	 * The color_ run is not contiguous. This field is 2131099732 and the next is 2131099734, so
	 * 2131099731 and 2131099733 have no field. Across the whole run, from 2131099729 to
	 * color_white at 2131099919, 62 fields cover a span of 191 numbers.
	 */
	public static final int color_007AFF = 2131099732;
	public static final int color_0099FF = 2131099734;
	public static final int color_00FFFFFF = 2131099735;
	public static final int color_03A9F4 = 2131099737;
	public static final int color_0fFF6565 = 2131099741;
	public static final int color_11000000 = 2131099743;
	public static final int color_11e52d2d = 2131099744;
	public static final int color_120202 = 2131099745;
	public static final int color_14212121 = 2131099747;
	public static final int color_1A1A1A = 2131099752;
	/**
	 * The suffixed name is a separate field, 2131099753, one above the plain name at 2131099752.
	 * Nothing in the code relates the two beyond their neighboring values.
	 */
	public static final int color_1A1A1A_no_night = 2131099753;
	public static final int color_1f000000 = 2131099756;
	public static final int color_212121 = 2131099758;
	public static final int color_241BC7 = 2131099759;
	public static final int color_323339 = 2131099764;
	public static final int color_33000000 = 2131099765;
	public static final int color_3D3D3D = 2131099772;
	public static final int color_47000000 = 2131099777;
	public static final int color_550303 = 2131099783;
	/**
	 * This field is 2131099790 and is unrelated in code to bf_color_61000000 at 2131099690, as
	 * noted there.
	 */
	public static final int color_61000000 = 2131099790;
	public static final int color_61FF2222 = 2131099791;
	public static final int color_66000000 = 2131099793;
	public static final int color_767676 = 2131099798;
	public static final int color_77000000 = 2131099799;
	public static final int color_80000000 = 2131099801;
	public static final int color_99000000 = 2131099805;
	/**
	 * The _no_night form here is 2131099806, right after the plain name at 2131099805, and is a
	 * different identifier.
	 */
	public static final int color_99000000_no_night = 2131099806;
	public static final int color_999999 = 2131099810;
	public static final int color_99FFFFFF = 2131099811;
	public static final int color_A8000000 = 2131099814;
	public static final int color_B5B5B5 = 2131099816;
	public static final int color_D81616 = 2131099821;
	/**
	 * Java names are case-sensitive, so this field and color_de000000 below are two fields. They
	 * hold 2131099827 and 2131099892, 65 apart, and writing the wrong case compiles and picks the
	 * other number. This one is a compile-time constant and is copied into callers, while the
	 * lowercase one is a blank final read at run time.
	 */
	public static final int color_DE000000 = 2131099827;
	public static final int color_ED2424 = 2131099836;
	public static final int color_EEEEEE = 2131099837;
	public static final int color_F1F1F1 = 2131099840;
	public static final int color_F2F2F2 = 2131099841;
	public static final int color_FAFAFA = 2131099846;
	public static final int color_FF2222 = 2131099853;
	public static final int color_FF2424 = 2131099855;
	public static final int color_FF281A;
	public static final int color_FF4141 = 2131099860;
	public static final int color_FF5D31 = 2131099862;
	public static final int color_FFE6E6 = 2131099872;
	public static final int color_FFFF281A = 2131099876;
	/**
	 * This blank final gets 2131099879. Several other fields have names ending in the same six
	 * characters, each with its own number: color_00FFFFFF at 2131099735, color_99FFFFFF at
	 * 2131099811, color_FFFFFF_no_night at 2131099881, color_bdFFFFFF at 2131099886,
	 * color_bs_ui_FFFFFF at 2131099888 and force_color_FFFFFF at 2131099986.
	 */
	public static final int color_FFFFFF;
	public static final int color_FFFFFF_no_night = 2131099881;
	/**
	 * Uppercase letters sort before lowercase in character codes. That is why
	 * color_FFFFFF_no_night at 2131099881 comes before this field at 2131099886, and why the
	 * lowercase names from here down hold higher values than the uppercase ones above.
	 */
	public static final int color_bdFFFFFF = 2131099886;
	public static final int color_bs_ui_FFFFFF = 2131099888;
	public static final int color_cc140101 = 2131099889;
	public static final int color_cc2F2F2F = 2131099890;
	/**
	 * Both fields here are blank finals, given 2131099892 and 2131099893 in the static
	 * initializer. They follow the same run-time read rule as color_000000.
	 */
	public static final int color_de000000;
	public static final int color_de000000_no_night;
	public static final int color_efefef = 2131099895;
	public static final int color_f8f8f8 = 2131099897;
	public static final int color_ff3D3D3D = 2131099899;
	public static final int color_ffD8D8D8 = 2131099903;
	public static final int color_ffE7F6FF = 2131099904;
	public static final int color_ffF5F5F5 = 2131099907;
	/**
	 * This field, at 2131099919, closes the color_ run, because 'w' sorts after the 'f' of
	 * color_ffF5F5F5 at 2131099907.
	 */
	public static final int color_white = 2131099919;
	/**
	 * This run of eleven fields, 2131099920 to 2131099930, follows color_white with no gap.
	 */
	public static final int common_google_signin_btn_text_dark = 2131099920;
	public static final int common_google_signin_btn_text_dark_default = 2131099921;
	public static final int common_google_signin_btn_text_dark_disabled = 2131099922;
	public static final int common_google_signin_btn_text_dark_focused = 2131099923;
	public static final int common_google_signin_btn_text_dark_pressed = 2131099924;
	public static final int common_google_signin_btn_text_light = 2131099925;
	public static final int common_google_signin_btn_text_light_default = 2131099926;
	public static final int common_google_signin_btn_text_light_disabled = 2131099927;
	public static final int common_google_signin_btn_text_light_focused = 2131099928;
	public static final int common_google_signin_btn_text_light_pressed = 2131099929;
	public static final int common_google_signin_btn_tint = 2131099930;
	/**
	 * After 2131099930, the numbers 2131099931 to 2131099933 are unused, and this run continues
	 * without a break through 2131099971.
	 */
	public static final int design_bottom_navigation_shadow_color = 2131099934;
	public static final int design_box_stroke_color = 2131099935;
	public static final int design_dark_default_color_background = 2131099936;
	public static final int design_dark_default_color_error = 2131099937;
	public static final int design_dark_default_color_on_background = 2131099938;
	public static final int design_dark_default_color_on_error = 2131099939;
	public static final int design_dark_default_color_on_primary = 2131099940;
	public static final int design_dark_default_color_on_secondary = 2131099941;
	public static final int design_dark_default_color_on_surface = 2131099942;
	public static final int design_dark_default_color_primary = 2131099943;
	public static final int design_dark_default_color_primary_dark = 2131099944;
	public static final int design_dark_default_color_primary_variant = 2131099945;
	public static final int design_dark_default_color_secondary = 2131099946;
	public static final int design_dark_default_color_secondary_variant = 2131099947;
	public static final int design_dark_default_color_surface = 2131099948;
	public static final int design_default_color_background = 2131099949;
	public static final int design_default_color_error = 2131099950;
	public static final int design_default_color_on_background = 2131099951;
	public static final int design_default_color_on_error = 2131099952;
	public static final int design_default_color_on_primary = 2131099953;
	public static final int design_default_color_on_secondary = 2131099954;
	public static final int design_default_color_on_surface = 2131099955;
	public static final int design_default_color_primary = 2131099956;
	public static final int design_default_color_primary_dark = 2131099957;
	public static final int design_default_color_primary_variant = 2131099958;
	public static final int design_default_color_secondary = 2131099959;
	public static final int design_default_color_secondary_variant = 2131099960;
	public static final int design_default_color_surface = 2131099961;
	public static final int design_error = 2131099962;
	/**
	 * The seven fab fields take 2131099963 through 2131099969, directly after design_error at
	 * 2131099962.
	 */
	public static final int design_fab_shadow_end_color = 2131099963;
	public static final int design_fab_shadow_mid_color = 2131099964;
	public static final int design_fab_shadow_start_color = 2131099965;
	public static final int design_fab_stroke_end_inner_color = 2131099966;
	public static final int design_fab_stroke_end_outer_color = 2131099967;
	public static final int design_fab_stroke_top_inner_color = 2131099968;
	public static final int design_fab_stroke_top_outer_color = 2131099969;
	public static final int design_icon_tint = 2131099970;
	public static final int design_snackbar_background_color = 2131099971;
	/**
	 * This is 2131099972, and 2131099973 has no field before the dim_ group begins.
	 */
	public static final int dialog_bg_color = 2131099972;
	/**
	 * The four dim_ fields are 2131099974 to 2131099977. After them 2131099978 is skipped, and the
	 * error_ pair takes 2131099979 and 2131099980.
	 */
	public static final int dim_foreground_disabled_material_dark = 2131099974;
	public static final int dim_foreground_disabled_material_light = 2131099975;
	public static final int dim_foreground_material_dark = 2131099976;
	public static final int dim_foreground_material_light = 2131099977;
	public static final int error_color_material_dark = 2131099979;
	public static final int error_color_material_light = 2131099980;
	/**
	 * The value 2131099986 comes after a five-number gap, 2131099981 to 2131099985. It is also
	 * distinct from color_FFFFFF at 2131099879.
	 */
	public static final int force_color_FFFFFF = 2131099986;
	public static final int foreground_material_dark = 2131099987;
	public static final int foreground_material_light = 2131099988;
	/**
	 * This pair is 2131099991 and 2131099992. The next field jumps to 2131100004, leaving eleven
	 * numbers unused.
	 */
	public static final int highlighted_text_material_dark = 2131099991;
	public static final int highlighted_text_material_light = 2131099992;
	/**
	 * From here through m3_tonal_button_ripple_color_selector, 318 fields hold the 318 consecutive
	 * values 2131100004 to 2131100321 with no gap.
	 */
	public static final int m3_appbar_overlay_color = 2131100004;
	public static final int m3_assist_chip_icon_tint_color = 2131100005;
	public static final int m3_assist_chip_stroke_color = 2131100006;
	public static final int m3_button_background_color_selector = 2131100007;
	public static final int m3_button_foreground_color_selector = 2131100008;
	public static final int m3_button_outline_color_selector = 2131100009;
	public static final int m3_button_ripple_color = 2131100010;
	public static final int m3_button_ripple_color_selector = 2131100011;
	public static final int m3_calendar_item_disabled_text = 2131100012;
	public static final int m3_calendar_item_stroke_color = 2131100013;
	public static final int m3_card_foreground_color = 2131100014;
	public static final int m3_card_ripple_color = 2131100015;
	public static final int m3_card_stroke_color = 2131100016;
	public static final int m3_chip_assist_text_color = 2131100017;
	public static final int m3_chip_background_color = 2131100018;
	public static final int m3_chip_ripple_color = 2131100019;
	public static final int m3_chip_stroke_color = 2131100020;
	public static final int m3_chip_text_color = 2131100021;
	public static final int m3_dark_default_color_primary_text = 2131100022;
	public static final int m3_dark_default_color_secondary_text = 2131100023;
	public static final int m3_dark_highlighted_text = 2131100024;
	public static final int m3_dark_hint_foreground = 2131100025;
	public static final int m3_dark_primary_text_disable_only = 2131100026;
	public static final int m3_default_color_primary_text = 2131100027;
	public static final int m3_default_color_secondary_text = 2131100028;
	public static final int m3_dynamic_dark_default_color_primary_text = 2131100029;
	public static final int m3_dynamic_dark_default_color_secondary_text = 2131100030;
	public static final int m3_dynamic_dark_highlighted_text = 2131100031;
	public static final int m3_dynamic_dark_hint_foreground = 2131100032;
	public static final int m3_dynamic_dark_primary_text_disable_only = 2131100033;
	public static final int m3_dynamic_default_color_primary_text = 2131100034;
	public static final int m3_dynamic_default_color_secondary_text = 2131100035;
	public static final int m3_dynamic_highlighted_text = 2131100036;
	public static final int m3_dynamic_hint_foreground = 2131100037;
	public static final int m3_dynamic_primary_text_disable_only = 2131100038;
	public static final int m3_elevated_chip_background_color = 2131100039;
	public static final int m3_highlighted_text = 2131100040;
	public static final int m3_hint_foreground = 2131100041;
	public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100042;
	public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100043;
	public static final int m3_navigation_bar_ripple_color_selector = 2131100044;
	public static final int m3_navigation_item_background_color = 2131100045;
	public static final int m3_navigation_item_icon_tint = 2131100046;
	public static final int m3_navigation_item_ripple_color = 2131100047;
	public static final int m3_navigation_item_text_color = 2131100048;
	public static final int m3_popupmenu_overlay_color = 2131100049;
	public static final int m3_primary_text_disable_only = 2131100050;
	public static final int m3_radiobutton_ripple_tint = 2131100051;
	/**
	 * The palette section starts with black at 2131100052 and ends with white at 2131100196.
	 * Between them sit five dynamic groups of 13 fields, 65 in all from 2131100053 to 2131100117.
	 * After those come six plain groups of 13, 78 in all from 2131100118 to 2131100195.
	 */
	public static final int m3_ref_palette_black = 2131100052;
	/**
	 * Within each 13-field palette group the suffixes sort as text, not as numbers. Here
	 * neutral100 is 2131100055, between neutral10 at 2131100054 and neutral20 at 2131100056, so a
	 * higher suffix does not mean a higher identifier.
	 */
	public static final int m3_ref_palette_dynamic_neutral0 = 2131100053;
	public static final int m3_ref_palette_dynamic_neutral10 = 2131100054;
	public static final int m3_ref_palette_dynamic_neutral100 = 2131100055;
	public static final int m3_ref_palette_dynamic_neutral20 = 2131100056;
	public static final int m3_ref_palette_dynamic_neutral30 = 2131100057;
	public static final int m3_ref_palette_dynamic_neutral40 = 2131100058;
	public static final int m3_ref_palette_dynamic_neutral50 = 2131100059;
	public static final int m3_ref_palette_dynamic_neutral60 = 2131100060;
	public static final int m3_ref_palette_dynamic_neutral70 = 2131100061;
	public static final int m3_ref_palette_dynamic_neutral80 = 2131100062;
	public static final int m3_ref_palette_dynamic_neutral90 = 2131100063;
	public static final int m3_ref_palette_dynamic_neutral95 = 2131100064;
	public static final int m3_ref_palette_dynamic_neutral99 = 2131100065;
	public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100066;
	public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100067;
	public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100068;
	public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100069;
	public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100070;
	public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100071;
	public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100072;
	public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100073;
	public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100074;
	public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100075;
	public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100076;
	public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100077;
	public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100078;
	/**
	 * The dynamic primary group is 2131100079 to 2131100091, exactly 13 above each matching entry
	 * of the dynamic neutral_variant group. For example, primary0 at 2131100079 lines up with
	 * neutral_variant0 at 2131100066.
	 */
	public static final int m3_ref_palette_dynamic_primary0 = 2131100079;
	public static final int m3_ref_palette_dynamic_primary10 = 2131100080;
	public static final int m3_ref_palette_dynamic_primary100 = 2131100081;
	public static final int m3_ref_palette_dynamic_primary20 = 2131100082;
	public static final int m3_ref_palette_dynamic_primary30 = 2131100083;
	public static final int m3_ref_palette_dynamic_primary40 = 2131100084;
	public static final int m3_ref_palette_dynamic_primary50 = 2131100085;
	public static final int m3_ref_palette_dynamic_primary60 = 2131100086;
	public static final int m3_ref_palette_dynamic_primary70 = 2131100087;
	public static final int m3_ref_palette_dynamic_primary80 = 2131100088;
	public static final int m3_ref_palette_dynamic_primary90 = 2131100089;
	public static final int m3_ref_palette_dynamic_primary95 = 2131100090;
	public static final int m3_ref_palette_dynamic_primary99 = 2131100091;
	public static final int m3_ref_palette_dynamic_secondary0 = 2131100092;
	public static final int m3_ref_palette_dynamic_secondary10 = 2131100093;
	public static final int m3_ref_palette_dynamic_secondary100 = 2131100094;
	public static final int m3_ref_palette_dynamic_secondary20 = 2131100095;
	public static final int m3_ref_palette_dynamic_secondary30 = 2131100096;
	public static final int m3_ref_palette_dynamic_secondary40 = 2131100097;
	public static final int m3_ref_palette_dynamic_secondary50 = 2131100098;
	public static final int m3_ref_palette_dynamic_secondary60 = 2131100099;
	public static final int m3_ref_palette_dynamic_secondary70 = 2131100100;
	public static final int m3_ref_palette_dynamic_secondary80 = 2131100101;
	public static final int m3_ref_palette_dynamic_secondary90 = 2131100102;
	public static final int m3_ref_palette_dynamic_secondary95 = 2131100103;
	public static final int m3_ref_palette_dynamic_secondary99 = 2131100104;
	public static final int m3_ref_palette_dynamic_tertiary0 = 2131100105;
	public static final int m3_ref_palette_dynamic_tertiary10 = 2131100106;
	public static final int m3_ref_palette_dynamic_tertiary100 = 2131100107;
	public static final int m3_ref_palette_dynamic_tertiary20 = 2131100108;
	public static final int m3_ref_palette_dynamic_tertiary30 = 2131100109;
	public static final int m3_ref_palette_dynamic_tertiary40 = 2131100110;
	public static final int m3_ref_palette_dynamic_tertiary50 = 2131100111;
	public static final int m3_ref_palette_dynamic_tertiary60 = 2131100112;
	public static final int m3_ref_palette_dynamic_tertiary70 = 2131100113;
	public static final int m3_ref_palette_dynamic_tertiary80 = 2131100114;
	public static final int m3_ref_palette_dynamic_tertiary90 = 2131100115;
	public static final int m3_ref_palette_dynamic_tertiary95 = 2131100116;
	public static final int m3_ref_palette_dynamic_tertiary99 = 2131100117;
	/**
	 * The error group (2131100118 to 2131100130) appears only among the plain palette groups. The
	 * dynamic groups above have no error member.
	 */
	public static final int m3_ref_palette_error0 = 2131100118;
	public static final int m3_ref_palette_error10 = 2131100119;
	public static final int m3_ref_palette_error100 = 2131100120;
	public static final int m3_ref_palette_error20 = 2131100121;
	public static final int m3_ref_palette_error30 = 2131100122;
	public static final int m3_ref_palette_error40 = 2131100123;
	public static final int m3_ref_palette_error50 = 2131100124;
	public static final int m3_ref_palette_error60 = 2131100125;
	public static final int m3_ref_palette_error70 = 2131100126;
	public static final int m3_ref_palette_error80 = 2131100127;
	public static final int m3_ref_palette_error90 = 2131100128;
	public static final int m3_ref_palette_error95 = 2131100129;
	public static final int m3_ref_palette_error99 = 2131100130;
	public static final int m3_ref_palette_neutral0 = 2131100131;
	public static final int m3_ref_palette_neutral10 = 2131100132;
	public static final int m3_ref_palette_neutral100 = 2131100133;
	public static final int m3_ref_palette_neutral20 = 2131100134;
	public static final int m3_ref_palette_neutral30 = 2131100135;
	public static final int m3_ref_palette_neutral40 = 2131100136;
	public static final int m3_ref_palette_neutral50 = 2131100137;
	public static final int m3_ref_palette_neutral60 = 2131100138;
	public static final int m3_ref_palette_neutral70 = 2131100139;
	public static final int m3_ref_palette_neutral80 = 2131100140;
	public static final int m3_ref_palette_neutral90 = 2131100141;
	public static final int m3_ref_palette_neutral95 = 2131100142;
	public static final int m3_ref_palette_neutral99 = 2131100143;
	public static final int m3_ref_palette_neutral_variant0 = 2131100144;
	public static final int m3_ref_palette_neutral_variant10 = 2131100145;
	public static final int m3_ref_palette_neutral_variant100 = 2131100146;
	public static final int m3_ref_palette_neutral_variant20 = 2131100147;
	public static final int m3_ref_palette_neutral_variant30 = 2131100148;
	public static final int m3_ref_palette_neutral_variant40 = 2131100149;
	public static final int m3_ref_palette_neutral_variant50 = 2131100150;
	public static final int m3_ref_palette_neutral_variant60 = 2131100151;
	public static final int m3_ref_palette_neutral_variant70 = 2131100152;
	public static final int m3_ref_palette_neutral_variant80 = 2131100153;
	public static final int m3_ref_palette_neutral_variant90 = 2131100154;
	public static final int m3_ref_palette_neutral_variant95 = 2131100155;
	public static final int m3_ref_palette_neutral_variant99 = 2131100156;
	public static final int m3_ref_palette_primary0 = 2131100157;
	public static final int m3_ref_palette_primary10 = 2131100158;
	public static final int m3_ref_palette_primary100 = 2131100159;
	public static final int m3_ref_palette_primary20 = 2131100160;
	public static final int m3_ref_palette_primary30 = 2131100161;
	public static final int m3_ref_palette_primary40 = 2131100162;
	public static final int m3_ref_palette_primary50 = 2131100163;
	public static final int m3_ref_palette_primary60 = 2131100164;
	public static final int m3_ref_palette_primary70 = 2131100165;
	public static final int m3_ref_palette_primary80 = 2131100166;
	public static final int m3_ref_palette_primary90 = 2131100167;
	public static final int m3_ref_palette_primary95 = 2131100168;
	public static final int m3_ref_palette_primary99 = 2131100169;
	public static final int m3_ref_palette_secondary0 = 2131100170;
	public static final int m3_ref_palette_secondary10 = 2131100171;
	public static final int m3_ref_palette_secondary100 = 2131100172;
	public static final int m3_ref_palette_secondary20 = 2131100173;
	public static final int m3_ref_palette_secondary30 = 2131100174;
	public static final int m3_ref_palette_secondary40 = 2131100175;
	public static final int m3_ref_palette_secondary50 = 2131100176;
	public static final int m3_ref_palette_secondary60 = 2131100177;
	public static final int m3_ref_palette_secondary70 = 2131100178;
	public static final int m3_ref_palette_secondary80 = 2131100179;
	public static final int m3_ref_palette_secondary90 = 2131100180;
	public static final int m3_ref_palette_secondary95 = 2131100181;
	public static final int m3_ref_palette_secondary99 = 2131100182;
	public static final int m3_ref_palette_tertiary0 = 2131100183;
	public static final int m3_ref_palette_tertiary10 = 2131100184;
	public static final int m3_ref_palette_tertiary100 = 2131100185;
	public static final int m3_ref_palette_tertiary20 = 2131100186;
	public static final int m3_ref_palette_tertiary30 = 2131100187;
	public static final int m3_ref_palette_tertiary40 = 2131100188;
	public static final int m3_ref_palette_tertiary50 = 2131100189;
	public static final int m3_ref_palette_tertiary60 = 2131100190;
	public static final int m3_ref_palette_tertiary70 = 2131100191;
	public static final int m3_ref_palette_tertiary80 = 2131100192;
	public static final int m3_ref_palette_tertiary90 = 2131100193;
	public static final int m3_ref_palette_tertiary95 = 2131100194;
	public static final int m3_ref_palette_tertiary99 = 2131100195;
	public static final int m3_ref_palette_white = 2131100196;
	public static final int m3_selection_control_button_tint = 2131100197;
	public static final int m3_selection_control_ripple_color_selector = 2131100198;
	public static final int m3_slider_active_track_color = 2131100199;
	public static final int m3_slider_halo_color = 2131100200;
	public static final int m3_slider_inactive_track_color = 2131100201;
	public static final int m3_slider_thumb_color = 2131100202;
	public static final int m3_switch_thumb_tint = 2131100203;
	public static final int m3_switch_track_tint = 2131100204;
	/**
	 * The dark system set has 26 fields, 2131100205 to 2131100230, including four error-related
	 * names.
	 */
	public static final int m3_sys_color_dark_background = 2131100205;
	public static final int m3_sys_color_dark_error = 2131100206;
	public static final int m3_sys_color_dark_error_container = 2131100207;
	public static final int m3_sys_color_dark_inverse_on_surface = 2131100208;
	public static final int m3_sys_color_dark_inverse_primary = 2131100209;
	public static final int m3_sys_color_dark_inverse_surface = 2131100210;
	public static final int m3_sys_color_dark_on_background = 2131100211;
	public static final int m3_sys_color_dark_on_error = 2131100212;
	public static final int m3_sys_color_dark_on_error_container = 2131100213;
	public static final int m3_sys_color_dark_on_primary = 2131100214;
	public static final int m3_sys_color_dark_on_primary_container = 2131100215;
	public static final int m3_sys_color_dark_on_secondary = 2131100216;
	public static final int m3_sys_color_dark_on_secondary_container = 2131100217;
	public static final int m3_sys_color_dark_on_surface = 2131100218;
	public static final int m3_sys_color_dark_on_surface_variant = 2131100219;
	public static final int m3_sys_color_dark_on_tertiary = 2131100220;
	public static final int m3_sys_color_dark_on_tertiary_container = 2131100221;
	public static final int m3_sys_color_dark_outline = 2131100222;
	public static final int m3_sys_color_dark_primary = 2131100223;
	public static final int m3_sys_color_dark_primary_container = 2131100224;
	public static final int m3_sys_color_dark_secondary = 2131100225;
	public static final int m3_sys_color_dark_secondary_container = 2131100226;
	public static final int m3_sys_color_dark_surface = 2131100227;
	public static final int m3_sys_color_dark_surface_variant = 2131100228;
	public static final int m3_sys_color_dark_tertiary = 2131100229;
	public static final int m3_sys_color_dark_tertiary_container = 2131100230;
	/**
	 * The dynamic dark set has 22 fields, 2131100231 to 2131100252. The four fewer match the
	 * error, error_container, on_error and on_error_container names found in the plain dark set
	 * and absent here.
	 */
	public static final int m3_sys_color_dynamic_dark_background = 2131100231;
	public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100232;
	public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100233;
	public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100234;
	public static final int m3_sys_color_dynamic_dark_on_background = 2131100235;
	public static final int m3_sys_color_dynamic_dark_on_primary = 2131100236;
	public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100237;
	public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100238;
	public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100239;
	public static final int m3_sys_color_dynamic_dark_on_surface = 2131100240;
	public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100241;
	public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100242;
	public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100243;
	public static final int m3_sys_color_dynamic_dark_outline = 2131100244;
	public static final int m3_sys_color_dynamic_dark_primary = 2131100245;
	public static final int m3_sys_color_dynamic_dark_primary_container = 2131100246;
	public static final int m3_sys_color_dynamic_dark_secondary = 2131100247;
	public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100248;
	public static final int m3_sys_color_dynamic_dark_surface = 2131100249;
	public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100250;
	public static final int m3_sys_color_dynamic_dark_tertiary = 2131100251;
	public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100252;
	/**
	 * The dynamic light set likewise has 22 fields, 2131100253 to 2131100274, with no
	 * error-related names.
	 */
	public static final int m3_sys_color_dynamic_light_background = 2131100253;
	public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100254;
	public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100255;
	public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100256;
	public static final int m3_sys_color_dynamic_light_on_background = 2131100257;
	public static final int m3_sys_color_dynamic_light_on_primary = 2131100258;
	public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100259;
	public static final int m3_sys_color_dynamic_light_on_secondary = 2131100260;
	public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100261;
	public static final int m3_sys_color_dynamic_light_on_surface = 2131100262;
	public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100263;
	public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100264;
	public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100265;
	public static final int m3_sys_color_dynamic_light_outline = 2131100266;
	public static final int m3_sys_color_dynamic_light_primary = 2131100267;
	public static final int m3_sys_color_dynamic_light_primary_container = 2131100268;
	public static final int m3_sys_color_dynamic_light_secondary = 2131100269;
	public static final int m3_sys_color_dynamic_light_secondary_container = 2131100270;
	public static final int m3_sys_color_dynamic_light_surface = 2131100271;
	public static final int m3_sys_color_dynamic_light_surface_variant = 2131100272;
	public static final int m3_sys_color_dynamic_light_tertiary = 2131100273;
	public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100274;
	/**
	 * The light set has 26 fields, 2131100275 to 2131100300, matching the dark set name for name.
	 */
	public static final int m3_sys_color_light_background = 2131100275;
	public static final int m3_sys_color_light_error = 2131100276;
	public static final int m3_sys_color_light_error_container = 2131100277;
	public static final int m3_sys_color_light_inverse_on_surface = 2131100278;
	public static final int m3_sys_color_light_inverse_primary = 2131100279;
	public static final int m3_sys_color_light_inverse_surface = 2131100280;
	public static final int m3_sys_color_light_on_background = 2131100281;
	public static final int m3_sys_color_light_on_error = 2131100282;
	public static final int m3_sys_color_light_on_error_container = 2131100283;
	public static final int m3_sys_color_light_on_primary = 2131100284;
	public static final int m3_sys_color_light_on_primary_container = 2131100285;
	public static final int m3_sys_color_light_on_secondary = 2131100286;
	public static final int m3_sys_color_light_on_secondary_container = 2131100287;
	public static final int m3_sys_color_light_on_surface = 2131100288;
	public static final int m3_sys_color_light_on_surface_variant = 2131100289;
	public static final int m3_sys_color_light_on_tertiary = 2131100290;
	public static final int m3_sys_color_light_on_tertiary_container = 2131100291;
	public static final int m3_sys_color_light_outline = 2131100292;
	public static final int m3_sys_color_light_primary = 2131100293;
	public static final int m3_sys_color_light_primary_container = 2131100294;
	public static final int m3_sys_color_light_secondary = 2131100295;
	public static final int m3_sys_color_light_secondary_container = 2131100296;
	public static final int m3_sys_color_light_surface = 2131100297;
	public static final int m3_sys_color_light_surface_variant = 2131100298;
	public static final int m3_sys_color_light_tertiary = 2131100299;
	public static final int m3_sys_color_light_tertiary_container = 2131100300;
	/**
	 * These tab, text button, text field and time picker fields continue the unbroken m3_ run up
	 * to 2131100321.
	 */
	public static final int m3_tabs_icon_color = 2131100301;
	public static final int m3_tabs_ripple_color = 2131100302;
	public static final int m3_text_button_background_color_selector = 2131100303;
	public static final int m3_text_button_foreground_color_selector = 2131100304;
	public static final int m3_text_button_ripple_color_selector = 2131100305;
	public static final int m3_textfield_filled_background_color = 2131100306;
	public static final int m3_textfield_indicator_text_color = 2131100307;
	public static final int m3_textfield_input_text_color = 2131100308;
	public static final int m3_textfield_label_color = 2131100309;
	public static final int m3_textfield_stroke_color = 2131100310;
	public static final int m3_timepicker_button_background_color = 2131100311;
	public static final int m3_timepicker_button_ripple_color = 2131100312;
	public static final int m3_timepicker_button_text_color = 2131100313;
	public static final int m3_timepicker_clock_text_color = 2131100314;
	public static final int m3_timepicker_display_background_color = 2131100315;
	public static final int m3_timepicker_display_ripple_color = 2131100316;
	public static final int m3_timepicker_display_stroke_color = 2131100317;
	public static final int m3_timepicker_display_text_color = 2131100318;
	public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100319;
	public static final int m3_timepicker_secondary_text_button_text_color = 2131100320;
	public static final int m3_tonal_button_ripple_color_selector = 2131100321;
	/**
	 * The material_ run picks up right after the m3_ run at 2131100322 and holds 104 fields over
	 * the 104 consecutive values through 2131100425.
	 */
	public static final int material_blue_grey_800 = 2131100322;
	public static final int material_blue_grey_900 = 2131100323;
	public static final int material_blue_grey_950 = 2131100324;
	public static final int material_cursor_color = 2131100325;
	public static final int material_deep_teal_200 = 2131100326;
	public static final int material_deep_teal_500 = 2131100327;
	public static final int material_divider_color = 2131100328;
	/**
	 * These 65 dynamic fields, 2131100329 to 2131100393, use the same group and suffix pattern as
	 * the m3_ref_palette_dynamic ones. They are different identifiers, though; for example,
	 * neutral0 here is 2131100329, while the m3_ palette one is 2131100053.
	 */
	public static final int material_dynamic_neutral0 = 2131100329;
	public static final int material_dynamic_neutral10 = 2131100330;
	public static final int material_dynamic_neutral100 = 2131100331;
	public static final int material_dynamic_neutral20 = 2131100332;
	public static final int material_dynamic_neutral30 = 2131100333;
	public static final int material_dynamic_neutral40 = 2131100334;
	public static final int material_dynamic_neutral50 = 2131100335;
	public static final int material_dynamic_neutral60 = 2131100336;
	public static final int material_dynamic_neutral70 = 2131100337;
	public static final int material_dynamic_neutral80 = 2131100338;
	public static final int material_dynamic_neutral90 = 2131100339;
	public static final int material_dynamic_neutral95 = 2131100340;
	public static final int material_dynamic_neutral99 = 2131100341;
	public static final int material_dynamic_neutral_variant0 = 2131100342;
	public static final int material_dynamic_neutral_variant10 = 2131100343;
	public static final int material_dynamic_neutral_variant100 = 2131100344;
	public static final int material_dynamic_neutral_variant20 = 2131100345;
	public static final int material_dynamic_neutral_variant30 = 2131100346;
	public static final int material_dynamic_neutral_variant40 = 2131100347;
	public static final int material_dynamic_neutral_variant50 = 2131100348;
	public static final int material_dynamic_neutral_variant60 = 2131100349;
	public static final int material_dynamic_neutral_variant70 = 2131100350;
	public static final int material_dynamic_neutral_variant80 = 2131100351;
	public static final int material_dynamic_neutral_variant90 = 2131100352;
	public static final int material_dynamic_neutral_variant95 = 2131100353;
	public static final int material_dynamic_neutral_variant99 = 2131100354;
	public static final int material_dynamic_primary0 = 2131100355;
	public static final int material_dynamic_primary10 = 2131100356;
	public static final int material_dynamic_primary100 = 2131100357;
	public static final int material_dynamic_primary20 = 2131100358;
	public static final int material_dynamic_primary30 = 2131100359;
	public static final int material_dynamic_primary40 = 2131100360;
	public static final int material_dynamic_primary50 = 2131100361;
	public static final int material_dynamic_primary60 = 2131100362;
	public static final int material_dynamic_primary70 = 2131100363;
	public static final int material_dynamic_primary80 = 2131100364;
	public static final int material_dynamic_primary90 = 2131100365;
	public static final int material_dynamic_primary95 = 2131100366;
	public static final int material_dynamic_primary99 = 2131100367;
	public static final int material_dynamic_secondary0 = 2131100368;
	public static final int material_dynamic_secondary10 = 2131100369;
	public static final int material_dynamic_secondary100 = 2131100370;
	public static final int material_dynamic_secondary20 = 2131100371;
	public static final int material_dynamic_secondary30 = 2131100372;
	public static final int material_dynamic_secondary40 = 2131100373;
	public static final int material_dynamic_secondary50 = 2131100374;
	public static final int material_dynamic_secondary60 = 2131100375;
	public static final int material_dynamic_secondary70 = 2131100376;
	public static final int material_dynamic_secondary80 = 2131100377;
	public static final int material_dynamic_secondary90 = 2131100378;
	public static final int material_dynamic_secondary95 = 2131100379;
	public static final int material_dynamic_secondary99 = 2131100380;
	public static final int material_dynamic_tertiary0 = 2131100381;
	public static final int material_dynamic_tertiary10 = 2131100382;
	public static final int material_dynamic_tertiary100 = 2131100383;
	public static final int material_dynamic_tertiary20 = 2131100384;
	public static final int material_dynamic_tertiary30 = 2131100385;
	public static final int material_dynamic_tertiary40 = 2131100386;
	public static final int material_dynamic_tertiary50 = 2131100387;
	public static final int material_dynamic_tertiary60 = 2131100388;
	public static final int material_dynamic_tertiary70 = 2131100389;
	public static final int material_dynamic_tertiary80 = 2131100390;
	public static final int material_dynamic_tertiary90 = 2131100391;
	public static final int material_dynamic_tertiary95 = 2131100392;
	public static final int material_dynamic_tertiary99 = 2131100393;
	/**
	 * Text ordering puts grey_50 (2131100396) after grey_300 (2131100395) and before grey_600
	 * (2131100397).
	 */
	public static final int material_grey_100 = 2131100394;
	public static final int material_grey_300 = 2131100395;
	public static final int material_grey_50 = 2131100396;
	public static final int material_grey_600 = 2131100397;
	public static final int material_grey_800 = 2131100398;
	public static final int material_grey_850 = 2131100399;
	public static final int material_grey_900 = 2131100400;
	/**
	 * The four harmonized fields take 2131100401 to 2131100404, between the grey group and the on_
	 * emphasis group.
	 */
	public static final int material_harmonized_color_error = 2131100401;
	public static final int material_harmonized_color_error_container = 2131100402;
	public static final int material_harmonized_color_on_error = 2131100403;
	public static final int material_harmonized_color_on_error_container = 2131100404;
	public static final int material_on_background_disabled = 2131100405;
	public static final int material_on_background_emphasis_high_type = 2131100406;
	public static final int material_on_background_emphasis_medium = 2131100407;
	public static final int material_on_primary_disabled = 2131100408;
	public static final int material_on_primary_emphasis_high_type = 2131100409;
	public static final int material_on_primary_emphasis_medium = 2131100410;
	public static final int material_on_surface_disabled = 2131100411;
	public static final int material_on_surface_emphasis_high_type = 2131100412;
	public static final int material_on_surface_emphasis_medium = 2131100413;
	public static final int material_on_surface_stroke = 2131100414;
	public static final int material_slider_active_tick_marks_color = 2131100415;
	public static final int material_slider_active_track_color = 2131100416;
	public static final int material_slider_halo_color = 2131100417;
	public static final int material_slider_inactive_tick_marks_color = 2131100418;
	public static final int material_slider_inactive_track_color = 2131100419;
	public static final int material_slider_thumb_color = 2131100420;
	public static final int material_timepicker_button_background = 2131100421;
	public static final int material_timepicker_button_stroke = 2131100422;
	public static final int material_timepicker_clock_text_color = 2131100423;
	public static final int material_timepicker_clockface = 2131100424;
	public static final int material_timepicker_modebutton_tint = 2131100425;
	/**
	 * After 2131100426 and 2131100427 are skipped, 51 mtrl_ fields fill 2131100428 to 2131100478
	 * with no gap.
	 */
	public static final int mtrl_btn_bg_color_selector = 2131100428;
	public static final int mtrl_btn_ripple_color = 2131100429;
	public static final int mtrl_btn_stroke_color_selector = 2131100430;
	public static final int mtrl_btn_text_btn_bg_color_selector = 2131100431;
	public static final int mtrl_btn_text_btn_ripple_color = 2131100432;
	public static final int mtrl_btn_text_color_disabled = 2131100433;
	public static final int mtrl_btn_text_color_selector = 2131100434;
	public static final int mtrl_btn_transparent_bg_color = 2131100435;
	public static final int mtrl_calendar_item_stroke_color = 2131100436;
	public static final int mtrl_calendar_selected_range = 2131100437;
	public static final int mtrl_card_view_foreground = 2131100438;
	public static final int mtrl_card_view_ripple = 2131100439;
	public static final int mtrl_chip_background_color = 2131100440;
	public static final int mtrl_chip_close_icon_tint = 2131100441;
	public static final int mtrl_chip_surface_color = 2131100442;
	public static final int mtrl_chip_text_color = 2131100443;
	public static final int mtrl_choice_chip_background_color = 2131100444;
	public static final int mtrl_choice_chip_ripple_color = 2131100445;
	public static final int mtrl_choice_chip_text_color = 2131100446;
	public static final int mtrl_error = 2131100447;
	public static final int mtrl_fab_bg_color_selector = 2131100448;
	public static final int mtrl_fab_icon_text_color_selector = 2131100449;
	public static final int mtrl_fab_ripple_color = 2131100450;
	public static final int mtrl_filled_background_color = 2131100451;
	public static final int mtrl_filled_icon_tint = 2131100452;
	public static final int mtrl_filled_stroke_color = 2131100453;
	public static final int mtrl_indicator_text_color = 2131100454;
	public static final int mtrl_navigation_bar_colored_item_tint = 2131100455;
	public static final int mtrl_navigation_bar_colored_ripple_color = 2131100456;
	public static final int mtrl_navigation_bar_item_tint = 2131100457;
	public static final int mtrl_navigation_bar_ripple_color = 2131100458;
	public static final int mtrl_navigation_item_background_color = 2131100459;
	public static final int mtrl_navigation_item_icon_tint = 2131100460;
	public static final int mtrl_navigation_item_text_color = 2131100461;
	public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100462;
	public static final int mtrl_on_surface_ripple_color = 2131100463;
	public static final int mtrl_outlined_icon_tint = 2131100464;
	public static final int mtrl_outlined_stroke_color = 2131100465;
	public static final int mtrl_popupmenu_overlay_color = 2131100466;
	public static final int mtrl_scrim_color = 2131100467;
	public static final int mtrl_tabs_colored_ripple_color = 2131100468;
	public static final int mtrl_tabs_icon_color_selector = 2131100469;
	public static final int mtrl_tabs_icon_color_selector_colored = 2131100470;
	public static final int mtrl_tabs_legacy_text_color_selector = 2131100471;
	public static final int mtrl_tabs_ripple_color = 2131100472;
	public static final int mtrl_text_btn_text_color_selector = 2131100473;
	public static final int mtrl_textinput_default_box_stroke_color = 2131100474;
	public static final int mtrl_textinput_disabled_color = 2131100475;
	public static final int mtrl_textinput_filled_box_default_background_color = 2131100476;
	public static final int mtrl_textinput_focused_box_stroke_color = 2131100477;
	public static final int mtrl_textinput_hovered_box_stroke_color = 2131100478;
	/**
	 * This pair is 2131100479 and 2131100480, directly after the last mtrl_ field.
	 */
	public static final int notification_action_color_filter = 2131100479;
	public static final int notification_icon_bg_color = 2131100480;
	/**
	 * The numbers 2131100481 and 2131100482 are unused, and this pair takes 2131100483 and
	 * 2131100484.
	 */
	public static final int pay_background = 2131100483;
	public static final int pay_button_text = 2131100484;
	/**
	 * Two more numbers are skipped, and the eight primary_ fields run 2131100487 to 2131100494.
	 */
	public static final int primary_dark_material_dark = 2131100487;
	public static final int primary_dark_material_light = 2131100488;
	public static final int primary_material_dark = 2131100489;
	public static final int primary_material_light = 2131100490;
	public static final int primary_text_default_material_dark = 2131100491;
	public static final int primary_text_default_material_light = 2131100492;
	public static final int primary_text_disabled_material_dark = 2131100493;
	public static final int primary_text_disabled_material_light = 2131100494;
	/**
	 * This field is 2131100501, after six unused numbers, 2131100495 to 2131100500.
	 */
	public static final int radiobutton_themeable_attribute_color = 2131100501;
	/**
	 * These six fields run 2131100502 to 2131100507 right after the radiobutton field.
	 */
	public static final int ripple_material_dark = 2131100502;
	public static final int ripple_material_light = 2131100503;
	public static final int secondary_text_default_material_dark = 2131100504;
	public static final int secondary_text_default_material_light = 2131100505;
	public static final int secondary_text_disabled_material_dark = 2131100506;
	public static final int secondary_text_disabled_material_light = 2131100507;
	/**
	 * After four unused numbers, 2131100508 to 2131100511, the six switch_thumb fields fill
	 * 2131100512 to 2131100517.
	 */
	public static final int switch_thumb_disabled_material_dark = 2131100512;
	public static final int switch_thumb_disabled_material_light = 2131100513;
	public static final int switch_thumb_material_dark = 2131100514;
	public static final int switch_thumb_material_light = 2131100515;
	public static final int switch_thumb_normal_material_dark = 2131100516;
	public static final int switch_thumb_normal_material_light = 2131100517;
	/**
	 * After six unused numbers, these three fields take 2131100524 to 2131100526.
	 */
	public static final int test_color = 2131100524;
	public static final int test_mtrl_calendar_day = 2131100525;
	public static final int test_mtrl_calendar_day_selected = 2131100526;
	/**
	 * After seven unused numbers, this pair at 2131100534 and 2131100535 holds the highest values
	 * in the class.
	 */
	public static final int tooltip_background_dark = 2131100534;
	public static final int tooltip_background_light = 2131100535;
}
