/*
 * Scans barcodes and hands each scanned or restored code to a presenter. The code may then need a
 * decision in a bottom sheet that holds an UnknownProductCodeView. createBinding inflates the
 * layout and wraps the required views in BoundScannerView, and bindViews then attaches a sheet
 * behavior that starts hidden. The field code is the shared state: onScanResult sets it,
 * setupContent restores it, onSaveInstanceState saves it, and it is cleared when the sheet hides.
 * showCode, called through FinderScannerView, fills the sheet and expands it, and the presenter is
 * attached in onStart and detached in onStop.
 */
package com.ecwid.android.ui.scanner.finder

import app.analytics.ScanResult
import app.analytics.ScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.FinderScannerBinding
import app.ui.bindings.ToolbarLayoutBinding
import app.barcode.Code
import com.ecwid.android.component.toolbar.ToolbarContainer
import com.ecwid.android.keyboard.NumericKeyboard
import com.ecwid.android.ui.scanner.base.BaseScannerFragment
import com.ecwid.android.ui.scanner.views.ScannerOverlay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import delegates.LazyViewProperty
import barcode.DetectedCode
import app.transition2.DeviceUtils
import app.resources.DimenResources
import events.EventDispatcher
import io.sentry.hints.o_2
import navigation.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import productdetails.FinderScannerView
import productdetails.ProductDetailsPresenter
import app.di10.AppResources
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import app.scanner.click.ScannerViewDelegate
import views.applyBottomPadding
import views.hide
import views.setVisible

class FinderScannerFragment : BaseScannerFragment(), FinderScannerView {

    /**
     * Null until bindViews runs and again after onDestroyView, so every use goes through a safe
     * call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Koin creates the presenter on first access, passing sourceScreen as its parameter.
     */
    private val presenter: ProductDetailsPresenter by inject {
        parametersOf(sourceScreen)
    }

    /**
     * The code the sheet is about, or null when no code is pending; the presenter reads it through
     * currentCode.
     */
    var code: Code? = null

    override fun currentCode(): Code? = code

    private val unknownProductCodeView: UnknownProductCodeView? by LazyViewProperty { it: ScannerViewDelegate ->
        (it as BoundScannerView).binding.unknownProductCodeView
    }
    private val bottomSheetListener = BottomSheetListener()

    override val containerId: Int
        get() = ScannerIds.fragment_finder_scanner_fragment_container

    /**
     * Read when the fragment is constructed and used as the sheet width on larger devices.
     */
    private val cardViewWidth = AppResources.getDimensionPixelSize(DimenResources.card_view_width)

    override fun bindViews(binding: ScannerViewDelegate) {
        // If the view is absent the behavior stays null, so showCode does nothing with the sheet
        // and setupLayout always takes its else branch.
        bottomSheetBehavior = unknownProductCodeView?.let { unknownProductCodeView ->
            if (!DeviceUtils.isPhoneOrSmallTablet(unknownProductCodeView.context)) {
                val params = unknownProductCodeView.layoutParams
                params.width = cardViewWidth
                unknownProductCodeView.layoutParams = params
            }
            BottomSheetBehavior.from(unknownProductCodeView).apply {
                addBottomSheetCallback(bottomSheetListener)
                // Starting hidden with zero peek height keeps the sheet out of view until showCode
                // expands it.
                state = BottomSheetBehavior.STATE_HIDDEN
                peekHeight = 0
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ScannerViewDelegate {
        val view = inflater.inflate(ScannerLayouts.fragment_finder_scanner, root, false)
        // Find required view by ID, throwing a NPE if the ID is not found.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredViewById(id: Int): T {
            return o_2.a(id, view) as T? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id)
                )
            )
        }

        // The container, keyboard and toolbar container are required but not kept in the binding.
        findRequiredViewById<FrameLayout>(ScannerIds.fragment_finder_scanner_fragment_container)
        // These lookups only check that the views exist, so a wrong layout fails here with the
        // resource name instead of later.
        findRequiredViewById<NumericKeyboard>(ScannerIds.fragment_finder_scanner_keyboard)
        val overlay = findRequiredViewById<ScannerOverlay>(ScannerIds.fragment_finder_scanner_overlay)
        findRequiredViewById<ToolbarContainer>(ScannerIds.fragment_finder_scanner_toolbar_container)
        // The toolbar include is bound on its own so BoundScannerView can return it as the camera
        // controller.
        val toolbarLayout = ToolbarLayoutBinding.bind(
            findRequiredViewById<View>(ScannerIds.fragment_finder_scanner_toolbar_layout)
        )
        val unknownProductCodeView = findRequiredViewById<UnknownProductCodeView>(
            ScannerIds.fragment_finder_scanner_unknown_product_barcode_view
        )

