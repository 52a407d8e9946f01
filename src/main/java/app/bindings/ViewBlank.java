/*
 * Stores the views of one coupon filter row as the caller passes them and returns root from
 * getRoot. The row shows the coupon's name and type, with an icon for the checked state.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one row of the orders filter's coupon list (item_filter_orders_coupon).
 */
public final class ViewBlank implements ViewBinding {

    @NotNull
    public final ConstraintLayout root;

    @NotNull
    public final ImageView checkedIcon;

    /**
     * A second ConstraintLayout besides root. getRoot returns root, never this one, so changes to
     * the whole row go through root.
     */
    @NotNull
    public final ConstraintLayout layout;

    @NotNull
    public final TextView nameView;

    @NotNull
    public final TextView typeView;

    public ViewBlank(
            @NotNull ConstraintLayout root,
            @NotNull ImageView checkedIcon,
            @NotNull ConstraintLayout layout,
            @NotNull TextView nameView,
            @NotNull TextView typeView
    ) {
        this.root = root;
        this.checkedIcon = checkedIcon;
        this.layout = layout;
        this.nameView = nameView;
        this.typeView = typeView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
