/*
 * Serializable one-argument callback picked by kind. Kind 0 loads the given Category inside the
 * presenter's view scope, and any other kind stores the String as the phone in an
 * OrderAddressPresenter's address.
 */
package app.categories4

import app.categories3.loadCategory
import app.categories3.SelectableCategoriesPresenter
import com.ecwid.android.data.categories.objects.Category
import java.io.Serializable
import kotlinx.coroutines.launch
import order.address.presenter.OrderAddressPresenter

class PhoneCategoryHandler(
    private val receiver: Any,
    val kind: Int
) : (Any?) -> Any?, Serializable {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> (receiver as SelectableCategoriesPresenter).apply {
                // Nothing is launched when viewScope is null, and invoke returns before loading
                // finishes.
                viewScope?.launch { loadCategory(p1 as Category) }
            }
            else -> {
                (receiver as OrderAddressPresenter).state.apply {
                    address = address.copy(phone = p1 as String)
                }
            }
        }
        return Unit
    }
}
