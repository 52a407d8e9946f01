/*
 * Keeps the root layout private and exposes only the bottom navigation bar, so getRoot is the way
 * to reach the root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.LabeledBottomNavigationView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the sections navigation layout's views (fragment_navigation_sections).
 */
public final class FragmentSectionsNavigationBinding implements ViewBinding {

    /**
     * Private, so the root can only be reached through getRoot.
     */
    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final LabeledBottomNavigationView fragmentSectionsNavigationBottomNavigationBar;

    /**
     * Both arguments are stored as given and never reassigned.
     */
    public FragmentSectionsNavigationBinding(
            @NotNull LinearLayout rootView,
            @NotNull LabeledBottomNavigationView fragmentSectionsNavigationBottomNavigationBar
    ) {
        this.rootView = rootView;
        this.fragmentSectionsNavigationBottomNavigationBar = fragmentSectionsNavigationBottomNavigationBar;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the private root layout, not the navigation bar.
        return rootView;
    }
}
