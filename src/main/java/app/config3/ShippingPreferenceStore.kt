/*
 * Saves whether the user needs shipping in two places: as a local preference, and through an
 * ApiCalls call that runs on the IO scheduler.
 */
package app.config3

import app.contracts.ShippingPreferenceContract
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import app.storage2.ApiCalls
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class ShippingPreferenceStore : ShippingPreferenceContract {

    /**
     * Created on first use. The preference write and the background call share this one instance.
     */
    val storeLazy: Lazy<ApiCalls> = lazy(EmptyPreferenceStoreProvider)

    override fun updateShippingNeeded(isNeeded: Boolean) {
        // The stored value is inverted, so passing true saves userNoNeedShipping as false.
        val noNeedShipping = !isNeeded
        val shippingValue = noNeedShipping
        storeLazy
            .value
            .preferences.putBoolean(
                "userNoNeedShipping",
                shippingValue
            )

        val shippingFlag = noNeedShipping

        // Runs off the main thread and delivers its result on the main thread. Errors go to
        // IgnoreThrowable, and the returned Disposable is not kept.
        Single.fromCallable {
                storeLazy.value.setUserNoNeedShipping(shippingFlag)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { accepted ->
                UnitCallback.invoke(accepted)
            }, Consumer { throwable ->
                IgnoreThrowable.invoke(throwable)
            })
    }

    private object EmptyPreferenceStoreProvider : () -> ApiCalls {
        override fun invoke(): ApiCalls {
            return ApiCalls()
        }
    }
}
