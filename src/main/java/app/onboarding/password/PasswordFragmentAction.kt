/*
 * Callable that triggers the password fragment's submitPassword when invoked.
 */
package app.onboarding.password

import com.ecwid.android.ui.onboarding.mvi.create.OnboardingCreateAccountPasswordFragment

class PasswordFragmentAction(private val fragment: OnboardingCreateAccountPasswordFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.submitPassword()
    }
}
