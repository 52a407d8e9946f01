/*
 * Immutable value for one survey banner: display text, colours, image, call-to-action, survey
 * link, ordering, and version and language lists.
 */
package survey.banner

import java.util.Date

/**
 * Data class equality compares every field, updatedDate included.
 */
data class CustomSurveyBannerData(
    val bannerId: String,
    val updatedDate: Date,
    val bannerName: String,
    val positionOrder: Int,
    val title: String,
    val subtitle: String?,
    val backgroundColor: String?,
    val backgroundImageUrl: String?,
    val ctaText: String,
    val surveyLink: String,
    val appVersions: List<String>,
    val appLanguages: List<String>,
)
