package app.editor.state

import app.auth3.Analytics
import app.auth3.FeatureFlags
import app.coroutines2.VariantRepository
import app.mvi.StateViewModel
import app.product.sync.ProductsModel
import app.products.listener.ProductsListener
import stock.GalleryConfig
import stock.StockAnalytics

/**
 * The view model of the product variation details screen: the state of the variation being edited and what
 * each edit makes of it. An edited value equal to its default counts as untouched (null), so the screen falls
 * back to the default and the edit is not saved.
 */
class DescriptionService(
    val storeId: Long,
    val productId: Long,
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
}
