/*
 * View events for the site card: a loaded cover image, a new card type, or a new storefront admin
 * URL.
 */
package site.card

import onboarding.ViewEvent
import sitesettings.CoverImage

sealed class SiteCardEvent : ViewEvent() {

  data class CoverImageLoaded(val coverImage: CoverImage) : SiteCardEvent()

  data class SiteCardTypeUpdated(val siteCardType: SiteCardType) : SiteCardEvent()

  data class StorefrontUrlUpdated(val storefrontAdminUrl: String) : SiteCardEvent()
}
