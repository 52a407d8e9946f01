/*
 * Shows and edits a product's attributes. The UPC and brand each get a dedicated section, and
 * every other attribute goes into a RecyclerView list. The view model is built with the product id
 * from the arguments. It emits states that render draws, and commands that handleCommand turns
 * into editor, dialog, snackbar and navigation actions. Input from the text fields, the list
 * adapter and the scanner result mostly flows back as view model calls. initViews must fill the
 * view fields before listeners, content setup or rendering read them.
 */
package com.ecwid.android.ui.product.attributes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScreenType
import arguments.LongArgument
import app.descriptioneditor.callbacks.MenuActionHandler
import app.product.attributes.AttributeValueChangeHandler
import app.product.attributes.ClearValueClickListener
import app.product.attributes.ConfirmDialogClickListener
import app.product.attributes.ProductAttributesAdapter
import app.product.attributes.ProductAttributesSaveLambda
import app.product.attributes.ResetValueClickListener
import app.product.attributes.SettingsActionLambda
import bindings.ProductAttributesBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineTitleEditScanView
import com.ecwid.android.general.base.views.OneLineTitleEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.ScannerResultViewModel
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.search.AlertDialogFactory
import snackbar.showSnackbar
import keyboard.hideKeyboard
import helpers.showNetworkAbsentMessage
import keyboard.KeyboardUtils
import localization.R
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.productattributes.ProductAttributesCommand
import app.productattributes.ProductAttributesState
import app.productattributes.ProductAttributesViewModel
import app.modal2.NavigatorType
import scanner.ScannerResultViewModelProperty as BarcodeScannerDelegate
import screens.VariationPage
import app.core2.KeyboardVisibility.KeyboardHidingTouchListener
import views.visible

