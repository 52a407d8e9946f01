/*
 * Routes a view click to one of two callbacks, depending on which public constructor built the
 * handler. The handler stores its objects untyped and casts them back in onClick, so the mode
 * value must always match what the constructor stored.
 */
package com.ecwid.android.impl.common.ui.comparison

import android.view.View
import com.ecwid.android.data.products.objects.Product
import app.products.sync.ProductViewHolder

// Shared click listener: mode 0 serves compare list rows, mode 1 serves swipeable product rows.
class ClickHandler private constructor(
    private val mode: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {

    constructor(
        adapter: ReportDetailsCompareAdapter,
        viewHolder: ReportDetailsCompareAdapter.ReportDetailsCompareViewHolder
    ) : this(0, adapter, viewHolder)

    constructor(
        viewHolder: ProductViewHolder,
        listenerProvider: () -> ((Product) -> Unit)?
    ) : this(1, viewHolder, listenerProvider)

    override fun onClick(view: View) {
        // Any mode other than 0 takes the product branch.
        when (mode) {
            0 -> {
                // The listener is read at click time, so a listener assigned after construction
                // still gets the click; a null listener makes the click do nothing.
                val listener = (target as ReportDetailsCompareAdapter).listener
                listener?.invoke((extra as ReportDetailsCompareAdapter.ReportDetailsCompareViewHolder).adapterPosition)
            }
            else -> {
                val holder = target as ProductViewHolder
                val product = holder.product
                if (product != null) {
                    @Suppress("UNCHECKED_CAST")
                    val listenerProvider = extra as () -> ((Product) -> Unit)?
                    listenerProvider()?.invoke(product)
                }
                // Runs even when no product is bound to the row.
                holder.swipeLayout?.c(true, true)
            }
        }
    }
}
