/*
 * Holds one order's persisted state as plain mutable fields, using Realm Kotlin's RealmInstant and
 * RealmList types and nested entities for person, payment, shipping, tax and vendor data. Each
 * scalar starts at 0, 0.0, -1, -1.0 or null, and each collection starts as an empty realm list, so
 * a new instance reads as unset without null checks on lists. The functions only read or write a
 * single field each, compute nothing and need no call order.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import jm0.g_2
import storage.RealmEntity

/**
 * Every property is a public var except the two private backing strings, so any holder of the
 * instance can change order state directly.
 */
class OrderRealmEntity : g_2, RealmEntity {

    /**
     * Reads realm_id rather than a separate creation field, so assigning realm_id changes the
     * reported create date, and both are null until it is set.
     */
    fun getCreateDate(): RealmInstant? {
        return this.realm_id
    }

    var realm_id: RealmInstant? = null

    var personInfo: PersonInfoRealmEntity? = null

    var billingPerson: PersonInfoRealmEntity? = null

    /**
     * The plain, usd and customer variants of each amount are stored independently and nothing
     * here derives one from another, so a writer must set each one it needs.
     */
    var usdTotal: Double = 0.0

    var total: Double = 0.0

    var subtotal: Double = 0.0

    var discountedSubtotal: Double = 0.0

    var usdSubtotal: Double = 0.0

    var usdDiscountedSubtotal: Double = 0.0

    var customerSubtotal: Double = 0.0

    var customerDiscountedSubtotal: Double = 0.0

    var shippingCost: Double = 0.0

    var usdShippingCost: Double = 0.0

    var customerShippingCost: Double = 0.0

    /**
     * Taxes, discountedTaxes and tips share the TaxesRealmEntity element type; each starts as an
     * empty list from realmListOf, so callers can add elements without a null check.
     */
    var taxes: RealmList<TaxesRealmEntity> = realmListOf()

    var discountedTaxes: RealmList<TaxesRealmEntity> = realmListOf()

    var discount: RealmList<OrderDiscountRealmEntity> = realmListOf()

    var totalAndMembershipBasedDiscount: Double = 0.0

    var membershipBasedDiscount: Double = 0.0

    /**
     * Starts at -1 rather than 0, so a read before assignment yields -1.
     */
    var customerId: Int = -1

    var memberId: String? = null

    var password: String? = null

    var displayedTaxTotal: Double = 0.0

    var totalTax: Double = 0.0

    var displayedSubtotal: Double = 0.0

    var itemsTotalAfterDiscount: Double = 0.0

    var giftCardRedeemed: Double = 0.0

    var giftCardRedeemedInPrimary: Double = 0.0

    var giftCardDoubleSpending: Boolean? = null

    var shippingRate: OrderShippingRateRealmEntity? = null

    var trackingNumber: String? = null

    var trackingCarrier: String? = null

    var trackingPickupIdentifier: String? = null

    var trackingUrl: String? = null

    var fulfillmentStatus: String? = null

    var externalTransactionId: String? = null

    var externalTransactionUrl: String? = null

    var customerNote: String? = null

    var membershipName: String? = null

    /**
     * Like customerId, this starts at -1, so an order whose number was never assigned reads as -1,
     * not 0.
     */
    var orderNumber: Int = -1

    var invoiceNumber: String? = null

    var dateClosed: RealmInstant? = null

    var itemsDueForPickupOverride: ByteArray? = null

    var updateDate: RealmInstant? = null

    /**
     * Starts at 0, while sentToIntegratorTimestamp starts at -1, so an unset value differs between
     * the two timestamps.
     */
    var updateTimestamp: Long = 0

    var items: RealmList<OrderItemRealmEntity> = realmListOf()

    var vendorOrders:  RealmList<VendorOrderDetailsRealmEntity> = realmListOf()

    /**
     * Same element type as items but a separate list: adding an element to one leaves the other
     * unchanged.
     */
    var items_recieved: RealmList<OrderItemRealmEntity> = realmListOf()

    var pickupDescription: String? = null

    var payments: RealmList<OrderPaymentRealmEntity> = realmListOf()

    var payment: OrderPaymentRealmEntity? = null

    var tag: String? = null

    var couponCode: String? = null

    var vendorDiscounts: RealmList<OrderVendorDiscountRealmEntity> = realmListOf()

    var gateway_captureCalled: Boolean? = null

    private var _membershipReferrer: String? = null

    /**
     * Passes the value straight into the private field, with no trimming or validation; null is
     * stored as given.
     */
    fun setMembershipReferrer(membershipReferrer: String?) {
        _membershipReferrer = membershipReferrer
    }

