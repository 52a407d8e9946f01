package app.product.stock

import com.ecwid.android.ui.product.stock.ProductStockFragment

/** The stock editor's Done button: saves the stock that the fields hold. */
class EditorDoneListener(private val fragment: ProductStockFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.submitStockUpdate()
}
