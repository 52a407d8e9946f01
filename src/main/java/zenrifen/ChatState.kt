package zenrifen

/** The pickup schedule's navigation messages, which PickupScheduleNavigator turns into routes. */
sealed class ChatState : PickupScheduleMessage {

    object Close : ChatState()

    data class ShowPickupSchedule(val viewType: PickupScheduleState.ViewType) : ChatState()

    data class OpenOrderDetails(val orderId: String, val view: PickupScheduleState.ViewType) : ChatState()

    data class OpenSelection(val action: CharSequence?, val viewType: PickupScheduleState.ViewType) : ChatState()
}
