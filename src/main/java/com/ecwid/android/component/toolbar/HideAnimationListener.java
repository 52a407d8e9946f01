/*
 * Hides the search toolbar after its hide animation finishes, so the view stays on screen while
 * the animation plays. The start and repeat callbacks do nothing.
 */
package com.ecwid.android.component.toolbar;

import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final SearchToolbar toolbar;

    public HideAnimationListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the toolbar also stops taking layout space.
        this.toolbar.setVisibility(8);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
