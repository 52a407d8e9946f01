package app.animation2;

import androidx.compose.animation.tooling.ComposeAnimation;

import androidx.compose.animation.core.Transition;

public interface ComposeAnimationSource<T> extends ComposeAnimation {

    /**
     * Returns the Transition the animation was built from.
     */
    Transition<T> state();

}
