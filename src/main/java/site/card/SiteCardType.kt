package site.card

import app.profile3.AccountSettings.StorePlatform

/** What the site card shows: the store's own storefront, a prompt to add the store to a site, or nothing yet. */
sealed class SiteCardType {

    /** The storefront at [url], titled [title]; [closed] when the store is closed to customers. */
    data class Storefront(val title: String, val url: String, val closed: Boolean) : SiteCardType()

    /** A prompt to add the store to a site on a known [platform]; actionable when [enabled]. */
    data class KnownPlatform(val platform: StorePlatform, val enabled: Boolean) : SiteCardType()

    /** A prompt to add the store to a site on any platform; actionable when [enabled]. */
    data class AnyPlatform(val enabled: Boolean) : SiteCardType()

    /** Nothing known yet: the card shows its placeholders. */
    object DefaultSiteCardType : SiteCardType()
}
