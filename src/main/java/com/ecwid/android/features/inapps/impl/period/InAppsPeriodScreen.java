/*
 * Describes the plan-period bottom sheet destination for the navigation router, holding the
 * PlanPrice it will show. createFragment builds a new bottom-sheet fragment and stores the price
 * through that fragment's own argument property, so the key and type are defined by the fragment.
 * The class-name key and a cleared container make all instances equivalent to the router.
 */
package com.ecwid.android.features.inapps.impl.period;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;



import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import plans.PlanPrice;

public final class InAppsPeriodScreen implements FragmentScreen {

    @NotNull
    public final PlanPrice period;

    public InAppsPeriodScreen(@NotNull PlanPrice planPrice) {
        this.period = planPrice;
    }

    @Override
    @Nullable
    public final Fragment createFragment(@NotNull FragmentFactory factory) {
        InAppsPeriodBottomSheetFragment inAppsPeriodBottomSheetFragment = new InAppsPeriodBottomSheetFragment();
        inAppsPeriodBottomSheetFragment.getPlanPriceArgument().setValue(inAppsPeriodBottomSheetFragment, this.period);
        return inAppsPeriodBottomSheetFragment;
    }

    @Override
    @NotNull
    public final String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
