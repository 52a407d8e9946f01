/*
 * Holds the customer preview's CardListWidget root and the RecyclerView named listCustomerOrders,
 * both set once by the constructor.
 */
package app.bindings;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.uikit.widgets.CardListWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_order_customer_preview layout's views.
 */
public final class CustomerPreviewBinding implements ViewBinding {

    @NotNull
    public final CardListWidget rootView;

    @NotNull
    public final CardListWidget cardListWidget;

    @NotNull
    public final RecyclerView listCustomerOrders;

    public CustomerPreviewBinding(
            @NotNull CardListWidget rootView,
            @NotNull CardListWidget cardListWidget,
            @NotNull RecyclerView listCustomerOrders
    ) {
        this.rootView = rootView;
        this.cardListWidget = cardListWidget;
        this.listCustomerOrders = listCustomerOrders;
    }

    /**
     * Returns the same object as rootView, typed as CardListWidget rather than View.
     */
    @NotNull
    @Override
    public CardListWidget getRoot() {
        return rootView;
    }
}