    fun getMembershipReferrer(): String? {
        return _membershipReferrer
    }

    var affiliateId: String? = null

    var rewardPointsTotal: Int = -1

    var rewardPointsEarned: Int = -1

    var itemsDueForPickupAsString: String? = null

    var extraShipments: RealmList<OrderExtraShipmentRealmEntity> = realmListOf()

    var privateField: String? = null

    var tips: RealmList<TaxesRealmEntity> = realmListOf()

    var sentToIntegratorStatuses: RealmList<IntegrationStatusRealmEntity> = realmListOf()

    var sentToIntegratorTimestamp: Long = -1

    var residualSurcharge: ResidualSurchargeRealmEntity? = null

    var vendorGroups: RealmList<OrderVendorGroupRealmEntity> = realmListOf()

    var tipForPlatform: TipForPlatformRealmEntity? = null

    var deliveryOption: OrderDeliveryOptionRealmEntity? = null

    var dispatchOption: OrderDispatchOptionRealmEntity? = null

    var formFields: RealmList<OrderFormFieldRealmEntity> = realmListOf()

    var paidWithLoyalty: PaidWithLoyaltyRealmEntity? = null

    var vgDiscounts: RealmList<OrderVgDiscountRealmEntity> = realmListOf()

    var ecwidExcludedZones: RealmList<EcwidExcludedZonesRealmEntity> = realmListOf()

    var vendorChatOptions: VendorChatOptionsRealmEntity? = null

    var packages: RealmList<PackageRealmEntity> = realmListOf()

    var language: String? = null

    var currentOrderStatus: String? = null

    var workflowStatuses: RealmList<WorkflowStatusRealmEntity> = realmListOf()

    /**
     * This field is public, so it can be written directly as well as through setPayLaterStatus;
     * both paths reach the same value.
     */
    var _payLaterStatus: String? = null

    fun setPayLaterStatus(payLaterStatus: String?) {
        _payLaterStatus = payLaterStatus
    }

    fun getPayLaterStatus(): String? {
        return _payLaterStatus
    }

    var internationalTax: Double = 0.0

    var displayedInternationalTax: Double = 0.0

    var tosLink: String? = null

    var acceptedTerms: Boolean? = null

    var disableGuestCheckout: Boolean? = null

    var forceGuestCheckout: Boolean? = null

    var displayedPrivateField: String? = null

    var paymentDetails: RealmList<PaymentDetailsRealmEntity> = realmListOf()

    var exchangeRate: Double = 0.0

    var itemsIncludeTax: Boolean? = null

    var shippingDetails: ShippingDetailsRealmEntity? = null

    var billingFormFields: RealmList<OrderFormFieldRealmEntity> = realmListOf()

    var subscriptions: RealmList<SubscriptionRealmEntity> = realmListOf()

    var pickupReceivingTime: String? = null

    var pickupTime: String? = null

    var changeBy: Double = 0.0

    var paidWithUrlRedirectPagePvz: Boolean? = null

    var shippingOptionUid: String? = null

    var paymentCurrency: String? = null

    var showPrivateFields: Boolean? = null

    var vatRegistrationSatus: VatRegistrationSatusRealmEntity? = null

    /**
     * Same type as shippingDetails but a separate reference; setting one does not set the other.
     */
    var receiver: ShippingDetailsRealmEntity? = null

    var colaSendInvoiceToCustomer: Boolean? = null

    var billingAddressIndex: Long = -1

    var encren: String? = null

    var local_id: Long = -1

    private var _affiliateIdInsensitive: String? = null

    /**
     * Like setMembershipReferrer, stores the value unchanged in the private field; the getter
     * returns it as stored, with no case change.
     */
    fun setAffiliateIdInsensitive(affiliateIdInsensitive: String?) {
        _affiliateIdInsensitive = affiliateIdInsensitive
    }

    fun getAffiliateIdInsensitive(): String? {
        return _affiliateIdInsensitive
    }

    var customerTaxId: String? = null

    var creditCustomerUid: String? = null

    var creditCustomerAvailableFunds: Double = 0.0

    /**
     * Starts at -1.0, while loyaltyRate starts at 0.0, so an unset point count reads as negative.
     */
    var loyaltyPoints: Double = -1.0

    var loyaltyRate: Double = 0.0

    var fixedShippingCost: Boolean? = null

    /**
     * Holds raw Long values directly rather than entity objects, and starts empty.
     */
    var ldpShippingAddressSuggestedIds: RealmList<Long> = realmListOf()

    /**
     * Like local_id and billingAddressIndex, starts at -1 until assigned.
     */
    var pageId: Long = -1

}
