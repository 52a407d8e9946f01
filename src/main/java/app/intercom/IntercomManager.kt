/*
 * Connects the dashboard to the Intercom SDK. initialize sets up the client with messages and
 * launcher hidden and subscribes this object, after which each account-settings event may log in
 * the store owner. The registering flag and the registration field are shared with
 * RegistrationCallback, which stores the confirmed registration, sends a pending name and clears
 * the flag once the SDK answers. logout resets that shared state, so a later event registers
 * again.
 */
package app.intercom

import android.app.Application
import android.content.Context
import com.ecwid.android.utils.NonFatalExceptionsManager
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import app.profile.events.AccountSettingsUpdated
import logging.Logger2
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class IntercomManager (
    val logger: Logger2,
    private val context: Context,
    private val api: UserHashApi,
    val exceptionsManager: NonFatalExceptionsManager,
    private val scope: CoroutineScope
) : DashboardFeature {

    /**
     * Last registration the SDK confirmed, set by RegistrationCallback on success and cleared by
     * logout; it decides whether an incoming event needs a new login.
     */
    var registration: Registration? = null
    /**
     * True from the start of a login until the callback reports success or failure, so overlapping
     * events start at most one login.
     */
    val registering = AtomicBoolean(false)
    /**
     * When set, the next successful login also sends the account name and sign-up attributes, then
     * clears it.
     */
    var namePending = false

    override fun initialize(application: Application, apiKey: String, appId: String) {
        Intercom.initialize(application, apiKey, appId)
        Intercom.client().handlePushMessage()
        // Both GONE settings keep Intercom from showing in-app messages or its launcher by itself.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)

        c_2.b().j(this)
    }

    override fun markNamePending() {
        namePending = true
    }

    fun updateLanguage() {
        // The language comes from a string resource, so it follows the app's current locale
        // resources.
        val lang = context.getString(com.ionos.ecommerce.R.string.language)
        logger.info("updating language to $lang")
        val attributes = UserAttributes.Builder()
            .withLanguageOverride(lang)
            .build();
        Intercom.client().updateUser(attributes)
    }

    /**
     * Sticky subscription: the latest settings event is delivered even if it was posted before
     * this object subscribed.
     */
    @j_2(sticky = true)
    fun onAccountSettingsUpdated(event: AccountSettingsUpdated) {
        val settings = event.accountSettings
        val registration = Registration.create()
            .withUserId(androidx.camera.core.impl.h_2.a(settings.storeId, "_owner"))
            .withEmail(settings.accountEmail)
        // If the event names the already confirmed owner, only the language is refreshed;
        // otherwise a new login is attempted.
        if (registration != this.registration) {
            // compareAndSet lets only the first caller through; the flag is released only in
            // RegistrationCallback.
            if (registering.compareAndSet(false, true)) {
                // clean up current session in order to re-assign current user, if any.
                logout()
                scope.launch {
                    try {
                        // A failed hash fetch is logged and the login still goes ahead without a
                        // hash.
                        val response = api.fetchUserHash("android")
                        Intercom.client().setUserHash(response.intercomUserHash)
                        logger.info("set user hash for store ${settings.storeId}")
                    } catch (e: Exception) {
                        logger.error("failed to get user hash", e)
                    }

                    val name = settings.accountName
                    logRegistration(logger, registration, "register current user")
                    // The callback, not this coroutine, stores the registration and clears
                    // registering.
                    val callback = RegistrationCallback(this@IntercomManager, registration, name)
                    Intercom.client().loginIdentifiedUser(registration, callback)
                }
            } else {
                logRegistration(logger, registration, "registration process is already in progress, skipping")
            }
        }
        else {
            logRegistration(logger, registration, "current user is marked as registered")
            updateLanguage()
        }
    }

    override fun logEvent(name: String) {
        Intercom.client().logEvent(name)
    }

    /**
     * Clearing these makes the next settings event log in again and drops any pending name.
     */
    override fun logout() {
        namePending = false
        registration = null
        Intercom.client().logout()
        logger.info("reset")
    }

    override fun setCustomAttribute(name: String, value: Boolean?) {
        val attributes = UserAttributes.Builder()
            .withCustomAttribute(name, value)
            .build()
        Intercom.client().updateUser(attributes)
    }

    class RegistrationException(
        message: String
    ) : IllegalStateException(message)

    companion object {
        fun logRegistration(logger: Logger2, registration: Registration, message: String) {
            logger.debug(
                registration.userId,
                registration.email,
                "$message; userId=\"{}\" accountEmail=\"{}\""
            )
        }
    }
}
