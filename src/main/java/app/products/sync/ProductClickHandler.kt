/*
 * Handles a tap on a product row: if the row's position is selected, the tap deselects it and
 * refreshes the adapter, otherwise it goes to the holder's productClickListener; afterwards the
 * selection adapter may be told to update.
 */
package app.products.sync

import androidx.recyclerview.widget.RecyclerView
import app.selection.SelectionMode
import com.ecwid.android.data.products.objects.Product

class ProductClickHandler(private val holder: ProductViewHolder) :
    (Product) -> Unit {
    override fun invoke(product: Product) {
        // NO_POSITION becomes null, so selected stays null and the tap goes to the click listener.
        val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
        val selected = position?.let {
            holder.selectionAdapter.selectionState.isSelected(it)
        }

        if (selected == true) {
            // deselect the clicked position
            val selectionState = holder.selectionAdapter.selectionState
            if (selectionState.mode == SelectionMode.Multiple) {
                // position is non-null here, since selected can only be true when it was looked
                // up.
                selectionState.selectedPositions.remove(position!!)
            } else if (selectionState.selectedPosition == position) {
                selectionState.selectedPosition = -1
            }
            selectionState.adapter?.notifyDataSetChanged()
        } else {
            holder.productClickListener?.invoke(product)
        }

        // update the ui
        val selectedPositions = when (holder.selectionAdapter.selectionState.mode) {
            SelectionMode.Multiple ->
                holder.selectionAdapter.selectionState.selectedPositions.toList()
            else -> listOf(holder.selectionAdapter.selectionState.selectedPosition)
        }
        // In single mode the list always holds one entry, even -1, so updateSelection always runs
        // there.
        if (selectedPositions.isNotEmpty()) {
            holder.selectionAdapter.updateSelection()
        }
    }
}
