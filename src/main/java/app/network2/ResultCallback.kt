/*
 * Shared callback whose behaviour depends on kind. Kind 0 resumes a continuation with failure. Any
 * other value treats the argument as a LocationValue and starts a profile load for the given
 * presenter.
 */
package app.network2

class ResultCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(thrown: Any?) {
        when (kind) {
            // With kind 0, target must be a CancellableContinuation and the argument a Throwable,
            // or the casts throw ClassCastException.
            0 -> (target as kotlinx.coroutines.CancellableContinuation<Any>).resumeWith(
                kotlin.Result.failure(thrown as Throwable)
            )
            else -> {
                // Here target must be an AccountSettingsPresenter and the argument a
                // LocationValue.
                val locationValue = thrown as app.profile3.LocationValue
                val presenter = target as app.location.ui.AccountSettingsPresenter

                val manager = app.profile3.AccountSettingsManager.getRepository()
                val onSuccess = app.profile3.LocationUpdatedHandler(locationValue)
                val onError = app.profile3.AccountSettingsManager.updateErrorHandler
                val request = app.profile3.CompanyRequest(locationValue, manager)
                // The request, the address mapping and the success handler are all built from the
                // same locationValue.
                manager.loadProfileAsync(
                    request,
                    { entity: com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity ->
                        app.orderfilter.ProfileAddressLambda(locationValue, 3)(entity)
                    },
                    onSuccess,
                    onError
                )

                // The change goes to the screen's log trail right after the load is started, not from onSuccess.
                presenter.notifier.logChanged(
                    app.resources.StringResources.guided_sign_up_business_address_use_current_location_button
                )
            }
        }
    }
}
