package creatinglisteners

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment

/** The option-creating card's back button: closes the screen as the system back does. */
class ProductOptionCreatingBackClickListener(private val fragment: ProductOptionCreatingFragment) : () -> Unit {
    override fun invoke() = fragment.onCloseRequested()
}
