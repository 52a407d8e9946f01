/*
 * Builds TransitionAnimation wrappers from a Transition, taking the offered states from the type
 * of its current target state; a null target gives no animation.
 */
package app.animation2;

import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.internal.measurement.la_2;

import androidx.compose.animation.core.Transition;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

import app.events.d3_2;

public final class TransitionAnimationFactory implements d3_2 {

    public static final TransitionAnimation createTransitionAnimation(Transition state) {
        final Object target = state.getTargetState();
        if (target != null) {
            // getEnumConstants returns null for classes that are not enums, which picks the
            // single-state branch. For an enum with constants A, B, C the set is {A, B, C};
            // otherwise it holds just the target.
            final Object[] enumConstants = target.getClass().getEnumConstants();
            // Enum targets offer all their constants as states.
            Set<Object> targetStates = (enumConstants != null)
                    ? ArraysKt.toSet(enumConstants)
                    : SetsKt.setOf(target);

            if (state.getLabel() == null) {
                Reflection.getOrCreateKotlinClass(target.getClass()).getSimpleName();
            }

            return new TransitionAnimation<>(state, targetStates);
        } else {
            // Callers must handle this null result.
            return null;
        }
    }

    @Override
    public Object zza() {
        // Returns the result of p() as it is, with no narrowing.
        return ((la_2) ha_2.c.get()).p();
    }

}
