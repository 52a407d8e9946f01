package app.orderstatus

/**
 * name may be null. nameTranslated maps each LanguageCode to a display name.
 */
data class OrderStatus(
    val statusId: OrderStatusId,
    val statusType: OrderStatusType,
    val default: Boolean,
    val enabled: Boolean,
    val name: String?,
    val nameTranslated: Map<LanguageCode, String>
)
