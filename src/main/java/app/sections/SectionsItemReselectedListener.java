package app.sections;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Holds the same fragment as the selection listener; the reference is set once in the constructor.
 */
public final class SectionsItemReselectedListener implements NavigationBarView.b_2 {
    public final SectionsNavigationFragment fragment;

    public SectionsItemReselectedListener(SectionsNavigationFragment fragment) {
        this.fragment = fragment;
    }
}
