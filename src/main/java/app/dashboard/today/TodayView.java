/*
 * Display operations for the today dashboard: loading and refresh indicators, empty and error
 * states, survey-banner items, a full state and a title.
 */
package app.dashboard.today;

import survey.banner.CustomSurveyBannerData;

public interface TodayView {
    void hideLoading();

    void setRefreshing2(boolean refreshing);

    void showEmpty();

    void showError();

    void showItems(CustomSurveyBannerData customSurveyBannerData);

    void showLoading();

    void showState(TodayState todayState);

    void showTitle(String title);
}
