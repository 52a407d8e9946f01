/*
 * Three outcomes of checking a field: valid, empty error, or error.
 */
package onboarding

internal enum class FieldValidity {
    VALID,
    EMPTY_ERROR,
    ERROR
}
