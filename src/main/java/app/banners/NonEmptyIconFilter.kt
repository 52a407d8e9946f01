/*
 * Accepts only banners whose ctaText is not an empty string.
 */
package app.banners

import survey.BannerModel

object NonEmptyIconFilter : Function1<BannerModel, Boolean> {
    override fun invoke(banner: BannerModel): Boolean {
        return banner.ctaText.isNotEmpty()
    }
}
