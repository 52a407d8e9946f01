/*
 * Sends one analytics event when the report date period changes, carrying a screen label and the
 * old and new period names. It sends nothing when the period is unchanged. reportsScreen is read
 * at each change, so it must hold the current screen before onPeriodChanged is called.
 */
package app.di10;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import app.analytics.Analytics2;
import app.datefilter.DateRangePeriod;

public final class ReportPeriodTracker {

    public final Analytics2 analytics;
    public boolean isCustomPeriod;
    /**
     * True labels events with screen_name reports, false with today; defaults to false.
     */
    public boolean reportsScreen;

    public ReportPeriodTracker(Analytics2 analytics) {
        this.analytics = analytics;
    }

    /* Name of the period as sent with analytics events. */
    public static String periodName(DateRangePeriod dateRangePeriod) {
        String lowerCase;
        // A null period becomes the text "null" instead of throwing, so a change from no period is
        // still reported.
        if (dateRangePeriod == null) {
            lowerCase = "null";
        } else {
            switch (dateRangePeriod) {
                case TODAY:
                    lowerCase = "today";
                    break;
                case THIS_WEEK:
                    lowerCase = "this_week";
                    break;
                case THIS_MONTH:
                    lowerCase = "this_month";
                    break;
                case THIS_YEAR:
                    lowerCase = "this_year";
                    break;
                case LAST_SEVEN_DAYS:
                    lowerCase = "last_7_days";
                    break;
                case LAST_THIRTY_DAYS:
                    lowerCase = "last_30_days";
                    break;
                case LIFETIME:
                    lowerCase = "lifetime";
                    break;
                case CUSTOM:
                    lowerCase = "custom";
                    break;
                // Any DateRangePeriod constant not listed above lands here and throws, so a new
                // constant needs its own case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return lowerCase;
    }

    /**
     * Example: THIS_WEEK to LAST_SEVEN_DAYS with reportsScreen false sends today, this_week and
     * last_7_days. Enum constants are singletons, so == catches equal periods, including two
     * nulls.
     */
    public final void onPeriodChanged(DateRangePeriod oldPeriod, DateRangePeriod newPeriod) {
        if (oldPeriod == newPeriod) {
            return;
        }
        Pair[] pairArr = new Pair[3];
        pairArr[0] = TuplesKt.to("screen_name", this.reportsScreen ? "reports" : "today");
        pairArr[1] = TuplesKt.to("old_period", periodName(oldPeriod));
        pairArr[2] = TuplesKt.to("new_period", periodName(newPeriod));
        // Throws NullPointerException if analytics is null, although the event call below is
        // static.
        this.analytics.getClass();
        Analytics2.trackGlobalEvent("reports_old_period_changed", pairArr);
    }
}
