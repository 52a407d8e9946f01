/*
 * Holds two unrelated callbacks in one class, and kind selects which one runs. Kind 0 fetches one
 * page of deleted order ids for the SyncParams date window, using its arguments as offset and
 * limit. Any other kind handles an editor action on a ProductSeoFragment.
 */
package app.sync2

import android.view.KeyEvent
import com.ecwid.android.data.common.network.DeletedStringIdsPage
import com.ecwid.android.data.common.network.DeletedStringIdsResponse
import com.ecwid.android.ui.product.seo.ProductSeoFragment
import app.core2.CallExecutor
import invoice.OrderServiceCallLambda
import dates.DateValue

class FetchDeletedIdsLambda(private val target: Any, private val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            0 -> {
                val offset = p0 as Number; val limit = p1 as Number
                // The throttled start and end dates bound the window. The call runs through
                // CallExecutor, and a result that is not a DeletedStringIdsResponse makes the cast
                // throw.
                val responseList = CallExecutor.execute(OrderServiceCallLambda(SyncService.ordersNetworkApi, DateValue.from((target as SyncParams).throttledStartDate), DateValue.from(target.throttledEndDate), offset.toInt(), limit.toInt())) as DeletedStringIdsResponse
                return DeletedStringIdsPage(responseList)
            }
            else -> {
                // A first argument that is not an Int throws ClassCastException; the KeyEvent is
                // cast but never read.
                val code = p0 as Int?
                p1 as KeyEvent?
                val fragment = target as ProductSeoFragment
                val i = code
                // Only code 6 (done) saves; a null code does nothing.
                if (i != null && i == 6) fragment.presenter.onTitleEditorAction()
                return Unit
            }
        }
    }
}
