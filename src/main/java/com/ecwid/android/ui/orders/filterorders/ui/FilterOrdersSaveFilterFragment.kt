/*
 * Asks the user for a name under which to save the current order filter settings. The dialog view
 * is inflated once in onCreateDialog and handed back from onCreateView, so the normal view
 * lifecycle wires up the same content. The save button is enabled only while the name is not
 * blank, and a click on it goes to the view model. The view model is built from the settings
 * argument. On a SaveFilterCommand, the name is posted to the parent fragment manager as a
 * fragment result and the dialog closes. Each state only shows or hides the field's error view.
 */
package com.ecwid.android.ui.orders.filterorders.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.orders.filter.CustomFilterRepository
import app.orders.filter.FragmentActionClickListener
import app.orders.filter.FilterOrdersSaveCommand as SaveFilterCommand
import app.orders.filter.FilterOrdersSaveState
import arguments.ArgumentDelegate
import bundles.BundleBuilder
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.mvvm.BaseMvvmDialogFragment
import com.ecwid.android.ui.orders.filterorders.view.FilterOrdersSaveEditText
import app.ui.window.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import app.di10.ViewIds
import app.search.AlertDialogFactory
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.views.ViewUtils

internal class FilterOrdersSaveFilterFragment :
    BaseMvvmDialogFragment<FilterOrdersSaveState, Any, CustomFilterRepository>() {

    override val viewModel: CustomFilterRepository by viewModel {
        parametersOf(filterStoreSettings)
    }

    private val filterStoreSettings by ArgumentDelegate<FilterStoreOrdersSettings>(KEY_FILTER_ORDERS_SETTINGS)
    private lateinit var dialogView: View
    lateinit var editText: FilterOrdersSaveEditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onCreateView, so dialogView is set by the
        // time onCreateView returns it. The null parent is there because the alert dialog hosts
        // the view.
        dialogView = LayoutInflater.from(context).inflate(
            LayoutIds.dialog_filter_order_save,
            null
        )
        return AlertDialogFactory
            .createBuilder(requireContext())
            .setView(dialogView)
            .create()
    }

    /**
     * Returns the dialog's own view instead of inflating a second one. Reading dialogView before
     * onCreateDialog would throw, because it is lateinit.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = dialogView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the window background with a transparent one, so only the inflated layout
        // draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val saveFilterButton = dialogView.findViewById<TextView>(ViewIds.dialog_filter_order_save_button)
        editText = dialogView.findViewById(ViewIds.dialog_filter_order_text)
        editText.setAccessibilityLabel(
            dialogView.findViewById<TextView>(ViewIds.dialog_filter_order_label_text_view)
        )
        // Text made only of whitespace, such as "   ", counts as blank and disables saving.
        editText.valueChangeListener = { saveFilterButton.isEnabled = it.isNotBlank() }
        // The keyboard action takes the same path as tapping the save button.
        editText.editorActionListener = { saveFilterButton.performClick() }
        // The click goes through FragmentActionClickListener, which is given this fragment.
        saveFilterButton.setOnClickListener(FragmentActionClickListener(this, 0))
        dialogView.findViewById<TextView>(ViewIds.dialog_filter_order_cancel_button)
            .setOnClickListener { dismiss() }

        // Focus the field once the dialog is on screen.
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 200 ms after the view is created, on the main looper.
            editText.focusAndShowKeyboard()
        }, 200)
    }

    override fun render(state: FilterOrdersSaveState) {
        // The error view is shown exactly when the state has hasError set.
        ViewUtils.setVisible(editText.errorView, state.hasError)
    }

    override fun handleCommand(command: Any) {
        // Any command that is not a SaveFilterCommand throws ClassCastException here.
        command as SaveFilterCommand

        ButtonBinder.bind(dialogView, FeedbackEvent.CONFIRM)

        val bundle = BundleBuilder.build(KEY_FILTER_ORDERS_NAME_FILTER to command.filterName)
        // The parent must listen for REQUEST_TO_GET_FILTER_NAME and read the name from
        // KEY_FILTER_ORDERS_NAME_FILTER.
        parentFragmentManager.setFragmentResult(REQUEST_TO_GET_FILTER_NAME, bundle)

        // The keyboard is hidden while the fragment is still attached, and only then is the dialog
        // dismissed.
        KeyboardUtils.hideKeyboard(this)
        dismiss()
    }

    companion object {

        /**
         * The argument under this key supplies the settings that are passed to the view model.
         */
        private const val KEY_FILTER_ORDERS_SETTINGS = "filter_orders_settings"
        private const val KEY_FILTER_ORDERS_NAME_FILTER = "extra_filter_orders_name_filter"
        private const val REQUEST_TO_GET_FILTER_NAME = "request_to_get_filter_name"

    }

}
