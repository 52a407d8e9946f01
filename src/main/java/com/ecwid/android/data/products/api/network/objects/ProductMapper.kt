/*
 * Converts a network product response into the domain Product model. Missing scalars become
 * defaults such as 0, empty strings, false, empty lists or the current Date. Nested pieces are
 * rebuilt in place: ribbon, related products, subscription charges, files, options, images,
 * videos, combinations and wholesale tiers. Attributes at both product and combination level go
 * through the shared toAttribute extension, so changing it affects both. Both functions are
 * stateless extensions, so call order does not matter.
 */
package com.ecwid.android.data.products.api.network.objects

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.data.products.objects.images.ImageReference
import app.combinations.ProductVariation
import app.combinations.ProductVariationOption
import app.zaldenix.toPreorderMode as fromLabel
import app.product.model.ProductFile
import app.product.model.ProductOptionType
import app.product.model.RecurringChargeSettings
import app.product.model.RecurringInterval
import app.product.model.RelatedCategory
import app.product.model.RelatedProducts
import app.product.model.Ribbon
import app.product.model.SubscriptionSettings
import app.product.model.UnknownOptionType
import app.product.model.WholesalePrice
import media.ProductImage
import media.ProductImage.ImageUrls
import media.ProductVideo
import app.core2.MapUtils
import app.core2.toTranslationMap
import app.color.Color2
import java.util.Date

/**
 * A Ribbon is built only when its text is non-blank and Color2 yields an ARGB int; a blank text or
 * an unconvertible color leaves type null. createdAt falls back to Date(), the moment of mapping,
 * so mapping the same response twice can give different values. A related categoryId of 0 becomes
 * null. Most booleans default to false, but featured (from discountsAllowed) and giftCard (from
 * tax?.taxable) default to true.
 */
