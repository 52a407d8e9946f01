/*
 * Maps a line between its domain form and Realm, with its files, options and taxes each held in a
 * child entity list. Copying in fills the scalars, builds search keys for the sku and the name,
 * and creates one child entity per file, option and tax. toObject rebuilds the domain line from
 * these, and deleteCascadeFromRealm removes the children before the line. The private helpers
 * convert options and their price-modifier selections, whose modifier types are stored under their
 * realm names.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.orders.mapping.OptionSelection
import app.orders.mapping.OrderItem
import app.orders.mapping.OrderItemFiles
import app.orders.mapping.OrderItemOption
import app.orders.mapping.OrderItemOptionFiles
import app.orders.mapping.OrderItemOptions
import app.orders.mapping.OrderItemTaxes
import app.orders.model.ProductDimensions
import cascade.deleteCascade
import com.ecwid.android.data.products.objects.ProductOptionValue
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import realmentity.RealmEntity
import search.SearchKeyBuilder
import kotlin.math.roundToLong

/**
 * One stored line of an order or an abandoned cart. Realm builds instances through the
 * no-argument constructor; the OrderItem constructor copies a domain line in, and [toObject]
 * copies it back out. The quantity is stored as a Double.
 */
class OrderItemRealmEntity() : RealmObject, RealmEntity {

    /**
     * id falls back to 0 when the domain line has none. Neither constructor sets orderNumber and
     * toObject does not read it, so it stays 0 unless other code sets it.
     */
    var id: Long = 0
    var orderNumber: Long = 0
    var productId: Long? = null
    var categoryId: Long? = null
    var price: Double? = null
    var productPrice: Double? = null
    var weight: Double? = null
    var sku: String? = null

    @Index
    var skuInsensitive: String? = null
    /**
     * The quantity is held as a Double although the domain quantity is whole. The constructor
     * widens it and toObject rounds it with roundToLong, so 3 goes in as 3.0 and comes back as 3,
     * while a stored 2.5 would come back as 3.
     */
    var quantity: Double? = null
    var shortDescription: String? = null
    var tax: Double? = null
    var shipping: Double? = null
    var quantityInStock: Double? = null
    var name: String? = null

    @Index
    var nameInsensitive: String? = null
    var tangible: Boolean? = null
    var trackQuantity: Boolean? = null
    var fixedShippingRateOnly: Boolean? = null
    var imageUrl: String? = null
    var smallThumbnailUrl: String? = null
    var fixedShippingRate: Double? = null
    var digital: Boolean? = null
    var productAvailable: Boolean? = null
    var couponApplied: Boolean? = null
    var subscriptionId: Long? = null
    /**
     * The child lists start empty, and the constructor only appends to them, once per file, option
     * and tax, in the domain line's order.
     */
    var files: RealmList<OrderItemFileRealmEntity> = realmListOf()
    var options: RealmList<OrderItemOptionRealmEntity> = realmListOf()
    var taxes: RealmList<OrderItemTaxRealmEntity> = realmListOf()
    var length: Double? = null
    var width: Double? = null
    var height: Double? = null
    var isShippingRequired: Boolean? = null
    var discountsAllowed: Boolean? = null
    var isGiftCard: Boolean? = null
    var taxable: Boolean? = null
    var isPreOrder: Boolean? = null

    constructor(item: OrderItem) : this() {
        id = item.id ?: 0
        productId = item.productId
        categoryId = item.categoryId
        price = item.price
        productPrice = item.productPrice
        weight = item.weight
        sku = item.sku
        skuInsensitive = item.sku?.let(SearchKeyBuilder::build)
        quantity = item.quantity?.toDouble()
        shortDescription = item.shortDescription
        tax = item.tax
        shipping = item.shipping
        quantityInStock = item.quantityInStock
        name = item.name
        nameInsensitive = item.name?.let(SearchKeyBuilder::build)
        tangible = item.tangible
        trackQuantity = item.trackQuantity
        fixedShippingRateOnly = item.fixedShippingRateOnly
        imageUrl = item.imageUrl
        smallThumbnailUrl = item.smallThumbnailUrl
        fixedShippingRate = item.fixedShippingRate
        digital = item.digital
        productAvailable = item.productAvailable
        couponApplied = item.couponApplied
        subscriptionId = item.subscriptionId
        item.files.items.forEach { files.add(OrderItemFileRealmEntity(it)) }
        item.options.items.forEach { options.add(optionEntity(it)) }
        item.taxes.items.forEach { taxes.add(OrderItemTaxRealmEntity(it)) }
        // A line without dimensions leaves all three values null. toObject always builds a
        // ProductDimensions, so such a line comes back with a dimensions object holding three
        // nulls rather than with null.
        length = item.productDimensions?.length
        width = item.productDimensions?.width
        height = item.productDimensions?.height
        isShippingRequired = item.isShippingRequired
        discountsAllowed = item.discountsAllowed
        isGiftCard = item.giftCard
        taxable = item.taxable
        isPreOrder = item.isPreorder
    }

