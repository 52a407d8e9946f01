/*
 * Wraps a boolean Compose Transition as a ComposeAnimation for the animation tooling, pairing it
 * with a fixed set of two entries built from the labels Enter and Exit.
 */
package app.animation2;

import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import androidx.compose.animation.core.Transition;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AnimatedVisibilityAnimation implements ComposeAnimation {

    public final Transition<Boolean> visibleState;

    public final Set<f4.a_2> enterExitStates;

    public AnimatedVisibilityAnimation(Transition visibleState) {

        this.visibleState = visibleState;
        ComposeAnimationType type = ComposeAnimationType.ANIMATED_VISIBILITY;

        // Kotlin setOf keeps insertion order, so the set iterates Enter first and then Exit.
        enterExitStates = SetsKt.setOf(new f4.a_2[]{
                f4.a_2.a("Enter"),
                f4.a_2.a("Exit")
        });

    }

}
