package app.res;

/**
 * Each field is the id of an integer resource, not the integer itself. A name such as
 * hide_password_duration or mtrl_badge_max_character_count says nothing about the value, which
 * must be read from the resources at run time. All ids share the upper 16 bits 0x7f09. For
 * example, 2131296256 is 0x7f090000, entry 0. Entries run from 0 to 0x16 but skip 5 and 6, so one
 * id cannot be computed from another.
 */
public final class IntegerRes {

	// aapt resource value: 0x7f080000
	public static final int abc_config_activityDefaultDur = 2131296256;

	// aapt resource value: 0x7f080001
	public static final int abc_config_activityShortDur = 2131296257;

	// aapt resource value: 0x7f080002
	public static final int app_bar_elevation_anim_duration = 2131296258;

	// aapt resource value: 0x7f080003
	public static final int bottom_sheet_slide_duration = 2131296259;

	// aapt resource value: 0x7f080004
	public static final int cancel_button_image_alpha = 2131296260;

	// aapt resource value: 0x7f080007
	public static final int config_tooltipAnimTime = 2131296263;

	// aapt resource value: 0x7f080008
	public static final int design_snackbar_text_max_lines = 2131296264;

	// aapt resource value: 0x7f080009
	public static final int design_tab_indicator_anim_duration_ms = 2131296265;

	// aapt resource value: 0x7f08000a
	public static final int hide_password_duration = 2131296266;

	// aapt resource value: 0x7f08000b
	public static final int mtrl_badge_max_character_count = 2131296267;

	// aapt resource value: 0x7f08000c
	public static final int mtrl_btn_anim_delay_ms = 2131296268;

	// aapt resource value: 0x7f08000d
	public static final int mtrl_btn_anim_duration_ms = 2131296269;

	// aapt resource value: 0x7f08000e
	public static final int mtrl_calendar_header_orientation = 2131296270;

	// aapt resource value: 0x7f08000f
	public static final int mtrl_calendar_selection_text_lines = 2131296271;

	// aapt resource value: 0x7f080010
	public static final int mtrl_calendar_year_selector_span = 2131296272;

	// aapt resource value: 0x7f080011
	public static final int mtrl_card_anim_delay_ms = 2131296273;

	// aapt resource value: 0x7f080012
	public static final int mtrl_card_anim_duration_ms = 2131296274;

	// aapt resource value: 0x7f080013
	public static final int mtrl_chip_anim_duration = 2131296275;

	// aapt resource value: 0x7f080014
	public static final int mtrl_tab_indicator_anim_duration_ms = 2131296276;

	// aapt resource value: 0x7f080015
	public static final int show_password_duration = 2131296277;

	// aapt resource value: 0x7f080016
	public static final int status_bar_notification_info_maxnum = 2131296278;
}
