package app.animation2;

import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import d1.o1_2;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AnimatedVisibilityAnimation implements ComposeAnimation {

    public final o1_2<Boolean> visibleState;

    public final Set<f4.a_2> enterExitStates;

    public AnimatedVisibilityAnimation(o1_2 visibleState) {

        this.visibleState = visibleState;
        ComposeAnimationType type = ComposeAnimationType.ANIMATED_VISIBILITY;

        // Offers two fixed states, Enter and Exit, whatever the visible value.
        enterExitStates = SetsKt.setOf(new f4.a_2[]{
                f4.a_2.a("Enter"),
                f4.a_2.a("Exit")
        });

    }

}
