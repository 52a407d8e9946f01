/*
 * Holds direct references to a frame root, a recycler list and a card list widget so callers reach
 * them without view lookups; the constructor only stores them, and getRoot hands back the frame.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.uikit.widgets.CardListWidget;
import ui.LayoutBinding;

public final class CardListRecyclerBinding2 implements LayoutBinding {
    public final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final CardListWidget cardList;

    public CardListRecyclerBinding2(FrameLayout rootView,
                                    RecyclerView recyclerView,
                                    CardListWidget cardList) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.cardList = cardList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
