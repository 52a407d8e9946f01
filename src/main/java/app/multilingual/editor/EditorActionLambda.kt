/*
 * One callable serves two unrelated targets, chosen by kind, and casts target on each call, so a
 * target of the wrong type throws ClassCastException.
 */
package app.multilingual.editor

import app.cart3.CartRepository
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// Kind 0 refreshes the editor layout; any other kind loads the details and caches their stats
class EditorActionLambda(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                (target as MultilingualDescriptionEditorFragment).setupLayout()
                Unit
            }
            else -> {
                val repository = target as CartRepository
                // runBlocking holds the calling thread until the backend load on Dispatchers.IO
                // returns.
                val carts = runBlocking(Dispatchers.IO) {
                    repository.loadCartsFromBackend()
                }

                // A null result leaves the stored count and revenue unchanged, so getStats returns
                // the previous values.
                if (carts != null) {
                    repository.statsStore.count = carts.total
                    repository.statsStore.recoveredRevenue = carts.recoveredRevenue
                }

                repository.statsStore.getStats()
            }
        }
}
