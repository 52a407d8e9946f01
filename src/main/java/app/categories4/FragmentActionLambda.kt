/*
 * Serializable no-argument callback that runs an action picked by kind. Kind 0 saves the selection
 * through a CategoriesSelectFragment's presenter, and any other value calls setupLayout on a
 * ProductStockFragment. The owner must match the kind, or the cast throws.
 */
package app.categories4

import com.ecwid.android.ui.product.stock.ProductStockFragment
import com.ecwid.android.ui.selection2.view.category.CategoriesSelectFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import java.io.Serializable

class FragmentActionLambda(
    val owner: BaseViewBindingFragmentTemplate<*>,
    val kind: Int
) : () -> Any?, Serializable {

    override fun invoke(): Any {
        when (kind) {
            0 -> (owner as CategoriesSelectFragment).presenter.saveSelection()
            else -> (owner as ProductStockFragment).setupLayout()
        }
        return Unit
    }
}
