/*
 * Maps the ordinal of each PricingFrequency constant to a fixed case number from 1 to 7, for
 * switch statements over the enum. Each entry is set in its own try, so a constant missing at
 * runtime leaves its slot at 0 and class initialization still succeeds. Constants not listed also
 * map to 0.
 */
package app.billing.period;

import app.pricing.PricingFrequency;

public final class BillingPeriodSwitchMaps {
    public static final int[] $SwitchMap$app$pricing$PricingFrequency;

    static {
        int[] mapping = new int[PricingFrequency.values().length];
        try {
            mapping[PricingFrequency.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingFrequency.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingFrequency.BIWEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingFrequency.MONTHLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingFrequency.QUARTERLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingFrequency.ANNUALLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingFrequency.CUSTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pricing$PricingFrequency = mapping;
    }
}
