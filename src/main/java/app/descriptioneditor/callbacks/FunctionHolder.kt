/*
 * Holds a one-argument function in a field that Java callers can read directly.
 */
package app.descriptioneditor.callbacks

class FunctionHolder(function: Function1<*, *>) {
    @JvmField
    val function = function
}
