/*
 * Describes an in-app purchase screen for navigation. It keeps a screen name, a purchase source, a
 * target pricing plan and an after-onboarding flag. Method a writes these into the arguments of a
 * new InAppsFragment, and c returns the library's default screen key.
 */
package app.billing.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.features.StoreFeature;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

import arguments.ArgumentProperty;
import arguments.BooleanArgument;

import app.profile3.AccountSettings.PricingPlan;

import com.github.terrakok.cicerone.Screen;

public final class InAppsScreen implements wc0.e_2 {
    public final boolean dismissable;
    public final PricingPlan listener;
    public final String screenName;
    public final StoreFeature source;

    public InAppsScreen(String str, StoreFeature storeFeature, PricingPlan pricingPlan, int mask) {
        // Each set bit nulls one argument: bit 1 the name, bit 2 the source, bit 4 the plan, and
        // the flag is always false; for example, mask 5 keeps only the source.
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : storeFeature, (mask & 4) != 0 ? null : pricingPlan, false);
    }

    public InAppsScreen(String str, StoreFeature storeFeature, PricingPlan pricingPlan, boolean dismissable) {
        this.screenName = str;
        this.source = storeFeature;
        this.listener = pricingPlan;
        this.dismissable = dismissable;
    }

    @Override
    public final Fragment a(FragmentFactory factory) {
        // A new fragment is built on every call, so separate calls never share a fragment
        // instance.
        InAppsFragment inAppsFragment = new InAppsFragment();
        // Written under the keys the fragment's argument properties read: the target plan and the
        // purchase source as their constants' names, the analytics source, and the after-onboarding flag.
        new ArgumentProperty<String>("arg_target_account_plan").setValue(inAppsFragment, this.listener != null ? this.listener.name() : null);
        new ArgumentProperty<String>("arg_analytics_source").setValue(inAppsFragment, this.screenName);
        new ArgumentProperty<String>("arg_utm_source").setValue(inAppsFragment, this.source != null ? this.source.name() : null);
        // The false here is the property's default; the value actually stored is the dismissable
        // field.
        new BooleanArgument("arg_after_onboarding", false).setValue(inAppsFragment, this.dismissable);
        return inAppsFragment;
    }

    @Override
    public final String c() {
        // Delegates to the navigation library's default key for this screen.
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
