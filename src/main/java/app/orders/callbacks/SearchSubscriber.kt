/*
 * Loads one page of category search results for a paging callback. Each invoke builds a
 * DeferredQueryLambda from the shared repository, the query, the optional id, the offset and the
 * limit. It runs that lambda on the computation scheduler through Single.fromCallable and hands
 * the resulting page back on the main thread via ClickAndPageForwarder kind 0, which calls
 * setLoadedPage.
 */
package app.orders.callbacks

import app.paging.list.CouponListCallback
import app.orderfilter.DeferredQueryLambda
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import android.util.Log

class SearchSubscriber(
    private val optionalId: Long?
) : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        // A null query searches with an empty string.
        val searchQuery = query ?: ""
        // Kind 0 makes the forwarder cast the emitted value to a Page.
        val onPageLoaded = ClickAndPageForwarder(callback, 0)
        val repository = CategorySync.categoryRepository
        val query = DeferredQueryLambda(
            repository,
            searchQuery,
            optionalId,
            offset,
            limit,
            1
        )
        val callable = query::invoke
        // A failure is only logged; the paging callback receives nothing for that page.
        Single.fromCallable(callable)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onPageLoaded::invoke) { error ->
                Log.w("SearchSubscriber", "Category search failed", error)
            }
    }
}
