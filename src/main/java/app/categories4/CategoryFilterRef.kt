/*
 * Serializable one-argument callback whose meaning depends on kind. With kind 0 it returns whether
 * a Category counts as checked for a SelectableCategoriesPresenter. With any other kind it stores
 * a String as the city of an OrderAddressPresenter's address.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import com.ecwid.android.data.categories.objects.Category
import java.io.Serializable
import order.address.presenter.OrderAddressPresenter

class CategoryFilterRef(
    private val receiver: Any,
    val kind: Int
) : (Any?) -> Any?, Serializable {

    override fun invoke(p0: Any?): Any {
        return when (kind) {
            0 -> {
                p0 as Category
                receiver as SelectableCategoriesPresenter
                val singleSelect = receiver.isSpecialList()
                val viewState = receiver.viewState
                if (singleSelect) {
                    // In single-select mode a category also counts as checked when its id is on
                    // the stored subcategory path; a null path means false.
                    if (viewState.selectedIds.contains(p0.categoryId)) true else {
                        viewState.singleSubcategoryPath?.contains(p0.categoryId) ?: false
                    }
                } else viewState.selectedIds.contains(p0.categoryId)
            }
            else -> {
                p0 as String
                (receiver as OrderAddressPresenter).state.apply {
                    // If the address has no location, location stays null and the new city is
                    // dropped.
                    address = address.copy(location = address.location?.copy(city = p0))
                }
                Unit
            }
        }
    }
}
