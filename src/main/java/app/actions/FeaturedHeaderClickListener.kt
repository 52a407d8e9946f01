package app.actions

import android.view.View
import app.order.receipt.ReceiptAnalytics
import com.ecwid.android.features.order.receipt.impl.ui.ShareReceiptBottomSheetFragment
import com.ecwid.android.features.order.receipt.impl.ui.ShareLinkAction
import order.receipt.share.ReceiptShareLinkSuspend

/**
 * The receipt sheet's share-link option, in the form of its copy-link sibling (SecondaryClickListener): the option
 * shows progress, the share is tracked, then the receipt is uploaded and its link shared, under the view model's
 * timeout. The sheet passes 1 as [kind]; no other kind is used.
 */
class FeaturedHeaderClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = (target as ShareReceiptBottomSheetFragment).viewModel
        viewModel.updateState(ShareLinkAction)
        viewModel.resultHandler.trackShare(ReceiptAnalytics.ShareAction.SHARE_LINK)
        viewModel.launchWithTimeout { ReceiptShareLinkSuspend(viewModel)() }
    }
}
