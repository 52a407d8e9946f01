/*
 * Applies an image result to its target without animation. A success hands its drawable to
 * onSuccess, an error hands its drawable to onError, and other results are ignored.
 * ImmediateFactory builds a new one on each create call and serves as the default factory in
 * Transition.
 */
package app.transition;

import app.image.request.ImageResult;
import app.image.request.ErrorResult;
import app.image.request.SuccessResult;

public final class ImmediateTransition implements Transition {
    public final ImageResult result;
    public final TransitionTarget target;

    public static final class ImmediateFactory implements Transition.TransitionFactory {
        @Override
        public Transition create(TransitionTarget transitionTarget, ImageResult result) {
            return new ImmediateTransition(transitionTarget, result);
        }

        @Override
        public boolean equals(Object obj) {
            // All ImmediateFactory instances are equal, and hashCode comes from the class alone,
            // so equal instances share one hash.
            return obj instanceof ImmediateFactory;
        }

        @Override
        public int hashCode() {
            return ImmediateFactory.class.hashCode();
        }
    }

    public ImmediateTransition(TransitionTarget transitionTarget, ImageResult imageResult) {
        this.target = transitionTarget;
        this.result = imageResult;
    }

    @Override
    public void transition() {
        ImageResult imageResult = this.result;
        boolean isSuccess = imageResult instanceof SuccessResult;
        TransitionTarget transitionTarget = this.target;
        if (isSuccess) {
            transitionTarget.onSuccess(((SuccessResult) imageResult).drawable);
        } else if (imageResult instanceof ErrorResult) {
            transitionTarget.onError(((ErrorResult) imageResult).drawable);
        }
    }
}
