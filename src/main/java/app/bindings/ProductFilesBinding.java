/*
 * Stores the product files screen's views as given to the constructor and looks up nothing itself.
 * getRoot returns rootView. The list of files and the floating add button sit beside the card
 * list.
 */
package app.bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product files list's views. The root card list widget is also the screen's card list.
 */
public final class ProductFilesBinding implements ViewBinding {

    @NotNull
    public final CardListWidget rootView;

    /**
     * Kept as its own field with the same type as rootView, so a caller may pass one widget for
     * both and code can use either name.
     */
    @NotNull
    public final CardListWidget cardListWidgetRoot;

    @NotNull
    public final FloatingActionButton fabAdd;

    @NotNull
    public final RecyclerView customRecyclerViewRecycler;

    public ProductFilesBinding(
            @NotNull CardListWidget rootView,
            @NotNull CardListWidget cardListWidgetRoot,
            @NotNull FloatingActionButton fabAdd,
            @NotNull RecyclerView customRecyclerViewRecycler
    ) {
        this.rootView = rootView;
        this.cardListWidgetRoot = cardListWidgetRoot;
        this.fabAdd = fabAdd;
        this.customRecyclerViewRecycler = customRecyclerViewRecycler;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
