/*
 * View binding for a site card that holds the card, its cover view and its title text, with the
 * CardView as root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public final class SiteCardBinding implements ViewBinding {

    @NotNull
    public final CardView cardView;

    @NotNull
    public final View coverView;

    @NotNull
    public final TextView titleTextView;

    /**
     * Arguments are stored exactly as given with no lookup, so callers must pass views they have
     * already found in the card.
     */
    public SiteCardBinding(
            @NotNull CardView cardView,
            @NotNull View coverView,
            @NotNull TextView titleTextView
    ) {
        this.cardView = cardView;
        this.coverView = coverView;
        this.titleTextView = titleTextView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return cardView;
    }
}
