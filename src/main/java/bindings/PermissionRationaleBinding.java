/*
 * Holds the icon, title and description views of one row together with its ConstraintLayout, which
 * getRoot returns as the row's top view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one permission rationale row (layout item_permission_rationale).
 */
public final class PermissionRationaleBinding implements ViewBinding {

    @NotNull
    public final ImageView icon;

    @NotNull
    public final TextView description;

    @NotNull
    public final TextView title;

    @NotNull
    public final ConstraintLayout root;

    /**
     * Takes the root last, after icon, description and title. Description comes before title and
     * both are TextView, so a swapped call still compiles.
     */
    public PermissionRationaleBinding(
            @NotNull ImageView icon,
            @NotNull TextView description,
            @NotNull TextView title,
            @NotNull ConstraintLayout root
    ) {
        this.icon = icon;
        this.description = description;
        this.title = title;
        this.root = root;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
