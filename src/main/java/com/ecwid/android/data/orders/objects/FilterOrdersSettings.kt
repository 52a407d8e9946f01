/*
 * Bundles every order filter criterion into one immutable Parcelable value whose defaults mean no
 * filtering, so it can be written to a Parcel. Date filters are nullable, multi-choice criteria
 * are lists and yes-or-no criteria are flags. isEmpty checks all of them together.
 */
package com.ecwid.android.data.orders.objects

import android.os.Parcelable
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import com.ecwid.android.ui.order.items.OrderFulfillmentType
import kotlinx.parcelize.Parcelize
import kotlin.collections.emptyList

/**
 * Each default (null date, empty list, false flag) is the state isEmpty treats as unset, so
 * FilterOrdersSettings() is an empty filter. Any new field needs a matching check in isEmpty.
 */
@Parcelize
data class FilterOrdersSettings(
    val createOrderDate: FilterDate? = null,
    val paymentStatuses: List<PaymentStatus> = emptyList(),
    val fulfillmentStatuses: List<FulfillmentStatus> = emptyList(),
    val fulfillmentTypes: List<OrderFulfillmentType> = emptyList(),
    val deliveryDate: FilterDate? = null,
    val shippingMethodNames: List<FilterOrdersSelectionItem> = emptyList(),
    val carrierFields: List<FilterOrdersSelectionItem> = emptyList(),
    val withoutTrackingNumber: Boolean = false,
    val paymentMethodNames: List<FilterOrdersSelectionItem> = emptyList(),
    val coupons: List<FilterOrdersCouponItem> = emptyList(),
    val hasDiscount: Boolean = false,
    val hasTips: Boolean = false,
    val hasCustomerComments: Boolean = false,
    val hasStaffNote: Boolean = false,
) : Parcelable {

  /**
   * Returns true only when no criterion is set. For example, setting just hasTips = true makes it
   * return false.
   */
  fun isEmpty(): Boolean {
    return createOrderDate == null
        && deliveryDate == null
        && paymentStatuses.isEmpty()
        && fulfillmentStatuses.isEmpty()
        && fulfillmentTypes.isEmpty()
        && shippingMethodNames.isEmpty()
        && carrierFields.isEmpty()
        && !withoutTrackingNumber
        && paymentMethodNames.isEmpty()
        && coupons.isEmpty()
        && !hasDiscount
        && !hasTips
        && !hasCustomerComments
        && !hasStaffNote
  }
}
