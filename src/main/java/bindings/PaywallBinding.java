/*
 * Keeps five views of the paywall layout: a private ConstraintLayout root plus a close icon, title
 * and description TextViews, and an upgrade MaterialButton. Callers handle the four public fields
 * directly and reach the root only through getRoot.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_paywall layout's views.
 */
public final class PaywallBinding implements ViewBinding {

    /**
     * Private, unlike the other handles, so the root is exposed only as a plain View through
     * getRoot.
     */
    @NotNull
    private final ConstraintLayout rootView;

    @NotNull
    public final ImageView closeImageView;

    @NotNull
    public final TextView descriptionTextView;

    @NotNull
    public final TextView titleTextView;

    @NotNull
    public final MaterialButton upgradeButton;

    /**
     * title and description are both TextView, and the constructor expects description before
     * title, so a call with the two in the other order swaps them.
     */
    public PaywallBinding(
            @NotNull ConstraintLayout rootView,
            @NotNull ImageView closeImageView,
            @NotNull TextView descriptionTextView,
            @NotNull TextView titleTextView,
            @NotNull MaterialButton upgradeButton
    ) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
        this.upgradeButton = upgradeButton;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
