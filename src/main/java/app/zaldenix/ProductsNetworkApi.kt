/*
 * Turns app-side product data into request bodies and runs them on Retrofit clients held by
 * RetrofitHolder: catalog through apiOf, default through productsApi and upload through
 * categoriesApi. Each of the three instance methods builds its body, hands a lambda that creates
 * the Call to CallExecutor.executeLazily, and maps the result where one is needed. The companion
 * holds no fields and makes a new service proxy on each call, and the call classes in this package
 * reach the same clients through it.
 */
package app.zaldenix

import com.ecwid.android.data.products.api.network.objects.CreateVariationBody
import com.ecwid.android.data.products.api.network.objects.UpdateProductBody
import com.ecwid.android.data.products.api.network.objects.toProduct
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.data.products.objects.VariationCopyData
import app.core2.CallExecutor
import app.core2.RetrofitHolder
import app.logging.LoggerFactory
import app.color.Color2

class ProductsNetworkApi() {

    internal val logger = LoggerFactory.create("ProductsNetworkApi")

    companion object {
        // Builds a ProductApi proxy on the catalog client; getProduct and both listing and search
        // call classes with a NAME_ASC sort go through here.
        internal fun apiOf(instance: ProductsNetworkApi): ProductApi {
            return RetrofitHolder.catalogRetrofit.create(ProductApi::class.java)
        }

        // ProductApi proxy on the default client, used by updateProductFields, createVariation and
        // most call classes in this package.
        internal fun productsApi(): ProductApi {
            return RetrofitHolder.defaultRetrofit.create(ProductApi::class.java)
        }

        // Unlike the other two it returns ProductMediaApi, on the upload client; the uploads that
        // send a CachedFile go through it.
        fun categoriesApi(): ProductMediaApi {
            return RetrofitHolder.uploadRetrofit.create(ProductMediaApi::class.java)
        }
    }

    /**
     * Fetches on the catalog client, not the default one used for updates, then converts the
     * executor's result with toProduct.
     */
    fun getProduct(productId: Long): Product {
        return CallExecutor.executeLazily { apiOf(this).getProduct(productId) }.toProduct()
    }

