/*
 * Holds one selection row's views as typed final fields: a check icon, a title, an inner
 * LinearLayout, and the LinearLayout root returned by getRoot. The constructor stores what it
 * receives without any lookup.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one row of the orders filter's selection list (item_filter_orders_selection).
 */
public final class ItemFilterOrdersSelectionBinding implements ViewBinding {

    @NotNull
    public final ImageView checkedIcon;

    @NotNull
    public final LinearLayout layout;

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final TextView title;

    /**
     * rootView comes third, after layout, and both are LinearLayouts, so passing them in swapped
     * order compiles but makes getRoot return the inner layout.
     */
    public ItemFilterOrdersSelectionBinding(
            @NotNull ImageView checkedIcon,
            @NotNull LinearLayout layout,
            @NotNull LinearLayout rootView,
            @NotNull TextView title
    ) {
        this.checkedIcon = checkedIcon;
        this.layout = layout;
        this.rootView = rootView;
        this.title = title;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
