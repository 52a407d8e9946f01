/*
 * Keeps the card and its title, URL and description text views exactly as the caller passes them.
 * getRoot returns the card, so the preview is added to or removed from a parent as one unit.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product SEO preview card's views.
 */
public final class SeoCardBinding implements ViewBinding {

    @NotNull
    public final CardView cardView;

    @NotNull
    public final TextView cardDescriptionView;

    @NotNull
    public final TextView cardTitleView;

    @NotNull
    public final TextView cardUrlView;

    /**
     * The constructor takes the description before the title. Because both are TextView, passing
     * them swapped compiles but binds the wrong texts.
     */
    public SeoCardBinding(
            @NotNull CardView cardView,
            @NotNull TextView cardDescriptionView,
            @NotNull TextView cardTitleView,
            @NotNull TextView cardUrlView
    ) {
        this.cardView = cardView;
        this.cardDescriptionView = cardDescriptionView;
        this.cardTitleView = cardTitleView;
        this.cardUrlView = cardUrlView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return cardView;
    }
}
