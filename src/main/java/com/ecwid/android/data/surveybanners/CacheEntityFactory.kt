package com.ecwid.android.data.surveybanners

import survey.banner.CustomSurveyBannerData

internal object CacheEntityFactory : (CustomSurveyBannerData) -> CustomSurveyBannerCacheEntity {
    override fun invoke(data: CustomSurveyBannerData): CustomSurveyBannerCacheEntity =
        CustomSurveyBannerCacheEntity().apply {
            // bannerId is assigned directly; every other field comes from Mapper.update on the new
            // entity.
            bannerId = data.bannerId
            CustomSurveyBannerCacheEntity.Mapper.update(data, this)
        }
}
