package app.editor.state

import androidx.lifecycle.viewModelScope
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
) : StateViewModel<ProductVariationDetailsState, Any>() {

    override fun createInitialState() = ProductVariationDetailsState()

    /** [value], or null where it equals [defaultValue]. */
    fun scaleValue(value: Double, defaultValue: Double?): Double? = value.takeIf { it != defaultValue }

    /** [value], or null where it equals [defaultValue]. */
    fun scaleValue(value: Long, defaultValue: Long?): Long? = value.takeIf { it != defaultValue }

    /** [value], or null where it equals [defaultValue] (a missing default counts as empty text). */
    fun textOrDefault(value: String?, defaultValue: String?): String? =
        value?.takeIf { it != (defaultValue ?: "") }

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
