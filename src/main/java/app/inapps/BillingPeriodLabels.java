/*
 * Builds, once at class load, a lookup from each billing period to the string resource id of its
 * label.
 */
package app.inapps;

import java.util.EnumMap;

import app.profile3.AccountSettings;
import com.ionos.ecommerce.R;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BillingPeriodLabels {
    /**
     * Declared as a raw EnumMap, so get returns Object and callers must cast to Integer. Only
     * ANNUAL, MONTHLY and THREE_MONTH are entered, and a period with no entry yields null.
     */
    public static final EnumMap BILLING_PERIOD_LABELS;

    static {
        EnumMap<AccountSettings.BillingPeriod, Integer> map = new EnumMap<>(AccountSettings.BillingPeriod.class);
        Pair[] pairs = new Pair[]{
                TuplesKt.to(AccountSettings.BillingPeriod.ANNUAL, R.string.in_app_purchase_annual_billing_period),
                TuplesKt.to(AccountSettings.BillingPeriod.MONTHLY, R.string.in_app_purchase_monthly_billing_period),
                TuplesKt.to(AccountSettings.BillingPeriod.THREE_MONTH, R.string.in_app_purchase_three_month_billing_period)};
        // putAll copies each pair into the map, and the EnumMap then iterates in enum ordinal
        // order, not in the order listed above.
        MapsKt.putAll(map, pairs);
        BILLING_PERIOD_LABELS = map;
    }
}
