/*
 * Site card view state; the image and URL start null, the type starts at its default.
 */
package site.card

import sitesettings.CoverImage

data class SiteCardState(
  val coverImage: CoverImage? = null,
  val siteCardType: SiteCardType = SiteCardType.DefaultSiteCardType,
  val storefrontAdminUrl: String? = null
)
