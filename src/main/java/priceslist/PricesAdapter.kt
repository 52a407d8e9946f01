/*
 * Builds each row in code as a padded, full-width TextView and fills it from the fixed items list
 * with the quantity and the formatted price. A tap calls onClick and a long press calls onDelete,
 * each with the row's position at the moment of the gesture.
 */
package priceslist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.FormatterRegistry
import app.product.model.WholesalePrice
import com.ionos.ecommerce.R

/**
 * The wholesale prices of a product, one row each ("from 10: $4.50"): a tap opens the price, a long press
 * removes it.
 */
class PricesAdapter(
    private val items: List<WholesalePrice>,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<PricesAdapter.PriceHolder>() {

    /**
     * Null until set. While it is null, a long press is still consumed but removes nothing.
     */
    var onDelete: ((Int) -> Unit)? = null

    class PriceHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceHolder {
        val text = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.medium_space)
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PriceHolder(text)
    }

    override fun onBindViewHolder(holder: PriceHolder, position: Int) {
        val item = items[position]
        // A price of null shows as an empty string in the row rather than failing.
        val price = item.price?.let { FormatterRegistry.currencyFormatter.apply(it) }.orEmpty()
        holder.text.text = holder.text.resources.getString(R.string.wholesale_price_row, item.quantity, price)
        // The position is read when the tap happens, not when the row was bound, so a row that
        // moved since binding reports where it is now. It can be RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        holder.text.setOnLongClickListener {
            onDelete?.invoke(holder.bindingAdapterPosition)
            // Returning true consumes the long press, so it does not also count as a tap.
            true
        }
    }
}
