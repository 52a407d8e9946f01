/*
 * Handles the secondary control for the same two screens as ActionClickListener. Code 0 runs a
 * wizard's bottom button action if one is set and leaves the view enabled. Any other code switches
 * the receipt share sheet to copy-link, records a copy-link share and launches the copy-link work
 * with a timeout.
 */
package app.ui.clicks;

import android.view.View;

import com.ecwid.android.features.order.receipt.impl.ui.CopyLinkAction;
import com.ecwid.android.features.order.receipt.impl.ui.ShareReceiptBottomSheetFragment;
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel;
import com.ecwid.android.ui.dashboard.wizard.viewelements.WizardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.order.receipt.ReceiptAnalytics;

import order.receipt.share.ReceiptCopyLinkSuspend;

/**
 * Uses the same target rule as ActionClickListener: action 0 needs a WizardView and anything else
 * needs a ShareReceiptBottomSheetFragment.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SecondaryClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // A null bottom action makes the click do nothing. Unlike the top button path,
                // nothing is disabled or posted.
                Function0<Unit> bottomButtonAction = ((WizardView)target).getBottomButtonAction();
                if (bottomButtonAction != null) {
                    bottomButtonAction.invoke();
                }
                return;
            }
            default: {
                ShareReceiptBottomSheetFragment.Companion companion;
                companion = ShareReceiptBottomSheetFragment.Companion;
                ReceiptViewModel viewModel = ((ShareReceiptBottomSheetFragment)target).getViewModel();
                CopyLinkAction copyLinkAction = CopyLinkAction.INSTANCE;
                // The order matches the print path: state update first, then analytics, then the
                // launch.
                viewModel.updateState(copyLinkAction);
                // Analytics go through trackShare with COPY_LINK rather than a direct global event
                // as in the print path.
                viewModel.resultHandler.trackShare(ReceiptAnalytics.ShareAction.COPY_LINK);
                viewModel.launchWithTimeout(new ReceiptCopyLinkSuspend(viewModel));
                return;
            }
        }
    }
}
