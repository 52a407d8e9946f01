/*
 * Zero-argument callback that switches on variant. 0 forwards a back press to the categories
 * presenter, 1 runs a wrapped function, and any other value fetches the stored sample products
 * remotely before deleting them from the local user store.
 */
package app.categories.callbacks

import app.coroutine.ProductRepository
import app.core2.CallExecutor
import app.products.query.DeleteSampleProducts
import app.realm2.LegacyRealm
import app.zaldenix.GetProductCall
import com.ecwid.android.categories.view.CategoriesFragment

class CategoriesLambda(private val target: Any, private val variant: Int) : () -> Any {
    override fun invoke(): Any =
        when(variant) {
            0 -> Unit.apply {
                (target as CategoriesFragment).presenter.onBackPressed()
            }
            // Runs the wrapped function only for its side effect, throws away its result and
            // always returns true.
            1 -> (target as () -> Any?).let {
                it()
                true
            }
            else -> Unit.apply {
                (target as ProductRepository).let { repository ->
                    // Requests every stored sample product, then removes the samples locally
                    val productIds = LegacyRealm.readUserRealm(repository.localStore.SampleProductIdsQuery()) as Collection<Number>
                    val remoteApi = repository.remoteApi
                    // Each id is converted to Long for the call. An empty id set sends no
                    // requests, but the delete below still runs.
                    productIds.forEach {
                        CallExecutor.executeLazily(GetProductCall(remoteApi, it.toLong()))
                    }
                    LegacyRealm.writeUserRealm(DeleteSampleProducts(repository.localStore))
                }
            }
        }
}
