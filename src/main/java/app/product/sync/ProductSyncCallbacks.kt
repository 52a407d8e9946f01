package app.product.sync

import com.ecwid.android.utils.NonFatalExceptionsManager
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import product.errors.SampleProductsDeletedEvent
import sync2.OrdersSyncResult
import syncresults.ProductsSyncCompleteEvent
import syncresults.ProductsSyncError
import syncresults.ProductsSyncProgressEvent

/** Lets the next startSync run a sync again once this one has ended. */
class TerminateAction : Action {
    override fun run() = ProductsModel.resetSync()
}

/** Each synced page of the products' sync is announced as progress. */
object ProductSyncSuccessHandler : Consumer<OrdersSyncResult> {
    override fun accept(result: OrdersSyncResult) = ProductsModel.post(ProductsSyncProgressEvent())
}

/** A failed products' sync is announced with its error. */
object ProductSyncFailureHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) = ProductsModel.post(ProductsSyncError(error))
}

/** The products' sync has finished. */
class CachePolicy : Action {
    override fun run() = ProductsModel.post(ProductsSyncCompleteEvent())
}

/** The sample products are gone from the server and the device. */
object AccountRefreshSuccessHandler : Consumer<Any> {
    override fun accept(result: Any) = ProductsModel.post(SampleProductsDeletedEvent())
}

object AccountRefreshErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) = NonFatalExceptionsManager.recordNonFatal(error)
}
