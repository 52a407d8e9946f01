/*
 * Keeps a second flat table of named int IDs, one public static field per name, written in decimal
 * where the animator table uses hex; with no methods, callers simply read a field through the
 * class. Every value here lies between 2131230785 (0x7f080041) and 2131231345 (0x7f080271), while
 * the animator table spans 0x7f020000 to 0x7f020022. The two ranges differ in their second byte,
 * so no value in this table equals any animator value, and an int taken from one table never
 * matches an entry of the other.
 */
package app.resources2;

/**
 * Final, so it cannot be extended; it declares no constructor, so the compiler supplies a public
 * no-argument one, but every member is static and is reached through the class name. The fields
 * are not final, so none is a constant expression: javac does not inline them into callers, each
 * read fetches the field's current value at run time, and none can be used as a case label in a
 * switch, which accepts only constants.
 */
public final class DrawableResourceIds {

    /**
     * Fields are listed in strictly ascending value order, so no two share a value. Within a run
     * the value grows by one per field, but gaps break the runs and no field fills them. For
     * example, avd_show_password is 2131230865 and the next field, btn_checkbox_checked_mtrl, is
     * 2131230882, a jump of 17; design_snackbar_background at 2131230930 is followed by
     * ic_arrow_back_black_24 at 2131231019, a jump of 89. An ID therefore cannot be worked out
     * from a field's position, and a new field needs its value written out explicitly.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230785,

    abc_action_bar_item_background_material = 2131230786,

    abc_btn_borderless_material = 2131230787,

    abc_btn_check_material = 2131230788,

    abc_btn_check_material_anim = 2131230789,

    abc_btn_check_to_on_mtrl_000 = 2131230790,

    abc_btn_check_to_on_mtrl_015 = 2131230791,

    abc_btn_colored_material = 2131230792,

    abc_btn_default_mtrl_shape = 2131230793,

    abc_btn_radio_material = 2131230794,

    abc_btn_radio_material_anim = 2131230795,

    abc_btn_radio_to_on_mtrl_000 = 2131230796,

    abc_btn_radio_to_on_mtrl_015 = 2131230797,

    abc_btn_switch_to_on_mtrl_00001 = 2131230798,

    abc_btn_switch_to_on_mtrl_00012 = 2131230799,

    abc_cab_background_internal_bg = 2131230800,

    abc_cab_background_top_material = 2131230801,

    abc_cab_background_top_mtrl_alpha = 2131230802,

    abc_control_background_material = 2131230803,

    abc_dialog_material_background = 2131230804,

    abc_edit_text_material = 2131230805,

    abc_ic_ab_back_material = 2131230806,

    abc_ic_arrow_drop_right_black_24dp = 2131230807,

    abc_ic_clear_material = 2131230808,

    abc_ic_commit_search_api_mtrl_alpha = 2131230809,

    abc_ic_go_search_api_material = 2131230810,

    abc_ic_menu_copy_mtrl_am_alpha = 2131230811,

    abc_ic_menu_cut_mtrl_alpha = 2131230812,

    abc_ic_menu_overflow_material = 2131230813,

    abc_ic_menu_paste_mtrl_am_alpha = 2131230814,

    abc_ic_menu_selectall_mtrl_alpha = 2131230815,

    abc_ic_menu_share_mtrl_alpha = 2131230816,

    abc_ic_search_api_material = 2131230817,

    abc_ic_voice_search_api_material = 2131230818,

    abc_item_background_holo_dark = 2131230819,

    abc_item_background_holo_light = 2131230820,

    abc_list_divider_material = 2131230821,

    abc_list_divider_mtrl_alpha = 2131230822,

    abc_list_focused_holo = 2131230823,

    abc_list_longpressed_holo = 2131230824,

    abc_list_pressed_holo_dark = 2131230825,

    abc_list_pressed_holo_light = 2131230826,

    abc_list_selector_background_transition_holo_dark = 2131230827,

    abc_list_selector_background_transition_holo_light = 2131230828,

    abc_list_selector_disabled_holo_dark = 2131230829,

    abc_list_selector_disabled_holo_light = 2131230830,

    abc_list_selector_holo_dark = 2131230831,

    abc_list_selector_holo_light = 2131230832,

    abc_menu_hardkey_panel_mtrl_mult = 2131230833,

    abc_popup_background_mtrl_mult = 2131230834,

    abc_ratingbar_indicator_material = 2131230835,

    abc_ratingbar_material = 2131230836,

    abc_ratingbar_small_material = 2131230837,

    abc_scrubber_control_off_mtrl_alpha = 2131230838,

    abc_scrubber_control_to_pressed_mtrl_000 = 2131230839,

    abc_scrubber_control_to_pressed_mtrl_005 = 2131230840,

    abc_scrubber_primary_mtrl_alpha = 2131230841,

    abc_scrubber_track_mtrl_alpha = 2131230842,

    abc_seekbar_thumb_material = 2131230843,

    abc_seekbar_tick_mark_material = 2131230844,

    abc_seekbar_track_material = 2131230845,

    abc_spinner_mtrl_am_alpha = 2131230846,

    abc_spinner_textfield_background_material = 2131230847,

    abc_star_black_48dp = 2131230848,

    abc_star_half_black_48dp = 2131230849,

    abc_switch_thumb_material = 2131230850,

    abc_switch_track_mtrl_alpha = 2131230851,

    abc_tab_indicator_material = 2131230852,

    abc_tab_indicator_mtrl_alpha = 2131230853,

    abc_text_cursor_material = 2131230854,

    abc_text_select_handle_left_mtrl = 2131230855,

    abc_text_select_handle_middle_mtrl = 2131230856,

    abc_text_select_handle_right_mtrl = 2131230857,

    abc_textfield_activated_mtrl_alpha = 2131230858,

    abc_textfield_default_mtrl_alpha = 2131230859,

    abc_textfield_search_activated_mtrl_alpha = 2131230860,

    abc_textfield_search_default_mtrl_alpha = 2131230861,

    abc_textfield_search_material = 2131230862,

    abc_vector_test = 2131230863,

    avd_hide_password = 2131230864,

    avd_show_password = 2131230865,

    btn_checkbox_checked_mtrl = 2131230882,

    btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883,

    btn_checkbox_unchecked_mtrl = 2131230884,

    btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885,

    btn_radio_off_mtrl = 2131230886,

    btn_radio_off_to_on_mtrl_animation = 2131230887,

    btn_radio_on_mtrl = 2131230888,

    btn_radio_on_to_off_mtrl_animation = 2131230889,

    design_fab_background = 2131230926,

    design_ic_visibility = 2131230927,

    design_ic_visibility_off = 2131230928,

    design_password_eye = 2131230929,

    design_snackbar_background = 2131230930,

    ic_arrow_back_black_24 = 2131231019,

    ic_call_answer = 2131231021,

    ic_call_answer_low = 2131231022,

    ic_call_answer_video = 2131231023,

    ic_call_answer_video_low = 2131231024,

    ic_call_decline = 2131231025,

    ic_call_decline_low = 2131231026,

    ic_clear_black_24 = 2131231027,

    ic_clock_black_24dp = 2131231028,

    ic_keyboard_black_24dp = 2131231036,

    ic_m3_chip_check = 2131231039,

    ic_m3_chip_checked_circle = 2131231040,

    ic_m3_chip_close = 2131231041,

    ic_mtrl_checked_circle = 2131231045,

    ic_mtrl_chip_checked_black = 2131231046,

    ic_mtrl_chip_checked_circle = 2131231047,

    ic_mtrl_chip_close_circle = 2131231048,

    ic_search_black_24 = 2131231054,

    indeterminate_static = 2131231063,

    m3_avd_hide_password = 2131231173,

    m3_avd_show_password = 2131231174,

    m3_bottom_sheet_drag_handle = 2131231175,

    m3_password_eye = 2131231176,

    m3_popupmenu_background_overlay = 2131231177,

    m3_radiobutton_ripple = 2131231178,

    m3_selection_control_ripple = 2131231179,

    m3_tabs_background = 2131231180,

    m3_tabs_line_indicator = 2131231181,

    m3_tabs_rounded_line_indicator = 2131231182,

    m3_tabs_transparent_background = 2131231183,

    material_cursor_drawable = 2131231184,

    material_ic_calendar_black_24dp = 2131231185,

    material_ic_clear_black_24dp = 2131231186,

    material_ic_edit_black_24dp = 2131231187,

    material_ic_keyboard_arrow_left_black_24dp = 2131231188,

    material_ic_keyboard_arrow_next_black_24dp = 2131231189,

    material_ic_keyboard_arrow_previous_black_24dp = 2131231190,

    material_ic_keyboard_arrow_right_black_24dp = 2131231191,

    material_ic_menu_arrow_down_black_24dp = 2131231192,

    material_ic_menu_arrow_up_black_24dp = 2131231193,

    mtrl_bottomsheet_drag_handle = 2131231194,

    mtrl_checkbox_button = 2131231195,

    mtrl_checkbox_button_checked_unchecked = 2131231196,

    mtrl_checkbox_button_icon = 2131231197,

    mtrl_checkbox_button_icon_checked_indeterminate = 2131231198,

    mtrl_checkbox_button_icon_checked_unchecked = 2131231199,

    mtrl_checkbox_button_icon_indeterminate_checked = 2131231200,

    mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231201,

    mtrl_checkbox_button_icon_unchecked_checked = 2131231202,

    mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231203,

    mtrl_checkbox_button_unchecked_checked = 2131231204,

    mtrl_dialog_background = 2131231205,

    mtrl_dropdown_arrow = 2131231206,

    mtrl_ic_arrow_drop_down = 2131231207,

    mtrl_ic_arrow_drop_up = 2131231208,

    mtrl_ic_cancel = 2131231209,

    mtrl_ic_check_mark = 2131231210,

    mtrl_ic_checkbox_checked = 2131231211,

    mtrl_ic_checkbox_unchecked = 2131231212,

    mtrl_ic_error = 2131231213,

    mtrl_ic_indeterminate = 2131231214,

    mtrl_navigation_bar_item_background = 2131231215,

    mtrl_popupmenu_background = 2131231216,

    mtrl_popupmenu_background_overlay = 2131231217,

    mtrl_switch_thumb = 2131231218,

    mtrl_switch_thumb_checked = 2131231219,

    mtrl_switch_thumb_checked_pressed = 2131231220,

    mtrl_switch_thumb_checked_unchecked = 2131231221,

    mtrl_switch_thumb_pressed = 2131231222,

    mtrl_switch_thumb_pressed_checked = 2131231223,

    mtrl_switch_thumb_pressed_unchecked = 2131231224,

    mtrl_switch_thumb_unchecked = 2131231225,

    mtrl_switch_thumb_unchecked_checked = 2131231226,

    mtrl_switch_thumb_unchecked_pressed = 2131231227,

    mtrl_switch_track = 2131231228,

    mtrl_switch_track_decoration = 2131231229,

    mtrl_tabs_default_indicator = 2131231230,

    navigation_empty_icon = 2131231231,

    notification_action_background = 2131231233,

    notification_bg = 2131231234,

    notification_bg_low = 2131231235,

    notification_bg_low_normal = 2131231236,

    notification_bg_low_pressed = 2131231237,

    notification_bg_normal = 2131231238,

    notification_bg_normal_pressed = 2131231239,

    notification_icon_background = 2131231240,

    notification_oversize_large_icon_bg = 2131231241,

    notification_template_icon_bg = 2131231242,

    notification_template_icon_low_bg = 2131231243,

    notification_tile_bg = 2131231244,

    notify_panel_notification_icon_bg = 2131231245,

    test_level_drawable = 2131231343,

    tooltip_frame_dark = 2131231344,

    tooltip_frame_light = 2131231345;
}
