/*
 * Holds the selectable product list's views: a done button, a card list widget, a swipe-to-refresh
 * layout, a RecyclerView and two placeholders, one for loading and one for search, all set once by
 * the public constructor. The RelativeLayout root is private and reachable only through getRoot,
 * which returns it as a View.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_selectable_list layout's views.
 */
public final class ProductSelectBinding implements ViewBinding {

    @NotNull
    private final RelativeLayout rootView;

    @NotNull
    public final MaterialButton doneButton;

    @NotNull
    public final CardListWidget cardListWidget;

    /**
     * loadingPlaceholder and searchPlaceholder share the ListPlaceholder type, so swapping them
     * compiles; the constructor takes loading before the recycler view and search after it.
     */
    @NotNull
    public final ListPlaceholder loadingPlaceholder;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final ListPlaceholder searchPlaceholder;

    @NotNull
    public final SwipeRefreshLayout swipeRefresh;

    public ProductSelectBinding(
            @NotNull RelativeLayout rootView,
            @NotNull MaterialButton doneButton,
            @NotNull CardListWidget cardListWidget,
            @NotNull ListPlaceholder loadingPlaceholder,
            @NotNull RecyclerView recyclerView,
            @NotNull ListPlaceholder searchPlaceholder,
            @NotNull SwipeRefreshLayout swipeRefresh
    ) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.cardListWidget = cardListWidget;
        this.loadingPlaceholder = loadingPlaceholder;
        this.recyclerView = recyclerView;
        this.searchPlaceholder = searchPlaceholder;
        this.swipeRefresh = swipeRefresh;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
