/*
 * Exposes report settings only through getters, with no setters, leaving implementations free to
 * compute or store each value.
 */
package reports2;

import app.reports3.ReportDetailsGrowth;
import app.reports3.ReportsTimescale;

public interface ReportsConfig {

    boolean isEnabled();
    ReportDetailsGrowth getChartStyle();
    ReportsTimescale getPeriod();
    ReportsLineChartData getFilter();
    long getStartTime();
    long getLastUpdatedMillis();
    boolean isSharingAllowed();
    String getTitle();

}
