package coroutinescopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Registers the shared coroutine scopes under their [Qualifiers]. */
object CoroutineScopesModule {
    /** One repository scope for the app's lifetime; a failed job does not cancel the others. */
    val module: Module = module {
        single<CoroutineScope>(named(Qualifiers.REPOSITORY)) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    }
}
