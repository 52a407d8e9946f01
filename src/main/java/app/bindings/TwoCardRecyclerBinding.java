/*
 * Holds an outer card, an inner card and a recycler list, all set once by the constructor; getRoot
 * returns the outer card stored as rootView.
 */
package app.bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.general.base.views.CardWidget;
import ui.LayoutBinding;

public final class TwoCardRecyclerBinding implements LayoutBinding {
    public final CardWidget rootView;

    public final CardWidget card;
    public final RecyclerView recyclerView;

    /**
     * rootView and card share a type, so argument order alone decides which card getRoot returns.
     */
    public TwoCardRecyclerBinding(CardWidget rootView, CardWidget card, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.card = card;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
