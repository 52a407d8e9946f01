/*
 * Vertical list of order product rows, each built from one OrderItem. setItems rebuilds all rows,
 * wiring file, click and long-click listeners into each one, and skips the work when handed an
 * equal list. setTitle writes into a TextView that it looks up by id under this view.
 */
package com.ecwid.android.orders.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di10.ViewIds
import app.files.FileItem
import app.orders.listeners.OrderItemClickListener
import app.orders.listeners.OrderItemLongClickListener
import app.orders.mapping.OrderItem
import app.views.ViewUtils
import com.ecwid.android.features.order.common.view.OrderProductItemView

class OrderItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }

    /**
     * The last list that was rendered. It is compared by equality, so passing an equal list again
     * does not rebuild the rows.
     */
    private var items: List<OrderItem>? = null

    @JvmField
    var onItemClick: ((productId: Long) -> Unit)? = null
    @JvmField
    var onItemLongClick: ((OrderItem) -> Unit)? = null
    /**
     * This is copied into each row when the row is created, so it must be assigned before setItems
     * for new rows to receive it.
     */
    var onProductFileClickListener: ((FileItem) -> Unit)? = null

    fun setTitle(title: String) {
        findViewById<TextView>(ViewIds.view_order_items_textwidget_title).text = title
    }

    fun setItems(orderItems: List<OrderItem>, showStubImages: Boolean) {
        // List equality is structural, so the check relies on OrderItem equality rather than on
        // identity.
        if (orderItems == items) { return }
        // Rows are rebuilt from scratch, dropping every existing child first.
        removeAllViews()
        orderItems.forEach { orderItem ->
            val item = OrderProductItemView(context).apply {
                onFileClickListener = onProductFileClickListener
                bind(orderItem, showStubImages)
                setOnLongClickListener(OrderItemLongClickListener(this@OrderItemsView, orderItem))
                setOnClickListener(OrderItemClickListener(this@OrderItemsView, orderItem))
                // Only the final row hides its bottom divider. For example, with three items only
                // index 2 matches lastIndex.
                if (orderItems.lastIndex == orderItems.indexOf(orderItem)) {
                    setBottomDividerVisibleElseGone(false)
                }
            }
            addView(item)
        }
        // Stored only after all rows have been added.
        items = orderItems
    }
}
