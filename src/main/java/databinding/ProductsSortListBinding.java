/*
 * Holds the sortable products list's views, set once by the public constructor without lookups: a
 * card list widget, a container FrameLayout, two list placeholders and a RecyclerView. The root
 * FrameLayout is private and reachable only through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_sort_products_list layout's views.
 */
public final class ProductsSortListBinding implements ViewBinding {

    @NotNull
    private final FrameLayout rootView;

    @NotNull
    public final CardListWidget cardListWidget;

    @NotNull
    public final FrameLayout container;

    @NotNull
    public final ListPlaceholder loadingPlaceholder;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final ListPlaceholder searchPlaceholder;

    /**
     * rootView and container are both FrameLayouts, and the two placeholders share a type, so
     * positional swaps compile; keep this exact argument order.
     */
    public ProductsSortListBinding(
            @NotNull FrameLayout rootView,
            @NotNull CardListWidget cardListWidget,
            @NotNull FrameLayout container,
            @NotNull ListPlaceholder loadingPlaceholder,
            @NotNull RecyclerView recyclerView,
            @NotNull ListPlaceholder searchPlaceholder
    ) {
        this.rootView = rootView;
        this.cardListWidget = cardListWidget;
        this.container = container;
        this.loadingPlaceholder = loadingPlaceholder;
        this.recyclerView = recyclerView;
        this.searchPlaceholder = searchPlaceholder;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
