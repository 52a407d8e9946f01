/*
 * Registers one Koin singleton whose builder is created by ProductCacheFactory.
 */
package app.di6

import modules.buildModule
import org.koin.core.module.Module

val appModule: Module = buildModule {
    single<TermsAndPrivacyTextBuilder>(definition = ProductCacheFactory)
}
