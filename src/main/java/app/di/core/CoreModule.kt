/*
 * Registers a Koin factory that builds a new VariationActions each time a ProductsListener is
 * requested.
 */
package app.di.core

import app.modules.ModuleBuilder
import app.products.listener.ProductsListener
import org.koin.core.module.dsl.factoryOf

internal object CoreModule
{
    val module =
        ModuleBuilder.module {
            factoryOf<ProductsListener>(::VariationActions)
        }
}
