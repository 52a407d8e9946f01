package app.di

import app.order.editor.OrderEditListener
import org.koin.core.module.Module
import app.auth3.FeatureFlags

/**
 * Registers the root-scope singleton for [OrderEditListener].
 */
val CoreModuleDefinitions: Module.() -> Unit = {
    single<OrderEditListener> {
        ModalNavigator(get<FeatureFlags>())
    }
}
