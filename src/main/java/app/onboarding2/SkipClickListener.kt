package app.onboarding2

import android.view.View
import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingUserEvent

/** The setup screen's skip button: leaves the current step unanswered. */
class SkipClickListener internal constructor(private val fragment: OnboardingSetupFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onAction(OnboardingUserEvent.ResetStep)
    }
}
