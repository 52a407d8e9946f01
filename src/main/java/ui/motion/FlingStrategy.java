/*
 * Phase of a TransitionController that builds spline velocity fling states and decay fling states
 * from a duration spec and a transform.
 */
package ui.motion;

import animation.DurationSpecification;
import animation.TransitionController;
import kotlin.jvm.JvmInline;
import kotlin.jvm.functions.Function1;

public interface FlingStrategy<S> extends TransitionController.Phase<S> {
    VelocityFlingState createSplineFlingState(DurationSpecification spec, Function1 transform);
    DecayFlingState createDecayFlingState(DurationSpecification spec, Function1 transform);

    @JvmInline
    final class Kind {
        /**
         * Kind values are plain ints, so equality is integer comparison.
         */
        public static final boolean areEqual(int first, int second) {
            return first == second;
        }
    }
}
