/*
 * FlingAnimator backed by a two-argument function. createAnimation wraps each packed long in a
 * PackedOffset and returns whatever the function builds. isEnabled reports the flag fixed at
 * construction.
 */
package ui.motion;

import animation.DurationSpecification;
import kotlin.jvm.functions.Function2;
import unit.PackedOffset;

public final class LambdaFlingAnimator implements FlingAnimator {
    public final boolean enabled;
    public final Function2<PackedOffset, PackedOffset, DurationSpecification<PackedOffset>> animationFactory;

    public LambdaFlingAnimator(boolean enabled, Function2<? super PackedOffset, ? super PackedOffset, ? extends DurationSpecification<PackedOffset>> animationFactory) {
        this.enabled = enabled;
        // The unchecked cast only narrows the wildcard bounds, so the field can be invoked with
        // PackedOffset arguments.
        this.animationFactory = (Function2<PackedOffset, PackedOffset, DurationSpecification<PackedOffset>>) (Function2) animationFactory;
    }

    @Override
    public final DurationSpecification<PackedOffset> createAnimation(long startValue, long targetValue) {
        // Argument order is kept: the first long becomes the function's first parameter.
        PackedOffset start = new PackedOffset(startValue);
        PackedOffset target = new PackedOffset(targetValue);
        return animationFactory.invoke(start, target);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
