package sitesettings

import app.profile3.AccountSettings
import app.support.LocalizedLink

/**
 * A help article that the site settings offer for a store platform (none: for every store): its title, the links
 * to it in each language it is written in, and an optional subtitle.
 */
data class LearnMoreArticle(
    val titleResId: Int,
    val platform: AccountSettings.StorePlatform? = null,
    val links: List<LocalizedLink> = emptyList(),
    val subtitleResId: Int? = null,
)
