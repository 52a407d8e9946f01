/*
 * Enumerates four account kinds; their declaration order fixes each ordinal.
 */
package app.pricing

internal enum class AccountType {
    GENERAL,
    WHOLESALE,
    SUBSCRIPTION,
    WHOLESALE_SUBSCRIPTION
}
