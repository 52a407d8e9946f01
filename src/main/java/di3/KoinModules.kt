package di3

import app.orders.callbacks.CategoryStore
import app.orders.callbacks.CategorySync
import di.ModuleBuilder

val appModule = ModuleBuilder.module {

    single { CategoryStore() }
    // The binding always returns the same CategorySync value and never builds a new one.
    single<CategorySync> { CategorySync }

}
