/*
 * Holds the list's root layout and its recycler view so callers reach them without lookups;
 * getRoot returns that root to ViewBinding users.
 */
package directionbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the list of direction apps (fragment_direction_app).
 */
public final class DirectionAppsListBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final RecyclerView appsList;

    /**
     * Both views must be non-null; the constructor only stores them and inflates nothing.
     */
    public DirectionAppsListBinding(
            @NotNull LinearLayout rootView,
            @NotNull RecyclerView appsList
    ) {
        this.rootView = rootView;
        this.appsList = appsList;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
