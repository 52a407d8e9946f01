/*
 * Supplies TabLayoutMediator with tab text, naming each tab after the plan at the same position in
 * the fragment's pager adapter.
 */
package app.inapps;

import app.billing.BillingPlans;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final InAppsFragment fragment;

    public TabConfigurator(InAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The adapter is read on every call, so it must be non-null whenever tabs are configured.
        // A position outside adapter.plans makes get throw IndexOutOfBoundsException.
        PlanDetailsPagerAdapter adapter = fragment.planDetailsAdapter;
        tab.setText(BillingPlans.getPlanName(adapter.plans.get(position)));
    }
}
