/*
 * Builds the row for one ordered product. setItem fills in the name, SKU, price, quantity and
 * image, then adds one OptionView per displayable option and one OrderFileView per item-level
 * file. File clicks from both kinds of child go to onFileClickListener. The lateinit view fields
 * are bound during construction, so setItem can be called on any constructed instance.
 */
package com.ecwid.android.orders.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ecwid.android.AppResources
import com.ecwid.android.ViewIds
import com.ecwid.android.data.remote.model.order.ItemOptions
import com.ecwid.android.data.remote.model.order.OrderItem
import com.ecwid.android.extensions.view.setGone
import com.ecwid.android.extensions.view.setVisible
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.ui.files.OrderFile
import com.ecwid.android.ui.product.variation.OptionView
import com.ecwid.android.utils.ImageLoader
import com.ecwid.android.utils.formatter.PriceFormatter
import com.ecwid.android.utils.qPrice
import com.ionos.ecommerce.R

class OrderProductItemView(context: Context) : FrameLayout(context) {
    private val imageLoader: ImageLoader = ImageLoader()

    private lateinit var nameTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var skuTextView: TextView
    private lateinit var quantityTextView: TextView
    private lateinit var optionsContainerView: LinearLayout
    private lateinit var filesContainerView: LinearLayout
    private lateinit var bottomDividerView: View
    private lateinit var imageView: ImageView

    /**
     * Option views get a copy of this listener when they are created, while item file views read
     * it when clicked. It should therefore be assigned before setItem for options to see it.
     */
    var onFileClickListener: ((OrderFile) -> Unit)? = null

    init {
        initView(context)
    }

    private fun initViews() {
        nameTextView = findViewById(ViewIds.view_order_product_textview_name)
        priceTextView = findViewById(ViewIds.view_order_product_textview_price)
        skuTextView = findViewById(ViewIds.view_order_product_textview_sku)
        quantityTextView = findViewById(ViewIds.view_order_product_textview_count)
        optionsContainerView = findViewById(ViewIds.view_order_product_linearlayout_options)
        filesContainerView = findViewById(ViewIds.view_order_product_linearlayout_files)
        bottomDividerView = findViewById<HorizontalDivider>(ViewIds.view_order_product_bottom_divider)
        imageView = findViewById(ViewIds.view_order_product_imageview)
    }

    private fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.view_order_product, this)
    }

    private fun initView(context: Context) {
        inflateLayout(context)
        initViews()
    }

    private fun setFiles(files: List<OrderFile>) {
        // File views are appended to the container, which is visible only when the list is
        // non-empty.
        filesContainerView.setVisible(files.isNotEmpty())
        files.forEach { file ->
            OrderFileView(context)
                .apply {
                    setFile(file)
                    setOnClickListener {
                        // This lambda reads the property at click time, so a listener assigned
                        // after setItem still reaches item-level files.
                        onFileClickListener?.invoke(file)
                    }
                }
                .let { filesContainerView.addView(it) }
        }
    }

    private fun setIcon(item: OrderItem) {
        imageLoader.load(item.image, context, imageView)
    }

    private fun setOptions(itemOptions: ItemOptions) {
        itemOptions.list.forEach { option ->
            val files = option.fileValue?.inputsStructure
            val optionValue = option.value
            // For example, an option with a blank value and no file inputs, or an empty list of
            // them, is skipped and no view is added.
            if (!optionValue.isNullOrBlank() || (files != null && files.isNotEmpty())) {
                OptionView(context).apply {
                    name = option.name
                    value = optionValue
                    // This copies the current listener, so later changes to the outer property do
                    // not reach this OptionView.
                    onFileClickListener = this@OrderProductItemView.onFileClickListener
                    files?.let { optionFiles ->
                        OrderFile.fromOptionFiles(optionFiles)
                            ?.takeIf {
                                // A null or empty conversion result leaves the option view without
                                // files.
                                it.isNotEmpty()
                            }
                            ?.let { setFiles(it) }
                    }
                }
                    .let { optionsContainerView.addView(it) }
            }
        }
    }

    fun hideBottomDivider() {
        bottomDividerView.setGone()
    }

    fun clearImage() {
        imageLoader.clear()
    }

    fun setItem(item: OrderItem) {
        nameTextView.text = item.name
        // A null or blank SKU leaves skuTextView untouched. Otherwise the pattern string is
        // formatted with the SKU.
        item.sku.takeUnless { it.isNullOrBlank() }
            ?.let { sku ->
                AppResources.getString(R.string.order_product_sku_pattern).format(sku).let {
                    skuTextView.text = it
                }
            }

        priceTextView.text = PriceFormatter.formatter().apply(item.price)
        // Unlike the cart view, the count text is always written and only visibility depends on
        // quantity. A qPrice() of 2 shows the count, and 1 hides it.
        val quantity = item.quantity.qPrice()
        quantityTextView.setVisible(quantity > 1)
        quantityTextView.text =
            AppResources.getString(R.string.order_item_count_pattern, quantity)

        // The image is loaded through this view's own ImageLoader, which clearImage later clears.
        setIcon(item)
        setOptions(item.options)

        // Item-level files are added after the option views, using the list converted from the
        // item's own files.
        setFiles(OrderFile.fromItemFiles(item.orderItemFiles.list))
    }
}
