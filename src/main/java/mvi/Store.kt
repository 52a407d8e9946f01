package mvi

/** A store: takes actions, and tells its listeners each new state and each message. */
interface Store<Action, State, Message> : ActionCallback<Action> {
    fun addStateListener(listener: ScreenLifecycle<State>)
    fun removeStateListener(listener: ScreenLifecycle<State>)
    fun addMessageListener(listener: FragmentCallbacks<Message>)
    fun removeMessageListener(listener: FragmentCallbacks<Message>)
}

/** Where a store's dispatcher sends actions back. */
typealias ActionReceiver<Action> = ActionCallback<Action>

/** Takes a store's messages. */
interface MessageEmitter<Message> {
    fun emit(message: Message)
}

/** Keeps a store's message listeners. */
interface MessageListenerRegistry<Message> {
    fun addListener(listener: FragmentCallbacks<Message>)
    fun removeListener(listener: FragmentCallbacks<Message>)
}
