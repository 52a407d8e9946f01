/*
 * QR-code variant of the base scanner fragment: it fixes the detected format to QR, inflates its
 * layout, checks each required child view and wraps them in a ScannerViews delegate that exposes
 * root, overlay and toolbar. createBinding also keeps the hint text view, which setupContent later
 * fills with a hint naming the application, so createBinding has to run before setupContent.
 */
package com.ecwid.android.ui.scanner.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.barcode.Code
import app.ui.bindings.ScannerOverlayBinding
import app.ui.bindings.ToolbarLayoutBinding
import com.ecwid.android.ui.scanner.base.BaseScannerFragment
import com.ecwid.android.ui.scanner.views.ScannerOverlay
import app.di10.AppResources
import io.sentry.hints.o_2
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import app.scanner.click.ScannerViewDelegate
import strings.StringResources

class QrCodeScannerFragment : BaseScannerFragment() {

    /**
     * Assigned only in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hintView: TextView

    override val scannerType: Code.BarcodeFormat = Code.BarcodeFormat.QR_CODE

    override val containerId: Int = ScannerIds.fragment_qr_scanner_fragment_container

    override val permissionRationaleRes: Int = StringResources.alert_permission_needed_camera_qr_code

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScannerViewDelegate {
        val view = inflater.inflate(ScannerLayouts.fragment_qr_code_scanner, container, false)
        val fragmentBarcodeScannerOverlay: ScannerOverlay?
        val fragmentBarcodeScannerScannerHint: TextView?
        val fragmentQrCodeScannerToolbarLayout: ToolbarLayoutBinding?
        val fragmentQrScannerFragmentContainer: FrameLayout?
        var id = ScannerIds.fragment_barcode_scanner_overlay

        // Each step sets id before its check, so a null result leaves the block through return@run
        // with id naming the missing view, and the throw below reports it; for example, with the
        // overlay found but the hint missing, the message names the scanner_hint resource.
        run {
            fragmentBarcodeScannerOverlay = o_2.a<View>(id, view) as ScannerOverlay?
            if (fragmentBarcodeScannerOverlay == null) {
                return@run
            }

            id = ScannerIds.fragment_barcode_scanner_scanner_hint
            fragmentBarcodeScannerScannerHint = o_2.a<View>(id, view) as TextView?
            if (fragmentBarcodeScannerScannerHint == null) {
                return@run
            }

            id = ScannerIds.fragment_qr_code_scanner_toolbar_layout
            // The toolbar is not cast to a view type but wrapped by ToolbarLayoutBinding.bind.
            val toolbar = o_2.a<View>(id, view)
            val fragmentQrCodeScannerToolbarLayoutBs: ToolbarLayoutBinding?
            fragmentQrCodeScannerToolbarLayoutBs = if (toolbar != null) {
                ToolbarLayoutBinding.bind(toolbar)
            } else {
                return@run
            }
            fragmentQrCodeScannerToolbarLayout =
                fragmentQrCodeScannerToolbarLayoutBs

            id = ScannerIds.fragment_qr_scanner_fragment_container
            // The container only has to be present; it is not passed into the binding.
            fragmentQrScannerFragmentContainer = o_2.a<View>(id, view) as FrameLayout?
            if (fragmentQrScannerFragmentContainer == null) {
                return@run
            }

            // The layout root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            val binding = ScannerOverlayBinding(
                view as RelativeLayout,
                fragmentBarcodeScannerOverlay,
                fragmentBarcodeScannerScannerHint,
                fragmentQrCodeScannerToolbarLayout
            )
            this.hintView = fragmentBarcodeScannerScannerHint
            return ScannerViews(binding)
        }

        // id holds the first required view that was not found
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun setupContent(savedInstanceState: Bundle?, delegate: ScannerViewDelegate) {
        super.setupContent(savedInstanceState, delegate)

        val appResources = AppResources.instance
        val brand = appResources.getString(StringResources.application_name)
        // The hint string's "brand" argument is filled with the application name.
        val hint = appResources.stringFormatter.getStringWithArgs(StringResources.qr_code_scanner_hint,
            "brand" to brand)
        this.hintView.setText(hint)
    }

    /**
     * Adapts ScannerOverlayBinding to the delegate interface the base fragment works with.
     */
    class ScannerViews(
        val bindings: ScannerOverlayBinding,
    ) : ScannerViewDelegate {
        override fun getRoot(): View = bindings.root
        override fun getScannerOverlay2(): ScannerOverlay = bindings.scannerOverlay
        override fun getCameraController(): ToolbarLayoutBinding = bindings.toolbarBinding
    }

    companion object {
        const val initialCode = 0
    }
}
