/*
 * Lists fulfillment statuses in a RecyclerView and shows the value icon only on the row equal to
 * selectedStatus. The multiSelect flag picks one layout for every row: two-line rows with a
 * description, or one-line rows without one. Callers set statuses, selectedStatus and multiSelect
 * directly. Each holder gets a StatusClickListener for row clicks.
 */
package app.orders.fulfillment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ItemOneLineBinding
import app.bindings.ItemTwoLineBinding
import app.delivery.OrderFormatter
import app.di10.AppResources
import app.listeners.ItemClickListener
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.general.base.views.OneLineView

class FulfillmentStatusAdapter : RecyclerView.Adapter<FulfillmentStatusAdapter.StatusViewHolder>() {

    var listener: ItemClickListener? = null

    var statuses: List<FulfillmentStatus>? = null

    var selectedStatus: FulfillmentStatus? = null

    var multiSelect = false

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return statuses?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 0 comes from getItemViewType when multiSelect is false.
        return if (viewType == 0) {
            val bindings = ItemTwoLineBinding.inflate(inflater, parent)

            StatusViewHolder(bindings.root, bindings.line, bindings.title, bindings.subtitle)
        } else {
            val bindings = ItemOneLineBinding.inflate(inflater, parent)

            // The subtitle is null here, so onBindViewHolder skips the description.
            StatusViewHolder(bindings.root, bindings.line, bindings.title, null)
        }
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        // The position is always below getItemCount, so get stays within the list.
        statuses?.get(position)?.also { itemStatus ->
            val selected = itemStatus == selectedStatus

            val title = OrderFormatter.getFulfillmentStatusText(itemStatus)

            // Without a TextView title, the text goes through the OneLineView instead.
            if (holder.title != null) {
                holder.title.text = title
            } else {
                holder.disableTwoLine.setTitleText(title, null)
            }

            // A status with no description entry sets the subtitle text to null and leaves it
            // blank.
            holder.subtitle?.text = OrderFormatter.fulfillmentStatusDescriptions[itemStatus]?.let {
                AppResources.context.getString(it)
            }

            // Selection is decided by equality with selectedStatus, so exactly the equal row shows
            // the icon.
            holder.disableTwoLine.setValueIconVisibleElseInvisible(selected)
        }
    }

    // Single-line rows are used in multi-select mode, two-line rows otherwise
    override fun getItemViewType(position: Int): Int {
        return if (multiSelect) 1 else 0
    }

    inner class StatusViewHolder(
            view: FrameLayout,
            val disableTwoLine: OneLineView,
            val title: TextView?,
            val subtitle: TextView?
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The listener receives this holder and so can find the clicked row.
            view.setOnClickListener(StatusClickListener(this))
        }
    }
}
