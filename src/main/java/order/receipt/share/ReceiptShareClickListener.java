package order.receipt.share;

import android.view.View;

import app.order.receipt.ReceiptAnalytics;

import com.ecwid.android.features.order.receipt.impl.ui.MailAction;
import com.ecwid.android.features.order.receipt.impl.ui.PrideVexBottomSheetFragment;
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel;

public final class ReceiptShareClickListener implements View.OnClickListener {

    public final PrideVexBottomSheetFragment fragment;

    public ReceiptShareClickListener(PrideVexBottomSheetFragment prideVexBottomSheetFragment) {
        this.fragment = prideVexBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        PrideVexBottomSheetFragment.Companion companion = PrideVexBottomSheetFragment.Companion;
        ReceiptViewModel viewModel = this.fragment.getViewModel();
        // The mail action is set to SEND before tracking and before the send job is launched.
        viewModel.setMailAction(MailAction.SEND);
        viewModel.resultHandler.trackShare(ReceiptAnalytics.ShareAction.SEND_MAIL);
        // The send runs through the view model's launchWithTimeout.
        viewModel.launchWithTimeout(new ReceiptSendMailSuspend(viewModel));
    }
}
