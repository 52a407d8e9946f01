package pagerstate

import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import app.prilera.AbandonedCart

/** The pages of the abandoned cart details pager: the carts of [pager], each shown by [pages]. */
open class PagerFailure(
    pager: PagerSource.Pager<AbandonedCart, String>,
    pages: PagerSource.FragmentFactory<AbandonedCart>,
) : PagerSourceImpl<AbandonedCart, String>(pager, pages)
