/*
 * Shows one product variation for editing and turns each user edit into a call on the view model.
 * The view model is built from the product and variation ids in the fragment arguments.
 * createBinding finds every child view and bindViews copies them into lateinit fields, so
 * setupViews, setupListeners, render and handleCommand all rely on bindViews having run first.
 * render redraws the screen from each new state and compares it with the last one it drew, so some
 * widgets are touched only when their value changes. handleCommand shows dialogs, moves focus or
 * closes the editor. The refresh and setupLayout callbacks either save or post Close or
 * ShowDiscardChangesDialog back through the view model.
 */
package com.ecwid.android.features.products.variations.details.view

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di10.AppResources
import arguments.LongArgument
import app.order.address.CardWidgetLocator
import app.order.address.RefreshCallbacks
import app.order.address.ScrollDelegate
import app.order.details.FragmentClickListener
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.gallery.api.GalleryHelper
import category.details.callbacks.GalleryResultLambda
import com.ecwid.android.general.base.views.OneLineTitleEditScanView
import com.ecwid.android.general.base.views.OneLineTitleEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.ui.ScannerResultViewModel
import com.ecwid.android.ui.product.gallery.GalleryAddImageItem
import com.ecwid.android.ui.product.gallery.GalleryItem
import com.ecwid.android.uikit.widgets.OneLinePriceInputView
import com.ecwid.android.uikit.widgets.OneLineWeightInputView
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import databinding.FragmentProductVariationDetailsBinding
import app.search.AlertDialogFactory
import io.sentry.hints.o_2
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.core2.toDoubleOrZero
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.variations.callbacks.*
import app.editor.state.ScaleStateUpdate
import app.product.details.ProductDetailsRouter
import app.pricing.ProductPriceUtils
import app.outofstock.ProductCache
import app.transition2.ResourceResolver
import scanner.ScannerResultViewModelProperty as ScannerResultViewModelDelegate
import app.format.FormatterRegistry
import app.ui.window.UiMessages
import keyboard.KeyboardUtils.hideKeyboard
import variationdetails.R
import app.editor.state.DescriptionService
import app.editor.state.VariationDetailsCommand as ProductVariationDetailsCommand
import app.editor.state.ProductVariationDetailsState
import viewutils.enableLayoutTransitions
import viewutils.hide
import viewutils.setVisibleOrGone
import delegates.LazyViewProperty
import app.format3.WeightFormat
import app.product.model.PriceRangeFormatter
import stock.StockAnalytics
import localization.R as LocalizationR

/**
 * Implements RefreshCallbacks, where a refresh start saves and a refresh end closes or asks to
 * discard, and ScrollDelegate, which hands out the bound scroll view.
 */
