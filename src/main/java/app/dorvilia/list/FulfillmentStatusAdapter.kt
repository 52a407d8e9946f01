/*
 * Shows a list of fulfillment statuses in a RecyclerView and marks the one equal to selectedStatus
 * with the row's value icon. useAltLayout picks one view type for the whole list. Type 0 inflates
 * a row with a name and a description. Type 1 inflates a single-line cell that holds only the
 * title. Each holder gets its click listener once, when it is created.
 */
package app.dorvilia.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.SimpleStatusListItemBinding
import app.bindings.StatusWithDescriptionItemBinding
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.ui.product.gallery.ProductGalleryClickListener
import app.delivery.OrderFormatter
import app.di10.AppResources

class FulfillmentStatusAdapter : RecyclerView.Adapter<FulfillmentStatusAdapter.StatusViewHolder>() {

    /**
     * A null list gives an item count of 0, so onBindViewHolder is never asked for a position.
     */
    var statuses: ArrayList<FulfillmentStatus>? = null
    /**
     * Compared with equals against each bound status, so only equal rows show the icon.
     */
    var selectedStatus: FulfillmentStatus? = null
    var clickListener: StatusChangeReference? = null
    /**
     * False gives view type 0, the description layout. True gives type 1, the single-line layout.
     */
    var useAltLayout = false

    override fun getItemCount(): Int = statuses?.size ?: 0

    /**
     * Every position returns the same type, so the two layouts never mix in one list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!useAltLayout) 0 else 1
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val orderStatus = statuses?.get(position)
        
        orderStatus?.let { status ->
            val isSelected = status == selectedStatus
            val statusText = OrderFormatter.getFulfillmentStatusText(status)
            val oneLineView = holder.valueView
            
            // Only type-0 holders have titleView. Type-1 holders put the text into the OneLineView
            // title instead.
            if (holder.titleView != null) {
                holder.titleView.text = statusText
            } else {
                oneLineView.setTitleText(statusText, null)
            }
            
            // A status with no description entry sets the text to null. This clears text left in a
            // recycled holder.
            holder.subtitleView?.let { subtitle ->
                val descriptionText = OrderFormatter.fulfillmentStatusDescriptions[status]?.let { descResId ->
                    AppResources.context.getString(descResId)
                }
                subtitle.text = descriptionText
            }
            
            // The icon is set on every bind, so a reused row never keeps a stale mark.
            oneLineView.setValueIconVisibleElseInvisible(isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        
        // Any viewType other than 0 falls through to the simple layout.
        return if (viewType == 0) {
            val binding = StatusWithDescriptionItemBinding.inflate(inflater, parent)
            StatusViewHolder(
                layout = binding.rootView,
                valueView = binding.statusLine,
                titleView = binding.nameText,
                subtitleView = binding.descriptionText
            )
        } else {
            val binding = SimpleStatusListItemBinding.inflate(inflater, parent)
            StatusViewHolder(
                layout = binding.rootView,
                valueView = binding.cell,
                titleView = null,
                subtitleView = null
            )
        }
    }

    inner class StatusViewHolder(
        layout: FrameLayout,
        val valueView: OneLineView,
        val titleView: TextView?,
        val subtitleView: TextView?
    ) : RecyclerView.ViewHolder(layout) {
        
        init {
            // The holder itself and the value 2 are passed in when the holder is created, not on
            // each bind.
            layout.setOnClickListener(
                ProductGalleryClickListener(this, 2)
            )
        }
    }
}
