package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import com.ecwid.android.data.products.objects.BehaviourMapping
import com.ecwid.android.data.products.objects.Product
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import model.RealmEntity
import app.entity.EntityUpdates
import app.entity.RealmCallback
import util.DateConverter
import util.SearchKeyBuilder

/**
 * Keeps the entity from being removed or renamed by code shrinking.
 */
@Keep
open class ProductRealmEntity() : RealmObject, RealmEntity {

    @PrimaryKey
    var productId: Long = 0L

    var name: String = ""

    var nameTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var outOfZaldeNixBehaviour: String? = null

    var subtitle: String? = null

    var subtitleTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var ribbon: RibbonRealmEntity? = null

    var ribbonTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var sku: String = ""

    var quantity: Int = 0

    var warningLimit: Int? = null

    var unlimited: Boolean = false

    var price: Double = 0.0

    var compareToPrice: Double? = null

    var lowestPrice: Double? = null

    var costPrice: Double? = null

    var weight: Double? = null

    var enabled: Boolean = false

    var inStock: Boolean = false

    var priceInProductList: Double? = null

    var isShippingRequired: Boolean = false

    /**
     * This default only matters until ProductUpdater runs, which always overwrites created from
     * the source product.
     */
    var created: RealmInstant = RealmInstant.now()

    var updated: RealmInstant? = null

    var createTimestamp: Int = 0

    var updateTimestamp: Int = 0

    var productTypeId: Int = 0

    var fixedShippingRateOnly: Boolean = false

    var fixedShippingRate: Double = 0.0

    var defaultCombinationId: Int? = null

    var url: String? = null

    var description: String = ""

    var descriptionTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var categoryIds: RealmList<Int> = realmListOf()

    var defaultCategoryId: Int? = null

    var seoTitle: String? = null

    var seoTitleTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var seoDescription: String? = null

    var seoDescriptionTranslated: RealmDictionary<String?> = realmDictionaryOf()

    var relatedProducts: RelatedProductsRealmEntity? = null

    var subscriptionSettings: SubscriptionSettingsRealmEntity? = null

    var attributes: RealmList<ProductAttributeRealmEntity> = realmListOf()

    var files: RealmList<ProductFileRealmEntity> = realmListOf()

    var options: RealmList<ProductOptionRealmEntity> = realmListOf()

    var media: RealmList<ProductMediaImageRealmEntity> = realmListOf()

    var videos: RealmList<ProductMediaVideoRealmEntity> = realmListOf()

    var combinations: RealmList<ProductCombinationRealmEntity> = realmListOf()

    var wholesalePrices: RealmList<WholesalePriceRealmEntity> = realmListOf()

    var length: Double? = null

    var width: Double? = null

    var height: Double? = null

    var showOnFrontpage: Int? = null

    var isSampleProduct: Boolean = false

    var discountsAllowed: Boolean = false

    var isGiftCard: Boolean = false

    var taxable: Boolean = false

    var nameInsensitive: String = ""

    var skuInsensitive: String = ""

    @Index
    var descriptionInsensitive: String? = null

    constructor(product: Product) : this() {
        // The update callback never assigns productId, so the primary key must be set here before
        // copying the rest.
        productId = product.id
        ProductUpdater.update(product, this)
    }

    /**
     * Exposes productId as the key for the RealmEntity contract.
     */
    override val entityPrimaryKey: Long
        get() = productId

    companion object {
        // Creates or updates a product entity from its domain object
        val updateContext by lazy {
            // The constructor reference resolves to the Product-taking constructor because
            // UpdateContext expects a function from Product to ProductRealmEntity.
            EntityUpdates.UpdateContext<Product, ProductRealmEntity>(::ProductRealmEntity, ProductUpdater)
        }
    }

    // Copies a domain product into the entity, replacing its nested entities and collections
    object ProductUpdater : RealmCallback<Product, ProductRealmEntity> {

