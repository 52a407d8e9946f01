package app.profile3

import android.content.Intent
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity

/** Applies a country change to a profile entity, or hands an intent to a deep link activity. */
class ProfileEntityUpdater(private val payload:Any?, private val switchId:Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // switchId decides the types. 0 means an entity and a country code; any other value means
        // an intent and an activity. A mismatch fails the casts.
        when (switchId) {
            0 -> {
                val entity = p1 as ProfileRealmEntity
                // The state code is cleared together with the country so no state from the
                // previous country remains.
                entity.countryCode = payload as String?
                entity.stateOrProvinceCode = ""
                return
            }
            else -> {
                val intent = p1 as Intent
                DeepLinkHandlingActivity.openIntent(payload as DeepLinkHandlingActivity, intent)
            }
        }
    }
}
