/*
 * Immutable bundle of three transition children, the controller itself and the fling states at
 * each end, all assigned once in the constructor.
 */
package ui.motion;

import animation.TransitionController;

/**
 * Transition parameters.
 */
public final class TransitionParams {
    public final TransitionController.Child positionConverter;
    public final TransitionController.Child velocityConverter;
    public final TransitionController transition;
    public final VelocityFlingBase startState;
    public final DecayFlingBase endState;
    public final TransitionController.Child valueConverter;

    public TransitionParams(TransitionController.Child positionConverter,
                            TransitionController.Child velocityConverter,
                            TransitionController transition,
                            VelocityFlingBase velocityState,
                            DecayFlingBase positionState,
                            TransitionController.Child valueConverter) {
        this.positionConverter = positionConverter;
        this.velocityConverter = velocityConverter;
        this.transition = transition;
        // The velocityState argument is stored as startState and positionState as endState.
        this.startState = velocityState;
        this.endState = positionState;
        this.valueConverter = valueConverter;
    }

}
