package v5

import androidx.datastore.core.CorruptionException

/**
 * The datastore corruption handler under the short name that its users give it: the value that replaces a store
 * whose file could not be read. The library's own CorruptionHandler suspends; the app's handlers answer at once, and
 * ReplaceFileCorruptionHandler hands their answer on to the library.
 */
interface a_2<T> {
    fun a(e: CorruptionException): T
}
