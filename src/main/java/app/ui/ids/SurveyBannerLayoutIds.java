/*
 * Exposes one public, non-final static int identifier for the survey banner card layout.
 */
package app.ui.ids;

public final class SurveyBannerLayoutIds {
    public static int view_custom_survey_banner_card = 2131558900;
}
