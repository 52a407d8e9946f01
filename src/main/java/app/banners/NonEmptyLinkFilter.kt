/*
 * Accepts only banners whose surveyLink is not an empty string.
 */
package app.banners

import survey.BannerModel

object NonEmptyLinkFilter : Function1<BannerModel, Boolean> {
    override fun invoke(banner: BannerModel): Boolean {
        return banner.surveyLink.isNotEmpty()
    }
}
