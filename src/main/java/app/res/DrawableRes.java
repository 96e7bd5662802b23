package app.res;

public final class DrawableRes {

	// aapt resource value: 0x7f050006
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

	// aapt resource value: 0x7f050007
	public static final int abc_action_bar_item_background_material = 2131165191;

	// aapt resource value: 0x7f050008
	public static final int abc_btn_borderless_material = 2131165192;

	// aapt resource value: 0x7f050009
	public static final int abc_btn_check_material = 2131165193;

	// aapt resource value: 0x7f05000a
	public static final int abc_btn_check_material_anim = 2131165194;

	// aapt resource value: 0x7f05000b
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

	// aapt resource value: 0x7f05000c
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

	// aapt resource value: 0x7f05000d
	public static final int abc_btn_colored_material = 2131165197;

	// aapt resource value: 0x7f05000e
	public static final int abc_btn_default_mtrl_shape = 2131165198;

	// aapt resource value: 0x7f05000f
	public static final int abc_btn_radio_material = 2131165199;

	// aapt resource value: 0x7f050010
	public static final int abc_btn_radio_material_anim = 2131165200;

	// aapt resource value: 0x7f050011
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

	// aapt resource value: 0x7f050012
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

	// aapt resource value: 0x7f050013
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

	// aapt resource value: 0x7f050014
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

	// aapt resource value: 0x7f050015
	public static final int abc_cab_background_internal_bg = 2131165205;

	// aapt resource value: 0x7f050016
	public static final int abc_cab_background_top_material = 2131165206;

	// aapt resource value: 0x7f050017
	public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

	// aapt resource value: 0x7f050018
	public static final int abc_control_background_material = 2131165208;

	// aapt resource value: 0x7f050019
	public static final int abc_dialog_material_background = 2131165209;

	// aapt resource value: 0x7f05001a
	public static final int abc_edit_text_material = 2131165210;

	// aapt resource value: 0x7f05001b
	public static final int abc_ic_ab_back_material = 2131165211;

	// aapt resource value: 0x7f05001c
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

	// aapt resource value: 0x7f05001d
	public static final int abc_ic_clear_material = 2131165213;

	// aapt resource value: 0x7f05001e
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

	// aapt resource value: 0x7f05001f
	public static final int abc_ic_go_search_api_material = 2131165215;

	// aapt resource value: 0x7f050020
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

	// aapt resource value: 0x7f050021
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

	// aapt resource value: 0x7f050022
	public static final int abc_ic_menu_overflow_material = 2131165218;

	// aapt resource value: 0x7f050023
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

	// aapt resource value: 0x7f050024
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

	// aapt resource value: 0x7f050025
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

	// aapt resource value: 0x7f050026
	public static final int abc_ic_search_api_material = 2131165222;

	// aapt resource value: 0x7f050027
	public static final int abc_ic_star_black_16dp = 2131165223;

	// aapt resource value: 0x7f050028
	public static final int abc_ic_star_black_36dp = 2131165224;

	// aapt resource value: 0x7f050029
	public static final int abc_ic_star_black_48dp = 2131165225;

	// aapt resource value: 0x7f05002a
	public static final int abc_ic_star_half_black_16dp = 2131165226;

	// aapt resource value: 0x7f05002b
	public static final int abc_ic_star_half_black_36dp = 2131165227;

	// aapt resource value: 0x7f05002c
	public static final int abc_ic_star_half_black_48dp = 2131165228;

	// aapt resource value: 0x7f05002d
	public static final int abc_ic_voice_search_api_material = 2131165229;

	// aapt resource value: 0x7f05002e
	public static final int abc_item_background_holo_dark = 2131165230;

	// aapt resource value: 0x7f05002f
	public static final int abc_item_background_holo_light = 2131165231;

	// aapt resource value: 0x7f050030
	public static final int abc_list_divider_material = 2131165232;

	// aapt resource value: 0x7f050031
	public static final int abc_list_divider_mtrl_alpha = 2131165233;

	// aapt resource value: 0x7f050032
	public static final int abc_list_focused_holo = 2131165234;

	// aapt resource value: 0x7f050033
	public static final int abc_list_longpressed_holo = 2131165235;

	// aapt resource value: 0x7f050034
	public static final int abc_list_pressed_holo_dark = 2131165236;

