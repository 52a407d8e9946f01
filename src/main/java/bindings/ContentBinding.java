/*
 * Wraps a root layout and a nested FCustomerDetailsBinding, so callers reach the form's views
 * through customerDetailsNavigationInclude rather than directly.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the customer details content block, which holds the details form.
 */
public final class ContentBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * This is a binding, not a view: its own getRoot gives the form's root, while getRoot here
     * gives rootView.
     */
    @NotNull
    public final FCustomerDetailsBinding customerDetailsNavigationInclude;

    public ContentBinding(
            @NotNull LinearLayout rootView,
            @NotNull FCustomerDetailsBinding customerDetailsNavigationInclude
    ) {
        this.rootView = rootView;
        this.customerDetailsNavigationInclude = customerDetailsNavigationInclude;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns this block's root, not the nested form's root.
        return rootView;
    }
}
