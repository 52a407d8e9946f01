package app.coroutine

import app.core2.CallExecutor
import app.product.media.ProductImage
import app.product.model.ProductDetails
import app.zaldenix.GetProductDetailsCall
import app.zaldenix.ProductPriceCall
import com.ecwid.android.data.products.objects.ProductEditedData

/**
 * Deletes multiple images from a product and then sends [media] to the backend.
 *
 * An image id of 0 is handled by a separate call; any other id is deleted as a
 * gallery image. The product is then refreshed to reflect the update.
 */
internal class DeleteProductImagesTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val media: List<ProductImage>,
    private val imageIds: ArrayList<Number>,
) : () -> ProductDetails {

    override fun invoke(): ProductDetails {
        val api = storage.remoteApi

        // Ids go through Number.toLong, so a Double 0.7 becomes 0 and takes the first branch.
        // Calls run one by one in list order, and duplicates repeat the call.
        for (imageId in imageIds.map(Number::toLong)) {
            if (imageId == 0L) {
                CallExecutor.execute(GetProductDetailsCall(api, productId))
            } else {
                api.logger.log(
                    productId, imageId, "deleteProductMediaImage(productId = {}, imageId = {})"
                )
                CallExecutor.execute(ProductPriceCall(api, productId, imageId))
            }
        }

        // The media edit is sent only after every deletion has finished. With empty imageIds, only
        // this edit runs.
        api.updateProductFields(productId, ProductEditedData(media = media))

        return storage.getProductWithImages(productId)
    }
}
