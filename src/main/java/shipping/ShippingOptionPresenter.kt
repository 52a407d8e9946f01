package shipping

import app.api.AnalyticsTracker
import app.product.sync.ProductsModel
import app.shipping3.ShippingOptionHolder
import app.shipping3.ShippingRateOption
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.navigation.ShippingOptionSelectedScreen
import com.ecwid.android.ui.product.shipping.shippingoption.ShippingOptionRouting

/**
 * The shipping-rate choice for one product: the chosen option is published to the shared holder and its screen
 * closes with the option as its result; back closes it with none. Opened on its own ([setFreeShipping], from the
 * promote sheet), no shipping screen below reads the holder: the choice is saved to the product here, as the
 * shipping screen saves a chosen option.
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
        if (setFreeShipping) productsModel.updateProduct(productId, ProductEditedData(
            fixedShippingRate = if (option.isRatePerItem) null else 0.0, fixedShippingRateOnly = option.isFixedShippingRateOnly))
        ShippingOptionRouting.router().open(ShippingOptionSelectedScreen(option))
    }
}
