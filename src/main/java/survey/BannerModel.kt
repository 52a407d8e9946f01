package survey

/** A survey banner, under the name that the banner filters and repository import. */
typealias BannerModel = survey.banner.CustomSurveyBannerData
