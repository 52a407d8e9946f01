package com.ecwid.android.general.base.views

import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import app.core2.PlanManager
import app.transition2.AndroidResources

/**
 * The receiver must be the type kind expects, or the cast throws.
 */
class GalleryViewOrDialogLambda(private val receiver: Any, private val kind: Int) : () -> Any? {

    // Kind 0 creates the gallery's resources; any other kind opens the upgrade dialog when the plan allows it.
    override fun invoke(): Any? {
        return when (this.kind) {
        // A new AndroidResources is built on every call.
        0 ->   AndroidResources((receiver as ProductGalleryCardWidget).context)
        else ->  {
            val presenter = (receiver as ProductPricingFragment).pricingPresenter
            // Outside a trial plan no dialog opens, and Unit is still returned.
            if (PlanManager.isTrialPlan()) presenter.openCompareToPriceUpgradeDialog()
            Unit
        }
        }
    }
}
