/*
 * Inflates the fragment_select_orders_list layout, finds its container, list, empty view and three
 * buttons by id, and keeps them as typed fields. inflate is the entry point. It inflates without
 * attaching, then adds the root to the parent itself only when asked to and when a parent exists.
 * getRoot returns the card list widget that is the layout's root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the fragment_select_orders_list layout's views.
 */
public final class SelectOrdersListBinding implements ViewBinding {

    @NotNull
    public final CardListWidget cardWidget;

    @NotNull
    public final LinearLayout listContainer;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final ListPlaceholder emptyView;

    @NotNull
    public final ImageView printButton;

    @NotNull
    public final TextView modifyButton;

    @NotNull
    public final ImageView shareButton;

    public SelectOrdersListBinding(
            @NotNull CardListWidget cardWidget,
            @NotNull LinearLayout listContainer,
            @NotNull RecyclerView recyclerView,
            @NotNull ListPlaceholder emptyView,
            @NotNull ImageView printButton,
            @NotNull TextView modifyButton,
            @NotNull ImageView shareButton
    ) {
        this.cardWidget = cardWidget;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.printButton = printButton;
        this.modifyButton = modifyButton;
        this.shareButton = shareButton;
    }

    @NotNull
    public static SelectOrdersListBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent,
        // which the cast below relies on. The parent, when given, still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.fragment_select_orders_list, parent, false);
        // With a null parent the root stays detached even when attachToParent is true. For
        // example, inflate(inflater, null, true) returns a card with no parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is cast to CardListWidget, so the layout's top element must be one, or this
        // throws ClassCastException. Each child view is then found by its id under that root.
        return new SelectOrdersListBinding(
                (CardListWidget) root,
                root.findViewById(R.id.select_orders_list_container),
                root.findViewById(R.id.select_orders_list_recycler_view),
                root.findViewById(R.id.select_orders_list_empty_view),
                root.findViewById(R.id.select_orders_list_print_button),
                root.findViewById(R.id.select_orders_list_modify_button),
                root.findViewById(R.id.select_orders_list_share_button));
    }

    @NotNull
    @Override
    public CardListWidget getRoot() {
        return cardWidget;
    }
}
