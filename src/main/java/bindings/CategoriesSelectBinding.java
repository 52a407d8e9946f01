/*
 * Keeps the root frame private and exposes seven child views as final public fields, so getRoot is
 * the only way to reach the root from outside. The fields cover a list area (cardListWidget,
 * contentView, categoriesListView, swipeView), two placeholders and a create button, and all of
 * them are set once in the constructor.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the category select layout's views (res/layout/fragment_categories_select.xml).
 */
public final class CategoriesSelectBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private, unlike the root in several sibling bindings, so callers must go through getRoot.
     */
    @NotNull
    private final FrameLayout rootView;

    @NotNull
    public final CardListWidget cardListWidget;

    @NotNull
    public final FloatingActionButton createCategoryButton;

    @NotNull
    public final FrameLayout contentView;

    /**
     * The two placeholders share one type, and the constructor takes searchPlaceholderView before
     * placeholderView, so callers must pass them in that order.
     */
    @NotNull
    public final ListPlaceholder searchPlaceholderView;

    @NotNull
    public final ListPlaceholder placeholderView;

    @NotNull
    public final RecyclerView categoriesListView;

    @NotNull
    public final SwipeRefreshLayout swipeView;

    /**
     * contentView and rootView are both FrameLayout, and the two placeholders share a type, so
     * swapping either pair of arguments compiles without any warning.
     */
    public CategoriesSelectBinding(
            @NotNull FrameLayout rootView,
            @NotNull CardListWidget cardListWidget,
            @NotNull FloatingActionButton createCategoryButton,
            @NotNull FrameLayout contentView,
            @NotNull ListPlaceholder searchPlaceholderView,
            @NotNull ListPlaceholder placeholderView,
            @NotNull RecyclerView categoriesListView,
            @NotNull SwipeRefreshLayout swipeView
    ) {
        this.rootView = rootView;
        this.cardListWidget = cardListWidget;
        this.createCategoryButton = createCategoryButton;
        this.contentView = contentView;
        this.searchPlaceholderView = searchPlaceholderView;
        this.placeholderView = placeholderView;
        this.categoriesListView = categoriesListView;
        this.swipeView = swipeView;
    }

    @NotNull
    @Override
    public View getRoot() {
        // The only accessor for the private root.
        return rootView;
    }
}
