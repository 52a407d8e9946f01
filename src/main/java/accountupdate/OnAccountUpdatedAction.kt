package accountupdate

import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity

/** Stores the store's address, as the profile gives it, in the store's account. */
class OnAccountUpdatedAction(private val storeUrl: String) : (UserAccountRealmEntity) -> Unit {
    override fun invoke(account: UserAccountRealmEntity) {
        account.storeUrl = storeUrl
    }
}
