/*
 * Pairs a Compose Transition with the set of states it can take, as a TRANSITION_ANIMATION
 * ComposeAnimation; state() gives the transition back to callers through ComposeAnimationSource.
 */
package app.animation2;

import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import androidx.compose.animation.core.Transition;

import java.util.Set;

public final class TransitionAnimation<T> implements ComposeAnimation, ComposeAnimationSource<T> {

    public final Transition<T> state;
    public final Set<Object> targetStates;

    public TransitionAnimation(Transition state, Set targetStates) {

        this.state = state;
        // The caller's set is stored by reference.
        this.targetStates = targetStates;
        ComposeAnimationType type = ComposeAnimationType.TRANSITION_ANIMATION;

    }

    @Override
    public final Transition<T> state() {
        return this.state;
    }

}
