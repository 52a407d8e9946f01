/*
 * Sets the given string as an account entity's storeName when invoked as a function.
 */
package app.account2

import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity

class AccountFieldSetter(
    private val value: String,
) : (UserAccountRealmEntity) -> Unit {

    override fun invoke(entity: UserAccountRealmEntity) {
        entity.apply {
            storeName = value
        }
    }
}
