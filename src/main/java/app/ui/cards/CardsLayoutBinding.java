/*
 * View binding holding two CardListWidget views and a RecyclerView. getRoot returns the first
 * widget, so that argument must be the inflated layout's top view.
 */
package app.ui.cards;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.uikit.widgets.CardListWidget;

public final class CardsLayoutBinding implements ViewBinding {
    public final CardListWidget cardsWidget;
    public final CardListWidget cardListWidget;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored in order: root widget, second widget, list.
     */
    public CardsLayoutBinding(CardListWidget cardListWidget, CardListWidget cardListWidget2, RecyclerView recyclerView) {
        this.cardsWidget = cardListWidget;
        this.cardListWidget = cardListWidget2;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.cardsWidget;
    }
}
