package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;

/**
 * Binds fragment_filter_orders_date: the root card (given twice, as the root and as the card whose editor buttons
 * confirm or cancel) with the from and to dates and their containers. butn is the card, whose done button confirms.
 */
public final class FilterDateTracker implements ViewBinding {

    public final CardWidget rootView;

    public final CardWidget cardWidget;

    public final CardWidget butn;

    public final TextView dateFrom;

    public final LinearLayout dateFromContainer;

    public final TextView dateTo;

    public final LinearLayout dateToContainer;

    public FilterDateTracker(CardWidget rootView, CardWidget cardWidget, TextView dateFrom,
                             LinearLayout dateFromContainer, TextView dateTo, LinearLayout dateToContainer) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.butn = cardWidget;
        this.dateFrom = dateFrom;
        this.dateFromContainer = dateFromContainer;
        this.dateTo = dateTo;
        this.dateToContainer = dateToContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
