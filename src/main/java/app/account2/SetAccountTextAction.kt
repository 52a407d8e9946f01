/*
 * Writes the given text into a user account entity's storeLogoUrl field, replacing its value.
 */
package app.account2

import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity

class SetAccountTextAction(private val text: String) : (UserAccountRealmEntity) -> Unit {
    override fun invoke(storeRealmEntity: UserAccountRealmEntity) {
        storeRealmEntity.storeLogoUrl = text
    }
}
