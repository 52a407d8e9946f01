/*
 * Invoking delegates to the presenter's onReloadClicked, bound when this is constructed.
 */
package app.actions

import app.categories.list.CategoriesWithProductsPresenter

class ReceiverReloadFunction(
    presenter: CategoriesWithProductsPresenter
) : () -> Unit by presenter::onReloadClicked
