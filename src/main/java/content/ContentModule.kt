package content

import app.articles.ConfigProvider
import app.di10.ContextDefinition
import app.modules.ModuleBuilder
import app.transition2.AndroidResources
import cache.CacheManager
import org.koin.core.module.Module

/**
 * The app's resources, for the classes that read strings and dimensions outside a view, the blog's articles, and the
 * cache manager that drops cached content when the store changes.
 */
object ContentModule {
    val module: Module = ModuleBuilder.module {
        single<AndroidResources>(definition = ContextDefinition)
        single { ConfigProvider() }
        single { CacheManager() }
    }
}
