package app.billing.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.AnalyticsTracker;
import app.billing.di.InAppsScreen;
import app.billing.resolution.AvailabilityChannel;
import app.billing.resolution.BillingAvailabilityManager;
import app.couponslist.SearchResultListener;
import app.features.StoreFeature;
import app.modal2.NavigatorType;

import com.ecwid.android.ui.common.webview.WebViewActivity;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import sso.links.SettingsLinks;

/**
 * The encapsulated launcher for the upgrade screen that determines what kind of {@link Intent}
 * to fire and tracks the result of the upgrade screen.
 *
 * <p>The pre-requisite of being able to launch the upgrade screen is the billing availability: if
 * it is unknown or there is no billing at the time of calling a method to launch upgrade screen,
 * a non-fatal exception is recorded and nothing is launched.
 */
public final class UpgradeScreenLauncher {

    public final ActivityResultLauncher<Intent> resultLauncher;
    public final NonFatalExceptionsManager nonFatalExceptions;
    public final Function0<Unit> onResult;
    /**
     * Resolved lazily, so the manager is first looked up on the first launchUpgrade call.
     */
    public final Lazy<BillingAvailabilityManager> billingViewModel =
            org.koin.java.KoinJavaComponent.inject(BillingAvailabilityManager.class);

    /**
     * @see UpgradeScreenLauncher#UpgradeScreenLauncher(Fragment, Function0)
     */
    public UpgradeScreenLauncher(BaseViewBindingFragmentTemplate rf) {
        // Defaults onResult to a callback that does nothing.
        this(rf, () -> Unit.INSTANCE);
    }

    /**
     * Constructs the upgrade screen launcher with the given {@code onResult} callback.
     */
    public UpgradeScreenLauncher(Fragment f, Function0<Unit> onResult) {
        this.onResult = onResult;
        // AndroidX requires registerForActivityResult before the fragment is created, so build
        // this launcher during fragment initialization.
        this.resultLauncher = f.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultListener(this));
        this.nonFatalExceptions = NonFatalExceptionsManager.INSTANCE;
    }

    /**
     * Opens the upgrade screen that matches the resolved billing availability.
     */
    public void launchUpgrade(FragmentActivity activity, String trackingName,
                              StoreFeature type) {
        AvailabilityChannel availability =
                billingViewModel.getValue().getAvailability();
        // Availability is unresolved, so only a non-fatal is recorded and nothing is launched.
        if (availability == null) {
            IllegalStateException t = new IllegalStateException(
                    "Upgrade screen requested but billing not resolved " +
                            "yet. Please check the billing flow and perform billing availability " +
                            "invalidation before calling this method."
            );
            nonFatalExceptions.recordNonFatal(t);
            return;
        }
        // Null has already returned above, so this enum switch cannot throw on it; any unlisted
        // value does nothing.
        switch (availability) {
            case IN_APPS_WITH_GOOGLE:
            case IN_APPS_WITH_WEB: {
                InAppsScreen inApps =
                        new InAppsScreen(trackingName, type, null, 12);
                // Set before navigating, so the value is already in place when a result arrives.
                pendingCallback = type;
                AnalyticsTracker.INSTANCE.getNavigator(NavigatorType.MODAL).navigate(inApps);
                break;
            }
            case DIRECTLY_WEB: {
                // Kotlin's getValue throws NoSuchElementException if URLS lacks the BILLING key.
                String subscriptionPageUrl = (String) MapsKt.getValue(
                        SettingsLinks.screenPaths, SettingsLinks.SettingsScreen.BILLING);
                Intent intent = WebViewActivity.IntentFactory.createEditorIntent(
                        activity, subscriptionPageUrl, null);
                pendingCallback = type;
                resultLauncher.launch(intent);
                pendingCallback = type;
                break;
            }
            case NONE:
                // Billing is unavailable, so only a non-fatal is recorded and nothing opens.
                IllegalStateException t = new IllegalStateException(
                        "Upgrade screen requested but billing not " +
                                "available. Please check the billing flow and hide upgrade " +
                                "buttons because they lead nowhere."
                );
                nonFatalExceptions.recordNonFatal(t);
                break;
        }
    }

    /**
     * Holds the last feature an upgrade screen was opened for; this class never clears it.
     */
    public StoreFeature pendingCallback;
}
