/*
 * Handles a click by choosing a PricingFrequency from the stock state of the product's first
 * recurring charge setting. It then navigates to a billing period screen built from the product id
 * and that frequency.
 */
package app.pricing2

import android.view.View

import app.api.AnalyticsTracker
import app.pricing.PricingFrequency
import billingperiod.BillingPeriodFragmentFactory
import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import app.pricing.ProductPriceUtils
import app.pricing.StockState

// Opens the billing period screen with the frequency of the product's first setting.
class PricingFrequencyClickListener(private val pricingFragment: ProductPricingFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val pricingPresenter = pricingFragment.pricingPresenter
        val pricingState = pricingPresenter.pricingState
        // With no pricing state or no product, the click returns early and nothing is navigated.
        val product = pricingState?.product ?: return
        // An empty recurringChargeSettings list leaves frequency null, and navigation still
        // happens with that null frequency.
        val frequency = product.stockData.recurringChargeSettings.firstOrNull()?.let { settings ->
            val log = ProductPriceUtils.log
            // The when covers every StockState. Each fixed state has its own frequency, for
            // example Limited gives MONTHLY, and any Quantified state gives CUSTOM.
            when (StockState.StockStateResolver.of(settings)) {
                StockState.Available     -> PricingFrequency.DAILY
                StockState.Preorder      -> PricingFrequency.WEEKLY
                StockState.Backordered   -> PricingFrequency.BIWEEKLY
                StockState.Limited       -> PricingFrequency.MONTHLY
                StockState.Unknown       -> PricingFrequency.QUARTERLY
                StockState.Discontinued  -> PricingFrequency.ANNUALLY
                is StockState.Quantified -> PricingFrequency.CUSTOM
            }
        }

        AnalyticsTracker.navigator().navigateTo(BillingPeriodFragmentFactory(product.productId, frequency))
    }
}
