package di

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * The Koin scope of an Android component: its own scope when it has one, else Koin's root scope
 * (what Koin's getKoinScope gives), under the names the callers use.
 */
@OptIn(KoinInternalApi::class)
object KoinScopeResolver {

    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks): Scope = when (component) {
        is AndroidScopeComponent -> component.scope
        is KoinScopeComponent -> component.scope
        is KoinComponent -> component.getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }

    @JvmStatic
    fun getScope(component: ComponentCallbacks): Scope = getKoinScope(component)

    @JvmStatic
    fun resolve(component: ComponentCallbacks): Scope = getKoinScope(component)

    @JvmStatic
    fun resolveScope(component: ComponentCallbacks): Scope = getKoinScope(component)

    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Scope = getKoinScope(component)
}
