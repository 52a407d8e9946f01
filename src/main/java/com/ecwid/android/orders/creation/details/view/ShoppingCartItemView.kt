/*
 * Shows one cart line from an OrderItem. The constructor inflates the layout and binds four text
 * views. setShoppingCartItem then writes the name and formatted price itself and hands quantity
 * and options to private helpers. Because the init block runs initViews, the views are bound
 * before any item is set.
 */
package com.ecwid.android.orders.creation.details.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ecwid.android.AppResources
import com.ecwid.android.ViewIds
import com.ecwid.android.data.remote.model.order.OrderItem
import com.ecwid.android.data.remote.model.order.ProductOption
import com.ecwid.android.extensions.view.setVisible
import com.ecwid.android.utils.formatter.PriceFormatter
import com.ecwid.android.utils.qPrice
import com.ionos.ecommerce.R

class ShoppingCartItemView(context: Context) : FrameLayout(context) {
    private lateinit var nameTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var optionsTextView: TextView
    private lateinit var quantityTextView: TextView

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflating with this as the parent attaches the layout's children to this frame, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_shopping_cart_item, this)
        nameTextView = findViewById(ViewIds.view_shopping_cart_item_text_view_name)
        quantityTextView = findViewById(ViewIds.view_shopping_cart_item_text_view_quantity)
        priceTextView = findViewById(ViewIds.view_shopping_cart_item_text_view_price)
        optionsTextView = findViewById(ViewIds.view_shopping_cart_item_text_view_options)
    }

    private fun setOptions(options: List<ProductOption>) {
        // An empty option list hides the options view, but its text is still set to the empty
        // string built below.
        optionsTextView.setVisible(options.isNotEmpty())
        // Each option adds its text plus a trailing newline. For example, an option with selected
        // values "Red" and "Blue" followed by a plain option with value "XL" gives
        // "Red\nBlue\nXL\n".
        buildString {
            options.forEach { option ->
                val optionString = if (option.hasValue()) {
                    option.selectedValues?.joinToString(separator = "\n") { it.text }
                } else {
                    option.value
                }
                append("$optionString\n")
            }
        }.let { optionsTextView.text = it }
    }

    private fun setQuantity(shoppingCartItem: OrderItem) {
        // The text is written only when qPrice() of the quantity is above 1. A quantity of 3 shows
        // the count pattern, while 1 leaves the view's text unchanged.
        shoppingCartItem.quantity.qPrice().takeIf { it > 1 }
            ?.run {
                quantityTextView.text = AppResources.getString(R.string.order_item_count_pattern, this)
            }
    }

    fun setShoppingCartItem(shoppingCartItem: OrderItem) {
        nameTextView.text = shoppingCartItem.name
        // A new formatter is fetched on every call and applied to the raw item price.
        priceTextView.text = PriceFormatter.formatter().apply(shoppingCartItem.price)
        setQuantity(shoppingCartItem)
        setOptions(shoppingCartItem.options.list)
    }
}
