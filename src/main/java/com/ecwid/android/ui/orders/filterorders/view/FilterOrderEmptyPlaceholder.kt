/*
 * Hosts the inflated empty-placeholder layout and wires its required change-filter view to
 * EmptyPlaceholderClickListener, which is handed this view. onClickListener is the callback the
 * owner sets for that click.
 */
package com.ecwid.android.ui.orders.filterorders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.core.LayoutIds
import app.di10.ViewIds
import orders.filter.listeners.EmptyPlaceholderClickListener

/**
 * A click on the button that indicates the start of an action to change the filter
 * using the [onClickListener] callback.
 */
class FilterOrderEmptyPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var onClickListener: (() -> Unit)? = null

    init {
        // Inflated without attaching, then added explicitly as this FrameLayout's child.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.view_filter_order_empty_placeholder, this, false)

        addView(view)

        // A missing change-filter view throws NullPointerException during construction.
        val changeFilter = ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.changeFilter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.changeFilter)
            )

        changeFilter.setOnClickListener(EmptyPlaceholderClickListener(this))
    }
}
