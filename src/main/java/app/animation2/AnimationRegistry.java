/*
 * Keeps the animations found during composition and lets callers run a block at most once per key.
 * registerCurrentAnimation adds the result of d0_2.a_2.a() to activeAnimations when that result is
 * non-null. runOnce guards its key set with a single lock object, and the block itself runs
 * outside the lock.
 */
package app.animation2;

import androidx.compose.animation.tooling.ComposeAnimation;

import app.animation2.d0_2;
import app.animation2.r_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimationRegistry {

    /**
     * Callback given at construction; the no-argument constructor passes r_2.b.
     */
    public final Function0<Unit> onChange;

    /**
     * LinkedHashMap keeps insertion order, so iterating it follows the order in which entries were
     * added.
     */
    public final LinkedHashMap animationsByState = new LinkedHashMap<>();

    public final LinkedHashMap transitionsByKey = new LinkedHashMap<>();

    public final LinkedHashMap transitionValues = new LinkedHashMap<>();

    public final LinkedHashMap stateChanges = new LinkedHashMap<>();

    public final LinkedHashMap visibilityStates = new LinkedHashMap<>();

    /**
     * As a set, it keeps one entry when the same animation object is registered twice, in
     * first-added order.
     */
    public final LinkedHashSet<d0_2> activeAnimations = new LinkedHashSet<>();

    /**
     * Keys already handed to runOnce. They are read and written only while holding lock.
     */
    public final LinkedHashSet<Object> observedKeys = new LinkedHashSet<>();

    public final Object lock = new Object();

    public AnimationRegistry() {
        this(r_2.b);
    }

    public AnimationRegistry(Function0<Unit> unit) {
        this.onChange = unit;
    }

    public static final void trackCurrentAnimation(AnimationRegistry registry) {
        registry.registerCurrentAnimation();
    }

    public static void onStart() {
    }

    public static void onDetach() {
    }

    public static void onCleanup() {
    }

    public static void reset() {
    }

    public final LinkedHashMap getAnimationsByState() {
        return this.animationsByState;
    }

    public final LinkedHashMap getTransitionsByKey() {
        return this.transitionsByKey;
    }

    public final LinkedHashMap getTransitionValues() {
        return this.transitionValues;
    }

    public final LinkedHashMap getStateChanges() {
        return this.stateChanges;
    }

    public final LinkedHashMap getVisibilityStates() {
        return this.visibilityStates;
    }

    public static void onAttach() {
    }

    public final void registerCurrentAnimation() {
        boolean enabled = d0_2.b;
        d0_2 currentAnimation = d0_2.a_2.a();

        // Nothing is added when there is no current animation.
        if (currentAnimation != null) {
            this.activeAnimations.add(currentAnimation);
            // The cast requires the instance to also be a ComposeAnimation; if it is not, a
            // ClassCastException is thrown after the instance is already in the set.
            ComposeAnimation composeAnimation = (ComposeAnimation) currentAnimation;
        }
    }

    public static void release() {
    }

    // Runs the block only the first time the key is seen.
    public final void runOnce(Object key, Function1 block) {
        // Check and insert happen under one lock, so two threads with the same key cannot both
        // pass; the first one claims the key.
        synchronized (this.lock) {
            if (this.observedKeys.contains(key)) {
                return;
            }
            observedKeys.add(key);
        }
        // The block runs outside the lock, so a slow or re-entrant block does not hold up other
        // callers. If the block throws, the key stays marked and the block is never retried.
        block.invoke(key);
    }

}
