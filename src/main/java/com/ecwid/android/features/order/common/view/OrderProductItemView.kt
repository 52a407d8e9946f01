/*
 * Renders one order line item. bind sets the text fields, then loads the product image, rebuilds
 * the option rows and rebuilds the item's own file views. Both containers are emptied before they
 * are refilled, so one view can be rebound to another item. File clicks from the item and from its
 * options all reach onFileClickListener. Option rows copy that listener when they are created, so
 * it should be set before bind.
 */
package com.ecwid.android.features.order.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ecwid.android.general.base.views.HorizontalDivider
import app.di10.AppResources
import app.format3.DateFormatter
import files.FileItem
import fileviews.createFileView
import app.search.ImageLoader
import localization.R
import app.core2.NumberUtils
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemOptions
import orderviews.databinding.ViewOrderProductBinding
import prices.CurrencyFormat
import app.transition2.AndroidResources
import java.text.SimpleDateFormat
import java.util.Locale
import app.views.ViewUtils

class OrderProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val iconLoader = ImageLoader(0)
    private val serverDateFormat = DateFormatter
    /**
     * Parses DATE option values that arrive as text in year-month-day form.
     */
    private val backendDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    internal val imageLoader: AndroidResources = AndroidResources(context)

    private lateinit var bottomDivider: HorizontalDivider
    private lateinit var nameView: TextView
    private lateinit var priceView: TextView
    private lateinit var skuView: TextView
    private lateinit var preorderView: TextView
    private lateinit var countView: TextView
    private lateinit var optionsContainer: LinearLayout
    private lateinit var filesContainer: LinearLayout
    private lateinit var productImageView: ImageView
    private lateinit var forwardNavigationView: ImageView

    var onFileClickListener: ((FileItem) -> Unit)? = null

    init {
        val binding = ViewOrderProductBinding.inflate(LayoutInflater.from(context), this)

        bottomDivider = binding.viewOrderProductBottomDivider
        nameView = binding.viewOrderProductTextviewName
        priceView = binding.viewOrderProductTextviewPrice
        skuView = binding.viewOrderProductTextviewSku
        preorderView = binding.viewOrderProductTextviewPreorder
        countView = binding.viewOrderProductTextviewCount
        filesContainer = binding.viewOrderProductLinearlayoutFiles
        optionsContainer = binding.viewOrderProductLinearlayoutOptions
        productImageView = binding.viewOrderProductImageview
        forwardNavigationView = binding.viewOrderProductForwardNavigation

        ViewUtils.applySelectableBackground(this)
    }

    /**
     * Clearing first makes rebinding replace the previous item's files rather than add to them.
     */
    private fun setFiles(files: List<FileItem>) {
        filesContainer.removeAllViews()
        ViewUtils.setVisible(filesContainer, files.isNotEmpty())

        files.forEach { fileInfo ->
            val fileView = createFileView(context, fileInfo, imageLoader).apply {
                setOnClickListener { onFileClickListener?.invoke(fileInfo) }
            }

            filesContainer.addView(fileView)
        }
    }

    private fun setIcon(item: OrderItem) {
        val imageView = productImageView
        val imageUrl = item.imageUrl
        // A null, empty or whitespace-only URL shows the loader's error image without starting a
        // load.
        if (imageUrl.isNullOrBlank()) {
            imageView.setImageResource(iconLoader.errorImageRes)
        } else {
            iconLoader.loadWithTransforms(
                imageUrl,
                imageView,
                context,
                emptyList(),
            )
        }
    }

    /**
     * Each option with a non-blank value or at least one file becomes an OptionView, and all other
     * options are skipped.
     */
    private fun setOptions(itemOptions: OrderItemOptions) {
        optionsContainer.removeAllViews()

        itemOptions.options.forEach { order ->
            val files = order.files?.items
            val value = order.value
                ?.let { shortValue ->
                    if (order.type == "DATE") {
                        val date = runCatching { backendDateFormat.parse(shortValue) }.getOrNull()
                        date?.let { serverDateFormat.formatDateSystem(it) }
                            ?: shortValue
                    } else {
                        shortValue
                    }
                }

            val isOptionVisible = !value.isNullOrBlank() || !files.isNullOrEmpty()
            if (isOptionVisible) {
                val optionView = OptionView(context)
                optionView.setName(order.name)
                optionView.setValue(value)
                // This copies the listener that is set at this moment, so a later reassignment
                // does not reach rows built by this bind.
                optionView.onFileClickListener = onFileClickListener

                // If the conversion yields no items, setFiles is not called and the option's files
                // container stays as inflated.
                if (files != null) {
                    FileItem
                        .fromOptionFiles(files)
                        .takeIf { it.isNotEmpty() }
                        ?.let { fileItems -> optionView.setFiles(fileItems) }
                }

                optionsContainer.addView(optionView)
            }
        }
    }

    fun bind(item: OrderItem, allowPreorder: Boolean) {
        nameView.text = item.name
        priceView.text = CurrencyFormat.formatter.apply(item.price)

        val count = NumberUtils.toLongOrZero(item.quantity)
        // Quantities of 1 or less hide the count. For example, "3" gives 3 and shows the count,
        // while "1" hides it. The text is set in both cases.
        ViewUtils.setVisible(countView, count > 1)
        countView.text = AppResources.getFormattedString(
            R.string.order_item_count_pattern, count
        )

        // A custom item shows the custom-item label in place of a SKU, unless its name is already
        // that label, in which case the result is null.
        val skuText = if (item.isCustomItem) {
            AppResources.getString(R.string.custom_item).takeIf { item.name != it }
        } else {
            item.sku?.takeIf { it.isNotBlank() }
                ?.let { sku ->
                    AppResources.getFormattedString(
                        R.string.order_product_sku_pattern, sku
                    )
                }
        }

        skuView.text = skuText
        // The SKU view is hidden when the result is null or blank.
        ViewUtils.setVisibleOrInvisible(skuView, !skuText.isNullOrBlank())

        // The badge appears only when the item is marked as preorder and the caller allows
        // preorder display. A null isPreorder counts as false.
        ViewUtils.setVisible(preorderView, item.isPreorder == true && allowPreorder)

        setIcon(item)
        setOptions(item.options)
        setFiles(FileItem.fromItemFiles(item.files.items))
    }

    fun setBottomDividerVisibleElseGone(isVisible: Boolean) {
        ViewUtils.setVisibleOrInvisible(bottomDivider, isVisible)
    }

    fun setForwardNavigationVisibility(isVisible: Boolean) {
        ViewUtils.setVisible(forwardNavigationView, isVisible)
    }
}
