/*
 * Routes that update view state: expanding buttons, scanner opened, branch loading with an
 * optional error, Google loading, and Google sign-in data whose email may be null.
 */
package onboarding

import branch.BranchCodeError

sealed class StateUpdateAction : OnboardingRoute() {
    data class ExpandButtons(val expand: Boolean) : StateUpdateAction()
    data class SetScannerOpened(val isOpened: Boolean) : StateUpdateAction()
    data class UpdateBranchLoading(val loading: Boolean, val errorType: BranchCodeError?) :
        StateUpdateAction()

    data class UpdateGoogleLoading(val loading: Boolean) : StateUpdateAction()
    data class UpdateGoogleSignInData(val googleToken: String, val googleEmail: String?) :
        StateUpdateAction()
}