class ProductAttributesFragment :
    BaseMvvmFragment<ProductAttributesState, ProductAttributesCommand, ProductAttributesViewModel, ProductAttributesBinding>() {

    /**
     * Assigned in initViews; reading any of these earlier throws, since they are lateinit.
     */
    lateinit var card: CardWidget
    lateinit var brandSection: SectionWithLinearContentView
    lateinit var editUpc: OneLineTitleEditScanView
    lateinit var upcView: OneLineView
    lateinit var upcSection: SectionWithLinearContentView
    lateinit var editBrand: OneLineTitleEditView
    lateinit var brandView: OneLineView
    lateinit var list: RecyclerView

    /**
     * Read from the "product_id" entry that newInstance writes; 0L when the fragment was created
     * without it.
     */
    private val argumentProductId by LongArgument("product_id", 0L)

    /**
     * Koin resolves the view model with argumentProductId passed as its parameter.
     */
    private val productViewModel: ProductAttributesViewModel by viewModel(parameters = {
        parametersOf(argumentProductId)
    })

    /**
     * Its barcode result is observed in setupListeners and reset to null in onStopLegacy.
     */
    private val barcodeScannerViewModel: ScannerResultViewModel by BarcodeScannerDelegate()

    internal val keyboardUtils = KeyboardUtils

    /**
     * One adapter for the fragment's lifetime; render treats its current items list as the
     * previous state when diffing.
     */
    private val adapter = ProductAttributesAdapter()

    override val viewModel: ProductAttributesViewModel
        get() = productViewModel

    override fun onStopLegacy() {
        // Clears the stored scan result when the screen stops, so the shared scanner view model
        // does not keep holding a value already delivered.
        barcodeScannerViewModel.barcodeResult.value = null
    }

    override fun initViews(binding: ProductAttributesBinding) {
        card = binding.card
        brandSection = binding.brandSection
        editUpc = binding.editUpc
        upcView = binding.upcView
        upcSection = binding.upcSection
        editBrand = binding.editBrand
        brandView = binding.brandView
        list = binding.list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductAttributesBinding {
        // attachToParent is false, so the inflater returns the root without adding it to the
        // container.
        return ProductAttributesBinding.inflate(inflater, container, false)
    }

    override fun setupListeners(binding: ProductAttributesBinding) {
        card.setOnBackClickListener(SettingsActionLambda(this, 0))
        card.setOnEditorCancelClickListener { viewModel.onEditorCancelClick() }
        card.setOnEditorDoneClickListener(ProductAttributesSaveLambda(this))

        editUpc.onFocusGain = { viewModel.onUpcFocusGain() }
        editUpc.onTextChangedListener = AttributeValueChangeHandler(this)
        // The keyboard action key saves right away, without pressing the card's Done button.
        editUpc.onEditorActionListener = { _, _ -> viewModel.saveChanges() }
        // The scan icon goes through trackProductOpened, which hides the keyboard and opens
        // VariationPage modally.
        editUpc.onScanClickListener = { trackProductOpened() }

        editBrand.onFocusGain = { viewModel.onBrandFocusGain() }
        // Brand text reaches the view model on every change, not only on save.
        editBrand.onTextChangedListener = { viewModel.onBrandChanged(it) }
        editBrand.onEditorActionListener = { _, _ -> viewModel.saveChanges() }

        upcView.setOnClickListener(ClearValueClickListener(this))
        upcView.setValueIconClickListener { viewModel.onUpcValueIconClick() }
        brandView.setOnClickListener(ResetValueClickListener(this))

        adapter.onAttributeSelected = MenuActionHandler(this, 1)
        // An edited list row reports the attribute together with its current value.
        adapter.onItemChanged = { attribute -> viewModel.onAttributeValueChanged(attribute, attribute.value) }
        adapter.onEditorAction = { viewModel.saveChanges() }

        // Tied to the view lifecycle, so updates stop once the view is destroyed; a null result is
        // forwarded as a null barcode.
        barcodeScannerViewModel.barcodeResultUpdates().observe(viewLifecycleOwner) {
            viewModel.onBarcodeScanned(it?.value)
        }
    }

    /** A barcode that the scanner screen returned to the hosting activity. */
    fun onBarcodeScanned(barcode: String?) = viewModel.onBarcodeScanned(barcode)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: ProductAttributesBinding
    ) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Touching the list hides the keyboard.
        list.setOnTouchListener(KeyboardHidingTouchListener)
    }

    override fun handleCommand(action: ProductAttributesCommand) {
        when (action) {
            ProductAttributesCommand.ShowEditorAndFocus -> {
                card.showEditor()
                // Focus lands on the UPC field specifically, which also fires its onFocusGain
                // listener.
                editUpc.requestFocus()
            }

            ProductAttributesCommand.ShowEditor -> {
                card.showEditor()
            }

            ProductAttributesCommand.HideEditor -> {
                card.hideEditor()
                activity?.let { z0_2.a(it) }
                hideKeyboard()
            }

            ProductAttributesCommand.NetworkAbsent -> {
                showNetworkAbsentMessage()
            }

            ProductAttributesCommand.ConfirmDiscard -> {
                context?.apply {
                    activity?.let { z0_2.a(it) }
                    hideKeyboard()

                    // Keep editing only shows the editor again; Discard reports back to the view
                    // model, which drops the edits, and the screen closes.
                    AlertDialogFactory.create(this)
                        .setMessage(R.string.product_display_discard_changes)
                        .setNegativeButton(R.string.product_display_discard_changes_keep_button) { _, _ ->
                            card.showEditor()
                        }
                        .setPositiveButton(R.string.product_display_discard_changes_discard_button, ConfirmDialogClickListener(this@ProductAttributesFragment))
                        .show()
                }
            }

            is ProductAttributesCommand.ShowSnackbar -> {
                card.showSnackbar(action.message)
            }

            // Both a plain close and a confirmed discard end in Navigator.back.
            ProductAttributesCommand.Close, ProductAttributesCommand.DialogConfirmed -> onCloseScreen()

            // The other commands need nothing from this screen.
            else -> Unit
        }
    }

    override fun render(state: ProductAttributesState) {
        val isMultilingualStore = state.isMultilingualStore
        val attributes = state.editedAttributes

        // find takes the first match, so any further isUpc attribute is neither shown here nor
        // kept in the list below.
        val upcAttribute = attributes.find { it.isUpc }

        // In a multilingual store the UPC shows in the non-editing OneLineView; otherwise it shows
        // in the edit field. Only one of the two is visible, and the whole section hides when no
        // attribute is flagged isUpc.
        if (isMultilingualStore) {
            upcView.setTitleText(upcAttribute?.name, null)
            upcView.setValueText(upcAttribute?.value, null)
        } else {
            editUpc.title = upcAttribute?.name
            editUpc.value = upcAttribute?.value
        }

        visible(upcView, isMultilingualStore)
        visible(editUpc, isMultilingualStore.not())
        visible(upcSection, upcAttribute != null)

        val brandAttribute = attributes.find { it.isBrand }

        // Same split for the first attribute flagged isBrand.
        if (isMultilingualStore) {
            brandView.setTitleText(brandAttribute?.name, null)
            brandView.setValueText(brandAttribute?.value, null)
        } else {
            editBrand.title = brandAttribute?.name
            editBrand.value = brandAttribute?.value
        }

        visible(brandView, isMultilingualStore)
        visible(editBrand, isMultilingualStore.not())
        visible(brandSection, brandAttribute != null)

        // The list gets everything except UPC and brand attributes.
        val otherAttributes = attributes.filter { it.isUpc.not() && it.isBrand.not() }

        val oldList = adapter.items
        val oldMode = adapter.editMode

        // The adapter's editMode follows the multilingual flag.
        adapter.editMode = isMultilingualStore

        // Lets the diff callback account for a mode flip on its own. For example, the same [A,B]
        // list with editMode going from false to true can still produce row updates.
        val modeChanged = oldMode != isMultilingualStore
        // Compares contents, not identity; equal lists skip the copy below.
        val notModified = oldList == otherAttributes
        // The diff is dispatched against the old items before they are replaced
        DiffUtil.calculateDiff(
            ProductAttributesAdapter.AttributesDiffCallback(oldList, otherAttributes, modeChanged),
            false
        ).dispatchUpdatesTo(AdapterListUpdateCallback(adapter))

        // oldList is the adapter's own items list, so clearing and refilling it updates the
        // adapter's data in place. For example, old [A,B] and new [A,C] dispatch updates for
        // position 1, and then items becomes [A,C].
        if (notModified.not()) {
            oldList.clear()
            oldList.addAll(otherAttributes)
        }

        // The progress bar shows while the state has pending tasks and is gone otherwise.
        card.setHorizontalProgressBarVisibleElseGone(state.hasPendingTasks)
    }

    /** Back as the arrow: unsaved attribute edits ask first. */
    override fun setupLayout() = SettingsActionLambda(this, 0)()

    fun onCloseScreen() {
        Navigator.back()
    }

    companion object {
        /** The attributes editor of the product [productId]. */
        fun newInstance(productId: Long) = ProductAttributesFragment().apply {
            // Same key that argumentProductId reads.
            arguments = Bundle().apply { putLong("product_id", productId) }
        }

        /**
         * A private extension in the companion, callable from the fragment's own listeners. It
         * hides the keyboard before opening VariationPage with ScreenType.PRODUCT in the modal
         * navigator.
         */
        private fun ProductAttributesFragment.trackProductOpened() {
            hideKeyboard()
            Navigator.of(NavigatorType.MODAL).open(VariationPage(ScreenType.PRODUCT))
        }
    }
}
