package recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import swipemode.SwipeMode

/**
 * A list whose rows reveal actions when swiped, with an optional [header] row at position 0 (view type -1).
 * Subclasses create and bind the item rows and set [itemTotal], the number of item rows, before the count is read.
 */
abstract class HeaderSwipeAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var header: View? = null

    /** The number of item rows, the header left out. */
    var itemTotal = 0

    /** Top padding that a subclass gives the first row below the categories. */
    var listTopPadding = 0

    val itemManager = SwipeItemManager()

    abstract fun onBindItem(holder: VH, position: Int)

    abstract fun onCreateItem(parent: ViewGroup, viewType: Int): VH

    /** The id of the row's SwipeLayout. */
    abstract fun getSwipeLayoutResourceId(position: Int): Int

    fun hasHeader(): Boolean = header != null

    fun isHeader(position: Int): Boolean = hasHeader() && position == 0

    override fun getItemCount(): Int = itemTotal + if (hasHeader()) 1 else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == -1) object : RecyclerView.ViewHolder(header!!) {} as VH else onCreateItem(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (!isHeader(position)) onBindItem(holder, position)
    }

    /** Keeps track of the open rows; in [SwipeMode.Single] opening a row closes the others. */
    inner class SwipeItemManager {

        private var mode = SwipeMode.Single

        private val openLayouts = LinkedHashSet<SwipeLayout>()

        fun setMode(mode: SwipeMode) {
            this.mode = mode
        }

        fun closeAll() = openLayouts.toList().forEach(SwipeLayout::close)

        /** Watches the SwipeLayout of the row at [position]; a recycled row is watched once. */
        fun bindView(position: Int, view: View) {
            val id = getSwipeLayoutResourceId(position)
            val layout = (if (view.id == id) view else view.findViewById(id)) as? SwipeLayout ?: return
            val boundPosition = layout.getTag(id)
            layout.setTag(id, position)
            // A recycled row bound to another position starts closed.
            if (boundPosition != null && boundPosition != position) layout.close()
            if (boundPosition != null) return
            layout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun a(layout: SwipeLayout) {
                    if (mode == SwipeMode.Single) (openLayouts - layout).forEach(SwipeLayout::close)
                    openLayouts.add(layout)
                }

                override fun b(layout: SwipeLayout) = Unit

                override fun onClose() {
                    openLayouts.remove(layout)
                }
            })
        }
    }
}
