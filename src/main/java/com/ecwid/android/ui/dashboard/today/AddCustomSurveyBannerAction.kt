/*
 * Run as a callback, adds its survey banner view to the fragment's custom banners container, which
 * must be non-null by then.
 */
package com.ecwid.android.ui.dashboard.today

import com.ecwid.android.feature.customsurveybanners.api.CustomSurveyBannerView

internal class AddCustomSurveyBannerAction(
    private val fragment: TodayFragment,
    private val bannerView: CustomSurveyBannerView
) : () -> Unit {
    override fun invoke() {
        fragment.customBannersContainer!!.addView(bannerView)
    }
}
