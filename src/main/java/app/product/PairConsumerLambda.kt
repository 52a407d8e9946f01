/*
 * Passes each received pair's first and second values as two arguments to the callback.
 */
package app.product

import com.ecwid.android.ui.product.productdetails.view.FileStatusLoadTask

class PairConsumerLambda(
    private val callback: FileStatusLoadTask
) : (Pair<*, *>) -> Unit {
    override fun invoke(e: Pair<*, *>) {
        callback.invoke(e.first, e.second)
    }
}
