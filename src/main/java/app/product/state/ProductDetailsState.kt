/*
 * A mutable holder for one product screen. It keeps the fixed product id, the loaded product, any
 * upload progress, the known category paths, a cover-loading flag, the related category and four
 * nullable edited price values. It also derives from these whether the product counts as new.
 */
package app.product.state

import categories.CategoryPath
import app.product.model.RelatedCategory
import app.upload.ProductUploadingDetails
import com.ecwid.android.data.products.objects.Product

/**
 * Only productId is a val, so every other field can be changed in place. Example: with a null
 * product the vendor id falls back to -1, so isNewProduct then depends only on whether
 * categoriesPathsList is empty.
 */
data class ProductDetailsState(
    @JvmField val productId: Long,
    @JvmField var product: Product? = null,
    var uploadingImages: ProductUploadingDetails? = null,
    var categoriesPathsList: List<CategoryPath> = emptyList(),
    var isCoverLoading: Boolean = false,
    var relatedCategory: RelatedCategory? = null,
    var editedPrice: Double? = null,
    var editedCompareToPrice: Double? = null,
    var editedLowestPrice: Double? = null,
    var editedCostPrice: Double? = null,
) {
    /**
     * True when the product has a positive vendor id or no category paths are known yet.
     */
    val isNewProduct
        get() = (product?.vendorId ?: -1) > 0 || categoriesPathsList.isEmpty()
}
