/*
 * Holds the app's Koin module, which binds Analytics2 as a single through DefaultDefinitionLambda.
 */
package app.di7

import app.analytics.Analytics2
import org.koin.core.module.Module
import org.koin.dsl.module

object DependencyModules {

    val appModule: Module = module {



        single<Analytics2>(definition = DefaultDefinitionLambda())



    }


}
