/*
 * Shows payment statuses in a RecyclerView in one of two layouts. In the read-only layout each row
 * has a name and a description. In the selectable layout each row is a single-line cell, and a
 * check icon marks the status equal to selectedStatus. Callers set statuses, selectedStatus and
 * selectable before binding. The view type follows selectable, so existing rows keep their old
 * layout until the adapter is notified. Each row's click goes to ObjectActionClickListener, built
 * with its holder and the value 2.
 */
package app.paymentstatus2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.SimpleStatusListItemBinding
import app.bindings.StatusWithDescriptionItemBinding
import app.delivery.OrderFormatter
import app.di10.AppResources
import app.orders.filter.ObjectActionClickListener
import app.orders4.PaymentStatusClickHandler
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.general.base.views.OneLineView

class PaymentStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: PaymentStatusClickHandler? = null
    var statuses: List<PaymentStatus>? = null
    var selectedStatus: PaymentStatus? = null
    var selectable: Boolean = false

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return statuses?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every row gets the same type: 0 is the layout with a description and 1 is the
        // single-line cell.
        return if (!selectable) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = if (viewType == 0) {
            val binding = StatusWithDescriptionItemBinding.inflate(inflater, parent)
            PaymentStatusViewHolder(
                binding.rootView, binding.statusLine, binding.nameText, binding.descriptionText
            )
        } else {
            val binding = SimpleStatusListItemBinding.inflate(inflater, parent)
            // The simple layout has no separate title or detail views, so binding writes the name
            // into the cell itself.
            PaymentStatusViewHolder(binding.rootView, binding.cell, null, null)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PaymentStatusViewHolder
        val paymentStatus = statuses?.get(position)
        paymentStatus?.let {
            // A null selectedStatus matches no row, so no check icon is shown.
            val selected = it == selectedStatus
            val valueView = vh.valueView
            val nameText = OrderFormatter.getPaymentStatusText(it)
            // In the description layout the name goes into nameText and statusLine only carries
            // the icon.
            if (vh.titleView != null) {
                vh.titleView.text = nameText
            } else {
                valueView.setTitleText(nameText, null)
            }
            // A status with no entry in paymentStatusDescriptions gets null text, which empties
            // the description.
            if (vh.detailView != null) {
                vh.detailView.text =
                    OrderFormatter.paymentStatusDescriptions[it]?.let { stringId ->
                        AppResources.context.getString(stringId)
                    }
            }
            // Every bind sets the icon explicitly, so a recycled row never keeps the previous
            // row's mark.
            valueView.setValueIconVisibleElseInvisible(selected)
        }
    }

    inner class PaymentStatusViewHolder(
        layout: FrameLayout,
        val valueView: OneLineView,
        val titleView: TextView?,
        val detailView: TextView?
    ) : RecyclerView.ViewHolder(layout) {
        init {
            layout.setOnClickListener(ObjectActionClickListener(this, 2))
        }
    }
}
