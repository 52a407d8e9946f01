/*
 * Wraps a set of error flags; toString gives NONE, or the flags joined by underscores in enum
 * declaration order.
 */
package app.core2

class ErrorFlags(val flags: Set<ErrorFlag>) {
    enum class ErrorFlag {
        STORE_DELETED,
        AUTH_FAILED,
        PAYMENT_REQUIRED
    }

    override fun toString() = if (flags.isEmpty()) "NONE" else flags
        .sorted()
        .joinToString("_")
}
