package mvi

/**
 * Side effects that connect a store with the event bus: the store binds its [dispatcher] through [attach], bus events
 * go back into the store through it, and each action of the effect class arrives at [handleEffect].
 */
@Suppress("UNCHECKED_CAST")
abstract class EventBridge<Action, Message>(effectClass: Class<out Action>) :
    ActionHandler<Action>(effectClass as Class<Action>) {

    /** Null until the store binds this bridge. */
    var dispatcher: ErrorContext<Action, Message>? = null

    @Suppress("UNCHECKED_CAST")
    override fun bind(dispatcher: ErrorContext<Action, *>) = attach(dispatcher as ErrorContext<Action, Message>)

    open fun attach(dispatcher: ErrorContext<Action, Message>) {
        this.dispatcher = dispatcher
    }

    override fun bind(action: Action) = handleEffect(action)

    open fun handleEffect(effect: Action) {}
}
