/*
 * Reports the holder's swipe layout state to its swipeStateListener: a reports OPEN and onClose
 * reports CLOSED, both only while the holder has an adapter position and a product; onClose also
 * drops pendingQuantity.
 */
package app.products.sync

import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout

class SwipeStateListener(
    private val holder: ProductViewHolder
): com.daimajia.swipe.SimpleSwipeListener() {

    override fun a(layout: SwipeLayout) {
        val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
        val selected = position?.let { holder.selectionAdapter.selectionState.isSelected(it) }

        val available = holder.product?.available ?: false
        val opensLeft = SwipeLayout.DragEdge.Left == layout.dragEdge

        position?.let {
            val product = holder.product
            product?.let { holder.swipeStateListener?.invoke(product, ProductViewHolder.SwipeState.OPEN) }

            // selected is non-null here because position was; a selected, available row whose drag
            // edge is Left gets layout.c(true, true).
            if (selected!! && available && opensLeft) {
                layout.c(true, true)
            }
        }
    }

    override fun onClose() {
        val position = holder.adapterPosition
        val product = if (position != RecyclerView.NO_POSITION)
            holder.product else null
        product?.let { holder.swipeStateListener?.invoke(it, ProductViewHolder.SwipeState.CLOSED) }
        holder.pendingQuantity = null
    }
}
