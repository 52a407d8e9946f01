package priceslist

import android.view.View
import app.screens.WholesalePriceDetailsScreen
import navigation.Navigator

/** Opens the editor of a new wholesale price (one with no position yet) for the list's product. */
class AddPriceClickListener(private val view: PricesView) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        Navigator.router().navigateTo(WholesalePriceDetailsScreen(null, view.getProductId()))
    }
}
