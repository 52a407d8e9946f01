/*
 * Binds one fragment into a no-argument callback; each invocation reruns that fragment's
 * setupLayout.
 */
package app.productdisplay

import com.ecwid.android.features.products.display.view.ProductDisplayFragment

/** Calls [ProductDisplayFragment.setupLayout] on the given fragment. */
class FragmentRefreshLambda(
    val fragment: ProductDisplayFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
