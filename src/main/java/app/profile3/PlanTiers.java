/*
 * Ranks pricing plans from 0 to 3 and compares two plans by that rank.
 */
package app.profile3;

import kotlin.NoWhenBranchMatchedException;

public final class PlanTiers {
    public static final int rankOf(AccountSettings.PricingPlan plan) {
        switch (plan) {
            case VENTURE:
                return 1;
            case BUSINESS:
                return 2;
            case UNLIMITED:
                return 3;
            case FREE:
            case OTHER:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Strict comparison, so equal ranks give false: UNLIMITED over BUSINESS is 3 > 2, true, while
     * FREE against OTHER is 0 > 0, false.
     */
    public static final boolean isHigherTier(AccountSettings.PricingPlan plan, AccountSettings.PricingPlan other) {
        return rankOf(plan) > rankOf(other);
    }
}
