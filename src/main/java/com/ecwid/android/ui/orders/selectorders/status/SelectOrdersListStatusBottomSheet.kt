/*
 * Bottom sheet that inflates its own layout into a TitledTextBinding and wires its two text rows
 * to order-status click listeners. createBinding looks up both rows by ID and throws with the
 * missing view's resource name if either is absent. Listeners are attached when binding state is
 * restored, and the navigation bar color is set once the binding is created.
 */
package com.ecwid.android.ui.orders.selectorders.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bindings.TitledTextBinding
import app.resources.ColorResources
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import orderstatus.OrderStatusClickListener
import orderstatus.OrderStatusTitleClickListener
import res.LayoutIds
import app.di10.ViewIds
import app.transition2.AndroidResources

class SelectOrdersListStatusBottomSheet :
    BottomSheetViewBindingFragment<TitledTextBinding>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TitledTextBinding {
        val root = inflater.inflate(
            LayoutIds.fragment_select_orders_list_status_bottom_sheet,
            group,
            false
        )
        val titleText: TextView? = root.findViewById(ViewIds.select_orders_list_status_bottom_sheet_fulfillment_status)
        if (titleText != null) {
            val valueText: TextView? = root.findViewById(ViewIds.select_orders_list_status_bottom_sheet_payment_status)
            if (valueText != null) {
                // The root is cast to LinearLayout, so the layout's top-level view must be one.
                return TitledTextBinding(root as LinearLayout, titleText, valueText)
            }
        }
        // Reports only the first missing view: the fulfillment row when titleText is null,
        // otherwise the payment row.
        val missingId = with(root) {
            if (titleText == null) ViewIds.select_orders_list_status_bottom_sheet_fulfillment_status
            else ViewIds.select_orders_list_status_bottom_sheet_payment_status
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun onBindingStateRestored(binding: TitledTextBinding) {
        binding.valueText.setOnClickListener(OrderStatusClickListener(this))
        binding.titleText.setOnClickListener(
            OrderStatusTitleClickListener(
                this
            )
        )
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: TitledTextBinding) {
        with(requireContext()) {
            AndroidResources(this)

            // Safe calls make this a no-op when the dialog or its window is null.
            dialog?.window?.navigationBarColor = ContextCompat.getColor(this, ColorResources.u2_surface_02)
        }
    }

    override fun onBindingDestroyed(binding: TitledTextBinding?) {
    }

}
