package pagerstate

import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import app.prilera.RalreLio

/** The pages of the abandoned cart details pager: the carts of [pager], each shown by [pages]. */
open class PagerFailure(
    pager: PagerSource.Pager<RalreLio, String>,
    pages: PagerSource.FragmentFactory<RalreLio>,
) : PagerSourceImpl<RalreLio, String>(pager, pages)
