/*
 * Runs one of two zero-argument actions chosen by kind. Kind 0 casts the receiver to a
 * RelatedCategoryFragment and puts its presenter into editing mode. Any other kind returns the
 * selection of a ContactsSelector receiver.
 */
package app.productdetails.relatedcategory

import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment
import contacts.ContactsSelector

class CategoryActionLambda(
    private val receiver: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter = (receiver as RelatedCategoryFragment).presenter
                presenter.updating = true
                // The updating flag is set even with no bound fragment; the switch and the card
                // editor are touched only while one is attached.
                presenter.fragment?.let { fragment ->
                    fragment.switchCategorySettings.isEnabled = false
                    fragment.cardWidget.showEditor()
                }
                Unit
            }
            else -> {
                val selector = receiver as ContactsSelector
                selector.selection()
            }
        }
    }
}
