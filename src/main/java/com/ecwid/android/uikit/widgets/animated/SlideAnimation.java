/*
 * Horizontal slide transition: reset parks the next view one width to the right, and start slides
 * the current view one width left while moving the next one back to rest.
 */
package com.ecwid.android.uikit.widgets.animated;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.transition2.TransitionUtils;

public final class SlideAnimation<V extends View> implements AnimatedView.Transition<V> {
    public final long duration;

    public SlideAnimation() {
        this.duration = 300L;
    }

    @Override
    public void start(View currentView, View nextView, Function0 onAnimationEnd) {
        // For a view 1080 px wide, the current view ends at translationX -1080 and the next moves
        // from 1080 to 0. A view with width 0 does not move.
        currentView.animate()
                .translationX(-(float) currentView.getWidth())
                .setDuration(duration)
                .start();

        nextView.animate()
                .translationX(0.0F)
                .setDuration(duration)
                .setListener(new TransitionUtils.AnimationEndListener(onAnimationEnd))
                .start();
    }

    @Override
    public void reset(View currentView, View nextView) {
        currentView.setTranslationX(0.0f);
        nextView.setTranslationX(nextView.getWidth());
    }
}
