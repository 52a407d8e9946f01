/*
 * Maps each fulfillment type to the string resource of its filter title. resourceIdOf returns the
 * same id as titleRes.
 */
package fulfillment

import androidx.annotation.StringRes
import com.ecwid.android.ui.order.items.OrderFulfillmentType
import com.ionos.ecommerce.R

/** The name that the order filters show for a fulfillment type. */
object OrderFulfillmentTypeMapper {

    /**
     * The when has no else branch, so each new fulfillment type needs its own title here before
     * this compiles.
     */
    @StringRes
    fun titleRes(type: OrderFulfillmentType): Int = when (type) {
        OrderFulfillmentType.SHIPPING -> R.string.OrderList_FilterOrders_FulfillmentType_Shipping
        OrderFulfillmentType.PICKUP -> R.string.OrderList_FilterOrders_FulfillmentType_Pickup
        OrderFulfillmentType.DELIVERY -> R.string.OrderList_FilterOrders_FulfillmentType_Delivery
    }

    @StringRes
    fun resourceIdOf(type: OrderFulfillmentType): Int = titleRes(type)
}
