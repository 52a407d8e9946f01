package app.billing.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.features.StoreFeature;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

import kotlin.reflect.KProperty;

import app.profile3.AccountSettings.PricingPlan;

import com.github.terrakok.cicerone.Screen;

public final class InAppsScreen implements wc0.e_2 {
    public final boolean dismissable;
    public final PricingPlan listener;
    public final String screenName;
    public final StoreFeature source;

    /**
     * Default-argument constructor. Bit 1 drops str, bit 2 drops storeFeature, bit 4 drops
     * pricingPlan, and dismissable is always false. Example: mask 5 keeps only storeFeature.
     */
    public InAppsScreen(String str, StoreFeature storeFeature, PricingPlan pricingPlan, int mask) {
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
        InAppsFragment.COMPANION.getClass();
        InAppsFragment inAppsFragment = new InAppsFragment();
        KProperty<Object>[] properties = InAppsFragment.delegatedProperties;
        KProperty<Object> screenNameProperty = properties[1];
        inAppsFragment.screenNameArgument.set(inAppsFragment, this.screenName);
        KProperty<Object> sourceProperty = properties[2];
        inAppsFragment.sourceArgument.set(inAppsFragment, this.source);
        KProperty<Object> listenerProperty = properties[0];
        inAppsFragment.listenerArgument.set(inAppsFragment, this.listener);
        KProperty<Object> dismissableProperty = properties[3];
        Boolean dismissableValue = Boolean.valueOf(this.dismissable);
        inAppsFragment.dismissableArgument.set(inAppsFragment, dismissableValue);
        return inAppsFragment;
    }

    @Override
    public final String c() {
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
