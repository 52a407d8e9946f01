package app.sections;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Keeps the navigation fragment it was created for; the reference never changes.
 */
public final class SectionsItemSelectedListener implements NavigationBarView.c_2 {
    public final SectionsNavigationFragment fragment;

    public SectionsItemSelectedListener(SectionsNavigationFragment fragment) {
        this.fragment = fragment;
    }
}
