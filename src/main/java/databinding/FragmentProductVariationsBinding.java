/*
 * Holds final, typed references to the product variations list layout: a FrameLayout root, a
 * RecyclerView and a CardListWidget. The constructor stores them, and getRoot returns the root for
 * the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product variations list layout's views (res/layout/fragment_product_variations.xml).
 */
public final class FragmentProductVariationsBinding implements ViewBinding {

    @NotNull
    private final FrameLayout rootView;

    @NotNull
    public final RecyclerView fragmentProductVariationsRecyclerviewList;

    @NotNull
    public final CardListWidget fragmentVariationsCardlistwidget;

    /**
     * Order matters: root first, then the list, then the card list widget. Every argument has a
     * distinct type, so a mix-up fails to compile.
     */
    public FragmentProductVariationsBinding(
            @NotNull FrameLayout rootView,
            @NotNull RecyclerView fragmentProductVariationsRecyclerviewList,
            @NotNull CardListWidget fragmentVariationsCardlistwidget
    ) {
        this.rootView = rootView;
        this.fragmentProductVariationsRecyclerviewList = fragmentProductVariationsRecyclerviewList;
        this.fragmentVariationsCardlistwidget = fragmentVariationsCardlistwidget;
    }

    /**
     * Returns the FrameLayout stored as rootView, not either child field.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
