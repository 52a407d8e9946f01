/*
 * Takes the loaded account list and runs StoreLoader on the IO scheduler. On the main thread,
 * ResultConsumer feeds its result to an ItemMapper that builds the Account2 list for the callback.
 */
package app.account

import account.UserAccount
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ListHandler(private val callback: (List<Account2>) -> Unit) : (Any) -> Unit {

    override fun invoke(accounts: Any) {
        val mapper = ItemMapper((accounts as List<UserAccount>), callback)
        val onSuccess = ResultConsumer(mapper)
        // On failure only the error logger runs, so the callback is not called.
        val onError = AccountStoreErrorLogger
        Single.fromCallable(StoreLoader::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, onError::invoke)
    }
}
