/*
 * Puts the presenter's interactor into EDIT_MODE and then refreshes it; with no interactor both
 * steps are skipped.
 */
package app.productoptions.view

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import optiondetails.OptionMode

class EnterEditModeAction(private val fragment: ProductOptionDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val presenter = fragment.presenter
        val interactor = presenter.interactor

        // Without a loaded option nothing changes.
        interactor?.mode = OptionMode.EDIT_MODE
        // Runs after the mode is set, so the refresh sees EDIT_MODE.
        interactor?.refresh()
    }
}
