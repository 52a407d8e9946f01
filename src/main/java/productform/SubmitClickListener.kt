package productform

import android.view.View
import com.ecwid.android.products.creation.view.ProductCreatingFragment

/**
 * Kind 0: the product creation submit button. The form is locked and the button shows its loader until
 * [ProductCreatingFragment.onSubmitFinished] undoes both, then the product is created.
 */
class SubmitClickListener(private val fragment: ProductCreatingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 0) return
        with(fragment) {
            isLoading = true
            nameInput.setEnabledWidget(false)
            priceInput.setEnabledWidget(false)
            stockSwitch.isEnabled = false
            stockAmountInput.setEnabledWidget(false)
            submitButton.loading = true
            presenter.createProduct()
        }
    }
}
