package zenrifen

/** The pickup schedule's navigation messages, which ZenriFenNavigator turns into routes. */
sealed class ChatState : ZenriFenMessage {

    object Close : ChatState()

    data class ShowZenriFen(val viewType: ZenriFenState.ViewType) : ChatState()

    data class OpenOrderDetails(val orderId: String, val view: ZenriFenState.ViewType) : ChatState()

    data class OpenSelection(val action: CharSequence?, val viewType: ZenriFenState.ViewType) : ChatState()
}
