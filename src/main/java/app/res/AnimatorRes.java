package app.res;

/**
 * Each field is the int id of an animator resource, not the animator itself, so it must be loaded
 * through the platform's resource lookup. Every id here shares the upper 16 bits 0x7f02, and the
 * low 16 bits are the entry number. For example, 2130837508 is 0x7f020004, entry 4. Since these
 * are static final constants, Java copies the values into every class that reads them, so changing
 * one means recompiling those classes.
 */
public final class AnimatorRes {

	// aapt resource value: 0x7f020004
	public static final int design_appbar_state_list_animator = 2130837508;

	// aapt resource value: 0x7f020005
	public static final int design_fab_hide_motion_spec = 2130837509;

	// aapt resource value: 0x7f020006
	public static final int design_fab_show_motion_spec = 2130837510;

	// aapt resource value: 0x7f020007
	public static final int linear_indeterminate_line1_head_interpolator = 2130837511;

	// aapt resource value: 0x7f020008
	public static final int linear_indeterminate_line1_tail_interpolator = 2130837512;

	// aapt resource value: 0x7f020009
	public static final int linear_indeterminate_line2_head_interpolator = 2130837513;

	// aapt resource value: 0x7f02000a
	public static final int linear_indeterminate_line2_tail_interpolator = 2130837514;

	// aapt resource value: 0x7f02000b
	public static final int mtrl_btn_state_list_anim = 2130837515;

	// aapt resource value: 0x7f02000c
	public static final int mtrl_btn_unelevated_state_list_anim = 2130837516;

	// aapt resource value: 0x7f02000d
	public static final int mtrl_card_state_list_anim = 2130837517;

	// aapt resource value: 0x7f02000e
	public static final int mtrl_chip_state_list_anim = 2130837518;

	// aapt resource value: 0x7f02000f
	public static final int mtrl_extended_fab_change_size_motion_spec = 2130837519;

	// aapt resource value: 0x7f020010
	public static final int mtrl_extended_fab_hide_motion_spec = 2130837520;

	// aapt resource value: 0x7f020011
	public static final int mtrl_extended_fab_show_motion_spec = 2130837521;

	// aapt resource value: 0x7f020012
	public static final int mtrl_extended_fab_state_list_animator = 2130837522;

	// aapt resource value: 0x7f020013
	public static final int mtrl_fab_hide_motion_spec = 2130837523;

	// aapt resource value: 0x7f020014
	public static final int mtrl_fab_show_motion_spec = 2130837524;

	// aapt resource value: 0x7f020015
	public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837525;

	// aapt resource value: 0x7f020016
	public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837526;
}
