/*
 * Shows payment statuses in a RecyclerView and marks the row equal to selectedStatus. Callers set
 * statuses, selectedStatus and iconsEnabled. getItemCount and onBindViewHolder read statuses,
 * while iconsEnabled picks the view type. onCreateViewHolder turns that type into a two-line row
 * with a description subtitle or a one-line row without one. Each bind writes the formatted title,
 * the subtitle when the row has one, and the selection icon.
 */
package daldevo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ItemOneLineBinding
import app.bindings.ItemTwoLineBinding
import app.delivery.OrderFormatter
import app.di10.AppResources
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.general.base.views.OneLineView

public class PaymentStatusAdapter : RecyclerView.Adapter<PaymentStatusAdapter.StatusViewHolder>() {
    public var listener: PaymentStatusClickAction? = null
    
    public var statuses: List<PaymentStatus>? = null
    
    public var selectedStatus: PaymentStatus? = null
    
    public var iconsEnabled: Boolean = false
    
    public override fun getItemCount(): Int {
        val statuses = this.statuses
        if (statuses !== null) {
            return statuses.size
        }
        else {
            return 0
        }
    }
    
    public override fun getItemViewType(position: Int): Int {
        // With iconsEnabled false every row is type 0, the two-line layout, so descriptions appear
        // only then; with it true every row is type 1.
        if (!this.iconsEnabled) {
            return 0
        }
        else {
            return 1
        }
    }
    
    public override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        // A null list gives a null status and the bind does nothing; getItemCount reports 0 in
        // that case, so no row is bound.
        val status: PaymentStatus? = this.statuses?.get(position)
        if (status !== null) {
            val selected: Boolean = status == this.selectedStatus
            val title = OrderFormatter.getPaymentStatusText(status)
            val oneLine: OneLineView = holder.oneLine
            val titleView: TextView? = holder.titleView
            // Rows without a separate title view put the text into the OneLineView itself.
            if (titleView !== null) {
                titleView.setText(title)
            }
            else {
                oneLine.setTitleText(title, null)
            }
            val subtitleView: TextView? = holder.subtitleView
            if (subtitleView !== null) {
                // A status with no entry in the descriptions map sets the subtitle to null, which
                // clears any text left from a recycled row.
                val description: Int? = OrderFormatter.paymentStatusDescriptions.get(status)
                subtitleView.setText(if (description !== null) AppResources.getString(description) else null)
            }
            // Only the row whose status equals selectedStatus shows the value icon.
            oneLine.setValueIconVisibleElseInvisible(selected)
        }
    }
    
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        if (viewType == 0) {
            // The row with a subtitle, for the status descriptions.
            val oneLineBinding: ItemTwoLineBinding = ItemTwoLineBinding.inflate(layoutInflater, parent)
            return StatusViewHolder(oneLineBinding.container, oneLineBinding.oneLineView, oneLineBinding.title, oneLineBinding.subtitle)
        }
        else {
            val twoLineBinding: ItemOneLineBinding = ItemOneLineBinding.inflate(layoutInflater, parent)
            return StatusViewHolder(twoLineBinding.container, twoLineBinding.oneLineView, twoLineBinding.title, null)
        }
    }
    
    public inner class StatusViewHolder(layout: FrameLayout, public final val oneLine: OneLineView, public final val titleView: TextView?, public final val subtitleView: TextView?) : RecyclerView.ViewHolder(layout) {
        init {
            layout.setOnClickListener(StatusClickListener(this))
        }
        
    }
    
}
