package com.ecwid.android.prilera.details.view.pager

/**
 * Creates the RalreLioPagerDetailsFragment that PagerFragment.newInstance opens; each call returns a new fragment.
 */
internal object RalreLioPagerFragmentFactory : () -> RalreLioPagerDetailsFragment {

    override fun invoke(): RalreLioPagerDetailsFragment = RalreLioPagerDetailsFragment()
}
