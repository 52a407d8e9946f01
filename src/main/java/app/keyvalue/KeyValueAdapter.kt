/*
 * Shows title/value pairs in a RecyclerView, where each row holds two OneLineView cells and only
 * one of them is visible. onCreateViewHolder inflates and binds the row by hand, and each holder
 * attaches long-click listeners that pass a cell's value to the adapter's callback.
 * onBindViewHolder chooses the single-line or multiline cell from text lengths and placement, and
 * it hides the divider under the last row. Both items and the callback are read on demand, at bind
 * and click time.
 */
package app.keyvalue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyValueItemBinding
import app.resources.IdResourceIds
import app.resources.LayoutResourceIds
import app.views.setVisible
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.general.base.views.OneLineView
import io.sentry.hints.o_2

class KeyValueAdapter : RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder>() {

    data class KeyValueItem @JvmOverloads constructor(
        val title: String,
        val value: String,
        val placement: Placement = Placement.FIT
    ) {
        /**
         * ALWAYS_MULTILINE forces the multiline cell; FIT lets onBindViewHolder decide by text
         * length.
         */
        enum class Placement { FIT, ALWAYS_MULTILINE }
    }

    var items: List<KeyValueItem> = emptyList()
    /**
     * Receives the long-pressed cell's value. When it is null, long presses are still consumed but
     * do nothing.
     */
    var _onItemLongClick: ((String) -> Unit)? = null

    inner class KeyValueViewHolder(binding: KeyValueItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        val titleView: OneLineView = binding.viewKeyValueItemCell
        val valueView: OneLineView = binding.viewKeyValueItemMultilineCell
        val divider: HorizontalDivider = binding.viewKeyValueItemDivider

        /**
         * The listeners keep this holder and read the cell text at click time, so they follow
         * whatever item is bound now.
         */
        init {
            titleView.setOnLongClickListener(
                TitleLongClickListener(
                    holder = this,
                    adapter = this@KeyValueAdapter
                )
            )
            valueView.setOnLongClickListener(
                ValueLongClickListener(
                    holder = this,
                    adapter = this@KeyValueAdapter
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyValueViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            LayoutResourceIds.view_key_value_item_cell,
            parent,
            false
        )

        // missingId tracks the lookup in progress, so the exception names the first view not
        // found, checked in the order cell, divider, multiline cell.
        var missingId = IdResourceIds.view_key_value_item_cell
        val cell = o_2.a(missingId, view) as OneLineView?
        if (cell != null) {
            missingId = IdResourceIds.view_key_value_item_divider
            val divider = o_2.a(missingId, view) as HorizontalDivider?
            if (divider != null) {
                missingId = IdResourceIds.view_key_value_item_multiline_cell
                val multilineCell = o_2.a(missingId, view) as OneLineView?
                if (multilineCell != null) {
                    // The inflated root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val viewBinding = KeyValueItemBinding(view as LinearLayout, cell, divider, multilineCell)
                    return KeyValueViewHolder(viewBinding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: KeyValueViewHolder, position: Int) {

        val item = items[position]
        // True only for the final row, whose divider is hidden below.
        val isLast = items.lastIndex == position
        val title = item.title
        val value = item.value

        holder.run {

            val shownCell: OneLineView
            val hiddenCell: OneLineView
            val isSingleLine: Boolean

            if (item.placement != KeyValueItem.Placement.ALWAYS_MULTILINE) {
                // Example: title "Total" (5) with value "12.50" (5) gives 5 ≤ 15 and 10 ≤ 30, so
                // the row is single-line. A 16-character value, or a 20-character title with a
                // 12-character value (32 > 30), goes multiline.
                isSingleLine = value.length <= 15 && (value.length + title.length) <= 30
            } else {
                isSingleLine = false
            }

            if (isSingleLine) {
                shownCell = titleView
                hiddenCell = valueView
            } else {
                shownCell = valueView
                hiddenCell = titleView
            }

            shownCell.run {
                setTitleText(title, null)
                setValueText(value, null)
                this.visibility = View.VISIBLE
            }

            // The hidden cell is only set GONE, not cleared, so each bind sets visibility on both
            // cells for recycled holders to show the right one.
            hiddenCell.visibility = View.GONE

            holder.divider.setVisible(visible = !isLast)
        }
    }

    override fun getItemCount() = items.size
}
