/*
 * Immutable record of the answers picked across the onboarding setup steps: sales experience,
 * business area, website, platform and paywall. Each is an OnboardingChoice, or null while
 * unanswered. Both default constructors leave every choice null. copy produces an updated record
 * using a keep-mask, and equals, hashCode and toString cover all five fields.
 */
package onboarding;

import app.onboarding.OnboardingChoice;

public final class OnboardingSetupChoices {
    public final OnboardingChoice salesExperience;
    public final OnboardingChoice businessArea;
    public final OnboardingChoice website;
    public final OnboardingChoice platform;
    public final OnboardingChoice paywall;

    public OnboardingSetupChoices(OnboardingChoice salesExperience, OnboardingChoice businessArea, OnboardingChoice website, OnboardingChoice platform, OnboardingChoice paywall) {
        this.salesExperience = salesExperience;
        this.businessArea = businessArea;
        this.website = website;
        this.platform = platform;
        this.paywall = paywall;
    }

    // Copies the choices; each set bit in mask keeps the matching value of the given choices.
    public static OnboardingSetupChoices copy(OnboardingSetupChoices onboardingSetupChoices, OnboardingChoice salesExperience, OnboardingChoice businessArea, OnboardingChoice website, OnboardingChoice platform, OnboardingChoice paywall, int mask) {
        // Bits 1, 2, 4, 8 and 16 keep salesExperience, businessArea, website, platform and
        // paywall. For example, to record only a new platform, pass it with mask 1+2+4+16 = 23.
        // The other four then come from the given choices, and the values passed for them are
        // ignored.
        if ((mask & 1) != 0) {
            salesExperience = onboardingSetupChoices.salesExperience;
        }
        if ((mask & 2) != 0) {
            businessArea = onboardingSetupChoices.businessArea;
        }
        if ((mask & 4) != 0) {
            website = onboardingSetupChoices.website;
        }
        if ((mask & 8) != 0) {
            platform = onboardingSetupChoices.platform;
        }
        if ((mask & 16) != 0) {
            paywall = onboardingSetupChoices.paywall;
        }
        return new OnboardingSetupChoices(salesExperience, businessArea, website, platform, paywall);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingSetupChoices)) {
            return false;
        }
        OnboardingSetupChoices onboardingSetupChoices = (OnboardingSetupChoices) obj;
        // Fields are compared by reference, so null equals null and a choice equals only the same
        // instance.
        return this.salesExperience == onboardingSetupChoices.salesExperience && this.businessArea == onboardingSetupChoices.businessArea && this.website == onboardingSetupChoices.website && this.platform == onboardingSetupChoices.platform && this.paywall == onboardingSetupChoices.paywall;
    }

    @Override
    public final int hashCode() {
        OnboardingChoice salesExperience = this.salesExperience;
        // A 31-multiplier chain that counts null as 0. All-null choices hash to 0, and each
        // field's hash is multiplied by 31 once for every field after it.
        int hash = (salesExperience == null ? 0 : salesExperience.hashCode()) * 31;
        OnboardingChoice businessArea = this.businessArea;
        int hash2 = (hash + (businessArea == null ? 0 : businessArea.hashCode())) * 31;
        OnboardingChoice website = this.website;
        int hash3 = (hash2 + (website == null ? 0 : website.hashCode())) * 31;
        OnboardingChoice platform = this.platform;
        int hash4 = (hash3 + (platform == null ? 0 : platform.hashCode())) * 31;
        OnboardingChoice paywall = this.paywall;
        return hash4 + (paywall != null ? paywall.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnboardingSetupChoices(salesExperience=" + this.salesExperience + ", businessArea=" + this.businessArea + ", website=" + this.website + ", platform=" + this.platform + ", paywall=" + this.paywall + ")";
    }

    public OnboardingSetupChoices() {
        this(0);
    }

    /**
     * The int is never read; the result is the all-null record.
     */
    public OnboardingSetupChoices(int ignored) {
        this(null, null, null, null, null);
    }
}
