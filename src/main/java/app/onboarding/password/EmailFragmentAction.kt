/*
 * Callable that reports a retried login to the fragment's presenter as LoginRetried.
 */
package app.onboarding.password

import com.ecwid.android.ui.onboarding.mvi.create.OnboardingCreateAccountEmailFragment
import onboarding.LoginEvent

class EmailFragmentAction(private val fragment: OnboardingCreateAccountEmailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.onAction(LoginEvent.LoginRetried)
    }
}
