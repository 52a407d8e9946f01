/*
 * Shows pricing frequencies as single-choice rows and tracks which one is picked. items and
 * selectedBillingPeriod are set from outside. Binding checks the row whose period equals
 * selectedBillingPeriod. A tap stores the tapped period, redraws every row so that only it stays
 * checked, and then tells selectionListener.
 */
package periodlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.pricing.PricingFrequency
import com.ionos.ecommerce.R

/** The billing periods a subscription product can be billed by: one row each, the selected one checked; a tap selects a row. */
class BillingPeriodAdapter : RecyclerView.Adapter<BillingPeriodAdapter.PeriodHolder>() {

    var items: List<PricingFrequency> = emptyList()
    /**
     * Null leaves every row unchecked, since no period equals null.
     */
    var selectedBillingPeriod: PricingFrequency? = null
    var selectionListener: ((PricingFrequency) -> Unit)? = null

    class PeriodHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PeriodHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: PeriodHolder, position: Int) {
        val period = items[position]
        val label = labelOf(period)
        // A period without a string resource falls back to its enum name, so CUSTOM is shown as
        // the text CUSTOM.
        if (label != null) holder.row.setText(label) else holder.row.text = period.name
        holder.row.isChecked = period == selectedBillingPeriod
        holder.row.setOnClickListener {
            selectedBillingPeriod = period
            // Redraws all rows because the position of the previously checked row is not tracked.
            // The listener then runs with the new selection already stored.
            notifyDataSetChanged()
            selectionListener?.invoke(period)
        }
    }

    private fun labelOf(period: PricingFrequency): Int? = when (period) {
        PricingFrequency.DAILY -> R.string.product_pricing_subscription_billing_daily
        PricingFrequency.WEEKLY -> R.string.product_pricing_subscription_billing_weekly
        PricingFrequency.BIWEEKLY -> R.string.product_pricing_subscription_billing_biweekly
        PricingFrequency.MONTHLY -> R.string.product_pricing_subscription_billing_monthly
        PricingFrequency.QUARTERLY -> R.string.product_pricing_subscription_billing_quarterly
        PricingFrequency.ANNUALLY -> R.string.product_pricing_subscription_billing_annually
        PricingFrequency.CUSTOM -> null
    }
}
