/*
 * Applies a product availability toggle. It shows the enabled or disabled label in the category
 * status view. It then shows a progress bar and sends an update carrying that enabled flag for the
 * parent category.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

import app.toggle.FeatureState
import app.orders.callbacks.CategorySync
import categorymodels.CategoryProductsUpdate as CategoryParams

import app.di10.AppResources
import app.strings.StringResources

class ProductAvailabilityUpdateReference(
    private val fragment: CategoryDetailsFragment
) : (FeatureState) -> Unit {

    override fun invoke(featureState: FeatureState) {
        // The label depends on the flag alone, so the status text changes even if the later update
        // fails.
        val text = if (featureState.isEnabled) {
            AppResources.context.getString(StringResources.product_availability_enabled)
        } else {
            AppResources.context.getString(StringResources.product_availability_disabled)
        }

        fragment.categoryStatusTextView?.setValueText(text, null)

        val presenter = fragment.presenter
        // The progress bar and the update only happen while the presenter holds its fragment.
        presenter.fragment?.apply {
            val id = argumentParentCategoryId
            val params = CategoryParams(enabled = featureState.isEnabled)
            showProgressBar()
            CategorySync.updateCategory(id, params)
        }
    }

}
