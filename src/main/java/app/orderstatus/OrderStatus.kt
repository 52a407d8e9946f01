/*
 * Describes an order status by id, type, default and enabled flags, and names per language; the
 * companion turns a status into its Realm entity.
 */
package app.orderstatus

import com.ecwid.android.data.orderstatus.api.storage.entities.OrderStatusRealmEntity

data class OrderStatus(
    val statusId: OrderStatusId,
    val statusType: OrderStatusType,
    val default: Boolean,
    val enabled: Boolean,
    val name: String?,
    val nameTranslated: Map<LanguageCode, String>
) {
    /** Makes the Realm entity that stores a status. */
    companion object Factory : (OrderStatus) -> OrderStatusRealmEntity {
        override fun invoke(status: OrderStatus) = OrderStatusRealmEntity(status)
    }
}
