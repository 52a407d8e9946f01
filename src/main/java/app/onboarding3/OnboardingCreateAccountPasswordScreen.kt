/*
 * Navigation screen descriptor that builds the create-account password fragment with the entered
 * email in its arguments and asks the host to clear the container first.
 */
package app.onboarding3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import bundles.BundleBuilder
import com.ecwid.android.ui.onboarding.mvi.create.OnboardingCreateAccountPasswordFragment
import screens.FragmentScreen

data class OnboardingCreateAccountPasswordScreen(
    val email: String,
) : FragmentScreen {

    /**
     * The key is the class name, so two screens with different emails share one key.
     */
    override val screenKey: String
        get() = javaClass.name

    override fun createFragment(factory: x_2): Fragment {
        return OnboardingCreateAccountPasswordFragment().apply {
            arguments = BundleBuilder.bundleOf(
                "extra_email" to email,
            )
        }
    }

    override val clearContainer: Boolean
        get() = true
}
