/*
 * Holds one catalog product as an immutable value with hand-written equality, hashing and a copy
 * helper, plus a few lookups over its nested lists. Product screens reach some properties through
 * alias getters, resolve the product's image URL against another URL's host, and look up entries
 * in reviews or productImages. equals and hashCode cover every constructor property in the same
 * order, and withQuantity rebuilds the object from all of them. A property added to the
 * constructor therefore has to be added in all three places.
 */
package com.ecwid.android.data.products.objects

import android.net.Uri
import app.combinations.ProductVariation
import media.ProductImage
import media.ProductVideo
import app.product.model.ProductFile
import app.product.model.RelatedProducts
import app.product.model.Ribbon
import app.product.model.SubscriptionSettings
import app.product.model.WholesalePrice
import java.util.Date

/**
 * A plain class rather than a data class, so it has no generated copy or componentN functions;
 * equality, hashing and toString are written by hand below, and every property is a read-only val
 * fixed at construction.
 */
class Product(

    val productId: Long,

    val name: String,
    val nameTranslated: Map<String, String>,

    val sku: String?,
    val descriptionTranslated: Map<String, String>,

    val type: Ribbon?,
    val summaryTranslated: Map<String, String>,

    val preorderMode: PreorderMode?,

    val description: String,

    val quantity: Long,
    val maxQuantity: Long?,

    val available: Boolean,

    val price: Double,
    val listPrice: Double?,
    val salePrice: Double?,
    val wholesalePrice: Double?,

    val weight: Double?,

    val taxable: Boolean,
    val requiresShipping: Boolean,

    val discount: Double?,
    val visible: Boolean,

    val createdAt: Date,
    val updatedAt: Date?,
    val sortOrder: Long,
    val position: Long,
    val categoryId: Long,

    val isNew: Boolean,

    val rating: Double,

    val brandId: Long?,

    val imageUrl: String?,
    val thumbnailUrl: String,

    val attributeValues: Map<String, String>,

    val categoryIds: List<Long>,

    val parentId: Long?,

    val gtin: String?,

    val attributeNames: Map<String, String>,

    val slug: String?,
    val slugTranslated: Map<String, String>,

    val priceData: RelatedProducts,
    val stockData: SubscriptionSettings,

    val attributes: List<ProductAttribute>,
    val images: List<ProductFile>,
    val options: List<ProductOption>,
    val productImages: List<ProductImage>,
    val combinations: List<ProductVideo>,
    val reviews: List<ProductVariation>,
    val mediaItems: List<WholesalePrice>,

    val averageRating: Double?,
    val ratingCount: Double?,
    val reviewScore: Double?,

    val vendorId: Long?,

    val published: Boolean,
    val featured: Boolean,
    val archived: Boolean,

    val giftCard: Boolean
) {

    /** Fields under the names that the product screens read them by (see ProductMapper). */
    val relatedProducts: RelatedProducts get() = priceData
    // Computed on each read from imageUrl, so it is null exactly when imageUrl is; variations
    // reads reviews and relatedProducts reads priceData in the same way.
    val url: String? get() = imageUrl
    val variations: List<ProductVariation> get() = reviews

    // Returns the first image flagged isMain, or null if none is.
    fun findDefaultVariant(): ProductImage? = productImages.find { it.isMain }

    // Keeps imageUrl when it matches, otherwise moves it to the authority of the given url
    fun resolveImageUrl(productImageUrl: String): String? {
        // Null when imageUrl is null. An exact, case-sensitive string match returns imageUrl
        // unchanged. On a mismatch, the authority (host and port) of productImageUrl replaces the
        // authority of imageUrl, while imageUrl's own scheme, path and query are kept. For
        // example, an imageUrl on host A with path /p/1.jpg and a productImageUrl on host B give
        // the same path on host B.
        return imageUrl?.let { url ->
            if (url.equals(productImageUrl)) {
                imageUrl
            } else {
                // If productImageUrl has no authority, as with a relative path, the whole result
                // is null rather than the unchanged imageUrl.
                Uri.parse(productImageUrl).authority?.let { authority ->
                    Uri.parse(imageUrl).buildUpon().authority(authority).build()
                        .toString()
                }
            }
        }
    }

    // Scans reviews in order and returns the first entry with that variationId, or null; when ids
    // repeat, later entries are never reached.
    fun findReview(variationId: Long) = reviews.find { it.variationId == variationId }

    // True only when an isMain image exists and at least one of its thumbnail, small, medium,
    // large or original URLs is non-null. Only nulls are dropped, so a blank string still counts.
    // With no main image, or with all five null, the chain ends in null and the result is false.
    fun hasAnyIdentifier() =
        findDefaultVariant()?.urls?.let { values ->
            listOfNotNull(
                values.thumbnail,
                values.small,
                values.medium,
                values.large,
                values.original
            ).firstOrNull()
        } != null

    // Prints just five properties, so two unequal products can print identically; attributes
    // appear through ProductAttribute's generated data-class toString.
    override fun toString(): String {
        return "Product(productId=$productId, name='$name', quantity=$quantity, price=$price, attributes=$attributes)"
    }

    // Identity short-circuits first. Then each constructor property is compared in declaration
    // order, and the first difference returns false. Nested lists and maps compare through their
    // own equals, so their element types decide whether this is value or identity equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Product) return false

        if (productId != other.productId) return false
        if (name != other.name) return false
        if (nameTranslated != other.nameTranslated) return false
        if (sku != other.sku) return false
        if (descriptionTranslated != other.descriptionTranslated) return false
        if (type != other.type) return false
        if (summaryTranslated != other.summaryTranslated) return false
        if (preorderMode != other.preorderMode) return false
        if (description != other.description) return false
        if (quantity != other.quantity) return false
        if (maxQuantity != other.maxQuantity) return false
        if (available != other.available) return false
        // compareTo rather than == keeps this check in line with Double.hashCode below: NaN
        // matches NaN, while 0.0 and -0.0 differ. rating uses the same rule.
        if (price.compareTo(other.price) != 0) return false
        if (listPrice != other.listPrice) return false
        if (salePrice != other.salePrice) return false
        if (wholesalePrice != other.wholesalePrice) return false
        if (weight != other.weight) return false
        if (taxable != other.taxable) return false
        if (requiresShipping != other.requiresShipping) return false
        if (discount != other.discount) return false
        if (visible != other.visible) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (sortOrder != other.sortOrder) return false
        if (position != other.position) return false
        if (categoryId != other.categoryId) return false
        if (isNew != other.isNew) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (brandId != other.brandId) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (attributeValues != other.attributeValues) return false
        if (categoryIds != other.categoryIds) return false
        if (parentId != other.parentId) return false
        if (gtin != other.gtin) return false
        if (attributeNames != other.attributeNames) return false
        if (slug != other.slug) return false
        if (slugTranslated != other.slugTranslated) return false
        if (priceData != other.priceData) return false
        if (stockData != other.stockData) return false
        if (attributes != other.attributes) return false
        if (images != other.images) return false
        if (options != other.options) return false
        if (productImages != other.productImages) return false
        if (combinations != other.combinations) return false
        if (reviews != other.reviews) return false
        if (mediaItems != other.mediaItems) return false
        if (averageRating != other.averageRating) return false
        if (ratingCount != other.ratingCount) return false
        if (reviewScore != other.reviewScore) return false
        if (vendorId != other.vendorId) return false
        if (published != other.published) return false
        if (featured != other.featured) return false
        if (archived != other.archived) return false
        if (giftCard != other.giftCard) return false

        return true
    }

    // Folds every property into the result in the same order as equals, multiplying by 31 before
    // each addition and using 0 for a null, so equal products always hash equal. For the first two
    // properties this is 31 * productId.hashCode() + name.hashCode(); Int overflow simply wraps
    // around.
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nameTranslated.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + descriptionTranslated.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + summaryTranslated.hashCode()
        result = 31 * result + (preorderMode?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (maxQuantity?.hashCode() ?: 0)
        result = 31 * result + available.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (listPrice?.hashCode() ?: 0)
        result = 31 * result + (salePrice?.hashCode() ?: 0)
        result = 31 * result + (wholesalePrice?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + taxable.hashCode()
        result = 31 * result + requiresShipping.hashCode()
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + visible.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + attributeValues.hashCode()
        result = 31 * result + categoryIds.hashCode()
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (gtin?.hashCode() ?: 0)
        result = 31 * result + attributeNames.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + slugTranslated.hashCode()
        result = 31 * result + priceData.hashCode()
        result = 31 * result + stockData.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + productImages.hashCode()
        result = 31 * result + combinations.hashCode()
        result = 31 * result + reviews.hashCode()
        result = 31 * result + mediaItems.hashCode()
        result = 31 * result + (averageRating?.hashCode() ?: 0)
        result = 31 * result + (ratingCount?.hashCode() ?: 0)
        result = 31 * result + (reviewScore?.hashCode() ?: 0)
        result = 31 * result + (vendorId?.hashCode() ?: 0)
        result = 31 * result + published.hashCode()
        result = 31 * result + featured.hashCode()
        result = 31 * result + archived.hashCode()
        result = 31 * result + giftCard.hashCode()
        return result
    }

    // Nullable on Product, so a product may carry no mode at all; equals compares it by enum
    // identity.
    enum class PreorderMode {
        SHOW,
        HIDE,
        ALLOW_PREORDER,
    }

    companion object {

        /**
         * Declared as an extension inside the companion, so callers bring it into scope through
         * Product.Companion. Returns a new Product with only quantity replaced. Every other
         * argument is the same reference, so lists, maps and dates are shared with the source, not
         * copied. No constructor parameter has a default, so a property left out here fails to
         * compile.
         */
        fun Product.withQuantity(quantity: Long) =
            Product(
                productId = productId,
                name = name,
                nameTranslated = nameTranslated,
                sku = sku,
                descriptionTranslated = descriptionTranslated,
                type = type,
                summaryTranslated = summaryTranslated,
                preorderMode = preorderMode,
                description = description,
                quantity = quantity,
                maxQuantity = maxQuantity,
                available = available,
                price = price,
                listPrice = listPrice,
                salePrice = salePrice,
                wholesalePrice = wholesalePrice,
                weight = weight,
                taxable = taxable,
                requiresShipping = requiresShipping,
                discount = discount,
                visible = visible,
                createdAt = createdAt,
                updatedAt = updatedAt,
                sortOrder = sortOrder,
                position = position,
                categoryId = categoryId,
                isNew = isNew,
                rating = rating,
                brandId = brandId,
                imageUrl = imageUrl,
                thumbnailUrl = thumbnailUrl,
                attributeValues = attributeValues,
                categoryIds = categoryIds,
                parentId = parentId,
                gtin = gtin,
                attributeNames = attributeNames,
                slug = slug,
                slugTranslated = slugTranslated,
                priceData = priceData,
                stockData = stockData,
                attributes = attributes,
                images = images,
                options = options,
                productImages = productImages,
                combinations = combinations,
                reviews = reviews,
                mediaItems = mediaItems,
                averageRating = averageRating,
                ratingCount = ratingCount,
                reviewScore = reviewScore,
                vendorId = vendorId,
                published = published,
                featured = featured,
                archived = archived,
                giftCard = giftCard
            )
    }
}
