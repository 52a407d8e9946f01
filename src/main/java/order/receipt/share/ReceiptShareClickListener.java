/*
 * Handles clicks on the mail option of a share-receipt bottom sheet. Each click fetches the
 * fragment's ReceiptViewModel, switches the state to MailAction, records a SEND_MAIL share event
 * through resultHandler, and then launches a ReceiptSendMailSuspend built around that view model
 * through launchWithTimeout.
 */
package order.receipt.share;

import android.view.View;

import app.order.receipt.ReceiptAnalytics;

import com.ecwid.android.features.order.receipt.impl.ui.MailAction;
import com.ecwid.android.features.order.receipt.impl.ui.ShareReceiptBottomSheetFragment;
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel;

public final class ReceiptShareClickListener implements View.OnClickListener {

    public final ShareReceiptBottomSheetFragment fragment;

    public ReceiptShareClickListener(ShareReceiptBottomSheetFragment shareReceiptBottomSheetFragment) {
        this.fragment = shareReceiptBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        ShareReceiptBottomSheetFragment.Companion companion = ShareReceiptBottomSheetFragment.Companion;
        // The view model is looked up on every click rather than kept in a field, so the listener
        // only holds the fragment.
        ReceiptViewModel viewModel = this.fragment.getViewModel();
        // The mail button shows its loading state before tracking and before the send job is launched.
        viewModel.updateState(MailAction.INSTANCE);
        viewModel.resultHandler.trackShare(ReceiptAnalytics.ShareAction.SEND_MAIL);
        viewModel.launchWithTimeout(new ReceiptSendMailSuspend(viewModel));
    }
}