        var binding = FinderScannerBinding(
            view as ConstraintLayout,
            overlay,
            toolbarLayout,
            unknownProductCodeView,
        )
        return BoundScannerView(binding)
    }

    /**
     * Adapts FinderScannerBinding to ScannerViewDelegate for the base fragment; LazyViewProperty
     * above casts back to this type to reach the unknown-code view.
     */
    class BoundScannerView(
        val binding: FinderScannerBinding
    ) : ScannerViewDelegate {
        override fun getRoot(): View = binding.view
        override fun getScannerOverlay2(): ScannerOverlay = binding.overlay
        override fun getCameraController(): ToolbarLayoutBinding = binding.toolbarLayout
    }

    inner class BottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the hidden state matters; the sheet gets there by dragging, through the
            // no-option button, or through setupLayout.
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                // The scan is recorded before code is cleared below; after clearing, there would
                // be nothing left to record.
                val manualCode = code
                manualCode?.let {
                    val tracker = presenter.screenTracker
                    if (!tracker.scans.contains(it)) {
                        tracker.recordScan(it, ScreenType.UNKNOWN, ScanResult.NOT_FOUND)
                    }
                }
                code = null
                scannerFragment.permissionHelper.requestPermissions(null)
                // Resets the sheet to its collapsed menu, so the next code shows the more-options
                // button instead of the full list.
                unknownProductCodeView?.apply {
                    optionsView.hide()
                    moreOptionsView.setVisible(true)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    override fun showCode(code: Code) {
        unknownProductCodeView?.showCode(code)
        bottomSheetBehavior?.apply {
            // Read before expanding; a view that has not been laid out reports 0, which gives a
            // zero peek height.
            val bottomSheetHeight = unknownProductCodeView?.height
            state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetHeight?.let {
                // With the peek height equal to the sheet's full height, a collapsed sheet still
                // shows all of it.
                peekHeight = it
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, view: ScannerViewDelegate) {
        super.setupViews(savedInstanceState, view)
        unknownProductCodeView?.apply {
            // Each sheet button goes straight to the presenter with the code the view is showing.
            onCreateProductClicked = presenter::onCreateProductClicked
            onLinkToProductClicked = presenter::onLinkToProductClicked
            onLinkToOrderClicked = presenter::onLinkToOrderClicked
            // No option: the scan is recorded and the sheet closes.
            onNoOptionsClicked = { presenter.onNoOptionClicked(it); bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN }
        }
        // code may still be null here, for example on a fresh start with nothing scanned.
        presenter.loadSelection(code)
    }

    override fun setupContent(state: Bundle?, view: ScannerViewDelegate) {
        super.setupContent(state, view)
        // Restores what onSaveInstanceState wrote; with no saved state, code keeps its current
        // value.
        state?.apply {
            val value = getString(VALUE_KEY)
            val format = Code.BarcodeFormat.fromName(
                getString(FORMAT_KEY).orEmpty()
            )
            // A null or blank saved value leaves code null even when a format was saved.
            code = value?.takeIf { it.isNotBlank() }?.let {
                Code(it, format)
            }
        }
        unknownProductCodeView?.rootLayout?.applyBottomPadding()
    }

    override fun onScanResult(result: DetectedCode<Code>) {
        // The scanner is stopped first, then the new code replaces any earlier one before the
        // presenter loads it.
        stopScanner()
        code = result.code
        presenter.loadSelection(code)
    }

    override fun onDestroyView() {
        // The behavior belongs to the view being destroyed; bindViews creates a new one for the
        // next view.
        bottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values may be null, and setupContent treats a null value as no code.
        outState.putString(VALUE_KEY, code?.value)
        outState.putString(FORMAT_KEY, code?.format?.formatName)
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        EventDispatcher.getDefault().register(presenter)
        presenter.navigationPending.set(false)
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    /**
     * When the sheet is expanded, a call only hides it, which clears the code through
     * BottomSheetListener. In any other state, the call finishes the screen tracker and navigates
     * back.
     */
    override fun setupLayout() {
        val behavior = bottomSheetBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            behavior.peekHeight = 0
        } else {
            presenter.screenTracker.finish()
            AppNavigator.goBack()
        }
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and setupContent.
         */
        private const val VALUE_KEY = "value"
        private const val FORMAT_KEY = "format"
    }
}
