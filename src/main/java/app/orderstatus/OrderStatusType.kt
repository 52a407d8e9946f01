/*
 * Maps each order status type to the names used in Realm and in JSON.
 */
package app.orderstatus

import java.util.EnumMap

enum class OrderStatusType {
    PAYMENT,
    FULFILLMENT,
    OTHER;

    /**
     * OTHER has no map entry, so it falls back to the default names: realmName gives "other" and
     * jsonName gives "otherStatus".
     */
    fun jsonName() = jsonNames.getOrDefault(this, defaultJsonName)

    fun realmName() = realmNames.getOrDefault(this, defaultRealmName)

    companion object {

        private const val defaultRealmName = "other"

        private const val defaultJsonName = "otherStatus"

        val realmNames = EnumMap<OrderStatusType, String>(OrderStatusType::class.java).apply {
            putAll(arrayOf(
                PAYMENT to "payment",
                FULFILLMENT to "fulfillment"))
        }

        val jsonNames = EnumMap<OrderStatusType, String>(OrderStatusType::class.java).apply {
            putAll(arrayOf(
                PAYMENT to "PAYMENT_STATUS",
                FULFILLMENT to "FULFILLMENT_STATUS"))
        }
    }
}
