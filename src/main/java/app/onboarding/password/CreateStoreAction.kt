/*
 * Validates the sign-up form and, when both fields pass, creates a store through the handler's
 * API. The results are dispatched and emitted before any request, so the screen reflects them
 * either way. A successful response goes to saveCredentials, and any exception, including one
 * thrown from saveCredentials, is mapped to an error code.
 */
package app.onboarding.password

import android.util.Patterns
import app.core2.CallExecutor
import app.di10.OnboardingAnalytics
import app.lookup.ErrorCode
import com.ecwid.android.ui.onboarding.data.api.network.objects.Merchant
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCreationBody
import messages.ErrorMessageMap
import mvi.ErrorContext
import onboarding.OnboardingEvent
import onboarding.CreateAccountAction
import onboarding.FieldValidity
import onboarding.OnboardingLoginAction
import onboarding.ScreenEffect
import orderevents.ErrorMapper

class CreateStoreAction(
    private val form: OnboardingLoginAction.Submit,
    private val store: ErrorContext<OnboardingEvent, ScreenEffect>,
    private val handler: AccountEffectHandler
) : () -> Unit {
    override fun invoke() {
        // Validate email
        val email = form.email
        val emailError = when {
            email.isEmpty()                                  -> FieldValidity.EMPTY_ERROR
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> FieldValidity.ERROR
            else                                             -> FieldValidity.VALID
        }

        val password = form.password
        // Only the length is checked, so a 7-character password fails and an 8-character one
        // passes.
        val passwordError = password.length >= 8

        store.onAction(CreateAccountAction.UpdateCreateAccount(emailError, passwordError))
        store.emit(ScreenEffect.FeedbackCreateAccount(
            isValid = emailError == FieldValidity.VALID && passwordError
        ))

        if (emailError == FieldValidity.VALID && passwordError) {
            // The store name is the email's local part, the text before the first '@', which the
            // address pattern requires.
            val storeName = email.substringBefore('@')

            val storeCreationBody = StoreCreationBody(
                Merchant(
                    email,
                    storeName,
                    password,
                    handler.settings.a?.getIpAddress()?.ip,
                )
            )

            try {
                val response = handler.storeApi.createStore(storeCreationBody)
                AccountEffectHandler.saveCredentials(handler, store, response, email)
            } catch (exception: Exception) {
                val mappedException = ErrorMapper.map(exception, false)
                val errorCode = mappedException.errorCode
                // A blocked registration gets a retry prompt and an existing email sends the user
                // back. Any other code becomes a generic error message resource.
                val effect = when (errorCode) {
                    ErrorCode.REGISTRATION_BLOCKED ->
                        ScreenEffect.ShowRetry
                    ErrorCode.EMAIL_ALREADY_EXISTS ->
                        ScreenEffect.NavigateBack
                    else ->
                        ScreenEffect.Error(ErrorMessageMap.messageResId(errorCode))
                }

                store.emit(effect)
                // After any failure the create-account screen is reopened, and the error code's
                // name is logged as an EMAIL sign-up error.
                store.onAction(CreateAccountAction.CreateAccountOpened)
                handler.analytics.logSignUpError(OnboardingAnalytics.SignUpMethod.EMAIL, errorCode.name)
            }
        }
    }
}
