package app.productoptions.view

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment

class ConditionalRefreshAction(val fragment: ProductOptionDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val presenter =
            fragment.presenter
        // Reloads the option only outside edit mode and only with an option loaded.
        if (!presenter.canEdit()) {
            presenter.interactor?.loadOption()
        }
    }
}
