package zenrifen

import orderevents.OrderDetails

/** What happens to the pickup schedule's orders outside the screen. */
sealed class PickupScheduleEvent : PickupScheduleMessage {

    /** The orders were refreshed; the list reloads only when [needForceUpdate] is set. */
    data class Refreshing(val needForceUpdate: Boolean) : PickupScheduleEvent()

    data class OrderLoaded(val orderDetails: OrderDetails) : PickupScheduleEvent()
}
