package app.pricing.wholesale

import app.core2.RetrofitHolder
import com.ecwid.android.ui.product.pricing.wholesaleprices.price.view.WholesalePriceDetailsFragment
import subscription.ApplicationStatusApi

/**
 * One of two small tasks, picked by [mode]. 0: the Done button of the wholesale price editor, which ends the
 * editing as going back does (saves the changes when online); the receiver is that screen. 1: the request for
 * the application status; the receiver is the subscription repository that asks for it, and the task returns the
 * call.
 */
class ApiCall<R>(private val receiver: Any, private val mode: Int) : () -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (mode) {
        0 -> (receiver as WholesalePriceDetailsFragment).handleBackPressed() as R
        else -> RetrofitHolder.retrofit.create(ApplicationStatusApi::class.java).getApplicationStatus() as R
    }
}
