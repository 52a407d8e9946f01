/*
 * Overwrites a user account entity's token with accountName and its accountRole with accountRole;
 * the object is changed in place and nothing is returned.
 */
package app.account2

import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity

/**
 * Sets the token and accountRole of a [UserAccountRealmEntity].
 */
class UpdateAccountAction(
    private val accountName: String,
    private val accountRole: String,
) : (UserAccountRealmEntity) -> Unit {
    override fun invoke(realmObject: UserAccountRealmEntity) {
        realmObject.token = accountName
        realmObject.accountRole = accountRole
    }
}
