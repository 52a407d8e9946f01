/*
 * Maps a product file to its name for use as a selector function.
 */
package com.ecwid.android.ui.product.productdetails.view

import app.product.model.ProductFile

internal object FieldSelector : (ProductFile) -> String {

    override fun invoke(field: ProductFile): String {
        return field.name
    }
}
