package app.productoptions.view

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import optiondetails.OptionMode

class EnterEditModeAction(private val fragment: ProductOptionDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val presenter = fragment.presenter
        val view = presenter.view

        // Without an attached view the mode change is skipped, but the interactor still executes.
        view?.setMode(OptionMode.EDIT_MODE)
        presenter.interactor.execute()
    }
}
