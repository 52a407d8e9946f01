/*
 * Retries login from the create-account password screen by sending LoginEvent.LoginRetried to the
 * fragment's presenter.
 */
package app.onboarding.password

import com.ecwid.android.ui.onboarding.mvi.create.OnboardingCreateAccountPasswordFragment
import onboarding.LoginEvent

class CreateAccountPasswordLambda(private val fragment: OnboardingCreateAccountPasswordFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.presenter.onAction(LoginEvent.LoginRetried)
    }
}
