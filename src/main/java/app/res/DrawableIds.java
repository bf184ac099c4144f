/*
 * Declares named integer identifiers as public static fields on an abstract holder class, and
 * other code reads them by field name rather than by number. The values rise strictly from the
 * first field to the last, so every field holds a distinct number. The sequence has gaps, so a
 * value cannot be worked out from its neighbour or from its position in the list. Because the
 * fields are static, all readers in the process share one copy, and because none is final, an
 * assignment to any field changes what every later read returns.
 */
package app.res;

/**
 * Being abstract, the class cannot be instantiated with new, though a subclass still could be;
 * nothing here needs an instance, since every member is static. No field is final, so none is a
 * compile-time constant: the compiler does not copy the numbers into callers, reads happen at run
 * time, and the fields cannot serve as case labels in a switch.
 */
public abstract class DrawableIds {
    /**
     * The first value, 2131230880, starts a run that climbs by exactly one per field through
     * avd_show_password at 2131230960, giving 81 consecutive values for the 81 fields in that
     * stretch.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230880;
    public static int abc_action_bar_item_background_material = 2131230881;
    public static int abc_btn_borderless_material = 2131230882;
    public static int abc_btn_check_material = 2131230883;
    public static int abc_btn_check_material_anim = 2131230884;
    /**
     * The numeric suffixes in these names do not match the values. _000 maps to 2131230885 and
     * _015 to 2131230886, one apart rather than fifteen.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230885;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230886;
    public static int abc_btn_colored_material = 2131230887;
    public static int abc_btn_default_mtrl_shape = 2131230888;
    public static int abc_btn_radio_material = 2131230889;
    public static int abc_btn_radio_material_anim = 2131230890;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230891;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230892;
    /**
     * Likewise 00001 and 00012 map to the adjacent values 2131230893 and 2131230894.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230893;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230894;
    public static int abc_cab_background_internal_bg = 2131230895;
    public static int abc_cab_background_top_material = 2131230896;
    public static int abc_cab_background_top_mtrl_alpha = 2131230897;
    public static int abc_control_background_material = 2131230898;
    public static int abc_dialog_material_background = 2131230899;
    public static int abc_edit_text_material = 2131230900;
    public static int abc_ic_ab_back_material = 2131230901;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230902;
    public static int abc_ic_clear_material = 2131230903;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230904;
    public static int abc_ic_go_search_api_material = 2131230905;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230906;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230907;
    public static int abc_ic_menu_overflow_material = 2131230908;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230909;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230910;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230911;
    public static int abc_ic_search_api_material = 2131230912;
    public static int abc_ic_voice_search_api_material = 2131230913;
    public static int abc_item_background_holo_dark = 2131230914;
    public static int abc_item_background_holo_light = 2131230915;
    public static int abc_list_divider_material = 2131230916;
    public static int abc_list_divider_mtrl_alpha = 2131230917;
    public static int abc_list_focused_holo = 2131230918;
    public static int abc_list_longpressed_holo = 2131230919;
    public static int abc_list_pressed_holo_dark = 2131230920;
    public static int abc_list_pressed_holo_light = 2131230921;
    public static int abc_list_selector_background_transition_holo_dark = 2131230922;
    public static int abc_list_selector_background_transition_holo_light = 2131230923;
    public static int abc_list_selector_disabled_holo_dark = 2131230924;
    public static int abc_list_selector_disabled_holo_light = 2131230925;
    public static int abc_list_selector_holo_dark = 2131230926;
    public static int abc_list_selector_holo_light = 2131230927;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230928;
    public static int abc_popup_background_mtrl_mult = 2131230929;
    public static int abc_ratingbar_indicator_material = 2131230930;
    public static int abc_ratingbar_material = 2131230931;
    public static int abc_ratingbar_small_material = 2131230932;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230933;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230934;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230935;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230936;
    public static int abc_scrubber_track_mtrl_alpha = 2131230937;
    public static int abc_seekbar_thumb_material = 2131230938;
    public static int abc_seekbar_tick_mark_material = 2131230939;
    public static int abc_seekbar_track_material = 2131230940;
    public static int abc_spinner_mtrl_am_alpha = 2131230941;
    public static int abc_spinner_textfield_background_material = 2131230942;
    public static int abc_star_black_48dp = 2131230943;
    public static int abc_star_half_black_48dp = 2131230944;
    public static int abc_switch_thumb_material = 2131230945;
    public static int abc_switch_track_mtrl_alpha = 2131230946;
    public static int abc_tab_indicator_material = 2131230947;
    public static int abc_tab_indicator_mtrl_alpha = 2131230948;
    public static int abc_text_cursor_material = 2131230949;
    public static int abc_text_select_handle_left_mtrl = 2131230950;
    public static int abc_text_select_handle_middle_mtrl = 2131230951;
    public static int abc_text_select_handle_right_mtrl = 2131230952;
    public static int abc_textfield_activated_mtrl_alpha = 2131230953;
    public static int abc_textfield_default_mtrl_alpha = 2131230954;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230955;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230956;
    public static int abc_textfield_search_material = 2131230957;
    public static int abc_vector_test = 2131230958;
    public static int avd_hide_password = 2131230959;
    public static int avd_show_password = 2131230960;
    /**
     * The first break in the sequence comes here. The value jumps from 2131230960 on the line
     * above to 2131230968, a step of eight, so code must not step through these ids by adding one.
     */
    public static int placeholderImageA = 2131230968;
    /**
     * A new run begins at 2131230972, four above the previous field, and continues one by one to
     * 2131230979 for the eight checkbox and radio entries.
     */
    public static int btn_checkbox_checked_mtrl = 2131230972;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230973;
    public static int btn_checkbox_unchecked_mtrl = 2131230974;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230975;
    public static int btn_radio_off_mtrl = 2131230976;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230977;
    public static int btn_radio_on_mtrl = 2131230978;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230979;
    /**
     * The step from 2131230979 to 2131230984 is five, another break between runs.
     */
    public static int design_fab_background = 2131230984;
    public static int design_ic_visibility = 2131230985;
    public static int design_ic_visibility_off = 2131230986;
    public static int design_password_eye = 2131230987;
    public static int design_snackbar_background = 2131230988;
    /**
     * The value 2131230991 sits three above the field before it and nineteen below
     * ic_clock_black_24dp, so it stands alone between two gaps.
     */
    public static int placeholderImageB = 2131230991;
    public static int ic_clock_black_24dp = 2131231010;
    public static int ic_keyboard_black_24dp = 2131231024;
    public static int ic_launcher_e = 2131231026;
    public static int ic_mtrl_checked_circle = 2131231034;
    public static int ic_mtrl_chip_checked_black = 2131231035;
    public static int ic_mtrl_chip_checked_circle = 2131231036;
    public static int ic_mtrl_chip_close_circle = 2131231037;
    /**
     * Here the step from 2131231037 to 2131231069 is thirty-two, one of the larger jumps in the
     * sequence.
     */
    public static int icon_e = 2131231069;
    public static int placeholderImageC = 2131231071;
    /**
     * Ten consecutive values, 2131231116 to 2131231125, cover this block of material entries.
     */
    public static int material_cursor_drawable = 2131231116;
    public static int material_ic_calendar_black_24dp = 2131231117;
    public static int material_ic_clear_black_24dp = 2131231118;
    public static int material_ic_edit_black_24dp = 2131231119;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231120;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231121;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231122;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231123;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231124;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231125;
    public static int mtrl_dialog_background = 2131231141;
    public static int mtrl_dropdown_arrow = 2131231142;
    public static int mtrl_ic_arrow_drop_down = 2131231143;
    public static int mtrl_ic_arrow_drop_up = 2131231144;
    public static int mtrl_ic_cancel = 2131231145;
    /**
     * The step from 2131231145 to 2131231149 is four; the values remain ascending, only not
     * contiguous.
     */
    public static int mtrl_ic_error = 2131231149;
    public static int mtrl_navigation_bar_item_background = 2131231151;
    public static int mtrl_popupmenu_background = 2131231152;
    public static int mtrl_tabs_default_indicator = 2131231166;
    public static int navigation_empty_icon = 2131231167;
    public static int notification_action_background = 2131231168;
    public static int notification_bg = 2131231169;
    public static int notification_bg_low = 2131231170;
    public static int notification_bg_low_normal = 2131231171;
    public static int notification_bg_low_pressed = 2131231172;
    public static int notification_bg_normal = 2131231173;
    public static int notification_bg_normal_pressed = 2131231174;
    public static int notification_icon_background = 2131231175;
    /**
     * The run that began at 2131231166 skips 2131231176 here, continuing at 2131231177.
     */
    public static int notification_template_icon_bg = 2131231177;
    public static int notification_template_icon_low_bg = 2131231178;
    public static int notification_tile_bg = 2131231179;
    public static int notify_panel_notification_icon_bg = 2131231180;
    /**
     * The largest jump in the sequence comes here. It climbs 130, from 2131231180 to 2131231310.
     */
    public static int placeholderImageD = 2131231310;
    public static int shape_publish_success = 2131231343;
    /**
     * The values climb by one from 2131231360 through 2131231364 across the last five fields. The
     * tooltipIcon fields share that run with the two tooltip_frame fields, which fall between them
     * in value order as well as in line order.
     */
    public static int tooltipIconA = 2131231360;
    public static int tooltip_frame_dark = 2131231361;
    public static int tooltip_frame_light = 2131231362;
    public static int tooltipIconB = 2131231363;
    /**
     * This last field holds the largest value in the class, 2131231364, so the upper bound of the
     * set can be read here.
     */
    public static int tooltipIconC = 2131231364;
}
