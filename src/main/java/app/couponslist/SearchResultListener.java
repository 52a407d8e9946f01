package app.couponslist;

import androidx.activity.result.ActivityResult;

import app.api.AnalyticsTracker;
import app.billing.ui.UpgradeResultHandler;
import app.billing.ui.UpgradeScreenLauncher;
import keyboard.KeyboardUtils;
import app.profile3.AccountSettingsManager;
import app.result.ResultCallback;

import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.melmevel.couponslist.view.MelmeVelListFragment;

/**
 * The target type depends on which callback is used. onResult casts it to UpgradeScreenLauncher
 * and onDoneClick to MelmeVelListFragment, so each instance works for only one of the two.
 */
public final class SearchResultListener implements SearchToolbar.OnDoneClickListener, ResultCallback {
    public final Object target;

    public SearchResultListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult)o;
        final UpgradeScreenLauncher launcher = (UpgradeScreenLauncher)this.target;
        // Analytics refresh and account reload are both started before the launcher's own callback
        // is invoked.
        AnalyticsTracker.Shared.INSTANCE.refresh();
        AccountSettingsManager.reload(AccountSettingsManager.INSTANCE, new UpgradeResultHandler(launcher), 2);
        launcher.onResult.invoke();
    }

    @Override
    public void onDoneClick() {
        final MelmeVelListFragment fragment = (MelmeVelListFragment)this.target;
        KeyboardUtils.hideKeyboard(fragment);
    }
}
