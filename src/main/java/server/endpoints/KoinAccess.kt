package server.endpoints

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's Koin container, reached through Koin's global context; each name is one of those its callers use. */
object KoinAccess {

    @JvmStatic
    fun getKoin(context: GlobalContext): Koin = context.get()

    @JvmStatic
    fun from(context: GlobalContext): Koin = getKoin(context)

    @JvmStatic
    fun koin(context: GlobalContext): Koin = getKoin(context)

    @JvmStatic
    fun koinContext(context: GlobalContext): Koin = getKoin(context)

    @JvmStatic
    fun koinOf(context: GlobalContext): Koin = getKoin(context)

    @JvmStatic
    fun scope(context: GlobalContext): Koin = getKoin(context)
}
