/*
 * Callbacks for a period pick: start chosen, end and name chosen, cancelled.
 */
package app.auth3;

public interface PeriodCallback {
    void onStart(long startDate);

    void onSelected(long endDate, String periodName);

    void onCancel();
}
