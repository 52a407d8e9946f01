/*
 * Runs AccountStorageRemoval for the account's id on the io scheduler; on the main thread its
 * result goes to PostAccountDeletedEvent and any error to DeleteAccountErrorHandler.
 */
package app.accounts.list

import app.account.Account2
import app.account.AccountStorageRemoval
import app.account.DeleteAccountErrorHandler
import app.account.PostAccountDeletedEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SwitchAccountLambda(private val presenter: AccountListPresenter, private val account: Account2) : () -> Unit {

    override fun invoke() {
                // The id is converted to Long once, and both the removal and the event callback
                // use it.
                val id = this@SwitchAccountLambda.account.id.toLong()
                val removal = AccountStorageRemoval(id)
                val onRemoved = PostAccountDeletedEvent(id)
                Single.fromCallable { removal.invoke() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onRemoved.invoke(it) })
                        { DeleteAccountErrorHandler.invoke(it) }
            }
}
