/*
 * Contract for applying an image result to a target, with a factory type whose DEFAULT applies
 * results immediately.
 */
package app.transition;

import kotlin.jvm.JvmField;

import app.image.request.ImageResult;

public interface Transition {

    interface TransitionFactory {
        @JvmField
        ImmediateTransition.ImmediateFactory DEFAULT = new ImmediateTransition.ImmediateFactory();

        Transition create(TransitionTarget transitionTarget, ImageResult imageResult);
    }

    void transition();
}
