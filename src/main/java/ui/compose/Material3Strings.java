/*
 * Exposes Material 3 component string resources as public static int fields, each copied from
 * R.string when the class is initialised. The values are resource ids to look up through Android
 * resources, not the text itself. The fields are not final, so an assignment elsewhere would
 * change the id every later reader sees.
 */
package ui.compose;

import androidx.compose.material3.R;

public final class Material3Strings {
    /**
     * Bottom sheet ids, five in all, from collapse through pane title.
     */
    public static int m3c_bottom_sheet_collapse_description = R.string.m3c_bottom_sheet_collapse_description;
    public static int m3c_bottom_sheet_dismiss_description = R.string.m3c_bottom_sheet_dismiss_description;
    public static int m3c_bottom_sheet_drag_handle_description = R.string.m3c_bottom_sheet_drag_handle_description;
    public static int m3c_bottom_sheet_expand_description = R.string.m3c_bottom_sheet_expand_description;
    public static int m3c_bottom_sheet_pane_title = R.string.m3c_bottom_sheet_pane_title;
    /**
     * Date input ids follow, with three separate invalid-input entries rather than one shared
     * message.
     */
    public static int m3c_date_input_headline = R.string.m3c_date_input_headline;
    public static int m3c_date_input_headline_description = R.string.m3c_date_input_headline_description;
    public static int m3c_date_input_invalid_for_pattern = R.string.m3c_date_input_invalid_for_pattern;
    public static int m3c_date_input_invalid_not_allowed = R.string.m3c_date_input_invalid_not_allowed;
    public static int m3c_date_input_invalid_year_range = R.string.m3c_date_input_invalid_year_range;
    public static int m3c_date_input_label = R.string.m3c_date_input_label;
    public static int m3c_date_input_no_input_description = R.string.m3c_date_input_no_input_description;
    public static int m3c_date_input_title = R.string.m3c_date_input_title;
    /**
     * Date picker ids follow: month and year navigation, mode switches and selection descriptions
     * each have their own entry.
     */
    public static int m3c_date_picker_headline = R.string.m3c_date_picker_headline;
    public static int m3c_date_picker_headline_description = R.string.m3c_date_picker_headline_description;
    public static int m3c_date_picker_navigate_to_year_description = R.string.m3c_date_picker_navigate_to_year_description;
    public static int m3c_date_picker_no_selection_description = R.string.m3c_date_picker_no_selection_description;
    public static int m3c_date_picker_scroll_to_earlier_years = R.string.m3c_date_picker_scroll_to_earlier_years;
    public static int m3c_date_picker_scroll_to_later_years = R.string.m3c_date_picker_scroll_to_later_years;
    public static int m3c_date_picker_switch_to_calendar_mode = R.string.m3c_date_picker_switch_to_calendar_mode;
    public static int m3c_date_picker_switch_to_day_selection = R.string.m3c_date_picker_switch_to_day_selection;
    public static int m3c_date_picker_switch_to_input_mode = R.string.m3c_date_picker_switch_to_input_mode;
    public static int m3c_date_picker_switch_to_next_month = R.string.m3c_date_picker_switch_to_next_month;
    public static int m3c_date_picker_switch_to_previous_month = R.string.m3c_date_picker_switch_to_previous_month;
    public static int m3c_date_picker_switch_to_year_selection = R.string.m3c_date_picker_switch_to_year_selection;
    public static int m3c_date_picker_title = R.string.m3c_date_picker_title;
    public static int m3c_date_picker_today_description = R.string.m3c_date_picker_today_description;
    public static int m3c_date_picker_year_picker_pane_title = R.string.m3c_date_picker_year_picker_pane_title;
    /**
     * Date range ids cover both the input and the picker forms, with separate start and end
     * headlines.
     */
    public static int m3c_date_range_input_invalid_range_input = R.string.m3c_date_range_input_invalid_range_input;
    public static int m3c_date_range_input_title = R.string.m3c_date_range_input_title;
    public static int m3c_date_range_picker_day_in_range = R.string.m3c_date_range_picker_day_in_range;
    public static int m3c_date_range_picker_end_headline = R.string.m3c_date_range_picker_end_headline;
    public static int m3c_date_range_picker_scroll_to_next_month = R.string.m3c_date_range_picker_scroll_to_next_month;
    public static int m3c_date_range_picker_scroll_to_previous_month = R.string.m3c_date_range_picker_scroll_to_previous_month;
    public static int m3c_date_range_picker_start_headline = R.string.m3c_date_range_picker_start_headline;
    public static int m3c_date_range_picker_title = R.string.m3c_date_range_picker_title;
    /**
     * Single ids follow for dialog, dropdown state, search, snackbar dismiss and suggestions.
     */
    public static int m3c_dialog = R.string.m3c_dialog;
    public static int m3c_dropdown_menu_collapsed = R.string.m3c_dropdown_menu_collapsed;
    public static int m3c_dropdown_menu_expanded = R.string.m3c_dropdown_menu_expanded;
    public static int m3c_search_bar_search = R.string.m3c_search_bar_search;
    public static int m3c_snackbar_dismiss = R.string.m3c_snackbar_dismiss;
    public static int m3c_suggestions_available = R.string.m3c_suggestions_available;
    /**
     * Time picker ids follow, with separate am and pm entries and distinct hour suffixes for the
     * plain and 24h forms.
     */
    public static int m3c_time_picker_am = R.string.m3c_time_picker_am;
    public static int m3c_time_picker_hour = R.string.m3c_time_picker_hour;
    public static int m3c_time_picker_hour_24h_suffix = R.string.m3c_time_picker_hour_24h_suffix;
    public static int m3c_time_picker_hour_selection = R.string.m3c_time_picker_hour_selection;
    public static int m3c_time_picker_hour_suffix = R.string.m3c_time_picker_hour_suffix;
    public static int m3c_time_picker_hour_text_field = R.string.m3c_time_picker_hour_text_field;
    public static int m3c_time_picker_minute = R.string.m3c_time_picker_minute;
    public static int m3c_time_picker_minute_selection = R.string.m3c_time_picker_minute_selection;
    public static int m3c_time_picker_minute_suffix = R.string.m3c_time_picker_minute_suffix;
    public static int m3c_time_picker_minute_text_field = R.string.m3c_time_picker_minute_text_field;
    public static int m3c_time_picker_period_toggle_description = R.string.m3c_time_picker_period_toggle_description;
    public static int m3c_time_picker_pm = R.string.m3c_time_picker_pm;
    /**
     * Tooltip ids close the table.
     */
    public static int m3c_tooltip_long_press_label = R.string.m3c_tooltip_long_press_label;
    public static int m3c_tooltip_pane_description = R.string.m3c_tooltip_pane_description;
}
