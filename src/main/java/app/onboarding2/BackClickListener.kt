package app.onboarding2

import android.view.View
import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment
import onboarding.OnboardingUserEvent

/** The setup screen's back button: returns to the previous step. */
class BackClickListener internal constructor(private val fragment: OnboardingSetupFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onAction(OnboardingUserEvent.Back)
    }
}
