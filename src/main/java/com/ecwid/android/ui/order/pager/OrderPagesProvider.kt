package com.ecwid.android.ui.order.pager

/**
 * Creates the OrderDetailsPagerFragment that PagerFragment.newInstance opens; each call returns a new fragment.
 */
internal object OrderPagesProvider : () -> OrderDetailsPagerFragment {

    override fun invoke(): OrderDetailsPagerFragment = OrderDetailsPagerFragment()
}
