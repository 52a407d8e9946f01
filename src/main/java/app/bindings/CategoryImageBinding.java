/*
 * Wraps the category image card's views: a CardWidget root, a gallery image view and a nested
 * binding for the action buttons. Every field is final and set only by the constructor.
 */
package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.ui.product.gallery.GalleryImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_category_image layout's views; the card is the layout's root.
 */
public final class CategoryImageBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    /**
     * Has the same type as rootView, but the constructor does not require the two to be the same
     * object.
     */
    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final GalleryImageView galleryImageView;

    /**
     * This is a nested binding rather than a view, so the buttons are reached through the fields
     * of galleryActions.
     */
    @NotNull
    public final LinearImageButtonBinding galleryActions;

    public CategoryImageBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull GalleryImageView galleryImageView,
            @NotNull LinearImageButtonBinding galleryActions
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.galleryImageView = galleryImageView;
        this.galleryActions = galleryActions;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
