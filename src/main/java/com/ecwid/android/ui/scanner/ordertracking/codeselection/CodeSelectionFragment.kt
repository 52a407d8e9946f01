/*
 * Bottom sheet that lists the tracking numbers passed in "tracking_numbers_list" as one tappable
 * row each. createBinding inflates the layout, checks that three required views are present and
 * builds the binding, onBindingReady keeps the rows container, and onBindingCreated fills it.
 * Dismissal is reported to the parent fragment, or failing that the activity, if it implements
 * OrdersPagingCoordinator.
 */
package com.ecwid.android.ui.scanner.ordertracking.codeselection

import app.analytics6.LogSink
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import arguments.OptionalListArgument as ArgumentListProperty
import app.ui.bindings.LinearLayoutPairBinding
import checkout.OrdersPagingCoordinator
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import io.sentry.hints.o_2
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import selection.ListenerHolder
import selection.TrackingNumberClickListener

internal class CodeSelectionFragment : BottomSheetViewBindingFragment<LinearLayoutPairBinding>() {
    private val listenerHolder = ListenerHolder()
    /**
     * Public and mutable so the caller can set the list before showing the sheet.
     */
    var argTrackingNumbersList by ArgumentListProperty<String>("tracking_numbers_list")

    private val analyticsScreen = LogSink("Scanner / Barcode selection")

    private lateinit var container: LinearLayout

    override fun onBindingReady(binding: LinearLayoutPairBinding) {
        container = binding.bodyLayout
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LinearLayoutPairBinding {
        val view = inflater.inflate(ScannerLayouts.fragment_code_selection, parent, false)
        // missingId is updated before each check, so the exception names the first required view
        // that was not found.
        var missingId = ScannerIds.fragment_code_selection_linear_layout_numbers_container
        val numbersContainer = o_2.a(missingId, view) as LinearLayout?
        if (numbersContainer != null) {
            missingId = ScannerIds.fragment_code_selection_text_widget_description
            // The description and title are only checked for presence and are not kept in the
            // binding.
            if ((o_2.a(missingId, view) as TextWidget?) != null) {
                missingId = ScannerIds.fragment_code_selection_text_widget_title
                if ((o_2.a(missingId, view) as TextWidget?) != null) {
                    // The root view itself is expected to be a LinearLayout and becomes the first
                    // half of the binding.
                    return LinearLayoutPairBinding(view as LinearLayout, numbersContainer)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingStateRestored(binding: LinearLayoutPairBinding) {
    }

    override fun onBindingCreated(savedInstanceState: Bundle?, binding: LinearLayoutPairBinding) {
        val trackingNumbers = argTrackingNumbersList
        // A null or empty list adds no rows.
        trackingNumbers?.forEachIndexed { index, trackingNumber ->
            val numberSelectItemView = TrackingNumberSelectItemView(requireContext()).apply {
                setText(trackingNumber)
                // Each row gets its own listener that holds both this fragment and the row.
                setOnClickListener(TrackingNumberClickListener(this@CodeSelectionFragment, this))

                // Only the last row hides its divider; with three numbers, that is the row at
                // index 2.
                if (index == trackingNumbers.lastIndex) {
                    setDividerVisibility(false)
                }
            }

            container.addView(numberSelectItemView)
        }
    }

    /**
     * Runs for every dismissal that reaches onDismiss; if neither the parent fragment nor the
     * activity is a coordinator, nothing is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        ((parentFragment as? OrdersPagingCoordinator)
            ?: (requireActivity() as? OrdersPagingCoordinator))
            ?.onSelectionDismissed()
    }

    override fun onStart() {
        super.onStart()
        // The holder points at this fragment only between onStart and onStop.
        listenerHolder.listener = this
    }

    override fun onStop() {
        listenerHolder.listener = null
        super.onStop()
    }

    private companion object
}
