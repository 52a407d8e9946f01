package app.account.profile

import app.realm.predicates.findFirst
import app.realm.util.insert
import io.realm.kotlin.MutableRealm
import app.profile3.AccountSettings

/**
 * Updates or creates a profile entity in Realm.
 * Handles the creation or update of profile entities.
 */
class ProfileUpdateAction(
    private val profile: AccountSettings,
    private val owner: ProfileStore
) : (MutableRealm) -> Unit {

    override operator fun invoke(realm: MutableRealm) {
        // Look for an existing profile entity for this store ID and update or create

        owner.updateContext.value.apply {
            // This finds the profile with the same storeId, because ProfileStore wires
            // ProfileStoreIdQuery in as factory.
            val realmProfile = factory(realm, profile).findFirst()

            // Binding into the found entity keeps one row per storeId.
            if (realmProfile != null) {
                // Update existing profile entity
                mapper.binding.update(profile, realmProfile)
            } else {
                // Create new profile entity
                realm.insert(mapper.creator(profile))
            }
        }
    }
}
