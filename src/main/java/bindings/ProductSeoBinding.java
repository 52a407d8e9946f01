/*
 * Holds the product SEO screen's views: a CardWidget root, OneLineEditView and OneLineView pairs
 * for title and description, a plain focusable View and a nested SeoCardBinding. All of them come
 * in through the constructor, and getRoot returns the root card.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.OneLineView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product SEO screen's views. The root card widget is also the screen's card widget.
 */
public final class ProductSeoBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final OneLineEditView descriptionEdit;

    @NotNull
    public final OneLineEditView titleEdit;

    @NotNull
    public final OneLineView descriptionView;

    /**
     * Typed only as View, so a view of any class fits this field.
     */
    @NotNull
    public final View focusableView;

    @NotNull
    public final OneLineView titleView;

    /**
     * A whole nested binding rather than a single view; the views inside it are reached through
     * this field.
     */
    @NotNull
    public final SeoCardBinding seoCard;

    /**
     * titleEdit and descriptionEdit share a type, as do titleView and descriptionView, and the
     * edits come description first, so swapped arguments still compile.
     */
    public ProductSeoBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull OneLineEditView descriptionEdit,
            @NotNull OneLineEditView titleEdit,
            @NotNull OneLineView descriptionView,
            @NotNull View focusableView,
            @NotNull OneLineView titleView,
            @NotNull SeoCardBinding seoCard
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.descriptionEdit = descriptionEdit;
        this.titleEdit = titleEdit;
        this.descriptionView = descriptionView;
        this.focusableView = focusableView;
        this.titleView = titleView;
        this.seoCard = seoCard;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
