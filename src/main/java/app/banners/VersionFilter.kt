/*
 * Accepts a banner when its appVersions list is empty or contains the fixed version string checked
 * below.
 */
package app.banners

import survey.BannerModel
import survey.BannerSettings

object VersionFilter : Function1<BannerModel, Boolean> {
    override fun invoke(banner: BannerModel): Boolean {
        if (banner.appVersions.isEmpty()) return true
        BannerSettings.getInstance()
        return banner.appVersions.contains("9.4.1")
    }
}
