/*
 * Puts the presenter into editing mode, then disables the settings switch and opens the card
 * editor if a fragment is still bound.
 */
package app.productdetails.relatedcategory

import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment

class DisableCardLambda(private val fragment: RelatedCategoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.updating = true
        fragment.presenter.fragment?.apply {
            switchCategorySettings.isEnabled = false
            cardWidget.showEditor()
        }
    }
}
