/*
 * View binding that holds ten views of a screen: a title, status, subtitle and info text, an
 * action button, a divider and two lists, with rootLayout as its root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

public final class SiteSettingsBinding implements ViewBinding {

    @NotNull
    public final MaterialButton actionButton;

    @NotNull
    public final RecyclerView articlesRecyclerView;

    @NotNull
    public final ConstraintLayout contentLayout;

    @NotNull
    public final View divider;

    @NotNull
    public final TextView infoTextView;

    @NotNull
    public final RecyclerView platformsRecyclerView;

    @NotNull
    public final ConstraintLayout rootLayout;

    @NotNull
    public final TextView statusTextView;

    @NotNull
    public final TextView subtitleTextView;

    @NotNull
    public final TextView titleTextView;

    /**
     * Parameter order differs from field order, and several parameters share a type: two
     * RecyclerViews, two ConstraintLayouts and four TextViews. A swapped argument therefore still
     * compiles but binds the wrong view.
     */
    public SiteSettingsBinding(
            @NotNull ConstraintLayout rootLayout,
            @NotNull RecyclerView articlesRecyclerView,
            @NotNull RecyclerView platformsRecyclerView,
            @NotNull ConstraintLayout contentLayout,
            @NotNull View divider,
            @NotNull TextView titleTextView,
            @NotNull MaterialButton actionButton,
            @NotNull TextView infoTextView,
            @NotNull TextView statusTextView,
            @NotNull TextView subtitleTextView
    ) {
        // The fields are final and set only here, so a binding always refers to the views it was
        // built with.
        this.rootLayout = rootLayout;
        this.articlesRecyclerView = articlesRecyclerView;
        this.platformsRecyclerView = platformsRecyclerView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleTextView = titleTextView;
        this.actionButton = actionButton;
        this.infoTextView = infoTextView;
        this.statusTextView = statusTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @NotNull
    @Override
    public View getRoot() {
        // The root is rootLayout, not contentLayout, even though both are ConstraintLayouts.
        return rootLayout;
    }
}