	// aapt resource value: 0x7f050035
	public static final int abc_list_pressed_holo_light = 2131165237;

	// aapt resource value: 0x7f050036
	public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

	// aapt resource value: 0x7f050037
	public static final int abc_list_selector_background_transition_holo_light = 2131165239;

	// aapt resource value: 0x7f050038
	public static final int abc_list_selector_disabled_holo_dark = 2131165240;

	// aapt resource value: 0x7f050039
	public static final int abc_list_selector_disabled_holo_light = 2131165241;

	// aapt resource value: 0x7f05003a
	public static final int abc_list_selector_holo_dark = 2131165242;

	// aapt resource value: 0x7f05003b
	public static final int abc_list_selector_holo_light = 2131165243;

	// aapt resource value: 0x7f05003c
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

	// aapt resource value: 0x7f05003d
	public static final int abc_popup_background_mtrl_mult = 2131165245;

	// aapt resource value: 0x7f05003e
	public static final int abc_ratingbar_indicator_material = 2131165246;

	// aapt resource value: 0x7f05003f
	public static final int abc_ratingbar_material = 2131165247;

	// aapt resource value: 0x7f050040
	public static final int abc_ratingbar_small_material = 2131165248;

	// aapt resource value: 0x7f050041
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

	// aapt resource value: 0x7f050042
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

	// aapt resource value: 0x7f050043
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

	// aapt resource value: 0x7f050044
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

	// aapt resource value: 0x7f050045
	public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

	// aapt resource value: 0x7f050046
	public static final int abc_seekbar_thumb_material = 2131165254;

	// aapt resource value: 0x7f050047
	public static final int abc_seekbar_tick_mark_material = 2131165255;

	// aapt resource value: 0x7f050048
	public static final int abc_seekbar_track_material = 2131165256;

	// aapt resource value: 0x7f050049
	public static final int abc_spinner_mtrl_am_alpha = 2131165257;

	// aapt resource value: 0x7f05004a
	public static final int abc_spinner_textfield_background_material = 2131165258;

	// aapt resource value: 0x7f05004b
	public static final int abc_switch_thumb_material = 2131165259;

	// aapt resource value: 0x7f05004c
	public static final int abc_switch_track_mtrl_alpha = 2131165260;

	// aapt resource value: 0x7f05004d
	public static final int abc_tab_indicator_material = 2131165261;

	// aapt resource value: 0x7f05004e
	public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

	// aapt resource value: 0x7f05004f
	public static final int abc_text_cursor_material = 2131165263;

	// aapt resource value: 0x7f050050
	public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

	// aapt resource value: 0x7f050051
	public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

	// aapt resource value: 0x7f050052
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

	// aapt resource value: 0x7f050053
	public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

	// aapt resource value: 0x7f050054
	public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

	// aapt resource value: 0x7f050055
	public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

	// aapt resource value: 0x7f050056
	public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

	// aapt resource value: 0x7f050057
	public static final int abc_textfield_default_mtrl_alpha = 2131165271;

	// aapt resource value: 0x7f050058
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

	// aapt resource value: 0x7f050059
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

	// aapt resource value: 0x7f05005a
	public static final int abc_textfield_search_material = 2131165274;

	// aapt resource value: 0x7f05005b
	public static final int abc_vector_test = 2131165275;

	// aapt resource value: 0x7f05005f
	public static final int avd_hide_password = 2131165279;

	// aapt resource value: 0x7f050060
	public static final int avd_show_password = 2131165280;

	// aapt resource value: 0x7f050061
	public static final int btn_checkbox_checked_mtrl = 2131165281;

	// aapt resource value: 0x7f050062
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165282;

	// aapt resource value: 0x7f050063
	public static final int btn_checkbox_unchecked_mtrl = 2131165283;

	// aapt resource value: 0x7f050064
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165284;

	// aapt resource value: 0x7f050065
	public static final int btn_radio_off_mtrl = 2131165285;

	// aapt resource value: 0x7f050066
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165286;

	// aapt resource value: 0x7f050067
	public static final int btn_radio_on_mtrl = 2131165287;

	// aapt resource value: 0x7f050068
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165288;

	// aapt resource value: 0x7f05006e
	public static final int design_bottom_navigation_item_background = 2131165294;

	// aapt resource value: 0x7f05006f
	public static final int design_fab_background = 2131165295;

