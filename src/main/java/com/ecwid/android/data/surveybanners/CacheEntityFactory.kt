package com.ecwid.android.data.surveybanners

import survey.banner.CustomSurveyBannerData

internal object CacheEntityFactory : (CustomSurveyBannerData) -> CustomSurveyBannerCacheEntity {
    override fun invoke(data: CustomSurveyBannerData): CustomSurveyBannerCacheEntity =
        CustomSurveyBannerCacheEntity().apply {
            // bannerId is assigned directly; every other field comes from DataCopier.copyFields on
            // the new entity.
            bannerId = data.bannerId
            CustomSurveyBannerCacheEntity.DataCopier.copyFields(data, this)
        }
}
