/*
 * Accepts only banners whose bannerName is not an empty string.
 */
package app.banners

import survey.BannerModel

object NonEmptyCaptionFilter : Function1<BannerModel, Boolean> {
    override fun invoke(banner: BannerModel): Boolean {
        return banner.bannerName.isNotEmpty()
    }
}
