/*
 * Holds the immutable state for editing one product variation. It carries the loaded product and
 * variation, image upload status, the user's edited values, SKU and price error flags, and a count
 * of running async tasks. Every other property is computed from these when an instance is built,
 * so each copy made on update recomputes them. Defaults come from the variation and fall back to
 * the product, and each display value prefers the edited value.
 */
package app.editor.state

import app.combinations.ProductVariation
import app.core2.toDoubleOrZero
import app.core2.toLongOrZero
import app.di10.AppResources
import app.strings.StringResources
import com.ecwid.android.data.products.objects.Product
import java.io.File

data class ProductVariationDetailsState(
    val isRecurringSubscriptionsEnabled: Boolean = false,
    val product: Product? = null,
    val productVariation: ProductVariation? = null,
    val uploadingVariationImage: File? = null,
    val uploadingVariationImageId: Long? = null,
    val uploadingVariationImageProgress: Float? = null,
    val uploadingVariationImageError: Boolean = false,
    val editedPrice: Double? = null,
    val editedCompareAtPrice: Double? = null,
    val editedLowestPrice: Double? = null,
    val editedCostPrice: Double? = null,
    val incorrectPriceError: Boolean = false,
    val editedWeight: Double? = null,
    val editedUpc: String? = null,
    val editedSku: String? = null,
    val skuErrorState: SkuErrorState = SkuErrorState.NONE,
    val uniqueSkuRequiredError: Boolean = false,
    val editedQuantity: Long? = null,
    val editedWarningLimit: Long? = null,
    val asyncTasksCounter: Int = 0,
    val shouldShowLowestPrice: Boolean = false,
    val isLowStockWarningEnabled: Boolean = true,
    val shouldShowCostPrice: Boolean = true,
) {

    /**
     * Held in skuErrorState, which starts at NONE; SetSkuErrorStateLambda swaps a new value in.
     */
    enum class SkuErrorState {
        NONE,
        EMPTY,
        ALREADY_USED,
    }

    val hasProductAndVariation = product != null && productVariation != null
    /**
     * withAsyncTask raises the counter before a task and lowers it after, so with two tasks
     * running, one finishing leaves 1 and this stays true.
     */
    val hasAsyncTasks = asyncTasksCounter > 0
    val originalWeight = productVariation?.lowestPrice.toDoubleOrZero()

    val defaultVariation = product?.attributes?.find { it.isUpc }
    val variationImage = productVariation?.variationImage
    val variationImages = productVariation?.options.orEmpty()

    private val emptyDescription = product?.description.orEmpty()
    /**
     * Blank SKUs count as absent, so the fallbacks below apply.
     */
    private val variationSku = productVariation?.sku?.takeIf(String::isNotBlank)
    private val defaultVariationSku = defaultVariation?.value.takeIf { it?.isNotBlank() == true }
    private val variationWithUpcProperty = productVariation?.attributes?.find { it.isUpc }?.value.takeIf { it?.isNotBlank() == true }
    /**
     * Prefers the variation's UPC attribute value, then the product's.
     */
    private val defaultVariationWithUpcProperty = variationWithUpcProperty ?: defaultVariationSku

    private val defaultQuantity = product?.quantity.toLongOrZero()
    val hasAttributes = productVariation?.wholesalePrices?.isNotEmpty() ?: false
    // The variation counts as customized when its own SKU differs from the product's
    val hasCustomSku = variationSku != null && variationSku.isNotBlank() && variationSku != emptyDescription
    val isSubscriptionEnabled = isRecurringSubscriptionsEnabled && product?.stockData?.subscriptionAllowed == true
    val shouldHideLowestPrice = productVariation?.isShippingRequired ?: product?.visible ?: false

    /**
     * The variation's unlimited flag is used only when hasCustomSku is true; otherwise
     * product.available decides, null counts as false, and the result is negated. For example, no
     * custom SKU and available true gives false.
     */
    val isStockUnlimited = !(productVariation?.unlimited?.takeIf { hasCustomSku } ?: product?.available ?: false)
    val defaultPrice = productVariation?.price ?: product?.price.toDoubleOrZero()
    val defaultCompareAtPrice = productVariation?.compareToPrice.toDoubleOrZero()
    val defaultLowestPrice = productVariation?.weight ?: product?.weight
    val defaultSku = variationSku.orEmpty()
    val defaultWeight = defaultVariationWithUpcProperty
    /**
     * With a custom SKU the variation's quantity is used, and null there still falls back to the
     * product's.
     */
    val defaultQuantityValue = (if (hasCustomSku) productVariation?.quantity else defaultQuantity) ?: defaultQuantity
    /**
     * Unlike quantity, this has no fallback and may be null.
     */
    val defaultWarningLimitValue = if (hasCustomSku) productVariation?.warningLimit else product?.maxQuantity

    /**
     * A null edited value means the field is untouched, so its default shows.
     */
    val displayPrice = editedPrice ?: defaultPrice
    val displayCompareAtPrice = editedCompareAtPrice ?: defaultCompareAtPrice
    val displayWeight = editedWeight ?: defaultLowestPrice
    val displaySku = editedSku ?: defaultSku
    val displayUpc = editedUpc ?: defaultWeight
    /**
     * Uses the name translated for the current language key, falling back to the plain name when
     * that is missing or blank.
     */
    val displayName = (productVariation?.attributes?.find { it.isUpc } ?: defaultVariation)?.let {
        it.nameTranslated[AppResources.getString(StringResources.language)]
            ?.takeIf(String::isNotBlank) ?: it.name
    }
    val displayQuantity = editedQuantity ?: defaultQuantityValue
    val displayWarningLimit = editedWarningLimit ?: defaultWarningLimitValue

    /**
     * editedLowestPrice and editedCostPrice are not listed, so they don't affect hasEditedFields.
     */
    val nullableFieldValues = listOf(
        editedPrice,
        editedCompareAtPrice,
        editedWeight,
        editedSku,
        editedUpc,
        editedQuantity,
        editedWarningLimit,
    )

    val hasEditedFields = nullableFieldValues.any { it != null }
}
