package com.ecwid.android.general.base.views

import com.ecwid.android.ui.product.pricing.ProductPricingFragment
import app.resources.ColorResources

class ProductGalleryColorOrPricingLambda(private val receiver: Any, private val kind: Int) : () -> Any {

    // Kind 0 yields the gallery's bar color; any other kind sets up the pricing layout.
    override fun invoke(): Any {
        return when (this.kind) {
        // The receiver's type must match kind, or the cast throws ClassCastException.
        0 ->   (receiver as ProductGalleryCardWidget).resources().getColor(ColorResources.color_bar_almost_transparent)
        else ->  {
            (receiver as ProductPricingFragment).setupLayout()
            // Unit lets this branch satisfy the Any result.
            Unit
        }
        }
    }
}
