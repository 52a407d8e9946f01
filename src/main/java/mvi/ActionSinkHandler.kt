package mvi

/**
 * A store's effect handler: gets each action of [actionClass] after the state has been reduced, on the main thread.
 * Handlers name the method differently: handle hands on to handleAction, handleEffect and handleEvent in turn, so a
 * handler overrides the one it names.
 */
abstract class ActionSinkHandler<Action>(val actionClass: Class<Action>) {

    open fun handle(action: Action) = handleAction(action)

    open fun handleAction(action: Action) = handleEffect(action)

    open fun handleEffect(effect: Action) = handleEvent(effect)

    open fun handleEvent(event: Action) {}
}