class ProductVariationDetailsFragment :
    BaseMvvmFragment<ProductVariationDetailsState, ProductVariationDetailsCommand, DescriptionService, FragmentProductVariationDetailsBinding>(),
    RefreshCallbacks,
    ScrollDelegate {

    /**
     * Reads the key "product_id" from the fragment arguments, with 0L given to LongArgument as the
     * default.
     */
    private var argumentProductId: Long by LongArgument("product_id", 0L)

    /**
     * Reads the key "variation_id" in the same way, also with 0L as the default.
     */
    private var argumentVariationId: Long by LongArgument("variation_id", 0L)

    /**
     * The product id comes first and the variation id second in the parameters, so the view
     * model's definition must take them in that order.
     */
    override val viewModel: DescriptionService by viewModel {
        parametersOf(argumentProductId, argumentVariationId)
    }

    /**
     * Holds the scan results; setupListeners observes them and onStop clears them.
     */
    private val scannerViewModel: ScannerResultViewModel by ScannerResultViewModelDelegate()

    /**
     * Scoped to the activity, not the fragment, so every fragment in the same activity shares it.
     * It is lazy, so requireActivity runs only on first use in setupViews, when the fragment is
     * attached.
     */
    private val variationsViewModel: ProductCache by lazy {
        ViewModelProvider(requireActivity())[ProductCache::class]
    }

    /**
     * A getter, so each use reads the view model's current featureFlags again rather than a copy
     * taken once.
     */
    private val preorderSettings get() = viewModel.featureFlags

    private val strings: ResourceResolver by inject()

    /**
     * getCardWidget may return null, so every use below goes through a safe call and does nothing
     * when there is no card widget.
     */
    private val cardWidgetHolder: CardWidgetLocator = CardWidgetLocator(this)

    /**
     * Nullable lazy views taken from the binding; every use goes through ?., so a missing cost
     * price cell or section is skipped rather than failing.
     */
    private val costPriceSection: SectionWithLinearContentView? by LazyViewProperty { binding: FragmentProductVariationDetailsBinding ->
        binding.fragmentProductVariationSectionCostPrice
    }
    private val costPriceEditText: OneLinePriceInputView? by LazyViewProperty { binding: FragmentProductVariationDetailsBinding ->
        binding.fragmentProductVariationEditCellCostPrice
    }

    /**
     * Created in onAttach, which comes before setupListeners, where its callbacks are set.
     */
    private lateinit var galleryHelper: GalleryHelper

    private lateinit var scrollView: NestedScrollView
    private lateinit var contentLayout: LinearLayout
    private lateinit var primarySection: SectionWithLinearContentView
    private lateinit var titleView: TextView
    private lateinit var galleryItem: GalleryItem
    private lateinit var addImageView: GalleryAddImageItem
    private lateinit var priceInput: OneLinePriceInputView
    private lateinit var compareAtPriceInput: OneLinePriceInputView
    private lateinit var lowestPriceInput: OneLinePriceInputView
    private lateinit var stockSection: SectionWithLinearContentView
    private lateinit var stockControlSwitch: SilentSwitchCompat
    private lateinit var stockControlOverlay: View
    private lateinit var outOfStockBehaviorView: OneLineView
    private lateinit var quantityInput: OneLineTitleEditView
    private lateinit var skuSection: SectionWithLinearContentView
    private lateinit var quantityNotificationLimitInput: OneLineTitleEditView
    private lateinit var skuInput: OneLineTitleEditView
    internal lateinit var upcInput: OneLineTitleEditScanView
    private lateinit var requiresShippingSwitch: SilentSwitchCompat
    private lateinit var weightInput: OneLineWeightInputView
    private lateinit var wholesalePricesSection: SectionWithLinearContentView
    private lateinit var bulkPricesButton: MaterialButton
    private lateinit var bulkPricesCell: OneLineView
    private lateinit var deleteButton: MaterialButton

    /**
     * The state drawn by the last full render. It stays null until then, so every "did this
     * change" check passes on the first render and all diffed widgets get their first value.
     */
    private var previousState: ProductVariationDetailsState? = null

    /**
     * Inflates the layout with attachToRoot false and builds the binding by hand. Before each
     * lookup, id is set to the view about to be found, so a failed lookup leaves id naming the
     * missing view.
     */
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentProductVariationDetailsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_product_variation_details, container, false)
        // Every child view is required; the first missing one is reported by its resource name
        var id = R.id.fragment_product_variation_details_add_image_view
        // A null lookup does return@missingId, which leaves only this run block and falls through
        // to the error below. Example: if the price field is absent, id is still
        // fragment_product_variation_details_edit_price when the exception is built.
        run missingId@{
            val addImageItem = o_2.a(id, view) as GalleryAddImageItem? ?: return@missingId
            id = R.id.fragment_product_variation_details_button_add_bulk_prices
            val addBulkPricesButton = o_2.a(id, view) as MaterialButton? ?: return@missingId
            id = R.id.fragment_product_variation_details_button_delete
            val deleteMaterialButton = o_2.a(id, view) as MaterialButton? ?: return@missingId
            id = R.id.fragment_product_variation_details_cell_bulk_prices
            val bulkPricesLine = o_2.a(id, view) as OneLineView? ?: return@missingId
            id = R.id.fragment_product_variation_details_cell_weight
            val weightLine = o_2.a(id, view) as OneLineWeightInputView? ?: return@missingId
            id = R.id.fragment_product_variation_details_choose_out_of_stock_behavior
            val outOfStockBehaviorLine = o_2.a(id, view) as OneLineView? ?: return@missingId
            id = R.id.fragment_product_variation_details_content
            val content = o_2.a(id, view) as LinearLayout? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_compare_at_price
            val compareAtPriceEdit = o_2.a(id, view) as OneLinePriceInputView? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_lowest_price
            val lowestPriceEdit = o_2.a(id, view) as OneLinePriceInputView? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_price
            val priceEdit = o_2.a(id, view) as OneLinePriceInputView? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_quantity
            val quantityEdit = o_2.a(id, view) as OneLineTitleEditView? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_quantity_notification_limit
            val quantityNotificationLimitEdit = o_2.a(id, view) as OneLineTitleEditView? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_sku
            val skuEdit = o_2.a(id, view) as OneLineTitleEditView? ?: return@missingId
            id = R.id.fragment_product_variation_details_edit_upc
            val upcEdit = o_2.a(id, view) as OneLineTitleEditScanView? ?: return@missingId
            id = R.id.fragment_product_variation_details_image_cell
            val imageCell = o_2.a(id, view) as FrameLayout? ?: return@missingId
            id = R.id.fragment_product_variation_details_image_view
            val imageItem = o_2.a(id, view) as GalleryItem? ?: return@missingId
            // The root is cast directly instead of being looked up, so a root that is not a
            // NestedScrollView fails with ClassCastException rather than with the missing-view
            // error.
            val rootScrollView = view as NestedScrollView
            id = R.id.fragment_product_variation_details_section_bulk_prices
            val sectionBulkPrices = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_section_delete
            val sectionDelete = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_section_inventory
            val sectionInventory = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_section_inventory_secondary
            val sectionInventorySecondary = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_section_inventory_tertiary
            val sectionInventoryTertiary = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_section_primary
            val sectionPrimary = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_section_shipping
            val sectionShipping = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            id = R.id.fragment_product_variation_details_switch_requires_shipping_or_pickup
            val requiresShippingCompat = o_2.a(id, view) as SilentSwitchCompat? ?: return@missingId
            id = R.id.fragment_product_variation_details_switch_stock_control
            val stockControlCompat = o_2.a(id, view) as SilentSwitchCompat? ?: return@missingId
            id = R.id.fragment_product_variation_details_switch_stock_control_overlay
            val stockControlOverlayView = o_2.a(id, view) as View? ?: return@missingId
            id = R.id.fragment_product_variation_details_text_title
            val textTitle = o_2.a(id, view) as TextView? ?: return@missingId
            id = R.id.fragment_product_variation_edit_cell_cost_price
            val costPriceCell = o_2.a(id, view) as OneLinePriceInputView? ?: return@missingId
            id = R.id.fragment_product_variation_section_cost_price
            val sectionCostPrice = o_2.a(id, view) as SectionWithLinearContentView? ?: return@missingId
            // This return leaves createBinding itself from inside the run lambda, so the throw
            // below is reached only when some lookup failed.
            return FragmentProductVariationDetailsBinding(
                rootScrollView, addImageItem, addBulkPricesButton, deleteMaterialButton,
                bulkPricesLine, weightLine, outOfStockBehaviorLine, content, compareAtPriceEdit,
                lowestPriceEdit, priceEdit, quantityEdit, quantityNotificationLimitEdit, skuEdit,
                upcEdit, imageCell, imageItem, rootScrollView, sectionBulkPrices,
                sectionDelete, sectionInventory, sectionInventorySecondary, sectionInventoryTertiary, sectionPrimary,
                sectionShipping, requiresShippingCompat, stockControlCompat, stockControlOverlayView, textTitle,
                costPriceCell, sectionCostPrice
            )
        }
        // getResourceName gives the full "package:type/name" form of the id that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Cost price views are not copied here; they are reached through the LazyViewProperty fields
     * instead.
     */
    override fun bindViews(viewBinding: FragmentProductVariationDetailsBinding) {
        viewBinding.run {
            scrollView = fragmentProductVariationDetailsScrollView
            contentLayout = fragmentProductVariationDetailsContent
            primarySection = fragmentProductVariationDetailsSectionPrimary
            titleView = fragmentProductVariationDetailsTextTitle
            galleryItem = fragmentProductVariationDetailsImageView
            addImageView = fragmentProductVariationDetailsAddImageView
            priceInput = fragmentProductVariationDetailsEditPrice
            compareAtPriceInput = fragmentProductVariationDetailsEditCompareAtPrice
            lowestPriceInput = fragmentProductVariationDetailsEditLowestPrice
            stockSection = fragmentProductVariationDetailsSectionInventory
            stockControlSwitch = fragmentProductVariationDetailsSwitchStockControl
            stockControlOverlay = fragmentProductVariationDetailsSwitchStockControlOverlay
            outOfStockBehaviorView = fragmentProductVariationDetailsChooseOutOfStockBehavior
            quantityInput = fragmentProductVariationDetailsEditQuantity
            skuSection = fragmentProductVariationDetailsSectionInventorySecondary
            quantityNotificationLimitInput = fragmentProductVariationDetailsEditQuantityNotificationLimit
            skuInput = fragmentProductVariationDetailsEditSku
            upcInput = fragmentProductVariationDetailsEditUpc
            requiresShippingSwitch = fragmentProductVariationDetailsSwitchRequiresShippingOrPickup
            weightInput = fragmentProductVariationDetailsCellWeight
            wholesalePricesSection = fragmentProductVariationDetailsSectionBulkPrices
            bulkPricesButton = fragmentProductVariationDetailsButtonAddBulkPrices
            bulkPricesCell = fragmentProductVariationDetailsCellBulkPrices
            deleteButton = fragmentProductVariationDetailsButtonDelete
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, viewBinding: FragmentProductVariationDetailsBinding) {
        // render toggles visibility and text inside contentLayout, and these transitions animate
        // those changes. LayoutTransition has the CHANGING type turned off by default, so it must
        // be turned on explicitly.
        contentLayout.enableLayoutTransitions()
        contentLayout.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        // The currency symbol is read once, here, and given to every price field; the fields keep
        // this symbol until the view is set up again.
        val currency: String = FormatterRegistry.currencyFormatter.currencySymbol()
        priceInput.currency = currency
        compareAtPriceInput.currency = currency
        lowestPriceInput.currency = currency
        costPriceEditText?.currency = currency
        weightInput.weightUnit = WeightFormat.unitLabel
        // The bulk prices section starts hidden. render only toggles the cell and button inside
        // it, not the section itself.
        for (section in listOf(wholesalePricesSection)) {
            section.hide()
        }
        val productCache: ProductCache = variationsViewModel
        val lifecycleOwner = viewLifecycleOwner
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. It gets
        // the activity-shared cache and this fragment.
        lifecycleOwner.lifecycleScope.launch {
            VariationLifecycleCoroutine(lifecycleOwner, productCache, this@ProductVariationDetailsFragment)
        }
    }

    override fun setupListeners(viewBinding: FragmentProductVariationDetailsBinding) {
        addImageView.setOnClickListener { viewModel.onAddImageClick() }
        // The focus callbacks below give every field the same behaviour: gaining focus expands the
        // card editor.
        galleryItem.setOnClickListener(FragmentClickListener(this, 1))
        galleryItem.setOnRetryClickListener { viewModel.onRetryImageUploadClick() }
        galleryItem.setOnClearClickListener { viewModel.onClearImageClick() }
        outOfStockBehaviorView.setOnClickListener { viewModel.onOutOfStockBehaviorClick() }
        priceInput.onFocusGain = ::onEditTextFocused
        compareAtPriceInput.onFocusGain = ::onEditTextFocused
        lowestPriceInput.onFocusGain = ::onEditTextFocused
        weightInput.onFocusGain = ::onEditTextFocused
        quantityInput.onFocusGain = ::onEditTextFocused
        quantityNotificationLimitInput.onFocusGain = ::onEditTextFocused
        skuInput.onFocusGain = ::onEditTextFocused
        upcInput.onFocusGain = ::onEditTextFocused
        costPriceEditText?.onFocusGain = ::onEditTextFocused
        // Price and weight widgets report editor actions through onEditorActionPerformed, and
        // title-edit widgets through onEditorActionListener. Both end in onEditorAction.
        priceInput.onEditorActionPerformed = { actionId, _ -> onEditorAction(actionId) }
        compareAtPriceInput.onEditorActionPerformed = { actionId, _ -> onEditorAction(actionId) }
        lowestPriceInput.onEditorActionPerformed = { actionId, _ -> onEditorAction(actionId) }
        weightInput.onEditorActionPerformed = { actionId, _ -> onEditorAction(actionId) }
        quantityInput.onEditorActionListener = { actionId, _ -> onEditorAction(actionId) }
        quantityNotificationLimitInput.onEditorActionListener = { actionId, _ -> onEditorAction(actionId) }
        skuInput.onEditorActionListener = { actionId, _ -> onEditorAction(actionId) }
        upcInput.onEditorActionListener = { actionId, _ -> onEditorAction(actionId) }
        costPriceEditText?.onEditorActionPerformed = { actionId, _ -> onEditorAction(actionId) }
        // Each field pushes its changes through its own callback object wrapping the view model;
        // only the compare-at price builds its ScaleStateUpdate inline.
        priceInput.onValueChanged = DoubleSetterRef(viewModel)
        compareAtPriceInput.onValueChanged = { viewModel.updateState(ScaleStateUpdate(viewModel, it)) }
        lowestPriceInput.onValueChanged = ThresholdValueRef(viewModel)
        costPriceEditText?.onValueChanged = IntervalValueRef(viewModel)
        weightInput.onValueChanged = MeterValueRef(viewModel)
        quantityInput.onTextChangedListener = LongStringRef(viewModel)
        quantityNotificationLimitInput.onTextChangedListener = LongInputCallback(viewModel)
        skuInput.onTextChangedListener = TextInputCallback(viewModel)
        upcInput.onTextChangedListener = TextChangeCallback(viewModel)
        upcInput.onScanClickListener = viewModel::onScanUpcButtonClick
        // Observed with the view lifecycle, so results stop arriving once the view is destroyed.
        // The null check skips the null that onStop writes.
        scannerViewModel.scanResult.observe(viewLifecycleOwner) { result ->
            result?.let(VariationBinder(this, 0))
        }
        stockControlOverlay.setOnClickListener { viewModel.onStockControlOverlayClick() }
        // render sets both switches through setCheckedSilently, not isChecked, whenever it changes
        // their state.
        stockControlSwitch.setOnCheckedChangeListener(StockControlCheckedListener(this))
        requiresShippingSwitch.setOnCheckedChangeListener(VariationCheckedListener(this))
        deleteButton.setOnClickListener { viewModel.onDeleteClick() }
        // A new ImageSavedCallback is made for each setupListeners call, and its invoke is bound
        // as the file handler.
        galleryHelper.onFileReady = ImageSavedCallback(this)::invoke
        galleryHelper.onError = GalleryResultLambda()
    }

    /**
     * Returns before updating previousState until the state has both a product and a variation.
     * The next full state is therefore compared with the last full state drawn, not with this
     * partial one.
     */
    override fun render(viewState: ProductVariationDetailsState) {
        if (!viewState.hasProductAndVariation) return
        val previousState: ProductVariationDetailsState? = this.previousState
        this.previousState = viewState
        // The title is the non-blank image names joined with ", ", the default separator of
        // joinToString; for example "Red", "" and "L" give "Red, L".
        val variationName: String = viewState.variationImages.map { it.name }
            .filter { !it.isBlank() }.joinToString()
        titleView.text = variationName
        val imageReference = viewState.variationImage
        val thumbnailUrl: String? = if (imageReference != null) {
            // Picks the first non-null URL in this order. For example, with thumbnailUrl null and
            // smallThumbnailUrl set, the small thumbnail is used.
            arrayOf(
                imageReference.thumbnailUrl,
                imageReference.smallThumbnailUrl,
                imageReference.hdThumbnailUrl,
                imageReference.imageUrl,
                imageReference.originalImageUrl
            ).filterNotNull().firstOrNull()
        } else {
            null
        }
        val newImage = viewState.uploadingVariationImage
        val isUploading: Boolean = newImage != null
        // When both the current and the previous uploading image are null they count as the same.
        // The loading icon is set only when a different upload appears.
        val isSameUploadingImage: Boolean = newImage == previousState?.uploadingVariationImage
        val hasImage: Boolean = imageReference != null && imageReference.url != null
        val isSameImage: Boolean = imageReference == previousState?.variationImage
        val isImageViewVisible: Boolean = isUploading || hasImage
        galleryItem.setVisibleOrGone(isImageViewVisible)
        addImageView.setVisibleOrGone(!isImageViewVisible)
        if (isImageViewVisible) {
            // An upload in progress takes precedence: the stored image is redrawn only when no
            // upload is running and the image reference has changed.
            if (isUploading && !isSameUploadingImage) {
                galleryItem.setLoadingIcon(newImage)
            } else if (hasImage && !isSameImage) {
                galleryItem.showImage(thumbnailUrl, false)
            }
            val uploadProgress: Float? = viewState.uploadingVariationImageProgress
            // Progress is pushed only when it differs from the last render; null becomes 0f.
            if (uploadProgress != previousState?.uploadingVariationImageProgress) {
                galleryItem.setProgress(uploadProgress ?: 0f)
            }
            // Unlike progress, the error view is set on every render while the image view is
            // visible.
            if (viewState.uploadingVariationImageError) {
                galleryItem.showError()
            } else {
                galleryItem.errorLayout.hide()
            }
        }
        // The price field title depends on whether subscriptions are enabled.
        priceInput.title = (
            strings.getString(
                if (viewState.isSubscriptionEnabled) LocalizationR.string.product_pricing_subscription_price else LocalizationR.string.product_price
            )
        )
        val price: Double = viewState.displayPrice
        priceInput.value = price
        compareAtPriceInput.value = viewState.displayCompareAtPrice
        lowestPriceInput.visibility = if (viewState.shouldShowLowestPrice) View.VISIBLE else View.GONE
        // An edited lowest price takes precedence over the default one.
        lowestPriceInput.value = (viewState.editedLowestPrice ?: viewState.defaultLowestPrice).toDoubleOrZero()
        costPriceSection?.setVisibleOrGone(viewState.shouldShowCostPrice)

        val variation = viewState.productVariation
        // An edited cost price takes precedence over the variation's stored one. For example,
        // edited 5.0 shows 5.0; with no edit and a stored 3.0, it shows 3.0.
        val costPrice: Double =
            viewState.editedCostPrice ?: variation?.costPrice.toDoubleOrZero()
        costPriceEditText?.value = costPrice

        // The note is rebuilt on every render from the displayed price and the cost price above,
        // so it follows edits to either field.
        val costPriceHelperText: String? =
            ProductPriceUtils.formatCostPriceNote(
                price,
                costPrice
            )
        costPriceSection?.setHelperText(costPriceHelperText)

        val isWholesalePricesTooBig: Boolean = viewState.incorrectPriceError
        // Runs only on the first render or when the flag flips, so the section's error text is not
        // rewritten on every render.
        if (previousState == null || isWholesalePricesTooBig != previousState.incorrectPriceError) {
            val errorRes: Int? =
                LocalizationR.string.error_api_product_wholesale_prices_too_big.takeIf { isWholesalePricesTooBig }
            val errorText: String? = if (errorRes != null) strings.getString(errorRes) else null
            primarySection.setErrorText(errorText)
        }

        val sku: String = viewState.displaySku
        // The field value is set only for a non-blank variation SKU. Otherwise a non-blank product
        // SKU is shown only as a hint.
        if (!sku.isBlank()) {
            skuInput.value = sku
        } else {
            val product = viewState.product
            val productSku: String? = product?.sku
            if (productSku != null && !productSku.isBlank()) {
                skuInput.hint = productSku
            }
        }
        upcInput.title = viewState.displayName
        upcInput.value = viewState.displayUpc

        val isQuantityTracked: Boolean = viewState.isStockUnlimited
        quantityInput.setVisibleOrGone(isQuantityTracked)
        val quantity: Long = viewState.displayQuantity
        // Negative quantities are shown as 0; for example -3 shows "0". The stock error below
        // still uses the unclamped value.
        quantityInput.setValueSilently(quantity.coerceAtLeast(0L).toString())
        // The warning-limit field needs both the flag above and the low-stock warning setting.
        quantityNotificationLimitInput.setVisibleOrGone(
            isQuantityTracked && viewState.isLowStockWarningEnabled
        )
        quantityNotificationLimitInput.value = viewState.displayWarningLimit?.toString()
        // The switch is changed only on the first render or when the flag flips.
        if (previousState == null || isQuantityTracked != previousState.isStockUnlimited) {
            stockControlSwitch.setCheckedSilently(isQuantityTracked)
        }
        // The overlay covers the stock switch when there is no custom SKU, and a click on it goes
        // to onStockControlOverlayClick.
        stockControlOverlay.setVisibleOrGone(!viewState.hasCustomSku)

        if (isQuantityTracked) {
            // Negative stock means the items are preordered when preorders are enabled
            val stockErrorText: String? = if (quantity > 0L) {
                null
            } else if (quantity < 0L && preorderSettings.isPreordersEnabled) {
                strings.getPluralFormattedString(
                    LocalizationR.plurals.product_variation_out_of_stock_preorder_subtitle_plurals,
                    abs(quantity).toInt(),
                    "count"
                )
            } else {
                strings.getString(LocalizationR.string.product_availability_out)
            }
            stockSection.setErrorText(stockErrorText)
        } else {
            stockSection.setErrorText(null)
        }

        // The unique-SKU error is shown only on the render where its flag turns true. After that,
        // the SKU error follows skuErrorState, and only when that state changes.
        val wasSkuRequired: Boolean = previousState != null && previousState.uniqueSkuRequiredError
        val showSkuRequiredError: Boolean = viewState.uniqueSkuRequiredError && !wasSkuRequired
        val skuError = viewState.skuErrorState
        val isSkuErrorChanged: Boolean = skuError != previousState?.skuErrorState
        if (showSkuRequiredError) {
            skuSection.setErrorText(LocalizationR.string.ProductVariation_Error_NeedAddSKU)
        } else if (isSkuErrorChanged) {
            // Covers every SkuErrorState value: EMPTY and ALREADY_USED each set their own message,
            // and NONE clears the error.
            when (skuError) {
                ProductVariationDetailsState.SkuErrorState.EMPTY ->
                    skuSection.setErrorText(LocalizationR.string.error_product_name_is_sku)
                ProductVariationDetailsState.SkuErrorState.ALREADY_USED ->
                    skuSection.setErrorText(LocalizationR.string.error_api_product_sku_already_exists)
                ProductVariationDetailsState.SkuErrorState.NONE ->
                    skuSection.setErrorText(null)
            }
        }

        weightInput.value = viewState.displayWeight.toDoubleOrZero()
        val isShippingRequired: Boolean = viewState.shouldHideLowestPrice
        weightInput.setVisibleOrGone(isShippingRequired)
        // As with the stock switch, this switch is changed only on the first render or when the
        // flag flips.
        if (previousState == null || isShippingRequired != previousState.shouldHideLowestPrice) {
            requiresShippingSwitch.setCheckedSilently(isShippingRequired)
        }

        // The bulk price text is built from the variation's own price and its wholesale prices. It
        // is null when the state has no variation.
        val wholesalePricesText: String? = if (variation != null) {
            val wholesalePrices = variation.wholesalePrices
            PriceRangeFormatter.format(variation.price.toDoubleOrZero(), wholesalePrices)
        } else {
            null
        }
        bulkPricesCell.setTitleText(wholesalePricesText, null)
        // Exactly one of the bulk prices cell and the add button is visible.
        val hasWholesalePrices: Boolean = viewState.hasAttributes
        bulkPricesCell.setVisibleOrGone(hasWholesalePrices)
        bulkPricesButton.setVisibleOrGone(!hasWholesalePrices)

        val outOfStockBehavior: Product.PreorderMode? = variation?.outOfStockBehaviour
        // The behaviour row appears only when all three conditions hold. HIDE still shows the row,
        // with empty text.
        if (isQuantityTracked && outOfStockBehavior != null && preorderSettings.isPreordersEnabled) {
            val behaviorText: String = when (outOfStockBehavior) {
                Product.PreorderMode.SHOW ->
                    strings.getString(LocalizationR.string.product_variation_out_of_stock_option_show_title)
                Product.PreorderMode.ALLOW_PREORDER ->
                    strings.getString(LocalizationR.string.product_variation_out_of_stock_option_preorder_title)
                Product.PreorderMode.HIDE -> ""
            }
            outOfStockBehaviorView.setValueText(behaviorText, behaviorText)
            outOfStockBehaviorView.visibility = View.VISIBLE
        } else {
            outOfStockBehaviorView.visibility = View.GONE
        }

        // The card's horizontal progress bar follows hasAsyncTasks on every render.
        cardWidgetHolder.getCardWidget()?.setHorizontalProgressBarVisibleElseGone(viewState.hasAsyncTasks)
    }

    override fun handleCommand(command: ProductVariationDetailsCommand) {
        when (command) {
            // An empty list is passed to showMediaSourceOptions, along with a no-op callback.
            ProductVariationDetailsCommand.PickImage -> {
                galleryHelper.showMediaSourceOptions(emptyList()) {}
            }
            ProductVariationDetailsCommand.ShowDiscardChangesDialog -> {
                // Dialogs need a context, so the command is dropped when the fragment is detached.
                // The keyboard is hidden before the dialog opens.
                val context: Context = context ?: return
                activity?.let { z0_2.a(it) }
                hideKeyboard(this)
                AlertDialogFactory.create(context)
                    .setTitle(LocalizationR.string.product_display_discard_changes)
                    .setPositiveButton(LocalizationR.string.product_display_discard_changes_keep_button) {
                        // Keeping the changes expands the card editor again.
                        onEditTextFocused()
                    }
                    .setNegativeButton(LocalizationR.string.product_display_discard_changes_discard_button) {
                        viewModel.onDiscardChangesClick()
                    }
                    .show()
            }
            ProductVariationDetailsCommand.ShowDeleteDialog -> {
                val context: Context = context ?: return
                activity?.let { z0_2.a(it) }
                hideKeyboard(this)
                // The builder is wrapped by destructive before show; only a positive button is set
                // here.
                AlertDialogFactory.destructive(
                    AlertDialogFactory.create(context)
                        .setTitle(LocalizationR.string.Dialog_ProductDetailsOptions_Variations_Delete_Title)
                        .setPositiveButton(LocalizationR.string.common_labels_delete_button) {
                            viewModel.onDeleteConfirmed()
                        }
                ).show()
            }
            ProductVariationDetailsCommand.ShowError -> UiMessages.showError()
            // Collapses the card editor and hides the keyboard.
            ProductVariationDetailsCommand.Close -> {
                cardWidgetHolder.getCardWidget()?.hideEditor()
                activity?.let { z0_2.a(it) }
                hideKeyboard(this)
            }
            ProductVariationDetailsCommand.FocusPrice -> {
                // Focus moves first and then the card editor expands, for both the price and the
                // SKU.
                priceInput.requestFocus()
                cardWidgetHolder.getCardWidget()?.showEditor()
            }
            ProductVariationDetailsCommand.FocusSku -> {
                skuInput.requestFocus()
                cardWidgetHolder.getCardWidget()?.showEditor()
            }
            is ProductVariationDetailsCommand.ShowPreorderStockWarning -> {
                // The count is converted to Int for the plural, and Long.toInt keeps only the low
                // 32 bits of larger values.
                val numberOfPreorders: Long = command.preordersCount
                val fragmentManager = childFragmentManager
                val onConfirm = FragmentSaveAction(this)::invoke
                // Closing the dialog reports the popup as closed, with false, for a variation.
                val onCancel = { viewModel.stockAnalytics.reportPopupClosed(StockAnalytics.ProductKind.VARIATION, false) }
                val updateStockWarningText: String =
                    AppResources.resources.getPluralFormattedString(
                        LocalizationR.plurals.out_of_stock_preorder_update_stock_warning_title_plurals,
                        numberOfPreorders.toInt(),
                        "preordersCount"
                    )
                val dialogFragment: ConfirmationDialogFragment =
                    ConfirmationDialogFragment.Factory.newInstance(
                        messageResId = LocalizationR.string.out_of_stock_preorder_update_stock_warning_description,
                        positiveResId = LocalizationR.string.out_of_stock_preorder_update_stock_warning_update_button,
                        negativeResId = LocalizationR.string.button_cancel,
                        title = updateStockWarningText
                    )
                dialogFragment.confirmAction = onConfirm
                dialogFragment.dismissAction = onCancel
                // Shown in the child fragment manager under the tag
                // "confirmation_dialog_fragment".
                dialogFragment.show(fragmentManager, "confirmation_dialog_fragment")
            }
        }
    }

    /**
     * Shared by every field's focus callback, the keep button of the discard dialog and
     * refreshCard.
     */
    private fun onEditTextFocused() {
        cardWidgetHolder.getCardWidget()?.showEditor()
    }

    // Saves when the keyboard's "done" action is performed
    private fun onEditorAction(actionId: Int?) {
        // Any other action, or a null action, does nothing.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.onSaveClick()
        }
    }

    /**
     * Starting a refresh saves the variation.
     */
    override fun handleRefreshStarted() {
        viewModel.onSaveClick()
    }

    /**
     * The state is read before asyncTasksCounter is reset to 0. The command posted, discard dialog
     * or Close, depends on whether that state has edited fields, and handleCommand then carries it
     * out.
     */
    override fun handleRefreshCompleted() {
        activity?.let { z0_2.a(it) }
        hideKeyboard(this)
        val descriptionService: DescriptionService = viewModel
        val viewState: ProductVariationDetailsState = descriptionService.state
        descriptionService.updateState { copy(asyncTasksCounter = 0) }
        if (viewState.hasEditedFields) {
            descriptionService.postCommand(ProductVariationDetailsCommand.ShowDiscardChangesDialog)
        } else {
            descriptionService.postCommand(ProductVariationDetailsCommand.Close)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so it exists before setupListeners sets its callbacks; a new helper is made
        // on each attach.
        galleryHelper = GalleryHelper.create(context, this, true)
    }

    override fun onStop() {
        // Clears the last scan so that, when observation resumes, LiveData does not deliver a
        // stale result again. The observer's null check skips this value.
        scannerViewModel.mutableScanResult.value = null
        super.onStop()
    }

    /**
     * Needs bindViews to have run, since scrollView is lateinit.
     */
    override fun getScrollView(): NestedScrollView {
        return scrollView
    }

    /**
     * When the card editor is visible, this follows the same steps as handleRefreshCompleted:
     * reset the counter, then ask to discard or close. With the editor hidden or no card widget,
     * it leaves through the router instead.
     */
    override fun setupLayout() {
        hideKeyboard(this)
        if (cardWidgetHolder.getCardWidget()
                ?.isEditorVisible == true
        ) {
            val descriptionService: DescriptionService = viewModel
            val viewState: ProductVariationDetailsState = descriptionService.state
            descriptionService.updateState { copy(asyncTasksCounter = 0) }
            if (viewState.hasEditedFields) {
                descriptionService.postCommand(ProductVariationDetailsCommand.ShowDiscardChangesDialog)
            } else {
                descriptionService.postCommand(ProductVariationDetailsCommand.Close)
            }
        } else {
            ProductDetailsRouter().router.exit()
        }
    }

    /**
     * Gives code outside the class a way to reach the two private handlers, which take the
     * fragment as a parameter.
     */
    companion object {
        /** The keyboard's editor action [code] on [fragment]'s fields: done saves. */
        fun onResultCode(fragment: ProductVariationDetailsFragment, code: Int?) = fragment.onEditorAction(code)

        /** Expands [fragment]'s card, as focusing one of its fields does. */
        fun refreshCard(fragment: ProductVariationDetailsFragment) = fragment.onEditTextFocused()
    }
}
