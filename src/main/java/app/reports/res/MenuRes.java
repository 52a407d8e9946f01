/*
 * Holds the single menu resource id for the report detail screen.
 */
package app.reports.res;

public final class MenuRes {
    public static int menu_report_detail = 2131689507;
}
