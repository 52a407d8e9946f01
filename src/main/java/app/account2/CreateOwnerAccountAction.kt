package app.account2

import dates.DateConverter
import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity
import io.realm.kotlin.types.RealmInstant

/**
 * Fills an owner [UserAccountRealmEntity]: sets its token to [accountName], its createDate
 * to now, accountRole to STORE_OWNER, and signedUpHere to true.
 */
class CreateOwnerAccountAction(private val accountName: String) : (UserAccountRealmEntity) -> Unit {
    override fun invoke(account: UserAccountRealmEntity) {
        account.token = accountName
        // The timestamp is taken at invocation, in milliseconds since the epoch.
        account.createDate = DateConverter.toRealmInstant(java.util.Date(System.currentTimeMillis()))
        // StoreStateHolder.isSyncing compares against this exact string.
        account.accountRole = "STORE_OWNER"
        account.signedUpHere = true
    }
}
