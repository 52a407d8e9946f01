package com.ecwid.android.prilera.details.view.pager

/**
 * Creates the AbandonedCartPagerDetailsFragment that PagerFragment.newInstance opens; each call returns a new fragment.
 */
internal object AbandonedCartPagerFragmentFactory : () -> AbandonedCartPagerDetailsFragment {

    override fun invoke(): AbandonedCartPagerDetailsFragment = AbandonedCartPagerDetailsFragment()
}
