package productform

import com.ecwid.android.products.creation.view.ProductCreatingFragment

/** The product creation card's back button: leaves the screen as the system back does. */
class BackClickListener(private val fragment: ProductCreatingFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
