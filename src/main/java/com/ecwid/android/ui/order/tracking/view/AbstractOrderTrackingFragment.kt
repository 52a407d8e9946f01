/*
 * Drives a tracking-number entry screen: subclasses supply the order id, initial number and flags
 * through the getters, while this class binds the layout, wires the card, text field and scan
 * button to a TrackingNumberPresenter and implements PlaybackControl so the presenter can update
 * the screen. On start it attaches and registers the presenter, loads the order or posts a
 * FulfillmentEvent, then replays queued presenter actions; on stop it releases the presenter and
 * clears the scan result. Scanned codes flow from the scanner view model into
 * TrackingNumberHandler.
 */
package com.ecwid.android.ui.order.tracking.view

import app.customerdetails.TemplateClickListener
import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.search.FeedbackEvent
import cardfeedback.bind
import app.barcode.Code
import app.playback.control.TrackingNumberHandler
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.ScannerResultViewModel
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import app.playback.control.EditorDoneListener
import app.playback.control.OrderTrackingCancelAction
import app.playback.control.OrderTrackingDoneAction
import app.playback.control.PlaybackControl
import app.playback.control.TrackingStateResetAction
import databinding.FragmentOrderTrackingBinding
import delegates.LazyViewProperty
import device.hasCamera
import events.AppEventBus
import keyboard.KeyboardUtils
import app.ui.listeners.NameAddressSelectionHandler
import orderevents.FulfillmentEvent
import app.orders4.OrdersModel
import app.orders4.PostFulfillmentEventLambda
import ordertracking.TrackingNumberPresenter
import scanner.ScannerResultViewModelProperty
import snackbar.showSnackbar

abstract class AbstractOrderTrackingFragment :
    BaseViewBindingFragmentTemplate<FragmentOrderTrackingBinding>(),
    PlaybackControl {

    /**
     * Each view property is nullable, so every use goes through a safe call and silently does
     * nothing when the property yields null.
     */
    val trackingNumberTextWidget: EditTextWidget? by LazyViewProperty { binding: FragmentOrderTrackingBinding ->
        binding.fragmentOrderTrackingEditTextWidgetTrackingNumber
    }

    private val scanButton: MaterialButton? by LazyViewProperty { binding: FragmentOrderTrackingBinding ->
        binding.fragmentOrderTrackingButtonWidgetScan
    }

    private val scanHintTextWidget: TextWidget? by LazyViewProperty { binding: FragmentOrderTrackingBinding ->
        binding.fragmentOrderTrackingTextWidgetScanHint
    }

    val cardWidget: CardWidget? by LazyViewProperty { binding: FragmentOrderTrackingBinding ->
        binding.cardWidget
    }

    @JvmField
    internal val presenter = TrackingNumberPresenter()

    private val barcodeScannerViewModel: ScannerResultViewModel by ScannerResultViewModelProperty()

    override fun onStartLegacy() {
        presenter.attach(this)
        AppEventBus.getDefault().register(presenter)

        // With an order id the order is loaded and non-null details are handed to
        // PostFulfillmentEventLambda, so a null result posts nothing; without one, a
        // FulfillmentEvent carrying getTitle is posted directly.
        status?.also { status ->
            OrdersModel
                .ordersRepository
                .loadOrder(
                    orderId = status,
                    callback = { details -> details?.let(PostFulfillmentEventLambda(status)) }
                )
        } ?: AppEventBus.getDefault().post(FulfillmentEvent(null, title))

        // Run the view actions queued while no view was attached
        val pendingActions = presenter.items
        for (action in pendingActions) {
            (action as (PlaybackControl) -> Unit)(this)
        }
        // Cleared only after the loop, so the collection is not changed while being iterated and
        // the same actions do not run again on the next start.
        pendingActions.clear()
    }

    override fun applyCardState(event: FeedbackEvent) {
        cardWidget?.bind(event)
    }

    override fun onStopLegacy() {
        presenter.onDestroy()
        // Dropping the stored scan result keeps the old code from being handled again;
        // onTrackingNumberScanned ignores a null value.
        barcodeScannerViewModel.result.value = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderTrackingBinding {
        return FragmentOrderTrackingBinding
            .inflate(inflater, container, false)
    }

    override fun onStateRestored(binding: FragmentOrderTrackingBinding) {
        scanButton?.setOnClickListener(TemplateClickListener(this, 1))

        cardWidget?.run {
            setOnEditorDoneClickListener(OrderTrackingDoneAction(presenter))
            setOnEditorCancelClickListener(OrderTrackingCancelAction(presenter))
            setOnBackClickListener(this@AbstractOrderTrackingFragment::onBackPressed)
        }

        trackingNumberTextWidget?.run {
            setFocusGainListener(TrackingStateResetAction(presenter))
            setValueChangeListener(NameAddressSelectionHandler(1, presenter))
            setOnEditorActionListener(EditorDoneListener(this@AbstractOrderTrackingFragment))
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on each restore.
        barcodeScannerViewModel
            .resultLiveData()
            .observe(viewLifecycleOwner, ::onTrackingNumberScanned)
    }

    private fun onTrackingNumberScanned(code: Code?) {
        code?.let(TrackingNumberHandler(this))
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentOrderTrackingBinding) {
        // Without a camera both the scan button and its hint are hidden.
        val hasCamera = requireContext().hasCamera
        scanButton?.isVisible = hasCamera
        scanHintTextWidget?.isVisible = hasCamera
    }

    override fun setTitle(trackingNumber: String?) {
        trackingNumberTextWidget?.setText(trackingNumber)
    }

    override fun isPlaying(): Boolean {
        // Reports whether the card's editor is shown; false when the card is not available.
        return cardWidget?.isEditorVisible ?: false
    }

    override fun setMuted(muted: Boolean) {
        cardWidget?.showEditor()

        trackingNumberTextWidget?.run {
            hideKeyboard()

            // The keyboard is always hidden first and reopened only when muted is true, so
            // setMuted(false) leaves the editor open with no keyboard.
            if (muted) {
                KeyboardUtils.showKeyboard(this)
            }
        }
    }

    override fun setSubtitle(subtitle: String) {
        cardWidget?.showSnackbar(message = subtitle)
    }

    override fun showControls() {
        cardWidget?.showHorizontalProgressBar()
    }

    override fun release() {
        cardWidget?.hideEditor()
        KeyboardUtils.hideKeyboard(trackingNumberTextWidget)
        z0_2.a(requireActivity())
    }

    override fun hideControls() {
        cardWidget?.hideHorizontalProgressBar()
    }

    override fun onBackPressed() {
        presenter.screen.logClosed()

        // If the presenter's view reports an open editor, shipping is synced with true; otherwise
        // the add-tracking analytics event is recorded. The close is logged in both cases.
        if (presenter.view?.isPlaying() == true) {
            presenter.syncShipping(true)
        } else {
            AnalyticsTracker.trackOrderTrackingAdd()
        }
    }

    /**
     * setupLayout just repeats the back handling.
     */
    override fun setupLayout() = onBackPressed()
}
