/*
 * When invoked, routes the presenter's navigation router to a DefaultIntentScreen constructed with
 * a null argument.
 */
package app.actions

import app.categories.list.CategoriesWithProductsPresenter
import app.navigation.DefaultIntentScreen

class CartSyncFunction(
    private val presenter: CategoriesWithProductsPresenter
) : () -> Unit {
    override fun invoke() {
        val navigation = presenter.navigation
        navigation.router.navigateTo(DefaultIntentScreen(null))
    }
}
