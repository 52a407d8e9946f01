package app.onboarding2

import android.view.View
import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment

/** The setup screen's next button: goes on from the current step (continue, back from the summary, or the paywall). */
class NextClickListener internal constructor(private val fragment: OnboardingSetupFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setupLayout()
    }
}
