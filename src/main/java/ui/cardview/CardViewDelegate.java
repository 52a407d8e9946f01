/*
 * Keeps a card's rounded background drawable and its padding in step with the card's
 * compat-padding and corner-overlap settings. Both methods reach the card through a CardView$a
 * policy, whose field a must hold a RoundBackgroundDrawable or the cast fails. setRadius stores
 * its float as the drawable's padding and updates the drawable only when something changed. It
 * then always recomputes the card's insets.
 */
package ui.cardview;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

public final class CardViewDelegate {
    public static RoundBackgroundDrawable getBackground(CachePolicy latestPolicy) {
        return (RoundBackgroundDrawable) ((CardView$a) latestPolicy).a;
    }

    public final void setRadius(CachePolicy latestPolicy, float f) {
        RoundBackgroundDrawable background = getBackground(latestPolicy);
        CardView$a cardDelegate = (CardView$a) latestPolicy;
        boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.this$0.getPreventCornerOverlap();
        // Any one differing value triggers a bounds update and a redraw. If none differ, the
        // drawable is left alone, but padding is still refreshed below.
        if (f != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = f;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        updatePadding(latestPolicy);
    }

    public final void updatePadding(CachePolicy latestPolicy) {
        CardView$a cardDelegate = (CardView$a) latestPolicy;
        // With compat padding off, the card gets zero insets on every side.
        if (!cardDelegate.this$0.getUseCompatPadding()) {
            cardDelegate.a(0, 0, 0, 0);
            return;
        }
        float f = getBackground(latestPolicy).padding;
        float f2 = getBackground(latestPolicy).radius;
        CardView view = cardDelegate.this$0;
        // Fractional insets are rounded up, so 4.2 becomes 5 and the applied inset is never
        // smaller than the computed one.
        int ceil = (int) Math.ceil(ShadowPadding.horizontal(f, f2, view.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(ShadowPadding.vertical(f, f2, view.getPreventCornerOverlap()));
        // The horizontal inset fills the first and third positions, and the vertical inset fills
        // the second and fourth.
        cardDelegate.a(ceil, ceil2, ceil, ceil2);
    }
}