    fun updateProductFields(productId: Long, data: ProductEditedData) {
        // Subscription settings are sent only if some part is set: a null settings object, or one
        // whose two flags are null and whose recurring list is empty, yields null.
        val updateSubscriptionSettings = data.subscriptionSettings.takeIf {
            it?.subscriptionAllowed != null || it?.oneTimePurchaseAllowed != null || it?.recurringChargeSettings.isNullOrEmpty().not()
        }?.let {
            // Entries missing an interval value or a count are dropped, and if none survive the
            // list becomes null rather than empty; two entries, one with a null count, give a
            // one-element list, while two incomplete entries give null.
            val recurringSettings = it.recurringChargeSettings.mapNotNull {
                val interval = it?.recurringInterval?.value
                val count = it?.recurringIntervalCount
                if (interval == null || count == null) {
                    return@mapNotNull null
                }
                UpdateProductBody.RecurringChargeSettings(
                    recurringInterval = interval,
                    recurringIntervalCount = count
                )
            }.takeIf { it.isNotEmpty() }
            UpdateProductBody.SubscriptionSettings(
                subscriptionAllowed = it.subscriptionAllowed,
                oneTimePurchaseAllowed = it.oneTimePurchaseAllowed,
                recurringChargeSettingsList = recurringSettings
            )
        }

        // Attributes map one to one with their translations; a null list stays null.
        val updateAttributes = data.attributes?.map {
            UpdateProductBody.Attribute(
                attributeId = it.attributeId,
                value = it.value,
                valueTranslated = it.valueTranslated,
            )
        }

        // A missing price is sent as 0.0, so quantity 10 with a null price becomes
        // WholesalePrice(10, 0.0).
        val updatePrices = data.wholesalePrices?.map {
            UpdateProductBody.WholesalePrice(
                quantity = it.quantity,
                price = it.price ?: 0.0
            )
        }

        // Each image keeps its id, file name and visibility; sortOrder goes out as orderBy and the
        // five URL sizes are copied into one ImageDataReference.
        val updateMedia = data.media?.let {
            UpdateProductBody.ProductMedia(
                images = it.map {
                    UpdateProductBody.ProductMediaImage(
                        id = it.id,
                        fileName = it.fileName,
                        visible = it.visible,
                        orderBy = it.sortOrder,
                        data = UpdateProductBody.ImageDataReference(
                            original = it.urls.original,
                            large = it.urls.large,
                            medium = it.urls.medium,
                            small = it.urls.small,
                            thumbnail = it.urls.thumbnail,
                        )
                    )
                }
            )
        }

        // The ribbon colour is parsed by Color2 as ARGB and reformatted as RGB before sending.
        val updateRibbon = data.ribbon?.let {
            UpdateProductBody.RibbonBody(
                text = it.text,
                color = Color2.from(it.colorValue, Color2.Format.ARGB).format(Color2.Format.RGB),
            )
        }

        // Mapped through labels with getValue, which throws NoSuchElementException for a mode that
        // has no entry in that map; a null behaviour stays null.
        val updateStock = data.outOfStockBehaviour?.let { labels.getValue(it) }

        // Sent only if any of length, width or height is set: length 10 with the others null gives
        // Dimensions(10, null, null), while all three null give null.
        val udpateDimensions = UpdateProductBody.Dimensions(
            length = data.length,
            width = data.width,
            height = data.height,
        ).takeIf { listOf(data.length, data.width, data.height).any { it != null } }

        // Uses let, not ?.let, so RelatedProducts and its automatic part are always built; with
        // null relatedProducts every field inside them is null.
        val udpateRelatedProducts = data.relatedProducts.let {
            UpdateProductBody.RelatedProducts(
                manual = it?.productIds,
                automatic = UpdateProductBody.RelatedCategory(
                    enabled = it?.relatedCategory?.enabled,
                    categoryId = it?.relatedCategory?.categoryId,
                    itemsCount = it?.relatedCategory?.productCount,
                )
            )
        }

        // Mostly a field-for-field copy; the renamed ones are outOfZaldeNixBehaviour from
        // outOfStockBehaviour, shippingRequired from isShippingRequired and customShippingPrice
        // from fixedShippingRate.
        val updateBody = UpdateProductBody(
            name = data.name,
            nameTranslated = data.nameTranslated,
            subtitle = data.subtitle,
            subtitleTranslated = data.subtitleTranslated,
            sku = data.sku,
            ribbon = updateRibbon,
            ribbonTranslated = data.ribbonTranslated,
            outOfZaldeNixBehaviour = updateStock,
            price = data.price,
            compareToPrice = data.compareToPrice,
            lowestPrice = data.lowestPrice,
            costPrice = data.costPrice,
            unlimitedQuantity = data.unlimitedQuantity,
            quantity = data.quantity,
            warningLimit = data.warningLimit,
            weight = data.weight,
            enabled = data.enabled,
            shippingRequired = data.isShippingRequired,
            description = data.description,
            descriptionTranslated = data.descriptionTranslated,
            dimensions = udpateDimensions,
            subscriptionSettings = updateSubscriptionSettings,
            attributes = updateAttributes,
            wholesalePrices = updatePrices,
            showOnFrontPage = data.showOnFrontPage,
            options = data.options,
            media = updateMedia,
            fixedShippingRateOnly = data.fixedShippingRateOnly,
            customShippingPrice = data.fixedShippingRate,
            seoTitle = data.seoTitle,
            seoTitleTranslated = data.seoTitleTranslated,
            seoDescription = data.seoDescription,
            seoDescriptionTranslated = data.seoDescriptionTranslated,
            relatedProducts = udpateRelatedProducts,
        )

        // Runs on the default client and discards the result, so callers get no updated product
        // back.
        CallExecutor.executeLazily { productsApi().updateProductFields(productId, updateBody) }
    }

    /**
     * Builds a CreateVariationBody from the copy data, posts it for productId on the default
     * client and returns the id field of the executor's result.
     */
    fun createVariation(productId: Long, data: VariationCopyData): Long {
        val createBody = CreateVariationBody(
            variationId = data.variationId,
            sku = data.sku,
            options = data.options?.map {
                // Each option is wrapped as it is into VariationOptionJson; a null options list
                // stays null.
                CreateVariationBody.VariationOptionJson(it)
            },
            quantity = data.quantity,
            warningLimit = data.warningLimit,
            unlimited = data.unlimited,
            price = data.price,
            weight = data.weight,
            isShippingRequired = data.isShippingRequired,
            orderInList = data.orderInList,
            attributes = data.attributes?.map {
                // Only attributeId and value are copied; the middle argument is always null.
                CreateVariationBody.AttributeValue(it.attributeId, null, it.value)
            },
            compareToPrice = data.compareToPrice,
        )

        val creation = CallExecutor.executeLazily {
            productsApi().createVariation(productId, createBody)
        }

        return creation.id
    }
}
