/*
 * Holds the customer orders page's views, built from two RecyclerViews that the caller passes in;
 * getRoot hands back the first of them.
 */
package customerdetailsbinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the customer orders page (fragment_customer_orders): the list is the root itself.
 */
public final class FragmentCustomerOrdersBinding implements ViewBinding {

    @NotNull
    public final RecyclerView rootView;

    /**
     * Set only by the constructor; getRoot never returns it, so callers reach it through this
     * field.
     */
    @NotNull
    public final RecyclerView secondaryList;

    public FragmentCustomerOrdersBinding(
            @NotNull RecyclerView rootView,
            @NotNull RecyclerView secondaryList
    ) {
        this.rootView = rootView;
        this.secondaryList = secondaryList;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
