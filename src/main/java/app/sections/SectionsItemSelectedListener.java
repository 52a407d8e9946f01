/*
 * Forwards a bottom-navigation selection to the fragment's section switcher.
 */
package app.sections;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class SectionsItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final SectionsNavigationFragment fragment;

    public SectionsItemSelectedListener(SectionsNavigationFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the section of the tapped tab. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        fragment.getSectionSwitcher().showSection(SectionsNavigationFragment.Companion.toSectionType(item));
        // Returning true lets the navigation bar show the tapped item as selected.
        return true;
    }
}
