/*
 * Builds a CheckoutActions from a tooling DashboardFeature's spec, its converter, the animatable's
 * current value as both start and target, and its current velocity. It then reports that object's
 * durationNanos, rounded up to whole milliseconds.
 */
package app.animation3;

import app.animationcore.ValueConverter;
import app.animationcore.ContentKt;
import app.animationcore.CheckoutActions;
import app.animationcore.VectorValue;
import app.animationcore.CachePolicy;

import app.animationtooling.DashboardFeature;

import java.util.List;

public final class TransitionDurationProvider<T, V extends VectorValue> implements DurationProvider<DashboardFeature<T, V>, Object> {
    public final T currentValue;
    public final CheckoutActions<T, V> animation;

    public TransitionDurationProvider(DashboardFeature<T, V> dashboardFeature) {
        // The start and target values are both read from the animatable, while currentValue below
        // comes from the tooling state instead.
        T d = dashboardFeature.animatable.getValue();
        T d2 = dashboardFeature.animatable.getValue();
        this.currentValue = (T) dashboardFeature.toolingState.current.getValue();
        ContentKt<T> contentKt = dashboardFeature.animationSpec;
        CachePolicy cachePolicy = dashboardFeature.animatable;
        ValueConverter valueConverter = cachePolicy.converter;
        // The internal velocity vector is turned into a value and then straight back into a vector
        // of type V before it is handed to CheckoutActions.
        Object velocity = valueConverter.fromVector().invoke(cachePolicy.internalState.velocity);
        this.animation = new CheckoutActions<>(contentKt, valueConverter, d, d2, (V) valueConverter.toVector().invoke(velocity));
    }

    @Override
    public long durationMillis() {
        long j = this.animation.durationNanos;
        List<String> list = AnimationConstants.interruptionHandlingKeys;
        // Nanoseconds to milliseconds, rounded up
        return (j + 999999) / 1000000;
    }
}
