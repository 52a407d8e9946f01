/*
 * Shows and edits a product's stock settings: quantity, low-stock warning limit, SKU, UPC, the
 * stock-control switch and the out-of-stock option. createBinding inflates the layout and looks up
 * its child views, initViews copies them into the lateinit fields, and onStateRestored attaches
 * listeners, so bindProduct and the listeners rely on that order. While started, the fragment sets
 * itself as the presenter's stockFragment and registers the presenter on the default EventBus.
 * Both sides read the presenter's productState, conflict and pendingUpdate. A coroutine collects
 * the out-of-stock option chosen elsewhere and saves it through ProductsModel when it differs from
 * the product's.
 */
package com.ecwid.android.ui.product.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ce.KeyboardUtils
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineTitleEditScanView
import com.ecwid.android.general.base.views.OneLineTitleEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.search.ButtonBinder
import app.search.OrdersListView as CardBottomWidgetSetup
import app.search.FeedbackEvent
import app.search.FocusRequest
import app.outofstock.ProductCache
import scanner.ScannerResultViewModelProperty as ScannerResultViewModelDelegate
import hg.AppPlurals
import hg.StringResources
import io.sentry.hints.ViewFinder
import app.product.details.ProductDetailsRouter
import app.product.sync.ProductsModel
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di10.AppResources
import app.di10.LayoutIds
import app.di10.ViewIds
import org.koin.android.ext.android.get
import stock.StockAnalytics
import app.categories4.FragmentActionLambda
import app.categories4.OrderAddressActionRef
import app.core2.CameraUtils
import app.product.stock.ConflictObserver
import app.product.stock.EditorCancelListener
import app.product.stock.EditorDoneListener
import app.product.stock.OutOfStockClickListener
import app.product.stock.ProductStockPresenter
import app.product.stock.ScanClickListener
import app.product.stock.StockControlListener
import org.greenrobot.eventbus.EventBus
import app.bindings.OneLineFormBinding

