/*
 * Registers AccountSettingsManager as a Koin singleton, also resolvable as Analytics, through the
 * shared factory.
 */
package app.profile3

import app.auth3.Analytics
import org.koin.core.module.Module
import org.koin.dsl.bind

object ProfileModule {
    val module: Module = org.koin.dsl.module {
        single<AccountSettingsManager>(definition = ProfileProviderFactory.instance) bind Analytics::class
    }
}
