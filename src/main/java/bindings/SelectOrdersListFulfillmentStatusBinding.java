/*
 * Inflates the fragment_select_orders_list_fulfillment_status layout and keeps its card list root
 * and the recycler view found inside it. inflate never attaches the root to the parent, so the
 * caller adds it when needed. getRoot returns the card list itself.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the fragment_select_orders_list_fulfillment_status layout's views: the card list and its list.
 */
public final class SelectOrdersListFulfillmentStatusBinding implements ViewBinding {

    @NotNull
    public final CardListWidget listWidget;

    @NotNull
    public final RecyclerView recyclerView;

    public SelectOrdersListFulfillmentStatusBinding(@NotNull CardListWidget listWidget, @NotNull RecyclerView recyclerView) {
        this.listWidget = listWidget;
        this.recyclerView = recyclerView;
    }

    @NotNull
    public static SelectOrdersListFulfillmentStatusBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params here. The cast requires the layout's top element
        // to be a CardListWidget.
        CardListWidget root = (CardListWidget) inflater.inflate(R.layout.fragment_select_orders_list_fulfillment_status, parent, false);
        return new SelectOrdersListFulfillmentStatusBinding(root, root.findViewById(R.id.fragment_select_orders_list_fulfillment_status_recycler_view));
    }

    @NotNull
    @Override
    public CardListWidget getRoot() {
        return listWidget;
    }
}
