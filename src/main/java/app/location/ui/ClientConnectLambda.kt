package app.location.ui

import app.profile3.LocationSettingsCallback
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

class ClientConnectLambda(
    val presenter: AccountSettingsPresenter
) : Function0<Unit> {

    override fun invoke() {

        val client = presenter.apiClient
        val listener = PostEventFunction(presenter)

        // Nothing is built or requested while the client has no activity.
        client.activity?.let { activity ->

            // Build a Google API client with the location API, and connect it
            val apiClient = GoogleApiClient.Builder(activity).addApi(LocationServices.API).build()
            apiClient.connect()

            // The settings request carries this single location request, built with the values
            // 100 (high accuracy), 10000 and 5000, and always shows the dialog.
            val interval = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                .setMinUpdateIntervalMillis(5000L)
                .build()
            val request = LocationSettingsRequest.Builder()
                .addLocationRequest(interval)
                .setAlwaysShow(true)
                .build()

            // Check the location settings through the client: the check waits for the connection,
            // and the callback gets its result once.
            val callback = LocationSettingsCallback<Nothing>(client, listener, activity)
            LocationServices.SettingsApi.checkLocationSettings(apiClient, request)
                .setResultCallback { result ->
                    callback.onResult(result)
                    apiClient.disconnect()
                }

        }

    }

}
