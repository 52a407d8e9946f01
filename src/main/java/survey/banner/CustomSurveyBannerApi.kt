package survey.banner

interface CustomSurveyBannerApi {
    fun clear()
    suspend fun fetchBanner(bannerId: String)
    fun dismiss(bannerId: String)
    /** The first banner not hidden, or null when none remains. */
    suspend fun fetchBanners(): CustomSurveyBannerData?
}
