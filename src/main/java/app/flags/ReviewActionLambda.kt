/*
 * Packs one of three deferred actions into a single no-argument function. ordinal picks the
 * branch, and arg0 and arg1 hold that branch's inputs, which are cast back to their expected types
 * only when invoke runs.
 */
package app.flags

import android.content.Context
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import java.io.File
import app.reviews.storage.ReviewListItemState
import storage.PreferencesDelegate

// Runs one of three captured actions, selected by [ordinal].
class ReviewActionLambda : () -> Any {
    val arg0: Any?
    val arg1: Any?
    val ordinal: Int

    constructor(ordinal: Int, arg0: Any, arg1: Any) { this.ordinal = ordinal; this.arg0 = arg0; this.arg1 = arg1; }

    /**
     * The callback form sets ordinal to 0, so invoke calls callback(review).
     */
    constructor(callback: (ReviewListItemState) -> Unit, review: ReviewListItemState) : this(0, callback, review) {}

    /**
     * Any ordinal other than 0 or 1 falls to the else branch, which sends arg1 as an order update.
     */
    override fun invoke(): Any = when (ordinal) {
        0 -> { (arg0 as (ReviewListItemState) -> Unit).invoke(arg1 as ReviewListItemState) }
        // Ordinal 1 returns the File datastore/<name>.preferences_pb under the app's files
        // directory without creating that file.
        1 -> { File(((arg0 as Context).applicationContext).filesDir, "datastore/" + ((arg1 as PreferencesDelegate).name) + ".preferences_pb") }
        else -> { (arg0 as OrdersNetworkApi).let { OrdersNetworkApi.createService(it) }.updateOrder(arg1 as UpdateOrder) }
    }
}
