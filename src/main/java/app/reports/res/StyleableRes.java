/*
 * Each int array lists attribute ids for one styleable, and each index field gives a position in
 * its array. ProgressBlockView_progressBlockTitle = 1 picks the second entry, and unassigned
 * fields default to 0.
 */
package app.reports.res;

public final class StyleableRes {
    public static int ChartBlockView_chartTitle;
    public static int ProgressBlockView_progressBlockIcon;
    public static int ProgressBlockView_progressBlockTitle = 1;
    public static int ReportsProportionalHorizontalView_android_title;
    public static int[] ChartBlockView = {2130968798};
    public static int[] ProgressBlockView = {2130969681, 2130969682};
    public static int[] ReportsProportionalHorizontalView = {16843233};
}
