/*
 * Cross-fade transition: start fades the current view to targetAlpha and the next view to full
 * opacity over one duration. reset readies the pair by making the current view opaque and the next
 * one match targetAlpha.
 */
package com.ecwid.android.uikit.widgets.animated;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.transition2.TransitionUtils;

public final class FadeAnimation<V extends View> implements AnimatedView.Transition<V> {
    public final float targetAlpha;
    public final long duration;

    public FadeAnimation() {
        this.targetAlpha = 0.0f;
        this.duration = 300L;
    }

    @Override
    public void start(View currentView, View nextView, Function0 onAnimationEnd) {
        currentView.animate()
                .alpha(targetAlpha)
                .setDuration(duration)
                .start();

        // Only the next view's animation carries the end listener; since both share one duration,
        // onAnimationEnd fires once the swap is done.
        nextView.animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setListener(new TransitionUtils.AnimationEndListener(onAnimationEnd))
                .start();
    }

    @Override
    public void reset(View currentView, View nextView) {
        currentView.setAlpha(1.0f);
        nextView.setAlpha(targetAlpha);
    }
}
