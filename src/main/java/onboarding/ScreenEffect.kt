/*
 * One-off effects that the onboarding screen is told to carry out, such as closing, navigating,
 * showing loading, retry or support, and showing errors. Objects carry nothing. Data classes carry
 * the value the view needs, for example a message resource id, a validity flag, a branch error or
 * a sign-in URL.
 */
package onboarding

import branch.BranchCodeError

sealed class ScreenEffect {
    object CloseScreen : ScreenEffect()
    object OpenTerms : ScreenEffect()
    object OpenHelpCenter : ScreenEffect()

    object ShowLoading : ScreenEffect()
    object ShowRetry : ScreenEffect()
    object ShowSupport : ScreenEffect()

    object NavigateBack : ScreenEffect()

    data class Error(val messageResId: Int) : ScreenEffect()

    data class FeedbackCreateAccount(val isValid: Boolean) : ScreenEffect()


    data class BranchError(val branchErrorType: BranchCodeError) : ScreenEffect()

    data class OpenSignInWithEmail(val url: String) : ScreenEffect()

    /** The store's registration is blocked: shown on a screen of its own. */
    object ShowRegistrationBlocked : ScreenEffect()

    object StartGoogleSignIn : ScreenEffect()
}
