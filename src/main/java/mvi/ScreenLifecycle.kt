package mvi

/** Listens to a store's state: renders each new state. */
interface ScreenLifecycle<State> {
    fun render(state: State)
}
