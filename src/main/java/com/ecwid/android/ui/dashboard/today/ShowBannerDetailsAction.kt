/*
 * Dismisses the banner by name through the presenter's controller, then passes its survey link to
 * the view's showTitle when a view is attached.
 */
package com.ecwid.android.ui.dashboard.today

import survey.banner.CustomSurveyBannerData

internal class ShowBannerDetailsAction(
    private val fragment: TodayFragment,
    private val item: CustomSurveyBannerData
) : () -> Unit {
    override fun invoke() {
        with(fragment.presenter) {
            bannerController.dismiss(item.bannerName)
            view?.showTitle(item.surveyLink)
        }
    }
}
