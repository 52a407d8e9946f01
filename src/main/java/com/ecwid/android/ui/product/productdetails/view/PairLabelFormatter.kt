package com.ecwid.android.ui.product.productdetails.view

import com.ecwid.android.data.products.objects.ProductAttribute
import app.di10.AppResources
import strings.StringResources

/**
 * Formats an attribute's name and value through the two-string colon pattern; a null value becomes
 * an empty string, so the pattern always gets two strings.
 */
internal object PairLabelFormatter : (ProductAttribute) -> String {

    override fun invoke(attribute: ProductAttribute): String {
        return AppResources.resourceProvider.getFormattedString(
            StringResources.pattern_two_string_with_colon,
            arrayOf(attribute.name, attribute.value.orEmpty())
        )
    }
}
