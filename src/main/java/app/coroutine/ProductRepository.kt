/*
 * Moves product data between a remote products API, a local product store and an uploading-images
 * store. getProduct fetches remotely, saves the product and returns the stored copy, and
 * buildProductImages attaches the pending upload images for an id. The async and suspend loaders
 * build on these two and fall back to the network when the local store has no product.
 * createProduct and addVariationImages call the API directly and block. updateProduct and
 * loadProductAsync run on the io scheduler and report on the Android main thread, while
 * withImageCleanup orders an image operation with its cache and storage cleanup.
 */
package app.coroutine

import app.categories.storage.CategoriesStorage
import app.color.Color2 as HexColor
import com.ecwid.android.data.products.api.network.objects.CreateProductBody
import com.ecwid.android.data.products.api.network.objects.ProductCreateResponse
import com.ecwid.android.data.products.api.network.objects.UpdateProductCompareToPrice
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttributeEditedData.Companion.buildEditedData
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import com.ecwid.android.data.products.objects.VariationCopyData
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingImageEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingProductImageRealmEntity
import com.google.android.gms.internal.measurement.y6_2
import app.core2.CallExecutor
import app.core2.CallableFunctionAdapter
import app.core2.NumberUtils
import app.core2.subscribeAsync
import features.FeatureFlags
import app.uploadimages.DeleteProductImageAction
import app.uploadimages.GetProductImagesAction
import app.uploadimages.UploadingImagesStorage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.zaldenix.ProductOptionCall as AddVariationCoverImageCall
import app.zaldenix.ProductFetchCall
import app.zaldenix.ProductQueryCall
import app.zaldenix.CreateProductCall
import app.zaldenix.ProductsNetworkApi
import app.zaldenix.UpdateComparePriceCall
import app.zaldenix.labels
import app.product.model.ProductDetails
import app.products.query.ProductStorage
import app.realm2.LegacyRealm
import app.upload.ProductUploadingDetails
import app.upload.ProductUploadingImage
import app.combinations.ProductVariation
import java.io.IOException
import kotlin.coroutines.resume

class ProductRepository {
    @Throws(IOException::class)
    fun createProduct(product: Product): Product {
        val productAttributes = product.attributes.buildEditedData()
        // The ribbon colour is converted from the product's ARGB value to an RGB string, and the
        // attribute edits go out as AttributeValue entries with a null second argument.
        val productCreateBody = CreateProductBody(
            product.name,
            product.nameTranslated,
            product.sku,
            product.descriptionTranslated,
            product.type?.let { ribbon ->
                CreateProductBody.CreateRibbonBody(
                    ribbon.text,
                    HexColor.from(ribbon.colorValue, HexColor.Format.ARGB).format(HexColor.Format.RGB)
                )
            },
            product.summaryTranslated,
            product.quantity,
            product.available,
            product.price,
            product.mediaItems?.map { item ->
                CreateProductBody.WholesalePrice(
                    item.quantity,
                    NumberUtils.toDoubleOrZero(item.price)
                )
            },
            product.listPrice,
            product.visible,
            product.weight,
            product.taxable,
            product.options?.map { item ->
                CreateProductBody.ProductOptionJson(
                    item
                )
            },
            product.maxQuantity,
            product.isNew,
            product.rating,
            product.thumbnailUrl,
            product.categoryIds,
            productAttributes.map { item ->
                CreateProductBody.AttributeValue(item.attributeId, null, item.value)
            },
            if (FeatureFlags.productDimensions.get()) {
                // The dimensions block is sent only while the productDimensions flag is on,
                // otherwise the field is null.
                CreateProductBody.Dimensions(product.averageRating, product.ratingCount, product.reviewScore)
            } else {
                null
            },
            product.vendorId,
            product.preorderMode?.let { labels.getValue(it) }
        )

        // Creation blocks and its returned id is needed by every later request; the cast throws
        // ClassCastException if the executor returns any other type.
        val productId =
            (CallExecutor.execute(CreateProductCall(remoteApi, productCreateBody)) as ProductCreateResponse).id
        // The product is fetched before any image call runs, so the returned object reflects the
        // state right after creation.
        val remoteProduct = remoteApi.getProduct(productId)
        // Images without a URL are skipped; the main image goes through ProductFetchCall and every
        // other one through ProductQueryCall, executed one after another.
        product.productImages.forEach { image ->
            val imageUrl = image.url ?: return@forEach
            if (image.isMain) {
                CallExecutor.execute(ProductFetchCall(remoteApi, productId, imageUrl))
            } else {
                CallExecutor.execute(ProductQueryCall(remoteApi, productId, imageUrl))
            }
        }
        return remoteProduct
    }

