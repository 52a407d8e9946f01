/*
 * Fills each row when RecyclerView binds it, reading only from the variation at that position.
 * Assigning a new items list redraws every row. clickable and onItemClick are read at bind time,
 * so a change to them reaches only rows bound afterwards.
 */
package fragmentactions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.combinations.ProductVariation
import app.pricing.ProductAvailabilityFormatter
import app.search.ImageLoader
import com.ecwid.android.ui.product.variation.ProductVariationView
import com.ecwid.android.utils.formatter.PriceFormatter

/**
 * The rows of the variations list, one [ProductVariationView] a variation: its option values, stock and price.
 * While [clickable], a tap on a row hands its variation to [onItemClick].
 */
class VariationsListAdapter : RecyclerView.Adapter<VariationsListAdapter.Holder>() {

    var clickable = false
    var onItemClick: (ProductVariation) -> Unit = {}

    /**
     * Only assigning a new list calls notifyDataSetChanged. Changing the old list's contents
     * redraws nothing.
     */
    var items: List<ProductVariation> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val view: ProductVariationView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = ProductVariationView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val variation = items[position]
        val view = holder.view
        view.presenter = variation
        // joinToString's default separator is ", ", so option values Red and XL read "Red, XL".
        view.optionsTextView.text = variation.options.joinToString { it.value }
        view.quantityTextView.text = view.dataService.stockText(
            variation.quantity, variation.unlimited, variation.warningLimit, false, true
        )
        val stockColor = ProductAvailabilityFormatter.stockColor(
            variation.quantity, variation.unlimited, variation.warningLimit, true
        )
        view.quantityTextView.setTextColor(view.context.getColor(stockColor))
        // A variation with no price shows empty text.
        view.priceTextView.text = variation.price?.let { PriceFormatter.formatter().apply(it) }.orEmpty()
        ImageLoader.loadImage(view.subscriptionHolder, variation.variationImage.url, view.context, view.productImageView)
        // A null listener clears any click that a recycled row kept from an earlier variation.
        view.setOnClickListener(if (clickable) { _ -> onItemClick(variation) } else null)
    }
}
