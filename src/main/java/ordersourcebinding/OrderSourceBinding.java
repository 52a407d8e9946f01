/*
 * Holds the card at the root of the order source layout together with four of its views: an
 * article row, a card, a history list and the UTM data view. All five are set once, through the
 * constructor.
 */
package ordersourcebinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.feaures.order.source.impl.UtmDataView;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_order_source layout's views.
 */
public final class OrderSourceBinding implements ViewBinding {

    /**
     * Private, so callers reach the root only as a plain View through getRoot.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final ListItemWidget articleWidget;

    @NotNull
    public final CardWidget card;

    @NotNull
    public final RecyclerView historyRecycler;

    @NotNull
    public final UtmDataView orderUtmView;

    /**
     * This class offers no inflate or bind, so whoever creates it must find each view and pass it
     * in.
     */
    public OrderSourceBinding(
            @NotNull CardWidget rootView,
            @NotNull ListItemWidget articleWidget,
            @NotNull CardWidget card,
            @NotNull RecyclerView historyRecycler,
            @NotNull UtmDataView orderUtmView
    ) {
        this.rootView = rootView;
        this.articleWidget = articleWidget;
        this.card = card;
        this.historyRecycler = historyRecycler;
        this.orderUtmView = orderUtmView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
