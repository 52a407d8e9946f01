/*
 * Scanner fragment for a shopping cart that acts as the view of an injected presenter, attached on
 * start and detached on stop. Each scan stops the scanner, stores the code on the presenter and,
 * when its value is not blank, launches the presenter's barcode search; showSheetMessage expands a
 * bottom sheet with text. When that sheet is hidden, a pending code not yet tracked is recorded as
 * a not-found scan and cleared. The lateinit view fields are set in bindViews and setupContent and
 * must be set before the sheet or button is touched.
 */
package com.ecwid.android.ui.scanner.shoppingcart

import app.analytics.ScanResult
import app.analytics.ScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.api.AnalyticsTracker
import arguments.ArgumentProperty
import app.barcode.Code
import app.ui.bindings.CoordinatorScreenBinding
import app.ui.bindings.ToolbarLayoutBinding
import cart.ShoppingCartPresenter
import cart.ShoppingCartView
import clicks.ClickHandler
import com.ecwid.android.component.toolbar.ToolbarContainer
import com.ecwid.android.ui.scanner.base.BaseScannerFragment
import com.ecwid.android.ui.scanner.views.ScannerOverlay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import barcode.DetectedCode
import insets.applyBottomInset
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import app.scanner.click.ScannerViewDelegate
import androidx.viewbinding.ViewBinding

