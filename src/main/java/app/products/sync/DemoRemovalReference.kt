package app.products.sync

import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.product.sync.ProductsModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference that logs the remove-demos event and refreshes the account info
class DemoRemovalReference(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * The event is tracked before the refresh, so it is logged even if refreshAccountInfo throws.
     */
    override fun invoke() {
        // keep track of remove demos
        Analytics2.trackGlobalEvent(AnalyticsEvent.REMOVE_DEMOS.eventName)
        ProductsModel.refreshAccountInfo()
    }
}
