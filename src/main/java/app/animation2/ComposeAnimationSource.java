package app.animation2;

import androidx.compose.animation.tooling.ComposeAnimation;

import d1.o1_2;

public interface ComposeAnimationSource<T> extends ComposeAnimation {

    /**
     * Returns the o1_2 the animation was built from.
     */
    o1_2<T> state();

}
