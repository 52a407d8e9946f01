package com.ecwid.android.ui.product.productdetails.view

import com.ecwid.android.data.products.objects.ProductOption
import app.di10.AppResources
import strings.StringResources

/**
 * Builds the display label for a product option. When useNameOnly is set, the label is just the
 * option name; otherwise the option type's description and the name are joined through the
 * two-string colon pattern.
 */
internal class OptionNameMapper(
    private val host: ProductDetailsFragment.OptionsHost,
    private val useNameOnly: Boolean
) : (ProductOption) -> String {

    override fun invoke(option: ProductOption): String {
        if (useNameOnly) return option.name

        return AppResources.resourceProvider.getFormattedString(
            StringResources.pattern_two_string_with_colon,
            arrayOf(option.type.description, option.name)
        )
    }
}
