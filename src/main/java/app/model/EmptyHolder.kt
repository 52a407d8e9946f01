/*
 * Provides a static composition local whose default, used when no value is provided, is null.
 */
package app.model

import androidx.compose.runtime.staticCompositionLocalOf

object EmptyHolder {
    val nullSupplier = staticCompositionLocalOf(NullSupplier)

    object NullSupplier : () -> Any? {
        override fun invoke(): Any? {
            return null
        }
    }
}
