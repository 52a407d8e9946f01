/*
 * Shows two dropdown texts, one for products and one for categories, each built from a count. A
 * count of zero shows a fixed text from XML attributes. Any other count shows a plural string from
 * a template resource, also named in XML. The constructors read those attributes and then reset
 * both counts to zero, so the zero texts appear at once. Click listeners go straight to the
 * dropdowns, and disabling the view disables both dropdowns and clears their counts.
 */
package com.ecwid.android.melmevel.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.bindings.CatalogLimitsBinding2
import app.resources.StyleableResources

class CatalogLimitsView : FrameLayout {

    /**
     * Created as a property initializer, so it already exists when the constructor bodies call
     * applyAttributes, which reaches the dropdowns through the count setters.
     */
    private val binding =
        CatalogLimitsBinding2.inflate(LayoutInflater.from(context), this)

    var productTemplateTextResource: Int = 0
    var productsZeroText: String? = null

    var categoriesTemplateTextResource: Int = 0
    var categoriesZeroText: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs, defStyleAttr)
    }

    /**
     * With null attrs nothing is read, so both template resources stay 0 and both zero texts stay
     * null. The two-argument constructor leaves defStyleAttr at 0.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableResources.CatalogLimitsView, defStyleAttr, 0
            )

            categoriesTemplateTextResource = typedArray.getResourceId(
                StyleableResources.CatalogLimitsView_templateCategoriesResourceId,
                0
            )
            categoriesZeroText = typedArray.getString(StyleableResources.CatalogLimitsView_categoriesZeroText)

            productTemplateTextResource = typedArray.getResourceId(
                StyleableResources.CatalogLimitsView_templateProductsResourceId,
                0
            )
            productsZeroText = typedArray.getString(StyleableResources.CatalogLimitsView_productsZeroText)

            typedArray.recycle()
        }

        // Assigning through the setters rather than the fields is what writes the zero texts into
        // the dropdowns.
        productsCount = 0
        categoriesCount = 0
    }

    var productsCount: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                binding.productsDropdown.setText(productsZeroText)
            } else {
                // The count is both the plural quantity and the format argument, so 3 picks the
                // locale's form for 3 and puts 3 into it.
                binding.productsDropdown.setText(resources
                    .getQuantityString(productTemplateTextResource, value, value))
            }
        }

    var categoriesCount: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                binding.categoriesDropdown.setText(categoriesZeroText)
            } else {
                binding.categoriesDropdown.setText(resources
                    .getQuantityString(categoriesTemplateTextResource, value, value))
            }
        }

    // The listener is only handed on to the view and not kept here
    var categoriesClickListener: View.OnClickListener?
        get() = null
        set(value) {
            binding.categoriesDropdown.setOnClickListener(value)
        }

    // The listener is only handed on to the view and not kept here
    var productsClickListener: View.OnClickListener?
        get() = null
        set(value) {
            binding.productsDropdown.setOnClickListener(value)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.categoriesDropdown.isEnabled = enabled
        binding.productsDropdown.isEnabled = enabled

        // Re-enabling does not bring back the earlier counts; the caller has to set them again.
        if (!enabled) {
            productsCount = 0
            categoriesCount = 0
        }
    }
}
