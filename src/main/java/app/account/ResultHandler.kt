/*
 * Wraps a result callback. On success, when enabled, it signals an activity resume with null and
 * starts an async person-info fetch feeding the orders-menu action. It then always forwards the
 * result unchanged.
 */
package app.account

import app.core2.AsyncFetcher
import app.di10.OrdersMenuAction
import app.di10.PersonInfoAction
import com.ecwid.android.EcwidApplication

class ResultHandler(private val enabled: Boolean,
                    private val callback: (Result<Any>) -> Unit) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        if (result.isSuccess && enabled) {
            val context = EcwidApplication.instance
            val action = UnitCallbackHandler()
            context.onActivityResumed2(null)
            AsyncFetcher.fetchAsync(PersonInfoAction(context)::get, OrdersMenuAction(action, 0)::accept)
        }
        callback(result)
    }
}
