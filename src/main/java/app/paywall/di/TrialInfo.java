/*
 * Describes a trial offer by currency, length in days and SKU.
 */
package app.paywall.di;

public interface TrialInfo {
    String getCurrency();

    int getTrialDays();

    String getSku();
}
