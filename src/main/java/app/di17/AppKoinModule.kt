/*
 * Declares the Koin module that provides one shared ConfigRepository instance.
 */
package app.di17

import org.koin.dsl.module

val appModule = module {
    single { ConfigRepository() }
}
