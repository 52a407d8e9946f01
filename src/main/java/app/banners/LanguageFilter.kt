/*
 * Accepts a banner that lists no app languages or that includes the device's default locale
 * language.
 */
package app.banners

import java.util.Locale
import survey.BannerModel

object LanguageFilter : Function1<BannerModel, Boolean> {
    override fun invoke(banner: BannerModel): Boolean {
        if (banner.appLanguages.isEmpty()) return true
        val language = Locale.getDefault().language
        return banner.appLanguages.contains(language)
    }
}
