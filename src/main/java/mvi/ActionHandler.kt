package mvi

/**
 * A store's side effects: bound to the store's dispatcher once (MviStore.renderCurrentState), then given each action of
 * [actionClass] on a computation thread. [callback] takes actions back into the store; it is null until bound.
 *
 * Handlers name their parts differently: an action arrives through handle, handleAction or bind(action), each handing
 * on to the next, so a handler overrides the one it names; the dispatcher arrives through bind(dispatcher) and then
 * attach, and a handler that keeps it itself (in [callback] or [actions]) overrides attach.
 */
abstract class ActionHandler<Action>(val actionClass: Class<Action>) {

    @JvmField
    var callback: ActionCallback<Action>? = null

    /** The store's callback, for handlers that keep it under this name. */
    @JvmField
    var actions: ActionCallback<Action>? = null

    open fun bind(dispatcher: ErrorContext<Action, *>) {
        callback = dispatcher
        @Suppress("UNCHECKED_CAST")
        if (dispatcher is MviStore.MessageDispatcher<*, *>) attach(dispatcher as MviStore.MessageDispatcher<Action, *>)
    }

    open fun attach(dispatcher: MviStore.MessageDispatcher<Action, *>) {}

    open fun handle(action: Action) = handleAction(action)

    open fun handleAction(action: Action) = bind(action)

    open fun bind(action: Action) {}
}
