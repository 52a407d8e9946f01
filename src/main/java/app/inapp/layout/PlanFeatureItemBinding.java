/*
 * Gives one plan feature row's four views as final fields set once by the constructor. getRoot
 * returns the ConstraintLayout, the row's outer view that ViewBinding asks for.
 */
package app.inapp.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one plan feature row (layout item_plan_feature).
 */
public final class PlanFeatureItemBinding implements ViewBinding {

    @NotNull
    public final ImageView icon;

    @NotNull
    public final TextView subtitle;

    @NotNull
    public final TextView title;

    @NotNull
    public final ConstraintLayout root;

    public PlanFeatureItemBinding(
            @NotNull ImageView icon,
            @NotNull TextView subtitle,
            @NotNull TextView title,
            @NotNull ConstraintLayout root
    ) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.root = root;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
