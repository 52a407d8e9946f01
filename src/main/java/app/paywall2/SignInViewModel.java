/*
 * ViewModel that only keeps its constructor arguments: the dependency holder, the billing
 * availability manager, the sync state checker, analytics and a session id string.
 */
package app.paywall2;

import androidx.lifecycle.ViewModel;
import app.analytics.Analytics2;
import app.billing.resolution.BillingAvailabilityManager;
import app.billing.resolution.SyncStateChecker;

public final class SignInViewModel extends ViewModel {
    public final Analytics2 analytics;
    public final SignInDependencies dependencies;
    public final String sessionId;
    public final BillingAvailabilityManager profileSource;
    public final SyncStateChecker settings;

    /**
     * All five arguments are stored as given, with no null checks.
     */
    public SignInViewModel(SignInDependencies signInDependencies, BillingAvailabilityManager billingAvailabilityManager, SyncStateChecker syncStateChecker, Analytics2 analytics2, String str) {
        this.dependencies = signInDependencies;
        this.profileSource = billingAvailabilityManager;
        this.settings = syncStateChecker;
        this.analytics = analytics2;
        this.sessionId = str;
    }
}