	// aapt resource value: 0x7f050070
	public static final int design_ic_visibility = 2131165296;

	// aapt resource value: 0x7f050071
	public static final int design_ic_visibility_off = 2131165297;

	// aapt resource value: 0x7f050072
	public static final int design_password_eye = 2131165298;

	// aapt resource value: 0x7f050073
	public static final int design_snackbar_background = 2131165299;

	// aapt resource value: 0x7f050075
	public static final int ic_clock_black_24dp = 2131165301;

	// aapt resource value: 0x7f050076
	public static final int ic_keyboard_black_24dp = 2131165302;

	// aapt resource value: 0x7f050077
	public static final int ic_mtrl_checked_circle = 2131165303;

	// aapt resource value: 0x7f050078
	public static final int ic_mtrl_chip_checked_black = 2131165304;

	// aapt resource value: 0x7f050079
	public static final int ic_mtrl_chip_checked_circle = 2131165305;

	// aapt resource value: 0x7f05007a
	public static final int ic_mtrl_chip_close_circle = 2131165306;

	// aapt resource value: 0x7f05007c
	public static final int material_ic_calendar_black_24dp = 2131165308;

	// aapt resource value: 0x7f05007d
	public static final int material_ic_clear_black_24dp = 2131165309;

	// aapt resource value: 0x7f05007e
	public static final int material_ic_edit_black_24dp = 2131165310;

	// aapt resource value: 0x7f05007f
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165311;

	// aapt resource value: 0x7f050080
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165312;

	// aapt resource value: 0x7f050081
	public static final int material_ic_menu_arrow_down_black_24dp = 2131165313;

	// aapt resource value: 0x7f050082
	public static final int material_ic_menu_arrow_up_black_24dp = 2131165314;

	// aapt resource value: 0x7f050088
	public static final int mtrl_dialog_background = 2131165320;

	// aapt resource value: 0x7f050089
	public static final int mtrl_dropdown_arrow = 2131165321;

	// aapt resource value: 0x7f05008a
	public static final int mtrl_ic_arrow_drop_down = 2131165322;

	// aapt resource value: 0x7f05008b
	public static final int mtrl_ic_arrow_drop_up = 2131165323;

	// aapt resource value: 0x7f05008c
	public static final int mtrl_ic_cancel = 2131165324;

	// aapt resource value: 0x7f05008d
	public static final int mtrl_ic_error = 2131165325;

	// aapt resource value: 0x7f05008e
	public static final int mtrl_popupmenu_background = 2131165326;

	// aapt resource value: 0x7f05008f
	public static final int mtrl_popupmenu_background_dark = 2131165327;

	// aapt resource value: 0x7f050090
	public static final int mtrl_tabs_default_indicator = 2131165328;

	// aapt resource value: 0x7f050091
	public static final int navigation_empty_icon = 2131165329;

	// aapt resource value: 0x7f050092
	public static final int notification_action_background = 2131165330;

	// aapt resource value: 0x7f050093
	public static final int notification_bg = 2131165331;

	// aapt resource value: 0x7f050094
	public static final int notification_bg_low = 2131165332;

	// aapt resource value: 0x7f050095
	public static final int notification_bg_low_normal = 2131165333;

	// aapt resource value: 0x7f050096
	public static final int notification_bg_low_pressed = 2131165334;

	// aapt resource value: 0x7f050097
	public static final int notification_bg_normal = 2131165335;

	// aapt resource value: 0x7f050098
	public static final int notification_bg_normal_pressed = 2131165336;

	// aapt resource value: 0x7f050099
	public static final int notification_icon_background = 2131165337;

	// aapt resource value: 0x7f05009a
	public static final int notification_template_icon_bg = 2131165338;

	// aapt resource value: 0x7f05009b
	public static final int notification_template_icon_low_bg = 2131165339;

	// aapt resource value: 0x7f05009c
	public static final int notification_tile_bg = 2131165340;

	// aapt resource value: 0x7f05009d
	public static final int notify_panel_notification_icon_bg = 2131165341;

	// aapt resource value: 0x7f05009f
	public static final int test_custom_background = 2131165343;

	// aapt resource value: 0x7f0500a0
	public static final int tooltip_frame_dark = 2131165344;

	// aapt resource value: 0x7f0500a1
	public static final int tooltip_frame_light = 2131165345;
}
