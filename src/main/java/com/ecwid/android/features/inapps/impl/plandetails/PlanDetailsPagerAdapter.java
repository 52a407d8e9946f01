/*
 * Pages through the billing plans in a ViewPager2, one plan-details fragment per plan. The adapter
 * keeps the list that BillingPlans.plans refers to at construction, and both the item count and
 * each position's plan come from that list, so position n shows plans.get(n). Each page is a new
 * fragment with its plan written into the fragment's argument property.
 */
package com.ecwid.android.features.inapps.impl.plandetails;

import androidx.fragment.app.Fragment;

import app.profile3.AccountSettings;

import app.billing.BillingPlans;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

import java.util.List;


import org.jetbrains.annotations.NotNull;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PlanDetailsPagerAdapter extends FragmentStateAdapter {

    @NotNull
    public final List<AccountSettings.PricingPlan> plans;

    public PlanDetailsPagerAdapter(@NotNull InAppsFragment inAppsFragment) {
        super(inAppsFragment);
        this.plans = BillingPlans.plans;
    }

    @Override
    @NotNull
    public final Fragment createFragment(int position) {
        InAppsPlanDetailsFragment.Companion companion = InAppsPlanDetailsFragment.Companion;
        AccountSettings.PricingPlan pricingPlan = this.plans.get(position);
        companion.getClass();
        InAppsPlanDetailsFragment inAppsPlanDetailsFragment = new InAppsPlanDetailsFragment();
        inAppsPlanDetailsFragment.getAccountPlanArgument().setValue(inAppsPlanDetailsFragment, pricingPlan);
        return inAppsPlanDetailsFragment;
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }
}
