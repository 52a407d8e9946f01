/*
 * Handles add-product taps from two hosts, chosen by an integer type. Type 0 treats the fragment
 * as the today screen and opens the dashboard creating screen. Any other type treats it as the
 * creating bottom sheet: it tracks the tap, opens product creation as a modal and closes the
 * sheet. Navigation goes through AnalyticsTracker's static methods after a non-null check on the
 * shared instance.
 */
package app.dashboard.today;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.dashboard.creating.DashboardCreatingBottomSheetDialog;
import com.ecwid.android.ui.dashboard.today.TodayFragment;

import java.util.Objects;

import app.api.AnalyticsTracker;
import app.analytics8.CreatingPresenter;
import app.analytics8.ScreenTrackingLambda;
import app.modal2.NavigatorType;
import app.navigation.DashboardCreatingScreen;
import app.profile3.AccountSettingsManager;
import app.screens.ProductCreatingScreen;

import kotlin.jvm.functions.Function1;

public final class AddProductClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, so it must match the concrete fragment class or the cast
     * there throws ClassCastException.
     */
    public final int type;
    public final Fragment fragment;

    public AddProductClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                TodayPresenter todayPresenter = ((TodayFragment) this.fragment).presenter;
                Objects.requireNonNull(todayPresenter.navigator);

                AnalyticsTracker instance = AnalyticsTracker.instance;
                Objects.requireNonNull(instance);

                DashboardCreatingScreen screen = new DashboardCreatingScreen();
                AnalyticsTracker.navigate(screen);
                return;
            default:
                CreatingPresenter presenter = ((DashboardCreatingBottomSheetDialog) this.fragment).presenter;

                // The event is recorded before navigation and dismissal, so it is logged even if a
                // later step throws.
                presenter.analytics.tracker.track("add_product");
                AccountSettingsManager.INSTANCE.getClass();
                AccountSettingsManager.INSTANCE.launchWithCallback((Function1) new ScreenTrackingLambda(presenter, 0));
                AnalyticsTracker instance2 = AnalyticsTracker.instance;
                Objects.requireNonNull(instance2);
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new ProductCreatingScreen(null, null, null, 7));

                presenter.dialog.dismiss();
                return;
        }
    }
}
