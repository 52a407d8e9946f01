/*
 * Gathers eight views of the platform description layout into final fields that the constructor
 * sets once: a CoordinatorLayout root, an app bar, a toolbar, a divider, an icon, title and info
 * texts, and a RecyclerView. Only the root is private. Callers reach it as a View through getRoot
 * and use the other seven fields directly.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.google.android.material.appbar.AppBarLayout;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_platform_description layout's views.
 */
public final class PlatformDescriptionBinding implements ViewBinding {

    /**
     * Kept private, so getRoot is the only way to reach the root.
     */
    @NotNull
    private final CoordinatorLayout rootView;

    @NotNull
    public final AppBarLayout appBarLayout;

    @NotNull
    public final HorizontalDivider horizontalDivider;

    @NotNull
    public final ImageView iconImageView;

    @NotNull
    public final TextView infoTextView;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final TextView titleTextView;

    @NotNull
    public final Toolbar toolbar;

    /**
     * infoTextView comes before titleTextView and both are TextView, so swapping these two
     * arguments compiles and exchanges the handles.
     */
    public PlatformDescriptionBinding(
            @NotNull CoordinatorLayout rootView,
            @NotNull AppBarLayout appBarLayout,
            @NotNull HorizontalDivider horizontalDivider,
            @NotNull ImageView iconImageView,
            @NotNull TextView infoTextView,
            @NotNull RecyclerView recyclerView,
            @NotNull TextView titleTextView,
            @NotNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.horizontalDivider = horizontalDivider;
        this.iconImageView = iconImageView;
        this.infoTextView = infoTextView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
