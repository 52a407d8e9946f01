/*
 * Creates a USPS shipping method through the shipping methods API on the io scheduler and handles
 * the result on the main thread. On success, account settings are requested again with retry, and
 * either outcome of that reload passes SettingsReloadedEvent to c_2.b().e. A failed creation
 * passes UspsErrorEvent, carrying the throwable, to the same call.
 */
package usps

import com.ecwid.android.data.shippingmethods.api.network.objects.ShippingMethodCreationResponse
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsCreationRequestData
import app.core2.CallExecutor.executeLazily
import app.core2.RetrofitHolder
import app.shipping2.ShippingMethodApi
import app.usps.UspsCreationData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.profile3.AccountSettingsManager
import um0.c_2

internal object UspsAddController {
    
    /**
     * A getter, so each access creates a new API proxy from the current Retrofit instance.
     */
    private val shippingMethodsApi get() = RetrofitHolder.retrofit.create(ShippingMethodApi::class.java)
    
    @JvmField
    var uspsError: UspsAddError? = null
    
    fun addUsps(uspsCreationData: UspsCreationData) {
        // fromCallable runs the blocking request only on subscription and emits the created
        // method's id.
        Single.fromCallable<String> {
            val requestBody = UspsCreationRequestData(
                uspsCreationData.name, enabled = uspsCreationData.available
            )
            
            val shippingMethodCreationResponse: ShippingMethodCreationResponse =
                executeLazily { shippingMethodsApi.createShippingOption(requestBody) }
            
            shippingMethodCreationResponse.id
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UspsAddSuccessHandler, ::onUspsAddError)
    }
    
    private fun onUspsAddError(e: Throwable) {
        c_2.b().e(ManageUspsEvent.UspsErrorEvent(e))
    }
    
    /**
     * Receives the created id but does not use it. Only the settings reload follows.
     */
    object UspsAddSuccessHandler : (String) -> Unit {
        
        override fun invoke(id: String) {
            AccountSettingsManager.requestSettingsWithRetry(UspsAddSuccessAction, UspsAddFailureAction)
        }
    }
    
    enum class UspsAddError {
        NAME_ALREADY_EXISTS,
        INCOMPLETE_ADDRESS,
    }
}
