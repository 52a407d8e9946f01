package survey.banner

interface CustomSurveyBannerApi {
    fun clear()
    /**
     * The result is nullable, so callers must handle a bannerId that yields no banner.
     */
    suspend fun fetchBanner(bannerId: String): CustomSurveyBannerData?
    fun dismiss(bannerId: String)
    suspend fun fetchBanners(): List<CustomSurveyBannerData>
}
