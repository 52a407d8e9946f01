package app.prilera

import app.orders.model.CreditCardStatus
import app.orders.model.CustomSurcharge
import app.orders.model.HandlingFeeInfo
import app.orders.model.ShippingOption2
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.orders.objects.PersonInfo
import ordermodel.DiscountInfoList
import orderitems.OrderItemList
import java.util.Date

/**
 * An abandoned cart as the app keeps it: the fields of the server's cart entry, in the order AbandonedCartMapper passes
 * them. The create date is never null (a missing one is the epoch); the items and discounts are never null (empty).
 */
data class AbandonedCart(
    @JvmField val cartId: String?,
    @JvmField val subtotal: Double?,
    @JvmField val total: Double?,
    @JvmField val totalWithoutTax: Double?,
    @JvmField val email: String?,
    @JvmField val paymentMethod: String?,
    @JvmField val paymentModule: String?,
    @JvmField val tax: Double?,
    @JvmField val customerTaxExempt: Boolean?,
    @JvmField val customerTaxId: String?,
    @JvmField val customerTaxIdValid: Boolean?,
    @JvmField val reversedTaxApplied: Boolean?,
    @JvmField val ipAddress: String?,
    @JvmField val refererUrl: String?,
    @JvmField val orderComments: String?,
    @JvmField val couponDiscount: Double?,
    @JvmField val volumeDiscount: Double?,
    @JvmField val discount: Double?,
    @JvmField val membershipBasedDiscount: Double?,
    @JvmField val totalAndMembershipBasedDiscount: Double?,
    @JvmField val customerId: Long?,
    @JvmField val hidden: Boolean?,
    @JvmField val usdTotal: Double?,
    @JvmField val globalReferer: String?,
    @JvmField val date: Date,
    @JvmField val updateDate: Date?,
    @JvmField val createTimestamp: Long?,
    @JvmField val updateTimestamp: Long?,
    @JvmField val customerGroupId: Long?,
    @JvmField val customerGroup: String?,
    @JvmField val paymentParams: Map<String, String>?,
    @JvmField val additionalInfo: Map<String, String>?,
    @JvmField val trackingNumber: String?,
    @JvmField val externalTransactionId: String?,
    @JvmField val affiliateId: String?,
    @JvmField val creditCardStatus: CreditCardStatus?,
    @JvmField val paymentMessage: String?,
    @JvmField val recoveredOrderId: Long?,
    @JvmField val recoveredPublicUid: String?,
    @JvmField val recoveryEmailSentTimestamp: String,
    @JvmField val privateAdminNotes: String?,
    @JvmField val items: OrderItemList,
    @JvmField val discountInfo: DiscountInfoList,
    @JvmField val discountCoupon: DiscountCoupon?,
    @JvmField val billingPerson: PersonInfo?,
    @JvmField val shippingPerson: PersonInfo?,
    @JvmField val shippingOption: ShippingOption2?,
    @JvmField val handlingFee: HandlingFeeInfo?,
    @JvmField val customSurcharges: List<CustomSurcharge>?,
    @JvmField val acceptMarketing: Boolean,
) {
    /** The create date under the name the list rows read. */
    @JvmField
    val createdAt: Date = date

    /** The discount coupon under the name the details screens read. */
    @JvmField
    val coupon: DiscountCoupon? = discountCoupon
}