        /**
         * Every scalar field is overwritten, including nulls, so a field missing from the source
         * clears the stored value. Nested lists are replaced wholesale rather than merged by id.
         */
        override fun update(sourceObject: Product, entity: ProductRealmEntity) {
            entity.run {
                name = sourceObject.name
                EntityUpdates.replaceMapContents(nameTranslated, sourceObject.nameTranslated)
                subtitle = sourceObject.subtitle
                EntityUpdates.replaceMapContents(subtitleTranslated, sourceObject.subtitleTranslated)
                EntityUpdates.resolveEntity(
                    currentEntity = ribbon,
                    incomingEntity = sourceObject.ribbon,
                    entityContext = RibbonRealmEntity.updateContext
                ).let {
                    ribbon = it
                }
                EntityUpdates.replaceMapContents(ribbonTranslated, sourceObject.ribbonTranslated)
                description = sourceObject.description
                EntityUpdates.replaceMapContents(descriptionTranslated, sourceObject.descriptionTranslated)
                seoTitle = sourceObject.seoTitle
                EntityUpdates.replaceMapContents(seoTitleTranslated, sourceObject.seoTitleTranslated)
                seoDescription = sourceObject.seoDescription
                EntityUpdates.replaceMapContents(seoDescriptionTranslated, sourceObject.seoDescriptionTranslated)
                outOfZaldeNixBehaviour = sourceObject.outOfZaldeNixBehaviour?.let {
                    // getValue throws NoSuchElementException when the incoming behaviour has no
                    // entry in behaviourMap, which aborts the whole update. A null behaviour skips
                    // the lookup and stores null.
                    BehaviourMapping.behaviourMap.getValue(it)
                }
                sku = sourceObject.sku
                quantity = sourceObject.quantity
                warningLimit = sourceObject.warningLimit
                unlimited = sourceObject.unlimited
                price = sourceObject.price
                compareToPrice = sourceObject.compareToPrice
                lowestPrice = sourceObject.lowestPrice
                costPrice = sourceObject.costPrice
                weight = sourceObject.weight
                enabled = sourceObject.enabled
                inStock = sourceObject.inStock
                priceInProductList = sourceObject.priceInProductList
                isShippingRequired = sourceObject.isShippingRequired
                // created is always converted. updated stays null when the source has no update
                // date.
                created = DateConverter.toTimestamp(sourceObject.created)
                updated = sourceObject.updated?.let { DateConverter.toTimestamp(it) }
                createTimestamp = sourceObject.createTimestamp
                updateTimestamp = sourceObject.updateTimestamp
                productTypeId = sourceObject.productTypeId
                fixedShippingRateOnly = sourceObject.fixedShippingRateOnly
                fixedShippingRate = sourceObject.fixedShippingRate
                defaultCombinationId = sourceObject.defaultCombinationId
                url = sourceObject.url
                // categoryIds is replaced in place rather than reassigned, like the translated
                // maps above.
                EntityUpdates.replaceCollectionContents(categoryIds, sourceObject.categoryIds)
                defaultCategoryId = sourceObject.defaultCategoryId
                EntityUpdates.resolveEntity(
                    currentEntity = relatedProducts,
                    incomingEntity = sourceObject.relatedProducts,
                    entityContext = RelatedProductsRealmEntity.lazyClassInfo.value
                ).let {
                    relatedProducts = it
                }
                EntityUpdates.resolveEntity(
                    currentEntity = subscriptionSettings,
                    incomingEntity = sourceObject.subscriptionSettings,
                    entityContext = SubscriptionSettingsRealmEntity.schemaFactory.value
                ).let {
                    subscriptionSettings = it
                }
                EntityUpdates.replaceCollectionContents(
                    attributes,
                    sourceObject.attributes.map {
                        ProductAttributeRealmEntity(it)
                    }
                )
                val newFiles = sourceObject.files.map {
                    ProductFileRealmEntity().apply {
                        id = it.id
                        name = it.name
                        description = it.description
                        size = it.size
                        adminUrl = it.adminUrl
                    }
                }
                // Each replacement list is fully mapped before the stored list is cleared. If
                // mapping throws, the existing entries are never cleared.
                files.clear()
                files.addAll(newFiles)
                val newOptions = sourceObject.options.map { productOption ->
                    ProductOptionRealmEntity().apply {
                        name = productOption.name
                        type = productOption.type.realmName()
                        // Choices are appended to a freshly created option, so they start empty
                        // and nothing is duplicated across updates.
                        choices.addAll(productOption.choices.map { optionValue ->
                            ProductOptionChoiceRealmEntity().apply {
                                text = optionValue.text
                                priceModifierType = optionValue.priceModifierType.realmName()
                                priceModifier = optionValue.priceModifier
                                default = optionValue.isDefault
                            }
                        })
                        required = productOption.required
                        // Inside apply, `name` is this option's name, assigned on the line above,
                        // not the product's. This line must stay after that assignment.
                        nameInsensitive = SearchKeyBuilder.build(name)
                    }
                }
                options.clear()
                options.addAll(newOptions)
                val newMedia = sourceObject.media.map { media ->
                    ProductMediaImageRealmEntity().apply {
                        id = media.id
                        type = media.type
                        main = media.main
                        orderBy = media.orderBy
                        // A new image reference entity is created on every update rather than
                        // reusing the previous one.
                        imageData = ImageDataReferenceRealmEntity(media.imageData)
                    }
                }
                media.clear()
                media.addAll(newMedia)
                val newVideos = sourceObject.videos.map { video ->
                    ProductMediaVideoRealmEntity().apply {
                        id = video.id
                        id = video.id
                        videoCoverId = video.videoCoverId
                        url = video.url
                        title = video.title
                        embedHtml = video.embedHtml
                        providerName = video.providerName
                        videoCoverData = ImageDataReferenceRealmEntity(video.videoCover)
                    }
                }
                videos.clear()
                videos.addAll(newVideos)
                val newCombinations = sourceObject.combinations.map { combination ->
                    ProductCombinationRealmEntity().apply {
                        combinationId = combination.variationId
                        combination.variationImage.let { image ->
                            smallThumbnailUrl = image.smallThumbnailUrl
                            thumbnailUrl = image.thumbnailUrl
                            hdThumbnailUrl = image.hdThumbnailUrl
                            imageUrl = image.imageUrl
                            originalImageUrl = image.originalImageUrl
                        }
                        sku = combination.sku
                        // A combination without a sku gets a null search key instead of one built
                        // from an empty string.
                        skuInsensitive = combination.sku?.let {
                            SearchKeyBuilder.build(it)
                        }
                        // Options, wholesale prices and attributes are appended to a new
                        // combination entity, so each update rebuilds them from scratch.
                        options.addAll(combination.options.map { combinationOption ->
                            ProductCombinationOptionRealmEntity().apply {
                                name = combinationOption.optionName
                                value = combinationOption.optionValue
                            }
                        })
                        quantity = combination.quantity
                        warningLimit = combination.warningLimit
                        unlimited = combination.unlimited
                        price = combination.price
                        // These are per-combination wholesale prices, separate from the
                        // product-level list replaced further down.
                        wholesalePrices.addAll(
                            combination.wholesalePrices.map {
                                WholesalePriceRealmEntity(it)
                            }
                        )
                        weight = combination.weight
                        isShippingRequired = combination.isShippingRequired
                        orderInList = combination.orderInList
                        attributes.addAll(
                            combination.attributes.map {
                                ProductAttributeRealmEntity(it)
                            }
                        )
                        compareToPrice = combination.compareToPrice
                        lowestPrice = combination.lowestPrice
                        costPrice = combination.costPrice
                        outOfZaldeNixBehaviour = combination.outOfZaldeNixBehaviour?.let {
                            BehaviourMapping.behaviourMap.getValue(it)
                        }
                    }
                }
                combinations.clear()
                combinations.addAll(newCombinations)
                val newWholesalePrices = sourceObject.wholesalePrices.map {
                    WholesalePriceRealmEntity(it)
                }
                wholesalePrices.clear()
                wholesalePrices.addAll(newWholesalePrices)
                length = sourceObject.length
                width = sourceObject.width
                height = sourceObject.height
                showOnFrontpage = sourceObject.showOnFrontpage
                isSampleProduct = sourceObject.isSampleProduct
                discountsAllowed = sourceObject.discountsAllowed
                isGiftCard = sourceObject.isGiftCard
                taxable = sourceObject.taxable
                // The search keys are built last, from the name, sku and description assigned
                // earlier in this same pass, so they never lag behind those fields. Moving these
                // lines above those assignments would index the previous values.
                nameInsensitive = SearchKeyBuilder.build(name)
                skuInsensitive = SearchKeyBuilder.build(sku)
                descriptionInsensitive = SearchKeyBuilder.build(description)
            }
        }
    }
}
