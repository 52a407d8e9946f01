/*
 * Holds a named parameter's value with flags and an optional inline-class name.
 */
package app.tooling

data class ParameterInformation(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val static: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean
)
