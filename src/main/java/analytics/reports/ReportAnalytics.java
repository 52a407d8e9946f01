/*
 * Converts report period, comparison and metric enums to event labels and records the
 * reports_no_data_displayed event for a report screen. The screen name sent with the event is the
 * metric's label. The error details join the cause's HTTP status code and the error's message, and
 * the event goes out through Analytics.Companion.trackGlobalEvent.
 */
package analytics.reports;

import com.ecwid.android.retrofit.RetrofitError;

import app.auth3.Analytics;

import app.reports3.ComparePeriod;
import app.reports3.ReportsMetric;
import app.reports3.ReportsPeriod;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class ReportAnalytics {
    public final Analytics analytics;
    public ReportAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Each ReportsPeriod gives its lowercase name; a null value throws NullPointerException at the
     * switch.
     */
    public String periodTypeName(ReportsPeriod $this$periodTypeName) {
        switch ($this$periodTypeName) {
            case DAY:
                return "day";
            case WEEK:
                return "week";
            case MONTH:
                return "month";
            case YEAR:
                return "year";
            case CUSTOM:
                return "custom";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every label except previous_period names the pair being compared, e.g. PREVIOUS_MONTH
     * becomes "month_to_month".
     */
    public String comparisonPeriodName(ComparePeriod $this$comparisonPeriodName) {
        switch ($this$comparisonPeriodName) {
            case PREVIOUS_PERIOD:
                return "previous_period";
            case PREVIOUS_WEEK:
                return "week_to_week";
            case PREVIOUS_MONTH:
                return "month_to_month";
            case PREVIOUS_YEAR:
                return "year_to_year";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Labels carry a reports_ prefix and a plural noun, e.g. CONVERSION becomes
     * "reports_conversions"; this string becomes the screen_name of the no-data event.
     */
    public String reportTypeName(ReportsMetric $this$reportTypeName) {
        switch ($this$reportTypeName) {
            case ORDERS:
                return "reports_orders";
            case VISITORS:
                return "reports_visitors";
            case CONVERSION:
                return "reports_conversions";
            case REVENUE:
                return "reports_revenue";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void trackNoDataDisplayed(ReportsMetric report, Throwable error) {
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to("screen_name", reportTypeName(report));
        Throwable cause = error != null ? error.getCause() : null;
        String str = null;
        RetrofitError retrofitError = cause instanceof RetrofitError ? (RetrofitError) cause : null;
        Integer statusCode = retrofitError != null ? Integer.valueOf(retrofitError.getStatusCode()) : null;
        if (error != null) {
            str = error.getMessage();
        }
        // For example, a RetrofitError cause with status 500 and the error message "Server error"
        // give "500, Server error". A cause of any other type leaves the code as "null", and the
        // text is capped at 1024 characters.
        pairs[1] = TuplesKt.to("error_details", StringsKt.take(statusCode + ", " + str, 1024));
        // Fails with NullPointerException when the analytics field is null.
        this.analytics.getClass();
        Analytics.Companion.trackGlobalEvent("reports_no_data_displayed", pairs);
    }

}
