package productform

import android.widget.CompoundButton
import com.ecwid.android.products.creation.view.ProductCreatingFragment

/**
 * The stock switch: tracking stock shows the stock amount field and hides the helper text that explains untracked
 * stock.
 */
class StockCheckedListener(private val fragment: ProductCreatingFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateStockAmountVisibility(true)
        fragment.setHelperTextVisible(!isChecked)
    }
}
