package xe

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** Koin's context helper under its short name: [a] gives the Koin that the global context holds. */
object b_2 {

    @JvmStatic
    fun a(context: GlobalContext): Koin = context.get()
}
