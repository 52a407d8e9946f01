package app.account.profile

import app.account2.StoreStateHolder
import app.entity.EntityUpdates
import app.profile3.AccountSettings
import app.realm2.LegacyRealm
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.LoggerFactory

/**
 * Provides the update context used to persist profile data in Realm, and reads and writes the signed-in store's
 * stored profile.
 */
class ProfileStore {
    private val log = LoggerFactory.getLogger("ProfileStore")

    /** The stored profile of the signed-in store; null when none is stored or no store is signed in. */
    fun readCached(): AccountSettings? {
        val storeId = StoreStateHolder.storeIdHolder.storeId?.takeIf { it != 0L } ?: return null
        return LegacyRealm.readUserRealm(StoreProfileLoader(this, storeId.toString()))
    }

    /** Stores [settings] as its store's profile (replacing the stored one), off the calling thread. */
    fun updateInBackground(settings: AccountSettings) {
        Completable.fromAction { LegacyRealm.writeUserRealm(ProfileUpdateAction(settings, this)) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { log.error("saving the profile failed", it) })
    }

    /** Runs [save] on the signed-in store's stored profile in one write; nothing happens when none is stored. */
    fun writeToDatabase(save: (ProfileRealmEntity) -> Unit) {
        LegacyRealm.writeUserRealm(ProfileStoreIdLookup(this, StoreStateHolder.storeIdHolder.storeIdString, save))
    }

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
