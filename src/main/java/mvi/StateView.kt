package mvi

/** A screen that draws each state its store publishes. */
interface StateView<S> {
    fun render(state: S)
}
