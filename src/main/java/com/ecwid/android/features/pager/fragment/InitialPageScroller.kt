package com.ecwid.android.features.pager.fragment

/** Told by a pager source each time its entities change, so the pager can refresh and scroll to its first page. */
fun interface InitialPageScroller {
    fun onEntitiesChanged()
}
