/*
 * Supplies a Koin setup lambda that registers one shared DataResetAction, built by
 * DataResetterFactory from the current scope and parameters.
 */
package app.resetcache

import app.datareset.DataResetAction
import org.koin.core.module.Module

class CacheModuleDefinition {

    companion object {

        @JvmStatic
        fun getInstance(): (Module) -> Unit {
            return { module ->
                module.single<DataResetAction> { DataResetterFactory.getInstance().invoke(this, it) }
            }
        }
    }
}
