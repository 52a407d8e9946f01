package app.couponslist;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.AnalyticsTracker;
import app.billing.ui.UpgradeScreenLauncher;
import keyboard.KeyboardUtils;
import app.profile3.AccountSettingsManager;

import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.melmevel.couponslist.view.DiscountCouponsListFragment;

/**
 * The target type depends on which callback is used. onActivityResult casts it to UpgradeScreenLauncher
 * and onDoneClick to DiscountCouponsListFragment, so each instance works for only one of the two.
 */
public final class SearchResultListener implements SearchToolbar.OnDoneClickListener, ActivityResultCallback<ActivityResult> {
    public final Object target;

    public SearchResultListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(final ActivityResult activityResult) {
        final UpgradeScreenLauncher launcher = (UpgradeScreenLauncher)this.target;
        // Analytics refresh and account reload are both started before the launcher's own callback
        // is invoked.
        AnalyticsTracker.Shared.INSTANCE.refresh();
        AccountSettingsManager.INSTANCE.reload();
        launcher.onResult.invoke();
    }

    @Override
    public void onDoneClick() {
        final DiscountCouponsListFragment fragment = (DiscountCouponsListFragment)this.target;
        KeyboardUtils.hideKeyboard(fragment);
    }
}
