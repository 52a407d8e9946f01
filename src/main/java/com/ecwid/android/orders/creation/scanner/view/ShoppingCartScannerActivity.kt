/*
 * Scanner screen for adding items to a cart. k hands each scanned intent to
 * ShoppingCartScannerPresenter, which calls back through ShoppingCartScannerView. A call to
 * scanCustomItem opens a bottom sheet that shows the code, and a call to close ends the activity.
 * The base activity hooks share view fields: setupAnimationListeners and onViewsCreated both use
 * views bound in initKeyboard, so initKeyboard must run before them. Hiding the sheet restarts the
 * scanner.
 */
package com.ecwid.android.orders.creation.scanner.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ecwid.android.ViewIds
import com.ecwid.android.extensions.view.ToolbarNavigator
import com.ecwid.android.holders.ShoppingCartItemResultHolder
import com.ecwid.android.presentation.orders.creation.scanner.ShoppingCartScannerPresenter
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity
import com.ecwid.android.ui.bottomsheet.hideBottomSheet
import com.ecwid.android.ui.bottomsheet.showBottomSheet
import com.ecwid.android.uikit.widgets.ButtonWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.integration.android.IntentIntegrator
import com.ionos.ecommerce.R
import com.journeyapps.barcodescanner.f_2

class ShoppingCartScannerActivity : BarCodeScannerActivity(), ShoppingCartScannerView,
    f_2.d {
    /**
     * The same holder instance is handed to the presenter, so the activity and presenter share one
     * result holder from construction.
     */
    private val resultHolder = ShoppingCartItemResultHolder()
    private val presenter = ShoppingCartScannerPresenter(this, resultHolder)

    private lateinit var addCustomItemButton: View
    private lateinit var addCustomItemBottomSheet: View
    private lateinit var addCustomItemBottomSheetBehavior: BottomSheetBehavior<View>

    private lateinit var barcodeTextView: TextView

    override fun getLayoutResId(): Int {
        return R.layout.acitivity_shopping_cart_barcode_scanner
    }

    override fun initKeyboard() {
        super.initKeyboard()
        // The sheet, barcode text and button are looked up here because later hooks read these
        // lateinit fields.
        addCustomItemBottomSheet =
            findViewById<LinearLayout>(ViewIds.activity_shopping_cart_scanner_linear_layout_add_custom_item)
        barcodeTextView = findViewById(ViewIds.activity_shopping_cart_scanner_text_view_barcode)
        addCustomItemButton =
            findViewById<ButtonWidget>(ViewIds.activity_shopping_cart_scanner_scanner_add_custom_item)
    }

    override fun setupAnimationListeners() {
        super.setupAnimationListeners()

        addCustomItemButton.setOnClickListener {
            presenter.addCustomItem()
        }
    }

    override fun onViewsCreated(savedInstanceState: Bundle?) {
        super.onViewsCreated(savedInstanceState)
        // bottomSheetCallback is declared further down, but as a property initializer it is
        // already set during construction, before this lifecycle method runs. The sheet starts
        // hidden.
        addCustomItemBottomSheetBehavior = BottomSheetBehavior.from(addCustomItemBottomSheet)
            .apply { O(bottomSheetCallback) }
            .also { it.hideBottomSheet() }

        cameraView.u(this)
        ToolbarNavigator.addUpAsClose(addCustomItemBottomSheet)
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the hidden state restarts scanning. Dragging, expanding and collapsing do
            // nothing, and onSlide is ignored.
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                restartScanner()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    override fun close() {
        finish()
    }

    override fun scanCustomItem(barcode: String) {
        // The sheet is shown using its current measured height, and then the scanned code is
        // written into it.
        addCustomItemBottomSheetBehavior.showBottomSheet(addCustomItemBottomSheet.height)
        barcodeTextView.text = barcode
    }

    override fun k(intent: Intent): Boolean {
        var result = false
        // The parse uses a fixed request code and RESULT_OK, so the outcome depends only on the
        // intent's contents. A null result leaves result false.
        val parsedResult = IntentIntegrator.parseActivityResult(115, RESULT_OK, intent)
        parsedResult?.run {
            presenter.onBarcodeScanned(a())
            // Returning true reports that the intent was handled as a scan.
            result = true
        }
        return result
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context) =
            Intent(context, ShoppingCartScannerActivity::class.java)
    }
}
