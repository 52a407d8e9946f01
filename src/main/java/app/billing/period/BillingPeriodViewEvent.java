/*
 * Holds the user-side events of the billing-period screen that BillingPeriodMiddleware interprets.
 * There are three of them: the view was created with a product and an initial period, a new period
 * was picked, or the user asked to close. The data-carrying events compare and hash by their
 * fields, so equal events from separate dispatches are equal.
 */
package app.billing.period;

import app.pricing.PricingFrequency;

public abstract class BillingPeriodViewEvent extends BillingPeriodAction {

    /**
     * Carries no data, so one shared instance serves every request. The middleware turns it into
     * BillingPeriodNavigationClose.
     */
    public static final class BillingPeriodCloseRequested extends BillingPeriodViewEvent {
        public static final BillingPeriodCloseRequested INSTANCE = new BillingPeriodCloseRequested();
    }

    public static final class NewBillingPeriodSelected extends BillingPeriodViewEvent {
        /**
         * May be null; the middleware then returns without dispatching anything.
         */
        public final PricingFrequency selectedBillingPeriod;

        public NewBillingPeriodSelected(PricingFrequency pricingFrequency) {
            this.selectedBillingPeriod = pricingFrequency;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Enum constants compare by identity, and two events that both hold null are
                // equal.
                return (obj instanceof NewBillingPeriodSelected) && this.selectedBillingPeriod == ((NewBillingPeriodSelected) obj).selectedBillingPeriod;
            }
            return true;
        }

        public int hashCode() {
            PricingFrequency pricingFrequency = this.selectedBillingPeriod;
            if (pricingFrequency == null) {
                // A null period hashes to 0, which keeps hashing consistent with equals for two
                // null periods.
                return 0;
            }
            return pricingFrequency.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("NewBillingPeriodSelected(selectedBillingPeriod=");
            builder.append(this.selectedBillingPeriod);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * First event of the screen, carrying the product being edited and its current period. The
     * middleware turns it into SetInitialData unless the period is null.
     */
    public static final class ViewCreated extends BillingPeriodViewEvent {
        public final long productId;
        public final PricingFrequency selectedBillingPeriod;

        public ViewCreated(long j, PricingFrequency pricingFrequency) {
            this.productId = j;
            this.selectedBillingPeriod = pricingFrequency;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ViewCreated) {
                    ViewCreated viewCreated = (ViewCreated) obj;
                    return this.productId == viewCreated.productId && this.selectedBillingPeriod == viewCreated.selectedBillingPeriod;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hashCode = Long.hashCode(this.productId) * 31;
            PricingFrequency pricingFrequency = this.selectedBillingPeriod;
            // Computes hash(productId) * 31 + hash(period). For example, id 1 with a null period
            // gives 31.
            return hashCode + (pricingFrequency == null ? 0 : pricingFrequency.hashCode());
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ViewCreated(productId=");
            builder.append(this.productId);
            builder.append(", selectedBillingPeriod=");
            builder.append(this.selectedBillingPeriod);
            builder.append(')');
            return builder.toString();
        }
    }
}
