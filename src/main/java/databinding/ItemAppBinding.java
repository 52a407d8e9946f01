/*
 * Stores the four views of one list row as final public fields, passed in by the caller with no
 * lookup or checks; getRoot hands out rootView rather than container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one row of the directions apps list (layout item_app).
 */
public final class ItemAppBinding implements ViewBinding {

    @NotNull
    public final ImageView icon;

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout container;

    @NotNull
    public final TextView name;

    /**
     * Parameter order puts icon before rootView; both LinearLayout arguments share a type, so
     * swapping root and container still compiles.
     */
    public ItemAppBinding(
            @NotNull ImageView icon,
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout container,
            @NotNull TextView name
    ) {
        this.icon = icon;
        this.rootView = rootView;
        this.container = container;
        this.name = name;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
