/*
 * Receives the SDK's answer to a login started by IntercomManager and writes the outcome back into
 * that manager's shared state. Both paths end by clearing the registering flag so the next
 * settings event can log in.
 */
package app.intercom

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class RegistrationCallback(
    private val manager: IntercomManager,
    private val registration: Registration,
    private val name: String
) : IntercomStatusCallback {
    override fun onSuccess() {
        IntercomManager.logRegistration(manager.logger, registration, "successfully registered")
        // Storing it makes later events for the same owner skip the login.
        manager.registration = registration
        // The name and sign-up attributes go out once per markNamePending call.
        if (manager.namePending) {
            manager.namePending = false
            val attributes = UserAttributes.Builder()
                .withName(name)
                .withCustomAttributes(mapOf(
                    "is_signed_up" to "mobile_app",
                    "is_signed_up_on_android_mobile" to true
                ))
                .build()
            Intercom.client().updateUser(attributes)
        }
        manager.updateLanguage()
        manager.registering.set(false)
    }

    override fun onFailure(e: IntercomError) {
        IntercomManager.logRegistration(manager.logger, registration, "failed to register, see error details below")
        manager.logger.warn("${e.errorCode}: ${e.errorMessage}")
        // Failure leaves manager.registration unchanged, so the next settings event tries the
        // login again.
        manager.exceptionsManager.recordNonFatal(IntercomManager.RegistrationException("Intercom registration failed with code ${e.errorCode}: ${e.errorMessage}"))
        manager.registering.set(false)
    }
}
