package app.concurrent

import java.util.concurrent.atomic.AtomicReference

class StateHolder<T>(private val onUpdate: () -> T, private val onChanged: (T) -> Unit) {

    internal val lock = Any()
    private val state = AtomicReference<T>()

    /**
     * The held value (null until it is first built), its builder and its callback, under the names that the screens
     * read: they build the value with [initializer], set it in [reference] and hand it to [onInitialized].
     */
    val reference: AtomicReference<T> get() = state
    val stateRef: AtomicReference<T> get() = state
    val initializer: () -> T get() = onUpdate
    val onInitialized: (T) -> Unit get() = onChanged

    // Only updates and notifies when a value is present
    fun update(block: (T) -> T) {
        // The lock makes reading, transforming and writing the state one step, so concurrent
        // updates never interleave.
        synchronized(lock) {
            // With no value set yet, the block and onChanged are both skipped.
            state.get()?.let { value ->
                state.set(block(value)).also { onChanged(state.get()) }
            }
        }
    }
}
