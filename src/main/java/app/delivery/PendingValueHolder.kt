package app.delivery

/** A value being edited: the one saved, and the one typed in but not saved yet. */
abstract class PendingValueHolder<T> {
    var savedValue: T? = null

    var pendingValue: T? = null

    /** Whether the typed-in value differs from the saved one. */
    open fun isModified(): Boolean = pendingValue != savedValue
}
