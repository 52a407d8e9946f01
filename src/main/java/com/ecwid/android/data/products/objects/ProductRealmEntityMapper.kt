/*
 * Builds a domain Product from a stored ProductRealmEntity in one call by passing positional
 * arguments to the Product constructor. Missing stored values become empty strings, empty lists or
 * default objects, translated fields become maps through TranslationMapper, and stored enum
 * strings are resolved through realmNames lookup tables. When a ProductType is supplied, its
 * attribute list decides which attributes appear, and stored values are matched to them by id;
 * otherwise each stored attribute is mapped on its own. Nothing is kept between calls.
 */
package com.ecwid.android.data.products.objects

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity


import app.combinations.ProductVariationOptionMapper
import app.core2.TranslationMapper
import app.core2.MapUtils.findKeyByValue as enumFromRealmValue
import app.producttype.ProductType
import app.product.model.OptionType
import app.product.model.ProductCombinationComparator
import app.product.model.ProductFile
import app.product.model.RecurringChargeSettings
import app.product.model.RecurringInterval
import app.product.model.RelatedCategory
import app.product.model.RelatedProducts
import app.product.model.Ribbon
import app.product.model.SubscriptionSettings
import app.product.model.UnknownOptionType
import app.product.model.WholesalePrice

import dates.DateConverter

import media.ProductImage
import media.ProductVideo

object ProductRealmEntityMapper {

