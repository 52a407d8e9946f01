/*
 * Holds typed references to the survey banner card's views, so a screen can set their texts and
 * listeners without looking them up by id. It has only a constructor and getRoot: the caller
 * passes each view in, and every field stays final after that.
 */
package bannerbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the survey banner card's views (view_custom_survey_banner_card); the card is the root and the button.
 */
public final class CustomSurveyBannerBinding implements ViewBinding {

    @NotNull
    public final CardView rootView;

    /**
     * Typed CardView, like rootView. The constructor takes both separately and does not check
     * whether they are the same view.
     */
    @NotNull
    public final CardView button;

    @NotNull
    public final TextView ctaText;

    @NotNull
    public final ImageView closeButton;

    @NotNull
    public final ConstraintLayout container;

    @NotNull
    public final TextView subtitle;

    @NotNull
    public final TextView title;

    public CustomSurveyBannerBinding(
            @NotNull CardView rootView,
            @NotNull CardView button,
            @NotNull TextView ctaText,
            @NotNull ImageView closeButton,
            @NotNull ConstraintLayout container,
            @NotNull TextView subtitle,
            @NotNull TextView title
    ) {
        this.rootView = rootView;
        this.button = button;
        this.ctaText = ctaText;
        this.closeButton = closeButton;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
