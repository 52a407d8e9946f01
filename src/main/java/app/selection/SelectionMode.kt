package app.selection

/** How many rows of a list can be selected (or swiped open) at once: one, or any number. */
enum class SelectionMode {
    Single,
    Multiple
}
