package app.location.ui

import android.util.Pair
import androidx.collection.ArrayMap
import ce0.o2_2
import ce0.s0_2
import cf0.l
import com.google.android.gms.common.api.a_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import ee0.j_2
import app.profile3.LocationSettingsCallback
import jf0.m_2
import java.util.concurrent.locks.ReentrantLock

class ClientConnectLambda(
    val presenter: AccountSettingsPresenter
) : Function0<Unit> {

    override fun invoke() {

        val client = presenter.apiClient
        val listener = PostEventFunction(presenter)

        // Nothing is built or requested while the client has no activity.
        client.activity?.let { activity ->

            // Build a Google API client with the location API
            val scopes = HashSet<Any?>()
            val requiredScopes = HashSet<Any?>()

            val clientBuilders = ArrayMap<Any?, Any?>()
            val apis = ArrayMap<a_2, Any?>()

            val apiAvailability = ae0.c_2.d
            val signInBuilder = pf0.e_2.a
            val connectionCallbacks = ArrayList<Any?>()
            val connectionFailedListeners = ArrayList<Any?>()

            val mainLooper = activity.mainLooper
            val packageName = activity.packageName
            val className = activity.javaClass.name

            val locationApi = jf0.b_2.a
            j_2.k(locationApi, "Api must not be null")
            // Only the location API is added, with null options, so the non-empty check below
            // always passes.
            apis[locationApi] = null

            val baseClientBuilder = locationApi.a
            j_2.k(baseClientBuilder, "Base client builder must not be null")
            val impliedScopes = baseClientBuilder.a()
            requiredScopes.addAll(impliedScopes)
            // Both sets receive the same scopes, so the scope comparison after the loop finds them
            // equal.
            scopes.addAll(impliedScopes)

            j_2.a("must call addApi() to add at least one API", !apis.isEmpty())

            val defaultSignInOptions = pf0.a_2.b
            val signInApi = pf0.e_2.b

            val signInOption: pf0.a_2? =
                if (apis.containsKey(signInApi)) {
                    apis[signInApi] as pf0.a_2?
                } else {
                    defaultSignInOptions
                }

            val accountBuilder = ee0.c_2(
                null,
                scopes,
                clientBuilders,
                packageName,
                className,
                signInOption
            )

            val optionalApis = accountBuilder.d
            val apiOptional = ArrayMap<a_2, Boolean>()
            val clients = ArrayMap<Any?, Any?>()
            val clientCallbacks = ArrayList<o2_2>()

            var signInProvider: a_2? = null

            // Each client is stored under api.b, and at most one built client may report c() as
            // true. A second one throws.
            for (api in apis.keys) {

                val options = apis[api]
                val optional = optionalApis[api] != null

                apiOptional[api] = optional

                val clientCallback = o2_2(api, optional)
                clientCallbacks.add(clientCallback)

                val clientBuilder = api.a
                j_2.j(clientBuilder)

                val builtClient = clientBuilder.b(
                    activity,
                    mainLooper,
                    accountBuilder,
                    options,
                    clientCallback,
                    clientCallback
                )

                clients[api.b] = builtClient

                if (builtClient.c()) {

                    if (signInProvider != null) {
                        throw IllegalStateException("${api.c} cannot be used with ${signInProvider.c}")
                    }

                    signInProvider = api

                }

            }

            if (signInProvider != null) {
                // A scope set that differs from the required scopes is rejected once a sign-in
                // client exists.
                if (scopes != requiredScopes) {

                    val api3 = signInProvider.c

                    throw IllegalStateException(
                        "Must not set scopes in GoogleApiClient.Builder when using ".plus(api3)
                            .plus(". Set account in GoogleSignInOptions.Builder instead.")
                    )

                }
            }

            val signInMode = s0_2.g(clients.values, true)

            val apiClient = s0_2(
                activity,
                ReentrantLock(),
                mainLooper,
                accountBuilder,
                apiAvailability,
                signInBuilder,
                apiOptional,
                connectionCallbacks,
                connectionFailedListeners,
                clients,
                signInMode,
                clientCallbacks
            )

            val allClients = com.google.android.gms.common.api.c_2.a
            synchronized(allClients) {
                allClients.add(apiClient)
            }

            // Connect the client
            val lock = apiClient.b
            lock.lock()

            try {

                // If e is non-negative, u must already be set. Otherwise a null u is computed from
                // the clients, and mode 2 is refused.
                if (apiClient.e >= 0) {
                    j_2.l(
                        "Sign-in mode should have been set explicitly by auto-manage.",
                        apiClient.u != null
                    )
                } else {
                    val requestedSignInMode = apiClient.u
                    if (requestedSignInMode == null) {
                        apiClient.u = s0_2.g(apiClient.o.values, false)
                    } else if (requestedSignInMode == 2) {
                        throw IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.")
                    }
                }

                val resolvedSignInMode = apiClient.u
                j_2.j(resolvedSignInMode)
                val currentSignInMode: Int = resolvedSignInMode

                // The lock is taken a second time on the same thread, which ReentrantLock allows.
                // Each hold needs its own unlock, so both finally blocks must run.
                lock.lock()

                try {

                    // Only sign-in modes 1, 2 and 3 are accepted.
                    j_2.a(
                        "Illegal sign-in mode: $currentSignInMode",
                        currentSignInMode == 3 || currentSignInMode == 1 || currentSignInMode == 2
                    )

                    apiClient.j(currentSignInMode)
                    apiClient.k()

                } finally {
                    lock.unlock()
                }
            } finally {
                lock.unlock()
            }

            var interval = LocationRequest.m1()
            m_2.a(100)

            interval.b = 100
            interval.o1(10000L)

            interval.d = 5000L

            val list: MutableList<LocationRequest> = ArrayList<LocationRequest>()
            list.add(interval)

            // The settings request carries this single location request, built with the values
            // 100, 10000 and 5000.
            val request = LocationSettingsRequest(list, true, false)

            // Check the location settings through the connected client
            var pendingResult: com.google.android.gms.common.api.internal.a_2 = l(apiClient, request)

            val requiredApi = pendingResult.n
            // The call fails if the client's map has no entry for pendingResult.m.
            j_2.a(
                "GoogleApiClient is not configured to use " + (if (requiredApi != null) requiredApi.c else "the API") + " required for this call.",
                apiClient.o.containsKey(pendingResult.m)
            )

            val settingsLock = apiClient.b
            settingsLock.lock()

            try {

                val connection = apiClient.d

                // With no connection, the result is queued in h. Otherwise the returned result
                // replaces it, so the callback below attaches to that one.
                if (connection == null) {
                    apiClient.h.add(pendingResult)
                } else {
                    pendingResult = connection.a(pendingResult)
                }

            } finally {
                settingsLock.unlock()
            }

            val callback = LocationSettingsCallback(client, listener, activity)

            // Deliver the result right away if it is ready, otherwise keep the callback for later
            synchronized(pendingResult.a) {
                // A result can be consumed only once, so a second delivery attempt throws here.
                j_2.l("Result has already been consumed.", !pendingResult.i)
                // The owning thread re-enters the same monitor, so this empty block cannot
                // deadlock.
                synchronized(pendingResult.a) {}
                if (pendingResult.d()) {
                    val handler = pendingResult.b
                    val result = pendingResult.f()
                    // The callback is not invoked here. It travels with the result in message 1.
                    handler.sendMessage(handler.obtainMessage(1, Pair(callback, result)))
                } else {
                    pendingResult.e = callback
                }
            }

        }

    }

}
