package customerpager

import app.contacts.Customer
import app.paging2.PagerSource
import app.paging2.PagerSourceImpl

/** The pages of the customer details pager: the customers of [pager], each shown by [pages]. */
open class CustomerPagerSource(
    pager: PagerSource.Pager<Customer, Long>,
    pages: PagerSource.FragmentFactory<Customer>,
) : PagerSourceImpl<Customer, Long>(pager, pages)