    /** The line's weight times its quantity; a missing value counts as 0. */
    val totalWeight: Double
        get() = (weight ?: 0.0) * (quantity ?: 0.0)

    // The names under which OrderItemMapper reads the fields above.
    val localId: Long get() = id
    val priceWithoutOptions: Double? get() = productPrice
    val translateName: String? get() = shortDescription
    val shippingPrice: Double? get() = shipping
    val requireShipping: Boolean? get() = isShippingRequired
    val productName: String? get() = name
    val tracksInventory: Boolean? get() = trackQuantity
    val thumbnailUrl: String? get() = imageUrl
    val isDigitalDelivery: Boolean? get() = digital
    val productIsAvailable: Boolean? get() = productAvailable
    val discountAllowed: Boolean? get() = discountsAllowed
    val isTaxable: Boolean? get() = taxable
    val preOrder: Boolean? get() = isPreOrder

    /**
     * Builds a fresh OrderItem from the stored values. The search keys and orderNumber are not
     * part of it, and the file, option and tax lists come back wrapped even when they are empty.
     */
    fun toObject(): OrderItem = OrderItem(
        id = id,
        productId = productId,
        categoryId = categoryId,
        price = price,
        productPrice = productPrice,
        weight = weight,
        sku = sku,
        quantity = quantity?.roundToLong(),
        shortDescription = shortDescription,
        tax = tax,
        shipping = shipping,
        quantityInStock = quantityInStock,
        name = name,
        tangible = tangible,
        trackQuantity = trackQuantity,
        fixedShippingRateOnly = fixedShippingRateOnly,
        imageUrl = imageUrl,
        smallThumbnailUrl = smallThumbnailUrl,
        fixedShippingRate = fixedShippingRate,
        digital = digital,
        productAvailable = productAvailable,
        couponApplied = couponApplied,
        subscriptionId = subscriptionId,
        files = OrderItemFiles(files.map { it.toObject() }),
        options = OrderItemOptions(options.map { it.toOrderItemOption() }),
        taxes = OrderItemTaxes(taxes.map { it.toObject() }),
        productDimensions = ProductDimensions(length, width, height),
        isShippingRequired = isShippingRequired,
        discountsAllowed = discountsAllowed,
        giftCard = isGiftCard,
        taxable = taxable,
        isPreorder = isPreOrder,
    )

    // Deletes the files, options and taxes first, then the line itself.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // The child lists are read before realm.delete(this), because a deleted Realm object's
        // properties can no longer be read. Options go through their own deleteCascadeFromRealm
        // instead of deleteCascade, so each option decides what is removed along with it.
        deleteCascade(realm, files)
        options.forEach { it.deleteCascadeFromRealm(realm) }
        deleteCascade(realm, taxes)
        realm.delete(this)
    }

    private companion object {

        /**
         * Builds the stored form of one option: name, type and value are copied and the name gets
         * a search key. Null files, values or selections just leave those lists empty.
         */
        fun optionEntity(option: OrderItemOption) = OrderItemOptionRealmEntity().apply {
            name = option.name
            type = option.type
            value = option.value
            nameInsensitive = option.name?.let(SearchKeyBuilder::build)
            option.files?.items?.forEach { files.add(OrderItemOptionFileRealmEntity(it)) }
            option.values?.let { values.addAll(it) }
            option.selections?.forEach { selection ->
                selections.add(OrderItemOptionSelectionRealmEntity().apply {
                    // A selection with no title is stored as an empty string, and one with no
                    // price modifier as 0.0.
                    selectionTitle = selection.value.orEmpty()
                    selectionModifier = selection.priceModifier ?: 0.0
                    // The modifier type, or defaultType when it is missing, is stored under its
                    // realm name; getValue throws NoSuchElementException for a type with no entry
                    // in realmNames.
                    selectionModifierType = ProductOptionValue.ModifierType.realmNames.getValue(
                        selection.priceModifierType ?: ProductOptionValue.ModifierType.defaultType
                    )
                })
            }
        }

        /**
         * Reverses optionEntity: files, values and selections always come back as lists, empty
         * where nothing was stored.
         */
        fun OrderItemOptionRealmEntity.toOrderItemOption() = OrderItemOption(
            name = name,
            value = value,
            type = type,
            files = OrderItemOptionFiles(files.map { it.toObject() }),
            values = values.toList(),
            selections = selections.map {
                // The stored name is looked up among the values of realmNames to find its type. A
                // name with no match falls back to defaultType, so an unknown name never throws on
                // the way out, unlike on the way in.
                OptionSelection(
                    it.selectionTitle,
                    it.selectionModifier,
                    ProductOptionValue.ModifierType.realmNames.entries
                        .firstOrNull { entry -> entry.value == it.selectionModifierType }?.key
                        ?: ProductOptionValue.ModifierType.defaultType
                )
            },
        )
    }
}
