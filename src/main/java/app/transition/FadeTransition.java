/*
 * Crossfades an image target from its current drawable to the drawable of a loaded result.
 * FadeFactory chooses the transition: error results and memory-cache successes get an
 * ImmediateTransition, and other successes get a FadeTransition with the factory's settings.
 * transition() wraps both drawables, the request's scale and these settings in a CrossfadeResult.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import kotlin.jvm.JvmOverloads;

import app.image.request.ErrorResult;
import app.image.request.ImageResult;
import app.image.request.SuccessResult;
import app.layout2.Scale;
import app.drawable.CrossfadeResult;
import app.cache.CacheStrategy;

public final class FadeTransition implements Transition {
    public final int durationMillis;
    public final boolean skipFade;
    public final TransitionTarget target;

    public final ImageResult result;

    public static final class FadeFactory implements Transition.TransitionFactory {
        public final int durationMillis;
        public final boolean skipFade;

        @Override
        public Transition create(TransitionTarget transitionTarget, ImageResult result) {
            // For example, a success whose dataSource is MEMORY_CACHE is shown at once, with no
            // fade.
            return !(result instanceof SuccessResult) ? new ImmediateTransition(transitionTarget, result) : ((SuccessResult) result).dataSource == CacheStrategy.MEMORY_CACHE ? new ImmediateTransition(transitionTarget, result) : new FadeTransition(transitionTarget, result, this.durationMillis, this.skipFade);
        }

        @JvmOverloads
        public FadeFactory() {
            // Mask 3 has bit 0 set, so the duration argument 0 is ignored and 100 ms is used.
            this(0, 3);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof FadeFactory) && this.durationMillis == ((FadeFactory) obj).durationMillis && this.skipFade == ((FadeFactory) obj).skipFade;
        }

        @Override
        public int hashCode() {
            // For example, duration 100 with skipFade false gives 1237 + 3100 = 4337. Equal
            // factories always hash alike because both methods use the same two fields.
            return Boolean.hashCode(this.skipFade) + (this.durationMillis * 31);
        }

        // Bit 0 of the mask selects the default duration
        public FadeFactory(int i, int i2) {
            i = (i2 & 1) != 0 ? 100 : i;
            this.durationMillis = i;
            // skipFade is false for every factory built through this constructor.
            this.skipFade = false;
            boolean z = false;
            // For example, (250, 0) keeps 250, while (0, 0) or a negative duration fails with
            // IllegalArgumentException.
            if (i > 0) {
                z = true;
            }
            if (!z) {
                throw new IllegalArgumentException("durationMillis must be > 0.".toString());
            }
        }
    }

    @JvmOverloads
    public FadeTransition(TransitionTarget transitionTarget, ImageResult imageResult, int durationMillis, boolean skipFade) {
        this.target = transitionTarget;
        this.result = imageResult;
        this.durationMillis = durationMillis;
        this.skipFade = skipFade;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public void transition() {
        TransitionTarget transitionTarget = this.target;
        Drawable drawable = transitionTarget.getDrawable();
        ImageResult imageResult = this.result;
        Drawable drawable2 = imageResult.getDrawable();
        Scale scale = imageResult.getRequest().scale;
        boolean isSuccess = imageResult instanceof SuccessResult;
        // The fifth argument is false only for a success whose isPlaceholderCached is true; every
        // other case passes true.
        CrossfadeResult crossfadeResult = new CrossfadeResult(drawable, drawable2, scale, this.durationMillis, !isSuccess || !((SuccessResult) imageResult).isPlaceholderCached, this.skipFade);
        if (isSuccess) {
            transitionTarget.onSuccess(crossfadeResult);
        } else if (imageResult instanceof ErrorResult) {
            transitionTarget.onError(crossfadeResult);
        }
    }
}
