package app.account.profile

import app.entity.EntityUpdates
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

/**
 * Provides the update context used to persist profile data in Realm.
 */
class ProfileStore {

    /**
     * Kotlin's default lazy is synchronized, so this binding is built only once, on first access.
     */
    val updateContext = lazy {
        ProfileRealmEntity.updateContext.let {
            EntityUpdates.EntityBinding(
                factory = ProfileStoreIdQuery(store = this),
                mapper = it
            )
        }
    }
}
