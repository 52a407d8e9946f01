package app.product.stock

import android.os.Bundle
import android.view.View
import app.modal2.NavigatorType
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFragment
import com.ecwid.android.ui.product.stock.ProductStockFragment
import navigation.FragmentScreen
import navigation.Navigator

/**
 * The stock screen's out-of-stock row: opens the out-of-stock settings at the product's current mode. The chosen
 * mode comes back through the activity's ProductCache, which the stock screen collects. [type] 0 is the product's
 * own stock screen (not a variation's).
 */
class OutOfStockClickListener(private val fragment: ProductStockFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val mode = fragment.presenter.productState?.product?.preorderMode ?: Product.PreorderMode.SHOW
        Navigator.of(NavigatorType.MODAL).open(FragmentScreen.create {
            OutOfStockSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("initial_value", mode.name)
                    putBoolean("is_for_variation", type != 0)
                }
            }
        })
    }
}
