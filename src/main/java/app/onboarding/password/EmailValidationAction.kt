/*
 * Checks the entered email with the same rules as CreateStoreAction and moves on to the password
 * screen only when it is valid.
 */
package app.onboarding.password

import android.util.Patterns
import mvi.ErrorContext
import onboarding.OnboardingEvent
import onboarding.CreateAccountAction
import onboarding.FieldValidity
import onboarding.OnboardingLoginAction
import onboarding.OpenScreenAction
import onboarding.ScreenEffect

class EmailValidationAction(
    private val input: OnboardingLoginAction.ShowError,
    private val store: ErrorContext<OnboardingEvent, ScreenEffect>
) : () -> Unit {
    override fun invoke() {
        val email = input.message
        val emailError = when {
            email.isEmpty()                                          -> FieldValidity.EMPTY_ERROR
            !Patterns.EMAIL_ADDRESS.matcher(email).matches()         -> FieldValidity.ERROR
            else                                                     -> FieldValidity.VALID
        }

        // Unlike in CreateStoreAction, the feedback effect goes out before the state update here.
        // An empty string gives EMPTY_ERROR without reaching the pattern check.
        store.emit(ScreenEffect.FeedbackCreateAccount(emailError == FieldValidity.VALID))
        store.onAction(CreateAccountAction.UpdateEmailCreateAccount(emailError))

        if (emailError == FieldValidity.VALID) {
            store.onAction(OpenScreenAction.OpenPasswordScreen(email))
        }
    }
}
