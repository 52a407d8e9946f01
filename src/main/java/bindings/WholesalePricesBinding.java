/*
 * Keeps the views of the wholesale prices list within a frame: a card list widget, a recycler view
 * and a floating button for adding a price. The caller passes these views. getRoot returns the
 * frame, so the list and the button are attached together when the root is.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the wholesale prices list's views.
 */
public final class WholesalePricesBinding implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final CardListWidget cardListWidget;

    @NotNull
    public final FloatingActionButton addPriceButton;

    @NotNull
    public final RecyclerView recyclerView;

    public WholesalePricesBinding(
            @NotNull FrameLayout rootView,
            @NotNull CardListWidget cardListWidget,
            @NotNull FloatingActionButton addPriceButton,
            @NotNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.cardListWidget = cardListWidget;
        this.addPriceButton = addPriceButton;
        this.recyclerView = recyclerView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
