/*
 * Toggles dimension editing: when the productDimensions flag is on it shows the content, otherwise
 * it closes the editor and opens an upgrade dialog.
 */
package app.shipping

import app.core.FeatureFlags
import com.ecwid.android.ui.product.shipping.ProductShippingFragment
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import java.util.Locale

class DimensionsToggleLambda(val fragment: ProductShippingFragment) :
    Function0<Unit> {
    // Opens editing when the feature is available, otherwise offers an upgrade
    override fun invoke() {
        // Uses the presenter's attached fragment, not the constructor one, so neither path acts
        // once the presenter is detached.
        val presenter = fragment.presenter
        if (FeatureFlags.productDimensions.get()) {
            presenter.fragment?.showContent()
        } else {
            val fragment2 = presenter.fragment
            if (fragment2 != null) {
                fragment2.closeEditor()
                // Locale.ROOT keeps the uppercased plan name the same under every device locale.
                UpgradeDialogHelper.showUpgradeDialog(
                    fragment2.requireActivity(), UpgradeDialogInfo.ProductDimensions(
                        "business".uppercase(
                            Locale.ROOT
                        )
                    )
                )
            }
        }
    }
}
