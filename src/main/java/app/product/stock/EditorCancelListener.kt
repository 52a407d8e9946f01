package app.product.stock

import com.ecwid.android.ui.product.stock.ProductStockFragment

/** The stock editor's Cancel button: drops the edits and shows the saved stock again. */
class EditorCancelListener(private val fragment: ProductStockFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.reloadStockState()
}
