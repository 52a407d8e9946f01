/*
 * Registers dependency bindings. CategoryStore, ProductDetailsTrace and several singleton objects
 * are single instances.
 */
package di3

import app.orders.callbacks.CategoryStore
import app.orders.callbacks.CategorySync
import app.categories.list.CategoriesWithProductsPresenter
import app.product.sync.ProductsModel
import navigation.Navigator
import di.ModuleBuilder

val appModule = ModuleBuilder.module {

    single { CategoryStore() }
    single<CategorySync> { CategorySync }
    // What CategoriesWithProductsPresenter is made from.
    single<ProductsModel> { ProductsModel }
    single<Navigator> { Navigator }
    single { CategoriesWithProductsPresenter.ProductDetailsTrace() }
    // factory builds a new RefreshCallbacks on each request, with both constructor arguments
    // resolved from the module by type.
    factory { CategoriesWithProductsPresenter.RefreshCallbacks(get(), get()) }

}
