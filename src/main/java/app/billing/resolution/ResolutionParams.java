/*
 * Immutable value holding four billing availability flags, with value equality over all four. The
 * no-argument constructor sets every flag to false. equals compares the flags one by one and stops
 * at the first mismatch. hashCode folds the same four flags with multiplier 31, so equal instances
 * hash alike.
 */
package app.billing.resolution;

import ui.motion.BooleanHashUtils;

public final class ResolutionParams
{
    public final boolean isGoogleAvailableForStore;
    public final boolean isOnInternalBilling;
    public final boolean isOnITunes;
    public final boolean isBillingPageVisible;

    public ResolutionParams()
    {
        this(false, false, false, false);
    }

    public ResolutionParams(boolean isGoogleAvailableForStore, boolean isOnInternalBilling, boolean isOnITunes, boolean isBillingPageVisible)
    {
        this.isGoogleAvailableForStore = isGoogleAvailableForStore;
        this.isOnInternalBilling = isOnInternalBilling;
        this.isOnITunes = isOnITunes;
        this.isBillingPageVisible = isBillingPageVisible;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof ResolutionParams))
            return false;

        ResolutionParams resolutionParams = (ResolutionParams)obj;

        boolean bl = resolutionParams.isGoogleAvailableForStore;

        if (isGoogleAvailableForStore != bl)
            return false;

        if (isOnInternalBilling != resolutionParams.isOnInternalBilling)
            return false;

        if (isOnITunes != resolutionParams.isOnITunes)
            return false;

        if (isBillingPageVisible != resolutionParams.isBillingPageVisible)
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Starts from the Google flag's hash times 31, folds in the internal-billing and then the
        // iTunes flag through combineBooleanHash with 31, and finally adds the billing-page flag's
        // hash.
        return Boolean.hashCode(isBillingPageVisible)
                + BooleanHashUtils.combineBooleanHash(BooleanHashUtils.combineBooleanHash(Boolean.hashCode(isGoogleAvailableForStore) * 31, 31, isOnInternalBilling), 31, isOnITunes);
    }

    @Override
    public final String toString()
    {
        // Prints every flag by name, in declaration order.
        return "ResolutionParams(isGoogleAvailableForStore=" + isGoogleAvailableForStore + ", isOnInternalBilling=" + isOnInternalBilling + ", isOnITunes=" + isOnITunes + ", isBillingPageVisible=" + isBillingPageVisible + ")";
    }
}
