/*
 * Holds the attribute editing state for one product and turns UI callbacks into state updates and
 * one-shot commands. On creation it seeds both lists from the repository's cached product when the
 * ids match, then from the loaded product when that differs. It also listens on EventBus for
 * ProductUpdated events. Edits change only editedAttributes. A save sends the attributes whose
 * value differs from the baseline and, on success, replaces the baseline through
 * ApplyProductAttributesLambda.
 */
package app.productattributes

import androidx.lifecycle.viewModelScope
import app.api.AnalyticsTracker
import app.di10.FeatureFlags
import app.editor.dialogs.ProductFieldType
import app.search.FeedbackEvent
import app.localization.LanguageValues
import app.mvi.StateViewModel
import app.multilingual.MultilingualTextEditorFactory
import app.product.sync.ProductsModel
import app.productattributes.ProductAttributesCommand.HideSaveProgress
import app.productattributes.ProductAttributesCommand.SaveFailed
import app.productattributes.ProductAttributesCommand.SavingStarted
import app.productattributes.ProductAttributesCommand.ShowFeedback
import app.products.events.ProductUpdated
import app.profile.events.AccountSettingsUpdated
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.ProductAttributeEditedData
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductAttributesViewModel(private val productId: Long) : StateViewModel<ProductAttributesState, ProductAttributesCommand>() {

    /**
     * A SupervisorJob that is a child of viewModelScope's job: one failing launch does not cancel
     * the other coroutines, and clearing the view model still cancels all of them.
     */
    private val scope = viewModelScope + SupervisorJob(viewModelScope.coroutineContext.job)
    private val productRepository = ProductsModel
    private val appState = FeatureFlags
    private val eventBus = EventBus.getDefault()

    override fun createInitialState(): ProductAttributesState = ProductAttributesState()

    init {
        scope.launch {
            // The cached product is used only when its id matches, which gives the screen data
            // before loading finishes.
            val currentProduct = productRepository.currentProduct
                ?.takeIf { it.productId == productId }
                ?.also {
                    updateState {
                        copy(initialAttributes = it.attributes, editedAttributes = it.attributes)
                    }
                }

            // A loaded product equal to the cached one is skipped, so the lists are not reset a
            // second time. When nothing was cached, any loaded product is applied.
            productRepository.awaitProductLoaded(productId)
                ?.takeIf { it != currentProduct }
                ?.also { data ->
                    updateState {
                        copy(initialAttributes = data.attributes, editedAttributes = data.attributes)
                    }
                }
        }

        updateState {
            // isMultilingualStore later decides how saveAttributes packages each changed
            // attribute.
            copy(isMultilingualStore = appState.hasMultipleLanguages)
        }

        // Paired with the unregister call in onCleared. EventBus holds its subscribers, so
        // skipping that call would keep this view model reachable.
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(data: ProductUpdated) {
        if (productId != data.productId) {
            return
        }

        val prevAttributes = state.initialAttributes
        val attributes = data.product.attributes

        // When the attribute lists are equal, the reset is skipped, so an unrelated update to this
        // product keeps the user's unsaved edits.
        if (prevAttributes != attributes) {
            updateState {
                // Both lists take the new attributes, so any unsaved edits are discarded.
                copy(initialAttributes = attributes, editedAttributes = attributes)
            }
        }
    }

    fun saveChanges() {
        // This snapshot is the one the launched save uses, so edits made after the click are not
        // sent.
        val state = this.state
        // SavingStarted is posted even when nothing changed; in that case the method returns
        // without saving.
        postCommand(SavingStarted)

        if (!state.hasChangedAttributes) {
            return
        }

        val accountSettingsEvent = EventBus.getDefault().getStickyEvent(AccountSettingsUpdated::class.java)
        // The store name comes from the last sticky AccountSettingsUpdated event and is read on
        // the calling thread before the launch.
        val storeName = accountSettingsEvent.accountSettings.storeName

        scope.launch {
            saveAttributes(state, storeName)
        }
    }

    private suspend fun saveAttributes(prevState: ProductAttributesState, storeName: String?) {
        // The increment here and the decrement after runCatching bracket the whole save, so
        // hasPendingTasks is true while any save runs, even one that throws.
        updateState { copy(asyncTasksCounter = asyncTasksCounter + 1) }
        // Errors thrown while saving are ignored; only a failed update result is reported.
        runCatching {
            // Only values are compared. For example, a baseline of "A" edited to "B" is sent, but
            // a change to the name alone is not. An attribute missing from the baseline compares
            // against null, so it is sent whenever its value is non-null.
            val changedAttributes = prevState.editedAttributes
                .filter { attribute ->
                    prevState.initialAttributes.find { it.attributeId == attribute.attributeId }?.value != attribute.value
                }
                .map { ProductAttributeEditedData(it, prevState.isMultilingualStore, storeName) }

            productRepository.updateProductAwait(productId, ProductEditedData(attributes = changedAttributes))
                .onFailure {
                    postCommand(ShowFeedback(FeedbackEvent.REJECT))
                    postCommand(HideSaveProgress)
                    postCommand(SaveFailed)
                }
                .getOrNull()
                ?.let {
                    postCommand(ShowFeedback(FeedbackEvent.CONFIRM))
                    // The returned product's attributes become the new baseline, while
                    // editedAttributes stays as it is. If the two lists now match,
                    // hasChangedAttributes turns false.
                    updateState(ApplyProductAttributesLambda(it))
                }
        }
        updateState { copy(asyncTasksCounter = asyncTasksCounter - 1) }
    }

    /** Applies an edit of the UPC attribute's name or value to the edited attributes. */
    fun dispatch(action: ChangeAttributeField) {
        updateState {
            copy(editedAttributes = editedAttributes.map { attribute ->
                if (!attribute.isUpc) {
                    attribute
                } else when (action.field) {
                    AttributeField.Name -> attribute.copy(name = action.value)
                    AttributeField.Value -> attribute.copy(value = action.value)
                }
            })
        }
    }

    /** The cancel button of the editor: unsaved edits ask first whether to discard them, else the editor closes. */
    fun onEditorCancelClick() {
        postCommand(if (state.hasChangedAttributes) ProductAttributesCommand.ConfirmDiscard else ProductAttributesCommand.HideEditor)
    }

    /** The UPC field got the focus: the editor opens. */
    fun onUpcFocusGain() = postCommand(ProductAttributesCommand.ShowEditor)

    /** The brand field got the focus: the editor opens. */
    fun onBrandFocusGain() = postCommand(ProductAttributesCommand.ShowEditor)

    /** A typed brand goes to the brand attribute's value. */
    fun onBrandChanged(value: String) {
        // Every attribute flagged isBrand takes the value; the other attributes are kept
        // unchanged.
        updateState { copy(editedAttributes = editedAttributes.map { if (it.isBrand) it.copy(value = value) else it }) }
    }

    /** The UPC row's value icon (a multilingual store's read-only row) opens the UPC's multilingual editor. */
    fun onUpcValueIconClick() {
        state.editedAttributes.find { it.isUpc }?.let { openMultilingualEditor(it) }
    }

    /** A list row's value was edited: the attribute with the same id takes it. */
    fun onAttributeValueChanged(attribute: ProductAttribute, value: String?) {
        updateState {
            // The match is by attributeId, so the passed instance can be an older copy of the same
            // attribute.
            copy(editedAttributes = editedAttributes.map { if (it.attributeId == attribute.attributeId) it.copy(value = value) else it })
        }
    }

    /** A scanned barcode becomes the UPC's value, and the editor opens on the UPC field. */
    fun onBarcodeScanned(barcode: String?) {
        // A null barcode is ignored and posts no command.
        if (barcode == null) return
        // Routed through dispatch, so only UPC attributes take the barcode value.
        dispatch(ChangeAttributeField(this, barcode, AttributeField.Value))
        postCommand(ProductAttributesCommand.ShowEditorAndFocus)
    }

    fun openMultilingualEditor(attribute: ProductAttribute) {
        // The id joins the product id and the attribute id with a semicolon. For example, product
        // 12 and attribute 5 give "12;5".
        val productFieldId = "${productId};${attribute.attributeId}"

        val editorData = MultilingualEditorData(
            hint = attribute.name,
            validationMode = MultilingualEditorData.ValidationMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY,
            defaultText = LanguageValues.createDefaultLanguageValue(attribute.value),
            secondaryTexts = LanguageValues.createLanguageValues(attribute.valueTranslated)
        )

        val args = MultilingualEntityInfo(productFieldId, ProductFieldType.PRODUCT_ATTRIBUTE)
        val screen = MultilingualTextEditorFactory(args, editorData)
        AnalyticsTracker.router().openScreen(screen)
    }

    override fun onCleared() {
        eventBus.unregister(this)
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun findFirst(attributes: List<ProductAttribute>, predicate: (ProductAttribute) -> Boolean): ProductAttribute? =
            attributes.firstOrNull(predicate)
    }
}
