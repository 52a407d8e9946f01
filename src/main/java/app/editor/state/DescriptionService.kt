package app.editor.state

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.ScreenType
import app.modal2.NavigatorType
import app.variation.images.VariationImageRepository
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.FragmentScreen
import navigation.Navigator
import screens.VariationPage
import app.auth3.Analytics
import app.combinations.VariationDetails
import app.combinations.VariationEditedData
import app.auth3.FeatureFlags
import app.coroutines2.VariantRepository
import app.mvi.StateViewModel
import app.product.sync.ProductsModel
import app.products.listener.ProductsListener
import stock.GalleryConfig
import kotlinx.coroutines.launch
import stock.StockAnalytics
import events.EventDispatcher
import org.greenrobot.eventbus.Subscribe
import variationevents.VariationImageUpdatedEvent

/**
 * The view model of the product variation details screen: the state of the variation being edited and what
 * each edit makes of it. An edited value equal to its default counts as untouched (null), so the screen falls
 * back to the default and the edit is not saved.
 */
class DescriptionService(
    val productId: Long,
    val variationId: Long,
    val productsModel: ProductsModel,
    val analytics: Analytics,
    val variantRepository: VariantRepository,
    val featureFlags: FeatureFlags,
    val listener: ProductsListener,
    val galleryConfig: GalleryConfig,
    val stockAnalytics: StockAnalytics,
) : StateViewModel<ProductVariationDetailsState, VariationDetailsCommand>() {

    /** The store's settings decide which price fields show (the feature flags' names: recurring subscriptions, lowest price, cost price). */
    override fun createInitialState() = ProductVariationDetailsState(
        isRecurringSubscriptionsEnabled = featureFlags.isFbAndInstagram,
        shouldShowLowestPrice = featureFlags.isExternalPlatform,
        shouldShowCostPrice = featureFlags.hasCostPrice,
    )

    init {
        EventDispatcher.getDefault().register(this)
        viewModelScope.launch {
            // The variation as the server gives it (the repository's fetchProduct and fetchVariants delete it or its image first).
            withAsyncTask {
                runCatching { withContext(Dispatchers.IO) { VariationImageRepository().loadVariationImage(productId, variationId) } }
                    .onSuccess(::onVariationLoaded)
                    .onFailure { postCommand(VariationDetailsCommand.ShowError) }
            }
        }
    }

    override fun onCleared() = EventDispatcher.getDefault().unregister(this)

    /** The image screen's delete: the repository's fetchVariants deletes the variation's image, and the details show the variation as reloaded. */
    @Subscribe
    fun onImageDeleted(event: VariationImageUpdatedEvent) {
        if (event.productId != productId || event.variationId != variationId) return
        viewModelScope.launch { withAsyncTask { variantRepository.fetchVariants(productId, variationId).onSuccess(::onVariationLoaded) } }
    }

    fun onAddImageClick() = postCommand(VariationDetailsCommand.PickImage)

    /** Uploads the image whose upload failed once more. */
    fun onRetryImageUploadClick() {
        val file = state.uploadingVariationImage ?: return
        viewModelScope.launch { selectFile(file) }
    }

    /** Drops the image whose upload failed. */
    fun onClearImageClick() = updateState(FileSelectedJob.FileUploadedUpdate)

    /** Opens the out-of-stock settings at the variation's mode; the choice comes back through the activity's ProductCache. */
    fun onOutOfStockBehaviorClick() {
        val mode = state.productVariation?.outOfStockBehaviour ?: Product.PreorderMode.SHOW
        Navigator.of(NavigatorType.MODAL).open(FragmentScreen.create {
            OutOfStockSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("initial_value", mode.name)
                    putBoolean("is_for_variation", true)
                }
            }
        })
    }

    /** Opens the barcode scanner; its code comes back through the activity's ScannerResultViewModel. */
    fun onScanUpcButtonClick() = Navigator.of(NavigatorType.MODAL).open(VariationPage(ScreenType.VARIATION))

    /** Stock control needs the variation's own SKU: the SKU field shows so and takes the focus. */
    fun onStockControlOverlayClick() {
        updateState(FlagSetStateUpdate)
        postCommand(VariationDetailsCommand.FocusSku)
    }

    fun onDeleteClick() = postCommand(VariationDetailsCommand.ShowDeleteDialog)

    /** Deletes the variation; the screen closes to the one that opened it once it is gone, or shows an error. */
    fun onDeleteConfirmed() {
        viewModelScope.launch {
            withAsyncTask {
                // The repository's fetchProduct deletes the variation, then stores the product as the server then gives it.
                if (variantRepository.fetchProduct(productId, variationId).isSuccess) Navigator.of(NavigatorType.MODAL).exit()
                else postCommand(VariationDetailsCommand.ShowError)
            }
        }
    }

    /** The edits are dropped and the screen closes. */
    fun onDiscardChangesClick() {
        updateState(ResetStateUpdate)
        postCommand(VariationDetailsCommand.Close)
    }

    /** [value], or null where it equals [defaultValue]. */
    fun scaleValue(value: Double, defaultValue: Double?): Double? = value.takeIf { it != defaultValue }

    /** [value], or null where it equals [defaultValue]. */
    fun scaleValue(value: Long, defaultValue: Long?): Long? = value.takeIf { it != defaultValue }

    /** [value], or null where it equals [defaultValue] (a missing default counts as empty text). */
    fun textOrDefault(value: String?, defaultValue: String?): String? =
        value?.takeIf { it != (defaultValue ?: "") }

    /**
     * Saves the edits, but a new stock over a stock below zero (preordered items, with preorders on) is first confirmed
     * on the screen; its confirm saves.
     */
    fun onSaveClick() {
        val current = state
        val stock = current.defaultQuantityValue
        if (current.editedQuantity != null && stock < 0 && featureFlags.isPreordersEnabled) {
            postCommand(VariationDetailsCommand.ShowPreorderStockWarning(-stock))
        } else {
            save()
        }
    }

    /** Saves the edited fields to the variation (the UPC as its UPC attribute); with no edit nothing is sent. */
    fun save() {
        val current = state
        current.editedUpc?.let { variantRepository.onRangeSelected(productId, variationId, it) }
        val changes = VariationEditedData(
            sku = current.editedSku,
            price = current.editedPrice,
            quantity = current.editedQuantity,
            warningLimit = current.editedWarningLimit,
            weight = current.editedWeight,
            compareToPrice = current.editedCompareAtPrice,
            lowestPrice = current.editedLowestPrice,
            costPrice = current.editedCostPrice,
        )
        if (changes != VariationEditedData.empty) editVariation(changes)
    }

    /** Sends [changes] to the variation; once saved, the screen shows the saved variation and those edits end. */
    fun editVariation(changes: VariationEditedData) {
        viewModelScope.launch {
            withAsyncTask {
                variantRepository.updateVariation(productId, variationId, changes).onSuccess { details ->
                    onVariationLoaded(details)
                    updateState {
                        copy(
                            editedSku = editedSku.takeIf { changes.sku == null },
                            editedPrice = editedPrice.takeIf { changes.price == null },
                            editedQuantity = editedQuantity.takeIf { changes.quantity == null },
                            editedWarningLimit = editedWarningLimit.takeIf { changes.warningLimit == null },
                            editedWeight = editedWeight.takeIf { changes.weight == null },
                            editedCompareAtPrice = editedCompareAtPrice.takeIf { changes.compareToPrice == null },
                            editedLowestPrice = editedLowestPrice.takeIf { changes.lowestPrice == null },
                            editedCostPrice = editedCostPrice.takeIf { changes.costPrice == null },
                        )
                    }
                }
            }
        }
    }

    /** The screen shows the loaded product and variation (each kept where the details lack it). */
    fun onVariationLoaded(details: VariationDetails) {
        updateState { copy(product = details.product ?: product, productVariation = details.variation ?: productVariation) }
    }
}
