/*
 * Holds the customer sort sheet's root layout and its five SortSelectionCell options: first order,
 * last order, name, orders count and total. The constructor stores each cell it is passed, and
 * getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.SortSelectionCell;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_customers_sort layout's views.
 */
public final class CustomersSortBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * The five cells are independent fields. Nothing here keeps only one of them selected, so that
     * rule lives with the code that updates them.
     */
    @NotNull
    public final SortSelectionCell firstOrder;

    @NotNull
    public final SortSelectionCell lastOrder;

    @NotNull
    public final SortSelectionCell name;

    @NotNull
    public final SortSelectionCell ordersCount;

    @NotNull
    public final SortSelectionCell total;

    public CustomersSortBinding(
            @NotNull LinearLayout rootView,
            @NotNull SortSelectionCell firstOrder,
            @NotNull SortSelectionCell lastOrder,
            @NotNull SortSelectionCell name,
            @NotNull SortSelectionCell ordersCount,
            @NotNull SortSelectionCell total
    ) {
        this.rootView = rootView;
        this.firstOrder = firstOrder;
        this.lastOrder = lastOrder;
        this.name = name;
        this.ordersCount = ordersCount;
        this.total = total;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
