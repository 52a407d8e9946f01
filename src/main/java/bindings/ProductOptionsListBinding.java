/*
 * Wraps a CardListWidget root, an add-option FloatingActionButton and a RecyclerView as public
 * final fields. The constructor stores them as given, and getRoot returns the root widget for the
 * host to attach.
 */
package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product options list's views. The root card list widget is also the screen's list widget.
 */
public final class ProductOptionsListBinding implements ViewBinding {

    @NotNull
    public final CardListWidget rootView;

    /**
     * A second reference next to rootView; the constructor does not require it to be the same
     * object.
     */
    @NotNull
    public final CardListWidget cardListWidget;

    @NotNull
    public final FloatingActionButton addOptionButton;

    @NotNull
    public final RecyclerView recyclerView;

    /**
     * Each argument after the two list widgets has a distinct type, so only rootView and
     * cardListWidget can be swapped unnoticed.
     */
    public ProductOptionsListBinding(
            @NotNull CardListWidget rootView,
            @NotNull CardListWidget cardListWidget,
            @NotNull FloatingActionButton addOptionButton,
            @NotNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.cardListWidget = cardListWidget;
        this.addOptionButton = addOptionButton;
        this.recyclerView = recyclerView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
