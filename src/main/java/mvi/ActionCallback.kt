package mvi

/** Takes actions back into a store. */
interface ActionCallback<Action> {
    fun onAction(action: Action)
}
