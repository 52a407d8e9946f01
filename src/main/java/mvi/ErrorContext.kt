package mvi

/**
 * What a store hands its middlewares and side effects: actions go back into the store, messages to its message
 * listeners (MviStore.MessageDispatcher).
 */
interface ErrorContext<Action, Message> : ActionCallback<Action> {
    fun emit(message: Message)
}
