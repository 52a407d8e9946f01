/*
 * Collects the views of an order list screen rooted in a card list widget: a constraint container,
 * a linear layout, an image, a title, a recycler list, a filter-specific empty placeholder, a
 * progress bar, a generic placeholder and a swipe-refresh layout. The constructor stores the
 * eleven arguments unchanged, and getRoot returns the root card list.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ecwid.android.ui.orders.filterorders.view.FilterOrderEmptyPlaceholder;
import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import ui.LayoutBinding;

public final class OrderListBinding implements LayoutBinding {
    public final CardListWidget rootView;

    public final ConstraintLayout container;

    public final LinearLayout linearLayout;

    public final ImageView image;

    public final TextView title;

    /**
     * Has the same type as rootView and is passed as a separate argument; the constructor does not
     * check whether they are the same view.
     */
    public final CardListWidget cardList;

    public final RecyclerView recyclerView;

    public final FilterOrderEmptyPlaceholder emptyPlaceholder;

    public final ProgressBar progress;

    /**
     * emptyPlaceholder and placeholder have different types, FilterOrderEmptyPlaceholder and
     * ListPlaceholder, so the compiler keeps them apart.
     */
    public final ListPlaceholder placeholder;

    public final SwipeRefreshLayout swipeRefresh;

    public OrderListBinding(CardListWidget rootView,
                            ConstraintLayout container,
                            LinearLayout linearLayout,
                            ImageView image,
                            TextView title,
                            CardListWidget cardList,
                            RecyclerView recyclerView,
                            FilterOrderEmptyPlaceholder emptyPlaceholder,
                            ProgressBar progress,
                            ListPlaceholder placeholder,
                            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.container = container;
        this.linearLayout = linearLayout;
        this.image = image;
        this.title = title;
        this.cardList = cardList;
        this.recyclerView = recyclerView;
        this.emptyPlaceholder = emptyPlaceholder;
        this.progress = progress;
        this.placeholder = placeholder;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
