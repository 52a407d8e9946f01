/*
 * Keeps the edited variation's out-of-stock behaviour in step with values the product cache emits,
 * and reports each applied change to stock analytics.
 */
package app.variations.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.combinations.VariationEditedData
import app.outofstock.ProductCache
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment
import stock.StockAnalytics

suspend fun VariationLifecycleCoroutine(
    lifecycleOwner: LifecycleOwner,
    viewModel: ProductCache,
    fragment: ProductVariationDetailsFragment
) {
    // Collection runs only while the lifecycle is at least STARTED. It is cancelled below that
    // state and restarts on each start, and the call returns once the lifecycle is destroyed.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.observeState().collect { oosValue ->
            val state = fragment.viewModel.state
            val variation = state.productVariation
            // With no variation loaded or an equal value, nothing is edited or reported, so
            // repeated emissions have no effect.
            if (variation != null && variation.outOfStockBehaviour != oosValue) {
                val changes = VariationEditedData(outOfStockBehaviour = oosValue)
                fragment.viewModel.editVariation(changes)
                val analytics = fragment.viewModel.stockAnalytics
                analytics.reportOutOfStockChoice(StockAnalytics.ProductKind.VARIATION, oosValue)
            }
        }
    }
}