fun ProductsResponse.ProductResponse.toProduct(): Product = Product(
    productId = id ?: 0L,
    name = name ?: "",
    nameTranslated = nameTranslated.toTranslationMap(),
    sku = subtitle,
    descriptionTranslated = subtitleTranslated.toTranslationMap(),
    type = ribbon?.let { ribbonResponse ->
        ribbonResponse.text?.takeIf { it.isNotBlank() }?.let { ribbonText ->
            Color2.fromRgb(ribbonResponse.color, Color2.ColorFormat.RGBA)
                ?.toColorInt(Color2.ColorFormat.ARGB)?.let { argbColor ->
                    Ribbon(text = ribbonText, colorValue = argbColor)
                }
        }
    },
    summaryTranslated = ribbonTranslated.toTranslationMap(),
    preorderMode = outOfZaldeNixBehaviour?.fromLabel(),
    description = sku ?: "",
    quantity = quantity ?: 0L,
    maxQuantity = warningLimit,
    available = unlimited ?: false,
    price = price ?: 0.0,
    listPrice = compareToPrice,
    salePrice = lowestPrice,
    wholesalePrice = costPrice,
    weight = weight,
    taxable = enabled ?: false,
    requiresShipping = inStock ?: false,
    discount = priceInProductList,
    visible = isShippingRequired ?: false,
    createdAt = created ?: Date(),
    updatedAt = updated,
    sortOrder = createTimestamp ?: 0L,
    position = updateTimestamp ?: 0L,
    categoryId = productClassId ?: 0L,
    isNew = fixedShippingRateOnly ?: false,
    rating = fixedShippingRate ?: 0.0,
    brandId = defaultCombinationId,
    imageUrl = url,
    thumbnailUrl = description?.value ?: "",
    attributeValues = descriptionTranslated?.mapValues { it.value?.value }.toTranslationMap(),
    categoryIds = categoryIds ?: emptyList(),
    parentId = defaultCategoryId,
    gtin = seoTitle,
    attributeNames = seoTitleTranslated.toTranslationMap(),
    slug = seoDescription?.value ?: "",
    slugTranslated = seoDescriptionTranslated?.mapValues { it.value?.value }.toTranslationMap(),
    priceData = RelatedProducts(
        productIds = relatedProducts?.productIds ?: emptyList(),
        relatedCategory = RelatedCategory(
            enabled = relatedProducts?.relatedCategory?.enabled ?: false,
            categoryId = relatedProducts?.relatedCategory?.categoryId.takeIf { it != 0L },
            productCount = relatedProducts?.relatedCategory?.productCount,
        ),
    ),
    stockData = SubscriptionSettings(
        subscriptionAllowed = subscriptionSettings?.subscriptionAllowed,
        oneTimePurchaseAllowed = subscriptionSettings?.oneTimePurchaseAllowed,
        recurringChargeSettings = (subscriptionSettings?.recurringChargeSettings
            ?.map { chargeSettings ->
                val rawInterval = chargeSettings.recurringInterval

                // Interval strings must match exactly and in upper case: "MONTH" maps to
                // MonthInterval, while "month" or "MONTHLY" becomes CustomInterval holding the raw
                // text. A null interval becomes CustomInterval(""). Null settings or a null charge
                // list give an empty list.
                RecurringChargeSettings(
                    recurringInterval = when (rawInterval) {
                        "DAY" -> RecurringInterval.DayInterval
                        "WEEK" -> RecurringInterval.WeekInterval
                        "MONTH" -> RecurringInterval.MonthInterval
                        "YEAR" -> RecurringInterval.YearInterval
                        else -> RecurringInterval.CustomInterval(rawInterval.orEmpty())
                    },
                    recurringIntervalCount = chargeSettings.recurringIntervalCount,
                )
            }) ?: emptyList()),
    attributes = attributes?.map { it.toAttribute() } ?: emptyList(),
    images = files
        ?.mapNotNull {
            // The files list may hold null entries, which mapNotNull drops, unlike images and
            // videos below.
            it?.let {
                // Files with a missing id all get 0L, so several entries can share that id.
                ProductFile(
                    id = it.id ?: 0L,
                    size = it.size ?: 0L,
                    name = it.name ?: "",
                    description = it.description,
                    adminUrl = it.adminUrl ?: "",
                )
            }
        }
        ?: emptyList(),
    options = options?.map {
        // The type is looked up in ProductOptionType.jsonNames. A null result becomes
        // UnknownOptionType with the raw string, or "" when that is missing. A choice is the
        // default only when required is explicitly false and its index equals defaultChoice. For
        // example, required=false with defaultChoice=1 marks only the second choice. If required
        // is null, no choice is marked, even though the option's required field still becomes
        // false.
        ProductOption(
            name = it.name ?: "",
            type = MapUtils.findKeyByValue(ProductOptionType.jsonNames, it.type, null)
                ?: UnknownOptionType(it.type ?: ""),
            choices = it.choices?.mapIndexed { index, choice ->
                ProductOptionValue(
                    text = choice.text ?: "",
                    priceModifier = choice.priceModifier ?: 0.0,
                    priceModifierType = MapUtils.findKeyByValue(
                        ProductOptionValue.ModifierType.jsonNames,
                        choice.priceModifierType,
                        ProductOptionValue.ModifierType.defaultType,
                    ),
                    isDefault = it.required == false && it.defaultChoice?.toInt() == index,
                )
            } ?: emptyList(),
            required = it.required ?: false,
        )
    } ?: emptyList(),
    productImages = media?.images?.map {
        // A null image entry is not dropped; it becomes a ProductImage with id "", type "IMAGE"
        // and all URLs null. The thumbnail falls back to the 400px URL when the 160px one is
        // absent.
        ProductImage(
            id = it?.id ?: "",
            type = it?.type ?: "IMAGE",
            isMain = it?.isMain ?: false,
            orderBy = it?.orderBy ?: 0,
            urls = ImageUrls(
                thumbnail = it?.image160pxUrl ?: it?.image400pxUrl,
                small = it?.image400pxUrl,
                medium = it?.image800pxUrl,
                large = it?.image1500pxUrl,
                original = it?.imageOriginalUrl,
            ),
        )
    } ?: emptyList(),
    combinations = media?.videos
        ?.map {
            // As with images, a null video entry still produces a ProductVideo, with every field
            // null. The cover URLs use the same 160px-then-400px thumbnail fallback.
            ProductVideo(
                id = it?.id,
                videoCoverId = it?.videoCoverId,
                url = it?.url,
                title = it?.title,
                embedHtml = it?.embedHtml,
                providerName = it?.providerName,
                videoCover = ImageUrls(
                    thumbnail = it?.image160pxUrl ?: it?.image400pxUrl,
                    small = it?.image400pxUrl,
                    medium = it?.image800pxUrl,
                    large = it?.image1500pxUrl,
                    original = it?.imageOriginalUrl,
                ),
            )
        }
        ?: emptyList(),
    reviews = combinations?.map {
        // Each combination becomes a ProductVariation stored in reviews. Its id and
        // combinationNumber default to 0L, and its stock and price fields pass through with their
        // nulls preserved. The nested lambdas below shadow it, so inside them it refers to the
        // wholesale entry or attribute, not the combination.
        ProductVariation(
            variationId = it.id ?: 0L,
            variationImage = ImageReference(
                smallThumbnailUrl = it.smallThumbnailUrl,
                thumbnailUrl = it.thumbnailUrl,
                hdThumbnailUrl = it.hdThumbnailUrl,
                imageUrl = it.imageUrl,
                originalImageUrl = it.originalImageUrl,
                null,
                true,
            ),
            sku = it.sku,
            options = it.options?.map { option ->
                ProductVariationOption(
                    name = option.name ?: "",
                    value = option.value ?: "",
                )
            } ?: emptyList(),
            quantity = it.quantity,
            warningLimit = it.warningLimit,
            unlimited = it.unlimited,
            price = it.price,
            wholesalePrices = it.wholesalePrices?.map {
                // A missing tier quantity becomes 0L, while the price stays nullable. This
                // conversion is repeated for the product-level tiers below, so keep the two copies
                // in step.
                WholesalePrice(quantity = it.quantity ?: 0L, price = it.price)
            } ?: emptyList(),
            weight = it.weight,
            isShippingRequired = it.isShippingRequired,
            orderInList = it.combinationNumber ?: 0L,
            attributes = it.attributes?.map { it.toAttribute() } ?: emptyList(),
            compareToPrice = it.compareToPrice,
            lowestPrice = it.lowestPrice,
            costPrice = it.costPrice,
            outOfStockBehaviour = it.outOfZaldeNixBehaviour?.fromLabel(),
        )
    } ?: emptyList(),
    mediaItems = wholesalePrices?.map {
        // Product-level wholesale tiers are stored in mediaItems, using the same conversion as
        // combination tiers.
        WholesalePrice(quantity = it.quantity ?: 0L, price = it.price)
    } ?: emptyList(),
    // Flatten dimensions
    averageRating = dimensions?.length,
    ratingCount = dimensions?.width,
    reviewScore = dimensions?.height,
    vendorId = showOnFrontpage,
    published = isSampleProduct ?: false,
    featured = discountsAllowed ?: true,
    archived = isGiftCard ?: false,
    giftCard = tax?.taxable ?: true,
)

/**
 * Only id and name get defaults (0L and ""). value, type and show pass through unchanged, null
 * included. Translations go through toTranslationMap like the product's own name.
 */
fun ProductsResponse.ProductAttribute.toAttribute(): ProductAttribute =
    ProductAttribute(
        attributeId = id ?: 0L,
        name = name ?: "",
        nameTranslated = nameTranslated.toTranslationMap(),
        value = value,
        valueTranslated = valueTranslated.toTranslationMap(),
        type = type,
        show = show,
    )
