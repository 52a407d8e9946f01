/*
 * Immutable state of the billing-period screen: the product, the chosen pricing frequency and a
 * count of updates in flight. New states come from the three-argument constructor or from
 * copy$default. Equality and hashing use only the three stored values, because isUpdating is
 * derived from the counter.
 */
package app.billing.period;

import app.pricing.PricingFrequency;

public final class BillingPeriodSelectionState {
    /**
     * Derived once in the constructor, so it can never disagree with updatingCounter.
     */
    public final boolean isUpdating;
    public final long productId;
    public final PricingFrequency selectedBillingPeriod;
    public final int updatingCounter;

    public BillingPeriodSelectionState() {
        this(0);
    }

    /**
     * The int argument is not read; every field gets its default: product 0, no period and counter
     * 0.
     */
    public BillingPeriodSelectionState(int i) {
        this(0L, null, 0);
    }

    public BillingPeriodSelectionState(long j, PricingFrequency pricingFrequency, int i) {
        this.productId = j;
        this.selectedBillingPeriod = pricingFrequency;
        this.updatingCounter = i;
        // For example, a counter of 2 gives true, while 0 or any negative count gives false.
        this.isUpdating = i > 0;
    }

    // Each set bit in the mask keeps the corresponding value of the given state.
    public static BillingPeriodSelectionState copy$default(BillingPeriodSelectionState billingPeriodSelectionState, long j, PricingFrequency pricingFrequency, int i, int i2) {
        // Mask 5 (1 | 4), for example, keeps productId and updatingCounter from the given state
        // and takes the new period from the arguments.
        if ((i2 & 1) != 0) {
            j = billingPeriodSelectionState.productId;
        }
        if ((i2 & 2) != 0) {
            pricingFrequency = billingPeriodSelectionState.selectedBillingPeriod;
        }
        if ((i2 & 4) != 0) {
            i = billingPeriodSelectionState.updatingCounter;
        }
        return new BillingPeriodSelectionState(j, pricingFrequency, i);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillingPeriodSelectionState) {
                BillingPeriodSelectionState billingPeriodSelectionState = (BillingPeriodSelectionState) obj;
                // Periods are enum constants, so == is identity equality and also matches two null
                // periods.
                return this.productId == billingPeriodSelectionState.productId && this.selectedBillingPeriod == billingPeriodSelectionState.selectedBillingPeriod && this.updatingCounter == billingPeriodSelectionState.updatingCounter;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes (hash(productId) * 31 + hash(period)) * 31 + counter, with a null period
        // counting as 0.
        int hashCode = Long.hashCode(this.productId) * 31;
        PricingFrequency pricingFrequency = this.selectedBillingPeriod;
        return Integer.hashCode(this.updatingCounter) + ((hashCode + (pricingFrequency == null ? 0 : pricingFrequency.hashCode())) * 31);
    }

    /**
     * isUpdating is left out because the counter already implies it.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("BillingPeriodSelectionState(productId=");
        builder.append(this.productId);
        builder.append(", selectedBillingPeriod=");
        builder.append(this.selectedBillingPeriod);
        builder.append(", updatingCounter=");
        builder.append(this.updatingCounter);
        builder.append(')');
        return builder.toString();
    }
}
