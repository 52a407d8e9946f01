/*
 * Builds the Koin module once from the cache module definition.
 */
package app.resetcache

import app.modules.ModuleBuilder
import org.koin.core.module.Module

object CacheModule {

    val cacheModule: Module = ModuleBuilder.createModule(CacheModuleDefinition.getInstance())
}