class ProductStockFragment() :
        BaseViewBindingFragmentTemplate<OneLineFormBinding>(),
        CardBottomWidgetSetup
                                                    {
                                                        
    // These view fields are assigned only in initViews, and reading one before that throws
    // UninitializedPropertyAccessException.
    lateinit var cardWidget: CardWidget
    lateinit var stockControlSwitch: SilentSwitchCompat
    lateinit var settingsSection: SectionWithLinearContentView
    lateinit var warningContainer: SectionWithLinearContentView
    lateinit var outOfStockView: OneLineView
    lateinit var quantityEdit: OneLineTitleEditView
    lateinit var switchContainer: SectionWithLinearContentView
    lateinit var warningLimitEdit: OneLineTitleEditView
    lateinit var upcEdit: OneLineTitleEditScanView
    lateinit var skuSection: SectionWithLinearContentView
    lateinit var skuEdit: OneLineTitleEditView
    // Holds the collector started in onStart so that onStop can cancel it, and each start then
    // runs a single collector.
    var collectJob: Job? = null
    // Built when the fragment is constructed, with five dependencies resolved through Koin and a
    // new router, so productState cached here survives stop and start.
    val presenter: ProductStockPresenter =
            ProductStockPresenter(get(), get(), get(), get(), ProductDetailsRouter(), get())
                                                        
    // Its scanResult is observed in onStateRestored and reset to null in onStop.
    private val barcodeScannerViewModel by ScannerResultViewModelDelegate()
                                                        
    // Scoped to the activity, so every fragment of that activity shares it; it is created on first
    // use inside the onStart coroutine.
    private val scannerViewModel by lazy {
        ViewModelProvider(requireActivity())[ProductCache::class.java]
                                                            }
                                                            
    override fun applyCardState(event: FeedbackEvent) {
        ButtonBinder.bind(cardWidget, event)
                                                            }
                                                            
    // Null or empty text gives 0, and "12" gives 12. The text must be digits, because toLong
    // throws on anything else.
    val quantity: Long?
        get() = quantityEdit.value?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                                                            
    // A null field value becomes an empty string; upc below works the same way.
    val sku: String
        get() = skuEdit.value ?: ""
                                                            
    val upc: String
        get() = upcEdit.value ?: ""
                                                            
    // Fills the form from a product. A negative quantity is shown as 0 (-3 gives "0"), while the
    // warning below uses its magnitude. A null maxQuantity leaves the limit field empty.
    fun bindProduct(product: Product, isPreorderEnable: Boolean) {
        quantityEdit.setValueSilently(product.quantity.coerceAtLeast(0).toString())
        warningLimitEdit.value = product.maxQuantity?.toString().orEmpty()
        // While a SKU conflict is pending, SKU and UPC keep whatever the user typed instead of
        // being overwritten.
        if (!presenter.conflict) {
            // Takes the first attribute flagged isUpc, or empty text when none is flagged.
            upcEdit.value = product.attributes.firstOrNull { it.isUpc }?.value ?: ""
            skuEdit.value = product.description
                                                                    }
        // Set silently so that StockControlListener does not react to a programmatic change; the
        // switch is checked when the product is not available.
        setStockControlChecked(!product.available)

        // The option title is only shown when preorder is enabled and the product has a mode; the
        // same styled text is passed as both arguments.
        if (isPreorderEnable) {
            product.preorderMode?.let {
                val title = when (it) {
                    Product.PreorderMode.SHOW -> StringResources.product_details_out_of_stock_option_show_title
                    Product.PreorderMode.HIDE -> StringResources.product_details_out_of_stock_option_hide_title
                    Product.PreorderMode.ALLOW_PREORDER -> StringResources.product_details_out_of_stock_option_preorder_title
                                                                                      }
                AppResources.getText(title).let { styledTitle ->
                    outOfStockView.setValueText(styledTitle, styledTitle)
                                                                                      }
                                                                                 }
                                                                    }
        // Examples: quantity 5 gives null; 0 gives the out-of-stock text; -3 with preorder enabled
        // gives the plural subtitle for count 3; -3 without preorder gives null.
        val warning = when {
            product.quantity > 0 -> null
            product.quantity == 0L -> AppResources.getString(StringResources.product_availability_out)
            isPreorderEnable -> AppResources.resources.getPluralFormattedString(
                    AppPlurals.product_details_out_of_stock_preorder_subtitle_plurals,
                    abs(product.quantity).toInt(), "count"
                                                                                                                )
            else -> null
                              }
        settingsSection.setErrorText(warning)
                                                                
                                                            }
    // A resource id is shown as the error; null falls back to the SKU helper text.
    fun updateSkuInfo(errorText: Int?) {
        skuSection.apply {
            errorText?.let {
                setErrorText(it)
                                    } ?: setHelperText(StringResources.product_name_and_sku_info_sku)
                       }
                                                            }
    fun setStockControlChecked(black: Boolean) {
        stockControlSwitch.setCheckedSilently(black)
                                                            }
    // requireArguments throws when no arguments were set; if the key is absent, Bundle.getLong
    // returns 0.
    fun getProductId() : Long {
        return requireArguments().getLong(ARGUMENT_PRODUCT_ID)
                                                            }
    // Each input requests focus at once and again through a posted FocusRequest, which runs after
    // pending view work. UPC goes second, so it ends up focused. The editor and keyboard are then
    // hidden.
    fun focusSkuAndUpcInputs() {
        skuEdit.valueView.let { sku ->
            sku.requestFocus()
            sku.post(FocusRequest(sku))
                              }

        upcEdit.valueView.let {
            it.requestFocus()
            it.post(FocusRequest(it))
                              }
        cardWidget.hideEditor()
        KeyboardUtils.hideKeyboard(this)
        z0_2.a(requireActivity())
                                                            }
    // Reverses the hideEditor done in focusSkuAndUpcInputs.
    fun hideProgress() {
        cardWidget.showEditor()
                                                            }
    override fun onStart() {
        super.onStart()
        // The fragment reference is set before registration so that events delivered to the
        // presenter can reach these views.
        presenter.stockFragment = this
        EventBus.getDefault().register(presenter)
        presenter.pendingUpdate = false
        val productId = getProductId()
        // Reuse the product already held by the presenter, or start loading it
        val state = presenter.productState
        // On the first start, the details load and a delayed post is scheduled; later starts
        // re-render the cached product. If a state exists but holds no product, nothing is
        // rendered and no conflict is shown.
        if (state == null) {
            val productsModel = ProductsModel
            presenter.productState = productsModel.getProductDetails(productId)
            productsModel.scheduleDelayedPost(productId)
            if (presenter.conflict)
                presenter.showSkuConflict()
        } else {
            val product = state.product
            if (product != null) {
                presenter.updateViewState(product)
                if (presenter.conflict)
                    presenter.showSkuConflict()
            }
        }
        // Launched in the view lifecycle scope, so it also stops when the view is destroyed, not
        // only in onStop.
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            scannerViewModel.observeState().collect { mode ->
                // Save the chosen out-of-stock option when it differs from the product's one
                val product = presenter.productState?.product
                // Skipping an equal mode avoids saving and reporting again when the flow re-emits
                // the current option, for example on a later start.
                if (product != null && product.preorderMode != mode) {
                    // Goes through presenter.stockFragment, so no progress is shown when the
                    // presenter holds no fragment.
                    presenter.stockFragment?.setProgressVisible(true)
                    val editedData = ProductEditedData(preorderMode = mode)
                    ProductsModel.updateProduct(product.productId, editedData)
                    get<StockAnalytics>().reportOutOfStockChoice(StockAnalytics.ProductKind.PRODUCT, mode)
                }
            }}
                                                            }
    // Cancelling first means no save starts after the presenter detaches. Clearing the scan result
    // keeps a stale scan from reaching ConflictObserver on the next start.
    override fun onStop() {
        collectJob?.cancel()
        presenter.onDetached()
        barcodeScannerViewModel.mutableScanResult.value = null
        super.onStop()
                                                            }
    // During a conflict, showing progress first moves focus and hides the editor, and hiding
    // progress shows the editor again.
    fun setProgressVisible(progress: Boolean) {
        if (progress) {
            if (presenter.conflict)
                focusSkuAndUpcInputs()
            cardWidget.setProgressVisibility(true)
                      } else {
            cardWidget.setProgressVisibility(false)
            if (presenter.conflict)
                hideProgress()
                }

                                                            }
    // Logs the screen as closed. During a conflict the editor is reset and the screen stays open;
    // otherwise the router closes it.
    override fun setupLayout() {
        presenter.screenName.logClosed()
        if (presenter.conflict) {
            presenter.resetEditor()
        } else {
            presenter.resourceProvider.router.close()
        }
                                                            }
    // The layout root must be a CardWidget, because the cast fails otherwise. findViewRequired
    // throws a NullPointerException naming the missing view's resource.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OneLineFormBinding {
        val view = inflater.inflate(LayoutIds.fragment_product_stock, container, false)
        val cardWidget = view as CardWidget
        fun findViewRequired(id: Int): View = ViewFinder.findChildViewById(id, view)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val quantity = findViewRequired(ViewIds.fragment_product_stock_edit_text_quantity) as OneLineTitleEditView
        val sku = findViewRequired(ViewIds.fragment_product_stock_edit_text_sku) as OneLineTitleEditView
        val upc = findViewRequired(ViewIds.fragment_product_stock_edit_text_upc) as OneLineTitleEditScanView
        val warningLimit = findViewRequired(
                ViewIds.fragment_product_stock_edit_text_warning_limit) as OneLineTitleEditView
        val settings = findViewRequired(
                ViewIds.fragment_product_stock_linear_layout_container_stock_settings) as SectionWithLinearContentView
        val warning = findViewRequired(
                ViewIds.fragment_product_stock_linear_layout_warning_container) as SectionWithLinearContentView
        val outOfStock = findViewRequired(ViewIds.fragment_product_stock_out_of_stock) as OneLineView
        val skuSection = findViewRequired(ViewIds.fragment_product_stock_section_sku) as SectionWithLinearContentView
        val `switch` = findViewRequired(ViewIds.fragment_product_stock_switch_stock_control) as SilentSwitchCompat
        val switchContainer = findViewRequired(
                ViewIds.fragment_product_stock_swtich_container) as SectionWithLinearContentView
        // The root is passed twice, as the binding root and as summaryCard. The argument order
        // must match OneLineFormBinding's constructor, because initViews reads the views back by
        // those property names.
        return OneLineFormBinding(cardWidget, cardWidget, quantity, sku, upc, warningLimit, settings,
                warning, outOfStock, skuSection, `switch`, switchContainer)
                                                            }
    // The binding's property names differ from the roles used here; for example nameInput holds
    // quantity and emailInput holds SKU, so keep this mapping in step with createBinding.
    override fun initViews(binding: OneLineFormBinding) {
        cardWidget = binding.summaryCard
        stockControlSwitch = binding.enabledSwitch
        warningContainer = binding.notesSection
        settingsSection = binding.addressSection
        outOfStockView = binding.infoView
        quantityEdit = binding.nameInput
        switchContainer =binding.contactsSection
        warningLimitEdit = binding.phoneInput
        upcEdit = binding.scanInput
        skuSection = binding.footerSection
        skuEdit = binding.emailInput
                                                            }
    override fun setupContent(savedInstanceState: Bundle?, binding: OneLineFormBinding) {
        // The scan button is only offered when the device reports a camera.
        upcEdit.setCameraAvailable(CameraUtils.hasCamera(requireContext()))
                                                            }
    // The listeners receive this fragment or the presenter. Focus gained in any of the four inputs
    // runs the same action.
    override fun onStateRestored(binding: OneLineFormBinding) {
        cardWidget.setOnEditorDoneClickListener(EditorDoneListener(this))
        cardWidget.setOnEditorCancelClickListener(EditorCancelListener(this))
        val backAction = FragmentActionLambda(this, 1)
        cardWidget.setOnBackClickListener { backAction() }
        outOfStockView.setOnClickListener(OutOfStockClickListener(this, 0))
        upcEdit.onScanClickListener = ScanClickListener(this)
        val addressFocusAction = OrderAddressActionRef(presenter, 1)
        val addressFocusListener: () -> Unit = { addressFocusAction() }
        quantityEdit.setFocusGainListener(addressFocusListener)
        warningLimitEdit.setFocusGainListener(addressFocusListener)
        skuEdit.setFocusGainListener(addressFocusListener)
        upcEdit.setFocusGainListener(addressFocusListener)

        // Bound to the view lifecycle, so scan results stop arriving once the view is destroyed.
        barcodeScannerViewModel.scanResult
                .observe(viewLifecycleOwner, Observer(ConflictObserver(this)))
        stockControlSwitch.setOnCheckedChangeListener(StockControlListener(this))
                                                            }

    companion object {
        /**
         * getProductId reads the product id under this key, so whoever creates the fragment must
         * put it in the arguments.
         */
        const val ARGUMENT_PRODUCT_ID = "argument_product_id"
    }
}
