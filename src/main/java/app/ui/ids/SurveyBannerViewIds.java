/*
 * Groups public static int identifiers for the survey banner views. The fields are not final, so
 * any code that can see them can reassign them.
 */
package app.ui.ids;

public final class SurveyBannerViewIds {
    public static int view_banner_card = 2131364589;
    public static int view_custom_survey_banner_button = 2131364609;
    public static int view_custom_survey_banner_close = 2131364610;
    public static int view_custom_survey_banner_container = 2131364611;
    public static int view_custom_survey_banner_image = 2131364612;
    public static int view_custom_survey_banner_subtitle = 2131364613;
    public static int view_custom_survey_banner_title = 2131364614;
}