class ShoppingCartScannerFragment : BaseScannerFragment(),
    ShoppingCartView {
    private val request = ArgumentProperty<String?>("request_tag")
    lateinit var barcodeView: TextView
    lateinit var addButton: MaterialButton
    lateinit var bottomSheet: BottomSheetBehavior<View>
    lateinit var addItemLayout: LinearLayout

    /**
     * Koin's inject resolves lazily, so sourceScreen is read when presenter is first used, not at
     * construction.
     */
    val presenter by inject<ShoppingCartPresenter>(
        parameters = parameters@{ parametersOf(this@ShoppingCartScannerFragment.sourceScreen) }
    )

    /**
     * A missing argument or a null value reads as an empty string.
     */
    override val argRequestTag: String
        get() = request.read(arguments, request.key) ?: ""

    override fun onStartLegacy() {
        presenter.attach(this)
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    override fun bindViews(binding: ScannerViewDelegate) {
        // Safe cast: a delegate of any other type leaves the three view fields unassigned, and
        // later access to them throws.
        val views = binding as? ScannerViews
        if (views != null) {
            val screenBinding = views.bindings
            // This layout becomes the bottom sheet in setupContent.
            addItemLayout = screenBinding.contentLayout
            barcodeView = screenBinding.titleText
            addButton = screenBinding.actionButton
        }
    }

    override val containerId: Int = ScannerIds.fragment_shopping_cart_scanner_fragment_container

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScannerViewDelegate {
        val view = inflater.inflate(ScannerLayouts.fragment_shopping_cart_scanner, container, false)
        val fragmentShoppingCartScannerFragmentContainer: FrameLayout?
        val fragmentShoppingCartScannerLinearLayoutAddCustomItem: LinearLayout?
        val fragmentShoppingCartScannerOverlay: ScannerOverlay?
        val fragmentShoppingCartScannerScannerAddCustomItem: MaterialButton?
        val fragmentShoppingCartScannerTextViewBarcode: TextView?
        val fragmentShoppingCartScannerToolbarLayout: ToolbarLayoutBinding?
        val toolbarContainer: ToolbarContainer?
        var id = ScannerIds.fragment_shopping_cart_scanner_fragment_container

        // Same pattern as the QR fragment: id is set before each check, so the throw below names
        // the first view that is absent; if only the add button is missing, the message names
        // scanner_add_custom_item.
        run {
            fragmentShoppingCartScannerFragmentContainer = o_2.a<View>(id, view) as FrameLayout?
            if (fragmentShoppingCartScannerFragmentContainer == null) {
                return@run
            }

            id = ScannerIds.fragment_shopping_cart_scanner_linear_layout_add_custom_item
            fragmentShoppingCartScannerLinearLayoutAddCustomItem = o_2.a<View>(
                id, view) as LinearLayout?
            if (fragmentShoppingCartScannerLinearLayoutAddCustomItem == null) {
                return@run
            }

            id = ScannerIds.fragment_shopping_cart_scanner_overlay
            fragmentShoppingCartScannerOverlay = o_2.a<View>(id, view) as ScannerOverlay?
            if (fragmentShoppingCartScannerOverlay == null) {
                return@run
            }

            id = ScannerIds.fragment_shopping_cart_scanner_scanner_add_custom_item
            fragmentShoppingCartScannerScannerAddCustomItem = o_2.a<View>(id, view) as MaterialButton?
            if (fragmentShoppingCartScannerScannerAddCustomItem == null) {
                return@run
            }

            id = ScannerIds.fragment_shopping_cart_scanner_text_view_barcode
            fragmentShoppingCartScannerTextViewBarcode = o_2.a<View>(id, view) as TextView?
            if (fragmentShoppingCartScannerTextViewBarcode == null) {
                return@run
            }

            id = ScannerIds.fragment_shopping_cart_scanner_toolbar_layout
            val toolbar = o_2.a<View>(id, view)
            val fragmentShoppingCartScannerToolbarLayoutBs: ToolbarLayoutBinding?
            fragmentShoppingCartScannerToolbarLayoutBs = if (toolbar != null) {
                ToolbarLayoutBinding.bind(toolbar)
            } else {
                return@run
            }
            fragmentShoppingCartScannerToolbarLayout =
                fragmentShoppingCartScannerToolbarLayoutBs

            // The toolbar container only has to be present; it is not part of the binding.
            id = ScannerIds.toolbar_container
            toolbarContainer = o_2.a<View>(id, view) as ToolbarContainer?
            if (toolbarContainer == null) {
                return@run
            }

            // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
            val binding = CoordinatorScreenBinding(
                view as CoordinatorLayout,
                fragmentShoppingCartScannerLinearLayoutAddCustomItem,
                fragmentShoppingCartScannerOverlay,
                fragmentShoppingCartScannerScannerAddCustomItem,
                fragmentShoppingCartScannerTextViewBarcode,
                fragmentShoppingCartScannerToolbarLayout
            )
            return ScannerViews(binding)
        }

        // id holds the first required view that was not found
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun showSheetMessage(text: String) {
        val sheet = this.bottomSheet
        // Peek height is the layout's current measured height, so a collapsed sheet still shows
        // the whole layout; before the layout is measured this is 0.
        val height = this.addItemLayout.height
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheet.setPeekHeight(height)
        this.barcodeView.setText(text)
    }

    override fun setupListeners(delegate: ScannerViewDelegate) {
        super.setupListeners(delegate)
        this.addButton.setOnClickListener(ClickHandler(this, 2))
    }

    override fun setupContent(savedInstanceState: Bundle?, delegate: ScannerViewDelegate) {
        super.setupContent(savedInstanceState, delegate)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout whose layout params carry a BottomSheetBehavior.
        val sheet = BottomSheetBehavior.from<View>(this.addItemLayout)
        sheet.setBottomSheetCallback(sheetCallbackLazy)
        // The sheet starts hidden with zero peek height; the stored behavior is what
        // showSheetMessage and setupLayout later change.
        sheet.setState(BottomSheetBehavior.STATE_HIDDEN)
        sheet.setPeekHeight(0)
        this.bottomSheet = sheet
        this.addItemLayout.applyBottomInset()
    }

    override fun onScanResult(result: DetectedCode<Code>) {
        stopScanner()
        val cartPresenter = presenter
        val code = result.code
        // The code is stored even when its value is blank, so hiding the sheet afterwards still
        // handles it; only the search is skipped, for example for a value of spaces only.
        cartPresenter.scannedCode = code
        val text = code.value
        if (!text.isBlank()) {
            // If the presenter has no scope, no search is launched.
            cartPresenter.scope?.launch { cartPresenter.findProductByBarcode(text, code) }
        }
    }

    /**
     * Lazy, so one callback instance is created on first use in setupContent.
     */
    private val sheetCallbackLazy by lazy { SheetCallback() }

    override fun setupLayout() {
        val sheet = this.bottomSheet
        // An expanded sheet is only hidden, which leaves the scan tracker running; in every other
        // state the tracker is finished and the tracker companion's track is called.
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.setState(BottomSheetBehavior.STATE_HIDDEN)
            sheet.setPeekHeight(0)
        } else {
            presenter.scanTracker.finish()
            AnalyticsTracker.Companion.track()
        }
    }

    inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, state: Int) {
            // Only the hidden state matters; expanding, collapsing or dragging changes nothing.
            if (BottomSheetBehavior.STATE_HIDDEN != state) return
            val presenter = this@ShoppingCartScannerFragment.presenter
            val code = presenter.scannedCode
            if (code != null) {
                val type = ScreenType.UNKNOWN
                val result = ScanResult.NOT_FOUND
                val scanTracker = presenter.scanTracker
                // A code already in the tracker's scans is not recorded a second time.
                if (!scanTracker.scans.contains(code)) {
                    scanTracker.recordScan(code, type, result)
                }

                // Clearing the pending code means a later hide without a new scan records nothing.
                presenter.scannedCode = null
            }
            // Runs on every hide, whether or not a code was pending.
            val scannerFragment = this@ShoppingCartScannerFragment.scannerFragment
            scannerFragment.lastDetection.set(null)
        }

        override fun onSlide(view: View, slideOffset: Float) {
        }
    }

    /**
     * Exposes the coordinator root, toolbar binding and overlay to the base fragment; bindViews
     * reads the remaining views from the same bindings.
     */
    class ScannerViews(
        val bindings: CoordinatorScreenBinding,
    ) : ScannerViewDelegate {
        override fun getRoot(): View = bindings.coordinatorRoot
        override fun getCameraController(): ToolbarLayoutBinding = bindings.toolbarBinding
        override fun getScannerOverlay2(): ScannerOverlay = bindings.scannerOverlayView
    }

    companion object
}
