package app.mvi

/** A screen that is handed each state its store publishes. */
interface StateConsumer {
    fun setState(state: Any?)
}
