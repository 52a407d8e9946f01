package signup

import android.view.View
import com.ecwid.android.ui.onboarding.mvi.login.OnboardingLoginFragment
import onboarding.LoginEvent

/** The sign-in button of the login screen: opens the sign-in choices in the bottom sheet. */
class SignInClickListener(private val fragment: OnboardingLoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.store.onAction(LoginEvent.BottomSheetDialogClicked(SignUpMode.SIGN_IN))
    }
}
