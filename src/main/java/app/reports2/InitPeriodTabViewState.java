/*
 * Value object carrying one ReportsPeriod. Its equality, hash and text depend on that period
 * alone.
 */
package app.reports2;

import app.reports3.ReportsPeriod;

public final class InitPeriodTabViewState extends AppStyles {
    public final ReportsPeriod reportsPeriods;

    public InitPeriodTabViewState(ReportsPeriod reportsPeriods) {
        this.reportsPeriods = reportsPeriods;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitPeriodTabViewState)) {
            return false;
        }
        // ReportsPeriod is an enum (the listeners switch on it), so comparing by identity gives
        // the same result as comparing by value.
        return this.reportsPeriods == ((InitPeriodTabViewState) other).reportsPeriods;
    }

    public final int hashCode() {
        // Equal instances hold the same constant and therefore share its hash, which keeps the
        // equals and hashCode contract.
        return this.reportsPeriods.hashCode();
    }

    public final String toString() {
        return "InitPeriodTabView(reportsPeriods=" + this.reportsPeriods + ')';
    }
}
