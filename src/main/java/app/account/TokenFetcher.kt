/*
 * Looks up the account's store status with an optional API key, using the shared token source. The
 * lookup runs on the IO scheduler, and the listener hears the result on the main thread.
 */
package app.account

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import storestatus.ApplicationLookupAuthLambda
import storestatus.AvailableStatusLambda
import storestatus.ErrorToStatusLambda
import storestatus.StoreStatus

class TokenFetcher(private val account: Account2,
                   private val listener: (StoreStatus) -> Unit) : (String?) -> Unit {
    override fun invoke(apikey: String?) {
        val tokenSource = AccountManager.tokenSource
        val accountId = account.id
        // The !! turns a null lookup result into a NullPointerException, which RxJava sends to the
        // error lambda rather than the available one.
        val token = Single.fromCallable { ApplicationLookupAuthLambda(tokenSource, accountId, apikey).invoke()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val available = AvailableStatusLambda(listener)
        val error = ErrorToStatusLambda(listener, tokenSource)
        token.subscribe(available::invoke, error::invoke)
    }
}
