package com.ecwid.android.data.products.api.network.objects

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.data.products.objects.images.ImageReference
import app.combinations.ProductVariation
import app.combinations.ProductVariationOption
import app.zaldenix.fromLabel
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
import nj.ImageUrls
import nj.ProductImage
import nj.ProductVideo
import app.core2.MapUtils
import app.core2.toTranslationMap
import vb0.Color2
import java.util.Date

/**
 * Converts the all-nullable response into a Product. Missing ids, counts and prices become 0,
 * strings become "", and most flags become false. allowDiscounts and isTaxable default to true
 * instead, and a missing created date becomes the current time. A ribbon is kept only when its
 * text is non-blank and its color parses as RGBA; it is then stored as an ARGB int. A related
 * categoryId of 0 is treated as absent.
 */
fun ProductsResponse.ProductResponse.toProduct(): Product = Product(
    id = id ?: 0L,
    name = name ?: "",
    translatedNames = nameTranslated.toTranslationMap(),
    subtitle = subtitle,
    translatedSubtitles = subtitleTranslated.toTranslationMap(),
    ribbon = ribbon?.let { ribbonResponse ->
        ribbonResponse.text?.takeIf { it.isNotBlank() }?.let { ribbonText ->
            Color2.fromRgb(ribbonResponse.color, Color2.ColorFormat.RGBA)
                ?.toColorInt(Color2.ColorFormat.ARGB)?.let { argbColor ->
                    Ribbon(text = ribbonText, color = argbColor)
                }
        }
    },
    translatedRibbons = ribbonTranslated.toTranslationMap(),
    zaldeNixBehaviour = outOfZaldeNixBehaviour?.fromLabel(),
    sku = sku ?: "",
    stock = quantity ?: 0L,
    warningLimit = warningLimit,
    unlimitedStock = unlimited ?: false,
    price = price ?: 0.0,
    oldPrice = compareToPrice,
    lowestPrice = lowestPrice,
    costPrice = costPrice,
    weight = weight,
    enabled = enabled ?: false,
    inStock = inStock ?: false,
    priceInProductList = priceInProductList,
    isShippingRequired = isShippingRequired ?: false,
    created = created ?: Date(),
    updated = updated,
    createTimestamp = createTimestamp ?: 0L,
    updateTimestamp = updateTimestamp ?: 0L,
    productClassId = productClassId ?: 0L,
    fixedShippingRateOnly = fixedShippingRateOnly ?: false,
    fixedShippingRate = fixedShippingRate ?: 0.0,
    defaultCombinationId = defaultCombinationId,
    url = url,
    description = description?.value ?: "",
    translatedDescriptions = descriptionTranslated?.mapValues { it.value?.value }.toTranslationMap(),
    categoryIds = categoryIds ?: emptyList(),
    defaultCategoryId = defaultCategoryId,
    seoTitle = seoTitle,
    translatedSeoTitles = seoTitleTranslated.toTranslationMap(),
    seoDescription = seoDescription?.value ?: "",
    translatedSeoDescriptions = seoDescriptionTranslated?.mapValues { it.value?.value }.toTranslationMap(),
    relatedProducts = RelatedProducts(
        productIds = relatedProducts?.productIds ?: emptyList(),
        relatedCategory = RelatedCategory(
            enabled = relatedProducts?.relatedCategory?.enabled ?: false,
            categoryId = relatedProducts?.relatedCategory?.categoryId.takeIf { it != 0L },
            productCount = relatedProducts?.relatedCategory?.productCount,
        ),
    ),
    subscriptionSettings = SubscriptionSettings(
        subscriptionAllowed = subscriptionSettings?.subscriptionAllowed,
        oneTimePurchaseAllowed = subscriptionSettings?.oneTimePurchaseAllowed,
        recurringChargeSettings = (subscriptionSettings?.recurringChargeSettings
            ?.map { chargeSettings ->
                val rawInterval = chargeSettings.recurringInterval

                // Interval names must match exactly, case included. Any other value is kept in
                // CustomInterval rather than dropped.
                RecurringChargeSettings(
                    recurringInterval = when (rawInterval) {
                        "DAY" -> RecurringInterval.DayInterval
                        "WEEK" -> RecurringInterval.WeekInterval
                        "MONTH" -> RecurringInterval.MonthInterval
                        "YEAR" -> RecurringInterval.YearInterval
                        else -> RecurringInterval.CustomInterval(rawInterval)
                    },
                    recurringIntervalCount = chargeSettings.recurringIntervalCount,
                )
            }) ?: emptyList()),
    attributes = attributes?.map { it.toAttribute() } ?: emptyList(),
    files = files
        ?.mapNotNull {
            // Null entries are dropped here, so the result can be shorter than the input. Images
            // and videos instead keep one entry per input item.
            it?.let {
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
        // An option type not found in jsonNames becomes UnknownOptionType with the raw string, or
        // "" when null. A choice is marked default only when required is explicitly false and its
        // zero-based index equals defaultChoice. For example, defaultChoice 1 marks the second
        // choice; required null marks none. An unrecognised modifier type falls back to
        // ModifierType.defaultType.
        ProductOption(
            title = it.name ?: "",
            type = MapUtils.findKeyByValue(ProductOptionType.jsonNames, it.type, null)
                ?: UnknownOptionType(it.type ?: ""),
            choices = it.choices?.mapIndexed { index, choice ->
                ProductOptionValue(
                    value = choice.text ?: "",
                    priceModifier = choice.priceModifier ?: 0.0,
                    priceModifierType = MapUtils.findKeyByValue(
                        jsonNames = ProductOptionValue.ModifierType.jsonNames,
                        targetValue = choice.priceModifierType,
                        default = ProductOptionValue.ModifierType.defaultType,
                    ),
                    isDefault = it.required == false && it.defaultChoice?.toInt() == index,
                )
            } ?: emptyList(),
            required = it.required ?: false,
        )
    } ?: emptyList(),
    images = media?.images?.map {
        // A null image entry still yields a ProductImage with id "", type "IMAGE", isMain false
        // and position 0. The preview URL falls back to the 400px URL when the 160px one is
        // missing.
        ProductImage(
            id = it?.id ?: "",
            type = it?.type ?: "IMAGE",
            isMain = it?.isMain ?: false,
            position = it?.orderBy ?: 0,
            imageSource = ImageUrls(
                preview = it?.image160pxUrl ?: it?.image400pxUrl,
                big = it?.image400pxUrl,
                max = it?.image800pxUrl,
                huge = it?.image1500pxUrl,
                original = it?.imageOriginalUrl,
            ),
        )
    } ?: emptyList(),
    videos = media?.videos
        ?.map {
            // A null video entry yields a ProductVideo whose fields are all null.
            ProductVideo(
                id = it?.id,
                coverId = it?.videoCoverId,
                url = it?.url,
                title = it?.title,
                embedHtml = it?.embedHtml,
                providerName = it?.providerName,
                imageSource = ImageUrls(
                    preview = it?.image160pxUrl ?: it?.image400pxUrl,
                    big = it?.image400pxUrl,
                    max = it?.image800pxUrl,
                    huge = it?.image1500pxUrl,
                    original = it?.imageOriginalUrl,
                ),
            )
        }
        ?: emptyList(),
    combinations = combinations?.map {
        // Stock, price, unlimitedStock and shipping fields stay nullable here, unlike the
        // product-level fields, which get defaults. A missing combinationNumber becomes 0.
        ProductVariation(
            id = it.id ?: 0L,
            image = ImageReference(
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
                    title = option.name ?: "",
                    value = option.value ?: "",
                )
            } ?: emptyList(),
            stock = it.quantity,
            warningLimit = it.warningLimit,
            unlimitedStock = it.unlimited,
            price = it.price,
            wholesalePrices = it.wholesalePrices?.map {
                // A missing tier quantity becomes 0; the price is passed through unchanged,
                // including null.
                WholesalePrice(quantity = it.quantity ?: 0L, price = it.price)
            } ?: emptyList(),
            weight = it.weight,
            isShippingRequired = it.isShippingRequired,
            productNumber = it.combinationNumber ?: 0L,
            attributes = it.attributes?.map { it.toAttribute() } ?: emptyList(),
            oldPrice = it.compareToPrice,
            lowestPrice = it.lowestPrice,
            costPrice = it.costPrice,
            zaldeNixBehaviour = it.outOfZaldeNixBehaviour?.fromLabel(),
        )
    } ?: emptyList(),
    wholesalePrices = wholesalePrices?.map {
        // Same defaults as the combination tiers: quantity 0 when missing, price unchanged.
        WholesalePrice(quantity = it.quantity ?: 0L, price = it.price)
    } ?: emptyList(),
    // Flatten dimensions
    dimensionsLength = dimensions?.length,
    dimensionsWidth = dimensions?.width,
    dimensionsHeight = dimensions?.height,
    showOnFrontPage = showOnFrontpage,
    isSampleProduct = isSampleProduct ?: false,
    allowDiscounts = discountsAllowed ?: true,
    isGiftCard = isGiftCard ?: false,
    isTaxable = tax?.taxable ?: true,
)

/**
 * A missing id becomes 0 and a missing name "". The response's show field is mapped to visibility,
 * and value and type stay nullable.
 */
fun ProductsResponse.ProductAttribute.toAttribute(): ProductAttribute =
    ProductAttribute(
        id = id ?: 0L,
        name = name ?: "",
        translatedNames = nameTranslated.toTranslationMap(),
        value = value,
        translatedValues = valueTranslated.toTranslationMap(),
        type = type,
        visibility = show,
    )
