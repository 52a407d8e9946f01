/*
 * Registers a Koin factory so each ChromeTabCallback request yields a new ChromeTabLauncher.
 */
package app.settings.store

import app.di18.ChromeTabCallback
import app.modules.ModuleBuilder
import org.koin.core.module.dsl.factoryOf

object StoreModule
{
    val module =
        ModuleBuilder.module {
            factoryOf<ChromeTabCallback>(
                ::ChromeTabLauncher,
            )
        }
}
