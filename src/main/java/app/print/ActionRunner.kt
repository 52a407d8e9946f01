/*
 * Runs one of two deferred actions chosen by kind. Kind 0 invokes a ResumeWithFile and returns
 * Unit. Any other kind reads the keys of a managed Realm dictionary through the native interop
 * layer. Visibility checks are suppressed so Realm's internal classes can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.print

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import app.order.receipt.ResumeWithFile
import io.realm.kotlin.internal.ManagedRealmMap as RealmHandle

internal class ActionRunner(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as ResumeWithFile).invoke()
                Unit
            }
            else -> {
                (target as RealmHandle<*, *>).run {
                    val outKey = LongArray(1)
                    // outState starts at 0, and the native call is expected to write a pointer
                    // into it. If it is still 0 afterwards, no keys came back and the call throws.
                    val outState = longArrayOf(0)
                    realmcJNI.realm_dictionary_get_keys((nativePointer as LongPointerWrapper<*>).ptr, outKey, outState)
                    if (outState[0] == 0L) {
                        throw IllegalArgumentException("There was an error retrieving the dictionary keys.")
                    }
                    LongPointerWrapper<Nothing>(outState[0])
                }
            }
        }
    }
}
