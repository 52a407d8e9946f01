/*
 * Shows a fixed list of dropdown items as text rows inflated from the platform's one-line list
 * layout, and hands each tap, as an adapter position, to a listener the caller sets after building
 * the adapter.
 */
package app.ui.drawables

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget

/** The rows of a dropdown's bottom sheet: each item's title in its colour; a tap reports the row's position. */
class DropdownMenuItemsAdapter(
    private val items: List<DropdownWidget.Item>,
) : RecyclerView.Adapter<DropdownMenuItemsAdapter.ItemHolder>() {

    /**
     * Null until set, and a tap then does nothing; it is read at tap time, so it may be set after
     * rows are bound.
     */
    var itemClickListener: ((position: Int) -> Unit)? = null

    class ItemHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The cast holds because simple_list_item_1's root view is a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.title
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.context, item.colorResId))
        /**
         * With no content description, screen readers read the title.
         */
        holder.textView.contentDescription = item.contentDescription ?: item.title
        /**
         * Takes the row's position at tap time rather than the bound one, so a moved row reports
         * where it is now, or NO_POSITION (-1) once it is gone.
         */
        holder.textView.setOnClickListener { itemClickListener?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
