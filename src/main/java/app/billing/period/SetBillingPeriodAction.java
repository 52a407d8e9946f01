/*
 * Holds the actions that write into BillingPeriodSelectionState: an idle marker, the start of a
 * period update carrying the new period, and the initial product id and period.
 * BillingPeriodMiddleware creates SetInitialData and SetBillingPeriodUpdateStarted only after
 * checking that the period is not null.
 */
package app.billing.period;

import app.pricing.PricingFrequency;

public abstract class SetBillingPeriodAction extends BillingPeriodAction {

    /**
     * Carries no data, so one shared instance serves every dispatch.
     */
    public static final class SetBillingPeriodIdle extends SetBillingPeriodAction {
        public static final SetBillingPeriodIdle INSTANCE = new SetBillingPeriodIdle();
    }

    public static final class SetBillingPeriodUpdateStarted extends SetBillingPeriodAction {
        /**
         * The middleware always sets this to a non-null period, because it returns earlier when
         * the selection is null.
         */
        public final PricingFrequency newBillingPeriod;

        public SetBillingPeriodUpdateStarted(PricingFrequency newBillingPeriod) {
            this.newBillingPeriod = newBillingPeriod;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SetBillingPeriodUpdateStarted) && this.newBillingPeriod == ((SetBillingPeriodUpdateStarted) obj).newBillingPeriod;
            }
            return true;
        }

        public int hashCode() {
            // Calls hashCode on the period directly, so it needs a non-null period.
            return this.newBillingPeriod.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("SetBillingPeriodUpdateStarted(newBillingPeriod=");
            builder.append(this.newBillingPeriod);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SetInitialData extends SetBillingPeriodAction {
        /**
         * The product the screen edits. Later period updates read it back from the state.
         */
        public final long productId;
        public final PricingFrequency selectedBillingPeriod;

        public SetInitialData(long j, PricingFrequency pricingFrequency) {
            this.productId = j;
            this.selectedBillingPeriod = pricingFrequency;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SetInitialData) {
                    SetInitialData setInitialData = (SetInitialData) obj;
                    return this.productId == setInitialData.productId && this.selectedBillingPeriod == setInitialData.selectedBillingPeriod;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hashCode = Long.hashCode(this.productId) * 31;
            // Needs a non-null period, which the middleware's null check for ViewCreated
            // guarantees.
            return this.selectedBillingPeriod.hashCode() + hashCode;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("SetInitialData(productId=");
            builder.append(this.productId);
            builder.append(", selectedBillingPeriod=");
            builder.append(this.selectedBillingPeriod);
            builder.append(')');
            return builder.toString();
        }
    }
}
