package app.scope

/**
 * A value that a scope holds; [current] gives it as it stands now.
 */
interface ScopedValue {
    fun current(): Any?
}

/**
 * A scope's value made on first use: [lazyValue] tells whether it was made without making it.
 */
class ScopedEntry(initializer: () -> ScopedValue) {
    private val lazy = lazy(initializer)

    fun lazyValue(): Lazy<ScopedValue> = lazy

    fun value(): ScopedValue = lazy.value
}
