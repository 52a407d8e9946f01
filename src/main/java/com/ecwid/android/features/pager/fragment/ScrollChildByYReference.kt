package com.ecwid.android.features.pager.fragment

import app.order.address.ScrollAccess

// Forwards a vertical scroll offset to the page currently shown
internal class ScrollChildByYReference(private val receiver: PagerFragment<*, *, *>) : (Int) -> Unit {

    /**
     * Does nothing when no page is shown or the shown page lacks ScrollAccess.
     */
    override fun invoke(offset: Int) {
        (receiver.currentFragment as? ScrollAccess)?.run { scrollTo(offset) }
    }
}
