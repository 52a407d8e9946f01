package mvi

/** A screen that takes a store's messages (one-off effects): each reaches onStateEffect. */
interface MVIStateEffectualComponent : FragmentCallbacks<Any?> {

    fun onStateEffect(effect: Any?)

    override fun emit(message: Any?) = onStateEffect(message)
}