    /**
     * Creates each combination as a remote variation of the copied product and sets its image as
     * the variation cover; returns false if any call threw, but still attempts every remaining
     * combination.
     */
    fun addVariationImages(
        uploadedCombinations: List<ProductVariation>,
        copiedProduct: Product
    ): Boolean {

        val productId = copiedProduct.productId

        var isSuccess = true
        // A blank description yields null, which leaves every SKU as it is; a null SKU always
        // stays null.
        val prefix = copiedProduct.description.takeIf { !it.isBlank() }
        // Combinations are processed in reverse; with three of them, reversed index 0 is the last
        // combination and gets suffix 3 (3 - 0), while the first one gets suffix 1, so each suffix
        // is the 1-based position in the original list.
        val mapped2 = uploadedCombinations.reversed().mapIndexed { index, element ->
            // When there is a product prefix, a non-blank variation SKU is replaced by the prefix and the variation's position
            val variationSku = element.sku?.let {
                if (it.isBlank() || prefix == null) {
                    it
                } else {
                    "$prefix-${uploadedCombinations.size - index}"
                }
            }
            // Each pair keeps the source combination next to its copy payload, because the image
            // URL is read from the source afterwards.
            element to element.attributes.buildEditedData().run {
                VariationCopyData(
                    element.variationId,
                    variationSku,
                    element.options,
                    element.quantity,
                    element.warningLimit,
                    element.unlimited,
                    element.price,
                    element.weight,
                    element.isShippingRequired,
                    element.orderInList,
                    this,
                    element.compareToPrice
                )
            }
        }

        mapped2.forEach {
            try {
                val variationId = remoteApi.createVariation(productId, it.second)
                // A variation without an image URL is still created; only its cover-image call is
                // skipped.
                val imageUrl = it.first.variationImage.url ?: return@forEach
                remoteApi.logger.debugArgs(
                    "addVariationGalleryCoverImage(productId = {}, variationId = {}, imageUrl = {})",
                    productId,
                    variationId,
                    imageUrl
                )
                CallExecutor.execute(
                    AddVariationCoverImageCall(
                        remoteApi,
                        productId,
                        variationId,
                        imageUrl
                    )
                )
            } catch (uploadE: Throwable) {
                // Any failure, including one from createVariation, only clears the flag; later
                // combinations are still processed.
                isSuccess = false
            }
        }
        return isSuccess
    }

    /**
     * Builds the details from the locally stored product, which may be null, and hands them to
     * func through subscribeAsync, with no network fallback.
     */
    fun loadProductImages(productId: Long, func: (ProductDetails) -> Unit) {
        subscribeAsync(func) {
            buildProductImages(productId, localStore.findProductById(productId))
        }
    }


    /**
     * Reads the upload images for the id inside a user-realm write action and marks each one whose
     * uploadId is present in the image cache.
     */
    fun buildProductImages(
        productId: Long,
        existingProduct: Product?
    ): ProductDetails {
        val images =
            LegacyRealm.writeUserRealm(GetProductImagesAction(imageStore, productId))
        val productUploadingImages = ProductUploadingDetails(
            productId,
            ArrayList(images.map { item ->
                ProductUploadingImage(
                    item.productId,
                    UploadingImageEntity.fromRealmEntity(item),
                    item.uploadId,
                    imageStore.cache.uploadIds.contains(item.uploadId),
                    item.isCoverImage
                )
            })
        )
        imageStore.logger.debug("getProductImages(productId = $productId) -> $productUploadingImages")
        return ProductDetails(productId, existingProduct, productUploadingImages)
    }

    /**
     * The collaborators are public JVM fields so Java callers reach them directly; each repository
     * instance creates its own set.
     */
    @JvmField
    val localStore = ProductStorage()

    @JvmField
    val remoteApi = ProductsNetworkApi()

    @JvmField
    val cache = CategoriesStorage()

    @JvmField
    val imageStore = UploadingImagesStorage()

