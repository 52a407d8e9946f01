/*
 * An immutable set of seven merchant feature flags with value equality. The constructors chain
 * down to the seven-argument one: the no-argument form sets every flag false, and the
 * four-argument form leaves subscriptionActive, subscriptionDiscount and salesChannelActive false.
 */
package app.merchant;

import ui.motion.BooleanHashUtils;

public final class FeatureToggles {
    public final boolean newLanguageManagement;
    public final boolean consecutiveOrderIds;
    public final boolean instantSiteV2;
    public final boolean allowEmptyAndNonUniqueSku;
    public final boolean subscriptionActive;
    public final boolean subscriptionDiscount;
    public final boolean salesChannelActive;

    public FeatureToggles() {
        this(false, false, false, false);
    }

    public FeatureToggles(boolean newLanguageManagement, boolean consecutiveOrderIds, boolean instantSiteV2, boolean allowEmptyAndNonUniqueSku) {
        this(newLanguageManagement, consecutiveOrderIds, instantSiteV2, allowEmptyAndNonUniqueSku, false, false, false);
    }

    /**
     * Fields are assigned in a different order from the parameters, so match them by name when
     * editing.
     */
    public FeatureToggles(boolean newLanguageManagement, boolean consecutiveOrderIds, boolean instantSiteV2, boolean allowEmptyAndNonUniqueSku,
            boolean subscriptionActive, boolean subscriptionDiscount, boolean salesChannelActive) {
        this.subscriptionActive = subscriptionActive;
        this.subscriptionDiscount = subscriptionDiscount;
        this.salesChannelActive = salesChannelActive;
        this.newLanguageManagement = newLanguageManagement;
        this.consecutiveOrderIds = consecutiveOrderIds;
        this.instantSiteV2 = instantSiteV2;
        this.allowEmptyAndNonUniqueSku = allowEmptyAndNonUniqueSku;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureToggles)) {
            return false;
        }
        FeatureToggles that = (FeatureToggles) other;
        if (newLanguageManagement != that.newLanguageManagement) {
            return false;
        }
        if (consecutiveOrderIds != that.consecutiveOrderIds) {
            return false;
        }
        if (instantSiteV2 != that.instantSiteV2) {
            return false;
        }
        // All seven flags take part in equality, matching the seven folded into hashCode; add any
        // new flag to both.
        if (subscriptionActive != that.subscriptionActive || subscriptionDiscount != that.subscriptionDiscount || salesChannelActive != that.salesChannelActive) {
            return false;
        }
        return allowEmptyAndNonUniqueSku == that.allowEmptyAndNonUniqueSku;
    }

    @Override
    public int hashCode() {
        // The hash seeds with newLanguageManagement's Boolean.hashCode times 31, which is 38161
        // for true and 38347 for false. BooleanHashUtils then folds in the next five flags in the
        // order written, and allowEmptyAndNonUniqueSku's hash is added last. This order differs
        // from equals but covers the same fields.
        int result = Boolean.hashCode(newLanguageManagement) * 31;
        result = BooleanHashUtils.combineBooleanHash(result, 31, consecutiveOrderIds);
        result = BooleanHashUtils.combineBooleanHash(result, 31, instantSiteV2);
        result = BooleanHashUtils.combineBooleanHash(result, 31, subscriptionActive);
        result = BooleanHashUtils.combineBooleanHash(result, 31, subscriptionDiscount);
        result = BooleanHashUtils.combineBooleanHash(result, 31, salesChannelActive);
        return result + Boolean.hashCode(allowEmptyAndNonUniqueSku);
    }

    @Override
    public String toString() {
        // The output lists only newLanguageManagement, consecutiveOrderIds, instantSiteV2 and
        // allowEmptyAndNonUniqueSku; the subscription and sales channel flags do not appear.
        return "FeatureToggles(newLanguageManagement=" + newLanguageManagement + ", consecutiveOrderIds=" + consecutiveOrderIds + ", instantSiteV2=" + instantSiteV2 + ", allowEmptyAndNonUniqueSku=" + allowEmptyAndNonUniqueSku + ")";
    }
}
