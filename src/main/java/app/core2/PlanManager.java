/*
 * Stores the app's plan in shared preferences and reports plan changes. updatePlan reads the
 * previous plan, writes the new one under app_plan, then compares the two to send upgrade notices
 * and analytics events. isPlan reads the stored plan, while isTrialPlan asks a separate status
 * checker. The tracker is injected lazily and resolved at the first event.
 */
package app.core2;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.f_2;

import app.intercom.AnalyticsTracker;
import app.plan.PlanType;
import app.status2.BillingConfigProvider;
import app.subscription.ApplicationState;
import app.upgrade.PlanUpgradeNotifier;

import injection.KoinInjection;

import kotlin.Lazy;
import kotlin.jvm.JvmStatic;

public final class PlanManager {
    public static final PlanManager INSTANCE = new PlanManager();
    public static final Lazy analyticsTracker;
    public static final BillingConfigProvider planPreferenceHolder = new BillingConfigProvider();
    public static final f_2 planStatusChecker = new f_2();

    @JvmStatic
    public static final void updatePlan(PlanType plan) {
        // Read before the write below, so this is the plan stored before this call.
        PlanType oldPlan = planPreferenceHolder.storage.currentPlan();
        PlanType newPlan = plan;
        SharedPreferences preferences = planPreferenceHolder.storage.preferences;
        // A null preferences or editor skips the write, but the events below still fire.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putString("app_plan", newPlan.name());
                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
        }
        switch (newPlan) {
            case PAID:
                // FREE or TRIAL to PAID counts as an upgrade, and TRIAL also marks the trial
                // finished. PAID to PAID sends nothing.
                switch (oldPlan) {
                    case FREE:
                        PlanUpgradeNotifier.notifyUpgrade();
                        ((AnalyticsTracker) analyticsTracker.getValue()).track("android_user_upgrades");
                        break;
                    case TRIAL:
                        PlanUpgradeNotifier.notifyUpgrade();
                        ((AnalyticsTracker) analyticsTracker.getValue()).track("android_user_upgrades");
                        ((AnalyticsTracker) analyticsTracker.getValue()).track("android_trial_finished");
                        break;
                    default:
                        break;
                }
                break;
            case FREE:
                // TRIAL to FREE only reports the finished trial, with no upgrade notice.
                switch (oldPlan) {
                    case TRIAL:
                        ((AnalyticsTracker) analyticsTracker.getValue()).track("android_trial_finished");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public static boolean isPlan(PlanType plan) {
        return planPreferenceHolder.storage.currentPlan() == plan;
    }

    public static boolean isTrialPlan() {
        // Uses the checker's status rather than the plan written by updatePlan.
        return ApplicationState.TRIAL == planStatusChecker.a().getStatus();
    }

    static {
        Lazy lazyInject;
        lazyInject = KoinInjection.injectLazy(AnalyticsTracker.class);
        analyticsTracker = lazyInject;
    }
}
