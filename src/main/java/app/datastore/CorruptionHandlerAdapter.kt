/*
 * Wraps a function so that each CorruptionException passed in is turned into a value by that
 * function.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import java.io.IOException
import v5.a_2

internal class CorruptionHandlerAdapter<T>(
    private val handler: (CorruptionException) -> T
) : a_2<T> {

    @Throws(IOException::class)
    override fun a(e: CorruptionException): T {
        return handler.invoke(e)
    }
}
