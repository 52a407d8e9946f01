/*
 * Loads and assembles the details of one product variation: the product is fetched over the
 * network, stored in ProductStorage, and combined with any pending uploading-image record read
 * through LegacyRealm. The upload and fetch tasks in this package share this instance's eventBus,
 * productCache and imageStore, and call loadVariationImage once their own request has finished.
 * updateVariation sends the edited fields on an IO thread and then reloads the details in the same
 * way.
 */
package app.variation.images

import app.combinations.VariationDetails
import app.combinations.VariationEditedData
import app.products.query.ProductStorage
import app.realm2.LegacyRealm
import app.zaldenix.ProductsNetworkApi
import app.zaldenix.labels
import app.upload.VariationUploadingDetails
import app.upload.VariationUploadingImage
import app.uploadimages.GetCombinationImageAction
import app.uploadimages.UploadingImagesStorage
import app.variations.VariationRepository
import app.variations.VariationUpdateRequest
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCombinationImageRealmEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingImageEntity
import com.ecwid.android.data.variations.api.network.objects.VariationUpdateBody
import imageuploads.ProductImageRegistry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.core2.CallExecutor
import java.io.IOException

/**
 * The `VariationImageRepository` class is responsible for managing variation images.
 * It interacts with the `UploadingImagesStorage` to manage the storage of images data.
 */
class VariationImageRepository {
    /**
     * Passed to each request built here and in this package's tasks.
     */
    val eventBus = VariationRepository()
    /**
     * Written and read back by loadVariationImage; the product-only task reads it directly, so
     * that task sees whatever product was last loaded.
     */
    internal val productCache = ProductStorage()
    val productLoader: ProductsNetworkApi = ProductsNetworkApi()
    /**
     * Shared with the upload task, which takes upload ids from it and removes their cached copies.
     */
    val imageStore: UploadingImagesStorage = UploadingImagesStorage()

    /**
     * Makes no network call; when product is null, variation is null as well.
     */
    fun buildVariationImage(
        productId: Long,
        variationId: Long,
        product: Product?
    ): VariationDetails {
        val variation = product?.findReview(variationId)
        // uploadingImage stays null when the realm action finds no record for this product and
        // variation.
        val uploadingImage = LegacyRealm.writeUserRealm(
            GetCombinationImageAction(
                imageStore,
                productId,
                variationId
            )
        )?.let {
            val entity = it as UploadingCombinationImageRealmEntity
            // The last argument is true while ProductImageRegistry still lists the upload id; the
            // upload task releases the id after its file request returns.
            VariationUploadingImage(
                entity.productId,
                entity.combinationId,
                UploadingImageEntity.fromEntity(entity),
                entity.uploadId,
                ProductImageRegistry.uploadIds.contains(entity.uploadId)
            )
        }
        imageStore.logger.debug(
            "getVariationImage(productId = {}, variationId = {}) -> {}",
            productId,
            variationId,
            VariationUploadingDetails(productId, variationId, uploadingImage)
        )

        return VariationDetails(productId, variationId, product, variation, uploadingImage)
    }

    /**
     * Blocks on the network fetch, so it must run off the main thread, as updateVariation does.
     */
    @Throws(IOException::class)
    fun loadVariationImage(productId: Long, variationId: Long): VariationDetails {
        var product = productLoader.getProduct(productId)
        productCache.saveProduct(product)
        // Prefers the copy just saved to the cache, and falls back to the fetched product if the
        // lookup returns null.
        product = productCache.findProductById(productId) ?: product
        return buildVariationImage(productId, variationId, product)
    }

    fun updateVariation(
        productId: Long,
        variationId: Long,
        variationEdited: VariationEditedData,
        onSuccess: (VariationDetails) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The whole body runs on an IO scheduler; its result or any thrown exception reaches
        // onSuccess or onError on the Android main thread.
        val object_io = Single.fromCallable<VariationDetails> {
            val attributes = variationEdited.attributes
                ?.map { attribute ->
                    VariationUpdateBody.Attribute(
                        attributeId = attribute.attributeId,
                        name = attribute.name,
                        value = attribute.value,
                        show = attribute.show,
                        type = attribute.type
                    )
                }

            // A null behaviour stays null in the body; otherwise it is replaced by the value found
            // in labels.
            val outOfStockBehaviour =
                variationEdited.outOfStockBehaviour?.let { labels.getValue(it) }

            CallExecutor.execute(
                VariationUpdateRequest(
                    eventBus,
                    productId,
                    variationId,
                    VariationUpdateBody(
                        variationEdited.sku,
                        variationEdited.price,
                        variationEdited.unlimited,
                        variationEdited.quantity,
                        variationEdited.warningLimit,
                        variationEdited.weight,
                        variationEdited.isShippingRequired,
                        attributes,
                        variationEdited.compareToPrice,
                        variationEdited.lowestPrice,
                        variationEdited.costPrice,
                        outOfStockBehaviour
                    )
                )
            )
            // Reloads after the update, so onSuccess receives the product as the server now
            // returns it rather than the edited input.
            this@VariationImageRepository.loadVariationImage(productId, variationId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        object_io.subscribe({ onSuccess(it) }, { onError(it) })
    }
}
