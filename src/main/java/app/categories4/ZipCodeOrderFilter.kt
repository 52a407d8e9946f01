/*
 * Serializable one-argument callback picked by kind. Kind 0 tells whether a Category lies on the
 * presenter's single subcategory path, and kind 1 tells whether an Order's id is among an
 * OrderFilter's selected ids. Any other kind stores a String as the address's postal code.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import app.orderfilter.OrderFilter
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.orders.objects.Order
import java.io.Serializable
import order.address.presenter.OrderAddressPresenter

class ZipCodeOrderFilter(
    private val receiver: Any,
    val kind: Int
) : (Any?) -> Any?, Serializable {

    override fun invoke(p0: Any?): Any {
        return when (kind) {
            0 -> {
                p0 as Category
                receiver as SelectableCategoriesPresenter
                val subCategoryIds = receiver.viewState.singleSubcategoryPath
                // A null path means no category matches, so the result is false.
                subCategoryIds?.contains(p0.categoryId) ?: false
            }
            1 -> {
                p0 as Order
                receiver as OrderFilter
                receiver.selectedOrderIds.contains(p0.orderId)
            }
            else -> {
                p0 as String
                (receiver as OrderAddressPresenter).state.apply {
                    // With no location the postal code is dropped and location stays null.
                    address = address.copy(location = address.location?.copy(postalCode = p0))
                }
                Unit
            }
        }
    }
}
