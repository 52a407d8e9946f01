/*
 * Works as a no-argument callback: each call gets the modal navigator from AnalyticsTracker and
 * navigates it to a new CategoriesScreen.
 */
package app.products.sync

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.CategoriesScreen
import products.list.callbacks.ProductsListPresenter

class FilterModalAction(private val receiver: ProductsListPresenter) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(CategoriesScreen())
    }

}
