/*
 * Persists the last resolved LaunchState and custom-domain flag in the SITE_SETTINGS preference
 * file through property delegates.
 */
package sitesettings

import app.account.PreferencesProvider
import app.account.PreferencesProvider.PreferenceFile.SITE_SETTINGS
import app.prefs2.BooleanPreference
import app.prefs2.EnumPreference

class SiteSettingsStorage {

  val sp = PreferencesProvider.getPreferences(SITE_SETTINGS)

  // last resolved store type
  var lastStoreType by EnumPreference(sp, LAST_TYPE, LaunchState::valueOf)

  // whether last resolved store has a custom domain
  var lastHasCustomDomain by BooleanPreference(sp, LAST_HAS_CUSTOM_DOMAIN, false)

  companion object {
    // Renaming these keys orphans values already stored under the old names.
    private const val LAST_TYPE = "last_store_type"
    private const val LAST_HAS_CUSTOM_DOMAIN = "last_has_custom_domain"
  }
}
