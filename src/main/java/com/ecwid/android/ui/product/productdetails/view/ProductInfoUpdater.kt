/*
 * Writes a title and an optional value into the fragment's product info view, passing null as the
 * second argument of both setters.
 */
package com.ecwid.android.ui.product.productdetails.view

internal class ProductInfoUpdater(
    private val host: ProductDetailsFragment.OneLineHost
) : (String, String?) -> Unit {

    override fun invoke(title: String, value: String?) {
        val fragment = host.fragment
        fragment.productInfoView.setTitleText(title, null)
        fragment.productInfoView.setValueText(value, null)
    }
}
