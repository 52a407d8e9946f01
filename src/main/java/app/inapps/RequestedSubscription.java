/*
 * Value object pairing a pricing plan with a yearly flag. Equality, hash and text are all built
 * from both fields.
 */
package app.inapps;

import app.profile3.AccountSettings;

public final class RequestedSubscription {
    public final AccountSettings.PricingPlan accountPlan;

    public final boolean isYearly;

    public RequestedSubscription(AccountSettings.PricingPlan accountPlan, boolean isYearly) {
        this.accountPlan = accountPlan;
        this.isYearly = isYearly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestedSubscription)) return false;
        RequestedSubscription that = (RequestedSubscription) other;
        // Plans are compared by reference with !=, and two instances are equal only when both the
        // plan and the flag match.
        if (this.accountPlan != that.accountPlan) return false;
        if (this.isYearly != that.isYearly) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null accountPlan makes this throw NullPointerException. The flag adds
        // Boolean.hashCode, which is 1231 for true and 1237 for false, after the multiply by 31.
        int result = this.accountPlan.hashCode();
        result = result * 31 + Boolean.hashCode(this.isYearly);
        return result;
    }

    @Override
    public String toString() {
        return "RequestedSubscription(" + "accountPlan=" + this.accountPlan
                + ", isYearly=" + this.isYearly + ')';
    }

}
