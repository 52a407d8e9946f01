/*
 * Shows custom surcharges as rows of price inputs in a RecyclerView. mSurcharges must be set
 * before the list asks for its size, because it is lateinit. Each bound row gets a
 * ValueChangedReference and an EditorActionReference. These read the adapter's callbacks and list
 * only when they fire, so reassigning them later takes effect without rebinding.
 * SurchargeDiffCallback treats rows with the same id as one item and compares them by total.
 */
package galriria

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryBinding
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.uikit.widgets.OneLinePriceInputView
import app.core2.NumberUtils
import app.di10.AppResources
import app.format3.CurrencyFormatter
import io.sentry.hints.o_2
import app.orders.model.CustomSurcharge
import app.order.editor.OrderEditorLayoutIds
import app.order.editor.OrderEditorIds
import resources.StringResources
import app.views.ViewUtils

/**
 * Adapter for list of custom surcharges.
 */
class SurchargeAdapter : RecyclerView.Adapter<SurchargeAdapter.SurchargeViewHolder>() {

    /**
     * Receives a surcharge id and its new amount; while null, edits are dropped.
     */
    var onItemValueChanged: ((String, Double) -> Unit)? = null
    var onEditorAction: ((Int?, KeyEvent?) -> Unit)? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     * ValueChangedReference also reads it to map a row position back to a surcharge.
     */
    lateinit var mSurcharges: List<CustomSurcharge>

    override fun getItemCount(): Int = mSurcharges.size

    override fun onBindViewHolder(holder: SurchargeViewHolder, position: Int) {
        // A position past the list end skips binding instead of throwing.
        val surcharge: CustomSurcharge = mSurcharges.getOrNull(position) ?: return
        // Example: with three surcharges, position 2 is the last, so only that row hides its
        // divider.
        val isLastItem: Boolean = (position + 1) == mSurcharges.size

        with(holder.priceInput) {
            // An id of tips, in any letter case, shows the localized tips label; other ids show
            // the translated description.
            title = if ("tips".equals(surcharge.id, ignoreCase = true)) AppResources.INSTANCE.getString(StringResources.orderEditorV2_tips) else surcharge.descriptionTranslated
            value = NumberUtils.toDoubleOrZero(surcharge.total)
            // Fresh listener objects replace any set by an earlier binding of this recycled
            // holder.
            onValueChanged = ValueChangedReference(this@SurchargeAdapter, holder)
            onEditorActionPerformed = EditorActionReference(this@SurchargeAdapter)
        }

        ViewUtils.setVisible(holder.divider, !isLastItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurchargeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(OrderEditorLayoutIds.item_custom_surcharge, parent, false)
        // Looks up the item's views by ID, reporting the first one that is missing
        var viewId = OrderEditorIds.item_customer_surcharge_divider
        // viewId is reassigned before each lookup because the error message after both checks
        // reads it.
        val divider = o_2.a(viewId, view) as HorizontalDivider?
        if (divider != null) {
            viewId = OrderEditorIds.item_customer_surcharge_price_input_view
            val priceInput = o_2.a(viewId, view) as OneLinePriceInputView?
            if (priceInput != null) {
                return SurchargeViewHolder(SummaryBinding(view as LinearLayout, divider, priceInput))
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // -- NESTED DECLARATIONS

    inner class SurchargeViewHolder(binding: SummaryBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val priceInput: OneLinePriceInputView = binding.priceInput
        val divider: HorizontalDivider = binding.divider

        init {
            // The currency is set once when the holder is created, not on each bind.
            priceInput.currency = CurrencyFormatter.combineAffixes()
        }
    }

    class SurchargeDiffCallback(private val oldItems: List<CustomSurcharge>, private val newItems: List<CustomSurcharge>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        /**
         * Rows with equal ids are matched as the same item, even if they moved.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition].id == newItems[newItemPosition].id
        /**
         * Contents count as equal when total matches; no other field is compared.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition].total == newItems[newItemPosition].total
    }
}
