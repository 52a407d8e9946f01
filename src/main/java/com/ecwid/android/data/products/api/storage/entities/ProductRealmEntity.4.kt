/*
 * Persists one product as a Realm object, holding scalar fields plus nested Realm entities for
 * ribbons, images, options, extra fields, videos and related products. Every property has a
 * default value, so Realm can create an empty instance and then fill it.
 */
package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import model.RealmEntity

/**
 * The Keep annotation stops code shrinking from removing or renaming this class, which Realm needs
 * to map it to its schema.
 */
@Keep
open class ProductRealmEntity : RealmObject, RealmEntity {
    /**
     * Realm treats productId as the unique key, so two stored products cannot share an id.
     */
    @PrimaryKey
    var productId: Long = 0

    var productTypeId: Long = 0
    var quantity: Long = 0
    /**
     * The nullable lists and nested objects here and below may be absent from a stored product, so
     * readers must check them for null.
     */
    var categoryIds: RealmList<Long>? = null
    var ribbon: RibbonRealmEntity? = null
    var name: String = ""
    /**
     * This map is non-null and starts empty, unlike cartButtonText and cartButtonMessage, which
     * are nullable.
     */
    var ribbonTranslated: RealmDictionary<String> = realmDictionaryOf()
    var originalImage: ImageInfoRealmEntity? = null
    var price: Double = 0.0
    var priceInProductList: Double? = null
    var definedOptions: RealmList<RealmOptionChoiceProductRealmEntity>? = null
    var canQuoteBuyForm: Boolean? = null
    var extraFields: RealmList<ProductExtraFieldRealmEntity>? = null
    var description: String? = null
    var weight: Double? = null
    var url: String? = null
    var urls: UrlRealmEntity? = null
    var seoTitle: String? = null
    var seoDescription: String? = null
    var hdThumbnailUrl: String? = null
    var imageUrls: UrlRealmEntity? = null
    var salesStat: String? = null
    var sku: String? = null
    var rating: Double? = null
    var ratingCount: Long? = null
    var medium: ImageInfoRealmEntity? = null
    var ribbonColor: String? = null
    var ribbonBgColor: String? = null
    var compareToPrice: Double? = null
    var cartButtonText: RealmDictionary<String>? = null
    var cartButtonMessage: RealmDictionary<String>? = null
    var videosLinks: RealmList<VideoRealmEntity>? = null
    var images: RealmList<ImageInfoRealmEntity>? = null
    /**
     * Size, color and brand all reuse the same entity type.
     */
    var size: ProductDetailedRealmEntity? = null
    var color: ProductDetailedRealmEntity? = null
    var brand: ProductDetailedRealmEntity? = null
    var isNewArrival: Boolean = false
    var unlimited: Boolean = false
    var condition: String? = null
    var digital: Boolean = false
    var magniflyEnabled: Boolean = false
    var newArrivalUntil: String? = null
    var isSampleProduct: Boolean = false
    /**
     * Both timestamps are stored as plain strings and are not parsed by this class.
     */
    var updated: String = ""
    var created: String = ""
    var outOfZaldeNixBehaviour: String? = null
    var productOptionRealmEntities: RealmList<ProductOptionRealmEntity>? = null
    var priceIncludingTax: Double? = null
    var priceInProductListIncludingTax: Double? = null
    var productInfoAttributes: RealmList<ProductInfoAttributeRealmEntity>? = null
    var addInfoEnabled: Boolean? = null
    var customMarketingBadgeTitle: String? = null
    var crossSellingProducts: RealmList<RelatedProductRealmEntity>? = null
    var upSellingProducts: RealmList<RelatedProductRealmEntity>? = null
    var relatedProducts: RelatedProductsRealmEntity? = null
    var bundle: String? = null
}
