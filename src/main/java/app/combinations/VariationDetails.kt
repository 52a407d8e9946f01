/*
 * Groups the product and variation ids with the loaded product, the variation and the upload
 * image, each of which may be null.
 */
package app.combinations

import app.upload.VariationUploadingImage
import com.ecwid.android.data.products.objects.Product

data class VariationDetails(
    val productId: Long,
    val variationId: Long,
    val product: Product?,
    val variation: ProductVariation?,
    val uploadingImage: VariationUploadingImage?
)
