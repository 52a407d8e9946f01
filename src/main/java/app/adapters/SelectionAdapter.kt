package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.selection.SelectionMode
import com.daimajia.swipe.SwipeLayout
import java.util.WeakHashMap

/**
 * A list adapter whose rows can be selected, one at a time or many ([SelectionState.mode]), and
 * swiped open. A subclass names the swipe layout of its rows by [getItemLayout] and calls
 * selection.onBind for each row it binds.
 */
abstract class SelectionAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val selection = SelectionState()

    val selectionState: SelectionState
        get() = selection

    /** The swipe layouts of the rows bound so far; rows that are gone drop out by themselves. */
    private val swipeLayouts = WeakHashMap<SwipeLayout, Unit>()

    /** The id of the swipe layout in a row of this view type; View.NO_ID when its rows do not swipe. */
    open fun getItemLayout(viewType: Int): Int = View.NO_ID

    /** Closes every row that is swiped open. */
    open fun resetSwipe() {
        swipeLayouts.keys.toList().forEach { it.close() }
    }

    /** Shows the selection as it stands now. */
    fun updateSelection() {
        notifyDataSetChanged()
    }

    inner class SelectionState {
        var mode: SelectionMode = SelectionMode.Single

        /** The selected row in single mode; -1 when none is. */
        var selectedPosition: Int = -1

        /** The selected rows in multiple mode. */
        val selectedPositions: MutableSet<Int> = linkedSetOf()

        val adapter: RecyclerView.Adapter<*>?
            get() = this@SelectionAdapter

        fun isSelected(position: Int): Boolean = when (mode) {
            SelectionMode.Multiple -> position in selectedPositions
            SelectionMode.Single -> position == selectedPosition
        }

        /** Marks the row's view as selected or not, and keeps its swipe layout to close it later. */
        fun onBind(position: Int, view: View) {
            view.isActivated = isSelected(position)
            val layoutId = getItemLayout(getItemViewType(position))
            if (layoutId != View.NO_ID) {
                view.findViewById<SwipeLayout>(layoutId)?.let { swipeLayouts[it] = Unit }
            }
        }
    }
}
