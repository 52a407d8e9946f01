/*
 * A swipeable order-line row that inflates its layout, finds its child views and wires a
 * SwipeLayout so a left drag reveals the quantity panel and a right drag reveals the remove
 * button. Callers fill it through setters for name, SKU, price, quantity, image and options, and
 * react through three nullable callbacks that the buttons invoke. Construction runs inflate, bind,
 * swipe setup and listener setup in that order, because each later step uses the views found by
 * bindViews. moveRemoveButtonToPanel reshapes the swipe so the quantity panel, now holding the
 * remove button, opens from the right.
 */
package com.ecwid.android.ui.order.orderitem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.SwipeLayout.DragEdge
import com.ecwid.android.AppResources
import com.ecwid.android.ViewIds
import com.ecwid.android.extensions.views.hide
import com.ecwid.android.extensions.views.setVisible
import com.ecwid.android.extensions.views.show
import com.ecwid.android.general.base.views.HorizontalDivider
import app.orders.mapping.OrderItemOptions as ItemOptions
import com.ecwid.android.ui.product.variation.OptionView
import com.ecwid.android.utils.ImageLoader
import com.ecwid.android.utils.formatter.PriceFormatter
import com.ionos.ecommerce.R

class OrderItemProductView : FrameLayout {

    private lateinit var nameTextView: TextView
    private lateinit var skuTextView: TextView
    private lateinit var quantityTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var productImageView: ImageView
    private lateinit var removeButton: View
    private lateinit var increaseButton: View
    private lateinit var decreaseButton: View
    private lateinit var dividerView: HorizontalDivider
    private lateinit var quantitySwipePanel: LinearLayout
    internal lateinit var swipeLayout: SwipeLayout
    private lateinit var arrowView: View
    private lateinit var optionsContainerView: LinearLayout
    private lateinit var containerView: View

    /**
     * Each callback is optional; while it is null, the matching button click does nothing beyond
     * what its listener does itself.
     */
    var onIncreaseButtonClick: (() -> Unit)? = null
    var onDecreaseButtonClick: (() -> Unit)? = null
    var onRemoveButtonClick: (() -> Unit)? = null

    private val imageLoader = ImageLoader()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun bindViews() {
        nameTextView = findViewById(ViewIds.view_order_item_product_text_view_name)
        skuTextView = findViewById(ViewIds.view_order_item_product_text_view_sku)
        priceTextView = findViewById(ViewIds.view_order_item_product_text_view_price)
        quantityTextView = findViewById(ViewIds.view_order_item_product_text_view_items_quantity)
        productImageView = findViewById(ViewIds.view_order_item_product_image_view)
        removeButton = findViewById(ViewIds.view_order_item_product_linear_layout_remove)
        containerView = findViewById(ViewIds.view_order_item_product_frame_layout_container)
        dividerView = findViewById(ViewIds.view_order_product_horizontal_divider)
        swipeLayout = findViewById(ViewIds.view_order_item_product_swipe_layout)
        quantitySwipePanel = findViewById(ViewIds.view_order_item_product_quantity_swipe_panel)
        arrowView = findViewById(ViewIds.view_order_item_product_image_view_arrow)
        increaseButton = findViewById(ViewIds.product_increase)
        decreaseButton = findViewById(ViewIds.product_decrease)
        optionsContainerView = findViewById(ViewIds.view_order_item_product_linear_layout_options_container)
    }

    private fun init(context: Context) {
        // Inflating with this as the root attaches the layout as children, which bindViews needs
        // before its findViewById lookups can succeed.
        LayoutInflater.from(context).inflate(R.layout.view_order_item_product, this)
        bindViews()
        setupSwipe()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        removeButton.setOnClickListener {
            onRemoveButtonClick?.invoke()
            // Closing after the callback snaps the row back, so it is not left open on the remove
            // button.
            swipeLayout.close()
        }
        increaseButton.setOnClickListener { onIncreaseButtonClick?.invoke() }
        decreaseButton.setOnClickListener { onDecreaseButtonClick?.invoke() }
    }

    private fun setupSwipe() {
        // PullOut mode slides the hidden panel in alongside the moving surface instead of
        // revealing it underneath.
        swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        swipeLayout.addDrag(DragEdge.Left, quantitySwipePanel)
        swipeLayout.addDrag(DragEdge.Right, removeButton)
    }

    fun disableSwipe() {
        // This turns off dragging from both edges, not just one.
        swipeLayout.isSwipeEnabled = false
    }
    fun hideArrow() {
        arrowView.hide()
    }

    fun clearImage(){
        imageLoader.clear()
    }

    /**
     * A view can have only one parent, so the button is detached from its current parent before
     * joining the panel.
     */
    fun moveRemoveButtonToPanel() {
        (removeButton.parent as ViewGroup).removeView(removeButton)
        quantitySwipePanel.addView(removeButton)
        // The left edge is switched off and the panel is registered on the right edge, replacing
        // the remove button there, so one right swipe shows quantity controls and remove together.
        swipeLayout.isLeftSwipeEnabled = false
        swipeLayout.addDrag(DragEdge.Right, quantitySwipePanel)
    }

    fun setDividerVisibility(visible: Boolean) {
        dividerView.setVisible(visible)
    }

    fun setImage(imageUrl: String?) {
        imageLoader.load(imageUrl, context, productImageView)
    }

    fun setName(name: String?) {
        nameTextView.text = name
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        // The inner container also gets the listener, so taps that land on it reach the same
        // handler as taps on the frame.
        containerView.setOnClickListener(onClickListener)
    }

    fun setOptions(itemOptions: ItemOptions) {
        // Old option views are cleared first so a row that is bound again does not pile up
        // entries.
        optionsContainerView.removeAllViews()
        if (itemOptions.options.isEmpty()) {
            optionsContainerView.hide()
            return
        }
        optionsContainerView.show()

        itemOptions.options.forEach { option ->
            optionsContainerView.addView(OptionView(context).apply {
                setName(option.name)
                // For CHOICES options the values are joined; for example, values Red, null, Blue
                // become "Red, Blue", and a null values list gives null text.
                val valueText = if (option.type == "CHOICES") {
                    option.values?.filterNotNull()?.joinToString(", ")
                } else {
                    option.value
                }
                setValue(valueText)
            })
        }
    }

    fun setPrice(price: Double?) {
        priceTextView.text = PriceFormatter.formatFunction().apply(price)
    }

    fun setQuantity(quantityOrNull: Long?) {
        // A null quantity counts as 0; the count shows only above 1, so 1 is hidden and 3 is
        // shown, though the text is set either way.
        val quantity = quantityOrNull ?: 0L
        quantityTextView.setVisible(quantity > 1)
        quantityTextView.text = AppResources.formatString(
            R.string.order_item_count_pattern,
            quantity
        )
    }

    fun setSku(sku: String?) {
        skuTextView.text = sku
    }
}
