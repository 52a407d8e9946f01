/*
 * Stores the views of one saved filter row as the caller passes them and returns the root swipe
 * layout from getRoot. The root and swipeLayout fields are both SwipeLayout. The constructor keeps
 * them apart, so they hold one view or two, as the caller supplies.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.bindings.TextPairBinding;

import com.daimajia.swipe.SwipeLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the saved filter row's views (item_orders_list_saved_filter): the swiping row, its content and
 * the delete panel that a swipe reveals.
 */
public final class SavedFilterItemBinding implements ViewBinding {

    @NotNull
    public final SwipeLayout root;

    @NotNull
    public final LinearLayout swipeContainer;

    /**
     * This is a nested binding rather than a view. The texts it holds are reached through it.
     */
    @NotNull
    public final TextPairBinding textPair;

    @NotNull
    public final TextView titleText;

    @NotNull
    public final SwipeLayout swipeLayout;

    public SavedFilterItemBinding(
            @NotNull SwipeLayout root,
            @NotNull LinearLayout swipeContainer,
            @NotNull TextPairBinding textPair,
            @NotNull TextView titleText,
            @NotNull SwipeLayout swipeLayout
    ) {
        this.root = root;
        this.swipeContainer = swipeContainer;
        this.textPair = textPair;
        this.titleText = titleText;
        this.swipeLayout = swipeLayout;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
