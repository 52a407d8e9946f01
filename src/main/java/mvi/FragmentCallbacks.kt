package mvi

/** Listens to a store's messages (one-off effects). */
interface FragmentCallbacks<Message> {
    fun emit(message: Message)
}
