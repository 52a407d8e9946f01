/*
 * Copies a stored cart entity field by field into the app's cart model; toCart and fromEntity both
 * hand on to from, so a change there reaches every caller. Scalar fields pass through unchanged,
 * the dates go through DateConverter, and the two maps are decoded from their joined strings. Each
 * nested entity is rebuilt into its model type only when present. The lists are mapped element by
 * element, keeping their order.
 */
package app.prilera

import app.core2.KeyValueCodec
import app.orders.mapping.OrderItemMapper
import app.orders.model.CreditCardStatus
import app.orders.model.CustomSurcharge
import app.orders.model.DiscountInfo
import app.orders.model.HandlingFeeInfo
import app.orders.model.ShippingOption
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import com.ecwid.android.data.orders.objects.PersonInfoMapper
import coupons.CouponSelectionListener
import dates.DateConverter
import ordermodel.DiscountInfoList
import orderitems.OrderItemList

/**
 * Reads a stored abandoned cart back into a [AbandonedCart], the way OrderMapper reads a stored order: absent nested
 * objects become null, the items and discounts keep their stored order and are empty rather than null.
 */
object AbandonedCartMapper {

    /**
     * The entity's item, discount and surcharge collections are read without null checks, so each
     * must be present, though it may be empty. The nested objects are optional, and each maps to
     * null when absent. A missing recovery email timestamp becomes an empty string, so that field
     * is never null. The update date stays null when it is missing. The map casts are unchecked:
     * the decoded maps are taken as string-to-string maps without their entries being checked.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun from(entity: AbandonedOrderRealmEntity): AbandonedCart = AbandonedCart(
        cartId = entity.cartId,
        subtotal = entity.subtotal,
        total = entity.total,
        totalWithoutTax = entity.totalWithoutTax,
        email = entity.email,
        paymentMethod = entity.paymentMethod,
        paymentModule = entity.paymentModule,
        tax = entity.tax,
        customerTaxExempt = entity.customerTaxExempt,
        customerTaxId = entity.customerTaxId,
        customerTaxIdValid = entity.customerTaxIdValid,
        reversedTaxApplied = entity.reversedTaxApplied,
        ipAddress = entity.ipAddress,
        refererUrl = entity.refererUrl,
        orderComments = entity.orderComments,
        couponDiscount = entity.couponDiscount,
        volumeDiscount = entity.volumeDiscount,
        discount = entity.discount,
        membershipBasedDiscount = entity.membershipBasedDiscount,
        totalAndMembershipBasedDiscount = entity.totalAndMembershipBasedDiscount,
        customerId = entity.customerId,
        hidden = entity.hidden,
        usdTotal = entity.usdTotal,
        globalReferer = entity.globalReferer,
        date = DateConverter.toDate(entity.createDate),
        updateDate = entity.updateDate?.let { DateConverter.toDate(it) },
        createTimestamp = entity.createTimestamp,
        updateTimestamp = entity.updateTimestamp,
        customerGroupId = entity.customerGroupId,
        customerGroup = entity.customerGroup,
        // Both maps are stored joined into one string; see AbandonedOrderImporter.
        paymentParams = KeyValueCodec.parseMap(entity.paymentParams) as Map<String, String>,
        additionalInfo = KeyValueCodec.parseMap(entity.additionalInfo) as Map<String, String>,
        trackingNumber = entity.trackingNumber,
        externalTransactionId = entity.externalTransactionId,
        affiliateId = entity.affiliateId,
        creditCardStatus = entity.creditCardStatus?.let { CreditCardStatus(it.avsMessage, it.cvvMessage) },
        paymentMessage = entity.paymentMessage,
        recoveredOrderId = entity.recoveredOrderId,
        recoveredPublicUid = entity.recoveredPublicUid,
        recoveryEmailSentTimestamp = entity.recoveryEmailSentTimestamp ?: "",
        privateAdminNotes = entity.privateAdminNotes,
        items = OrderItemList(entity.items.map { OrderItemMapper.toDomain(it) }),
        discountInfo = DiscountInfoList(
            entity.discountInfo.map { DiscountInfo(it.value, it.type, it.base, it.orderTotal, it.description) },
        ),
        discountCoupon = entity.couponDescription?.let { CouponSelectionListener.toDiscountCoupon(it) },
        billingPerson = entity.billingPerson?.let { PersonInfoMapper.toPersonInfo(it) },
        shippingPerson = entity.shippingPerson?.let { PersonInfoMapper.toPersonInfo(it) },
        shippingOption = entity.shippingOption?.let {
            // Positional, in ShippingOption's order, as OrderMapper passes them.
            ShippingOption(
                it.shippingMethodName,
                it.shippingRate,
                it.estimatedTransitTime,
                it.shippingCarrierName,
                it.isPickup,
                it.pickupInstruction,
                it.fulfillmentType,
            )
        },
        handlingFee = entity.handlingFeeInfo?.let { HandlingFeeInfo(it.name, it.value, it.description) },
        customSurcharges = entity.customSurcharges.map {
            // Positional, in CustomSurcharge's parameter order. Unlike the single nested objects,
            // the surcharge list is mapped without a null check, so an empty stored list gives an
            // empty list, never null.
            CustomSurcharge(it.id, it.value, it.type, it.total, it.description, it.descriptionTranslated, it.isTaxable)
        },
        acceptMarketing = entity.acceptMarketing,
    )

    /** [from], under the name that the cart storage reads with. */
    @JvmStatic
    fun toCart(entity: AbandonedOrderRealmEntity): AbandonedCart = from(entity)

    /**
     * Gives the same result as from and toCart, for callers that read through this name.
     */
    @JvmStatic
    fun fromEntity(entity: AbandonedOrderRealmEntity): AbandonedCart = from(entity)
}
