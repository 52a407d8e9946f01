/*
 * One click handler serving two screens, chosen by an action code. Code 0 runs a wizard's top
 * button action, then disables the clicked view and posts a follow-up action on it. Any other code
 * starts printing from the receipt share sheet, logs the tap and launches a share check with a
 * timeout.
 */
package app.ui.clicks;

import android.view.View;

import com.ecwid.android.features.order.receipt.impl.ui.PrintAction;
import com.ecwid.android.features.order.receipt.impl.ui.ShareReceiptBottomSheetFragment;
import com.ecwid.android.features.order.receipt.impl.ui.ReceiptViewModel;
import com.ecwid.android.ui.dashboard.wizard.viewelements.WizardView;

import app.analytics.Analytics2;
import app.analytics.Screen2;

import app.search.ViewUtils;
import app.selection.RetryOrEnableAction;

import app.order.receipt.ReceiptAnalytics;

import order.receipt.share.ReceiptCanShareCheckSuspend;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 expects a WizardView as the target and any other value expects a
 * ShareReceiptBottomSheetFragment. A target of the wrong type fails with ClassCastException on
 * click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // The button action is optional. When it is null, the view is still disabled
                // below.
                Function0<Unit> topButtonAction = ((WizardView)target).getTopButtonAction();
                if (topButtonAction != null) {
                    topButtonAction.invoke();
                }
                // Disabling before the post blocks repeated taps until the queued
                // RetryOrEnableAction, built with code 1, runs on the view.
                view.setEnabled(false);
                ViewUtils.postAction(view, new RetryOrEnableAction(view, 1));
                return;
            }
            default: {
                ShareReceiptBottomSheetFragment.Companion companion = ShareReceiptBottomSheetFragment.Companion;
                ReceiptViewModel viewModel = ((ShareReceiptBottomSheetFragment)target).getViewModel();
                PrintAction printAction = PrintAction.INSTANCE;
                // The state switches to PrintAction before the tap is logged and before the check
                // is launched.
                viewModel.updateState(printAction);
                ReceiptAnalytics analytics = viewModel.resultHandler;
                analytics.getClass();
                // The logged screen name is always ORDER_DETAILS, whatever screen hosts the sheet.
                Pair[] pairs = new Pair[]{TuplesKt.to("screen_name", Screen2.ORDER_DETAILS.getScreenName())};
                analytics.tracker.getClass();
                Analytics2.trackGlobalEvent("print_button_tapped", pairs);
                // The share check gets the same view model it reports to.
                viewModel.launchWithTimeout(new ReceiptCanShareCheckSuspend(viewModel));
                return;
            }
        }
    }
}
