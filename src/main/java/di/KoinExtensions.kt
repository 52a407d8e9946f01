package di

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.KoinContext
import org.koin.core.scope.Scope

/** The started Koin of a context (e.g. GlobalContext) and its root scope. */
@OptIn(KoinInternalApi::class)
object KoinExtensions {

    @JvmStatic
    fun getKoin(context: KoinContext): Koin = context.get()

    @JvmStatic
    fun rootScope(context: KoinContext): Scope = context.get().scopeRegistry.rootScope
}
