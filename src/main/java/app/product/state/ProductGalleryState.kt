/*
 * A snapshot of one product's gallery: the non-null product, cover flags, the ids of video covers,
 * and the images.
 */
package app.product.state

import app.product.media.ProductImage
import app.upload.ProductUploadingDetails
import com.ecwid.android.data.products.objects.Product

/**
 * Only images is a var, so the list can be replaced without copying the rest.
 */
data class ProductGalleryState(
    val productId: Long,
    val product: Product,
    val hasCoverImage: Boolean,
    val videoCoverIds: Set<String>,
    var images: List<ProductImage>,
    val uploadingImages: ProductUploadingDetails?,
)
