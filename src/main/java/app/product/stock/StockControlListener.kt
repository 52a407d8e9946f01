package app.product.stock

import android.widget.CompoundButton
import com.ecwid.android.ui.product.stock.ProductStockFragment

/**
 * The stock control switch: checked means the product is out of stock, so the out-of-stock settings show while it
 * is checked.
 */
class StockControlListener(private val fragment: ProductStockFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.settingsSection.visibility = if (isChecked) android.view.View.VISIBLE else android.view.View.GONE
    }
}
