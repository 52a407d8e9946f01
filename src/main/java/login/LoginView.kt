package login

import app.branch2.BranchLinkHandler
import app.di10.UiGroup
import branch.BranchCodeError
import com.ecwid.android.common.StoreInfo
import com.ecwid.android.thirdparty.branch.BranchDeeplink
import app.ui.window.UiMessages
import qm.BranchErrorTypeMapper

/**
 * The sign-in screen's side of a branch link: an error shows as a message; the code is taken whatever store it names,
 * and once it has signed in, the app opens on the link's screen.
 */
class LoginView : BranchLinkHandler.BranchHandlerView {

    override fun isValidCodeFor(code: String, storeInfo: StoreInfo): Boolean = true

    override fun showLoading() {}

    override fun showError(errorType: BranchCodeError?) {
        // A null error shows nothing.
        errorType?.let { UiMessages.showMessage(BranchErrorTypeMapper.toMessageRes(it)) }
    }

    override fun showHome() {}

    override fun onUnauthorized() {}

    override fun retryFetch() {}

    override fun openDeeplink(destination: BranchDeeplink?) {
        UiGroup.UI.application.handleBranchDeeplink(null, destination)
    }
}
