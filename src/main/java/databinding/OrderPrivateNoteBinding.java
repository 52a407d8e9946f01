/*
 * Holds the private note editor's card, section and single note edit field as final public fields
 * set by the public constructor, which does no lookup. Unlike most bindings here, getRoot is
 * declared to return CardWidget, so callers get the card type without a cast.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_order_private_note layout's views.
 */
public final class OrderPrivateNoteBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final OneLineEditView noteEditView;

    @NotNull
    public final SectionWithLinearContentView sectionView;

    /**
     * rootView and cardWidget share the CardWidget type, so passing them in the wrong order still
     * compiles.
     */
    public OrderPrivateNoteBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull OneLineEditView noteEditView,
            @NotNull SectionWithLinearContentView sectionView
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.noteEditView = noteEditView;
        this.sectionView = sectionView;
    }

    @NotNull
    @Override
    public CardWidget getRoot() {
        return rootView;
    }
}
