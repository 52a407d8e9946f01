/*
 * Adapts FetchOrdersCoroutine to a two-argument pager callback. The arguments are the page and
 * page size as Numbers, truncated to Int. For example, 2.9 becomes 2. The deleted-id page for the
 * parent's date window is fetched synchronously under runBlocking.
 */
package app.sync2

import melmevel.mapping.CouponSyncRepository.DiscountCouponDeletedIdsSyncPage as DeletedIdsSyncPage
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class RunBlockingOrdersLambda(private val parent: SyncParams) : Function2<Any?, Any?, DeletedIdsSyncPage> {
    override fun invoke(p0: Any?, p1: Any?): DeletedIdsSyncPage {
        val page = p0 as Number; val pageSize = p1 as Number
        val resultPage = runBlocking(EmptyCoroutineContext) { FetchOrdersCoroutine(parent, page.toInt(), pageSize.toInt()).run() }
        return resultPage
    }
}
