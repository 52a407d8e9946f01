/*
 * Spring-driven animation that writes a float each frame to a property, either a View attribute or
 * a ValueHolder. doAnimationFrame is the per-frame entry point: the first frame only records the
 * time, and later frames advance the spring by the elapsed milliseconds, clamp the result to
 * minValue..maxValue and push it through updateValue. Once settled, it detaches itself from the
 * thread's AnimationHandler and notifies end listeners. Spring state, the skip flag and any
 * pending target are read by casting this to SpringAnimation.
 */
package app.animation;

import android.view.View;

import app.widget.AnimatedTarget;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements AnimationHandler.AnimationFrameListener {
    public static abstract class ViewProperty extends ValueProperty {
    }


    public final AnimatedTarget target;
    public final ValueProperty property;


    public float velocity = 0;
    public float value = Float.MAX_VALUE;


    public boolean started = false;
    public boolean pendingStart = false;

    /**
     * The bounds default to the full float range, so the clamps change nothing until they are
     * narrowed.
     */
    public float maxValue = Float.MAX_VALUE;
    public float minValue = -Float.MAX_VALUE;

    /**
     * Zero means no frame has been seen since the last start. It is reset when the animation
     * finishes.
     */
    public long lastFrameTime = 0;

    /**
     * Both listener lists may hold null slots. These are skipped during dispatch and removed right
     * after.
     */
    public final ArrayList<EndListener> endListeners = new ArrayList<>();
    public final ArrayList<UpdateListener> updateListeners = new ArrayList<>();

    public interface UpdateListener {
        void onUpdate(float f);
    }

    public interface EndListener {
        void onEnd(float f);
    }

    /**
     * The value and velocity pair that SpringModel.update returns for one step.
     */
    public static final class StepResult {
        public float value;
        public float velocity;
    }

    /**
     * Each View property casts the target to View, so the target must be a View at runtime or a
     * ClassCastException follows.
     */
    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        public final float getValue(AnimatedTarget object) {
            return ((View) (Object) object).getScaleX();
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            ((View) (Object) object).setScaleX(value);
        }
    };


    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        public final float getValue(AnimatedTarget object) {
            return ((View) (Object) object).getScaleY();
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            ((View) (Object) object).setScaleY(value);
        }
    };


    public static final ViewProperty ROTATION = new ViewProperty() {
        @Override
        public final float getValue(AnimatedTarget object) {
            return ((View) (Object) object).getRotation();
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            ((View) (Object) object).setRotation(value);
        }
    };


    public static final ViewProperty ROTATION_X = new ViewProperty() {
        @Override
        public final float getValue(AnimatedTarget object) {
            return ((View) (Object) object).getRotationX();
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            ((View) (Object) object).setRotationX(value);
        }
    };


    public static final ViewProperty ROTATION_Y = new ViewProperty() {
        @Override
        public final float getValue(AnimatedTarget object) {
            return ((View) (Object) object).getRotationY();
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            ((View) (Object) object).setRotationY(value);
        }
    };


    public static final ViewProperty ALPHA = new ViewProperty() {
        @Override
        public final float getValue(AnimatedTarget object) {
            return ((View) (Object) object).getAlpha();
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            ((View) (Object) object).setAlpha(value);
        }
    };

    /**
     * The smallest step counted as visible, in the property's units. It is 0.1 degree for the
     * rotations, 1/256 (about 0.0039) for alpha and scale, and 1 for anything else, holder values
     * included.
     */
    public float minVisibleChange;
    static final float MIN_VISIBLE_CHANGE_PIXELS = 1f;

    private static final float MIN_VISIBLE_CHANGE_SCALE = 1f / 256f;


    private static final float MIN_VISIBLE_CHANGE_ROTATION_DEGREES = 1f / 10f;


    static final float MIN_VISIBLE_CHANGE_ALPHA = 1f / 256f;

    public DynamicAnimation(AnimatedTarget object) {
        // The property comes from the static AnimatedTarget.PROPERTY, and object is only stored as
        // the target. The threshold is picked by reference comparison with the constants below.
        ValueProperty property = AnimatedTarget.PROPERTY;
        this.target = object;
        this.property = property;
        if (property == ROTATION || property == ROTATION_X || property == ROTATION_Y) {
            minVisibleChange = MIN_VISIBLE_CHANGE_ROTATION_DEGREES;
        } else if (property == ALPHA) {
            minVisibleChange = MIN_VISIBLE_CHANGE_ALPHA;
        } else if (property == SCALE_X || property == SCALE_Y) {
            minVisibleChange = MIN_VISIBLE_CHANGE_SCALE;
        } else {
            minVisibleChange = MIN_VISIBLE_CHANGE_PIXELS;
        }
    }

    public DynamicAnimation(final ValueHolder floatValueHolder) {
        // The target stays null, which works because HolderProperty ignores the object it is
        // given.
        this.target = null;
        this.property = new HolderProperty(floatValueHolder);
        minVisibleChange = 1.0F;
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long currentTime = frameTime;
        // The first frame after a start only stamps the time and pushes the current value. There
        // is no elapsed time to step by, and returning false keeps the animation running.
        if (lastFrameTime == 0) {

            lastFrameTime = currentTime;

            updateValue(value);
            return false;
        }
        // Elapsed milliseconds since the previous frame. For example, frames at 1000 and 1016 give
        // 16.
        long deltaT = currentTime - lastFrameTime;
        lastFrameTime = currentTime;
        SpringAnimation springAnim = (SpringAnimation) this;
        boolean finished;
        // A skip jumps straight to the final position within this frame. A pending target is
        // applied first, so the jump lands on the newest one.
        if (springAnim.skipToEndRequested) {
            float pendingFinalPosition = springAnim.pendingFinalPosition;
            // Float.MAX_VALUE marks that there is no pending final position.
            if (pendingFinalPosition != Float.MAX_VALUE) {
                springAnim.spring.finalPosition = pendingFinalPosition;
                springAnim.pendingFinalPosition = Float.MAX_VALUE;
            }
            springAnim.value = (float) springAnim.spring.finalPosition;
            springAnim.velocity = 0.0F;
            springAnim.skipToEndRequested = false;
            finished = true;
        } else {
            if (springAnim.pendingFinalPosition != Float.MAX_VALUE) {
                // Advance half a frame towards the old target, then half towards the new one.
                SpringModel spring = springAnim.spring;
                // Integer halving: a deltaT of 16 gives two steps of 8, and 17 also gives two
                // steps of 8.
                long halfDeltaT = deltaT / 2L;
                StepResult firstHalf = spring.update(springAnim.value, springAnim.velocity, halfDeltaT);
                SpringModel updatedSpring = springAnim.spring;
                updatedSpring.finalPosition = springAnim.pendingFinalPosition;
                springAnim.pendingFinalPosition = Float.MAX_VALUE;
                StepResult secondHalf = updatedSpring.update(firstHalf.value, firstHalf.velocity, halfDeltaT);
                springAnim.value = secondHalf.value;
                springAnim.velocity = secondHalf.velocity;
            } else {
                StepResult step = springAnim.spring.update(springAnim.value, springAnim.velocity, deltaT);
                springAnim.value = step.value;
                springAnim.velocity = step.velocity;
            }
            springAnim.value = Math.max(springAnim.value, springAnim.minValue);
            springAnim.value = Math.min(springAnim.value, springAnim.maxValue);
            float currentValue = springAnim.value;
            float currentVelocity = springAnim.velocity;
            SpringModel spring = springAnim.spring;
            // Settle at the final position once both velocity and distance are under the thresholds.
            if (!(Math.abs(currentVelocity) < spring.velocityThreshold)
                    || !(Math.abs(currentValue - (float) spring.finalPosition) < spring.valueThreshold)) {
                // For example, velocity 0.5 under a threshold of 1, but 3 units from the final
                // position against a valueThreshold of 1, keeps the spring running.
                finished = false;
            } else {
                springAnim.value = (float) springAnim.spring.finalPosition;
                springAnim.velocity = 0.0F;
                finished = true;
            }
        }
        // The value is clamped again on every path, so a skip-to-end target outside the bounds is
        // held to them too.
        value = Math.min(value, maxValue);
        value = Math.max(value, minValue);
        updateValue(value);
        if (finished) {
            pendingStart = false;
            // The lookup goes through the current thread's handler, which is created if absent, so
            // removal acts on the handler of the thread running this frame.
            ThreadLocal<AnimationHandler> threadInstance = AnimationHandler.threadInstance;
            if (threadInstance.get() == null) {
                threadInstance.set(new AnimationHandler());
            }
            AnimationHandler handler = threadInstance.get();
            handler.frameDelays.remove(this);
            ArrayList<AnimationHandler.AnimationFrameListener> animations = handler.animations;
            int index = animations.indexOf(this);
            if (index >= 0) {
                // The slot is nulled rather than removed so that the handler's dispatch loop keeps
                // valid indices. needsCleanup has the list compacted after the frame.
                animations.set(index, null);
                handler.needsCleanup = true;
            }
            // Clearing the time makes the next start begin with a stamp-only first frame, not a
            // step spanning the idle gap.
            lastFrameTime = 0;
            started = false;


            // End listeners get the final clamped value, and null entries are skipped.
            for (int i = 0; i < endListeners.size(); i++) {
                if (endListeners.get(i) != null) {
                    endListeners.get(i).onEnd(value);
                }
            }
            for (int i = endListeners.size() - 1; i >= 0; i--) {
                if (endListeners.get(i) == null) {
                    endListeners.remove(i);
                }
            }
        }
        return finished;
    }

    /**
     * Backs an animation with a ValueHolder. The object argument is ignored in both directions.
     */
    public static final class HolderProperty extends ValueProperty {
        public final ValueHolder holder;

        public HolderProperty(final ValueHolder holder) {
            this.holder = holder;
        }

        @Override
        public final float getValue(AnimatedTarget object) {
            return holder.value;
        }

        @Override
        public final void setValue(AnimatedTarget object, float value) {
            holder.value = value;
        }
    }

    public final void updateValue(float value) {
        // Writes to the property first, then notifies listeners with the field value. From
        // doAnimationFrame this equals the argument.
        property.setValue(target, value);
        for (int i = 0; i < updateListeners.size(); i++) {
            if (updateListeners.get(i) != null) {
                updateListeners.get(i).onUpdate(this.value);
            }
        }
        for (int i = updateListeners.size() - 1; i >= 0; i--) {
            if (updateListeners.get(i) == null) {
                updateListeners.remove(i);
            }
        }
    }
}
