/*
 * Turns dashboard date presets into fixed lowercase labels and sends two report analytics events
 * through the static Analytics.Companion.trackGlobalEvent. One event is sent when the selected
 * period changes and the other when a screen shows no data. Both tracking methods read the
 * analytics field only to fail fast when it is null.
 */
package analytics.reports;

import com.ecwid.android.retrofit.RetrofitError;

import app.auth3.Analytics;

import app.reports3.DatePreset;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class DashboardPeriodAnalytics {
    public final Analytics analytics;
    public DashboardPeriodAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Maps each preset to its event label, e.g. LAST_SEVEN_DAYS to "last_7_days"; a null preset
     * throws NullPointerException at the switch.
     */
    public static String dateRangeName(DatePreset $this$dateRangeName) {
        switch ($this$dateRangeName) {
            case TODAY:
                return "today";
            case THIS_WEEK:
                return "this_week";
            case THIS_MONTH:
                return "this_month";
            case THIS_YEAR:
                return "this_year";
            case LAST_SEVEN_DAYS:
                return "last_7_days";
            case LAST_THIRTY_DAYS:
                return "last_30_days";
            case CUSTOM:
                return "custom";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void trackPeriodChanged(String screen, DatePreset prev, DatePreset current) {
        String oldPeriod = dateRangeName(prev);
        String newPeriod = dateRangeName(current);
        // Throws NullPointerException if the analytics field is null, before any event is sent.
        this.analytics.getClass();
        Analytics.Companion.trackGlobalEvent("reports_main_period_changed", TuplesKt.to("screen_name", screen), TuplesKt.to("old_period", oldPeriod), TuplesKt.to("new_period", newPeriod));
    }

    public final void trackNoDataDisplayed(String screenName, Throwable error) {
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to("screen_name", screenName);
        Throwable cause = error != null ? error.getCause() : null;
        String str = null;
        RetrofitError retrofitError = cause instanceof RetrofitError ? (RetrofitError) cause : null;
        Integer statusCode = retrofitError != null ? Integer.valueOf(retrofitError.getStatusCode()) : null;
        if (error != null) {
            str = error.getMessage();
        }
        // The status code comes from the error's cause and the message from the error itself. A
        // RetrofitError cause with status 404 and the message "Not found" gives "404, Not found",
        // and a null error gives "null, null"; the text is cut to 1024 characters.
        pairs[1] = TuplesKt.to("error_details", StringsKt.take(statusCode + ", " + str, 1024));
        this.analytics.getClass();
        Analytics.Companion.trackGlobalEvent("reports_no_data_displayed", pairs);
    }
}
