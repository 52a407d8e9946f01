package app.delivery

/**
 * An order's private note: the saved [value], the edit not yet sent ([pending]) and whether the
 * note has been loaded.
 */
class NoteState {
    var value: String? = null

    var pending: String? = null

    var isInitialized: Boolean = false

    val isLoaded: Boolean
        get() = isInitialized
}
