/*
 * Persists onboarding answers in the ONBOARDING shared-preferences file, with one string entry per
 * step. Each ChoicePreference uses its step's enum name as the key and stores the chosen
 * OnboardingChoice under its enum name, so renaming a constant of either enum changes what is
 * found on load. The getters and the setter read or write through these wrappers.
 */
package app.di10;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;
import kotlin.reflect.KProperty;
import app.onboarding.OnboardingChoice;
import app.onboarding.OnboardingStep;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnboardingSetupStore {
    /**
     * Index order matches the field order below, from salesExperience at 0 to paywall at 4. Each
     * accessor reads the entry at its own index.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(OnboardingSetupStore.class, "salesExperience", "getSalesExperience()Lcom/ecwid/android/ui/onboarding/data/objects/OnboardingSetupChoice;", 0),
            new PropertyReference1Impl(OnboardingSetupStore.class, "businessArea", "getBusinessArea()Lcom/ecwid/android/ui/onboarding/data/objects/OnboardingSetupChoice;", 0),
            new PropertyReference1Impl(OnboardingSetupStore.class, "website", "getWebsite()Lcom/ecwid/android/ui/onboarding/data/objects/OnboardingSetupChoice;", 0),
            new PropertyReference1Impl(OnboardingSetupStore.class, "platform", "getPlatform()Lcom/ecwid/android/ui/onboarding/data/objects/OnboardingSetupChoice;", 0),
            new PropertyReference1Impl(OnboardingSetupStore.class, "paywall", "getPaywall()Lcom/ecwid/android/ui/onboarding/data/objects/OnboardingSetupChoice;", 0)
    };
    public final SharedPreferences preferences;
    public final ChoicePreference salesExperience;
    public final ChoicePreference businessArea;
    public final ChoicePreference website;
    public final ChoicePreference platform;
    public final ChoicePreference paywall;

    public OnboardingSetupStore() {
        PreferencesProvider preferencesProvider = PreferencesProvider.INSTANCE;
        // Assigned before the wrappers are built. Each wrapper reads this outer field on every
        // load and save, so all five share one file.
        this.preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.ONBOARDING);
        this.salesExperience = new ChoicePreference(OnboardingStep.SALES_EXPERIENCE);
        this.businessArea = new ChoicePreference(OnboardingStep.BUSINESS_AREA);
        this.website = new ChoicePreference(OnboardingStep.WEBSITE);
        this.platform = new ChoicePreference(OnboardingStep.PLATFORM);
        this.paywall = new ChoicePreference(OnboardingStep.PAYWALL);
    }

    public final class ChoicePreference {
        public final String key;

        public ChoicePreference(OnboardingStep step) {
            // The key is the step's enum constant name. For example, OnboardingStep.PLATFORM
            // stores under "PLATFORM", so two wrappers for the same step would share one entry.
            this.key = step.name();
        }

        public final OnboardingChoice load() {
            // A missing key yields null, so an unanswered step loads as null rather than throwing.
            String value = preferences.getString(this.key, null);
            // valueOf throws IllegalArgumentException if the stored text matches no
            // OnboardingChoice constant, for example after a constant is renamed.
            return value == null ? null : OnboardingChoice.valueOf(value);
        }

        public final void save(OnboardingChoice choice) {
            SharedPreferences.Editor editor = preferences.edit();
            // Saving null passes a null string, and SharedPreferences.Editor treats putString with
            // null as removing the key, so a later load returns null.
            String value = choice == null ? null : choice.name();
            editor.putString(this.key, value);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a load right after save sees the new value.
            editor.apply();
        }
    }

    public final OnboardingChoice getPaywall() {
        KProperty<Object> property = $$delegatedProperties[4];
        return this.paywall.load();
    }

    public final OnboardingChoice getPlatform() {
        KProperty<Object> property = $$delegatedProperties[3];
        return this.platform.load();
    }

    public final OnboardingChoice getWebsite() {
        KProperty<Object> property = $$delegatedProperties[2];
        return this.website.load();
    }

    /**
     * Only platform has a setter here. The other choices are written through their public
     * ChoicePreference fields.
     */
    public final void setPlatform(OnboardingChoice choice) {
        KProperty<Object> property = $$delegatedProperties[3];
        this.platform.save(choice);
    }
}
