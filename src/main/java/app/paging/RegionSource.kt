package app.paging

import com.ecwid.android.features.pager.fragment.InitialPageScroller
import paging.PagingCallbacks

/** Hands a paged list's changes (a reset or a merged page) on to the pager that shows its entities. */
class RegionSource(private val scroller: InitialPageScroller) : PagingCallbacks {

    override fun onReset() = scroller.onEntitiesChanged()

    override fun onFinished() = scroller.onEntitiesChanged()
}
