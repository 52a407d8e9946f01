/*
 * Animates a card's toolbar background: on each animator frame it builds an ARGB color from the
 * animator's current value and the scheme's background, then paints the card's toolbar view with
 * it.
 */
package com.ecwid.android.general.base.views;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public final class CardBackgroundAnimationListener
        implements ValueAnimator.AnimatorUpdateListener {
    public final CardWidget.ScrollFadeListener colorScheme;
    public final CardWidget card;

    public CardBackgroundAnimationListener(CardWidget.ScrollFadeListener scrollFadeListener, CardWidget cardWidget) {
        this.colorScheme = scrollFadeListener;
        this.card = cardWidget;
    }

    /**
     * The animated value must be an Integer in 0..255, as from ValueAnimator.ofInt; for example,
     * value 128 with background 0xFF336699 paints 0x80336699.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is the alpha; the RGB parts come from the scheme's background color
        int argb = Color.argb(
                (int) valueAnimator.getAnimatedValue(),
                colorScheme.getBackgroundColor() >> 16 & 0xFF,
                colorScheme.getBackgroundColor() >> 8 & 0xFF,
                colorScheme.getBackgroundColor() & 0xFF
        );
        View cardView = card.getToolbars();
        (cardView != null ? cardView : null).setBackgroundColor(argb);
    }
}
