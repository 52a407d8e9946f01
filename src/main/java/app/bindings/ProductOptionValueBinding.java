/*
 * Holds one product option value row: its swipe container, the nested binding for the revealed
 * actions, a drag handle, the value's name, its default marker, and the price modifier in its
 * container. The constructor only stores what the caller found, and getRoot returns the
 * SwipeLayout given as root.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to an option value row's views (item_product_option_details_value_view).
 */
public final class ProductOptionValueBinding implements ViewBinding {

    @NotNull
    public final SwipeLayout root;

    @NotNull
    public final LinearLayout valueLayout;

    /**
     * The delete and set-default layouts are reached through this nested binding, not as fields of
     * this class.
     */
    @NotNull
    public final SwipeActionsBinding swipeActions;

    /**
     * Typed like root, so a caller may pass the same SwipeLayout for both; getRoot always returns
     * root.
     */
    @NotNull
    public final SwipeLayout swipeLayout;

    @NotNull
    public final ImageView dragHandle;

    @NotNull
    public final LinearLayout priceContainer;

    @NotNull
    public final TextView priceModifier;

    @NotNull
    public final TextView defaultValue;

    @NotNull
    public final TextView nameView;

    public ProductOptionValueBinding(
            @NotNull SwipeLayout root,
            @NotNull LinearLayout valueLayout,
            @NotNull SwipeActionsBinding swipeActions,
            @NotNull SwipeLayout swipeLayout,
            @NotNull ImageView dragHandle,
            @NotNull LinearLayout priceContainer,
            @NotNull TextView priceModifier,
            @NotNull TextView defaultValue,
            @NotNull TextView nameView
    ) {
        this.root = root;
        this.valueLayout = valueLayout;
        this.swipeActions = swipeActions;
        this.swipeLayout = swipeLayout;
        this.dragHandle = dragHandle;
        this.priceContainer = priceContainer;
        this.priceModifier = priceModifier;
        this.defaultValue = defaultValue;
        this.nameView = nameView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
