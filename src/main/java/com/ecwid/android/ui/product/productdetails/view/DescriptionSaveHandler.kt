/*
 * Checks an edited product description and, if it passes, writes it into the fragment's
 * description view, shows the description section and hides the save button.
 */
package com.ecwid.android.ui.product.productdetails.view

import com.ecwid.android.data.products.objects.Product
import strings.StringResources
import app.views.ViewUtils

internal class DescriptionSaveHandler(
    private val product: Product,
    private val host: ProductDetailsFragment.ErrorHost
) : (String) -> Unit {

    override fun invoke(description: String) {
        // The checks run in order. An empty description gets the add-description error only when
        // the thumbnail URL is empty; with a thumbnail it falls through and, because it is blank,
        // gets the edit-description error.
        if (description.isEmpty() && product.thumbnailUrl.isEmpty()) {
            host.showError(StringResources.product_add_description)
            return
        }

        if (description.isBlank()) {
            host.showError(StringResources.product_details_edit_description)
            return
        }

        val fragment = host.fragment
        fragment.descriptionView.setTitleText(description, null)
        ViewUtils.setVisibility(0, fragment.descriptionSection)
        ViewUtils.hide(fragment.saveButton)
    }
}
