/*
 * Lists the sections an order's information is grouped into, each mapped to a JSON name and a
 * Realm name held in two enum-keyed maps.
 */
package app.orders.model

import java.util.EnumMap

/**
 * Different sections of order information
 */
enum class OrderInfoSection {
    SHIPPING_INFO,
    BILLING_INFO,
    CUSTOMER_INFO,
    ORDER_COMMENTS,
    ADDITIONAL_INFO,
    ;

    /**
     * getValue throws NoSuchElementException for a section without an entry, and ADDITIONAL_INFO
     * has no JSON name, so its jsonName() throws.
     */
    fun jsonName() = jsonNames.getValue(this)
    fun realmName() = realmNames.getValue(this)

    companion object {

        // @JvmField exposes this map to Java as a plain static field.
        @JvmField val jsonNames: Map<OrderInfoSection, String> =
            EnumMap<OrderInfoSection, String>(OrderInfoSection::class.java).apply {
                putAll(
                    arrayOf(
                        SHIPPING_INFO to "shipping_info",
                        BILLING_INFO to "billing_info",
                        CUSTOMER_INFO to "customer_info",
                        ORDER_COMMENTS to "order_comments",
                    )
                )
            }

        // All five sections have a Realm name here, so realmName() never throws.
        val realmNames: Map<OrderInfoSection, String> =
            EnumMap<OrderInfoSection, String>(OrderInfoSection::class.java).apply {
                putAll(
                    arrayOf(
                        SHIPPING_INFO to "Shipping info",
                        BILLING_INFO to "Billing info",
                        CUSTOMER_INFO to "Customer info",
                        ORDER_COMMENTS to "Order comments",
                        ADDITIONAL_INFO to "Additional info",
                    )
                )
            }
    }
}
