/*
 * Picks a store's platform from its account settings. The website platform type is used unless it
 * reports unknown. In that case the registration platform is used, with NOT_SPECIFIED and
 * NULL_OR_EMPTY both turned into UNKNOWN.
 */
package sitesettings

import app.di10.AppResources
import app.profile3.AccountSettings
import app.profile3.AccountSettings.StorePlatform
import app.profile3.AccountSettings.StorePlatform.NOT_SPECIFIED
import app.profile3.AccountSettings.StorePlatform.NULL_OR_EMPTY
import app.profile3.AccountSettings.StorePlatform.UNKNOWN
import resources.R

object PlatformResolver {

  private val companySiteDomain by lazy { AppResources.context.getString(R.string.online_store_company_site_domain) }
  private val defaultDomain by lazy { AppResources.context.getString(R.string.online_store_default_domain) }
  private val defaultDomainList by lazy { listOf(defaultDomain, companySiteDomain) }
  
  fun initialize() {
    // no-op
  }

  fun resolvePlatform(settings: AccountSettings): StorePlatform {
    val websitePlatformType = settings.websitePlatformType()
    // The registration answer's platform; a name not found in the map becomes NOT_SPECIFIED.
    var registrationPlatform = settings.getStart()

    // Folding both markers here means callers see one value, UNKNOWN, when no usable registration
    // answer exists.
    when(registrationPlatform) {
      NOT_SPECIFIED, NULL_OR_EMPTY -> registrationPlatform = UNKNOWN
      else -> {}
    }

    return when {
      // For example, an unknown website type with registration NULL_OR_EMPTY returns UNKNOWN.
      websitePlatformType.isUnknown() -> { registrationPlatform }
      else -> { websitePlatformType }
    }
  }
}
