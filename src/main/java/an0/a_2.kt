package an0

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Koin's Android scope extensions under the short name that the fragments call them by. */
object a_2 {
    /** The Koin scope of [callbacks]: its own scope where it has one, else the root scope. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun a(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()
}
