/*
 * Callback that re-runs the attributes fragment's layout setup each time it is invoked.
 */
package app.product.attributes

import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment

internal class FragmentRefreshLambda(private val fragment: ProductAttributesFragment) : () -> Unit {

    override fun invoke() {
        fragment.setupLayout()
    }
}
