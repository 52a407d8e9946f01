/*
 * Opens the variation details route for a chosen product variation, passing its variationId. When
 * account settings mark the account blocked, it ignores the selection.
 */
package fragmentactions

import app.api.AnalyticsTracker
import app.combinations.ProductVariation
import app.navigation.VariationDetailsRoute
import app.profile3.AccountSettingsManager
import presenters.CategoryPresenter

class CategoryIdHandler(private val presenter: CategoryPresenter) : (ProductVariation) -> Unit {
    override fun invoke(variation: ProductVariation) {
        if (!AccountSettingsManager.settings.isAccountBlocked) {
            val productId = variation.variationId
            AnalyticsTracker.tracker.navigate(VariationDetailsRoute(productId))
        }
    }
}
