/*
 * Holds the product display state for one product id and turns user actions into state updates,
 * screen commands, editor navigation and repository saves. At start it fills the state from the
 * repository's current product, then from the loaded one, and it listens on the default EventBus
 * for product updates until cleared. Small reducer objects and valueIfChanged and ribbonIfChanged
 * keep edited fields non-null only while they differ from the product. The saveProduct method
 * builds a ProductEditedData from those edited fields, sends it to the repository and applies the
 * result.
 */
package app.feedback

import androidx.lifecycle.viewModelScope
import app.di10.AppResources
import app.resources.IntegerRes as LengthLimits
import app.display.ProductAnalytics
import app.editor.dialogs.ProductFieldType
import productdisplay.ProductDisplayCommand
import productdisplay.ProductDisplayCommand.PerformFeedback
import productdisplay.ProductDisplayCommand.OpenRibbonsList as ShowRibbonPicker
import productdisplay.ProductDisplayCommand.UpgradeFlow as ShowRibbonsUnavailable
import app.localization.toDefaultLanguageValue
import app.localization.toLanguageValues
import com.ecwid.android.features.products.common.ribbon.ProductRibbon
import app.mvi.StateViewModel
import app.multilingual.MultilingualTextEditorFactory
import app.api.AnalyticsTracker as EditorLauncher
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import app.resources.IntegerRes
import app.search.FeedbackEvent
import app.strings.StringResources
import app.context.DefaultContext
import app.auth3.FeatureFlags as ProductService
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.features.products.common.ribbon.ribbonFor
import com.ecwid.android.multilingual.LanguageValue
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RibbonViewModel(
    val productId: Long,
    val productService: ProductService,
    private val editorLauncher: EditorLauncher
) : StateViewModel<ProductDisplayState, ProductDisplayCommand>() {

    val productRepository = ProductsModel
    val analytics = ProductAnalytics()
    private val eventBus = EventBus.getDefault()

    init {
        viewModelScope.launch {
            // The repository's current product is used only when its id matches this view model's,
            // so a product for another id is never shown.
            val currentProduct = productRepository.getCurrentProduct()?.takeIf { it.productId == productId }
            if (currentProduct != null) updateState { copy(product = currentProduct) }

            val product = productRepository.awaitProductLoaded(productId)
            // The second update is skipped when loading fails or gives back a product equal to the
            // one already shown.
            if (product != null && product != currentProduct) updateState { copy(product = product) }
        }
        updateState(ProductStateUpdate(this))
        // Registration here is paired with unregister in onCleared; onProductUpdated receives
        // events only between the two.
        eventBus.register(this)
    }

    /**
     * Returns the ribbon only when it is set and differs from the original one.
     */
    fun ribbonIfChanged(ribbon: Ribbon?, original: Ribbon?): Ribbon? =
        if (ribbon == null || ribbon == original) null else ribbon

    /**
     * Returns the value only when it is set and differs from the original one (a missing original counts as empty).
     */
    fun valueIfChanged(value: String?, original: String?): String? =
        if (value == null || value == (original ?: "")) null else value

    suspend fun loadRibbon(productId: Long) {
        // The return inside let leaves loadRibbon itself, so an unchanged product triggers neither
        // tracking nor a reset of editedRibbonColor.
        productRepository.awaitProductLoaded(productId)?.let { product ->
            if (product == state.product) return
            analytics.trackRibbon(product.type?.ribbonFor())
            updateState { copy(product = product, editedRibbonColor = null) }
        }
    }

    suspend fun isSkuNameAvailable(skuName: String) =
        productRepository.fetchStoreInfoSuspend(skuName).getOrNull() ?: false

    suspend fun validateInputs(state: ProductDisplayState): Boolean {
        val isNameValid = !state.displayName.isNullOrBlank()
        // Branch order matters: when the flag allows empty and non-unique SKUs, no SKU check runs
        // at all; a blank SKU gives EMPTY; an unedited SKU (editedSku null) gives NONE without a
        // repository call; only an edited SKU reaches the repository, and a failed fetch counts as
        // false.
        val skuError = when {
            productService.allowEmptyAndNonUniqueSku.get() -> ProductDisplayState.SkuErrorState.NONE
            state.displaySku.isNullOrBlank() -> ProductDisplayState.SkuErrorState.EMPTY
            state.editedSku == null -> ProductDisplayState.SkuErrorState.NONE
            isSkuNameAvailable(state.editedSku) -> ProductDisplayState.SkuErrorState.ALREADY_USED
            else -> ProductDisplayState.SkuErrorState.NONE
        }
        updateState(SkuErrorUpdate(isNameValid, skuError))
        // For example, a name of "Shirt" with a blank SKU and the flag off gives EMPTY, so this
        // returns false even though the name is valid.
        return isNameValid && skuError == ProductDisplayState.SkuErrorState.NONE
    }

    fun onRibbonTapped() {
        analytics.tracker.logEvent("add_ribbon_tap")
        // Three outcomes: the ribbon picker without multilingual support, the multilingual ribbon
        // editor for multilingual stores, or the unavailable command when the ribbons feature is
        // off.
        if (state.ribbonsFeatureAvailable && !state.isMultilingualStore) {
            // The state is updated before the picker command is posted.
            updateState(EnableFlagReducer)
            postCommand(ShowRibbonPicker)
        } else if (state.ribbonsFeatureAvailable && state.isMultilingualStore) {
            editorLauncher.navigator().navigate(
                MultilingualTextEditorFactory(
                    MultilingualEntityInfo(
                        entityId = productId.toString(),
                        fieldType = ProductFieldType.PRODUCT_RIBBON
                    ),
                    MultilingualEditorData(
                        title = StringResources.product_display_multilingual_ribbon_page_title,
                        maxLength = LengthLimits.max_length_ribbon_name,
                        validationMode = MultilingualEditorData.ValidationMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY,
                        defaultText = generateDefaultRibbonByProductState(),
                        secondaryTexts = state.product.summaryTranslated.toLanguageValues()
                    )
                )
            )
        } else {
            postCommand(ShowRibbonsUnavailable)
        }
    }

    override fun onCleared() {
        eventBus.unregister(this)
        super.onCleared()
    }

    private fun generateDefaultRibbonByProductState(): LanguageValue {
        // A blank type text becomes null here, so the editor's default text comes from null rather
        // than from whitespace.
        val ribbonText = state.product.type?.text?.takeIf { it.isNotBlank() }
        return ribbonText.toDefaultLanguageValue()
    }

    suspend fun withLocker(action: suspend () -> Unit) {
        // Nested calls each add one increment and remove it in their own finally block.
        updateState(IncrementQuantity)
        // DecrementQuantity always follows IncrementQuantity; any failure from action is passed on
        // to the caller.
        try {
            action()
        } finally {
            updateState(DecrementQuantity)
        }
    }

    /**
     * Saves the edited name, subtitle, SKU and ribbon of the product and puts the saved product into the state.
     */
    suspend fun saveProduct(state: ProductDisplayState) {
        updateState(IncrementQuantityCaptured(state))
        // A ribbon is sent only when its colour or text was edited; a null display text becomes
        // "", which then counts as blank below.
        val newRibbon = if (state.editedRibbonColor != null || state.editedRibbonText != null) {
            ProductRibbon(
                text = state.displayRibbonText ?: "",
                colorValue = state.displayRibbonColor.resolveColor(AppResources)
            )
        } else {
            null
        }

        // A blank ribbon in a multilingual store also clears all of its translations
        val isRibbonTextBlank = newRibbon?.text?.isBlank() ?: false
        val newRibbonTranslated = if (state.isMultilingualStore && isRibbonTextBlank) {
            // Every language key is kept and its value emptied, so {"fr": "Soldes", "de":
            // "Angebot"} becomes {"fr": "", "de": ""}.
            state.product.summaryTranslated.mapValues { "" }
        } else {
            null
        }
        val subtitle = state.editedProductSubtitle
        if (subtitle != null) analytics.tracker.logEvent("subtitle_changed")
        // Ribbon analytics use the same condition as newRibbon, so untouched ribbons are never
        // tracked.
        if (state.editedRibbonColor != null || state.editedRibbonText != null) {
            analytics.trackRibbon(newRibbon?.ribbonFor())
        }
        // Null fields here come from unedited state, because the reducers clear edited values that
        // match the product.
        val updatedProduct = ProductEditedData(
            name = state.editedProductName,
            subtitle = subtitle,
            ribbon = newRibbon,
            ribbonTranslated = newRibbonTranslated,
            sku = state.editedSku
        )
        val result = productRepository.updateProductAwait(productId, updatedProduct, DefaultContext)
        // On failure this is null, which is still passed to SetLoading; confirm feedback is posted
        // only on success.
        val newProduct = result.getOrNull()

        updateState(ApplyProductReducer(newProduct, this))
        if (newProduct != null) postCommand(PerformFeedback(FeedbackEvent.CONFIRM))
    }

    override fun createInitialState(): ProductDisplayState {
        // The product starts as the mapping of a new ProductRealmEntity; init replaces it once a
        // product matching productId is available.
        return ProductDisplayState(
            productId = productId,
            product = ProductRealmEntityMapper.fromRealmEntity(ProductRealmEntity(), null)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        // A local snapshot keeps both reads below on the same state.
        val state = state
        // An event for another product id, or carrying an equal product, leaves the state as it
        // is.
        val isNewProduct = state.product.productId == event.productId && state.product != event.product
        if (isNewProduct) {
            updateState { copy(product = event.product) }
        }
        // Confirm feedback is posted for every event received, including those that did not change
        // the state.
        postCommand(PerformFeedback(FeedbackEvent.CONFIRM))
    }

    fun launchSubtitleEditor() {
        // The product id for the editor comes from the state's product, while onRibbonTapped uses
        // the constructor's productId.
        val product = state.product
        editorLauncher.navigator().navigate(
            MultilingualTextEditorFactory(
                MultilingualEntityInfo(
                    entityId = product.productId.toString(),
                    fieldType = ProductFieldType.PRODUCT_SUBTITLE
                ),
                MultilingualEditorData(
                    title = StringResources.product_display_multilingual_subtitle_page_title,
                    maxLength = IntegerRes.max_length_product_subtitle,
                    validationMode = MultilingualEditorData.ValidationMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY,
                    defaultText = state.displaySubtitle.toDefaultLanguageValue(),
                    secondaryTexts = product.descriptionTranslated.toLanguageValues()
                )
            )
        )
    }
}
