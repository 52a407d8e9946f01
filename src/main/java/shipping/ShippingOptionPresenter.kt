package shipping

import app.api.AnalyticsTracker
import app.product.sync.ProductsModel
import app.shipping3.ShippingOptionHolder
import app.shipping3.ShippingRateOption
import com.ecwid.android.navigation.ShippingOptionSelectedScreen
import com.ecwid.android.ui.product.shipping.shippingoption.ShippingOptionRouting

/**
 * The shipping-rate choice for one product: the chosen option is published to the shared holder and its screen
 * closes with the option as its result; back closes it with none.
 */
internal class ShippingOptionPresenter(
    val productId: Long,
    val setFreeShipping: Boolean,
    val viewModel: ShippingOptionHolder,
    val productsModel: ProductsModel,
    val tracker: AnalyticsTracker,
) {
    fun onBackNavigationClick() = ShippingOptionRouting.router().exit()

    fun onFreeShippingOptionClick() = select(ShippingRateOption.FREE_SHIPPING)

    fun onFixedRateOptionClick() = select(ShippingRateOption.FIXED_RATE_PER_ITEM)

    fun onGlobalRatesOptionClick() = select(ShippingRateOption.GLOBAL_RATES)

    private fun select(option: ShippingRateOption) {
        viewModel.publish(option)
        ShippingOptionRouting.router().open(ShippingOptionSelectedScreen(option))
    }
}