    /**
     * Success, SyncError and VariationError each carry a product, while ProductError carries only
     * the cause.
     */
    sealed class ProductResult {
        data class Success(val copiedProduct: Product) : ProductResult()
        data class ProductError(val throwable: Throwable) : ProductResult()
        data class SyncError(val copiedProduct: Product) : ProductResult()
        data class VariationError(val copiedProduct: Product) : ProductResult()
    }

    suspend fun loadProductSuspend(
        productId: Long,
        emptyProductErrorCallback: (() -> Unit)?
    ): ProductDetails {
            // Suspends until loadProductAsync delivers its result on the main thread.
            return suspendCancellableCoroutine { contin ->
                loadProductAsync(productId, contin::resume, emptyProductErrorCallback)
            }
    }

    fun loadProductAsync(
        productId: Long,
        func: (ProductDetails) -> Unit,
        emptyProductErrorCallback: (() -> Unit)?
    ) {
        // When no local product exists, the error callback is posted to the main thread before the
        // network attempt, so it runs even if the fetch then succeeds; a failed fetch becomes
        // details with a null product and null images.
        val loadDetails = {
            var product = buildProductImages(productId, localStore.findProductById(productId))
            if (product.product == null) {
                emptyProductErrorCallback?.let { callback ->
                    Single.fromCallable { callback() }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
                product = runCatching { getProductWithImages(productId) }
                    .getOrNull() ?: ProductDetails(productId, null, null)
            }
            product
        }
        // The lookup and the fallback run on the io scheduler, and func receives the result on the
        // main thread.
        Single.fromCallable(CallableFunctionAdapter(loadDetails))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { func(it) }
    }

    // A product mapped from an empty realm entity counts as missing
    suspend fun productExists(targetProductId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            localStore.productByIdCoroutine(targetProductId)
        }.let {
            // This comparison relies on Product's equals against a product mapped from a default
            // ProductRealmEntity.
            it != null && it != ProductRealmEntityMapper.fromRealmEntity(ProductRealmEntity(), null)
        }
    }

    /**
     * True when the local store returns any combination record for this id, queried on the IO
     * dispatcher.
     */
    suspend fun hasCachedProduct(targetProductId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            localStore.combinationByIdCoroutine(targetProductId)
        } != null
    }

    @Throws(IOException::class)
    fun getProduct(productId: Long): Product {
        // After saving, the stored copy is returned; if the lookup finds nothing, the freshly
        // fetched object is returned instead.
        return remoteApi.getProduct(productId).also { product ->
            localStore.saveProduct(product)
        }.run {
            localStore.findProductById(productId) ?: this
        }
    }

    /**
     * A network failure in getProduct propagates before any image details are built.
     */
    @Throws(IOException::class)
    fun getProductWithImages(productId: Long): ProductDetails = buildProductImages(
        productId,
        getProduct(productId)
    )

    fun updateProduct(
        targetProductId: Long,
        editedData: ProductEditedData,
        updated: (Product.() -> Unit),
        error: (Throwable.() -> Unit)
    ) {
        // All steps run in one callable on the io scheduler, so an error from any of them reaches
        // error on the main thread and skips updated.
        Single.fromCallable {
            remoteApi.updateProductFields(targetProductId, editedData)
            // When y6_2.c returns true for the edited compare-to-price, a separate call sends a
            // null compare-to-price for the product.
            if (y6_2.c(editedData.compareToPrice)) {
                CallExecutor.execute(
                    UpdateComparePriceCall(
                        remoteApi,
                        targetProductId,
                        UpdateProductCompareToPrice(null)
                    )
                )
            }
            // Reloading through getProduct also refreshes the local store before updated receives
            // the product.
            getProduct(targetProductId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updated(it) }, { error(it) })
    }

    /**
     * Runs an operation that yields an image id, then the follow-up; the id leaves the cache even
     * if the follow-up throws, but release and the realm delete run only when it returned
     * normally, and nothing runs if performOperation throws.
     */
    fun withImageCleanup(
        performOperation: () -> Long,
        afterOperation: (Long) -> Unit
    ) {
        performOperation().apply {
            try {
                afterOperation(this)
            } finally {
                imageStore.removeFromCache(this)
            }
        }.apply {
            imageStore.cache.release(this)
            LegacyRealm.writeUserRealm(
                DeleteProductImageAction(
                    imageStore,
                    this
                )
            )
        }
    }
}
