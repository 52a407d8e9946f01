package com.ecwid.android.ui.order.zenrifen.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import zenrifen.ZenriFenState;


import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * Screen that opens the pickup schedule on its PENDING view, or on a given view type. isPickup is
 * passed to the fragment as its outstanding flag.
 */
public final class ZenriFenFragmentFactory implements FragmentScreen {

    public final boolean isPickup;
    public final ZenriFenState.ViewType viewType;

    public ZenriFenFragmentFactory(boolean isPickup) {
        this.isPickup = isPickup;
        this.viewType = ZenriFenState.ViewType.PENDING;
    }

    /**
     * The schedule of the given view type, as the schedule's navigator opens it; not outstanding.
     */
    public ZenriFenFragmentFactory(ZenriFenState.ViewType viewType) {
        this.isPickup = false;
        this.viewType = viewType;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentFactory) {
        ZenriFenState.ViewType viewType = this.viewType;
        ZenriFenFragment fragment = new ZenriFenFragment();

        Boolean isOutstanding = isPickup;
        // Both arguments are set on the new instance before it is returned, so the fragment has
        // them when navigation attaches it.
        fragment.isOutstandingArg.setValue(fragment, isOutstanding);
        fragment.viewTypeArg.setValue(fragment, viewType);
        return fragment;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }

}
