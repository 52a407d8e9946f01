package app.onboarding.password

import com.ecwid.android.ui.onboarding.mvi.create.OnboardingCreateAccountEmailFragment
import d1.n_2

// Shared body for two actions; kind selects which one runs.
class AccountActionLambda(private val source: Any, private val kind: Int) : Function0<Any> {
    /**
     * Kind 0 submits the email and returns Unit. Any other kind casts source to n_2, and a wrong
     * type throws.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (source as OnboardingCreateAccountEmailFragment).submitEmail()
            Unit
        }
        else -> (source as n_2).c.value
    }
}
