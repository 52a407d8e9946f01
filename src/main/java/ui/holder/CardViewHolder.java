/*
 * Holds view references for a read-only card: the root CardWidget and one OneLineView for each
 * product field. The constructor fills every reference, and callers then read the public final
 * fields. getRoot returns the card, which lets this class act as a ViewBinding.
 */
package ui.holder;

import android.view.View;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineView;

import androidx.viewbinding.ViewBinding;

public final class CardViewHolder implements ViewBinding {
    public final CardWidget rootView;

    public final OneLineView categoryView;

    public final OneLineView descriptionView;

    public final OneLineView dimensionsView;

    public final OneLineView skuView;

    public final OneLineView stockView;

    public final OneLineView subtitleView;

    public final OneLineView supplierView;

    public final OneLineView tagsView;

    public final OneLineView titleView;

    public final OneLineView weightView;

    public final OneLineView brandView;

    public final OneLineView priceView;

    public final OneLineView ribbonView;

    /**
     * The parameters come in a different order from the field declarations, and each argument is
     * assigned to its field by name. Because every argument after the root has the same type,
     * OneLineView, swapped arguments still compile but bind the wrong row. For example, skuView is
     * the fourth argument while priceView is the fifth.
     */
    public CardViewHolder(CardWidget rootView,
            OneLineView titleView, OneLineView subtitleView,
            OneLineView skuView, OneLineView priceView,
            OneLineView stockView, OneLineView weightView,
            OneLineView dimensionsView, OneLineView ribbonView,
            OneLineView tagsView, OneLineView descriptionView,
            OneLineView categoryView, OneLineView brandView,
            OneLineView supplierView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.skuView = skuView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.weightView = weightView;
        this.dimensionsView = dimensionsView;
        this.ribbonView = ribbonView;
        this.tagsView = tagsView;
        this.descriptionView = descriptionView;
        this.categoryView = categoryView;
        this.brandView = brandView;
        this.supplierView = supplierView;
    }

    /**
     * Returns the same CardWidget passed first to the constructor. Code that inflates the layout
     * attaches this widget to the view hierarchy.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
