package app.model

import b2.u3_2

object EmptyHolder {
    val nullSupplier = u3_2(NullSupplier)

    /**
     * Supplier whose invoke always returns null, whatever the caller.
     */
    object NullSupplier : () -> Any? {
        override fun invoke(): Any? {
            return null
        }
    }
}
