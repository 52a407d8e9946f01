/*
 * Scans the shipment tracking number of one order and passes it to the checkout view model, which
 * is attached only between start and stop. A detected code stops the scanner, is kept on the
 * presenter as scannedCode and is submitted in a coroutine. When onCodeSelectionRequested is
 * called, CodeSelectionFragment lists the candidates, and the user's pick or dismissal returns
 * through onCodeSelected or onSelectionDismissed. A final number arrives in
 * onTrackingNumberScanned, which publishes it to the shared barcode view model and leaves the
 * screen.
 */
package com.ecwid.android.ui.scanner.ordertracking

import android.os.Bundle
import android.widget.TextView
import app.barcode.Code
import androidx.viewbinding.ViewBinding
import checkout.CheckoutTrackingListener
import checkout.CheckoutViewModel
import checkout.OrdersPagingCoordinator
import com.ecwid.android.ui.scanner.base.BaseScannerFragment
import com.ecwid.android.ui.scanner.ordertracking.codeselection.CodeSelectionFragment
import arguments.ArgumentProperty
import barcode.DetectedCode
import kotlinx.coroutines.launch
import localization.StringResources
import app.api.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.di10.AppResources
import app.scanner.click.ScannerViewDelegate
import app.analytics.ScanResult
import app.analytics.ScreenType

/**
 * Fragment for scanning the shipment tracking number of an order.
 * When several codes are detected, the user picks one in [CodeSelectionFragment].
 */
internal class OrderTrackingScannerFragment : BaseScannerFragment(), OrdersPagingCoordinator, CheckoutTrackingListener {
    /**
     * Koin builds the view model with the source screen as its parameter.
     */
    private val presenter: CheckoutViewModel by inject { parametersOf(sourceScreenParameter()) }

    private val argOrderNumber by ArgumentProperty<String>("order_number")
    private val argShippingMethod by ArgumentProperty<String>("shipping_method")
    /**
     * A missing argument becomes an empty string, so the title check and the submission always get
     * a non-null order number.
     */
    private val orderNumber: String by lazy { argOrderNumber ?: "" }

    /**
     * Set once a tracking number is accepted, so that a later dismissal of the selection sheet
     * does not restart scanning.
     */
    private var resultReceived = false
    private lateinit var titleView: TextView

    /**
     * Attach and detach are paired with start and stop, so presenter callbacks reach this fragment
     * only while it is started.
     */
    override fun onStartLegacy() {
        presenter.attach(this)
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    override fun bindViews(binding: ScannerViewDelegate) {
        titleView = binding.cameraController.toolbarTitle
    }

    override fun setupContent(savedInstanceState: Bundle?, delegate: ScannerViewDelegate) {
        super.setupContent(savedInstanceState, delegate)

        // A blank number keeps the default toolbar title; otherwise the "order_id" placeholder is
        // filled, for example with "1042".
        if (orderNumber.isNotBlank()) {
            titleView.text = AppResources.strings.getString(
                StringResources.order_details_track_number_scanner_title,
                "order_id" to orderNumber,
            )
        }
    }

    override fun onScanResult(detectedCode: DetectedCode<Code>) {
        // Stopping first prevents further detections from arriving while the submission runs.
        stopScanner()

        val code = detectedCode.code
        val orderNumber = orderNumber
        val shippingMethod = argShippingMethod
        // Stored before the launch so the selection callbacks can later read its format and record
        // the scan; if coroutineScope is null, nothing is submitted.
        presenter.scannedCode = code
        presenter.coroutineScope?.launch {
            presenter.submitTrackingNumber(shippingMethod, code.value, code.format, orderNumber, code)
        }
    }

    override fun onCodeSelectionRequested(list: List<String?>) {
        val codeSelectionFragment = CodeSelectionFragment()
        // Null entries are dropped, so ["A", null, "B"] shows two rows.
        codeSelectionFragment.argTrackingNumbersList = list.filterNotNull()
        codeSelectionFragment.show(childFragmentManager, "barcode_selection_tag")
    }

    override fun onCodeSelected(trackingNumber: String) {
        // Without a stored scan there is no format to reuse, so the pick is ignored; otherwise the
        // chosen value keeps the scanned code's format and is recorded as MULTIPLE.
        val scannedCode = presenter.scannedCode ?: return
        presenter.scanTracker.recordScan(scannedCode, error = ScanResult.MULTIPLE)
        presenter.listener?.onTrackingNumberScanned(
            Code(
                value = trackingNumber,
                format = scannedCode.format,
            ),
        )
    }

    override fun onSelectionDismissed() {
        val scannedCode = presenter.scannedCode
        if (scannedCode != null) {
            val scanTracker = presenter.scanTracker
            // Record the dismissed selection unless this code was already recorded
            if (!scanTracker.scans.contains(scannedCode)) {
                scanTracker.recordScan(scannedCode, ScreenType.UNKNOWN, ScanResult.MULTIPLE)
            }
            // Cleared so that a repeated dismissal does not record the same scan again.
            presenter.scannedCode = null
        }

        // With no accepted result, permissions are requested again so scanning can resume.
        if (!resultReceived) {
            scannerFragment.permissionHelper.requestPermissions(null)
        }
    }

    override fun onTrackingNumberScanned(detectedNumber: Code) {
        // The value is published before setupLayout finishes the tracker and navigates back.
        barcodeScannerViewModel.scannedBarcode.value = detectedNumber
        resultReceived = true
        setupLayout()
    }

    override fun setupLayout() {
        presenter.scanTracker.finish()
        AnalyticsTracker.back()
    }

    private companion object
}
