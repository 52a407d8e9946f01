/*
 * Click listener shared by two screens, chosen by type. Type 0 opens a login screen in a modal
 * navigator from the multi-account list. Any other type logs an event, opens coupon creation
 * modally and closes the creating bottom sheet. The stored fragment is cast by type without
 * checks.
 */
package app.accounts.list;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.multiaccount.list.MultipleAccountListFragment;
import com.ecwid.android.ui.dashboard.creating.DashboardCreatingBottomSheetDialog;

import app.screens.CouponCreationScreen;

import app.analytics8.CreatingPresenter;

import app.api.AnalyticsTracker;

import app.onboarding3.LoginFactory;

import app.modal2.NavigatorType;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment dialog;

    public DialogActionClickListener(Fragment fragment, int type) {
        this.type = type;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AccountListPresenter accountListPresenter = ((MultipleAccountListFragment) this.dialog).presenter;
                // These getClass calls only force a null check on their receivers, which throws
                // NullPointerException if the helper or tracker instance is null; neither value is
                // used otherwise.
                accountListPresenter.switchHelper.getClass();
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.forType(NavigatorType.MODAL).open(new LoginFactory(false, 4, true, false));
                return;
            default:
                CreatingPresenter wizardPresenter = ((DashboardCreatingBottomSheetDialog) this.dialog).presenter;
                wizardPresenter.analytics.tracker.logEvent("create_discount_coupon");
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.forType(NavigatorType.MODAL).open(new CouponCreationScreen());
                // The sheet is dismissed only after the coupon screen has been opened.
                wizardPresenter.bottomSheet.dismiss();
                return;
        }
    }
}