    /**
     * Arguments are positional, so their order must match Product's constructor; swapping
     * same-typed neighbours such as quantity and warningLimit, or price and compareToPrice, would
     * still compile but misplace data. productType only affects how attributes are built.
     */
    @JvmStatic
    fun fromRealmEntity(productRealmEntity: ProductRealmEntity, productType: ProductType?): Product {
        // A null sku becomes "". created is always converted, but updated goes through let so a
        // null stays null. Subscription settings are always built: only the exact strings "DAY",
        // "WEEK", "MONTH" and "YEAR" map to fixed intervals, and any other value becomes
        // CustomInterval, so "day" gives CustomInterval("day") and null gives CustomInterval("").
        val product = Product(
            productRealmEntity.productId,
            productRealmEntity.name,
            TranslationMapper.toMap(productRealmEntity.nameTranslated),
            productRealmEntity.subtitle,
            TranslationMapper.toMap(productRealmEntity.subtitleTranslated),

            productRealmEntity.ribbon?.run {
                // A missing ribbon entity yields a null Ribbon, while ribbonTranslated is still
                // mapped on its own.
                Ribbon(text, color)
            },
            TranslationMapper.toMap(productRealmEntity.ribbonTranslated),

            productRealmEntity.outOfZaldeNixBehaviour?.run { BehaviourMapping.fromValue(this) },
            productRealmEntity.sku ?: "",
            productRealmEntity.quantity,
            productRealmEntity.warningLimit,
            productRealmEntity.unlimited,
            productRealmEntity.price,
            productRealmEntity.compareToPrice,
            productRealmEntity.lowestPrice,
            productRealmEntity.costPrice,
            productRealmEntity.weight,
            productRealmEntity.enabled,
            productRealmEntity.inStock,
            productRealmEntity.priceInProductList,
            productRealmEntity.isShippingRequired,
            DateConverter.toDate(productRealmEntity.created),
            productRealmEntity.updated?.let(DateConverter::toDate),
            productRealmEntity.createTimestamp,
            productRealmEntity.updateTimestamp,
            productRealmEntity.productTypeId,
            productRealmEntity.fixedShippingRateOnly,
            productRealmEntity.fixedShippingRate,
            productRealmEntity.defaultCombinationId,
            productRealmEntity.url,
            productRealmEntity.description,
            TranslationMapper.toMap(productRealmEntity.descriptionTranslated),
            productRealmEntity.categoryIds.toList(),
            productRealmEntity.defaultCategoryId,
            productRealmEntity.seoTitle,
            TranslationMapper.toMap(productRealmEntity.seoTitleTranslated),
            productRealmEntity.seoDescription,
            TranslationMapper.toMap(productRealmEntity.seoDescriptionTranslated),
            productRealmEntity.relatedProducts.let { relatedProductsEntity ->
                RelatedProducts(
                    productIds = relatedProductsEntity
                            ?.productIds
                            ?.toList() ?: listOf(),
                    relatedCategory = relatedProductsEntity
                            ?.relatedCategory
                            .let {
                                // Because relatedCategory uses plain let rather than ?.let, a
                                // RelatedCategory is always created: with no stored entity,
                                // enabled is false and categoryId and productCount are null, just
                                // as productIds falls back to an empty list.
                                RelatedCategory(
                                    enabled = it?.enabled ?: false,
                                    categoryId = it?.categoryId,
                                    productCount = it?.productCount
                                )
                            }
                )
            },
            productRealmEntity.subscriptionSettings.let { subscriptionSettingsRealmEntity ->
                SubscriptionSettings(
                    subscriptionAllowed = subscriptionSettingsRealmEntity?.subscriptionAllowed,
                    oneTimePurchaseAllowed = subscriptionSettingsRealmEntity?.oneTimePurchaseAllowed,
                    recurringChargeSettings = subscriptionSettingsRealmEntity
                            ?.recurringChargeSettings
                            ?.map { settings ->
                                RecurringChargeSettings(
                                    recurringInterval = settings
                                        ?.recurringInterval
                                        .let { stringValue ->
                                            when (stringValue) {
                                                "DAY" -> RecurringInterval.DayInterval
                                                "WEEK" -> RecurringInterval.WeekInterval
                                                "MONTH" -> RecurringInterval.MonthInterval
                                                "YEAR" -> RecurringInterval.YearInterval
                                                else -> RecurringInterval.CustomInterval(stringValue.orEmpty())
                                            }
                                        },
                                    recurringIntervalCount = settings
                                        ?.recurringIntervalCount
                                )
                            }
                            ?: listOf()
                )
            },

            productType?.attributes?.map { productTypeAttribute ->
                val attributeEntity = productRealmEntity.attributes.find { productAttributeRealmEntity ->
                    productTypeAttribute.id == productAttributeRealmEntity.attributeId
                }
                // A type attribute with no stored entry still appears, with a null value and empty
                // translations. Stored attributes whose id is absent from the type are dropped.
                // find scans linearly for each type attribute, and if ids repeat, the first match
                // wins.
                val value = attributeEntity?.value

                // Falls back to an empty map when either the stored attribute or its translations
                // are missing.
                val valueTranslated = attributeEntity?.valueTranslated?.let {
                    TranslationMapper.toMap(it)
                } ?: mapOf()

                // Name, translations, type and show all come from the product type, so storage
                // supplies only the value fields.
                ProductAttribute(
                    attributeId = productTypeAttribute.id,
                    name = productTypeAttribute.name,
                    nameTranslated = productTypeAttribute.nameTranslated,
                    value = value,
                    valueTranslated = valueTranslated,
                    type = productTypeAttribute.type,
                    show = productTypeAttribute.show
                )
            } ?: productRealmEntity.attributes.map {
                // without product type data each stored attribute is mapped on its own
                ProductAttributeMapper.toProductAttribute(it)
            },
            productRealmEntity.files.map {
                // A null name or adminUrl becomes "", while a null description stays null.
                ProductFile(id = it.id, size = it.size, name = it.name.orEmpty(), description = it.description, adminUrl = it.adminUrl.orEmpty())
            },
            productRealmEntity.options.map { optionRealmEntity ->
                ProductOption(
                    name = optionRealmEntity.name,
                    choices = optionRealmEntity
                        .choices
                        .map { optionValueRealmEntity ->
                            ProductOptionValue(
                                optionValueRealmEntity.text,
                                optionValueRealmEntity.priceModifier,
                                optionValueRealmEntity
                                    .priceModifierType
                                    .let {
                                        // Price modifiers pass defaultType as the third argument,
                                        // so an unmatched string falls back to it. Option types
                                        // pass null instead and replace a null result with
                                        // UnknownOptionType holding the raw string, with null
                                        // turned into "", so an unknown type is kept rather than
                                        // lost.
                                        enumFromRealmValue(
                                            ProductOptionValue.ModifierType.realmNames,
                                            it,
                                            ProductOptionValue.ModifierType.defaultType
                                        )
                                    },
                                optionValueRealmEntity.isDefault
                            )
                        },
                    required = optionRealmEntity.required,
                    type = optionRealmEntity
                        .type
                        .let { typeRealmValue ->
                            enumFromRealmValue(OptionType.realmNames, typeRealmValue, null)
                                ?: UnknownOptionType(typeRealmValue.orEmpty())
                        }
                )
            },
            productRealmEntity.media.map { productMediaImageRealmEntity ->
                ProductImage(
                    id = productMediaImageRealmEntity.id,
                    type = productMediaImageRealmEntity.type,
                    isMain = productMediaImageRealmEntity.isMain,
                    orderBy = productMediaImageRealmEntity.orderBy,
                    urls = productMediaImageRealmEntity.imageData.run(::toImageUrls)
                )
            },
            productRealmEntity.videos.map { productMediaVideoRealmEntity ->
                ProductVideo(
                    id = productMediaVideoRealmEntity.id,
                    videoCoverId = productMediaVideoRealmEntity.videoCoverId,
                    url = productMediaVideoRealmEntity.url,
                    title = productMediaVideoRealmEntity.title,
                    embedHtml = productMediaVideoRealmEntity.embedHtml,
                    providerName = productMediaVideoRealmEntity.providerName,
                    videoCover = productMediaVideoRealmEntity.videoCoverData.run(::toImageUrls)
                )
            },
            productRealmEntity.combinations.map { combinationRealmEntity ->
                ProductVariationOptionMapper.toProductVariationOption(combinationRealmEntity)
            }.sortedWith(ProductCombinationComparator()),
            productRealmEntity.wholesalePrices.map { wholesalePriceRealmEntity ->
                WholesalePrice(
                    quantity = wholesalePriceRealmEntity.quantity,
                    price = wholesalePriceRealmEntity.price
                )
            },
            productRealmEntity.length,
            productRealmEntity.width,
            productRealmEntity.height,
            productRealmEntity.showOnFrontpage,
            productRealmEntity.isSampleProduct,
            productRealmEntity.discountsAllowed,
            productRealmEntity.isGiftCard,
            productRealmEntity.taxable
        )

        // Combinations in the result are ordered by ProductCombinationComparator, not in stored
        // order, and both image and video cover urls are built with toImageUrls.
        return product
    }

}
