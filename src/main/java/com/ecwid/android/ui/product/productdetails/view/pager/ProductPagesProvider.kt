package com.ecwid.android.ui.product.productdetails.view.pager

/**
 * Creates the ProductDetailsPagerFragment that PagerFragment.newInstance opens; each call returns a new fragment.
 */
internal object ProductPagesProvider : () -> ProductDetailsPagerFragment {

    override fun invoke(): ProductDetailsPagerFragment = ProductDetailsPagerFragment()
}
