package app.productoptions.view

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment

class CloseOptionsAction(val fragment: ProductOptionDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val presenter =
            fragment.presenter
        // Does nothing when the presenter has no option loaded.
        presenter.interactor?.closeAndReset()
    }
}
