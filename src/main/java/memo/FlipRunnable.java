/*
 * Plays the flip-in animation for a memo card. It sets the cover's opacity from the visibility
 * flag, then turns the card from edge-on to face-on.
 */
package memo;

import android.view.View;

import androidx.cardview.widget.CardView;

import ui.binding.SiteCardBinding;

public final class FlipRunnable implements Runnable {
    public final SiteCardBinding $this_with;
    public final boolean $visible;
    public final CardView $this_apply;

    public FlipRunnable(SiteCardBinding siteCardBinding, boolean z, CardView cardView) {
        this.$this_with = siteCardBinding;
        this.$visible = z;
        this.$this_apply = cardView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cover is hidden while the card face is visible
        this.$this_with.coverView.setAlpha(this.$visible ? 0.0f : 1.0f);
        View cardView = this.$this_apply;
        // At -90 degrees the card is edge-on and cannot be seen; animating rotationY to 0 over 150
        // ms makes it appear to flip into view.
        cardView.setRotationY(-90.0f);
        cardView.animate().rotationY(0.0f).setDuration(150L).start();
    }
}
