/*
 * Every event the login screen and its bottom sheet can send, as a sealed hierarchy so a handler
 * can match each case. Some events carry no data and are objects. Others carry flags, a sign-up
 * mode, a Google token with an email that may be null, or an AuthErrorCode.
 */
package onboarding

import app.auth.AuthErrorCode
import signup.SignUpMode

sealed class LoginEvent : ViewEvent() {
    data class ViewStarted(val openSignUp: Boolean, val showSuspended: Boolean) : LoginEvent()
    object SignUpClicked : LoginEvent()
    object ForgotPasswordClicked : LoginEvent()
    object TermsClicked : LoginEvent()

    object LoginScreenClosed : LoginEvent()

    data class LoginWithGoogleClicked(val type: SignUpMode) : LoginEvent()
    object LoginWithEmailClicked : LoginEvent()
    data class LoginWithGoogleSucceeded(val googleToken: String, val googleEmail: String?) : LoginEvent()
    data class LoginWithGoogleFailed(val error: AuthErrorCode): LoginEvent()

    object LoginCancelled: LoginEvent()
    object LoginRetried: LoginEvent()
    object LoginStarted: LoginEvent()
    data class LoginNetworkConnectionFailed(val error: AuthErrorCode): LoginEvent()

    /**
     * This is the only data object here, so unlike the plain objects it gets a readable generated
     * toString.
     */
    data object BottomSheetStarted : LoginEvent()

    object SheetHidden : LoginEvent()

    data class BottomSheetDialogClicked(val type: SignUpMode) : LoginEvent()

    object DismissSheetClicked : LoginEvent()
}
