/*
 * Modes that select how option presenters load, reset and close.
 */
package optiondetails

enum class OptionMode {
    EDIT_MODE, DRAG_MODE, VIEW_MODE, EXIT_MODE}
