package com.ecwid.android.component;

import android.view.animation.Animation;

/** An animation listener whose callbacks do nothing, for listeners that override only the ones they need. */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
