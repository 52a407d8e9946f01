/*
 * Starts loading the given survey banner in the presenter's view scope, keyed by the banner's ID.
 */
package com.ecwid.android.ui.dashboard.today

import app.dashboard.today.loadBanner
import survey.banner.CustomSurveyBannerData
import kotlinx.coroutines.launch

internal class LaunchBannerCoroutineAction(
    private val fragment: TodayFragment,
    private val item: CustomSurveyBannerData
) : () -> Unit {
    override fun invoke() {
        with(fragment.presenter) {
            val scheduleId = item.bannerId
            // If viewScope is null, nothing is launched.
            viewScope?.launch { loadBanner(scheduleId) }
        }
    }
}
