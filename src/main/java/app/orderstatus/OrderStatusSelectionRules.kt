/*
 * Optional type, enabled and custom criteria for selecting order statuses; DEFAULT leaves all
 * three null.
 */
package app.orderstatus

internal data class OrderStatusSelectionRules(
    internal val statusType: OrderStatusType? = null,
    internal val enabled: Boolean? = null,
    internal val custom: Boolean? = null
    ) {
    internal companion object {
        internal val DEFAULT =
            OrderStatusSelectionRules()
    }
}
