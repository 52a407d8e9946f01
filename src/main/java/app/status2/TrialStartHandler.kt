/*
 * Runs when the trial-start flow reports a throwable. It reads the presenter's preferences and
 * uses the trial_started flag so that the flag is written and two analytics events are tracked
 * just once. It then updates the stored trial start date on a background thread.
 */
package app.status2

import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import preferences.PreferencesStore
import app.status.CrashReporter
import trial.TrialPresenter

internal class TrialStartHandler constructor(private val presenter: TrialPresenter): Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        CrashReporter()

        val trialPresenter = presenter
        val trialState = trialPresenter.analytics
        // The preferences store is reached through its value property and cast to PreferencesStore
        // before its SharedPreferences are read.
        val preference = trialState.repository.preferencesStore.value as PreferencesStore
        val sharedPref = preference.preferences

        // Persist the "trial started" flag and report the event only the first time
        if (!sharedPref.getBoolean("trial_started", false)) {
            // apply writes to disk asynchronously but updates the in-memory value at once, so a
            // second call already sees the flag as true.
            sharedPref.edit().putBoolean("trial_started", true).apply()
            val screenTracker = Analytics2.screenTracker()
            screenTracker.track(AnalyticsEvent.TRIAL_STARTED)
            trialState.tracker.value.track("android_trial_started")
        }

        // Update trial start timestamp on a background thread
        Log.e("<#>", "updateTrialStartDate")
        val dateUpdater = trialState.siteCardType

        // AppStyles gets the current time as the new start date; the work runs on the io
        // scheduler, and OnTrialDateUpdated or OnTrialDateError is called on the main thread.
        Single.fromCallable(AppStyles(dateUpdater, Calendar.getInstance().time)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnTrialDateUpdated, OnTrialDateError)

    }
}
