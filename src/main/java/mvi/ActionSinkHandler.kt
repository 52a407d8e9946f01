package mvi

/** A store's effect handler: gets each action of [actionClass] after the state has been reduced, on the main thread. */
abstract class ActionSinkHandler<Action>(val actionClass: Class<Action>) {
    abstract fun handle(action: Action)
}
