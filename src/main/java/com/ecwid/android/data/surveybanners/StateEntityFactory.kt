/*
 * Builds a new CustomSurveyBannerEntity from a state, taking its primary key from stateKey and
 * copying bannerId, bannerState and storeId unchanged.
 */
package com.ecwid.android.data.surveybanners

import survey.banner.CustomSurveyBannerState

internal object StateEntityFactory : (CustomSurveyBannerState) -> CustomSurveyBannerEntity {
    override fun invoke(state: CustomSurveyBannerState): CustomSurveyBannerEntity {
        return CustomSurveyBannerEntity().apply {
            entityId = state.stateKey
            bannerId = state.bannerId
            bannerState = state.bannerState
            storeId = state.storeId
        }
    }
}
