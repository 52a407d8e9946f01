/*
 * Handles a tap on the bottom-navigation item that is already selected.
 */
package app.sections;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;
import android.view.MenuItem;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import com.google.android.material.navigation.NavigationBarView;

public final class SectionsItemReselectedListener implements NavigationBarView.OnItemReselectedListener {
    public final SectionsNavigationFragment fragment;

    public SectionsItemReselectedListener(SectionsNavigationFragment fragment) {
        this.fragment = fragment;
    }

    /** Tapping the selected tab again takes its section back to its root screen. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // Uses the PUSH navigator keyed by the section name and replaces its chain with a fresh
        // root screen from SectionFactory.
        SectionType type = SectionsNavigationFragment.Companion.toSectionType(item);
        AnalyticsTracker.navigator(NavigatorType.PUSH, type.name()).newRootScreen(SectionFactory.create(type));
    }
}
