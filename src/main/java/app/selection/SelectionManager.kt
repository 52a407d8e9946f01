package app.selection

/**
 * Clipboard actions on the current selection; [cut] and [copy] take whether the selection is then
 * left.
 */
interface SelectionManager {
    fun cut(clearSelection: Boolean)

    fun copy(clearSelection: Boolean)

    fun paste()
}
