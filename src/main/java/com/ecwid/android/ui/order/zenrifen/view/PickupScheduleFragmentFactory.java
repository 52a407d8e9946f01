package com.ecwid.android.ui.order.zenrifen.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import zenrifen.PickupScheduleState;


import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * Screen that opens the pickup schedule on its PENDING view, or on a given view type. isPickup is
 * passed to the fragment as its outstanding flag.
 */
public final class PickupScheduleFragmentFactory implements FragmentScreen {

    public final boolean isPickup;
    public final PickupScheduleState.ViewType viewType;

    public PickupScheduleFragmentFactory(boolean isPickup) {
        this.isPickup = isPickup;
        this.viewType = PickupScheduleState.ViewType.PENDING;
    }

    /**
     * The schedule of the given view type, as the schedule's navigator opens it; not outstanding.
     */
    public PickupScheduleFragmentFactory(PickupScheduleState.ViewType viewType) {
        this.isPickup = false;
        this.viewType = viewType;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentFactory) {
        PickupScheduleState.ViewType viewType = this.viewType;
        PickupScheduleFragment fragment = new PickupScheduleFragment();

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
