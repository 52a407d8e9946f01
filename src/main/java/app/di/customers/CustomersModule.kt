/*
 * Koin module for the description editor. It holds one shared EditorCallback per container and
 * builds a new DescriptionEditorViewModel on each request.
 */
package app.di.customers

import app.multilingual.description.DescriptionEditorViewModel
import app.multilingual.description.EditorCallback
import org.koin.dsl.module as buildModule
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

object CustomersModule {
    @JvmField
    val module: Module = buildModule {
        singleOf(::EditorCallback)
        factoryOf(::DescriptionEditorViewModel)
    }
}
