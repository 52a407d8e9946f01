/*
 * Accepts only banners whose title is not an empty string.
 */
package app.banners

import survey.BannerModel

object NonEmptySubtitleFilter : Function1<BannerModel, Boolean> {
    override fun invoke(banner: BannerModel): Boolean {
        return banner.title.isNotEmpty()
    }
}
