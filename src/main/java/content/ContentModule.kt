package content

import app.articles.ConfigProvider
import app.di10.ContextDefinition
import app.modules.ModuleBuilder
import app.transition2.AndroidResources
import org.koin.core.module.Module

/** The app's resources, for the classes that read strings and dimensions outside a view, and the blog's articles. */
object ContentModule {
    val module: Module = ModuleBuilder.module {
        single<AndroidResources>(definition = ContextDefinition)
        single { ConfigProvider() }
    }
}
