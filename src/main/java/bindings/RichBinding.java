/*
 * Holds the views of a list screen inside a frame: a recycler view, a card list widget, a
 * swipe-to-refresh container, and three placeholders for the empty, loading and search states. The
 * caller builds it from views it has already found. The class only keeps them and returns the
 * frame from getRoot.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;

/**
 * Typed handles to the fast filter orders list's views (layout fragment_fast_filter).
 */
public final class RichBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView ordersListRecyclerView;

    @NonNull
    public final CardListWidget cardlistwidget;

    /**
     * The three placeholders are separate views, and nothing here keeps them exclusive. The code
     * holding this binding decides which one is visible at a time.
     */
    @NonNull
    public final ListPlaceholder ordersListEmptyPlaceholder;

    @NonNull
    public final ListPlaceholder ordersListLoadingPlaceholder;

    @NonNull
    public final ListPlaceholder ordersListSearchPlaceholder;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshContainer;

    public RichBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView ordersListRecyclerView,
            @NonNull CardListWidget cardlistwidget,
            @NonNull ListPlaceholder ordersListEmptyPlaceholder,
            @NonNull ListPlaceholder ordersListLoadingPlaceholder,
            @NonNull ListPlaceholder ordersListSearchPlaceholder,
            @NonNull SwipeRefreshLayout swipeRefreshContainer
    ) {
        this.rootView = rootView;
        this.ordersListRecyclerView = ordersListRecyclerView;
        this.cardlistwidget = cardlistwidget;
        this.ordersListEmptyPlaceholder = ordersListEmptyPlaceholder;
        this.ordersListLoadingPlaceholder = ordersListLoadingPlaceholder;
        this.ordersListSearchPlaceholder = ordersListSearchPlaceholder;
        this.swipeRefreshContainer = swipeRefreshContainer;
    }

    /**
     * Returns the outer frame, not the swipe container or the list, so adding the root to a parent
     * places the whole screen.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
